/*
 * Suspends for 3500 ms, then calls setControlsVisible with false on the given state.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun hideControlsAfterDelay(showControls: MutableState<Boolean>) {
    delay(3500)
    setControlsVisible(showControls, false)
}
