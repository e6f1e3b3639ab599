/*
 * A no-argument callback that closes over one MutableState. Depending on selector, it runs one of
 * five VideoPlayerKt actions that clear or toggle player UI state.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class VideoPlayerActionLambda implements Function0 {
    public final int selector;
    public final MutableState state;

    /**
     * Unlike the other selector classes, selector comes first here.
     */
    public VideoPlayerActionLambda(int selector, MutableState state) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                VideoPlayerKt.clearStateAction(this.state);
                return Unit.INSTANCE;
            case 1:
                VideoPlayerKt.togglePanelAction(this.state);
                return Unit.INSTANCE;
            case 2:
                VideoPlayerKt.toggleControlsVisibility(this.state);
                return Unit.INSTANCE;
            case 3:
                VideoPlayerKt.toggleOverlay(this.state);
                return Unit.INSTANCE;
            // Covers selector 4 and any other value, so out-of-range selectors run
            // hideControlsTimer.
            default:
                VideoPlayerKt.hideControlsTimer(this.state);
                return Unit.INSTANCE;
        }
    }
}
