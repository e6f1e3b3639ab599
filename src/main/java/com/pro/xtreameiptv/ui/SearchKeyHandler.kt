/*
 * Key handler for the search field. Holding an OK-type key (center, Enter, numpad Enter or gamepad
 * A) launches one hold job in the given scope, and releasing it cancels the job and resets the
 * hold flag and progress; Back or Escape does the same mid-hold. The job is kept in shared state
 * so later events see and cancel the same one. Down jumps to the first channel, and left goes to
 * the back control only when the query is empty.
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

class SearchKeyHandler(
    private val scope: CoroutineScope,
    private val firstChannelFocusRequester: FocusRequester,
    private val backFocusRequester: FocusRequester,
    private val okHoldJobState: MutableState<Job?>,
    private val context: Context,
    private val voiceSearchLauncher: ActivityResultLauncher<Intent>,
    private val isHoldingOkForMicState: MutableState<Boolean>,
    private val micHoldProgressState: MutableFloatState,
    private val searchQueryState: MutableState<String>
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val keyEvent = event.nativeKeyEvent
        val isDpadCenter = keyEvent.keyCode == KEYCODE_DPAD_CENTER ||
                keyEvent.keyCode == KEYCODE_ENTER ||
                keyEvent.keyCode == KEYCODE_NUMPAD_ENTER ||
                keyEvent.keyCode == KEYCODE_BUTTON_A

        return when {
            event.type == KeyEventType.KeyDown && isDpadCenter -> {
                // Key repeats send more key-downs while the key is held; the null check keeps this
                // to one job per hold.
                if (okHoldJobState.value == null) {
                    // Holding OK for three seconds starts voice search
                    okHoldJobState.value = scope.launch {
                        runVoiceHold(context, voiceSearchLauncher, isHoldingOkForMicState, micHoldProgressState, okHoldJobState)
                    }
                }
                // Returning false leaves the press unconsumed so other handlers still see it.
                false
            }
            event.type == KeyEventType.KeyUp && isDpadCenter -> {
                okHoldJobState.value?.cancel()
                // Cleared after the cancel so the next press can start a fresh hold.
                okHoldJobState.value = null
                isHoldingOkForMicState.value = false
                micHoldProgressState.floatValue = 0f
                false
            }
            event.type == KeyEventType.KeyDown &&
                    (keyEvent.keyCode == KEYCODE_BACK || keyEvent.keyCode == KEYCODE_ESCAPE) -> {
                // Back is consumed only to abort a hold in progress; otherwise it passes on to
                // normal back handling.
                if (isHoldingOkForMicState.value) {
                    okHoldJobState.value?.cancel()
                    okHoldJobState.value = null
                    isHoldingOkForMicState.value = false
                    micHoldProgressState.floatValue = 0f
                    true
                } else {
                    false
                }
            }
            event.type == KeyEventType.KeyDown && keyEvent.keyCode == KEYCODE_DPAD_DOWN -> {
                try {
                    firstChannelFocusRequester.requestFocus()
                } catch (_: Exception) { }
                // Consumed even if the focus request throws, so default focus search does not also
                // move focus.
                true
            }
            event.type == KeyEventType.KeyDown && keyEvent.keyCode == KEYCODE_DPAD_LEFT -> {
                if (searchQueryState.value.isEmpty()) {
                    try {
                        backFocusRequester.requestFocus()
                    } catch (_: Exception) { }
                    true
                } else {
                    // With text present, the key is not consumed, leaving it to the field's own
                    // handling.
                    false
                }
            }
            else -> false
        }
    }
}
