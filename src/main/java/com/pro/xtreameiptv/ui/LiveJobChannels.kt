/*
 * Publishes a loaded live channel list: when non-empty, it replaces topLiveChannels, stores the
 * list in HomeFeedCache and saves the cache to disk for the account; progress reaches 100 in
 * either case.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.pro.xtreameiptv.model.LiveStream

internal fun liveJobChannels(
    liveFiltered: List<LiveStream>,
    context: Context,
    accountKey: String,
    topLiveChannels: MutableState<List<LiveStream>>,
    tvSyncProgress: MutableIntState,
) {
    if (liveFiltered.isNotEmpty()) {
        topLiveChannels.value = liveFiltered
        HomeFeedCache.cachedLiveChannels = liveFiltered
        HomeFeedCache.saveToDisk(context, accountKey)
    }
    tvSyncProgress.intValue = 100
}
