/*
 * Draws the label of one season tab as a row with an optional dot and the text "Season N". The
 * caller passes whether the tab is selected and a focus state. Reading isSeasonFocused.value
 * during composition makes the label recompose when focus changes, while isSelected is a plain
 * value fixed for this instance, so a change of selection needs a new instance.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class SeasonTabContent(
    private val isSelected: Boolean,
    private val seasonNum: String,
    private val isSeasonFocused: State<Boolean>
) {
    @Composable
    fun Content() {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 9.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Selected season indicator dot.
            if (isSelected) {
                // The dot follows the same focus rule as the text: black when focused, white
                // otherwise.
                Box(
                    modifier = Modifier
                        .size(6.dp)
                        .clip(CircleShape)
                        .background(if (isSeasonFocused.value) Color.Black else Color.White)
                )
                // The spacer is added only with the dot, so unselected labels start flush at the
                // row padding.
                Spacer(modifier = Modifier.width(6.dp))
            }
            // Focused tabs use black text, the selected one white, the others the theme's text colour.
            Text(
                text = "Season $seasonNum",
                color = if (isSeasonFocused.value) Color.Black else if (isSelected) Color.White else MaterialTheme.colorScheme.onSurface,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
