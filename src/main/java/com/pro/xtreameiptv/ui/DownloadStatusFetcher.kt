package com.pro.xtreameiptv.ui

import android.content.Context
import com.pro.xtreameiptv.player.DownloadHelper

/**
 * The id may be null; what that returns depends on DownloadHelper.
 */
suspend fun fetchDownloadStatus(context: Context, dlId: Long?) =
    DownloadHelper.getDownloadProgress(context, dlId)
