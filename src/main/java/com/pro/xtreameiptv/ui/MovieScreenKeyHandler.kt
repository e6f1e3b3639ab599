/*
 * Turns Compose key presses on the movie screen into actions, and an instance can be used wherever
 * a (KeyEvent) -> Boolean handler is expected. D-pad right moves focus to the search field. The
 * center, Enter and numpad Enter keys run the back callback.
 */
package com.pro.xtreameiptv.ui

import android.view.KeyEvent as AndroidKeyEvent

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

internal class MovieScreenKeyHandler(
    private val onBackPressed: () -> Unit,
    private val searchFocusRequester: FocusRequester,
) : (KeyEvent) -> Boolean {

    override fun invoke(event: KeyEvent): Boolean {
        val nativeEvent = event.nativeKeyEvent

        // Key-up events return false, so each press acts only once.
        if (event.type != KeyEventType.KeyDown) return false

        when (nativeEvent.keyCode) {

            AndroidKeyEvent.KEYCODE_DPAD_RIGHT -> {
                searchFocusRequester.requestFocus()
                return true
            }

            AndroidKeyEvent.KEYCODE_DPAD_CENTER,
            AndroidKeyEvent.KEYCODE_ENTER,
            AndroidKeyEvent.KEYCODE_NUMPAD_ENTER,
                -> {
                onBackPressed()
                return true
            }
        }

        return false
    }
}
