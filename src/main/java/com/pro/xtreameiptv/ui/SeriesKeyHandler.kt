/*
 * Handles keys for the series screen, acting only on key-down events. D-pad right moves focus to
 * the search field, while numpad Enter, D-pad center and Enter each call onBackPressed. The
 * handler returns true for those four keys so they are consumed, and false for every other key and
 * for all key-up events.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.type

internal class SeriesKeyHandler(
    onBackPressed: () -> Unit,
    searchFocusRequester: FocusRequester
) : (KeyEvent) -> Boolean {

    private val onBackPressed = onBackPressed

    private val searchFocusRequester = searchFocusRequester

    override operator fun invoke(keyEvent: KeyEvent): Boolean {
        var handled = false
        // Acting only on key-down keeps a press and its release from both running the action.
        if (keyEvent.type == androidx.compose.ui.input.key.KeyEventType.KeyDown) {
            when (keyEvent.nativeKeyEvent.keyCode) {
                android.view.KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // Move focus to the search bar
                    searchFocusRequester.requestFocus()
                    handled = true
                }

                android.view.KeyEvent.KEYCODE_NUMPAD_ENTER -> {
                    onBackPressed()
                    handled = true
                }

                android.view.KeyEvent.KEYCODE_DPAD_CENTER -> {
                    onBackPressed()
                    handled = true
                }

                android.view.KeyEvent.KEYCODE_ENTER -> {
                    onBackPressed()
                    handled = true
                }
            }
        }
        return handled
    }
}
