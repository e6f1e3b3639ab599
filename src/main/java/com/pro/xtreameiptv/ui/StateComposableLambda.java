/*
 * Holds three MutableStates and, on each composition, passes them in the same order with the
 * Composer and changed flags to the state section of one screen picked by selector. Selectors 0, 1
 * and 2 pick live TV, movie and series, and every other value falls through to settings.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

/**
 * Composable section built from three states, for the live TV, movie, series or settings screen.
 */
public final class StateComposableLambda implements kotlin.jvm.functions.Function2 {
    public final int selector;
    /**
     * The three state objects are passed by reference on every call rather than copied, so the
     * section and the creator of this lambda see the same states.
     */
    public final MutableState selectedState;
    public final MutableState filterState;
    public final MutableState searchState;

    public StateComposableLambda(MutableState selectedState, MutableState filterState, MutableState searchState, int selector) {
        this.selector = selector;
        this.selectedState = selectedState;
        this.filterState = filterState;
        this.searchState = searchState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // A null or non-Integer changedArg fails here, before any section runs.
        int changed = (Integer) changedArg;
        if (selector == 0) {
            com.pro.xtreameiptv.ui.LiveTvScreenKt.liveTvStateSection(selectedState, filterState, searchState, composer, changed);
            return Unit.INSTANCE;
        }
        if (selector == 1) {
            com.pro.xtreameiptv.ui.MovieScreenKt.movieStateSection(selectedState, filterState, searchState, composer, changed);
            return Unit.INSTANCE;
        }
        if (selector == 2) {
            com.pro.xtreameiptv.ui.SeriesScreenKt.seriesStateSection(selectedState, filterState, searchState, composer, changed);
            return Unit.INSTANCE;
        }
        // Reached for 3 and any value outside 0-2, negatives included.
        com.pro.xtreameiptv.ui.SettingsScreenKt.settingsStateSection(selectedState, filterState, searchState, composer, changed);
        return Unit.INSTANCE;
    }
}
