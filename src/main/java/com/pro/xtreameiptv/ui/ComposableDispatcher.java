/*
 * Stands in for six composable lambdas with one Function2 class. Each instance stores a selector
 * and two captured values. When Compose calls it with the Composer and the changed-flags Integer,
 * it casts the captures to the types the chosen screen function expects and forwards all four
 * arguments. The call that runs is fixed at construction, so the creator must pair the kind with
 * arguments of matching types.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.pro.xtreameiptv.model.LiveStream;

import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher implements Function2 {

    /**
     * Kinds 0 to 4 each pick one content function; any other value, negatives included, falls
     * through to the video player controls.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public ComposableDispatcher(int paramInt, Object paramObject1, Object paramObject2) {
        this.kind = paramInt;
        this.firstArg = paramObject1;
        this.secondArg = paramObject2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The casts are unchecked until the branch runs, so a capture of the wrong type throws
        // ClassCastException during composition, not when the instance is built.
        switch (this.kind) {
            case 0:
                HomeScreenKt.liveStreamCardContent((LiveStream) this.firstArg, (State) this.secondArg, (Composer) composerArg, (Integer) changedArg);
                return Unit.INSTANCE;
            case 1:
                LiveTvScreenKt.epgProgramContent((String) this.firstArg, (LiveEpgProgram) this.secondArg, (Composer) composerArg, (Integer) changedArg);
                return Unit.INSTANCE;
            case 2:
                SettingsScreenKt.settingsDialogContent((Context) this.firstArg, (MutableState) this.secondArg, (Composer) composerArg, (Integer) changedArg);
                return Unit.INSTANCE;
            case 3:
                SettingsScreenKt.menuItemContent((SettingsMenuItem) this.firstArg, (State) this.secondArg, (Composer) composerArg, (Integer) changedArg);
                return Unit.INSTANCE;
            case 4:
                SettingsScreenKt.labelContent((String) this.firstArg, (State) this.secondArg, (Composer) composerArg, (Integer) changedArg);
                return Unit.INSTANCE;
            default:
                VideoPlayerKt.controlsContent((Function2) this.firstArg, (MutableState) this.secondArg, (Composer) composerArg, (Integer) changedArg);
                return Unit.INSTANCE;
        }
    }
}
