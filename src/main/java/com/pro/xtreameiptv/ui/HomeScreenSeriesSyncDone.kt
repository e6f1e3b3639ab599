/*
 * Sets the series sync progress to 100 once syncing is finished.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.runtime.MutableIntState

internal fun seriesSyncDone(seriesSyncProgress: MutableIntState) {
    setSeriesSyncProgress(seriesSyncProgress, 100)
}
