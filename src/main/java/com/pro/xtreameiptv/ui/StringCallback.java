/*
 * One-argument Kotlin function with a single untyped target. It forwards each incoming value
 * either to a home-screen string helper or to a player helper that binds a PlayerView to an
 * integer state.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;

import com.google.android.exoplayer2.ui.PlayerView;

public final class StringCallback implements kotlin.jvm.functions.Function1 {
    public final int mode;
    /**
     * Kept as Object because its real type changes with mode; the casts in invoke check it each
     * time the function runs.
     */
    public final Object target;

    /**
     * Modes 0 and 1 need a kotlin.jvm.functions.Function0 target and a String argument. Other modes need a MutableIntState
     * target and a PlayerView.
     */
    public StringCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.mode) {
            case 0:
                HomeScreenKt.homeStringItem((kotlin.jvm.functions.Function0) this.target, (String) arg);
                return Unit.INSTANCE;
            case 1:
                HomeScreenKt.homeStringAction((kotlin.jvm.functions.Function0) this.target, (String) arg);
                return Unit.INSTANCE;
            default:
                VideoPlayerKt.bindPlayerViewIndex((MutableIntState) this.target, (PlayerView) arg);
                return Unit.INSTANCE;
        }
    }
}
