/*
 * Binds a coroutine scope and a LazyListState to one of four HomeScreenKt scroll helpers, chosen
 * by index, and exposes the binding as a Function0. A caller can then trigger the scroll without
 * holding the list state itself.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListState;

import kotlinx.coroutines.CoroutineScope;

public final class ListScrollActionLambda implements kotlin.jvm.functions.Function0 {
    public final LazyListState lazyListState;
    public final CoroutineScope coroutineScope;
    public final int index;

    public ListScrollActionLambda(CoroutineScope coroutineScope, LazyListState lazyListState, int index) {
        this.index = index;
        this.coroutineScope = coroutineScope;
        this.lazyListState = lazyListState;
    }

    @Override
    public final Object invoke() {
        // 0 and 1 reach the list helpers and 2 the row back helper. 3, or any other value such as
        // 9, reaches the row forward helper.
        switch (index) {
            case 0:
                HomeScreenKt.scrollListBack(coroutineScope, lazyListState);
                return Unit.INSTANCE;
            case 1:
                HomeScreenKt.scrollListForward(coroutineScope, lazyListState);
                return Unit.INSTANCE;
            case 2:
                HomeScreenKt.scrollRowBack(coroutineScope, lazyListState);
                return Unit.INSTANCE;
            default:
                HomeScreenKt.scrollRowForward(coroutineScope, lazyListState);
                return Unit.INSTANCE;
        }
    }
}
