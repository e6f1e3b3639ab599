/*
 * Tests the player layer in pieces. VideoPlayerListener is built by hand around a real ExoPlayer,
 * so its error and ready callbacks can be called directly. saveResumeAndHistory and the skip
 * functions are called as plain functions. VideoPlayer itself is composed for the speed menu, the
 * lock and the remote key. Arguments are passed positionally as Compose state holders, and the
 * test reads some back afterwards (index, position) to see what the code decided. Every test that
 * builds an ExoPlayer releases it at the end.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.pro.xtreameiptv.StandIns
import com.pro.xtreameiptv.util.HistoryManager
import com.pro.xtreameiptv.waitForText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class VideoPlayerTest {
    @get:Rule val rule = createComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Stream URLs are this base followed by "/<streamId>.mp4".
     */
    private val base = "${StandIns.panelHost}/movie/demo/demo123"

    @Test
    fun whenAUrlFailsAgainAfterItsRecoveryThePlayerGoesOnToTheNext() {
        val urls = listOf("$base/9999.mp4", "$base/1001.mp4")
        val player = ExoPlayer.Builder(context).build()
        val index = mutableIntStateOf(0)
        // Joined as VideoPlayer joins it; the stream had played for five seconds.
        val listener = VideoPlayerListener(
            CoroutineScope(Dispatchers.Main), urls, player, true, mutableStateOf(true), mutableLongStateOf(5_000L), false,
            mutableLongStateOf(0L), index, mutableStateOf(false), mutableStateOf(null), mutableStateOf(true),
            mutableStateOf(emptyList()), mutableStateOf(emptyList()), 0L, mutableStateOf(null), mutableStateOf(true), false,
            mutableStateOf(null), mutableStateOf(0), mutableStateOf(false), mutableStateOf(true)
        )
        player.setMediaItem(MediaItem.fromUri(urls[0]))
        // A source error with a bad HTTP status; the same instance is passed twice, as two
        // failures of one URL.
        val error = ExoPlaybackException.createForSource(java.io.IOException("404"), PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS)
        listener.onPlayerError(error)
        // The first failure keeps index at 0: the same URL gets another try before any switch.
        assertEquals(0, index.intValue)
        listener.onPlayerError(error)
        // The second failure of the same URL moves to index 1 and loads urls[1] into the player.
        assertEquals(1, index.intValue)
        assertEquals(urls[1], player.currentMediaItem?.localConfiguration?.uri.toString())
        player.release()
    }

    @Test
    fun aSavedPositionIsResumedWhenThePlayerIsReadyAndAPauseIsKept() {
        val player = ExoPlayer.Builder(context).build()
        val position = mutableLongStateOf(0L)
        // VideoPlayer hands the listener the position that it read from player_resume_prefs.
        val listener = VideoPlayerListener(
            CoroutineScope(Dispatchers.Main), listOf("$base/1001.mp4"), player, true, mutableStateOf(false), position, false,
            mutableLongStateOf(0L), mutableIntStateOf(0), mutableStateOf(false), mutableStateOf(null), mutableStateOf(true),
            mutableStateOf(emptyList()), mutableStateOf(emptyList()), 42_000L, mutableStateOf(null), mutableStateOf(true), false,
            mutableStateOf(null), mutableStateOf(0), mutableStateOf(false), mutableStateOf(true)
        )
        // Paused by the user, then ready again after a seek.
        player.pause()
        // The player is never prepared here; STATE_READY is handed to the listener directly.
        listener.onPlaybackStateChanged(com.google.android.exoplayer2.Player.STATE_READY)
        // The listener seeks to the 42 000 ms it was given and writes it to the position state.
        // playWhenReady stays false, so the user's pause outlives the resume seek.
        assertEquals(42_000L, position.longValue)
        assertEquals(42_000L, player.currentPosition)
        assertEquals(false, player.playWhenReady)
        player.release()
    }

    @Test
    fun leavingSavesThePositionAndHistoryUnderTheKeyThatIsReadBack() {
        runBlocking {
            // Key movie_1001_pos, position 42 000 ms, progress 0.35 and duration 120 000 ms for
            // stream 1001.
            saveResumeAndHistory(context, "movie_1001_pos", 42_000L, "1001", "movie", "Fast Chase", "", 0.35f, 120_000L)
        }
        val prefs = context.getSharedPreferences("player_resume_prefs", Context.MODE_PRIVATE)
        // VideoPlayer reads "${contentType}_${streamId}_pos" from player_resume_prefs.
        assertEquals(42_000L, prefs.getLong("movie_1001_pos", 0L))
        // The same call also adds a movie entry for 1001 to the combined history.
        assertTrue(HistoryManager.getCombinedHistory(context).any { it.streamId == "1001" && it.contentType == "movie" })
    }

    @Test
    fun theSpeedMenuSetsTheSpeedAndTheLockHidesTheControlsUntilUndone() {
        rule.setContent { VideoPlayer(listOf("$base/1001.mp4"), "Fast Chase", "movie", "1001", "", onBack = {}) }
        // "1.0x" is the speed label at start; it changing to "1.5x" shows the menu choice took
        // effect.
        rule.waitForText("1.0x")
        rule.onNodeWithContentDescription("Speed").performClick()
        rule.onNodeWithText("1.5x").performClick()
        rule.waitForText("1.5x")
        rule.waitForText("Fast Chase")
        rule.onNodeWithContentDescription("Lock").performClick()
        // Locking hides the overlay: the title goes, and the following line checks that the Speed
        // button has gone too.
        StandIns.waitFor { rule.waitForIdle(); rule.onAllNodes(hasText("Fast Chase")).fetchSemanticsNodes().isEmpty() }
        rule.onAllNodes(hasContentDescription("Speed")).fetchSemanticsNodes().isEmpty().let(::assertTrue)
    }

    @Test
    fun theSeekButtonsMoveTenSecondsAndStopAtZero() {
        val player = ExoPlayer.Builder(context).build()
        val position = mutableLongStateOf(0L)
        val scope = CoroutineScope(Dispatchers.Main)
        val duration = mutableLongStateOf(120_000L)
        // The arguments in the order PlayerActionCallback hands them on.
        fun skip(forward: Boolean) {
            // Both functions take the same arguments, so one call site serves either direction.
            val step = if (forward) ::skipForward else ::skipBackward
            step(
                false, player, scope, position, duration, mutableStateOf(true), false, mutableStateOf(null), mutableStateOf(0),
                mutableStateOf(true), mutableStateOf(false), mutableStateOf(false), mutableStateOf(null), mutableStateOf(null), mutableStateOf(null)
            )
        }
        skip(true)
        // From 0, one forward step gives 10 000 ms, well under the 120 000 ms duration.
        assertEquals(10_000L, position.longValue)
        skip(false)
        skip(false)
        // Back from 10 000 gives 0, and the next step back would give -10 000 but stays at 0.
        assertEquals(0L, position.longValue)
        player.release()
    }

    @Test
    fun remoteKeysReachThePlayerThroughMainActivity() {
        rule.setContent { VideoPlayer(listOf("$base/1001.mp4"), "Fast Chase", "movie", "1001", "", onBack = {}) }
        rule.waitForText("1.0x")
        // A Pause button means playback is running before the key is sent.
        rule.onNodeWithContentDescription("Pause").assertExists()
        val key = android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        // onGlobalKeyEvent is nullable, so !! fails the test if it is not set while VideoPlayer is
        // composed. It must return true for the play/pause key, and it runs on the UI thread.
        rule.runOnUiThread { assertTrue(com.pro.xtreameiptv.MainActivity.onGlobalKeyEvent!!(key)) }
        // After the toggle the control reads Play, so playback paused.
        StandIns.waitFor { rule.waitForIdle(); rule.onAllNodes(hasContentDescription("Play")).fetchSemanticsNodes().isNotEmpty() }
    }
}
