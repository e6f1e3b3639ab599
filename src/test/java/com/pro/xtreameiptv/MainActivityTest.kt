package com.pro.xtreameiptv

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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class MainActivityTest {
    init {
        System.setProperty("update.check.url", StandIns.updateUrl)
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @After fun restoreUpdateData() {
        File("stubs/update.json").copyTo(StandIns.updateFile, overwrite = true)
        System.clearProperty("update.check.url")
    }

    private fun waitForText(text: String) = StandIns.waitFor(30) {
        rule.waitForIdle()
        rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun logIn() {
        rule.onNodeWithText("Server URL or M3U link").performTextInput(StandIns.panelHost)
        rule.onNodeWithText("Username").performTextInput(StandIns.USER)
        rule.onNodeWithText("Password").performTextInput(StandIns.PASS)
        rule.onNodeWithText("LOGIN").performScrollTo().performClick()
        waitForText("LIVE TV")
    }

    @Test
    fun startsOnLoginAndAManualLoginReachesHomeWhoseTilesOpenTheirScreens() {
        waitForText("OR LOG IN WITH YOUR PROVIDER")
        // The stand-in offers 2.1.0 over the app's 2.0: the dialog shows, and is not mandatory.
        waitForText("Faster channel switching")
        Espresso.pressBack()
        logIn()
        // The tiles carry the panel's counts: 7 channels, 8 movies, 6 series.
        listOf("7", "8", "6").forEach { waitForText(it) }
        rule.onNodeWithText("LIVE TV").performClick()
        waitForText("Search channels")
        Espresso.pressBack()
        waitForText("DOWNLOADS")
        rule.onNodeWithText("DOWNLOADS").performClick()
        waitForText("Downloads")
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
        waitForText("Faster channel switching")
        Espresso.pressBack()
        logIn()
        rule.onNodeWithContentDescription("Settings").performClick()
        rule.onNodeWithText("Account").performClick()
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
}
