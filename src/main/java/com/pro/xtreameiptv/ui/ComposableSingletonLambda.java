package com.pro.xtreameiptv.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/**
 * One class serves many fixed composables. The selector picks which one, and also fixes what type
 * scope must be.
 */
public final /* synthetic */ class ComposableSingletonLambda implements Function3 {
    public final int selector;

    public ComposableSingletonLambda(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // A selector paired with the wrong scope type fails with ClassCastException at the cast.
        switch (this.selector) {
            case 0:
                // Selectors 0 to 10, 14, 16, 17 and 19 to 23 expect a RowScope.
                return ComposableSingletons$DownloadPlayerKt.retryText((RowScope) scope, (Composer) composer, (Integer) changed);
            case 1:
                return ComposableSingletons$DownloadPlayerKt.goBackText((RowScope) scope, (Composer) composer, (Integer) changed);
            case 2:
                return ComposableSingletons$HomeScreenKt.viewAllRow((RowScope) scope, (Composer) composer, (Integer) changed);
            case 3:
                return ComposableSingletons$HomeScreenKt.confirmSwitchButton((RowScope) scope, (Composer) composer, (Integer) changed);
            case 4:
                return ComposableSingletons$HomeScreenKt.addPlaylistButton((RowScope) scope, (Composer) composer, (Integer) changed);
            case 5:
                return ComposableSingletons$HomeScreenKt.refreshIcon((RowScope) scope, (Composer) composer, (Integer) changed);
            case 6:
                return ComposableSingletons$HomeScreenKt.logoutButton((RowScope) scope, (Composer) composer, (Integer) changed);
            case 7:
                return ComposableSingletons$HomeScreenKt.exitButton((RowScope) scope, (Composer) composer, (Integer) changed);
            case 8:
                return ComposableSingletons$HomeScreenKt.contactSupportButton((RowScope) scope, (Composer) composer, (Integer) changed);
            case 9:
                return ComposableSingletons$HomeScreenKt.cancelButton((RowScope) scope, (Composer) composer, (Integer) changed);
            case 10:
                return ComposableSingletons$HomeScreenKt.removeButton((RowScope) scope, (Composer) composer, (Integer) changed);
            case 11:
                // 11 to 13 and 22 expect a LazyItemScope. 15 and 18 expect a LazyGridItemScope.
                return ComposableSingletons$LiveTvScreenKt.loadingIndicator((LazyItemScope) scope, (Composer) composer, (Integer) changed);
            case 12:
                return ComposableSingletons$LiveTvScreenKt.upcomingScheduleHeader((LazyItemScope) scope, (Composer) composer, (Integer) changed);
            case 13:
                return ComposableSingletons$LiveTvScreenKt.noEpgMessage((LazyItemScope) scope, (Composer) composer, (Integer) changed);
            case 14:
                return ComposableSingletons$LoginScreenKt.loginButton((RowScope) scope, (Composer) composer, (Integer) changed);
            case 15:
                return ComposableSingletons$MovieScreenKt.movieGridLoading((LazyGridItemScope) scope, (Composer) composer, (Integer) changed);
            case 16:
                return ComposableSingletons$MovieScreenKt.movieActionButton((RowScope) scope, (Composer) composer, (Integer) changed);
            case 17:
                return ComposableSingletons$MovieScreenKt.movieTitleRow((RowScope) scope, (Composer) composer, (Integer) changed);
            case 18:
                return ComposableSingletons$SeriesScreenKt.loadingIndicatorContent((LazyGridItemScope) scope, (Composer) composer, (Integer) changed);
            case 19:
                return ComposableSingletons$SeriesScreenKt.unlockButtonContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 20:
                return ComposableSingletons$SeriesScreenKt.cancelButtonContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 21:
                return ComposableSingletons$SettingsScreenKt.settingsActionLabel((RowScope) scope, (Composer) composer, (Integer) changed);
            case 22:
                return ComposableSingletons$SettingsScreenKt.settingsListHeader((LazyItemScope) scope, (Composer) composer, (Integer) changed);
            case 23:
                return ComposableSingletons$VideoPlayerKt.retryConnectionLabel((RowScope) scope, (Composer) composer, (Integer) changed);
            case 24:
                // 24 expects an AnimatedVisibilityScope.
                return ComposableSingletons$VideoPlayerKt.loadingOverlay((AnimatedVisibilityScope) scope, (Composer) composer, (Integer) changed);
            case 25:
                // From 25 on, scope is a Boolean rather than a layout scope.
                return ComposableSingletons$VideoPlayerKt.backIcon((Boolean) scope, (Composer) composer, (Integer) changed);
            case 26:
                return ComposableSingletons$VideoPlayerKt.captionsIcon((Boolean) scope, (Composer) composer, (Integer) changed);
            case 27:
                return ComposableSingletons$VideoPlayerKt.audioIcon((Boolean) scope, (Composer) composer, (Integer) changed);
            case 28:
                return ComposableSingletons$VideoPlayerKt.lockIcon((Boolean) scope, (Composer) composer, (Integer) changed);
            // Any selector above 28, or a negative one, lands here.
            default:
                return ComposableSingletons$VideoPlayerKt.replay10Icon((Boolean) scope, (Composer) composer, (Integer) changed);
        }
    }
}
