/*
 * Picks up to maxRecentlyAdded series added since oneMonthAgo from the category streams, one per
 * series id in stream order, and stores them in the cache along with the stream count seen.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.pro.xtreameiptv.model.SeriesStream
import java.util.Date

fun loadRecentlyAddedSeries(
    maxRecentlyAdded: Int,
    categoryStreams: State<List<SeriesStream>>,
    oneMonthAgo: Date,
    recentlyAddedCache: MutableState<List<SeriesStream>>,
    lastStreamSize: MutableIntState,
) {
    // One entry per series id, skipping streams that have no id
    val uniqueSeries = categoryStreams.value.asSequence()
        .filter { hasSeriesId(it) }
        .distinctBy { seriesIdText(it) }
        .toList()

    val recent = uniqueSeries
        .filter { series -> isSeriesAddedInLastMonth(series, oneMonthAgo) }
        .take(maxRecentlyAdded)

    // An empty result leaves the previous cache in place rather than clearing it.
    if (recent.isNotEmpty()) recentlyAddedCache.value = recent
    // Recorded even when the cache was left unchanged.
    lastStreamSize.intValue = categoryStreams.value.size
}
fun seriesIdText(stream: SeriesStream): String = stream.seriesId.toString()
fun hasSeriesId(stream: SeriesStream): Boolean = stream.seriesId != null
