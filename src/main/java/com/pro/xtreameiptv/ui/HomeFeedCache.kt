/*
 * Keeps five catalogue lists in a process-wide singleton and mirrors them, as Gson JSON, into one
 * SharedPreferences file per account key. initFromDisk loads an account's lists into memory, and
 * saveToDisk writes whatever memory currently holds. Both set lastAccountKey when they succeed,
 * and isSynced combines that key with the syncedAccounts flags. clear resets memory and every
 * flag. clearForPlaylistSwitch resets memory and only one account's flag; both can also wipe that
 * account's file.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pro.xtreameiptv.model.LiveStream
import com.pro.xtreameiptv.model.SeriesStream
import com.pro.xtreameiptv.model.VodStream
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the home-page catalogue in memory and persists it per account
 * in SharedPreferences named "home_feed_cache_<accountKey>".
 */
object HomeFeedCache {

    /**
     * These lists are public and callers replace them directly. saveToDisk serializes whatever
     * they hold at that moment, empty lists included.
     */
    var cachedMovies:          List<VodStream>    = emptyList()
    var cachedSeries:          List<SeriesStream> = emptyList()
    var cachedLiveChannels:    List<LiveStream>   = emptyList()
    var cachedTopImdbMovies:   List<VodStream>    = emptyList()
    var cachedTopImdbSeries:   List<SeriesStream> = emptyList()

    /**
     * Names the account the in-memory lists belong to. clear and clearForPlaylistSwitch reset it
     * to empty, and isSynced and initFromDisk compare against it.
     */
    var lastAccountKey: String = ""

    // Tracks which account keys have already been synced this session.
    private val syncedAccounts: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()

    /**
     * True if markSynced recorded this key in this session, or if movies are in memory for the
     * same account. For example, after initFromDisk loads a non-empty movie list, this returns
     * true; a cache holding only series or live channels does not satisfy the second test.
     */
    fun isSynced(accountKey: String): Boolean =
        syncedAccounts[accountKey] == true ||
                (cachedMovies.isNotEmpty() && lastAccountKey == accountKey)

    /**
     * Leaves the lists untouched, so isSynced returns true for this key whatever the lists
     * currently hold.
     */
    fun markSynced(accountKey: String) {
        syncedAccounts[accountKey] = true
        lastAccountKey = accountKey
    }

    // ── Disk I/O ──────────────────────────────────────────────────────────────

    fun initFromDisk(context: Context, accountKey: String) {
        // Returns early when movies for this account are already loaded; the other four lists are
        // then not reloaded.
        if (cachedMovies.isNotEmpty() && lastAccountKey == accountKey) return
        // Another account's lists never stand under this key.
        if (lastAccountKey != accountKey) {
            cachedMovies = emptyList(); cachedSeries = emptyList(); cachedLiveChannels = emptyList()
            cachedTopImdbMovies = emptyList(); cachedTopImdbSeries = emptyList()
        }
        // Any read or parse exception is printed and swallowed. Lists assigned before the failure
        // stay in memory, and lastAccountKey is not updated.
        try {
            // There is one preference file per account, named from the key, so one account's save
            // never overwrites another's.
            val prefs = context.getSharedPreferences("home_feed_cache_$accountKey", Context.MODE_PRIVATE)
            val gson  = Gson()

            val moviesJson     = prefs.getString("cached_movies",     null)
            val seriesJson     = prefs.getString("cached_series",     null)
            val liveJson       = prefs.getString("cached_live",       null)
            val topMoviesJson  = prefs.getString("cached_top_movies", null)
            val topSeriesJson  = prefs.getString("cached_top_series", null)

            // Each list is replaced only by non-empty parsed data, so a missing or empty key keeps
            // whatever this account already has in memory.
            if (!moviesJson.isNullOrEmpty()) {
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // Gson builds VodStream objects instead of untyped maps.
                val t = object : TypeToken<List<VodStream>>() {}.type
                val l = gson.fromJson<List<VodStream>>(moviesJson, t)
                if (!l.isNullOrEmpty()) cachedMovies = l
            }
            if (!seriesJson.isNullOrEmpty()) {
                val t = object : TypeToken<List<SeriesStream>>() {}.type
                val l = gson.fromJson<List<SeriesStream>>(seriesJson, t)
                if (!l.isNullOrEmpty()) cachedSeries = l
            }
            if (!liveJson.isNullOrEmpty()) {
                val t = object : TypeToken<List<LiveStream>>() {}.type
                val l = gson.fromJson<List<LiveStream>>(liveJson, t)
                if (!l.isNullOrEmpty()) cachedLiveChannels = l
            }
            if (!topMoviesJson.isNullOrEmpty()) {
                val t = object : TypeToken<List<VodStream>>() {}.type
                val l = gson.fromJson<List<VodStream>>(topMoviesJson, t)
                if (!l.isNullOrEmpty()) cachedTopImdbMovies = l
            }
            if (!topSeriesJson.isNullOrEmpty()) {
                val t = object : TypeToken<List<SeriesStream>>() {}.type
                val l = gson.fromJson<List<SeriesStream>>(topSeriesJson, t)
                if (!l.isNullOrEmpty()) cachedTopImdbSeries = l
            }
            // Reached only when every read succeeds. If the stored movie list was empty, the early
            // return above will not fire on the next call, so the file is read again.
            lastAccountKey = accountKey
        } catch (e: Exception) { e.printStackTrace() }
    }

