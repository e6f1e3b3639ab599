/*
 * Runs the app's single-activity navigation: a remembered string picks which screen to compose,
 * and the lambdas handed to each screen change that string along with a few shared values. History
 * picks and category shortcuts set autoplay and open-category values, which the live, movie and
 * series screens read and which every path back to home clears. Account switches drop the outgoing
 * account's home feed cache, save the new login and log in again through LoginViewModel. Alongside
 * routing, the code keeps the window immersive, colours the status bar, routes back presses and
 * shows an update dialog when the update check returns one.
 */
package com.pro.xtreameiptv

import android.os.Build
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.pro.xtreameiptv.model.XtreamAccount
import com.pro.xtreameiptv.ui.DownloadScreen
import com.pro.xtreameiptv.ui.HomeFeedCache
import com.pro.xtreameiptv.ui.HomeScreen
import com.pro.xtreameiptv.ui.LiveTvScreen
import com.pro.xtreameiptv.ui.LoginScreen
import com.pro.xtreameiptv.ui.MovieScreen
import com.pro.xtreameiptv.ui.SeriesScreen
import com.pro.xtreameiptv.ui.SettingsScreen
import com.pro.xtreameiptv.util.AppUpdateDialog
import com.pro.xtreameiptv.util.SessionManager
import com.pro.xtreameiptv.viewmodel.LoginViewModel

/**
 * Covers the systemUiVisibility flags used on devices below Android 11.
 */
