package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.MutableState;

/**
 * Variant 0 handles a movie card click and any other value runs the series search action. flag,
 * title, context and state are forwarded in constructor order.
 */
public final class FlagTitleActionLambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final boolean flag;
    public final String title;
    public final Context context;
    public final MutableState state;

    public FlagTitleActionLambda(boolean flag, String title, Context context, MutableState state, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.title = title;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MovieScreenKt.MovieCardClickHandler(this.flag, this.title, this.context, this.state);
                return Unit.INSTANCE;
            default:
                SeriesScreenKt.onSeriesSearchAction(this.flag, this.title, this.context, this.state);
                return Unit.INSTANCE;
        }
    }
}
