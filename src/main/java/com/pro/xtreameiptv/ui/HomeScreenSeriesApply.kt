/*
 * Publishes the series feeds to the screen state and to HomeFeedCache, saves the cache to disk,
 * then sets series progress to 100.
 */
package com.pro.xtreameiptv.ui

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.pro.xtreameiptv.model.SeriesStream

internal fun applySeriesResults(
    sortedSeries: List<SeriesStream>,
    ratedSeries: List<SeriesStream>,
    appContext: Context,
    accountKey: String,
    recentSeries: MutableState<List<SeriesStream>>,
    topImdbSeries: MutableState<List<SeriesStream>>,
    seriesSyncProgress: MutableIntState
) {
    // An empty result leaves the previous list and cache entry unchanged, but the save and the
    // progress update still run.
    if (sortedSeries.isNotEmpty()) {
        // Keep only the first series for each trimmed, lower-cased name
        setRecentSeries(recentSeries, sortedSeries.distinctBy { it.name?.trim()?.lowercase() ?: "" })
        // The cache gets the list before name de-duplication.
        HomeFeedCache.cachedSeries = sortedSeries
    }
    if (ratedSeries.isNotEmpty()) {
        setTopImdbSeries(topImdbSeries, ratedSeries)
        HomeFeedCache.cachedTopImdbSeries = ratedSeries
    }
    HomeFeedCache.saveToDisk(appContext, accountKey)
    seriesSyncDone(seriesSyncProgress)
}
