/*
 * Sends a three-argument composable call to one of five video player pieces chosen by selector.
 * The first argument is a Boolean for selectors 0 and 3 and a RowScope for the others. The
 * Composer and the changed flags always come second and third.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

public final class RowScopeComposableDispatcher implements kotlin.jvm.functions.Function3 {
    /**
     * Values other than 0-3, negatives included, fall to the close button, which expects a
     * RowScope first.
     */
    public final int selector;

    public RowScopeComposableDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object firstArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // A null or non-Integer changedArg fails here, before any branch runs.
        int changed = (Integer) changedArg;
        switch (this.selector) {
            case 0:
                VideoPlayerComposablesKt.forward10Icon((Boolean) firstArg, composer, changed);
                return Unit.INSTANCE;
            case 1:
                VideoPlayerComposablesKt.closeAction((RowScope) firstArg, composer, changed);
                return Unit.INSTANCE;
            case 2:
                VideoPlayerComposablesKt.dismissButton((RowScope) firstArg, composer, changed);
                return Unit.INSTANCE;
            case 3:
                VideoPlayerComposablesKt.disableSubtitlesRow((Boolean) firstArg, composer, changed);
                return Unit.INSTANCE;
            default:
                VideoPlayerComposablesKt.closeButton((RowScope) firstArg, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
