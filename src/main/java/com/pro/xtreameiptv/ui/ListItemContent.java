/*
 * Three list-item composable bodies behind one three-argument callback. The first argument's type
 * varies with classId: a RowScope, a Function2 content slot or a ColumnScope. The captured long
 * and Object are cast to match before forwarding.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.pro.xtreameiptv.model.WatchHistoryItem;

/**
 * Three list-item bodies sharing a long value (a colour, or the poster height in dp) and one
 * Object slot whose type depends on classId.
 */
public final class ListItemContent implements kotlin.jvm.functions.Function3 {
    // selects the lambda body to run
    public final int classId;
    public final long longValue;
    public final Object captured;

    /**
     * Fixes classId at 2, so instances built here always run the watch-history item, with the item
     * in captured and the height in longValue.
     */
    public ListItemContent(WatchHistoryItem watchHistoryItem, long posterHeightDp) {
        this.classId = 2;
        this.captured = watchHistoryItem;
        this.longValue = posterHeightDp;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object firstArg, Object composerArg, Object changedArg) {
        switch (classId) {
            case 0:
                HomeScreenKt.rowStateLongContent(longValue, (State) captured, (RowScope) firstArg, (Composer) composerArg, ((Integer) changedArg).intValue());
                return Unit.INSTANCE;
            case 1:
                SeriesScreenKt.episodeListItem(longValue, (MutableState) captured, (kotlin.jvm.functions.Function2) firstArg, (Composer) composerArg, ((Integer) changedArg).intValue());
                return Unit.INSTANCE;
            default:
                // This target takes the captured item before the long, the reverse of cases 0 and
                // 1.
                WatchHistoryScreenKt.historyItemContent((WatchHistoryItem) captured, longValue, (ColumnScope) firstArg, (Composer) composerArg, ((Integer) changedArg).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Only ids 0 and 1 match what this constructor stores. Any other id reaches the default
     * branch, whose cast of an ordinary State to WatchHistoryItem throws ClassCastException.
     */
    public ListItemContent(long color, State state, int classId) {
        this.classId = classId;
        this.longValue = color;
        this.captured = state;
    }
}
