/*
 * Builds the live TV screen: a category sidebar, a paged and filtered channel list, a preview
 * player with the selected channel's short programme guide, and a parental PIN prompt.
 * `LiveTvScreen` keeps all shared state in remembered `MutableState`s and passes them to helper
 * functions and lambdas that read or change them. A `CategoryViewModel` loads the categories and
 * streams. `playLiveStream` picks a channel by filling `selectedUrls` and `selectedChannelId`;
 * effects keyed on those values then feed the `ExoPlayer` and fetch the guide through
 * `fetchShortEpg`. A locked category or stream is parked in a pending state until
 * `ParentalPinDialog` accepts the PIN, and then that action resumes.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import android.content.Intent
import android.util.Base64
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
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
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.pro.xtreameiptv.CategorySidebar
import com.pro.xtreameiptv.model.Category
import com.pro.xtreameiptv.model.LiveStream
import com.pro.xtreameiptv.network.NetworkModule
import com.pro.xtreameiptv.ui.theme.LoopRed
import com.pro.xtreameiptv.ui.theme.loopBorder
import com.pro.xtreameiptv.ui.theme.loopCardElevated
import com.pro.xtreameiptv.ui.theme.loopGreen
import com.pro.xtreameiptv.ui.theme.loopTextPrimary
import com.pro.xtreameiptv.ui.theme.loopTextSecondary
import com.pro.xtreameiptv.util.FavoriteManager
import com.pro.xtreameiptv.util.ParentalControlManager
import com.pro.xtreameiptv.util.VoiceSearchHelper
import com.pro.xtreameiptv.viewmodel.CategoryViewModel
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import com.pro.xtreameiptv.util.AppLanguageManager

/**
 * Live TV: the categories beside the channel list, a preview player with the selected channel's
 * programme guide, search (typed or by voice), favourites, the parental PIN for locked channels, and
 * full screen in the app's player.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LiveTvScreen(
    initialStreams: List<LiveStream>,
    host: String,
    username: String,
    password: String,
    onFullScreenChange: (Boolean) -> Unit,
    onBack: () -> Unit,
    autoPlayStreamId: String? = null,
    autoPlayTitle: String? = null,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The theme state is read once per composition; `isDark` then drives every colour choice
    // below.
    val themeState = rememberThemeFollowing(1)
    val isDark = themeState.value.isDarkMode
    // In dark mode the theme tokens are used; in light mode these fixed colours are used for text
    // and cards.
    val textColor = if (isDark) loopTextPrimary else Color(0xFF0F172A)
    val cardColor = if (isDark) loopCardElevated else Color.White

    val host = host.trimEnd('/')
    // The view model is remembered with `host` and `username` as keys. A new one is created only
    // when either of these changes.
    val vm = remember(host, username) { CategoryViewModel(NetworkModule.create(host), username, password) }
    val categories = vm.categories.collectAsState()
    val loadedStreams by vm.liveStreams.collectAsState()
    val isLoadingStreams by vm.isLoadingStreams.collectAsState()
    val categoryListState = rememberLazyListState()
    val channelListState = rememberLazyListState()

    // "all" and "fav" act as special category ids. The filter and `onCategoryClick` both check for
    // them, and any other value is a real category id.
    val selectedCategoryId = remember { mutableStateOf("all") }
    val searchQuery = remember { mutableStateOf("") }
    // Favourites are read once, as stream-id strings of the "live" kind. The filter compares them
    // against `streamId.toString()`.
    val favoriteChannels = remember { mutableStateOf(FavoriteManager.getFavorites(context, "live")) }
    // Holds the candidate URLs for the selected channel. The player effect plays only the first
    // one.
    val selectedUrls = remember { mutableStateOf<List<String>>(emptyList()) }
    val selectedChannelId = remember { mutableStateOf<String?>(null) }
    val selectedChannelName = remember { mutableStateOf("") }
    val selectedStreamItem = remember { mutableStateOf<LiveStream?>(null) }
    val isFullScreen = remember { mutableStateOf(false) }
    val isPlaying = remember { mutableStateOf(false) }
    val pendingCategoryToUnlock = remember { mutableStateOf<Category?>(null) }
    val pendingStreamToUnlock = remember { mutableStateOf<LiveStream?>(null) }
    val parentalPinInput = remember { mutableStateOf("") }
    val parentalPinError = remember { mutableStateOf("") }
    val showParentalDialog = remember { mutableStateOf(false) }
    val showCategoryPanel = remember { mutableStateOf(true) }
    val showEpgPanel = remember { mutableStateOf(true) }
    // Filled by `fetchShortEpg` each time the selected channel id changes. An empty list makes the
    // guide show its no-EPG message.
    val programs = remember { mutableStateOf<List<LiveEpgProgram>>(emptyList()) }
    // These three states support holding OK in the search box for voice search. They are handed to
    // `SearchKeyHandler` and read by the progress bar in `ChannelListContent`.
    val okHoldJob = remember { mutableStateOf<Job?>(null) }
    val isHoldingOkForMic = remember { mutableStateOf(false) }
    val micHoldProgress = remember { mutableFloatStateOf(0f) }
    // Category ids mapped to true skip the PIN check in `onCategoryClick`.
    val unlockedCategories = remember { mutableStateMapOf<String, Boolean>() }

    val searchFocus = remember { FocusRequester() }
    val firstChannelFocus = remember { FocusRequester() }
    val backFocus = remember { FocusRequester() }

    // When recognised speech is returned, it replaces the search text, so `displayStreams` is
    // filtered again by the spoken words. If no text is returned, nothing changes.
    val voiceLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        VoiceSearchHelper.spokenText(result.data)?.let { searchQuery.value = it }
    }

    // One player serves the whole screen. `remember` has no keys, so the same instance survives
    // recompositions.
    val exoPlayer = remember { ExoPlayer.Builder(context).build() }
    // The effect's result comes from `PlayerDisposableEffect`. Its dispose step runs when the
    // screen leaves composition.
    DisposableEffect(exoPlayer) {
        (PlayerDisposableEffect(exoPlayer, 2) as (DisposableEffectScope) -> DisposableEffectResult)(this)
    }
    // `Unit` as the key means this runs once each time the screen enters composition. It loads the
    // sidebar and the full channel list.
    LaunchedEffect(Unit) {
        vm.loadLiveCategories()
        vm.loadLive("all")
    }
    // Keyed on the URL list, so every new selection replaces the media item and restarts playback.
    // An empty list, as set by `clearSelection`, returns early and leaves the player as it is.
    LaunchedEffect(selectedUrls.value) {
        val url = selectedUrls.value.firstOrNull() ?: return@LaunchedEffect
        exoPlayer.setMediaItem(MediaItem.fromUri(cleanUrl(url)))
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }
    // Keyed on the channel id. A null id skips the fetch and keeps the current guide, and
    // switching channels cancels any fetch still running.
    LaunchedEffect(selectedChannelId.value) {
        val id = selectedChannelId.value ?: return@LaunchedEffect
        programs.value = fetchShortEpg(host, username, password, id)
    }
    // This also runs on first composition, so the parent hears `false` at start-up before any
    // change.
    LaunchedEffect(isFullScreen.value) { onFullScreenChange(isFullScreen.value) }

    // `initialStreams` is shown until the view model delivers a non-empty list.
    val streams = loadedStreams.ifEmpty { initialStreams }
    // Recomputed only when the streams, the query, the category or the favourites change. Three
    // filters run in order: favourites apply only when the category is "fav", then a
    // case-insensitive search over a string derived from each stream, then a per-stream predicate.
    // For example, with "fav" selected and favourites {"12"}, only the stream whose id is 12
    // passes the first filter.
    val displayStreams = remember(streams, searchQuery.value, selectedCategoryId.value, favoriteChannels.value) {
        streams
            .filter { selectedCategoryId.value != "fav" || it.streamId?.toString() in favoriteChannels.value }
            .filter { searchQuery.value.isBlank() || (StreamCallbackDispatcher(23) as (LiveStream) -> String)(it).contains(searchQuery.value, true) }
            .filter { (StreamCallbackDispatcher(22) as (LiveStream) -> Boolean)(it) }
    }

    // Opened from continue watching: play that channel as soon as the list holds it.
    val autoPlayId = remember { mutableStateOf(autoPlayStreamId) }
    // Keyed on `streams`, so each new list gives the pending auto-play id another chance to match.
    // This covers an id that only appears after a later load.
    LaunchedEffect(streams) {
        (LiveTvLambda(
            streams, host, username, password, autoPlayId, selectedChannelName, selectedChannelId, selectedUrls, isPlaying, 0
        ) as () -> Unit)()
    }

    // Full screen replaces the whole screen with `VideoPlayer`, but only once a channel has URLs.
    // The preview player is paused so that only the full-screen player is heard.
    if (isFullScreen.value && selectedUrls.value.isNotEmpty()) {
        val stream = selectedStreamItem.value
        exoPlayer.pause()
        VideoPlayer(
            selectedUrls.value, selectedChannelName.value, "live", selectedChannelId.value.orEmpty(),
            stream?.streamIcon.orEmpty(), onBack = StateActionDispatcherTwo(25, isFullScreen) as () -> Unit
        )
        // The early return means the sidebar, list, preview, `BackHandler` and PIN dialog are not
        // composed while in full screen.
        return
    }
    // The handler receives the player, `onBack` and `isPlaying`. These are the same inputs the
    // back button in `ChannelListContent` uses.
    BackHandler(onBack = ComposeActionSwitch(exoPlayer, onBack, isPlaying) as () -> Unit)

    // Maps category id to name, with null ids and names turned into empty strings. If two
    // categories share an id, `associate` keeps the last one.
    val categoryNameMap = remember(categories.value) {
        categories.value.associate { it.categoryId.orEmpty() to it.categoryName.orEmpty() }
    }
    // Rebuilt on each recomposition. The sidebar calls it with the clicked category id.
    val onCategory = GestureHandler(
        streams, context, channelListState, unlockedCategories, vm, selectedCategoryId, pendingCategoryToUnlock,
        parentalPinInput, parentalPinError, showParentalDialog, searchQuery, selectedStreamItem
    ) as (String) -> Unit

    // The screen background switches between fixed dark and light colours.
    Row(Modifier.fillMaxSize().background(if (isDark) Color(0xFF030712) else Color(0xFFF1F5F9))) {
        // The sidebar has a fixed width of 220 dp while `showCategoryPanel` is true, which is its
        // starting value.
        if (showCategoryPanel.value) {
            CategorySidebar(
                categories.value, selectedCategoryId.value, isDark, categoryListState,
                Modifier.width(220.dp).fillMaxHeight(), onClick = onCategory
            )
        }
        // `weight(1f)` lets the channel column take the width left beside the fixed 220 dp sidebar
        // and the 360 dp preview column.
        Column(Modifier.weight(1f).fillMaxHeight().padding(12.dp)) {
            (ScreenComposable(
                LoopRed.value.toLong(), searchFocus, exoPlayer, onBack, firstChannelFocus, backFocus, searchQuery,
                cardColor.value.toLong(), okHoldJob, displayStreams, scope, context, voiceLauncher, isHoldingOkForMic,
                isPlaying, micHoldProgress, textColor.value.toLong()
            ) as @Composable () -> Unit)()
            (StateComposableLambda(selectedCategoryId, searchQuery, isPlaying, 0) as @Composable () -> Unit)()
            // The loading placeholder appears only when there is nothing to show, so a reload over
            // an existing list keeps that list on screen.
            if (isLoadingStreams && displayStreams.isEmpty()) {
                (TvContent(6, 0) as @Composable () -> Unit)()
            }
            // The list grows a page at a time as it is scrolled to its end.
            val visibleCount = remember(displayStreams) { mutableStateOf(CHANNELS_PER_PAGE) }
            // Remembered without a key, so it carries over between lists; it is passed to
            // `LoadMoreEffect` together with the page size.
            val isLoadingMore = remember { mutableStateOf(false) }
            // Each new filtered list restarts this effect, and `LaunchedEffect` cancels the
            // coroutine watching the previous list.
            LaunchedEffect(displayStreams) {
                LoadMoreEffect(channelListState, displayStreams, visibleCount, isLoadingMore, CHANNELS_PER_PAGE)()
            }
            // `take` clamps the page to the list size. For example, with 95 channels and a count
            // of 40, only the first 40 rows are built.
            val pageStreams = displayStreams.take(visibleCount.value)
            // The row builder receives the current page and every piece of shared state that a row
            // click, favourite toggle or PIN prompt can change.
            val row = LiveTvIndexedItemAction(
                pageStreams, isDark, firstChannelFocus, categoryNameMap, context, categories, host, username, password,
                favoriteChannels, selectedUrls, selectedChannelId, selectedStreamItem, searchFocus, pendingCategoryToUnlock,
                pendingStreamToUnlock, parentalPinInput, parentalPinError, showParentalDialog, isFullScreen,
                selectedChannelName, isPlaying
            )
            // `LazyColumn` item keys must be unique. Each key is built from both the index and the
            // stream.
            LazyColumn(state = channelListState, modifier = Modifier.fillMaxSize()) {
                items(
                    pageStreams.size,
                    key = { i -> (ScreenComposableDispatcher(27) as (Int, LiveStream) -> Any)(i, pageStreams[i]) }
                ) { i -> row(this, i) }
            }
        }
        // The preview column appears only after a channel has been chosen and while the EPG panel
        // flag is true, which it is at start.
        if (selectedUrls.value.isNotEmpty() && showEpgPanel.value) {
            Column(Modifier.width(360.dp).fillMaxHeight().padding(12.dp)) {
                // `factory` runs once, attaching a `PlayerView` to the shared player with its
                // controls hidden. Tapping the video uses the same handler as the full-screen
                // button beside the channel name.
                AndroidView(
                    factory = { ctx -> PlayerView(ctx).apply { player = exoPlayer; useController = false } },
                    modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(12.dp))
                        .clickable(onClick = StateActionDispatcherTwo(25, isFullScreen) as () -> Unit)
                )
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(vertical = 8.dp)) {
                    Text(selectedChannelName.value, color = textColor, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                    IconButton(onClick = StateActionDispatcherTwo(25, isFullScreen) as () -> Unit) {
                        Icon(Icons.Filled.Fullscreen, "Full screen", tint = textColor)
                    }
                }
                // The guide list is rendered by the `ProgramListItem` builder, one call per index.
                val guide = programs.value
                val programList = ProgramListItem(guide)
                LazyColumn {
                    // An empty guide, whether from no selection, a failed fetch or no listings,
                    // shows a single message item. Otherwise a header item comes first, then one
                    // item per programme.
                    if (guide.isEmpty()) {
                        item(content = ComposableSingletonLambda(13) as @Composable LazyItemScope.() -> Unit)
                    } else {
                        item(content = ComposableSingletonLambda(12) as @Composable LazyItemScope.() -> Unit)
                        items(guide.size) { i -> programList(this, i) }
                    }
                }
            }
        }
    }

    // The PIN dialog is shared by locked categories and locked streams. Whichever pending value is
    // set decides what happens after unlocking.
    if (showParentalDialog.value) {
        ParentalPinDialog(textColor, parentalPinInput, parentalPinError, showParentalDialog) {
                    // On a correct PIN, the category and the stream (when present) are unlocked
                    // for the session before anything plays. The dialog closes first, then a
                    // pending stream is played, or otherwise a pending category is opened and
                    // loaded. Both pending values are then cleared so the next prompt starts
                    // fresh.
                    if (ParentalControlManager.verifyPin(context, parentalPinInput.value)) {
                        val category = pendingCategoryToUnlock.value
                        // When only a stream is pending, the category is null and null id and name
                        // are passed.
                        ParentalControlManager.unlockCategoryForSession(category?.categoryId, category?.categoryName)
                        pendingStreamToUnlock.value?.streamId?.let { ParentalControlManager.unlockStreamForSession(it.toString()) }
                        showParentalDialog.value = false
                        val stream = pendingStreamToUnlock.value
                        if (stream != null) {
                            playLiveStream(stream, host, username, password, selectedChannelId, selectedChannelName, selectedUrls, isPlaying)
                        } else if (category != null) {
                            selectedCategoryId.value = category.categoryId.orEmpty()
                            vm.loadLive(category.categoryId.orEmpty())
                        }
                        pendingStreamToUnlock.value = null
                        pendingCategoryToUnlock.value = null
                    } else {
                        // On a wrong PIN the dialog stays open with the typed input kept and the
                        // error shown below the field.
                        parentalPinError.value = "Wrong PIN"
                    }
                }
    }
}

/**
 * The page size, and the step by which the visible channel count grows.
 */
