package com.pro.xtreameiptv.ui

import androidx.compose.ui.focus.FocusRequester

private class SearchFocusAction(
    private val searchFocusRequester: FocusRequester
) : () -> Unit {
    /**
     * Wrapped as a function object so it can be passed where a () -> Unit callback is expected.
     */
    override fun invoke() {
        searchFocusRequester.requestFocus()
    }
}
