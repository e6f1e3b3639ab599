/*
 * invoke waits 1500 ms, then hides the volume overlay; cancelling during the wait keeps it shown.
 */
package com.pro.xtreameiptv.ui

class VolumeOverlayResetHandler(private val showVolumeOverlay: androidx.compose.runtime.MutableState<Boolean>) {
    suspend fun invoke() {
        kotlinx.coroutines.delay(1500)
        showVolumeOverlay.value = false
    }
}
