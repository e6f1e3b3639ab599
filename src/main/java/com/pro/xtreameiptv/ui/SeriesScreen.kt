/*
 * Drives the series browser: a category sidebar beside a paged grid of covers filtered by
 * category, search text and rating sort, a detail pane with season tabs and episodes, a parental
 * PIN dialog, and a full-screen player. SeriesScreen owns every piece of state as remembered
 * MutableState holders and passes those holders to the helper functions and lambda objects below,
 * which read and write them directly, so a write anywhere recomposes the screen. Categories and
 * the full series list are fetched on first composition, then run through the `shown` filter into
 * the grid. Picking a series fills `episodes`, and picking an episode goes through playEpisode,
 * which fills the player state and sets showPlayer. While showPlayer is set, the screen renders
 * only the player.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import coil.compose.AsyncImage
import com.pro.xtreameiptv.CategorySidebar
import com.pro.xtreameiptv.model.Category
import com.pro.xtreameiptv.model.SeriesStream
import com.pro.xtreameiptv.model.WatchHistoryItem
import com.pro.xtreameiptv.network.NetworkModule
import com.pro.xtreameiptv.player.DownloadHelper
import com.pro.xtreameiptv.ui.theme.LoopRed
import com.pro.xtreameiptv.ui.theme.loopBorder
import com.pro.xtreameiptv.ui.theme.loopCardElevated
import com.pro.xtreameiptv.ui.theme.loopGreen
import com.pro.xtreameiptv.ui.theme.loopTextPrimary
import com.pro.xtreameiptv.ui.theme.loopTextSecondary
import com.pro.xtreameiptv.util.FavoriteManager
import com.pro.xtreameiptv.util.HistoryManager
import com.pro.xtreameiptv.util.ParentalControlManager
import com.pro.xtreameiptv.util.VoiceSearchHelper
import com.pro.xtreameiptv.viewmodel.CategoryViewModel
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.filled.Tv
import androidx.compose.ui.input.key.onKeyEvent
import com.pro.xtreameiptv.util.AppLanguageManager

/**
 * Series: the categories beside a grid of covers, search (typed or by voice) and sorting, the
 * details of a series with its seasons and episodes, favourites, the parental PIN for locked
 * categories, and the app's player with previous and next episode.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SeriesScreen(
    initialSeries: List<SeriesStream>,
    host: String,
    username: String,
    password: String,
    onFullScreenChange: (Boolean) -> Unit,
    onBack: () -> Unit,
    autoPlayStreamId: String? = null,
    autoPlayTitle: String? = null,
    openCategory: String? = null,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val themeManager = remember { ThemeManager(context) }
    // Seeded from the theme manager's current state; initSeriesScreen overwrites it on every
    // ON_RESUME event, so a theme changed elsewhere shows up when the user returns.
    val themeState = remember { mutableStateOf(themeManager.getCurrentThemeState()) }
    // Holds only history entries whose contentType is "series". initSeriesScreen fills it on
    // resume, and both the episode rows and the autoplay lookup read it.
    val seriesHistory = remember { mutableStateOf<List<WatchHistoryItem>>(emptyList()) }
    val historyLoaded = remember { mutableStateOf(false) }
    // Keyed on lifecycleOwner, so a new owner tears down the old registration and makes a new one.
    // The handler object is cast to the effect's function type and invoked with this
    // DisposableEffectScope, and its returned result is what Compose runs when the effect leaves
    // composition.
    DisposableEffect(lifecycleOwner) {
        (DisposableEffectHandler(lifecycleOwner, themeManager, context, themeState, seriesHistory, historyLoaded, 2)
            as (DisposableEffectScope) -> DisposableEffectResult)(this)
    }
    val isDark = themeState.value.isDarkMode
    // A dark slate colour for text on the light background; the dark theme uses the shared primary
    // text colour.
    val textColor = if (isDark) loopTextPrimary else Color(0xFF0F172A)
    val host = host.trimEnd('/')
    // Stream URLs are built by appending "/<episode id>.<extension>" to this in playEpisode.
    val baseUrl = "$host/series/$username/$password"

    // Remembered on host and username only, so a password change alone keeps the old view model
    // and the password it was built with.
    val vm = remember(host, username) { CategoryViewModel(NetworkModule.create(host), username, password) }
    val categories = remember { mutableStateOf<List<Category>>(emptyList()) }
    val allSeries = remember { mutableStateOf(initialSeries) }
    // Series of the last category loaded through vm.loadSeries. `shown` uses it only when a real
    // category id is selected.
    val categorySeries by vm.seriesStreams.collectAsState()
    // openCategory, when given, is selected straight away, and the first-load effect then fetches
    // that category's series.
    val selectedCategoryId = remember { mutableStateOf(openCategory ?: "all") }
    val searchQuery = remember { mutableStateOf("") }
    val isLoading = remember { mutableStateOf(false) }
    val loadError = remember { mutableStateOf<String?>(null) }
    val sortByRating = remember { mutableStateOf(false) }
    // A set of series ids as text, read once here. Toggles elsewhere write back into this holder.
    val favoriteSeries = remember { mutableStateOf(FavoriteManager.getFavorites(context, "series")) }
    val selectedSeriesItem = remember { mutableStateOf<SeriesStream?>(null) }
    val isLoadingEpisodes = remember { mutableStateOf(false) }
    val episodes = remember { mutableStateOf<List<EpisodeData>>(emptyList()) }
    // "1" matches the fallback used by onSeriesEpisodesLoaded when no season can be derived.
    val selectedSeasonTab = remember { mutableStateOf("1") }
    // Only one of pendingCategoryToUnlock and pendingSeriesToUnlock is meant to be set at a time.
    // The unlock effect at the bottom clears each one after acting on it.
    val pendingCategoryToUnlock = remember { mutableStateOf<Category?>(null) }
    val pendingSeriesToUnlock = remember { mutableStateOf<SeriesStream?>(null) }
    val parentalPinInput = remember { mutableStateOf("") }
    val parentalPinError = remember { mutableStateOf("") }
    val showParentalDialog = remember { mutableStateOf(false) }
    val playerUrls = remember { mutableStateOf<List<String>>(emptyList()) }
    val playerTitle = remember { mutableStateOf("") }
    val currentItem = remember { mutableStateOf<WatchHistoryItem?>(null) }
    val showPlayer = remember { mutableStateOf(false) }
    val playingEpisode = remember { mutableStateOf<EpisodeData?>(null) }
    // Handed to the detail section; the player branch does not read it.
    val resumePosition = remember { mutableLongStateOf(0L) }
    val recentlyAddedCache = remember { mutableStateOf<List<SeriesStream>>(emptyList()) }
    // Starts at -1 so it differs from every list size, including 0. The first run of the
    // recently-added effect therefore always computes the cache.
    val lastStreamSize = remember { mutableIntStateOf(-1) }
    // okHoldJob, isHoldingOkForMic and micHoldProgress back the "hold OK for voice search" gesture
    // in the search row. The job is kept here so a release can cancel it.
    val okHoldJob = remember { mutableStateOf<Job?>(null) }
    val isHoldingOkForMic = remember { mutableStateOf(false) }
    val micHoldProgress = remember { mutableFloatStateOf(0f) }
    val gridState = rememberLazyGridState()
    val categoryListState = rememberLazyListState()
    val searchFocus = remember { FocusRequester() }
    val backFocus = remember { FocusRequester() }
    val firstSeriesFocus = remember { FocusRequester() }
    // The recognised text replaces the search query outright. When the helper returns no text, the
    // query is left as it was.
    val voiceLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        VoiceSearchHelper.spokenText(result.data)?.let { searchQuery.value = it }
    }

    // Built anew on every recomposition from the categories list at that moment. The cast gives a
    // plain (String) -> Unit that the sidebar, the first-load effect and the unlock effect all
    // call.
    val onCategory = CategorySelectionCallback(
        categories.value, context, vm, selectedCategoryId, searchQuery, isLoading, loadError, allSeries,
        remember { mutableStateOf(scope) }, 1
    ) as (String) -> Unit
    // Runs once per entry into composition. Loading stays true across both network calls so the
    // grid shows its spinner item meanwhile.
    LaunchedEffect(Unit) {
        isLoading.value = true
        try {
            val api = NetworkModule.create(host)
            // The three pseudo-categories always lead the sidebar. A server category is dropped
            // only when hiding adult content is on and its name counts as adult.
            categories.value = listOf(Category("recently_added", "Recently Added"), Category("all", "All"), Category("fav", "Favorites")) +
                api.getSeriesCategories(username, password)
                    .filter { !ParentalControlManager.shouldHideAdult(context) || !ParentalControlManager.isAdult(it.categoryName) }
            // initialSeries stays on screen until this replaces it. If either call throws, later
            // assignments are skipped and the earlier values remain.
            allSeries.value = api.getSeries(username, password)
        } catch (e: Exception) {
            // Only the message is kept. A null message still leaves loadError null, so such a
            // failure shows no error text.
            loadError.value = e.message
        }
        // Cleared on both the success and the failure path, because the catch does not return.
        isLoading.value = false
        // Only a real category id needs a fetch. The three pseudo ids are served by filtering
        // allSeries in `shown`.
        if (selectedCategoryId.value !in listOf("all", "recently_added", "fav")) onCategory(selectedCategoryId.value)
    }
    LaunchedEffect(allSeries.value) {
        // Keyed on the list instance, but the recompute is skipped when only the contents changed
        // and the size stayed the same.
        if (lastStreamSize.intValue != allSeries.value.size) {
            // Calendar.add clamps the day to the target month's length, so the cutoff is one
            // calendar month back, not a fixed 30 days.
            val monthAgo = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time
            loadRecentlyAddedSeries(60, allSeries, monthAgo, recentlyAddedCache, lastStreamSize)
        }
    }
    // Opened from continue watching: that series' episodes at once.
    LaunchedEffect(allSeries.value) {
        // Does nothing unless the screen was opened to continue a series.
        val id = autoPlayStreamId ?: return@LaunchedEffect
        // First treats the id as a series id. Failing that, it treats the id as a watched
        // episode's stream id, takes that history entry's seriesId, and finds the series with it.
        val series = allSeries.value.firstOrNull { it.seriesId?.toString() == id }
            ?: seriesHistory.value.firstOrNull { it.streamId == id }?.let { h -> allSeries.value.firstOrNull { it.seriesId?.toString() == h.seriesId } }
            ?: return@LaunchedEffect
        // Goes through the same selection action as a card click, so a locked series still asks
        // for the PIN. An empty name map is passed because the category map may not exist yet.
        SeriesSelectAction(
            emptyMap(), series, context, series.seriesId.toString(), host, username, password, categories, pendingCategoryToUnlock,
            pendingSeriesToUnlock, parentalPinInput, parentalPinError, showParentalDialog, selectedSeriesItem, isLoadingEpisodes,
            episodes, selectedSeasonTab
        )()
    }
    // Tells the host to go full screen whenever the player opens and to leave full screen when it
    // closes.
    LaunchedEffect(showPlayer.value) { onFullScreenChange(showPlayer.value) }

    val favouritesFilter = StreamPredicate(emptyMap<String, String>(), context, favoriteSeries, 1) as (SeriesStream) -> Boolean
    // Recomputed only when one of these keys changes. The favourites holder is a key so that
    // toggling a heart updates the Favorites view at once.
    val shown = remember(allSeries.value, categorySeries, recentlyAddedCache.value, selectedCategoryId.value, searchQuery.value, sortByRating.value, favoriteSeries.value) {
        val base = when (selectedCategoryId.value) {
            "recently_added" -> recentlyAddedCache.value.sortedWith(SeriesLastModifiedComparator())
            "fav" -> allSeries.value.filter(favouritesFilter)
            "all" -> allSeries.value
            else -> categorySeries
        }
        // Two filters apply in order: the dispatcher predicate, then a case-insensitive substring
        // match on the name. A blank query keeps everything, and a null name counts as "".
        val found = base.filter { (StreamCallbackDispatcher(18) as (SeriesStream) -> Boolean)(it) }
            .filter { searchQuery.value.isBlank() || it.name.orEmpty().contains(searchQuery.value, true) }
        // Ratings that are null or not numeric count as 0 and sink to the bottom. For "8.1",
        // "abc", "7" the order is 8.1, 7, abc. sortedByDescending is stable, so ties keep their
        // earlier order.
        if (sortByRating.value) found.sortedByDescending { it.rating?.toFloatOrNull() ?: 0f } else found
    }

    // The player replaces the whole screen. An empty URL list falls through to the normal layout
    // even when showPlayer is set.
    if (showPlayer.value && playerUrls.value.isNotEmpty()) {
        val series = selectedSeriesItem.value
        // Previous and next move only within the season tab that is currently selected.
        val seasonEpisodes = episodesOfSeason(episodes.value, selectedSeasonTab.value)
        // Equals -1 when the playing episode is not in that tab, for example after the tab was
        // switched. Then neither previous nor next is offered.
        val index = seasonEpisodes.indexOf(playingEpisode.value)
        // Stepping replays through playEpisode, which updates the URL, the title, the history item
        // and playingEpisode, so the index is recomputed on the next composition.
        val playAt: (Int) -> Unit = { i ->
            seasonEpisodes.getOrNull(i)?.let { ep ->
                if (series != null) playEpisode(series, ep, baseUrl, playerUrls, playerTitle, currentItem, playingEpisode, showPlayer)
            }
        }
        // With five episodes, index 0 gets only next and index 4 gets only previous.
        VideoPlayer(
            playerUrls.value, playerTitle.value, "series", currentItem.value?.streamId.orEmpty(), currentItem.value?.posterUrl.orEmpty(),
            onBack = { showPlayer.value = false },
            onPrevious = if (index > 0) ({ playAt(index - 1) }) else null,
            onNext = if (index in 0 until seasonEpisodes.size - 1) ({ playAt(index + 1) }) else null,
        )
        // Returning here keeps the sidebar, the grid and the BackHandler below out of composition
        // while the player is up. The player's own onBack then applies.
        return
    }
    // Back closes an open series first, and only leaves the screen from the grid.
    BackHandler(onBack = { if (selectedSeriesItem.value != null) selectedSeriesItem.value = null else onBack() })

    // Null ids and names become "", so the lookup never yields null for a key that exists.
    val categoryNameMap = remember(categories.value) { categories.value.associate { it.categoryId.orEmpty() to it.categoryName.orEmpty() } }
    Row(Modifier.fillMaxSize().background(if (isDark) Color(0xFF030712) else Color(0xFFF1F5F9))) {
        // A fixed 220dp column. The content pane takes the remaining width through weight(1f).
        CategorySidebar(
            categories.value, selectedCategoryId.value, isDark, categoryListState, Modifier.width(220.dp).fillMaxHeight(),
            onClick = { id ->
                val category = categories.value.firstOrNull { it.categoryId == id }
                if (ParentalControlManager.isCategoryLocked(context, id, category?.categoryName)) {
                    // The category is stashed and the dialog opened with empty input and error
                    // text. The unlock effect loads the category once the dialog closes cleanly.
                    pendingCategoryToUnlock.value = category
                    // Cleared so that the unlock effect takes the category path rather than a
                    // stale series.
                    pendingSeriesToUnlock.value = null
                    parentalPinInput.value = ""
                    parentalPinError.value = ""
                    showParentalDialog.value = true
                } else onCategory(id)
            }
        )
        val series = selectedSeriesItem.value
        if (series != null) {
            // Season names are recomputed only when the episode list changes, not on every tab
            // switch.
            val seasons = remember(episodes.value) { seasonsOf(episodes.value) }
            val seasonEpisodes = episodesOfSeason(episodes.value, selectedSeasonTab.value)
            // speed and descending are remembered inside this branch, so they reset each time the
            // detail pane leaves and re-enters composition.
            val speed = remember { mutableStateOf(1f) }
            val descending = remember { mutableStateOf(false) }
            // Both parts of the pane get the same state holders and differ only by the kind
            // number. The cast turns the lambda object into a composable.
            val section = { kind: Int ->
                SeriesScreenLambda(
                    seasons, series, series.seriesId?.toString() in favoriteSeries.value, baseUrl, context, selectedSeasonTab,
                    isLoadingEpisodes, loadError, seasonEpisodes, series.cover.orEmpty(), series.plot.orEmpty(), series.genre.orEmpty(),
                    favoriteSeries, selectedSeriesItem, playerUrls, playerTitle, showPlayer, currentItem, seriesHistory, resumePosition,
                    speed, descending, playingEpisode, kind
                ) as @Composable () -> Unit
            }
            Column(Modifier.weight(1f).fillMaxHeight().padding(12.dp)) {
                // Kind 1 is composed above kind 0 in the same column.
                section(1)()
                section(0)()
            }
        } else {
            Column(Modifier.weight(1f).fillMaxHeight().padding(12.dp)) {
                (GridSectionContent(
                    LoopRed.value.toLong(), searchFocus, onBack, backFocus, loopCardElevated.value.toLong(), searchQuery, shown,
                    scope, context, voiceLauncher, gridState, okHoldJob, isHoldingOkForMic, micHoldProgress, firstSeriesFocus,
                    textColor.value.toLong(), 1
                ) as @Composable () -> Unit)()
                Row(verticalAlignment = Alignment.CenterVertically) {
                    (StateComposableLambda(selectedCategoryId, searchQuery, isLoading, 2) as @Composable () -> Unit)()
                    Spacer(Modifier.weight(1f))
                    // The button's click and its icon are both given sortByRating, the flag that
                    // `shown` reads.
                    IconButton(onClick = StateActionDispatcher(7, sortByRating) as () -> Unit) {
                        (IconContentDispatcher(4, sortByRating) as @Composable () -> Unit)()
                    }
                }
                (VisibilityComposableLambda(isLoading, 1, !isLoading.value && shown.isEmpty()) as @Composable () -> Unit)()
                // The grid grows a page at a time as it is scrolled to its end (not for Recently Added).
                val visibleCount = remember(shown) { mutableStateOf(GRID_PAGE) }
                val isLoadingMore = remember { mutableStateOf(false) }
                // Restarted for each new list. It receives the grid state and the page size so it
                // can raise visibleCount as scrolling nears the end.
                LaunchedEffect(shown) { loadMoreEffect(selectedCategoryId, searchQuery, gridState, shown, visibleCount, isLoadingMore, GRID_PAGE) }
                // Recently Added without a search is shown whole. Otherwise, with 250 matches and
                // visibleCount at 100, the grid holds the first 100.
                val page = if (selectedCategoryId.value == "recently_added" && searchQuery.value.isEmpty()) shown else shown.take(visibleCount.value)
                // Builds the per-index card content once per composition over `page`, with every
                // holder a card click needs for the parental check and episode loading.
                val card = SeriesGridItemContent(
                    page, isDark, firstSeriesFocus, categoryNameMap, context, categories, host, username, password, favoriteSeries,
                    searchFocus, pendingCategoryToUnlock, pendingSeriesToUnlock, parentalPinInput, parentalPinError, showParentalDialog,
                    selectedSeriesItem, isLoadingEpisodes, episodes, selectedSeasonTab
                )
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(130.dp), state = gridState,
                    horizontalArrangement = Arrangement.spacedBy(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // The spinner item appears only before anything can be shown. A reload over an
                    // existing list keeps the old covers visible.
                    if (isLoading.value && shown.isEmpty()) {
                        item(content = ComposableSingletonLambda(18) as @Composable LazyGridItemScope.() -> Unit)
                    }
                    // Keys come from the dispatcher for each index and series, so focus and scroll
                    // follow items across recompositions.
                    items(page.size, key = { i -> (ScreenComposableDispatcher(29) as (Int, SeriesStream) -> Any)(i, page[i]) }) { i -> card(this, i) }
                }
            }
        }
    }

    if (showParentalDialog.value) {
        // The confirm action is given the PIN input, the error text, the dialog flag and the
        // pending category. It closes the dialog to signal success to the effect below.
        ParentalPinDialog(
            textColor, parentalPinInput, parentalPinError, showParentalDialog,
            HomeNavAction(context, parentalPinInput, parentalPinError, showParentalDialog, pendingCategoryToUnlock, 2) as () -> Unit
        )
    }
    // After an unlock: the series' episodes, or the category's series.
    LaunchedEffect(showParentalDialog.value) {
        // Acts only after the dialog has closed with no error text. The initial run, with the
        // dialog closed and nothing pending, falls through both branches harmlessly.
        if (showParentalDialog.value || parentalPinError.value.isNotEmpty()) return@LaunchedEffect
        // A pending series takes precedence over a pending category.
        pendingSeriesToUnlock.value?.let { s ->
            pendingSeriesToUnlock.value = null
            // Cleared before the action runs, so the category branch below finds nothing and does
            // not fire too.
            pendingCategoryToUnlock.value = null
            // The selection action is repeated with the real category map. It checks the lock
            // again, so the PIN must have taken effect for the episodes to load.
            SeriesSelectAction(
                categoryNameMap, s, context, s.seriesId.toString(), host, username, password, categories, pendingCategoryToUnlock,
                pendingSeriesToUnlock, parentalPinInput, parentalPinError, showParentalDialog, selectedSeriesItem, isLoadingEpisodes,
                episodes, selectedSeasonTab
            )()
        }
        // Loads the unlocked category's series, then clears the pending value so a later dialog
        // close does not reload it.
        pendingCategoryToUnlock.value?.let { onCategory(it.categoryId.orEmpty()); pendingCategoryToUnlock.value = null }
    }
}

/**
 * Opens one episode in the player. All state is written before showPlayer, so the player branch
 * sees a complete URL, title and history item on its first composition.
 */
