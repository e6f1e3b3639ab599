/*
 * Browses and plays a panel's movie library on a remote-driven screen. MovieScreen loads the
 * category list and the full stream list once, keeps all UI state in remembered holders, and
 * derives the grid's list from the selected category, the search text and the sort flag. A panel
 * category either opens the parental PIN dialog or calls vm.loadVod, and its movies are then read
 * from vm.vodStreams. A poster opens a details dialog that fetches plot and genre over HTTP; Play
 * or Resume fills the player URL, title and history item, closes the dialog and raises showPlayer,
 * and the whole screen is then replaced by VideoPlayer until its back clears that flag. The other
 * top-level functions are the pieces these call: search row and header, poster card, dialog
 * contents, PIN check, paging test, lifecycle refresh and small state setters.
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
import androidx.compose.ui.input.key.onKeyEvent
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
import com.pro.xtreameiptv.model.VodStream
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
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import com.pro.xtreameiptv.util.AppLanguageManager

/**
 * Movies: the categories (with "recently added" and favourites) beside a grid of posters, search
 * (typed or by voice) and sorting, a details dialog with play, resume, favourite and download, the
 * parental PIN for locked categories, and the app's player.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MovieScreen(
    initialStreams: List<VodStream>,
    host: String,
    username: String,
    password: String,
    onBack: () -> Unit,
    onFullScreenChange: (Boolean) -> Unit,
    autoPlayStreamId: String? = null,
    autoPlayTitle: String? = null,
    openCategory: String? = null,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val themeManager = remember { ThemeManager(context) }
    // Starts from the current theme; bindLifecycleObservers replaces it with a fresh read on every
    // ON_RESUME event, so the colours below follow theme changes made elsewhere.
    val themeState = remember { mutableStateOf(themeManager.getCurrentThemeState()) }
    // Starts empty and is filled by bindLifecycleObservers with movie entries only; the details
    // dialog's Resume button and each card's resume bar both look entries up in it by stream id.
    val movieHistory = remember { mutableStateOf<List<WatchHistoryItem>>(emptyList()) }
    val historyLoaded = remember { mutableStateOf(false) }
    // Keyed on the lifecycle owner, so the observer is registered once and redone only when the
    // owner itself changes, not on every recomposition.
    DisposableEffect(lifecycleOwner) {
        (DisposableEffectHandler(lifecycleOwner, themeManager, context, themeState, movieHistory, historyLoaded, 1)
            as (DisposableEffectScope) -> DisposableEffectResult)(this)
    }
    val isDark = themeState.value.isDarkMode
    // Light mode uses a fixed dark slate text colour in place of the theme's primary text colour.
    val textColor = if (isDark) loopTextPrimary else Color(0xFF0F172A)
    // Trailing slashes are trimmed from the host so joining it with "/movie" never gives a double
    // slash; play and download URLs append "/<id>.<extension>" to this.
    val baseUrl = "${host.trimEnd('/')}/movie/$username/$password"

    // Rebuilt only when host or username changes; its vodStreams flow is collected just below as
    // categoryMovies, which is the list a panel category shows.
    val vm = remember(host, username) { CategoryViewModel(NetworkModule.create(host), username, password) }
    val categories = remember { mutableStateOf<List<Category>>(emptyList()) }
    // Seeded with the streams passed in, so the grid has content before the full list from the
    // network replaces it in the first effect.
    val categoryStreams = remember { mutableStateOf(initialStreams) }
    val categoryMovies by vm.vodStreams.collectAsState()
    // Starts on the category the caller asked for, or on "all"; the first effect loads that
    // category's movies after the category list arrives.
    val selectedCategoryId = remember { mutableStateOf(openCategory ?: "all") }
    val searchQuery = remember { mutableStateOf("") }
    val isLoading = remember { mutableStateOf(false) }
    val loadError = remember { mutableStateOf<String?>(null) }
    val sortByRating = remember { mutableStateOf(false) }
    val showSortMenu = remember { mutableStateOf(false) }
    // Holds stream ids as strings; cards, the Favourites filter and the details dialog all test
    // membership with streamId.toString().
    val favoriteMovies = remember { mutableStateOf(FavoriteManager.getFavorites(context, "movie")) }
    // A non-null value is what shows the details dialog; setting it to null closes it.
    val detailMovie = remember { mutableStateOf<VodStream?>(null) }
    // These two remember what the PIN dialog is guarding, so the effect at the end can open it
    // once the dialog closes without an error.
    val pendingCategoryToUnlock = remember { mutableStateOf<Category?>(null) }
    val pendingMovieToUnlock = remember { mutableStateOf<VodStream?>(null) }
    val parentalPinInput = remember { mutableStateOf("") }
    val parentalPinError = remember { mutableStateOf("") }
    val showParentalDialog = remember { mutableStateOf(false) }
    // The player branch needs both showPlayer true and a non-empty URL list; playMovie sets all
    // three player fields before raising the flag.
    val playerUrls = remember { mutableStateOf<List<String>>(emptyList()) }
    val playerTitle = remember { mutableStateOf("") }
    val currentItem = remember { mutableStateOf<WatchHistoryItem?>(null) }
    val showPlayer = remember { mutableStateOf(false) }
    // Set to the saved position by Resume and to 0 by Play.
    val resumePosition = remember { mutableLongStateOf(0L) }
    val recentlyAddedCache = remember { mutableStateOf<List<VodStream>>(emptyList()) }
    // -1 can never equal a list size, so the recently-added list is always built the first time
    // the streams effect runs.
    val lastStreamSize = remember { mutableIntStateOf(-1) }
    // Shared with the search box's key handler, which tracks a held OK key and drives the hold bar
    // drawn under the search row.
    val okHoldJob = remember { mutableStateOf<Job?>(null) }
    val isHoldingOkForMic = remember { mutableStateOf(false) }
    val micHoldProgress = remember { mutableFloatStateOf(0f) }
    val gridState = rememberLazyGridState()
    val categoryListState = androidx.compose.foundation.lazy.rememberLazyListState()
    // Focus targets shared by the header's back button, the search box and the first poster, so
    // key handlers can move focus between them.
    val searchFocus = remember { FocusRequester() }
    val backFocus = remember { FocusRequester() }
    val firstMovieFocus = remember { FocusRequester() }
    // When no spoken text comes back, the query is left as it was.
    val voiceLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        VoiceSearchHelper.spokenText(result.data)?.let { searchQuery.value = it }
    }

    // Rebuilt on each recomposition with the current category list, and used both by the sidebar
    // and by the effects that load a category after startup or after an unlock.
    val onCategory = CategorySelectionCallback(
        categories.value, context, vm, selectedCategoryId, searchQuery, isLoading, loadError, categoryStreams,
        remember { mutableStateOf(scope) }, 0
    ) as (String) -> Unit
    LaunchedEffect(Unit) {
        // isLoading is cleared after the try block, so the spinner stops whether the requests
        // succeed or throw.
        isLoading.value = true
        try {
            val api = NetworkModule.create(host)
            val list = api.getVodCategories(username, password)
            // The three fixed entries always lead the list; panel categories follow, and adult
            // ones are dropped only when shouldHideAdult is on.
            categories.value = listOf(Category("recently_added", "Recently Added"), Category("all", "All"), Category("fav", "Favorites")) +
                list.filter { !ParentalControlManager.shouldHideAdult(context) || !ParentalControlManager.isAdult(it.categoryName) }
            // Replaces the initial streams with the panel's full movie list; the All, Favourites
            // and Recently Added entries are all derived from this list.
            categoryStreams.value = api.getVodStreams(username, password)
        } catch (e: Exception) {
            // Any failure keeps its message and leaves the lists as they were, so the initial
            // streams stay on screen.
            loadError.value = e.message
        }
        isLoading.value = false
        // Only categories needing a load are passed on; "fav" also passes this test, but
        // onMovieCategorySelected fetches nothing for it.
        if (selectedCategoryId.value !in listOf("all", "recently_added")) onCategory(selectedCategoryId.value)
    }
    LaunchedEffect(categoryStreams.value) {
        // Rebuilds only when the count changes, so a new list of the same length keeps the
        // previous recently-added cache.
        if (lastStreamSize.intValue != categoryStreams.value.size) {
            // One calendar month before now; a movie counts as recent when its added time is at or
            // after this instant.
            val monthAgo = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time
            RecentlyAddedLoader(60, categoryStreams, monthAgo, recentlyAddedCache, lastStreamSize).load()
        }
    }
    // Opened from continue watching: that movie's details at once.
    LaunchedEffect(categoryStreams.value) {
        // Only when the screen was opened for a given stream; keyed on the stream list so it finds
        // the movie again once the full list replaces the initial one.
        val id = autoPlayStreamId ?: return@LaunchedEffect
        categoryStreams.value.firstOrNull { it.streamId?.toString() == id }?.let { detailMovie.value = it }
    }
    // Tells the host whenever the player opens or closes, so it can hide its own chrome.
    LaunchedEffect(showPlayer.value) { onFullScreenChange(showPlayer.value) }

    // The predicate the Favourites entry filters the full list with.
    val favouritesFilter = StreamPredicate(emptyMap<String, String>(), context, favoriteMovies, 0) as (VodStream) -> Boolean
    // Recomputed when any of its inputs changes; the steps are: pick the base list for the
    // category, filter it, apply the search, then sort by rating if asked.
    val shown = remember(categoryStreams.value, categoryMovies, recentlyAddedCache.value, selectedCategoryId.value, searchQuery.value, sortByRating.value, favoriteMovies.value) {
        // Recently Added is sorted newest first; Favourites and All come from the full list; any
        // other id shows what the view model loaded for that category.
        val base = when (selectedCategoryId.value) {
            "recently_added" -> recentlyAddedCache.value.sortedWith(VodAddedDescendingComparator())
            "fav" -> categoryStreams.value.filter(favouritesFilter)
            "all" -> categoryStreams.value
            else -> categoryMovies
        }
        // A blank query keeps every movie; otherwise the text from the second callback must
        // contain the query ignoring case, so "star" matches "Star Wars".
        val found = base.filter { (StreamCallbackDispatcher(28) as (VodStream) -> Boolean)(it) }
            .filter { searchQuery.value.isBlank() || (StreamCallbackDispatcher(29) as (VodStream) -> String)(it).contains(searchQuery.value, true) }
        // sortedByDescending keeps equal ratings in base order, and a rating that does not parse
        // counts as 0, so such movies sink to the end. "Newest first" is simply the unsorted base
        // order.
        if (sortByRating.value) found.sortedByDescending { parseVodRating(it) ?: 0f } else found
    }

    // The player replaces the whole screen; the return skips the grid and BackHandler, so back is
    // left to the player's onBack.
    if (showPlayer.value && playerUrls.value.isNotEmpty()) {
        val item = currentItem.value
        // Position of the playing movie in the shown list; -1 when it is not in it, which gives
        // neither previous nor next.
        val index = shown.indexOfFirst { it.streamId?.toString() == item?.streamId }
        VideoPlayer(
            playerUrls.value, playerTitle.value, "movie", item?.streamId.orEmpty(), item?.posterUrl.orEmpty(),
            onBack = { showPlayer.value = false },
            onPrevious = if (index > 0) StateNavigationAction(context, remember { mutableStateOf(shown) }, detailMovie, showPlayer, 0) as () -> Unit else null,
            onNext = if (index in 0 until shown.size - 1) StateNavigationAction(context, remember { mutableStateOf(shown) }, detailMovie, showPlayer, 1) as () -> Unit else null,
        )
        return
    }
    // Only reached when the player is closed, so back here leaves the movie screen.
    BackHandler(onBack = onBack)

    // Category id to name for the cards; null ids or names become empty strings, and with
    // duplicate ids the last one wins.
    val categoryNameMap = remember(categories.value) { categories.value.associate { it.categoryId.orEmpty() to it.categoryName.orEmpty() } }
    Row(Modifier.fillMaxSize().background(if (isDark) Color(0xFF030712) else Color(0xFFF1F5F9))) {
        // A locked category opens the PIN dialog with cleared input and error and no pending
        // movie, so the effect at the end loads this category after an unlock.
        CategorySidebar(
            categories.value, selectedCategoryId.value, isDark, categoryListState, Modifier.width(220.dp).fillMaxHeight(),
            onClick = { id ->
                val category = categories.value.firstOrNull { it.categoryId == id }
                if (ParentalControlManager.isCategoryLocked(context, id, category?.categoryName)) {
                    pendingCategoryToUnlock.value = category
                    pendingMovieToUnlock.value = null
                    parentalPinInput.value = ""
                    parentalPinError.value = ""
                    showParentalDialog.value = true
                } else onCategory(id)
            }
        )
        Column(Modifier.weight(1f).fillMaxHeight().padding(12.dp)) {
            (GridSectionContent(
                LoopRed.value.toLong(), searchFocus, onBack, backFocus, loopCardElevated.value.toLong(), searchQuery, shown,
                scope, context, voiceLauncher, gridState, okHoldJob, isHoldingOkForMic, micHoldProgress, firstMovieFocus,
                textColor.value.toLong(), 0
            ) as @Composable () -> Unit)()
            // The status line on the left, the sort button pushed to the right by the weighted
            // spacer.
            Row(verticalAlignment = Alignment.CenterVertically) {
                (StateComposableLambda(selectedCategoryId, searchQuery, isLoading, 1) as @Composable () -> Unit)()
                Spacer(Modifier.weight(1f))
                // Opens the sort dialog.
                IconButton(onClick = StateActionDispatcher(0, showSortMenu) as () -> Unit) {
                    (IconContentDispatcher(3, sortByRating) as @Composable () -> Unit)()
                }
            }
            (VisibilityComposableLambda(isLoading, 0, !isLoading.value && shown.isEmpty()) as @Composable () -> Unit)()
            // The grid grows a page at a time as it is scrolled to its end (not for Recently Added).
            val visibleCount = remember(shown) { mutableStateOf(GRID_PAGE) }
            // Shared with loadMoreEffect, which runs again each time the shown list changes.
            val isLoadingMore = remember { mutableStateOf(false) }
            LaunchedEffect(shown) { loadMoreEffect(selectedCategoryId, searchQuery, gridState, shown, visibleCount, isLoadingMore, GRID_PAGE) }
            // Recently Added without a search shows its whole list; everything else shows only the
            // pages loaded so far, for example the first 30 and then 60.
            val page = if (selectedCategoryId.value == "recently_added" && searchQuery.value.isEmpty()) shown else shown.take(visibleCount.value)
            // The card builder gets the page, not the whole list, so its indexes match the grid's
            // item indexes.
            val card = MovieScreenItemContent(
                page, isDark, firstMovieFocus, categoryNameMap, context, categories, favoriteMovies, movieHistory, searchFocus,
                pendingCategoryToUnlock, pendingMovieToUnlock, parentalPinInput, parentalPinError, showParentalDialog, detailMovie
            )
            // Adaptive columns of at least 130dp, so the column count follows the available width.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(130.dp), state = gridState,
                horizontalArrangement = Arrangement.spacedBy(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The spinner cell appears only while loading with nothing to show; a loaded list
                // stays visible during later loads.
                if (isLoading.value && shown.isEmpty()) {
                    item(content = ComposableSingletonLambda(15) as @Composable LazyGridItemScope.() -> Unit)
                }
                // Keys combine stream id and index, so duplicate ids in one list still give unique
                // keys.
                items(page.size, key = { i -> (ScreenComposableDispatcher(28) as (Int, VodStream) -> Any)(i, page[i]) }) { i -> card(this, i) }
            }
        }
    }

    if (showSortMenu.value) {
        AlertDialog(
            onDismissRequest = StateActionDispatcher(1, showSortMenu) as () -> Unit,
            title = { Text("Sort", color = textColor) },
            text = {
                Column {
                    // Either choice also closes the dialog; the shown list recomputes because
                    // sortByRating is one of its keys.
                    TextButton(onClick = { sortByRating.value = false; showSortMenu.value = false }) { Text("Newest first") }
                    TextButton(onClick = { sortByRating.value = true; showSortMenu.value = false }) { Text("Best rated first") }
                }
            },
            confirmButton = { TextButton(onClick = StateActionDispatcher(1, showSortMenu) as () -> Unit) { Text("Close") } }
        )
    }

    detailMovie.value?.let { movie ->
        val sid = movie.streamId?.toString().orEmpty()
        // Saved progress for this movie, if any; it drives the Resume button's visibility and
        // percentage.
        val resume = movieHistory.value.firstOrNull { it.streamId == sid && it.contentType == "movie" }
        val playFocus = remember { FocusRequester() }
        // Remembered per movie, so opening another movie resets the spinner, plot and genre before
        // its own fetch.
        val infoLoading = remember(movie) { mutableStateOf(true) }
        val plot = remember(movie) { mutableStateOf("") }
        val genre = remember(movie) { mutableStateOf("") }
        LaunchedEffect(movie) {
            // A failed or empty fetch leaves plot and genre empty but still stops the spinner;
            // optString gives "" for a missing field.
            fetchVodInfo(host, username, password, sid)?.let { info ->
                plot.value = info.optString("plot")
                genre.value = info.optString("genre")
            }
            infoLoading.value = false
        }
        AlertDialog(
            onDismissRequest = { detailMovie.value = null },
            containerColor = if (isDark) Color(0xFF111827) else Color.White,
            title = MovieDetailContent(
                movie, detailMovie, baseUrl, sid in favoriteMovies.value, resume, playFocus, movie.streamIcon.orEmpty(),
                plot.value, genre.value, context, isDark, favoriteMovies, playerUrls, playerTitle, resumePosition, showPlayer,
                currentItem, infoLoading, movieHistory, 0
            ) as @Composable () -> Unit,
            text = MovieDetailContent(
                movie, detailMovie, baseUrl, sid in favoriteMovies.value, resume, playFocus, movie.streamIcon.orEmpty(),
                plot.value, genre.value, context, isDark, favoriteMovies, playerUrls, playerTitle, resumePosition, showPlayer,
                currentItem, infoLoading, movieHistory, 1
            ) as @Composable () -> Unit,
            confirmButton = {}
        )
    }

    // Shown while the flag is set; a right PIN clears the error and the flag in ShowMovieDialogs,
    // and a wrong one sets the error and keeps it open.
    if (showParentalDialog.value) {
        ParentalPinDialog(
            textColor, parentalPinInput, parentalPinError, showParentalDialog,
            HomeNavAction(context, parentalPinInput, parentalPinError, showParentalDialog, pendingCategoryToUnlock, 1) as () -> Unit
        )
    }
    // After an unlock: the movie's details, or the category's movies.
    LaunchedEffect(showParentalDialog.value) {
        // Runs only once the dialog has closed with no error standing.
        if (showParentalDialog.value || parentalPinError.value.isNotEmpty()) return@LaunchedEffect
        // A pending movie wins: its details open and both pending values are cleared, so no
        // category load follows.
        pendingMovieToUnlock.value?.let { detailMovie.value = it; pendingMovieToUnlock.value = null; pendingCategoryToUnlock.value = null }
        // Otherwise the unlocked category is selected and its movies are loaded.
        pendingCategoryToUnlock.value?.let { onCategory(it.categoryId.orEmpty()); pendingCategoryToUnlock.value = null }
    }
}

/** Posters a page of the movie and series grids. */
internal const val GRID_PAGE = 30

