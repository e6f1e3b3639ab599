package com.pro.xtreameiptv.ui

/**
 * Sets movie sync progress to 65.
 */
private fun movieSyncAt65(movieSyncProgress: androidx.compose.runtime.MutableIntState) { setMovieSyncProgress(movieSyncProgress, 65) }
