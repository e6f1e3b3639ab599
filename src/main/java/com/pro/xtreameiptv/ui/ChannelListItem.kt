/*
 * Draws one live channel row in a lazy list. The row takes the stream at the given index and
 * builds a click action from it, the account, the context and the player state holders. It then
 * passes the stream, the theme flag and that action to the channel card. The MutableState fields
 * are handed on as the same objects, so the action shares them with the owner of this class.
 */
package com.pro.xtreameiptv.ui

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.pro.xtreameiptv.model.LiveStream
import com.pro.xtreameiptv.model.XtreamAccount

import com.pro.xtreameiptv.model.WatchHistoryItem

class ChannelListItem(
    private val items: List<LiveStream>,
    private val isDarkTheme: Boolean,
    private val account: XtreamAccount,
    private val context: Context,
    private val videoPlayerUrls: MutableState<List<String>>,
    private val videoPlayerTitle: MutableState<String>,
    private val videoPlayerContentType: MutableState<String>,
    private val currentPlayingItem: MutableState<WatchHistoryItem?>,
    private val showVideoPlayer: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must be between 0 and items.size - 1, or this throws
        // IndexOutOfBoundsException.
        val stream = items[index]
        val context = context
        val account = account
        val videoPlayerUrls = videoPlayerUrls
        val videoPlayerTitle = videoPlayerTitle
        val videoPlayerContentType = videoPlayerContentType
        val currentPlayingItem = currentPlayingItem
        val showVideoPlayer = showVideoPlayer

        // The key is account, context and stream only. A new stream at this index builds a new
        // action, but replacing a state holder alone keeps the old action.
        val onItemClick = remember(account, context, stream) {
            LiveChannelPlayAction(
                channel = stream,
                account = account,
                context = context,
                videoPlayerUrls = videoPlayerUrls,
                videoPlayerTitle = videoPlayerTitle,
                videoPlayerContentType = videoPlayerContentType,
                currentPlayingItem = currentPlayingItem,
                showVideoPlayer = showVideoPlayer
            )
        }

        HomeLiveChannelCard(
            stream,
            isDarkTheme,
            onItemClick
        )
    }
}
