/*
 * Key handler for the series search field that turns a held OK key into a voice-search trigger and
 * sends D-pad keys to other focus targets. An OK KeyDown starts one hold coroutine kept in
 * okHoldJob, and KeyUp or Back cancels it and resets the hold flag and progress. OK keys are never
 * reported as handled, so the field still gets them.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_BUTTON_A
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.KeyEvent.KEYCODE_ESCAPE
import android.view.KeyEvent.KEYCODE_NUMPAD_ENTER
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class SeriesSearchKeyHandler(
    private val scope: CoroutineScope,
    private val backFocusRequester: FocusRequester,
    private val okHoldJob: MutableState<Job?>,
    private val context: Context,
    private val voiceSearchLauncher: ActivityResultLauncher<Intent>,
    private val isHoldingOkForMic: MutableState<Boolean>,
    private val micHoldProgress: MutableFloatState,
    private val gridState: LazyGridState,
    private val firstSeriesFocusRequester: FocusRequester,
    private val searchQuery: MutableState<String>
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val keyCode = keyEvent.nativeKeyEvent.keyCode
        var handled = false
        // DPAD center, Enter, numpad Enter or gamepad A
        val isOkKey = keyCode == KEYCODE_DPAD_CENTER || keyCode == KEYCODE_ENTER || keyCode == KEYCODE_NUMPAD_ENTER || keyCode == KEYCODE_BUTTON_A
        
        if (keyEvent.type == KeyEventType.KeyDown) {
            if (isOkKey) { 
                // Key repeats send more KeyDown events while OK is held; the null check keeps a
                // single hold job running. holdOkForMic is also given okHoldJob.
                if (okHoldJob.value == null) {
                    okHoldJob.value = scope.launch {
                        holdOkForMic(context, voiceSearchLauncher, isHoldingOkForMic, micHoldProgress, okHoldJob)
                    }
                }
                handled = false 
            } else if (keyCode == KEYCODE_BACK || keyCode == KEYCODE_ESCAPE) {
                // Back or Escape cancels a running hold
                if (isHoldingOkForMic.value) {
                    okHoldJob.value?.cancel()
                    okHoldJob.value = null
                    isHoldingOkForMic.value = false
                    micHoldProgress.value = 0f
                    handled = true
                } else {
                    handled = false
                }
            } else if (keyCode == KEYCODE_DPAD_DOWN) {
                // focusFirstSeries runs in a launched coroutine with the grid state and the first
                // item's requester, and the key is consumed.
                scope.launch { focusFirstSeries(gridState, firstSeriesFocusRequester) }
                handled = true
            } else if (keyCode == KEYCODE_DPAD_LEFT && searchQuery.value.isEmpty()) {
                try {
                    // A failing requestFocus, such as an unattached requester, is swallowed and
                    // the key still counts as handled.
                    backFocusRequester.requestFocus()
                } catch (_: Exception) {
                }
                handled = true
            }
        } else if (keyEvent.type == KeyEventType.KeyUp && isOkKey) {
            // Releasing OK always cancels and resets, even with no job, so a short press leaves no
            // progress behind.
            okHoldJob.value?.cancel()
            okHoldJob.value = null
            isHoldingOkForMic.value = false
            micHoldProgress.value = 0f
            handled = false
        }
        return handled
    }
}
