/*
 * A zero-argument Kotlin callback that holds one action and one MutableState and, when invoked,
 * hands both to one of five top-level functions chosen by variant, then returns Unit.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ActionOnClickLambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final MutableState state;
    public final kotlin.jvm.functions.Function0 action;

    public ActionOnClickLambda(kotlin.jvm.functions.Function0 action, MutableState state, int variant) {
        this.variant = variant;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 3 each pick their own target, and every other value, negative ones
        // included, falls through to SettingsScreenKt.buildSwitchAction, so an out-of-range
        // variant is never rejected.
        switch (this.variant) {
            case 0:
                DownloadPlayerKt.onDragEnd(this.action, this.state);
                return Unit.INSTANCE;
            case 1:
                HomeScreenKt.bindActionState(this.action, this.state);
                return Unit.INSTANCE;
            case 2:
                HomeScreenKt.bindSelectionAction(this.action, this.state);
                return Unit.INSTANCE;
            case 3:
                HomeScreenKt.bindDismissAction(this.action, this.state);
                return Unit.INSTANCE;
            default:
                SettingsScreenKt.buildSwitchAction(this.action, this.state);
                return Unit.INSTANCE;
        }
    }
}
