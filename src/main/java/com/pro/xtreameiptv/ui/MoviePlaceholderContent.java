package com.pro.xtreameiptv.ui;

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
                return MovieScreenKt.MovieListHeader$lambda$31(this.$isLoadingState$inlined, composer, changed);
            case 1:
                return MovieScreenKt.composeMovieContent$lambda$63(this.$isLoadingState$inlined, composer, changed);
            case 2:
                return MovieScreenKt.MovieCardFooter$lambda$40(this.$isLoadingState$inlined, composer, changed);
            case 3:
                return SeriesScreenKt.renderStateContent$lambda$33$lambda$16(this.$isLoadingState$inlined, composer, changed);
            case 4:
                return SeriesScreenKt.seriesRowHeader$lambda$10(this.$isLoadingState$inlined, composer, changed);
            case 5:
                return SeriesScreenKt.renderCardContent$lambda$19$lambda$18$lambda$17(this.$isLoadingState$inlined, composer, changed);
            default:
                return SeriesScreenKt.seriesMetaRow$lambda$45(this.$isLoadingState$inlined, composer, changed);
        }
    }
}
