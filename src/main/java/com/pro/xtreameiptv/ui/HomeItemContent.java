/*
 * Acts as a composable item-content lambda for a lazy list on the home screen, drawing a primary
 * row item for kind 0 and a secondary row item for any other kind. Both targets receive the same
 * nine layout, click and focus values, followed by the LazyItemScope, Composer and change flags
 * handed to invoke. The five FocusRequester fields are passed exactly as captured, so the focus
 * links between neighbouring items come entirely from whoever builds each instance.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

public final class HomeItemContent implements Function3 {
    // selects the callback this instance forwards to
    public final int kind;
    public final float widthDp;
    public final int column;
    public final FocusRequester upFocus;
    public final float heightDp;
    public final Function0 onClick;
    public final FocusRequester downFocus;
    public final FocusRequester rightFocus;
    public final FocusRequester selfFocus;
    public final FocusRequester leftFocus;

    /**
     * Column comes before widthDp and heightDp, and the targets take them in that same order.
     * Because widthDp and heightDp are both float, swapping them compiles silently, as does
     * swapping any two of the five FocusRequester arguments.
     */
    public HomeItemContent(int column, float widthDp, float heightDp, Function0 onClick, FocusRequester upFocus, FocusRequester downFocus, FocusRequester rightFocus, FocusRequester selfFocus, FocusRequester leftFocus, int kind) {
        this.kind = kind;
        this.column = column;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.onClick = onClick;
        this.upFocus = upFocus;
        this.downFocus = downFocus;
        this.rightFocus = rightFocus;
        this.selfFocus = selfFocus;
        this.leftFocus = leftFocus;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch(this.kind) {
            case 0:
                // changedArg is cast to Integer and unboxed by the callee, so a null here throws
                // NullPointerException.
                HomeScreenKt.primaryRowItem(this.column, this.widthDp, this.heightDp, this.onClick, this.upFocus, this.downFocus, this.rightFocus, this.selfFocus, this.leftFocus, (LazyItemScope)scopeArg, (Composer)composerArg, (Integer)changedArg);
                return Unit.INSTANCE;
            // Any kind but 0 falls out of the switch to the secondary item below.
            default:
        }

        HomeScreenKt.secondaryRowItem(this.column, this.widthDp, this.heightDp, this.onClick, this.upFocus, this.downFocus, this.rightFocus, this.selfFocus, this.leftFocus, (LazyItemScope)scopeArg, (Composer)composerArg, (Integer)changedArg);
        return Unit.INSTANCE;
    }
}
