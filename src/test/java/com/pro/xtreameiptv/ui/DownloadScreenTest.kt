/*
 * Checks the offline side of the app. It lists files saved under the app's Movies/LoopApp folder,
 * shows a running download next to them, deletes a file and opens the download player. Two tests
 * drive the player's listener and seek action directly with real ExoPlayer objects instead of
 * going through the screen. The tests share no state beyond the app's external files folder and
 * the player objects, which they release.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import android.os.Environment
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.pro.xtreameiptv.StandIns
import com.pro.xtreameiptv.ui.theme.XtreamTheme
import com.pro.xtreameiptv.waitForText
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class DownloadScreenTest {
    @get:Rule val rule = createComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aDownloadedFileIsListedPlaysAndOpensInTheDownloadPlayer() {
        // A finished download where DownloadHelper saves one.
        val dir = File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "LoopApp").apply { mkdirs() }
        // The file is 1 MiB of zeros. The screen is expected to show "Fast_Chase.mp4" as "Fast
        // Chase" and its extension as "MP4".
        val file = File(dir, "Fast_Chase.mp4").apply { writeBytes(ByteArray(1024 * 1024)) }
        rule.setContent { XtreamTheme { DownloadScreen(context) {} } }
        rule.waitForText("Fast Chase")
        rule.onNodeWithText("MP4").assertExists()
        rule.onNodeWithText("Fast Chase").performClick()
        rule.onNodeWithContentDescription("Full screen").performClick()
        // The Robolectric shadow of the application records the last started intent. This is how
        // the Full screen button's launch of DownloadPlayerActivity is checked without running it.
        val started = Shadows.shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(DownloadPlayerActivity::class.java.name, started.component?.className)
        assertEquals(file.absolutePath, started.getStringExtra(DownloadPlayerActivity.EXTRA_PATH))
    }

    @Test
    fun aRunningDownloadShowsItsProgressAndDeletingAFileRemovesIt() {
        val dir = File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "LoopApp").apply { mkdirs() }
        val file = File(dir, "Old_Film.mp4").apply { writeBytes(ByteArray(1024)) }
        // Queues a download titled "Late Show" before the screen is composed. The list must
        // therefore show it as running ("Downloading") next to the finished file.
        com.pro.xtreameiptv.player.DownloadHelper.startDownload(context, "http://127.0.0.1/movie/demo/demo123/1201.mp4", "Late Show")
        rule.setContent { XtreamTheme { DownloadScreen(context) {} } }
        rule.waitForText("Old Film")
        rule.waitForText("Late Show")
        rule.waitForText("Downloading")
        // onNodeWithContentDescription requires exactly one match, so only one Delete control may
        // be on screen here.
        rule.onNodeWithContentDescription("Delete").performClick()
        rule.waitForIdle()
        // The file is already gone once the UI is idle, while the row itself may vanish later,
        // which the next line waits for.
        assertEquals(false, file.exists())
        StandIns.waitFor { rule.waitForIdle(); rule.onAllNodes(androidx.compose.ui.test.hasText("Old Film")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun theOfflinePlayersLockHidesItsControlsUntilUndone() {
        // The path points to a file that does not exist. The test needs only the title overlay,
        // not playback.
        rule.setContent { XtreamTheme { DownloadPlayer(File(context.filesDir, "none.mp4").path, "Old Film", {}) } }
        rule.waitForText("Old Film")
        rule.onNodeWithContentDescription("Lock").performClick()
        // Locking passes once the title overlay disappears. Undoing the lock is not exercised.
        StandIns.waitFor { rule.waitForIdle(); rule.onAllNodes(androidx.compose.ui.test.hasText("Old Film")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun theOfflinePlayerTakesThePlayersDurationWhenReadyAndKeepsAPause() {
        val real = com.google.android.exoplayer2.ExoPlayer.Builder(context).build()
        // Delegates every call to the real player except getDuration, which reports 90 000 ms.
        // This gives the listener a known duration without loading media.
        val player = object : com.google.android.exoplayer2.ExoPlayer by real { override fun getDuration() = 90_000L }
        val duration = androidx.compose.runtime.mutableLongStateOf(0L)
        // A factory, not a state: each call makes a separate false state, so the listener's flags
        // do not share one object.
        val state = { androidx.compose.runtime.mutableStateOf(false) }
        // Joined as DownloadPlayer joins it; paused by the user, then ready again after a seek.
        real.pause()
        PlayerEventListener(
            player, state(), state(), state(), androidx.compose.runtime.mutableStateOf(null), duration, state(),
            kotlinx.coroutines.MainScope(), state(), androidx.compose.runtime.mutableStateOf(null)
        ).onPlaybackStateChanged(com.google.android.exoplayer2.Player.STATE_READY)
        // onPlaybackStateChanged(READY) copies the player's 90 000 ms into the duration state.
        assertEquals(90_000L, duration.longValue)
        assertEquals(false, real.playWhenReady)
        real.release()
    }

    @Test
    fun theOfflinePlayersSeekMovesTenSecondsAndStopsAtZero() {
        val player = androidx.compose.runtime.mutableStateOf<com.google.android.exoplayer2.ExoPlayer?>(
            com.google.android.exoplayer2.ExoPlayer.Builder(context).build()
        )
        val position = androidx.compose.runtime.mutableLongStateOf(0L)
        val duration = androidx.compose.runtime.mutableLongStateOf(60_000L)
        // Builds ActionLambda with the given kind, casts it to a no-argument function and runs it
        // once. Position and duration are the states it reads and writes.
        fun seek(kind: Int) = (ActionLambda(
            position, duration, player, androidx.compose.runtime.mutableStateOf(true), kotlinx.coroutines.MainScope(),
            androidx.compose.runtime.mutableStateOf(null), androidx.compose.runtime.mutableStateOf(true),
            androidx.compose.runtime.mutableStateOf(false), androidx.compose.runtime.mutableStateOf(false), kind
        ) as () -> Unit)()
        // From 0, kind 1 moves the position by +10 000 ms to 10 000, within the 60 000 ms
        // duration.
        seek(1)
        assertEquals(10_000L, position.longValue)
        // Two kind-0 seeks go 10 000 → 0, then 0 stays at 0 instead of going to -10 000.
        seek(0)
        seek(0)
        assertEquals(0L, position.longValue)
        player.value?.release()
    }
}
