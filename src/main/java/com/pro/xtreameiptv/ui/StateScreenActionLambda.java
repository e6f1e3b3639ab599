/*
 * A zero-argument callback that binds a Context, a CoroutineScope and three MutableStates. invoke
 * hands them, context and scope first, to one of four HomeScreenKt launch functions picked by
 * variant. The three states always go out in first, second, third order, so they must be given to
 * the constructor in the order the chosen target expects.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

public final class StateScreenActionLambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Context context;
    public final CoroutineScope scope;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    /**
     * The general constructor takes scope, firstState, context, secondState, thirdState and then
     * variant, an order unlike the call order in invoke. Any value of 3 or more, or below 0,
     * reaches launchHomeEffect.
     */
    public StateScreenActionLambda(CoroutineScope scope, MutableState firstState, Context context, MutableState secondState, MutableState thirdState, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.firstState = firstState;
        this.context = context;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                HomeScreenKt.launchNavigation(this.context, this.scope, this.firstState, this.secondState, this.thirdState);
                return Unit.INSTANCE;
            case 1:
                HomeScreenKt.homeScreenSyncLaunch(this.context, this.scope, this.firstState, this.secondState, this.thirdState);
                return Unit.INSTANCE;
            case 2:
                HomeScreenKt.launchHomeLoad(this.context, this.scope, this.firstState, this.secondState, this.thirdState);
                return Unit.INSTANCE;
            default:
                HomeScreenKt.launchHomeEffect(this.context, this.scope, this.firstState, this.secondState, this.thirdState);
                return Unit.INSTANCE;
        }
    }

    /**
     * This shorter constructor takes context and scope first, with no variant parameter, and fixes
     * variant to 1. Objects built with it always call homeScreenSyncLaunch, just like the general
     * constructor given variant 1.
     */
    public StateScreenActionLambda(Context context, CoroutineScope scope, MutableState firstState, MutableState secondState, MutableState thirdState) {
        this.variant = 1;
        this.context = context;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }
}