// ── Members of the Java lambdas ──────────────────────────────────────────────────────────────

/** The search row: the box (OK held for three seconds starts voice search), the mic and the sort button. */
@Suppress("UNCHECKED_CAST")
@Composable @JvmName("movieGridContent")
fun movieGridContent(
    isDark: Boolean, searchFocus: FocusRequester, scope: CoroutineScope, context: Context, voiceLauncher: ActivityResultLauncher<Intent>,
    gridState: LazyGridState, accent: Color, searchQuery: MutableState<String>, okHoldJob: MutableState<Job?>,
    backFocus: FocusRequester, isHoldingOkForMic: MutableState<Boolean>, showSearch: MutableState<Boolean>,
    micHoldProgress: MutableFloatState, firstMovieFocus: FocusRequester, textColor: Color,
) {
    // The key handler sees keys before the text field does, which is how a held OK can start voice
    // search; the mic button starts it at once.
    GridSearchRow(
        AppLanguageManager.t("search_movies"), searchQuery, FocusStateHandler(16, searchQuery) as (String) -> Unit, searchFocus,
        MovieScreenOkKeyHandler(scope, backFocus, okHoldJob, context, voiceLauncher, isHoldingOkForMic, micHoldProgress, gridState, firstMovieFocus, searchQuery),
        ContextItemLambda(context, voiceLauncher, 1) as () -> Unit, accent, isHoldingOkForMic, FloatStateReader(micHoldProgress, 1) as () -> Float
    )
}

