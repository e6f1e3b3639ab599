package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a drag-start offset, with the pointer scope and three states, to the download player
 * (selector 0) or the streaming player (any other).
 */
public final class DragStartHandler implements Function1 {
    public final int selector;
    public final PointerInputScope scope;
    public final MutableState state;
    public final MutableFloatState floatState;
    public final MutableState offsetState;

    public DragStartHandler(PointerInputScope scope, MutableState state, MutableFloatState floatState, MutableState offsetState, int selector) {
        this.selector = selector;
        this.scope = scope;
        this.state = state;
        this.floatState = floatState;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.selector) {
            case 0:
                Offset startOffset = (Offset) value;
                DownloadPlayerDragHandler.verticalDragStart(scope, state, floatState, offsetState, startOffset);
                return Unit.INSTANCE;
            default:
                Offset startOffset2 = (Offset) value;
                VideoPlayerDragInputHandler.onDragStart(scope, state, floatState, offsetState, startOffset2);
                return Unit.INSTANCE;
        }
    }
}
