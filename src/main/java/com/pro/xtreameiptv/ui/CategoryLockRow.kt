/*
 * Draws one settings row for a content category. On the left are a lock icon, the category name
 * and, for adult categories, an 18+ badge; on the right is a switch that sets that category's
 * parental lock. The row keeps no state of its own. The switch's position comes from the isLocked
 * value it was built with, so the row only shows a change once it is rebuilt with a new value.
 * When the switch is toggled, the row saves the new flag through ParentalControlManager and then
 * loads the whole locked set back into lockedCategoryIds, the same write-then-reload steps
 * CategoryLockAction uses.
 */
package com.pro.xtreameiptv.ui

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pro.xtreameiptv.ui.theme.loopCard
import com.pro.xtreameiptv.ui.theme.loopRed
import com.pro.xtreameiptv.ui.theme.loopTextPrimary
import com.pro.xtreameiptv.ui.theme.loopTextSecondary
import com.pro.xtreameiptv.util.ParentalControlManager

/**
 * Every field is read-only. The only thing the row writes is lockedCategoryIds.value, and only
 * from the switch callback.
 */
class CategoryLockRow(
    private val isLocked: Boolean,
    private val context: Context,
    private val catId: String,
    private val catName: String,
    private val isAdult: Boolean,
    private val lockedCategoryIds: MutableState<Set<String>>,
) {
    @Composable
    fun Content() {
        // SpaceBetween keeps the switch against the right edge, and the label group sits on the
        // left.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label group the width left over after the switch, so a long
            // name is cut off with an ellipsis instead of pushing the switch out of the row.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is decorative because its content description is null. Its shape and
                // its red or grey tint follow isLocked.
                Icon(
                    imageVector = if (isLocked) Icons.Filled.Lock else Icons.Filled.LockOpen,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = if (isLocked) loopRed else loopTextSecondary
                )
                Spacer(Modifier.width(8.dp))
                // The name stays on a single line with an ellipsis. Locked names are bold and
                // white so they stand out from unlocked ones.
                Text(
                    text = catName,
                    color = if (isLocked) Color.White else loopTextPrimary,
                    fontSize = 12.sp,
                    fontWeight = if (isLocked) FontWeight.Bold else FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The badge depends only on isAdult, so an adult category shows it whether or not
                // it is locked.
                if (isAdult) {
                    Spacer(Modifier.width(6.dp))
                    Surface(
                        shape = RoundedCornerShape(3.dp),
                        color = loopRed
                    ) {
                        Text(
                            "18+",
                            color = Color.White,
                            fontSize = 8.sp,
                            fontWeight = FontWeight.Black,
                            modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp)
                        )
                    }
                }
            }
            // The new value comes from the switch rather than from negating isLocked. After
            // saving, the full set is read back so every reader of lockedCategoryIds sees the
            // stored result.
            Switch(
                checked = isLocked,
                onCheckedChange = { newState ->
                    ParentalControlManager.setCategoryLocked(context, catId, newState)
                    lockedCategoryIds.value = ParentalControlManager.getLockedCategories(context)
                },
                modifier = Modifier.scale(0.8f),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = loopRed,
                    uncheckedThumbColor = loopTextSecondary,
                    uncheckedTrackColor = loopCard
                )
            )
        }
    }
}
