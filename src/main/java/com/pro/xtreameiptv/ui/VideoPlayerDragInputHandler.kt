/*
 * Turns vertical swipes on the video player into brightness changes on the left half and volume
 * changes on the right half. invoke hands detectVerticalDragGestures three handler objects built
 * from the shared Compose states. onDragStart records which half the swipe began in,
 * onVerticalDrag reads that side flag to move one level and show its overlay, and onDragEnd hides
 * both overlays a second later. While isLocked is true, start and drag events change nothing, but
 * the delayed hide still runs.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoPlayerDragInputHandler(
    private val isLocked: androidx.compose.runtime.MutableState<Boolean>,
    private val swipeStartX: androidx.compose.runtime.MutableFloatState,
    private val isSwipeLeft: androidx.compose.runtime.MutableState<Boolean>,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val showVolumeOverlay: androidx.compose.runtime.MutableState<Boolean>,
    private val showBrightnessOverlay: androidx.compose.runtime.MutableState<Boolean>,
    private val context: Context,
    private val exoPlayer: com.google.android.exoplayer2.ExoPlayer,
    private val brightnessLevel: androidx.compose.runtime.MutableFloatState,
    private val volumeLevel: androidx.compose.runtime.MutableFloatState
) : PointerInputEventHandler {

    /**
     * The unchecked casts are suppressed because each handler object is passed where
     * detectVerticalDragGestures expects a plain function type for that callback.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun PointerInputScope.invoke() {
        detectVerticalDragGestures(
            onDragStart = DragStartHandler(this, isLocked, swipeStartX, isSwipeLeft, 1) as (Offset) -> Unit,
            onDragEnd = DragEndHandler(scope, showVolumeOverlay, showBrightnessOverlay, 1) as () -> Unit,
            onVerticalDrag = VerticalDragHandler(
                this, context, exoPlayer, isLocked, isSwipeLeft, brightnessLevel, showBrightnessOverlay, volumeLevel, showVolumeOverlay
            ) as (PointerInputChange, Float) -> Unit
        )
    }

    companion object {
        /**
         * A null offset is ignored. When unlocked, this stores the start x and marks the swipe as
         * left when x is below half the width, using integer division: a width of 1081 gives 540,
         * so x = 539.9 is left and x = 540 is right. While locked, swipeStartX and isSwipeLeft
         * keep the values from the last unlocked swipe.
         */
        @JvmStatic @JvmName("onDragStart")
        fun onDragStart(
            scope: PointerInputScope,
            isLocked: androidx.compose.runtime.MutableState<Boolean>,
            swipeStartX: androidx.compose.runtime.MutableFloatState,
            isSwipeLeft: androidx.compose.runtime.MutableState<Boolean>,
            offset: Offset?
        ) {
            offset ?: return
            if (!isLocked.value) {
                swipeStartX.floatValue = offset.x
                isSwipeLeft.value = offset.x < scope.size.width / 2
            }
        }

        /**
         * Each call launches its own untracked job that waits 1000 ms and then hides both
         * overlays, whichever one the swipe showed. A job from an earlier swipe can fire during a
         * later swipe, but the later swipe's next drag event sets its overlay to true again.
         */
        @JvmStatic fun onDragEnd(
            scope: kotlinx.coroutines.CoroutineScope,
            showVolumeOverlay: androidx.compose.runtime.MutableState<Boolean>,
            showBrightnessOverlay: androidx.compose.runtime.MutableState<Boolean>
        ) {
            scope.launch {
                delay(1000)
                showVolumeOverlay.value = false
                showBrightnessOverlay.value = false
            }
        }

        /**
         * The drag in pixels becomes a level change relative to the view height. An upward drag
         * has a negative dragAmount, so the level rises. With height 2000 and dragAmount -100,
         * delta = 100 / 2000 * 0.5 = 0.025, so a level of 0.5 becomes 0.525. Results are clamped
         * to 0..1.
         */
        @JvmStatic fun onVerticalDrag(
            scope: PointerInputScope,
            context: Context,
            exoPlayer: com.google.android.exoplayer2.ExoPlayer,
            isLocked: androidx.compose.runtime.MutableState<Boolean>,
            isSwipeLeft: androidx.compose.runtime.MutableState<Boolean>,
            brightnessLevel: androidx.compose.runtime.MutableFloatState,
            showBrightnessOverlay: androidx.compose.runtime.MutableState<Boolean>,
            volumeLevel: androidx.compose.runtime.MutableFloatState,
            showVolumeOverlay: androidx.compose.runtime.MutableState<Boolean>,
            change: PointerInputChange,
            dragAmount: Float
        ) {
            if (!isLocked.value) {
                // A swipe over the full height changes the level by half of its range.
                val delta = (-dragAmount / scope.size.height) * 0.5f
                // isSwipeLeft is set only at drag start, so the side stays fixed for the whole
                // swipe even if the finger crosses the middle.
                if (isSwipeLeft.value) {
                    brightnessLevel.floatValue = (brightnessLevel.floatValue + delta).coerceIn(0f, 1f)
                    showBrightnessOverlay.value = true
                    (context as? android.app.Activity)?.window?.let { window ->
                        val layoutParams = window.attributes
                        // The attributes are read out, edited and assigned back, because assigning
                        // window.attributes is what makes the window apply the new
                        // screenBrightness. If context is not an Activity, the level and overlay
                        // still change but the screen does not.
                        layoutParams.screenBrightness = brightnessLevel.floatValue
                        window.attributes = layoutParams
                    }
                } else {
                    volumeLevel.floatValue = (volumeLevel.floatValue + delta).coerceIn(0f, 1f)
                    // The player's own output gain is set here, from 0 for silence to 1 for full,
                    // leaving the device stream volume untouched.
                    exoPlayer.setVolume(volumeLevel.floatValue)
                    showVolumeOverlay.value = true
                }
                // Consuming the change keeps other pointer handlers from acting on the same
                // movement. Drags made while locked are left unconsumed.
                change.consume()
            }
        }
    }
}
