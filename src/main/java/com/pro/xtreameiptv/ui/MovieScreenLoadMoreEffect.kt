/*
 * Reveals movies page by page as the grid nears its end. A snapshot flow watches whether the last
 * visible index is within three of the total. Each change to true, while movies remain hidden and
 * no load is running, adds itemsPerPage to visibleItemCount, capped at the list size.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

import com.pro.xtreameiptv.model.VodStream

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

suspend fun loadMoreEffect(
    selectedCategory: MutableState<String>,
    searchQuery: MutableState<String>,
    gridState: LazyGridState,
    displayMovies: List<VodStream>,
    visibleItemCount: MutableState<Int>,
    isLoadingMore: MutableState<Boolean>,
    itemsPerPage: Int,
) {
    // The recently added category with no search text does no paging.
    if (selectedCategory.value == "recently_added" && searchQuery.value.isEmpty())
        return

    snapshotFlow { gridState.isNearEnd() }
        .distinctUntilChanged()
        .filter { it && visibleItemCount.value < displayMovies.size && !isLoadingMore.value }
        .collect {
            isLoadingMore.value = true
            delay(100)
            visibleItemCount.value = (visibleItemCount.value + itemsPerPage).coerceAtMost(displayMovies.size)
            isLoadingMore.value = false
        }
}

private fun LazyGridState.isNearEnd(): Boolean {
    val totalItems = layoutInfo.totalItemsCount
    val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0

    // With 20 items, a last visible index of 17 or higher counts as near the end.
    return lastVisible >= totalItems - 3 && totalItems > 0
}
