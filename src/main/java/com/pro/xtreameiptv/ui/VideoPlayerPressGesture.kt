package com.pro.xtreameiptv.ui

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

import com.google.android.exoplayer2.ExoPlayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs for one press; the finally block undoes the press effects whether the pointer is released
 * or the gesture is cancelled.
 */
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
    try {
        pressScope.tryAwaitRelease()
    } finally {
        // On release or cancellation, restore the normal speed and stop any hold-seek
        if (isFastForwarding.value) {
            isFastForwarding.value = false
            fastForwardText.value = ""
            exoPlayer.setPlaybackSpeed(currentPlaybackSpeed.floatValue)
        }
        // Called on every release, since a press may have started a hold-seek without
        // fast-forwarding.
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
