/*
 * Plays a downloaded video, or any address containing "://", full screen with ExoPlayer inside
 * Compose. DownloadPlayer keeps its screen state in remembered holders and passes the holders, not
 * their values, into handler objects and into the top-level functions further down, so a handler
 * changes the same state the layout reads. A DisposableEffect builds one player per path and
 * returns a disposal result holding the player, its lifecycle observer and both timer jobs, while
 * a polling loop copies the position into the time line every 500 ms. performSeek, togglePlayPause
 * and startAutoHideTimer share autoHideJob, and each new hide timer cancels the one before it.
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.filled.Brightness6
import androidx.compose.material.icons.filled.Forward10
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material3.Scaffold
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.viewinterop.AndroidView
import android.app.Activity
import android.view.View
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import java.io.File
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import com.pro.xtreameiptv.util.AppLanguageManager

/**
 * The download player: a downloaded video full screen, with tap to show the controls, double tap to
 * seek, vertical swipes for volume (right) and brightness (left), lock, resize and retry.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DownloadPlayer(path: String, title: String, onBack: () -> Unit) {
    val context = LocalContext.current
    // The hide timers launch in this scope, so they are cancelled when the player leaves
    // composition.
    val scope = rememberCoroutineScope()
    // Its lifecycle gets an observer that pauses the player on ON_PAUSE.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Null until the effect below has built and set up the player; the shown helpers do nothing
    // while it is null.
    val exoPlayer = remember { mutableStateOf<ExoPlayer?>(null) }
    // Not read by the layout here; the listener and the tap handler receive it.
    val isVideoReady = remember { mutableStateOf(false) }
    // Starts true so the spinner shows before the player has reported anything; the spinner stays
    // hidden while an error is set.
    val isBuffering = remember { mutableStateOf(true) }
    // Controls start visible; startAutoHideTimer hides them after 3.5 s of playback that is not
    // buffering and not locked.
    val showControls = remember { mutableStateOf(true) }
    // Feeds the hide timer's check, the play/pause icon and the polling loop's key;
    // togglePlayPause sets it on each press.
    val isPlaying = remember { mutableStateOf(false) }
    // While true the layout draws no controls, only the unlock button, and that only while
    // showLockOverlay is set.
    val isLocked = remember { mutableStateOf(false) }
    val showLockOverlay = remember { mutableStateOf(false) }
    // A non-null message replaces the centre with an error panel and hides the spinner;
    // restartPlayback clears it.
    val errorMessage = remember { mutableStateOf<String?>(null) }
    // Holding the job lets startAutoHideTimer cancel a running countdown before starting a new
    // one.
    val autoHideJob = remember { mutableStateOf<Job?>(null) }
    val lockHideJob = remember { mutableStateOf<Job?>(null) }
    // Milliseconds, refreshed by the polling loop and written at once by performSeek.
    val position = remember { mutableLongStateOf(0L) }
    // Milliseconds; zero means the length is not yet known, which the progress and seek code
    // handle separately.
    val duration = remember { mutableLongStateOf(0L) }
    // Starts at FIT; cycleResizeMode steps FIT, ZOOM, FILL and back to FIT, and the view's update
    // block applies it.
    val resizeMode = remember { mutableStateOf(AspectRatioFrameLayout.RESIZE_MODE_FIT) }
    // Runs from 0 to 1 and shows as a percentage, so 1f reads "100%".
    val volumeLevel = remember { mutableFloatStateOf(1f) }
    // Same scale as the volume, so 0.5f reads "50%".
    val brightnessLevel = remember { mutableFloatStateOf(0.5f) }
    // Flags for the right-edge volume overlay and the left-edge brightness overlay.
    val showVolumeOverlay = remember { mutableStateOf(false) }
    val showBrightnessOverlay = remember { mutableStateOf(false) }
    // The swipe's start x and side are handed only to the drag handler.
    val swipeStartX = remember { mutableFloatStateOf(0f) }
    val isSwipeLeft = remember { mutableStateOf(false) }
    // Fraction played, position over duration: 30 000 ms of 120 000 ms gives 0.25.
    val seekProgress = remember { mutableFloatStateOf(0f) }

    // Keyed on path, so a new path disposes the old player and builds a fresh one; nothing else in
    // this screen sets the player.
    DisposableEffect(path) {
        val player = ExoPlayer.Builder(context).build()
        // The listener receives the player and the holders for readiness, buffering, controls,
        // length, play state, lock and error, plus the scope and hide job.
        player.addListener(PlayerEventListener(player, isVideoReady, isBuffering, showControls, autoHideJob, duration, isPlaying, scope, isLocked, errorMessage))
        player.setMediaItem(MediaItem.fromUri(if (path.contains("://")) android.net.Uri.parse(path) else android.net.Uri.fromFile(File(path))))
        player.prepare()
        // Playback starts as soon as preparation finishes, without a tap.
        player.playWhenReady = true
        // Published only after setup, so the view and the handlers see either null or a prepared
        // player.
        exoPlayer.value = player
        // Only ON_PAUSE is handled: leaving the app pauses playback, but coming back does not
        // resume it by itself.
        val observer = androidx.lifecycle.LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_PAUSE) player.pause() }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The effect's result gets the owner, observer, player and both job holders, so everything
        // created here is within reach at disposal.
        PlayerReleaseDisposable(lifecycleOwner, observer, null, Ref.BooleanRef(), player, autoHideJob, lockHideJob)
    }
    // Keyed on the play state, so the loop restarts on each play or pause change; it keeps polling
    // every 500 ms even while paused.
    LaunchedEffect(isPlaying.value) {
        while (true) {
            // The length is checked first because dividing by a zero length gives NaN or infinity
            // instead of a fraction.
            exoPlayer.value?.let { position.longValue = it.currentPosition; if (duration.longValue > 0) seekProgress.floatValue = position.longValue.toFloat() / duration.longValue }
            delay(500)
        }
    }
    // Built with the same arguments as the top bar's back button, so system back and that button
    // take the same path.
    BackHandler(onBack = ComposeActionSwitch(onBack, exoPlayer, isPlaying, 0) as () -> Unit)

    // Both gesture handlers are keyed on Unit and are not restarted, so they must read and write
    // state through the holders passed in; a captured plain value would go stale.
    Box(
        Modifier.fillMaxSize().background(Color.Black)
            .pointerInput(Unit, DownloadPlayerTapHandler(isLocked, showLockOverlay, lockHideJob, isPlaying, scope, autoHideJob, isBuffering, showControls, position, duration, exoPlayer, isVideoReady))
            .pointerInput(Unit, DownloadPlayerDragHandler(isLocked, swipeStartX, isSwipeLeft, scope, showVolumeOverlay, showBrightnessOverlay, brightnessLevel, volumeLevel, exoPlayer))
    ) {
        // The view appears only once the player is set; factory wires it once with the built-in
        // controller off, and update reapplies the resize mode on each recomposition that reads
        // it.
        exoPlayer.value?.let { player ->
            AndroidView(
                factory = { ctx -> PlayerView(ctx).apply { this.player = player; useController = false } },
                update = { it.resizeMode = resizeMode.value },
                modifier = Modifier.fillMaxSize()
            )
        }
        // Hidden while an error is shown, even if buffering is still flagged.
        if (isBuffering.value && errorMessage.value == null) {
            CircularProgressIndicator(Modifier.align(Alignment.Center), color = LoopRed)
        }
        // The first button's handler gets the player and error holders; the second calls onBack
        // directly.
        errorMessage.value?.let { error ->
            Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(error, color = Color.White)
                Row {
                    TextButton(onClick = DownloadPlayerAction(exoPlayer, errorMessage, 1) as () -> Unit, content = ComposableSingletonLambda(0) as @Composable RowScope.() -> Unit)
                    TextButton(onClick = onBack, content = ComposableSingletonLambda(1) as @Composable RowScope.() -> Unit)
                }
            }
        }
        // Volume sits at the right edge and brightness at the left, each showing its level as a
        // percentage.
        AnimatedVisibility(showVolumeOverlay.value, Modifier.align(Alignment.CenterEnd), content = AnimatedVisibilityContent(volumeLevel, 0) as @Composable AnimatedVisibilityScope.() -> Unit)
        AnimatedVisibility(showBrightnessOverlay.value, Modifier.align(Alignment.CenterStart), content = AnimatedVisibilityContent(brightnessLevel, 1) as @Composable AnimatedVisibilityScope.() -> Unit)
        // Locked mode draws no controls; the unlock button clears both the lock and its overlay.
        if (isLocked.value) {
            if (showLockOverlay.value) {
                IconButton(
                    onClick = { isLocked.value = false; showLockOverlay.value = false },
                    modifier = Modifier.align(Alignment.CenterStart).padding(24.dp)
                ) { (ComposableSingletonInvoker(2) as @Composable () -> Unit)() }
            }
        } else if (showControls.value) {
            // Top bar: back, the title taking the remaining width, the resize button and the lock
            // button.
            Row(Modifier.align(Alignment.TopStart).fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = ComposeActionSwitch(onBack, exoPlayer, isPlaying, 0) as () -> Unit) { (ComposableSingletonInvoker(1) as @Composable () -> Unit)() }
                Text(title, color = Color.White, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f), maxLines = 1)
                // The label shows the current mode; the handler gets resizeMode and showControls,
                // the same holders cycleResizeMode takes.
                TextButton(onClick = DownloadPlayerAction(resizeMode, showControls, 0) as () -> Unit, content = RowItemContent(0, resizeMode) as @Composable RowScope.() -> Unit)
                IconButton(onClick = PlayerActionLambda(isLocked, showLockOverlay, scope, lockHideJob, 1) as () -> Unit) { Icon(Icons.Filled.Lock, "Lock", tint = Color.White) }
            }
            // Centre row: two seek buttons whose handlers differ only in their last argument, one
            // on each side of play/pause.
            Row(Modifier.align(Alignment.Center), horizontalArrangement = Arrangement.spacedBy(32.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = ActionLambda(position, duration, exoPlayer, showControls, scope, autoHideJob, isPlaying, isLocked, isBuffering, 0) as () -> Unit) {
                    (ComposableSingletonInvoker(0) as @Composable () -> Unit)()
                }
                // The icon follows isPlaying, so it is only as current as that flag.
                IconButton(onClick = PlayerSetupLambda(isPlaying, showControls, autoHideJob, scope, isLocked, isBuffering, exoPlayer) as () -> Unit) {
                    (IconContentDispatcher(0, isPlaying) as @Composable () -> Unit)()
                }
                IconButton(onClick = ActionLambda(position, duration, exoPlayer, showControls, scope, autoHideJob, isPlaying, isLocked, isBuffering, 1) as () -> Unit) {
                    (ComposableSingletonInvoker(3) as @Composable () -> Unit)()
                }
            }
            // The time line is pinned to the bottom; its visibility is fixed at true, so it shows
            // whenever the controls do.
            Box(Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(24.dp)) {
                AnimatedVisibility(true, content = AnimatedItemContent(0, position, seekProgress) as @Composable AnimatedVisibilityScope.() -> Unit)
            }
        }
    }
}

// ── Members of the Java lambdas ──────────────────────────────────────────────────────────────

@Composable
fun VolumeOverlay(level: MutableFloatState, scope: AnimatedVisibilityScope) = LevelOverlay(Icons.Filled.VolumeUp, level)
/**
 * Same body as the volume overlay, with the brightness icon; the scope parameter lets it serve as
 * an AnimatedVisibility body.
 */
