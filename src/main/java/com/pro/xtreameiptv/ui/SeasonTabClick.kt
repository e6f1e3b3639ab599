package com.pro.xtreameiptv.ui

import androidx.compose.runtime.MutableState

/**
 * Click action that makes the given season the selected season tab.
 */
class SeasonTabClick(
    private val seasonNum: String,
    private val selectedHomeSeasonTab: MutableState<String>
) : () -> Unit {
    /**
     * Writes the season string as given; tapping the already selected season writes the same value
     * again.
     */
    override fun invoke() {
        selectedHomeSeasonTab.value = seasonNum
    }
}
