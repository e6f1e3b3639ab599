/*
 * Draws one episode row. On the left are a small title badge and the title text, and on the right
 * is a circular play button. Both take their colors from the focus flag. The focus flag and the
 * button size arrive as State objects that are read inside invoke, so Compose redraws the row when
 * either changes.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pro.xtreameiptv.ui.theme.loopRed

class EpisodeRowContent(
    private val epTitle: String,
    private val isHEpFocused: State<Boolean>,
    private val hPlaySize: State<Dp>,
) {
    @Composable
    operator fun invoke() {
        Row(
            Modifier.padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives this inner row only the width the play button leaves free. A long
            // title then ends in an ellipsis on its single line instead of pushing the button out
            // of the row.
            Row(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                // When focused, the badge is solid white with a white border. Otherwise it is
                // loopRed at 0.15 alpha with a border at 0.3 alpha.
                Surface(
                    modifier = Modifier.size(36.dp),
                    shape = RoundedCornerShape(8.dp),
                    color = if (isHEpFocused.value) Color.White else loopRed.copy(alpha = 0.15f),
                    border = BorderStroke(1.dp, if (isHEpFocused.value) Color.White else loopRed.copy(alpha = 0.3f))
                ) {
                    EpisodeTitleBox(epTitle, isHEpFocused).invoke()
                }
                Text(
                    text = epTitle,
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // The size is read from hPlaySize each time the row is drawn. When focused, the button
            // has a white fill and a 2dp white border. Otherwise it is loopRed at 0.2 alpha with a
            // 0dp border.
            Surface(
                modifier = Modifier.size(hPlaySize.value),
                shape = CircleShape,
                color = if (isHEpFocused.value) Color.White else loopRed.copy(alpha = 0.2f),
                border = BorderStroke(if (isHEpFocused.value) 2.dp else 0.dp, Color.White)
            ) {
                EpisodePlayIcon(isHEpFocused).invoke()
            }
        }
    }
}
