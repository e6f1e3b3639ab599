package com.pro.xtreameiptv.ui;

import kotlin.Unit;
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
            case 0:
                SeriesScreenKt.seriesPlaceholderContent((Composer) a, (Integer) b);
                return Unit.INSTANCE;
            case 1:
                SeriesScreenKt.seriesLoadingContent((Composer) a, (Integer) b);
                return Unit.INSTANCE;
            case 2: return SettingsScreenComposables.INSTANCE.getBackButtonRow().invoke((Composer) a, (Integer) b);
            case 3: return SettingsScreenComposables.INSTANCE.getAccountInfoRow().invoke((Composer) a, (Integer) b);
            case 4: return SettingsScreenComposables.INSTANCE.getSelectPlaylistRow().invoke((Composer) a, (Integer) b);
            case 5: return SettingsScreenComposables.INSTANCE.getPinHintText().invoke((Composer) a, (Integer) b);
            case 6: return SettingsScreenComposables.INSTANCE.getAdultLockInfoRow().invoke((Composer) a, (Integer) b);
            case 7: return SettingsScreenComposables.INSTANCE.getCloseIcon().invoke((Composer) a, (Integer) b);
            case 8: return SettingsScreenComposables.INSTANCE.getAdultBadgeText().invoke((Composer) a, (Integer) b);
            case 9: return SettingsScreenComposables.INSTANCE.getNewPinLabel().invoke((Composer) a, (Integer) b);
            case 10: return SettingsScreenComposables.INSTANCE.getConfirmPinLabel().invoke((Composer) a, (Integer) b);
            case 11: return SettingsScreenComposables.INSTANCE.getPlaybackRow().invoke((Composer) a, (Integer) b);
            case 12: return SettingsScreenComposables.INSTANCE.getStreamOptionsColumn().invoke((Composer) a, (Integer) b);
            case 13: return SettingsScreenComposables.INSTANCE.getSupportRow().invoke((Composer) a, (Integer) b);
            case 14: return SettingsScreenComposables.INSTANCE.getWebsiteColumn().invoke((Composer) a, (Integer) b);
            case 15: return SettingsScreenComposables.INSTANCE.getInfoRow().invoke((Composer) a, (Integer) b);
            case 16: return SettingsScreenComposables.INSTANCE.getAppInfoColumn().invoke((Composer) a, (Integer) b);
            case 17: return SettingsScreenComposables.INSTANCE.getSignOutRow().invoke((Composer) a, (Integer) b);
            case 18: return SettingsScreenComposables.INSTANCE.getSignOutMessage().invoke((Composer) a, (Integer) b);
            case 19: return SettingsScreenComposables.INSTANCE.getLanguageRow().invoke((Composer) a, (Integer) b);
            case 20:
                VideoPlayerKtKt.playbackSpeedRow((Composer) a, (Integer) b);
                return Unit.INSTANCE;
            case 21:
                VideoPlayerKtKt.liveBadge((Composer) a, (Integer) b);
                return Unit.INSTANCE;
            case 22:
                VideoPlayerKtKt.subtitleLanguageRow((Composer) a, (Integer) b);
                return Unit.INSTANCE;
            case 23:
                VideoPlayerKtKt.audioLanguageRow((Composer) a, (Integer) b);
                return Unit.INSTANCE;
            case 24:
                VideoPlayerKtKt.emptyContent((Composer) a, (Integer) b);
                return Unit.INSTANCE;
            case 25:
                VideoPlayerKtKt.emptyPlaceholderOne((Composer) a, (Integer) b);
                return Unit.INSTANCE;
            case 26:
                VideoPlayerKtKt.emptyPlaceholderTwo((Composer) a, (Integer) b);
                return Unit.INSTANCE;
            case 27: return LiveTvScreenKt.liveStreamItemKey((Integer) a, (LiveStream) b);
            case 28: return MovieScreenKt.movieItemKey((Integer) a, (VodStream) b);
            // Reached for 29 and any value not listed, negatives included, which then need a
            // SeriesStream as b. A selector past 29 meant as a new lambda would land here instead.
            default: return SeriesScreenKt.seriesItemKey((Integer) a, (SeriesStream) b);
        }
    }
}
