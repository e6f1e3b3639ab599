/*
 * Fetches the combined watch history again and divides it into two lists: movies with live
 * channels, and series.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.pro.xtreameiptv.model.WatchHistoryItem
import com.pro.xtreameiptv.util.HistoryManager

suspend fun reloadWatchHistory(
    context: Context,
    watchHistory: MutableState<List<WatchHistoryItem>>,
    seriesHistory: MutableState<List<WatchHistoryItem>>
) {
    // Both filters work on this one snapshot in its order, and other content types appear in
    // neither list.
    val allHistory = HistoryManager.getCombinedHistory(context)
    // Filter movies and live separately
    watchHistory.value = allHistory.filter { it.contentType == "movie" || it.contentType == "live" }
    // Filter series separately
    seriesHistory.value = allHistory.filter { it.contentType == "series" }
}
