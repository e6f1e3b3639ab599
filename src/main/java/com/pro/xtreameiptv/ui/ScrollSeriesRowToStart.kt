package com.pro.xtreameiptv.ui

import androidx.compose.foundation.lazy.LazyListState

/** Scrolls the series row to its first item. */
suspend fun scrollSeriesRowToStart(state: LazyListState) {
    // Failures from the animated scroll, including cancellation when the row leaves composition,
    // are swallowed so callers never see them.
    try {
        state.animateScrollToItem(0)
    } catch (_: Exception) {
    }
}