/** The header of the movies: back, the title with the count, and the search row. */
@Suppress("UNCHECKED_CAST")
@Composable @JvmName("movieGridSectionContent")
fun movieGridSectionContent(
    accent: Color, searchFocus: FocusRequester, onBack: () -> Unit, backFocus: FocusRequester, cardColor: Color,
    searchQuery: MutableState<String>, movies: List<VodStream>, scope: CoroutineScope, context: Context,
    voiceLauncher: ActivityResultLauncher<Intent>, gridState: LazyGridState, okHoldJob: MutableState<Job?>,
    isHoldingOkForMic: MutableState<Boolean>, micHoldProgress: MutableFloatState, firstMovieFocus: FocusRequester, textColor: Color,
) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The back button calls onBack, and its key handler gets onBack and the search box's focus
        // requester to act on.
        IconButton(onClick = NavigationActionLambda(5, onBack) as () -> Unit, modifier = Modifier.focusRequester(backFocus).onKeyEvent(MovieScreenKeyHandler(onBack, searchFocus))) { backIconContent(textColor) }
        (ScreenTitleContent(AppLanguageManager.t("movies"), 4) as @Composable () -> Unit)()
        // The count is the full filtered list passed in, not just the page loaded into the grid.
        Text("${movies.size}", color = accent, fontWeight = FontWeight.Bold)
        Box(Modifier.weight(1f)) {
            (GridContentLambda(
                true, searchFocus, scope, context, voiceLauncher, gridState, accent.value.toLong(), searchQuery, okHoldJob,
                backFocus, isHoldingOkForMic, remember { mutableStateOf(false) }, micHoldProgress, firstMovieFocus,
                textColor.value.toLong(), 0
            ) as @Composable () -> Unit)()
        }
    }
}

