/*
 * A four-argument Kotlin callback used as lazy-list item content. The list supplies a
 * LazyItemScope, an item index, a Composer and a changed int, and invoke prepends the captured
 * theme flag, account, context and nine MutableState holders before calling addHomeContent for
 * variant 0 or homeMoviesRow for any other value. The nine state objects are shared by reference
 * with whoever built this callback, so a write through any of them is seen by every holder. All
 * fields are final, so a new flag, account or context means building a new instance.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.pro.xtreameiptv.model.XtreamAccount;

public final class HomeMoviesRowLambda implements kotlin.jvm.functions.Function4 {
    public final int variant;
    /**
     * isDark is captured once, so a theme change reaches the targets only through a newly built
     * callback.
     */
    public final boolean isDark;
    public final XtreamAccount account;
    public final Context context;
    /**
     * The nine states are identified only by position. Both targets receive them in first to ninth
     * order, so swapping two constructor arguments still compiles but mixes up the state.
     */
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;
    public final MutableState seventhState;
    public final MutableState eighthState;
    public final MutableState ninthState;

    public HomeMoviesRowLambda(boolean isDark, XtreamAccount account, Context context, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState, MutableState seventhState, MutableState eighthState, MutableState ninthState, int variant) {
        this.variant = variant;
        this.isDark = isDark;
        this.account = account;
        this.context = context;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
        this.ninthState = ninthState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                // The last argument is a fixed 0, passed the same way to both targets whatever the
                // variant.
                HomeScreenKt.addHomeContent(this.isDark, this.account, this.context, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState, (LazyItemScope) scopeArg, ((Integer) indexArg).intValue(), (Composer) composerArg, ((Integer) changedArg).intValue(), 0);
                return Unit.INSTANCE;
            default:
                HomeScreenKt.homeMoviesRow(this.isDark, this.account, this.context, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState, (LazyItemScope) scopeArg, ((Integer) indexArg).intValue(), (Composer) composerArg, ((Integer) changedArg).intValue(), 0);
                return Unit.INSTANCE;
        }
    }
}
