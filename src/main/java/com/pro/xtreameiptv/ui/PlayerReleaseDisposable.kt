/*
 * Teardown for the player screen: it detaches the lifecycle observer, cancels both hide jobs, and
 * releases the ExoPlayer only when no external player instance was passed in.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ExoPlayer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class PlayerReleaseDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleObserver,
    private val playerInstance: ExoPlayer?,
    private val released: Ref.BooleanRef,
    private val exoPlayer: ExoPlayer,
    private val autoHideJobDelegate: MutableState<Job?>,
    private val lockHideJobDelegate: MutableState<Job?>
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        autoHideJobDelegate.value?.cancel()
        lockHideJobDelegate.value?.cancel()
        // A null playerInstance means this screen owns exoPlayer, and the shared released flag
        // makes the release happen at most once.
        if (playerInstance == null && !released.element) {
            released.element = true
            exoPlayer.playWhenReady = false
            // Exceptions from release are printed and swallowed so that disposal still completes.
            try { exoPlayer.release() } catch (e: Exception) { e.printStackTrace() }
        }
    }
}
