package com.pro.xtreameiptv.ui;

import androidx.compose.runtime.MutableState;

import functions.AccountAction;
import functions.NoArgAction;

/**
 * Deferred dismiss action; kind 0 selects, 1 confirms, and any other value applies, each with the
 * same three arguments.
 */
public final class ComposeThunk implements NoArgAction {

    public final int kind;
    public final AccountAction action;
    public final NoArgAction innerAction;
    public final MutableState state;

    public ComposeThunk(AccountAction paramAction, NoArgAction paramInnerAction, MutableState paramMutableState, int paramInt) {
        this.kind = paramInt;
        this.action = paramAction;
        this.innerAction = paramInnerAction;
        this.state = paramMutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HomeScreenKt.selectAndDismiss(this.action, this.innerAction, this.state);
            case 1:
                return HomeScreenKt.confirmAndDismiss(this.action, this.innerAction, this.state);
            default:
                return HomeScreenKt.applyAndDismiss(this.action, this.innerAction, this.state);
        }
    }
}