private const val CHANNELS_PER_PAGE = 40

/** Starts [stream] in the preview player: the .ts, .m3u8 and bare URLs, tried in that order. */
private fun playLiveStream(
    stream: LiveStream, host: String, username: String, password: String, selectedChannelId: MutableState<String?>,
    selectedChannelName: MutableState<String>, selectedUrls: MutableState<List<String>>, isPlaying: MutableState<Boolean>,
) {
    // A stream without an id changes nothing, so the previous selection keeps playing.
    val id = stream.streamId?.toString() ?: return
    selectedChannelId.value = id
    selectedChannelName.value = stream.displayName
    selectedUrls.value = listOf("$host/live/$username/$password/$id.ts", "$host/live/$username/$password/$id.m3u8", "$host/live/$username/$password/$id")
    // Setting the name, id and URLs together lets the URL effect and the guide effect in
    // `LiveTvScreen` react to the same selection.
    isPlaying.value = true
}

/** The channel's programme guide from get_short_epg; titles and descriptions come base64-encoded. */
private suspend fun fetchShortEpg(host: String, username: String, password: String, streamId: String): List<LiveEpgProgram> =
    withContext(Dispatchers.IO) {
        // Any failure returns an empty list, so the guide shows its no-EPG message. This covers
        // network errors, an HTTP error status (for which `inputStream` throws) and bad JSON.
        try {
            // The username and password are URL-encoded, while the stream id is appended as given.
            // `limit=10` caps the listings asked for.
            val url = "$host/player_api.php?username=${URLEncoder.encode(username, "UTF-8")}&password=" +
                "${URLEncoder.encode(password, "UTF-8")}&action=get_short_epg&stream_id=$streamId&limit=10"
            val conn = URL(url).openConnection() as HttpURLConnection
            // Connecting and reading each get a limit of 10 seconds before an exception ends the
            // fetch.
            conn.connectTimeout = 10_000
            conn.readTimeout = 10_000
            // A reply without an "epg_listings" array yields an empty guide rather than an error.
            val listings = JSONObject(conn.inputStream.bufferedReader().use { it.readText() }).optJSONArray("epg_listings")
                ?: return@withContext emptyList()
            // When a field is not valid Base64, the raw text is kept instead of failing the whole
            // guide.
            fun decode(s: String) = try { String(Base64.decode(s, Base64.DEFAULT)) } catch (e: Exception) { s }
            (0 until listings.length()).map { i ->
                val p = listings.getJSONObject(i)
                // Timestamps arrive as strings; a missing or non-numeric value becomes 0.
                LiveEpgProgram(
                    decode(p.optString("title")), decode(p.optString("description")), p.optString("start"), p.optString("end"),
                    p.optString("start_timestamp").toLongOrNull() ?: 0L, p.optString("stop_timestamp").toLongOrNull() ?: 0L
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

/** The top of the channel list: back, the search box (hold OK for voice search) and the channel count. */
@Suppress("UNCHECKED_CAST")
@Composable @JvmName("ChannelListContent")
fun ChannelListContent(
    accent: Color, searchFocus: FocusRequester, player: ExoPlayer, onBack: () -> Unit, firstChannelFocus: FocusRequester,
    backFocus: FocusRequester, searchQuery: MutableState<String>, cardColor: Color, okHoldJob: MutableState<Job?>,
    streams: List<LiveStream>, scope: CoroutineScope, context: Context, voiceLauncher: ActivityResultLauncher<Intent>,
    isHoldingOkForMic: MutableState<Boolean>, isPlaying: MutableState<Boolean>, micHoldProgress: MutableFloatState, textColor: Color,
) {
    // The search row holds a back button, the search field, a mic button and the number of
    // channels after filtering.
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Back-button key events go to `LiveTvKeyHandler`, which gets the search and first-channel
        // focus requesters, the player and `onBack`.
        IconButton(
            onClick = ComposeActionSwitch(player, onBack, isPlaying) as () -> Unit,
            modifier = Modifier.focusRequester(backFocus).onKeyEvent(LiveTvKeyHandler(searchFocus, firstChannelFocus, player, onBack, isPlaying))
        ) { backIconContent(textColor) }
        // `onPreviewKeyEvent` sees key events before the text field does, so `SearchKeyHandler`
        // can act on OK and on moving focus before the field consumes them.
        OutlinedTextField(
            value = searchQuery.value,
            onValueChange = FocusStateHandler(8, searchQuery) as (String) -> Unit,
            placeholder = { Text(AppLanguageManager.t("search_channels")) },
            leadingIcon = { Icon(Icons.Filled.Search, null) },
            singleLine = true,
            modifier = Modifier.weight(1f).focusRequester(searchFocus)
                .onPreviewKeyEvent(SearchKeyHandler(scope, firstChannelFocus, backFocus, okHoldJob, context, voiceLauncher, isHoldingOkForMic, micHoldProgress, searchQuery))
        )
        IconButton(onClick = ContextItemLambda(context, voiceLauncher, 0) as () -> Unit) { Icon(Icons.Filled.Mic, "Voice search", tint = accent) }
        // `streams` is the whole filtered list, not the visible page. With 95 matches the count
        // reads 95 even when only 40 rows are built.
        Text("${streams.size}", color = textColor, fontWeight = FontWeight.Bold)
    }
    // The bar appears only while OK is being held, and its progress comes from `micHoldProgress`.
    if (isHoldingOkForMic.value) {
        LinearProgressIndicator(progress = FloatStateReader(micHoldProgress, 0) as () -> Float, color = accent, modifier = Modifier.fillMaxWidth())
    }
}

/** One channel of the list: number, logo and name, the favourite star; a click plays it, a second goes full screen. */
@Suppress("UNCHECKED_CAST")
@Composable
fun LiveChannelListRow(
    index: Int, item: LiveStream, isFavorite: Boolean, isSelected: Boolean, isSelectedItem: Boolean, isDarkTheme: Boolean,
    focusRequester: FocusRequester?, focusUp: (() -> Unit)?, onSelectItem: () -> Unit, onCardClick: () -> Unit,
    onFavoriteClick: () -> Unit,
) {
    // Each row keeps its own focus flag, which drives its background, text colours and scale.
    val focused = remember { mutableStateOf(false) }
    // Only the row given a `focusRequester` can be focused by request; the others receive a plain
    // `Modifier`.
    Row(
        Modifier.fillMaxWidth().padding(vertical = 3.dp)
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .onFocusChanged(FocusStateHandler(11, focused) as (FocusState) -> Unit)
            .graphicsLayer(GraphicsLayerBlock(focused, 7) as GraphicsLayerScope.() -> Unit)
            .background(
                when { focused.value -> Color.White; isSelected -> LoopRed.copy(alpha = 0.25f); isDarkTheme -> loopCardElevated; else -> Color.White },
                RoundedCornerShape(10.dp)
            )
            .border(1.dp, if (isSelectedItem) LoopRed else loopBorder, RoundedCornerShape(10.dp))
            .clickable(onClick = onCardClick)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("$index", color = if (focused.value) Color.Black else if (isDarkTheme) loopTextSecondary else Color(0xFF475569), fontSize = 12.sp, modifier = Modifier.width(32.dp))
        AsyncImage(
            model = item.streamIcon, contentDescription = null, contentScale = ContentScale.Fit,
            modifier = Modifier.size(40.dp).clip(RoundedCornerShape(6.dp))
        )
        Spacer(Modifier.width(10.dp))
        Text(
            item.displayName, color = if (focused.value) Color.Black else if (isDarkTheme) loopTextPrimary else Color(0xFF0F172A), maxLines = 1,
            overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f)
        )
        // The trailing content is drawn only for the selected row, with the row's `RowScope`.
        if (isSelected) (HomeRowContent(focused, 1) as @Composable RowScope.() -> Unit)(this)
        IconButton(onClick = onFavoriteClick) {
            Icon(if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, if (isFavorite) "Unfavourite" else "Favourite", tint = LoopRed)
        }
    }
}

// ── Members of the Java lambdas ──────────────────────────────────────────────────────────────

@Composable
fun ChannelRowTrailing(focused: State<Boolean>, scope: RowScope) =
    Icon(Icons.Filled.PlayArrow, "Playing", tint = if (focused.value) Color.Black else loopGreen)

/**
 * The live badge turns black when focused so it stays readable on the focused row's white
 * background.
 */
@Composable
fun renderRow(focused: State<Boolean>, scope: RowScope) {
    Icon(Icons.Filled.LiveTv, null, tint = if (focused.value) Color.Black else LoopRed)
    Text(" LIVE", color = if (focused.value) Color.Black else LoopRed, fontSize = 11.sp, fontWeight = FontWeight.Bold)
}

/**
 * The channel name and scope are taken but only the programme is shown.
 */
@Composable
fun EpgItemRow(channelName: String, program: LiveEpgProgram, scope: LazyItemScope) = epgProgramContent(channelName, program)

@Composable
fun epgProgramContent(channelName: String, program: LiveEpgProgram) {
    Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        // Takes the last eight characters and then their first five. A time ending "20:30:00"
        // shows as "20:30", and a string shorter than eight characters is used whole before the
        // cut to five.
        Text("${program.start.takeLast(8).take(5)} - ${program.end.takeLast(8).take(5)}", color = LoopRed, fontSize = 11.sp)
        Text(program.title, color = loopTextPrimary, fontWeight = FontWeight.Bold, fontSize = 13.sp)
        // The description line is skipped when empty and limited to two lines.
        if (program.description.isNotEmpty()) Text(program.description, color = loopTextSecondary, fontSize = 11.sp, maxLines = 2)
    }
}

/** The guide entry now on air, with its progress, for the channel's row. */
@Composable
fun epgProgramRow(program: LiveEpgProgram, stream: LiveStream, programs: List<LiveEpgProgram>, active: Boolean, channels: List<LiveStream>) {
    // `now` is in seconds, to match the guide's timestamps, and is read once per composition.
    val now = System.currentTimeMillis() / 1000
    // The span is at least 1 so the division cannot be by zero when both timestamps are 0.
    val span = (program.stopTimestamp - program.startTimestamp).coerceAtLeast(1)
    Column {
        epgProgramContent(stream.displayName, program)
        // For start 1000, stop 4600 and now 2800, the progress is 1800 / 3600 = 0.5. `coerceIn`
        // holds it at 0 before the start and at 1 after the end.
        if (active) LinearProgressIndicator(
            progress = { ((now - program.startTimestamp).toFloat() / span).coerceIn(0f, 1f) }, color = LoopRed,
            modifier = Modifier.fillMaxWidth().height(3.dp)
        )
    }
}

@Composable
fun LoadingPlaceholder(rows: Int) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // Draws `rows` translucent boxes of 48 dp each.
        repeat(rows) { Box(Modifier.fillMaxWidth().height(48.dp).background(loopCardElevated.copy(alpha = 0.5f), RoundedCornerShape(10.dp))) }
    }
}

