/*
 * One-argument Kotlin function that feeds a single event value, along with one captured
 * MutableState, into a screen helper. The mode is fixed at construction and picks both the helper
 * and how the argument is cast: FocusState, String, Boolean, a Coil image error state, VodStream
 * or SeriesStream. Each branch returns Unit, so callers see only the helper's effect on the state.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

import coil.compose.AsyncImagePainter;

import com.pro.xtreameiptv.model.SeriesStream;
import com.pro.xtreameiptv.model.VodStream;

public final class FocusStateHandler implements kotlin.jvm.functions.Function1 {
    /**
     * Should match one of the cases below; values above 27 or below 0 fall to the player
     * aspect-focus handler and then need a FocusState argument.
     */
    public final int mode;
    /**
     * Passed by reference into every helper, so any write a helper makes is visible to every other
     * holder of the same state.
     */
    public final MutableState state;

    public FocusStateHandler(int mode, MutableState state) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        // Modes 0 to 6 go to the home screen, 7 to 13 and 25 to the live TV screen, 14 to 19, 21
        // and 24 to the movie screen, and 20, 22 and 23 to the series screen. Mode 26 goes to
        // settings, and 27 plus the default go to the player.
        switch (this.mode) {
            case 0:
                HomeScreenKt.onContinueWatchingFocus(this.state, (FocusState) arg);
                return Unit.INSTANCE;
            case 1:
                HomeScreenKt.onContinueImageError(this.state, (AsyncImagePainter.State.Error) arg);
                return Unit.INSTANCE;
            case 2:
                HomeScreenKt.onCardFocusChanged(this.state, (FocusState) arg);
                return Unit.INSTANCE;
            case 3:
                HomeScreenKt.flatThemeOptionFocus(this.state, (FocusState) arg);
                return Unit.INSTANCE;
            case 4:
                HomeScreenKt.onFocusChangedState(this.state, (FocusState) arg);
                return Unit.INSTANCE;
            case 5:
                HomeScreenKt.onFocusChangedHandler(this.state, (FocusState) arg);
                return Unit.INSTANCE;
            case 6:
                HomeScreenKt.handleFocusChange(this.state, (FocusState) arg);
                return Unit.INSTANCE;
            case 7:
                LiveTvScreenKt.setStateText(this.state, (String) arg);
                return Unit.INSTANCE;
            case 8:
                LiveTvScreenKt.onQueryChanged(this.state, (String) arg);
                return Unit.INSTANCE;
            case 9:
                LiveTvScreenKt.onImageError(this.state, (AsyncImagePainter.State.Error) arg);
                return Unit.INSTANCE;
            case 10:
                // A null Boolean argument throws NullPointerException on unboxing; the same holds
                // for modes 15 and 20.
                LiveTvScreenKt.setPanelVisible(this.state, ((Boolean) arg).booleanValue());
                return Unit.INSTANCE;
            case 11:
                LiveTvScreenKt.onRowFocus(this.state, (FocusState) arg);
                return Unit.INSTANCE;
            case 12:
                LiveTvScreenKt.setCategoryFilter(this.state, (String) arg);
                return Unit.INSTANCE;
            case 13:
                LiveTvScreenKt.onFocusChanged(this.state, (FocusState) arg);
                return Unit.INSTANCE;
            case 14:
                // Modes 14 and 22 take a whole stream object rather than a text or focus value.
                MovieScreenKt.isStreamSelected(this.state, (VodStream) arg);
                return Unit.INSTANCE;
            case 15:
                MovieScreenKt.setFlagState(this.state, ((Boolean) arg).booleanValue());
                return Unit.INSTANCE;
            case 16:
                MovieScreenKt.updateMovieQuery(this.state, (String) arg);
                return Unit.INSTANCE;
            case 17:
                MovieScreenKt.updateSearchText(this.state, (String) arg);
                return Unit.INSTANCE;
            case 18:
                MovieScreenKt.updateQuery(this.state, (String) arg);
                return Unit.INSTANCE;
            case 19:
                MovieScreenKt.onMovieFocusChanged(this.state, (FocusState) arg);
                return Unit.INSTANCE;
            case 20:
                SeriesScreenKt.setLoadingState(this.state, ((Boolean) arg).booleanValue());
                return Unit.INSTANCE;
            case 21:
                // Modes 18 and 21 reach the same helper, as do 17 and 24, and 13 and 25, so each
                // pair behaves the same for the same state and argument.
                MovieScreenKt.updateQuery(this.state, (String) arg);
                return Unit.INSTANCE;
            case 22:
                SeriesScreenKt.isSelectedSeries(this.state, (SeriesStream) arg);
                return Unit.INSTANCE;
            case 23:
                SeriesScreenKt.updateSearchQuery(this.state, (String) arg);
                return Unit.INSTANCE;
            case 24:
                MovieScreenKt.updateSearchText(this.state, (String) arg);
                return Unit.INSTANCE;
            case 25:
                LiveTvScreenKt.onFocusChanged(this.state, (FocusState) arg);
                return Unit.INSTANCE;
            case 26:
                SettingsScreenKt.buildToggleHandler(this.state, (String) arg);
                return Unit.INSTANCE;
            case 27:
                VideoPlayerKt.iconButtonFocusAction(this.state, (FocusState) arg);
                return Unit.INSTANCE;
            default:
                VideoPlayerKt.onPlayerTvAspectFocus(this.state, (FocusState) arg);
                return Unit.INSTANCE;
        }
    }
}
