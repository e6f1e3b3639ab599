package com.pro.xtreameiptv.ui;

import androidx.compose.runtime.Composer;

/**
 * Text composables for the home, login, movie and series screens, each taking only the captured
 * string.
 */
public final class ScreenTitleContent implements kotlin.jvm.functions.Function2 {
    // selects the lambda body to run
    public final int $classId;
    public final String $text;

    public ScreenTitleContent(String text, int classId) {
        this.$classId = classId;
        this.$text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.$classId;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (classId) {
            case 0:
                return HomeScreenKt.homeMoreOptionText$lambda$24(this.$text, composer, changed);
            case 1:
                return HomeScreenKt.homeScreenTitle$lambda$10(this.$text, composer, changed);
            case 2:
                return HomeScreenKt.homeMovieCardTitle$lambda$33(this.$text, composer, changed);
            case 3:
                return LoginScreenKt.renderPlanChip$lambda$62(this.$text, composer, changed);
            case 4:
                return MovieScreenKt.MovieTitleText$lambda$15(this.$text, composer, changed);
            case 5:
                return MovieScreenKt.MovieCardLabel$lambda$20(this.$text, composer, changed);
            case 6:
                return MovieScreenKt.MovieSubtitle$lambda$17(this.$text, composer, changed);
            case 7:
                return SeriesScreenKt.seasonLabel$lambda$14(this.$text, composer, changed);
            default:
                return SeriesScreenKt.seriesTitleText$lambda$37(this.$text, composer, changed);
        }
    }
}
