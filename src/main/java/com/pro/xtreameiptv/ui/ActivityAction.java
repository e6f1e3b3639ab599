/*
 * Zero-argument Kotlin callback that acts on a held Activity: mode 0 hides the system bars through
 * VideoPlayerKt, and any other mode runs VideoPlayerKt.exitActivityAction; either way it returns
 * Unit.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.app.Activity;

public final class ActivityAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Activity activity;

    public ActivityAction(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                VideoPlayerKt.hideSystemBars(this.activity);
                return Unit.INSTANCE;
            default:
                VideoPlayerKt.exitActivityAction(this.activity);
                return Unit.INSTANCE;
        }
    }
}
