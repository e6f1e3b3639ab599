/*
 * A Java Function0 holding the same watch-history state as WatchHistoryMenuAction except the menu
 * item holder. On invoke it passes that state to one of two HomeScreenKt functions, chosen by
 * selector. The constructor only stores references, and invoke passes them through unchanged.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.MutableState;

/**
 * No-argument action on a watch history item of the home screen.
 */
public final class WatchHistoryResumeAction implements kotlin.jvm.functions.Function0 {
    /**
     * The routing flag, read on every invoke: 0 means resume, and anything else means the click
     * handler.
     */
    public final int selector;
    public final com.pro.xtreameiptv.model.WatchHistoryItem item;
    public final MutableState pendingResume;
    public final com.pro.xtreameiptv.model.XtreamAccount account;
    public final Context context;
    public final MutableState videoPlayerUrls;
    public final MutableState videoPlayerTitle;
    public final MutableState videoPlayerContentType;
    public final MutableState currentPlayingItem;
    public final MutableState showVideoPlayer;

    /**
     * Unlike WatchHistoryMenuAction's constructor, this one takes no menu item state, and selector
     * comes last.
     */
    public WatchHistoryResumeAction(com.pro.xtreameiptv.model.WatchHistoryItem item, MutableState pendingResume, com.pro.xtreameiptv.model.XtreamAccount account, Context context, MutableState videoPlayerUrls, MutableState videoPlayerTitle, MutableState videoPlayerContentType, MutableState currentPlayingItem, MutableState showVideoPlayer, int selector) {
        this.selector = selector;
        this.item = item;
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
        // Only exactly 0 resumes, while 1, -1 or any other value falls through to
        // handleWatchHistoryClick. Both paths return Unit.INSTANCE because the raw Function0 must
        // return an Object.
        if (selector == 0) {
            HomeScreenKt.resumeWatchHistoryItem(item, pendingResume, account, context, videoPlayerUrls, videoPlayerTitle, videoPlayerContentType, currentPlayingItem, showVideoPlayer);
            return Unit.INSTANCE;
        }
        HomeScreenKt.handleWatchHistoryClick(item, pendingResume, account, context, videoPlayerUrls, videoPlayerTitle, videoPlayerContentType, currentPlayingItem, showVideoPlayer);
        return Unit.INSTANCE;
    }
}
