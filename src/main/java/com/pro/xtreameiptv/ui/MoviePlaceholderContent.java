package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/**
 * Composable bodies for the movie and series screens that read one captured State. Every case
 * receives it, whatever the field name suggests.
 */
public final class MoviePlaceholderContent implements kotlin.jvm.functions.Function2 {
    // selects the lambda body to run
    public final int $classId;
    public final State $isLoadingState$inlined;

    public MoviePlaceholderContent(State state, int classId) {
        this.$classId = classId;
        this.$isLoadingState$inlined = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.$classId;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (classId) {
            case 0:
                MovieScreenKt.MovieListHeader(this.$isLoadingState$inlined, composer, changed);
                return Unit.INSTANCE;
            case 1:
                MovieScreenKt.composeMovieContent(this.$isLoadingState$inlined, composer, changed);
                return Unit.INSTANCE;
            case 2:
                MovieScreenKt.MovieCardFooter(this.$isLoadingState$inlined, composer, changed);
                return Unit.INSTANCE;
            case 3:
                SeriesScreenKt.renderStateContent(this.$isLoadingState$inlined, composer, changed);
                return Unit.INSTANCE;
            case 4:
                SeriesScreenKt.seriesRowHeader(this.$isLoadingState$inlined, composer, changed);
                return Unit.INSTANCE;
            case 5:
                SeriesScreenKt.renderCardContent(this.$isLoadingState$inlined, composer, changed);
                return Unit.INSTANCE;
            default:
                SeriesScreenKt.seriesMetaRow(this.$isLoadingState$inlined, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
