/*
 * Draws one tappable playlist account row. The left column shows the account name in bold, or the
 * username when the name is empty, with the host below on one line, cut with an ellipsis when too
 * long. On the right, the current account gets a green "active" badge and every other account gets
 * a chevron. The row's inputs are fixed when the object is built, and `invoke` is an operator so
 * the instance can be called like a composable function.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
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
import com.pro.xtreameiptv.model.XtreamAccount
import com.pro.xtreameiptv.ui.theme.loopGreen
import com.pro.xtreameiptv.util.AppLanguageManager

class AccountRowContent(
    private val isCurrent: Boolean,
    private val textSecondary: Color,
    private val pl: XtreamAccount,
    private val textPrimary: Color,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With weight(1f) the text column takes whatever width is left after the badge or
            // chevron is measured, so the trailing element keeps its size and a long host is
            // ellipsized instead.
            Column(modifier = Modifier.weight(1f)) {
                // For example, an account with name "" and username "john" shows "john" as its
                // title.
                Text(pl.name.ifEmpty { pl.username }, color = textPrimary, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                Text(pl.host, color = textSecondary, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            // Exactly one trailing element is shown: the tinted, bordered badge when `isCurrent`
            // is true, otherwise the chevron icon.
            if (isCurrent) Surface(color = loopGreen.copy(alpha = 0.2f), shape = RoundedCornerShape(6.dp), border = BorderStroke(1.dp, loopGreen)) {
                // The badge label is looked up through AppLanguageManager under the key "active",
                // so it follows the app language.
                Text(AppLanguageManager.t("active"), color = loopGreen, fontSize = 10.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp))
            }
            else Icon(Icons.Default.ChevronRight, contentDescription = null, tint = textSecondary)
        }
    }
}
