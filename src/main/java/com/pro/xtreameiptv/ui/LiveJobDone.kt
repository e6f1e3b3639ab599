/*
 * Marks the live TV sync as finished by setting its progress to 100.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.runtime.MutableIntState

internal fun liveJobDone(tvSyncProgress: MutableIntState) {
    tvSyncProgress.intValue = 100
}
