/*
 * Collects a Boolean flow and shows one more page of series each time a value arrives, whatever
 * that value is. isLoadingMore stays true through a 100 ms pause and goes back to false after
 * visibleItemCount grows.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.runtime.MutableState
import com.pro.xtreameiptv.model.SeriesStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class LoadMoreCollector(
    itemsPerPage: Int,
    displaySeries: List<SeriesStream>,
    isLoadingMore: MutableState<Boolean>,
    visibleItemCount: MutableState<Int>
) : FlowCollector<Boolean> {

    private val itemsPerPage = itemsPerPage

    private val displaySeries = displaySeries

    private val isLoadingMore = isLoadingMore

    private val visibleItemCount = visibleItemCount

    override suspend fun emit(value: Boolean) = run {
        val isLoadingMore = isLoadingMore
        val visibleItemCount = visibleItemCount
        isLoadingMore.value = true
        delay(100)
        val displaySeries = displaySeries
        // The count is capped at the list size, e.g. 40 shown, 20 per page and 50 series gives 50
        // rather than 60.
        visibleItemCount.value =
            (visibleItemCount.value + itemsPerPage).coerceAtMost(displaySeries.size)
        isLoadingMore.value = false
    }
}
