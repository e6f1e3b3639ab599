/*
 * Three-argument Kotlin function that forwards a composable call to a target picked by mode. The
 * two captured objects are fixed when it is built, while the scope, Composer and change flags
 * arrive on each invoke.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableLongState;

public final class AnimatedItemContent implements kotlin.jvm.functions.Function3 {
    public final int mode;
    public final Object first;
    public final Object second;

    public AnimatedItemContent(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object firstArg, Object composerArg, Object changedArg) {
        switch (this.mode) {
            // Mode 0 needs first to be a MutableLongState and second a MutableFloatState, with an
            // AnimatedVisibilityScope argument; a mismatched construction fails with
            // ClassCastException only when the function is invoked.
            case 0:
                DownloadPlayerKt.TimeOverlay((MutableLongState) this.first, (MutableFloatState) this.second, (AnimatedVisibilityScope) firstArg, (Composer) composerArg, ((Integer) changedArg).intValue());
                return Unit.INSTANCE;
            // Every mode other than 0 lands here and expects a String, a LiveEpgProgram and a
            // LazyItemScope.
            default:
                LiveTvScreenKt.EpgItemRow((String) this.first, (LiveEpgProgram) this.second, (LazyItemScope) firstArg, (Composer) composerArg, ((Integer) changedArg).intValue());
                return Unit.INSTANCE;
        }
    }
}
