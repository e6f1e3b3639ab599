package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;

/**
 * Player focus movement. classId picks up, down or restore, and the same four values are forwarded
 * every time.
 */
public final class FocusActionLambda implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final boolean flag;
    public final FocusRequester focusRequester;
    public final FocusRequester focusRequester2;
    public final FocusRequester focusRequester3;
    public final State state;

    public FocusActionLambda(FocusRequester focusRequester, boolean flag, FocusRequester focusRequester2, FocusRequester focusRequester3, State state, int classId) {
        this.classId = classId;
        this.focusRequester = focusRequester;
        this.flag = flag;
        this.focusRequester2 = focusRequester2;
        this.focusRequester3 = focusRequester3;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (classId) {
            case 0:
                VideoPlayerKt.moveFocusUp(focusRequester, flag, focusRequester2, focusRequester3, state);
                return Unit.INSTANCE;
            case 1:
                VideoPlayerKt.moveFocusDown(focusRequester, flag, focusRequester2, focusRequester3, state);
                return Unit.INSTANCE;
            default:
                VideoPlayerKt.restoreFocus(focusRequester, flag, focusRequester2, focusRequester3, state);
                return Unit.INSTANCE;
        }
    }

    /**
     * Five-argument form always uses classId 0, the move-up action.
     */
    public FocusActionLambda(FocusRequester focusRequester, boolean flag, FocusRequester focusRequester2, FocusRequester focusRequester3, State state) {
        this.classId = 0;
        this.flag = flag;
        this.focusRequester = focusRequester;
        this.focusRequester2 = focusRequester2;
        this.focusRequester3 = focusRequester3;
        this.state = state;
    }
}
