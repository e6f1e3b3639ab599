/*
 * Holds one watch history item and computes nothing until invoked. On invoke, it asks the home,
 * movie or series helper picked by selector for a float and returns it boxed as a Float.
 */
package com.pro.xtreameiptv.ui;

/**
 * Supplies the watch progress of a history item as computed by the selected screen.
 */
public final class WatchProgressCallback implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final com.pro.xtreameiptv.model.WatchHistoryItem item;

    public WatchProgressCallback(com.pro.xtreameiptv.model.WatchHistoryItem item, int selector) {
        this.selector = selector;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Each branch assigns a float, and the return autoboxes it to Float to fit the Object
        // signature.
        float result;
        switch (selector) {
            case 0: result = HomeScreenKt.historyItemProgress(item); break;
            case 1: result = MovieScreenKt.getWatchPercent(item); break;
            case 2: result = MovieScreenKt.getWatchProgress(item); break;
            // Selector 3 and any other value outside 0-2 use the series helper.
            default: result = SeriesScreenKt.watchProgress(item); break;
        }
        return result;
    }
}
