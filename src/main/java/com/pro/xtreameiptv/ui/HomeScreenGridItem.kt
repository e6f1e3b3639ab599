/*
 * Adds one focusable, clickable card per episode to a lazy grid, and each card styles itself from
 * its own focus state. Each item keeps a MutableInteractionSource that both clickable and
 * focusable use. The focus state collected from that source drives the scale, play-icon size,
 * colour, border and shadow. A click passes the series, the episode, the account and the context
 * to the supplied onPlayEpisode. The private EpisodeCardContent only draws the icon and the title.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.ui.draw.clip
import android.content.Context
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pro.xtreameiptv.model.SeriesStream
import com.pro.xtreameiptv.model.XtreamAccount
import com.pro.xtreameiptv.ui.theme.LoopCardElevated

// Episode cards of the selected series on the home screen grid.
internal fun LazyGridScope.homeEpisodeItems(
    episodes: List<EpisodeData>,
    isDarkTheme: Boolean,
    dividerColor: Color,
    account: XtreamAccount,
    context: Context,
    series: SeriesStream,
    onPlayEpisode: (SeriesStream, EpisodeData, XtreamAccount, Context) -> Unit,
) {
            // No key is given, so items are identified by position, and remembered state stays
            // with the slot rather than with a particular episode.
            items(
                items = episodes,
            ) { ep ->
                val title = ep.title
                // Remembered per item so focus tracking survives recomposition; sharing this
                // source with clickable and focusable is what lets sCard observe focus.
                val episodeInteraction = remember { MutableInteractionSource() }
                val sCard by episodeInteraction.collectIsFocusedAsState()
                // A focused card animates from 1f to 1.04f, growing by 4 percent.
                val epScale by animateFloatAsState(
                    targetValue = if (sCard) 1.04f else 1f,
                    label = "hEpScale",
                )
                // The play icon animates from 28dp to 36dp on focus, and the size is handed to
                // EpisodeCardContent.
                val playSz by animateDpAsState(
                    targetValue = if (sCard) 36.dp else 28.dp,
                    label = "hPlaySize",
                )
                val shape = RoundedCornerShape(12.dp)
                // Focus takes priority over theme: a focused card uses one fixed colour in both
                // themes, while unfocused cards choose by theme.
                val cardColor = when {
                    sCard -> Color(0xFF1E293B)
                    isDarkTheme -> LoopCardElevated
                    else -> Color(0xFFF8FAFC)
                }
                // Focus thickens the border from 1dp to 3dp and turns it white; unfocused cards
                // use the caller's dividerColor.
                val border = BorderStroke(
                    if (sCard) 3.dp else 1.dp,
                    if (sCard) Color.White else dividerColor,
                )
                val elevation = if (sCard) 8.dp else 0.dp
                // Remembered against account, context, series and ep, so Surface receives the same
                // lambda across recompositions while those values are unchanged.
                val onClick = remember(account, context, series, ep) {
                    { onPlayEpisode(series, ep, account, context) }
                }
                // The indication is null, so the only visual feedback on focus is the styling
                // computed above.
                Surface(
                    modifier = Modifier.fillMaxWidth().scale(epScale).clip(RoundedCornerShape(12.dp))
                        .clickable(
                            interactionSource = episodeInteraction,
                            indication = null,
                            onClick = onClick,
                        )
                        .focusable(interactionSource = episodeInteraction),
                    shape = shape,
                    color = cardColor,
                    shadowElevation = elevation,
                    border = border,
                ) {
                    EpisodeCardContent(title, sCard, playSz)
                }
            }
}

@Composable
private fun EpisodeCardContent(title: String, focused: Boolean, playSize: Dp) {
    Row(
        modifier = Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When focused, the icon is tinted white to stand out on the focused card colour;
        // otherwise it inherits the surrounding content colour.
        Icon(
            imageVector = Icons.Filled.PlayArrow,
            contentDescription = null,
            modifier = Modifier.size(playSize),
            tint = if (focused) Color.White else LocalContentColor.current,
        )
        Spacer(Modifier.width(8.dp))
        // Long episode titles are cut to two lines and end with an ellipsis.
        Text(
            text = title,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
