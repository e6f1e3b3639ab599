package com.pro.xtreameiptv.ui;

import androidx.compose.runtime.Composer;

/**
 * Invokes one of the screens' composable singleton lambdas, chosen by {@code selector}.
 */
public final class ComposableSingletonInvoker implements kotlin.jvm.functions.Function2 {
    /**
     * Fixed at construction, so one instance always renders the same lambda. Values 0-28 each name
     * one lambda, and every other value, negatives included, falls to the default branch.
     */
    public final int selector;

    public ComposableSingletonInvoker(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object c, Object i) {
        // Callers must pass a Composer and a non-null Integer. Anything else fails here before any
        // lambda runs: a ClassCastException for a wrong type, or a NullPointerException when a
        // null is unboxed.
        Composer composer = (Composer) c;
        int id = (Integer) i;
        switch (selector) {
            case 0: return ComposableSingletons$DownloadPlayerKt.loadingContent(composer, id);
            case 1: return ComposableSingletons$DownloadPlayerKt.titleContent(composer, id);
            case 2: return ComposableSingletons$DownloadPlayerKt.iconContent(composer, id);
            case 3: return ComposableSingletons$DownloadPlayerKt.errorContent(composer, id);
            case 4: return ComposableSingletons$DownloadPlayerScreenKt.screenContent(composer, id);
            case 5: return ComposableSingletons$DownloadScreenKt.screenContent(composer, id);
            case 6: return ComposableSingletons$HomeScreenKt.titleContent(composer, id);
            case 7: return ComposableSingletons$HomeScreenKt.iconContent(composer, id);
            case 8: return ComposableSingletons$HomeScreenKt.labelContent(composer, id);
            case 9: return ComposableSingletons$HomeScreenKt.actionContent(composer, id);
            case 10: return ComposableSingletons$HomeScreenKt.headerContent(composer, id);
            case 11: return ComposableSingletons$HomeScreenKt.loadingContent(composer, id);
            case 12: return ComposableSingletons$LiveTvScreenKt.titleContent(composer, id);
            case 13: return ComposableSingletons$LiveTvScreenKt.iconContent(composer, id);
            case 14: return ComposableSingletons$LiveTvScreenKt.labelContent(composer, id);
            case 15: return ComposableSingletons$LiveTvScreenKt.actionContent(composer, id);
            case 16: return ComposableSingletons$LiveTvScreenKt.placeholderContent(composer, id);
            case 17: return ComposableSingletons$LiveTvScreenKt.loadingContent(composer, id);
            case 18: return ComposableSingletons$LoginScreenKt.titleContent(composer, id);
            case 19: return ComposableSingletons$LoginScreenKt.iconContent(composer, id);
            case 20: return ComposableSingletons$LoginScreenKt.labelContent(composer, id);
            case 21: return ComposableSingletons$LoginScreenKt.buttonContent(composer, id);
            case 22: return ComposableSingletons$LoginScreenKt.loadingContent(composer, id);
            case 23: return ComposableSingletons$MovieScreenKt.titleContent(composer, id);
            case 24: return ComposableSingletons$MovieScreenKt.iconContent(composer, id);
            case 25: return ComposableSingletons$MovieScreenKt.labelContent(composer, id);
            case 26: return ComposableSingletons$MovieScreenKt.placeholderContent(composer, id);
            case 27: return ComposableSingletons$SeriesScreenKt.titleContent(composer, id);
            case 28: return ComposableSingletons$SeriesScreenKt.iconContent(composer, id);
            // Reached for 29 and for any value not listed. A new lambda therefore needs a new case
            // above this one rather than a change to the default.
            default: return ComposableSingletons$SeriesScreenKt.labelContent(composer, id);
        }
    }
}
