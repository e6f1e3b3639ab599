/*
 * Moves focus to searchFocusRequester's target and ignores any exception the focus request throws.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.ui.focus.FocusRequester

internal class MovieScreenSearchFocusAction(
    private val searchFocusRequester: FocusRequester
) : () -> Unit {
    override fun invoke(): Unit {
        try {
            searchFocusRequester.requestFocus()
        } catch (e: Exception) {
        }
    }
}
