/*
 * Handles a tap on a settings menu item, choosing what to do from the item's id string. The update
 * item opens a download page through a view intent. The cache item wipes the image caches, the
 * cache directory, the home feed cache and some preference files on a background thread, then
 * shows a toast. Every other id, sign-out included, opens a dialog by writing its id into
 * activeDialog.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.compose.runtime.MutableState

import coil.Coil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsItemClickAction(
    private val item: SettingsMenuItem,
    private val context: Context,
    private val scope: CoroutineScope,
    private val activeDialog: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // Ids are compared as exact strings, and any id not listed here goes to the dialog branch.
        when (item.id) {
            "update" -> {
                val downloadIntent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://downloads.example/download.php?platform=mobile&edition=basic"),
                    )
                // startActivity throws when no app can handle the intent, and the toast then shows
                // the address instead.
                try {
                    context.startActivity(downloadIntent)
                } catch (e: Exception) {
                    Toast.makeText(context, "Visit: https://downloads.example/download.php?platform=mobile&edition=basic", Toast.LENGTH_LONG).show()
                }
            }
            "cache" -> {
                scope.launch {
                    // All deletion runs on the IO dispatcher. The toast after withContext runs
                    // back on the scope's own dispatcher.
                    withContext(Dispatchers.IO) {
                        try {
                            Coil.imageLoader(context).diskCache?.clear()
                            Coil.imageLoader(context).memoryCache?.clear()
                            // Removes the app's cache directory together with everything in it.
                            context.cacheDir.deleteRecursively()
                            HomeFeedCache.clear(context, null)
                            // Remove home feed cache and player resume preference files
                            val prefsDir = java.io.File(context.applicationInfo.dataDir, "shared_prefs")
                            if (prefsDir.exists()) {
                                // listFiles can return null, in which case the loop is skipped.
                                // Only files with these two name prefixes are deleted.
                                prefsDir.listFiles()?.forEach { file ->
                                    if (file.name.startsWith("home_feed_cache_") || file.name.startsWith("player_resume_")) {
                                        file.delete()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // An exception stops the remaining steps, but the toast below is still
                            // shown.
                            e.printStackTrace()
                        }
                    }
                    Toast.makeText(context, "All app & playlist cache wiped! Return to Home to refresh from 0%.", Toast.LENGTH_LONG).show()
                }
            }
            "signout" -> activeDialog.value = "signout"
            else -> activeDialog.value = item.id
        }
    }
}
