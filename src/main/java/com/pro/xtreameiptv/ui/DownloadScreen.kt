/*
 * Lists the offline videos found in the app's LoopApp folders, under the external Movies directory
 * when the device has one and under internal storage, alongside any downloads still running, and
 * swaps the whole screen for a player once a file is picked. DownloadScreen keeps the playing file
 * in a MutableState that the list rows set and the back handler clears. While that state is
 * non-null, only DownloadPlayerScreen is composed. downloadedFiles is the one place the folders
 * are scanned and is called again after every delete. downloadListContent polls
 * fetchDownloadStatus once a second for each entry of DownloadHelper.activeDownloadTitles.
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
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay
import com.pro.xtreameiptv.util.AppLanguageManager

/**
 * Downloads: the videos downloaded for offline viewing (DownloadHelper's LoopApp folders), each
 * played in the app's download player.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DownloadScreen(context: Context, onBack: () -> Unit) {
    // The remembered theme state supplies isDarkMode, and every color choice on this screen
    // branches on that one flag.
    val themeState = rememberThemeFollowing(0)
    val isDark = themeState.value.isDarkMode
    // In light mode the title and rows use a fixed color rather than loopTextPrimary. It is handed
    // down as a packed Long through Color.value.
    val textColor = if (isDark) loopTextPrimary else Color(0xFF0F172A)
    // Scanned once on first composition. remember keeps the snapshot across recompositions, so the
    // disk is not walked again on every frame.
    val files = remember { mutableStateOf(downloadedFiles(context)) }
    // The file being watched; null means the list is showing. The same state object is passed to
    // the player and to the list content, so either side can open or close playback.
    val playing = remember { mutableStateOf<File?>(null) }
    // Back closes the player first by clearing playing, which returns to the list. Only when
    // nothing is playing does back leave the screen through onBack.
    BackHandler { if (playing.value != null) playing.value = null else onBack() }
    // While a file plays, only the player composes. The list and its polling effects leave
    // composition, and they start afresh, with a new folder scan, when playing returns to null.
    playing.value?.let { file ->
        DownloadPlayerScreen(file, playing)
        // The early return skips the Scaffold, so no top bar or list is built behind the player.
        return
    }
    // The container color follows isDark, the same flag used for the text color, so both switch
    // together.
    Scaffold(
        containerColor = if (isDark) Color(0xFF030712) else Color(0xFFF1F5F9),
        topBar = {
            Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // The back button and the title content receive the text color as a Long built
                // from Color.value. The icon content receives it as a Color.
                IconButton(onClick = NavigationActionLambda(0, onBack) as () -> Unit) { backIconContent(textColor) }
                (DynamicLongContent(textColor.value.toLong(), 1) as @Composable () -> Unit)()
            }
        },
        content = PaddedContentLambda(
            (if (isDark) loopCardElevated else Color.White).value.toLong(), loopBorder.value.toLong(), textColor.value.toLong(),
            context, playing, true
        ) as @Composable (PaddingValues) -> Unit
    )
}

/** The downloaded videos, newest first. */
fun downloadedFiles(context: Context): List<File> =
    listOfNotNull(context.getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES), context.filesDir)
        .map { File(it, "LoopApp") }
        .flatMap { it.listFiles()?.toList().orEmpty() }
        .filter { it.isFile && it.length() > 0 }
        .sortedByDescending { it.lastModified() }

