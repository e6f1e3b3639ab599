package com.pro.xtreameiptv.ui

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.pro.xtreameiptv.StandIns
import com.pro.xtreameiptv.model.CloudPlaylist
import com.pro.xtreameiptv.model.SubscriptionResponse
import com.pro.xtreameiptv.model.XtreamAccount
import com.pro.xtreameiptv.ui.theme.LoopCard
import com.pro.xtreameiptv.ui.theme.LoopRed
import com.pro.xtreameiptv.ui.theme.LoopTextPrimary
import com.pro.xtreameiptv.ui.theme.loopBorder
import com.pro.xtreameiptv.util.MacAddressHelper
import com.pro.xtreameiptv.util.SessionManager
import com.pro.xtreameiptv.viewmodel.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    @get:Rule val rule = createComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Set only by LoginScreen's success callback, so null means no login reached it.
     */
    private var loggedIn: XtreamAccount? = null

    private fun showLogin() = rule.setContent { LoginScreen { loggedIn = it } }

    /**
     * Fields are found by their label text. LOGIN is scrolled into view first because it may sit
     * below the visible area.
     */
    private fun submit(host: String, user: String, pass: String) {
        rule.onNodeWithText("Server URL or M3U link").performTextInput(host)
        rule.onNodeWithText("Username").performTextInput(user)
        rule.onNodeWithText("Password").performTextInput(pass)
        rule.onNodeWithText("LOGIN").performScrollTo().performClick()
    }

    /** Lets the panel's answers reach the main thread and the screen until [done] holds. */
    private fun waitUntil(done: () -> Boolean) = StandIns.waitFor { rule.waitForIdle(); done() }

    /**
     * Unlike the shared waitForText extension, this matches substrings and uses the default 20 s
     * limit through waitUntil.
     */
    private fun waitForText(text: String) = waitUntil {
        rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun manualLoginCallsOnLoginSuccessWithTheAccount() {
        showLogin()
        submit(StandIns.panelHost, StandIns.USER, StandIns.PASS)
        waitUntil { loggedIn != null }
        assertEquals(StandIns.USER, loggedIn!!.username)
        assertEquals("Active", loggedIn!!.status)
        // A successful login also stores the password through SessionManager.
        assertEquals(StandIns.PASS, SessionManager.getPass(context))
    }

    @Test
    fun aWrongPasswordOrEmptyFieldShowsAnErrorAndStaysOnLogin() {
        showLogin()
        // Pressing LOGIN with every field empty shows the missing-URL error.
        rule.onNodeWithText("LOGIN").performScrollTo().performClick()
        waitForText("Enter the server URL")
        // The error is dismissed so the next submit's error is not confused with this one.
        rule.onNodeWithContentDescription("Dismiss").performScrollTo().performClick()
        submit(StandIns.panelHost, StandIns.USER, "wrong")
        waitForText("Login failed")
        assertNull(loggedIn)
    }

    @Test
    fun thePasswordIsHiddenUntilShown() {
        showLogin()
        rule.onNodeWithText("Password").performTextInput("secret")
        // While masked, no node exposes "secret" as its text.
        assertTrue(rule.onAllNodes(hasText("secret")).fetchSemanticsNodes().isEmpty())
        rule.onNodeWithContentDescription("Show password").performClick()
        rule.onNodeWithText("secret").assertExists()
    }

    @Test
    fun copyMacPutsItOnTheClipboardAndSaysSo() {
        showLogin()
        rule.onNodeWithContentDescription("Copy MAC").performClick()
        waitForText("MAC copied")
        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        // The clipboard must hold exactly the string MacAddressHelper reports for this context.
        assertEquals(MacAddressHelper.getMacAddress(context), clip!!.getItemAt(0).text.toString())
    }

    private fun playlist(id: Int, pass: String) =
        CloudPlaylist(id, "List $id", "xtream", StandIns.panelHost, StandIns.USER, pass, null, 1)

    @Test
    fun onePlaylistLogsInAtOnceAndSeveralOpenTheDialogWhereAPickLogsIn() {
        val vm = LoginViewModel()
        val accounts = mutableStateOf<List<XtreamAccount>>(emptyList())
        val selected = mutableStateOf<XtreamAccount?>(null)
        val success = mutableStateOf(false)
        val dialog = mutableStateOf(false)
        // Feeds updateFromSubscription a valid, active subscription listing the given playlists.
        // The success, dialog, accounts and selected states passed in are the ones the assertions
        // read.
        fun answer(vararg lists: CloudPlaylist) = updateFromSubscription(
            context, vm, mutableStateOf(true), mutableStateOf(null), mutableStateOf(""), accounts, selected,
            success, dialog, SubscriptionResponse(ok = true, is_valid = true, status = "active", playlists = lists.toList())
        )

        // With one playlist, the outcome is success without a dialog. The panel login runs
        // afterwards, so its auth == 1 is awaited separately.
        answer(playlist(1, StandIns.PASS))
        assertTrue(success.value && !dialog.value)
        StandIns.waitFor { vm.userInfo.value?.user_info?.auth == 1 }

        // Clears the view model so auth == 1 below must come from the second round's login.
        vm.clearAllData()
        // Two playlists open the picker instead of logging in. The first one's wrong password
        // means success here proves "List 2" was the one used.
        answer(playlist(1, "wrong"), playlist(2, StandIns.PASS))
        assertTrue(dialog.value)
        val loading = mutableStateOf<Any?>(null)
        rule.setContent {
            renderPlaylistDialog(
                LoopCard, loopBorder, LoopTextPrimary, vm, context, LoopRed, dialog, accounts, loading, selected
            )
        }
        rule.onNodeWithText("List 2").performClick()
        waitUntil { vm.userInfo.value?.user_info?.auth == 1 }
        // accounts follows the playlists' order, so index 1 is List 2, the account the dialog
        // marks as loading.
        assertEquals(accounts.value[1], loading.value)
        assertEquals(StandIns.PASS, SessionManager.getPass(context))
    }
}
