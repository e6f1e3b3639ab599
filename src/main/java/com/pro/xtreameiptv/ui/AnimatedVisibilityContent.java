package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;

/**
 * Three-argument content that hands one captured float state to a player overlay chosen by mode.
 */
public final class AnimatedVisibilityContent implements kotlin.jvm.functions.Function3 {
    /**
     * 0 selects VolumeOverlay, 1 BrightnessOverlay, 2 animatedSeekBar, 3 animatedSeekBarAction,
     * and any other value volumeIndicator.
     */
    public final int mode;
    public final MutableFloatState progress;

    public AnimatedVisibilityContent(MutableFloatState progress, int mode) {
        this.mode = mode;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.mode) {
            case 0:
                {
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) arg1;
                    Composer composer = (Composer) arg2;
                    int intValue = ((Integer) arg3).intValue();
                    DownloadPlayerKt.VolumeOverlay(this.progress, scope, composer, intValue);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) arg1;
                    Composer composer = (Composer) arg2;
                    int intValue = ((Integer) arg3).intValue();
                    DownloadPlayerKt.BrightnessOverlay(this.progress, scope, composer, intValue);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) arg1;
                    Composer composer = (Composer) arg2;
                    int intValue = ((Integer) arg3).intValue();
                    VideoPlayerKt.animatedSeekBar(this.progress, scope, composer, intValue);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) arg1;
                    Composer composer = (Composer) arg2;
                    int intValue = ((Integer) arg3).intValue();
                    VideoPlayerKt.animatedSeekBarAction(this.progress, scope, composer, intValue);
                    return Unit.INSTANCE;
                }
            // Unlike modes 0 to 3, the first argument here is a Boolean, not an
            // AnimatedVisibilityScope, so callers of this mode must pass a different argument
            // shape. A null Boolean throws NullPointerException on unboxing.
            default:
                {
                    boolean booleanValue = ((Boolean) arg1).booleanValue();
                    Composer composer = (Composer) arg2;
                    int intValue = ((Integer) arg3).intValue();
                    VideoPlayerKt.volumeIndicator(this.progress, booleanValue, composer, intValue);
                    return Unit.INSTANCE;
                }
        }
    }
}
