package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function1;

/**
 * Forwards focus-property setup to the home screen; kind 0 picks the menu rules and any other
 * value the content rules.
 */
public final class FocusRequesterLink implements Function1 {

    public final int kind;
    public final FocusRequester firstRequester;
    public final FocusRequester thirdRequester;
    public final FocusRequester fourthRequester;
    public final FocusRequester secondRequester;

    /**
     * Parameters three and four are stored swapped against the field names, but invoke() passes
     * them back in constructor order.
     */
    public FocusRequesterLink(FocusRequester paramFocusRequester1, FocusRequester paramFocusRequester2, FocusRequester paramFocusRequester3, FocusRequester paramFocusRequester4, int paramInt) {
        this.kind = paramInt;
        this.firstRequester = paramFocusRequester1;
        this.thirdRequester = paramFocusRequester2;
        this.fourthRequester = paramFocusRequester3;
        this.secondRequester = paramFocusRequester4;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // The argument must be a FocusProperties or the cast throws ClassCastException.
                HomeScreenKt.menuFocusProperties(this.firstRequester, this.thirdRequester, this.fourthRequester, this.secondRequester, (FocusProperties) arg);
                return Unit.INSTANCE;
            default:
                HomeScreenKt.contentFocusProperties(this.firstRequester, this.thirdRequester, this.fourthRequester, this.secondRequester, (FocusProperties) arg);
                return Unit.INSTANCE;
        }
    }
}
