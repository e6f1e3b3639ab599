/*
 * Two-argument Kotlin function that renders one WatchHistoryItem as a composable. Mode 0 sends it
 * to the movie screen's entry, and any other mode sends it to the watch history screen's entry.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

import com.pro.xtreameiptv.model.WatchHistoryItem;

public final class WatchHistoryItemContent implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final WatchHistoryItem item;

    public WatchHistoryItemContent(WatchHistoryItem item, int mode) {
        this.mode = mode;
        this.item = item;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The Composer and change flags are unpacked once, before the target is chosen.
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (mode) {
            case 0:
                MovieScreenKt.watchHistoryEntry(this.item, composer, changed);
                return Unit.INSTANCE;
            default:
                WatchHistoryScreenKt.historyEntry(this.item, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
