/*
 * Binds an icon and a tint into a two-argument composable lambda. When Compose invokes it, the
 * pair is passed with the Composer and changed flags to one of two home screen icon functions.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;

/**
 * Draws an icon with the given tint for the home screen.
 */
public final class ImageVectorComposable implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects the curated action card icon. Every other value selects the detail row icon.
     */
    public final int selector;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    /**
     * The tint is held as a plain long and passed through unchanged on every call.
     */
    public final long tint;

    public ImageVectorComposable(androidx.compose.ui.graphics.vector.ImageVector icon, long tint, int selector) {
        this.selector = selector;
        this.icon = icon;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = (Integer) changedArg;
        if (selector == 0) {
            com.pro.xtreameiptv.ui.HomeScreenKt.curatedActionCardIcon(icon, tint, composer, changed);
            return Unit.INSTANCE;
        } else {
            com.pro.xtreameiptv.ui.HomeScreenKt.detailRowIcon(icon, tint, composer, changed);
            return Unit.INSTANCE;
        }
    }
}
