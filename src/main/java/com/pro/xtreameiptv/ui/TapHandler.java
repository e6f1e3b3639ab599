/*
 * One-argument Kotlin function that handles a tap on the video player. It takes the tap Offset and
 * forwards it to VideoPlayerTapInputHandler.onTap, together with a coroutine scope and eleven
 * other captured values for lock, overlay, controls, playback, buffering, auto-hide and seek
 * state. Unlike the other function classes here, it has no mode and always calls the same handler.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlinx.coroutines.CoroutineScope;

public final class TapHandler implements kotlin.jvm.functions.Function1 {
    public final MutableState isLocked;
    public final MutableState showLockOverlay;
    public final CoroutineScope scope;
    /**
     * Like autoHideJob, this is held as a MutableState reference, so whatever onTap stores in it
     * persists for the next tap this instance handles.
     */
    public final MutableState lockHideJob;
    public final MutableState showControls;
    public final MutableState isPlaying;
    public final MutableState isBuffering;
    /**
     * Copied when the handler is built; the MutableState fields, by contrast, are shared
     * references.
     */
    public final boolean isTvDevice;
    public final MutableState autoHideJob;
    public final MutableState tvShowControlsTrigger;
    public final MutableState isSeekbarActive;
    public final MutableState isSeeking;

    public TapHandler(CoroutineScope scope, MutableState isLocked, MutableState showLockOverlay, MutableState lockHideJob, MutableState showControls, boolean isTvDevice, MutableState isPlaying, MutableState isBuffering, MutableState autoHideJob, MutableState tvShowControlsTrigger, MutableState isSeekbarActive, MutableState isSeeking) {
        this.isLocked = isLocked;
        this.showLockOverlay = showLockOverlay;
        this.scope = scope;
        this.lockHideJob = lockHideJob;
        this.showControls = showControls;
        this.isPlaying = isPlaying;
        this.isBuffering = isBuffering;
        this.isTvDevice = isTvDevice;
        this.autoHideJob = autoHideJob;
        this.tvShowControlsTrigger = tvShowControlsTrigger;
        this.isSeekbarActive = isSeekbarActive;
        this.isSeeking = isSeeking;
    }

    /**
     * The values go out in an order that differs from the constructor's: scope is third and
     * isTvDevice is eighth.
     */
    @Override
    public final Object invoke(Object arg) {
        // The cast fails with ClassCastException unless the argument is an Offset; a null argument
        // passes the cast and reaches onTap as null.
        Offset offset = (Offset) arg;
        VideoPlayerTapInputHandler.onTap(this.isLocked, this.showLockOverlay, this.scope, this.lockHideJob, this.showControls, this.isPlaying, this.isBuffering, this.isTvDevice, this.autoHideJob, this.tvShowControlsTrigger, this.isSeekbarActive, isSeeking, offset);
        return Unit.INSTANCE;
    }
}
