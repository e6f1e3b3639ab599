/*
 * Text-only composable bodies. The one captured String is passed, with the Composer and change
 * flags, to a title, label or chip function on the home, login, movie or series screen, chosen by
 * classId.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ScreenTitleContent implements kotlin.jvm.functions.Function2 {
    // selects the lambda body to run
    public final int classId;
    public final String text;

    public ScreenTitleContent(String text, int classId) {
        this.classId = classId;
        // The string is stored as given; this class never checks it for null or empty text.
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Ids 0 to 2 map to the home screen, 3 to the login plan chip, 4 to 6 to the movie screen,
        // and 7 to the series season label. Id 8 and every unlisted id fall through to
        // seriesTitleText.
        switch (classId) {
            case 0:
                HomeScreenKt.homeMoreOptionText(this.text, composer, changed);
                return Unit.INSTANCE;
            case 1:
                HomeScreenKt.homeScreenTitle(this.text, composer, changed);
                return Unit.INSTANCE;
            case 2:
                HomeScreenKt.homeMovieCardTitle(this.text, composer, changed);
                return Unit.INSTANCE;
            case 3:
                LoginScreenKt.renderPlanChip(this.text, composer, changed);
                return Unit.INSTANCE;
            case 4:
                MovieScreenKt.MovieTitleText(this.text, composer, changed);
                return Unit.INSTANCE;
            case 5:
                MovieScreenKt.MovieCardLabel(this.text, composer, changed);
                return Unit.INSTANCE;
            case 6:
                MovieScreenKt.MovieSubtitle(this.text, composer, changed);
                return Unit.INSTANCE;
            case 7:
                SeriesScreenKt.seasonLabel(this.text, composer, changed);
                return Unit.INSTANCE;
            default:
                SeriesScreenKt.seriesTitleText(this.text, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
