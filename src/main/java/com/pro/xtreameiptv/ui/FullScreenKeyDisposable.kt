/*
 * Compose dispose hook that clears the activity-wide global key handler when the effect leaves
 * composition.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.runtime.DisposableEffectResult
import com.pro.xtreameiptv.MainActivity

class FullScreenKeyDisposable(
    private val minimized: Boolean,
    private val isFullScreen: Boolean
) : DisposableEffectResult {
    override fun dispose() {
        // Only the non-minimized, full-screen case clears it.
        if (!minimized && isFullScreen) MainActivity.onGlobalKeyEvent = null
    }
}
