/*
 * A no-argument action that captures a one-argument callback, a second action and a MutableState.
 * On invoke it hands all three, in that order, to one of three home screen handlers.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class ComposeThunk implements Function0 {

    /**
     * Kind 0 and kind 1 each select one handler; every other value selects applyAndDismiss.
     */
    public final int kind;
    public final Function1 action;
    public final Function0 innerAction;
    public final MutableState state;

    public ComposeThunk(Function1 paramAction, Function0 paramInnerAction, MutableState paramMutableState, int paramInt) {
        this.kind = paramInt;
        this.action = paramAction;
        this.innerAction = paramInnerAction;
        this.state = paramMutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HomeScreenKt.selectAndDismiss(this.action, this.innerAction, this.state);
                return Unit.INSTANCE;
            case 1:
                HomeScreenKt.confirmAndDismiss(this.action, this.innerAction, this.state);
                return Unit.INSTANCE;
            default:
                HomeScreenKt.applyAndDismiss(this.action, this.innerAction, this.state);
                return Unit.INSTANCE;
        }
    }
}
