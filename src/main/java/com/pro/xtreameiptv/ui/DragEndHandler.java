/*
 * Turns a drag-end action into a no-argument callback. It passes one coroutine scope and the two
 * overlay visibility states to the download player handler when kind is 0, and to the video player
 * handler otherwise.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

/**
 * No-argument callback for the download player (kind 0) or the video player (any other kind).
 */
public final class DragEndHandler implements kotlin.jvm.functions.Function0 {
    /**
     * Any value other than 0, negatives included, takes the video player path.
     */
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState showVolumeOverlay;
    public final MutableState showBrightnessOverlay;

    /**
     * kind is the last parameter, so callers pass the scope and both states first.
     */
    public DragEndHandler(CoroutineScope scope, MutableState showVolumeOverlay, MutableState showBrightnessOverlay, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.showVolumeOverlay = showVolumeOverlay;
        this.showBrightnessOverlay = showBrightnessOverlay;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            DownloadPlayerDragHandler.hideOverlaysLater(scope, showVolumeOverlay, showBrightnessOverlay);
            return Unit.INSTANCE;
        } else {
            VideoPlayerDragInputHandler.onDragEnd(scope, showVolumeOverlay, showBrightnessOverlay);
            return Unit.INSTANCE;
        }
    }
}
