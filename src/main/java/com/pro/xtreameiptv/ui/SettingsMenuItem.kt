/*
 * Immutable data for one settings entry; callers may omit the description.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.ui.graphics.vector.ImageVector

data class SettingsMenuItem(
        val id: String,
        val title: String,
        val icon: ImageVector,
        val description: String = ""
)
