/*
 * Runs one of thirty single-state actions across the download player, home, live TV, login and
 * movie screens, chosen by kind. Each action is given the one captured MutableState. Kinds 0 to 2
 * are the download player, 3 to 20 home, 21 to 25 live TV, 26 and 27 login, and 28 plus default
 * movie search. Many neighbours are open and close pairs, such as 3 and 4 or 21 and 22. Two
 * instances sharing one holder can therefore drive both halves of a pair.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * A companion to StateActionDispatcher with another thirty single-state handlers. Its kind numbers
 * are separate, so the same number means a different action in each class.
 */
public final class StateActionDispatcherTwo implements Function0 {
    // selects the callback this instance forwards to
    public final int kind;
    /**
     * The single holder every target receives; no target here is given any other value.
     */
    public final MutableState state;

    /**
     * Kind comes first and state second. Both are final, so each action needs its own instance.
     */
    public StateActionDispatcherTwo(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Numbers are matched exactly from 0 to 28. A kind outside that range does not fail but
        // falls to default.
        switch(this.kind) {
            case 0:
                DownloadPlayerKt.showDownloadControls(this.state);
                return Unit.INSTANCE;
            case 1:
                DownloadPlayerKt.hideDownloadControls(this.state);
                return Unit.INSTANCE;
            case 2:
                DownloadPlayerScreenKt.closeDownloadPlayer(this.state);
                return Unit.INSTANCE;
            case 3:
                HomeScreenKt.openAccountMenu(this.state);
                return Unit.INSTANCE;
            case 4:
                HomeScreenKt.closeAccountMenu(this.state);
                return Unit.INSTANCE;
            case 5:
                HomeScreenKt.openSearch(this.state);
                return Unit.INSTANCE;
            case 6:
                HomeScreenKt.closeSearch(this.state);
                return Unit.INSTANCE;
            // Toggles sit between the pairs, at 7 and 14 for home and 25 for live TV. As a result,
            // the pairs in this class start on odd numbers in some places and even numbers in
            // others.
            case 7:
                HomeScreenKt.toggleFavoritesOnly(this.state);
                return Unit.INSTANCE;
            case 8:
                HomeScreenKt.openSettingsDialog(this.state);
                return Unit.INSTANCE;
            case 9:
                HomeScreenKt.closeSettingsDialog(this.state);
                return Unit.INSTANCE;
            case 10:
                HomeScreenKt.openLogoutDialog(this.state);
                return Unit.INSTANCE;
            case 11:
                HomeScreenKt.closeLogoutDialog(this.state);
                return Unit.INSTANCE;
            case 12:
                HomeScreenKt.openExitDialog(this.state);
                return Unit.INSTANCE;
            case 13:
                HomeScreenKt.closeExitDialog(this.state);
                return Unit.INSTANCE;
            case 14:
                HomeScreenKt.toggleSideMenu(this.state);
                return Unit.INSTANCE;
            case 15:
                HomeScreenKt.closeSideMenu(this.state);
                return Unit.INSTANCE;
            case 16:
                HomeScreenKt.openHistory(this.state);
                return Unit.INSTANCE;
            case 17:
                HomeScreenKt.closeHistory(this.state);
                return Unit.INSTANCE;
            case 18:
                HomeScreenKt.openRecent(this.state);
                return Unit.INSTANCE;
            case 19:
                HomeScreenKt.closeRecent(this.state);
                return Unit.INSTANCE;
            case 20:
                HomeScreenKt.clearSelection(this.state);
                return Unit.INSTANCE;
            case 21:
                LiveTvScreenKt.openCategoryPanel(this.state);
                return Unit.INSTANCE;
            case 22:
                LiveTvScreenKt.closeCategoryPanel(this.state);
                return Unit.INSTANCE;
            case 23:
                LiveTvScreenKt.openEpgPanel(this.state);
                return Unit.INSTANCE;
            case 24:
                LiveTvScreenKt.closeEpgPanel(this.state);
                return Unit.INSTANCE;
            case 25:
                LiveTvScreenKt.toggleFullscreen(this.state);
                return Unit.INSTANCE;
            case 26:
                LoginScreenKt.togglePasswordVisibility(this.state);
                return Unit.INSTANCE;
            case 27:
                LoginScreenKt.clearLoginError(this.state);
                return Unit.INSTANCE;
            case 28:
                MovieScreenKt.openMovieSearch(this.state);
                return Unit.INSTANCE;
            // Kind 29 and every other unmatched value, negatives included, run closeMovieSearch.
            default:
                MovieScreenKt.closeMovieSearch(this.state);
                return Unit.INSTANCE;
        }
    }
}
