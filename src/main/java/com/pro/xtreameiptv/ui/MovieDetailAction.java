/*
 * Zero-argument Kotlin callback for the movie screen. It captures one VodStream, four strings, an
 * untyped value and eight mutable states, then calls one of two MovieScreenKt helpers with all of
 * them in constructor order. Mode 0 reads the untyped value as a WatchHistoryItem and calls
 * MovieInfoSection, and any other mode reads it as a Context and calls MovieCardActions.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import com.pro.xtreameiptv.model.VodStream;
import com.pro.xtreameiptv.model.WatchHistoryItem;

public final class MovieDetailAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final VodStream stream;
    public final String baseUrl;
    public final String cover;
    public final String plot;
    public final String genre;
    /**
     * The type depends on mode: a WatchHistoryItem for mode 0 and a Context otherwise. A mismatch
     * shows up as ClassCastException only when the callback runs.
     */
    public final Object historyOrContext;
    public final MutableState playerUrls;
    public final MutableState playerTitle;
    public final MutableState detailMovie;
    public final MutableState currentItem;
    /**
     * The only state held as MutableLongState rather than MutableState, so both helpers get a
     * long-valued state here.
     */
    public final MutableLongState resumePosition;
    public final MutableState showPlayer;
    public final MutableState favoriteMovies;
    public final MutableState infoLoading;

    public MovieDetailAction(VodStream stream, String baseUrl, String cover, String plot, String genre, Object historyOrContext, MutableState playerUrls, MutableState playerTitle, MutableState detailMovie, MutableState currentItem, MutableLongState resumePosition, MutableState showPlayer, MutableState favoriteMovies, MutableState infoLoading, int mode) {
        this.mode = mode;
        this.stream = stream;
        this.baseUrl = baseUrl;
        this.cover = cover;
        this.plot = plot;
        this.genre = genre;
        this.historyOrContext = historyOrContext;
        this.playerUrls = playerUrls;
        this.playerTitle = playerTitle;
        this.detailMovie = detailMovie;
        this.currentItem = currentItem;
        this.resumePosition = resumePosition;
        this.showPlayer = showPlayer;
        this.favoriteMovies = favoriteMovies;
        this.infoLoading = infoLoading;
    }

    @Override
    public final Object invoke() {
        // Both branches pass the same thirteen captured values around the one that is cast, so a
        // new field has to go into both calls to keep them in step.
        switch (this.mode) {
            case 0:
                {
                    WatchHistoryItem watchHistoryItem = (WatchHistoryItem) this.historyOrContext;
                    MovieScreenKt.MovieInfoSection(this.stream, this.baseUrl, this.cover, this.plot, this.genre, watchHistoryItem, this.playerUrls, this.playerTitle, this.detailMovie, this.currentItem, this.resumePosition, this.showPlayer, favoriteMovies, infoLoading);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Context context = (Context) this.historyOrContext;
                    MovieScreenKt.MovieCardActions(this.stream, this.baseUrl, this.cover, this.plot, this.genre, context, this.playerUrls, this.playerTitle, this.detailMovie, this.currentItem, this.resumePosition, this.showPlayer, favoriteMovies, infoLoading);
                    return Unit.INSTANCE;
                }
        }
    }
}
