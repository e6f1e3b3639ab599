/*
 * A two-argument Kotlin callback that takes a Composer and a boxed int and serves as composable
 * content needing only a Context. Variant 0 renders through homeScreenContextContent, and every
 * other value goes through SettingsScreenKt.buildLanguageOption.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.Composer;

public final class ContextContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final Context context;

    public ContextContent(Context context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                HomeScreenKt.homeScreenContextContent(this.context, (Composer) composerArg, ((Integer) changedArg).intValue());
                return Unit.INSTANCE;
            default:
                SettingsScreenKt.buildLanguageOption(this.context, (Composer) composerArg, ((Integer) changedArg).intValue());
                return Unit.INSTANCE;
        }
    }
}
