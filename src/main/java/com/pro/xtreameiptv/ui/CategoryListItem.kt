/*
 * Draws one row of a category list with a tap-to-toggle parental lock. The row reads its category
 * from items by index. It counts as locked when its id is in the shared lockedCategoryIds set or
 * when ParentalControlManager flags its name as adult. A click flips the lock both in that state
 * and through ParentalControlManager, using the same id. One interaction source drives both clicks
 * and focus, and focus sets the scale, colours and border.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pro.xtreameiptv.model.Category
import com.pro.xtreameiptv.ui.theme.LoopBorder
import com.pro.xtreameiptv.ui.theme.LoopCardElevated
import com.pro.xtreameiptv.ui.theme.LoopTextMuted
import com.pro.xtreameiptv.util.ParentalControlManager

@Composable
internal fun LazyItemScope.CategoryListItem(
    items: List<Category>,
    index: Int,
    context: Context,
    lockedCategoryIds: MutableState<Set<String>>,
) {
    val category = items[index]
    // A null categoryId becomes the empty string, so every such category shares one lock entry.
    val id = category.categoryId ?: ""
    // A missing name falls back to "General", and the adult check, the initial letter and the
    // label all see that value.
    val name = category.categoryName ?: "General"
    val isAdult = ParentalControlManager.isAdultCategory(name)
    // Adult categories count as locked even when their id is not in the set.
    val locked = lockedCategoryIds.value.contains(id) || isAdult
    // remember keeps one interaction source per row across recompositions; clickable and focusable
    // share it, so focus read here reflects both.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // A focused row grows to 102% and animates back to full size when focus leaves.
    val scale by animateFloatAsState(targetValue = if (isFocused) 1.02f else 1f, label = "catRowScale")
    // Colour priority is focus first, then locked, then the default card colour; the border is 3dp
    // and opaque white only while focused.
    Surface(
        modifier = Modifier.fillMaxWidth().scale(scale).clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    if (locked) {
                        // The set is replaced rather than mutated, so every row reading this state
                        // recomposes. For an adult row whose id was never added, removing it
                        // leaves the set unchanged and the row still shows locked because isAdult
                        // holds.
                        lockedCategoryIds.value = lockedCategoryIds.value - id
                        ParentalControlManager.unlockCategory(context, id)
                    } else {
                        // The in-memory set is updated before the manager call, so the row
                        // restyles even if persisting the lock is slow.
                        lockedCategoryIds.value = lockedCategoryIds.value + id
                        ParentalControlManager.lockCategory(context, id)
                    }
                },
            )
            .focusable(interactionSource = interactionSource),
        shape = RoundedCornerShape(8.dp),
        color = if (isFocused) Color(0xFF1E293B) else if (locked) Color.White.copy(alpha = 0.08f) else LoopCardElevated,
        border = BorderStroke(if (isFocused) 3.dp else 1.dp, if (isFocused) Color.White else (if (locked) Color.White else LoopBorder).copy(alpha = 0.3f)),
    ) {
        // A locked row lies on the dialog itself, so its text takes the theme's text colour.
        val lockedText = if (isFocused) Color.White else MaterialTheme.colorScheme.onSurface
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(32.dp).clip(RoundedCornerShape(4.dp)).background((if (locked) Color.White else LoopBorder).copy(alpha = 0.2f)), contentAlignment = Alignment.Center) {
                // Shows the first letter of the name, upper-cased; take(1) gives an empty string
                // when the name is empty.
                Text(
                    name.take(1).uppercase(),
                    color = if (locked) lockedText else LoopTextMuted,
                    style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold),
                )
            }
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the name all leftover width, pushing the lock badge to the end and
            // ellipsizing long names on one line.
            Text(
                name,
                style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
                color = if (locked) lockedText else Color.White,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f),
            )
            // Only locked rows get the badge and icon, so unlocked names can use the full
            // remaining width.
            if (locked) {
                Box(
                    Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color.White.copy(alpha = 0.1f))
                        .border(width = 1.dp, color = Color.White.copy(alpha = 0.3f), shape = RoundedCornerShape(4.dp))
                        .padding(horizontal = 6.dp, vertical = 3.dp),
                ) {
                    Text("LOCKED", style = TextStyle(fontSize = 8.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp), color = lockedText)
                }
                Spacer(Modifier.width(4.dp))
                Icon(Icons.Default.Lock, contentDescription = "Locked", tint = lockedText, modifier = Modifier.size(16.dp))
            }
        }
    }
}
