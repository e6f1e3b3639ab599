/*
 * Covers SessionManager's stored login, device key and plan label, and LicenseManager's result
 * when the licence check cannot reach its server. It also covers how LicenseManager turns M3U URLs
 * and cloud playlists into panel accounts. Main is set to Unconfined before each test and reset
 * after it, so anything dispatched to Main runs at once on the calling thread. Tests that save a
 * subscription change the plan label that other tests read.
 */
package com.pro.xtreameiptv.util

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.pro.xtreameiptv.model.CloudPlaylist
import com.pro.xtreameiptv.model.SubscriptionResponse
import com.pro.xtreameiptv.model.XtreamAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionAndLicenceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before fun mainDispatcher() = Dispatchers.setMain(Dispatchers.Unconfined)
    @After fun resetDispatcher() = Dispatchers.resetMain()

    @Test
    fun loginIsKeptInTheSessionAndCleared() {
        SessionManager.saveLogin(context, "http://panel:8080/", "alice", "secret")
        assertEquals("http://panel:8080/", SessionManager.getHost(context))
        assertEquals("alice", SessionManager.getUser(context))
        assertEquals("secret", SessionManager.getPass(context))
        // The key is read before clear, to prove afterwards that clearing did not change it.
        val key = SessionManager.getDeviceKey(context)

        SessionManager.clear(context)
        assertNull(SessionManager.getHost(context))
        assertNull(SessionManager.getPass(context))
        // The device key lives in its own store and survives a logout.
        assertEquals(key, SessionManager.getDeviceKey(context))
        // The device key is six or more digits.
        assertTrue(key.matches(Regex("\\d{6,}")))
    }

    @Test
    fun licenceCheckOutOfReachDeliversTheCachedStateAndChangesNothing() {
        val key = SessionManager.getDeviceKey(context)
        var result: SubscriptionResponse? = null
        // The result arrives through the callback, and runBlocking returns only after checkLicense
        // has finished.
        runBlocking { LicenseManager.checkLicense(context) { result = it } }

        val response = result!!
        // With no reply the cached state is the trial: status trial, 30 days left, valid, no
        // playlists, and a non-empty error.
        assertEquals("trial", response.status)
        assertEquals(30, response.days_left)
        assertTrue(response.isValid)
        assertEquals(key, response.deviceKey)
        assertTrue(response.playlists.isEmpty())
        assertTrue(response.error!!.isNotEmpty())
        // The failed check leaves the plan label and device key as they were.
        assertEquals("Trial (30 Days)", SessionManager.getPlanLabel(context))
        assertEquals(key, SessionManager.getDeviceKey(context))
    }

    @Test
    fun m3uUrlAndCloudPlaylistBecomePanelAccounts() {
        // Only scheme, host and port remain of the URL, with username and password taken from the
        // query.
        assertEquals(
            Triple("http://panel.example:8080", "bob", "pw"),
            LicenseManager.parseM3uUrlToXtream("http://panel.example:8080/get.php?username=bob&password=pw&type=m3u_plus")
        )
        // Home has an M3U URL, so its host and credentials come from that URL and the default :443
        // is dropped. Plain has none and keeps its own fields. Both get the given status and
        // expiry.
        val accounts = LicenseManager.toXtreamAccounts(
            listOf(
                CloudPlaylist(1, "Home", "xtream", "http://a.example", "u1", "p1", "https://b.example:443/get.php?username=u2&password=p2", 1),
                CloudPlaylist(2, "Plain", "xtream", "http://c.example:25461", "u3", "p3", null, 1)
            ),
            "active", "2027-01-01"
        )
        assertEquals(
            listOf(
                XtreamAccount("Home", "https://b.example", "u2", "p2", "active", "2027-01-01"),
                XtreamAccount("Plain", "http://c.example:25461", "u3", "p3", "active", "2027-01-01")
            ),
            accounts
        )
    }

    @Test
    fun m3uUrlWithoutCredentialsIsNotAPanelUrl() {
        // A URL without a password, or a blank string, yields null.
        assertNull(LicenseManager.parseM3uUrlToXtream("http://panel.example/get.php?username=bob"))
        assertNull(LicenseManager.parseM3uUrlToXtream("  "))
    }

    @Test
    fun planLabelFollowsStatusBeforeDays() {
        // Saves a subscription and reads back the label it produces.
        fun label(status: String, days: Int, type: String = "paid"): String {
            SessionManager.saveSubscription(context, status, days, "", type, valid = true)
            return SessionManager.getPlanLabel(context)
        }
        // Banned gives Blocked even with a lifetime type and 900 days.
        assertEquals("Blocked", label("banned", 900, "lifetime"))
        // Lifetime type, or 2000 days on a paid plan, gives Lifetime VIP.
        assertEquals("👑 Lifetime VIP", label("active", 0, "lifetime"))
        assertEquals("👑 Lifetime VIP", label("active", 2000))
        // Active with 0 days on a paid plan is Expired, while 500, 350 and 20 days give the year
        // and day labels shown.
        assertEquals("Expired", label("active", 0))
        assertEquals("2 Years (500 Days)", label("active", 500))
        assertEquals("1 Year (350 Days)", label("active", 350))
        assertEquals("Active (20 Days)", label("active", 20))
        // A trial with 3 days left is not labelled Expired.
        assertFalse(label("trial", 3) == "Expired")
    }
}
