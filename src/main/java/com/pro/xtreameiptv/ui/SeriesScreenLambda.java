/*
 * Captures the whole state of the series screen and replays it into one of two composable sections
 * when Compose invokes the lambda. That state covers the seasons, the chosen series, display
 * strings, player and history states, and a resume position. Both branches pass the same
 * twenty-three captured values in constructor order, followed by the Composer, the changed flags
 * and two trailing zeros. A new value therefore has to go into the constructor, the fields and
 * both calls at the same position.
 */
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
    public final int kind;
    public final List seasons;
    public final com.pro.xtreameiptv.model.SeriesStream series;
    /**
     * A primitive boolean, so it is fixed at construction and does not follow later changes made
     * elsewhere.
     */
    public final boolean isFavorite;
    /**
     * baseUrl, cover, plot and genre are plain Strings. Unlike the MutableState fields, they keep
     * the values given at construction.
     */
    public final String baseUrl;
    public final Context context;
    public final MutableState selectedTab;
    public final MutableState isLoading;
    public final MutableState error;
    public final List episodes;
    public final String cover;
    public final String plot;
    public final String genre;
    public final MutableState favoriteSeries;
    public final MutableState selectedSeries;
    public final MutableState playerUrls;
    public final MutableState playerTitle;
    public final MutableState showPlayer;
    public final MutableState currentItem;
    public final MutableState seriesHistory;
    public final MutableLongState resumePosition;
    public final MutableState speed;
    public final MutableState descending;
    public final MutableState playingEpisode;

    /**
     * kind is the last parameter but the first field assigned. Every other parameter keeps the
     * same position here, in the fields and in both calls.
     */
    public SeriesScreenLambda(List seasons, com.pro.xtreameiptv.model.SeriesStream series, boolean isFavorite, String baseUrl, Context context, MutableState selectedTab, MutableState isLoading, MutableState error, List episodes, String cover, String plot, String genre, MutableState favoriteSeries, MutableState selectedSeries, MutableState playerUrls, MutableState playerTitle, MutableState showPlayer, MutableState currentItem, MutableState seriesHistory, MutableLongState resumePosition, MutableState speed, MutableState descending, MutableState playingEpisode, int kind) {
        this.kind = kind;
        this.seasons = seasons;
        this.series = series;
        this.isFavorite = isFavorite;
        this.baseUrl = baseUrl;
        this.context = context;
        this.selectedTab = selectedTab;
        this.isLoading = isLoading;
        this.error = error;
        this.episodes = episodes;
        this.cover = cover;
        this.plot = plot;
        this.genre = genre;
        this.favoriteSeries = favoriteSeries;
        this.selectedSeries = selectedSeries;
        this.playerUrls = playerUrls;
        this.playerTitle = playerTitle;
        this.showPlayer = showPlayer;
        this.currentItem = currentItem;
        this.seriesHistory = seriesHistory;
        this.resumePosition = resumePosition;
        this.speed = speed;
        this.descending = descending;
        this.playingEpisode = playingEpisode;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // A null or non-Integer changedArg fails here, before either section runs.
        int changed = (Integer) changedArg;
        if (this.kind == 0) {
            // resumePosition is the only MutableLongState. It sits between seriesHistory and
            // speed in both calls.
            SeriesScreenKt.seriesListSection(seasons, series, isFavorite, baseUrl, context, selectedTab, isLoading, error, episodes, cover, plot, genre, favoriteSeries, selectedSeries, playerUrls, playerTitle, showPlayer, currentItem, seriesHistory, resumePosition, speed, descending, playingEpisode, composer, changed, 0, 0);
            return Unit.INSTANCE;
        }
        // Reached for every kind other than 0.
        SeriesScreenKt.seriesSection(seasons, series, isFavorite, baseUrl, context, selectedTab, isLoading, error, episodes, cover, plot, genre, favoriteSeries, selectedSeries, playerUrls, playerTitle, showPlayer, currentItem, seriesHistory, resumePosition, speed, descending, playingEpisode, composer, changed, 0, 0);
        return Unit.INSTANCE;
    }
}
