package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import com.pro.xtreameiptv.model.VodStream;
import com.pro.xtreameiptv.model.WatchHistoryItem;

/**
 * Zero-argument action that passes one VOD stream's details and its UI state to one of two
 * MovieScreenKt functions.
 */
public final class MovieDetailAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final VodStream stream;
    public final String title;
    public final String coverUrl;
    public final String plot;
    public final String genre;
    /**
     * Holds a WatchHistoryItem in mode 0 and a Context in every other mode. A wrong type throws
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object historyOrContext;
    public final MutableState isFavorite;
    public final MutableState isWatched;
    public final MutableState showDialog;
    public final MutableState progressState;
    public final MutableLongState positionMillis;
    public final MutableState seekState;
    public final MutableState pressed;
    public final MutableState focused;

    public MovieDetailAction(VodStream stream, String title, String coverUrl, String plot, String genre, Object historyOrContext, MutableState isFavorite, MutableState isWatched, MutableState showDialog, MutableState progressState, MutableLongState positionMillis, MutableState seekState, MutableState pressed, MutableState focused, int mode) {
        this.mode = mode;
        this.stream = stream;
        this.title = title;
        this.coverUrl = coverUrl;
        this.plot = plot;
        this.genre = genre;
        this.historyOrContext = historyOrContext;
        this.isFavorite = isFavorite;
        this.isWatched = isWatched;
        this.showDialog = showDialog;
        this.progressState = progressState;
        this.positionMillis = positionMillis;
        this.seekState = seekState;
        this.pressed = pressed;
        this.focused = focused;
    }

    /**
     * Both branches pass the same fourteen values in the same order. Only the cast of
     * historyOrContext and the target differ: mode 0 calls MovieInfoSection, others call
     * MovieCardActions. A change to the argument list must go to both targets.
     */
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                {
                    WatchHistoryItem watchHistoryItem = (WatchHistoryItem) this.historyOrContext;
                    MovieScreenKt.MovieInfoSection(this.stream, this.title, this.coverUrl, this.plot, this.genre, watchHistoryItem, this.isFavorite, this.isWatched, this.showDialog, this.progressState, this.positionMillis, this.seekState, pressed, focused);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Context context = (Context) this.historyOrContext;
                    MovieScreenKt.MovieCardActions(this.stream, this.title, this.coverUrl, this.plot, this.genre, context, this.isFavorite, this.isWatched, this.showDialog, this.progressState, this.positionMillis, this.seekState, pressed, focused);
                    return Unit.INSTANCE;
                }
        }
    }
}
