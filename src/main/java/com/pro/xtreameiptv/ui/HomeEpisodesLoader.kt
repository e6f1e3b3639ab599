/*
 * Starts an episode fetch for the selected home series using the account's host and credentials.
 * It returns at once when no series is selected or no account is given. Otherwise it marks
 * loading, clears the old episode list and passes the same state holders to a
 * HomeEpisodesCallback.
 */
package com.pro.xtreameiptv.ui

@Suppress("UNCHECKED_CAST")
suspend fun loadHomeEpisodes(
    account: com.pro.xtreameiptv.model.XtreamAccount?,
    selectedHomeSeries: androidx.compose.runtime.MutableState<com.pro.xtreameiptv.model.SeriesStream?>,
    isLoadingHomeEpisodes: androidx.compose.runtime.MutableState<Boolean>,
    homeEpisodes: androidx.compose.runtime.MutableState<List<EpisodeData>>,
    selectedHomeSeasonTab: androidx.compose.runtime.MutableState<String>
) {
    val series = selectedHomeSeries.value ?: return
    val acc = account ?: return
    // Clearing before the fetch keeps the previous series' episodes off screen while this one
    // loads.
    isLoadingHomeEpisodes.value = true
    homeEpisodes.value = emptyList()
    fetchEpisodes(
        baseUrl = acc.host.trimEnd('/'),
        username = acc.username,
        password = acc.password,
        seriesId = series.seriesId?.toString() ?: "",
        // The list, the end of loading and the first episode's season (or 1) preselected
        callback = HomeEpisodesCallback(homeEpisodes, isLoadingHomeEpisodes, selectedHomeSeasonTab, 0) as (List<EpisodeData>) -> Unit
    )
}
