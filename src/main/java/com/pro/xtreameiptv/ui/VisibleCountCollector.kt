/*
 * Reveals one more page of streams each time a Boolean arrives, whatever its value. It raises the
 * loading flag, waits 100 ms, grows the visible count by one page and then clears the flag.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.runtime.MutableState
import com.pro.xtreameiptv.model.LiveStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Shows the next page of streams, capped at the number of streams available.
internal class VisibleCountCollector(
    private val itemsPerPage: Int,
    private val displayStreams: List<LiveStream>,
    private val isLoadingMore: MutableState<Boolean>,
    private val visibleItemCount: MutableState<Int>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        isLoadingMore.value = true
        delay(100L)
        val next = visibleItemCount.value + itemsPerPage
        val size = displayStreams.size
        // For example, with 20 per page, 45 streams and 40 visible, next is 60, so the count stops
        // at 45.
        visibleItemCount.value = if (next > size) size else next
        isLoadingMore.value = false
    }
}
