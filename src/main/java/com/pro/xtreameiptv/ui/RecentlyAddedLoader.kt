/*
 * Fills the recently added cache from the category's streams. It keeps streams with a non-null
 * stream id, only the first stream for each id, and only those that isAddedInLastMonth accepts for
 * oneMonthAgo, capped at maxRecentlyAdded.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.pro.xtreameiptv.model.VodStream

internal class RecentlyAddedLoader(
    private val maxRecentlyAdded: Int,
    private val categoryStreams: androidx.compose.runtime.State<List<VodStream>>,
    private val oneMonthAgo: java.util.Date,
    private val recentlyAddedCache: MutableState<List<VodStream>>,
    private val lastStreamSize: MutableIntState
) {
    fun load() {
        val newestThisMonth = categoryStreams.value
            .asSequence()
            .filter { it.streamId != null }
            .distinctBy { it.streamId.toString() }
            .filter { it.isAddedInLastMonth(oneMonthAgo) }
            .toList()
            .take(maxRecentlyAdded)
        // An empty result leaves the previous cache in place, but lastStreamSize is still set to
        // the full list size.
        if (newestThisMonth.isNotEmpty()) {
            recentlyAddedCache.value = newestThisMonth
        }
        lastStreamSize.intValue = categoryStreams.value.size
    }
}
