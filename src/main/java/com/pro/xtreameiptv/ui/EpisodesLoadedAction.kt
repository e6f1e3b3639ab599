/*
 * Callback that stores a loaded episode list, clears the loading flag and selects the starting
 * season tab.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.runtime.MutableState

internal class EpisodesLoadedAction(
    private val episodes: MutableState<List<EpisodeData>>,
    private val isLoadingEpisodes: MutableState<Boolean>,
    private val selectedSeasonTab: MutableState<String>
) : (List<EpisodeData>) -> Unit {
    private fun onEpisodesLoaded(loadedEpisodes: List<EpisodeData>) {
        episodes.value = loadedEpisodes
        isLoadingEpisodes.value = false
        // Uses the first part of extractSeasonEpisode's result for the first episode's title; an
        // empty list selects "1".
        val firstSeason = loadedEpisodes.firstOrNull()?.let { extractSeasonEpisode(it.title).first } ?: "1"
        selectedSeasonTab.value = firstSeason
    }

    override fun invoke(value: List<EpisodeData>) {
        onEpisodesLoaded(value)
    }
}
