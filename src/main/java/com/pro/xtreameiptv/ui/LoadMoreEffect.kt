/*
 * Drives page-by-page loading for scrolling lists: a snapshotFlow re-evaluates a near-end check on
 * each layout change, distinctUntilChanged keeps only changes, and FilteredFlow passes true values
 * only while items remain and no load runs. LoadMoreEffect applies this to a live-stream list and
 * loadMoreEffect to a series grid.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.pro.xtreameiptv.model.LiveStream
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.compose.foundation.lazy.grid.LazyGridState
import com.pro.xtreameiptv.model.SeriesStream

class LoadMoreEffect(
    private val channelListState: LazyListState,
    private val displayStreams: List<LiveStream>,
    private val visibleItemCountState: MutableState<Int>,
    private val isLoadingMoreState: MutableState<Boolean>,
    private val itemsPerPage: Int
) {
    /**
     * Suspends while the caller's coroutine lives, since snapshotFlow does not complete by itself.
     */
    suspend operator fun invoke() {
        val nearEndFlow = FilteredFlow(
            snapshotFlow { isNearEnd(channelListState) }.distinctUntilChanged(),
            displayStreams,
            visibleItemCountState,
            isLoadingMoreState
        )

        nearEndFlow.collect(VisibleCountCollector(itemsPerPage, displayStreams, isLoadingMoreState, visibleItemCountState))
    }

    companion object {
        // True when the last visible item is within three items of the end of the list
        fun isNearEnd(state: LazyListState): Boolean {
            val layoutInfo = state.layoutInfo
            val totalItems = layoutInfo.totalItemsCount
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // Example: with 50 items and index 47 last visible, 47 >= 47 gives true; an empty list
            // always gives false.
            return lastVisibleItem >= totalItems - 3 && totalItems > 0
        }
    }
}

fun shouldLoadMore(state: LazyGridState): Boolean {
    val totalItems = state.layoutInfo.totalItemsCount
    val firstVisibleItem = state.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0
    // Uses the first visible index, so on a grid of 20 items it turns true only once index 17 or
    // later leads the viewport.
    return firstVisibleItem >= totalItems - 3 && totalItems > 0
}
suspend fun loadMoreEffect(
    selectedCategory: MutableState<String>,
    searchQuery: MutableState<String>,
    gridState: LazyGridState,
    displaySeries: List<SeriesStream>,
    visibleItemCount: MutableState<Int>,
    isLoadingMore: MutableState<Boolean>,
    itemsPerPage: Int,
) {
    //  No pagination for the Recently Added category unless searching
    val isRecentlyAdded = selectedCategory.value == "recently_added" && searchQuery.value.isEmpty()
    // With recently added shown and no query, nothing is collected and the function returns at
    // once.
    if (!isRecentlyAdded) {


        FilteredFlow(
            @Suppress("UNCHECKED_CAST")
            snapshotFlow(ListScrollCheck(gridState, 1) as () -> Boolean).distinctUntilChanged(),
            displaySeries,
            visibleItemCount,
            isLoadingMore
        ).collect(LoadMoreCollector(itemsPerPage, displaySeries, isLoadingMore, visibleItemCount))
    }
}
