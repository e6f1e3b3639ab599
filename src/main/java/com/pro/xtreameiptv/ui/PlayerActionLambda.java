package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

/**
 * Lock-controls action shared by the download player and the streaming player.
 */
public final class PlayerActionLambda implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final MutableState mutableState;
    public final MutableState mutableState2;
    public final CoroutineScope coroutineScope;
    public final MutableState mutableState3;

    public PlayerActionLambda(MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope, MutableState mutableState3, int classId) {
        this.classId = classId;
        this.mutableState = mutableState;
        this.mutableState2 = mutableState2;
        this.coroutineScope = coroutineScope;
        this.mutableState3 = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 means the download player; every other id means the video player.
        switch (classId) {
            case 0:
                VideoPlayerKt.lockControls(mutableState, mutableState2, coroutineScope, mutableState3);
                return Unit.INSTANCE;
            default:
                VideoPlayerKt.lockControls(mutableState, mutableState2, coroutineScope, mutableState3);
                return Unit.INSTANCE;
        }
    }
}
