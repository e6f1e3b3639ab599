/*
 * A one-argument callback that receives a FocusState and passes it, with the captured
 * isActuallyFocused state, to a video-player function. Id 0 selects onSpeedButtonFocusChanged, and
 * every other id selects dialogFocusChangedAction.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

public final class FocusChangeListener implements kotlin.jvm.functions.Function1 {
    // selects the lambda body to run
    public final int classId;
    public final MutableState isActuallyFocused;

    public FocusChangeListener(int classId, MutableState isActuallyFocused) {
        this.classId = classId;
        this.isActuallyFocused = isActuallyFocused;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (classId) {
            case 0:
                // The argument is cast to FocusState, so any other type throws ClassCastException
                // here.
                VideoPlayerKt.onSpeedButtonFocusChanged(isActuallyFocused, (FocusState) arg);
                return Unit.INSTANCE;
            default:
                VideoPlayerKt.dialogFocusChangedAction(isActuallyFocused, (FocusState) arg);
                return Unit.INSTANCE;
        }
    }
}
