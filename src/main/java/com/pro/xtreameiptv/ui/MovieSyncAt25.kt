/*
 * Sets the movie sync progress state to 25 through setMovieSyncProgress.
 */
package com.pro.xtreameiptv.ui

internal fun movieSyncAt25(movieSyncProgress: androidx.compose.runtime.MutableIntState) { setMovieSyncProgress(movieSyncProgress, 25) }
