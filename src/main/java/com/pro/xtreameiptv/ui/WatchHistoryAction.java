/*
 * A no-argument callback that captures one watch-history item and two MutableStates. Depending on
 * selector, it calls either the home screen's delete handler or its actions handler for that item.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import com.pro.xtreameiptv.model.WatchHistoryItem;

import kotlin.jvm.functions.Function0;

public final class WatchHistoryAction implements Function0 {
    public final int selector;
    public final WatchHistoryItem watchItem;
    public final MutableState state;
    public final MutableState secondState;

    public WatchHistoryAction(WatchHistoryItem watchItem, MutableState state, MutableState secondState, int selector) {
        this.selector = selector;
        this.watchItem = watchItem;
        this.state = state;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                HomeScreenKt.homeWatchHistoryDelete(watchItem, state, secondState);
                return Unit.INSTANCE;
            // Every selector other than 0 runs homeWatchHistoryActions.
            default:
                HomeScreenKt.homeWatchHistoryActions(watchItem, state, secondState);
                return Unit.INSTANCE;
        }
    }
}
