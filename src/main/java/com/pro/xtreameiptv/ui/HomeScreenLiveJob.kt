/*
 * Fetches the account's live streams, keeps the first 20 that have a stream id and pass the
 * parental-control check, and hands them to liveJobChannels. All progress and state updates switch
 * to Dispatchers.Main, while the fetch runs on the caller's dispatcher. Progress goes to 25 before
 * the fetch and 70 after it.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import com.pro.xtreameiptv.model.LiveStream
import com.pro.xtreameiptv.model.XtreamAccount
import com.pro.xtreameiptv.network.XtreamApi
import com.pro.xtreameiptv.util.ParentalControlManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun liveJob(
    api: XtreamApi,
    account: XtreamAccount,
    tvSyncProgress: androidx.compose.runtime.MutableIntState,
    context: Context,
    accountKey: String,
    topLiveChannels: androidx.compose.runtime.MutableState<List<LiveStream>>,
) {
    try {
        withContext(Dispatchers.Main) { liveJobProgress25(tvSyncProgress) }
        val liveList = api.getLiveStreams(
            account.username,
            account.password
        )
        withContext(Dispatchers.Main) { liveJobProgress70(tvSyncProgress) }
        // The sequence is lazy, so scanning stops once 20 streams pass both filters. Fewer matches
        // give a shorter list, possibly empty.
        val topLive = liveList
            .asSequence()
            .filter(::hasStreamId)
            .filter(::isNotAdult)
            .take(20)
            .toList()
        withContext(Dispatchers.Main) {
            liveJobChannels(
                liveFiltered = topLive,
                context = context,
                accountKey = accountKey,
                topLiveChannels = topLiveChannels,
                tvSyncProgress = tvSyncProgress,
            )
        }
    } catch (e: Exception) {
        // A failure in the fetch or filtering ends here, and liveJobDone still runs on the main
        // thread.
        e.printStackTrace()
        withContext(Dispatchers.Main) { liveJobDone(tvSyncProgress) }
    }
}

/**
 * Streams without an id are dropped before the cap, so they never take one of the 20 slots.
 */
fun hasStreamId(stream: LiveStream): Boolean = stream.streamId != null

fun isNotAdult(stream: LiveStream): Boolean = !ParentalControlManager.isAdult(stream.name)