/** The details dialog's top: poster, title, rating and genre. */
@Composable @JvmName("movieDetailHeaderContent")
fun movieDetailHeaderContent(
    movie: VodStream, detailMovie: MutableState<VodStream?>, baseUrl: String, isFavorite: Boolean, resume: WatchHistoryItem?,
    playFocus: FocusRequester, cover: String, plot: String, genre: String, context: Context, isDark: Boolean,
    favoriteMovies: MutableState<Set<String>>, playerUrls: MutableState<List<String>>, playerTitle: MutableState<String>,
    resumePosition: MutableLongState, showPlayer: MutableState<Boolean>, currentItem: MutableState<WatchHistoryItem?>,
    infoLoading: MutableState<Boolean>, movieHistory: MutableState<List<WatchHistoryItem>>,
) {
    // Poster on the left, text column on the right.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // An empty cover string still gives the fixed-size box its elevated background colour.
        AsyncImage(
            model = cover, contentDescription = movie.name, contentScale = ContentScale.Crop,
            modifier = Modifier.size(90.dp, 130.dp).clip(RoundedCornerShape(8.dp)).background(loopCardElevated)
        )
        Spacer(Modifier.width(16.dp))
        Column {
            (ScreenTitleContent(movie.name.orEmpty(), 6) as @Composable () -> Unit)()
            // The rating is shown as the raw string from the panel, with no parsing or rounding,
            // unlike the card's.
            movie.rating?.let { (ScreenTitleContent("★ $it", 5) as @Composable () -> Unit)() }
            // Genre appears only once the info fetch has filled it.
            if (genre.isNotEmpty()) Text(genre, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
        }
    }
}

