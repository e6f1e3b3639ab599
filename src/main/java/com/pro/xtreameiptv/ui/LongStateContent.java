/*
 * Two-argument Kotlin function that renders one of five home-screen composables from a captured
 * duration and a visibility MutableState. The Composer and change flags arrive on each call and
 * are forwarded unchanged along with the two captured values.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class LongStateContent implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final long durationMillis;
    public final MutableState visible;

    /**
     * The parameter order here is state first and duration second, while the helpers receive
     * duration first.
     */
    public LongStateContent(MutableState visible, long durationMillis, int mode) {
        this.mode = mode;
        this.visible = visible;
        this.durationMillis = durationMillis;
    }

    /**
     * Shortcut constructor that fixes mode at 1, so the instance always calls homeTimedContent.
     */
    public LongStateContent(MutableState visible, long durationMillis) {
        this.mode = 1;
        this.durationMillis = durationMillis;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Any mode outside 0 to 3, including 4, ends in homeScreenStateReset.
        switch (mode) {
            case 0:
                HomeScreenKt.homeSectionHeader(this.durationMillis, this.visible, composer, changed);
                return Unit.INSTANCE;
            case 1:
                HomeScreenKt.homeTimedContent(this.durationMillis, this.visible, composer, changed);
                return Unit.INSTANCE;
            case 2:
                HomeScreenKt.homeScreenPosterOverlay(this.durationMillis, this.visible, composer, changed);
                return Unit.INSTANCE;
            case 3:
                HomeScreenKt.homeScreenTileLabel(this.durationMillis, this.visible, composer, changed);
                return Unit.INSTANCE;
            default:
                HomeScreenKt.homeScreenStateReset(this.durationMillis, this.visible, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
