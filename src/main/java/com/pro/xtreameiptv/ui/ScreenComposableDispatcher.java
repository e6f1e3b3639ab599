/*
 * Lets one Function2 class stand for many screen callbacks by switching on a selector fixed at
 * construction. The low selectors render settings, series and video player content in one of two
 * ways: they call a composable function and return Unit.INSTANCE, or they fetch a stored lambda
 * from the settings composables holder and return its result. The high selectors compute a list
 * item key from an index and a stream and return that key, so the same invoke serves both
 * composition and keyed lazy lists. Each caller must pair a selector with arguments of the right
 * types, because nothing is checked until the casts run.
 */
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
     * Final, so an instance keeps one argument layout for its whole life.
     */
    public final int selector;

    public ScreenComposableDispatcher(int selector) {
        this.selector = selector;
    }

    /**
     * The return value depends on the branch: Unit.INSTANCE for direct composable calls, the
     * stored lambda's own result for the settings rows, and the key object for the list item
     * branches.
     */
    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        // For 0-26, firstArg is the Composer and secondArg a non-null Integer. For 27 and above,
        // firstArg is the Integer index and secondArg the stream, so the Integer switches sides.
        switch (selector) {
            // Cases 0-1 and 20-26 call a composable function directly and return Unit.INSTANCE
            // themselves.
            case 0:
                SeriesScreenKt.seriesPlaceholderContent((Composer) firstArg, (Integer) secondArg);
                return Unit.INSTANCE;
            case 1:
                SeriesScreenKt.seriesLoadingContent((Composer) firstArg, (Integer) secondArg);
                return Unit.INSTANCE;
            // Cases 2-19 read a lambda from the settings singleton holder on each call and pass on
            // whatever its invoke returns.
            case 2: return SettingsScreenComposables.INSTANCE.getBackButtonRow().invoke((Composer) firstArg, (Integer) secondArg);
            case 3: return SettingsScreenComposables.INSTANCE.getAccountInfoRow().invoke((Composer) firstArg, (Integer) secondArg);
            case 4: return SettingsScreenComposables.INSTANCE.getSelectPlaylistRow().invoke((Composer) firstArg, (Integer) secondArg);
            case 5: return SettingsScreenComposables.INSTANCE.getPinHintText().invoke((Composer) firstArg, (Integer) secondArg);
            case 6: return SettingsScreenComposables.INSTANCE.getAdultLockInfoRow().invoke((Composer) firstArg, (Integer) secondArg);
            case 7: return SettingsScreenComposables.INSTANCE.getCloseIcon().invoke((Composer) firstArg, (Integer) secondArg);
            case 8: return SettingsScreenComposables.INSTANCE.getAdultBadgeText().invoke((Composer) firstArg, (Integer) secondArg);
            case 9: return SettingsScreenComposables.INSTANCE.getNewPinLabel().invoke((Composer) firstArg, (Integer) secondArg);
            case 10: return SettingsScreenComposables.INSTANCE.getConfirmPinLabel().invoke((Composer) firstArg, (Integer) secondArg);
            case 11: return SettingsScreenComposables.INSTANCE.getPlaybackRow().invoke((Composer) firstArg, (Integer) secondArg);
            case 12: return SettingsScreenComposables.INSTANCE.getStreamOptionsColumn().invoke((Composer) firstArg, (Integer) secondArg);
            case 13: return SettingsScreenComposables.INSTANCE.getSupportRow().invoke((Composer) firstArg, (Integer) secondArg);
            case 14: return SettingsScreenComposables.INSTANCE.getWebsiteColumn().invoke((Composer) firstArg, (Integer) secondArg);
            case 15: return SettingsScreenComposables.INSTANCE.getInfoRow().invoke((Composer) firstArg, (Integer) secondArg);
            case 16: return SettingsScreenComposables.INSTANCE.getAppInfoColumn().invoke((Composer) firstArg, (Integer) secondArg);
            case 17: return SettingsScreenComposables.INSTANCE.getSignOutRow().invoke((Composer) firstArg, (Integer) secondArg);
            case 18: return SettingsScreenComposables.INSTANCE.getSignOutMessage().invoke((Composer) firstArg, (Integer) secondArg);
            case 19: return SettingsScreenComposables.INSTANCE.getLanguageRow().invoke((Composer) firstArg, (Integer) secondArg);
            case 20:
                VideoPlayerComposablesKt.playbackSpeedRow((Composer) firstArg, (Integer) secondArg);
                return Unit.INSTANCE;
            case 21:
                VideoPlayerComposablesKt.liveBadge((Composer) firstArg, (Integer) secondArg);
                return Unit.INSTANCE;
            case 22:
                VideoPlayerComposablesKt.subtitleLanguageRow((Composer) firstArg, (Integer) secondArg);
                return Unit.INSTANCE;
            case 23:
                VideoPlayerComposablesKt.audioLanguageRow((Composer) firstArg, (Integer) secondArg);
                return Unit.INSTANCE;
            case 24:
                VideoPlayerComposablesKt.emptyContent((Composer) firstArg, (Integer) secondArg);
                return Unit.INSTANCE;
            case 25:
                VideoPlayerComposablesKt.emptyPlaceholderOne((Composer) firstArg, (Integer) secondArg);
                return Unit.INSTANCE;
            case 26:
                VideoPlayerComposablesKt.emptyPlaceholderTwo((Composer) firstArg, (Integer) secondArg);
                return Unit.INSTANCE;
            // Example: selector 28 with arguments 5 and a VodStream returns the movie key computed
            // from index 5 and that stream. That key, not Unit, goes back to the caller.
            case 27: return LiveTvScreenKt.liveStreamItemKey((Integer) firstArg, (LiveStream) secondArg);
            case 28: return MovieScreenKt.movieItemKey((Integer) firstArg, (VodStream) secondArg);
            // Reached for 29 and any value not listed, negatives included, which then need a
            // SeriesStream as secondArg. A selector past 29 meant as a new lambda would land here instead.
            default: return SeriesScreenKt.seriesItemKey((Integer) firstArg, (SeriesStream) secondArg);
        }
    }
}
