package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlinx.coroutines.CoroutineScope;

/**
 * Tap callback with a single behaviour. Its argument must be an Offset.
 */
public final class TapHandler implements kotlin.jvm.functions.Function1 {
    public final MutableState dragOffset;
    public final MutableState isPlaying;
    public final CoroutineScope scope;
    public final MutableState volume;
    public final MutableState brightness;
    public final MutableState controlsVisible;
    public final MutableState speed;
    /**
     * Copied when the handler is built, so a lock toggled afterwards is not seen until a new
     * handler replaces this one. The MutableState fields, by contrast, are shared references.
     */
    public final boolean locked;
    public final MutableState progress;
    public final MutableState duration;
    public final MutableState seekPosition;
    public final MutableState lastTap;

    public TapHandler(CoroutineScope scope, MutableState dragOffset, MutableState isPlaying, MutableState volume, MutableState brightness, boolean locked, MutableState controlsVisible, MutableState speed, MutableState progress, MutableState duration, MutableState seekPosition, MutableState lastTap) {
        this.dragOffset = dragOffset;
        this.isPlaying = isPlaying;
        this.scope = scope;
        this.volume = volume;
        this.brightness = brightness;
        this.controlsVisible = controlsVisible;
        this.speed = speed;
        this.locked = locked;
        this.progress = progress;
        this.duration = duration;
        this.seekPosition = seekPosition;
        this.lastTap = lastTap;
    }

    /**
     * The values go out in an order that differs from the constructor's: scope is third and locked
     * is eighth.
     */
    @Override
    public final Object invoke(Object arg) {
        Offset offset = (Offset) arg;
        VideoPlayerTapInputHandler.onTap(this.dragOffset, this.isPlaying, this.scope, this.volume, this.brightness, this.controlsVisible, this.speed, this.locked, this.progress, this.duration, this.seekPosition, lastTap, offset);
        return Unit.INSTANCE;
    }
}