    fun saveToDisk(context: Context, accountKey: String) {
        try {
            val prefs = context.getSharedPreferences("home_feed_cache_$accountKey", Context.MODE_PRIVATE)
            val gson  = Gson()
            // apply() updates the in-memory preferences at once and writes the file
            // asynchronously, so a disk write failure never reaches this catch.
            prefs.edit()
                .putString("cached_movies",     gson.toJson(cachedMovies))
                .putString("cached_series",     gson.toJson(cachedSeries))
                .putString("cached_live",       gson.toJson(cachedLiveChannels))
                .putString("cached_top_movies", gson.toJson(cachedTopImdbMovies))
                .putString("cached_top_series", gson.toJson(cachedTopImdbSeries))
                .apply()
            // Marks the saved lists as belonging to this key, which lets isSynced succeed once
            // movies are non-empty.
            lastAccountKey = accountKey
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Without a context or with a null or empty key, only memory and the sync flags are reset. The
     * named account's file is wiped only when both arguments are given, and other accounts' files
     * are untouched.
     */
    fun clear(context: Context? = null, accountKey: String? = null) {
        cachedMovies          = emptyList()
        cachedSeries          = emptyList()
        cachedLiveChannels    = emptyList()
        cachedTopImdbMovies   = emptyList()
        cachedTopImdbSeries   = emptyList()
        lastAccountKey        = ""
        // Drops the flag of every account, not just the one passed in.
        syncedAccounts.clear()
        if (context != null && !accountKey.isNullOrEmpty()) {
            try { context.getSharedPreferences("home_feed_cache_$accountKey", Context.MODE_PRIVATE).edit().clear().apply() }
            catch (_: Exception) {}
        }
    }

    /**
     * Evicts in-memory content caches and the [syncedAccounts] entry for [accountKey]
     * so that switching playlists triggers a fresh sync.
     * The disk cache for the account is also cleared.
     */
    fun clearForPlaylistSwitch(context: Context, accountKey: String) {
        cachedMovies          = emptyList()
        cachedSeries          = emptyList()
        cachedLiveChannels    = emptyList()
        cachedTopImdbMovies   = emptyList()
        cachedTopImdbSeries   = emptyList()
        // Other accounts keep their syncedAccounts flags, so they still report synced even though
        // their lists are no longer in memory.
        lastAccountKey        = ""
        syncedAccounts.remove(accountKey)   // force re-sync for the next visit
        try { context.getSharedPreferences("home_feed_cache_$accountKey", Context.MODE_PRIVATE).edit().clear().apply() }
        catch (_: Exception) {}
    }
}
