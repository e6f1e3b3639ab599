package com.pro.xtreameiptv.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

/**
 * A single holder for many icon composables that each take just one MutableState. kind picks the
 * icon.
 */
public final class IconContentDispatcher implements Function2 {
    // selects the callback this instance forwards to
    public final int kind;
    public final MutableState state;

    public IconContentDispatcher(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Cases 0 through 16 map to fixed icons and every other value draws the subtitle-track
        // icon. Renumbering a case changes which icon existing callers get.
        switch(this.kind) {
            case 0:
                // p1 must be the Composer and p2 the boxed changed flags, following the
                // two-argument composable convention.
                return DownloadPlayerKt.PlayPauseIcon(this.state, (Composer)p1, (Integer)p2);
            case 1:
                return LiveTvScreenKt.favoriteIcon(this.state, (Composer)p1, (Integer)p2);
            case 2:
                return LiveTvScreenKt.searchIcon(this.state, (Composer)p1, (Integer)p2);
            case 3:
                return MovieScreenKt.movieSortIcon(this.state, (Composer)p1, (Integer)p2);
            case 4:
                return SeriesScreenKt.seriesSortIcon(this.state, (Composer)p1, (Integer)p2);
            case 5:
                return SettingsScreenKt.themeSettingIcon(this.state, (Composer)p1, (Integer)p2);
            case 6:
                return SettingsScreenKt.languageSettingIcon(this.state, (Composer)p1, (Integer)p2);
            case 7:
                return SettingsScreenKt.playerSettingIcon(this.state, (Composer)p1, (Integer)p2);
            case 8:
                return SettingsScreenKt.bufferSettingIcon(this.state, (Composer)p1, (Integer)p2);
            case 9:
                return SettingsScreenKt.subtitleSettingIcon(this.state, (Composer)p1, (Integer)p2);
            case 10:
                return SettingsScreenKt.parentalSettingIcon(this.state, (Composer)p1, (Integer)p2);
            case 11:
                return SettingsScreenKt.cacheSettingIcon(this.state, (Composer)p1, (Integer)p2);
            case 12:
                return SettingsScreenKt.aboutSettingIcon(this.state, (Composer)p1, (Integer)p2);
            case 13:
                return VideoPlayerKt.rewindIcon(this.state, (Composer)p1, (Integer)p2);
            case 14:
                return VideoPlayerKt.forwardIcon(this.state, (Composer)p1, (Integer)p2);
            case 15:
                return VideoPlayerKt.playbackIcon(this.state, (Composer)p1, (Integer)p2);
            case 16:
                return VideoPlayerKt.audioTrackIcon(this.state, (Composer)p1, (Integer)p2);
            default:
                return VideoPlayerKt.subtitleTrackIcon(this.state, (Composer)p1, (Integer)p2);
        }
    }
}
