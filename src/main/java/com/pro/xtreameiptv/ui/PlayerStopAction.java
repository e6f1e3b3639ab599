/*
 * A no-argument action that captures an ExoPlayer and an error-message state. It passes them, in
 * that order, to togglePlayPause for classId 0 or to bindPlayerState for any other id.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import com.google.android.exoplayer2.ExoPlayer;

public final class PlayerStopAction implements kotlin.jvm.functions.Function0 {
    // selects the lambda body to run
    public final int classId;
    public final ExoPlayer player;
    public final MutableState errorMessage;

    public PlayerStopAction(ExoPlayer player, MutableState errorMessage, int classId) {
        this.classId = classId;
        this.player = player;
        this.errorMessage = errorMessage;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is read or changed here; the player and state are handed over exactly as
        // captured.
        switch (classId) {
            case 0:
                DownloadPlayerScreenKt.togglePlayPause(player, errorMessage);
                return Unit.INSTANCE;
            default:
                VideoPlayerKt.bindPlayerState(player, errorMessage);
                return Unit.INSTANCE;
        }
    }
}
