/*
 * Compose pieces for watch-history entries, plus the stream URL builder used to replay one.
 * historyEntry draws the shared title, optional subtitle and progress bar.
 * historyItemCardWithFlags wraps it in a fixed-width clickable card with a poster and an optional
 * remove button, while historyItemContent puts it under a full-width poster inside the caller's
 * column. historyItemUrl keeps no state and only formats strings.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.pro.xtreameiptv.model.WatchHistoryItem
import com.pro.xtreameiptv.ui.theme.LoopRed
import com.pro.xtreameiptv.ui.theme.loopCardElevated
import com.pro.xtreameiptv.ui.theme.loopTextPrimary
import com.pro.xtreameiptv.ui.theme.loopTextSecondary

/** The stream URL of a history entry on the account with the given host, username and password. */
fun historyItemUrl(host: String, username: String, password: String, item: WatchHistoryItem): String {
    val base = host.trimEnd('/')
    return when (item.contentType) {
        "live" -> "$base/live/$username/$password/${item.streamId}.m3u8"
        "movie" -> "$base/movie/$username/$password/${item.streamId}.mp4"
        else -> "$base/series/$username/$password/${item.streamId}.mp4"
    }
}

/** A history entry's title and subtitle, with its progress bar. */
@Composable
fun historyEntry(item: WatchHistoryItem) {
    Column {
        Text(item.displayTitle, color = loopTextPrimary, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // An empty subtitle is skipped entirely rather than drawn as a blank line, so the bar sits
        // directly under the title.
        if (item.displaySubtitle.isNotEmpty()) Text(item.displaySubtitle, color = loopTextSecondary, fontSize = 10.sp, maxLines = 1)
        // The lambda form reads progress at draw time, and the value is a fraction of the bar's
        // width, so 0.5 fills half of it.
        LinearProgressIndicator(progress = { item.progress }, color = LoopRed, modifier = Modifier.fillMaxWidth().height(3.dp))
    }
}

/** A history card: poster, progress and title; a click resumes it, the cross removes it. */
@Composable
fun historyItemCardWithFlags(item: WatchHistoryItem, showRemove: Boolean, onClick: () -> Unit, onRemove: () -> Unit, flags: Int) {
    Column(Modifier.width(180.dp).clickable(onClick = onClick)) {
        Box {
            AsyncImage(
                model = item.posterUrl, contentDescription = item.displayTitle, contentScale = ContentScale.Crop,
                modifier = Modifier.size(180.dp, 100.dp).clip(RoundedCornerShape(8.dp)).background(loopCardElevated)
            )
            // The button is nested inside the clickable column. As the innermost clickable it
            // takes taps on the cross, so they run onRemove and not onClick.
            if (showRemove) IconButton(onClick = onRemove, modifier = Modifier.align(Alignment.TopEnd).size(28.dp)) {
                Icon(Icons.Filled.Close, "Remove", tint = Color.White)
            }
        }
        historyEntry(item)
    }
}

/** A history entry inside a card column, its poster taller for movies ([posterHeightDp]). */
@Composable
fun historyItemContent(item: WatchHistoryItem, posterHeightDp: Long, scope: ColumnScope) {
    AsyncImage(
        model = item.posterUrl, contentDescription = item.displayTitle, contentScale = ContentScale.Crop,
        modifier = Modifier.fillMaxWidth().height(posterHeightDp.toInt().dp).clip(RoundedCornerShape(8.dp)).background(loopCardElevated)
    )
    Box(Modifier.padding(top = 4.dp)) { historyEntry(item) }
}
