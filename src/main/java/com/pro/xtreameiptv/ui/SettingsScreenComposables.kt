/*
 * Holds fixed pieces of the settings screen as composable lambdas in one object, so a caller
 * passes them as slot content (titles, labels, row bodies) instead of building that UI inline.
 * Most are section headings built the same way, and the rest are field labels, a badge, an icon
 * and static info columns. Colours come from MaterialTheme.colorScheme, apart from the red accent
 * loopRed and the badge's white, so most pieces follow the active theme. Only the back label and
 * the sign-out title are looked up through AppLanguageManager.t, and every other string is fixed
 * English.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pro.xtreameiptv.ui.theme.loopRed
import com.pro.xtreameiptv.util.AppLanguageManager

/**
 * Each val is created once with the object and then reused, so callers get the same lambda
 * instance on every recomposition. The content still reads theme and language values each time it
 * runs.
 */
object SettingsScreenComposables {
    /**
     * Its label goes through AppLanguageManager.t (as the sign-out title's does), so it follows the
     * chosen language each time it composes. It is also the only icon given a content description;
     * the others pass null.
     */
    val backButtonRow: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Default.ArrowBack, contentDescription = "Back", modifier = Modifier.size(18.dp), tint = MaterialTheme.colorScheme.onBackground)
            Spacer(Modifier.width(6.dp))
            Text(AppLanguageManager.t("back"), color = MaterialTheme.colorScheme.onBackground, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        }
    }

    /**
     * The section headings here share one layout: a 24 dp red icon, an 8 dp gap and a bold title
     * in the theme's text colour. Keep them matching so titles line up across sections. The icon is decorative, so
     * contentDescription is null and the title text carries the meaning.
     */
    val accountInfoRow: @Composable () -> Unit = {
        Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.Person, contentDescription = null, modifier = Modifier.size(24.dp), tint = loopRed)
            Spacer(Modifier.width(8.dp))
            Text("Account & Device Info", color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold)
        }
    }

    /**
     * Uses the same heading layout as accountInfoRow, with only the icon and title changed.
     */
    val selectPlaylistRow: @Composable () -> Unit = {
        Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.Menu, contentDescription = null, modifier = Modifier.size(24.dp), tint = loopRed)
            Spacer(Modifier.width(8.dp))
            Text("Select Playlist", color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold)
        }
    }

    /**
     * Its receiver is RowScope, so it can only be passed where a Row's content lambda is expected,
     * and the caller supplies the Row and any click handling. Unlike backButtonRow, its label is
     * fixed text tinted loopRed and its icon has no content description.
     */
    val backRowContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.ArrowBack, contentDescription = null, modifier = Modifier.size(16.dp), tint = loopRed)
        Spacer(Modifier.width(4.dp))
        Text("Back", color = loopRed, fontSize = 12.sp, fontWeight = FontWeight.Bold)
    }

    /**
     * Sets no colour or size, so Material3 gives it the text style and content colour of the slot
     * it is placed in, such as a text field's label or placeholder.
     */
    val pinHintText: @Composable () -> Unit = {
        Text("Enter 4-Digit PIN (Default: 0000)")
    }

    /**
     * Padded 8 dp on every side and built smaller than the section headings (16 dp icon, 11 sp
     * text), so it reads as a note rather than as another heading.
     */
    val adultLockInfoRow: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Default.Lock, contentDescription = null, modifier = Modifier.size(16.dp), tint = loopRed)
            Spacer(Modifier.width(6.dp))
            Text("By default, only adult (18+) categories are censored. You can add extra categories to lock.", color = MaterialTheme.colorScheme.onSurface, fontSize = 11.sp, fontWeight = FontWeight.Medium)
        }
    }

    /**
     * Sized 14 dp and tinted onSurfaceVariant so it stays muted. With a null description it adds
     * nothing for screen readers, so any spoken label must come from the enclosing control.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Close, contentDescription = null, modifier = Modifier.size(14.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }

    /**
     * Its receiver is LazyItemScope, so it fits directly as an item body in a LazyColumn or
     * LazyRow, for the case where the category list is empty.
     */
    val noCategoriesText: @Composable LazyItemScope.() -> Unit = {
        Text("No categories found", modifier = Modifier.padding(16.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
    }

    /**
     * The text colour is fixed white rather than taken from the theme, so the background the
     * caller draws behind the badge must stay dark enough in both light and dark themes. The 4 dp
     * by 1 dp padding keeps the pill tight around 9 sp text.
     */
    val adultBadgeText: @Composable () -> Unit = {
        Text("18+ Adult", modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp), color = Color.White, fontSize = 9.sp, fontWeight = FontWeight.Bold)
    }

    /**
     * Like pinHintText, this label and confirmPinLabel set no style and inherit it from the text
     * field slot that hosts them.
     */
    val newPinLabel: @Composable () -> Unit = {
        Text("New 4-Digit PIN")
    }

    val confirmPinLabel: @Composable () -> Unit = {
        Text("Confirm New PIN")
    }

    /**
     * Uses the same heading layout, with the play icon.
     */
    val playbackRow: @Composable () -> Unit = {
        Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.PlayCircle, contentDescription = null, modifier = Modifier.size(24.dp), tint = loopRed)
            Spacer(Modifier.width(8.dp))
            Text("Playback & Stream Options", color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold)
        }
    }

    /**
     * These are static lines in one Column with 12 dp between them. Nothing here reads the
     * player's real configuration, so a change to playback behaviour must be matched by editing
     * these strings.
     */
    val streamOptionsColumn: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
            Text("• Stream Engine: Ultra Fast ExoPlayer + FFmpeg Native Codecs", color = MaterialTheme.colorScheme.onSurface, fontSize = 12.sp)
            Text("• Low-latency buffer tuning: Enabled (<50ms startup)", color = MaterialTheme.colorScheme.onSurface, fontSize = 12.sp)
            Text("• Hardware Acceleration: Active (GPU Rendering)", color = MaterialTheme.colorScheme.onSurface, fontSize = 12.sp)
            Text("• Picture-in-Picture: Auto-enabled when app goes to background", color = MaterialTheme.colorScheme.onSurface, fontSize = 12.sp)
        }
    }

    /**
     * Uses the same heading layout, with the headphones icon.
     */
    val supportRow: @Composable () -> Unit = {
        Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.Headphones, contentDescription = null, modifier = Modifier.size(24.dp), tint = loopRed)
            Spacer(Modifier.width(8.dp))
            Text("Official Support", color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold)
        }
    }

    /**
     * Each line is an InfoRow call given a label and a value. The gap here is 10 dp, against 8 dp
     * in appInfoColumn, so the two blocks are spaced differently.
     */
    val websiteColumn: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
            InfoRow("Official Website:", "www.support.example")
            InfoRow("Support Email:", "sales@support.example")
            InfoRow("Alternate Email:", "sales@alt-support.example")
            InfoRow("Hours:", "24/7 Global Support")
        }
    }

    /**
     * Uses the same heading layout, with the info icon.
     */
    val infoRow: @Composable () -> Unit = {
        Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.Info, contentDescription = null, modifier = Modifier.size(24.dp), tint = loopRed)
            Spacer(Modifier.width(8.dp))
            Text("Loop TV Info", color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold)
        }
    }

    /**
     * Every value is a literal string and none is read from the device or package at runtime, so
     * these lines must be edited by hand to stay accurate.
     */
    val appInfoColumn: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
            InfoRow("Application:", "Loop TV Player")
            InfoRow("Edition:", "2.0 Pro Obsidian Edition")
            InfoRow("Architecture:", "Universal ARM64/v7a Native")
            InfoRow("Supported Devices:", "Android TV, Fire TV, Tablets & Android Phones")
            InfoRow("Android Version:", "Android 8.0 (Oreo) and above (API 26+)")
            InfoRow("Control Interface:", "TV Remote D-Pad & Mobile Touch Screen")
        }
    }

    /**
     * Uses the shared heading layout, but its title goes through AppLanguageManager.t with the key
     * sign_out, as backButtonRow's label does.
     */
    val signOutRow: @Composable () -> Unit = {
        Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.ExitToApp, contentDescription = null, modifier = Modifier.size(24.dp), tint = loopRed)
            Spacer(Modifier.width(8.dp))
            Text(AppLanguageManager.t("sign_out"), color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold)
        }
    }

    /**
     * Body text for a confirmation at 13 sp in onSurface. It performs no action itself, so
     * confirming or cancelling is left to whatever dialog hosts it.
     */
    val signOutMessage: @Composable () -> Unit = {
        Text("Are you sure you want to sign out from the current playlist?", color = MaterialTheme.colorScheme.onSurface, fontSize = 13.sp)
    }

    /**
     * The language picker's own title is fixed English, so unlike the sign-out title it does not
     * change when another language is chosen.
     */
    val languageRow: @Composable () -> Unit = {
        Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.Language, contentDescription = null, modifier = Modifier.size(24.dp), tint = loopRed)
            Spacer(Modifier.width(8.dp))
            Text("Choose App Language", color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold)
        }
    }
}
