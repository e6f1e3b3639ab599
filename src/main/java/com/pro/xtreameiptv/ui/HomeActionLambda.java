/*
 * Turns a navigation callback and a tile index into a parameterless action that calls one of six
 * HomeScreenKt navigation helpers. Each helper receives the same callback, so the index alone
 * picks the destination.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;

public final class HomeActionLambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final kotlin.jvm.functions.Function1 callback;

    public HomeActionLambda(kotlin.jvm.functions.Function1 callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Index 5 and any index outside 0 to 4, including negatives, call navigateToAccounts.
        switch (index) {
            case 0:
                HomeScreenKt.navigateToLiveTv(callback);
                return Unit.INSTANCE;
            case 1:
                HomeScreenKt.navigateToMovies(callback);
                return Unit.INSTANCE;
            case 2:
                HomeScreenKt.navigateToSeries(callback);
                return Unit.INSTANCE;
            case 3:
                HomeScreenKt.navigateToDownloads(callback);
                return Unit.INSTANCE;
            case 4:
                HomeScreenKt.navigateToSettings(callback);
                return Unit.INSTANCE;
            default:
                HomeScreenKt.navigateToAccounts(callback);
                return Unit.INSTANCE;
        }
    }
}
