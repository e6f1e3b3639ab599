/*
 * A two-argument composable callback whose two constructors each fix variant. The five-state
 * constructor sets 0 and feeds buildQuickActions, while the list-and-player constructor sets 1 and
 * feeds VideoPlayerKt.volumeSlider. firstObject, secondObject and secondState are typed loosely so
 * one set of fields can hold either layout, and invoke casts them back according to variant.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import com.google.android.exoplayer2.ExoPlayer;

import java.util.List;

public final class PlayerComposableLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    /**
     * firstObject holds a MutableState in variant 0 and a List in variant 1, while secondObject
     * holds a MutableState or the ExoPlayer.
     */
    public final Object firstObject;
    public final Object secondObject;
    public final Context context;
    /**
     * secondState is declared as MutableState but holds a MutableFloatState in variant 1, and the
     * default branch casts it back to that type.
     */
    public final MutableState secondState;
    public final MutableState firstState;

    /**
     * The parameter order differs from the call order. firstState is the second argument and
     * secondState the last, yet invoke passes firstObject and secondObject between them.
     */
    public PlayerComposableLambda(Context context, MutableState firstState, MutableState firstObject, MutableState secondObject, MutableState secondState) {
        this.variant = 0;
        this.context = context;
        this.firstState = firstState;
        this.firstObject = firstObject;
        this.secondObject = secondObject;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                HomeScreenKt.buildQuickActions(this.context, this.firstState, (MutableState) this.firstObject, (MutableState) this.secondObject, this.secondState, (Composer) composerArg, ((Integer) changedArg).intValue());
                return Unit.INSTANCE;
            default:
                // These casts succeed because variant is final and only the second constructor
                // sets it to 1, storing exactly a List, an ExoPlayer and a MutableFloatState.
                VideoPlayerKt.volumeSlider((List) this.firstObject, (ExoPlayer) this.secondObject, this.context, (MutableFloatState) this.secondState, this.firstState, (Composer) composerArg, ((Integer) changedArg).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor puts the float state in secondState and the plain MutableState in
     * firstState, which volumeSlider receives last before the Composer.
     */
    public PlayerComposableLambda(List list, ExoPlayer exoPlayer, Context context, MutableFloatState floatState, MutableState firstState) {
        this.variant = 1;
        this.firstObject = list;
        this.secondObject = exoPlayer;
        this.context = context;
        this.secondState = floatState;
        this.firstState = firstState;
    }
}
