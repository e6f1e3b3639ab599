package com.pro.xtreameiptv.ui;

import androidx.compose.runtime.Composer;

import com.pro.xtreameiptv.model.LiveStream;
import com.pro.xtreameiptv.model.SeriesStream;
import com.pro.xtreameiptv.model.VodStream;

/**
 * Dispatches to composable singleton lambdas (selectors 0-26) or to the list item key functions
 * (selectors 27 and up), which take an index and a stream instead of a composer.
 */
public final class ScreenComposableDispatcher implements kotlin.jvm.functions.Function2 {
    /**
     * 0-26 select a composable lambda, and 27, 28 and any other value select a key function. The
     * meaning of both invoke arguments follows from this.
     */
    public final int selector;

    public ScreenComposableDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // For 0-26, a is the Composer and b a non-null Integer. For 27 and above, a is the Integer
        // index and b the stream, so the Integer switches sides.
        switch (selector) {
            case 0: return ComposableSingletons$SeriesScreenKt.placeholderContent((Composer) a, (Integer) b);
            case 1: return ComposableSingletons$SeriesScreenKt.loadingContent((Composer) a, (Integer) b);
            case 2: return ComposableSingletons$SettingsScreenKt.titleContent((Composer) a, (Integer) b);
            case 3: return ComposableSingletons$SettingsScreenKt.iconContent((Composer) a, (Integer) b);
            case 4: return ComposableSingletons$SettingsScreenKt.labelContent((Composer) a, (Integer) b);
            case 5: return ComposableSingletons$SettingsScreenKt.actionContent((Composer) a, (Integer) b);
            case 6: return ComposableSingletons$SettingsScreenKt.headerContent((Composer) a, (Integer) b);
            case 7: return ComposableSingletons$SettingsScreenKt.footerContent((Composer) a, (Integer) b);
            case 8: return ComposableSingletons$SettingsScreenKt.dividerContent((Composer) a, (Integer) b);
            case 9: return ComposableSingletons$SettingsScreenKt.placeholderContent((Composer) a, (Integer) b);
            case 10: return ComposableSingletons$SettingsScreenKt.loadingContent((Composer) a, (Integer) b);
            case 11: return ComposableSingletons$SettingsScreenKt.errorContent((Composer) a, (Integer) b);
            case 12: return ComposableSingletons$SettingsScreenKt.confirmContent((Composer) a, (Integer) b);
            case 13: return ComposableSingletons$SettingsScreenKt.dismissContent((Composer) a, (Integer) b);
            case 14: return ComposableSingletons$SettingsScreenKt.leadingContent((Composer) a, (Integer) b);
            case 15: return ComposableSingletons$SettingsScreenKt.trailingContent((Composer) a, (Integer) b);
            case 16: return ComposableSingletons$SettingsScreenKt.supportingContent((Composer) a, (Integer) b);
            case 17: return ComposableSingletons$SettingsScreenKt.badgeContent((Composer) a, (Integer) b);
            case 18: return ComposableSingletons$SettingsScreenKt.subtitleContent((Composer) a, (Integer) b);
            case 19: return ComposableSingletons$SettingsScreenKt.descriptionContent((Composer) a, (Integer) b);
            case 20: return ComposableSingletons$VideoPlayerKt.titleContent((Composer) a, (Integer) b);
            case 21: return ComposableSingletons$VideoPlayerKt.iconContent((Composer) a, (Integer) b);
            case 22: return ComposableSingletons$VideoPlayerKt.labelContent((Composer) a, (Integer) b);
            case 23: return ComposableSingletons$VideoPlayerKt.actionContent((Composer) a, (Integer) b);
            case 24: return ComposableSingletons$VideoPlayerKt.loadingContent((Composer) a, (Integer) b);
            case 25: return ComposableSingletons$VideoPlayerKt.errorContent((Composer) a, (Integer) b);
            case 26: return ComposableSingletons$VideoPlayerKt.placeholderContent((Composer) a, (Integer) b);
            case 27: return LiveTvScreenKt.liveStreamItemKey((Integer) a, (LiveStream) b);
            case 28: return MovieScreenKt.movieItemKey((Integer) a, (VodStream) b);
            // Reached for 29 and any value not listed, negatives included, which then need a
            // SeriesStream as b. A selector past 29 meant as a new lambda would land here instead.
            default: return SeriesScreenKt.seriesItemKey((Integer) a, (SeriesStream) b);
        }
    }
}
