package com.pro.xtreameiptv.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.pro.xtreameiptv.model.SeriesStream
import kotlinx.coroutines.flow.distinctUntilChanged

fun shouldLoadMore(state: LazyGridState): Boolean {
    val totalItems = state.layoutInfo.totalItemsCount
    val firstVisibleItem = state.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0
    // True once the first visible index is within three of the total, e.g. 27 of 30; an empty grid
    // never triggers.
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
    // Recently added shows everything at once, so no collection starts and the function returns at
    // once.
    if (!isRecentlyAdded) {


        // distinctUntilChanged lets only a false-to-true change start a load, not every layout
        // pass while near the end.
        FilteredFlow(
            snapshotFlow { shouldLoadMore(gridState) }.distinctUntilChanged(),
            displaySeries,
            visibleItemCount,
            isLoadingMore
        ).collect(LoadMoreCollector(itemsPerPage, displaySeries, isLoadingMore, visibleItemCount))
    }
}
