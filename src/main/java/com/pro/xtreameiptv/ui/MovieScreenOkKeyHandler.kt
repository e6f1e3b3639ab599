/*
 * Handles key presses on the movie screen. Holding an OK-type key starts a coroutine that runs
 * holdOkForMic, and releasing the key cancels that job and resets the hold state. Back or Escape
 * cancels a hold in progress, Down scrolls to the first movie, and Left moves focus back when the
 * query is empty. okHoldJob is shared with holdOkForMic, and its null check keeps a new hold job
 * from starting while one is stored. The handler returns true only for the keys it consumes.
 */
package com.pro.xtreameiptv.ui

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class MovieScreenOkKeyHandler(
    private val scope: CoroutineScope,
    private val backFocusRequester: FocusRequester,
    private val okHoldJob: MutableState<Job?>,
    private val context: Context,
    private val voiceSearchLauncher: ActivityResultLauncher<Intent>,
    private val isHoldingOkForMic: MutableState<Boolean>,
    private val micHoldProgress: MutableFloatState,
    private val gridState: LazyGridState,
    private val firstMovieFocusRequester: FocusRequester,
    private val searchQuery: MutableState<String>
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val event = keyEvent.nativeKeyEvent
        val keyCode = event.keyCode
        val key = Key(keyCode)
        // Centre, Enter, gamepad A and numpad Enter all count as OK.
        val isOkKey = keyCode == Key.DirectionCenter.nativeKeyCode || keyCode == Key.Enter.nativeKeyCode
                || keyCode == Key.ButtonA.nativeKeyCode || keyCode == Key.NumPadEnter.nativeKeyCode
        return when (keyEvent.type) {
            KeyEventType.KeyDown -> {
                val consumed = when {
                    isOkKey -> {
                        // Key auto-repeat sends more KeyDown events while the key is held, and
                        // this null check keeps them from launching another job.
                        if (okHoldJob.value == null) {
                            okHoldJob.value = scope.launch {
                                    holdOkForMic(
                                        context = context,
                                        voiceSearchLauncher = voiceSearchLauncher,
                                        isHoldingOkForMic = isHoldingOkForMic,
                                        micHoldProgress = micHoldProgress,
                                        okHoldJob = okHoldJob
                                    )
                                }
                        }
                        // Returns false so the OK press is not consumed and still reaches other
                        // handlers.
                        false
                    }
                    key == Key.Back || key == Key.Escape -> {
                        // Back is consumed only to abort a hold in progress; otherwise it passes
                        // through for normal back handling.
                        if (isHoldingOkForMic.value) {
                            okHoldJob.value?.cancel()
                            okHoldJob.value = null
                            isHoldingOkForMic.value = false
                            micHoldProgress.floatValue = 0f
                            true
                        } else false
                    }
                    key == Key.DirectionDown -> {
                        scope.launch { scrollToFirstMovie(gridState, firstMovieFocusRequester) }
                        true
                    }
                    key == Key.DirectionLeft && searchQuery.value.isEmpty() -> {
                        // A failure to move focus is ignored, and the key is consumed either way.
                        try { backFocusRequester.requestFocus() } catch (e: Exception) { }
                        true
                    }
                    else -> false
                }
                consumed
            }
            KeyEventType.KeyUp -> {
                // Releasing OK cancels the hold and zeroes the progress; the release itself is
                // never consumed.
                if (isOkKey) {
                    okHoldJob.value?.cancel()
                    okHoldJob.value = null
                    isHoldingOkForMic.value = false
                    micHoldProgress.floatValue = 0f
                }
                false
            }
            else -> false
        }
    }
}
