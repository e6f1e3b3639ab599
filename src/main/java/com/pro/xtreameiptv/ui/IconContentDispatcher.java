/*
 * Stands in for eighteen small composable icon lambdas across the download player, live TV, movie,
 * series, settings and video player screens. It chooses one by kind and hands it the single
 * captured state plus the Composer and change flags from invoke. Numbers 0 to 16 each pick one
 * target. Every other value, 17 and above as well as negatives, picks subtitleTrackIcon. This
 * works only because every target takes exactly the same three arguments. Adding another icon
 * needs a function with that signature and a new case placed before default.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class IconContentDispatcher implements Function2 {
    // selects the callback this instance forwards to
    public final int kind;
    public final MutableState state;

    /**
     * Unlike most sibling callbacks, kind comes first here. Both fields are final, so the chosen
     * icon is fixed for the life of the instance.
     */
    public IconContentDispatcher(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The numbers group by screen: 0 download player, 1 and 2 live TV, 3 movies, 4 series, 5
        // to 12 settings, and 13 onward video player.
        switch(this.kind) {
            case 0:
                // composerArg must be the Composer and changedArg the boxed changed flags, following the
                // two-argument composable convention.
                DownloadPlayerKt.PlayPauseIcon(this.state, (Composer)composerArg, (Integer)changedArg);
                return Unit.INSTANCE;
            case 1:
                LiveTvScreenKt.favoriteIcon(this.state, (Composer)composerArg, (Integer)changedArg);
                return Unit.INSTANCE;
            case 2:
                LiveTvScreenKt.searchIcon(this.state, (Composer)composerArg, (Integer)changedArg);
                return Unit.INSTANCE;
            case 3:
                MovieScreenKt.movieSortIcon(this.state, (Composer)composerArg, (Integer)changedArg);
                return Unit.INSTANCE;
            case 4:
                SeriesScreenKt.seriesSortIcon(this.state, (Composer)composerArg, (Integer)changedArg);
                return Unit.INSTANCE;
            case 5:
                SettingsScreenKt.themeSettingIcon(this.state, (Composer)composerArg, (Integer)changedArg);
                return Unit.INSTANCE;
            case 6:
                SettingsScreenKt.languageSettingIcon(this.state, (Composer)composerArg, (Integer)changedArg);
                return Unit.INSTANCE;
            case 7:
                SettingsScreenKt.playerSettingIcon(this.state, (Composer)composerArg, (Integer)changedArg);
                return Unit.INSTANCE;
            case 8:
                SettingsScreenKt.bufferSettingIcon(this.state, (Composer)composerArg, (Integer)changedArg);
                return Unit.INSTANCE;
            case 9:
                SettingsScreenKt.subtitleSettingIcon(this.state, (Composer)composerArg, (Integer)changedArg);
                return Unit.INSTANCE;
            case 10:
                SettingsScreenKt.parentalSettingIcon(this.state, (Composer)composerArg, (Integer)changedArg);
                return Unit.INSTANCE;
            case 11:
                SettingsScreenKt.cacheSettingIcon(this.state, (Composer)composerArg, (Integer)changedArg);
                return Unit.INSTANCE;
            case 12:
                SettingsScreenKt.aboutSettingIcon(this.state, (Composer)composerArg, (Integer)changedArg);
                return Unit.INSTANCE;
            case 13:
                VideoPlayerKt.rewindIcon(this.state, (Composer)composerArg, (Integer)changedArg);
                return Unit.INSTANCE;
            case 14:
                VideoPlayerKt.forwardIcon(this.state, (Composer)composerArg, (Integer)changedArg);
                return Unit.INSTANCE;
            case 15:
                VideoPlayerKt.playbackIcon(this.state, (Composer)composerArg, (Integer)changedArg);
                return Unit.INSTANCE;
            case 16:
                VideoPlayerKt.audioTrackIcon(this.state, (Composer)composerArg, (Integer)changedArg);
                return Unit.INSTANCE;
            // Any kind not matched above lands here, so a mistyped or out-of-range number draws
            // subtitleTrackIcon instead of failing.
            default:
                VideoPlayerKt.subtitleTrackIcon(this.state, (Composer)composerArg, (Integer)changedArg);
                return Unit.INSTANCE;
        }
    }
}
