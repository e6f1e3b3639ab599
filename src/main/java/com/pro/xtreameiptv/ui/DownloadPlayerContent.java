package com.pro.xtreameiptv.ui;

import androidx.compose.runtime.Composer;

/**
 * One class serving three composable bodies of DownloadPlayerActivity, each given the same
 * activity, composer and changed value.
 */
public final class DownloadPlayerContent implements kotlin.jvm.functions.Function2 {
    // selects the lambda body to run
    public final int $classId;
    public final DownloadPlayerActivity this$0;

    public DownloadPlayerContent(DownloadPlayerActivity activity, int classId) {
        this.$classId = classId;
        this.this$0 = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.$classId;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (classId) {
            case 0:
                return DownloadPlayerActivity.downloadPlayerContent$lambda$1(this.this$0, composer, changed);
            case 1:
                return DownloadPlayerActivity.themedContent$lambda$3(this.this$0, composer, changed);
            default:
                return DownloadPlayerActivity.surfaceContent$lambda$2(this.this$0, composer, changed);
        }
    }
}
