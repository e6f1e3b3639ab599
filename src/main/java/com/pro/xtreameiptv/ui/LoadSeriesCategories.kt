package com.pro.xtreameiptv.ui

import com.pro.xtreameiptv.model.Category
import com.pro.xtreameiptv.model.XtreamAccount
import com.pro.xtreameiptv.network.XtreamApi

/**
 * Any failure, network or parsing, yields an empty list, so callers cannot tell errors from no
 * categories.
 */
suspend fun loadSeriesCategories(api: XtreamApi, account: XtreamAccount): List<Category> {
    return try {
        api.getSeriesCategories(account.username, account.password)
    } catch (e: Exception) {
        emptyList()
    }
}
