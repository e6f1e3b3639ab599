package com.pro.xtreameiptv.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher

/**
 * Starts the system speech recogniser; the screen's launcher receives the spoken text
 * (RecognizerIntent.EXTRA_RESULTS) and puts it in its search field.
 */
object VoiceSearchHelper {

    /**
     * The launcher must already be registered by the screen, and the result arrives in its
     * callback.
     */
    fun launchVoiceSearch(context: Context, launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_PROMPT, "Say what to search for")
        try {
            // Without a speech recogniser installed, launch throws ActivityNotFoundException. It
            // is caught so a toast shows instead of a crash.
            launcher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "Voice search is not available on this device", Toast.LENGTH_SHORT).show()
        }
    }

    /** The first recognised phrase of a recogniser result, or null. */
    fun spokenText(data: Intent?): String? =
        data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
}
