package com.pro.xtreameiptv.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.pro.xtreameiptv.model.SeriesStream;
import com.pro.xtreameiptv.model.VodStream;

import java.util.Map;

/**
 * One-argument filter callback that returns a Boolean. Variant 0 checks movies and every other
 * value checks series. Each branch passes the same names, context and favorites.
 */
public final class StreamPredicate implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final Map names;
    public final Context context;
    public final MutableState favorites;

    public StreamPredicate(Map names, Context context, MutableState favorites, int variant) {
        this.variant = variant;
        this.names = names;
        this.context = context;
        this.favorites = favorites;
    }

    @Override
    public final Object invoke(Object arg) {
        boolean matches;
        // The argument's cast depends on variant. Handing a SeriesStream to variant 0, or a
        // VodStream to any other variant, throws ClassCastException.
        switch (this.variant) {
            case 0:
                matches = MovieScreenKt.matchesMovieFilter(names, context, favorites, (VodStream) arg);
                break;
            default:
                matches = SeriesScreenKt.isFavoriteSeries(names, context, favorites, (SeriesStream) arg);
                break;
        }
        // Boxed because invoke must return Object.
        return Boolean.valueOf(matches);
    }
}
