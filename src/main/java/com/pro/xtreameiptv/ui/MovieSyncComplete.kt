/*
 * Sets the movie sync progress state to 100 through setMovieSyncProgress.
 */
package com.pro.xtreameiptv.ui

internal fun movieSyncComplete(movieSyncProgress: androidx.compose.runtime.MutableIntState) { setMovieSyncProgress(movieSyncProgress, 100) }
