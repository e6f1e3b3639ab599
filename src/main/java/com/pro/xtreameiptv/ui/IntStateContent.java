/*
 * Two-argument Kotlin function that renders a home-screen composable from a captured long value
 * and a MutableIntState, with the mode choosing which of three helpers runs.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

public final class IntStateContent implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final long delayMillis;
    public final MutableIntState counter;

    public IntStateContent(long delayMillis, MutableIntState counter, int mode) {
        this.mode = mode;
        this.delayMillis = delayMillis;
        this.counter = counter;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both arguments are unpacked before the switch because every mode passes the same
        // Composer and change flags; null change flags throw NullPointerException here, before any
        // helper runs.
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (mode) {
            case 0:
                HomeScreenKt.homeScreenSeparator(this.delayMillis, this.counter, composer, changed);
                return Unit.INSTANCE;
            case 1:
                HomeScreenKt.indexedLongContent(this.delayMillis, this.counter, composer, changed);
                return Unit.INSTANCE;
            default:
                HomeScreenKt.homeIndexedItem(this.delayMillis, this.counter, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
