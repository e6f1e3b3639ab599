package com.pro.xtreameiptv.ui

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
import com.pro.xtreameiptv.BoundFunction2
import com.pro.xtreameiptv.model.Category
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
    Box(Modifier.fillMaxSize().background(LoopBackground)) {
        (HomeContentLambda(
            userInfo, account, onLiveTv, onMovies, onSeries, onDownloads, onSettings, onAccounts, onAccountSwitch,
            onRefresh, onLogout, onExit, liveCount, onHistoryItemClick, movieCount, seriesCount, onOpenMovieCategory,
            onOpenSeriesCategory, 0, 0, 0, 1
        ) as @Composable () -> Unit)()
    }
}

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
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val themeManager = remember { ThemeManager(context) }
    val themeState = remember { mutableStateOf(themeManager.getCurrentThemeState()) }
    val isDark = themeState.value.isDarkMode
    val textPrimary = if (isDark) loopTextPrimary else Color(0xFF0F172A)
    val textSecondary = if (isDark) loopTextSecondary else Color(0xFF475569)
    val dividerColor = if (isDark) loopBorder else Color(0xFFE2E8F0)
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

    val recentMovies = remember { mutableStateOf(HomeFeedCache.cachedMovies.distinctBy { it.name?.trim()?.lowercase() }) }
    val topImdbMovies = remember { mutableStateOf(HomeFeedCache.cachedTopImdbMovies) }
    val recentSeries = remember { mutableStateOf(HomeFeedCache.cachedSeries.distinctBy { it.name?.trim()?.lowercase() }) }
    val topImdbSeries = remember { mutableStateOf(HomeFeedCache.cachedTopImdbSeries) }
    val topLiveChannels = remember { mutableStateOf(HomeFeedCache.cachedLiveChannels) }
    val movieSyncProgress = remember { mutableIntStateOf(0) }
    val seriesSyncProgress = remember { mutableIntStateOf(0) }
    val tvSyncProgress = remember { mutableIntStateOf(0) }
    val isHomeContentLoading = remember { mutableStateOf(false) }
    val showRefreshDialog = remember { mutableStateOf(false) }
    val showSyncDone = remember { mutableStateOf(false) }
    val movieCategories = remember { mutableStateOf<List<Category>>(emptyList()) }
    val seriesCategories = remember { mutableStateOf<List<Category>>(emptyList()) }

    val watchHistory = remember { mutableStateOf<List<WatchHistoryItem>>(emptyList()) }
    val seriesHistory = remember { mutableStateOf<List<WatchHistoryItem>>(emptyList()) }
    val historyLoaded = remember { mutableStateOf(false) }
    val moviesCollapsed = remember { mutableStateOf(false) }
    val seriesCollapsed = remember { mutableStateOf(false) }
    val pendingResume = remember { mutableStateOf<WatchHistoryItem?>(null) }
    val pendingRemoval = remember { mutableStateOf<WatchHistoryItem?>(null) }
    val historyMenuItem = remember { mutableStateOf<WatchHistoryItem?>(null) }
    val showRemovedNotice = remember { mutableStateOf(false) }

    val showChangePlaylistDialog = remember { mutableStateOf(false) }
    val availablePlaylists = remember { mutableStateOf(account?.let { listOf(it) } ?: emptyList()) }
    val isLoadingPlaylists = remember { mutableStateOf(false) }
    val showAccountMenu = remember { mutableStateOf(false) }
    val showSideMenu = remember { mutableStateOf(false) }
    val showSettingsDialog = remember { mutableStateOf(false) }
    val themeSelection = remember { mutableStateOf(themeState.value.themeMode) }
    val showLogoutDialog = remember { mutableStateOf(false) }
    val showExitDialog = remember { mutableStateOf(false) }
    val showSearch = remember { mutableStateOf(false) }
    val searchQuery = remember { mutableStateOf("") }
    val favoritesOnly = remember { mutableStateOf(false) }
    val showHistory = remember { mutableStateOf(false) }
    val showRecent = remember { mutableStateOf(false) }

    val selectedMovie = remember { mutableStateOf<VodStream?>(null) }
    val selectedHomeSeries = remember { mutableStateOf<SeriesStream?>(null) }
    val isLoadingHomeEpisodes = remember { mutableStateOf(false) }
    val homeEpisodes = remember { mutableStateOf<List<EpisodeData>>(emptyList()) }
    val selectedHomeSeasonTab = remember { mutableStateOf("1") }

    val videoPlayerUrls = remember { mutableStateOf<List<String>>(emptyList()) }
    val videoPlayerTitle = remember { mutableStateOf("") }
    val videoPlayerContentType = remember { mutableStateOf("") }
    val currentPlayingItem = remember { mutableStateOf<WatchHistoryItem?>(null) }
    val showVideoPlayer = remember { mutableStateOf(false) }

    val movieRowState = rememberLazyListState()
    val topMoviesRowState = rememberLazyListState()
    val seriesRowState = rememberLazyListState()
    val topSeriesRowState = rememberLazyListState()
    val liveTileFocus = remember { FocusRequester() }
    val movieTileFocus = remember { FocusRequester() }
    val seriesTileFocus = remember { FocusRequester() }
    val downloadTileFocus = remember { FocusRequester() }
    val menuFocus = remember { FocusRequester() }

    DisposableEffect(lifecycleOwner) {
        DisposableEffectHandler(lifecycleOwner, themeManager, context, themeState, watchHistory, seriesHistory, 0)
            .invoke(this) as DisposableEffectResult
    }
    LaunchedEffect(Unit) {
        (StateScreenActionLambda(context, scope, watchHistory, seriesHistory, historyLoaded, 2) as () -> Any?)()
        showSyncDone.value = false
    }

    // The feed of this account: from the cache at once, then synced when this session hasn't yet.
    LaunchedEffect(accountKey) {
        val acc = account ?: return@LaunchedEffect
        HomeFeedCache.initFromDisk(context, accountKey)
        if (HomeFeedCache.lastAccountKey == accountKey) {
            recentMovies.value = HomeFeedCache.cachedMovies.distinctBy { it.name?.trim()?.lowercase() }
            topImdbMovies.value = HomeFeedCache.cachedTopImdbMovies
            recentSeries.value = HomeFeedCache.cachedSeries.distinctBy { it.name?.trim()?.lowercase() }
            topImdbSeries.value = HomeFeedCache.cachedTopImdbSeries
            topLiveChannels.value = HomeFeedCache.cachedLiveChannels
        }
        if (!HomeFeedCache.isSynced(accountKey)) isHomeContentLoading.value = true
        try {
            val api = NetworkModule.create(acc.host)
            movieCategories.value = api.getVodCategories(acc.username, acc.password)
            seriesCategories.value = api.getSeriesCategories(acc.username, acc.password)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    LaunchedEffect(isHomeContentLoading.value) {
        val acc = account
        if (isHomeContentLoading.value && acc != null) {
            refreshAllContent(
                context, acc, accountKey, recentMovies, topImdbMovies, recentSeries, topImdbSeries, topLiveChannels,
                movieSyncProgress, seriesSyncProgress, tvSyncProgress, isHomeContentLoading, showRefreshDialog
            )
            showSyncDone.value = true
        }
    }
    // When a sync ends, the rows start at their first card again.
    LaunchedEffect(Unit) {
        snapshotFlow(DeferredValueAction(isHomeContentLoading, 2) as () -> Any?).collect { loading ->
            if (loading == false) {
                scrollMovieRowToStart(movieRowState)
                scrollTopImdbMoviesRowToStart(topMoviesRowState)
                scrollSeriesRowToStart(seriesRowState)
                scrollTopImdbSeriesToStart(topSeriesRowState)
            }
        }
    }
    LaunchedEffect(pendingResume.value) {
        val item = pendingResume.value ?: return@LaunchedEffect
        pendingResume.value = null
        onHistoryItemClick(item)
    }
    LaunchedEffect(pendingRemoval.value) {
        val item = pendingRemoval.value ?: return@LaunchedEffect
        HistoryManager.removeFromHistory(context, item.streamId, item.contentType)
        pendingRemoval.value = null
        reloadWatchHistory(context, watchHistory, seriesHistory)
        showRemovedNotice.value = true
    }
    LaunchedEffect(selectedHomeSeries.value) {
        loadHomeEpisodes(account, selectedHomeSeries, isLoadingHomeEpisodes, homeEpisodes, selectedHomeSeasonTab)
    }

    if (showVideoPlayer.value) {
        val item = currentPlayingItem.value
        VideoPlayer(
            videoPlayerUrls.value, videoPlayerTitle.value, videoPlayerContentType.value, item?.streamId.orEmpty(),
            item?.posterUrl.orEmpty(),
            onBack = {
                showVideoPlayer.value = false
                (StateScreenActionLambda(context, scope, watchHistory, seriesHistory, historyLoaded, 1) as () -> Any?)()
            }
        )
        return
    }

    // Back on home goes to login (content()); a dialog closes first.
    val anyDialog = showChangePlaylistDialog.value || showAccountMenu.value || showSettingsDialog.value ||
        showLogoutDialog.value || showExitDialog.value || showSearch.value || showHistory.value || showRecent.value ||
        selectedMovie.value != null || selectedHomeSeries.value != null || showSideMenu.value
    BackHandler(enabled = anyDialog) {
        showChangePlaylistDialog.value = false
        showAccountMenu.value = false
        showSettingsDialog.value = false
        showLogoutDialog.value = false
        showExitDialog.value = false
        showSearch.value = false
        showHistory.value = false
        showRecent.value = false
        showSideMenu.value = false
        selectedMovie.value = null
        (StateGetterDispatcherTwo(20, selectedHomeSeries) as () -> Any?)()
    }

    val playerStates = arrayOf(videoPlayerUrls, videoPlayerTitle, videoPlayerContentType, currentPlayingItem, showVideoPlayer)

    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 32.dp)
    ) {
        item(key = "top") {
            HomeTopBar(
                userInfo, account, textPrimary, textSecondary, isHomeContentLoading, showAccountMenu, showSearch,
                showSideMenu, showChangePlaylistDialog, showLogoutDialog, showExitDialog, themeManager, themeState,
                context, scope, isLoadingPlaylists, availablePlaylists, menuFocus, liveTileFocus
            )
        }
        item(key = "tiles") {
            HomeTiles(navigate, liveTileFocus, movieTileFocus, seriesTileFocus, downloadTileFocus, menuFocus)
        }
        if (isHomeContentLoading.value) {
            item(key = "sync") {
                (ScreenBuilderLambda(
                    LoopRed.value.toLong(), loopGreen.value.toLong(), Color(0xFF3B82F6).value.toLong(), textSecondary.value.toLong(),
                    movieSyncProgress, seriesSyncProgress, tvSyncProgress, isHomeContentLoading, showRefreshDialog, showSyncDone
                ) as @Composable () -> Unit)()
            }
        }
        item(key = "synced") {
            (LongStateContent(showSyncDone, 2500L, 4) as @Composable () -> Unit)()
            (LongStateContent(showRemovedNotice, 2000L, 0) as @Composable () -> Unit)()
        }
        (HomeListSectionBuilder(10, watchHistory.value.isNotEmpty(), moviesCollapsed, watchHistory, 0) as (LazyListScope) -> Unit)(this)
        (HomeListScopeContent(
            10, watchHistory.value.isNotEmpty() && !moviesCollapsed.value, account, context, pendingRemoval, searchQuery,
            historyMenuItem, favoritesOnly, watchHistory, seriesHistory, showHistory, pendingResume, moviesCollapsed, 0
        ) as (LazyListScope) -> Unit)(this)
        (HomeListSectionBuilder(10, seriesHistory.value.isNotEmpty(), seriesCollapsed, seriesHistory, 1) as (LazyListScope) -> Unit)(this)
        (HomeListScopeContent(
            10, seriesHistory.value.isNotEmpty() && !seriesCollapsed.value, account, context, pendingRemoval, searchQuery,
            historyMenuItem, favoritesOnly, watchHistory, seriesHistory, showHistory, pendingResume, seriesCollapsed, 1
        ) as (LazyListScope) -> Unit)(this)

        if (account != null) {
            item(key = "recentMovies") {
                FeedRow("Recently Added Movies", recentMovies.value.size, textPrimary, movieRowState, {
                    onOpenMovieCategory("recently_added")
                }) {
                    items(recentMovies.value.size, itemContent = HomeMoviesRowLambda(
                        isDark, account, context, recentMovies, selectedMovie, playerStates[0], playerStates[1], playerStates[2],
                        currentPlayingItem, showVideoPlayer, watchHistory, showRecent, 1
                    ) as @Composable LazyItemScope.(Int) -> Unit)
                }
            }
            item(key = "topMovies") {
                FeedRow("Top IMDb Movies", topImdbMovies.value.size, textPrimary, topMoviesRowState, { onOpenMovieCategory("all") }) {
                    items(topImdbMovies.value.size, itemContent = HomeMoviesRowLambda(
                        isDark, account, context, topImdbMovies, selectedMovie, playerStates[0], playerStates[1], playerStates[2],
                        currentPlayingItem, showVideoPlayer, watchHistory, showRecent, 1
                    ) as @Composable LazyItemScope.(Int) -> Unit)
                }
            }
            item(key = "recentSeries") {
                FeedRow("Recently Added Series", recentSeries.value.size, textPrimary, seriesRowState, {
                    onOpenSeriesCategory("recently_added")
                }) {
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
            item(key = "live") {
                val liveRowState = rememberLazyListState()
                FeedRow("Featured Live TV", topLiveChannels.value.size, textPrimary, liveRowState, { navigate("live") }) {
                    items(
                        topLiveChannels.value.size,
                        key = { i -> (StreamCallbackDispatcher(20) as (LiveStream) -> Any)(topLiveChannels.value[i]) },
                        itemContent = ChannelListItem(
                            topLiveChannels.value, isDark, account, context, videoPlayerUrls, videoPlayerTitle,
                            videoPlayerContentType, currentPlayingItem, showVideoPlayer
                        ) as @Composable LazyItemScope.(Int) -> Unit
                    )
                }
            }
            item(key = "categories") {
                HomeCategoryChips(movieCategories.value, seriesCategories.value, textPrimary, onOpenMovieCategory, onOpenSeriesCategory)
            }
        }
    }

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
