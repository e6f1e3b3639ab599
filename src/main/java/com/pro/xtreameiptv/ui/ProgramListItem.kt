/*
 * Renders one EPG program as a rounded, translucent card inside a lazy list, reading the program
 * at the given index from the held list. A top row pairs the title with a small start-time chip. A
 * one-line description sits below it. Both the chip and the description are drawn only when their
 * source strings are non-empty, so short or partial EPG entries produce a compact card without
 * blank pieces.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pro.xtreameiptv.ui.theme.loopBorder
import com.pro.xtreameiptv.ui.theme.loopSurface
import com.pro.xtreameiptv.ui.theme.loopTextSecondary

// Card for one EPG program in the channel preview list.
class ProgramListItem(internal val items: List<LiveEpgProgram>) {

    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // The index must lie in 0 until items.size, or the list access throws
        // IndexOutOfBoundsException.
        val liveEpgProgram = items[i]
        // Fill and border both take theme colors at reduced alpha, so the list background shows
        // faintly through each card.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = loopSurface.copy(alpha = 0.6f),
            border = BorderStroke(1.dp, loopBorder.copy(alpha = 0.5f))
        ) {
            Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight makes the title take whatever width the chip leaves, so a long
                    // title is ellipsized on one line and does not push the chip off the row.
                    Text(
                        text = liveEpgProgram.title,
                        modifier = Modifier.weight(1f),
                        color = Color.White,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // Start time badge
                    if (liveEpgProgram.start.length > 0) {
                        // The badge shows the start's time of day ("2026-12-13 10:00:00" gives
                        // "10:00"). It is built only for a non-empty start, so an empty start shows
                        // no empty chip.
                        val startClean = liveEpgProgram.start.substringAfter(' ').take(5).trim()
                        Surface(
                            shape = RoundedCornerShape(4.dp),
                            color = Color.White.copy(alpha = 0.08f)
                        ) {
                            // The chip text is whatever the first five characters after the first
                            // space trim to; a start with no space keeps its first five
                            // characters.
                            Text(
                                text = startClean,
                                modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                                color = loopTextSecondary,
                                fontSize = 9.sp
                            )
                        }
                    }
                }
                // An empty description skips this line entirely, so the card stays one row tall
                // and the column adds no 2.dp gap for it.
                if (liveEpgProgram.description.length > 0) {
                    Text(
                        text = liveEpgProgram.description,
                        color = loopTextSecondary,
                        fontSize = 9.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}
