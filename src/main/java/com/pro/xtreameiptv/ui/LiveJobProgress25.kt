/*
 * Sets the live TV sync progress to 25, an intermediate step.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.runtime.MutableIntState

internal fun liveJobProgress25(tvSyncProgress: MutableIntState) {
    tvSyncProgress.intValue = 25
}