fun applyRowScale(focused: State<Boolean>, layer: GraphicsLayerScope) {
    // A focused row grows by 3 percent on both axes.
    val scale = if (focused.value) 1.03f else 1f
    layer.scaleX = scale; layer.scaleY = scale
}

@Composable @JvmName("backIconContent")
fun backIconContent(color: Color) = Icon(Icons.AutoMirrored.Filled.ArrowBack, AppLanguageManager.t("back"), tint = color)

/** Stops the preview: no channel selected and nothing to play. */
fun clearSelection(selectedUrls: MutableState<List<String>>, selectedChannelId: MutableState<String?>) {
    // With an empty URL list the player effect returns early, and with a null id the guide effect
    // skips its fetch.
    selectedUrls.value = emptyList()
    selectedChannelId.value = null
}

fun openCategoryPanel(state: MutableState<Boolean>) { state.value = true }
fun closeCategoryPanel(state: MutableState<Boolean>) { state.value = false }
fun openEpgPanel(state: MutableState<Boolean>) { state.value = true }
fun closeEpgPanel(state: MutableState<Boolean>) { state.value = false }
/**
 * Flips the flag, so calling it twice restores the starting value.
 */
fun toggleFullscreen(state: MutableState<Boolean>) { state.value = !state.value }

@Composable
fun favoriteIcon(on: MutableState<Boolean>) = Icon(if (on.value) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, AppLanguageManager.t("favorites"), tint = LoopRed)
@Composable
fun searchIcon(open: MutableState<Boolean>) = Icon(Icons.Filled.Search, "Search", tint = if (open.value) LoopRed else loopTextPrimary)

