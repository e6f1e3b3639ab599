/*
 * Keeps one process-wide ExoPlayer DownloadManager and looks up downloaded media on disk.
 * getDownloadManager builds the manager lazily, on top of a SimpleCache in the app's external
 * files "downloads" folder. MyDownloadService and getAllDownloads go through that same instance,
 * so they share one cache and one download index. getDownloadedFilePath is separate from the
 * manager: it probes fixed candidate paths, then scans the downloads folder for a file whose name
 * matches the id.
 */
package com.pro.xtreameiptv.player;

import android.content.Context;
import android.util.Log;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadManager;


import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

@StabilityInferred(parameters = 0)
public final class DownloadUtil {
    public static final int $stable = 8;
    /**
     * Null until the first getDownloadManager call, then reused for the rest of the process.
     */
    private static DownloadManager downloadManager;
    public static final DownloadUtil INSTANCE = new DownloadUtil();

    private DownloadUtil() {
    }

    /**
     * Synchronized so that two first callers cannot build two SimpleCache instances over the same
     * folder, which ExoPlayer rejects with an exception. The context is used only on the first
     * call.
     */
    public final synchronized DownloadManager getDownloadManager(Context context) {
        if (downloadManager == null) {
            com.google.android.exoplayer2.database.StandaloneDatabaseProvider databaseProvider = new com.google.android.exoplayer2.database.StandaloneDatabaseProvider(context);
            // NoOpCacheEvictor never removes content, so downloaded media stays until it is
            // removed through the manager.
            com.google.android.exoplayer2.upstream.cache.SimpleCache simpleCache = new com.google.android.exoplayer2.upstream.cache.SimpleCache(new java.io.File(context.getExternalFilesDir(null), "downloads"), new com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor(), databaseProvider);
            com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory httpDataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory();
            // Reads and writes go through simpleCache, and cache misses are fetched over HTTP.
            // This is how downloaders store media in the cache.
            com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory cacheDataSourceFactory = new com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory().setCache(simpleCache).setUpstreamDataSourceFactory(httpDataSourceFactory);
            com.google.android.exoplayer2.offline.DefaultDownloaderFactory downloaderFactory = new com.google.android.exoplayer2.offline.DefaultDownloaderFactory(cacheDataSourceFactory);
            // The index uses the same database provider as the cache, so download state and cache
            // metadata live in one database.
            com.google.android.exoplayer2.offline.DefaultDownloadIndex downloadIndex = new com.google.android.exoplayer2.offline.DefaultDownloadIndex(databaseProvider);
            downloadManager = new DownloadManager(context, downloadIndex, downloaderFactory);
            // At most three downloads run at once. Any further downloads wait in the queued state.
            downloadManager.setMaxParallelDownloads(3);
        }
        return downloadManager;
    }

    /**
     * Copies every entry in the persisted index into a new list, which is empty when nothing has
     * been downloaded. An IOException from the index propagates to the caller.
     */
    public final List<Download> getAllDownloads(Context context) throws IOException {
        List<Download> downloads = new ArrayList<>();
        DownloadCursor cursor = getDownloadManager(context).getDownloadIndex().getDownloads();
        while (cursor.moveToNext()) {
            downloads.add(cursor.getDownload());
        }
        cursor.close();
        return downloads;
    }

    /**
     * Returns the absolute path of the first non-empty file that matches, or null if none is
     * found.
     */
    public final String getDownloadedFilePath(Context context, String id) {
        File baseDir = new File(context.getExternalFilesDir(null), "downloads");
        // Candidates are tried in this order. For id "movies/123" they are: downloads/movies/123,
        // downloads/movies/123.mp4, downloads/movies/123.mkv, downloads/123 (the last segment
        // after "/"), then filesDir/downloads/movies/123 and cacheDir/downloads/movies/123.
        File[] candidates = new File[]{new File(baseDir, id), new File(baseDir, id.concat(".mp4")), new File(baseDir, id.concat(".mkv")), new File(baseDir, (String) CollectionsKt.last(StringsKt.split(id, new String[]{"/"}, false, 0))), new File(context.getFilesDir(), "downloads/".concat(id)), new File(context.getCacheDir(), "downloads/".concat(id))};
        for (File file : (List<File>) CollectionsKt.listOf(candidates)) {
            // Zero-length files are skipped, so an empty placeholder never counts as a download.
            if (file.exists() && file.length() > 0) {
                Log.d("DownloadUtil", "Found downloaded file at: " + file.getAbsolutePath() + ", size: " + file.length());
                return file.getAbsolutePath();
            }
        }
        // Fall back to any file whose name contains the id as a whole word, or is contained in it
        File downloadsDir = new File(context.getExternalFilesDir(null), "downloads");
        if (downloadsDir.exists()) {
            File[] listFiles = downloadsDir.listFiles();
            if (listFiles != null) {
                // The lookarounds stop a letter or digit from sitting directly next to the id, and
                // Pattern.quote makes the id match literally. For id "12", "12.mp4" and "movie_12"
                // match, but "123.mp4" does not.
                Pattern idWord = Pattern.compile("(?<![A-Za-z0-9])" + Pattern.quote(id) + "(?![A-Za-z0-9])");
                for (File file2 : listFiles) {
                    String name = file2.getName();
                    if (!idWord.matcher(name).find()) {
                        // The second test accepts a file name that appears inside the id. For
                        // example, a file named "123" matches id "vod/123".
                        if (!StringsKt.contains(id, name, false)) {
                            continue;
                        }
                    }
                    // The first non-empty match wins. listFiles gives no ordering guarantee, so
                    // when several files match, which one is returned is not fixed.
                    if (file2.length() > 0) {
                        Log.d("DownloadUtil", "Found matching file: " + file2.getAbsolutePath());
                        return file2.getAbsolutePath();
                    }
                }
            }
        }
        Log.e("DownloadUtil", "Could not find downloaded file for id: ".concat(id));
        return null;
    }
}