@Composable
fun BrightnessOverlay(level: MutableFloatState, scope: AnimatedVisibilityScope) = LevelOverlay(Icons.Filled.Brightness6, level)
/**
 * Shared body of both overlays: the icon above a whole-number percentage on a translucent rounded
 * panel.
 */
@Composable
private fun LevelOverlay(icon: ImageVector, level: MutableFloatState) {
    Column(
        Modifier.padding(24.dp).background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(12.dp)).padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(icon, null, tint = Color.White)
        // Truncates rather than rounds, so 0.456f shows "45%".
        Text("${(level.floatValue * 100).toInt()}%", color = Color.White, fontWeight = FontWeight.Bold)
    }
}

/** The time line: position, the bar and the length. */
@Composable
fun TimeOverlay(position: MutableLongState, progress: MutableFloatState, scope: AnimatedVisibilityScope?) {
    // Clock first, then the bar filling the rest of the row; the scope is nullable, so this also
    // works outside an AnimatedVisibility.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(formatClock(position.longValue), color = Color.White, fontSize = 12.sp)
        // The lambda form reads the progress at draw time, so the bar follows each poll.
        LinearProgressIndicator(progress = { progress.floatValue }, color = LoopRed, modifier = Modifier.weight(1f).padding(horizontal = 8.dp))
    }
}

