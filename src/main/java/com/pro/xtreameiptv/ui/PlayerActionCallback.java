package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import com.google.android.exoplayer2.ExoPlayer;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

/**
 * A zero-argument player action. Every variant gets the same fifteen captured values, and kind
 * chooses seek back, seek forward, toggle or show controls.
 */
public final class PlayerActionCallback implements Function0 {
    // selects the callback this instance forwards to
    public final int kind;
    public final boolean tvMode;
    public final MutableState bufferedPositionMs;
    public final MutableLongState positionMs;
    public final MutableLongState durationMs;
    public final boolean liveMode;
    public final MutableState subtitleMenuOpen;
    public final MutableState audioMenuOpen;
    public final MutableState storedProgressMs;
    public final ExoPlayer player;
    public final CoroutineScope scope;
    public final MutableState subtitles;
    public final MutableState progressLaunched;
    public final MutableState settingsMenuOpen;
    public final MutableState scale;
    public final MutableState aspectRatio;

    /**
     * The constructor order here must match the order invoke passes to every target, because all
     * four calls share one argument list.
     */
    public PlayerActionCallback(boolean tvMode, ExoPlayer player, CoroutineScope scope, MutableLongState positionMs, MutableLongState durationMs, MutableState bufferedPositionMs, boolean liveMode, MutableState subtitles, MutableState progressLaunched, MutableState settingsMenuOpen, MutableState audioMenuOpen, MutableState subtitleMenuOpen, MutableState storedProgressMs, MutableState scale, MutableState aspectRatio, int kind) {
        this.kind = kind;
        this.tvMode = tvMode;
        this.player = player;
        this.scope = scope;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.bufferedPositionMs = bufferedPositionMs;
        this.liveMode = liveMode;
        this.subtitles = subtitles;
        this.progressLaunched = progressLaunched;
        this.settingsMenuOpen = settingsMenuOpen;
        this.audioMenuOpen = audioMenuOpen;
        this.subtitleMenuOpen = subtitleMenuOpen;
        this.storedProgressMs = storedProgressMs;
        this.scale = scale;
        this.aspectRatio = aspectRatio;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 2 are explicit. Every other kind, including negatives, shows the controls, so
        // a new action needs its own case before default.
        switch(this.kind) {
            case 0:
                // positionMs and durationMs are MutableLongState, while bufferedPositionMs and
                // storedProgressMs are plain MutableState, so each target must accept those exact
                // types.
                VideoPlayerKt.skipBackward(this.tvMode, this.player, this.scope, this.positionMs, this.durationMs, this.bufferedPositionMs, this.liveMode, this.subtitles, this.progressLaunched, this.settingsMenuOpen, this.audioMenuOpen, this.subtitleMenuOpen, this.storedProgressMs, this.scale, this.aspectRatio);
                return Unit.INSTANCE;
            case 1:
                VideoPlayerKt.skipForward(this.tvMode, this.player, this.scope, this.positionMs, this.durationMs, this.bufferedPositionMs, this.liveMode, this.subtitles, this.progressLaunched, this.settingsMenuOpen, this.audioMenuOpen, this.subtitleMenuOpen, this.storedProgressMs, this.scale, this.aspectRatio);
                return Unit.INSTANCE;
            case 2:
                VideoPlayerKt.onTogglePlayback(this.tvMode, this.player, this.scope, this.positionMs, this.durationMs, this.bufferedPositionMs, this.liveMode, this.subtitles, this.progressLaunched, this.settingsMenuOpen, this.audioMenuOpen, this.subtitleMenuOpen, this.storedProgressMs, this.scale, this.aspectRatio);
                return Unit.INSTANCE;
            default:
                VideoPlayerKt.onShowControls(this.tvMode, this.player, this.scope, this.positionMs, this.durationMs, this.bufferedPositionMs, this.liveMode, this.subtitles, this.progressLaunched, this.settingsMenuOpen, this.audioMenuOpen, this.subtitleMenuOpen, this.storedProgressMs, this.scale, this.aspectRatio);
                return Unit.INSTANCE;
        }
    }
}
