package com.pro.xtreameiptv.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.pro.xtreameiptv.ui.theme.LoopRed

/**
 * Composable content of the episode card's title box. Shows `E<n>`, with the
 * episode number taken from the episode title, black while focused and red
 * otherwise.
 */
class EpisodeTitleBox(
    private val epTitle: String,
    private val isEpFocused: State<Boolean>
) {
    @Composable
    fun invoke() {
        // Only the second part of the parsed title is used, so a title whose season part parses
        // but episode part does not still shows whatever that second value is.
        val epNum = extractSeasonEpisode(epTitle).second
        // Fills its parent and centers the text, so the card's box decides the size.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Red while unfocused, black while focused, presumably against a lighter focused
            // background.
            Text(
                text = "E$epNum",
                color = if (isEpFocused.value) Color.Black else LoopRed,
                fontSize = 11.sp,
                fontWeight = FontWeight.Black
            )
        }
    }
}