private fun playEpisode(
    series: SeriesStream, ep: EpisodeData, baseUrl: String, playerUrls: MutableState<List<String>>, playerTitle: MutableState<String>,
    currentItem: MutableState<WatchHistoryItem?>, playingEpisode: MutableState<EpisodeData?>, showPlayer: MutableState<Boolean>,
) {
    // Season and episode come from parsing the episode title as text. Values that are not numbers
    // are kept for the label but stored as 0 in the history item.
    val (season, episode) = extractSeasonEpisode(ep.title)
    // A single URL such as "<baseUrl>/1234.mkv", using the episode's id and its container
    // extension.
    playerUrls.value = listOf("$baseUrl/${ep.id}.${ep.containerExtension}")
    playerTitle.value = ep.title
    // The history item is keyed by the episode id as streamId. The episode list later matches
    // watched rows on that same id.
    currentItem.value = WatchHistoryItem(
        streamId = ep.id, title = ep.title, episodeInfo = "S$season E$episode", seriesTitle = series.name.orEmpty(), episodeTitle = ep.title,
        posterUrl = series.cover.orEmpty(), timestamp = System.currentTimeMillis(), contentType = "series",
        seriesId = series.seriesId?.toString().orEmpty(), season = season.toIntOrNull() ?: 0, episode = episode.toIntOrNull() ?: 0
    )
    // The player branch finds the current position with indexOf on this value, which drives
    // previous and next.
    playingEpisode.value = ep
    showPlayer.value = true
}

