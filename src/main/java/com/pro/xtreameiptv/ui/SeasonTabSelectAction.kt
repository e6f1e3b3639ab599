/*
 * Tab click callback that sets the shared selected season to this tab's number.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.runtime.MutableState

internal class SeasonTabSelectAction(
    private val seasonNum: String,
    private val selectedSeasonTab: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        selectedSeasonTab.value = seasonNum
    }
}
