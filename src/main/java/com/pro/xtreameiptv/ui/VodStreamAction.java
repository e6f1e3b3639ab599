/*
 * Zero-argument Kotlin callback for a movie entry on the home screen. It captures the VodStream,
 * the XtreamAccount, a Context and eight mutable states covering selection, player inputs, history
 * and a recent flag. It then calls one of two HomeScreenKt helpers with all eleven values in
 * constructor order: mode 0 runs vodStreamPrimaryAction and every other value runs
 * vodStreamSecondaryAction.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.pro.xtreameiptv.model.VodStream;
import com.pro.xtreameiptv.model.XtreamAccount;

public final class VodStreamAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final VodStream stream;
    public final XtreamAccount account;
    public final Context context;
    /**
     * The states are shared references, so whatever the helpers write is seen by the composables
     * that read the same states.
     */
    public final MutableState selectedMovie;
    public final MutableState videoPlayerUrls;
    public final MutableState videoPlayerTitle;
    public final MutableState videoPlayerContentType;
    public final MutableState currentPlayingItem;
    public final MutableState showVideoPlayer;
    public final MutableState watchHistory;
    public final MutableState showRecent;

    public VodStreamAction(VodStream stream, XtreamAccount account, Context context, MutableState selectedMovie, MutableState videoPlayerUrls, MutableState videoPlayerTitle, MutableState videoPlayerContentType, MutableState currentPlayingItem, MutableState showVideoPlayer, MutableState watchHistory, MutableState showRecent, int mode) {
        this.mode = mode;
        this.stream = stream;
        this.account = account;
        this.context = context;
        this.selectedMovie = selectedMovie;
        this.videoPlayerUrls = videoPlayerUrls;
        this.videoPlayerTitle = videoPlayerTitle;
        this.videoPlayerContentType = videoPlayerContentType;
        this.currentPlayingItem = currentPlayingItem;
        this.showVideoPlayer = showVideoPlayer;
        this.watchHistory = watchHistory;
        this.showRecent = showRecent;
    }

    @Override
    public final Object invoke() {
        // Both helpers receive identical arguments, so the two actions differ only in what each
        // helper does with them.
        switch (mode) {
            case 0:
                HomeScreenKt.vodStreamPrimaryAction(stream, account, context, selectedMovie, videoPlayerUrls, videoPlayerTitle, videoPlayerContentType, currentPlayingItem, showVideoPlayer, watchHistory, showRecent);
                return Unit.INSTANCE;
            default:
                HomeScreenKt.vodStreamSecondaryAction(stream, account, context, selectedMovie, videoPlayerUrls, videoPlayerTitle, videoPlayerContentType, currentPlayingItem, showVideoPlayer, watchHistory, showRecent);
                return Unit.INSTANCE;
        }
    }
}
