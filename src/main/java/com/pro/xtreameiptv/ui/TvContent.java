/*
 * A composable body that captures one int and passes it, with the Composer and change flags, to a
 * view chosen by classId. Ids 0 to 2 select the live TV, movie and series loaders, and any other
 * id selects permissionRequestContent.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class TvContent implements kotlin.jvm.functions.Function2 {
    // selects the lambda body to run
    public final int classId;
    public final int value;

    /**
     * The value comes before classId, and both are int, so swapping them compiles and silently
     * changes which body runs.
     */
    public TvContent(int value, int classId) {
        this.classId = classId;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (classId) {
            case 0:
                LiveTvScreenKt.LoadingPlaceholder(value, composer, changed);
                return Unit.INSTANCE;
            case 1:
                MovieScreenKt.showLoadingView(value, composer, changed);
                return Unit.INSTANCE;
            case 2:
                SeriesScreenKt.loadingIndicator(value, composer, changed);
                return Unit.INSTANCE;
            default:
                VideoPlayerKt.permissionRequestContent(value, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
