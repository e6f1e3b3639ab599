package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * Composable content slot; kind 0 and 1 pick home-screen buttons and any other value the settings
 * button.
 */
public final class ComposableSlot implements Function2 {

    public final int kind;
    public final Function0 content;
    public final MutableState state;

    public ComposableSlot(Function0 paramAction, MutableState paramMutableState, int paramInt) {
        this.kind = paramInt;
        this.content = paramAction;
        this.state = paramMutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The second argument must be a non-null Integer; unboxing null throws
        // NullPointerException.
        int i = (Integer) changedArg;

        switch (this.kind) {
            case 0:
                HomeScreenKt.actionButtonContent(this.content, this.state, composer, i);
                return Unit.INSTANCE;
            case 1:
                HomeScreenKt.toggleButtonContent(this.content, this.state, composer, i);
                return Unit.INSTANCE;
            default:
                SettingsScreenKt.settingsButtonContent(this.content, this.state, composer, i);
                return Unit.INSTANCE;
        }
    }
}
