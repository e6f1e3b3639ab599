/*
 * Draws a category chip for live TV (kind 0), movies (kind 1) or series (any other kind) as a
 * two-argument composable lambda. It passes the title, subtitle, selected set and icon captured at
 * construction.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class StringSetContent implements Function2 {
    // selects the callback this instance forwards to
    public final int kind;
    public final String title;
    public final String subtitle;
    public final Set selected;
    public final int icon;

    /**
     * Icon and kind are both int and sit next to each other, so swapping them compiles and selects
     * the wrong chip or icon value.
     */
    public StringSetContent(String title, String subtitle, Set selected, int icon, int kind) {

        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.kind) {
            case 0:
                // composerArg must be the Composer and changedArg the boxed changed flags.
                LiveTvScreenKt.liveCategoryChip(this.title, this.subtitle, this.selected, this.icon, (Composer)composerArg, (Integer)changedArg);
                return Unit.INSTANCE;
            case 1:
                MovieScreenKt.movieCategoryChip(this.title, this.subtitle, this.selected, this.icon, (Composer)composerArg, (Integer)changedArg);
                return Unit.INSTANCE;
            // Kinds other than 0 and 1 leave the switch and draw the series chip.
            default:
        }

        SeriesScreenKt.seriesCategoryChip(this.title, this.subtitle, this.selected, this.icon, (Composer)composerArg, (Integer)changedArg);
        return Unit.INSTANCE;
    }
}