/**
 * Whole seconds, with hours only from one hour up: 65 000 ms gives "01:05" and 3 725 000 ms gives
 * "1:02:05".
 */
private fun formatClock(ms: Long): String {
    val s = ms / 1000
    return if (s >= 3600) "%d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60) else "%02d:%02d".format(s / 60, s % 60)
}

/**
 * Only the play label is localised; the 48 dp size suits the centre row.
 */
@Composable
fun PlayPauseIcon(isPlaying: MutableState<Boolean>) =
    Icon(if (isPlaying.value) Icons.Filled.Pause else Icons.Filled.PlayArrow, if (isPlaying.value) "Pause" else AppLanguageManager.t("play"), tint = Color.White, modifier = Modifier.size(48.dp))

/**
 * Any value other than FIT or ZOOM falls back to FIT, so an unexpected mode restarts the cycle.
 */
fun cycleResizeMode(resizeMode: MutableState<Int>, showControls: MutableState<Boolean>) {
    resizeMode.value = when (resizeMode.value) {
        AspectRatioFrameLayout.RESIZE_MODE_FIT -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        AspectRatioFrameLayout.RESIZE_MODE_ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_FILL
        else -> AspectRatioFrameLayout.RESIZE_MODE_FIT
    }
    // The controls are forced on so the new label is visible after the press.
    showControls.value = true
}

