/*
 * Fetches live, VOD and series categories for one account in parallel, sharing a single API built
 * from the account's host.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.runtime.MutableState
import com.pro.xtreameiptv.model.Category
import com.pro.xtreameiptv.model.XtreamAccount
import com.pro.xtreameiptv.network.NetworkModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun loadSettingsCategories(
    scope: CoroutineScope,
    currentAccount: XtreamAccount,
    liveCategories: MutableState<List<Category>>,
    vodCategories: MutableState<List<Category>>,
    seriesCategories: MutableState<List<Category>>,
    isCatLoading: MutableState<Boolean>
) {
    try {
        val api = NetworkModule.create(currentAccount.host)
        // All three requests start before any await, so they run at the same time.
        val liveDef = scope.async { fetchLive(api, currentAccount) }
        val vodDef = scope.async { fetchVod(api, currentAccount) }
        val seriesDef = scope.async { loadSeriesCategories(api, currentAccount) }

        // Results are assigned in order: live, then VOD, then series. An exception from any await
        // is printed and skips the assignments after it, so earlier lists keep their new values.
        liveCategories.value = liveDef.await()
        vodCategories.value = vodDef.await()
        seriesCategories.value = seriesDef.await()
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // The loading flag is cleared whether the loads succeed or fail.
        isCatLoading.value = false
    }
}