fun getStreamName(stream: LiveStream): String = stream.displayName
fun isAvailable(stream: LiveStream): Boolean = stream.streamId != null

/** The mic button: voice search, whose words fill the search box. */
fun launchExternalPlayer(context: Context, launcher: ActivityResultLauncher<Intent>) =
    VoiceSearchHelper.launchVoiceSearch(context, launcher)

@Composable
fun liveCategoryChip(title: String, subtitle: String, selected: Set<String>, icon: Int) {
    val on = title in selected
    Surface(shape = RoundedCornerShape(50), color = if (on) LoopRed else loopCardElevated, border = BorderStroke(1.dp, loopBorder)) {
        Text("$title · $subtitle", color = Color.White, fontSize = 12.sp, modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp))
    }
}

/**
 * For id 12 at index 3 the key is "12_3", and a null id gives "x_3". The index keeps keys unique
 * when two streams share an id.
 */
fun liveStreamItemKey(index: Int, stream: LiveStream): Any = "${stream.streamId ?: "x"}_$index"

/** Plays the channel whose id [autoPlayId] holds, once [items] has it (continue watching), then clears the id. */
fun updateSelection(
    items: List<LiveStream>, host: String, username: String, password: String, autoPlayId: MutableState<String?>,
    selectedChannelName: MutableState<String>, selectedChannelId: MutableState<String?>, selectedUrls: MutableState<List<String>>,
    isPlaying: MutableState<Boolean>,
) = liveTvListAction(items, host, username, password, autoPlayId, selectedChannelName, selectedChannelId, selectedUrls, isPlaying)

