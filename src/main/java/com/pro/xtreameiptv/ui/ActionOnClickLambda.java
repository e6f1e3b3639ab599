package com.pro.xtreameiptv.ui;

import androidx.compose.runtime.MutableState;

/**
 * No-argument action that pairs a callback with a state. Variants 0 to 3 pick fixed targets. Any
 * other value, including negatives, runs the settings switch action.
 */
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
        switch (this.variant) {
            case 0:
                return DownloadPlayerKt.onDragEnd(this.action, this.state);
            case 1:
                return HomeScreenKt.bindActionState(this.action, this.state);
            case 2:
                return HomeScreenKt.bindSelectionAction(this.action, this.state);
            case 3:
                return HomeScreenKt.bindDismissAction(this.action, this.state);
            default:
                return SettingsScreenKt.buildSwitchAction(this.action, this.state);
        }
    }
}