// ── Members of the Java lambdas ──────────────────────────────────────────────────────────────

/** The details of the open series: cover, title, genre, plot and the favourite heart. */
@Composable @JvmName("seriesSection")
fun seriesSection(
    seasons: List<String>, series: SeriesStream, isFavorite: Boolean, baseUrl: String, context: Context, selectedTab: MutableState<String>,
    isLoading: MutableState<Boolean>, error: MutableState<String?>, episodes: List<EpisodeData>, cover: String, plot: String, genre: String,
    favoriteSeries: MutableState<Set<String>>, selectedSeries: MutableState<SeriesStream?>, playerUrls: MutableState<List<String>>,
    playerTitle: MutableState<String>, showPlayer: MutableState<Boolean>, currentItem: MutableState<WatchHistoryItem?>,
    seriesHistory: MutableState<List<WatchHistoryItem>>, resumePosition: MutableLongState, speed: MutableState<Float>,
    descending: MutableState<Boolean>, playingEpisode: MutableState<EpisodeData?>,
) {
    // Back button, cover, text column and heart sit in one top-aligned row.
    Row(verticalAlignment = Alignment.Top) {
        // Clearing the selected series returns the pane to the grid.
        IconButton(onClick = { selectedSeries.value = null }) { backIconContent(MaterialTheme.colorScheme.onBackground) }
        AsyncImage(
            model = cover, contentDescription = series.name, contentScale = ContentScale.Crop,
            modifier = Modifier.size(110.dp, 160.dp).clip(RoundedCornerShape(10.dp)).background(loopCardElevated)
        )
        Spacer(Modifier.width(16.dp))
        Column(Modifier.weight(1f)) {
            seriesTitleText(series.name.orEmpty())
            if (genre.isNotEmpty()) Text(genre, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
            // Shown whenever a rating is present, even if it is not a number.
            series.rating?.let { Text("★ $it", color = Color(0xFFFFD700), fontSize = 12.sp) }
            // The plot is capped at four lines with an ellipsis so the episode list keeps its
            // room.
            if (plot.isNotEmpty()) Text(plot, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp, maxLines = 4, overflow = TextOverflow.Ellipsis)
        }
        // Gets the favourite state as it was at this composition. The action writes the result
        // into favoriteSeries, which recomposes the heart.
        IconButton(onClick = FavoriteToggleAction(isFavorite, series.seriesId.toString(), context, favoriteSeries)) {
            Icon(if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, if (isFavorite) "Unfavourite" else "Favourite", tint = LoopRed)
        }
    }
}

/** The seasons as tabs and the selected season's episodes; a click plays one. */
@Suppress("UNCHECKED_CAST")
@Composable @JvmName("seriesListSection")
fun seriesListSection(
    seasons: List<String>, series: SeriesStream, isFavorite: Boolean, baseUrl: String, context: Context, selectedTab: MutableState<String>,
    isLoading: MutableState<Boolean>, error: MutableState<String?>, episodes: List<EpisodeData>, cover: String, plot: String, genre: String,
    favoriteSeries: MutableState<Set<String>>, selectedSeries: MutableState<SeriesStream?>, playerUrls: MutableState<List<String>>,
    playerTitle: MutableState<String>, showPlayer: MutableState<Boolean>, currentItem: MutableState<WatchHistoryItem?>,
    seriesHistory: MutableState<List<WatchHistoryItem>>, resumePosition: MutableLongState, speed: MutableState<Float>,
    descending: MutableState<Boolean>, playingEpisode: MutableState<EpisodeData?>,
) {
    // While episodes load, four placeholder rows replace both the tabs and the list.
    if (isLoading.value) {
        loadingIndicator(4)
        return
    }
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(vertical = 12.dp)) {
        (LazyListBuilderCallback(seasons, selectedTab, 1) as (LazyListScope) -> Unit)(this)
    }
    // `descending` only reverses the display order. Previous and next in the player still follow
    // the season's original order.
    val list = if (descending.value) episodes.reversed() else episodes
    LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        items(list.size) { i ->
            val ep = list[i]
            // Matches on the episode id because playEpisode stores that id as streamId.
            val history = seriesHistory.value.firstOrNull { it.streamId == ep.id }
            // Per-row focus flag; it drives the white background and the badge size in the row
            // content.
            val focused = remember { mutableStateOf(false) }
            Box(
                Modifier.fillMaxWidth().onFocusChanged(FocusStateHandler(25, focused) as (FocusState) -> Unit)
                    .clickable { playEpisode(series, ep, baseUrl, playerUrls, playerTitle, currentItem, playingEpisode, showPlayer) }
            ) {
                (LiveOrSeriesContent(focused, ep.title, history != null, history, remember { mutableStateOf(history?.progress ?: 0f) })
                    as @Composable () -> Unit)()
            }
        }
    }
}

