/*
 * Steps backward or forward through movie or series items as a no-argument callback. Kinds 0 and 1
 * call the movie previous and next functions, 2 the series previous function, and any other kind
 * the series next function.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class StateNavigationAction implements Function0 {
    // selects the callback this instance forwards to
    public final int kind;
    public final MutableState type;
    public final Context context;
    public final MutableState index;
    public final MutableState forward;

    /**
     * Parameters come in the order the targets take them: context, type, forward, index. This
     * differs from the field declaration order. The three MutableState arguments are raw, so
     * swapping forward and index compiles.
     */
    public StateNavigationAction(Context context, MutableState type, MutableState forward, MutableState index, int kind) {
        this.kind = kind;
        this.context = context;
        this.type = type;
        this.forward = forward;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // All four targets share one argument list, so one instance shape covers both screens and
        // both directions.
        switch(kind) {
            case 0:
                MovieScreenKt.showPreviousMovie(context, type, forward, index);
                return Unit.INSTANCE;
            case 1:
                MovieScreenKt.showNextMovie(context, type, forward, index);
                return Unit.INSTANCE;
            case 2:
                SeriesScreenKt.showPreviousSeries(context, type, forward, index);
                return Unit.INSTANCE;
            default:
                SeriesScreenKt.showNextSeries(context, type, forward, index);
                return Unit.INSTANCE;
        }
    }
}
