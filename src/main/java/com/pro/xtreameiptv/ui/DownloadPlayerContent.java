/*
 * Composable bodies for DownloadPlayerActivity. The Compose runtime invokes this with a Composer
 * and a change bitmask, and classId routes both, with the captured activity, to
 * downloadPlayerContent (0), themedContent (1) or surfaceContent (any other id).
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class DownloadPlayerContent implements kotlin.jvm.functions.Function2 {
    // selects the lambda body to run
    public final int classId;
    public final DownloadPlayerActivity activity;

    public DownloadPlayerContent(DownloadPlayerActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Unboxing the change flags throws NullPointerException if null is passed; the int is
        // forwarded unchanged.
        int changed = ((Integer) changedArg).intValue();
        switch (classId) {
            case 0:
                DownloadPlayerActivity.downloadPlayerContent(this.activity, composer, changed);
                return Unit.INSTANCE;
            case 1:
                DownloadPlayerActivity.themedContent(this.activity, composer, changed);
                return Unit.INSTANCE;
            default:
                DownloadPlayerActivity.surfaceContent(this.activity, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
