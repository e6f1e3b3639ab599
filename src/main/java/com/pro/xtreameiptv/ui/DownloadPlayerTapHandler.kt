/*
 * Handles taps on the player: a single tap shows the lock overlay or toggles the controls, and a
 * double tap either unlocks the player or seeks, depending on which half of the screen was hit.
 * Because onDoubleTap is supplied, detectTapGestures reports a single tap only after the
 * double-tap timeout passes without a second tap. The handler forwards its shared Compose state to
 * two companion functions, which call startAutoHideTimer, startLockAutoHide and performSeek. The
 * pointer scope supplies only the view width, and the separate CoroutineScope is the one passed on
 * to those calls.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.google.android.exoplayer2.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class DownloadPlayerTapHandler(
    private val isLocked: MutableState<Boolean>,
    private val showLockOverlay: MutableState<Boolean>,
    private val lockHideJob: MutableState<Job?>,
    private val isPlaying: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val autoHideJob: MutableState<Job?>,
    private val isBuffering: MutableState<Boolean>,
    private val showControls: MutableState<Boolean>,
    private val position: MutableLongState,
    private val duration: MutableLongState,
    private val exoPlayer: MutableState<ExoPlayer?>,
    private val isVideoReady: MutableState<Boolean>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onDoubleTap = { offset ->
                tapGesture(
                    pointerScope = this@invoke, // Pass pointer scope explicitly
                    isLocked = isLocked,
                    showLockOverlay = showLockOverlay,
                    lockHideJob = lockHideJob,
                    isPlaying = isPlaying,
                    coroutineScope = this@DownloadPlayerTapHandler.scope,
                    autoHideJob = autoHideJob,
                    isBuffering = isBuffering,
                    showControls = showControls,
                    position = position,
                    duration = duration,
                    exoPlayer = exoPlayer,
                    offset = offset
                )
            },
            onTap = { offset ->
                toggleControls(
                    isLocked = isLocked,
                    showLockOverlay = showLockOverlay,
                    scope = this@DownloadPlayerTapHandler.scope,
                    lockHideJob = lockHideJob,
                    isVideoReady = isVideoReady,
                    showControls = showControls,
                    isPlaying = isPlaying,
                    isBuffering = isBuffering,
                    autoHideJob = autoHideJob,
                    offset = offset
                )
            }
        )
    }

    companion object {
        /**
         * A locked player is unlocked rather than seeked, so the first double tap after locking
         * only lifts the lock; a null offset does nothing.
         */
        @JvmStatic @JvmName("tapGesture")
        fun tapGesture(
            pointerScope: PointerInputScope, // Use pointer scope here
            isLocked: MutableState<Boolean>,
            showLockOverlay: MutableState<Boolean>,
            lockHideJob: MutableState<Job?>,
            isPlaying: MutableState<Boolean>,
            coroutineScope: CoroutineScope, // Use coroutine scope separately
            autoHideJob: MutableState<Job?>,
            isBuffering: MutableState<Boolean>,
            showControls: MutableState<Boolean>,
            position: MutableLongState,
            duration: MutableLongState,
            exoPlayer: MutableState<ExoPlayer?>,
            offset: Offset?
        ) {
            offset ?: return
            if (isLocked.value) {
                isLocked.value = false
                showLockOverlay.value = false
                // Cancels whatever lock-overlay job is pending, and a null job is skipped.
                lockHideJob.value?.cancel()
                // The auto-hide timer is restarted only while playing, so a paused player keeps
                // its current controls state after unlocking.
                if (isPlaying.value) {
                    startAutoHideTimer(
                        coroutineScope,
                        autoHideJob,
                        isPlaying,
                        isLocked,
                        isBuffering,
                        showControls
                    )
                }
            } else {
                // Only the width is read from the pointer scope. With width 1080, a tap at x = 300
                // falls under 540 and passes false as the last performSeek argument, while x = 800
                // passes true.
                val screenWidth = pointerScope.size.width
                // Left half of the screen seeks one way, right half the other
                if (offset.x < screenWidth / 2f) {
                    performSeek(
                        position,
                        duration,
                        exoPlayer,
                        showControls,
                        coroutineScope,
                        autoHideJob,
                        isPlaying,
                        isLocked,
                        isBuffering,
                        false
                    )
                } else {
                    performSeek(
                        position,
                        duration,
                        exoPlayer,
                        showControls,
                        coroutineScope,
                        autoHideJob,
                        isPlaying,
                        isLocked,
                        isBuffering,
                        true
                    )
                }
            }
        }

        /**
         * When locked, only the lock overlay and its hide timer are shown. When unlocked but not
         * ready, nothing happens; otherwise the controls flip. For example, hidden controls during
         * playback without buffering become shown with a new auto-hide timer, and the next tap
         * hides them and cancels the pending job.
         */
        @JvmStatic fun toggleControls(
            isLocked: MutableState<Boolean>,
            showLockOverlay: MutableState<Boolean>,
            scope: CoroutineScope,
            lockHideJob: MutableState<Job?>,
            isVideoReady: MutableState<Boolean>,
            showControls: MutableState<Boolean>,
            isPlaying: MutableState<Boolean>,
            isBuffering: MutableState<Boolean>,
            autoHideJob: MutableState<Job?>,
            offset: Offset
        ) {
            if (isLocked.value) {
                showLockOverlay.value = true
                startLockAutoHide(scope, lockHideJob, showLockOverlay)
            } else if (isVideoReady.value) {
                showControls.value = !showControls.value
                // Auto-hide starts only when the controls have just become visible during steady
                // playback. Hiding them, or tapping while paused or buffering, cancels any pending
                // job so the controls do not vanish on their own.
                if (showControls.value && isPlaying.value && !isBuffering.value) {
                    startAutoHideTimer(scope, autoHideJob, isPlaying, isLocked, isBuffering, showControls)
                } else {
                    autoHideJob.value?.cancel()
                }
            }
        }
    }
}
