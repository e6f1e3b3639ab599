package com.pro.xtreameiptv.ui

import com.pro.xtreameiptv.model.WatchHistoryItem

/** The stream URL of a history entry on the account with the given host, username and password. */
fun historyItemUrl(host: String, username: String, password: String, item: WatchHistoryItem): String {
    val base = host.trimEnd('/')
    return when (item.contentType) {
        "live" -> "$base/live/$username/$password/${item.streamId}.m3u8"
        "movie" -> "$base/movie/$username/$password/${item.streamId}.mp4"
        else -> "$base/series/$username/$password/${item.streamId}.mp4"
    }
}
