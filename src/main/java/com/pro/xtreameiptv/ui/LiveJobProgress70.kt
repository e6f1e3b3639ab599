/*
 * Sets the live TV sync progress to 70, a later intermediate step.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.runtime.MutableIntState

internal fun liveJobProgress70(tvSyncProgress: MutableIntState) {
    tvSyncProgress.intValue = 70
}