/** One episode row: number badge, title, play dot and the watched progress. */
@Composable
fun seriesEpisodeRow(focused: State<Boolean>, title: String, watched: Boolean, history: WatchHistoryItem?, progress: State<Float>) {
    // A focused row turns white, and unfocused rows use the elevated card colour.
    Column(
        Modifier.fillMaxWidth().background(if (focused.value) Color.White else loopCardElevated, RoundedCornerShape(10.dp))
    ) {
        // The size holder is rebuilt on each focus change: 34dp while focused, 28dp otherwise.
        EpisodeRowContent(title, focused, remember(focused.value) { mutableStateOf(if (focused.value) 34.dp else 28.dp) })()
        // A thin bar under watched rows only. The value is read inside the lambda, so progress
        // changes redraw just the bar.
        if (watched) LinearProgressIndicator(progress = { progress.value }, color = LoopRed, modifier = Modifier.fillMaxWidth().height(3.dp))
    }
}

/** A list row with its focus colour around [content]. */
@Composable @JvmName("episodeListItem")
fun episodeListItem(color: Color, focused: MutableState<Boolean>, content: @Composable () -> Unit) {
    // The same white-on-focus rule as the episode row, with 8dp inner padding around the content.
    Box(Modifier.fillMaxWidth().background(if (focused.value) Color.White else color, RoundedCornerShape(10.dp)).padding(8.dp)) { content() }
}

