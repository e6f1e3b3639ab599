/*
 * Builds the dashboard shown after login, together with the many small helpers its cards, rows and
 * dialogs call. homeScreenContent owns every piece of state as remembered MutableStates: feed
 * lists, sync progress, dialog flags, history, selections and the player fields. It passes them to
 * HomeTopBar, HomeTiles, FeedRow, the history rows and HomeDialogs, which write them directly. The
 * feed is shown first from HomeFeedCache; when the cache reports the account as not synced,
 * refreshAllContent fetches movies, series and live channels in parallel on IO, and each job moves
 * to Main to publish progress and results. Playing anything fills the player fields and then sets
 * showVideoPlayer, and while that flag is true only VideoPlayer is composed.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.ui.res.stringResource
import com.pro.xtreameiptv.R
import com.pro.xtreameiptv.network.XtreamApi
import com.pro.xtreameiptv.util.LicenseManager
import com.pro.xtreameiptv.util.MacAddressHelper
import com.pro.xtreameiptv.ui.theme.loopPurpleLight
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.LightMode
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.PlaylistPlay
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import com.pro.xtreameiptv.BoundComposable
import com.pro.xtreameiptv.model.Category
import com.pro.xtreameiptv.model.SubscriptionResponse
import com.pro.xtreameiptv.model.LiveStream
import com.pro.xtreameiptv.model.SeriesStream
import com.pro.xtreameiptv.model.UserInfoResponse
import com.pro.xtreameiptv.model.VodStream
import com.pro.xtreameiptv.model.WatchHistoryItem
import com.pro.xtreameiptv.model.XtreamAccount
import com.pro.xtreameiptv.network.NetworkModule
import com.pro.xtreameiptv.ui.theme.LoopBackground
import com.pro.xtreameiptv.ui.theme.LoopCard
import com.pro.xtreameiptv.ui.theme.LoopRed
import com.pro.xtreameiptv.ui.theme.loopBorder
import com.pro.xtreameiptv.ui.theme.loopCardElevated
import com.pro.xtreameiptv.ui.theme.loopGreen
import com.pro.xtreameiptv.ui.theme.loopTextMuted
import com.pro.xtreameiptv.ui.theme.loopTextPrimary
import com.pro.xtreameiptv.ui.theme.loopTextSecondary
import com.pro.xtreameiptv.util.AppLanguageManager
import com.pro.xtreameiptv.util.FavoriteManager
import com.pro.xtreameiptv.util.HistoryManager
import com.pro.xtreameiptv.util.ParentalControlManager
import com.pro.xtreameiptv.util.SessionManager
import com.pro.xtreameiptv.viewmodel.LoginViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The dashboard after login: the LIVE TV, MOVIES, SERIES and DOWNLOADS tiles with their counts,
 * continue watching, and the home feed (recently added and top rated movies and series, featured
 * live channels), kept per account in HomeFeedCache and synced again on request.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun HomeScreen(
    userInfo: UserInfoResponse?,
    account: XtreamAccount?,
    onLiveTv: () -> Unit,
    onMovies: () -> Unit,
    onSeries: () -> Unit,
    onDownloads: () -> Unit,
    onSettings: () -> Unit,
    onAccounts: () -> Unit,
    onAccountSwitch: (XtreamAccount) -> Unit,
    onRefresh: () -> Unit,
    onLogout: () -> Unit,
    onExit: () -> Unit = {},
    liveCount: Int = 0,
    onHistoryItemClick: (WatchHistoryItem) -> Unit = {},
    movieCount: Int = 0,
    seriesCount: Int = 0,
    onOpenMovieCategory: (String) -> Unit = {},
    onOpenSeriesCategory: (String) -> Unit = {},
) {
    (HomeContentLambda(
        userInfo, account, onLiveTv, onMovies, onSeries, onDownloads, onSettings, onAccounts, onAccountSwitch,
        onRefresh, onLogout, onExit, liveCount, onHistoryItemClick, movieCount, seriesCount, onOpenMovieCategory,
        onOpenSeriesCategory, 0, 0, 0, 0
    ) as @Composable () -> Unit)()
}

/** The frame of the home screen: the background, around [homeScreenContent]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun homeScreenBody(
    userInfo: UserInfoResponse?,
    account: XtreamAccount?,
    onLiveTv: () -> Unit,
    onMovies: () -> Unit,
    onSeries: () -> Unit,
    onDownloads: () -> Unit,
    onSettings: () -> Unit,
    onAccounts: () -> Unit,
    onAccountSwitch: (XtreamAccount) -> Unit,
    onRefresh: () -> Unit,
    onLogout: () -> Unit,
    onExit: () -> Unit = {},
    liveCount: Int,
    onHistoryItemClick: (WatchHistoryItem) -> Unit,
    movieCount: Int,
    seriesCount: Int,
    onOpenMovieCategory: (String) -> Unit,
    onOpenSeriesCategory: (String) -> Unit,
) {
    // The Box fills the screen so the content can lay itself out over the full area.
    Box(Modifier.fillMaxSize()) {
        (HomeContentLambda(
            userInfo, account, onLiveTv, onMovies, onSeries, onDownloads, onSettings, onAccounts, onAccountSwitch,
            onRefresh, onLogout, onExit, liveCount, onHistoryItemClick, movieCount, seriesCount, onOpenMovieCategory,
            onOpenSeriesCategory, 0, 0, 0, 1
        ) as @Composable () -> Unit)()
    }
}

/**
 * Owns all of the home screen's state and wires it together. It runs effects for the cache, the
 * sync, history and episodes, composes the player or the feed list, and composes the dialogs on
 * top of the list.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun homeScreenContent(
    userInfo: UserInfoResponse?,
    account: XtreamAccount?,
    onLiveTv: () -> Unit,
    onMovies: () -> Unit,
    onSeries: () -> Unit,
    onDownloads: () -> Unit,
    onSettings: () -> Unit,
    onAccounts: () -> Unit,
    onAccountSwitch: (XtreamAccount) -> Unit,
    onRefresh: () -> Unit,
    onLogout: () -> Unit,
    onExit: () -> Unit = {},
    liveCount: Int,
    onHistoryItemClick: (WatchHistoryItem) -> Unit,
    movieCount: Int,
    seriesCount: Int,
    onOpenMovieCategory: (String) -> Unit,
    onOpenSeriesCategory: (String) -> Unit,
) {
    // The context is used for caches, history, favourites and intents, so it must stay the
    // composition's local context rather than a stored one.
    val context = LocalContext.current
    // This scope is tied to the composition, so work launched through it, such as history reloads
    // and playlist lookups, is cancelled when the screen leaves.
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // One ThemeManager per composition. Both the theme dialog and the resume observer read through
    // it.
    val themeManager = remember { ThemeManager(context) }
    // Seeded once from the manager. It is replaced on resume and when Apply is pressed, and every
    // color below is recomputed from it.
    val themeState = remember { mutableStateOf(themeManager.getCurrentThemeState()) }
    val isDark = themeState.value.isDarkMode
    val textPrimary = if (isDark) loopTextPrimary else Color(0xFF0F172A)
    val textSecondary = if (isDark) loopTextSecondary else Color(0xFF475569)
    val dividerColor = if (isDark) loopBorder else Color(0xFFE2E8F0)
    // Identifies the account for HomeFeedCache as the host's hash code plus the username. A host
    // hashing to 12345 with user "bob" gives "12345_bob"; with no account the key is empty.
    val accountKey = account?.let { "${it.host.hashCode()}_${it.username}" }.orEmpty()

    // Routes of the tiles and menus; each ends in one of content()'s callbacks.
    val navigate: (String) -> Unit = remember(onLiveTv, onMovies, onSeries, onDownloads, onSettings, onAccounts) {
        { route ->
            when (route) {
                "live" -> onLiveTv()
                "movie" -> onMovies()
                "series" -> onSeries()
                "download" -> onDownloads()
                "settings" -> onSettings()
                else -> onAccounts()
            }
        }
    }

    // Duplicate titles are dropped by their trimmed lower-case name, so " Dune" and "dune" keep
    // only the first. All entries with a null name share one key, so only the first of them
    // survives.
    val recentMovies = remember { mutableStateOf(HomeFeedCache.cachedMovies.distinctBy { it.name?.trim()?.lowercase() }) }
    // The top-rated lists are taken from the cache as they are, without removing duplicates.
    val topImdbMovies = remember { mutableStateOf(HomeFeedCache.cachedTopImdbMovies) }
    val recentSeries = remember { mutableStateOf(HomeFeedCache.cachedSeries.distinctBy { it.name?.trim()?.lowercase() }) }
    val topImdbSeries = remember { mutableStateOf(HomeFeedCache.cachedTopImdbSeries) }
    val topLiveChannels = remember { mutableStateOf(HomeFeedCache.cachedLiveChannels) }
    // The three progress values are percentages from 0 to 100. The sync panel divides each by 100
    // for its bar and prints it with a % sign.
    val movieSyncProgress = remember { mutableIntStateOf(0) }
    val seriesSyncProgress = remember { mutableIntStateOf(0) }
    val tvSyncProgress = remember { mutableIntStateOf(0) }
    // Drives the sync. Turning it true starts refreshAllContent through the effect keyed on it,
    // and the sync panel shows only while it is true.
    val isHomeContentLoading = remember { mutableStateOf(false) }
    // Raised by refreshWithContext and handed to refreshAllContent, which passes it on to
    // finishHomeRefresh at the end of the sync.
    val showRefreshDialog = remember { mutableStateOf(false) }
    // Set true once refreshAllContent returns, and reset to false by the first one-time effect
    // when the screen first composes.
    val showSyncDone = remember { mutableStateOf(false) }
    // Both category lists start empty and are filled by the account effect. While they are empty,
    // HomeCategoryChips composes nothing.
    val movieCategories = remember { mutableStateOf<List<Category>>(emptyList()) }
    val seriesCategories = remember { mutableStateOf<List<Category>>(emptyList()) }

    // splitHistory fills watchHistory with movie and live entries and seriesHistory with series
    // entries from a single read of the combined history.
    val watchHistory = remember { mutableStateOf<List<WatchHistoryItem>>(emptyList()) }
    val seriesHistory = remember { mutableStateOf<List<WatchHistoryItem>>(emptyList()) }
    val historyLoaded = remember { mutableStateOf(false) }
    // Each continue-watching row has its own fold flag. A folded row keeps its header but drops
    // its cards.
    val moviesCollapsed = remember { mutableStateOf(false) }
    val seriesCollapsed = remember { mutableStateOf(false) }
    // A history entry waiting to be opened. The effect keyed on it hands the entry to
    // onHistoryItemClick and clears it, so the navigation runs from the effect rather than inside
    // the click handler.
    val pendingResume = remember { mutableStateOf<WatchHistoryItem?>(null) }
    // A history entry waiting for removal, processed by its own effect in the same way.
    val pendingRemoval = remember { mutableStateOf<WatchHistoryItem?>(null) }
    // Non-null shows the history menu dialog for that entry; setting it back to null closes the
    // dialog.
    val historyMenuItem = remember { mutableStateOf<WatchHistoryItem?>(null) }
    val showRemovedNotice = remember { mutableStateOf(false) }

    val showChangePlaylistDialog = remember { mutableStateOf(false) }
    // Seeded with the current account, so the switch-playlist dialog lists at least that one
    // before the licence answers.
    val availablePlaylists = remember { mutableStateOf(account?.let { listOf(it) } ?: emptyList()) }
    val isLoadingPlaylists = remember { mutableStateOf(false) }
    val showAccountMenu = remember { mutableStateOf(false) }
    val showSideMenu = remember { mutableStateOf(false) }
    val showSettingsDialog = remember { mutableStateOf(false) }
    // The theme chosen in the dialog, separate from themeState. The screen's colors follow
    // themeState, which is replaced on Apply or on resume.
    val themeSelection = remember { mutableStateOf(themeState.value.themeMode) }
    val showLogoutDialog = remember { mutableStateOf(false) }
    val showExitDialog = remember { mutableStateOf(false) }
    val showSearch = remember { mutableStateOf(false) }
    // The search text and the favourites flag filter only the continue-watching rows; the feed
    // rows ignore them.
    val searchQuery = remember { mutableStateOf("") }
    val favoritesOnly = remember { mutableStateOf(false) }
    val showHistory = remember { mutableStateOf(false) }
    val showRecent = remember { mutableStateOf(false) }

    // A non-null movie opens its details dialog, which is shown only when there is also an
    // account.
    val selectedMovie = remember { mutableStateOf<VodStream?>(null) }
    // A non-null series opens the episode dialog and, through the effect keyed on it, loads that
    // series' episodes.
    val selectedHomeSeries = remember { mutableStateOf<SeriesStream?>(null) }
    val isLoadingHomeEpisodes = remember { mutableStateOf(false) }
    val homeEpisodes = remember { mutableStateOf<List<EpisodeData>>(emptyList()) }
    // Seasons are compared as strings such as "1" or "2", the form extractSeasonEpisode returns,
    // so the default tab is "1".
    val selectedHomeSeasonTab = remember { mutableStateOf("1") }

    // The player fields are filled by the play helpers, which set showVideoPlayer last so that
    // VideoPlayer composes with all fields ready.
    val videoPlayerUrls = remember { mutableStateOf<List<String>>(emptyList()) }
    val videoPlayerTitle = remember { mutableStateOf("") }
    val videoPlayerContentType = remember { mutableStateOf("") }
    val currentPlayingItem = remember { mutableStateOf<WatchHistoryItem?>(null) }
    val showVideoPlayer = remember { mutableStateOf(false) }

    // The four row states are kept here so the end of a sync can scroll those rows back to their
    // first card.
    val movieRowState = rememberLazyListState()
    val topMoviesRowState = rememberLazyListState()
    val seriesRowState = rememberLazyListState()
    val topSeriesRowState = rememberLazyListState()
    // FocusRequesters for D-pad moves between the menu button and the row of tiles.
    val liveTileFocus = remember { FocusRequester() }
    val movieTileFocus = remember { FocusRequester() }
    val seriesTileFocus = remember { FocusRequester() }
    val downloadTileFocus = remember { FocusRequester() }
    val menuFocus = remember { FocusRequester() }

    // Keyed on lifecycleOwner, so if the owner changes the old effect is disposed and a new one
    // runs.
    DisposableEffect(lifecycleOwner) {
        DisposableEffectHandler(lifecycleOwner, themeManager, context, themeState, watchHistory, seriesHistory, 0)
            .invoke(this) as DisposableEffectResult
    }
    // Runs once per composition of the screen. It starts the history load, then clears any
    // "synced" notice left from before.
    LaunchedEffect(Unit) {
        (StateScreenActionLambda(scope, watchHistory, context, seriesHistory, historyLoaded, 2) as () -> Any?)()
        showSyncDone.value = false
    }

    // The feed of this account: from the cache at once, then synced when this session hasn't yet.
    LaunchedEffect(accountKey) {
        // Without an account nothing loads: no cache is read, no categories are fetched, and
        // isHomeContentLoading stays false, so no sync starts.
        val acc = account ?: return@LaunchedEffect
        // The cache is loaded from disk before lastAccountKey is checked, so that check sees what
        // disk holds for this key.
        HomeFeedCache.initFromDisk(context, accountKey)
        // The cached lists are copied in only when the cache belongs to this account. Otherwise
        // the states keep what they were seeded with on first composition.
        if (HomeFeedCache.lastAccountKey == accountKey) {
            recentMovies.value = HomeFeedCache.cachedMovies.distinctBy { it.name?.trim()?.lowercase() }
            topImdbMovies.value = HomeFeedCache.cachedTopImdbMovies
            recentSeries.value = HomeFeedCache.cachedSeries.distinctBy { it.name?.trim()?.lowercase() }
            topImdbSeries.value = HomeFeedCache.cachedTopImdbSeries
            topLiveChannels.value = HomeFeedCache.cachedLiveChannels
        }
        // A sync starts only when the cache reports this account as not yet synced. Setting the
        // flag to true fires the effect keyed on it, which runs alongside this one.
        if (!HomeFeedCache.isSynced(accountKey)) isHomeContentLoading.value = true
        // Movie categories are fetched first, then series categories. If the movie call throws,
        // the series call is skipped.
        try {
            val api = NetworkModule.create(acc.host)
            movieCategories.value = api.getVodCategories(acc.username, acc.password)
            seriesCategories.value = api.getSeriesCategories(acc.username, acc.password)
        } catch (e: Exception) {
            // Failures are only printed; the chip row then stays empty and the rest of the screen
            // is unaffected.
            e.printStackTrace()
        }
    }
    // Keyed on the flag's value, so it runs on every change. Only a change to true with an account
    // present starts a sync.
    LaunchedEffect(isHomeContentLoading.value) {
        val acc = account
        if (isHomeContentLoading.value && acc != null) {
            // Suspends until all three jobs have finished and finishHomeRefresh has run.
            refreshAllContent(
                context, acc, accountKey, recentMovies, topImdbMovies, recentSeries, topImdbSeries, topLiveChannels,
                movieSyncProgress, seriesSyncProgress, tvSyncProgress, isHomeContentLoading, showRefreshDialog
            )
            // Raised after the sync returns. If the effect is cancelled first, for example because
            // the screen leaves, the flag is never raised.
            showSyncDone.value = true
        }
    }
    // When a sync ends, the rows start at their first card again.
    LaunchedEffect(Unit) {
        // snapshotFlow emits the current value first and then each change. A false emission,
        // including a false first value, scrolls the four feed rows back to their first card.
        snapshotFlow(DeferredValueAction(isHomeContentLoading, 2) as () -> Any?).collect { loading ->
            if (loading == false) {
                // Each scroll runs in turn on this effect's coroutine.
                scrollMovieRowToStart(movieRowState)
                scrollTopImdbMoviesRowToStart(topMoviesRowState)
                scrollSeriesRowToStart(seriesRowState)
                scrollTopImdbSeriesToStart(topSeriesRowState)
            }
        }
    }
    // Keyed on the value, so each new entry fires once. Clearing it to null means the same entry
    // can be set again later and will fire again.
    LaunchedEffect(pendingResume.value) {
        val item = pendingResume.value ?: return@LaunchedEffect
        // Cleared before the callback, so a recomposition caused by the navigation does not open
        // the entry twice.
        pendingResume.value = null
        // onHistoryItemClick is the caller's handler; it decides where a history entry leads.
        onHistoryItemClick(item)
    }
    // The order is: remove from the store, clear the request, reload both rows from the store,
    // then show the notice.
    LaunchedEffect(pendingRemoval.value) {
        val item = pendingRemoval.value ?: return@LaunchedEffect
        // Removal is matched by both streamId and contentType, so a movie and a live channel with
        // the same id are kept apart.
        HistoryManager.removeFromHistory(context, item.streamId, item.contentType)
        pendingRemoval.value = null
        reloadWatchHistory(context, watchHistory, seriesHistory)
        showRemovedNotice.value = true
    }
    // Runs on every change, including the change back to null when the dialog closes;
    // loadHomeEpisodes receives the state either way.
    LaunchedEffect(selectedHomeSeries.value) {
        loadHomeEpisodes(account, selectedHomeSeries, isLoadingHomeEpisodes, homeEpisodes, selectedHomeSeasonTab)
    }

    // While the player shows, nothing else of this screen is composed: no list, no dialogs and no
    // BackHandler.
    if (showVideoPlayer.value) {
        val item = currentPlayingItem.value
        // The stream id and poster come from currentPlayingItem, and are empty strings when it is
        // null.
        VideoPlayer(
            videoPlayerUrls.value, videoPlayerTitle.value, videoPlayerContentType.value, item?.streamId.orEmpty(),
            item?.posterUrl.orEmpty(),
            onBack = {
                showVideoPlayer.value = false
                (StateScreenActionLambda(scope, watchHistory, context, seriesHistory, historyLoaded, 1) as () -> Any?)()
            }
        )
        // The early return also keeps HomeDialogs out of composition while the player is up.
        return
    }

    // Back on home goes to login (content()); a dialog closes first.
    val anyDialog = showChangePlaylistDialog.value || showAccountMenu.value || showSettingsDialog.value ||
        showLogoutDialog.value || showExitDialog.value || showSearch.value || showHistory.value || showRecent.value ||
        selectedMovie.value != null || selectedHomeSeries.value != null || showSideMenu.value
    // Enabled only while something is open. When nothing is open, back is not consumed here and
    // reaches the next handler.
    BackHandler(enabled = anyDialog) {
        // Every overlay is closed in one press, not only the one on top.
        showChangePlaylistDialog.value = false
        showAccountMenu.value = false
        showSettingsDialog.value = false
        showLogoutDialog.value = false
        showExitDialog.value = false
        showSearch.value = false
        showHistory.value = false
        showRecent.value = false
        showSideMenu.value = false
        // The movie selection is cleared directly; the series selection is cleared through the
        // dispatcher on the next line.
        selectedMovie.value = null
        (StateActionDispatcherTwo(20, selectedHomeSeries) as () -> Any?)()
    }

    // The array's entries 0, 1 and 2 are the URL list, title and content type. They are handed to
    // the movie rows by position below.
    val playerStates = arrayOf(videoPlayerUrls, videoPlayerTitle, videoPlayerContentType, currentPlayingItem, showVideoPlayer)

    // The background follows isDark. A 32 dp bottom padding keeps the last row clear of the screen
    // edge.
    LazyColumn(
        Modifier.fillMaxSize().background(if (isDark) LoopBackground else Color(0xFFF1F5F9)),
        contentPadding = PaddingValues(bottom = 32.dp)
    ) {
        // Stable string keys keep each section's scroll position and remembered state when other
        // sections appear or disappear.
        item(key = "top") {
            HomeTopBar(
                userInfo, account, textPrimary, textSecondary, isHomeContentLoading, showAccountMenu, showSearch,
                showSideMenu, showChangePlaylistDialog, showLogoutDialog, showExitDialog, themeManager, themeState,
                context, scope, isLoadingPlaylists, availablePlaylists, menuFocus, liveTileFocus, navigate
            )
        }
        item(key = "tiles") {
            // The counts are given in live, movie, series order. The downloads tile has no entry
            // in the list, so it gets no count badge.
            HomeTiles(listOf(liveCount, movieCount, seriesCount), navigate, liveTileFocus, movieTileFocus, seriesTileFocus, downloadTileFocus, menuFocus)
        }
        // The sync panel exists as an item only while loading, so it takes no space otherwise.
        if (isHomeContentLoading.value) {
            item(key = "sync") {
                (ScreenBuilderLambda(
                    LoopRed.value.toLong(), loopGreen.value.toLong(), Color(0xFF3B82F6).value.toLong(), textSecondary.value.toLong(),
                    movieSyncProgress, seriesSyncProgress, tvSyncProgress, isHomeContentLoading, showRefreshDialog, showSyncDone
                ) as @Composable () -> Unit)()
            }
        }
        // Both timed notices share one item. Each is composed only while its own flag is set.
        item(key = "synced") {
            (LongStateContent(showSyncDone, 2500L, 4) as @Composable () -> Unit)()
            (LongStateContent(showRemovedNotice, 2000L, 0) as @Composable () -> Unit)()
        }
        (HomeListSectionBuilder(10, watchHistory.value.isNotEmpty(), moviesCollapsed, watchHistory, 0) as (LazyListScope) -> Unit)(this)
        (HomeListScopeContent(
            10, watchHistory.value.isNotEmpty() && !moviesCollapsed.value, account, context, watchHistory, seriesHistory,
            showHistory, searchQuery, historyMenuItem, pendingResume, pendingRemoval, favoritesOnly, moviesCollapsed, 0
        ) as (LazyListScope) -> Unit)(this)
        (HomeListSectionBuilder(10, seriesHistory.value.isNotEmpty(), seriesCollapsed, seriesHistory, 1) as (LazyListScope) -> Unit)(this)
        (HomeListScopeContent(
            10, seriesHistory.value.isNotEmpty() && !seriesCollapsed.value, account, context, watchHistory, seriesHistory,
            showHistory, searchQuery, historyMenuItem, pendingResume, pendingRemoval, favoritesOnly, seriesCollapsed, 1
        ) as (LazyListScope) -> Unit)(this)

        // Without an account, none of the feed rows or the category chips are added.
        if (account != null) {
            // FeedRow composes nothing for an empty list, so an empty feed section takes no space.
            item(key = "recentMovies") {
                // "View all" on recently added movies opens the "recently_added" movie category.
                FeedRow(AppLanguageManager.t("recently_added_movies"), recentMovies.value.size, textPrimary, movieRowState, {
                    onOpenMovieCategory("recently_added")
                }) {
                    // Cards are addressed by index into the state's current list, with no keys.
                    items(recentMovies.value.size, itemContent = HomeMoviesRowLambda(
                        isDark, account, context, recentMovies, selectedMovie, playerStates[0], playerStates[1], playerStates[2],
                        currentPlayingItem, showVideoPlayer, watchHistory, showRecent, 1
                    ) as @Composable LazyItemScope.(Int) -> Unit)
                }
            }
            item(key = "topMovies") {
                // The top IMDb row's "View all" opens "all" rather than a rating-sorted category.
                FeedRow("Top IMDb Movies", topImdbMovies.value.size, textPrimary, topMoviesRowState, { onOpenMovieCategory("all") }) {
                    items(topImdbMovies.value.size, itemContent = HomeMoviesRowLambda(
                        isDark, account, context, topImdbMovies, selectedMovie, playerStates[0], playerStates[1], playerStates[2],
                        currentPlayingItem, showVideoPlayer, watchHistory, showRecent, 1
                    ) as @Composable LazyItemScope.(Int) -> Unit)
                }
            }
            item(key = "recentSeries") {
                FeedRow(AppLanguageManager.t("recently_added_series"), recentSeries.value.size, textPrimary, seriesRowState, {
                    onOpenSeriesCategory("recently_added")
                }) {
                    // The series rows use the same item builder with the last argument 0 instead
                    // of 1, and pass the series selection, episode states and series history
                    // instead of the movie ones.
                    items(recentSeries.value.size, itemContent = HomeMoviesRowLambda(
                        isDark, account, context, recentSeries, selectedHomeSeries, homeEpisodes, isLoadingHomeEpisodes,
                        selectedHomeSeasonTab, currentPlayingItem, showVideoPlayer, seriesHistory, showRecent, 0
                    ) as @Composable LazyItemScope.(Int) -> Unit)
                }
            }
            item(key = "topSeries") {
                FeedRow("Top IMDb Series", topImdbSeries.value.size, textPrimary, topSeriesRowState, { onOpenSeriesCategory("all") }) {
                    items(topImdbSeries.value.size, itemContent = HomeMoviesRowLambda(
                        isDark, account, context, topImdbSeries, selectedHomeSeries, homeEpisodes, isLoadingHomeEpisodes,
                        selectedHomeSeasonTab, currentPlayingItem, showVideoPlayer, seriesHistory, showRecent, 0
                    ) as @Composable LazyItemScope.(Int) -> Unit)
                }
            }
            // This row's state is created inside the item, so the scroll reset at the end of a
            // sync does not touch it.
            item(key = "live") {
                val liveRowState = rememberLazyListState()
                // "View all" here goes to the live TV screen through navigate rather than to a
                // category.
                FeedRow(AppLanguageManager.t("featured_live_tv"), topLiveChannels.value.size, textPrimary, liveRowState, { navigate("live") }) {
                    val card = ChannelListItem(
                        topLiveChannels.value, isDark, account, context, videoPlayerUrls, videoPlayerTitle,
                        videoPlayerContentType, currentPlayingItem, showVideoPlayer
                    )
                    // LazyRow requires keys to be unique within a row and throws on a duplicate,
                    // so each channel's key must differ from every other key in the row.
                    items(
                        topLiveChannels.value.size,
                        key = { i -> (StreamCallbackDispatcher(20) as (LiveStream) -> Any)(topLiveChannels.value[i]) }
                    ) { i -> card(this, i) }
                }
            }
            // The chips use the categories fetched in the account effect, not the cached feed.
            item(key = "categories") {
                HomeCategoryChips(movieCategories.value, seriesCategories.value, textPrimary, onOpenMovieCategory, onOpenSeriesCategory)
            }
        }
    }

    // Composed after the LazyColumn, so any open dialog draws over the list.
    HomeDialogs(
        account, context, scope, isDark, textPrimary, textSecondary, dividerColor, themeManager, themeState,
        themeSelection, onAccountSwitch, onRefresh, onLogout, onExit, showChangePlaylistDialog, availablePlaylists,
        isLoadingPlaylists, recentMovies, recentSeries, topLiveChannels, movieSyncProgress, seriesSyncProgress,
        tvSyncProgress, showAccountMenu, userInfo, showSettingsDialog, showLogoutDialog, showExitDialog, showSideMenu,
        showSearch, searchQuery, favoritesOnly, showHistory, showRecent, watchHistory, seriesHistory, pendingResume,
        historyMenuItem, pendingRemoval, selectedMovie, selectedHomeSeries, isLoadingHomeEpisodes, homeEpisodes,
        selectedHomeSeasonTab, videoPlayerUrls, videoPlayerTitle, videoPlayerContentType, currentPlayingItem,
        showVideoPlayer, recentMovies
    )
}

// ── Sync ─────────────────────────────────────────────────────────────────────────────────────

/** Syncs the home feed of [account]: movies, series and live channels in parallel, then ends the sync. */
suspend fun refreshAllContent(
    context: Context,
    account: XtreamAccount,
    accountKey: String,
    recentMovies: MutableState<List<VodStream>>,
    topImdbMovies: MutableState<List<VodStream>>,
    recentSeries: MutableState<List<SeriesStream>>,
    topImdbSeries: MutableState<List<SeriesStream>>,
    topLiveChannels: MutableState<List<LiveStream>>,
    movieSyncProgress: MutableIntState,
    seriesSyncProgress: MutableIntState,
    tvSyncProgress: MutableIntState,
    isHomeContentLoading: MutableState<Boolean>,
    showRefreshDialog: MutableState<Boolean>,
) = withContext(Dispatchers.IO) {
    // The jobs are given the application context, which outlives this screen while they run on IO.
    val appContext = context.applicationContext
    // One API instance for the account's host is shared by the three jobs.
    val api = NetworkModule.create(account.host)
    // async inside withContext starts all three jobs on IO at once, so the total time is close to
    // the slowest job, not the sum.
    val moviesJob = async { syncMovies(api, account, movieSyncProgress, appContext, accountKey, recentMovies, topImdbMovies) }
    val seriesJob = async { seriesJob(api, account, seriesSyncProgress, appContext, accountKey, recentSeries, topImdbSeries) }
    val liveJob = async { liveJob(api, account, tvSyncProgress, appContext, accountKey, topLiveChannels) }
    // The jobs are awaited in a fixed order. seriesJob catches its own exceptions, so its await
    // returns normally.
    moviesJob.await(); seriesJob.await(); liveJob.await()
    // finishHomeRefresh runs on Main with the loading flag, the dialog flag and all three progress
    // counters.
    withContext(Dispatchers.Main) {
        finishHomeRefresh(accountKey, isHomeContentLoading, showRefreshDialog, movieSyncProgress, seriesSyncProgress, tvSyncProgress)
    }
}

