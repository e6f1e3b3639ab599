/*
 * Packages three focus requesters, an enabled flag and a visibility State into a Function0 that
 * runs one of three VideoPlayerKt focus moves, chosen by classId. All three branches receive the
 * same five values in the same order.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;

public final class FocusActionLambda implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final boolean enabled;
    public final FocusRequester up;
    public final FocusRequester down;
    public final FocusRequester current;
    public final State visible;

    public FocusActionLambda(FocusRequester up, boolean enabled, FocusRequester down, FocusRequester current, State visible, int classId) {
        this.classId = classId;
        this.up = up;
        this.enabled = enabled;
        this.down = down;
        this.current = current;
        this.visible = visible;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any id other than 0 or 1, including negatives, runs restoreFocus.
        switch (classId) {
            case 0:
                VideoPlayerKt.moveFocusUp(up, enabled, down, current, visible);
                return Unit.INSTANCE;
            case 1:
                VideoPlayerKt.moveFocusDown(up, enabled, down, current, visible);
                return Unit.INSTANCE;
            default:
                VideoPlayerKt.restoreFocus(up, enabled, down, current, visible);
                return Unit.INSTANCE;
        }
    }

    /**
     * Shorthand for classId 0, so a lambda built this way always runs moveFocusUp.
     */
    public FocusActionLambda(FocusRequester up, boolean enabled, FocusRequester down, FocusRequester current, State visible) {
        this.classId = 0;
        this.enabled = enabled;
        this.up = up;
        this.down = down;
        this.current = current;
        this.visible = visible;
    }
}
