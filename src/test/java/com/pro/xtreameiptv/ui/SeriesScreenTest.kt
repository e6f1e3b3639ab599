/*
 * Drives SeriesScreen in a 1280x720 dp layout and checks it through its semantics tree. It covers
 * the order of Recently Added, season tabs and episode playback, opening straight onto a series
 * passed through autoPlay, and the PIN prompt for a locked category. Each test composes the screen
 * with showSeries and waits for a known title from StandIns.panelHost. It then clicks by visible
 * text and asserts with shown and top. The parental test stores the PIN, the enable flag and the
 * locked category before composing, so they are already in place at the first composition.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.pro.xtreameiptv.StandIns
import com.pro.xtreameiptv.ui.theme.XtreamTheme
import com.pro.xtreameiptv.util.ParentalControlManager
import com.pro.xtreameiptv.waitForText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class SeriesScreenTest {
    @get:Rule val rule = createComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * autoPlay is the only argument the tests vary; aSeriesChosenFromHistoryOpensOnItsEpisodes
     * passes a series id through it, and the rest get null.
     */
    private fun showSeries(autoPlay: String? = null) = rule.setContent {
        XtreamTheme { SeriesScreen(emptyList(), StandIns.panelHost + "/", StandIns.USER, StandIns.PASS, {}, {}, autoPlay, null, null) }
    }

    /**
     * Substring match over all nodes, so the same helper checks both presence and absence without
     * throwing when nothing matches.
     */
    private fun shown(text: String) = rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    /**
     * Exact match, first node only, and throws if no node has the text; a smaller top is higher on
     * screen, so "a <= b" means a is at or above b.
     */
    private fun top(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().first().boundsInRoot.top

    @Test
    fun recentlyAddedIsNewestFirst() {
        showSeries()
        rule.waitForText("Old Mill")
        rule.onNodeWithText("Recently Added", substring = true).performClick()
        // Changed 1, 4 and 8 days ago come in that order; 40, 60 and 300 days ago are left out.
        StandIns.waitFor { rule.waitForIdle(); !shown("Old Mill") }
        // Newest first means Harbor Lights is at or above Midnight Club, which is at or above
        // Robot Pals; equal tops pass, as for items side by side in one row.
        assertTrue(top("Harbor Lights") <= top("Midnight Club") && top("Midnight Club") <= top("Robot Pals"))
        assertTrue(!shown("The Court") && !shown("Moon Friends"))
    }

    @Test
    fun aSeriesShowsItsSeasonsAndAnEpisodePlays() {
        showSeries()
        rule.waitForText("Harbor Lights")
        rule.onNodeWithText("Harbor Lights").performClick()
        rule.waitForText("S1")
        rule.waitForText("S2")
        // Season 1 is the one shown on opening: its S01E02 is listed while S02E01 stays hidden
        // until the S2 tab is clicked.
        rule.waitForText("S01E02")
        assertTrue(!shown("S02E01"))
        rule.onNodeWithText("S2").performClick()
        rule.waitForText("S02E01")
        rule.onNodeWithText("S02E02", substring = true).performClick()
        // The player opens on that episode.
        StandIns.waitFor { rule.waitForIdle(); rule.onAllNodes(hasContentDescription("Speed")).fetchSemanticsNodes().isNotEmpty() && shown("Harbor Lights - S02E02") }
    }

    @Test
    fun aSeriesChosenFromHistoryOpensOnItsEpisodes() {
        showSeries("601")
        // A second argument of 30 is passed here only, for the screen that has to go straight to
        // one series' episodes.
        rule.waitForText("S01E01", 30)
        assertTrue(shown("Robot Pals"))
    }

    @Test
    fun aLockedCategoryAsksForThePin() {
        // PIN, enable flag and lock on category 21 are all written before showSeries composes the
        // screen.
        ParentalControlManager.setPin(context, "1234")
        ParentalControlManager.setEnabled(context, true)
        ParentalControlManager.setCategoryLocked(context, "21", true)
        showSeries()
        rule.waitForText("Old Mill")
        rule.onNodeWithText("Kids Series", substring = true).performClick()
        rule.waitForText("Parental PIN")
        rule.onNodeWithText("PIN").performTextInput("1234")
        rule.onNodeWithText("Unlock").performClick()
        // Once unlocked, the category's contents replace the earlier list: Old Mill is gone and
        // Robot Pals appears.
        StandIns.waitFor { rule.waitForIdle(); !shown("Old Mill") && shown("Robot Pals") }
    }
}
