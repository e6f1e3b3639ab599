/*
 * Fetches the account's movies, builds two home feeds from them and reports progress along the
 * way. syncMovies sets progress to 25 before the fetch and to 65 after it, each time on the main
 * thread. It then drops adult-named streams and streams without an id. From what remains it takes
 * the first 25 under VodAddedDescendingComparator, and separately up to 40 rated 7.5 or higher,
 * highest first. Both lists go to finishMovieSync on the main thread.
 */
package com.pro.xtreameiptv.ui

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.pro.xtreameiptv.model.VodStream
import com.pro.xtreameiptv.model.XtreamAccount
import com.pro.xtreameiptv.network.XtreamApi
import com.pro.xtreameiptv.util.ParentalControlManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun syncMovies(
    api: XtreamApi,
    account: XtreamAccount,
    movieSyncProgress: MutableIntState,
    appContext: Context,
    accountKey: String,
    recentMovies: MutableState<List<VodStream>>,
    topImdbMovies: MutableState<List<VodStream>>
) {
    try {
        // Progress state is only changed on the main thread, so each update switches there with
        // withContext.
        withContext(Dispatchers.Main) { movieSyncAt25(movieSyncProgress) }
        val rawMovies = api.getVodStreams(account.username, account.password)
        withContext(Dispatchers.Main) { movieSyncAt65(movieSyncProgress) }

        val filteredMovies = rawMovies
            .asSequence()
            .filter(::passesParentalControl)
            .filter(::hasStreamId)
            .toList()
        val sortedMovies = filteredMovies.sortedWith(VodAddedDescendingComparator())
            .take(25)

        // Example: ratings 8.1, 7.5, null, 9.0 and 6.0 keep 8.1, 7.5 and 9.0, in the order 9.0,
        // 8.1, 7.5, because a null rating counts as 0.
        val ratedMovies = rawMovies.asSequence()
            .filter(::passesParentalFilter)
            .filter(::hasNonNullStreamId)
            .map(::pairWithRating)
            .filter(::isHighRated)
            .sortedWith(StreamRatingComparator())
            .map(::extractStream)
            .take(40)
            .toList()

        withContext(Dispatchers.Main) {
            finishMovieSync(
                sortedMovies,
                ratedMovies,
                appContext,
                accountKey,
                recentMovies,
                topImdbMovies,
                movieSyncProgress
            )
        }
    } catch (e: Exception) {
        // An exception from the fetch, the filtering or finishMovieSync lands here. The trace is
        // printed, and movieSyncComplete is called on the main thread in place of finishMovieSync.
        e.printStackTrace()
        withContext(Dispatchers.Main) { movieSyncComplete(movieSyncProgress) }
    }
}

fun passesParentalFilter(stream: VodStream): Boolean =
    !ParentalControlManager.isAdult(stream.name)

fun passesParentalControl(stream: VodStream): Boolean =
    !ParentalControlManager.isAdult(stream.name)

fun hasStreamId(stream: VodStream): Boolean =
    stream.streamId != null

fun hasNonNullStreamId(stream: VodStream): Boolean =
    stream.streamId != null

fun pairWithRating(stream: VodStream): Pair<VodStream, Float?> =
    Pair(stream, parseVodRating(stream))

fun extractStream(item: Pair<VodStream, Float?>): VodStream =
    item.first

/**
 * The threshold of 7.5 is inclusive, so 7.5 counts as high rated; a missing rating is not.
 */
fun isHighRated(item: Pair<VodStream, Float?>): Boolean =
    (item.second ?: 0f) >= 7.5f
