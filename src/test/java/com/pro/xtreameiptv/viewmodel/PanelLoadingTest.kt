/*
 * Runs LoginViewModel, CategoryViewModel and AppUpdateManager against StandIns.panelHost and
 * against an unreachable host. The login helper builds a view model, starts the login, and waits
 * until loading has ended and host has been filled. After each test the update data is put back
 * from stubs/update.json and the update URL property is cleared, because
 * updateCheckOffersOnlyANewerVersion rewrites both.
 */
package com.pro.xtreameiptv.viewmodel

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.pro.xtreameiptv.StandIns
import com.pro.xtreameiptv.network.NetworkModule
import com.pro.xtreameiptv.util.AppUpdateManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PanelLoadingTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun login(host: String, user: String, pass: String): LoginViewModel {
        val vm = LoginViewModel()
        vm.login(host, user, pass)
        StandIns.waitFor { !vm.isLoading.value && vm.host.value.isNotEmpty() }
        return vm
    }

    @After fun restoreUpdateData() {
        // The path is relative to the working directory the tests run in.
        java.io.File("stubs/update.json").copyTo(StandIns.updateFile, overwrite = true)
        System.clearProperty("update.check.url")
    }

    @Test
    fun loginFillsUserInfoAndCounts() {
        val vm = login(StandIns.panelHost, StandIns.USER, StandIns.PASS)
        assertEquals(1, vm.userInfo.value?.user_info?.auth)
        assertEquals("Active", vm.userInfo.value?.user_info?.status)
        // The demo account has 7 live streams, 8 movies and 6 series.
        assertEquals(listOf(7, 8, 6), listOf(vm.liveCount.value, vm.movieCount.value, vm.seriesCount.value))
        // The stored host gets a trailing slash added.
        assertEquals(StandIns.panelHost + "/", vm.host.value)
    }

    @Test
    fun failedLoginLeavesAuthOffAndCountsAtZero() {
        for (host in listOf(StandIns.panelHost, StandIns.deadHost())) {
            val vm = login(host, StandIns.USER, "wrong")
            // Comparing auth to 1 also passes when userInfo is null, as can happen when the host
            // cannot be reached.
            assertEquals(false, vm.userInfo.value?.user_info?.auth == 1)
            assertEquals(listOf(0, 0, 0), listOf(vm.liveCount.value, vm.movieCount.value, vm.seriesCount.value))
        }
    }

    @Test
    fun m3uUrlInTheHostFieldLogsInWithItsCredentials() {
        // Username and password are left empty, so the credentials must come from the URL's query.
        val vm = login("${StandIns.panelHost}/get.php?username=demo&password=demo123&type=m3u_plus", "", "")
        assertEquals(1, vm.userInfo.value?.user_info?.auth)
        assertEquals(StandIns.USER, vm.username.value)
        assertEquals(7, vm.liveCount.value)
    }

    @Test
    fun categoriesStartWithAllAndFavouritesAndStreamsFollowTheCategory() {
        // A bare host, as settings passes it: create() adds the trailing slash.
        val vm = CategoryViewModel(NetworkModule.create(StandIns.panelHost), StandIns.USER, StandIns.PASS)
        vm.loadLiveCategories()
        // Five categories: "all" and "fav" first, then the panel's three.
        StandIns.waitFor { vm.categories.value.size == 5 }
        assertEquals(listOf("all", "fav", "1", "2", "3"), vm.categories.value.map { it.categoryId })
        vm.loadLive("2")
        StandIns.waitFor { vm.liveStreams.value.isNotEmpty() }
        assertEquals(listOf("Football Live", "Tennis HD"), vm.liveStreams.value.map { it.name })

        vm.loadVodCategories()
        // The third entry switches to "10" once VOD categories replace the live ones; the 8
        // streams match movieCount.
        StandIns.waitFor { vm.categories.value.getOrNull(2)?.categoryId == "10" && vm.allVodStreams.value.size == 8 }
        vm.loadVod("11")
        StandIns.waitFor { vm.vodStreams.value.isNotEmpty() }
        // Category 11 holds streams 1101 to 1103, in that order.
        assertEquals(listOf(1101, 1102, 1103), vm.vodStreams.value.map { it.streamId })

        vm.loadSeriesCategories()
        StandIns.waitFor { vm.categories.value.getOrNull(2)?.categoryId == "20" }
        vm.loadSeries("all")
        StandIns.waitFor { vm.seriesStreams.value.isNotEmpty() }
        // "all" gives all 6 series, the same as seriesCount.
        assertEquals(6, vm.seriesStreams.value.size)
        vm.loadSeries("fav")
        // With no favourites saved, "fav" empties the list.
        StandIns.waitFor { vm.seriesStreams.value.isEmpty() }
    }

    @Test
    fun updateCheckOffersOnlyANewerVersion() {
        System.setProperty("update.check.url", StandIns.updateUrl)
        // The file at the stub URL offers 2.1.0, newer than the installed version.
        assertEquals("2.1.0", runBlocking { AppUpdateManager.checkUpdate(context) }?.targetVersion)

        StandIns.updateFile.writeText("""{"latest_version": "2.0"}""")
        // A latest_version of 2.0 is not newer, so no update is offered.
        assertNull(runBlocking { AppUpdateManager.checkUpdate(context) })

        System.setProperty("update.check.url", StandIns.deadHost())
        // An unreachable URL yields null.
        assertNull(runBlocking { AppUpdateManager.checkUpdate(context) })
    }
}
