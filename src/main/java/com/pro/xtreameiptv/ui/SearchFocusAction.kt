/*
 * Zero-argument callback that moves focus to the search field, ignoring any exception the focus
 * request throws.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.ui.focus.FocusRequester

internal class SearchFocusAction(
    private val searchFocusRequester: FocusRequester
) : () -> Unit {
    private fun focusSearch() {
        try {
            searchFocusRequester.requestFocus()
        } catch (_: Exception) {
        }
    }

    override fun invoke() {
        focusSearch()
    }
}
