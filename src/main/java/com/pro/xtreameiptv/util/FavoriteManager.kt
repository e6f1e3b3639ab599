package com.pro.xtreameiptv.util

import android.content.Context

/**
 * Favourite ids per content type ("live", "movie", "series"), so that ids of one kind never
 * replace another's.
 */
object FavoriteManager {

    /**
     * Each type is stored under "fav_" plus the type, all in this one file.
     */
    private const val PREFS_NAME = "favorites_prefs"

    /** Stores the whole favourite set of [type]. */
    fun saveFavorite(context: Context, type: String, favorites: Set<String>) {
        // toSet copies the set, so later changes to a caller's mutable set do not reach what is
        // stored. apply writes in the background.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putStringSet("fav_$type", favorites.toSet())
            .apply()
    }

    /**
     * Returns a copy, because the set SharedPreferences hands out must not be modified. A type
     * never saved yields an empty set.
     */
    fun getFavorites(context: Context, type: String): Set<String> =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getStringSet("fav_$type", emptySet())?.toSet() ?: emptySet()
}
