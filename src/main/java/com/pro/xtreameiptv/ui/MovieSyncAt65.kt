/*
 * Sets the movie sync progress state to 65 through setMovieSyncProgress.
 */
package com.pro.xtreameiptv.ui

internal fun movieSyncAt65(movieSyncProgress: androidx.compose.runtime.MutableIntState) { setMovieSyncProgress(movieSyncProgress, 65) }
