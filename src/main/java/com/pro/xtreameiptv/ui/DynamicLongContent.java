package com.pro.xtreameiptv.ui;

import androidx.compose.runtime.Composer;

/**
 * Small content slots that need only one long value, dispatched by classId across several screens.
 */
public final class DynamicLongContent implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final long value;

    public DynamicLongContent(long value, int classId) {
        this.classId = classId;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int changedFlags = ((Integer) changed).intValue();
        // Ids 0 to 16 each map to one composable; 17 and any larger or negative id render the
        // series back icon.
        switch (this.classId) {
            case 0:
                return DownloadScreenKt.backIconContent(this.value, (Composer) composer, changedFlags);
            case 1:
                return DownloadScreenKt.titleContent(this.value, (Composer) composer, changedFlags);
            case 2:
                return HomeScreenKt.headerContent(this.value, (Composer) composer, changedFlags);
            case 3:
                return HomeScreenKt.subtitleContent(this.value, (Composer) composer, changedFlags);
            case 4:
                return HomeScreenKt.captionContent(this.value, (Composer) composer, changedFlags);
            case 5:
                return HomeScreenKt.iconContent(this.value, (Composer) composer, changedFlags);
            case 6:
                return HomeScreenKt.badgeContent(this.value, (Composer) composer, changedFlags);
            case 7:
                return HomeScreenKt.labelContent(this.value, (Composer) composer, changedFlags);
            case 8:
                return HomeScreenKt.footerContent(this.value, (Composer) composer, changedFlags);
            case 9:
                return HomeScreenKt.arrowContent(this.value, (Composer) composer, changedFlags);
            case 10:
                return HomeScreenKt.placeholderContent(this.value, (Composer) composer, changedFlags);
            case 11:
                return HomeScreenKt.dividerContent(this.value, (Composer) composer, changedFlags);
            case 12:
                return HomeScreenKt.loadingContent(this.value, (Composer) composer, changedFlags);
            case 13:
                return HomeScreenKt.emptyContent(this.value, (Composer) composer, changedFlags);
            case 14:
                return LiveTvScreenKt.backIconContent(this.value, (Composer) composer, changedFlags);
            case 15:
                return LoginScreenKt.titleContent(this.value, (Composer) composer, changedFlags);
            case 16:
                return MovieScreenKt.backIconContent(this.value, (Composer) composer, changedFlags);
            default:
                return SeriesScreenKt.backIconContent(this.value, (Composer) composer, changedFlags);
        }
    }
}
