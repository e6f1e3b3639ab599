package com.pro.xtreameiptv.ui;

import kotlin.Unit;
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
                DownloadPlayerActivity.downloadPlayerContent(this.this$0, composer, changed);
                return Unit.INSTANCE;
            case 1:
                DownloadPlayerActivity.themedContent(this.this$0, composer, changed);
                return Unit.INSTANCE;
            default:
                DownloadPlayerActivity.surfaceContent(this.this$0, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
