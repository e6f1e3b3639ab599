/*
 * Bundles state for a play/pause toggle and exposes it as a Function0 in two forms. The
 * download-player form keeps a MutableState as its last object, and the video-player form keeps an
 * ExoPlayer. Each constructor fixes classId to 0 or 1, so playerOrState always holds the type its
 * branch casts to.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import com.google.android.exoplayer2.ExoPlayer;

import kotlinx.coroutines.CoroutineScope;

public final class PlayerSetupLambda implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final MutableState mutableState;
    public final MutableState mutableState2;
    public final MutableState mutableState3;
    public final CoroutineScope coroutineScope;
    public final MutableState mutableState4;
    public final MutableState mutableState5;
    /**
     * Declared as Object because it holds a MutableState in the download form and an ExoPlayer in
     * the video form.
     */
    public final Object playerOrState;

    /**
     * Sets classId to 0, so invoke takes the download branch and casts playerOrState back to
     * MutableState.
     */
    public PlayerSetupLambda(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, CoroutineScope coroutineScope, MutableState mutableState4, MutableState mutableState5, MutableState playerOrState) {
        this.classId = 0;
        this.mutableState = mutableState;
        this.mutableState2 = mutableState2;
        this.mutableState3 = mutableState3;
        this.coroutineScope = coroutineScope;
        this.mutableState4 = mutableState4;
        this.mutableState5 = mutableState5;
        this.playerOrState = playerOrState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                MutableState mutableState = (MutableState) this.playerOrState;
                // This branch passes three states, then the scope, then the remaining states, with
                // the extra state last.
                DownloadPlayerKt.togglePlayPause(this.mutableState, this.mutableState2, this.mutableState3, this.coroutineScope, this.mutableState4, this.mutableState5, mutableState);
                return Unit.INSTANCE;
            default:
                ExoPlayer exoPlayer = (ExoPlayer) this.playerOrState;
                // The video branch passes the player first, the scope second and the five states
                // after, an order unlike the download branch.
                VideoPlayerKt.togglePlayPause(exoPlayer, this.coroutineScope, this.mutableState, this.mutableState2, this.mutableState3, this.mutableState4, this.mutableState5);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets classId to 1. The default branch's cast to ExoPlayer holds because only this
     * constructor stores a player.
     */
    public PlayerSetupLambda(ExoPlayer exoPlayer, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.classId = 1;
        this.playerOrState = exoPlayer;
        this.coroutineScope = coroutineScope;
        this.mutableState = mutableState;
        this.mutableState2 = mutableState2;
        this.mutableState3 = mutableState3;
        this.mutableState4 = mutableState4;
        this.mutableState5 = mutableState5;
    }
}