fun liveTvListAction(
    items: List<LiveStream>, host: String, username: String, password: String, autoPlayId: MutableState<String?>,
    selectedChannelName: MutableState<String>, selectedChannelId: MutableState<String?>, selectedUrls: MutableState<List<String>>,
    isPlaying: MutableState<Boolean>,
) {
    // Returns without clearing the id when there is none or when the list does not hold it yet, so
    // a later list can still match.
    val id = autoPlayId.value ?: return
    val stream = items.firstOrNull { it.streamId?.toString() == id } ?: return
    // The id is cleared before playing, so the same channel auto-plays only once.
    autoPlayId.value = null
    playLiveStream(stream, host, username, password, selectedChannelId, selectedChannelName, selectedUrls, isPlaying)
}

fun liveTvPlayerDisposableEffect(player: ExoPlayer, scope: DisposableEffectScope): DisposableEffectResult = LiveTvPlayerDisposable(player)

/** The line over the list: the category and the search, or what is playing. */
@Composable
fun liveTvStateSection(selectedCategory: MutableState<String>, searchQuery: MutableState<String>, isPlaying: MutableState<Boolean>) {
    Text(
        buildString {
            // Only "all" and "fav" get translated labels; every other category shows the literal
            // "Category".
            append(if (selectedCategory.value == "all") AppLanguageManager.t("all_channels") else if (selectedCategory.value == "fav") AppLanguageManager.t("favorites") else "Category")
            // A non-blank query is appended in quotes after a middle dot.
            if (searchQuery.value.isNotBlank()) append(" · \"${searchQuery.value}\"")
        },
        color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp, modifier = Modifier.padding(vertical = 6.dp)
    )
}

