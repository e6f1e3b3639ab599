/*
 * Sets the series sync progress to 65 once the series are fetched.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.runtime.MutableIntState

internal fun seriesSyncFetched(seriesSyncProgress: MutableIntState) {
    setSeriesSyncProgress(seriesSyncProgress, 65)
}
