/*
 * Draws one season tab from a list of season keys, styled by two states in fixed priority: focus
 * first, then selection. Focus comes from an interaction source shared by the clickable and
 * focusable modifiers. Selection comes from comparing the season with a MutableState that every
 * tab shares. A click passes the season and that state to SeasonTabSelectAction.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.pro.xtreameiptv.ui.theme.loopBorder
import com.pro.xtreameiptv.ui.theme.loopCardElevated
import com.pro.xtreameiptv.ui.theme.loopTextMuted

class SeriesSeasonTabItem(
        private val items: List<String>,
        private val selectedSeasonTab: MutableState<String>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or the list lookup throws.
        val season = items[index]
        // Reading the shared state here makes the tab recompose when the selected season changes.
        val isSelected = selectedSeasonTab.value == season
        // Remembered so the same source and its focus state survive recomposition; clickable and
        // focusable both report into it.
        val interactionSource = remember { MutableInteractionSource() }
        val isFocused by interactionSource.collectIsFocusedAsState()
        // Focused tabs grow to 108 percent; scale affects drawing only, so neighbouring tabs keep
        // their positions.
        val animatedScale by animateFloatAsState(targetValue = if (isFocused) 1.08f else 1f, label = "seasonScale")
        // indication = null removes the ripple, leaving the colour and border changes as the only
        // press and focus feedback.
        Surface(
                modifier = Modifier
                        .scale(animatedScale)
                        .clip(RoundedCornerShape(12.dp))
                        .clickable(interactionSource = interactionSource, indication = null, onClick = SeasonTabSelectAction(season, selectedSeasonTab))
                        .focusable(interactionSource = interactionSource),
                shape = RoundedCornerShape(12.dp),
                color = if (isFocused) Color.White else if (isSelected) Color(0xFF334155) else loopCardElevated,
                border = BorderStroke(
                        width = if (isFocused) 3.dp else if (isSelected) 1.5.dp else 1.dp,
                        color = if (isFocused) Color.White else if (isSelected) Color.White.copy(alpha = 0.5f) else loopBorder
                )
        ) {
            // Season "3" shows as "S3"; black text keeps it readable on the white focused
            // background.
            Text(
                    text = "S$season",
                    style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold),
                    color = if (isFocused) Color.Black else if (isSelected) Color.White else loopTextMuted,
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp)
            )
        }
    }
}
