/*
 * Two-argument Kotlin function whose use depends on which constructor builds it. The constructor
 * taking a PointerInputScope and ExoPlayer sets mode 0, and each call is then a vertical drag
 * event: a pointer change and a float amount sent to VideoPlayerDragInputHandler.onVerticalDrag.
 * The constructor taking only MutableStates sets mode 1, and each call then renders a settings
 * layout as a composable. The pointerScope, player, volumeLevel and brightnessLevel fields change
 * meaning with mode, which is why two of them are stored as Object and cast back inside invoke.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;

import com.google.android.exoplayer2.ExoPlayer;

public final class VerticalDragHandler implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final Context context;
    public final MutableState volumeState;
    public final MutableState brightnessState;
    public final MutableState seekState;
    public final MutableState controlsState;
    /**
     * A PointerInputScope in mode 0 and a MutableState in mode 1.
     */
    public final Object pointerScope;
    public final Object player;
    /**
     * Declared as MutableState to fit both modes; mode 0 stores MutableFloatState values here and
     * casts them back before the drag call.
     */
    public final MutableState volumeLevel;
    public final MutableState brightnessLevel;

    /**
     * Builds the settings-layout variant; the mode is fixed at 1 and the caller cannot choose it.
     */
    public VerticalDragHandler(Context context, MutableState volumeState, MutableState brightnessState, MutableState seekState, MutableState controlsState, MutableState pointerScope, MutableState player, MutableState volumeLevel, MutableState brightnessLevel) {
        this.mode = 1;
        this.context = context;
        this.volumeState = volumeState;
        this.brightnessState = brightnessState;
        this.seekState = seekState;
        this.controlsState = controlsState;
        this.pointerScope = pointerScope;
        this.player = player;
        this.volumeLevel = volumeLevel;
        this.brightnessLevel = brightnessLevel;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (mode) {
            case 0:
                {
                    PointerInputScope pointerInputScope = (PointerInputScope) this.pointerScope;
                    ExoPlayer exoPlayer = (ExoPlayer) this.player;
                    // These local names shadow the fields, so inside this block volumeLevel and
                    // brightnessLevel are the cast float states.
                    MutableFloatState volumeLevel = (MutableFloatState) this.volumeLevel;
                    MutableFloatState brightnessLevel = (MutableFloatState) this.brightnessLevel;
                    PointerInputChange pointerInputChange = (PointerInputChange) firstArg;
                    float floatValue = ((Float) secondArg).floatValue();
                    // The argument order differs from field order and matches the mode 0
                    // constructor: volumeLevel comes before seekState and brightnessLevel after
                    // it.
                    VideoPlayerDragInputHandler.onVerticalDrag(pointerInputScope, this.context, exoPlayer, this.volumeState, this.brightnessState, volumeLevel, this.seekState, brightnessLevel, this.controlsState, pointerInputChange, floatValue);
                    return Unit.INSTANCE;
                }
            default:
                {
                    MutableState pointerScope = (MutableState) this.pointerScope;
                    MutableState player = (MutableState) this.player;
                    Composer composer = (Composer) firstArg;
                    int changed = ((Integer) secondArg).intValue();
                    SettingsScreenKt.buildSettingsLayout(this.context, this.volumeState, this.brightnessState, this.seekState, this.controlsState, pointerScope, player, this.volumeLevel, this.brightnessLevel, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }

    public VerticalDragHandler(PointerInputScope pointerScope, Context context, ExoPlayer player, MutableState volumeState, MutableState brightnessState, MutableFloatState volumeLevel, MutableState seekState, MutableFloatState brightnessLevel, MutableState controlsState) {
        this.mode = 0;
        this.pointerScope = pointerScope;
        this.context = context;
        this.player = player;
        this.volumeState = volumeState;
        this.brightnessState = brightnessState;
        this.volumeLevel = volumeLevel;
        this.seekState = seekState;
        this.brightnessLevel = brightnessLevel;
        this.controlsState = controlsState;
    }
}
