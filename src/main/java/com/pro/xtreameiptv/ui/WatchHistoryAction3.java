package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.pro.xtreameiptv.model.WatchHistoryItem;
import com.pro.xtreameiptv.model.XtreamAccount;

/**
 * Zero-argument action that passes one watch history item, with its account, context and UI
 * states, to a HomeScreenKt function.
 */
public final class WatchHistoryAction3 implements kotlin.jvm.functions.Function0 {
    /**
     * 0 calls homeWatchHistoryAction and any other value homeWatchHistoryMenu.
     */
    public final int mode;
    public final WatchHistoryItem item;
    public final MutableState isWatched;
    public final MutableState isFavorite;
    public final XtreamAccount account;
    public final Context context;
    public final MutableState showMenu;
    public final MutableState loading;
    public final MutableState error;
    public final MutableState selection;
    public final MutableState dialogVisible;

    /**
     * The seven MutableState parameters share one type, so their order must match what the
     * HomeScreenKt functions expect. A swap compiles but mixes up the states.
     */
    public WatchHistoryAction3(WatchHistoryItem item, MutableState isWatched, MutableState isFavorite, XtreamAccount account, Context context, MutableState showMenu, MutableState loading, MutableState error, MutableState selection, MutableState dialogVisible, int mode) {
        this.mode = mode;
        this.item = item;
        this.isWatched = isWatched;
        this.isFavorite = isFavorite;
        this.account = account;
        this.context = context;
        this.showMenu = showMenu;
        this.loading = loading;
        this.error = error;
        this.selection = selection;
        this.dialogVisible = dialogVisible;
    }

    /**
     * Both branches pass identical arguments, so changing the argument list means changing both
     * targets together.
     */
    @Override
    public final Object invoke() {
        int mode = this.mode;
        MutableState selection = this.selection;
        MutableState dialogVisible = this.dialogVisible;
        WatchHistoryItem item = this.item;
        MutableState isWatched = this.isWatched;
        MutableState isFavorite = this.isFavorite;
        XtreamAccount account = this.account;
        Context context = this.context;
        MutableState showMenu = this.showMenu;
        MutableState loading = this.loading;
        MutableState error = this.error;
        switch (mode) {
            case 0:
                HomeScreenKt.homeWatchHistoryAction(item, isWatched, isFavorite, account, context, showMenu, loading, error, selection, dialogVisible);
                return Unit.INSTANCE;
            default:
                HomeScreenKt.homeWatchHistoryMenu(item, isWatched, isFavorite, account, context, showMenu, loading, error, selection, dialogVisible);
                return Unit.INSTANCE;
        }
    }
}
