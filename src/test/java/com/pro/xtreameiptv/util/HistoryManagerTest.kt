/*
 * Tests HistoryManager's per-kind lists, the combined newest-first view and its display strings,
 * removal, progress updates and keeping history apart by account. tick moves Robolectric's clock
 * by one second after each save, so entries saved one after another differ in time and their order
 * is fixed. The @Before login as alice sets the account that history is stored under.
 */
package com.pro.xtreameiptv.util

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HistoryManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before fun account() = SessionManager.saveLogin(context, "http://panel/", "alice", "pw")

    private fun tick() = ShadowSystemClock.advanceBy(Duration.ofSeconds(1))

    @Test
    fun historyKeepsTheNewestItemsPerKindAndCombinesThem() {
        for (i in 1..22) {
            HistoryManager.saveMovieHistory(context, "m$i", "Movie $i", progress = 0.5f, duration = 1000L); tick()
        }
        HistoryManager.saveMovieHistory(context, "m5", "Movie 5"); tick()
        HistoryManager.saveLiveHistory(context, "l1", "News"); tick()
        HistoryManager.saveSeriesHistory(context, "e1", "Show S01E01", seriesTitle = "Show", seriesId = "s1"); tick()
        HistoryManager.saveSeriesHistory(context, "e2", "Show S01E02", seriesTitle = "Show", seriesId = "s1",
            seasonName = "Season 1", episodeName = "Second", seasonNumber = 1, episodeNumber = 2)

        val movies = HistoryManager.getMovieHistory(context)
        // 22 distinct movies plus a second save of m5 leave 20 entries. The two oldest, m1 and m2,
        // are dropped, and m5 moves to the front rather than appearing twice.
        assertEquals(20, movies.size)
        assertEquals(listOf("m5", "m22", "m21"), movies.take(3).map { it.streamId })
        // Two episodes of series s1 leave one entry, the later e2.
        assertEquals(listOf("e2"), HistoryManager.getSeriesHistory(context).map { it.streamId })

        val combined = HistoryManager.getCombinedHistory(context)
        // The combined list mixes the kinds newest first: e2, then l1, then m5.
        assertEquals(listOf("e2", "l1", "m5"), combined.take(3).map { it.streamId })
        // Season and episode numbers plus the episode name make "S01 E02 - Second".
        assertEquals("S01 E02 - Second", combined[0].displaySubtitle)
        assertEquals("News (Live)", combined[1].displayTitle)

        HistoryManager.removeFromHistory(context, "l1", "live")
        HistoryManager.updateProgress(context, "m21", 0.9f, 1000L, "movie")
        // Removing l1 drops it. Updating m21's progress to 0.9 brings it to the front, and its
        // subtitle becomes "90% watched".
        assertEquals(listOf("m21", "e2", "m5"), HistoryManager.getCombinedHistory(context).take(3).map { it.streamId })
        assertEquals("90% watched", HistoryManager.getCombinedHistory(context)[0].displaySubtitle)
    }

    @Test
    fun historyIsKeptPerAccount() {
        HistoryManager.saveLiveHistory(context, "l9", "Sports")
        SessionManager.saveLogin(context, "http://panel/", "bob", "pw")
        // Bob sees none of alice's entries, and logging back in as alice brings l9 back.
        assertEquals(emptyList<String>(), HistoryManager.getLiveHistory(context).map { it.streamId })
        SessionManager.saveLogin(context, "http://panel/", "alice", "pw")
        assertEquals(listOf("l9"), HistoryManager.getLiveHistory(context).map { it.streamId })
    }
}
