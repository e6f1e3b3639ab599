package com.pro.xtreameiptv.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of five player actions on a single state.
 */
public final /* synthetic */ class VideoPlayerActionLambda implements Function0 {
    public final int selector;
    public final MutableState state;

    public VideoPlayerActionLambda(int selector, MutableState state) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 3 are explicit. Anything else, including negatives, hides controls by
        // timer.
        switch (this.selector) {
            case 0:
                return VideoPlayerKt.clearStateAction(this.state);
            case 1:
                return VideoPlayerKt.togglePanelAction(this.state);
            case 2:
                return VideoPlayerKt.toggleControlsVisibility(this.state);
            case 3:
                return VideoPlayerKt.toggleOverlay(this.state);
            default:
                return VideoPlayerKt.hideControlsTimer(this.state);
        }
    }
}