/** The details dialog's body: the plot, play (or resume), favourite and download. */
@Suppress("UNCHECKED_CAST")
@Composable @JvmName("movieDetailBodyContent")
fun movieDetailBodyContent(
    movie: VodStream, detailMovie: MutableState<VodStream?>, baseUrl: String, isFavorite: Boolean, resume: WatchHistoryItem?,
    playFocus: FocusRequester, cover: String, plot: String, genre: String, context: Context, isDark: Boolean,
    favoriteMovies: MutableState<Set<String>>, playerUrls: MutableState<List<String>>, playerTitle: MutableState<String>,
    resumePosition: MutableLongState, showPlayer: MutableState<Boolean>, currentItem: MutableState<WatchHistoryItem?>,
    infoLoading: MutableState<Boolean>, movieHistory: MutableState<List<WatchHistoryItem>>,
) {
    // The id string used for the favourite toggle and the download URL; a null id gives an empty
    // string.
    val sid = movie.streamId?.toString().orEmpty()
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // While info loads, the spinner takes the plot's place; after loading, an empty plot shows
        // nothing and a long one is cut at six lines with an ellipsis.
        if (infoLoading.value) CircularProgressIndicator(Modifier.size(20.dp), color = LoopRed, strokeWidth = 2.dp)
        else if (plot.isNotEmpty()) Text(plot, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, maxLines = 6, overflow = TextOverflow.Ellipsis)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Play starts from the beginning and takes the initial focus target.
            Button(
                onClick = MovieDetailAction(
                    movie, baseUrl, cover, plot, genre, context, playerUrls, playerTitle, detailMovie, currentItem,
                    resumePosition, showPlayer, favoriteMovies, infoLoading, 1
                ) as () -> Unit,
                colors = ButtonDefaults.buttonColors(containerColor = LoopRed),
                modifier = Modifier.focusRequester(playFocus)
            ) { Icon(Icons.Filled.PlayArrow, null); Text(AppLanguageManager.t("play")) }
            // Resume appears only for a saved entry with progress above 0; the label truncates, so
            // 0.457 shows 45%.
            if (resume != null && resume.progress > 0f) {
                OutlinedButton(onClick = MovieDetailAction(
                    movie, baseUrl, cover, plot, genre, resume, playerUrls, playerTitle, detailMovie, currentItem,
                    resumePosition, showPlayer, favoriteMovies, infoLoading, 0
                ) as () -> Unit) { Text("${AppLanguageManager.t("resume")} ${(resume.progress * 100).toInt()}%") }
            }
            // Clicking changes the favourite state; the icon and description follow isFavorite.
            IconButton(onClick = MovieScreenFavoriteToggleAction(isFavorite, sid, context, favoriteMovies)) {
                Icon(if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, if (isFavorite) "Unfavourite" else "Favourite", tint = LoopRed)
            }
            // The URL repeats the play URL's form, with a null extension falling back to mp4.
            IconButton(onClick = FlagTitleActionLambda(true, "$baseUrl/$sid.${movie.containerExtension ?: "mp4"}", context, remember { mutableStateOf(movie.name.orEmpty()) }, 0) as () -> Unit) {
                Icon(Icons.Filled.Download, "Download", tint = loopGreen)
            }
        }
        TextButton(onClick = { detailMovie.value = null }) { Text("Close", color = MaterialTheme.colorScheme.onSurfaceVariant) }
    }
}

private fun playMovie(
    stream: VodStream, baseUrl: String, cover: String, playerUrls: MutableState<List<String>>, playerTitle: MutableState<String>,
    detailMovie: MutableState<VodStream?>, currentItem: MutableState<WatchHistoryItem?>, showPlayer: MutableState<Boolean>,
) {
    // Without a stream id nothing is set and the player stays closed.
    val id = stream.streamId ?: return
    // A null or empty extension falls back to mp4, so id 42 with "mkv" ends in "/42.mkv" and with
    // "" ends in "/42.mp4".
    playerUrls.value = listOf("$baseUrl/$id.${stream.containerExtension?.ifEmpty { null } ?: "mp4"}")
    playerTitle.value = stream.name.orEmpty()
    // The history item the player is given: id, title, cover and start time, marked as a movie.
    currentItem.value = WatchHistoryItem(
        streamId = id.toString(), title = stream.name.orEmpty(), posterUrl = cover, timestamp = System.currentTimeMillis(), contentType = "movie"
    )
    // The dialog is closed before the flag is raised, so returning from the player shows the grid,
    // not the dialog.
    detailMovie.value = null
    showPlayer.value = true
}

/** Resume: plays the movie; the player goes on from the saved position. */
fun MovieInfoSection(
    stream: VodStream, baseUrl: String, cover: String, plot: String, genre: String, resume: WatchHistoryItem,
    playerUrls: MutableState<List<String>>, playerTitle: MutableState<String>, detailMovie: MutableState<VodStream?>,
    currentItem: MutableState<WatchHistoryItem?>, resumePosition: MutableLongState, showPlayer: MutableState<Boolean>,
    favoriteMovies: MutableState<Set<String>>, infoLoading: MutableState<Boolean>,
) {
    // Saved progress times duration, in whatever unit duration uses; 0.25 of 4000 gives 1000.
    resumePosition.longValue = (resume.progress * resume.duration).toLong()
    playMovie(stream, baseUrl, cover, playerUrls, playerTitle, detailMovie, currentItem, showPlayer)
}

/** Play: plays the movie. */
fun MovieCardActions(
    stream: VodStream, baseUrl: String, cover: String, plot: String, genre: String, context: Context,
    playerUrls: MutableState<List<String>>, playerTitle: MutableState<String>, detailMovie: MutableState<VodStream?>,
    currentItem: MutableState<WatchHistoryItem?>, resumePosition: MutableLongState, showPlayer: MutableState<Boolean>,
    favoriteMovies: MutableState<Set<String>>, infoLoading: MutableState<Boolean>,
) {
    // Reset so a previous resume position does not carry into a fresh play.
    resumePosition.longValue = 0L
    playMovie(stream, baseUrl, cover, playerUrls, playerTitle, detailMovie, currentItem, showPlayer)
}

/** The download button: downloads the movie for offline viewing with the system's download manager. */
fun MovieCardClickHandler(allowed: Boolean, url: String, context: Context, title: MutableState<String>) {
    // A disallowed download does nothing, without a toast.
    if (!allowed) return
    DownloadHelper.startDownload(context, url, title.value)
    Toast.makeText(context, "Downloading ${title.value}", Toast.LENGTH_SHORT).show()
}