/**
 * Adds one item per season name. Each tab gets the season list and the selected-tab holder, so
 * clicking one writes its name there.
 */
fun seasonList(seasons: List<String>, selectedTab: MutableState<String>, scope: LazyListScope) {
    val tab = SeriesSeasonTabItem(seasons, selectedTab)
    scope.items(seasons.size) { i -> tab(this, i) }
}

/** Episodes of the open series: kept, with the seasons they make and the first season selected. */
fun onSeriesEpisodesLoaded(
    selectedSeries: MutableState<List<EpisodeData>>, seasons: MutableState<List<String>>, selectedSeason: MutableState<String>,
    allEpisodes: List<EpisodeData>,
) {
    // Despite its name, the first holder receives the episode list.
    selectedSeries.value = allEpisodes
    seasons.value = seasonsOf(allEpisodes)
    // The first derived season becomes the selected tab, or "1" when the list produced no seasons.
    selectedSeason.value = seasons.value.firstOrNull() ?: "1"
}

/** The episode's download button: downloads it for offline viewing. */
fun onSeriesSearchAction(allowed: Boolean, url: String, context: Context, title: MutableState<String>) =
    MovieCardClickHandler(allowed, url, context, title)

/**
 * Starts the platform voice search through the helper. When given voiceLauncher, the spoken text
 * comes back in its callback and lands in the search query.
 */
