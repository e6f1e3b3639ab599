package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import java.util.List;

/**
 * Composable content of the series screen; {@code kind} 0 selects the list section, any other value the
 * series section.
 */
public final class SeriesScreenLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Only 0 selects the list section; every other value selects the series section.
     */
    public final int kind;
    /**
     * seasons and episodes are raw Lists. Their element types are set by the section functions and
     * are not checked here.
     */
    public final List seasons;
    public final com.pro.xtreameiptv.model.SeriesStream seriesStream;
    public final boolean isFavorite;
    public final String title;
    public final Context context;
    public final MutableState selectedTab;
    public final MutableState isLoading;
    public final MutableState errorMessage;
    public final List episodes;
    public final String coverUrl;
    public final String plot;
    public final String genre;
    public final MutableState showFavorites;
    public final MutableState expandedState;
    public final MutableState scrollState;
    public final MutableState searchQuery;
    public final MutableState isDialogOpen;
    public final MutableState sortOrder;
    public final MutableState focusedItem;
    public final MutableLongState positionMs;
    public final MutableState playbackSpeed;
    public final MutableState isPlaying;
    public final MutableState volume;

    /**
     * kind is the last parameter. Many parameters share the type MutableState, so a swapped pair
     * still compiles. The order here must match the order both section functions take.
     */
    public SeriesScreenLambda(List seasons, com.pro.xtreameiptv.model.SeriesStream seriesStream, boolean isFavorite, String title, Context context, MutableState selectedTab, MutableState isLoading, MutableState errorMessage, List episodes, String coverUrl, String plot, String genre, MutableState showFavorites, MutableState expandedState, MutableState scrollState, MutableState searchQuery, MutableState isDialogOpen, MutableState sortOrder, MutableState focusedItem, MutableLongState positionMs, MutableState playbackSpeed, MutableState isPlaying, MutableState volume, int kind) {
        this.kind = kind;
        this.seasons = seasons;
        this.seriesStream = seriesStream;
        this.isFavorite = isFavorite;
        this.title = title;
        this.context = context;
        this.selectedTab = selectedTab;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
        this.episodes = episodes;
        this.coverUrl = coverUrl;
        this.plot = plot;
        this.genre = genre;
        this.showFavorites = showFavorites;
        this.expandedState = expandedState;
        this.scrollState = scrollState;
        this.searchQuery = searchQuery;
        this.isDialogOpen = isDialogOpen;
        this.sortOrder = sortOrder;
        this.focusedItem = focusedItem;
        this.positionMs = positionMs;
        this.playbackSpeed = playbackSpeed;
        this.isPlaying = isPlaying;
        this.volume = volume;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer and the Integer are cast before the branch, so a null Integer throws on
        // unboxing whichever section is chosen.
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Both branches read the same 23 captured values and pass them in the same order, with the
        // composer and int last. A new value must be added to the constructor and to both calls.
        if (this.kind == 0) {
            // positionMs is the only MutableLongState. It sits between focusedItem and
            // playbackSpeed in both calls.
            SeriesScreenKt.seriesListSection(seasons, seriesStream, isFavorite, title, context, selectedTab, isLoading, errorMessage, episodes, coverUrl, plot, genre, showFavorites, expandedState, scrollState, searchQuery, isDialogOpen, sortOrder, focusedItem, positionMs, playbackSpeed, isPlaying, volume, composer, changed, 0, 0);
            return Unit.INSTANCE;
        }
        SeriesScreenKt.seriesSection(seasons, seriesStream, isFavorite, title, context, selectedTab, isLoading, errorMessage, episodes, coverUrl, plot, genre, showFavorites, expandedState, scrollState, searchQuery, isDialogOpen, sortOrder, focusedItem, positionMs, playbackSpeed, isPlaying, volume, composer, changed, 0, 0);
        return Unit.INSTANCE;
    }
}
