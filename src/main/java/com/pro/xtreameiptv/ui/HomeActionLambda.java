package com.pro.xtreameiptv.ui;

/**
 * Home menu entry. index selects the destination and is passed to the shared navigation callback.
 */
public final class HomeActionLambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final kotlin.jvm.functions.Function1 callback;

    public HomeActionLambda(kotlin.jvm.functions.Function1 callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        kotlin.jvm.functions.Function1 callback = this.callback;
        switch (index) {
            case 0:
                return HomeScreenKt.navigateToLiveTv(callback);
            case 1:
                return HomeScreenKt.navigateToMovies(callback);
            case 2:
                return HomeScreenKt.navigateToSeries(callback);
            case 3:
                return HomeScreenKt.navigateToDownloads(callback);
            case 4:
                return HomeScreenKt.navigateToSettings(callback);
            // Every index from 5 upward opens accounts.
            default:
                return HomeScreenKt.navigateToAccounts(callback);
        }
    }
}
