/*
 * Holds everything the movie detail view shows or changes, and hands it to one of two
 * MovieScreenKt composables as a content function of shape (Composer, Int). That covers the
 * stream, detail state, favorite and resume data, cover, plot and genre text, and several shared
 * player states. classId 0 calls movieDetailHeaderContent and any other value calls
 * movieDetailBodyContent. Both get the same nineteen captured values in the same order, followed
 * by the composer and the unboxed flags.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import com.pro.xtreameiptv.model.VodStream;
import com.pro.xtreameiptv.model.WatchHistoryItem;

public final class MovieDetailContent implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final VodStream movie;
    public final MutableState detailMovie;
    public final String baseUrl;
    /**
     * A plain value fixed at construction. Unlike the favoriteMovies state, it does not follow
     * later changes, so a changed flag needs a new instance.
     */
    public final boolean isFavorite;
    /**
     * Fixed at construction like baseUrl, cover, plot and genre. Only the MutableState and
     * MutableLongState fields reflect changes made after this object is built.
     */
    public final WatchHistoryItem resume;
    public final FocusRequester playFocus;
    public final String cover;
    public final String plot;
    public final String genre;
    public final Context context;
    public final boolean isDark;
    public final MutableState favoriteMovies;
    /**
     * The player states are the caller's own objects, so values the detail content writes to them
     * are seen by every other holder of the same states.
     */
    public final MutableState playerUrls;
    public final MutableState playerTitle;
    public final MutableLongState resumePosition;
    public final MutableState showPlayer;
    public final MutableState currentItem;
    public final MutableState infoLoading;
    public final MutableState movieHistory;

    /**
     * classId is the last parameter and is checked only against 0.
     */
    public MovieDetailContent(VodStream movie, MutableState detailMovie, String baseUrl, boolean isFavorite, WatchHistoryItem resume, FocusRequester playFocus, String cover, String plot, String genre, Context context, boolean isDark, MutableState favoriteMovies, MutableState playerUrls, MutableState playerTitle, MutableLongState resumePosition, MutableState showPlayer, MutableState currentItem, MutableState infoLoading, MutableState movieHistory, int classId) {
        this.classId = classId;
        this.movie = movie;
        this.detailMovie = detailMovie;
        this.baseUrl = baseUrl;
        this.isFavorite = isFavorite;
        this.resume = resume;
        this.playFocus = playFocus;
        this.cover = cover;
        this.plot = plot;
        this.genre = genre;
        this.context = context;
        this.isDark = isDark;
        this.favoriteMovies = favoriteMovies;
        this.playerUrls = playerUrls;
        this.playerTitle = playerTitle;
        this.resumePosition = resumePosition;
        this.showPlayer = showPlayer;
        this.currentItem = currentItem;
        this.infoLoading = infoLoading;
        this.movieHistory = movieHistory;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int changedFlags = ((Integer) changed).intValue();
        // Any non-zero id, for example 1 or 3, renders the body content.
        switch (this.classId) {
            case 0:
                MovieScreenKt.movieDetailHeaderContent(this.movie, this.detailMovie, this.baseUrl, this.isFavorite, this.resume, this.playFocus, this.cover, this.plot, this.genre, this.context, this.isDark, this.favoriteMovies, this.playerUrls, this.playerTitle, this.resumePosition, this.showPlayer, this.currentItem, this.infoLoading, this.movieHistory, (Composer) composer, changedFlags, 0);
                return Unit.INSTANCE;
            default:
                MovieScreenKt.movieDetailBodyContent(this.movie, this.detailMovie, this.baseUrl, this.isFavorite, this.resume, this.playFocus, this.cover, this.plot, this.genre, this.context, this.isDark, this.favoriteMovies, this.playerUrls, this.playerTitle, this.resumePosition, this.showPlayer, this.currentItem, this.infoLoading, this.movieHistory, (Composer) composer, changedFlags, 0);
                return Unit.INSTANCE;
        }
    }
}
