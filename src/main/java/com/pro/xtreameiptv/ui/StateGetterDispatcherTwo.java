package com.pro.xtreameiptv.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * A companion to StateGetterDispatcher with another thirty single-state handlers. Its kind numbers
 * are separate, so the same number means a different action in each class.
 */
public final class StateGetterDispatcherTwo implements Function0 {
    // selects the callback this instance forwards to
    public final int kind;
    public final MutableState state;

    public StateGetterDispatcherTwo(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Any kind above 28 closes the movie search. Adding an action means adding an explicit
        // case before default.
        switch(this.kind) {
            case 0:
                return DownloadPlayerKt.showDownloadControls(this.state);
            case 1:
                return DownloadPlayerKt.hideDownloadControls(this.state);
            case 2:
                return DownloadPlayerScreenKt.closeDownloadPlayer(this.state);
            case 3:
                return HomeScreenKt.openAccountMenu(this.state);
            case 4:
                return HomeScreenKt.closeAccountMenu(this.state);
            case 5:
                return HomeScreenKt.openSearch(this.state);
            case 6:
                return HomeScreenKt.closeSearch(this.state);
            case 7:
                // Toggle handlers stand alone, while open and close handlers sit in adjacent pairs
                // such as 12 and 13 for the exit dialog.
                return HomeScreenKt.toggleFavoritesOnly(this.state);
            case 8:
                return HomeScreenKt.openSettingsDialog(this.state);
            case 9:
                return HomeScreenKt.closeSettingsDialog(this.state);
            case 10:
                return HomeScreenKt.openLogoutDialog(this.state);
            case 11:
                return HomeScreenKt.closeLogoutDialog(this.state);
            case 12:
                return HomeScreenKt.openExitDialog(this.state);
            case 13:
                return HomeScreenKt.closeExitDialog(this.state);
            case 14:
                return HomeScreenKt.toggleSideMenu(this.state);
            case 15:
                return HomeScreenKt.closeSideMenu(this.state);
            case 16:
                return HomeScreenKt.openHistory(this.state);
            case 17:
                return HomeScreenKt.closeHistory(this.state);
            case 18:
                return HomeScreenKt.openRecent(this.state);
            case 19:
                return HomeScreenKt.closeRecent(this.state);
            case 20:
                return HomeScreenKt.clearSelection(this.state);
            case 21:
                return LiveTvScreenKt.openCategoryPanel(this.state);
            case 22:
                return LiveTvScreenKt.closeCategoryPanel(this.state);
            case 23:
                return LiveTvScreenKt.openEpgPanel(this.state);
            case 24:
                return LiveTvScreenKt.closeEpgPanel(this.state);
            case 25:
                return LiveTvScreenKt.toggleFullscreen(this.state);
            case 26:
                return LoginScreenKt.togglePasswordVisibility(this.state);
            case 27:
                return LoginScreenKt.clearLoginError(this.state);
            case 28:
                return MovieScreenKt.openMovieSearch(this.state);
            default:
                return MovieScreenKt.closeMovieSearch(this.state);
        }
    }
}
