package com.pro.xtreameiptv.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.pro.xtreameiptv.model.SeriesStream;
import com.pro.xtreameiptv.model.VodStream;

import java.util.Map;

/**
 * One-argument filter callback that returns a Boolean. Variant 0 checks movies and every other
 * value checks series. Each branch passes the same map, context and state.
 */
public final class StreamPredicate implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final Map map;
    public final Context context;
    public final MutableState state;

    public StreamPredicate(Map map, Context context, MutableState state, int variant) {
        this.variant = variant;
        this.map = map;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        boolean matches;
        // The argument's cast depends on variant. Handing a SeriesStream to variant 0, or a
        // VodStream to any other variant, throws ClassCastException.
        switch (this.variant) {
            case 0:
                matches = MovieScreenKt.matchesMovieFilter(map, context, state, (VodStream) arg);
                break;
            default:
                matches = SeriesScreenKt.isFavoriteSeries(map, context, state, (SeriesStream) arg);
                break;
        }
        // Boxed because invoke must return Object.
        return Boolean.valueOf(matches);
    }
}
