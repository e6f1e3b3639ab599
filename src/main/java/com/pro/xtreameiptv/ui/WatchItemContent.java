package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.pro.xtreameiptv.model.WatchHistoryItem;

/**
 * Two card bodies sharing one set of fields. Each constructor fixes classId, so callers pick the
 * variant by the constructor they use.
 */
public final class WatchItemContent implements kotlin.jvm.functions.Function2 {
    // selects the lambda body to run
    public final int $classId;
    /**
     * $icon and $fallbackRes hold different things per variant. For the category chip (0) they are
     * a String and an ImageVector. For the history card (1) they are a WatchHistoryItem and a
     * second NoArgAction.
     */
    public final Object $fallbackRes;
    public final Object $icon;
    public final kotlin.jvm.functions.Function0 $onWatchedToggle;
    public final boolean $progressCache;
    public final int $flags;

    /**
     * $flags is passed unchanged to the target, next to the composer's own changed value.
     */
    public WatchItemContent(String icon, ImageVector fallbackRes, boolean progressCache, kotlin.jvm.functions.Function0 onWatchedToggle, int flags) {
        this.$classId = 0;
        this.$icon = icon;
        this.$fallbackRes = fallbackRes;
        this.$progressCache = progressCache;
        this.$onWatchedToggle = onWatchedToggle;
        this.$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.$classId;
        Object fallbackRes = this.$fallbackRes;
        kotlin.jvm.functions.Function0 onWatchedToggle = this.$onWatchedToggle;
        Object icon = this.$icon;
        boolean progressCache = this.$progressCache;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (classId) {
            case 0:
                HomeScreenKt.homeCategoryChipContent((String) icon, (ImageVector) fallbackRes, progressCache, onWatchedToggle, this.$flags, composer, changed);
                return Unit.INSTANCE;
            default:
                WatchHistoryScreenKt.historyItemCardWithFlags((WatchHistoryItem) icon, progressCache, onWatchedToggle, (kotlin.jvm.functions.Function0) fallbackRes, this.$flags, composer, changed);
                return Unit.INSTANCE;
        }
    }

    public WatchItemContent(WatchHistoryItem watchHistoryItem, boolean progressCache, kotlin.jvm.functions.Function0 onWatchedToggle, kotlin.jvm.functions.Function0 fallbackRes, int flags) {
        this.$classId = 1;
        this.$icon = watchHistoryItem;
        this.$progressCache = progressCache;
        this.$onWatchedToggle = onWatchedToggle;
        this.$fallbackRes = fallbackRes;
        this.$flags = flags;
    }
}
