/*
 * Acts as a click handler (a `() -> Unit`) for choosing a playlist in the change-playlist dialog.
 * It always closes the dialog. When the chosen playlist is not the current one, it clears the home
 * feed cache for the current account. It then empties the recent movies, recent series and top
 * live channel lists and resets all three sync counters to 0. Finally it passes the chosen account
 * to `onAccountSelect`, or, when that is null, saves its login and calls `onRefresh`.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.pro.xtreameiptv.model.LiveStream
import com.pro.xtreameiptv.model.SeriesStream
import com.pro.xtreameiptv.model.VodStream
import com.pro.xtreameiptv.model.XtreamAccount
import com.pro.xtreameiptv.util.SessionManager

class PlaylistSwitchAction(
    private val isCurrent: Boolean,
    private val account: XtreamAccount?,
    private val context: Context,
    private val onAccountSelect: ((XtreamAccount) -> Unit)?,
    private val pl: XtreamAccount,
    private val onRefresh: () -> Unit,
    private val showChangePlaylistDialog: MutableState<Boolean>,
    private val recentMovies: MutableState<List<VodStream>>,
    private val recentSeries: MutableState<List<SeriesStream>>,
    private val topLiveChannels: MutableState<List<LiveStream>>,
    private val movieSyncProgress: MutableIntState,
    private val seriesSyncProgress: MutableIntState,
    private val tvSyncProgress: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // Choosing the current playlist only dismisses the dialog; everything else below is
        // skipped.
        showChangePlaylistDialog.value = false
        if (!isCurrent) {
            // The cache key comes from the current `account`, not the chosen `pl`, and has the
            // form "<host hashCode>_<username>". A null account gives an empty key, so the cache
            // clear is skipped.
            val accountId = account?.let { "${it.host.hashCode()}_${it.username}" }.orEmpty()
            if (accountId.isNotEmpty()) {
                HomeFeedCache.clearForPlaylistSwitch(context, accountId)
            }
            recentMovies.value = emptyList()
            recentSeries.value = emptyList()
            topLiveChannels.value = emptyList()
            movieSyncProgress.intValue = 0; seriesSyncProgress.intValue = 0; tvSyncProgress.intValue = 0
            // A supplied `onAccountSelect` takes priority. Otherwise the credentials are saved
            // through SessionManager before `onRefresh` runs.
            if (onAccountSelect != null) onAccountSelect(pl)
            else {
                SessionManager.saveLogin(context, pl.host, pl.username, pl.password)
                onRefresh()
            }
        }
    }
}