fun openSeriesDetails(context: Context, launcher: ActivityResultLauncher<Intent>) = VoiceSearchHelper.launchVoiceSearch(context, launcher)

fun applyCardScale(focused: State<Boolean>, layer: GraphicsLayerScope) {
    // A focused card draws 6% larger, so a 130dp card appears about 138dp wide. A graphics-layer
    // scale does not change layout, so neighbouring cards do not move.
    val scale = if (focused.value) 1.06f else 1f
    layer.scaleX = scale; layer.scaleY = scale
}

fun openSeasonPicker(state: MutableState<Boolean>) { state.value = true }
fun closeSeasonPicker(state: MutableState<Boolean>) { state.value = false }
fun openSeriesSearch(state: MutableState<Boolean>) { state.value = true }
fun closeSeriesSearch(state: MutableState<Boolean>) { state.value = false }
/**
 * Flips the flag, switching between rating order and the list's own order.
 */
fun toggleSeriesSort(state: MutableState<Boolean>) { state.value = !state.value }

@Composable
fun composeSeriesToggle(visible: Boolean, loading: State<Boolean>) {
    // The empty message is held back while loading, so a list that is still arriving is not
    // reported as empty.
    if (visible && !loading.value) Text("No series found", color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.padding(24.dp))
}

fun initSeriesScreen(
    themeManager: ThemeManager, context: Context, themeState: MutableState<ThemeState>,
    seriesHistory: MutableState<List<WatchHistoryItem>>, loaded: MutableState<Boolean>, source: LifecycleOwner, event: Lifecycle.Event,
) {
    // Every other lifecycle event is ignored. Refreshing on resume covers returning from the
    // player or from settings.
    if (event != Lifecycle.Event.ON_RESUME) return
    themeState.value = themeManager.getCurrentThemeState()
    // Pulls the combined history and keeps series entries only, which the episode rows and the
    // autoplay lookup rely on.
    seriesHistory.value = HistoryManager.getCombinedHistory(context).filter { it.contentType == "series" }
    loaded.value = true
}

fun observeLifecycle(
    lifecycleOwner: LifecycleOwner, themeManager: ThemeManager, context: Context, themeState: MutableState<ThemeState>,
    seriesHistory: MutableState<List<WatchHistoryItem>>, loaded: MutableState<Boolean>, scope: DisposableEffectScope,
): DisposableEffectResult {
    val observer = LifecycleStateObserver(themeManager, context, themeState, seriesHistory, loaded, 2)
    // Registering on the owner's lifecycle delivers events from now on, plus the catch-up events
    // up to the current state.
    lifecycleOwner.lifecycle.addObserver(observer)
    // Compose runs the returned result when the effect is disposed or its key changes.
    return LifecycleObserverDisposable(lifecycleOwner, observer)
}

/** Favourites: a series is kept when its id is among the favourite ones. */
fun isFavoriteSeries(names: Map<String, String>, context: Context, favorites: MutableState<Set<String>>, series: SeriesStream): Boolean =
    series.seriesId?.toString() in favorites.value

/**
 * True for any series that has an id, whatever the id is.
 */
fun isSelectedSeries(selected: MutableState<Boolean>, series: SeriesStream) { selected.value = series.seriesId != null }
fun setLoadingState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
fun updateSearchQuery(query: MutableState<String>, text: String) { query.value = text }
/**
 * requestFocus throws when the requester is not attached to any composed node, for example before
 * the target is on screen, so the failure is swallowed.
 */
