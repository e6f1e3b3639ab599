/*
 * Asks an update server over HTTP for the newest version and, if it beats the installed one, shows
 * a dialog that points the user at a download or website link. checkUpdate runs on the IO
 * dispatcher, so it must be called from a coroutine. It parses the JSON reply, compares versions
 * part by part as numbers, and returns an AppUpdateInfo or null. The caller passes a non-null
 * result to AppUpdateDialog, whose buttons call openUrl or the caller's onDismiss. The manager
 * keeps no state, and a mandatory update removes every way of closing the dialog.
 */
package com.pro.xtreameiptv.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * An update offered by the update server. popupOnly sends the user to websiteUrl instead of the
 * direct downloadUrl.
 */
data class AppUpdateInfo(
    val targetVersion: String,
    val popupMessage: String,
    val mandatory: Boolean,
    val popupOnly: Boolean,
    val websiteUrl: String,
    val downloadUrl: String
)

object AppUpdateManager {

    /** The system property "update.check.url" points the check at another server. */
    private fun checkUrl(): String =
        System.getProperty("update.check.url") ?: SessionManager.UPDATE_CHECK_URL

    /**
     * Asks the update server for the latest version: {"latest_version", "popup_message",
     * "mandatory", "popup_only", "website_url", "download_url"}. Returns null when this app is as
     * new or newer, or when the server can't be reached or answers nonsense.
     */
    suspend fun checkUpdate(context: Context): AppUpdateInfo? = withContext(Dispatchers.IO) {
        // Every failure lands in the catch below and becomes null: a malformed URL, a non-HTTP URL
        // failing the cast, a network error or timeout, a body that is not a JSON object, or a
        // failed package lookup.
        try {
            val conn = URL(checkUrl()).openConnection() as HttpURLConnection
            // Each limit is ten seconds. A timeout throws and is caught below, so a slow server
            // looks the same as "no update".
            conn.connectTimeout = 10_000
            conn.readTimeout = 10_000
            conn.setRequestProperty("Accept", "application/json")
            // A status outside 2xx returns before the body is read, so error pages are never
            // parsed as JSON.
            if (conn.responseCode !in 200..299) return@withContext null
            val json = JSONObject(conn.inputStream.bufferedReader().readText())
            // A missing key gives an empty string, which the check below turns into null.
            val latest = json.optString("latest_version", "")
            // A null versionName counts as "0", so any positive latest version is newer. For
            // example, "1.0" gives [1,0] against [0], and the comparison returns 1.
            val installed = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "0"
            // Equal or older versions return null, so re-serving the installed version shows no
            // dialog.
            if (latest.isEmpty() || compareVersions(latest, installed) <= 0) return@withContext null
            // Missing optional keys fall back: mandatory and popup_only become false, and both
            // URLs become SessionManager.UPDATE_DOWNLOAD_URL.
            AppUpdateInfo(
                targetVersion = latest,
                popupMessage = json.optString("popup_message", ""),
                mandatory = json.optBoolean("mandatory", false),
                popupOnly = json.optBoolean("popup_only", false),
                websiteUrl = json.optString("website_url", SessionManager.UPDATE_DOWNLOAD_URL),
                downloadUrl = json.optString("download_url", SessionManager.UPDATE_DOWNLOAD_URL)
            )
        } catch (e: Exception) {
            // The error is only printed. The caller gets the same null as when no update exists.
            e.printStackTrace()
            null
        }
    }

