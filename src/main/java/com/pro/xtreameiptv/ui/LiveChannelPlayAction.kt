/*
 * Bundles a live channel, its account, a context and the player's state holders into one object.
 * Calling that object starts playback by forwarding them unchanged to playLiveChannelDirect.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.pro.xtreameiptv.model.LiveStream
import com.pro.xtreameiptv.model.WatchHistoryItem
import com.pro.xtreameiptv.model.XtreamAccount

/**
 * Because it implements () -> Unit, an instance can go wherever a plain no-argument callback is
 * expected.
 */
class LiveChannelPlayAction(
    private val channel: LiveStream,
    private val account: XtreamAccount,
    private val context: Context,
    private val videoPlayerUrls: MutableState<List<String>>,
    private val videoPlayerTitle: MutableState<String>,
    private val videoPlayerContentType: MutableState<String>,
    private val currentPlayingItem: MutableState<WatchHistoryItem?>,
    private val showVideoPlayer: MutableState<Boolean>
) : () -> Unit {
    /**
     * Every call plays the same channel with the same account that were given at construction.
     */
    override fun invoke() {
        playLiveChannelDirect(
            account = account,
            context = context,
            videoPlayerUrls = videoPlayerUrls,
            videoPlayerTitle = videoPlayerTitle,
            videoPlayerContentType = videoPlayerContentType,
            currentPlayingItem = currentPlayingItem,
            showVideoPlayer = showVideoPlayer,
            channel = channel
        )
    }
}
