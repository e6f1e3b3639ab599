/*
 * Publishes synced movie lists to UI state and HomeFeedCache, saves the cache to disk, and marks
 * movie sync complete.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import com.pro.xtreameiptv.model.VodStream
import java.util.HashSet

internal fun finishMovieSync(
    sortedMovies: List<VodStream>,
    ratedMovies: List<VodStream>,
    context: Context,
    accountKey: String,
    recentMovies: androidx.compose.runtime.MutableState<List<VodStream>>,
    topImdbMovies: androidx.compose.runtime.MutableState<List<VodStream>>,
    movieSyncProgress: androidx.compose.runtime.MutableIntState,
) {
    if (sortedMovies.isNotEmpty()) {
        val seenTitle = HashSet<String>()
        // Keeps the first movie for each trimmed, lowercased name. All null names share one key.
        val uniqueSorted = sortedMovies.filter { movie ->
            seenTitle.add((movie.name ?: "").trim().lowercase())
        }
        setRecentMovies(recentMovies, uniqueSorted)
        // The cache keeps the full list with duplicates, while the UI gets the deduplicated list.
        HomeFeedCache.cachedMovies = sortedMovies
    }
    if (ratedMovies.isNotEmpty()) {
        setTopImdbMovies(topImdbMovies, ratedMovies)
        HomeFeedCache.cachedTopImdbMovies = ratedMovies
    }
    // This runs even when both lists are empty, and progress reaches 100 either way.
    HomeFeedCache.saveToDisk(context, accountKey)
    setMovieSyncProgress(movieSyncProgress, 100)
}
