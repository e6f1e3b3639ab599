/*
 * Collapses thirty single-state no-argument actions for the movie, series, settings and video
 * player screens into one class. It chooses the target by kind and hands it the one captured
 * MutableState. The numbers run in screen order: 0 to 2 movies, 3 to 7 series, 8 to 25 settings,
 * and 26 to 28 plus default for the video player. In the settings and video player ranges each
 * open call sits at an even number, with its close call at the next odd number. In the movie and
 * series ranges the pairs start at 0 and at 3 and 5, followed by one toggle.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class StateActionDispatcher implements Function0 {
    // selects the callback this instance forwards to
    public final int kind;
    /**
     * Only one holder is captured. An open call and its matching close act on the same holder only
     * when both instances are built with that holder.
     */
    public final MutableState state;

    /**
     * Kind comes first and state second. Both are final, so a different action needs a new
     * instance.
     */
    public StateActionDispatcher(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // No kind is rejected; matching is exact for 0 to 28, and everything else goes to default.
        switch(this.kind) {
            case 0:
                MovieScreenKt.openMovieSortMenu(this.state);
                return Unit.INSTANCE;
            case 1:
                MovieScreenKt.closeMovieSortMenu(this.state);
                return Unit.INSTANCE;
            case 2:
                MovieScreenKt.toggleMovieFavorite(this.state);
                return Unit.INSTANCE;
            case 3:
                SeriesScreenKt.openSeriesSearch(this.state);
                return Unit.INSTANCE;
            case 4:
                SeriesScreenKt.closeSeriesSearch(this.state);
                return Unit.INSTANCE;
            case 5:
                SeriesScreenKt.openSeasonPicker(this.state);
                return Unit.INSTANCE;
            case 6:
                SeriesScreenKt.closeSeasonPicker(this.state);
                return Unit.INSTANCE;
            case 7:
                SeriesScreenKt.toggleSeriesSort(this.state);
                return Unit.INSTANCE;
            case 8:
                SettingsScreenKt.openThemeDialog(this.state);
                return Unit.INSTANCE;
            case 9:
                SettingsScreenKt.closeThemeDialog(this.state);
                return Unit.INSTANCE;
            case 10:
                SettingsScreenKt.openLanguageDialog(this.state);
                return Unit.INSTANCE;
            case 11:
                SettingsScreenKt.closeLanguageDialog(this.state);
                return Unit.INSTANCE;
            case 12:
                SettingsScreenKt.openPlayerDialog(this.state);
                return Unit.INSTANCE;
            case 13:
                SettingsScreenKt.closePlayerDialog(this.state);
                return Unit.INSTANCE;
            case 14:
                SettingsScreenKt.openBufferDialog(this.state);
                return Unit.INSTANCE;
            case 15:
                SettingsScreenKt.closeBufferDialog(this.state);
                return Unit.INSTANCE;
            case 16:
                SettingsScreenKt.openSubtitleDialog(this.state);
                return Unit.INSTANCE;
            case 17:
                SettingsScreenKt.closeSubtitleDialog(this.state);
                return Unit.INSTANCE;
            case 18:
                SettingsScreenKt.openParentalDialog(this.state);
                return Unit.INSTANCE;
            case 19:
                SettingsScreenKt.closeParentalDialog(this.state);
                return Unit.INSTANCE;
            case 20:
                SettingsScreenKt.openCacheDialog(this.state);
                return Unit.INSTANCE;
            case 21:
                SettingsScreenKt.closeCacheDialog(this.state);
                return Unit.INSTANCE;
            case 22:
                SettingsScreenKt.openAboutDialog(this.state);
                return Unit.INSTANCE;
            case 23:
                SettingsScreenKt.closeAboutDialog(this.state);
                return Unit.INSTANCE;
            case 24:
                SettingsScreenKt.openResetDialog(this.state);
                return Unit.INSTANCE;
            case 25:
                SettingsScreenKt.closeResetDialog(this.state);
                return Unit.INSTANCE;
            case 26:
                VideoPlayerKt.openSettingsMenu(this.state);
                return Unit.INSTANCE;
            case 27:
                VideoPlayerKt.closeSettingsMenu(this.state);
                return Unit.INSTANCE;
            case 28:
                VideoPlayerKt.openAudioMenu(this.state);
                return Unit.INSTANCE;
            // Any unmatched kind, above 28 or negative, lands here. A wrong number therefore runs
            // closeAudioMenu instead of failing.
            default:
                VideoPlayerKt.closeAudioMenu(this.state);
                return Unit.INSTANCE;
        }
    }
}
