/*
 * Holds fixed pieces of login-screen UI as top-level composable lambdas: a red badge label, two
 * copy icons, two centered icon-and-label button rows, and a playlist label. Each is a val, so one
 * lambda instance is created once and passed wherever a content slot is expected. None reads state
 * or takes parameters; colors come from theme constants or hard-coded ARGB values.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pro.xtreameiptv.ui.theme.loopGreen
import com.pro.xtreameiptv.ui.theme.loopPurple
import com.pro.xtreameiptv.ui.theme.loopPurpleLight

/**
 * Static composable contents used by [LoginScreen].
 */

val ultraHdBadge: @Composable () -> Unit = {
    Text("ULTRA HD", Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color = Color(0xFFFF4D58), fontSize = 10.sp, fontWeight = FontWeight.Bold)
}

/**
 * The content description gives screen readers a label, since this icon stands alone without text.
 */
val copyMacIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.ContentCopy, "Copy MAC", Modifier.size(14.dp), tint = loopPurple)
}

/**
 * fillMaxWidth plus Arrangement.Center centers the icon and label within whatever width the
 * enclosing button gives.
 */
val shareButtonContent: @Composable () -> Unit = {
    Row(Modifier.fillMaxWidth().padding(vertical = 10.dp), Arrangement.Center, Alignment.CenterVertically) {
        // The content description is null because the adjacent Text already labels the button.
        Icon(Icons.Filled.Share, null, Modifier.size(14.dp), tint = loopGreen)
        Spacer(Modifier.width(5.dp))
        Text("SHARE", color = loopGreen, fontSize = 11.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * Same layout as shareButtonContent (10 dp padding, 14 dp icon, 5 dp gap, 11 sp bold), differing
 * only in icon, text and tint.
 */
val webPortalButtonContent: @Composable () -> Unit = {
    Row(Modifier.fillMaxWidth().padding(vertical = 10.dp), Arrangement.Center, Alignment.CenterVertically) {
        Icon(Icons.Filled.Language, null, Modifier.size(14.dp), tint = loopPurpleLight)
        Spacer(Modifier.width(5.dp))
        Text("WEB PORTAL", color = loopPurpleLight, fontSize = 11.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * The gold tint is a literal ARGB value rather than a theme constant.
 */
val copyKeyIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.ContentCopy, "Copy Key", Modifier.size(14.dp), tint = Color(0xFFFFD700))
}

/**
 * The RowScope receiver means this lambda can only be invoked inside a Row-scoped content slot.
 */
val choosePlaylistLabel: @Composable RowScope.() -> Unit = {
    Text("Choose Playlist", color = loopPurpleLight, fontSize = 11.sp, fontWeight = FontWeight.Bold)
}
