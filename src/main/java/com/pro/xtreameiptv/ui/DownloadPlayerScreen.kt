/*
 * Shows a downloaded file in a small inline player that can hand the file on to the full-screen
 * activity. The player is built inside remember(file), so each new file gets a new prepared,
 * auto-starting player, and the DisposableEffect keyed on that player ties cleanup to the same
 * instance. The caller's playing holder carries the file being shown, and closeDownloadPlayer sets
 * it to null. The full-screen button starts DownloadPlayerActivity with the file's absolute path
 * and a readable title, and stopAndInvoke pauses a player before running such an action.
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
import com.pro.xtreameiptv.util.AppLanguageManager

/** A downloaded video in a simple player: play/pause, full screen in the download player, and close. */
@Suppress("UNCHECKED_CAST")
@Composable
fun DownloadPlayerScreen(file: File, playing: MutableState<File?>) {
    val context = LocalContext.current
    // Built during composition and remembered per file, so recomposition reuses it and a different
    // file replaces it.
    val player = remember(file) {
        ExoPlayer.Builder(context).build().apply { setMediaItem(MediaItem.fromUri(android.net.Uri.fromFile(file))); prepare(); playWhenReady = true }
    }
    // Starts true to match playWhenReady; togglePlayPause flips it instead of reading it back from
    // the player.
    val isPlaying = remember { mutableStateOf(true) }
    // Keyed on the player instance, so cleanup runs when the file changes or the screen leaves
    // composition.
    DisposableEffect(player) { (PlayerDisposableEffect(player, 0) as (DisposableEffectScope) -> DisposableEffectResult)(this) }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // The view is built around the same player; factory runs once per view.
        AndroidView(factory = { ctx -> (PlayerDisposableEffect(player, 1) as (Context) -> View)(ctx) }, modifier = Modifier.fillMaxSize())
        Row(Modifier.align(Alignment.TopStart).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The close handler gets only the playing holder, which closeDownloadPlayer clears.
            IconButton(onClick = StateActionDispatcherTwo(2, playing) as () -> Unit) { (ComposableSingletonInvoker(4) as @Composable () -> Unit)() }
            // The extension is dropped and underscores become spaces, so "My_Film.mp4" reads "My
            // Film".
            Text(file.nameWithoutExtension.replace('_', ' '), color = Color.White, fontWeight = FontWeight.Bold)
        }
        Row(Modifier.align(Alignment.BottomCenter).padding(24.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // The icon comes from an object holding the player, not from the isPlaying flag.
            IconButton(onClick = PlayerStopAction(player, isPlaying, 0) as () -> Unit) { (PlayerContent(player, 0) as @Composable () -> Unit)() }
            // The handler gets the player and a launcher; the intent carries the absolute path,
            // which DownloadPlayer opens as a file because it contains no "://".
            IconButton(onClick = SettingsAction(0, player, {
                context.startActivity(
                    android.content.Intent(context, DownloadPlayerActivity::class.java)
                        .putExtra(DownloadPlayerActivity.EXTRA_PATH, file.absolutePath)
                        .putExtra(DownloadPlayerActivity.EXTRA_TITLE, file.nameWithoutExtension.replace('_', ' '))
                )
            }) as () -> Unit) { Icon(Icons.Filled.Fullscreen, "Full screen", tint = Color.White) }
        }
    }
}

/**
 * Reads the player directly, which Compose does not observe, so the icon reflects the player as of
 * the last recomposition.
 */
@Composable
fun PlayPauseIcon(player: ExoPlayer) =
    Icon(if (player.isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow, if (player.isPlaying) "Pause" else AppLanguageManager.t("play"), tint = Color.White)

/**
 * Nulling the holder clears the file this screen was shown for.
 */
fun closeDownloadPlayer(playing: MutableState<File?>) { playing.value = null }

/**
 * The inline player's cleanup comes from LiveTvPlayerDisposable, built for this player.
 */
fun playerDisposableEffect(player: ExoPlayer, scope: DisposableEffectScope): DisposableEffectResult = LiveTvPlayerDisposable(player)

/**
 * The built-in controller is off because the screen draws its own buttons.
 */
fun playerViewFactory(player: ExoPlayer, context: Context): View = PlayerView(context).apply { this.player = player; useController = false }

/** Stops the player before [action] (such as opening the full player). */
fun stopAndInvoke(player: ExoPlayer, action: () -> Unit) {
    // Paused first so the inline player stops while the action, such as starting the full-screen
    // activity, takes over.
    player.pause()
    action()
}

fun togglePlayPause(player: ExoPlayer, isPlaying: MutableState<Boolean>) {
    // Decides from the player's state, then flips the flag without reading it back from the
    // player.
    if (player.isPlaying) player.pause() else player.play()
    isPlaying.value = !isPlaying.value
}
