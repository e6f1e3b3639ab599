/*
 * Serves as a one-argument lambda over streams, history items and pairs for the home, live TV,
 * movie and login screens. Each call casts the argument to the type its kind expects and returns
 * the target's result directly, so the caller gets back whatever that function produces. Kind 24
 * is the one branch that runs a drawing call, and it returns Unit.INSTANCE.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;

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
    public final Object invoke(Object arg) {
        // The cast in each branch is the only type check. A mismatched argument throws
        // ClassCastException before the target runs.
        switch (this.kind) {
            case 0: return HomeScreenLiveJobKt.hasStreamId((com.pro.xtreameiptv.model.LiveStream) arg);
            case 1: return HomeScreenLiveJobKt.isNotAdult((com.pro.xtreameiptv.model.LiveStream) arg);
            case 2: return HomeScreenMoviesJobKt.hasNonNullStreamId((com.pro.xtreameiptv.model.VodStream) arg);
            case 3: return HomeScreenMoviesJobKt.passesParentalControl((com.pro.xtreameiptv.model.VodStream) arg);
            // Kinds 4 and 16 call the same function, as do 11 and 18, so either number in a pair
            // gives the same result.
            case 4: return HomeScreenMoviesJobKt.hasStreamId((com.pro.xtreameiptv.model.VodStream) arg);
            case 5: return HomeScreenMoviesJobKt.passesParentalFilter((com.pro.xtreameiptv.model.VodStream) arg);
            case 6: return HomeScreenMoviesJobKt.pairWithRating((com.pro.xtreameiptv.model.VodStream) arg);
            // Generic parameters are erased, so the Pair cast passes for a pair holding any types.
            // A wrong pair fails only inside the target.
            case 7: return HomeScreenMoviesJobKt.isHighRated((kotlin.Pair) arg);
            case 8: return HomeScreenMoviesJobKt.extractStream((kotlin.Pair) arg);
            case 9: return HomeScreenKt.hasNonNullSeriesId((com.pro.xtreameiptv.model.SeriesStream) arg);
            case 10: return HomeScreenKt.passesParentalControl((com.pro.xtreameiptv.model.SeriesStream) arg);
            case 11: return RecentlyAddedSeriesKt.hasSeriesId((com.pro.xtreameiptv.model.SeriesStream) arg);
            case 12: return HomeScreenKt.passesParentalFilter((com.pro.xtreameiptv.model.SeriesStream) arg);
            case 13: return HomeScreenKt.pairWithRating((com.pro.xtreameiptv.model.SeriesStream) arg);
            case 14: return HomeScreenKt.isHighRatedSeries((kotlin.Pair) arg);
            case 15: return HomeScreenKt.extractSeriesStream((kotlin.Pair) arg);
            case 16: return HomeScreenMoviesJobKt.hasStreamId((com.pro.xtreameiptv.model.VodStream) arg);
            case 17: return MovieScreenKt.streamIdString((com.pro.xtreameiptv.model.VodStream) arg);
            case 18: return RecentlyAddedSeriesKt.hasSeriesId((com.pro.xtreameiptv.model.SeriesStream) arg);
            case 19: return RecentlyAddedSeriesKt.seriesIdText((com.pro.xtreameiptv.model.SeriesStream) arg);
            case 20: return HomeScreenKt.homeLiveStreamKey((com.pro.xtreameiptv.model.LiveStream) arg);
            case 21: return HomeScreenKt.openWatchHistoryItem((com.pro.xtreameiptv.model.WatchHistoryItem) arg);
            case 22: return LiveTvScreenKt.isAvailable((com.pro.xtreameiptv.model.LiveStream) arg);
            case 23: return LiveTvScreenKt.getStreamName((com.pro.xtreameiptv.model.LiveStream) arg);
            case 24:
                // The drawing call returns nothing, so this branch returns Unit.INSTANCE, while
                // every other branch returns its target's own result.
                com.pro.xtreameiptv.ui.LoginScreenKt.drawBackgroundGlows((androidx.compose.ui.graphics.drawscope.DrawScope) arg);
                return Unit.INSTANCE;
            case 25: return com.pro.xtreameiptv.ui.MovieScreenKt.toVodStream((kotlin.Pair) arg);
            case 26: return com.pro.xtreameiptv.ui.MovieScreenKt.hasMovieDescription((com.pro.xtreameiptv.model.VodStream) arg);
            case 27: return com.pro.xtreameiptv.ui.MovieScreenKt.getTrimmedStreamTitle((com.pro.xtreameiptv.model.VodStream) arg);
            case 28: return com.pro.xtreameiptv.ui.MovieScreenKt.isStreamPlayable((com.pro.xtreameiptv.model.VodStream) arg);
            // Covers 29 and any value outside 0-28, negatives included, each of which then needs a
            // VodStream argument.
            default: return com.pro.xtreameiptv.ui.MovieScreenKt.getStreamTitle((com.pro.xtreameiptv.model.VodStream) arg);
        }
    }
}
