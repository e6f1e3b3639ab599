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
    public final int classId;
    /**
     * first and second hold different things per variant. For the category chip (0) they are
     * the label and its ImageVector. For the history card (1) they are a WatchHistoryItem and the
     * remove action, a second Function0.
     */
    public final Object second;
    public final Object first;
    public final kotlin.jvm.functions.Function0 onClick;
    public final boolean flag;
    public final int flags;

    /**
     * flags is passed unchanged to the target, next to the composer's own changed value.
     */
    public WatchItemContent(String label, ImageVector icon, boolean selected, kotlin.jvm.functions.Function0 onClick, int flags) {
        this.classId = 0;
        this.first = label;
        this.second = icon;
        this.flag = selected;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (classId) {
            case 0:
                HomeScreenKt.homeCategoryChipContent((String) first, (ImageVector) second, flag, onClick, this.flags, composer, changed);
                return Unit.INSTANCE;
            default:
                WatchHistoryScreenKt.historyItemCardWithFlags((WatchHistoryItem) first, flag, onClick, (kotlin.jvm.functions.Function0) second, this.flags, composer, changed);
                return Unit.INSTANCE;
        }
    }

    public WatchItemContent(WatchHistoryItem watchHistoryItem, boolean showRemove, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onRemove, int flags) {
        this.classId = 1;
        this.first = watchHistoryItem;
        this.flag = showRemove;
        this.onClick = onClick;
        this.second = onRemove;
        this.flags = flags;
    }
}
