package com.pro.xtreameiptv.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

/**
 * Focus-change callback for two video player controls. Each instance is given that control's own
 * isActuallyFocused state.
 */
public final class FocusChangeListener implements kotlin.jvm.functions.Function1 {
    // selects the lambda body to run
    public final int $classId;
    public final MutableState $isActuallyFocused$delegate;

    public FocusChangeListener(int classId, MutableState isActuallyFocused) {
        this.$classId = classId;
        this.$isActuallyFocused$delegate = isActuallyFocused;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int classId = this.$classId;
        MutableState isActuallyFocused = this.$isActuallyFocused$delegate;
        switch (classId) {
            case 0:
                return VideoPlayerKt.onSpeedButtonFocusChanged$lambda$108(isActuallyFocused, (FocusState) arg);
            default:
                return VideoPlayerKt.dialogFocusChangedAction$lambda$72(isActuallyFocused, (FocusState) arg);
        }
    }
}
