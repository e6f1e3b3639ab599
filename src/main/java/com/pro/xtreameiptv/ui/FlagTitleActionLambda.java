package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.MutableState;

/**
 * Variant 0 handles a movie card click and any other value runs the series search action. allowed,
 * url, context and title are forwarded in constructor order.
 */
public final class FlagTitleActionLambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final boolean allowed;
    public final String url;
    public final Context context;
    public final MutableState title;

    public FlagTitleActionLambda(boolean allowed, String url, Context context, MutableState title, int variant) {
        this.variant = variant;
        this.allowed = allowed;
        this.url = url;
        this.context = context;
        this.title = title;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MovieScreenKt.MovieCardClickHandler(this.allowed, this.url, this.context, this.title);
                return Unit.INSTANCE;
            default:
                SeriesScreenKt.onSeriesSearchAction(this.allowed, this.url, this.context, this.title);
                return Unit.INSTANCE;
        }
    }
}
