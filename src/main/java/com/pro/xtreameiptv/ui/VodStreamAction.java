package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.pro.xtreameiptv.model.VodStream;
import com.pro.xtreameiptv.model.XtreamAccount;

/**
 * Zero-argument action that passes one VOD stream, its account, a context and eight UI states to a
 * HomeScreenKt function.
 */
public final class VodStreamAction implements kotlin.jvm.functions.Function0 {
    /**
     * 0 picks vodStreamPrimaryAction and any other value vodStreamSecondaryAction. Both receive
     * the same arguments in the same order, so the mode alone decides the behaviour.
     */
    public final int mode;
    public final VodStream stream;
    public final XtreamAccount account;
    public final Context context;
    public final MutableState favorite;
    public final MutableState watched;
    public final MutableState loading;
    public final MutableState error;
    public final MutableState playing;
    public final MutableState selected;
    public final MutableState expanded;
    public final MutableState dialogVisible;

    /**
     * All eight states share the MutableState type, so their order must match what HomeScreenKt
     * expects. A swap would still compile but pass the wrong state.
     */
    public VodStreamAction(VodStream stream, XtreamAccount account, Context context, MutableState favorite, MutableState watched, MutableState loading, MutableState error, MutableState playing, MutableState selected, MutableState expanded, MutableState dialogVisible, int mode) {
        this.mode = mode;
        this.stream = stream;
        this.account = account;
        this.context = context;
        this.favorite = favorite;
        this.watched = watched;
        this.loading = loading;
        this.error = error;
        this.playing = playing;
        this.selected = selected;
        this.expanded = expanded;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                HomeScreenKt.vodStreamPrimaryAction(stream, account, context, favorite, watched, loading, error, playing, selected, expanded, dialogVisible);
                return Unit.INSTANCE;
            default:
                HomeScreenKt.vodStreamSecondaryAction(stream, account, context, favorite, watched, loading, error, playing, selected, expanded, dialogVisible);
                return Unit.INSTANCE;
        }
    }
}
