/*
 * Runs when a series is picked. If parental controls lock it, it fills the PIN dialog state and
 * stops. Otherwise it selects the series, clears the old episodes and starts a fetch whose result
 * arrives through EpisodesLoadedAction.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.pro.xtreameiptv.model.Category
import com.pro.xtreameiptv.model.SeriesStream
import com.pro.xtreameiptv.util.ParentalControlManager

internal class SeriesSelectAction(
    private val categoryNameMap: Map<String, String>,
    private val item: SeriesStream,
    private val context: Context,
    private val id: String,
    private val host: String,
    private val username: String,
    private val password: String,
    private val categories: State<List<Category>>,
    private val pendingCategoryToUnlock: MutableState<Category?>,
    private val pendingSeriesToUnlock: MutableState<SeriesStream?>,
    private val parentalPinInput: MutableState<String>,
    private val parentalPinError: MutableState<String>,
    private val showParentalDialog: MutableState<Boolean>,
    private val selectedSeriesItem: MutableState<SeriesStream?>,
    private val isLoadingEpisodes: MutableState<Boolean>,
    private val episodes: MutableState<List<EpisodeData>>,
    private val selectedSeasonTab: MutableState<String>
) : () -> Unit {
    private fun selectSeries() {
        // A null categoryId is looked up as the empty string, and a missing name gives an empty
        // clean name.
        val cleanCategoryName = categoryNameMap[item.categoryId ?: ""] ?: ""
        if (ParentalControlManager.isStreamLocked(context, item.categoryId, cleanCategoryName, item.name, id)) {
            // If no loaded category matches, one is built from the id and the clean name, else the
            // series name, else "Series".
            pendingCategoryToUnlock.value = categories.value.find { it.categoryId == item.categoryId }
                ?: Category(item.categoryId ?: "", cleanCategoryName.ifEmpty { item.name ?: "Series" })
            pendingSeriesToUnlock.value = item
            // The PIN input and error are cleared before the dialog opens, so an earlier attempt
            // doesn't show.
            parentalPinInput.value = ""
            parentalPinError.value = ""
            showParentalDialog.value = true
            return
        }

        selectedSeriesItem.value = item
        isLoadingEpisodes.value = true
        // Clearing first keeps the previous series' episodes hidden while loading.
        episodes.value = emptyList()
        fetchEpisodes(host, username, password, id, EpisodesLoadedAction(episodes, isLoadingEpisodes, selectedSeasonTab))
    }

    override fun invoke() {
        selectSeries()
    }
}
