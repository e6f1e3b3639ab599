/*
 * A Function2 closure for composable text that captures a string and a color. Depending on
 * selector, invoke draws it as either the home screen's infini badge label or its subtitle badge
 * label.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextComposableLambda implements Function2 {
    public final int selector;
    public final String text;
    /**
     * Passed through unchanged as a long to the badge functions.
     */
    public final long color;

    public TextComposableLambda(String text, long color, int selector) {
        this.selector = selector;
        this.text = text;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is unboxed here, so a null throws NullPointerException.
        int changed = (Integer) changedArg;
        switch (selector) {
            case 0:
                HomeScreenKt.infiniBadgeLabel(text, color, composer, changed);
                return Unit.INSTANCE;
            // Every selector other than 0 draws the subtitle badge.
            default:
                HomeScreenKt.subtitleBadgeLabel(text, color, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
