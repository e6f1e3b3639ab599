/*
 * A zero-argument Kotlin callback that holds a Context and, on invoke, passes it to
 * openHomeShortcut for variant 0 or to openExternalLink for every other value, returning Unit.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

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
                HomeScreenKt.openHomeShortcut(this.context);
                return Unit.INSTANCE;
            default:
                HomeScreenKt.openExternalLink(this.context);
                return Unit.INSTANCE;
        }
    }
}
