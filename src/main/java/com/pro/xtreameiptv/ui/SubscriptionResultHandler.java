package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import com.pro.xtreameiptv.model.SubscriptionResponse;

import kotlin.jvm.functions.Function1;

/**
 * Shares two states across five handlers, and the type of value depends on selector.
 */
public final /* synthetic */ class SubscriptionResultHandler implements Function1 {
    public final int selector;
    public final MutableState state;
    public final MutableState state1;

    public SubscriptionResultHandler(MutableState state, MutableState state1, int selector) {
        this.selector = selector;
        this.state = state;
        this.state1 = state1;
    }

    @Override
    public final Object invoke(Object value) {
        // Selectors 0 and 1 expect a SubscriptionResponse. The others expect a String, and any
        // value above 3 goes to settingsTextChanged.
        switch (this.selector) {
            case 0:
                MutableState firstState = this.state;
                MutableState thirdState = this.state1;
                SubscriptionResponse response = (SubscriptionResponse) value;
                HomeScreenKt.onSubscriptionResponse(firstState, thirdState, response);
                return Unit.INSTANCE;
            case 1:
                MutableState firstState2 = this.state;
                MutableState thirdState2 = this.state1;
                SubscriptionResponse response2 = (SubscriptionResponse) value;
                HomeScreenKt.onLicenseChecked(firstState2, thirdState2, response2);
                return Unit.INSTANCE;
            case 2:
                MutableState textFormState = this.state;
                MutableState activeInputField = this.state1;
                String newValue = (String) value;
                SettingsScreenKt.buildTextInput(textFormState, activeInputField, newValue);
                return Unit.INSTANCE;
            case 3:
                MutableState box = this.state;
                MutableState field = this.state1;
                String submitted = (String) value;
                SettingsScreenKt.settingsTextSubmitted(box, field, submitted);
                return Unit.INSTANCE;
            default:
                MutableState draftTextState = this.state;
                MutableState activeField = this.state1;
                String changedValue = (String) value;
                SettingsScreenKt.settingsTextChanged(draftTextState, activeField, changedValue);
                return Unit.INSTANCE;
        }
    }
}
