/*
 * Adds or removes one series id in the shared favourites set, shows a toast and saves the result
 * through FavoriteManager.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.pro.xtreameiptv.util.FavoriteManager

internal class FavoriteToggleAction(
    private val isFavorite: Boolean,
    private val id: String,
    private val context: Context,
    private val favoriteSeries: MutableState<Set<String>>
) : () -> Unit {
    private fun toggleFavorite() {
        // isFavorite is captured at construction and decides the direction; a copy is edited and
        // assigned back, so the state gets a new set instead of a mutated one.
        val currentFavs = favoriteSeries.value.toMutableSet()
        if (isFavorite) {
            currentFavs.remove(id)
            Toast.makeText(context, "Removed from favorites", Toast.LENGTH_SHORT).show()
        } else {
            currentFavs.add(id)
            Toast.makeText(context, "Added to favorites", Toast.LENGTH_SHORT).show()
        }
        favoriteSeries.value = currentFavs
        FavoriteManager.saveFavorite(context, "series", currentFavs)
    }

    override fun invoke() {
        toggleFavorite()
    }
}