/** Retry after an error: prepares the player again. */
fun restartPlayback(exoPlayer: MutableState<ExoPlayer?>, errorMessage: MutableState<String?>) {
    // Cleared first, because the spinner shows only while no error is set.
    errorMessage.value = null
    // Prepares again from the media item already set; with no player nothing happens.
    exoPlayer.value?.let { it.prepare(); it.play() }
}

@Composable
fun resizeModeLabelContent(resizeMode: MutableState<Int>, scope: RowScope) {
    // Icon then label; each label starts with a space to sit apart from the icon.
    Icon(Icons.Filled.AspectRatio, null, tint = Color.White)
    Text(
        when (resizeMode.value) { AspectRatioFrameLayout.RESIZE_MODE_ZOOM -> " Zoom"; AspectRatioFrameLayout.RESIZE_MODE_FILL -> " Fill"; else -> " Fit" },
        color = Color.White
    )
}

fun showDownloadControls(showControls: MutableState<Boolean>) { showControls.value = true }
fun hideDownloadControls(showControls: MutableState<Boolean>) { showControls.value = false }

/**
 * Runs the drag's action first, then hides its overlay.
 */
fun onDragEnd(action: () -> Unit, overlay: MutableState<Boolean>) { action(); overlay.value = false }

/** Back from the download player: playback stops first. */
fun onPlayerAction(onBack: () -> Unit, exoPlayer: MutableState<ExoPlayer?>, isPlaying: State<Boolean>) {
    // Paused first, so playback stops before onBack passes control on.
    exoPlayer.value?.pause()
    onBack()
}

