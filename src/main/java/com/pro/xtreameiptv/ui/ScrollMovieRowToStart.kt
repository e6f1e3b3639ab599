/*
 * Animates the movie row's list back to its first item.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollMovieRowToStart(movieRowListState: LazyListState) {
    // Scroll failures are ignored
    try { movieRowListState.animateScrollToItem(0) } catch (e: Exception) { }
}
