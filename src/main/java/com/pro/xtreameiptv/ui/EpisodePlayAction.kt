/*
 * Wraps one series episode, its account and context, and the caller's player state holders into a
 * no-argument function value that can be passed as a click handler. On each call it hands all of
 * them to playSeriesEpisodeDirect. The states are passed as references, so that function works on
 * the caller's live state objects.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.pro.xtreameiptv.model.SeriesStream
import com.pro.xtreameiptv.model.WatchHistoryItem
import com.pro.xtreameiptv.model.XtreamAccount

/**
 * Click action that plays the given episode of a series directly.
 */
class EpisodePlayAction(
    private val series: SeriesStream,
    private val ep: EpisodeData,
    private val account: XtreamAccount,
    private val context: Context,
    private val selectedHomeSeries: MutableState<SeriesStream?>,
    private val videoPlayerUrls: MutableState<List<String>>,
    private val videoPlayerTitle: MutableState<String>,
    private val videoPlayerContentType: MutableState<String>,
    private val currentPlayingItem: MutableState<WatchHistoryItem?>,
    private val showVideoPlayer: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The arguments must follow the callee's parameter order. The title and content-type
        // states are both MutableState<String>, so swapping them would still compile.
        playSeriesEpisodeDirect(
            account, context, selectedHomeSeries,
            videoPlayerUrls, videoPlayerTitle, videoPlayerContentType,
            currentPlayingItem, showVideoPlayer,
            series, ep
        )
    }
}