/**
 * Shows a loading label while loading, otherwise the translated title.
 */
@Composable fun MovieListHeader(loading: State<Boolean>) = Text(if (loading.value) "Loading movies..." else AppLanguageManager.t("movies"), color = loopTextPrimary, fontWeight = FontWeight.Bold)
@Composable fun composeMovieContent(loading: State<Boolean>) { if (loading.value) CircularProgressIndicator(Modifier.size(24.dp), color = LoopRed) }
@Composable fun MovieCardFooter(loading: State<Boolean>) { if (loading.value) LinearProgressIndicator(Modifier.fillMaxWidth(), color = LoopRed) }
@Composable fun MovieTitleText(text: String) = Text(text, color = MaterialTheme.colorScheme.onBackground, fontSize = 20.sp, fontWeight = FontWeight.Bold)
@Composable fun MovieCardLabel(text: String) = Text(text, color = Color(0xFFFFD700), fontSize = 12.sp)
@Composable fun MovieSubtitle(text: String) = Text(text, color = MaterialTheme.colorScheme.onSurface, fontSize = 18.sp, fontWeight = FontWeight.Bold, maxLines = 2)

@Composable
fun MovieEmptyState(visible: Boolean, loading: State<Boolean>) {
    // Shown only when the caller says the list is empty and nothing is loading, so an empty list
    // during a load shows no message.
    if (visible && !loading.value) Text("No movies found", color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.padding(24.dp))
}

/** Voice search by the mic button. */
fun MovieImageLoader(context: Context, launcher: ActivityResultLauncher<Intent>) = VoiceSearchHelper.launchVoiceSearch(context, launcher)

/** The parental dialog's Unlock: a right PIN unlocks the category for this session. */
fun ShowMovieDialogs(
    context: Context, pinInput: MutableState<String>, pinError: MutableState<String>, showDialog: MutableState<Boolean>,
    pendingCategory: MutableState<Category?>,
) {
    // A right PIN unlocks the pending category for this session, clears the error and closes the
    // dialog; closing with an empty error is what lets the follow-up effect act.
    if (ParentalControlManager.verifyPin(context, pinInput.value)) {
        pendingCategory.value?.let { ParentalControlManager.unlockCategoryForSession(it.categoryId, it.categoryName) }
        pinError.value = ""
        showDialog.value = false
    } else {
        // A wrong PIN sets the error and keeps the dialog open, so the follow-up effect returns
        // early.
        pinError.value = "Wrong PIN"
    }
}

fun applyCardGraphicsLayer(focused: State<Boolean>, layer: GraphicsLayerScope) {
    // A focused card grows by 8 percent in both directions; scaling in the graphics layer does not
    // change the layout size.
    val scale = if (focused.value) 1.08f else 1f
    layer.scaleX = scale; layer.scaleY = scale
}

fun bindLifecycleObservers(
    themeManager: ThemeManager, context: Context, themeState: MutableState<ThemeState>,
    movieHistory: MutableState<List<WatchHistoryItem>>, loaded: MutableState<Boolean>, source: LifecycleOwner, event: Lifecycle.Event,
) {
    // Only ON_RESUME events act; all others are ignored.
    if (event != Lifecycle.Event.ON_RESUME) return
    themeState.value = themeManager.getCurrentThemeState()
    // Reads the combined history and keeps only movie entries, so series progress never shows on
    // these cards.
    movieHistory.value = HistoryManager.getCombinedHistory(context).filter { it.contentType == "movie" }
    loaded.value = true
}

fun lifecycleEffect(
    lifecycleOwner: LifecycleOwner, themeManager: ThemeManager, context: Context, themeState: MutableState<ThemeState>,
    movieHistory: MutableState<List<WatchHistoryItem>>, loaded: MutableState<Boolean>, scope: DisposableEffectScope,
): DisposableEffectResult {
    // The observer is given the same state holders that bindLifecycleObservers updates.
    val observer = LifecycleStateObserver(themeManager, context, themeState, movieHistory, loaded, 1)
    lifecycleOwner.lifecycle.addObserver(observer)
    // Returns the effect's result built from the owner and the observer.
    return LifecycleObserverDisposable(lifecycleOwner, observer)
}

fun openMovieSearch(state: MutableState<Boolean>) { state.value = true }
fun closeMovieSearch(state: MutableState<Boolean>) { state.value = false }
fun openMovieSortMenu(state: MutableState<Boolean>) { state.value = true }
fun closeMovieSortMenu(state: MutableState<Boolean>) { state.value = false }
/**
 * Flips the flag; a double call brings it back.
 */
fun toggleMovieFavorite(state: MutableState<Boolean>) { state.value = !state.value }

fun getStreamTitle(stream: VodStream): String = stream.name.orEmpty()
fun getTrimmedStreamTitle(stream: VodStream): String = stream.name?.trim().orEmpty()
/**
 * True when the name is neither null nor blank.
 */
fun hasMovieDescription(stream: VodStream): Boolean = !stream.name.isNullOrBlank()
fun isStreamPlayable(stream: VodStream): Boolean = stream.streamId != null
/**
 * Drops the rating and keeps the stream.
 */
fun toVodStream(rated: Pair<VodStream, Float?>): VodStream = rated.first

/**
 * Clamped to 0..1, so 1.3 gives 1.0 and -0.2 gives 0; getWatchProgress returns the raw value.
 */
fun getWatchPercent(item: WatchHistoryItem): Float = item.progress.coerceIn(0f, 1f)
fun getWatchProgress(item: WatchHistoryItem): Float = item.progress

/**
 * Sets the flag from whether the stream has an id.
 */
fun isStreamSelected(selected: MutableState<Boolean>, stream: VodStream) { selected.value = stream.streamId != null }
fun onMovieFocusChanged(focused: MutableState<Boolean>, state: FocusState) { focused.value = state.isFocused }
fun setFlagState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
fun updateMovieQuery(query: MutableState<String>, text: String) { query.value = text }
fun updateQuery(query: MutableState<String>, text: String) { query.value = text }
fun updateSearchText(query: MutableState<String>, text: String) { query.value = text }

