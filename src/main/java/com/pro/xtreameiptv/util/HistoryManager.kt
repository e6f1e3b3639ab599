/*
 * Keeps per-account watch history for live channels, movies and series, each kept as a JSON array
 * in its own key of a SharedPreferences file. Each save method reads the stored array, drops
 * entries that match the new one, puts the new entry at the front and writes the array back. The
 * get methods parse the array and keep only the first entry per identity key, which is the newest
 * one because saves insert at the front. getCombinedHistory merges all three lists by timestamp.
 */
package com.pro.xtreameiptv.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pro.xtreameiptv.model.WatchHistoryItem
import java.lang.reflect.Type

class HistoryManager {
    companion object {
        /**
         * Base name only; getPrefs appends the account key, so each account gets a separate
         * preferences file.
         */
        private const val PREFS_NAME = "watch_history_prefs"
        private const val KEY_LIVE_HISTORY = "live_history"
        private const val KEY_MOVIE_HISTORY = "movie_history"
        private const val KEY_SERIES_HISTORY = "series_history"
        /**
         * Save methods remove at most one tail entry per call to enforce this cap.
         */
        private const val MAX_HISTORY_ITEMS = 20
        private val gson = Gson()
        /**
         * TypeToken subclasses capture the generic element type so Gson can build WatchHistoryItem
         * objects rather than untyped maps.
         */
        private val listType = object : TypeToken<List<WatchHistoryItem>>() {}.type
        private val mutableListType = object : TypeToken<MutableList<WatchHistoryItem>>() {}.type

        /**
         * Exact match only, so an empty streamId matches only items whose streamId is also empty.
         */
        private fun matchesStreamEntry(streamId: String, item: WatchHistoryItem): Boolean {
            return item.streamId == streamId
        }

        private fun matchesLiveEntry(streamId: String, title: String, item: WatchHistoryItem): Boolean {
            // Each criterion is guarded by isNotEmpty, so an empty id or title never matches every
            // entry. Example: saving title "News" with an empty streamId removes an item stored as
            // "NEWS" with any id.
            return (streamId.isNotEmpty() && item.streamId == streamId) ||
                (title.isNotEmpty() && item.title.equals(title, ignoreCase = true))
        }

        private fun matchesMovieEntry(streamId: String, title: String, item: WatchHistoryItem): Boolean {
            return (streamId.isNotEmpty() && item.streamId == streamId) ||
                (title.isNotEmpty() && item.title.equals(title, ignoreCase = true))
        }

        private fun matchesSeriesEntry(
            seriesId: String,
            seriesTitle: String,
            episodeTitle: String,
            item: WatchHistoryItem
        ): Boolean {
            // seriesId is also compared with item.streamId because saveSeriesHistory falls back to
            // the stream id when no series id is given. A match on any one of the three fields
            // replaces the old entry, so a newer episode replaces an older episode of the same
            // series.
            return (seriesId.isNotEmpty() && (item.seriesId == seriesId || item.streamId == seriesId)) ||
                (seriesTitle.isNotEmpty() && item.seriesTitle.equals(seriesTitle, ignoreCase = true)) ||
                (episodeTitle.isNotEmpty() && item.title.equals(episodeTitle, ignoreCase = true))
        }

        /**
         * Example: with no stored host or no stored user, the key is "global". Otherwise it is the
         * host's hashCode joined to the user name, so two users on one host get separate files.
         */
        private fun getAccountKey(context: Context): String {
            val host = SessionManager.getHost(context).orEmpty()
            val user = SessionManager.getUser(context).orEmpty()
            return if (host.isNotEmpty() && user.isNotEmpty()) {
                "${host.hashCode()}_$user"
            } else {
                "global"
            }
        }

        private fun getPrefs(
            context: Context,
            accountKey: String? = null
        ): SharedPreferences {
            // Callers here never pass accountKey, so every call resolves it from the current
            // session.
            val key = accountKey ?: getAccountKey(context)
            return context.getSharedPreferences("${PREFS_NAME}_$key", Context.MODE_PRIVATE)
        }

        /**
         * Safe JSON parse — always returns a valid mutable list,
         * never null or throws on malformed data.
         */
        private fun safeParseList(json: String?): MutableList<WatchHistoryItem> {
            // Null, empty or malformed JSON, or a null result from Gson, all yield a fresh empty
            // list, so the save paths can always edit and rewrite the result.
            return try {
                if (json.isNullOrEmpty()) mutableListOf()
                else gson.fromJson<MutableList<WatchHistoryItem>>(json, mutableListType) ?: mutableListOf()
            } catch (_: Exception) {
                mutableListOf()
            }
        }

        fun saveLiveHistory(
            context: Context,
            streamId: String,
            title: String,
            posterUrl: String = "",
            progress: Float = 0f,
            duration: Long = 0L
        ) {
            val prefs = getPrefs(context)
            val historyRaw = prefs.getString(KEY_LIVE_HISTORY, "[]")
            val historyList = safeParseList(historyRaw)

            // Removal runs before the insert so the new entry is never removed by its own match.
            historyList.removeAll { matchesLiveEntry(streamId, title, it) }
            historyList.add(0, WatchHistoryItem(
                streamId = streamId,
                title = title,
                posterUrl = posterUrl,
                progress = progress,
                duration = duration,
                timestamp = System.currentTimeMillis(),
                contentType = "live"
            ))
            // A single removal is enough when the stored list was already within the cap: 20
            // stored plus 1 new gives 21, and dropping the last leaves 20.
            if (historyList.size > MAX_HISTORY_ITEMS) {
                historyList.removeAt(historyList.lastIndex)
            }
            // apply() writes asynchronously. Two saves to the same key in a row each read the
            // latest in-memory value first.
            prefs.edit().putString(KEY_LIVE_HISTORY, gson.toJson(historyList)).apply()
        }

        fun saveMovieHistory(
            context: Context,
            streamId: String,
            title: String,
            posterUrl: String = "",
            progress: Float = 0f,
            duration: Long = 0L
        ) {
            val prefs = getPrefs(context)
            val historyRaw = prefs.getString(KEY_MOVIE_HISTORY, "[]")
            val historyList = safeParseList(historyRaw)

            // Same read, remove, insert and trim sequence as the live path, on the movie key.
            historyList.removeAll { matchesMovieEntry(streamId, title, it) }
            historyList.add(0, WatchHistoryItem(
                streamId = streamId,
                title = title,
                posterUrl = posterUrl,
                progress = progress,
                duration = duration,
                timestamp = System.currentTimeMillis(),
                contentType = "movie"
            ))
            if (historyList.size > MAX_HISTORY_ITEMS) {
                historyList.removeAt(historyList.lastIndex)
            }
            prefs.edit().putString(KEY_MOVIE_HISTORY, gson.toJson(historyList)).apply()
        }

        fun saveSeriesHistory(
            context: Context,
            streamId: String,
            title: String,
            seriesTitle: String = "",
            seasonName: String = "",
            episodeName: String = "",
            posterUrl: String = "",
            progress: Float = 0f,
            duration: Long = 0L,
            seriesId: String = "",
            seasonNumber: Int = 0,
            episodeNumber: Int = 0
        ) {
            val prefs = getPrefs(context)
            val historyRaw = prefs.getString(KEY_SERIES_HISTORY, "[]")
            val historyList = safeParseList(historyRaw)
            // Example: seriesId "" and streamId "77" store seriesId "77", so later lookups by
            // series id still find this entry.
            val resolvedSeriesId = seriesId.ifEmpty { streamId }

            // title is passed as the episode-title criterion and compared with item.title.
            historyList.removeAll { matchesSeriesEntry(resolvedSeriesId, seriesTitle, title, it) }

            historyList.add(0, WatchHistoryItem(
                streamId = streamId,
                title = title,
                seriesTitle = seriesTitle,
                // WatchHistoryItem.episodeDisplay joins season and episode for display.
                seasonTitle = seasonName,
                episodeTitle = episodeName,
                posterUrl = posterUrl,
                progress = progress,
                duration = duration,
                timestamp = System.currentTimeMillis(),
                contentType = "series",
                seriesId = resolvedSeriesId,
                season = seasonNumber,
                episode = episodeNumber
            ))
            // Same single-item trim to the 20-entry cap as the other save methods.
            if (historyList.size > MAX_HISTORY_ITEMS) {
                historyList.removeAt(historyList.lastIndex)
            }
            prefs.edit().putString(KEY_SERIES_HISTORY, gson.toJson(historyList)).apply()
        }

        fun getLiveHistory(context: Context): List<WatchHistoryItem> {
            return try {
                val prefs = getPrefs(context)
                val historyRaw = prefs.getString(KEY_LIVE_HISTORY, "[]")
                // Unlike safeParseList, a parse failure here reaches the catch below and returns
                // an empty list.
                val history = gson.fromJson<List<WatchHistoryItem>>(historyRaw, listType) ?: emptyList()
                val uniqueList = mutableListOf<WatchHistoryItem>()
                val seen = mutableSetOf<String>()
                for (item in history) {
                    // Example: entries [id "5", id "" titled "News", id "5"] give keys "5",
                    // "News", "5", so the third entry is dropped.
                    val key = item.streamId.ifEmpty { item.title }
                    if (seen.add(key)) uniqueList.add(item)
                }
                uniqueList
            } catch (e: Exception) {
                emptyList()
            }
        }

        fun getMovieHistory(context: Context): List<WatchHistoryItem> {
            return try {
                val prefs = getPrefs(context)
                val historyRaw = prefs.getString(KEY_MOVIE_HISTORY, "[]")
                // Same parse-and-dedupe path as getLiveHistory, on the movie key.
                val history = gson.fromJson<List<WatchHistoryItem>>(historyRaw, listType) ?: emptyList()
                val uniqueList = mutableListOf<WatchHistoryItem>()
                val seen = mutableSetOf<String>()
                for (item in history) {
                    val key = item.streamId.ifEmpty { item.title }
                    if (seen.add(key)) uniqueList.add(item)
                }
                uniqueList
            } catch (e: Exception) {
                emptyList()
            }
        }

        fun getSeriesHistory(context: Context): List<WatchHistoryItem> {
            return try {
                val prefs = getPrefs(context)
                val historyRaw = prefs.getString(KEY_SERIES_HISTORY, "[]")
                val history = gson.fromJson<List<WatchHistoryItem>>(historyRaw, listType) ?: emptyList()
                val uniqueList = mutableListOf<WatchHistoryItem>()
                val seen = mutableSetOf<String>()
                for (item in history) {
                    // Fallback order is seriesId, then seriesTitle, then streamId, so only the
                    // newest entry per series is kept.
                    val key = item.seriesId.ifEmpty { item.seriesTitle.ifEmpty { item.streamId } }
                    if (seen.add(key)) uniqueList.add(item)
                }
                uniqueList
            } catch (e: Exception) {
                emptyList()
            }
        }

        fun removeFromHistory(context: Context, streamId: String, contentType: String) {
            val prefs = getPrefs(context)
            // Any content type other than "live" or "series" maps to the movie list.
            val key = when (contentType) {
                "live" -> KEY_LIVE_HISTORY
                "series" -> KEY_SERIES_HISTORY
                else -> KEY_MOVIE_HISTORY
            }
            val historyRaw = prefs.getString(key, "[]")
            val historyList = safeParseList(historyRaw)
            // Matches by stream id only, not by title. For a series entry this is the episode's
            // stream id.
            historyList.removeAll { matchesStreamEntry(streamId, it) }
            prefs.edit().putString(key, gson.toJson(historyList)).apply()
        }

        fun updateProgress(context: Context, streamId: String, lastPosition: Float, duration: Long, contentType: String) {
            val prefs = getPrefs(context)
            val key = when (contentType) {
                "live" -> KEY_LIVE_HISTORY
                "series" -> KEY_SERIES_HISTORY
                else -> KEY_MOVIE_HISTORY
            }
            val historyRaw = prefs.getString(key, "[]")
            val historyList = safeParseList(historyRaw)

            // Only the first entry with this id is updated, and its position in the list stays the
            // same.
            val index = historyList.indexOfFirst { it.streamId == streamId }
            // When no entry matches, nothing is written, so calling this before a save does not
            // create an entry.
            if (index != -1) {
                val item = historyList[index]
                historyList[index] = item.copy(
                    progress = lastPosition,
                    duration = duration,
                    timestamp = System.currentTimeMillis()
                )
                prefs.edit().putString(key, gson.toJson(historyList)).apply()
            }
        }

        fun getCombinedHistory(context: Context): List<WatchHistoryItem> {
            val movies = getMovieHistory(context)
            val series = getSeriesHistory(context)
            val live = getLiveHistory(context)
            // Each list has already been deduplicated, and sorting newest first makes the loop
            // below keep the most recent item for each key.
            val combined = (movies + series + live).sortedByDescending { it.timestamp }

            val uniqueList = mutableListOf<WatchHistoryItem>()
            val seenIds = mutableSetOf<String>()

            for (item in combined) {
                // Series and non-series items share one key set. Example: a movie with streamId
                // "42" and a series with seriesId "42" collapse to whichever has the newer
                // timestamp.
                val uniqueKey = if (item.contentType == "series") {
                    item.seriesId.ifEmpty { item.seriesTitle.ifEmpty { item.streamId } }
                } else {
                    item.streamId.ifEmpty { item.title }
                }
                if (seenIds.add(uniqueKey)) {
                    uniqueList.add(item)
                }
            }
            return uniqueList
        }
    }
}
