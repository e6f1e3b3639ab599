/*
 * Renders one lazy-grid cell of the movie list as a card. The class is a composable function
 * object that the grid calls with a cell index. It reads favorites and watch history from shared
 * state holders, which are owned outside this class. It passes the parental-lock and detail
 * holders on to the click action, so a tap can change screen state without this class seeing the
 * result.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.pro.xtreameiptv.model.Category
import com.pro.xtreameiptv.model.VodStream
import com.pro.xtreameiptv.model.WatchHistoryItem

// Grid cell content: renders the movie card at the given index, skipping streams without an id.
class MovieScreenItemContent(
    private val items: List<VodStream>,
    private val isDarkTheme: Boolean,
    private val firstMovieFocusRequester: FocusRequester,
    private val categoryNameMap: Map<String, String>,
    private val context: Context,
    private val categories: State<List<Category>>,
    private val favoriteMovies: MutableState<Set<String>>,
    private val movieHistory: MutableState<List<WatchHistoryItem>>,
    private val searchFocusRequester: FocusRequester,
    private val pendingCategoryToUnlock: MutableState<Category?>,
    private val pendingMovieToUnlock: MutableState<VodStream?>,
    private val parentalPinInput: MutableState<String>,
    private val parentalPinError: MutableState<String>,
    private val showParentalDialog: MutableState<Boolean>,
    private val detailMovie: MutableState<VodStream?>,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    /**
     * The grid calls this for each cell. The index must be less than items.size, or items[index]
     * throws IndexOutOfBoundsException.
     */
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        val stream = items[index]
        // If streamId is null, the function returns before emitting anything, so the cell stays
        // empty. The id is turned into a String so it can be matched against the string-keyed
        // favorites set and history.
        val sid = stream.streamId?.toString() ?: return
        // isFavorite is also a remember key for the toggle action, so a change in favoriteMovies
        // rebuilds that action with the current flag.
        val isFavorite = favoriteMovies.value.contains(sid)
        // find returns the first history entry with this id, or null when the movie has no resume
        // point.
        val resume = movieHistory.value.find { it.streamId == sid }
        val idx = index
        // Only index 0 gets the first-movie focus requester. Indices 0 to 5 get the search-focus
        // action, so index 5 receives it and index 6 gets null.
        InfiniMovieCard(
            stream = stream,
            isDarkTheme = isDarkTheme,
            isFavorite = isFavorite,
            resumeHistory = resume,
            focusRequester = if (idx == 0) firstMovieFocusRequester else null,
            // Only the first row hands focus back to the search field.
            onMovieFocus = if (idx < 6) remember { MovieScreenSearchFocusAction(searchFocusRequester) } else null,
            onClick = remember(categoryNameMap, stream, context, sid, categories) {
                // This action is rebuilt only when one of the listed remember keys changes. The
                // state holders it receives are not among those keys.
                MovieScreenItemClickAction(
                    categoryNameMap, stream, context, sid, categories,
                    pendingCategoryToUnlock, pendingMovieToUnlock, parentalPinInput, parentalPinError, showParentalDialog, detailMovie
                )
            },
            onFavorite = remember(isFavorite, sid, context) { MovieScreenFavoriteToggleAction(isFavorite, sid, context, favoriteMovies) },
        )
    }
}
