package com.pro.xtreameiptv.ui

import androidx.compose.foundation.lazy.LazyListState

/** Scrolls the top IMDb movies row to first item. */
suspend fun scrollTopImdbMoviesRowToStart(state: LazyListState) {
    // Any exception from the animated scroll, cancellation included, is swallowed so callers never
    // see it.
    try {
        state.animateScrollToItem(0)
    } catch (_: Exception) {
    }
}