/** A category in the sidebar: locked ones ask for the PIN first, the others load their channels. */
fun onCategoryClick(
    streams: List<LiveStream>, context: Context, listState: LazyListState, unlocked: SnapshotStateMap<String, Boolean>,
    vm: CategoryViewModel, selectedCategoryId: MutableState<String>, pendingCategoryToUnlock: MutableState<Category?>,
    parentalPinInput: MutableState<String>, parentalPinError: MutableState<String>, showParentalDialog: MutableState<Boolean>,
    searchQuery: MutableState<String>, selectedStreamItem: MutableState<LiveStream?>, categoryId: String,
) {
    val category = vm.categories.value.firstOrNull { it.categoryId == categoryId }
    // A category already marked unlocked in the map skips the `ParentalControlManager` check.
    if (unlocked[categoryId] != true && ParentalControlManager.isCategoryLocked(context, categoryId, category?.categoryName)) {
        // The PIN input and error are reset so each prompt opens empty.
        pendingCategoryToUnlock.value = category ?: Category(categoryId, categoryId)
        parentalPinInput.value = ""
        parentalPinError.value = ""
        showParentalDialog.value = true
        return
    }
    selectedCategoryId.value = categoryId
    // Choosing a category clears the search and the selected stream item, so the new list is not
    // filtered by old text.
    searchQuery.value = ""
    selectedStreamItem.value = null
    // "fav" loads all channels, and the favourites filter in `LiveTvScreen` then narrows them.
    vm.loadLive(if (categoryId == "fav") "all" else categoryId)
}

