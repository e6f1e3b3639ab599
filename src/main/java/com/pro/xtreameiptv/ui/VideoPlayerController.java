/*
 * Wraps an ExoPlayer behind a few playback calls, reading position, duration and playing state and
 * controlling play, pause, seeking and release. Each call goes straight to the wrapped player.
 */
package com.pro.xtreameiptv.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.exoplayer2.ExoPlayer;

@StabilityInferred(parameters = 0)
public final class VideoPlayerController {
    public static final int $stable = 8;
    private final ExoPlayer player;

    public VideoPlayerController(ExoPlayer player) {
        // getClass() acts as a null check, so a null player fails here with NullPointerException
        // instead of on first use.
        player.getClass();
        this.player = player;
    }

    public final long getCurrentPosition() {
        return this.player.getCurrentPosition();
    }

    public final long getDuration() {
        return this.player.getDuration();
    }

    public final boolean isPlaying() {
        return this.player.isPlaying();
    }

    /**
     * Sets playWhenReady, so playback starts once the player is ready rather than immediately.
     */
    public final void play() {
        this.player.setPlayWhenReady(true);
    }

    public final void pause() {
        this.player.setPlayWhenReady(false);
    }

    public final void seekTo(long position) {
        this.player.seekTo(position);
    }

    public final void seekBy(long delta) {
        // Seeks relative to the current position. For example, position 30000 with delta -10000
        // seeks to 20000. No clamping is done here.
        ExoPlayer exoPlayer = this.player;
        exoPlayer.seekTo(exoPlayer.getCurrentPosition() + delta);
    }

    /**
     * ExoPlayer must not be used after release, so any later call on this controller is invalid.
     */
    public final void release() {
        this.player.release();
    }
}
