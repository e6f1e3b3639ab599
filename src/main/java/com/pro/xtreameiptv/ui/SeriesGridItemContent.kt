/*
 * Renders one cell of the series grid: it looks up the series by index, skips it when it has no
 * id, and builds a card wired to favorite and open-series actions. The shared MutableState fields
 * are handed to those actions, which can read and write the favorites, parental-PIN dialog,
 * selection and episode state that the rest of the screen also holds.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.pro.xtreameiptv.model.SeriesStream

class SeriesGridItemContent(
    private val items: List<SeriesStream>,
    private val isDarkTheme: Boolean,
    private val firstSeriesFocusRequester: FocusRequester,
    private val categoryNameMap: Map<String, String>,
    private val context: Context,
    private val categories: State<List<com.pro.xtreameiptv.model.Category>>,
    private val host: String,
    private val username: String,
    private val password: String,
    private val favoriteSeries: MutableState<Set<String>>,
    private val searchFocusRequester: FocusRequester,
    private val pendingCategoryToUnlock: MutableState<com.pro.xtreameiptv.model.Category?>,
    private val pendingSeriesToUnlock: MutableState<SeriesStream?>,
    private val parentalPinInput: MutableState<String>,
    private val parentalPinError: MutableState<String>,
    private val showParentalDialog: MutableState<Boolean>,
    private val selectedSeriesItem: MutableState<SeriesStream?>,
    private val isLoadingEpisodes: MutableState<Boolean>,
    private val episodes: MutableState<List<EpisodeData>>,
    private val selectedSeasonTab: MutableState<String>,
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        i: Int,
    ) {
        val series = items[i]
        // Items without a series id render nothing, since favorites and both actions are keyed by
        // the id string.
        val seriesId = series.seriesId?.toString() ?: return

        val isFav = seriesId in favoriteSeries.value
        // Only the first cell gets the grid's initial focus target.
        val focusRequester = if (i == 0) firstSeriesFocusRequester else null
        // Cells 0 to 5 receive an action built from the search focus requester; index 6 and above
        // pass null.
        val searchFocusRequesterForGrid: (() -> Unit)? = if (i < 6) {
            remember { SearchFocusAction(searchFocusRequester) }
        } else null

        // Recreated when a listed key changes; the state holders passed after them are not keys.
        val onOpenSeries = remember(categoryNameMap, series, context, seriesId, categories, host, username, password) {
            SeriesSelectAction(categoryNameMap, series, context, seriesId, host, username, password, categories, pendingCategoryToUnlock, pendingSeriesToUnlock, parentalPinInput, parentalPinError, showParentalDialog, selectedSeriesItem, isLoadingEpisodes, episodes, selectedSeasonTab)
        }
        // Keyed on isFav so the toggle action is rebuilt with the current favorite flag after each
        // change to favoriteSeries.
        val onFavoriteToggle = remember(isFav, seriesId, context) {
            FavoriteToggleAction(isFav, seriesId, context, favoriteSeries)
        }

        InfiniSeriesCard(
            series = series,
            isFavorite = isFav,
            isDarkTheme = isDarkTheme,
            focusRequester = focusRequester,
            searchFocusRequester = searchFocusRequesterForGrid,
            onClick = onOpenSeries,
            onFavoriteToggle = onFavoriteToggle
        )
    }
}
