package com.pro.xtreameiptv.ui;

import android.content.Context;

/**
 * Passes the context and navigator unchanged. Variant 0 goes to the live TV external player, 1 to
 * the movie loader, and any other value to series details.
 */
public final class ContextItemLambda implements p3.a_2 {
    public final int variant;
    public final Context context;
    public final h.c_2 navigator;

    public ContextItemLambda(Context context, h.c_2 navigator, int variant) {
        this.variant = variant;
        this.context = context;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return LiveTvScreenKt.launchExternalPlayer(this.context, this.navigator);
            case 1:
                return MovieScreenKt.MovieImageLoader(this.context, this.navigator);
            default:
                return SeriesScreenKt.openSeriesDetails(this.context, this.navigator);
        }
    }
}
