/*
 * Runs a three-second hold-to-talk countdown. It marks the hold as active and raises a shared
 * progress value in 30 steps of 100 ms. It then clears the hold flag, the progress and the stored
 * job before opening voice search.
 */
package com.pro.xtreameiptv.ui

import android.content.Context

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

import com.pro.xtreameiptv.util.VoiceSearchHelper

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

suspend fun holdOkForMic(
    context: Context,
    voiceSearchLauncher: ActivityResultLauncher<Intent>,
    isHoldingOkForMic: MutableState<Boolean>,
    micHoldProgress: MutableFloatState,
    okHoldJob: MutableState<Job?>,
) {
    isHoldingOkForMic.value = true
    var progress = 1
    while (progress <= 30) {         // 3 seconds
        delay(100)
        // Step 15 gives 0.5, and step 30 gives 1.0, which is the full bar.
        micHoldProgress.value = progress / 30f
        progress++
    }
    isHoldingOkForMic.value = false
    micHoldProgress.floatValue = 0f
    okHoldJob.value = null
    VoiceSearchHelper.launchVoiceSearch(context, voiceSearchLauncher)
}
