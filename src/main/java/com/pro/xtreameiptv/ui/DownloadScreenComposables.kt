/*
 * Shows a dimmed download-done icon centered in all the space its parent gives.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DownloadDone
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun downloadDoneIcon() {
    // fillMaxSize plus Center alignment puts the icon in the middle of that whole area.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Fixed color with alpha set to 0.6 for the faded look.
        Icon(Icons.Filled.DownloadDone, null, Modifier.size(50.dp), Color(0xFF43CEA2).copy(alpha = 0.6f))
    }
}