/**
 * Uses `isFocused`, which is true only for the node itself, unlike `onRowFocus`.
 */
fun onFocusChanged(focused: MutableState<Boolean>, state: FocusState) { focused.value = state.isFocused }
fun onImageError(failed: MutableState<Boolean>, error: AsyncImagePainter.State.Error) { failed.value = true }
/**
 * Uses `hasFocus`, which is also true while a child holds focus.
 */
fun onRowFocus(focused: MutableState<Boolean>, state: FocusState) { focused.value = state.hasFocus }
fun onQueryChanged(query: MutableState<String>, text: String) { query.value = text }
fun setCategoryFilter(filter: MutableState<String>, text: String) { filter.value = text }
fun setPanelVisible(visible: MutableState<Boolean>, show: Boolean) { visible.value = show }
fun setStateText(state: MutableState<String>, text: String) { state.value = text }

/** Back from live TV: the preview stops before leaving. */
fun onPlayerBack(player: ExoPlayer, onBack: () -> Unit, isPlaying: MutableState<Boolean>) {
    // Clearing `playWhenReady` as well as pausing means a later `prepare` will not start playback
    // by itself.
    player.playWhenReady = false
    player.pause()
    isPlaying.value = false
    onBack()
}

fun readLiveScrollOffset(state: MutableFloatState): Float = state.floatValue
fun readListState(state: LazyListState): Any = state.firstVisibleItemIndex
/**
 * `runCatching` absorbs the exception `requestFocus` throws when the requester is not attached to
 * a composed node.
 */
