/*
 * Maps a selector fixed at construction to a composable body on the download player, download,
 * home, live TV, login, movie or series screen, so one class can stand in for many two-argument
 * Compose lambdas. Each call unpacks the Composer and the changed flags from the untyped Function2
 * arguments and passes them unchanged to the chosen target. Because the selector is final, an
 * instance renders the same content on every recomposition.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * Invokes one of the screens' composable singleton lambdas, chosen by {@code selector}.
 */
public final class ComposableSingletonInvoker implements kotlin.jvm.functions.Function2 {
    /**
     * Values 0-28 pick a listed branch. Any other value, negatives included, falls to the series
     * label content in the default branch.
     */
    public final int selector;

    public ComposableSingletonInvoker(int selector) {
        this.selector = selector;
    }

    /**
     * Compose passes the Composer first and the changed flags second. The raw Function2 signature
     * takes Objects, so the casts below are where a wrong argument type first fails.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // A null changedArg throws NullPointerException when unboxed, and a non-Integer throws
        // ClassCastException, before any target runs.
        int changed = (Integer) changedArg;
        switch (selector) {
            case 0:
                // Direct composable calls return nothing, so these branches return Unit.INSTANCE
                // to satisfy the Object return type.
                DownloadPlayerComposablesKt.replay10Icon(composer, changed);
                return Unit.INSTANCE;
            case 1:
                DownloadPlayerComposablesKt.backIcon(composer, changed);
                return Unit.INSTANCE;
            case 2:
                DownloadPlayerComposablesKt.lockIcon(composer, changed);
                return Unit.INSTANCE;
            case 3:
                DownloadPlayerComposablesKt.forward10Icon(composer, changed);
                return Unit.INSTANCE;
            case 4:
                DownloadPlayerScreenComposablesKt.screenBackIcon(composer, changed);
                return Unit.INSTANCE;
            case 5:
                DownloadScreenComposablesKt.downloadDoneIcon(composer, changed);
                return Unit.INSTANCE;
            case 6:
                HomeScreenKt.titleContent(composer, changed);
                return Unit.INSTANCE;
            case 7:
                HomeScreenKt.iconContent(composer, changed);
                return Unit.INSTANCE;
            case 8:
                HomeScreenKt.labelContent(composer, changed);
                return Unit.INSTANCE;
            case 9:
                HomeScreenKt.actionContent(composer, changed);
                return Unit.INSTANCE;
            case 10:
                HomeScreenKt.headerContent(composer, changed);
                return Unit.INSTANCE;
            case 11:
                HomeScreenKt.loadingContent(composer, changed);
                return Unit.INSTANCE;
            case 12:
                LiveTvScreenKt.liveTitleContent(composer, changed);
                return Unit.INSTANCE;
            case 13:
                LiveTvScreenKt.liveIconContent(composer, changed);
                return Unit.INSTANCE;
            case 14:
                LiveTvScreenKt.liveLabelContent(composer, changed);
                return Unit.INSTANCE;
            case 15:
                LiveTvScreenKt.liveActionContent(composer, changed);
                return Unit.INSTANCE;
            case 16:
                LiveTvScreenKt.livePlaceholderContent(composer, changed);
                return Unit.INSTANCE;
            case 17:
                LiveTvScreenKt.liveLoadingContent(composer, changed);
                return Unit.INSTANCE;
            // Cases 18-22 fetch a stored lambda through a getter on each call. They return
            // whatever its invoke returns instead of returning Unit.INSTANCE here.
            case 18: return LoginScreenSingletonsKt.getUltraHdBadge().invoke(composer, changed);
            case 19: return LoginScreenSingletonsKt.getCopyMacIcon().invoke(composer, changed);
            case 20: return LoginScreenSingletonsKt.getShareButtonContent().invoke(composer, changed);
            case 21: return LoginScreenSingletonsKt.getWebPortalButtonContent().invoke(composer, changed);
            case 22: return LoginScreenSingletonsKt.getCopyKeyIcon().invoke(composer, changed);
            case 23:
                MovieScreenKt.movieTitleContent(composer, changed);
                return Unit.INSTANCE;
            case 24:
                MovieScreenKt.movieIconContent(composer, changed);
                return Unit.INSTANCE;
            case 25:
                MovieScreenKt.movieLabelContent(composer, changed);
                return Unit.INSTANCE;
            case 26:
                MovieScreenKt.moviePlaceholderContent(composer, changed);
                return Unit.INSTANCE;
            case 27:
                SeriesScreenKt.seriesTitleContent(composer, changed);
                return Unit.INSTANCE;
            case 28:
                SeriesScreenKt.seriesIconContent(composer, changed);
                return Unit.INSTANCE;
            // Covers 29 and every value not listed above, so an added target needs its own case
            // placed before this one.
            default:
                SeriesScreenKt.seriesLabelContent(composer, changed);
                return Unit.INSTANCE;
        }
    }
}
