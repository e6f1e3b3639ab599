/*
 * A three-argument composable callback that binds a label. The caller supplies a boxed Boolean, a
 * Composer and a changed int, and invoke forwards the label and the unboxed flag to trackLabelItem
 * for variant 0 or to labelRow for any other value.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class TextVisibilityLambda implements kotlin.jvm.functions.Function3 {
    public final int variant;
    public final String label;

    public TextVisibilityLambda(String label, int variant) {
        this.variant = variant;
        this.label = label;
    }

    @Override
    public final Object invoke(Object firstArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                VideoPlayerKt.trackLabelItem(this.label, ((Boolean) firstArg).booleanValue(), (Composer) composerArg, ((Integer) changedArg).intValue());
                return Unit.INSTANCE;
            default:
                VideoPlayerKt.labelRow(this.label, ((Boolean) firstArg).booleanValue(), (Composer) composerArg, ((Integer) changedArg).intValue());
                return Unit.INSTANCE;
        }
    }
}
