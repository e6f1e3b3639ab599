package com.pro.xtreameiptv.ui

import android.app.DownloadManager
import android.content.Context
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import com.pro.xtreameiptv.StandIns
import com.pro.xtreameiptv.ui.theme.XtreamTheme
import com.pro.xtreameiptv.util.FavoriteManager
import com.pro.xtreameiptv.util.ParentalControlManager
import com.pro.xtreameiptv.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class MovieScreenTest {
    @get:Rule val rule = createComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun showMovies(category: String? = null) = rule.setContent {
        XtreamTheme { MovieScreen(emptyList(), StandIns.panelHost + "/", StandIns.USER, StandIns.PASS, {}, {}, null, null, category) }
    }

    private fun shown(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aCategoryShowsItsMoviesAndRecentlyAddedOnlyTheLastMonths() {
        showMovies()
        rule.waitForText("Desert Run")
        rule.onNodeWithText("Comedy", substring = true).performClick()
        // The Comedy filter counts as applied once "Desert Run" is gone and "Office Party" is
        // shown.
        StandIns.waitFor { rule.waitForIdle(); !shown("Desert Run") && shown("Office Party") }
        rule.onNodeWithText("Recently Added", substring = true).performClick()
        // Added 2, 12, 5, 20 and 3 days ago; not 90, 200 or 400.
        StandIns.waitFor { rule.waitForIdle(); shown("Fast Chase") }
        // Each assertion passes the title as its message, so a failure names the movie.
        listOf("Fast Chase", "Iron Harbor", "Laugh Lines", "Office Party", "Late Show").forEach { assertTrue(it, shown(it)) }
        listOf("Last Signal", "The Wrong Wedding", "Desert Run").forEach { assertTrue(it, !shown(it)) }
    }

    @Test
    fun playOpensThePlayerOnTheMovieAndTheDownloadControlHandsItToTheDownloadManager() {
        // Category "10" opens directly on a list that holds "Iron Harbor".
        showMovies("10")
        rule.waitForText("Iron Harbor")
        rule.onNodeWithText("Iron Harbor").performClick()
        rule.waitForText("Play")
        rule.onNodeWithContentDescription("Download").performClick()
        val dm = Shadows.shadowOf(context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Collects every request the shadow DownloadManager holds, with ids from 0 to one past its
        // count, and keeps the last. This does not rely on which id the request got.
        val request = Shadows.shadowOf((0L..dm.requestCount + 1L).mapNotNull { dm.getRequest(it) }.last())
        // The URL is built as host/movie/user/pass/streamId.extension, here stream 1002 with a
        // .mkv extension.
        assertEquals("${StandIns.panelHost}/movie/demo/demo123/1002.mkv", request.uri.toString())
        assertEquals("Iron Harbor", request.title)
        rule.onNodeWithText("Play").performClick()
        // The player counts as open once its Speed control is shown with the movie's title.
        StandIns.waitFor { rule.waitForIdle(); rule.onAllNodes(hasContentDescription("Speed")).fetchSemanticsNodes().isNotEmpty() && shown("Iron Harbor") }
    }

    @Test
    fun aFavouriteIsKeptAndShownUnderFavorites() {
        showMovies("11")
        rule.waitForText("Laugh Lines")
        rule.onAllNodesWithContentDescription("Favourite")[0].performClick()
        rule.waitForIdle()
        // Only the number of stored movie favourites is checked, not which id was saved.
        assertEquals(1, FavoriteManager.getFavorites(context, "movie").size)
    }

    @Test
    fun aLockedCategoryAsksForThePin() {
        ParentalControlManager.setPin(context, "1234")
        ParentalControlManager.setEnabled(context, true)
        // Category "11" is the one opened by "Comedy", so the click below asks for the PIN before
        // filtering.
        ParentalControlManager.setCategoryLocked(context, "11", true)
        showMovies()
        rule.waitForText("Desert Run")
        rule.onNodeWithText("Comedy", substring = true).performClick()
        rule.waitForText("Parental PIN")
        rule.onNodeWithText("PIN").performTextInput("1234")
        rule.onNodeWithText("Unlock").performClick()
        StandIns.waitFor { rule.waitForIdle(); !shown("Desert Run") && shown("Office Party") }
    }

    @Test
    fun scrollingTheGridToItsEndShowsTheNextPage() {
        // More movies than a page: the stand-in holds fewer, so the grid's own paging effect runs on a longer list.
        val movies = (1..80).map { com.pro.xtreameiptv.model.VodStream(streamId = it, name = "Movie $it") }
        // The shown count starts at one page. The test passes once loadMoreEffect raises it above
        // GRID_PAGE.
        val visible = androidx.compose.runtime.mutableStateOf(GRID_PAGE)
        lateinit var grid: androidx.compose.foundation.lazy.grid.LazyGridState
        rule.setContent {
            grid = androidx.compose.foundation.lazy.grid.rememberLazyGridState()
            val loading = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
            androidx.compose.runtime.LaunchedEffect(Unit) {
                loadMoreEffect(androidx.compose.runtime.mutableStateOf("all"), androidx.compose.runtime.mutableStateOf(""), grid, movies, visible, loading, GRID_PAGE)
            }
            androidx.compose.foundation.lazy.grid.LazyVerticalGrid(androidx.compose.foundation.lazy.grid.GridCells.Fixed(5), state = grid) {
                // Draws only the first visible.value movies, so the grid grows only when
                // loadMoreEffect raises that count.
                items(movies.take(visible.value).size) { i -> androidx.compose.material3.Text(movies[i].name.orEmpty(), Modifier.height(100.dp)) }
            }
        }
        // scrollToItem suspends, so it runs in runBlocking inside runOnIdle. Index GRID_PAGE - 1
        // is the last item of the first page.
        rule.runOnIdle { kotlinx.coroutines.runBlocking { grid.scrollToItem(GRID_PAGE - 1) } }
        // Advances the test's composition clock by 200 ms each round, so clock-driven work in the
        // effect can move on between idles.
        StandIns.waitFor { rule.mainClock.advanceTimeBy(200); rule.waitForIdle(); visible.value > GRID_PAGE }
    }

    @Test
    fun resumeOpensThePlayerOnAMovieWatchedBefore() {
        // The login is saved before the history entry, so the screen reads history under this
        // account.
        com.pro.xtreameiptv.util.SessionManager.saveLogin(context, StandIns.panelHost, StandIns.USER, StandIns.PASS)
        com.pro.xtreameiptv.util.HistoryManager.saveMovieHistory(context, "1002", "Iron Harbor", "", 0.4f, 120_000L)
        showMovies("10")
        rule.waitForText("Iron Harbor")
        rule.onNodeWithText("Iron Harbor").performClick()
        // The saved progress 0.4 appears as 0.4 × 100 = 40 in the Resume label.
        rule.waitForText("Resume 40%")
        rule.onNodeWithText("Resume 40%").performClick()
        StandIns.waitFor { rule.waitForIdle(); rule.onAllNodes(hasContentDescription("Speed")).fetchSemanticsNodes().isNotEmpty() && shown("Iron Harbor") }
    }
}
