/*
 * Passes a value downstream only if it is true and paging may continue; false values are dropped.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.runtime.MutableState
import com.pro.xtreameiptv.model.LiveStream
import kotlinx.coroutines.flow.FlowCollector

internal class FilteringCollector<T>(
    private val downstream: FlowCollector<T>,
    private val displayStreams: List<*>,
    private val visibleItemCountState: MutableState<Int>,
    private val isLoadingMoreState: MutableState<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value as Boolean) {
            // Example: with 40 of 100 items visible and no load running, the value is forwarded;
            // at 100 of 100, or during any load, it is dropped.
            if (visibleItemCountState.value < displayStreams.size && !isLoadingMoreState.value) {
                downstream.emit(value)
            }
        }
    }
}
