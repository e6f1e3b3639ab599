package com.pro.xtreameiptv.ui

import androidx.compose.runtime.MutableState
import com.pro.xtreameiptv.model.SeriesStream
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredCollector(
    downstream: FlowCollector<Boolean>,
    displaySeries: List<SeriesStream>,
    visibleItemCount: MutableState<Int>,
    isLoadingMore: MutableState<Boolean>
) : FlowCollector<Boolean> {

    private val displaySeries = displaySeries

    private val downstream = downstream

    private val isLoadingMore = isLoadingMore

    private val visibleItemCount = visibleItemCount

    override suspend fun emit(value: Boolean) {

        // Passes a trigger on only when near the end, items remain unshown and no load is running,
        // so loads never overlap or overshoot.
        if (value && visibleItemCount.value < displaySeries.size && !isLoadingMore.value) downstream.emit(value = value)
    }
}
