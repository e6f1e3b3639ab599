/*
 * Animates the top IMDb series row's list back to its first item.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollTopImdbSeriesToStart(topImdbSeriesRowListState: LazyListState) {
    // Scroll failures are ignored
    try { topImdbSeriesRowListState.animateScrollToItem(0) } catch (e: Exception) { }
}
