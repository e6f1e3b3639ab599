/*
 * Hosts the full-screen download player in its own activity, with the video's path and title taken
 * from the intent extras under EXTRA_PATH and EXTRA_TITLE. onCreate sets the content from a
 * DownloadPlayerContent object, while the companion's static pieces supply the theme wrapper, a
 * Surface and the player itself, plus finishing the activity.
 */
package com.pro.xtreameiptv.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.pro.xtreameiptv.ui.theme.XtreamTheme

/** Hosts the download player for a downloaded video, full screen; its path and title come in the intent. */
class DownloadPlayerActivity : ComponentActivity() {
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = DownloadPlayerContent(this, 1) as @Composable () -> Unit)
    }

    companion object {
        /**
         * Missing extras become empty strings before they reach the player.
         */
        const val EXTRA_PATH = "path"
        const val EXTRA_TITLE = "title"

        /** The player itself. */
        @Composable @JvmStatic
        fun downloadPlayerContent(activity: DownloadPlayerActivity) = DownloadPlayer(
            activity.intent.getStringExtra(EXTRA_PATH).orEmpty(),
            activity.intent.getStringExtra(EXTRA_TITLE).orEmpty(),
            { PlayerRunnable(activity, 0).run() }
        )

        /** The app theme around the surface. */
        @Suppress("UNCHECKED_CAST")
        @Composable @JvmStatic
        fun themedContent(activity: DownloadPlayerActivity) = XtreamTheme(DownloadPlayerContent(activity, 2) as @Composable () -> Unit)

        @Suppress("UNCHECKED_CAST")
        @Composable @JvmStatic
        fun surfaceContent(activity: DownloadPlayerActivity) = Surface(content = DownloadPlayerContent(activity, 0) as @Composable () -> Unit)

        /**
         * Finishing the activity leaves the full-screen player.
         */
        @JvmStatic
        fun closePlayer(activity: DownloadPlayerActivity) = activity.finish()
    }
}
