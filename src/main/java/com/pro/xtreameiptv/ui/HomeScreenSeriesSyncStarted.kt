/*
 * Sets the series sync progress to 25 when the series sync starts.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.runtime.MutableIntState

internal fun seriesSyncStarted(seriesSyncProgress: MutableIntState) {
    setSeriesSyncProgress(seriesSyncProgress, 25)
}
