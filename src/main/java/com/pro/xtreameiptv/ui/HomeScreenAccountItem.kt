/*
 * Draws one account entry in a lazy list for the home screen. The entry at the given index is
 * compared with the selected account and shown as a rounded, clickable Surface whose tint and
 * border mark whether it is the current one. A click hands the tapped entry, the selected account,
 * the dialog flag, the recent-content lists and the sync-progress counters to a
 * PlaylistSwitchAction, and AccountRowContent draws the row's text.
 */
package com.pro.xtreameiptv.ui

import android.content.Context

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.pro.xtreameiptv.model.XtreamAccount
import com.pro.xtreameiptv.model.LiveStream
import com.pro.xtreameiptv.model.SeriesStream
import com.pro.xtreameiptv.model.VodStream
import com.pro.xtreameiptv.ui.theme.loopRed
import com.pro.xtreameiptv.ui.theme.loopSurface

/**
 * The MutableState and MutableIntState fields are passed on as the same holder objects, not as
 * their current values, so anything written to them later is seen by every reader of those
 * holders.
 */
class HomeScreenAccountItem(
    private val items: List<XtreamAccount>,
    private val selectedAccount: XtreamAccount?,
    private val dividerColor: Color,
    private val context: Context,
    private val onAccountSelect: ((XtreamAccount) -> Unit)?,
    private val onRefresh: () -> Unit,
    private val showChangePlaylistDialog: MutableState<Boolean>,
    private val recentMovies: MutableState<List<VodStream>>,
    private val recentSeries: MutableState<List<SeriesStream>>,
    private val topLiveChannels: MutableState<List<LiveStream>>,
    private val movieSyncProgress: MutableIntState,
    private val seriesSyncProgress: MutableIntState,
    private val tvSyncProgress: MutableIntState,
    private val textSecondary: Color,
    private val textPrimary: Color,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index comes from the lazy list and must lie within items; an out-of-range index throws
        // IndexOutOfBoundsException.
        val account = items[index]
        // The entry matching the current account's username and host is highlighted
        val isSelectedAcc = selectedAccount?.username == account.username &&
            selectedAccount?.host == account.host
        val accShape = RoundedCornerShape(12.dp)
        // A selected entry gets a red tint at 15% alpha and a red border, while any other entry
        // uses the plain surface color and the divider color.
        val accBg = if (isSelectedAcc) loopRed.copy(alpha = 0.15f) else loopSurface
        val accBorder = BorderStroke(1.dp, if (isSelectedAcc) loopRed else dividerColor)
        val padModifier = Modifier
            .fillMaxWidth()
        // A new PlaylistSwitchAction is built on every composition and serves directly as onClick;
        // in it, account is the selected account, pl is the tapped entry and isCurrent says
        // whether they matched.
        Surface(
            modifier = padModifier.clickable(
                onClick = PlaylistSwitchAction(
                    isCurrent = isSelectedAcc,
                    account = selectedAccount,
                    context = context,
                    onAccountSelect = onAccountSelect,
                    pl = account,
                    onRefresh = onRefresh,
                    showChangePlaylistDialog = showChangePlaylistDialog,
                    recentMovies = recentMovies,
                    recentSeries = recentSeries,
                    topLiveChannels = topLiveChannels,
                    movieSyncProgress = movieSyncProgress,
                    seriesSyncProgress = seriesSyncProgress,
                    tvSyncProgress = tvSyncProgress,
                ),
            ),
            shape = accShape,
            color = accBg,
            border = accBorder,
        ) {
            // AccountRowContent is constructed and then invoked at once, so the trailing () is
            // what emits the row's text.
            AccountRowContent(
                isCurrent = isSelectedAcc,
                textSecondary = textSecondary,
                pl = account,
                textPrimary = textPrimary,
            )()
        }
    }
}