fun requestFocusFor(focusRequester: FocusRequester) { runCatching { focusRequester.requestFocus() } }

@Composable fun loadingIndicator(rows: Int) = LoadingPlaceholder(rows)
/**
 * The header reads "Loading series..." during a load, and the translated "series" label otherwise.
 */
@Composable fun renderStateContent(loading: State<Boolean>) = Text(if (loading.value) "Loading series..." else AppLanguageManager.t("series"), color = loopTextPrimary, fontWeight = FontWeight.Bold)
@Composable fun seriesRowHeader(loading: State<Boolean>) { if (loading.value) CircularProgressIndicator(Modifier.size(24.dp), color = LoopRed) }
@Composable fun renderCardContent(loading: State<Boolean>) { if (loading.value) LinearProgressIndicator(Modifier.fillMaxWidth(), color = LoopRed) }
@Composable fun seriesMetaRow(loading: State<Boolean>) { if (loading.value) Text("Loading episodes...", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp) }
/**
 * For example "Season 2" for the tab name "2".
 */
@Composable fun seasonLabel(text: String) = Text("Season $text", color = loopTextPrimary, fontWeight = FontWeight.Bold)
@Composable fun seriesTitleText(text: String) = Text(text, color = MaterialTheme.colorScheme.onBackground, fontSize = 20.sp, fontWeight = FontWeight.Bold)

@Composable
fun seriesCategoryChip(title: String, subtitle: String, selected: Set<String>, icon: Int) = movieCategoryChip(title, subtitle, selected, icon)

/**
 * For example "42_3". A series with no id gives "x_3". The index keeps keys unique even when ids
 * repeat, which lazy grids require.
 */
fun seriesItemKey(index: Int, series: SeriesStream): Any = "${series.seriesId ?: "x"}_$index"

@Composable
fun seriesSortIcon(byRating: MutableState<Boolean>) = movieSortIcon(byRating)

@Composable
fun seriesStateSection(selectedCategory: MutableState<String>, searchQuery: MutableState<String>, loading: MutableState<Boolean>) =
    GridStatusLine(AppLanguageManager.t("all_series"), selectedCategory, searchQuery)

/** A category: loads its series (all, recently added and favourites come from the full list). */
fun onSeriesCategorySelected(
    categories: List<Category>, context: Context, vm: CategoryViewModel, selectedId: MutableState<String>,
    searchQuery: MutableState<String>, loading: MutableState<Boolean>, error: MutableState<String?>,
    series: MutableState<List<SeriesStream>>, scope: MutableState<CoroutineScope>, categoryId: String,
) {
    // The selection changes before any fetch, so the grid switches to categorySeries at once and
    // shows whatever that flow last held until the new load arrives.
    selectedId.value = categoryId
    // The search is cleared so a query from the previous category does not hide the new one.
    searchQuery.value = ""
    // The three pseudo ids never hit the network, because `shown` derives them from allSeries.
    if (categoryId !in listOf("all", "recently_added", "fav")) vm.loadSeries(categoryId)
}

/** The series' own loader: its category's series when the category changes, and their status line. */
@Composable @JvmName("seriesEpisodeSheet")
fun seriesEpisodeSheet(
    context: Context, categoryId: String, categoryName: String, categoryType: String, vm: CategoryViewModel,
    isVisible: MutableState<Boolean>, isLoading: MutableState<Boolean>, query: MutableState<String>, selection: MutableState<String>,
    items: MutableState<List<SeriesStream>>, error: MutableState<String?>, page: MutableState<Int>, expanded: MutableState<Boolean>,
    focused: MutableState<Boolean>, dialogState: MutableState<Boolean>, progress: MutableState<Float>,
) {
    // Keyed on the category id, so it fetches again only when a different real category is passed.
    LaunchedEffect(categoryId) { if (categoryId !in listOf("all", "recently_added", "fav")) vm.loadSeries(categoryId) }
    // For example "Drama · 37" when visible.
    if (isVisible.value) Text("$categoryName · ${items.value.size}", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
}

/** The player's previous and next: the series before or after the open one, in the list shown. */
fun showPreviousSeries(context: Context, list: MutableState<List<SeriesStream>>, selected: MutableState<SeriesStream?>, showPlayer: MutableState<Boolean>) =
    stepThrough(list, selected, showPlayer, -1)
/**
 * Same as the previous one but with +1.
 */
fun showNextSeries(context: Context, list: MutableState<List<SeriesStream>>, selected: MutableState<SeriesStream?>, showPlayer: MutableState<Boolean>) =
    stepThrough(list, selected, showPlayer, 1)

fun watchProgress(item: WatchHistoryItem): Float = item.progress

/** A series updated within the month before [monthAgo] (the panel's `last_modified` is in epoch seconds). */
fun isSeriesAddedInLastMonth(series: SeriesStream, monthAgo: Date): Boolean =
    (series.lastModified?.toLongOrNull() ?: 0L) * 1000 >= monthAgo.time

/** The search row of the series: the box (OK held for three seconds starts voice search) and the mic. */
@Suppress("UNCHECKED_CAST")
@Composable @JvmName("seriesGridContent")
fun seriesGridContent(
    isDark: Boolean, searchFocus: FocusRequester, scope: CoroutineScope, context: Context, voiceLauncher: ActivityResultLauncher<Intent>,
    gridState: LazyGridState, accent: Color, searchQuery: MutableState<String>, okHoldJob: MutableState<Job?>,
    backFocus: FocusRequester, isHoldingOkForMic: MutableState<Boolean>, showSearch: MutableState<Boolean>,
    micHoldProgress: MutableFloatState, firstSeriesFocus: FocusRequester, textColor: Color,
) {
    // The progress is passed as a lambda, so micHoldProgress is read where the row draws it rather
    // than here. This keeps frequent progress updates from recomposing this function.
    GridSearchRow(
        AppLanguageManager.t("search_series"), searchQuery, FocusStateHandler(23, searchQuery) as (String) -> Unit, searchFocus,
        SeriesSearchKeyHandler(scope, backFocus, okHoldJob, context, voiceLauncher, isHoldingOkForMic, micHoldProgress, gridState, firstSeriesFocus, searchQuery),
        ContextItemLambda(context, voiceLauncher, 2) as () -> Unit, accent, isHoldingOkForMic, { micHoldProgress.floatValue }
    )
}

/** The header of the series: back, the title with the count, and the search row. */
@Suppress("UNCHECKED_CAST")
@Composable @JvmName("seriesGridSectionContent")
fun seriesGridSectionContent(
    accent: Color, searchFocus: FocusRequester, onBack: () -> Unit, backFocus: FocusRequester, cardColor: Color,
    searchQuery: MutableState<String>, series: List<SeriesStream>, scope: CoroutineScope, context: Context,
    voiceLauncher: ActivityResultLauncher<Intent>, gridState: LazyGridState, okHoldJob: MutableState<Job?>,
    isHoldingOkForMic: MutableState<Boolean>, micHoldProgress: MutableFloatState, firstSeriesFocus: FocusRequester, textColor: Color,
) {
    // Back button, title, count and search box share one centred row.
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The back button carries a key handler built from onBack and the search focus, besides
        // its click.
        IconButton(
            onClick = NavigationActionLambda(6, onBack) as () -> Unit,
            modifier = Modifier.focusRequester(backFocus).onKeyEvent(SeriesKeyHandler(onBack, searchFocus))
        ) { backIconContent(textColor) }
        (ScreenTitleContent(AppLanguageManager.t("series"), 8) as @Composable () -> Unit)()
        // The count is the size of the list passed in, which SeriesScreen supplies as the filtered
        // `shown` list, not the current page.
        Text("${series.size}", color = accent, fontWeight = FontWeight.Bold)
        // The search box takes all width left over after the fixed items.
        Box(Modifier.weight(1f)) {
            (GridContentLambda(
                true, searchFocus, scope, context, voiceLauncher, gridState, accent.value.toLong(), searchQuery, okHoldJob,
                backFocus, isHoldingOkForMic, remember { mutableStateOf(false) }, micHoldProgress, firstSeriesFocus,
                textColor.value.toLong(), 1
            ) as @Composable () -> Unit)()
        }
    }
}

