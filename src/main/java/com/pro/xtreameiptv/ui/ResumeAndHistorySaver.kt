package com.pro.xtreameiptv.ui

import android.content.Context
import com.pro.xtreameiptv.util.HistoryManager

suspend fun saveResumeAndHistory(
    context: Context,
    videoKey: String,
    currentPos: Long,
    streamId: String,
    contentType: String,
    videoTitle: String,
    posterUrl: String,
    prog: Float,
    dur: Long
) {
    // Saves the resume position under videoKey ("<type>_<id>_pos", as the player reads it back),
    // whatever the content type or streamId.
    context.getSharedPreferences("player_resume_prefs", Context.MODE_PRIVATE)
        .edit().putLong(videoKey, currentPos).apply()
    // History needs a stream id; content types other than movie or series get no history entry.
    if (streamId.isNotEmpty()) {
        if (contentType == "movie") HistoryManager.saveMovieHistory(context, streamId, videoTitle, posterUrl, prog, dur)
        else if (contentType == "series") HistoryManager.saveSeriesHistory(context, streamId, videoTitle, posterUrl = posterUrl, progress = prog, duration = dur)
    }
}