fun requestInitialFocus(focusRequester: FocusRequester) { runCatching { focusRequester.requestFocus() } }

/** Reads the theme again when the live TV screen resumes, so a change made in settings shows at once. */
fun onLiveLifecycleEvent(
    themeManager: ThemeManager,
    themeState: MutableState<ThemeState>,
    source: LifecycleOwner,
    event: Lifecycle.Event
) {
    // Only `ON_RESUME` reloads the theme; every other lifecycle event is ignored.
    if (event == Lifecycle.Event.ON_RESUME) themeState.value = themeManager.getCurrentThemeState()
}

// ── The live TV screen's constant contents (its ComposableSingletons) ──────────────────────────

@Composable fun liveTitleContent() = Text(AppLanguageManager.t("live_tv"), color = loopTextPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
@Composable fun liveIconContent() = Icon(Icons.Filled.Tv, null, tint = LoopRed)
@Composable fun liveLabelContent() = Text(AppLanguageManager.t("channels"), color = loopTextSecondary, fontSize = 12.sp)
@Composable fun liveActionContent() = Icon(Icons.Filled.Fullscreen, "Full screen", tint = loopTextPrimary)
@Composable fun livePlaceholderContent() = Text("No channels found", color = loopTextSecondary)
@Composable fun liveLoadingContent() = CircularProgressIndicator(Modifier.size(24.dp), color = LoopRed, strokeWidth = 2.dp)
/**
 * The loading state shows three placeholder rows.
 */
@Composable fun LazyItemScope.loadingIndicator() = LoadingPlaceholder(3)
@Composable fun LazyItemScope.upcomingScheduleHeader() = Text(AppLanguageManager.t("upcoming_schedule"), color = LoopRed, fontSize = 12.sp, fontWeight = FontWeight.Bold)
@Composable fun LazyItemScope.noEpgMessage() = Text(AppLanguageManager.t("no_epg"), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)

/** The parental PIN prompt of the live, movie and series screens; [onUnlock] checks the PIN. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ParentalPinDialog(textColor: Color, pin: MutableState<String>, error: MutableState<String>, show: MutableState<Boolean>, onUnlock: () -> Unit) {
    // Dismissing only hides the dialog, leaving the pending category or stream set until the next
    // successful unlock.
    AlertDialog(
        onDismissRequest = { show.value = false },
        title = { Text("Parental PIN", color = textColor) },
        text = {
            Column {
                // Input is cut to four characters, so pasting "12345" keeps "1234". The
                // `NumberPassword` keyboard masks the digits.
                OutlinedTextField(
                    pin.value, { pin.value = it.take(4) }, singleLine = true, label = { Text("PIN") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
                )
                if (error.value.isNotEmpty()) Text(error.value, color = LoopRed, fontSize = 12.sp)
            }
        },
        confirmButton = { TextButton(onClick = onUnlock, content = ComposableSingletonLambda(19) as @Composable RowScope.() -> Unit) },
        dismissButton = { TextButton(onClick = { show.value = false }, content = ComposableSingletonLambda(20) as @Composable RowScope.() -> Unit) }
    )
}