@Suppress("DEPRECATION")
@Composable
fun content() {
    val context = LocalContext.current
    val loginVm: LoginViewModel = viewModel()
    // The recognised values are "login", "home", "settings", "live", "movie", "series" and
    // "download"; any other value composes no screen, and every start begins at "login".
    var screen by remember { mutableStateOf("login") }

    // ── App update ────────────────────────────────────────────────────
    var pendingUpdate by remember { mutableStateOf<com.pro.xtreameiptv.util.AppUpdateInfo?>(null) }

    // Keyed on Unit, so the update check runs once per entry into composition; a non-null result
    // shows the dialog at the end.
    LaunchedEffect(Unit) {
        pendingUpdate = com.pro.xtreameiptv.util.AppUpdateManager.checkUpdate(context)
    }

    // ── Playback / navigation state ───────────────────────────────────
    var autoPlayStreamId     by remember { mutableStateOf<String?>(null) }
    // The stream id, title and content type are set together by a history click and cleared
    // together on every return to home.
    var autoPlayTitle        by remember { mutableStateOf<String?>(null) }
    var autoPlayContentType  by remember { mutableStateOf<String?>(null) }  // "live" | "movie" | "series" | null
    var openMovieCategory    by remember { mutableStateOf<String?>(null) }
    var openSeriesCategory   by remember { mutableStateOf<String?>(null) }

    // The counts and saved credentials come from the view model's flows, and the saved host, user
    // and password are passed to the content screens and form part of their keys.
    val userInfo by loginVm.userInfo.collectAsState()
    val liveCount by loginVm.liveCount.collectAsState()
    val movieCount by loginVm.movieCount.collectAsState()
    val seriesCount by loginVm.seriesCount.collectAsState()
    var currentAccount by remember { mutableStateOf<XtreamAccount?>(null) }
    val savedHost by loginVm.host.collectAsState()
    val savedUser by loginVm.username.collectAsState()
    val savedPass by loginVm.password.collectAsState()
    // Set by the content screens through their callbacks; while true the back handler below is
    // disabled.
    var isPlayerFullscreen by remember { mutableStateOf(false) }

    val bgColor            = MaterialTheme.colorScheme.background
    val systemUiController = rememberSystemUiController()
    // Assumes the composition is hosted by a ComponentActivity; it is used for the window and for
    // finishing the activity.
    val view = LocalContext.current as ComponentActivity

    // Keep the app immersive: hide the system bars again whenever the screen
    // or the player's fullscreen state changes.
    LaunchedEffect(screen, isPlayerFullscreen) {
        // Re-applied on every screen or fullscreen change, and posted to the decor view so it runs
        // after the current work on the UI thread.
        view.window.decorView.post {
            // Android 11 and later hide the bars through the insets controller; older versions use
            // the legacy visibility flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowCompat.setDecorFitsSystemWindows(view.window, false)
                val insetsController = WindowInsetsControllerCompat(view.window, view.window.decorView)
                insetsController.hide(WindowInsetsCompat.Type.systemBars())
                // Swiping from an edge shows the bars only temporarily before they hide again.
                insetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                view.window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    )
            }
        }
    }

    // ── StatusBar ─────────────────────────────────────────────────────────────
    SideEffect {
        // Most screens share one dark colour, while "settings" and any other value use the theme
        // background; icons are always light.
        val statusBarColor = when (screen) {
            "series", "home", "live", "login", "movie", "download" -> Color(0xFF030712)
            else -> bgColor
        }
        systemUiController.setStatusBarColor(statusBarColor, darkIcons = false)
    }

    // Back: content screens return to home, everything else to login
    BackHandler(enabled = screen != "login" && !isPlayerFullscreen) {
        // Example: back on "movie" returns to "home", and back on "home" returns to "login". On
        // "login", or while the player is fullscreen, the handler is disabled and the press goes
        // to the remaining back handlers.
        screen = when (screen) {
            "series", "live", "movie", "download", "settings" -> "home"
            else -> "login"
        }
        // Cleared so that reopening a content screen later neither autoplays the old item nor
        // reopens the old category.
        autoPlayStreamId    = null
        autoPlayTitle       = null
        autoPlayContentType = null
        openMovieCategory   = null
        openSeriesCategory  = null
    }

    // ── Screen routing ────────────────────────────────────────────────────────
    when (screen) {
        "login" -> LoginScreen { account ->
            currentAccount = account
            // The login screen supplies the account, and the home screen is keyed on it.
            screen = "home"
        }
        "home" -> key("${currentAccount?.host}_${currentAccount?.username}") {
            HomeScreen(
                userInfo,
                currentAccount,
                {
                    // Clearing the content type makes the live screen receive null autoplay
                    // arguments even if a stream id is still stored.
                    screen = "live"
                    autoPlayContentType = null
                },
                {
                    openMovieCategory = null
                    screen = "movie"
                    autoPlayContentType = null
                },
                {
                    openSeriesCategory = null
                    screen = "series"
                    autoPlayContentType = null
                },
                { screen = "download" },
                { screen = "settings" },
                { screen = "settings" },
                { account ->
                    // Drop the cached home feed of the playlist being left
                    val previousKey = if (currentAccount != null) {
                        "${currentAccount?.host?.hashCode() ?: 0}_${currentAccount?.username ?: ""}"
                    } else {
                        ""
                    }
                    // An empty key means there was no previous account, so nothing is cleared.
                    if (previousKey.isNotEmpty()) {
                        HomeFeedCache.clearForPlaylistSwitch(context, previousKey)
                    }
                    currentAccount = account
                    SessionManager.saveLogin(context, account.host, account.username, account.password)
                    // Old data is cleared before the new login so the previous account's results
                    // are not mixed in.
                    loginVm.clearAllData()
                    loginVm.login(account.host, account.username, account.password)
                },
                {
                    // The refresh re-logs in with the stored session only when user info is
                    // present and host, user and password are all saved; if any is missing it
                    // silently does nothing.
                    if (userInfo != null) {
                        val host = SessionManager.getHost(context)
                        if (host != null) {
                            val user = SessionManager.getUser(context)
                            if (user != null) {
                                val pass = SessionManager.getPass(context)
                                if (pass != null) {
                                    loginVm.login(host, user, pass)
                                }
                            }
                        }
                    }
                },
                {
                    // Clears the stored session first, so a later refresh finds no credentials.
                    SessionManager.clear(context)
                    loginVm.clearAllData()
                    screen = "login"
                },
                onExit               = { view.finish() },
                liveCount            = liveCount,
                onHistoryItemClick   = { item ->
                    autoPlayStreamId    = item.streamId
                    autoPlayTitle       = item.title
                    autoPlayContentType = item.contentType
                    screen = when (item.contentType) {
                        "series" -> "series"
                        "live"   -> "live"
                        "movie"  -> "movie"
                        else     -> "home"
                    }
                },
                movieCount           = movieCount,
                seriesCount          = seriesCount,
                onOpenMovieCategory  = { category ->
                    openMovieCategory = category
                    screen = "movie"
                    autoPlayContentType = null
                },
                onOpenSeriesCategory = { category ->
                    openSeriesCategory = category
                    screen = "series"
                    autoPlayContentType = null
                },
            )
        }
        "settings" -> SettingsScreen(
            currentAccount,
            currentAccount?.let { listOf(it) } ?: emptyList(),
            { account ->
                // Drop the cached home feed of the playlist being left
                val previousKey = if (currentAccount != null) {
                    "${currentAccount?.host?.hashCode() ?: 0}_${currentAccount?.username ?: ""}"
                } else {
                    ""
                }
                if (previousKey.isNotEmpty()) {
                    HomeFeedCache.clearForPlaylistSwitch(context, previousKey)
                }
                // Same switch sequence as on the home screen, followed by a return to home.
                currentAccount = account
                SessionManager.saveLogin(context, account.host, account.username, account.password)
                loginVm.clearAllData()
                loginVm.login(account.host, account.username, account.password)
                screen = "home"
            },
            {
                SessionManager.clear(context)
                loginVm.clearAllData()
                screen = "login"
            },
            { screen = "home" },
        )
        "live" -> key("$savedHost-$savedUser-$autoPlayStreamId") {
            // The key includes the autoplay id, so choosing a different history item recreates the
            // live screen instead of reusing its state.
            LiveTvScreen(
                emptyList(),
                savedHost,
                savedUser,
                savedPass,
                { isPlayerFullscreen = it },
                {
                    screen = "home"
                    autoPlayStreamId    = null
                    autoPlayTitle       = null
                    autoPlayContentType = null
                },
                if (autoPlayContentType == "live") autoPlayStreamId else null,
                if (autoPlayContentType == "live") autoPlayTitle else null,
            )
        }
        "movie" -> key("$savedHost-$savedUser-$autoPlayStreamId-$openMovieCategory") {
            // The key also includes the category to open, so a new category shortcut rebuilds the
            // movie screen.
            MovieScreen(
                emptyList(),
                savedHost,
                savedUser,
                savedPass,
                {
                    screen = "home"
                    autoPlayStreamId    = null
                    autoPlayTitle       = null
                    autoPlayContentType = null
                    openMovieCategory   = null
                },
                { isPlayerFullscreen = it },
                if (autoPlayContentType == "movie") autoPlayStreamId else null,
                if (autoPlayContentType == "movie") autoPlayTitle else null,
                openMovieCategory,
            )
        }
        "series" -> key("$savedHost-$savedUser-$autoPlayStreamId-$openSeriesCategory") {
            // Rebuilt on the same rules as the movie screen, using the series category instead.
            SeriesScreen(
                emptyList(),
                savedHost,
                savedUser,
                savedPass,
                { isPlayerFullscreen = it },
                {
                    screen = "home"
                    autoPlayStreamId    = null
                    autoPlayTitle       = null
                    autoPlayContentType = null
                    openSeriesCategory  = null
                },
                if (autoPlayContentType == "series") autoPlayStreamId else null,
                if (autoPlayContentType == "series") autoPlayTitle else null,
                openSeriesCategory,
            )
        }
        "download" -> DownloadScreen(context, { screen = "home" })
    }

    // Composed after the routed screen so the dialog appears over it; dismissing clears the update
    // and removes the dialog.
    pendingUpdate?.let { info ->
        AppUpdateDialog(info, { pendingUpdate = null })
    }
}
