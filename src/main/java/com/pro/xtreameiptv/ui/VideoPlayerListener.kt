/*
 * Turns ExoPlayer events into Compose state for the player screen and moves through a list of
 * fallback stream URLs when playback fails. Playback-state changes set the buffering and ready
 * flags. The first READY for a URL applies a one-time resume seek, records the URI being played
 * and starts the auto-hide timer. Errors take one of three paths: re-prepare at the last known
 * position, switch to the next URL, or, after the last URL, wait and start over from the first.
 * All results go into the state holders passed in, which the caller reads and, in some cases, also
 * writes.
 */
package com.pro.xtreameiptv.ui

import android.net.Uri
import android.util.Log

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.TrackGroup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoPlayerListener(
    private val scope: CoroutineScope,
    private val urls: List<String>,
    private val exoPlayer: ExoPlayer,
    private val isPlaying: Boolean,
    private val isPlayerReady: MutableState<Boolean>,
    private val position: MutableLongState,
    private val isLiveStream: Boolean,
    private val duration: MutableLongState,
    private val currentUrlIndex: MutableIntState,
    private val hasInitialSeekDone: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val isBuffering: MutableState<Boolean>,
    private val audioTracks: MutableState<List<TrackGroup>>,
    private val subtitleTracks: MutableState<List<TrackGroup>>,
    private val resolvedInitialPositionMs: Long,
    private val finalUrl: MutableState<String?>,
    private val isPlayingState: MutableState<Boolean>,
    private val isTvDevice: Boolean,
    private val autoHideJob: MutableState<Job?>,
    private val tvShowControlsTrigger: MutableState<Int>,
    private val isLocked: MutableState<Boolean>,
    private val showControls: MutableState<Boolean>
) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            Player.STATE_BUFFERING -> {
                isBuffering.value = true
                // Cancelling the pending auto-hide job stops its timer while the stream stalls;
                // the READY branch starts a new one if playback is on.
                autoHideJob.value?.cancel()
            }

            Player.STATE_READY -> {
                isPlayerReady.value = true
                isBuffering.value = false
                errorMessage.value = null
                // While the length is unknown, exoPlayer.duration is C.TIME_UNSET, a negative
                // value, so only a positive length replaces the stored one; live streams never
                // update it.
                if (!isLiveStream && exoPlayer.duration > 0L) duration.longValue = exoPlayer.duration
                // hasInitialSeekDone limits the resume seek to once per URL, and the error handler
                // clears it on each URL switch. Positions of 1000 ms or less count as the start:
                // 800 ms seeks nowhere, while 90000 ms seeks to 1:30.
                if (!hasInitialSeekDone.value && resolvedInitialPositionMs > 1000L && !isLiveStream) {
                    exoPlayer.seekTo(resolvedInitialPositionMs)
                    // Setting position at once means the error handler's fallback position matches
                    // the seek target even before playback moves.
                    position.longValue = resolvedInitialPositionMs
                    hasInitialSeekDone.value = true
                }
                // Re-applied on every READY so a re-prepare after an error follows the requested
                // play state; a pause by the user stays.
                exoPlayer.playWhenReady = isPlaying && exoPlayer.playWhenReady
                finalUrl.value = exoPlayer.currentMediaItem?.localConfiguration?.uri.toString()
                
                // The auto-hide timer is started only while isPlayingState is true, so paused
                // playback keeps the controls up.
                if (isPlayingState.value) {
                    startAutoHideTimer(
                        isTvDevice, scope, autoHideJob, tvShowControlsTrigger,
                        isPlayingState, isLocked, isBuffering, showControls
                    )
                }
            }

            // Idle and ended only clear the buffering flag; readiness and errors are left as they
            // are.
            Player.STATE_IDLE -> {
                isBuffering.value = false
            }

            Player.STATE_ENDED -> {
                isBuffering.value = false
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        Log.e("IPTV_PLAYER", "Playback error: ${error.message}")
        // Playback had already started: re-prepare and seek back to the last position
        if (isPlayerReady.value && position.longValue > 1000L) {
            // Cleared so that an error before the stream is ready again goes on to the next URL.
            isPlayerReady.value = false
            // Copied before the launch because position may change during the 800 ms wait.
            val fallbackPos = position.longValue
            scope.launch {
                delay(800L)
                try {
                    exoPlayer.prepare()
                    safeSeekTo(isLiveStream, exoPlayer, duration, position, fallbackPos)
                    // Resumes playback whatever isPlaying says, unlike the two URL-switch paths
                    // below, which follow isPlaying.
                    exoPlayer.playWhenReady = true
                } catch (e: Exception) {
                    Log.e("IPTV_PLAYER", "Seek recovery error: ${e.message}")
                }
            }
            return
        }
        // Try the next alternative URL
        if (currentUrlIndex.intValue < urls.lastIndex) {
            currentUrlIndex.intValue++
            hasInitialSeekDone.value = false
            val nextUrl = cleanUrl(urls[currentUrlIndex.intValue])
            try {
                exoPlayer.setMediaItem(MediaItem.fromUri(nextUrl))
                exoPlayer.prepare()
                exoPlayer.playWhenReady = isPlaying
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        // All URLs failed: start over from the first one after a short pause
        scope.launch {
            delay(1200L)
            if (urls.isNotEmpty()) {
                hasInitialSeekDone.value = false
                try {
                    // The index is reset before loading, so later errors walk the whole list again
                    // from the second URL.
                    currentUrlIndex.intValue = 0
                    exoPlayer.setMediaItem(MediaItem.fromUri(cleanUrl(urls[0])))
                    exoPlayer.prepare()
                    exoPlayer.playWhenReady = isPlaying
                } catch (e: Exception) {
                    errorMessage.value = "Unable to play stream"
                    isBuffering.value = false
                }
            } else {
                errorMessage.value = "Unable to play stream"
                isBuffering.value = false
            }
        }
    }

    /**
     * Both lists are rebuilt from scratch on every change, so groups from the previous stream
     * disappear. Track types other than audio and text are ignored.
     */
    override fun onTracksChanged(tracks: Tracks) {
        val audio = mutableListOf<TrackGroup>()
        val subtitles = mutableListOf<TrackGroup>()
        for (groupWrapper in tracks.groups) {
            when (groupWrapper.type) {
                C.TRACK_TYPE_AUDIO -> {
                    audio.add(groupWrapper.mediaTrackGroup)
                }

                C.TRACK_TYPE_TEXT -> {
                    subtitles.add(groupWrapper.mediaTrackGroup)
                }

            }
        }
        audioTracks.value = audio
        subtitleTracks.value = subtitles
    }
}
