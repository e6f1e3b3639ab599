package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

/**
 * Passes the context and launcher unchanged. Variant 0 goes to the live TV external player, 1 to
 * the movie loader, and any other value to series details.
 */
public final class ContextItemLambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Context context;
    public final androidx.activity.result.ActivityResultLauncher launcher;

    public ContextItemLambda(Context context, androidx.activity.result.ActivityResultLauncher launcher, int variant) {
        this.variant = variant;
        this.context = context;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                LiveTvScreenKt.launchExternalPlayer(this.context, this.launcher);
                return Unit.INSTANCE;
            case 1:
                MovieScreenKt.MovieImageLoader(this.context, this.launcher);
                return Unit.INSTANCE;
            default:
                SeriesScreenKt.openSeriesDetails(this.context, this.launcher);
                return Unit.INSTANCE;
        }
    }
}
