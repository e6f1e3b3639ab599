package com.pro.xtreameiptv.ui

import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import com.pro.xtreameiptv.StandIns
import com.pro.xtreameiptv.model.WatchHistoryItem
import com.pro.xtreameiptv.model.XtreamAccount
import com.pro.xtreameiptv.ui.theme.XtreamTheme
import com.pro.xtreameiptv.util.HistoryManager
import com.pro.xtreameiptv.util.SessionManager
import com.pro.xtreameiptv.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class HomeScreenTest {
    @get:Rule val rule = createComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val account = XtreamAccount("Demo", StandIns.panelHost, StandIns.USER, StandIns.PASS, "Active", "")
    private val opened = mutableListOf<String>()
    private var resumed: WatchHistoryItem? = null

    /**
     * HomeFeedCache holds its lists in memory, so it is cleared before every test to keep one
     * test's feed or sync mark from reaching the next.
     */
    @org.junit.Before fun logInAndForgetTheFeed() {
        SessionManager.saveLogin(context, account.host, account.username, account.password)
        HomeFeedCache.clear(context, null)
    }

    private fun showHome() {
        rule.setContent {
            XtreamTheme {
                // Arguments are positional. The numbers 7, 8 and 6 are the counts the tile test
                // expects to see, and each callback appends its own tag.
                HomeScreen(
                    null, account, { opened += "live" }, { opened += "movie" }, { opened += "series" }, { opened += "download" },
                    { opened += "settings" }, { opened += "accounts" }, { opened += "switch:${it.username}" }, { opened += "refresh" },
                    { opened += "logout" }, { opened += "exit" }, 7, { resumed = it }, 8, 6, { opened += "movies:$it" }, { opened += "series:$it" },
                )
            }
        }
    }

    @Test
    fun tilesShowTheCountsAndOpenTheirScreens() {
        showHome()
        rule.waitForText("LIVE TV")
        // Each number only has to appear on some node. Which tile shows which number is not
        // checked.
        listOf("7", "8", "6").forEach { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty().let(::assertTrue) }
        rule.onNodeWithText("LIVE TV").performClick()
        rule.onNodeWithText("MOVIES").performClick()
        rule.onNodeWithText("SERIES").performClick()
        rule.onNodeWithText("DOWNLOADS").performClick()
        // The tags must appear exactly once each and in click order, so no tile may fire another
        // tile's callback.
        assertEquals(listOf("live", "movie", "series", "download"), opened)
    }

    @Test
    fun theSyncFillsTheRowsAndLeavesAnUnratedMovieOutOfTheTopRow() {
        showHome()
        rule.waitForText("Top IMDb Movies", 40)
        // Waits on the top-series list before reading any cache. The 40 s limit allows for the
        // sync's several panel requests.
        StandIns.waitFor(40) { rule.waitForIdle(); HomeFeedCache.cachedTopImdbSeries.isNotEmpty() }
        // 8 recent movies, 4 rated 7.5 and up ("The Wrong Wedding" has no rating): its sync did not fail.
        assertEquals(listOf("Office Party", "Fast Chase", "Laugh Lines", "Last Signal"), HomeFeedCache.cachedTopImdbMovies.map { it.name })
        // The unrated movie is still in the recent-movies cache. It is only left out of the
        // top-rated row.
        assertTrue(HomeFeedCache.cachedMovies.any { it.name == "The Wrong Wedding" })
        assertEquals(listOf("Harbor Lights", "Robot Pals"), HomeFeedCache.cachedTopImdbSeries.map { it.name })
    }

    @Test
    fun aHistoryCardResumesItsItemAndItsCrossRemovesIt() {
        // Saves the movie at 0.4 progress with 120 000 ms, so it appears on the Continue Watching
        // row.
        HistoryManager.saveMovieHistory(context, "1001", "Fast Chase", "", 0.4f, 120_000L)
        // No feed sync here, so the movie shows only in its history row.
        HomeFeedCache.markSynced("${account.host.hashCode()}_${account.username}")
        showHome()
        rule.waitForText("Continue Watching")
        // useUnmergedTree reaches the title text inside the card even when the card's semantics
        // are merged. The substring match tolerates extra text around the title.
        rule.onNodeWithText("Fast Chase", substring = true, useUnmergedTree = true).performClick()
        rule.waitForIdle()
        assertEquals("1001", resumed?.streamId)
        // The cross (content description "Remove") opens a confirmation whose button reads
        // "Remove". The removal is checked in HistoryManager's stored history, not only on screen.
        rule.onNodeWithContentDescription("Remove").performClick()
        rule.waitForText("Remove")
        rule.onNodeWithText("Remove").performClick()
        StandIns.waitFor { rule.waitForIdle(); HistoryManager.getCombinedHistory(context).none { it.streamId == "1001" } }
    }

    @Test
    fun logoutCallsBackOnlyAfterItIsConfirmed() {
        showHome()
        rule.waitForText("LIVE TV")
        rule.onNodeWithContentDescription("Account").performClick()
        rule.onNodeWithText("Logout").performClick()
        rule.waitForText("Log out of this playlist?")
        // Until the dialog's button is pressed, the logout callback must not have been called.
        assertTrue("logout" !in opened)
        rule.onAllNodes(hasText("Logout")).fetchSemanticsNodes().size.let { assertTrue(it >= 1) }
        // The menu item and the dialog's button can both read "Logout". The last match in tree
        // order is clicked as the dialog's confirm button.
        rule.onAllNodesWithText("Logout")[rule.onAllNodesWithText("Logout").fetchSemanticsNodes().size - 1].performClick()
        rule.waitForIdle()
        assertEquals("logout", opened.last())
    }

    @Test
    fun anEpisodeChosenOnHomePlaysInThePlayer() {
        showHome()
        rule.waitForText("Top IMDb Movies", 40)
        // The series row is filled only after HomeFeedCache.cachedSeries arrives from the sync.
        StandIns.waitFor(40) { rule.waitForIdle(); HomeFeedCache.cachedSeries.isNotEmpty() }
        // Scrolls the first scrollable container found until a "Harbor Lights" node is reachable,
        // so the click below can land on it.
        rule.onAllNodes(androidx.compose.ui.test.hasScrollToNodeAction())[0]
            .performScrollToNode(hasText("Harbor Lights", substring = true))
        rule.onAllNodesWithText("Harbor Lights", substring = true)[0].performClick()
        rule.waitForText("S01E02")
        rule.onNodeWithText("S01E02", substring = true).performClick()
        // The player is taken as open once its Speed control exists. Its title is then the show
        // name, " - " and the episode code.
        StandIns.waitFor { rule.waitForIdle(); rule.onAllNodes(androidx.compose.ui.test.hasContentDescription("Speed")).fetchSemanticsNodes().isNotEmpty() }
        rule.waitForText("Harbor Lights - S01E02")
    }

    @Test
    fun anotherAccountsFeedInMemoryIsNotShownForAnAccountWithNoCacheYet() {
        // Left by a playlist signed out of, under another account key.
        HomeFeedCache.cachedMovies = listOf(com.pro.xtreameiptv.model.VodStream(streamId = 9, name = "Other Account Film"))
        // Marks a different account key as synced with another account's movie left in memory.
        // Home for this account must neither reuse that mark nor show that movie.
        HomeFeedCache.markSynced("1_other")
        showHome()
        // Waits for this account's own sync to finish, so the absence check below runs against a
        // filled screen.
        StandIns.waitFor(40) { rule.waitForIdle(); HomeFeedCache.cachedTopImdbSeries.isNotEmpty() }
        assertTrue(rule.onAllNodesWithText("Other Account Film", substring = true).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun switchingPlaylistDropsTheOldFeedAndHandsTheNewAccountOn() {
        // Same host and password, different name and username. This makes it a different playlist
        // from the one shown.
        val other = account.copy(name = "Other", username = "other")
        HomeFeedCache.cachedMovies = listOf(com.pro.xtreameiptv.model.VodStream(streamId = 1001, name = "Fast Chase"))
        var switchedTo: XtreamAccount? = null
        val open = androidx.compose.runtime.mutableStateOf(true)
        val recent = androidx.compose.runtime.mutableStateOf(HomeFeedCache.cachedMovies)
        // The dialog row's action, as HomeScreenAccountItem joins it for a playlist that is not the current one.
        PlaylistSwitchAction(
            false, account, context, { switchedTo = it }, other, {}, open, recent, androidx.compose.runtime.mutableStateOf(emptyList()),
            androidx.compose.runtime.mutableStateOf(emptyList()), androidx.compose.runtime.mutableIntStateOf(100),
            androidx.compose.runtime.mutableIntStateOf(100), androidx.compose.runtime.mutableIntStateOf(100)
        )()
        assertEquals(other, switchedTo)
        assertTrue(recent.value.isEmpty() && !open.value)
        // The switch empties the shared in-memory cache as well as the screen's own row state.
        assertTrue(HomeFeedCache.cachedMovies.isEmpty())
    }
}
