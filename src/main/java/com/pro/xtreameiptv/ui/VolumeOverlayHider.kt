/*
 * Hides the volume overlay 1.5 s after the caller's coroutine invokes it, through either the class
 * or the top-level function.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class VolumeOverlayHider(
    private val showVolumeOverlay: MutableState<Boolean>
) {
    suspend fun hideAfterDelay() {
        delay(1500)
        showVolumeOverlay.value = false
    }
}

suspend fun hideVolumeOverlayAfterDelay(showVolumeOverlay: MutableState<Boolean>) {
    delay(1500)
    setVolumeOverlayVisible(showVolumeOverlay, false)
}
