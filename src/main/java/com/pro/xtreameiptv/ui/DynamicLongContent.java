/*
 * Turns a long color value and a selector into a Compose content function of shape (Composer,
 * Int), so one class can serve as slot content for many screens. invoke unboxes the change flags.
 * It then forwards the color, composer and flags unchanged to the content function that classId
 * selects, and draws nothing itself. Each branch returns Unit.INSTANCE.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class DynamicLongContent implements kotlin.jvm.functions.Function2 {
    public final int classId;
    /**
     * Passed unchanged to every branch and fixed at construction, so showing a different color
     * needs a new instance.
     */
    public final long color;

    public DynamicLongContent(long color, int classId) {
        this.classId = classId;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Compose passes the change flags boxed as an Integer. A null or non-Integer value here
        // throws before any content runs.
        int changedFlags = ((Integer) changed).intValue();
        // Ids 0, 14 and 16 render LiveTvScreenKt.backIconContent, and so does any id outside 0 to
        // 16; for example, classId 20 falls to default and draws the same thing as 0. Ids 2 to 13
        // each map to a different HomeScreenKt function. Id 1 goes to the downloads title and 15
        // to LoginScreenKt.titleContent.
        switch (this.classId) {
            case 0:
                LiveTvScreenKt.backIconContent(this.color, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                DownloadScreenKt.downloadsTitle(this.color, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            case 2:
                HomeScreenKt.headerContent(this.color, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            case 3:
                HomeScreenKt.subtitleContent(this.color, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            case 4:
                HomeScreenKt.captionContent(this.color, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            case 5:
                HomeScreenKt.iconContent(this.color, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            case 6:
                HomeScreenKt.badgeContent(this.color, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            case 7:
                HomeScreenKt.labelContent(this.color, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            case 8:
                HomeScreenKt.footerContent(this.color, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            case 9:
                HomeScreenKt.arrowContent(this.color, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            case 10:
                HomeScreenKt.placeholderContent(this.color, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            case 11:
                HomeScreenKt.dividerContent(this.color, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            case 12:
                HomeScreenKt.loadingContent(this.color, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            case 13:
                HomeScreenKt.emptyContent(this.color, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            case 14:
                LiveTvScreenKt.backIconContent(this.color, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            case 15:
                LoginScreenKt.titleContent(this.color, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            case 16:
                LiveTvScreenKt.backIconContent(this.color, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            default:
                LiveTvScreenKt.backIconContent(this.color, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
