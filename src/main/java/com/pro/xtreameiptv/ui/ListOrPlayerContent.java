/*
 * Serves two one-argument lambdas. Kind 0 fills a settings lazy list from an item list. Kind 1
 * builds the video player's view from a Context and returns that view rather than Unit. Each
 * constructor fixes its kind, so target and state always carry the types the matching branch casts
 * them back to.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.google.android.exoplayer2.ExoPlayer;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ListOrPlayerContent implements Function1 {
    // selects the callback this instance forwards to
    public final int kind;
    public final Object target;
    public final Context context;
    public final MutableState state;

    public ListOrPlayerContent(ArrayList items, Context context, MutableState state) {
        this.kind = 0;
        this.target = items;
        this.context = context;
        this.state = state;
    }

    /**
     * A MutableIntState is also a MutableState, which lets it share the state field. The player
     * branch casts it back to MutableIntState.
     */
    public ListOrPlayerContent(Context context, ExoPlayer player, MutableIntState state) {
        this.kind = 1;
        this.context = context;
        this.target = player;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        switch(this.kind) {
            case 0:
                LazyListScope listScope = (LazyListScope)arg;
                SettingsScreenKt.settingsItems((ArrayList)this.target, this.context, state, listScope);
                return Unit.INSTANCE;
            default:
        }

        MutableIntState trackIndex = (MutableIntState)this.state;
        // Here the argument is the Context supplied when invoke runs, separate from the context
        // captured at construction. Both are handed to createPlayerView.
        Context viewContext = (Context)arg;
        return VideoPlayerKt.createPlayerView(this.context, (ExoPlayer)this.target, trackIndex, viewContext);
    }
}
