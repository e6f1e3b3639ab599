/*
 * Small stateless Compose pieces for a video player screen: a dimmed loading overlay with a
 * spinner, control icons, "Close" and retry labels, a live badge, empty placeholders and header
 * rows for the speed, audio and subtitle pickers. The icon functions take a focused flag that
 * turns the tint black when true and white otherwise. Functions with a RowScope or
 * AnimatedVisibilityScope receiver can only be called inside a Row or an AnimatedVisibility
 * content block. Accent colours come from the theme values LoopPurple and LoopRed.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.Forward10
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material.icons.filled.SubtitlesOff
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pro.xtreameiptv.ui.theme.LoopPurple
import com.pro.xtreameiptv.ui.theme.LoopRed

/**
 * The AnimatedVisibilityScope receiver only limits where this can be called, so the overlay
 * appears and disappears with the caller's enter and exit transitions.
 */
@Composable fun AnimatedVisibilityScope.loadingOverlay() {
    // Padding comes before background, so the 30% black scrim covers the parent except a 70dp
    // strip at the bottom, which stays undimmed.
    Box(
        Modifier
            .fillMaxSize()
            .padding(bottom = 70.dp)
            .background(Color.Black.copy(alpha = 0.30f)),
        contentAlignment = Alignment.Center,
    ) {
        // The contentAlignment of the Box centres the 56dp spinner inside the dimmed area, not
        // inside the whole parent.
        CircularProgressIndicator(
            modifier    = Modifier.size(56.dp),
            color       = LoopPurple,
            strokeWidth = 3.5.dp,
        )
    }
}

/**
 * With focused = true the 22dp icon is tinted black, and with false it is tinted white. The back,
 * lock and audio icons follow the same rule.
 */
@Composable fun captionsIcon(focused: Boolean) = androidx.compose.material3.Icon(Icons.Default.Subtitles, "Captions", Modifier.size(22.dp), if(focused) Color.Black else Color.White)

@Composable fun backIcon(focused: Boolean) = androidx.compose.material3.Icon(Icons.Default.ArrowBack, "Back", Modifier.size(26.dp), if(focused) Color.Black else Color.White)

@Composable fun lockIcon(focused: Boolean) = androidx.compose.material3.Icon(Icons.Default.Lock, "Lock", Modifier.size(22.dp), if(focused) Color.Black else Color.White)

@Composable fun audioIcon(focused: Boolean) = androidx.compose.material3.Icon(Icons.Default.Audiotrack, "Audio", Modifier.size(22.dp), if(focused) Color.Black else Color.White)

/**
 * The rewind and forward icons are 28dp, larger than the 22dp captions, lock and audio icons and
 * the 26dp back icon.
 */
@Composable fun replay10Icon(focused: Boolean) = androidx.compose.material3.Icon(Icons.Default.Replay10, "Rewind 10s", Modifier.size(28.dp), if(focused) Color.Black else Color.White)

@Composable fun forward10Icon(focused: Boolean) = androidx.compose.material3.Icon(Icons.Default.Forward10, "Forward 10s", Modifier.size(28.dp), if(focused) Color.Black else Color.White)

/**
 * The RowScope receiver means this label can only be placed in Row-based slots, such as the
 * content of a button.
 */
@Composable fun RowScope.retryConnectionLabel() = androidx.compose.material3.Text("Retry Connection")

/**
 * This gives the same gray "Close" text as closeAction and dismissButton.
 */
@Composable fun RowScope.closeButton() = androidx.compose.material3.Text("Close", color = Color.Gray)

@Composable fun RowScope.closeAction() = androidx.compose.material3.Text("Close", color = Color.Gray)

@Composable fun RowScope.dismissButton() = androidx.compose.material3.Text("Close", color = Color.Gray)

/**
 * The badge sets only white 12sp bold text with 8dp by 4dp padding and no background, so its
 * contrast depends on what the caller draws behind it.
 */
@Composable fun liveBadge() = androidx.compose.material3.Text("● LIVE", Modifier.padding(horizontal=8.dp, vertical=4.dp), Color.White, 12.sp, fontWeight = FontWeight.Bold)

/**
 * This emits no UI and can fill a composable slot that must be given a value.
 */
@Composable fun emptyContent() {}

@Composable fun emptyPlaceholderOne() {}

@Composable fun emptyPlaceholderTwo() {}

// ── Audio, subtitle and speed selection content ──────────────────────────────

@Composable fun playbackSpeedRow() = Row(horizontalArrangement=Arrangement.spacedBy(8.dp), verticalAlignment=Alignment.CenterVertically) { androidx.compose.material3.Icon(Icons.Default.Speed,null,tint=LoopRed); androidx.compose.material3.Text("Playback Speed",color=Color.White,fontSize=16.sp,fontWeight=FontWeight.Bold) }

/**
 * The three header rows share one layout: a LoopRed icon with a null content description, so
 * accessibility services read only the text, placed 8dp before a white 16sp bold title.
 */
@Composable fun subtitleLanguageRow() = Row(horizontalArrangement=Arrangement.spacedBy(8.dp), verticalAlignment=Alignment.CenterVertically) { androidx.compose.material3.Icon(Icons.Default.Subtitles,null,tint=LoopRed); androidx.compose.material3.Text("Select Subtitle Language",color=Color.White,fontSize=16.sp,fontWeight=FontWeight.Bold) }

@Composable fun audioLanguageRow() = Row(horizontalArrangement=Arrangement.spacedBy(8.dp), verticalAlignment=Alignment.CenterVertically) { androidx.compose.material3.Icon(Icons.Default.Audiotrack,null,tint=LoopRed); androidx.compose.material3.Text("Select Audio Language",color=Color.White,fontSize=16.sp,fontWeight=FontWeight.Bold) }

/**
 * This row uses a red 18dp icon and a red 12sp bold label, spaced 10dp apart and padded 14dp
 * horizontally and 9dp vertically.
 */
@Composable fun disableSubtitlesRow(focused: Boolean) = Row(Modifier.padding(horizontal=14.dp, vertical=9.dp), horizontalArrangement=Arrangement.spacedBy(10.dp), verticalAlignment=Alignment.CenterVertically) {

            androidx.compose.material3.Icon(
                Icons.Default.SubtitlesOff, null,
                Modifier.size(18.dp), tint = Color.Red,
            )
            androidx.compose.material3.Text(
                "Disable Subtitles",
                color      = Color.Red,
                fontSize   = 12.sp,
                fontWeight = FontWeight.Bold,
            )
        }
