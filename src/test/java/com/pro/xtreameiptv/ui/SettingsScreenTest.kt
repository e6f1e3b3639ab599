/*
 * Exercises SettingsScreen in a 1280x720 dp layout by clicking its menu items by label and
 * checking what each leaves behind: the stored PIN, the language, recorded callbacks, cleared
 * caches, category locks, account details, started intents and info panels. The screen gets one
 * account, both as the current one and as the only playlist. Its three callbacks append "switch",
 * "signout" and "back" to events, so a test proves which callback ran, and how often, by comparing
 * that list. Several tests change shared managers such as ParentalControlManager,
 * AppLanguageManager and HomeFeedCache. Only the language test puts its change back.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.pro.xtreameiptv.StandIns
import com.pro.xtreameiptv.model.XtreamAccount
import com.pro.xtreameiptv.ui.theme.XtreamTheme
import com.pro.xtreameiptv.util.AppLanguageManager
import com.pro.xtreameiptv.util.ParentalControlManager
import com.pro.xtreameiptv.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class SettingsScreenTest {
    // Effects resume on the main thread, as in the app; the test dispatcher would resume them on
    // OkHttp's thread, racing the dialog's first composition.
    @get:Rule val rule = createComposeRule(kotlinx.coroutines.Dispatchers.Main)
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Status "Active" is what the account panel must show; the host is what the playlist panel
     * lists and what is clicked to switch.
     */
    private val account = XtreamAccount("Demo", StandIns.panelHost, StandIns.USER, StandIns.PASS, "Active", "")
    /**
     * JUnit builds a new test instance per method, so this list starts empty in every test.
     */
    private val events = mutableListOf<String>()

    private fun showSettings() = rule.setContent {
        XtreamTheme { SettingsScreen(account, listOf(account), { events += "switch" }, { events += "signout" }, { events += "back" }) }
    }

    @Test
    fun aNewPinTakesOnlyWhenItsConfirmationMatches() {
        ParentalControlManager.setPin(context, "1111")
        showSettings()
        // performScrollTo brings the item into view inside the scrolling list before the click
        // opens the parental dialog.
        rule.onNodeWithText("Parental Control").performScrollTo().performClick()
        rule.onNodeWithText("New PIN").performTextInput("2222")
        rule.onNodeWithText("Confirm PIN").performTextInput("3333")
        rule.onNodeWithText("Save").performClick()
        // Mismatched entries (2222 then 3333) show the "the same twice" error, and the stored PIN
        // is still 1111.
        rule.waitForText("the same twice")
        assertTrue(ParentalControlManager.verifyPin(context, "1111"))
        // The dialog is closed and opened again, so the second attempt types into the fields of a
        // new dialog.
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithText("Parental Control").performScrollTo().performClick()
        rule.onNodeWithText("New PIN").performTextInput("2222")
        rule.onNodeWithText("Confirm PIN").performTextInput("2222")
        rule.onNodeWithText("Save").performClick()
        rule.waitForIdle()
        // With matching entries the save goes through and 2222 now verifies.
        assertTrue(ParentalControlManager.verifyPin(context, "2222"))
    }

    @Test
    fun choosingALanguageChangesTheLabels() {
        AppLanguageManager.setLanguage(context, "en")
        // The English label is read before the screen composes, to compare with the label after
        // the switch and after the reset.
        val english = AppLanguageManager.t("back")
        showSettings()
        // Language may sit below the visible part of the list at 720 dp, so the scrollable node
        // scrolls to it first.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Language"))
        rule.onNodeWithText("Language").performClick()
        val indonesian = AppLanguageManager.supportedLanguages.first { it.code == "id" }
        // The label is taken from supportedLanguages rather than typed in, and matched as a
        // substring in case the row shows more than the native name.
        rule.onNodeWithText(indonesian.nativeName, substring = true).performClick()
        rule.waitForIdle()
        assertEquals("id", AppLanguageManager.currentLanguage)
        assertFalse(AppLanguageManager.t("back") == english)
        // Sets English back, so later tests do not run in Indonesian, and checks that the label
        // returns.
        AppLanguageManager.setLanguage(context, "en")
        assertEquals(english, AppLanguageManager.t("back"))
    }

    @Test
    fun signOutCallsBackOnlyAfterItIsConfirmed() {
        showSettings()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Sign Out"))
        rule.onNodeWithText("Sign Out").performClick()
        rule.waitForIdle()
        // The first click only asks for confirmation, so no callback has run yet.
        assertTrue(events.isEmpty())
        val buttons = rule.onAllNodes(hasText("Sign Out"))
        // The menu item and the dialog button both read "Sign Out"; the last matching node is
        // taken as the dialog's confirm button.
        buttons[buttons.fetchSemanticsNodes().size - 1].performClick()
        rule.waitForIdle()
        // Exactly one "signout" and nothing else, so neither back nor switch fired.
        assertEquals(listOf("signout"), events)
    }

    @Test
    fun clearCacheDropsTheFeedCacheAndTheResumePositions() {
        // commit writes synchronously, so the prefs file exists before the screen is composed; the
        // key has the form VideoPlayer reads.
        context.getSharedPreferences("player_resume_prefs", Context.MODE_PRIVATE).edit().putLong("movie_1001_pos", 5000L).commit()
        HomeFeedCache.cachedMovies = listOf(com.pro.xtreameiptv.model.VodStream(streamId = 1001, name = "Fast Chase"))
        showSettings()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Clear Cache"))
        rule.onNodeWithText("Clear Cache").performClick()
        StandIns.waitFor { HomeFeedCache.cachedMovies.isEmpty() }
        // The prefs XML file itself must be gone from shared_prefs, not only emptied.
        StandIns.waitFor { !java.io.File(context.applicationInfo.dataDir, "shared_prefs/player_resume_prefs.xml").exists() }
    }

    @Test
    fun aCategoryLockedHereIsLockedForTheLiveScreen() {
        ParentalControlManager.setPin(context, "1234")
        ParentalControlManager.setEnabled(context, true)
        // unlockCategory followed by relockAll leaves category 1 unlocked in storage, with no
        // session unlock left over.
        ParentalControlManager.unlockCategory(context, "1")
        ParentalControlManager.relockAll()
        showSettings()
        rule.onNodeWithText("Parental Control").performScrollTo().performClick()
        rule.waitForText("News")
        // Each click on News toggles its stored lock: the first click locks it, the second unlocks
        // it.
        rule.onNodeWithText("News").performClick()
        assertTrue(ParentalControlManager.isCategoryLocked(context, "1", "News"))
        rule.onNodeWithText("News").performClick()
        assertFalse(ParentalControlManager.isCategoryLocked(context, "1", "News"))
    }

    @Test
    fun accountInfoShowsThisDeviceAndThePlaylist() {
        showSettings()
        rule.onNodeWithText("Account").performClick()
        // The account panel shows the device key, the MAC address, the plan label and the account
        // status; all four are read from the same managers the screen uses.
        rule.waitForText(com.pro.xtreameiptv.util.SessionManager.getDeviceKey(context))
        rule.onNodeWithText(com.pro.xtreameiptv.util.MacAddressHelper.getMacAddress(context)).assertExists()
        rule.onNodeWithText(com.pro.xtreameiptv.util.SessionManager.getPlanLabel(context)).assertExists()
        rule.onNodeWithText("Active").assertExists()
    }

    @Test
    fun choosingAPlaylistSwitchesToIt() {
        showSettings()
        rule.onNodeWithText("Playlists").performClick()
        rule.waitForText(account.host)
        // The current playlist carries its badge.
        rule.onNodeWithText("ACTIVE").assertExists()
        // Clicking the listed playlist, even the current one, calls the switch callback once.
        rule.onNodeWithText(account.host).performClick()
        rule.waitForIdle()
        assertEquals(listOf("switch"), events)
    }

    @Test
    fun theUpdateItemOpensTheDownloadPage() {
        showSettings()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Update App"))
        rule.onNodeWithText("Update App").performClick()
        // nextStartedActivity takes the next intent recorded by Robolectric's shadow application,
        // here the one the Update App item started.
        val opened = org.robolectric.Shadows.shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertTrue(opened.dataString.orEmpty().startsWith("https://downloads.example/download.php"))
    }

    @Test
    fun playbackSupportAndAppInfoOpenTheirPanels() {
        showSettings()
        // Each pair is a menu label and a text found only in its panel; Close after each check
        // clears the panel before the next item is scrolled to.
        for ((item, shown) in listOf("Streaming & Playback" to "Playback & Stream Options", "Help & Support" to "Support Email:", "App Info" to "Application:")) {
            rule.onNode(hasScrollAction()).performScrollToNode(hasText(item))
            rule.onNodeWithText(item).performClick()
            rule.onNodeWithText(shown).assertExists()
            rule.onNodeWithText("Close").performClick()
        }
    }
}
