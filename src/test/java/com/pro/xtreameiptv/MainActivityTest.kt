/*
 * Robolectric UI tests that start MainActivity on a 1280x720dp screen, log in through the form,
 * and check home, the browse screens, settings, theme, language and exit. The update-check URL is
 * set as a system property before the activity starts and cleared after each test. The update data
 * file is restored from stubs/update.json, so each test meets the same dismissible update dialog
 * before logging in.
 */
package com.pro.xtreameiptv

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.Espresso
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class MainActivityTest {
    /**
     * An init block runs before the rule property below is initialised, so the activity that the
     * rule launches already finds update.check.url set.
     */
    init {
        System.setProperty("update.check.url", StandIns.updateUrl)
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @After fun restoreUpdateData() {
        // Copying the stub file back undoes any rewrite of the update file, such as
        // MandatoryUpdateTest's, so the next test starts from the same data.
        File("stubs/update.json").copyTo(StandIns.updateFile, overwrite = true)
        System.clearProperty("update.check.url")
    }

    /**
     * Lets Compose go idle before each check, and passes 30 as the limit to StandIns.waitFor.
     * Because it matches substrings, a label with trailing dots still satisfies a shorter text.
     */
    private fun waitForText(text: String) = StandIns.waitFor(30) {
        rule.waitForIdle()
        rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun logIn() {
        rule.onNodeWithText("Server URL or M3U link").performTextInput(StandIns.panelHost)
        rule.onNodeWithText("Username").performTextInput(StandIns.USER)
        rule.onNodeWithText("Password").performTextInput(StandIns.PASS)
        // performScrollTo brings the button into view first, since at 720dp height it may sit
        // below the visible form. Home counts as reached once its LIVE TV tile shows.
        rule.onNodeWithText("LOGIN").performScrollTo().performClick()
        waitForText("LIVE TV")
    }

    /** The stand-in's optional update shows first; back dismisses it. */
    private fun logInPastTheUpdateDialog() {
        waitForText("Faster channel switching")
        // Back closes the dialog here only because this update is not mandatory.
        // MandatoryUpdateTest covers an update that cannot be dismissed.
        Espresso.pressBack()
        logIn()
    }

    @Test
    fun startsOnLoginAndAManualLoginReachesHomeWhoseTilesOpenTheirScreens() {
        waitForText("OR LOG IN WITH YOUR PROVIDER")
        // The stand-in offers 2.1.0 over the app's 2.0: the dialog shows, and is not mandatory.
        logInPastTheUpdateDialog()
        // The tiles carry the panel's counts: 7 channels, 8 movies, 6 series.
        listOf("7", "8", "6").forEach { waitForText(it) }
        rule.onNodeWithText("LIVE TV").performClick()
        waitForText("Search channels")
        Espresso.pressBack()
        waitForText("DOWNLOADS")
        rule.onNodeWithText("DOWNLOADS").performClick()
        // The downloads screen has no known label to wait for, so the test instead waits until the
        // exact text LIVE TV has left the tree.
        StandIns.waitFor { rule.waitForIdle(); rule.onAllNodes(hasText("LIVE TV")).fetchSemanticsNodes().isEmpty() }
        Espresso.pressBack()
        waitForText("MOVIES")
        rule.onNodeWithText("MOVIES").performClick()
        waitForText("Search movies")
        Espresso.pressBack()
        waitForText("SERIES")
        rule.onNodeWithText("SERIES").performClick()
        waitForText("Search series")
        Espresso.pressBack()
        waitForText("LIVE TV")
    }

    @Test
    fun settingsOpenFromHomeShowTheExpiryAsADateAndBackReturnsHome() {
        logInPastTheUpdateDialog()
        rule.onNodeWithContentDescription("Settings").performClick()
        rule.onNodeWithText("Account").performClick()
        // After Expires appears, the matcher looks for a node whose whole text has the yyyy-mm-dd
        // form. Regex.matches rejects text with anything before or after the date.
        waitForText("Expires")
        // The panel gives epoch seconds; the account shows a date.
        rule.onNode(SemanticsMatcher("a date") { node ->
            node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { Regex("\\d{4}-\\d{2}-\\d{2}").matches(it.text) }
        }).assertExists()
        rule.onNodeWithText("Close").performClick()
        rule.waitForIdle()
        Espresso.pressBack()
        waitForText("LIVE TV")
    }

    /**
     * NATIVE graphics mode makes Robolectric really render pixels, so the window bitmap drawn
     * below holds real colours to measure.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLightThemeDrawsHomeDarkTextOnALightBackground() {
        logInPastTheUpdateDialog()
        rule.onNodeWithContentDescription("Menu").performClick()
        rule.onNodeWithText("Theme: Dark").performClick()
        rule.onNodeWithText("Light").performClick()
        rule.onNodeWithText("Apply").performClick()
        rule.waitForIdle()
        val title = rule.onNodeWithText("Xtreame IPTV").fetchSemanticsNode().boundsInWindow
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val shades = (title.left.toInt() until title.right.toInt()).flatMap { x ->
            (title.top.toInt() until title.bottom.toInt()).map { y -> Color(bitmap.getPixel(x, y)).luminance() }
        }
        // Most of the title's box is background, which is light; the letters are dark.
        assertTrue(shades.sorted()[shades.size / 2] > 0.8f)
        // The median check above reads the middle sorted value, index 4000 of 8000 for a 200 by 40
        // box, so it sees mostly background. This line adds that at least one pixel must be dark
        // enough to be part of a letter.
        assertTrue(shades.min() < 0.2f)
    }

    @Test
    fun aLanguageChosenInSettingsRelabelsSettingsHomeAndTheBrowseScreens() {
        // The home feed (its row titles) syncs again, whatever earlier tests left in the cache.
        com.pro.xtreameiptv.ui.HomeFeedCache.clear(rule.activity, null)
        logInPastTheUpdateDialog()
        rule.onNodeWithContentDescription("Settings").performClick()
        rule.onNodeWithText("Language").performClick()
        rule.onNodeWithText("Deutsch", substring = true).performClick()
        waitForText("Sprache")
        Espresso.pressBack()
        // The German tile and row labels show that home was relabelled once settings closed.
        listOf("FILME", "SERIEN", "Neue Filme").forEach { waitForText(it) }
        for ((tile, labels) in listOf(
            "LIVE TV" to listOf("Sender suchen...", "Alle Sender"),
            "FILME" to listOf("Filme suchen...", "Alle Filme"),
            "SERIEN" to listOf("Serien suchen...", "Alle Serien"),
        )) {
            rule.onNodeWithText(tile).performClick()
            labels.forEach { waitForText(it) }
            Espresso.pressBack()
            waitForText("Neue Filme")
        }
        // The settings icon's content description is now German too, so it is found by
        // Einstellungen.
        rule.onNodeWithContentDescription("Einstellungen").performClick()
        rule.onNodeWithText("Sprache").performClick()
        // Switching back to English and waiting for the English labels shows that the change works
        // in both directions.
        rule.onNodeWithText("English", substring = true).performClick()
        waitForText("Language")
        Espresso.pressBack()
        waitForText("Recently Added Movies")
        rule.onNodeWithText("MOVIES").assertExists()
    }

    @Test
    fun exitConfirmedOnHomeClosesTheApp() {
        logInPastTheUpdateDialog()
        rule.onNodeWithContentDescription("Exit").performClick()
        waitForText("Close the app?")
        val exits = rule.onAllNodes(hasText("Exit"))
        // Several nodes carry the text Exit once the dialog is open. The test clicks the last one
        // in the tree, taking it to be the dialog's confirming button.
        exits[exits.fetchSemanticsNodes().size - 1].performClick()
        rule.waitForIdle()
        // isFinishing becomes true once the activity has been asked to finish, and that is how the
        // test detects that the app closed.
        assertTrue(rule.activity.isFinishing)
    }
}
