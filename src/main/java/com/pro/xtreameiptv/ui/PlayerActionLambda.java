/*
 * Captures the lock flag, the overlay visibility, a coroutine scope and the state for the
 * overlay's hide job, and calls VideoPlayerKt.lockControls with them when invoked. Both branches
 * of the classId switch make the same call, so the id does not change the outcome.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

public final class PlayerActionLambda implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final MutableState isLocked;
    public final MutableState showLockOverlay;
    public final CoroutineScope scope;
    /**
     * A MutableState passed through, so anything lockControls writes to it is visible to other
     * holders of the same state.
     */
    public final MutableState lockHideJob;

    public PlayerActionLambda(MutableState isLocked, MutableState showLockOverlay, CoroutineScope scope, MutableState lockHideJob, int classId) {
        this.classId = classId;
        this.isLocked = isLocked;
        this.showLockOverlay = showLockOverlay;
        this.scope = scope;
        this.lockHideJob = lockHideJob;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (classId) {
            case 0:
                VideoPlayerKt.lockControls(isLocked, showLockOverlay, scope, lockHideJob);
                return Unit.INSTANCE;
            default:
                VideoPlayerKt.lockControls(isLocked, showLockOverlay, scope, lockHideJob);
                return Unit.INSTANCE;
        }
    }
}
