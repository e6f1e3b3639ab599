/*
 * Binds a state and a source object into a one-argument callback. On invoke, the source and the
 * argument are cast to the types the chosen target expects: a ThemeManager with a String, a List
 * with a LazyListScope, a Context with a Boolean, or a MutableFloatState with a Float.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import java.util.List;

/**
 * One-argument callback that pairs a state with a source object whose type depends on {@code selector}.
 */
public final class LazyListBuilderCallback implements kotlin.jvm.functions.Function1 {
    public final int selector;
    public final MutableState state;
    /**
     * Its runtime type must match the selector. A mismatch is not caught at construction; it
     * surfaces as a ClassCastException only when invoke runs.
     */
    public final Object source;

    public LazyListBuilderCallback(Object source, MutableState state, int selector) {
        this.selector = selector;
        this.source = source;
        this.state = state;
    }

    /**
     * Fixes selector at 3, so this form always reaches the seek bar action in the default branch,
     * with the float state as the source.
     */
    public LazyListBuilderCallback(MutableState state, MutableFloatState duration) {
        this.selector = 3;
        this.state = state;
        this.source = duration;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (selector) {
            case 0:
                HomeScreenKt.homeScreenManagerState((ThemeManager) source, state, (String) arg);
                return Unit.INSTANCE;
            case 1:
                SeriesScreenKt.seasonList((List) source, state, (LazyListScope) arg);
                return Unit.INSTANCE;
            case 2:
                SettingsScreenKt.toggleSettingWithContext((Context) source, state, (Boolean) arg);
                return Unit.INSTANCE;
            // Reached for 3 and any other value outside 0-2, each of which then needs a
            // MutableFloatState source and a Float argument.
            default:
                VideoPlayerKt.seekBarChangeAction(state, (MutableFloatState) source, (Float) arg);
                return Unit.INSTANCE;
        }
    }
}
