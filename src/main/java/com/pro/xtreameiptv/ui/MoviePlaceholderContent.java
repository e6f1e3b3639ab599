/*
 * Called by the Compose runtime with a Composer and change flags. classId picks one of seven
 * rendering functions, which receive the State, the Composer and the flags in that order.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/**
 * Composable bodies for the movie and series screens that read one captured State. Every case
 * receives it.
 */
public final class MoviePlaceholderContent implements kotlin.jvm.functions.Function2 {
    // selects the lambda body to run
    public final int classId;
    public final State state;

    public MoviePlaceholderContent(State state, int classId) {
        this.classId = classId;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The change flags are unboxed once before the switch so that every branch passes the same
        // int.
        int changed = ((Integer) changedArg).intValue();
        switch (classId) {
            // Ids 0 to 2 go to the movie screen. Ids 3 to 5 and the default go to the series
            // screen, so any id above 5 or below 0 renders seriesMetaRow.
            case 0:
                MovieScreenKt.MovieListHeader(this.state, composer, changed);
                return Unit.INSTANCE;
            case 1:
                MovieScreenKt.composeMovieContent(this.state, composer, changed);
                return Unit.INSTANCE;
            case 2:
                MovieScreenKt.MovieCardFooter(this.state, composer, changed);
                return Unit.INSTANCE;
            case 3:
                SeriesScreenKt.renderStateContent(this.state, composer, changed);
                return Unit.INSTANCE;
            case 4:
                SeriesScreenKt.seriesRowHeader(this.state, composer, changed);
                return Unit.INSTANCE;
            case 5:
                SeriesScreenKt.renderCardContent(this.state, composer, changed);
                return Unit.INSTANCE;
            default:
                SeriesScreenKt.seriesMetaRow(this.state, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
