/*
 * A two-argument composable callback with two constructors that fix variant. The constructor
 * taking three MutableIntStates sets 0 and drives homeScreenTimer, while the one taking a
 * LoginViewModel and a Context sets 1 and drives renderPlaylistDialog. Both layouts share the same
 * fields, so firstObject, secondObject and fourthState hold different types per variant and invoke
 * casts them back. The four longs pass through unchanged, but fourthLong sits in a different slot
 * in each call.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.pro.xtreameiptv.viewmodel.LoginViewModel;

public final class ScreenBuilderLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    /**
     * In variant 1, fourthLong is passed after the view model and the context rather than next to
     * the other three longs.
     */
    public final long firstLong;
    public final long secondLong;
    public final long thirdLong;
    public final long fourthLong;
    public final Object firstObject;
    public final Object secondObject;
    /**
     * fourthState holds the third MutableIntState in variant 0 and a plain MutableState in variant
     * 1. The field can store the int state because MutableIntState is a MutableState.
     */
    public final MutableState fourthState;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    /**
     * Variant 0 stores firstIntState in firstObject, secondIntState in secondObject and
     * thirdIntState in fourthState, and invoke reads them back in that order.
     */
    public ScreenBuilderLambda(long firstLong, long secondLong, long thirdLong, long fourthLong, MutableIntState firstIntState, MutableIntState secondIntState, MutableIntState thirdIntState, MutableState firstState, MutableState secondState, MutableState thirdState) {
        this.variant = 0;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.thirdLong = thirdLong;
        this.fourthLong = fourthLong;
        this.firstObject = firstIntState;
        this.secondObject = secondIntState;
        this.fourthState = thirdIntState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg is the Composer and changedArg is the boxed int that follows it.
        switch (this.variant) {
            case 0:
                HomeScreenKt.homeScreenTimer(this.firstLong, this.secondLong, this.thirdLong, this.fourthLong, (MutableIntState) this.firstObject, (MutableIntState) this.secondObject, (MutableIntState) this.fourthState, this.firstState, this.secondState, this.thirdState, (Composer) composerArg, ((Integer) changedArg).intValue());
                return Unit.INSTANCE;
            default:
                // The casts to LoginViewModel and Context match only what the second constructor
                // stores. Since variant is final, a variant 0 object never reaches this branch.
                LoginScreenKt.renderPlaylistDialog(this.firstLong, this.secondLong, this.thirdLong, (LoginViewModel) this.firstObject, (Context) this.secondObject, this.fourthLong, this.firstState, this.secondState, this.thirdState, this.fourthState, (Composer) composerArg, ((Integer) changedArg).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Here fourthState takes the last MutableState argument, so in variant 1 it is passed last
     * among the four states.
     */
    public ScreenBuilderLambda(long firstLong, long secondLong, long thirdLong, LoginViewModel loginViewModel, Context context, long fourthLong, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState) {
        this.variant = 1;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.thirdLong = thirdLong;
        this.firstObject = loginViewModel;
        this.secondObject = context;
        this.fourthLong = fourthLong;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }
}
