/*
 * Queues video downloads through the system DownloadManager, then reports their progress or finds
 * the finished files. startDownload picks a destination folder by API level and storage state,
 * enqueues the request and records the returned id with its title in a shared concurrent map.
 * getDownloadProgress looks up that id to get a percentage and the raw status. getLocalFile
 * searches the folders startDownload can write to. Both build the file name by passing the title
 * plus ".mp4" through sanitizeFileName, so one title always maps to one file name.
 */
package com.pro.xtreameiptv.player

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern

object DownloadHelper {

    /**
     * Maps each enqueued download id to the raw title given to startDownload. Entries are added
     * after each enqueue and never removed in this object.
     */
    val activeDownloadTitles = ConcurrentHashMap<Long, String>()

    fun startDownload(context: Context, url: String, title: String): Long {
        // Only the file name is sanitized. The request title keeps the raw text, so the
        // notification shows it unchanged.
        val safeTitle = sanitizeFileName("$title.mp4")
        val request = DownloadManager.Request(Uri.parse(url)).apply {
            setTitle(title)
            setDescription("Downloading video for offline playback...")
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            
            // Allow metered and roaming networks
            setAllowedOverMetered(true)
            setAllowedOverRoaming(true)
            
            // Select storage path based on availability
            val state = Environment.getExternalStorageState()
            // From API 29, only app-specific or internal folders are used. Older versions write to
            // the public Movies folder when storage is mounted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+: app-specific external dir, or internal storage if unavailable
                val externalDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: context.filesDir
                val loopAppDir = File(externalDir, "LoopApp")
                // The LoopApp folder must exist before DownloadManager writes into it.
                loopAppDir.mkdirs()
                setDestinationUri(Uri.fromFile(File(loopAppDir, safeTitle)))
            } else if (state == Environment.MEDIA_MOUNTED) {
                setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, "LoopApp/$safeTitle")
            } else {
                // Fallback to internal storage if no external storage is mounted
                val loopAppDir = File(context.filesDir, "LoopApp")
                loopAppDir.mkdirs()
                setDestinationUri(Uri.fromFile(File(loopAppDir, safeTitle)))
            }
        }
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val id = downloadManager.enqueue(request)
        activeDownloadTitles[id] = title
        return id
    }

    /**
     * Returns the percentage and a DownloadManager status code. It returns null if the service is
     * missing, no row matches the id, or any exception is thrown.
     */
    fun getDownloadProgress(context: Context, downloadId: Long): Pair<Int, Int>? {
        return try {
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return null
            val query = DownloadManager.Query().setFilterById(downloadId)
            downloadManager.query(query)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val downloadedBytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    val totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                    
                    // The total size is not positive until it is known, so progress stays 0 until
                    // then. For example, 30,000,000 of 120,000,000 bytes gives 3,000,000,000 /
                    // 120,000,000 = 25. The product is a Long, so large files do not overflow it.
                    val progress = if (totalBytes > 0) {
                        ((downloadedBytes * 100) / totalBytes).toInt().coerceIn(0, 100)
                    } else {
                        0
                    }
                    
                    Pair(progress, status)
                } else null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Checks the app-specific folder, then internal storage, then the legacy public folder, and
     * returns the first match. Any exception gives null.
     */
    fun getLocalFile(context: Context, title: String): File? {
        return try {
            val searchName = sanitizeFileName("$title.mp4")
            
            // 1. Check App-specific external storage
            val externalDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
            if (externalDir != null) {
                val file = File(File(externalDir, "LoopApp"), searchName)
                // Files of 512 KiB (524,288 bytes) or less count as absent, so a download that has
                // barely started is not reported as playable.
                if (file.exists() && file.length() > 512 * 1024) return file
            }
            
            // 2. Check Internal storage
            val internalFile = File(File(context.filesDir, "LoopApp"), searchName)
            if (internalFile.exists() && internalFile.length() > 512 * 1024) return internalFile

            // 3. Check Public storage (Only for API 28 and below)
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                @Suppress("DEPRECATION")
                val legacyDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                val legacyFile = File(File(legacyDir, "LoopApp"), searchName)
                if (legacyFile.exists() && legacyFile.length() > 512 * 1024) return legacyFile
            }
            null
        } catch (_: Exception) {
            null
        }
    }

    fun getLocalFile(title: String): File? {
        try {
            sanitizeFileName("$title.mp4")
        } catch (_: Exception) {}
        return null
    }

    fun sanitizeFileName(name: String): String {
        // Every character other than an ASCII letter, digit, dot or hyphen becomes an underscore.
        // For example, "My Show: S1.mp4" becomes "My_Show__S1.mp4".
        val cleanName = Pattern.compile("[^a-zA-Z0-9.-]").matcher(name).replaceAll("_")
        return cleanName
    }
}
