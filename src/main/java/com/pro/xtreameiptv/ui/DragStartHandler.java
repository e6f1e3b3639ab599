/*
 * A Function1 that receives the pointer Offset when a drag starts. It forwards that offset,
 * together with the captured pointer scope and the lock, swipe-start-X and swipe-direction states,
 * to either the download player's or the video player's drag-start handler, depending on selector.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.jvm.functions.Function1;

public final class DragStartHandler implements Function1 {
    public final int selector;
    public final PointerInputScope scope;
    public final MutableState isLocked;
    public final MutableFloatState swipeStartX;
    public final MutableState isSwipeLeft;

    /**
     * selector is the last parameter. 0 chooses DownloadPlayerDragHandler, and any other value
     * chooses VideoPlayerDragInputHandler.
     */
    public DragStartHandler(PointerInputScope scope, MutableState isLocked, MutableFloatState swipeStartX, MutableState isSwipeLeft, int selector) {
        this.selector = selector;
        this.scope = scope;
        this.isLocked = isLocked;
        this.swipeStartX = swipeStartX;
        this.isSwipeLeft = isSwipeLeft;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.selector) {
            case 0:
                // The argument must be an Offset, or the cast throws ClassCastException.
                Offset startOffset = (Offset) value;
                DownloadPlayerDragHandler.verticalDragStart(scope, isLocked, swipeStartX, isSwipeLeft, startOffset);
                return Unit.INSTANCE;
            default:
                Offset startOffset2 = (Offset) value;
                VideoPlayerDragInputHandler.onDragStart(scope, isLocked, swipeStartX, isSwipeLeft, startOffset2);
                return Unit.INSTANCE;
        }
    }
}
