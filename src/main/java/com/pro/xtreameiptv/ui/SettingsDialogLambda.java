/*
 * Pairs two MutableStates with a selector and exposes them as a (Composer, Int) content function,
 * so one class can supply four dialog parts. Ids 0 and 1 use SettingsScreenKt content and buttons.
 * Id 2 uses VideoPlayerKt content, and any other id uses VideoPlayerKt buttons.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class SettingsDialogLambda implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final MutableState mutableState;
    public final MutableState mutableState2;

    /**
     * Both states reach every branch in the same order, so swapping them here swaps them for all
     * four dialog parts.
     */
    public SettingsDialogLambda(MutableState mutableState, MutableState mutableState2, int classId) {
        this.classId = classId;
        this.mutableState = mutableState;
        this.mutableState2 = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int changedFlags = ((Integer) changed).intValue();
        // Ids 3, 4 or -1 all reach playerDialogButtons.
        switch (classId) {
            case 0:
                SettingsScreenKt.settingsDialogContent(mutableState, mutableState2, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                SettingsScreenKt.settingsDialogButtons(mutableState, mutableState2, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            case 2:
                VideoPlayerKt.playerDialogContent(mutableState, mutableState2, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            default:
                VideoPlayerKt.playerDialogButtons(mutableState, mutableState2, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