/** The download player's auto-hide: the controls go after 3.5 s of playback without buffering or lock. */
fun startAutoHideTimer(
    scope: CoroutineScope, autoHideJob: MutableState<Job?>, isPlaying: MutableState<Boolean>, isLocked: MutableState<Boolean>,
    isBuffering: MutableState<Boolean>, showControls: MutableState<Boolean>,
) {
    // Cancelling the old job means the latest call wins: only its countdown can hide the controls.
    autoHideJob.value?.cancel()
    autoHideJob.value = scope.launch {
        delay(3500L)
        // The conditions are checked when the delay ends, so pausing, locking or buffering during
        // the wait keeps the controls up.
        if (isPlaying.value && !isLocked.value && !isBuffering.value) showControls.value = false
    }
}

/** Seeks 10 s back or forward within the video, and keeps the controls up a while. */
fun performSeek(
    position: MutableLongState, duration: MutableLongState, exoPlayer: MutableState<ExoPlayer?>, showControls: MutableState<Boolean>,
    scope: CoroutineScope, autoHideJob: MutableState<Job?>, isPlaying: MutableState<Boolean>, isLocked: MutableState<Boolean>,
    isBuffering: MutableState<Boolean>, forward: Boolean,
) {
    // With no player there is no seek and no timer restart.
    val player = exoPlayer.value ?: return
    // An unknown length (zero or less) leaves the upper end open, so only the lower clamp applies.
    val end = if (duration.longValue > 0) duration.longValue else Long.MAX_VALUE
    // At 5 000 ms, back gives -5 000, clamped to 0; at 115 000 ms of 120 000 ms, forward gives 125
    // 000, clamped to 120 000.
    val target = (player.currentPosition + if (forward) 10_000L else -10_000L).coerceIn(0L, end)
    player.seekTo(target)
    // Written at once so the clock moves without waiting up to 500 ms for the next poll.
    position.longValue = target
    showControls.value = true
    // Restarts the countdown, so repeated seeks keep the controls up.
    startAutoHideTimer(scope, autoHideJob, isPlaying, isLocked, isBuffering, showControls)
}

/**
 * Fixed-direction wrapper over performSeek that goes back 10 s; the next one goes forward.
 */
fun seekBackwardAction(
    position: MutableLongState, duration: MutableLongState, exoPlayer: MutableState<ExoPlayer?>, showControls: MutableState<Boolean>,
    scope: CoroutineScope, autoHideJob: MutableState<Job?>, isPlaying: MutableState<Boolean>, isLocked: MutableState<Boolean>,
    isBuffering: MutableState<Boolean>,
) = performSeek(position, duration, exoPlayer, showControls, scope, autoHideJob, isPlaying, isLocked, isBuffering, false)

fun seekForwardAction(
    position: MutableLongState, duration: MutableLongState, exoPlayer: MutableState<ExoPlayer?>, showControls: MutableState<Boolean>,
    scope: CoroutineScope, autoHideJob: MutableState<Job?>, isPlaying: MutableState<Boolean>, isLocked: MutableState<Boolean>,
    isBuffering: MutableState<Boolean>,
) = performSeek(position, duration, exoPlayer, showControls, scope, autoHideJob, isPlaying, isLocked, isBuffering, true)

/** Play/pause of the download player. */
fun togglePlayPause(
    isPlaying: MutableState<Boolean>, showControls: MutableState<Boolean>, autoHideJob: MutableState<Job?>, scope: CoroutineScope,
    isLocked: MutableState<Boolean>, isBuffering: MutableState<Boolean>, exoPlayer: MutableState<ExoPlayer?>,
) {
    // Decides from the player's own state, not from the isPlaying flag, so a flag that is out of
    // step cannot invert the toggle.
    val player = exoPlayer.value ?: return
    if (player.isPlaying) {
        player.pause()
        isPlaying.value = false
        // Pausing cancels any pending hide and shows the controls, so they stay up while paused.
        autoHideJob.value?.cancel()
        showControls.value = true
    } else {
        player.play()
        // Set before the timer starts; the timer reads it again when it fires.
        isPlaying.value = true
        startAutoHideTimer(scope, autoHideJob, isPlaying, isLocked, isBuffering, showControls)
    }
}
