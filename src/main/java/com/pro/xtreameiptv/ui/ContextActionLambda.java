package com.pro.xtreameiptv.ui;

import android.content.Context;

/**
 * Variant 0 opens the home shortcut, and every other value opens the external link. Both receive
 * only the context.
 */
public final class ContextActionLambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Context context;

    public ContextActionLambda(Context context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return HomeScreenKt.openHomeShortcut(this.context);
            default:
                return HomeScreenKt.openExternalLink(this.context);
        }
    }
}
