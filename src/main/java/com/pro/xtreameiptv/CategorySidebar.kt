package com.pro.xtreameiptv

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pro.xtreameiptv.ui.theme.loopTextSecondary

// Small close icon used inside the sidebar
internal val closeIconContent: @Composable () -> Unit = {
    Icon(
        imageVector        = Icons.Default.Close,
        contentDescription = null,
        modifier           = Modifier.size(12.dp),
        tint               = loopTextSecondary,
    )
}
