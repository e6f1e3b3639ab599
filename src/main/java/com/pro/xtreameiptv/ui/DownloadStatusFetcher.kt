package com.pro.xtreameiptv.ui

import android.content.Context
import com.pro.xtreameiptv.player.DownloadHelper

/**
 * The id may be null (no download started); that gives null, like an unknown id.
 */
suspend fun fetchDownloadStatus(context: Context, dlId: Long?) =
    dlId?.let { DownloadHelper.getDownloadProgress(context, it) }