/** A series' cover card with its favourite heart; the first ones lead focus up to the search. */
@Suppress("UNCHECKED_CAST")
@Composable
fun InfiniSeriesCard(
    series: SeriesStream, isFavorite: Boolean, isDarkTheme: Boolean, focusRequester: FocusRequester?,
    searchFocusRequester: (() -> Unit)?, onClick: () -> Unit, onFavoriteToggle: () -> Unit,
) {
    // Local focus flag; it drives the scale-up through the graphics layer.
    val focused = remember { mutableStateOf(false) }
    Column(
        Modifier
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .onFocusChanged(FocusStateHandler(25, focused) as (FocusState) -> Unit)
            .onPreviewKeyEvent { e ->
                val up = searchFocusRequester != null && e.type == KeyEventType.KeyDown && e.key == Key.DirectionUp
                if (up) searchFocusRequester?.invoke()
                // Returning true consumes the key, so the default focus move does not also run.
                // Without a target the key passes through.
                up
            }
            .graphicsLayer(GraphicsLayerBlock(focused, 9) as GraphicsLayerScope.() -> Unit)
            .clickable(onClick = onClick)
    ) {
        // The heart is overlaid on the cover's top-right corner. Its click is separate from the
        // card's own click.
        Box {
            AsyncImage(
                model = series.cover, contentDescription = series.name, contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().height(190.dp).clip(RoundedCornerShape(10.dp))
                    .background(if (isDarkTheme) loopCardElevated else Color(0xFFE2E8F0))
            )
            IconButton(onClick = onFavoriteToggle, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, if (isFavorite) "Unfavourite" else "Favourite", tint = LoopRed)
            }
        }
        // A single line with an ellipsis keeps every card the same height in the grid.
        Text(series.name.orEmpty(), color = if (isDarkTheme) loopTextPrimary else Color(0xFF0F172A), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

// ── The series screen's constant contents (its ComposableSingletons) ───────────────────────────

@Composable fun seriesTitleContent() = Text(AppLanguageManager.t("series"), color = loopTextPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
@Composable fun seriesIconContent() = Icon(Icons.Filled.Tv, null, tint = LoopRed)
@Composable fun seriesLabelContent() = Text("Seasons", color = loopTextSecondary, fontSize = 12.sp)
@Composable fun seriesPlaceholderContent() = Icon(Icons.Filled.Tv, null, Modifier.size(40.dp), tint = loopTextSecondary)
@Composable fun seriesLoadingContent() = CircularProgressIndicator(Modifier.size(24.dp), color = LoopRed, strokeWidth = 2.dp)
/**
 * A full-width centred spinner, used as the lone grid item while the first load has nothing to
 * show.
 */
@Composable fun LazyGridItemScope.loadingIndicatorContent() = Box(Modifier.fillMaxWidth().padding(24.dp), Alignment.Center) { CircularProgressIndicator(color = LoopRed) }
@Composable fun RowScope.unlockButtonContent() = Text(AppLanguageManager.t("unlock"), color = LoopRed, fontWeight = FontWeight.Bold)
@Composable fun RowScope.cancelButtonContent() = Text(AppLanguageManager.t("cancel"), color = loopTextSecondary)
