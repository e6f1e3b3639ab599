/*
 * Draws a centred play arrow inside the episode card's icon box. Its size and tint follow a focus
 * State that the class holds. The value is read during composition, so a focus change recomposes
 * the icon.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.pro.xtreameiptv.ui.theme.LoopRed

/**
 * Composable content of the episode card's play-icon box. The icon grows and
 * turns black while the episode is focused.
 */
class EpisodePlayIcon(
    private val isEpFocused: State<Boolean>
) {
    /**
     * Because invoke is composable, it can only be called from composable code, such as the box's
     * content lambda.
     */
    @Composable
    fun invoke() {
        // Filling the parent and centring keeps the arrow in the middle as it grows from 16 to 22
        // dp.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Focused, the icon is 22 dp and black; otherwise it is 16 dp and LoopRed. A null
            // description means screen readers skip it.
            Icon(
                imageVector = Icons.Default.PlayArrow,
                contentDescription = null,
                modifier = Modifier.size(if (isEpFocused.value) 22.dp else 16.dp),
                tint = if (isEpFocused.value) Color.Black else LoopRed
            )
        }
    }
}
