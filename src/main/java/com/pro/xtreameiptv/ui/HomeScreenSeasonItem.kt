/*
 * Draws one season tab in a lazy row. The label is compared with the shared selectedHomeSeasonTab
 * state, and one interaction source feeds both clicks and focus tracking. When focused, the tab
 * scales up and its focus colors override the selected and theme colors. A click runs
 * SeasonTabClick with the label and the shared state.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.draw.clip
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.pro.xtreameiptv.ui.theme.loopCardElevated

internal class HomeScreenSeasonItem(
    private val items: List<String>,
    private val isDarkTheme: Boolean,
    private val dividerColor: Color,
    private val selectedHomeSeasonTab: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val s = items[index]
        // Reading .value during composition makes each tab recompose when the selection changes,
        // which keeps isSel current.
        val selectedTab = selectedHomeSeasonTab.value
        val isSel = selectedTab == s
        val interactionSource = remember { MutableInteractionSource() }
        val isFocused by interactionSource.collectIsFocusedAsState()
        // Animates between 1 and 1.08, so a focused tab grows by 8% and shrinks back when focus
        // leaves.
        val scale by animateFloatAsState(
            targetValue = if (isFocused) 1.08f else 1f,
            label = "hSeasonScale",
        )
        val seasonShape = RoundedCornerShape(12.dp)
        // The branch order sets precedence: focus comes before selection, which comes before
        // theme, so a tab that is both focused and selected is white, not slate.
        val seasonBg = when {
            isFocused -> Color.White
            isSel -> Color(0xFF334155)
            isDarkTheme -> loopCardElevated
            else -> Color(0xFFF1F5F9)
        }
        // Border width follows the same precedence: 3 dp when focused, 1.5 dp when selected, 1 dp
        // otherwise.
        val seasonBorder = BorderStroke(
            width = if (isFocused) 3.dp else if (isSel) 1.5.dp else 1.dp,
            color = if (isFocused) Color.White
            else if (isSel) Color.White.copy(alpha = 0.5f)
            else dividerColor,
        )
        // clickable and focusable share interactionSource, so focus changes reach
        // collectIsFocusedAsState above; with indication null, there is no press ripple.
        Surface(
            modifier = Modifier.scale(scale).clip(RoundedCornerShape(12.dp))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = SeasonTabClick(s, selectedHomeSeasonTab),
                )
                .focusable(interactionSource = interactionSource),
            shape = seasonShape,
            color = seasonBg,
            border = seasonBorder,
        ) {
            // isFocused is wrapped in rememberUpdatedState, so the content reads the latest focus
            // value through a State.
            SeasonTabContent(
                isSelected = isSel,
                seasonNum = s,
                isSeasonFocused = rememberUpdatedState(isFocused),
            ).Content()
        }
    }
}
