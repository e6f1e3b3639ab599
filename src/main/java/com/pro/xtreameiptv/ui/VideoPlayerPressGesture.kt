/*
 * Handles a press on the player surface by waiting until the finger lifts or the gesture is
 * cancelled, then undoing what a long press may have left running: a raised playback speed and a
 * hold-seek. VideoPlayerPressGesture is a suspend function object with the (PressGestureScope,
 * Offset) shape of an onPress callback. It holds the shared state holders and forwards them, with
 * the press scope, to awaitPressGesture. Nothing here sets isFastForwarding or isHoldingSeek; this
 * code only resets them.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

import com.google.android.exoplayer2.ExoPlayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import androidx.compose.ui.geometry.Offset

private suspend fun awaitPressGesture(
    pressScope: PressGestureScope,
    exoPlayer: ExoPlayer,
    isFastForwarding: MutableState<Boolean>,
    fastForwardText: MutableState<String>,
    currentPlaybackSpeed: MutableFloatState,
    coroutineScope: CoroutineScope,
    holdSeekJob: MutableState<Job?>,
    isHoldingSeek: MutableState<Boolean>,
    seekFeedbackText: MutableState<String?>,
    seekFeedbackSide: MutableState<String?>,
    isTvDevice: Boolean,
    autoHideJob: MutableState<Job?>,
    tvShowControlsTrigger: MutableState<Int>,
    isPlayingState: MutableState<Boolean>,
    isLocked: MutableState<Boolean>,
    isBuffering: MutableState<Boolean>,
    showControls: MutableState<Boolean>
) {
    // tryAwaitRelease returns false on cancellation instead of throwing, and finally still covers
    // coroutine cancellation, so the cleanup runs on every way the press can end.
    try {
        pressScope.tryAwaitRelease()
    } finally {
        // On release or cancellation, restore the normal speed and stop any hold-seek
        if (isFastForwarding.value) {
            isFastForwarding.value = false
            fastForwardText.value = ""
            exoPlayer.setPlaybackSpeed(currentPlaybackSpeed.floatValue)
        }
        // Called on every release, even when no hold-seek was started. It receives the auto-hide
        // and control state along with the seek state.
        stopHoldSeek(
            coroutineScope,
            holdSeekJob,
            isHoldingSeek,
            seekFeedbackText,
            seekFeedbackSide,
            isTvDevice,
            autoHideJob,
            tvShowControlsTrigger,
            isPlayingState,
            isLocked,
            isBuffering,
            showControls
        )
    }
}

/** The onPress handler of the player surface: waits for the release, then undoes the press. */
class VideoPlayerPressGesture(
    private val exoPlayer: ExoPlayer,
    private val isFastForwarding: MutableState<Boolean>,
    private val fastForwardText: MutableState<String>,
    private val currentPlaybackSpeed: MutableFloatState,
    private val coroutineScope: CoroutineScope,
    private val holdSeekJob: MutableState<Job?>,
    private val isHoldingSeek: MutableState<Boolean>,
    private val seekFeedbackText: MutableState<String?>,
    private val seekFeedbackSide: MutableState<String?>,
    private val isTvDevice: Boolean,
    private val autoHideJob: MutableState<Job?>,
    private val tvShowControlsTrigger: MutableState<Int>,
    private val isPlayingState: MutableState<Boolean>,
    private val isLocked: MutableState<Boolean>,
    private val isBuffering: MutableState<Boolean>,
    private val showControls: MutableState<Boolean>
) : suspend (PressGestureScope, Offset) -> Unit {
    /**
     * The press offset is not used; every press gets the same cleanup wherever it lands.
     */
    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        awaitPressGesture(
            scope, exoPlayer, isFastForwarding, fastForwardText, currentPlaybackSpeed, coroutineScope, holdSeekJob,
            isHoldingSeek, seekFeedbackText, seekFeedbackSide, isTvDevice, autoHideJob, tvShowControlsTrigger,
            isPlayingState, isLocked, isBuffering, showControls
        )
    }
}
