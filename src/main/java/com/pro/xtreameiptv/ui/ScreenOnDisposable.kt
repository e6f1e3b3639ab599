/*
 * On disposal, detaches the play-state listener from the player, then calls clearScreenOn so the
 * disposed screen stops holding screen-on.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.runtime.DisposableEffectResult
import com.google.android.exoplayer2.ExoPlayer

class ScreenOnDisposable(
    private val exoPlayer: ExoPlayer,
    private val listener: PlayStateListener,
    private val clearScreenOn: () -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        exoPlayer.removeListener(listener)
        clearScreenOn()
    }
}
