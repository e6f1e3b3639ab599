/*
 * A no-argument action that forwards three captured values to one of five screen callbacks chosen
 * by kind. Three constructors fill the same three fields, but each stores its parameters into
 * different slots. The player constructor fixes kind 2, the account constructor fixes kind 3, and
 * the generic constructor takes the kind and puts its State into firstArg. Each branch then reads
 * the fields in its own order, so a caller must use the constructor whose slot layout matches the
 * branch it wants.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;

import com.google.android.exoplayer2.ExoPlayer;
import com.pro.xtreameiptv.model.XtreamAccount;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

// kind selects which screen callback this action forwards to
public final class ComposeActionSwitch implements Function0 {

    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Fixes kind 2, so invoke hands the player, action and state to the live TV back handler in
     * the order they arrive here.
     */
    public ComposeActionSwitch(ExoPlayer paramExoPlayer, Function0 paramAction, MutableState paramMutableState) {
        this.kind = 2;
        this.firstArg = paramExoPlayer;
        this.secondArg = paramAction;
        this.thirdArg = paramMutableState;
    }

    @Override
    public final Object invoke() {
        // For instances from the generic constructor, branches 0, 1 and 4 pass (secondArg,
        // thirdArg, firstArg), which restores that constructor's parameter order.
        switch (this.kind) {
            case 0:
                DownloadPlayerKt.onPlayerAction((Function0) this.secondArg, (MutableState) this.thirdArg, (MutableState) this.firstArg);
                return Unit.INSTANCE;
            case 1:
                HomeScreenKt.onThemeChange((ThemeManager) this.secondArg, (MutableState) this.thirdArg, (MutableState) this.firstArg);
                return Unit.INSTANCE;
            case 2:
                LiveTvScreenKt.onPlayerBack((ExoPlayer) this.firstArg, (Function0) this.secondArg, (MutableState) this.thirdArg);
                return Unit.INSTANCE;
            case 3:
                SettingsScreenKt.onAccountSelected((Function1) this.secondArg, (XtreamAccount) this.firstArg, (MutableState) this.thirdArg);
                return Unit.INSTANCE;
            default:
                VideoPlayerKt.onFocusRequest((FocusRequester) this.secondArg, (FocusRequester) this.thirdArg, (State) this.firstArg);
                return Unit.INSTANCE;
        }
    }

    /**
     * Generic form for kinds 0, 1, 4 or any other value. Branches 0 and 1 cast firstArg to
     * MutableState, so those kinds need a MutableState despite the State parameter type. Kinds 2
     * and 3 belong to the dedicated constructors, because their branches cast firstArg to
     * ExoPlayer or XtreamAccount.
     */
    public ComposeActionSwitch(Object paramObject1, Object paramObject2, State paramState, int paramInt) {
        this.kind = paramInt;
        this.secondArg = paramObject1;
        this.thirdArg = paramObject2;
        this.firstArg = paramState;
    }

    /**
     * Fixes kind 3; the account goes into firstArg, and branch 3 reorders the slots to (callback,
     * account, state).
     */
    public ComposeActionSwitch(Function1 paramAction, XtreamAccount paramXtreamAccount, MutableState paramMutableState) {
        this.kind = 3;
        this.secondArg = paramAction;
        this.firstArg = paramXtreamAccount;
        this.thirdArg = paramMutableState;
    }
}
