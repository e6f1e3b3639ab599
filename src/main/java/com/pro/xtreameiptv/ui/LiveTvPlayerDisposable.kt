/*
 * Stops and releases the ExoPlayer when its DisposableEffect leaves composition, so the player is
 * unusable afterwards.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.runtime.DisposableEffectResult
import com.google.android.exoplayer2.ExoPlayer

class LiveTvPlayerDisposable(
    private val player: ExoPlayer
) : DisposableEffectResult {
    override fun dispose() {
        player.playWhenReady = false
        player.release()
    }
}
