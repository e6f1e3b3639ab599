package com.pro.xtreameiptv.ui

import androidx.compose.runtime.MutableState
import com.pro.xtreameiptv.model.SeriesStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the scroll-position flow and hands each collector a FilteredCollector, so only useful
 * triggers reach it.
 */
internal class FilteredFlow(
    upstream: Flow<Boolean>,
    displaySeries: List<SeriesStream>,
    visibleItemCount: MutableState<Int>,
    isLoadingMore: MutableState<Boolean>
) : Flow<Boolean> {

    private val displaySeries = displaySeries

    private val upstream = upstream

    private val isLoadingMore = isLoadingMore

    private val visibleItemCount = visibleItemCount

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A new filter is built per collection, reading the shared states at emit time rather than
        // capturing their values.
        upstream.collect(collector = FilteredCollector(isLoadingMore = isLoadingMore, displaySeries = displaySeries, visibleItemCount = visibleItemCount, downstream = collector))
    }
}
