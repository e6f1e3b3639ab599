/*
 * Turns a no-argument callback into either the home screen's refresh call or the login screen's
 * submit call, each given the same context and two Compose states.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ContextStateAction implements Function0 {
    // selects the callback this instance forwards to
    public final int kind;
    public final MutableState state;
    public final MutableState error;
    public final Context context;

    /**
     * The loading argument is stored in the field named state and passed second to both targets,
     * ahead of error.
     */
    public ContextStateAction(Context context, MutableState loading, MutableState error, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = loading;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                HomeScreenKt.refreshWithContext(this.context, this.state, this.error);
                return Unit.INSTANCE;
            // Kind 0 refreshes. Every other kind drops out of the switch into the login submit
            // call.
            default:
        }

        LoginScreenKt.submitWithContext(this.context, this.state, this.error);
        return Unit.INSTANCE;
    }
}