/** The series part of the sync: the 25 newest and the 40 best rated series, adult ones left out. */
internal suspend fun seriesJob(
    api: XtreamApi,
    account: XtreamAccount,
    seriesSyncProgress: MutableIntState,
    appContext: Context,
    accountKey: String,
    recentSeries: MutableState<List<SeriesStream>>,
    topImdbSeries: MutableState<List<SeriesStream>>,
) {
    // Any exception in the fetch or the sorting ends in the catch, and the previous lists stay on
    // screen.
    try {
        // Progress updates are posted to Main, one before the fetch and one after it.
        withContext(Dispatchers.Main) { seriesSyncStarted(seriesSyncProgress) }
        // A single request returns the full series list, and both the recent list and the top list
        // are built from it.
        val rawSeries = api.getSeries(account.username, account.password)
        withContext(Dispatchers.Main) { seriesSyncFetched(seriesSyncProgress) }
        // Keeps series that have an id and are not adult, newest by lastModified first, then takes
        // 25. A missing or non-numeric lastModified counts as 0 and sinks to the end: "1700000000"
        // comes before "1600000000", and "abc" comes last.
        val sortedSeries = rawSeries.asSequence()
            .filter(::hasNonNullSeriesId)
            .filter(::passesParentalControl)
            .sortedByDescending { it.lastModified?.toLongOrNull() ?: 0L }
            .take(25)
            .toList()
        // Ratings are parsed to Float, and a missing rating counts as 0. Only 7.5 and above pass:
        // "7.5" is kept, while "7.4" and "N/A" are dropped. The survivors are ordered by
        // StreamRatingComparator and cut to 40.
        val ratedSeries = rawSeries.asSequence()
            .filter(::hasSeriesId)
            .filter(::passesParentalFilter)
            .map(::pairWithRating)
            .filter(::isHighRated)
            .sortedWith(StreamRatingComparator())
            .map(::extractStream)
            .take(40)
            .toList()
        // The results go to applySeriesResults on Main with the context and account key, so the
        // lists and the progress are published together.
        withContext(Dispatchers.Main) {
            applySeriesResults(sortedSeries, ratedSeries, appContext, accountKey, recentSeries, topImdbSeries, seriesSyncProgress)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // On failure the series progress is finished through seriesSyncDone, so the panel does not
        // wait forever on this bar.
        withContext(Dispatchers.Main) { seriesSyncDone(seriesSyncProgress) }
    }
}

/**
 * Series without an id cannot be opened, so they are left out of the recent list.
 */
fun hasNonNullSeriesId(stream: SeriesStream): Boolean = stream.seriesId != null
/**
 * Both parental filters reject any series that ParentalControlManager.isAdult reports for its
 * name.
 */
fun passesParentalControl(stream: SeriesStream): Boolean = !ParentalControlManager.isAdult(stream.name)
fun passesParentalFilter(stream: SeriesStream): Boolean = !ParentalControlManager.isAdult(stream.name)
/**
 * Parses the rating once and carries it beside the stream: "8.2" gives 8.2f, while "" or "N/A"
 * gives null.
 */
fun pairWithRating(stream: SeriesStream): Pair<SeriesStream, Float?> = Pair(stream, stream.rating?.toFloatOrNull())
/**
 * A null rating is treated as 0f, so it always fails the 7.5 threshold.
 */
@JvmName("isHighRatedSeries")
fun isHighRated(item: Pair<SeriesStream, Float?>): Boolean = (item.second ?: 0f) >= 7.5f
/**
 * Drops the parsed rating once sorting is done, leaving the stream itself.
 */
@JvmName("extractSeriesStream")
fun extractStream(item: Pair<SeriesStream, Float?>): SeriesStream = item.first

/** A movie's rating as a number, or null when the panel gives none or no number. */
fun parseVodRating(stream: VodStream): Float? = stream.rating?.toFloatOrNull()

/**
 * Each setter replaces the whole value of the state it is given and nothing else.
 */
fun setMovieSyncProgress(state: MutableIntState, value: Int) { state.intValue = value }
fun setSeriesSyncProgress(state: MutableIntState, value: Int) { state.intValue = value }
fun setRecentMovies(state: MutableState<List<VodStream>>, value: List<VodStream>) { state.value = value }
fun setTopImdbMovies(state: MutableState<List<VodStream>>, value: List<VodStream>) { state.value = value }
fun setRecentSeries(state: MutableState<List<SeriesStream>>, value: List<SeriesStream>) { state.value = value }
fun setTopImdbSeries(state: MutableState<List<SeriesStream>>, value: List<SeriesStream>) { state.value = value }

// ── Episodes and direct play ─────────────────────────────────────────────────────────────────

/**
 * Asks the panel for a series' episodes (get_series_info) in the background and hands them, season by
 * season, to [callback] on the main thread.
 */
fun fetchEpisodes(
    baseUrl: String,
    username: String,
    password: String,
    seriesId: String,
    callback: (List<EpisodeData>) -> Unit,
) = CoroutineScope(Dispatchers.IO).launch {
    // The result is the episode list or, on any exception, an empty list. The callback therefore
    // always receives a list and a caller's loading flag can be cleared either way.
    val episodes = run {
        try {
            // The username and password are URL-encoded, so "a b" becomes "a+b" and "&" becomes
            // "%26". baseUrl and seriesId are inserted as they are.
            val url = "$baseUrl/player_api.php?username=${URLEncoder.encode(username, "UTF-8")}" +
                "&password=${URLEncoder.encode(password, "UTF-8")}&action=get_series_info&series_id=$seriesId"
            val conn = URL(url).openConnection() as HttpURLConnection
            // Connect and read each time out after 15 seconds. A panel that stops answering gives
            // an empty list after at most that long per phase.
            conn.connectTimeout = 15_000
            conn.readTimeout = 15_000
            // The whole body is read into memory, and use closes the reader. For an error status,
            // HttpURLConnection's inputStream throws and the fetch yields an empty list.
            val body = conn.inputStream.bufferedReader().use { it.readText() }
            // A missing "episodes" object gives an empty list. So does a value that is not a JSON
            // object, because optJSONObject returns null for it. A body that is not JSON throws
            // into the catch.
            val bySeason = JSONObject(body).optJSONObject("episodes") ?: JSONObject()
            val list = mutableListOf<EpisodeData>()
            // Season keys are sorted as numbers, so "10", "2", "1" become 1, 2, 10; a plain string
            // sort would give 1, 10, 2. Keys that are not numbers count as 0 and come first.
            for (season in bySeason.keys().asSequence().sortedBy { it.toIntOrNull() ?: 0 }) {
                // A season whose value is not an array is skipped, and the other seasons still
                // load.
                val array = bySeason.optJSONArray(season) ?: continue
                for (i in 0 until array.length()) {
                    // getJSONObject throws if an entry is not an object, which empties the whole
                    // result through the catch.
                    val ep = array.getJSONObject(i)
                    // A missing title or id becomes "". The extension defaults to "mp4" when the
                    // field is missing and, through ifEmpty, also when it is present but empty.
                    list += EpisodeData(
                        ep.optString("title"), ep.optString("id"), ep.optString("container_extension", "mp4").ifEmpty { "mp4" }
                    )
                }
            }
            list
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }
    // Delivery happens on Main. This runs in its own CoroutineScope, so leaving the screen does
    // not cancel the request or the delivery.
    withContext(Dispatchers.Main) { EpisodeDelivery(callback, episodes).deliver() }
}

/** The season and episode numbers in an episode title such as "Show - S01E02", as "1" and "2". */
fun extractSeasonEpisode(title: String): Pair<String, String> {
    // Finds the first S-digits E-digits pair, in either case and with optional spaces between.
    // "Show - S01E02" matches, and so does "s2 e10". A title without such a pair is treated as
    // season 1, episode 1.
    val match = Regex("[Ss](\\d+)\\s*[Ee](\\d+)").find(title) ?: return "1" to "1"
    // toInt().toString() removes leading zeros, so "S01E02" and "S1E2" both give "1" and "2" and
    // fall into the same season tab. A digit run too long for Int throws NumberFormatException.
    return match.groupValues[1].toInt().toString() to match.groupValues[2].toInt().toString()
}

/** The seasons that [episodes] make, in number order. */
fun seasonsOf(episodes: List<EpisodeData>): List<String> =
    episodes.map { extractSeasonEpisode(it.title).first }.distinct().sortedWith(SeasonOrderComparator())

/** The episodes of [episodes] that belong to [season]. */
fun episodesOfSeason(episodes: List<EpisodeData>, season: String): List<EpisodeData> =
    episodes.filter { extractSeasonEpisode(it.title).first == season }

/** Plays a live channel of [account] at once, in the home screen's player. */
fun playLiveChannelDirect(
    account: XtreamAccount,
    context: Context,
    videoPlayerUrls: MutableState<List<String>>,
    videoPlayerTitle: MutableState<String>,
    videoPlayerContentType: MutableState<String>,
    currentPlayingItem: MutableState<WatchHistoryItem?>,
    showVideoPlayer: MutableState<Boolean>,
    channel: LiveStream,
) {
    val host = account.host.trimEnd('/')
    // A channel without a streamId returns here, before any state is touched, so the player does
    // not open.
    val id = channel.streamId ?: return
    val title = channel.name ?: "Live"
    videoPlayerUrls.value = listOf(
        "$host/live/${account.username}/${account.password}/$id.m3u8",
        "$host/live/${account.username}/${account.password}/$id.ts",
    )
    videoPlayerTitle.value = title
    videoPlayerContentType.value = "live"
    // The history item is stamped with the current time and marked "live".
    currentPlayingItem.value = WatchHistoryItem(
        streamId = id.toString(), title = title, posterUrl = channel.streamIcon.orEmpty(),
        timestamp = System.currentTimeMillis(), contentType = "live"
    )
    // The channel is written to history before the player opens, so it is recorded even if
    // playback fails.
    HistoryManager.saveLiveHistory(context, id.toString(), title, channel.streamIcon.orEmpty())
    // Set last, so VideoPlayer composes with the URLs, title and type already in place.
    showVideoPlayer.value = true
}

/** Plays one episode of [series] at once, in the home screen's player, and closes the episode list. */
fun playSeriesEpisodeDirect(
    account: XtreamAccount,
    context: Context,
    selectedHomeSeries: MutableState<SeriesStream?>,
    videoPlayerUrls: MutableState<List<String>>,
    videoPlayerTitle: MutableState<String>,
    videoPlayerContentType: MutableState<String>,
    currentPlayingItem: MutableState<WatchHistoryItem?>,
    showVideoPlayer: MutableState<Boolean>,
    series: SeriesStream,
    ep: EpisodeData,
) {
    // The same trailing-slash trimming as the live path.
    val host = account.host.trimEnd('/')
    // Titles without an SxxEyy pattern give season "1" and episode "1".
    val (season, episode) = extractSeasonEpisode(ep.title)
    videoPlayerUrls.value = listOf("$host/series/${account.username}/${account.password}/${ep.id}.${ep.containerExtension}")
    videoPlayerTitle.value = ep.title
    videoPlayerContentType.value = "series"
    // The entry records both the series and the episode. Season and episode fall back to 0 if
    // their text is not a number. Unlike the live path, nothing is written to HistoryManager here.
    currentPlayingItem.value = WatchHistoryItem(
        streamId = ep.id, title = ep.title, episodeInfo = "S$season E$episode", seriesTitle = series.name.orEmpty(),
        episodeTitle = ep.title, posterUrl = series.cover.orEmpty(), timestamp = System.currentTimeMillis(),
        contentType = "series", seriesId = series.seriesId?.toString().orEmpty(),
        season = season.toIntOrNull() ?: 0, episode = episode.toIntOrNull() ?: 0
    )
    // Clearing the selection closes the episode dialog before the player takes over the screen.
    selectedHomeSeries.value = null
    showVideoPlayer.value = true
}

/** Plays a movie of [account] at once, in the home screen's player. */
private fun playMovieDirect(
    stream: VodStream,
    account: XtreamAccount,
    videoPlayerUrls: MutableState<List<String>>,
    videoPlayerTitle: MutableState<String>,
    videoPlayerContentType: MutableState<String>,
    currentPlayingItem: MutableState<WatchHistoryItem?>,
    showVideoPlayer: MutableState<Boolean>,
) {
    // A movie without a streamId returns before any state is touched.
    val id = stream.streamId ?: return
    // A null or empty extension falls back to "mp4", so id 7 gives ".../movie/u/p/7.mp4".
    val ext = stream.containerExtension?.ifEmpty { null } ?: "mp4"
    videoPlayerUrls.value = listOf("${account.host.trimEnd('/')}/movie/${account.username}/${account.password}/$id.$ext")
    videoPlayerTitle.value = stream.name.orEmpty()
    videoPlayerContentType.value = "movie"
    currentPlayingItem.value = WatchHistoryItem(
        streamId = id.toString(), title = stream.name.orEmpty(), posterUrl = stream.streamIcon.orEmpty(),
        timestamp = System.currentTimeMillis(), contentType = "movie"
    )
    // Set last, after all the other player fields.
    showVideoPlayer.value = true
}

// ── Simple actions of the Java lambdas ───────────────────────────────────────────────────────

fun navigateToLiveTv(navigate: (String) -> Unit) = navigate("live")
/**
 * Each route string must match a case in navigate's when.
 */
fun navigateToMovies(navigate: (String) -> Unit) = navigate("movie")
fun navigateToSeries(navigate: (String) -> Unit) = navigate("series")
fun navigateToDownloads(navigate: (String) -> Unit) = navigate("download")
fun navigateToSettings(navigate: (String) -> Unit) = navigate("settings")
/**
 * "accounts" has no case of its own in navigate. It reaches onAccounts through the else branch, as
 * any unknown route would.
 */
fun navigateToAccounts(navigate: (String) -> Unit) = navigate("accounts")

/**
 * Each open or close helper writes a fixed value; only the toggles read the current one.
 */
fun openAccountMenu(state: MutableState<Boolean>) { state.value = true }
fun closeAccountMenu(state: MutableState<Boolean>) { state.value = false }
fun openSearch(state: MutableState<Boolean>) { state.value = true }
fun closeSearch(state: MutableState<Boolean>) { state.value = false }
/**
 * Flips the flag, so calling it twice restores the previous filter.
 */
fun toggleFavoritesOnly(state: MutableState<Boolean>) { state.value = !state.value }
fun openSettingsDialog(state: MutableState<Boolean>) { state.value = true }
fun closeSettingsDialog(state: MutableState<Boolean>) { state.value = false }
fun openLogoutDialog(state: MutableState<Boolean>) { state.value = true }
fun closeLogoutDialog(state: MutableState<Boolean>) { state.value = false }
fun openExitDialog(state: MutableState<Boolean>) { state.value = true }
fun closeExitDialog(state: MutableState<Boolean>) { state.value = false }
/**
 * Flips the side menu; the menu button calls this, so a second press closes the menu.
 */
fun toggleSideMenu(state: MutableState<Boolean>) { state.value = !state.value }
fun closeSideMenu(state: MutableState<Boolean>) { state.value = false }
fun openHistory(state: MutableState<Boolean>) { state.value = true }
fun closeHistory(state: MutableState<Boolean>) { state.value = false }
fun openRecent(state: MutableState<Boolean>) { state.value = true }
fun closeRecent(state: MutableState<Boolean>) { state.value = false }
/**
 * Setting the selection to null closes whichever dialog is showing for it.
 */
fun clearSelection(state: MutableState<Any?>) { state.value = null }

/**
 * Runs the action as given, with nothing added around it.
 */
fun invokeBackAction(action: () -> Unit) = action()

/** A search box's text: runs the search once there is something to look for. */
fun homeStringItem(onSearch: () -> Unit, query: String) { if (query.isNotBlank()) onSearch() }
/**
 * The text is passed in but not read, so the action runs on every change.
 */
fun homeStringAction(action: () -> Unit, value: String) = action()

/** Leaves the app for the device's home screen. */
fun openHomeShortcut(context: Context) {
    // ACTION_MAIN with CATEGORY_HOME opens the device launcher. FLAG_ACTIVITY_NEW_TASK is required
    // when the context is not an Activity.
    context.startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Opens the web portal, where playlists are added to this device. */
fun openExternalLink(context: Context) {
    // If no app can open the portal URL, startActivity throws, and the URL is shown in a long
    // toast instead.
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(SessionManager.PORTAL_URL)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Exception) {
        Toast.makeText(context, SessionManager.PORTAL_URL, Toast.LENGTH_LONG).show()
    }
}

/**
 * Steps back one item and stops at the first: from index 0 it stays at 0.
 */
fun scrollListBack(scope: CoroutineScope, state: LazyListState) {
    scope.launch { state.animateScrollToItem((state.firstVisibleItemIndex - 1).coerceAtLeast(0)) }
}
/**
 * Steps forward one item from the first visible index.
 */
fun scrollListForward(scope: CoroutineScope, state: LazyListState) {
    scope.launch { state.animateScrollToItem(state.firstVisibleItemIndex + 1) }
}
/**
 * The rows step four cards at a time: from a first visible index of 2, back goes to 0 (2 − 4
 * clamped) and forward goes to 6.
 */
fun scrollRowBack(scope: CoroutineScope, state: LazyListState) {
    scope.launch { state.animateScrollToItem((state.firstVisibleItemIndex - 4).coerceAtLeast(0)) }
}
fun scrollRowForward(scope: CoroutineScope, state: LazyListState) {
    scope.launch { state.animateScrollToItem(state.firstVisibleItemIndex + 4) }
}

/**
 * Setting the series opens the episode dialog and, through the effect keyed on it, starts loading
 * its episodes.
 */
fun homeSeriesSelection(state: MutableState<SeriesStream?>, series: SeriesStream) { state.value = series }
fun onSeriesSelected(state: MutableState<SeriesStream?>, series: SeriesStream) { state.value = series }

/** Picks the account in [selected], then closes the dialog. */
fun selectAndDismiss(onSelect: (XtreamAccount) -> Unit, dismiss: () -> Unit, selected: MutableState<XtreamAccount?>) {
    // The selection is applied, then the dialog is dismissed. With nothing selected, the dialog is
    // only dismissed.
    selected.value?.let(onSelect)
    dismiss()
}
/** Closes the dialog, then goes on with the account in [selected]. */
fun confirmAndDismiss(onConfirm: (XtreamAccount) -> Unit, dismiss: () -> Unit, selected: MutableState<XtreamAccount?>) {
    // The dialog is closed before the callback runs, the reverse of selectAndDismiss.
    dismiss()
    selected.value?.let(onConfirm)
}
/** Applies the account in [selected] and clears it. */
fun applyAndDismiss(onApply: (XtreamAccount) -> Unit, dismiss: () -> Unit, selected: MutableState<XtreamAccount?>) {
    // The account is read and cleared first, then the dialog is dismissed, and the account is
    // applied last.
    val account = selected.value
    selected.value = null
    dismiss()
    account?.let(onApply)
}

/**
 * Closes first, then runs the action.
 */
fun bindActionState(action: () -> Unit, open: MutableState<Boolean>) { open.value = false; action() }
/**
 * Same order as bindActionState: close, then act.
 */
fun bindSelectionAction(action: () -> Unit, open: MutableState<Boolean>) { open.value = false; action() }
/**
 * Runs the action while the dialog is still open, and closes it afterwards.
 */
fun bindDismissAction(action: () -> Unit, open: MutableState<Boolean>) { action(); open.value = false }

/**
 * Reads any State's current value without knowing its type.
 */
fun readStateValue(state: State<*>): Any? = state.value

/** Refresh on home: logs in again with the saved account and syncs the feed again. */
fun refreshWithContext(context: Context, isHomeContentLoading: MutableState<Boolean>, showRefreshDialog: MutableState<Boolean>) {
    // Only the two flags change here; the sync itself starts in the effect keyed on
    // isHomeContentLoading. If that flag is already true, writing true again is not a change, so
    // no second sync starts.
    showRefreshDialog.value = true
    isHomeContentLoading.value = true
}

/**
 * Channels without a streamId are keyed by name. Two such channels with the same name would share
 * a key, which LazyRow rejects.
 */
fun homeLiveStreamKey(stream: LiveStream): Any = stream.streamId ?: stream.name.orEmpty()

/** A history entry's own key, for the continue-watching rows. */
fun openWatchHistoryItem(item: WatchHistoryItem): Any = "${item.contentType}_${item.streamId}"

/**
 * Returns the stored progress as it is; the progress bar expects a value from 0 to 1.
 */
fun historyItemProgress(item: WatchHistoryItem): Float = item.progress

/**
 * The menu is closed first, then the removal is queued; the pendingRemoval effect deletes the
 * entry and reloads the lists.
 */
fun homeWatchHistoryDelete(item: WatchHistoryItem, pendingRemoval: MutableState<WatchHistoryItem?>, menuItem: MutableState<WatchHistoryItem?>) {
    menuItem.value = null
    pendingRemoval.value = item
}
/**
 * Only opens the menu for this entry; pendingResume is left as it was.
 */
fun homeWatchHistoryActions(item: WatchHistoryItem, menuItem: MutableState<WatchHistoryItem?>, pendingResume: MutableState<WatchHistoryItem?>) {
    menuItem.value = item
}

/** A continue-watching card: plays the entry through content() (the screens know how to resume it). */
fun resumeWatchHistoryItem(
    item: WatchHistoryItem,
    pendingResume: MutableState<WatchHistoryItem?>,
    account: XtreamAccount?,
    context: Context,
    videoPlayerUrls: MutableState<List<String>>,
    videoPlayerTitle: MutableState<String>,
    videoPlayerContentType: MutableState<String>,
    currentPlayingItem: MutableState<WatchHistoryItem?>,
    showVideoPlayer: MutableState<Boolean>,
) {
    // Series entries, and any entry when there is no account, go through pendingResume to
    // onHistoryItemClick. Movies and live channels play here.
    if (account == null || item.contentType == "series") {
        pendingResume.value = item
        return
    }
    // Resuming plays a single URL, built by historyItemUrl from the account and the stored entry.
    videoPlayerUrls.value = listOf(historyItemUrl(account.host, account.username, account.password, item))
    videoPlayerTitle.value = item.title
    videoPlayerContentType.value = item.contentType
    currentPlayingItem.value = item
    // Set last, after the URL, title, type and item.
    showVideoPlayer.value = true
}
fun handleWatchHistoryClick(
    item: WatchHistoryItem,
    pendingResume: MutableState<WatchHistoryItem?>,
    account: XtreamAccount?,
    context: Context,
    videoPlayerUrls: MutableState<List<String>>,
    videoPlayerTitle: MutableState<String>,
    videoPlayerContentType: MutableState<String>,
    currentPlayingItem: MutableState<WatchHistoryItem?>,
    showVideoPlayer: MutableState<Boolean>,
) {
    // Always defers to onHistoryItemClick through pendingResume; this path plays nothing itself.
    pendingResume.value = item
}

/** The history menu's "Play": plays the entry on this account. */
fun homeWatchHistoryAction(
    item: WatchHistoryItem,
    menuItem: MutableState<WatchHistoryItem?>,
    pendingResume: MutableState<WatchHistoryItem?>,
    account: XtreamAccount?,
    context: Context,
    videoPlayerUrls: MutableState<List<String>>,
    videoPlayerTitle: MutableState<String>,
    videoPlayerContentType: MutableState<String>,
    currentPlayingItem: MutableState<WatchHistoryItem?>,
    showVideoPlayer: MutableState<Boolean>,
) {
    // The menu is closed before playback or deferral, so it is gone when the player or the next
    // screen appears.
    menuItem.value = null
    resumeWatchHistoryItem(item, pendingResume, account, context, videoPlayerUrls, videoPlayerTitle, videoPlayerContentType, currentPlayingItem, showVideoPlayer)
}
/** The history menu's "Open": goes to the entry's own screen through content(). */
fun homeWatchHistoryMenu(
    item: WatchHistoryItem,
    menuItem: MutableState<WatchHistoryItem?>,
    pendingResume: MutableState<WatchHistoryItem?>,
    account: XtreamAccount?,
    context: Context,
    videoPlayerUrls: MutableState<List<String>>,
    videoPlayerTitle: MutableState<String>,
    videoPlayerContentType: MutableState<String>,
    currentPlayingItem: MutableState<WatchHistoryItem?>,
    showVideoPlayer: MutableState<Boolean>,
) {
    // Closes the menu, then queues the entry for onHistoryItemClick whatever its type.
    menuItem.value = null
    pendingResume.value = item
}

/** A movie card: plays the movie and notes it in history. */
fun vodStreamPrimaryAction(
    stream: VodStream,
    account: XtreamAccount,
    context: Context,
    selectedMovie: MutableState<VodStream?>,
    videoPlayerUrls: MutableState<List<String>>,
    videoPlayerTitle: MutableState<String>,
    videoPlayerContentType: MutableState<String>,
    currentPlayingItem: MutableState<WatchHistoryItem?>,
    showVideoPlayer: MutableState<Boolean>,
    watchHistory: MutableState<List<WatchHistoryItem>>,
    showRecent: MutableState<Boolean>,
) {
    // The details dialog and the recent list are closed before the player opens; watchHistory is
    // not changed here.
    selectedMovie.value = null
    showRecent.value = false
    playMovieDirect(stream, account, videoPlayerUrls, videoPlayerTitle, videoPlayerContentType, currentPlayingItem, showVideoPlayer)
}
/** A movie card's second action: shows its details first. */
fun vodStreamSecondaryAction(
    stream: VodStream,
    account: XtreamAccount,
    context: Context,
    selectedMovie: MutableState<VodStream?>,
    videoPlayerUrls: MutableState<List<String>>,
    videoPlayerTitle: MutableState<String>,
    videoPlayerContentType: MutableState<String>,
    currentPlayingItem: MutableState<WatchHistoryItem?>,
    showVideoPlayer: MutableState<Boolean>,
    watchHistory: MutableState<List<WatchHistoryItem>>,
    showRecent: MutableState<Boolean>,
) {
    // Only opens the details dialog. Playing happens from that dialog's Play button.
    selectedMovie.value = stream
}

@Suppress("UNCHECKED_CAST")
fun launchNavigation(context: Context, scope: CoroutineScope, showDialog: MutableState<Boolean>, playlists: MutableState<List<XtreamAccount>>, loading: MutableState<Boolean>) {
    // The dialog opens with its spinner at once, before any licence answer arrives.
    showDialog.value = true
    loading.value = true
    // The lookup runs in the caller's scope, so leaving the screen cancels it.
    scope.launch {
        LicenseManager.checkLicense(context, SubscriptionResultHandler(playlists, loading, 0) as (SubscriptionResponse) -> Unit)
        // The spinner is cleared once checkLicense returns, in addition to whatever the result
        // handler does.
        loading.value = false
    }
}
/**
 * The three launchers differ only in the loader they call. Each marks the history as loaded once
 * its loader returns.
 */
fun homeScreenSyncLaunch(context: Context, scope: CoroutineScope, watchHistory: MutableState<List<WatchHistoryItem>>, seriesHistory: MutableState<List<WatchHistoryItem>>, loaded: MutableState<Boolean>) {
    scope.launch { reloadWatchHistory(context, watchHistory, seriesHistory); loaded.value = true }
}
fun launchHomeLoad(context: Context, scope: CoroutineScope, watchHistory: MutableState<List<WatchHistoryItem>>, seriesHistory: MutableState<List<WatchHistoryItem>>, loaded: MutableState<Boolean>) {
    scope.launch { loadWatchHistory(context, watchHistory, seriesHistory); loaded.value = true }
}
fun launchHomeEffect(context: Context, scope: CoroutineScope, watchHistory: MutableState<List<WatchHistoryItem>>, seriesHistory: MutableState<List<WatchHistoryItem>>, loaded: MutableState<Boolean>) {
    scope.launch { refreshWatchHistory(context, watchHistory, seriesHistory); loaded.value = true }
}

/** A continue-watching entry back from the history menu's state, to the row that shows it. */
fun homeContinueWatchingAction(
    context: Context,
    watchHistory: MutableState<List<WatchHistoryItem>>,
    seriesHistory: MutableState<List<WatchHistoryItem>>,
    loaded: MutableState<Boolean>,
    menuItem: MutableState<WatchHistoryItem?>,
) {
    // The menu is closed, both rows are reread from the store at once, and loaded is set.
    menuItem.value = null
    splitHistory(context, watchHistory, seriesHistory)
    loaded.value = true
}

/** The history, read once, split as the continue-watching rows show it: movies and live, then series. */
private fun splitHistory(context: Context, watchHistory: MutableState<List<WatchHistoryItem>>, seriesHistory: MutableState<List<WatchHistoryItem>>) {
    // A single read feeds both rows. An entry whose contentType is not "movie", "live" or "series"
    // appears in neither.
    val all = HistoryManager.getCombinedHistory(context)
    // Movies and live channels share the first row, in the store's order.
    watchHistory.value = all.filter { it.contentType == "movie" || it.contentType == "live" }
    seriesHistory.value = all.filter { it.contentType == "series" }
}

/**
 * Applies the selection, then rereads the state, so isDark and every color derived from it follow
 * the new theme.
 */
fun onThemeChange(themeManager: ThemeManager, themeState: MutableState<ThemeState>, selection: MutableState<String>) {
    themeManager.applyTheme(selection.value)
    themeState.value = themeManager.getCurrentThemeState()
}
/**
 * Applies the mode at once but leaves themeState unchanged, so the screen's colors update only
 * when themeState is next reread, on Apply or on resume.
 */
fun homeScreenManagerState(themeManager: ThemeManager, selection: MutableState<String>, mode: String) {
    selection.value = mode
    themeManager.applyTheme(mode)
}

fun registerHomeObserver(
    themeManager: ThemeManager,
    context: Context,
    themeState: MutableState<ThemeState>,
    watchHistory: MutableState<List<WatchHistoryItem>>,
    seriesHistory: MutableState<List<WatchHistoryItem>>,
    source: LifecycleOwner,
    event: Lifecycle.Event,
) {
    // Only ON_RESUME does anything; every other event returns here.
    if (event != Lifecycle.Event.ON_RESUME) return
    // Theme and history are both reread on resume, so changes made in other screens show when the
    // user comes back.
    themeState.value = themeManager.getCurrentThemeState()
    splitHistory(context, watchHistory, seriesHistory)
}

fun registerLifecycleObserver(
    lifecycleOwner: LifecycleOwner,
    themeManager: ThemeManager,
    context: Context,
    themeState: MutableState<ThemeState>,
    watchHistory: MutableState<List<WatchHistoryItem>>,
    seriesHistory: MutableState<List<WatchHistoryItem>>,
    scope: DisposableEffectScope,
): DisposableEffectResult {
    // The observer is created with the same states it will update and is added to the owner's
    // lifecycle.
    val observer = LifecycleStateObserver(themeManager, context, themeState, watchHistory, seriesHistory, 0)
    lifecycleOwner.lifecycle.addObserver(observer)
    // The returned result is what DisposableEffect runs on dispose.
    return LifecycleObserverDisposable(lifecycleOwner, observer)
}

// ── Focus and graphics of the cards ──────────────────────────────────────────────────────────

fun menuFocusProperties(left: FocusRequester, down: FocusRequester, right: FocusRequester, up: FocusRequester, properties: FocusProperties) {
    // Sets the four D-pad neighbours in one call; each argument is the requester focus moves to in
    // that direction.
    properties.left = left; properties.down = down; properties.right = right; properties.up = up
}
fun contentFocusProperties(left: FocusRequester, down: FocusRequester, right: FocusRequester, up: FocusRequester, properties: FocusProperties) {
    properties.left = left; properties.down = down; properties.right = right; properties.up = up
}

/**
 * Each handler copies one focus flag into a state that a graphics layer or a color reads.
 */
fun onContinueWatchingFocus(focused: MutableState<Boolean>, state: FocusState) { focused.value = state.isFocused }
fun onContinueImageError(failed: MutableState<Boolean>, error: AsyncImagePainter.State.Error) { failed.value = true }
fun onCardFocusChanged(focused: MutableState<Boolean>, state: FocusState) { focused.value = state.isFocused }
fun flatThemeOptionFocus(focused: MutableState<Boolean>, state: FocusState) { focused.value = state.isFocused }
/**
 * This one uses hasFocus, which is also true when a child holds focus; the others use isFocused.
 */
fun onFocusChangedState(focused: MutableState<Boolean>, state: FocusState) { focused.value = state.hasFocus }
fun onFocusChangedHandler(focused: MutableState<Boolean>, state: FocusState) { focused.value = state.isFocused }
fun handleFocusChange(focused: MutableState<Boolean>, state: FocusState) { focused.value = state.isFocused }

/**
 * The scale while focused, otherwise 1 (no change).
 */
private fun focusScale(focused: State<Boolean>, by: Float) = if (focused.value) by else 1f
/**
 * Continue-watching cards grow 5% when focused.
 */
fun continueWatchingGraphics(focused: State<Boolean>, layer: GraphicsLayerScope) {
    layer.scaleX = focusScale(focused, 1.05f); layer.scaleY = focusScale(focused, 1.05f)
}
/**
 * Home cards grow by 1.08 when focused, so a 120 dp card draws at about 130 dp; the layout size
 * stays 120 dp.
 */
fun homeCardScaleLayer(focused: State<Boolean>, layer: GraphicsLayerScope) {
    layer.scaleX = focusScale(focused, 1.08f); layer.scaleY = focusScale(focused, 1.08f)
}
fun homeMovieCardScale(focused: State<Boolean>, layer: GraphicsLayerScope) {
    layer.scaleX = focusScale(focused, 1.1f); layer.scaleY = focusScale(focused, 1.1f)
}
fun homeCardOffsetLayer(focused: State<Boolean>, layer: GraphicsLayerScope) {
    // Lifts a focused card by 6 dp. Multiplying by density converts dp to pixels, so at a density
    // of 2.0 it moves up 12 px.
    layer.translationY = if (focused.value) -6f * layer.density else 0f
}
fun homeTileGraphicsLayer(focused: State<Boolean>, layer: GraphicsLayerScope) {
    layer.scaleX = focusScale(focused, 1.06f); layer.scaleY = focusScale(focused, 1.06f)
    // Tiles scale by 1.06 and gain a 12 dp shadow when focused; unfocused they have no shadow.
    layer.shadowElevation = if (focused.value) 12f * layer.density else 0f
}
fun homeCardGraphicsLayer(focused: State<Boolean>, layer: GraphicsLayerScope) {
    // Unfocused cards are dimmed to 85% opacity.
    layer.alpha = if (focused.value) 1f else 0.85f
}
fun homeLiveChannelBadge(focused: State<Boolean>, layer: GraphicsLayerScope) {
    // The live badge grows most of all when focused, by 1.12.
    layer.scaleX = focusScale(focused, 1.12f); layer.scaleY = focusScale(focused, 1.12f)
}

// ── Small composables of the Java lambdas ────────────────────────────────────────────────────

@Composable @JvmName("headerContent")
fun headerContent(color: Color) = Text(AppLanguageManager.t("continue_watching"), color = color, fontSize = 18.sp, fontWeight = FontWeight.Bold)
/**
 * The subtitle, caption and empty texts are fixed English; the headers go through
 * AppLanguageManager.
 */
@Composable @JvmName("subtitleContent")
fun subtitleContent(color: Color) = Text("Pick up where you left off", color = color, fontSize = 12.sp)
@Composable @JvmName("captionContent")
fun captionContent(color: Color) = Text("Syncing your library...", color = color, fontSize = 12.sp)
@Composable @JvmName("iconContent")
fun iconContent(color: Color) = Icon(Icons.Filled.AccountCircle, AppLanguageManager.t("account"), Modifier.size(28.dp), tint = color)
/**
 * The "LIVE" badge is always white text on the color it is given, with a 4 dp rounded background.
 */
@Composable @JvmName("badgeContent")
fun badgeContent(color: Color) = Text(
    "LIVE", color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold,
    modifier = Modifier.background(color, RoundedCornerShape(4.dp)).padding(horizontal = 6.dp, vertical = 2.dp)
)
@Composable @JvmName("labelContent")
fun labelContent(color: Color) = Text(AppLanguageManager.t("switch_playlist"), color = color, fontSize = 13.sp, fontWeight = FontWeight.Bold)
/**
 * The footer shows the app name from resources, so it follows the packaged string.
 */
@Composable @JvmName("footerContent")
fun footerContent(color: Color) = Text(stringResource(R.string.app_name), color = color, fontSize = 11.sp)
@Composable @JvmName("arrowContent")
fun arrowContent(color: Color) = Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = color)
@Composable @JvmName("placeholderContent")
fun placeholderContent(color: Color) = Icon(Icons.Filled.Movie, null, Modifier.size(36.dp), tint = color)
@Composable @JvmName("dividerContent")
fun dividerContent(color: Color) = HorizontalDivider(color = color)
/**
 * A small 24 dp spinner with a 2 dp stroke, sized for use inside dialogs.
 */
@Composable @JvmName("loadingContent")
fun loadingContent(color: Color) = CircularProgressIndicator(Modifier.size(24.dp), color = color, strokeWidth = 2.dp)
@Composable @JvmName("emptyContent")
fun emptyContent(color: Color) = Text("Nothing here yet", color = color, fontSize = 12.sp)

/**
 * These row-scoped labels take the RowScope only so they can be placed as button content.
 */
@Composable @JvmName("homeSectionTitle")
fun homeSectionTitle(color: Color, scope: RowScope) = Text(AppLanguageManager.t("view_all"), color = color, fontSize = 12.sp, fontWeight = FontWeight.Bold)
@Composable @JvmName("homeStatusText")
fun homeStatusText(color: Color, scope: RowScope) = Text("Refresh", color = color, fontWeight = FontWeight.Bold)
@Composable @JvmName("homeRowItemWidth")
fun homeRowItemWidth(color: Color, scope: RowScope) = Text(AppLanguageManager.t("cancel"), color = color)
@Composable @JvmName("homeRowContent")
fun homeRowContent(color: Color, scope: RowScope) = Text(AppLanguageManager.t("play"), color = color, fontWeight = FontWeight.Bold)
@Composable @JvmName("rowLabel")
fun rowLabel(color: Color, scope: RowScope) = Text("Remove", color = color, fontWeight = FontWeight.Bold)

/** A notice shown while [visible] is set, for [durationMillis]. */
@Composable
private fun TimedNotice(durationMillis: Long, visible: MutableState<Boolean>, text: String) {
    // Keyed on the flag. When it turns true, the effect waits durationMillis and then clears it.
    // If the flag is cleared sooner, the effect restarts and does nothing.
    LaunchedEffect(visible.value) {
        if (visible.value) {
            // With durationMillis of 2000 the notice stays for about two seconds after appearing.
            delay(durationMillis)
            visible.value = false
        }
    }
    // The notice draws only while the flag is set; once it is cleared it takes no space.
    if (visible.value) {
        Text(
            text, color = Color.White, fontSize = 12.sp,
            modifier = Modifier.padding(16.dp).background(loopGreen.copy(alpha = 0.85f), RoundedCornerShape(8.dp))
                .padding(horizontal = 12.dp, vertical = 6.dp)
        )
    }
}
/**
 * Each wrapper fixes the notice's text; the duration and the flag come from the caller.
 */
@Composable fun homeSectionHeader(durationMillis: Long, visible: MutableState<Boolean>) = TimedNotice(durationMillis, visible, "Removed from history")
@Composable fun homeTimedContent(durationMillis: Long, visible: MutableState<Boolean>) = TimedNotice(durationMillis, visible, "Added to favourites")
@Composable fun homeScreenPosterOverlay(durationMillis: Long, visible: MutableState<Boolean>) = TimedNotice(durationMillis, visible, "Playlist switched")
@Composable fun homeScreenTileLabel(durationMillis: Long, visible: MutableState<Boolean>) = TimedNotice(durationMillis, visible, "Refreshing...")
@Composable fun homeScreenStateReset(durationMillis: Long, visible: MutableState<Boolean>) = TimedNotice(durationMillis, visible, "Library synced")

/** The clock of the top bar, moved on every [delayMillis]. */
@Composable
fun homeScreenSeparator(delayMillis: Long, counter: MutableIntState) {
    // Increments the counter every delayMillis for as long as the composable is in composition.
    // The effect is keyed on Unit, so it starts only once.
    LaunchedEffect(Unit) { while (true) { delay(delayMillis); counter.intValue++ } }
    // The time is formatted again only when the counter changes. With a 1000 ms delay, the minute
    // shown can lag the real clock by up to a second.
    val now = remember(counter.intValue) { SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date()) }
    Text(now, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp, fontWeight = FontWeight.Bold)
}
/** The date beside the clock, read again on every tick. */
@Composable
fun indexedLongContent(delayMillis: Long, counter: MutableIntState) {
    // This date label runs its own ticking loop, separate from the clock's.
    LaunchedEffect(Unit) { while (true) { delay(delayMillis); counter.intValue++ } }
    // The date is reformatted on each tick, so it changes within one tick of midnight. The pattern
    // follows the device locale.
    val today = remember(counter.intValue) { SimpleDateFormat("EEE, d MMM", Locale.getDefault()).format(Date()) }
    Text(today, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
}
/** Back on home must be pressed twice: the count falls back to 0 after [delayMillis]. */
@Composable
fun homeIndexedItem(delayMillis: Long, counter: MutableIntState) {
    // Any count above zero is reset after delayMillis. A second press within that time still sees
    // a count above zero.
    LaunchedEffect(counter.intValue) {
        if (counter.intValue > 0) { delay(delayMillis); counter.intValue = 0 }
    }
}

@Composable @JvmName("curatedActionCardIcon")
fun curatedActionCardIcon(icon: ImageVector, tint: Color) = Icon(icon, null, Modifier.size(32.dp), tint = tint)
@Composable @JvmName("detailRowIcon")
fun detailRowIcon(icon: ImageVector, tint: Color) = Icon(icon, null, Modifier.size(18.dp), tint = tint)

@Composable @JvmName("infiniBadgeLabel")
fun infiniBadgeLabel(text: String, color: Color) = Text(
    text, color = color, fontSize = 11.sp, fontWeight = FontWeight.Bold,
    modifier = Modifier.border(1.dp, color, RoundedCornerShape(6.dp)).padding(horizontal = 8.dp, vertical = 2.dp)
)
@Composable @JvmName("subtitleBadgeLabel")
fun subtitleBadgeLabel(text: String, color: Color) = Text(text, color = color, fontSize = 11.sp)

@Composable
fun actionButtonContent(onClick: () -> Unit, open: MutableState<Boolean>) {
    // The menu icon turns red while the menu is open.
    IconButton(onClick = onClick) { Icon(Icons.Filled.Menu, "Menu", tint = if (open.value) LoopRed else MaterialTheme.colorScheme.onBackground) }
}
@Composable
fun toggleButtonContent(onClick: () -> Unit, on: MutableState<Boolean>) {
    // The heart turns red while the favourites-only filter is on.
    IconButton(onClick = onClick) { Icon(Icons.Filled.Favorite, "Favourites only", tint = if (on.value) LoopRed else MaterialTheme.colorScheme.onSurfaceVariant) }
}

/** A tile's column: its icon, title and subtitle, and one chip per quick action. */
@Composable
fun actionColumnContent(actions: List<String>, icon: ImageVector, title: String, subtitle: String, scope: ColumnScope) {
    // Tile text and icon are always white, so the tile background has to carry the contrast.
    Icon(icon, null, Modifier.size(40.dp), tint = Color.White)
    Spacer(Modifier.height(8.dp))
    Text(title, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.ExtraBold)
    Text(subtitle, color = Color.White.copy(alpha = 0.8f), fontSize = 12.sp)
    // With no actions, the chip row and its spacer are left out entirely.
    if (actions.isNotEmpty()) {
        Spacer(Modifier.height(6.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            actions.forEach { Text(it, color = Color.White, fontSize = 10.sp) }
        }
    }
}

@Composable
fun rowStateContent(focused: State<Boolean>, scope: RowScope) {
    // The button's icon and text turn black while focused and are white otherwise.
    Icon(Icons.Filled.PlayArrow, null, tint = if (focused.value) Color.Black else Color.White)
    Text(AppLanguageManager.t("play"), color = if (focused.value) Color.Black else Color.White, fontWeight = FontWeight.Bold)
}
@Composable @JvmName("rowStateLongContent")
fun rowStateLongContent(color: Color, focused: State<Boolean>, scope: RowScope) {
    // Uses the given color when unfocused and black when focused.
    Icon(Icons.Filled.Close, null, tint = if (focused.value) Color.Black else color)
    Text("Remove", color = if (focused.value) Color.Black else color)
}

@Composable @JvmName("detailRow")
fun detailRow(icon: ImageVector, label: String, value: String, tint: Color, valueMaxLines: Int, labelWidthDp: Int) {
    // Each detail is one row: icon, fixed-width label, then the value.
    Row(Modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        (ImageVectorComposable(icon, tint.value.toLong(), 1) as @Composable () -> Unit)()
        Spacer(Modifier.width(8.dp))
        // The fixed label width lines the values up in a column; the movie dialog passes 80 dp.
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp, modifier = Modifier.width(labelWidthDp.dp))
        // valueMaxLines cuts long values with an ellipsis; the movie dialog passes 1.
        Text(value, color = MaterialTheme.colorScheme.onSurface, fontSize = 12.sp, maxLines = valueMaxLines, overflow = TextOverflow.Ellipsis)
    }
}

@Composable @JvmName("homeViewAllButtonAction")
fun homeViewAllButtonAction(onClick: () -> Unit, background: Color, focusRequester: FocusRequester, onFocused: () -> Unit, widthDp: Int, heightDp: Int) {
    // Focus is read from the interaction source, so focus and clicks share one state.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    // onFocused runs each time the button gains focus, not when it loses focus.
    LaunchedEffect(focused) { if (focused) onFocused() }
    // The Surface is white while focused, with black text and arrow; otherwise it takes the given
    // background with white content.
    Surface(
        onClick = onClick,
        modifier = Modifier.focusRequester(focusRequester).size(widthDp.dp, heightDp.dp),
        shape = RoundedCornerShape(10.dp),
        color = if (focused) Color.White else background,
        interactionSource = interaction
    ) {
        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            Text(AppLanguageManager.t("view_all"), color = if (focused) Color.Black else Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            arrowContent(if (focused) Color.Black else Color.White)
        }
    }
}

@Composable
fun homeCategoryChipContent(label: String, icon: ImageVector, selected: Boolean, onClick: () -> Unit, flags: Int) {
    // Selected chips are red with a red border; others use the card color with the border color.
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(50),
        color = if (selected) LoopRed else loopCardElevated,
        border = BorderStroke(1.dp, if (selected) LoopRed else loopBorder)
    ) {
        Row(Modifier.padding(horizontal = 12.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, Modifier.size(14.dp), tint = Color.White)
            Spacer(Modifier.width(6.dp))
            // Labels stay on one line with no ellipsis set, so long names are clipped.
            Text(label, color = Color.White, fontSize = 12.sp, maxLines = 1)
        }
    }
}

