/*
 * Handles key presses on the live TV screen: right moves focus to search, down moves it to the
 * first channel, and an OK-type key stops playback and runs the back callback. Handled keys return
 * true so the event is consumed; anything else, including every key release, returns false and
 * keeps propagating.
 */
package com.pro.xtreameiptv.ui

import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.KeyEvent.KEYCODE_NUMPAD_ENTER
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import com.google.android.exoplayer2.ExoPlayer

class LiveTvKeyHandler(
    private val searchFocusRequester: FocusRequester,
    private val firstChannelFocusRequester: FocusRequester,
    private val liveTvExoPlayer: ExoPlayer,
    private val onBackPressed: () -> Unit,
    private val isPlayingState: MutableState<Boolean>
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val nativeKeyEvent = keyEvent.nativeKeyEvent
        // Only presses act, so a key's matching release never triggers a second focus move or
        // stop.
        if (keyEvent.type != KeyEventType.KeyDown) return false

        return when {
            nativeKeyEvent.keyCode == KEYCODE_DPAD_RIGHT -> {
                searchFocusRequester.requestFocus()
                true
            }
            nativeKeyEvent.keyCode == KEYCODE_DPAD_DOWN -> {
                firstChannelFocusRequester.requestFocus()
                true
            }
            nativeKeyEvent.keyCode in listOf(
                KEYCODE_ENTER,
                KEYCODE_NUMPAD_ENTER,
                KEYCODE_DPAD_CENTER
            ) -> {
                // The player is halted and the playing flag cleared before the back callback runs,
                // so the screen being left sees playback already stopped.
                liveTvExoPlayer.playWhenReady = false
                liveTvExoPlayer.pause()
                isPlayingState.value = false
                onBackPressed.invoke()
                true
            }
            else -> false
        }
    }
}
