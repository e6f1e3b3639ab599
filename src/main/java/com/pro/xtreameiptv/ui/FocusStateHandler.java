package com.pro.xtreameiptv.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

import coil.compose.AsyncImagePainter;

import com.pro.xtreameiptv.model.SeriesStream;
import com.pro.xtreameiptv.model.VodStream;

/**
 * One-argument callback that binds a single MutableState to one of twenty-nine handlers across the
 * screens. The type of the argument depends on the mode.
 */
public final class FocusStateHandler implements kotlin.jvm.functions.Function1 {
    public final int mode;
    /**
     * Shared by reference with the composable that built this handler, so a handler's writes are
     * seen there.
     */
    public final MutableState state;

    public FocusStateHandler(int mode, MutableState state) {
        this.mode = mode;
        this.state = state;
    }

    /**
     * The argument must be a FocusState for modes 0, 2 to 6, 11, 13, 19, 25, 27 and any value
     * outside 0 to 27. It must be a String for 7, 8, 12, 16 to 18, 21, 23, 24 and 26. Modes 1 and
     * 9 take AsyncImagePainter.State.Error, and 10, 15 and 20 take a Boolean. Mode 14 takes a
     * VodStream and 22 a SeriesStream. Any other type throws ClassCastException, and a null
     * Boolean throws on unboxing.
     */
    @Override
    public final Object invoke(Object arg) {
        switch (this.mode) {
            case 0:
                return HomeScreenKt.onContinueWatchingFocus(this.state, (FocusState) arg);
            case 1:
                return HomeScreenKt.onContinueImageError(this.state, (AsyncImagePainter.State.Error) arg);
            case 2:
                return HomeScreenKt.onCardFocusChanged(this.state, (FocusState) arg);
            case 3:
                return HomeScreenKt.flatThemeOptionFocus(this.state, (FocusState) arg);
            case 4:
                return HomeScreenKt.onFocusChangedState(this.state, (FocusState) arg);
            case 5:
                return HomeScreenKt.onFocusChangedHandler(this.state, (FocusState) arg);
            case 6:
                return HomeScreenKt.handleFocusChange(this.state, (FocusState) arg);
            case 7:
                return LiveTvScreenKt.setStateText(this.state, (String) arg);
            case 8:
                return LiveTvScreenKt.onQueryChanged(this.state, (String) arg);
            case 9:
                return LiveTvScreenKt.onImageError(this.state, (AsyncImagePainter.State.Error) arg);
            case 10:
                return LiveTvScreenKt.setPanelVisible(this.state, ((Boolean) arg).booleanValue());
            case 11:
                return LiveTvScreenKt.onRowFocus(this.state, (FocusState) arg);
            case 12:
                return LiveTvScreenKt.setCategoryFilter(this.state, (String) arg);
            case 13:
                return LiveTvScreenKt.onFocusChanged(this.state, (FocusState) arg);
            case 14:
                return MovieScreenKt.isStreamSelected(this.state, (VodStream) arg);
            case 15:
                return MovieScreenKt.setFlagState(this.state, ((Boolean) arg).booleanValue());
            case 16:
                return MovieScreenKt.updateMovieQuery(this.state, (String) arg);
            case 17:
                return MovieScreenKt.updateSearchText(this.state, (String) arg);
            case 18:
                return MovieScreenKt.updateQuery(this.state, (String) arg);
            case 19:
                return MovieScreenKt.onMovieFocusChanged(this.state, (FocusState) arg);
            case 20:
                return SeriesScreenKt.setLoadingState(this.state, ((Boolean) arg).booleanValue());
            case 21:
                return SeriesScreenKt.updateQuery(this.state, (String) arg);
            case 22:
                return SeriesScreenKt.isSelectedSeries(this.state, (SeriesStream) arg);
            case 23:
                return SeriesScreenKt.updateSearchQuery(this.state, (String) arg);
            case 24:
                return SeriesScreenKt.updateSearchText(this.state, (String) arg);
            case 25:
                return SeriesScreenKt.onFocusChanged(this.state, (FocusState) arg);
            case 26:
                return SettingsScreenKt.buildToggleHandler(this.state, (String) arg);
            case 27:
                return VideoPlayerKt.iconButtonFocusAction(this.state, (FocusState) arg);
            // Every mode outside 0 to 27, negatives included, ends here.
            default:
                return VideoPlayerKt.onPlayerTvAspectFocus(this.state, (FocusState) arg);
        }
    }
}
