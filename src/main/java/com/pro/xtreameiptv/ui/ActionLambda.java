/*
 * Bundles captured state with a numeric selector so that one Function0 object can later run one of
 * three actions: a backward seek, a forward seek or a settings save. The constructor used decides
 * which types the Object fields hold. invoke casts those fields back according to classId, so the
 * selector and the constructor must agree. Each call returns Unit.INSTANCE.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

public final class ActionLambda implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;
    public final MutableState stateE;
    public final MutableState stateF;
    /**
     * Holds the Context when built by the first constructor and the first MutableLongState when
     * built by the second. invoke casts it by classId.
     */
    public final Object primary;
    public final MutableState secondary;
    /**
     * Holds a MutableState in the settings form and a CoroutineScope in the seek form.
     */
    public final Object scopeOrState;

    /**
     * Always sets classId to 2, which reaches the default branch of invoke, so this form only ever
     * runs the settings save.
     */
    public ActionLambda(Context context, MutableState stateA, MutableState stateB, MutableState stateC, MutableState stateD, MutableState stateE, MutableState stateF, MutableState secondary, MutableState scopeOrState) {
        this.classId = 2;
        this.primary = context;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.secondary = secondary;
        this.scopeOrState = scopeOrState;
    }

    /**
     * Meant for classId 0 or 1. Any other id reaches the default branch, where the cast of primary
     * to Context throws ClassCastException because primary holds a MutableLongState here. The
     * coroutine scope arrives fifth but is stored in scopeOrState, and invoke passes the fields in
     * their fixed order.
     */
    public ActionLambda(MutableLongState mutableLongState, MutableLongState mutableLongState2, MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, int classId) {
        this.classId = classId;
        this.primary = mutableLongState;
        this.secondary = mutableLongState2;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.scopeOrState = coroutineScope;
        this.stateC = mutableState3;
        this.stateD = mutableState4;
        this.stateE = mutableState5;
        this.stateF = mutableState6;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 seeks backward and 1 seeks forward. Every other value, such as 2 from the settings
        // constructor, runs the save.
        switch (classId) {
            case 0:
                DownloadPlayerKt.seekBackwardAction((MutableLongState) this.primary, (MutableLongState) this.secondary, stateA, stateB, (CoroutineScope) this.scopeOrState, stateC, stateD, stateE, stateF);
                return Unit.INSTANCE;
            case 1:
                DownloadPlayerKt.seekForwardAction((MutableLongState) this.primary, (MutableLongState) this.secondary, stateA, stateB, (CoroutineScope) this.scopeOrState, stateC, stateD, stateE, stateF);
                return Unit.INSTANCE;
            default:
                SettingsScreenKt.settingsSaveAction((Context) this.primary, stateA, stateB, stateC, stateD, stateE, stateF, this.secondary, (MutableState) this.scopeOrState);
                return Unit.INSTANCE;
        }
    }
}
