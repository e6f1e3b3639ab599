/*
 * A Java Function0 that holds the home screen's watch-history state holders and, when invoked,
 * hands them all to one of two HomeScreenKt functions picked by mode. The constructor only stores
 * its arguments and invoke does the work, so it can run any number of times with the same stored
 * values.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.pro.xtreameiptv.model.WatchHistoryItem;
import com.pro.xtreameiptv.model.XtreamAccount;

/**
 * It implements the raw Function0, so invoke returns Object and hands back Unit.INSTANCE, which is
 * what Kotlin callers of a () -> Unit expect.
 */
public final class WatchHistoryMenuAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final WatchHistoryItem item;
    public final MutableState menuItem;
    public final MutableState pendingResume;
    public final XtreamAccount account;
    public final Context context;
    public final MutableState videoPlayerUrls;
    public final MutableState videoPlayerTitle;
    public final MutableState videoPlayerContentType;
    public final MutableState currentPlayingItem;
    public final MutableState showVideoPlayer;

    /**
     * mode comes last, after the stored values, and it is the only argument that changes what
     * invoke does.
     */
    public WatchHistoryMenuAction(WatchHistoryItem item, MutableState menuItem, MutableState pendingResume, XtreamAccount account, Context context, MutableState videoPlayerUrls, MutableState videoPlayerTitle, MutableState videoPlayerContentType, MutableState currentPlayingItem, MutableState showVideoPlayer, int mode) {
        this.mode = mode;
        this.item = item;
        this.menuItem = menuItem;
        this.pendingResume = pendingResume;
        this.account = account;
        this.context = context;
        this.videoPlayerUrls = videoPlayerUrls;
        this.videoPlayerTitle = videoPlayerTitle;
        this.videoPlayerContentType = videoPlayerContentType;
        this.currentPlayingItem = currentPlayingItem;
        this.showVideoPlayer = showVideoPlayer;
    }

    @Override
    public final Object invoke() {
        // Only exactly 0 selects homeWatchHistoryAction, and every other value, negative ones
        // included, selects homeWatchHistoryMenu.
        switch (mode) {
            case 0:
                HomeScreenKt.homeWatchHistoryAction(item, menuItem, pendingResume, account, context, videoPlayerUrls, videoPlayerTitle, videoPlayerContentType, currentPlayingItem, showVideoPlayer);
                return Unit.INSTANCE;
            default:
                HomeScreenKt.homeWatchHistoryMenu(item, menuItem, pendingResume, account, context, videoPlayerUrls, videoPlayerTitle, videoPlayerContentType, currentPlayingItem, showVideoPlayer);
                return Unit.INSTANCE;
        }
    }
}
