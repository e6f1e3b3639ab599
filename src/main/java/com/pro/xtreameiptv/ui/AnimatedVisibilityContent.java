/*
 * Three-argument Kotlin function that renders one of several player overlays around a single
 * shared MutableFloatState. The mode chosen at construction picks the composable, and the Composer
 * and boxed change-flag integer are unpacked on every call and passed straight through. Modes 0
 * through 3 take an AnimatedVisibilityScope as the first argument, while any other mode reads that
 * argument as a Boolean.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;

public final class AnimatedVisibilityContent implements kotlin.jvm.functions.Function3 {
    public final int mode;
    public final MutableFloatState progress;

    public AnimatedVisibilityContent(MutableFloatState progress, int mode) {
        this.mode = mode;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object firstArg, Object composerArg, Object changedArg) {
        // Each case has its own block so the local names scope, composer and changed can be reused
        // without clashing.
        switch (this.mode) {
            case 0:
                {
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) firstArg;
                    Composer composer = (Composer) composerArg;
                    // Unboxing throws NullPointerException if the change flags arrive as null.
                    int changed = ((Integer) changedArg).intValue();
                    DownloadPlayerKt.VolumeOverlay(this.progress, scope, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) firstArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Integer) changedArg).intValue();
                    DownloadPlayerKt.BrightnessOverlay(this.progress, scope, composer, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) firstArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Integer) changedArg).intValue();
                    VideoPlayerKt.animatedSeekBar(this.progress, scope, composer, changed);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) firstArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Integer) changedArg).intValue();
                    VideoPlayerKt.animatedSeekBarAction(this.progress, scope, composer, changed);
                    return Unit.INSTANCE;
                }
            // Mode 4 and any other unlisted value reach this branch, so an out-of-range mode casts
            // firstArg to Boolean and fails with ClassCastException if it is a scope.
            default:
                {
                    boolean booleanValue = ((Boolean) firstArg).booleanValue();
                    Composer composer = (Composer) composerArg;
                    int changed = ((Integer) changedArg).intValue();
                    VideoPlayerKt.volumeIndicator(this.progress, booleanValue, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
