/*
 * Draws one cell of a language picker grid: it shows the language's native name, its display name
 * when the two differ, and a selected label when it is the current language. Focus and hover share
 * one interaction source, which drives a scale animation and a colour scheme where focus outranks
 * the current-language highlight. A click hands off to a remembered LanguageSelectAction built
 * from the context, the language and the shared activeDialog state.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.ui.draw.clip
import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pro.xtreameiptv.R
import com.pro.xtreameiptv.ui.theme.loopBorder
import com.pro.xtreameiptv.ui.theme.loopCardElevated
import com.pro.xtreameiptv.ui.theme.loopRed
import com.pro.xtreameiptv.util.AppLanguageManager

class LangItemContent(
    private val items: List<AppLanguageManager.SupportedLanguage>,
    private val currentLang: String?,
    private val context: Context,
    private val activeDialog: MutableState<String?>
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val lang = items[index]
        // The highlight is decided by equality with the language code, so every entry whose code
        // equals currentLang is marked current.
        val isCurrent = currentLang == lang.code
        // The same source is passed to both clickable and focusable below, so remote-control focus
        // and pointer hover on this cell both update the two flags read from it.
        val interactionSource = remember { MutableInteractionSource() }
        val isFocused by interactionSource.collectIsFocusedAsState()
        val isHovered by interactionSource.collectIsHoveredAsState()

        // The cell grows to 105% while focused or hovered and animates back otherwise; for
        // example, the scale moves from 1f to 1.05f when the cell gains focus.
        val langScale by animateFloatAsState(
            targetValue = if (isFocused || isHovered) 1.05f else 1f,
            label = "langScale"
        )

        // Remembered per context and language so the click action is not rebuilt on every
        // recomposition: it applies the language, confirms it and closes the picker.
        val onClick = remember(context, lang) { LanguageSelectAction(context, lang, activeDialog) }

        // Indication is null, so there is no ripple, and the scale and colour changes below are
        // the only visual feedback on interaction.
        Surface(
            modifier = Modifier
                    .fillMaxWidth()
                    .scale(langScale).clip(RoundedCornerShape(12.dp))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick
                )
                .focusable(interactionSource = interactionSource),
            shape = RoundedCornerShape(12.dp),
            color = when {
                // Focus is checked first in each when, so a focused current language looks like
                // any focused cell: white fill, a 3 dp white border and the focused text colour.
                isFocused -> Color.White
                isCurrent -> loopRed.copy(alpha = 0.25f)
                else -> loopCardElevated
            },
            border = BorderStroke(
                width = when {
                    isFocused -> 3.dp
                    isCurrent -> 1.5.dp
                    else -> 1.dp
                },
                color = when {
                    isFocused -> Color.White
                    isCurrent -> loopRed
                    else -> loopBorder
                }
            )
        ) {
            Column(
                modifier = Modifier.padding(14.dp),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = lang.nativeName,
                    color = when {
                        isFocused -> Color(0xFF0B1220)
                        isCurrent -> Color.White
                        else -> Color.White
                    },
                    fontWeight = FontWeight.Black,
                    fontSize = 14.sp
                )
                // The second line appears only when the display name differs from the native one,
                // so the same name is never shown twice.
                if (lang.displayName != lang.nativeName) {
                    Text(
                        text = lang.displayName,
                        color = when {
                            isFocused -> Color(0xFF0B1220).copy(0.7f)
                            else -> Color.White.copy(0.72f)
                        },
                        fontSize = 10.sp
                    )
                }
                // Shown only for the current language and only while unfocused, so a focused
                // current cell shows just its names.
                if (isCurrent && !isFocused) {
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        stringResource(R.string.selected_label),
                        color = loopRed,
                        fontWeight = FontWeight.Black,
                        fontSize = 10.sp
                    )
                }
            }
        }
    }
}
