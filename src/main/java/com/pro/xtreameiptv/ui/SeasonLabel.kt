package com.pro.xtreameiptv.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Composable content of a season tab label. Holds the season string and
 * the focus signal; the text turns black while the tab is focused.
 */
class SeasonLabel(
    private val seasonNum: String,
    private val isSeasonFocused: State<Boolean>
) {
    /**
     * Called from composition, so reading the focus state here makes the label recompose when
     * focus changes.
     */
    @Composable
    fun invoke() {
        // The label reads "Season " followed by the raw season string, e.g. "Season 2" for "2".
        Text(
            text = "Season $seasonNum",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 9.dp),
            color = if (isSeasonFocused.value) Color.Black else Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