/** Favourites: a movie is kept when its id is among the favourite ones. */
fun matchesMovieFilter(names: Map<String, String>, context: Context, favorites: MutableState<Set<String>>, stream: VodStream): Boolean =
    stream.streamId?.toString() in favorites.value

@Composable
fun movieActionRowTitle(focused: State<Boolean>, scope: RowScope) =
    Text(AppLanguageManager.t("play"), color = if (focused.value) Color.Black else Color.White, fontWeight = FontWeight.Bold)
@Composable
fun movieRowContent(focused: State<Boolean>, scope: RowScope) =
    Icon(Icons.Filled.Movie, null, tint = if (focused.value) Color.Black else LoopRed)
@Composable
fun movieRowExtra(focused: State<Boolean>, scope: RowScope) =
    Text("Details", color = if (focused.value) Color.Black else loopTextSecondary, fontSize = 12.sp)

@Composable
fun movieCategoryChip(title: String, subtitle: String, selected: Set<String>, icon: Int) {
    // The chip is highlighted when its title, not an id, is in the given set.
    Surface(shape = RoundedCornerShape(50), color = if (title in selected) LoopRed else loopCardElevated, border = BorderStroke(1.dp, loopBorder)) {
        Text("$title ($subtitle)", color = Color.White, fontSize = 12.sp, modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp))
    }
}

/**
 * Index keeps keys unique: id 42 at index 3 gives "42_3", and a null id gives "x_3".
 */
fun movieItemKey(index: Int, stream: VodStream): Any = "${stream.streamId ?: "x"}_$index"

@Composable
fun movieSortIcon(byRating: MutableState<Boolean>) = Icon(Icons.Filled.Sort, if (byRating.value) "Sorted by rating" else "Sorted by date", tint = MaterialTheme.colorScheme.onBackground)

@Composable
fun movieStateSection(selectedCategory: MutableState<String>, searchQuery: MutableState<String>, loading: MutableState<Boolean>) =
    GridStatusLine(AppLanguageManager.t("all_movies"), selectedCategory, searchQuery)

/** The line over the movie and series grids: the category shown, and the search. */
@Composable
internal fun GridStatusLine(allLabel: String, selectedCategory: MutableState<String>, searchQuery: MutableState<String>) {
    // Any id other than the three fixed ones shows the generic "Category"; a search is appended,
    // e.g. All with "star" reads the label, a middle dot and "star" in quotes.
    Text(
        when (selectedCategory.value) { "recently_added" -> AppLanguageManager.t("recently_added"); "all" -> allLabel; "fav" -> AppLanguageManager.t("favorites"); else -> "Category" } +
            (if (searchQuery.value.isNotBlank()) " · \"${searchQuery.value}\"" else ""),
        color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp, modifier = Modifier.padding(vertical = 6.dp)
    )
}

/** A category: loads its movies (all, recently added and favourites come from the full list). */
fun onMovieCategorySelected(
    categories: List<Category>, context: Context, vm: CategoryViewModel, selectedId: MutableState<String>,
    searchQuery: MutableState<String>, loading: MutableState<Boolean>, error: MutableState<String?>,
    streams: MutableState<List<VodStream>>, scope: MutableState<CoroutineScope>, categoryId: String,
) {
    // Each selection clears the search, so a query never carries from one category to another.
    selectedId.value = categoryId
    searchQuery.value = ""
    // Only panel categories are fetched; the three fixed entries are derived from the full list in
    // the shown-list calculation.
    if (categoryId !in listOf("all", "recently_added", "fav")) vm.loadVod(categoryId)
}

/** A movie's details (plot, genre, ...) from get_vod_info, or null when the panel gives none. */
private suspend fun fetchVodInfo(host: String, username: String, password: String, streamId: String): JSONObject? =
    withContext(Dispatchers.IO) {
        try {
            // Username and password are URL-encoded; the stream id is appended as it is.
            val url = "${host.trimEnd('/')}/player_api.php?username=${URLEncoder.encode(username, "UTF-8")}" +
                "&password=${URLEncoder.encode(password, "UTF-8")}&action=get_vod_info&vod_id=$streamId"
            val conn = URL(url).openConnection() as HttpURLConnection
            // Connect and read each wait at most 10 seconds before throwing, which ends in the
            // null below.
            conn.connectTimeout = 10_000
            conn.readTimeout = 10_000
            // The whole body is read as text and parsed; a body without an "info" object gives
            // null from optJSONObject.
            JSONObject(conn.inputStream.bufferedReader().use { it.readText() }).optJSONObject("info")
        } catch (e: Exception) {
            // Any failure, whether network, HTTP error stream or bad JSON, is printed and turned
            // into null.
            e.printStackTrace()
            null
        }
    }

fun readMovieScrollOffset(state: MutableFloatState): Float = state.floatValue
/**
 * requestFocus throws when the requester is not attached to a focusable node; runCatching drops
 * that so the call does nothing instead.
 */
fun requestMovieFocus(focusRequester: FocusRequester) { runCatching { focusRequester.requestFocus() } }

@Composable
fun showLoadingView(rows: Int) = LoadingPlaceholder(rows)

/** The player's previous and next: the movie before or after the one playing, in the list shown. */
internal fun <T> stepThrough(list: MutableState<List<T>>, selected: MutableState<T?>, showPlayer: MutableState<Boolean>, by: Int) {
    // Closes the player first, so the next composition shows the grid with the chosen movie's
    // details.
    showPlayer.value = false
    // For [A, B, C] with B selected, +1 gives C and -1 gives A; past either end gives null and no
    // dialog. A selection not in the list counts as index 0, so +1 gives B and -1 gives null.
    selected.value = list.value.getOrNull((list.value.indexOf(selected.value).takeIf { it >= 0 } ?: 0) + by)
}
fun showPreviousMovie(context: Context, list: MutableState<List<VodStream>>, detailMovie: MutableState<VodStream?>, showPlayer: MutableState<Boolean>) =
    stepThrough(list, detailMovie, showPlayer, -1)
fun showNextMovie(context: Context, list: MutableState<List<VodStream>>, detailMovie: MutableState<VodStream?>, showPlayer: MutableState<Boolean>) =
    stepThrough(list, detailMovie, showPlayer, 1)

