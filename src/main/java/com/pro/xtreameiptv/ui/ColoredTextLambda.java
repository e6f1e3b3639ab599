/*
 * A three-argument Kotlin callback that carries one color value and passes it to one of five
 * HomeScreenKt row functions picked by variant. Each call also gets the RowScope, Composer and int
 * the caller supplies.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

public final class ColoredTextLambda implements kotlin.jvm.functions.Function3 {
    public final int variant;
    /**
     * color is a packed long that is only passed through; this class never reads or splits it.
     */
    public final long color;

    public ColoredTextLambda(long color, int variant) {
        this.variant = variant;
        this.color = color;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                HomeScreenKt.homeSectionTitle(this.color, (RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
                return Unit.INSTANCE;
            case 1:
                HomeScreenKt.homeStatusText(this.color, (RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
                return Unit.INSTANCE;
            case 2:
                HomeScreenKt.homeRowItemWidth(this.color, (RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
                return Unit.INSTANCE;
            case 3:
                HomeScreenKt.homeRowContent(this.color, (RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
                return Unit.INSTANCE;
            default:
                HomeScreenKt.rowLabel(this.color, (RowScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
                return Unit.INSTANCE;
        }
    }
}
