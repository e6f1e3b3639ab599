/*
 * Toggles one movie id in the favorite set, removing it if isFavorite was true when the action was
 * built and adding it otherwise. It then shows a short toast, stores the new set in the state and
 * saves it under "movie".
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.pro.xtreameiptv.util.FavoriteManager

internal class MovieScreenFavoriteToggleAction(
    private val isFavorite: Boolean,
    private val id: String,
    private val context: Context,
    private val favoriteMovies: MutableState<Set<String>>
) : () -> Unit {
    override fun invoke(): Unit {
        // Works on a copy so the set held by favoriteMovies is not changed in place before the new
        // value is assigned.
        val updated = favoriteMovies.value.toMutableSet()
        if (isFavorite) {
            updated.remove(id)
            Toast.makeText(context, "Removed from favorites", Toast.LENGTH_SHORT).show()
        } else {
            updated.add(id)
            Toast.makeText(context, "Added to favorites", Toast.LENGTH_SHORT).show()
        }
        favoriteMovies.value = updated
        FavoriteManager.saveFavorite(context, "movie", updated)
    }
}
