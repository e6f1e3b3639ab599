/*
 * Mirrors ExoPlayer state changes into the shared Compose state used by the player's gesture
 * handlers and controls. Buffering and READY keep the controls visible. READY also records the
 * duration and may start playback and the auto-hide timer, while end and error clear the playing
 * flags.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class PlayerEventListener(
    private val player: ExoPlayer,
    private val isVideoReady: MutableState<Boolean>,
    private val isBuffering: MutableState<Boolean>,
    private val showControls: MutableState<Boolean>,
    private val autoHideJob: MutableState<Job?>,
    private val duration: MutableLongState,
    private val isPlaying: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val isLocked: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            // Cancelling auto-hide keeps the controls up for the whole buffering period.
            Player.STATE_BUFFERING -> {
                isVideoReady.value = false
                isBuffering.value = true
                showControls.value = true
                autoHideJob.value?.cancel()
            }
            Player.STATE_READY -> {
                isVideoReady.value = true
                isBuffering.value = false
                // ExoPlayer returns C.TIME_UNSET here when the duration is not known, as with live
                // streams.
                duration.longValue = player.duration
                // Reaching READY resumes playback, including after buffering mid-stream, unless the
                // user paused it.
                if (!isPlaying.value && player.playWhenReady) {
                    player.play()
                    isPlaying.value = true
                }
                showControls.value = true
                if (isPlaying.value) {
                    startAutoHideTimer(scope, autoHideJob, isPlaying, isLocked, isBuffering, showControls)
                }
            }
            // Controls visibility is left as it was, and STATE_IDLE is not handled, so it changes
            // nothing.
            Player.STATE_ENDED -> {
                isPlaying.value = false
                isBuffering.value = false
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        isVideoReady.value = false
        isPlaying.value = false
        isBuffering.value = false
        // PlaybackException messages can be null, which clears any earlier message.
        errorMessage.value = error.message
    }
}
