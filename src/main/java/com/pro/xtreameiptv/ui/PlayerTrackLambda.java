/*
 * A zero-argument callback that binds a player, a track group, an index and a MutableState. On
 * invoke it passes all four to trackOptionItem for variant 0 or to selectTrack for any other
 * value.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.TrackGroup;

public final class PlayerTrackLambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    /**
     * index is stored and forwarded as given, after trackGroup and before state, in both branches.
     */
    public final int index;
    public final ExoPlayer player;
    public final TrackGroup trackGroup;
    public final MutableState state;

    public PlayerTrackLambda(ExoPlayer player, TrackGroup trackGroup, int index, MutableState state, int variant) {
        this.variant = variant;
        this.player = player;
        this.trackGroup = trackGroup;
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                VideoPlayerKt.trackOptionItem(this.player, this.trackGroup, this.index, this.state);
                return Unit.INSTANCE;
            default:
                VideoPlayerKt.selectTrack(this.player, this.trackGroup, this.index, this.state);
                return Unit.INSTANCE;
        }
    }
}
