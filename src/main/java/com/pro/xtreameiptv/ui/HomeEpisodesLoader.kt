package com.pro.xtreameiptv.ui

/**
 * Does nothing when no series is selected or no account is given. Clears the list and raises the
 * loading flag before fetching, so old episodes never show under the new series.
 */
suspend fun loadHomeEpisodes(
    account: com.pro.xtreameiptv.model.XtreamAccount?,
    selectedHomeSeries: androidx.compose.runtime.MutableState<com.pro.xtreameiptv.model.SeriesStream?>,
    isLoadingHomeEpisodes: androidx.compose.runtime.MutableState<Boolean>,
    homeEpisodes: androidx.compose.runtime.MutableState<List<EpisodeData>>,
    selectedHomeSeasonTab: androidx.compose.runtime.MutableState<String>
) {
    val series = selectedHomeSeries.value ?: return
    val acc = account ?: return
    isLoadingHomeEpisodes.value = true
    homeEpisodes.value = emptyList()
    // A trailing slash on the host is trimmed, and a null series id is sent as an empty string.
    fetchEpisodes(
        baseUrl = acc.host.trimEnd('/'),
        username = acc.username,
        password = acc.password,
        seriesId = series.seriesId?.toString() ?: "",
        callback = { episodes ->
            homeEpisodes.value = episodes
            isLoadingHomeEpisodes.value = false
            // Preselect the season of the first episode, falling back to season 1
            selectedHomeSeasonTab.value =
                episodes.firstOrNull()?.let { extractSeasonEpisode(it.title).first } ?: "1"
        }
    )
}
