/*
 * Draws one row of a language picker from the language data, whether it is the chosen option, and
 * a focus State owned by the caller. Because isFocused.value is read inside the body, this content
 * recomposes when the caller's focus state changes, while isSelected is a plain value fixed for
 * each call. Focus wins over selection in every color choice.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pro.xtreameiptv.ui.theme.LoopRed
import com.pro.xtreameiptv.ui.theme.LoopTextSecondary
import com.pro.xtreameiptv.util.AppLanguageManager

/**
 * Content of one language option: flag, display name, native name and a check mark when selected.
 * Colors switch to dark text while the option has focus.
 */
@Composable
internal fun LanguageItemContent(
    language: AppLanguageManager.SupportedLanguage,
    isSelected: Boolean,
    isFocused: State<Boolean>
) {
    Row(
        modifier = Modifier.padding(10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = language.flag,
            fontSize = 20.sp
        )
        // Weight 1f lets the name column take the width left after the flag and the optional check
        // mark, which pushes the check to the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = language.displayName,
                color = if (isFocused.value) Color.Black else Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
            // Color is chosen in order: focused gives dark grey, otherwise selected gives LoopRed,
            // otherwise LoopTextSecondary, so a selected but unfocused option shows LoopRed.
            Text(
                text = language.nativeName,
                color = if (isFocused.value) Color(0xFF333333) else if (isSelected) LoopRed else LoopTextSecondary,
                fontSize = 10.sp
            )
        }
        if (isSelected) {
            // The tint follows focus like the texts: black while focused, else LoopRed.
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = if (isFocused.value) Color.Black else LoopRed
            )
        }
    }
}
