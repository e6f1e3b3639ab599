/*
 * A Compose content function of shape (RowScope, Composer, Int) for settings rows. It keeps two
 * MutableStates and a read-only State. Depending on classId, it calls settingsToggleRowContent (0)
 * or settingsOptionRowContent (any other value) and passes the receiving RowScope along.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class RowHeaderLambda implements kotlin.jvm.functions.Function3 {
    public final int classId;
    public final MutableState mutableState;
    public final MutableState mutableState2;
    /**
     * A read-only State, which this class only forwards.
     */
    public final State state;

    public RowHeaderLambda(MutableState mutableState, MutableState mutableState2, State state, int classId) {
        this.classId = classId;
        this.mutableState = mutableState;
        this.mutableState2 = mutableState2;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        // The flags arrive boxed as the third argument. A null or non-Integer value throws before
        // either row renders.
        int changedFlags = ((Integer) changed).intValue();
        switch (classId) {
            case 0:
                SettingsScreenKt.settingsToggleRowContent(mutableState, mutableState2, state, (RowScope) rowScope, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            default:
                SettingsScreenKt.settingsOptionRowContent(mutableState, mutableState2, state, (RowScope) rowScope, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
