/*
 * Packs the home screen's inputs into one two-argument Kotlin callback: user info, an account,
 * nine zero-argument callbacks, four one-argument callbacks and six ints. When invoke receives a
 * Composer and a changed int, it forwards every stored field in one fixed order to homeScreenBody
 * for variant 0 or to homeScreenContent otherwise. The Composer is placed just ahead of the last
 * three ints. All fields are final, so new counts or callbacks need a new instance.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

import com.pro.xtreameiptv.model.UserInfoResponse;
import com.pro.xtreameiptv.model.XtreamAccount;

public final class HomeContentLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final UserInfoResponse userInfo;
    public final XtreamAccount account;
    public final kotlin.jvm.functions.Function0 onLiveTv;
    public final kotlin.jvm.functions.Function0 onMovies;
    public final kotlin.jvm.functions.Function0 onSeries;
    public final kotlin.jvm.functions.Function0 onDownloads;
    public final kotlin.jvm.functions.Function0 onSettings;
    public final kotlin.jvm.functions.Function0 onAccounts;
    /**
     * onAccountSwitch is the only one-argument callback among the first ten. Both targets receive
     * it between onAccounts and onRefresh.
     */
    public final kotlin.jvm.functions.Function1 onAccountSwitch;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final kotlin.jvm.functions.Function0 onLogout;
    public final kotlin.jvm.functions.Function0 onExit;
    /**
     * onHistoryItemClick, onOpenMovieCategory and onOpenSeriesCategory are one-argument callbacks.
     * In the call, the first sits between liveCount and movieCount and the other two follow
     * seriesCount.
     */
    public final kotlin.jvm.functions.Function1 onHistoryItemClick;
    public final kotlin.jvm.functions.Function1 onOpenMovieCategory;
    public final kotlin.jvm.functions.Function1 onOpenSeriesCategory;
    /**
     * liveCount, movieCount and seriesCount are captured once at construction and passed through
     * unchanged.
     */
    public final int liveCount;
    public final int movieCount;
    public final int seriesCount;
    /**
     * fourthInt, fifthInt and sixthInt go to both targets after the Composer, in that order. This
     * class gives them no meaning beyond their position.
     */
    public final int fourthInt;
    public final int fifthInt;
    public final int sixthInt;

    /**
     * ints and callbacks are interleaved here, for example liveCount after onExit and
     * onHistoryItemClick between liveCount and movieCount. invoke passes them in this same order. Runs
     * of the same type, such as the nine kotlin.jvm.functions.Function0 actions or the six ints, can be swapped without
     * any compiler error, so a new parameter has to be matched by position in both places.
     */
    public HomeContentLambda(UserInfoResponse userInfo, XtreamAccount account, kotlin.jvm.functions.Function0 onLiveTv, kotlin.jvm.functions.Function0 onMovies, kotlin.jvm.functions.Function0 onSeries, kotlin.jvm.functions.Function0 onDownloads, kotlin.jvm.functions.Function0 onSettings, kotlin.jvm.functions.Function0 onAccounts, kotlin.jvm.functions.Function1 onAccountSwitch, kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function0 onLogout, kotlin.jvm.functions.Function0 onExit, int liveCount, kotlin.jvm.functions.Function1 onHistoryItemClick, int movieCount, int seriesCount, kotlin.jvm.functions.Function1 onOpenMovieCategory, kotlin.jvm.functions.Function1 onOpenSeriesCategory, int fourthInt, int fifthInt, int sixthInt, int variant) {
        // variant is read only in invoke: 0 picks homeScreenBody and any other value picks
        // homeScreenContent.
        this.variant = variant;
        this.userInfo = userInfo;
        this.account = account;
        this.onLiveTv = onLiveTv;
        this.onMovies = onMovies;
        this.onSeries = onSeries;
        this.onDownloads = onDownloads;
        this.onSettings = onSettings;
        this.onAccounts = onAccounts;
        this.onAccountSwitch = onAccountSwitch;
        this.onRefresh = onRefresh;
        this.onLogout = onLogout;
        this.onExit = onExit;
        this.liveCount = liveCount;
        this.onHistoryItemClick = onHistoryItemClick;
        this.movieCount = movieCount;
        this.seriesCount = seriesCount;
        this.onOpenMovieCategory = onOpenMovieCategory;
        this.onOpenSeriesCategory = onOpenSeriesCategory;
        this.fourthInt = fourthInt;
        this.fifthInt = fifthInt;
        this.sixthInt = sixthInt;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Cast once before the switch because both targets take the Composer and int last. A null
        // changedArg throws NullPointerException here, before any target runs.
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (this.variant) {
            case 0:
                // The argument order follows the constructor up to onOpenSeriesCategory, then the
                // Composer, then the three trailing ints.
                HomeScreenKt.homeScreenBody(this.userInfo, this.account, this.onLiveTv, this.onMovies, this.onSeries, this.onDownloads, this.onSettings, this.onAccounts, this.onAccountSwitch, this.onRefresh, this.onLogout, this.onExit, this.liveCount, this.onHistoryItemClick, this.movieCount, this.seriesCount, this.onOpenMovieCategory, this.onOpenSeriesCategory, composer, this.fourthInt, this.fifthInt, this.sixthInt);
                return Unit.INSTANCE;
            default:
                // This has the same argument list as case 0 and only the target differs, so any
                // change to one call has to be made to the other as well.
                HomeScreenKt.homeScreenContent(this.userInfo, this.account, this.onLiveTv, this.onMovies, this.onSeries, this.onDownloads, this.onSettings, this.onAccounts, this.onAccountSwitch, this.onRefresh, this.onLogout, this.onExit, this.liveCount, this.onHistoryItemClick, this.movieCount, this.seriesCount, this.onOpenMovieCategory, this.onOpenSeriesCategory, composer, this.fourthInt, this.fifthInt, this.sixthInt);
                return Unit.INSTANCE;
        }
    }
}
