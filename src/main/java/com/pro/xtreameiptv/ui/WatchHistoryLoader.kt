/*
 * Splits the combined watch history into two lists: one for movies and live channels, one for
 * series.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.pro.xtreameiptv.model.WatchHistoryItem
import com.pro.xtreameiptv.util.HistoryManager

suspend fun loadWatchHistory(
    context: Context,
    watchHistory: MutableState<List<WatchHistoryItem>>,
    seriesHistory: MutableState<List<WatchHistoryItem>>
) {
    // Both filters use this one read and keep its order; other content types go into neither list.
    val allHistory = HistoryManager.getCombinedHistory(context)
    // Filter movies and live separately
    watchHistory.value = allHistory.filter { it.contentType == "movie" || it.contentType == "live" }
    // Filter series separately
    seriesHistory.value = allHistory.filter { it.contentType == "series" }
}
