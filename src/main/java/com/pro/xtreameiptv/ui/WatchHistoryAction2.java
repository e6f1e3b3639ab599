package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.MutableState;

/**
 * No-argument action on a watch history item of the home screen.
 */
public final class WatchHistoryAction2 implements kotlin.jvm.functions.Function0 {
    /**
     * Only 0 resumes the item; any other value goes to the click handler.
     */
    public final int selector;
    public final com.pro.xtreameiptv.model.WatchHistoryItem item;
    public final MutableState selectedState;
    public final com.pro.xtreameiptv.model.XtreamAccount account;
    public final Context context;
    public final MutableState pendingAction;
    public final MutableState progress;
    public final MutableState dialogState;
    public final MutableState visibleState;
    public final MutableState focusState;

    /**
     * Selector is last. The nine values keep this order in both target calls, and several share
     * the type MutableState, so a swap compiles unnoticed.
     */
    public WatchHistoryAction2(com.pro.xtreameiptv.model.WatchHistoryItem item, MutableState selectedState, com.pro.xtreameiptv.model.XtreamAccount account, Context context, MutableState pendingAction, MutableState progress, MutableState dialogState, MutableState visibleState, MutableState focusState, int selector) {
        this.selector = selector;
        this.item = item;
        this.selectedState = selectedState;
        this.account = account;
        this.context = context;
        this.pendingAction = pendingAction;
        this.progress = progress;
        this.dialogState = dialogState;
        this.visibleState = visibleState;
        this.focusState = focusState;
    }

    @Override
    public final Object invoke() {
        // Both branches pass the same captured values in the same order; only the target differs.
        // A new value must go into the constructor and both calls.
        if (selector == 0) {
            com.pro.xtreameiptv.model.WatchHistoryItem item = this.item;
            MutableState selectedState = this.selectedState;
            com.pro.xtreameiptv.model.XtreamAccount account = this.account;
            Context context = this.context;
            MutableState pendingAction = this.pendingAction;
            MutableState progress = this.progress;
            MutableState dialogState = this.dialogState;
            MutableState visibleState = this.visibleState;
            MutableState focusState = this.focusState;
            HomeScreenKt.resumeWatchHistoryItem(item, selectedState, account, context, pendingAction, progress, dialogState, visibleState, focusState);
            return Unit.INSTANCE;
        }
        com.pro.xtreameiptv.model.WatchHistoryItem item = this.item;
        MutableState selectedState = this.selectedState;
        com.pro.xtreameiptv.model.XtreamAccount account = this.account;
        Context context = this.context;
        MutableState pendingAction = this.pendingAction;
        MutableState progress = this.progress;
        MutableState dialogState = this.dialogState;
        MutableState visibleState = this.visibleState;
        MutableState focusState = this.focusState;
        HomeScreenKt.handleWatchHistoryClick(item, selectedState, account, context, pendingAction, progress, dialogState, visibleState, focusState);
        return Unit.INSTANCE;
    }
}
