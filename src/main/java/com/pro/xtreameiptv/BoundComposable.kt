package com.pro.xtreameiptv

import androidx.compose.runtime.Composable
import com.pro.xtreameiptv.model.XtreamAccount
import com.pro.xtreameiptv.ui.CountBadgeText
import com.pro.xtreameiptv.ui.settingsAccountRow

// Composable content chosen by kind: a count badge (kind 0) or a playlist row of the settings (kind 1).
class BoundComposable(
    val kind: Int,
    val first: Any?,
    val second: Boolean,
) {
    /** What first and second hold depends on kind; a type mismatch throws ClassCastException. */
    @Composable
    operator fun invoke() {
        // Any kind other than 0 takes the account-row branch. An unknown kind therefore casts
        // first to XtreamAccount and throws if first holds anything else.
        when (kind) {
            // For kind 0, first is the label and second is the focus flag.
            0 -> CountBadgeText(label = first as String, focused = second)
            // For kind 1, first is the account and second is the selection flag.
            else -> settingsAccountRow(isSelected = second, account = first as XtreamAccount)
        }
    }
}