    /** Compares dotted versions part by part as numbers: "2.10" is newer than "2.9". */
    private fun compareVersions(a: String, b: String): Int {
        // A part that is not a number counts as 0, so "2.1-beta" reads as [2, 0] and "1.x" as [1,
        // 0].
        val pa = a.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val pb = b.split('.').map { it.trim().toIntOrNull() ?: 0 }
        // The shorter list is padded with zeros, so "2.0" and "2" compare equal.
        for (i in 0 until maxOf(pa.size, pb.size)) {
            // For "2.10" against "2.9", index 0 gives 2 vs 2, which is 0. Index 1 gives 10 vs 9,
            // so the method returns 1.
            val c = pa.getOrElse(i) { 0 }.compareTo(pb.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        // All parts are equal, including after zero padding.
        return 0
    }

    /**
     * Opens the URL with an ACTION_VIEW intent. FLAG_ACTIVITY_NEW_TASK lets a non-activity context
     * start it. If no app can handle the link, the exception is printed and nothing else happens,
     * so the dialog stays open.
     */
    fun openUrl(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * When updateInfo.mandatory is true, back presses and outside taps do nothing, onDismissRequest is
 * ignored and the "Remind Me Later" button is not drawn. The download button is then the only
 * action, and it never closes the dialog.
 */
@Composable
fun AppUpdateDialog(
    updateInfo: AppUpdateInfo,
    onDismiss: () -> Unit
) {
    // The context is read during composition because the click lambda below runs outside
    // composition, where LocalContext can't be read.
    val context: Context = LocalContext.current

    // Custom styled Compose Modal Dialog
    Dialog(
        onDismissRequest = { 
            if (!updateInfo.mandatory) onDismiss()
        },
        properties = DialogProperties(
            dismissOnBackPress = !updateInfo.mandatory,
            dismissOnClickOutside = !updateInfo.mandatory
        )
    ) {
        // The card stays between 340 and 460 dp wide, whatever width the dialog window offers.
        Box(
            modifier = Modifier
                .widthIn(min = 340.dp, max = 460.dp)
                .background(Color(0xFF0F172A), RoundedCornerShape(20.dp))
                .border(1.5.dp, Color(0xFFEF4444).copy(alpha = 0.5f), RoundedCornerShape(20.dp))
                .padding(24.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                // Rocket Icon Box
                Box(
                    modifier = Modifier
                        .size(54.dp)
                        .background(
                            Brush.linearGradient(listOf(Color(0xFFEF4444), Color(0xFF991B1B))), RoundedCornerShape(16.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = "🚀", fontSize = 26.sp)
                }

                // Header
                Text(
                    text = "Update Available (v${updateInfo.targetVersion})",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )

                // Details
                Text(
                    text = if (updateInfo.popupMessage.isBlank()) 
                        "A new version of Loop TV is available with enhanced performance and features." 
                    else updateInfo.popupMessage,
                    color = Color(0xFF94A3B8),
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp
                )

                // spacedBy(14.dp) also surrounds this spacer, so the gap above the download button
                // is 14 + 6 + 14 = 34 dp.
                Spacer(modifier = Modifier.height(6.dp))

                // Focusable download button, highlighted while focused
                var isDownloadFocused by remember { mutableStateOf(false) }
                // popupOnly picks the website link and its label. Otherwise the direct download
                // link is used.
                val downloadTargetUrl = if (updateInfo.popupOnly) updateInfo.websiteUrl else updateInfo.downloadUrl
                val downloadLabel = if (updateInfo.popupOnly) "🌐 Open Website Download" else "⬇️ Download & Update"

                // onFocusChanged sits before clickable and observes the focus target that
                // clickable adds. Moving it after clickable would stop the focused highlight,
                // which matters for D-pad navigation.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            if (isDownloadFocused) Brush.linearGradient(listOf(Color(0xFFFF2E50), Color(0xFFDC2626))) 
                            else Brush.linearGradient(listOf(Color(0xFFEF4444), Color(0xFF991B1B))), 
                            RoundedCornerShape(12.dp)
                        )
                        .border(
                            if (isDownloadFocused) 2.dp else 1.dp,
                            if (isDownloadFocused) Color.White else Color(0xFFFF6B81).copy(alpha = 0.4f),
                            RoundedCornerShape(12.dp)
                        )
                        .onFocusChanged { isDownloadFocused = it.isFocused }
                        .clickable {
                            // Clicking only opens the link. It does not call onDismiss, so the
                            // dialog remains after the user returns.
                            com.pro.xtreameiptv.util.AppUpdateManager.openUrl(context, downloadTargetUrl)
                        }
                        .padding(vertical = 12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = downloadLabel,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        fontSize = 14.sp
                    )
                }

                // Remind Later option (optional updates only)
                if (!updateInfo.mandatory) {
                    // The focus flag is remembered only while this optional button is composed.
                    var isDismissFocused by remember { mutableStateOf(false) }
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                if (isDismissFocused) Color(0xFF334155) else Color(0xFF1E293B), 
                                RoundedCornerShape(12.dp)
                            )
                            .border(
                                if (isDismissFocused) 1.5.dp else 1.dp,
                                if (isDismissFocused) Color(0xFF94A3B8) else Color(0xFF334155),
                                RoundedCornerShape(12.dp)
                            )
                            .onFocusChanged { isDismissFocused = it.isFocused }
                            .clickable { onDismiss() }
                            .padding(vertical = 10.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Remind Me Later",
                            color = Color(0xFF94A3B8),
                            fontWeight = FontWeight.Medium,
                            fontSize = 13.sp
                        )
                    }
                }
            }
        }
    }
}
