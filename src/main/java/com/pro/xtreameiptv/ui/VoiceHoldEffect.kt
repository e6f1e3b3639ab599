/*
 * Runs a three-second hold of the OK key, then launches voice search. After the loop, the hold
 * flag, the progress and the stored job are reset before the launch.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.pro.xtreameiptv.util.VoiceSearchHelper
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.Job

suspend fun runVoiceHold(
    context: Context,
    voiceSearchLauncher: ActivityResultLauncher<Intent>,
    isHoldingOkForMic: MutableState<Boolean>,
    micHoldProgress: MutableFloatState,
    okHoldJob: MutableState<Job?>,
) {
    isHoldingOkForMic.value = true
    val steps = 30
    val stepDelay = 100L
    for (i in 1..steps) {
        kotlinx.coroutines.delay(stepDelay)
        // Progress climbs in 30 steps of 100 ms, e.g. step 15 gives 0.5 and step 30 gives 1.0.
        micHoldProgress.value = i / steps.toFloat()
    }
    isHoldingOkForMic.value = false
    micHoldProgress.value = 0f
    okHoldJob.value = null
    VoiceSearchHelper.launchVoiceSearch(context, voiceSearchLauncher)
}
