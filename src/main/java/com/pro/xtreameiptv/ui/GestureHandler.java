/*
 * One Function1 class serves two unrelated callbacks that share twelve fields. Kind 0, from the
 * first constructor, receives an Offset and forwards a pointer scope, a coroutine scope, eight
 * MutableStates and two MutableLongStates to the download player's tap handler. Kind 1, from the
 * second constructor, receives a String and forwards a list, a Context, a LazyListState, a
 * SnapshotStateMap, a CategoryViewModel and seven MutableStates to the live TV category click
 * handler. The Object-typed fields hold different types per kind, and their names fit only the
 * kind 0 use.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;

import com.pro.xtreameiptv.viewmodel.CategoryViewModel;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;

public final class GestureHandler implements Function1 {

    /**
     * Set only by the constructors, to 0 or 1; invoke treats every non-zero value as the category
     * path.
     */
    public final int kind;
    /**
     * PointerInputScope for kind 0, the List for kind 1.
     */
    public final Object pointerScope;
    public final MutableState pressedState;
    public final MutableState draggedState;
    public final MutableState dragOffsetState;
    public final MutableState scaleState;
    /**
     * CoroutineScope for kind 0, LazyListState for kind 1.
     */
    public final Object coroutineScope;
    public final MutableState visibleState;
    public final MutableState focusState;
    public final MutableState queryState;
    /**
     * MutableLongState for kind 0, SnapshotStateMap for kind 1.
     */
    public final Object lastTimeMs;
    /**
     * MutableLongState for kind 0, CategoryViewModel for kind 1.
     */
    public final Object pressTimeMs;
    /**
     * MutableState for kind 0, Context for kind 1; in kind 0 it is the last state passed before
     * the Offset.
     */
    public final Object contextOrState;

    /**
     * Parameters are forwarded to the tap handler in exactly this order, with the tapped Offset
     * appended last at call time.
     */
    public GestureHandler(PointerInputScope paramPointerInputScope, MutableState paramMutableState1, MutableState paramMutableState2, MutableState paramMutableState3, MutableState paramMutableState4, CoroutineScope paramCoroutineScope, MutableState paramMutableState5, MutableState paramMutableState6, MutableState paramMutableState7, MutableLongState paramMutableLongState1, MutableLongState paramMutableLongState2, MutableState paramMutableState8) {
        this.kind = 0;
        this.pointerScope = paramPointerInputScope;
        this.pressedState = paramMutableState1;
        this.draggedState = paramMutableState2;
        this.dragOffsetState = paramMutableState3;
        this.scaleState = paramMutableState4;
        this.coroutineScope = paramCoroutineScope;
        this.visibleState = paramMutableState5;
        this.focusState = paramMutableState6;
        this.queryState = paramMutableState7;
        this.lastTimeMs = paramMutableLongState1;
        this.pressTimeMs = paramMutableLongState2;
        this.contextOrState = paramMutableState8;
    }

    @Override
    public final Object invoke(Object arg) {
        Object any;
        switch (this.kind) {
            case 0:
                any = this.pointerScope;
                // The Offset cast assumes the caller is a pointer-input callback; each tap reuses
                // the same captured states, so their values carry over between taps.
                DownloadPlayerTapHandler.tapGesture((PointerInputScope) any, this.pressedState, this.draggedState, this.dragOffsetState, this.scaleState, (CoroutineScope) this.coroutineScope, this.visibleState, this.focusState, this.queryState, (MutableLongState) this.lastTimeMs, (MutableLongState) this.pressTimeMs, (MutableState) this.contextOrState, (Offset) arg);
                return Unit.INSTANCE;
            default:
                // These casts match only the second constructor's layout; they cannot fail for its
                // instances because that constructor always sets kind 1.
                List list = (List) this.pointerScope;
                Context context = (Context) this.contextOrState;
                LazyListState lazyListState = (LazyListState) this.coroutineScope;
                SnapshotStateMap snapshotStateMap = (SnapshotStateMap) this.lastTimeMs;
                CategoryViewModel categoryViewModel = (CategoryViewModel) this.pressTimeMs;
                any = arg;
                // The handler gets the five typed captures, then the seven states in constructor
                // order, then the clicked String last.
                LiveTvScreenKt.onCategoryClick(list, context, lazyListState, snapshotStateMap, categoryViewModel, this.pressedState, this.draggedState, this.dragOffsetState, this.scaleState, this.visibleState, this.focusState, queryState, (String) any);
                return Unit.INSTANCE;
        }
    }

    /**
     * Maps its first five parameters into the Object fields and its seven MutableStates into
     * pressedState through queryState in order. invoke reads them back the same way.
     */
    public GestureHandler(List paramList, Context paramContext, LazyListState paramLazyListState, SnapshotStateMap paramSnapshotStateMap, CategoryViewModel paramCategoryViewModel, MutableState paramMutableState1, MutableState paramMutableState2, MutableState paramMutableState3, MutableState paramMutableState4, MutableState paramMutableState5, MutableState paramMutableState6, MutableState paramMutableState7) {
        this.kind = 1;
        this.pointerScope = paramList;
        this.contextOrState = paramContext;
        this.coroutineScope = paramLazyListState;
        this.lastTimeMs = paramSnapshotStateMap;
        this.pressTimeMs = paramCategoryViewModel;
        this.pressedState = paramMutableState1;
        this.draggedState = paramMutableState2;
        this.dragOffsetState = paramMutableState3;
        this.scaleState = paramMutableState4;
        this.visibleState = paramMutableState5;
        this.focusState = paramMutableState6;
        this.queryState = paramMutableState7;
    }
}
