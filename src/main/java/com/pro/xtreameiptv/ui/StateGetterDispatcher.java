package com.pro.xtreameiptv.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * A zero-argument action over a single MutableState. kind picks one of thirty open, close or
 * toggle handlers across the movie, series, settings and player screens.
 */
public final class StateGetterDispatcher implements Function0 {
    // selects the callback this instance forwards to
    public final int kind;
    public final MutableState state;

    public StateGetterDispatcher(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Open and close handlers come in adjacent pairs, for example 8 and 9 for the theme
        // dialog. Any kind above 28 closes the audio menu, so a new entry needs a case inserted
        // before default.
        switch(this.kind) {
            case 0:
                return MovieScreenKt.openMovieSortMenu(this.state);
            case 1:
                return MovieScreenKt.closeMovieSortMenu(this.state);
            case 2:
                // Toggle cases stand alone, without a paired close.
                return MovieScreenKt.toggleMovieFavorite(this.state);
            case 3:
                return SeriesScreenKt.openSeriesSearch(this.state);
            case 4:
                return SeriesScreenKt.closeSeriesSearch(this.state);
            case 5:
                return SeriesScreenKt.openSeasonPicker(this.state);
            case 6:
                return SeriesScreenKt.closeSeasonPicker(this.state);
            case 7:
                return SeriesScreenKt.toggleSeriesSort(this.state);
            case 8:
                return SettingsScreenKt.openThemeDialog(this.state);
            case 9:
                return SettingsScreenKt.closeThemeDialog(this.state);
            case 10:
                return SettingsScreenKt.openLanguageDialog(this.state);
            case 11:
                return SettingsScreenKt.closeLanguageDialog(this.state);
            case 12:
                return SettingsScreenKt.openPlayerDialog(this.state);
            case 13:
                return SettingsScreenKt.closePlayerDialog(this.state);
            case 14:
                return SettingsScreenKt.openBufferDialog(this.state);
            case 15:
                return SettingsScreenKt.closeBufferDialog(this.state);
            case 16:
                return SettingsScreenKt.openSubtitleDialog(this.state);
            case 17:
                return SettingsScreenKt.closeSubtitleDialog(this.state);
            case 18:
                return SettingsScreenKt.openParentalDialog(this.state);
            case 19:
                return SettingsScreenKt.closeParentalDialog(this.state);
            case 20:
                return SettingsScreenKt.openCacheDialog(this.state);
            case 21:
                return SettingsScreenKt.closeCacheDialog(this.state);
            case 22:
                return SettingsScreenKt.openAboutDialog(this.state);
            case 23:
                return SettingsScreenKt.closeAboutDialog(this.state);
            case 24:
                return SettingsScreenKt.openResetDialog(this.state);
            case 25:
                return SettingsScreenKt.closeResetDialog(this.state);
            case 26:
                return VideoPlayerKt.openSettingsMenu(this.state);
            case 27:
                return VideoPlayerKt.closeSettingsMenu(this.state);
            case 28:
                return VideoPlayerKt.openAudioMenu(this.state);
            default:
                return VideoPlayerKt.closeAudioMenu(this.state);
        }
    }
}
