/*
 * Rereads the combined watch history and splits it into two lists: movies and live channels, and
 * series.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.pro.xtreameiptv.model.WatchHistoryItem
import com.pro.xtreameiptv.util.HistoryManager

suspend fun refreshWatchHistory(
    context: Context,
    watchHistory: MutableState<List<WatchHistoryItem>>,
    seriesHistory: MutableState<List<WatchHistoryItem>>
) {
    // Both lists come from this single read and keep its order; other content types are dropped.
    val allHistory = HistoryManager.getCombinedHistory(context)
    // Filter movies and live separately
    watchHistory.value = allHistory.filter { it.contentType == "movie" || it.contentType == "live" }
    // Filter series separately
    seriesHistory.value = allHistory.filter { it.contentType == "series" }
}
