/*
 * Describes one watched stream and derives its display text from contentType, where only "series",
 * "movie" and "live" get their own branches and any other value falls back to the plain title and
 * empty strings. displaySubtitle reuses episodeDisplay for series and progressPercentage for
 * movies, and progress is treated as a fraction, so 0.5 shows as 50.
 */
package com.pro.xtreameiptv.model

data class WatchHistoryItem(
    val streamId: String,
    val title: String,
    val episodeInfo: String = "",
    val seriesTitle: String = "",
    val seasonTitle: String = "",
    val episodeTitle: String = "",
    val posterUrl: String = "",
    val progress: Float = 0f,
    val duration: Long = 0L,
    val timestamp: Long,
    val contentType: String,
    val seriesId: String = "",
    val season: Int = 0,
    val episode: Int = 0
) {
    val displayTitle: String
        get() = when (contentType) {
            "series" -> if (seriesTitle.isNotEmpty()) seriesTitle else title
            "live" -> {
                // Don't add "(Live)" if the title already mentions it
                if (title.contains("Live", ignoreCase = true)) {
                    title
                } else {
                    "$title (Live)"
                }
            }
            else -> title
        }

    val displaySubtitle: String
        get() = when (contentType) {
            "series" -> episodeDisplay
            "movie" -> {
                // Progress 0.25 gives "25% watched"; zero or negative progress shows nothing.
                if (progress > 0) "$progressPercentage% watched" else ""
            }
            "live" -> "Now Playing"
            else -> ""
        }

    val episodeDisplay: String
        get() = when (contentType) {
            "series" -> {
                if (episodeTitle.isNotEmpty()) {
                    // Numbering is used over seasonTitle only when both numbers are positive, so
                    // season 1, episode 3 and title "Pilot" give "S01 E03 - Pilot".
                    if (season > 0 && episode > 0) {
                        // Format: "S01 E01 - Episode Title"
                        "S${season.toString().padStart(2, '0')} E${episode.toString().padStart(2, '0')} - $episodeTitle"
                    } else if (seasonTitle.isNotEmpty()) {
                        "$seasonTitle - $episodeTitle"
                    } else {
                        episodeTitle
                    }
                } else if (season > 0 && episode > 0) {
                    "S${season.toString().padStart(2, '0')} E${episode.toString().padStart(2, '0')}"
                } else if (episodeInfo.isNotEmpty()) {
                    // episodeInfo is used only when there is no episode title and no full
                    // numbering.
                    episodeInfo
                } else {
                    ""
                }
            }
            "live" -> "Live TV"
            else -> ""
        }

    val formattedProgress: String
        get() = if (hasProgress()) "$progressPercentage%" else ""

    /**
     * toInt truncates toward zero, so 0.999 gives 99, not 100.
     */
    val progressPercentage: Int
        get() = (progress * 100).toInt()

    /**
     * Live items never report progress, even above zero, so formattedProgress stays empty for
     * them.
     */
    fun hasProgress(): Boolean = progress > 0 && !isLive

    val isMovie: Boolean
        get() = contentType == "movie"

    val isSeries: Boolean
        get() = contentType == "series"

    val isLive: Boolean
        get() = contentType == "live"
}
