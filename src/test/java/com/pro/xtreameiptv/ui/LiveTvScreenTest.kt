package com.pro.xtreameiptv.ui

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class LiveTvScreenTest {
    @get:Rule val rule = createComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    // As content() hands it: the host as LoginViewModel normalises it, with its trailing slash.
    private fun showLive() = rule.setContent {
        XtreamTheme { LiveTvScreen(emptyList(), StandIns.panelHost + "/", StandIns.USER, StandIns.PASS, {}, {}) }
    }

    /**
     * hasText without substring matches whole text only, so a longer label that contains the text
     * does not count.
     */
    private fun gone(text: String) = rule.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isEmpty()

    @Test
    fun aCategoryListsItsChannelsAndAClickPlaysTheChannelWithItsGuide() {
        showLive()
        rule.waitForText("Business Channel")
        rule.onNodeWithText("Sports", substring = true).performClick()
        rule.waitForText("Football Live")
        // The Sports filter counts as applied once a channel outside it, "World News 24", is no
        // longer listed.
        StandIns.waitFor { rule.waitForIdle(); gone("World News 24") }
        rule.onNodeWithText("Football Live").performClick()
        // The preview shows the channel and the stand-in's guide for it.
        rule.waitForText("UPCOMING")
        // By now the guide has loaded, so 5 s is enough for the channel name to appear.
        rule.waitForText("Football Live", 5)
    }

    @Test
    fun theSearchNarrowsTheList() {
        showLive()
        rule.waitForText("Business Channel")
        // Lower-case "news" must still keep "City News" while dropping non-matching channels such
        // as "Tennis HD".
        rule.onNodeWithText("Search channels", substring = true).performTextInput("news")
        StandIns.waitFor { rule.waitForIdle(); gone("Tennis HD") }
        rule.waitForText("City News")
    }

    @Test
    fun aFavouriteIsKeptForTheNextTime() {
        showLive()
        rule.waitForText("City News")
        // Clicks the second Favourite control in tree order. The stored live favourites must be
        // exactly the one id "102", which shows the choice was saved, not only drawn.
        rule.onAllNodesWithContentDescription("Favourite")[1].performClick()
        rule.waitForIdle()
        assertEquals(setOf("102"), FavoriteManager.getFavorites(context, "live"))
    }

    @Test
    fun aLockedCategoryAsksForThePinAndOpensOnlyWithTheRightOne() {
        ParentalControlManager.setPin(context, "1234")
        ParentalControlManager.setEnabled(context, true)
        // Category "2" is the one the "Sports" entry opens, so clicking Sports below must ask for
        // the PIN.
        ParentalControlManager.setCategoryLocked(context, "2", true)
        showLive()
        rule.waitForText("Business Channel")
        rule.onNodeWithText("Sports", substring = true).performClick()
        rule.waitForText("Parental PIN")
        rule.onNodeWithText("PIN").performTextInput("0000")
        rule.onNodeWithText("Unlock").performClick()
        rule.waitForText("Wrong PIN")
        // After a wrong PIN and Cancel, the list stays unfiltered; World News 24 is still shown.
        rule.onNodeWithText("Cancel").performClick()
        assertTrue(!gone("World News 24"))
        rule.onNodeWithText("Sports", substring = true).performClick()
        rule.waitForText("Parental PIN")
        rule.onNodeWithText("PIN").performTextInput("1234")
        rule.onNodeWithText("Unlock").performClick()
        // Only the correct PIN "1234" applies the Sports filter.
        StandIns.waitFor { rule.waitForIdle(); gone("World News 24") }
        rule.waitForText("Football Live")
    }
}