@Composable
fun categoryChip(focused: State<Boolean>, icon: ImageVector, label: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon and label turn black while focused and are loopTextPrimary otherwise.
        Icon(icon, null, Modifier.size(16.dp), tint = if (focused.value) Color.Black else loopTextPrimary)
        Spacer(Modifier.width(8.dp))
        Text(label, color = if (focused.value) Color.Black else loopTextPrimary, fontSize = 13.sp)
    }
}

/** The account menu's header: the account's name and expiry. */
@Composable
fun homeContextItem(context: Context, account: MutableState<XtreamAccount?>, expanded: MutableState<Boolean>) {
    // Reads the account state once per composition, so switching the account redraws the header.
    val acc = account.value
    Column(Modifier.padding(12.dp)) {
        Text(acc?.name ?: "No playlist", color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold)
        Text(acc?.username.orEmpty(), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
        // The expiry line appears only when the account has a non-empty expiry date.
        if (!acc?.expiryDate.isNullOrEmpty()) Text("Expires: ${acc?.expiryDate}", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
    }
}

/** The device's MAC address and key, as the account menu shows them. */
@Composable
fun homeScreenContextContent(context: Context) {
    Column {
        // The MAC address and device key are read on every composition of this block.
        Text("MAC: ${MacAddressHelper.getMacAddress(context)}", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
        Text("Device key: ${SessionManager.getDeviceKey(context)}", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
    }
}

/** The side menu's quick actions: theme switch and the web portal. */
@Composable
fun buildQuickActions(
    context: Context,
    themeSelection: MutableState<String>,
    themeState: MutableState<ThemeState>,
    showSideMenu: MutableState<Boolean>,
    showSettingsDialog: MutableState<Boolean>,
) {
    // The side menu offers two actions: the theme switch and adding a playlist.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Closes the side menu before opening the theme dialog, so the two dialogs never stack.
        TextButton(onClick = { showSideMenu.value = false; showSettingsDialog.value = true }) {
            Icon(if (themeState.value.isDarkMode) Icons.Filled.DarkMode else Icons.Filled.LightMode, null)
            Spacer(Modifier.width(8.dp))
            // Shows the pending selection, which can differ from the applied theme until Apply is
            // pressed.
            Text("Theme: ${themeSelection.value}")
        }
        TextButton(onClick = ContextActionLambda(context, 1) as () -> Unit) {
            Icon(Icons.Filled.Add, null)
            Spacer(Modifier.width(8.dp))
            Text(AppLanguageManager.t("add_new_playlist"))
        }
    }
}

@Composable
fun liveStreamCardContent(stream: LiveStream, focused: State<Boolean>) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.padding(8.dp)) {
        // The logo is fitted, not cropped, into 64 dp so wide logos stay whole.
        AsyncImage(
            model = stream.streamIcon, contentDescription = stream.name,
            modifier = Modifier.size(64.dp).clip(RoundedCornerShape(8.dp)), contentScale = ContentScale.Fit
        )
        Text(
            stream.name.orEmpty(), color = if (focused.value) Color.Black else loopTextPrimary,
            fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis
        )
    }
}

// ── Cards and rows ───────────────────────────────────────────────────────────────────────────

@Composable
private fun PosterCard(title: String, image: String?, rating: String?, selected: Boolean, onClick: () -> Unit, rank: Int) {
    // Focus comes from this interaction source, which is also the source passed to clickable, so
    // the two stay in step.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    val focusState = remember { mutableStateOf(false) }
    // Written on each composition: the card highlights when it is focused or when it is the
    // selected item, and either one is enough.
    focusState.value = focused || selected
    // A fixed 120 dp wide card. The focus layer scales it without changing its layout size.
    Column(
        Modifier
            .width(120.dp)
            .graphicsLayer(GraphicsLayerBlock(focusState, 2) as GraphicsLayerScope.() -> Unit)
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
    ) {
        Box {
            AsyncImage(
                model = image, contentDescription = title, contentScale = ContentScale.Crop,
                modifier = Modifier.size(120.dp, 170.dp).clip(RoundedCornerShape(10.dp)).background(loopCardElevated)
                    .border(2.dp, if (focusState.value) Color.White else Color.Transparent, RoundedCornerShape(10.dp))
            )
            // The rank badge appears only for ranks above zero; the home rows pass index + 1, so
            // the first card reads "#1".
            if (rank > 0) infiniBadgeLabel("#$rank", LoopRed)
            // Zero, missing or non-numeric ratings show no star. "%.1f" uses the device locale, so
            // 7.46 shows as "★ 7.5" or, in some locales, "★ 7,5".
            rating?.toFloatOrNull()?.takeIf { it > 0f }?.let {
                Text(
                    "★ ${"%.1f".format(it)}", color = Color(0xFFFFD700), fontSize = 10.sp,
                    modifier = Modifier.align(Alignment.BottomEnd).background(Color.Black.copy(alpha = 0.6f)).padding(4.dp)
                )
            }
        }
        // Titles are cut to one line with an ellipsis.
        Text(title, color = MaterialTheme.colorScheme.onBackground, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

@Composable
fun vodItemContent(item: VodStream, selected: Boolean, onClick: () -> Unit, rank: Int) =
    PosterCard(item.name.orEmpty(), item.streamIcon, item.rating, selected, onClick, rank)

@Composable
fun seriesItemContent(item: SeriesStream, selected: Boolean, onClick: () -> Unit, rank: Int) =
    PosterCard(item.name.orEmpty(), item.cover, item.rating, selected, onClick, rank)

@Composable
fun liveItemContent(item: LiveStream, selected: Boolean, onClick: () -> Unit, rank: Int) {
    // Seeded from selected on each composition; focus changes may overwrite it until the next
    // recomposition.
    val focused = remember { mutableStateOf(false) }
    focused.value = selected
    // A fixed 130 by 110 dp card, with the LIVE badge pinned top-right over the content.
    Box(
        Modifier.size(130.dp, 110.dp).background(loopCardElevated, RoundedCornerShape(10.dp))
            .graphicsLayer(GraphicsLayerBlock(focused, 6) as GraphicsLayerScope.() -> Unit)
            .onFocusChanged(FocusStateHandler(4, focused) as (FocusState) -> Unit)
            .clickable(onClick = onClick)
    ) {
        (ComposableDispatcher(0, item, focused) as @Composable () -> Unit)()
        Box(Modifier.align(Alignment.TopEnd).padding(4.dp)) { badgeContent(LoopRed) }
    }
}

/** The home screen's live channel card: a click plays the channel at once. */
@Composable
fun HomeLiveChannelCard(stream: LiveStream, isDarkTheme: Boolean, onClick: () -> Unit) =
    liveItemContent(stream, false, onClick, 0)

@Composable
private fun HistoryCard(item: WatchHistoryItem, onClick: () -> Unit, onLongClick: () -> Unit) {
    // Focus is tracked through onFocusChanged into this local state, which the scale layer reads.
    val focused = remember { mutableStateOf(false) }
    Column(
        Modifier.width(180.dp)
            .graphicsLayer(GraphicsLayerBlock(focused, 0) as GraphicsLayerScope.() -> Unit)
            .onFocusChanged(FocusStateHandler(0, focused) as (FocusState) -> Unit)
            .clickable(onClick = onClick)
    ) {
        Box {
            AsyncImage(
                model = item.posterUrl, contentDescription = item.displayTitle, contentScale = ContentScale.Crop,
                modifier = Modifier.size(180.dp, 100.dp).clip(RoundedCornerShape(8.dp)).background(loopCardElevated)
            )
            // The small top-right button removes the entry, not the card's own click.
            IconButton(onClick = onLongClick, modifier = Modifier.align(Alignment.TopEnd).size(28.dp)) {
                Icon(Icons.Filled.Close, "Remove", tint = Color.White)
            }
        }
        LinearProgressIndicator(
            progress = WatchProgressCallback(item, 0) as () -> Float,
            modifier = Modifier.width(180.dp).height(3.dp), color = LoopRed
        )
        // Title and subtitle come from the entry's display fields and are cut to one line.
        Text(item.displayTitle, color = MaterialTheme.colorScheme.onBackground, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(item.displaySubtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 10.sp, maxLines = 1)
    }
}

/** The header of a continue-watching row; a click folds the row. */
private fun collapsibleSection(title: String, key: String, limit: Int, enabled: Boolean, collapsed: MutableState<Boolean>, history: MutableState<List<WatchHistoryItem>>, scope: LazyListScope) {
    // When disabled, no item is added, so the header takes no slot and no key.
    if (!enabled) return
    scope.item(key = key) {
        Row(
            Modifier.fillMaxWidth().clickable { collapsed.value = !collapsed.value }.padding(horizontal = 24.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Filled.History, null, tint = LoopRed)
            Spacer(Modifier.width(8.dp))
            // The count is capped at the row's limit: 14 entries with a limit of 10 read "(10)".
            Text("$title (${history.value.size.coerceAtMost(limit)})", color = MaterialTheme.colorScheme.onBackground, fontWeight = FontWeight.Bold)
            Spacer(Modifier.weight(1f))
            Text(if (collapsed.value) "Show" else "Hide", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
        }
    }
}
/**
 * The item keys "historyHeader" and "seriesHistoryHeader" must stay unique within the home
 * LazyColumn.
 */
fun primaryCollapsibleSection(limit: Int, enabled: Boolean, collapsed: MutableState<Boolean>, history: MutableState<List<WatchHistoryItem>>, scope: LazyListScope) =
    collapsibleSection(AppLanguageManager.t("continue_watching"), "historyHeader", limit, enabled, collapsed, history, scope)
fun secondaryCollapsibleSection(limit: Int, enabled: Boolean, collapsed: MutableState<Boolean>, history: MutableState<List<WatchHistoryItem>>, scope: LazyListScope) =
    collapsibleSection("Continue Watching Series", "seriesHistoryHeader", limit, enabled, collapsed, history, scope)

/** One continue-watching row: the first [perPage] entries of [rowOf], filtered by the search and favourites. */
@Suppress("UNCHECKED_CAST")
private fun historyRow(
    key: String, perPage: Int, enabled: Boolean, account: XtreamAccount?, context: Context,
    rowOf: MutableState<List<WatchHistoryItem>>, searchQuery: MutableState<String>, menuItem: MutableState<WatchHistoryItem?>,
    pendingResume: MutableState<WatchHistoryItem?>, pendingRemoval: MutableState<WatchHistoryItem?>, favoritesOnly: MutableState<Boolean>,
    scope: LazyListScope,
) {
    // Disabled or folded rows add no item at all.
    if (!enabled) return
    scope.item(key = key) {
        // The favourites of all three kinds are read again each time this item composes.
        val favourites = FavoriteManager.getFavorites(context, "movie") + FavoriteManager.getFavorites(context, "series") +
            FavoriteManager.getFavorites(context, "live")
        // The search matches displayTitle in any case, and favourites match by streamId or
        // seriesId. The limit is applied after filtering: 30 entries with 3 matching "dune" and a
        // limit of 10 show 3 cards.
        val shown = rowOf.value
            .filter { searchQuery.value.isBlank() || it.displayTitle.contains(searchQuery.value, ignoreCase = true) }
            .filter { !favoritesOnly.value || it.streamId in favourites || it.seriesId in favourites }
            .take(perPage)
        LazyRow(contentPadding = PaddingValues(horizontal = 24.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Each key is built from the entry, so the cards keep their state as the filters
            // change.
            items(shown.size, key = { i -> (StreamCallbackDispatcher(21) as (WatchHistoryItem) -> Any)(shown[i]) }) { i ->
                val item = shown[i]
                // A click queues the entry in pendingResume; the close button goes through
                // WatchHistoryAction.
                HistoryCard(
                    item,
                    onClick = { pendingResume.value = item },
                    onLongClick = WatchHistoryAction(item, menuItem, pendingRemoval, 1) as () -> Unit
                )
            }
        }
    }
}

/**
 * The movie and live row, under item key "historyRow".
 */
fun primarySectionItems(
    perPage: Int, enabled: Boolean, account: XtreamAccount?, context: Context,
    watchHistory: MutableState<List<WatchHistoryItem>>, seriesHistory: MutableState<List<WatchHistoryItem>>,
    showHistory: MutableState<Boolean>, searchQuery: MutableState<String>, menuItem: MutableState<WatchHistoryItem?>,
    pendingResume: MutableState<WatchHistoryItem?>, pendingRemoval: MutableState<WatchHistoryItem?>,
    favoritesOnly: MutableState<Boolean>, collapsed: MutableState<Boolean>, scope: LazyListScope,
) = historyRow("historyRow", perPage, enabled, account, context, watchHistory, searchQuery, menuItem, pendingResume, pendingRemoval, favoritesOnly, scope)

/**
 * The series row, under item key "seriesHistoryRow".
 */
fun secondarySectionItems(
    perPage: Int, enabled: Boolean, account: XtreamAccount?, context: Context,
    watchHistory: MutableState<List<WatchHistoryItem>>, seriesHistory: MutableState<List<WatchHistoryItem>>,
    showHistory: MutableState<Boolean>, searchQuery: MutableState<String>, menuItem: MutableState<WatchHistoryItem?>,
    pendingResume: MutableState<WatchHistoryItem?>, pendingRemoval: MutableState<WatchHistoryItem?>,
    favoritesOnly: MutableState<Boolean>, collapsed: MutableState<Boolean>, scope: LazyListScope,
) = historyRow("seriesHistoryRow", perPage, enabled, account, context, seriesHistory, searchQuery, menuItem, pendingResume, pendingRemoval, favoritesOnly, scope)

/** A home tile (LIVE TV, MOVIES, SERIES, DOWNLOADS) in the row of tiles, with its focus links. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun HomeTile(
    column: Int, widthDp: Float, heightDp: Float, onClick: () -> Unit, up: FocusRequester, down: FocusRequester,
    right: FocusRequester, self: FocusRequester, left: FocusRequester, primary: Boolean,
) {
    // The column index picks the tile: 0 live, 1 movies, 2 series, and anything else downloads.
    val (title, icon, color) = when (column) {
        0 -> Triple(AppLanguageManager.t("live_tv"), Icons.Filled.LiveTv, LoopRed)
        1 -> Triple(AppLanguageManager.t("movies"), Icons.Filled.Movie, Color(0xFF7C3AED))
        2 -> Triple(AppLanguageManager.t("series"), Icons.Filled.Tv, Color(0xFF2563EB))
        else -> Triple(AppLanguageManager.t("downloads"), Icons.Filled.Download, Color(0xFF059669))
    }
    // The focus flag drives the scale, the shadow and the white border.
    val focused = remember { mutableStateOf(false) }
    // focusRequester is attached before focusProperties, so the tile can be targeted and also sets
    // its own neighbours.
    Column(
        Modifier
            .size(widthDp.dp, heightDp.dp)
            .focusRequester(self)
            .focusProperties(FocusRequesterLink(left, up, down, right, if (primary) 0 else 1) as FocusProperties.() -> Unit)
            .graphicsLayer(GraphicsLayerBlock(focused, 4) as GraphicsLayerScope.() -> Unit)
            .onFocusChanged(FocusStateHandler(2, focused) as (FocusState) -> Unit)
            .background(color, RoundedCornerShape(16.dp))
            .border(2.dp, if (focused.value) Color.White else Color.Transparent, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.Center
    ) {
        (ColumnOrPlayerContent(emptyList<String>(), icon, title, if (primary) "Watch now" else "Browse", 0)
            as @Composable ColumnScope.() -> Unit)(this)
    }
}

/**
 * The two row items differ only in the primary flag they pass on.
 */
@Composable
fun primaryRowItem(
    column: Int, widthDp: Float, heightDp: Float, onClick: () -> Unit, up: FocusRequester, down: FocusRequester,
    right: FocusRequester, self: FocusRequester, left: FocusRequester, scope: LazyItemScope,
) = HomeTile(column, widthDp, heightDp, onClick, up, down, right, self, left, true)

@Composable
fun secondaryRowItem(
    column: Int, widthDp: Float, heightDp: Float, onClick: () -> Unit, up: FocusRequester, down: FocusRequester,
    right: FocusRequester, self: FocusRequester, left: FocusRequester, scope: LazyItemScope,
) = HomeTile(column, widthDp, heightDp, onClick, up, down, right, self, left, false)

/** One movie of a home row: a click plays it, a second action shows its details. */
@Suppress("UNCHECKED_CAST")
@Composable
fun homeMoviesRow(
    isDark: Boolean, account: XtreamAccount, context: Context, movies: MutableState<List<VodStream>>,
    selectedMovie: MutableState<VodStream?>, videoPlayerUrls: MutableState<List<String>>, videoPlayerTitle: MutableState<String>,
    videoPlayerContentType: MutableState<String>, currentPlayingItem: MutableState<WatchHistoryItem?>,
    showVideoPlayer: MutableState<Boolean>, watchHistory: MutableState<List<WatchHistoryItem>>, showRecent: MutableState<Boolean>,
    scope: LazyItemScope, index: Int,
) {
    // An index past the end of the list composes nothing, which covers a list that shrank between
    // composition passes.
    val movie = movies.value.getOrNull(index) ?: return
    // A click runs the play action; the card is marked selected while its movie is the one in the
    // details dialog.
    val play = VodStreamAction(
        movie, account, context, selectedMovie, videoPlayerUrls, videoPlayerTitle, videoPlayerContentType,
        currentPlayingItem, showVideoPlayer, watchHistory, showRecent, 0
    ) as () -> Unit
    (StreamItemContent(movie, selectedMovie.value == movie, play, index + 1, 0) as @Composable () -> Unit)()
}

/** One series of a home row: a click opens its episodes. */
@Suppress("UNCHECKED_CAST")
@Composable
fun addHomeContent(
    isDark: Boolean, account: XtreamAccount, context: Context, series: MutableState<List<SeriesStream>>,
    selectedSeries: MutableState<SeriesStream?>, episodes: MutableState<List<EpisodeData>>, loadingEpisodes: MutableState<Boolean>,
    seasonTab: MutableState<String>, currentPlayingItem: MutableState<WatchHistoryItem?>, showVideoPlayer: MutableState<Boolean>,
    seriesHistory: MutableState<List<WatchHistoryItem>>, showRecent: MutableState<Boolean>, scope: LazyItemScope, index: Int,
) {
    // The same guard as the movie rows, for series.
    val item = series.value.getOrNull(index) ?: return
    // A click only sets the selected series; the episode dialog and its loading follow from that
    // state.
    val open = SeriesStreamLambda(item, selectedSeries, 0) as () -> Unit
    (StreamItemContent(item, selectedSeries.value == item, open, index + 1, 1) as @Composable () -> Unit)()
}

/** The sync panel: one bar each for movies, series and live TV while the feed is synced. */
@Composable @JvmName("homeScreenTimer")
fun homeScreenTimer(
    movieColor: Color, seriesColor: Color, liveColor: Color, textSecondary: Color,
    movieProgress: MutableIntState, seriesProgress: MutableIntState, liveProgress: MutableIntState,
    isLoading: MutableState<Boolean>, showRefreshDialog: MutableState<Boolean>, showSyncDone: MutableState<Boolean>,
) {
    // The panel draws only while the sync runs; once the flag is false it is gone.
    if (!isLoading.value) return
    Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        captionContent(textSecondary)
        // Three bars in fixed order, movies, series and live TV, each reading its own counter.
        listOf(Triple("Movies", movieProgress, movieColor), Triple("Series", seriesProgress, seriesColor), Triple("Live TV", liveProgress, liveColor))
            .forEach { (label, progress, color) ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(label, color = textSecondary, fontSize = 11.sp, modifier = Modifier.width(60.dp))
                    // A counter of 60 draws a bar 0.6 full and the label " 60%".
                    LinearProgressIndicator(
                        progress = { progress.intValue / 100f }, color = color,
                        modifier = Modifier.weight(1f).height(4.dp)
                    )
                    Text(" ${progress.intValue}%", color = textSecondary, fontSize = 11.sp)
                }
            }
    }
}

/** The switch-playlist dialog's body: the device's playlists, the current one marked; a click switches. */
@Composable @JvmName("accountEntryContent")
fun accountEntryContent(
    context: Context, dividerColor: Color, textSecondary: Color, currentAccount: XtreamAccount?,
    onAccountSelect: ((XtreamAccount) -> Unit)?, onRefresh: () -> Unit, textPrimary: Color,
    showDialog: MutableState<Boolean>, availablePlaylists: MutableState<List<XtreamAccount>>, isLoadingPlaylists: MutableState<Boolean>,
    recentMovies: MutableState<List<VodStream>>, recentSeries: MutableState<List<SeriesStream>>, topLiveChannels: MutableState<List<LiveStream>>,
    movieSyncProgress: MutableIntState, seriesSyncProgress: MutableIntState, tvSyncProgress: MutableIntState, scope: CoroutineScope,
) {
    // While playlists load, only the spinner shows in place of the list.
    if (isLoadingPlaylists.value) {
        Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { loadingContent(LoopRed) }
        return
    }
    // The row builder receives the playlists, the current account and the sync states; it is built
    // once per composition.
    val rows = HomeScreenAccountItem(
        availablePlaylists.value, currentAccount, dividerColor, context, onAccountSelect, onRefresh, showDialog,
        recentMovies, recentSeries, topLiveChannels, movieSyncProgress, seriesSyncProgress, tvSyncProgress, textSecondary, textPrimary
    )
    // The list is capped at 360 dp so a long list scrolls inside the dialog.
    LazyColumn(Modifier.heightIn(max = 360.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items(availablePlaylists.value.size) { i -> rows(this, i) }
    }
}

// ── The screen's parts ───────────────────────────────────────────────────────────────────────

@Suppress("UNCHECKED_CAST")
@Composable
private fun HomeTopBar(
    userInfo: UserInfoResponse?, account: XtreamAccount?, textPrimary: Color, textSecondary: Color,
    isHomeContentLoading: MutableState<Boolean>, showAccountMenu: MutableState<Boolean>, showSearch: MutableState<Boolean>,
    showSideMenu: MutableState<Boolean>, showChangePlaylistDialog: MutableState<Boolean>, showLogoutDialog: MutableState<Boolean>,
    showExitDialog: MutableState<Boolean>, themeManager: ThemeManager, themeState: MutableState<ThemeState>, context: Context,
    scope: CoroutineScope, isLoadingPlaylists: MutableState<Boolean>, availablePlaylists: MutableState<List<XtreamAccount>>,
    menuFocus: FocusRequester, liveTileFocus: FocusRequester, navigate: (String) -> Unit,
) {
    // Ticks for the clock; kept here so the counter survives recompositions of the bar.
    val clockTicks = remember { mutableIntStateOf(0) }
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Attaching menuFocus to the box lets the tiles move D-pad focus up to the menu button.
        Box(Modifier.focusRequester(menuFocus)) {
            (ComposableSlot(StateActionDispatcherTwo(14, showSideMenu) as () -> Unit, showSideMenu, 0) as @Composable () -> Unit)()
        }
        Text(stringResource(R.string.app_name), color = textPrimary, fontSize = 22.sp, fontWeight = FontWeight.ExtraBold)
        // The status badge appears only when the panel's user info includes a status.
        userInfo?.user_info?.status?.let { (TextComposableLambda(it, loopGreen.value.toLong(), 0) as @Composable () -> Unit)() }
        // The spacer pushes the clock and the action buttons to the right edge.
        Spacer(Modifier.weight(1f))
        (IntStateContent(1000L, clockTicks, 0) as @Composable () -> Unit)()
        IconButton(onClick = StateActionDispatcherTwo(5, showSearch) as () -> Unit) { Icon(Icons.Filled.Search, "Search", tint = textPrimary) }
        // This button fills and opens the switch-playlist dialog.
        IconButton(onClick = StateScreenActionLambda(scope, showChangePlaylistDialog, context, availablePlaylists, isLoadingPlaylists, 0) as () -> Unit) {
            Icon(Icons.Filled.PlaylistPlay, AppLanguageManager.t("change_playlist"), tint = textPrimary)
        }
        IconButton(onClick = StateActionDispatcherTwo(3, showAccountMenu) as () -> Unit) {
            (DynamicLongContent(textPrimary.value.toLong(), 5) as @Composable () -> Unit)()
        }
        IconButton(onClick = HomeActionLambda(navigate, 4) as () -> Unit) {
            Icon(Icons.Filled.Settings, AppLanguageManager.t("settings"), tint = textPrimary)
        }
        IconButton(onClick = StateActionDispatcherTwo(12, showExitDialog) as () -> Unit) {
            Icon(Icons.AutoMirrored.Filled.ExitToApp, AppLanguageManager.t("exit"), tint = textSecondary)
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun HomeTiles(
    counts: List<Int>, navigate: (String) -> Unit, liveTileFocus: FocusRequester, movieTileFocus: FocusRequester,
    seriesTileFocus: FocusRequester, downloadTileFocus: FocusRequester, menuFocus: FocusRequester,
) {
    // The requesters are listed in tile order, so the index of each tile matches its column in
    // HomeTile.
    val tiles = listOf(liveTileFocus, movieTileFocus, seriesTileFocus, downloadTileFocus)
    // The tiles sit in a LazyRow, spaced 16 dp.
    LazyRow(contentPadding = PaddingValues(horizontal = 24.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // Each tile gets neighbours from this list: index i + 1 and i − 1, falling back to the
        // tile itself at either end. For i = 3 the next tile is tiles[3].
        items(tiles.size) { i ->
            Box {
                (HomeItemContent(
                    i, 200f, 130f, HomeActionLambda(navigate, i) as () -> Unit, menuFocus, FocusRequester.Default,
                    tiles.getOrElse(i + 1) { tiles[i] }, tiles[i], tiles.getOrElse(i - 1) { tiles[i] }, if (i == 0) 0 else 1
                ) as @Composable LazyItemScope.() -> Unit)(this@items)
                // A count badge appears for indexes 0 to 2; counts holds three entries, so the
                // downloads tile has none.
                counts.getOrNull(i)?.let { count ->
                    Box(Modifier.align(Alignment.TopEnd).padding(10.dp)) { BoundComposable(0, "$count", true)() }
                }
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun FeedRow(
    title: String, count: Int, textPrimary: Color, rowState: LazyListState, onViewAll: () -> Unit,
    content: LazyListScope.() -> Unit,
) {
    // An empty row composes nothing, so no header or arrows show for it.
    if (count == 0) return
    // A scope tied to this row runs the arrow-button scrolls.
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 24.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(title, color = textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.width(8.dp))
            // The badge shows the full list size, not the number of cards visible.
            BoundComposable(0, "$count", false)()
            Spacer(Modifier.weight(1f))
            IconButton(onClick = ListScrollActionLambda(scope, rowState, 2) as () -> Unit) {
                // The back button reuses the right arrow rotated 180 degrees.
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, "Back", tint = textPrimary, modifier = Modifier.graphicsLayer { rotationZ = 180f })
            }
            IconButton(onClick = ListScrollActionLambda(scope, rowState, 3) as () -> Unit) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, "Forward", tint = textPrimary)
            }
            TextButton(onClick = onViewAll, content = ColoredTextLambda(LoopRed.value.toLong(), 0) as @Composable RowScope.() -> Unit)
        }
        // The row uses the state passed in, so the sync-end reset in homeScreenContent can scroll
        // it.
        LazyRow(
            state = rowState, contentPadding = PaddingValues(horizontal = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp), content = content
        )
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun HomeCategoryChips(
    movieCategories: List<Category>, seriesCategories: List<Category>, textPrimary: Color,
    onOpenMovieCategory: (String) -> Unit, onOpenSeriesCategory: (String) -> Unit,
) {
    // Takes up to 12 movie and 12 series categories that have an id and a non-adult name. Movie
    // chips come first, then series chips.
    val chips = movieCategories.filter { it.categoryId != null && !ParentalControlManager.isAdult(it.categoryName) }.take(12)
        .map { Triple(it, Icons.Filled.Movie, onOpenMovieCategory) } +
        seriesCategories.filter { it.categoryId != null && !ParentalControlManager.isAdult(it.categoryName) }.take(12)
            .map { Triple(it, Icons.Filled.Tv, onOpenSeriesCategory) }
    // With no category left after filtering, the section composes nothing.
    if (chips.isEmpty()) return
    Column(Modifier.padding(vertical = 8.dp)) {
        Text("Categories", color = textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 24.dp))
        Spacer(Modifier.height(8.dp))
        LazyRow(contentPadding = PaddingValues(horizontal = 24.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A chip opens its category by id; a null id has already been filtered out above.
            items(chips.size) { i ->
                val (category, icon, open) = chips[i]
                (WatchItemContent(category.categoryName.orEmpty(), icon, false, { open(category.categoryId.orEmpty()) }, 0)
                    as @Composable () -> Unit)()
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun HomeDialogs(
    account: XtreamAccount?, context: Context, scope: CoroutineScope, isDark: Boolean, textPrimary: Color, textSecondary: Color,
    dividerColor: Color, themeManager: ThemeManager, themeState: MutableState<ThemeState>, themeSelection: MutableState<String>,
    onAccountSwitch: (XtreamAccount) -> Unit, onRefresh: () -> Unit, onLogout: () -> Unit, onExit: () -> Unit,
    showChangePlaylistDialog: MutableState<Boolean>, availablePlaylists: MutableState<List<XtreamAccount>>,
    isLoadingPlaylists: MutableState<Boolean>, recentMovies: MutableState<List<VodStream>>, recentSeries: MutableState<List<SeriesStream>>,
    topLiveChannels: MutableState<List<LiveStream>>, movieSyncProgress: MutableIntState, seriesSyncProgress: MutableIntState,
    tvSyncProgress: MutableIntState, showAccountMenu: MutableState<Boolean>, userInfo: UserInfoResponse?,
    showSettingsDialog: MutableState<Boolean>, showLogoutDialog: MutableState<Boolean>, showExitDialog: MutableState<Boolean>,
    showSideMenu: MutableState<Boolean>, showSearch: MutableState<Boolean>, searchQuery: MutableState<String>,
    favoritesOnly: MutableState<Boolean>, showHistory: MutableState<Boolean>, showRecent: MutableState<Boolean>,
    watchHistory: MutableState<List<WatchHistoryItem>>, seriesHistory: MutableState<List<WatchHistoryItem>>,
    pendingResume: MutableState<WatchHistoryItem?>, historyMenuItem: MutableState<WatchHistoryItem?>,
    pendingRemoval: MutableState<WatchHistoryItem?>, selectedMovie: MutableState<VodStream?>,
    selectedHomeSeries: MutableState<SeriesStream?>, isLoadingHomeEpisodes: MutableState<Boolean>,
    homeEpisodes: MutableState<List<EpisodeData>>, selectedHomeSeasonTab: MutableState<String>,
    videoPlayerUrls: MutableState<List<String>>, videoPlayerTitle: MutableState<String>, videoPlayerContentType: MutableState<String>,
    currentPlayingItem: MutableState<WatchHistoryItem?>, showVideoPlayer: MutableState<Boolean>, recent: MutableState<List<VodStream>>,
) {
    // Every dialog here shares this container color, chosen by the theme.
    val cardColor = if (isDark) LoopCard else Color.White
    // The switch-playlist dialog, with add-new-playlist as its confirm button and cancel as its
    // dismiss button.
    if (showChangePlaylistDialog.value) {
        AlertDialog(
            onDismissRequest = { showChangePlaylistDialog.value = false },
            containerColor = cardColor,
            title = { Text(AppLanguageManager.t("change_playlist"), color = textPrimary, fontWeight = FontWeight.Bold) },
            text = ScreenComposable(
                context, dividerColor.value.toLong(), textSecondary.value.toLong(), account, onAccountSwitch, onRefresh,
                textPrimary.value.toLong(), showChangePlaylistDialog, availablePlaylists, isLoadingPlaylists, recentMovies,
                recentSeries, topLiveChannels, movieSyncProgress, seriesSyncProgress, tvSyncProgress, scope
            ) as @Composable () -> Unit,
            confirmButton = {
                TextButton(onClick = ContextActionLambda(context, 1) as () -> Unit) { Text(AppLanguageManager.t("add_new_playlist"), color = loopPurpleLight) }
            },
            dismissButton = {
                TextButton(onClick = { showChangePlaylistDialog.value = false }, content = ColoredTextLambda(textSecondary.value.toLong(), 2) as @Composable RowScope.() -> Unit)
            }
        )
    }
    // The account menu: the header, device details, refresh, theme and logout.
    if (showAccountMenu.value) {
        // Remembered per account, so the header resets when the account changes.
        val accountState = remember(account) { mutableStateOf(account) }
        AlertDialog(
            onDismissRequest = StateActionDispatcherTwo(4, showAccountMenu) as () -> Unit,
            containerColor = cardColor,
            title = HomeDialogContent(context, accountState, showAccountMenu, 0) as @Composable () -> Unit,
            text = {
                Column {
                    (ContextContent(context, 0) as @Composable () -> Unit)()
                    // Refresh first closes the menu through ActionOnClickLambda, then runs
                    // onRefresh.
                    TextButton(onClick = ActionOnClickLambda(onRefresh, showAccountMenu, 1) as () -> Unit, content = ColoredTextLambda(textPrimary.value.toLong(), 1) as @Composable RowScope.() -> Unit)
                    // Closes the menu and opens the theme dialog, so the two never show together.
                    TextButton(onClick = { showAccountMenu.value = false; showSettingsDialog.value = true }) { Text("Theme", color = textPrimary) }
                    TextButton(onClick = ActionOnClickLambda({ showLogoutDialog.value = true }, showAccountMenu, 2) as () -> Unit) {
                        Text(AppLanguageManager.t("logout"), color = LoopRed)
                    }
                }
            },
            confirmButton = { TextButton(onClick = StateActionDispatcherTwo(4, showAccountMenu) as () -> Unit) { Text("Close", color = textSecondary) } }
        )
    }
    // The side menu dialog, with its quick actions as the body.
    if (showSideMenu.value) {
        AlertDialog(
            onDismissRequest = StateActionDispatcherTwo(15, showSideMenu) as () -> Unit,
            containerColor = cardColor,
            title = { Text("Menu", color = textPrimary, fontWeight = FontWeight.Bold) },
            text = PlayerComposableLambda(context, themeSelection, themeState, showSideMenu, showSettingsDialog) as @Composable () -> Unit,
            confirmButton = { TextButton(onClick = StateActionDispatcherTwo(15, showSideMenu) as () -> Unit) { Text("Close", color = textSecondary) } }
        )
    }
    // The theme dialog. A pick changes the selection; Apply writes it to themeState.
    if (showSettingsDialog.value) {
        val pick = LazyListBuilderCallback(themeManager, themeSelection, 0) as (String) -> Unit
        AlertDialog(
            onDismissRequest = StateActionDispatcherTwo(9, showSettingsDialog) as () -> Unit,
            containerColor = cardColor,
            title = { Text("Theme", color = textPrimary, fontWeight = FontWeight.Bold) },
            text = {
                Column {
                    // Three fixed modes, and the one matching the selection is marked "●".
                    listOf("Light", "Dark", "System").forEach { mode ->
                        TextButton(onClick = { pick(mode) }) {
                            Text(if (themeSelection.value == mode) "● $mode" else mode, color = textPrimary)
                        }
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    (ComposeActionSwitch(themeManager, themeState, themeSelection, 1) as () -> Unit)()
                    showSettingsDialog.value = false
                }) { Text("Apply", color = LoopRed) }
            }
        )
    }
    // Confirming logout runs onLogout through ActionOnClickLambda.
    if (showLogoutDialog.value) {
        AlertDialog(
            onDismissRequest = StateActionDispatcherTwo(11, showLogoutDialog) as () -> Unit,
            containerColor = cardColor,
            title = { Text(AppLanguageManager.t("logout"), color = textPrimary) },
            text = { Text("Log out of this playlist?", color = textSecondary) },
            confirmButton = { TextButton(onClick = ActionOnClickLambda(onLogout, showLogoutDialog, 3) as () -> Unit) { Text(AppLanguageManager.t("logout"), color = LoopRed) } },
            dismissButton = { TextButton(onClick = StateActionDispatcherTwo(11, showLogoutDialog) as () -> Unit) { Text(AppLanguageManager.t("cancel"), color = textSecondary) } }
        )
    }
    // Confirming exit runs onExit the same way.
    if (showExitDialog.value) {
        AlertDialog(
            onDismissRequest = StateActionDispatcherTwo(13, showExitDialog) as () -> Unit,
            containerColor = cardColor,
            title = { Text(AppLanguageManager.t("exit"), color = textPrimary) },
            text = { Text("Close the app?", color = textSecondary) },
            confirmButton = { TextButton(onClick = ActionOnClickLambda(onExit, showExitDialog, 3) as () -> Unit) { Text(AppLanguageManager.t("exit"), color = LoopRed) } },
            dismissButton = { TextButton(onClick = StateActionDispatcherTwo(13, showExitDialog) as () -> Unit) { Text(AppLanguageManager.t("cancel"), color = textSecondary) } }
        )
    }
    // Searching covers only the continue-watching rows, which filter on searchQuery as it changes.
    if (showSearch.value) {
        AlertDialog(
            onDismissRequest = StateActionDispatcherTwo(6, showSearch) as () -> Unit,
            containerColor = cardColor,
            title = { Text("Search continue watching", color = textPrimary) },
            text = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Each keystroke replaces the query, and the history rows refilter on the next
                    // composition.
                    OutlinedTextField(searchQuery.value, { searchQuery.value = it }, singleLine = true, modifier = Modifier.weight(1f))
                    (ComposableSlot(StateActionDispatcherTwo(7, favoritesOnly) as () -> Unit, favoritesOnly, 1) as @Composable () -> Unit)()
                }
            },
            confirmButton = { TextButton(onClick = StateActionDispatcherTwo(6, showSearch) as () -> Unit) { Text("Done", color = LoopRed) } }
        )
    }
    // The history menu appears for whichever entry historyMenuItem holds: the confirm button plays
    // it, the dismiss button removes it.
    historyMenuItem.value?.let { item ->
        AlertDialog(
            onDismissRequest = { historyMenuItem.value = null },
            containerColor = cardColor,
            title = { Text(item.displayTitle, color = textPrimary) },
            text = { Text(item.displaySubtitle, color = textSecondary) },
            confirmButton = {
                TextButton(onClick = WatchHistoryMenuAction(
                    item, historyMenuItem, pendingResume, account, context, videoPlayerUrls, videoPlayerTitle,
                    videoPlayerContentType, currentPlayingItem, showVideoPlayer, 0
                ) as () -> Unit, content = ColoredTextLambda(LoopRed.value.toLong(), 3) as @Composable RowScope.() -> Unit)
            },
            dismissButton = {
                TextButton(onClick = WatchHistoryAction(item, pendingRemoval, historyMenuItem, 0) as () -> Unit,
                    content = ColoredTextLambda(textSecondary.value.toLong(), 4) as @Composable RowScope.() -> Unit)
            }
        )
    }
    // The details dialog needs both a movie and an account; without an account nothing is shown.
    val movie = selectedMovie.value
    if (movie != null && account != null) {
        AlertDialog(
            onDismissRequest = { selectedMovie.value = null },
            containerColor = cardColor,
            title = { Text(movie.name.orEmpty(), color = textPrimary, fontWeight = FontWeight.Bold) },
            text = {
                Column {
                    (ContentComposableLambda(Icons.Filled.Star, "Rating", movie.rating ?: "-", LoopRed.value.toLong(), 1, 80) as @Composable () -> Unit)()
                    (ContentComposableLambda(Icons.Filled.CalendarToday, "Added", movie.added ?: "-", LoopRed.value.toLong(), 1, 80) as @Composable () -> Unit)()
                }
            },
            confirmButton = {
                TextButton(onClick = VodStreamAction(
                    movie, account, context, selectedMovie, videoPlayerUrls, videoPlayerTitle, videoPlayerContentType,
                    currentPlayingItem, showVideoPlayer, watchHistory, showRecent, 0
                ) as () -> Unit) { Text(AppLanguageManager.t("play"), color = LoopRed) }
            },
            dismissButton = { TextButton(onClick = { selectedMovie.value = null }) { Text("Close", color = textSecondary) } }
        )
    }
    // The episode dialog, likewise shown only with an account.
    val series = selectedHomeSeries.value
    if (series != null && account != null) {
        AlertDialog(
            onDismissRequest = StateActionDispatcherTwo(20, selectedHomeSeries) as () -> Unit,
            containerColor = cardColor,
            title = { Text(series.name.orEmpty(), color = textPrimary, fontWeight = FontWeight.Bold) },
            text = {
                if (isLoadingHomeEpisodes.value) loadingContent(LoopRed)
                else Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // The season tabs, then the selected season's episode cards; a card plays its episode.
                    val seasons = seasonsOf(homeEpisodes.value)
                    // The season tabs write selectedHomeSeasonTab, which picks the episodes shown
                    // in the grid below.
                    val tab = HomeScreenSeasonItem(seasons, isDark, dividerColor, selectedHomeSeasonTab)
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) { items(seasons.size) { i -> tab(this, i) } }
                    // The grid fits as many 220 dp columns as the dialog allows and is capped at
                    // 360 dp tall.
                    LazyVerticalGrid(GridCells.Adaptive(220.dp), Modifier.heightIn(max = 360.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        homeEpisodeItems(
                            episodesOfSeason(homeEpisodes.value, selectedHomeSeasonTab.value),
                            isDark, dividerColor, account, context, series
                        ) { s, ep, acc, ctx ->
                            EpisodePlayAction(s, ep, acc, ctx, selectedHomeSeries, videoPlayerUrls, videoPlayerTitle, videoPlayerContentType, currentPlayingItem, showVideoPlayer)()
                        }
                    }
                }
            },
            confirmButton = { TextButton(onClick = StateActionDispatcherTwo(20, selectedHomeSeries) as () -> Unit) { Text("Close", color = textSecondary) } }
        )
    }
}

/**
 * Fixed-color texts; loopTextPrimary is used regardless of the theme.
 */
@Composable fun homeMoreOptionText(text: String) = Text(text, color = loopTextPrimary, fontSize = 13.sp)
@Composable fun homeScreenTitle(text: String) = Text(text, color = loopTextPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
@Composable fun homeMovieCardTitle(text: String) =
    Text(text, color = loopTextPrimary, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)

// ── The home screen's constant contents (its ComposableSingletons) ─────────────────────────────

@Composable fun titleContent() = Text(AppLanguageManager.t("change_playlist"), color = loopTextPrimary, fontWeight = FontWeight.Bold)
@Composable fun iconContent() = Icon(Icons.Filled.PlaylistPlay, null, tint = LoopRed)
@Composable fun labelContent() = Text(AppLanguageManager.t("continue_watching"), color = loopTextPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
@Composable fun actionContent() = Icon(Icons.Filled.Settings, "Settings", tint = loopTextPrimary)
@Composable fun headerContent() = Text(AppLanguageManager.t("logout"), color = loopTextPrimary, fontWeight = FontWeight.Bold)
@Composable fun loadingContent() = CircularProgressIndicator(Modifier.size(24.dp), color = LoopRed, strokeWidth = 2.dp)
/**
 * These row-scoped labels are placed as the content of TextButtons.
 */
@Composable fun RowScope.viewAllRow() = Text(AppLanguageManager.t("view_all"), color = LoopRed, fontSize = 12.sp, fontWeight = FontWeight.Bold)
@Composable fun RowScope.confirmSwitchButton() = Text("Switch", color = LoopRed, fontWeight = FontWeight.Bold)
@Composable fun RowScope.addPlaylistButton() = Text(AppLanguageManager.t("add_new_playlist"), color = loopPurpleLight)
@Composable fun RowScope.refreshIcon() { Icon(Icons.Filled.Refresh, null, tint = loopTextPrimary); Text(" Refresh", color = loopTextPrimary) }
@Composable fun RowScope.logoutButton() = Text(AppLanguageManager.t("logout"), color = LoopRed, fontWeight = FontWeight.Bold)
@Composable fun RowScope.exitButton() = Text(AppLanguageManager.t("exit"), color = LoopRed, fontWeight = FontWeight.Bold)
@Composable fun RowScope.contactSupportButton() { Icon(Icons.Filled.SupportAgent, null, tint = loopTextPrimary); Text(" Contact Support", color = loopTextPrimary) }
@Composable fun RowScope.cancelButton() = Text(AppLanguageManager.t("cancel"), color = loopTextSecondary)
@Composable fun RowScope.removeButton() = Text("Remove", color = LoopRed, fontWeight = FontWeight.Bold)

/** A small count badge, white on red, inverted while focused. */
@Composable
fun CountBadgeText(label: String, focused: Boolean) = Text(
    label, color = if (focused) LoopRed else Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold,
    modifier = Modifier.background(if (focused) Color.White else LoopRed, RoundedCornerShape(50)).padding(horizontal = 8.dp, vertical = 2.dp)
)

/** Episodes of the series picked on home: kept, loading ends, and the first season is selected. */
fun onHomeEpisodesLoaded(
    episodes: MutableState<List<EpisodeData>>, isLoading: MutableState<Boolean>, seasonTab: MutableState<String>, loaded: List<EpisodeData>,
) = EpisodesLoadedAction(episodes, isLoading, seasonTab)(loaded)

/** The licence's answer for the switch-playlist dialog: its playlists, and loading ends. */
fun onSubscriptionResponse(playlists: MutableState<List<XtreamAccount>>, loading: MutableState<Boolean>, response: SubscriptionResponse) {
    // An invalid answer leaves the playlist list as it was.
    if (response.isValid) {
        // The playlists from the licence are converted to accounts, carrying the licence's status
        // and expiry date.
        val accounts = LicenseManager.toXtreamAccounts(response.playlists, response.status, response.expiryDate)
        // A valid answer with no playlists also leaves the list unchanged, so the dialog keeps at
        // least the current account.
        if (accounts.isNotEmpty()) playlists.value = accounts
    }
    // Loading ends whatever the answer, so the spinner never stays after a response.
    loading.value = false
}

/** The licence's answer after "Refresh List": the same, kept only when it holds playlists. */
fun onLicenseChecked(playlists: MutableState<List<XtreamAccount>>, loading: MutableState<Boolean>, response: SubscriptionResponse) =
    onSubscriptionResponse(playlists, loading, response)
