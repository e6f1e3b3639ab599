/*
 * A boolean supplier over a LazyGridState. Each invoke asks either the movie screen near-end check
 * (kind 0) or the load-more check (any other kind) and boxes the answer. The grid state is read on
 * every call, so the result follows the current scroll position.
 */
package com.pro.xtreameiptv.ui;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import kotlin.jvm.functions.Function0;

public final class ListScrollCheck implements Function0 {

    public final int kind;
    public final LazyGridState gridState;

    public ListScrollCheck(LazyGridState paramLazyGridState, int paramInt) {
        this.kind = paramInt;
        this.gridState = paramLazyGridState;
    }

    @Override
    public final Object invoke() {
        boolean nearEnd;
        switch (this.kind) {
            case 0:
                nearEnd = MovieScreenKt.isNearEnd(this.gridState);
                return Boolean.valueOf(nearEnd);
            default:
                nearEnd = LoadMoreEffectKt.shouldLoadMore(this.gridState);
                return Boolean.valueOf(nearEnd);
        }
    }
}
