/*
 * A single Function3 class stands in for many fixed composable content lambdas that capture
 * nothing. The selector chosen at construction decides which screen function invoke calls, and the
 * three arguments are passed through after casting. The first argument's expected type depends on
 * the case: RowScope, LazyItemScope, LazyGridItemScope, AnimatedVisibilityScope, or a Boolean.
 * Most cases return Unit, but 14, 21 and 22 return whatever the lambda they forward to returns.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletonLambda implements Function3 {
    /**
     * Values 0 to 28 have their own cases. Every other value, including negatives, goes to the
     * default branch.
     */
    public final int selector;

    public ComposableSingletonLambda(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.selector) {
            case 0:
                // Cases 0 and 1 are download-player labels, 2 to 10 belong to the home screen, 11
                // to 13 to the live TV list, and the rest to the movie, series, settings and
                // video-player screens.
                DownloadPlayerComposablesKt.retryText((RowScope) scope, (Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
            case 1:
                DownloadPlayerComposablesKt.goBackText((RowScope) scope, (Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
            case 2:
                HomeScreenKt.viewAllRow((RowScope) scope, (Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
            case 3:
                HomeScreenKt.confirmSwitchButton((RowScope) scope, (Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
            case 4:
                HomeScreenKt.addPlaylistButton((RowScope) scope, (Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
            case 5:
                HomeScreenKt.refreshIcon((RowScope) scope, (Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
            case 6:
                HomeScreenKt.logoutButton((RowScope) scope, (Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
            case 7:
                HomeScreenKt.exitButton((RowScope) scope, (Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
            case 8:
                HomeScreenKt.contactSupportButton((RowScope) scope, (Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
            case 9:
                HomeScreenKt.cancelButton((RowScope) scope, (Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
            case 10:
                HomeScreenKt.removeButton((RowScope) scope, (Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
            case 11:
                LiveTvScreenKt.loadingIndicator((LazyItemScope) scope, (Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
            case 12:
                LiveTvScreenKt.upcomingScheduleHeader((LazyItemScope) scope, (Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
            case 13:
                LiveTvScreenKt.noEpgMessage((LazyItemScope) scope, (Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
            case 14:
                // Delegates to a lambda held by LoginScreenSingletonsKt and returns its result
                // instead of Unit.
                return LoginScreenSingletonsKt.getChoosePlaylistLabel().invoke((RowScope) scope, (Composer) composer, (Integer) changed);
            case 15:
                MovieScreenKt.movieGridLoading((LazyGridItemScope) scope, (Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
            case 16:
                MovieScreenKt.movieActionButton((RowScope) scope, (Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
            case 17:
                MovieScreenKt.movieTitleRow((RowScope) scope, (Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
            case 18:
                SeriesScreenKt.loadingIndicatorContent((LazyGridItemScope) scope, (Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
            case 19:
                SeriesScreenKt.unlockButtonContent((RowScope) scope, (Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
            case 20:
                SeriesScreenKt.cancelButtonContent((RowScope) scope, (Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
            case 21:
                // Cases 21 and 22 fetch their lambdas from the SettingsScreenComposables singleton
                // on every call and return those lambdas' results.
                return SettingsScreenComposables.INSTANCE.getBackRowContent().invoke((RowScope) scope, (Composer) composer, (Integer) changed);
            case 22:
                return SettingsScreenComposables.INSTANCE.getNoCategoriesText().invoke((LazyItemScope) scope, (Composer) composer, (Integer) changed);
            case 23:
                VideoPlayerComposablesKt.retryConnectionLabel((RowScope) scope, (Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
            case 24:
                // This case needs the AnimatedVisibilityScope of the enclosing animated visibility
                // block.
                VideoPlayerComposablesKt.loadingOverlay((AnimatedVisibilityScope) scope, (Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
            case 25:
                // Cases 25 to 28 and the default take a Boolean as their first argument instead of
                // a scope.
                VideoPlayerComposablesKt.backIcon((Boolean) scope, (Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
            case 26:
                VideoPlayerComposablesKt.captionsIcon((Boolean) scope, (Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
            case 27:
                VideoPlayerComposablesKt.audioIcon((Boolean) scope, (Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
            case 28:
                VideoPlayerComposablesKt.lockIcon((Boolean) scope, (Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
            // Covers selector 29 and any value outside the listed cases.
            default:
                VideoPlayerComposablesKt.replay10Icon((Boolean) scope, (Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
        }
    }
}
