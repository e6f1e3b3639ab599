/*
 * A settings panel content function of shape (Composer, Int). Its three Object fields take their
 * real types from index, and one MutableState goes to every branch. Index 0 treats all three as
 * MutableStates for settingsFormContent. Index 1 feeds accountListContent, and any other index
 * feeds optionListContent. invoke unboxes the flags, casts the fields and forwards them.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.pro.xtreameiptv.model.XtreamAccount;

import java.util.List;

public final class SettingsPanelContent implements kotlin.jvm.functions.Function2 {
    /**
     * Typed as Object so that each of these three fields can carry either a MutableState or a
     * list, account, callback, String or Context, depending on index.
     */
    public final Object listOrState;
    public final Object selectionOrState;
    public final Object handlerOrState;
    public final MutableState state;
    public final int index;

    /**
     * Fixes index at 0, so all three Object fields hold MutableStates, stored in parameter order.
     */
    public SettingsPanelContent(MutableState state, MutableState listOrState, MutableState selectionOrState, MutableState handlerOrState) {
        this.index = 0;
        this.state = state;
        this.listOrState = listOrState;
        this.selectionOrState = selectionOrState;
        this.handlerOrState = handlerOrState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int changedFlags = ((Integer) changed).intValue();
        // Casts must match the constructor used. Case 1 expects a List, an XtreamAccount and a
        // kotlin.jvm.functions.Function1; the default expects a List, a String and a Context.
        switch (this.index) {
            case 0:
                // The form call takes state first, while both list branches take it last.
                MutableState mutableState2 = (MutableState) this.listOrState;
                MutableState mutableState3 = (MutableState) this.selectionOrState;
                MutableState mutableState4 = (MutableState) this.handlerOrState;
                SettingsScreenKt.settingsFormContent(state, mutableState2, mutableState3, mutableState4, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                List list = (List) this.listOrState;
                XtreamAccount xtreamAccount = (XtreamAccount) this.selectionOrState;
                kotlin.jvm.functions.Function1 accountAction = (kotlin.jvm.functions.Function1) this.handlerOrState;
                SettingsScreenKt.accountListContent(list, xtreamAccount, accountAction, state, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            default:
                List list2 = (List) this.listOrState;
                String str = (String) this.selectionOrState;
                Context context = (Context) this.handlerOrState;
                SettingsScreenKt.optionListContent(list2, str, context, state, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Used for index 1 and above. selection and handler are untyped, so nothing checks them here,
     * and a mismatch surfaces only when invoke runs.
     */
    public SettingsPanelContent(List list, Object selection, Object handler, MutableState state, int index) {
        this.index = index;
        this.listOrState = list;
        this.selectionOrState = selection;
        this.handlerOrState = handler;
        this.state = state;
    }
}
