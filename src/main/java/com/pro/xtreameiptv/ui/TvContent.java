package com.pro.xtreameiptv.ui;

import androidx.compose.runtime.Composer;

/**
 * Loading and permission placeholders that take a stored int alongside the composer's own changed
 * value.
 */
public final class TvContent implements kotlin.jvm.functions.Function2 {
    // selects the lambda body to run
    public final int $classId;
    public final int $$changed;

    public TvContent(int changed, int classId) {
        this.$classId = classId;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.$classId;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        int value = this.$$changed;
        switch (classId) {
            case 0:
                return LiveTvScreenKt.LoadingPlaceholder$lambda$31(value, composer, changed);
            case 1:
                return MovieScreenKt.showLoadingView$lambda$24(value, composer, changed);
            case 2:
                return SeriesScreenKt.loadingIndicator$lambda$25(value, composer, changed);
            default:
                return VideoPlayerKt.permissionRequestContent$lambda$19(value, composer, changed);
        }
    }
}
