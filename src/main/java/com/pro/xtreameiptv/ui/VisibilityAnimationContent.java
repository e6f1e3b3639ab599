/*
 * Three-argument Kotlin function for animated-visibility content in the video player. It casts the
 * scope, Composer and change flags, then passes them with two captured MutableStates to one of two
 * VideoPlayerKt composables.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class VisibilityAnimationContent implements kotlin.jvm.functions.Function3 {
    public final int mode;
    public final MutableState visible;
    public final MutableState expanded;

    public VisibilityAnimationContent(MutableState visible, MutableState expanded, int mode) {
        this.mode = mode;
        this.visible = visible;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // All three casts run before the switch, so a wrong scope type fails the same way whatever
        // the mode.
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Mode 0 picks animatedPanel, and any other value, not only 1, picks
        // controlsVisibilityContent.
        switch (mode) {
            case 0:
                VideoPlayerKt.animatedPanel(this.visible, this.expanded, animatedVisibilityScope, composer, changed);
                return Unit.INSTANCE;
            default:
                VideoPlayerKt.controlsVisibilityContent(this.visible, this.expanded, animatedVisibilityScope, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
