package com.pro.xtreameiptv.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.pro.xtreameiptv.model.LiveStream
import kotlinx.coroutines.flow.distinctUntilChanged

class LoadMoreEffect(
    private val channelListState: LazyListState,
    private val displayStreams: List<LiveStream>,
    private val visibleItemCountState: MutableState<Int>,
    private val isLoadingMoreState: MutableState<Boolean>,
    private val itemsPerPage: Int
) {
    /**
     * Suspends for as long as the list is observed; cancelling the calling coroutine stops loading
     * more.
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
            // With no visible items this is 0, so an empty list is guarded by the totalItems check
            // below rather than by this fallback.
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // With 20 items, indices 17 to 19 count as near the end.
            return lastVisibleItem >= totalItems - 3 && totalItems > 0
        }
    }
}
