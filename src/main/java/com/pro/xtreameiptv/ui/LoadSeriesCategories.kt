package com.pro.xtreameiptv.ui

import com.pro.xtreameiptv.model.Category
import com.pro.xtreameiptv.model.XtreamAccount
import com.pro.xtreameiptv.network.XtreamApi
import kotlin.coroutines.cancellation.CancellationException

/**
 * Any failure, network or parsing, yields an empty list, so callers cannot tell errors from no
 * categories; a cancellation is passed on.
 */
suspend fun loadSeriesCategories(api: XtreamApi, account: XtreamAccount): List<Category> {
    return try {
        api.getSeriesCategories(account.username, account.password)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        emptyList()
    }
}
