package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

/**
 * A three-argument composable row callback. kind 0 gives the primary row and every other value
 * gives the secondary one.
 */
public final class HomeItemContent implements Function3 {
    // selects the callback this instance forwards to
    public final int kind;
    public final float size;
    public final int column;
    public final FocusRequester upFocus;
    public final float gap;
    public final Function0 onClick;
    public final FocusRequester downFocus;
    public final FocusRequester rightFocus;
    public final FocusRequester itemWidth;
    public final FocusRequester centerFocus;

    /**
     * The itemHeight argument is stored in gap and forwarded in that slot. Callers must pass
     * values in constructor order, whatever the parameter names suggest.
     */
    public HomeItemContent(int column, float size, float itemHeight, Function0 onClick, FocusRequester upFocus, FocusRequester downFocus, FocusRequester rightFocus, FocusRequester itemWidth, FocusRequester centerFocus, int kind) {
        this.kind = kind;
        this.column = column;
        this.size = size;
        this.gap = itemHeight;
        this.onClick = onClick;
        this.upFocus = upFocus;
        this.downFocus = downFocus;
        this.rightFocus = rightFocus;
        this.itemWidth = itemWidth;
        this.centerFocus = centerFocus;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The empty default leaves the switch, so every non-zero kind reaches the secondary row
        // below.
        switch(this.kind) {
            case 0:
                // changedArg is cast to Integer and unboxed by the callee, so a null here throws
                // NullPointerException.
                HomeScreenKt.primaryRowItem(this.column, this.size, this.gap, this.onClick, this.upFocus, this.downFocus, this.rightFocus, this.itemWidth, this.centerFocus, (LazyItemScope)scopeArg, (Composer)composerArg, (Integer)changedArg);
                return Unit.INSTANCE;
            default:
        }

        HomeScreenKt.secondaryRowItem(this.column, this.size, this.gap, this.onClick, this.upFocus, this.downFocus, this.rightFocus, this.itemWidth, this.centerFocus, (LazyItemScope)scopeArg, (Composer)composerArg, (Integer)changedArg);
        return Unit.INSTANCE;
    }
}
