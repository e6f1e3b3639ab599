/*
 * Player listener that forwards each playing-state change to a Compose state and a callback, then
 * toggles screen-on.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.Player

class PlayStateListener(
    private val onPlayStateChanged: (Boolean) -> Unit,
    private val keepScreenOn: () -> Unit,
    private val clearScreenOn: () -> Unit,
    private val isPlayingState: MutableState<Boolean>
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        setIsPlayingState(isPlayingState, isPlaying)
        onPlayStateChanged(isPlaying)
        // Any non-playing state, such as pause, buffering or end, clears screen-on.
        if (isPlaying) keepScreenOn() else clearScreenOn()
    }
}
