package com.pro.xtreameiptv.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun hideVolumeOverlayAfterDelay(showVolumeOverlay: MutableState<Boolean>) {
    // Waits 1.5 seconds and then hides the overlay; cancelling the coroutine first leaves it
    // showing.
    delay(1500)
    setVolumeOverlayVisible(showVolumeOverlay, false)
}
