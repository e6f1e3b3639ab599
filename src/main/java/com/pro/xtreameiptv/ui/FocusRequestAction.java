/*
 * Wraps one of three video player focus moves as a no-argument callback: moveFocusUp for kind 0,
 * moveFocusDown for kind 1 and moveFocusSide for any other kind.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;

public final class FocusRequestAction implements Function0 {
    // selects the callback this instance forwards to
    public final int kind;
    public final boolean enabled;
    public final FocusRequester target;
    public final FocusRequester fallback;

    /**
     * All three targets receive enabled, target and fallback in this same order, so instances for
     * different directions differ only in kind.
     */
    public FocusRequestAction(boolean enabled, FocusRequester target, FocusRequester fallback, int kind) {

        this.kind = kind;
        this.enabled = enabled;
        this.target = target;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                VideoPlayerKt.moveFocusUp(this.enabled, this.target, this.fallback);
                return Unit.INSTANCE;
            case 1:
                VideoPlayerKt.moveFocusDown(this.enabled, this.target, this.fallback);
                return Unit.INSTANCE;
            // Kinds other than 0 and 1, negatives included, leave the switch and reach
            // moveFocusSide.
            default:
        }

        VideoPlayerKt.moveFocusSide(this.enabled, this.target, this.fallback);
        return Unit.INSTANCE;
    }
}
