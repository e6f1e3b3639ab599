/*
 * Maps vertical drags on the player to brightness or volume changes. A drag start records the
 * touch X and whether it lies in the left half of the view. Each drag step moves the chosen level
 * by a fraction of the view height, raises that level's overlay flag and consumes the event, and a
 * timer clears both overlay flags later. All state is shared Compose state passed in by the
 * caller.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.google.android.exoplayer2.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DownloadPlayerDragHandler(
    private val isLocked: MutableState<Boolean>,
    private val swipeStartX: MutableFloatState,
    private val isSwipeLeft: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val showVolumeOverlay: MutableState<Boolean>,
    private val showBrightnessOverlay: MutableState<Boolean>,
    private val brightnessLevel: MutableFloatState,
    private val volumeLevel: MutableFloatState,
    private val exoPlayer: MutableState<ExoPlayer?>
) : PointerInputEventHandler {
    @Suppress("UNCHECKED_CAST")
    override suspend fun PointerInputScope.invoke() {
        // While locked, drag steps return early without changing a level or consuming the change.
        detectVerticalDragGestures(
            onDragStart = DragStartHandler(this, isLocked, swipeStartX, isSwipeLeft, 0) as (Offset) -> Unit,
            onDragEnd = DragEndHandler(scope, showVolumeOverlay, showBrightnessOverlay, 0) as () -> Unit,
            onVerticalDrag = { change, dragAmount ->
                if (isLocked.value) return@detectVerticalDragGestures
                val deltaY = -dragAmount / size.height / 2
                // Swipes on the left half change brightness, on the right half volume
                if (isSwipeLeft.value) {
                    // Negating dragAmount makes upward drags raise the level, and dividing by
                    // twice the height makes a full-height swipe worth 0.5: -200 px on a 1000 px
                    // view gives +0.1.
                    brightnessLevel.floatValue = (brightnessLevel.floatValue + deltaY).coerceIn(0f, 1f)
                    showBrightnessOverlay.value = true
                } else {
                    volumeLevel.floatValue = (volumeLevel.floatValue + deltaY).coerceIn(0f, 1f)
                    // The clamped 0..1 level matches ExoPlayer's volume scale; with no player only
                    // the state changes.
                    exoPlayer.value?.volume = volumeLevel.floatValue
                    showVolumeOverlay.value = true
                }
                change.consume()
            }
        )
    }

    companion object {
        @JvmStatic @JvmName("verticalDragStart")
        fun verticalDragStart(
            scope: PointerInputScope,
            isLocked: MutableState<Boolean>,
            swipeStartX: MutableFloatState,
            isSwipeLeft: MutableState<Boolean>,
            offset: Offset?
        ) {
            offset ?: return
            if (isLocked.value) return
            swipeStartX.floatValue = offset.x
            // With width 1080, x = 400 is below 540, so the drag adjusts brightness.
            isSwipeLeft.value = offset.x < scope.size.width / 2f
        }

        @JvmStatic fun hideOverlaysLater(
            scope: CoroutineScope,
            showVolumeOverlay: MutableState<Boolean>,
            showBrightnessOverlay: MutableState<Boolean>
        ) {
            // Every call starts its own 1000 ms timer, and none cancels an earlier one.
            scope.launch {
                delay(1000)
                showVolumeOverlay.value = false
                showBrightnessOverlay.value = false
            }
        }
    }
}
