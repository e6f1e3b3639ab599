/*
 * A one-argument callback bound to an ExoPlayer. Unlike the Unit-returning wrappers beside it, it
 * returns whatever its target returns. Id 0 and the default take a DisposableEffectScope, while id
 * 1 takes a Context and calls playerViewFactory.
 */
package com.pro.xtreameiptv.ui;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;

import com.google.android.exoplayer2.ExoPlayer;

public final class PlayerDisposableEffect implements kotlin.jvm.functions.Function1 {
    // selects the lambda body to run
    public final int classId;
    public final ExoPlayer player;

    public PlayerDisposableEffect(ExoPlayer player, int classId) {
        this.classId = classId;
        this.player = player;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (classId) {
            case 0:
                // The scope or context argument is cast unchecked, so the wrong kind throws
                // ClassCastException.
                return DownloadPlayerScreenKt.playerDisposableEffect(player, (DisposableEffectScope) arg);
            case 1:
                return DownloadPlayerScreenKt.playerViewFactory(player, (Context) arg);
            default:
                return LiveTvScreenKt.liveTvPlayerDisposableEffect(player, (DisposableEffectScope) arg);
        }
    }
}
