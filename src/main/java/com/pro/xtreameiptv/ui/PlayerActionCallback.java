/*
 * Packs the video player's control context into one no-argument callback. It runs skipBackward,
 * skipForward, onTogglePlayback or onShowControls for kind 0, 1, 2 or any other value. The fields
 * are an ExoPlayer, a CoroutineScope, two MutableLongState values, two booleans and nine
 * MutableState holders, and every target receives all fifteen in the same order. Because the
 * states are held by reference, each action works on the same holders as the composable that built
 * the callback. Several instances with different kinds can share one set of holders, so the four
 * actions stay in step with each other.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import com.google.android.exoplayer2.ExoPlayer;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

public final class PlayerActionCallback implements Function0 {
    // selects the callback this instance forwards to
    public final int kind;
    public final boolean isLiveStream;
    public final MutableState showControls;
    public final MutableLongState position;
    public final MutableLongState duration;
    public final boolean isTvDevice;
    public final MutableState isBuffering;
    public final MutableState isLocked;
    public final MutableState seekFeedbackText;
    public final ExoPlayer exoPlayer;
    /**
     * The CoroutineScope is handed on to every target; this class launches nothing itself.
     */
    public final CoroutineScope scope;
    public final MutableState autoHideJob;
    public final MutableState tvShowControlsTrigger;
    public final MutableState isPlaying;
    public final MutableState seekFeedbackSide;
    public final MutableState seekFeedbackJob;

    /**
     * The constructor order is the exact order the four targets take, ending with kind. The nine
     * MutableState parameters are raw, so swapping two of them, for example seekFeedbackText and
     * seekFeedbackSide, compiles and only misbehaves at run time. The two MutableLongState
     * parameters, position and duration, can likewise be swapped without a compile error.
     */
    public PlayerActionCallback(boolean isLiveStream, ExoPlayer exoPlayer, CoroutineScope scope, MutableLongState position, MutableLongState duration, MutableState showControls, boolean isTvDevice, MutableState autoHideJob, MutableState tvShowControlsTrigger, MutableState isPlaying, MutableState isLocked, MutableState isBuffering, MutableState seekFeedbackText, MutableState seekFeedbackSide, MutableState seekFeedbackJob, int kind) {
        this.kind = kind;
        this.isLiveStream = isLiveStream;
        this.exoPlayer = exoPlayer;
        this.scope = scope;
        this.position = position;
        this.duration = duration;
        this.showControls = showControls;
        this.isTvDevice = isTvDevice;
        this.autoHideJob = autoHideJob;
        this.tvShowControlsTrigger = tvShowControlsTrigger;
        this.isPlaying = isPlaying;
        this.isLocked = isLocked;
        this.isBuffering = isBuffering;
        this.seekFeedbackText = seekFeedbackText;
        this.seekFeedbackSide = seekFeedbackSide;
        this.seekFeedbackJob = seekFeedbackJob;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 are matched exactly. Kind 3 and any other number, negatives included, reach
        // onShowControls.
        switch(this.kind) {
            case 0:
                // position and duration are MutableLongState, while showControls and
                // seekFeedbackText are plain MutableState, so each target must accept those exact
                // types.
                VideoPlayerKt.skipBackward(this.isLiveStream, this.exoPlayer, this.scope, this.position, this.duration, this.showControls, this.isTvDevice, this.autoHideJob, this.tvShowControlsTrigger, this.isPlaying, this.isLocked, this.isBuffering, this.seekFeedbackText, this.seekFeedbackSide, this.seekFeedbackJob);
                return Unit.INSTANCE;
            case 1:
                VideoPlayerKt.skipForward(this.isLiveStream, this.exoPlayer, this.scope, this.position, this.duration, this.showControls, this.isTvDevice, this.autoHideJob, this.tvShowControlsTrigger, this.isPlaying, this.isLocked, this.isBuffering, this.seekFeedbackText, this.seekFeedbackSide, this.seekFeedbackJob);
                return Unit.INSTANCE;
            case 2:
                VideoPlayerKt.onTogglePlayback(this.isLiveStream, this.exoPlayer, this.scope, this.position, this.duration, this.showControls, this.isTvDevice, this.autoHideJob, this.tvShowControlsTrigger, this.isPlaying, this.isLocked, this.isBuffering, this.seekFeedbackText, this.seekFeedbackSide, this.seekFeedbackJob);
                return Unit.INSTANCE;
            default:
                VideoPlayerKt.onShowControls(this.isLiveStream, this.exoPlayer, this.scope, this.position, this.duration, this.showControls, this.isTvDevice, this.autoHideJob, this.tvShowControlsTrigger, this.isPlaying, this.isLocked, this.isBuffering, this.seekFeedbackText, this.seekFeedbackSide, this.seekFeedbackJob);
                return Unit.INSTANCE;
        }
    }
}
