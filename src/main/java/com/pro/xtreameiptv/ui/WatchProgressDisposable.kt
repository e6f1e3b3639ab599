/*
 * On disposal, saves the resume position and watch history for non-live content that has a stream
 * id, then removes the progress listener.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import com.google.android.exoplayer2.ExoPlayer
import com.pro.xtreameiptv.util.HistoryManager

class WatchProgressDisposable(
    private val isLiveStream: Boolean,
    private val streamId: String,
    private val exoPlayer: ExoPlayer,
    private val context: Context,
    private val contentType: String,
    private val videoTitle: String,
    private val posterUrl: String,
    private val listener: ProgressListener
) : DisposableEffectResult {
    override fun dispose() {
        if (!isLiveStream && streamId.isNotEmpty()) {
            val dur  = exoPlayer.duration
            val posV = exoPlayer.currentPosition
            // Skips an unknown duration (ExoPlayer reports C.TIME_UNSET, a negative value) and
            // positions of one second or less.
            if (dur > 0 && posV > 1000L) {
                // For example, 30000 ms into 120000 ms gives 0.25; the clamp covers a position
                // past the duration.
                val prog = (posV.toFloat() / dur).coerceIn(0f, 1f)
                // The same preference file and key format as saveResumeAndHistory.
                context.getSharedPreferences("player_resume_prefs", Context.MODE_PRIVATE)
                    .edit().putLong("${contentType}_${streamId}_pos", posV).apply()
                // Any other content type, including an empty one, is saved as movie history.
                if (contentType == "series") {
                    HistoryManager.saveSeriesHistory(context, streamId, videoTitle, posterUrl = posterUrl, progress = prog, duration = dur)
                } else {
                    HistoryManager.saveMovieHistory(context, streamId, videoTitle, posterUrl, prog, dur)
                }
            }
        }
        // Runs whether or not anything was saved.
        exoPlayer.removeListener(listener)
    }
}
