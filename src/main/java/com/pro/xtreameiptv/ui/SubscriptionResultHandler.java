/*
 * A Function1 that closes over two MutableStates and sends its argument to one of five screen
 * handlers. Selectors 0 and 1 expect a SubscriptionResponse for home-screen license handling, and
 * the others expect a String from settings text input.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import com.pro.xtreameiptv.model.SubscriptionResponse;

import kotlin.jvm.functions.Function1;

public final class SubscriptionResultHandler implements Function1 {
    public final int selector;
    /**
     * The names are generic. What each state holds is decided by the handler that the selector
     * reaches.
     */
    public final MutableState state;
    public final MutableState state1;

    public SubscriptionResultHandler(MutableState state, MutableState state1, int selector) {
        this.selector = selector;
        this.state = state;
        this.state1 = state1;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.selector) {
            case 0:
                SubscriptionResponse response = (SubscriptionResponse) value;
                HomeScreenKt.onSubscriptionResponse(state, state1, response);
                return Unit.INSTANCE;
            case 1:
                SubscriptionResponse response2 = (SubscriptionResponse) value;
                HomeScreenKt.onLicenseChecked(state, state1, response2);
                return Unit.INSTANCE;
            case 2:
                // From this case on, the argument must be a String, or the cast throws
                // ClassCastException.
                String newValue = (String) value;
                SettingsScreenKt.buildTextInput(state, state1, newValue);
                return Unit.INSTANCE;
            case 3:
                String submitted = (String) value;
                SettingsScreenKt.settingsTextSubmitted(state, state1, submitted);
                return Unit.INSTANCE;
            // Covers selector 4 and any other value not listed.
            default:
                String changedValue = (String) value;
                SettingsScreenKt.settingsTextChanged(state, state1, changedValue);
                return Unit.INSTANCE;
        }
    }
}
