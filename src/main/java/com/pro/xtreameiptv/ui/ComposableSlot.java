/*
 * Wraps a click callback and a MutableState as a composable Function2. Per kind, it forwards them,
 * with the Composer and changed flags, to one of three button content functions: two on the home
 * screen and one in settings.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ComposableSlot implements Function2 {

    /**
     * Kinds 0 and 1 choose the two home screen buttons; every other value reaches the settings
     * button.
     */
    public final int kind;
    public final Function0 onClick;
    public final MutableState state;

    public ComposableSlot(Function0 onClick, MutableState state, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Casting and unboxing once, before the switch, lets every branch share the typed Composer
        // and int flags.
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;

        switch (this.kind) {
            case 0:
                HomeScreenKt.actionButtonContent(this.onClick, this.state, composer, changed);
                return Unit.INSTANCE;
            case 1:
                HomeScreenKt.toggleButtonContent(this.onClick, this.state, composer, changed);
                return Unit.INSTANCE;
            default:
                SettingsScreenKt.settingsButtonContent(this.onClick, this.state, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
