/*
 * Ends a home refresh by clearing the loading flag and the refresh dialog, forcing all three sync
 * progress values to 100, and then marking the account synced in HomeFeedCache.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal fun finishHomeRefresh(
    accountKey: String,
    isHomeContentLoading: MutableState<Boolean>,
    showRefreshDialog: MutableState<Boolean>,
    movieSyncProgress: MutableIntState,
    seriesSyncProgress: MutableIntState,
    tvSyncProgress: MutableIntState,
) {
    isHomeContentLoading.value = false
    showRefreshDialog.value = false
    movieSyncProgress.intValue = 100
    seriesSyncProgress.intValue = 100
    tvSyncProgress.intValue = 100
    HomeFeedCache.markSynced(accountKey)
}
