package com.pro.xtreameiptv.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.delay

suspend fun scrollToFirstMovie(
    gridState: LazyGridState,
    firstMovieFocusRequester: FocusRequester,
) {
    try {
        gridState.scrollToItem(0)
        // Short pause so the first item is laid out after the scroll before its requester asks for
        // focus.
        delay(30)
        firstMovieFocusRequester.requestFocus()
    } catch (_: Exception) {
        // Still try to move focus when scrolling or the first request failed
        try {
            firstMovieFocusRequester.requestFocus()
        } catch (_: Exception) {
        }
    }
}