@Composable
fun watchHistoryEntry(item: WatchHistoryItem) {
    Column {
        Text(item.displayTitle, color = loopTextPrimary, fontSize = 12.sp, maxLines = 1)
        // The bar reads progress through a lambda, so progress is read when the bar draws.
        LinearProgressIndicator(progress = { item.progress }, color = LoopRed, modifier = Modifier.fillMaxWidth().height(3.dp))
    }
}

/** A movie added within the month before [monthAgo] (the panel's `added` is in epoch seconds). */
fun VodStream.isAddedInLastMonth(monthAgo: Date): Boolean =
    (added?.toLongOrNull() ?: 0L) * 1000 >= monthAgo.time

// ── The movie screen's constant contents (its ComposableSingletons) ────────────────────────────

@Composable fun movieTitleContent() = Text(AppLanguageManager.t("movies"), color = loopTextPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
@Composable fun movieIconContent() = Icon(Icons.Filled.Movie, null, tint = LoopRed)
@Composable fun movieLabelContent() = Text(AppLanguageManager.t("recently_added"), color = loopTextSecondary, fontSize = 12.sp)
@Composable fun moviePlaceholderContent() = Icon(Icons.Filled.Movie, null, Modifier.size(40.dp), tint = loopTextSecondary)
/**
 * A full-width spinner cell for the grid while the first list loads.
 */
@Composable fun LazyGridItemScope.movieGridLoading() = Box(Modifier.fillMaxWidth().padding(24.dp), Alignment.Center) { CircularProgressIndicator(color = LoopRed) }
@Composable fun RowScope.movieActionButton() { Icon(Icons.Filled.PlayArrow, null); Text(AppLanguageManager.t("play")) }
@Composable fun RowScope.movieTitleRow() = Text(AppLanguageManager.t("movies"), color = loopTextPrimary, fontWeight = FontWeight.Bold)

/** A movie's poster card: rating, favourite heart and the resume bar; the first ones lead focus up to the search. */
@Suppress("UNCHECKED_CAST")
@Composable
fun InfiniMovieCard(
    stream: VodStream, isDarkTheme: Boolean, isFavorite: Boolean, resumeHistory: WatchHistoryItem?, focusRequester: FocusRequester?,
    onMovieFocus: (() -> Unit)?, onClick: () -> Unit, onFavorite: () -> Unit,
) {
    // Set by the focus callback and read by the graphics layer, so focus scales the card.
    val focused = remember { mutableStateOf(false) }
    Column(
        Modifier
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .onFocusChanged(FocusStateHandler(19, focused) as (FocusState) -> Unit)
            .onPreviewKeyEvent { e ->
                val up = onMovieFocus != null && e.type == KeyEventType.KeyDown && e.key == Key.DirectionUp
                if (up) onMovieFocus?.invoke()
                up
            }
            .graphicsLayer(GraphicsLayerBlock(focused, 8) as GraphicsLayerScope.() -> Unit)
            .clickable(onClick = onClick)
    ) {
        Box {
            // A null or broken icon still leaves a fixed 190dp box with the theme's background
            // colour.
            AsyncImage(
                model = stream.streamIcon, contentDescription = stream.name, contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().height(190.dp).clip(RoundedCornerShape(10.dp))
                    .background(if (isDarkTheme) loopCardElevated else Color(0xFFE2E8F0))
            )
            // The heart sits on top of the poster and has its own click, separate from the card's.
            IconButton(onClick = onFavorite, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, if (isFavorite) "Unfavourite" else "Favourite", tint = LoopRed)
            }
            // Shown only when the rating parses and is above 0, with one decimal: "8.46" becomes
            // "8.5", using the device locale's decimal sign.
            stream.rating?.toFloatOrNull()?.takeIf { it > 0f }?.let {
                Box(Modifier.align(Alignment.BottomStart).padding(4.dp)) { (ScreenTitleContent("★ ${"%.1f".format(it)}", 5) as @Composable () -> Unit)() }
            }
        }
        // The resume bar appears only for movies with a history entry.
        resumeHistory?.let { (WatchHistoryItemContent(it, 0) as @Composable () -> Unit)() }
        Text(stream.name.orEmpty(), color = if (isDarkTheme) loopTextPrimary else Color(0xFF0F172A), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/**
 * A null id gives the string "null".
 */
fun streamIdString(stream: VodStream): String = stream.streamId.toString()

/** True when the grid shows its last rows, so the next page may load. */
fun isNearEnd(state: LazyGridState): Boolean {
    val info = state.layoutInfo
    // An empty grid never counts; with 30 items, being at or past the last three rows means the
    // last visible index is 27 or more.
    return info.totalItemsCount > 0 && (info.visibleItemsInfo.lastOrNull()?.index ?: 0) >= info.totalItemsCount - 3
}

/** The search row of the movie and series grids: the box with its key handler, the mic, and the hold bar. */
@Composable
fun GridSearchRow(
    placeholder: String, searchQuery: MutableState<String>, onValueChange: (String) -> Unit, searchFocus: FocusRequester,
    keyHandler: (androidx.compose.ui.input.key.KeyEvent) -> Boolean, onMic: () -> Unit, accent: Color,
    isHoldingOkForMic: MutableState<Boolean>, holdProgress: () -> Float,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // onPreviewKeyEvent lets the key handler see keys before the text field, and a true result
        // stops the field from getting that key.
        OutlinedTextField(
            value = searchQuery.value,
            onValueChange = onValueChange,
            placeholder = { Text(placeholder) },
            leadingIcon = { Icon(Icons.Filled.Search, null) },
            singleLine = true,
            modifier = Modifier.weight(1f).focusRequester(searchFocus).onPreviewKeyEvent(keyHandler)
        )
        // The mic button starts voice search at once, with no OK hold.
        IconButton(onClick = onMic) { Icon(Icons.Filled.Mic, "Voice search", tint = accent) }
    }
    // The bar shows only while OK is held for the mic, and reads its progress through the lambda
    // on each draw.
    if (isHoldingOkForMic.value) LinearProgressIndicator(progress = holdProgress, color = accent, modifier = Modifier.fillMaxWidth())
}
