package com.pro.xtreameiptv.ui;

import kotlin.Unit;

/**
 * One-argument callback for the home, movie, series, live TV and login screens. kind picks the
 * target, and with it the type the argument must have.
 */
public final class StreamCallbackDispatcher implements kotlin.jvm.functions.Function1 {
    /**
     * The argument type follows kind. 0, 1, 20, 22 and 23 take a LiveStream; 2-6, 16, 17 and 26-28
     * take a VodStream; 9-13, 18 and 19 take a SeriesStream. 7, 8, 14, 15 and 25 take a
     * kotlin.Pair (a stream and its rating), 21 a WatchHistoryItem and 24 a DrawScope.
     */
    public final int kind;

    public StreamCallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a) {
        // A mismatched argument throws ClassCastException in the cast, before the target runs. The
        // target's result is returned unchanged.
        switch (this.kind) {
            case 0: return HomeScreenLiveJobKt.hasStreamId((com.pro.xtreameiptv.model.LiveStream) a);
            case 1: return HomeScreenLiveJobKt.isNotAdult((com.pro.xtreameiptv.model.LiveStream) a);
            case 2: return HomeScreenMoviesJobKt.hasNonNullStreamId((com.pro.xtreameiptv.model.VodStream) a);
            case 3: return HomeScreenMoviesJobKt.passesParentalControl((com.pro.xtreameiptv.model.VodStream) a);
            case 4: return HomeScreenMoviesJobKt.hasStreamId((com.pro.xtreameiptv.model.VodStream) a);
            case 5: return HomeScreenMoviesJobKt.passesParentalFilter((com.pro.xtreameiptv.model.VodStream) a);
            case 6: return HomeScreenMoviesJobKt.pairWithRating((com.pro.xtreameiptv.model.VodStream) a);
            case 7: return HomeScreenMoviesJobKt.isHighRated((kotlin.Pair) a);
            case 8: return HomeScreenMoviesJobKt.extractStream((kotlin.Pair) a);
            case 9: return HomeScreenKt.hasNonNullSeriesId((com.pro.xtreameiptv.model.SeriesStream) a);
            case 10: return HomeScreenKt.passesParentalControl((com.pro.xtreameiptv.model.SeriesStream) a);
            case 11: return RecentlyAddedSeriesKt.hasSeriesId((com.pro.xtreameiptv.model.SeriesStream) a);
            case 12: return HomeScreenKt.passesParentalFilter((com.pro.xtreameiptv.model.SeriesStream) a);
            case 13: return HomeScreenKt.pairWithRating((com.pro.xtreameiptv.model.SeriesStream) a);
            case 14: return HomeScreenKt.isHighRatedSeries((kotlin.Pair) a);
            case 15: return HomeScreenKt.extractSeriesStream((kotlin.Pair) a);
            case 16: return HomeScreenMoviesJobKt.hasStreamId((com.pro.xtreameiptv.model.VodStream) a);
            case 17: return MovieScreenKt.streamIdString((com.pro.xtreameiptv.model.VodStream) a);
            case 18: return RecentlyAddedSeriesKt.hasSeriesId((com.pro.xtreameiptv.model.SeriesStream) a);
            case 19: return RecentlyAddedSeriesKt.seriesIdText((com.pro.xtreameiptv.model.SeriesStream) a);
            case 20: return HomeScreenKt.homeLiveStreamKey((com.pro.xtreameiptv.model.LiveStream) a);
            case 21: return HomeScreenKt.openWatchHistoryItem((com.pro.xtreameiptv.model.WatchHistoryItem) a);
            case 22: return LiveTvScreenKt.isAvailable((com.pro.xtreameiptv.model.LiveStream) a);
            case 23: return LiveTvScreenKt.getStreamName((com.pro.xtreameiptv.model.LiveStream) a);
            case 24:
                com.pro.xtreameiptv.ui.LoginScreenKt.drawBackgroundGlows((androidx.compose.ui.graphics.drawscope.DrawScope) a);
                return Unit.INSTANCE;
            case 25: return com.pro.xtreameiptv.ui.MovieScreenKt.toVodStream((kotlin.Pair) a);
            case 26: return com.pro.xtreameiptv.ui.MovieScreenKt.hasMovieDescription((com.pro.xtreameiptv.model.VodStream) a);
            case 27: return com.pro.xtreameiptv.ui.MovieScreenKt.getStreamTitle2((com.pro.xtreameiptv.model.VodStream) a);
            case 28: return com.pro.xtreameiptv.ui.MovieScreenKt.isStreamPlayable((com.pro.xtreameiptv.model.VodStream) a);
            // Any kind of 29 or above, or a negative one, ends here and needs a VodStream.
            default: return com.pro.xtreameiptv.ui.MovieScreenKt.getStreamTitle((com.pro.xtreameiptv.model.VodStream) a);
        }
    }
}
