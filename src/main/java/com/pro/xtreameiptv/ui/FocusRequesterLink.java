/*
 * A focus-properties block. Compose calls it with a FocusProperties receiver, and it passes four
 * captured FocusRequesters plus that receiver to the home screen menu handler for kind 0, or the
 * content handler for any other kind.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function1;

public final class FocusRequesterLink implements Function1 {

    public final int kind;
    public final FocusRequester left;
    public final FocusRequester down;
    public final FocusRequester right;
    public final FocusRequester up;

    /**
     * The requesters go out in constructor order whatever the field names say, so callers must
     * match the handler's parameter order.
     */
    public FocusRequesterLink(FocusRequester left, FocusRequester down, FocusRequester right, FocusRequester up, int kind) {
        this.kind = kind;
        this.left = left;
        this.down = down;
        this.right = right;
        this.up = up;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                HomeScreenKt.menuFocusProperties(this.left, this.down, this.right, this.up, (FocusProperties) arg);
                return Unit.INSTANCE;
            default:
                HomeScreenKt.contentFocusProperties(this.left, this.down, this.right, this.up, (FocusProperties) arg);
                return Unit.INSTANCE;
        }
    }
}
