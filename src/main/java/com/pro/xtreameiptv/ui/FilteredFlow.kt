/*
 * Adapts a Boolean flow so that each collection passes its values through a FilteringCollector
 * built from the same list and the shared visible-count and loading states.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.runtime.MutableState
import com.pro.xtreameiptv.model.LiveStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredFlow(
    private val upstream: Flow<Boolean>,
    private val displayStreams: List<*>,
    private val visibleItemCountState: MutableState<Int>,
    private val isLoadingMoreState: MutableState<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FilteringCollector(collector, displayStreams, visibleItemCountState, isLoadingMoreState))
    }
}