/** The list of downloads; a click plays one. */
@Suppress("UNCHECKED_CAST")
@Composable @JvmName("downloadListContent")
fun downloadListContent(
    enabled: Boolean, cardColor: Color, borderColor: Color, textColor: Color, context: Context,
    playing: MutableState<File?>, padding: PaddingValues,
) {
    // This is the list's own scan of the folders. The delete button reassigns it, which recomposes
    // the list without the removed file.
    var files by remember { mutableStateOf(downloadedFiles(context)) }
    // A snapshot of the active downloads, taken on each composition as id-to-title entries. toList
    // fixes the order, so the indices used by items() below all refer to this one copy.
    val running = DownloadHelper.activeDownloadTitles.entries.toList()
    // The empty view appears only when nothing is on disk and nothing is downloading. A single
    // running download is enough to show the list.
    if (files.isEmpty() && running.isEmpty()) {
        // The column is centred both ways inside the Scaffold padding, so the placeholder sits in
        // the middle of the free area.
        Column(Modifier.fillMaxSize().padding(padding), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
            Box(Modifier.size(80.dp)) { (ComposableSingletonInvoker(5) as @Composable () -> Unit)() }
            // This line is fixed English text; the screen title goes through AppLanguageManager.
            Text("No downloads yet", color = textColor)
        }
        // Returning here keeps the LazyColumn, and with it any polling effect, out of composition.
        return
    }
    // Running downloads come first, then finished files, all in one LazyColumn spaced 8 dp and
    // inset 16 dp at the sides.
    LazyColumn(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Items have no key, so each row's remembered progress stays with its position in the
        // running list.
        items(running.size) { i ->
            val (id, title) = running[i]
            // Null until the first poll answers, and shown as 0% until then. Only the first
            // element of the pair is displayed.
            var progress by remember { mutableStateOf<Pair<Int, Int>?>(null) }
            // Keyed on the download id, so polling restarts if the id at this position changes and
            // stops when the row leaves composition.
            LaunchedEffect(id) {
                // The loop never ends by itself. It stops only when the effect is cancelled,
                // either because the row is disposed or because the screen switches to the player.
                while (true) {
                    // Each poll replaces the whole pair. If fetchDownloadStatus returns null, the
                    // row falls back to showing 0%.
                    progress = fetchDownloadStatus(context, id)
                    // One request per second per running download; three running downloads give
                    // about three requests a second.
                    delay(1000)
                }
            }
            // A 12 dp rounded card with 14 dp inner padding, the same shape as the finished-file
            // rows below.
            Column(Modifier.fillMaxWidth().background(cardColor, RoundedCornerShape(12.dp)).padding(14.dp)) {
                Text(title, color = textColor, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // A first value of 42 reads "Downloading 42%". A null pair reads "Downloading 0%".
                Text("Downloading ${progress?.first ?: 0}%", color = loopTextSecondary, fontSize = 12.sp)
                // The percent is divided by 100f to fit the indicator's 0..1 range: 42 becomes
                // 0.42 and 100 becomes a full bar.
                LinearProgressIndicator(progress = { (progress?.first ?: 0) / 100f }, color = LoopRed, modifier = Modifier.fillMaxWidth())
            }
        }
        // Finished files are indexed in downloadedFiles' order, newest modification time first.
        items(files.size) { i ->
            val file = files[i]
            // When enabled is false the row still draws but ignores clicks, so no file can start
            // playing from it.
            Row(
                Modifier.fillMaxWidth().background(cardColor, RoundedCornerShape(12.dp))
                    .clickable(enabled = enabled) { playing.value = file }.padding(14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The play icon is the only hint that a click plays. The whole row is the click
                // target.
                Icon(Icons.Filled.PlayArrow, null, tint = LoopRed)
                Spacer(Modifier.width(12.dp))
                // weight(1f) lets the name column take the space left over by the icons, so long
                // names ellipsize instead of pushing the delete button off the row.
                Column(Modifier.weight(1f)) {
                    // Underscores in file names become spaces for display, so "My_Movie.mp4" shows
                    // as "My Movie". The file on disk is not renamed.
                    Text(file.nameWithoutExtension.replace('_', ' '), color = textColor, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    // Integer division gives whole megabytes: 1,572,864 bytes shows as 1 MB, and
                    // anything under 1,048,576 bytes shows as 0 MB.
                    Text("${file.length() / (1024 * 1024)} MB", color = loopTextSecondary, fontSize = 12.sp)
                }
                (PlayerContent(file, 1) as @Composable () -> Unit)()
                // Deletes straight from disk, then rescans both folders. The result of delete() is
                // not read, so if the delete fails the rescan simply lists the file again.
                IconButton(onClick = { file.delete(); files = downloadedFiles(context) }) {
                    // The delete icon has a content description, so accessibility services
                    // announce it; the play icon passes null.
                    Icon(Icons.Filled.Delete, "Delete", tint = loopTextSecondary)
                }
            }
        }
    }
}

/**
 * Shows the extension in upper case, so "film.mkv" gives "MKV". A name without a dot gives an
 * empty label.
 */
@Composable
fun fileExtensionLabel(file: File) = Text(file.extension.uppercase(), color = loopGreen, fontSize = 11.sp, fontWeight = FontWeight.Bold)

/**
 * The title text comes from AppLanguageManager.t with the key "downloads", so it follows the app's
 * chosen language.
 */
@Composable @JvmName("downloadsTitle")
fun downloadsTitle(color: Color) = Text(AppLanguageManager.t("downloads"), color = color, fontSize = 20.sp, fontWeight = FontWeight.Bold)

/** Reads the theme again when the downloads screen resumes, so a change made in settings shows at once. */
fun onLifecycleEvent(
    themeManager: ThemeManager,
    themeState: MutableState<ThemeState>,
    source: LifecycleOwner,
    event: Lifecycle.Event
) {
    // Every other event is ignored. ON_RESUME replaces the whole ThemeState, so isDarkMode and the
    // colors derived from it are recomputed on the next composition.
    if (event == Lifecycle.Event.ON_RESUME) themeState.value = themeManager.getCurrentThemeState()
}
