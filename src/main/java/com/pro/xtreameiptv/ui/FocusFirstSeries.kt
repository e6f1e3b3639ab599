/*
 * Scrolls the series grid back to its first item, pauses 30 ms, then asks that item's focus
 * requester for focus. If any of these steps throws, it retries the focus request once.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

suspend fun focusFirstSeries(
    gridState: LazyGridState,
    firstSeriesFocusRequester: FocusRequester
) {
    try {
        gridState.scrollToItem(0, 0)
        delay(30)
        firstSeriesFocusRequester.requestFocus()
    } catch (_: Exception) {
        // Retry the focus request once on failure
        try {
            // The retry skips the scroll and the pause, and any failure here is silently ignored.
            firstSeriesFocusRequester.requestFocus()
        } catch (_: Exception) {
        }
    }
}
