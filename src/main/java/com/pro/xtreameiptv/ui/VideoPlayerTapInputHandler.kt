/*
 * Maps taps, double taps, long presses and presses on the video player to lock,
 * control-visibility, seek and playback-speed actions. invoke passes detectTapGestures a mix of
 * handler objects and lambdas that forward the many shared Compose states to the companion
 * functions. Those functions read and write the same states: isLocked gates what a gesture may do,
 * and the Job-holding states keep timers that later calls cancel or replace. For live streams,
 * double taps never seek and long presses never change speed, though a double tap still unlocks.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class VideoPlayerTapInputHandler(
    private val isLiveStream: Boolean,
    private val isLocked: androidx.compose.runtime.MutableState<Boolean>,
    private val showLockOverlay: androidx.compose.runtime.MutableState<Boolean>,
    private val lockHideJob: androidx.compose.runtime.MutableState<kotlinx.coroutines.Job?>,
    private val isPlayingState: androidx.compose.runtime.MutableState<Boolean>,
    private val isTvDevice: Boolean,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val autoHideJob: androidx.compose.runtime.MutableState<kotlinx.coroutines.Job?>,
    private val tvShowControlsTrigger: androidx.compose.runtime.MutableState<Int>,
    private val isBuffering: androidx.compose.runtime.MutableState<Boolean>,
    private val showControls: androidx.compose.runtime.MutableState<Boolean>,
    private val exoPlayer: com.google.android.exoplayer2.ExoPlayer,
    private val position: androidx.compose.runtime.MutableLongState,
    private val duration: androidx.compose.runtime.MutableLongState,
    private val seekFeedbackText: androidx.compose.runtime.MutableState<String?>,
    private val seekFeedbackSide: androidx.compose.runtime.MutableState<String?>,
    private val seekFeedbackJob: androidx.compose.runtime.MutableState<kotlinx.coroutines.Job?>,
    private val isFastForwarding: androidx.compose.runtime.MutableState<Boolean>,
    private val fastForwardText: androidx.compose.runtime.MutableState<String>,
    private val currentPlaybackSpeed: androidx.compose.runtime.MutableFloatState,
    private val holdSeekJob: androidx.compose.runtime.MutableState<kotlinx.coroutines.Job?>,
    private val isHoldingSeek: androidx.compose.runtime.MutableState<Boolean>,
    private val isSeekbarActive: androidx.compose.runtime.MutableState<Boolean>,
    private val isSeeking: androidx.compose.runtime.MutableState<Boolean>
) : PointerInputEventHandler {

    // The suppression covers casting TapHandler to the (Offset) -> Unit tap callback. Double tap
    // and long press use lambdas instead so they can pass this@invoke, the PointerInputScope whose
    // size decides which half of the screen was touched.
    @Suppress("UNCHECKED_CAST")
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = TapHandler(
                scope, isLocked, showLockOverlay, lockHideJob, showControls, isTvDevice, isPlayingState, isBuffering,
                autoHideJob, tvShowControlsTrigger, isSeekbarActive, isSeeking
            ) as (Offset) -> Unit,
            onDoubleTap = { offset ->
                onDoubleTap(
                    isLiveStream, this@invoke, isLocked, showLockOverlay, lockHideJob,
                    isPlayingState, isTvDevice, scope, autoHideJob, tvShowControlsTrigger, isBuffering,
                    showControls, exoPlayer, position, duration, seekFeedbackText, seekFeedbackSide, seekFeedbackJob,
                    offset
                )
            },
            onLongPress = { offset ->
                onLongPress(
                    isLiveStream, this@invoke, exoPlayer, isLocked, isFastForwarding,
                    fastForwardText, offset
                )
            },
            onPress = VideoPlayerPressGesture(
                exoPlayer, isFastForwarding, fastForwardText, currentPlaybackSpeed, scope, holdSeekJob,
                isHoldingSeek, seekFeedbackText, seekFeedbackSide, isTvDevice, autoHideJob, tvShowControlsTrigger,
                isPlayingState, isLocked, isBuffering, showControls
            )
        )
    }

    companion object {
        /**
         * A null offset is ignored. The tap either reports the lock state or toggles the controls,
         * and in the unlocked case it also ends any active seekbar interaction.
         */
        @JvmStatic @JvmName("onTap")
        fun onTap(
            isLocked: androidx.compose.runtime.MutableState<Boolean>,
            showLockOverlay: androidx.compose.runtime.MutableState<Boolean>,
            scope: kotlinx.coroutines.CoroutineScope,
            lockHideJob: androidx.compose.runtime.MutableState<kotlinx.coroutines.Job?>,
            showControls: androidx.compose.runtime.MutableState<Boolean>,
            isPlaying: androidx.compose.runtime.MutableState<Boolean>,
            isBuffering: androidx.compose.runtime.MutableState<Boolean>,
            isTvDevice: Boolean,
            autoHideJob: androidx.compose.runtime.MutableState<kotlinx.coroutines.Job?>,
            tvShowControlsTrigger: androidx.compose.runtime.MutableState<Int>,
            isSeekbarActive: androidx.compose.runtime.MutableState<Boolean>,
            isSeeking: androidx.compose.runtime.MutableState<Boolean>,
            offset: Offset?
        ) {
            offset ?: return
            // While locked, a tap only shows the lock overlay and starts its hide timer; the
            // controls are left as they are.
            if (isLocked.value) {
                showLockOverlay.value = true
                startLockAutoHide(scope, lockHideJob, showLockOverlay)
            } else {
                // The new visibility is computed first so the timer decision below uses the state
                // after the toggle, not before it.
                val newShowControls = !showControls.value
                showControls.value = newShowControls
                // Auto-hide starts only when the controls just became visible during playback that
                // is not buffering. Hiding the controls, pausing or buffering falls to the else
                // branch.
                if (newShowControls && isPlaying.value && !isBuffering.value) {
                    startAutoHideTimer(
                        isTvDevice, scope, autoHideJob, tvShowControlsTrigger, isPlaying, isLocked,
                        isBuffering, showControls
                    )
                } else {
                    // Cancelling the pending auto-hide keeps an older timer from hiding controls
                    // that should stay up, such as controls shown while paused.
                    autoHideJob.value?.cancel()
                }
                // A tap ends an active seekbar interaction, clearing isSeeking together with
                // isSeekbarActive so neither is left set on its own.
                if (isSeekbarActive.value) {
                    isSeekbarActive.value = false
                    isSeeking.value = false
                }
            }
        }

        /**
         * Double tap is the unlock gesture: when locked, it only unlocks and does not seek. When
         * unlocked, it seeks only on streams that are not live; on a live stream it does nothing.
         * The half is chosen with float division, so a width of 1081 puts the split at 540.5, and
         * a tap exactly on the split seeks forward.
         */
        @JvmStatic fun onDoubleTap(
            isLiveStream: Boolean,
            scope: PointerInputScope,
            isLocked: androidx.compose.runtime.MutableState<Boolean>,
            showLockOverlay: androidx.compose.runtime.MutableState<Boolean>,
            lockHideJob: androidx.compose.runtime.MutableState<kotlinx.coroutines.Job?>,
            isPlaying: androidx.compose.runtime.MutableState<Boolean>,
            isTvDevice: Boolean,
            coroutineScope: kotlinx.coroutines.CoroutineScope,
            autoHideJob: androidx.compose.runtime.MutableState<kotlinx.coroutines.Job?>,
            tvShowControlsTrigger: androidx.compose.runtime.MutableState<Int>,
            isBuffering: androidx.compose.runtime.MutableState<Boolean>,
            showControls: androidx.compose.runtime.MutableState<Boolean>,
            exoPlayer: com.google.android.exoplayer2.ExoPlayer,
            position: androidx.compose.runtime.MutableLongState,
            duration: androidx.compose.runtime.MutableLongState,
            seekFeedbackText: androidx.compose.runtime.MutableState<String?>,
            seekFeedbackSide: androidx.compose.runtime.MutableState<String?>,
            seekFeedbackJob: androidx.compose.runtime.MutableState<kotlinx.coroutines.Job?>,
            offset: Offset
        ) {
            // Unlocking clears the lock overlay and cancels its pending hide job. The controls
            // auto-hide timer restarts only if playback is running.
            if (isLocked.value) {
                isLocked.value = false
                showLockOverlay.value = false
                lockHideJob.value?.cancel()
                if (isPlaying.value) {
                    startAutoHideTimer(
                        isTvDevice, coroutineScope, autoHideJob, tvShowControlsTrigger, isPlaying,
                        isLocked, isBuffering, showControls
                    )
                }
            } else if (!isLiveStream) {
                // Double tap on the left half seeks back, on the right half seeks forward.
                if (offset.x < scope.size.width / 2f) {
                    // The isLiveStream argument is always false here, since this branch is reached
                    // only when !isLiveStream holds.
                    skipBackward(
                        isLiveStream, exoPlayer, coroutineScope, position, duration, showControls, isTvDevice,
                        autoHideJob, tvShowControlsTrigger, isPlaying, isLocked, isBuffering, seekFeedbackText,
                        seekFeedbackSide, seekFeedbackJob
                    )
                } else {
                    skipForward(
                        isLiveStream, exoPlayer, coroutineScope, position, duration, showControls, isTvDevice,
                        autoHideJob, tvShowControlsTrigger, isPlaying, isLocked, isBuffering, seekFeedbackText,
                        seekFeedbackSide, seekFeedbackJob
                    )
                }
            }
        }

        /**
         * Long press is ignored for live streams and while locked. A press exactly at the middle
         * counts as the right half because of >=. Both branches set isFastForwarding to true, so
         * the flag marks any changed speed, slow motion included, and fastForwardText carries the
         * label that tells the two apart. This function only changes the speed; it never sets it
         * back to 1.0 or clears isFastForwarding.
         */
        @JvmStatic fun onLongPress(
            isLiveStream: Boolean,
            scope: PointerInputScope,
            exoPlayer: com.google.android.exoplayer2.ExoPlayer,
            isLocked: androidx.compose.runtime.MutableState<Boolean>,
            isFastForwarding: androidx.compose.runtime.MutableState<Boolean>,
            fastForwardText: androidx.compose.runtime.MutableState<String>,
            offset: Offset
        ) {
            if (!isLiveStream && !isLocked.value) {
                // Holding on the right half speeds playback up, on the left half slows it down.
                if (offset.x >= scope.size.width / 2f) {
                    isFastForwarding.value = true
                    fastForwardText.value = "2.0x Fast-Forward \u23E9"
                    exoPlayer.setPlaybackSpeed(2.0f)
                } else {
                    isFastForwarding.value = true
                    fastForwardText.value = "0.5x Slow-Motion \u23EA"
                    exoPlayer.setPlaybackSpeed(0.5f)
                }
            }
        }
    }
}
