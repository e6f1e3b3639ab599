/*
 * A no-argument callback that hands its four captured objects (a clipboard manager, a coroutine
 * scope, an error state and a snackbar host state) to one of two login-screen functions picked by
 * classId. Id 0 selects copyMacAddress, and every other value selects copyPlaylistKey. The wrapper
 * does no copying or messaging of its own; it only forwards.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ClipboardManager;

import kotlinx.coroutines.CoroutineScope;

public final class ClipboardSnackbarAction implements kotlin.jvm.functions.Function0 {
    // selects the lambda body to run
    public final int classId;
    public final ClipboardManager clipboardManager;
    public final CoroutineScope scope;
    public final MutableState errorState;
    public final SnackbarHostState snackbarHostState;

    public ClipboardSnackbarAction(ClipboardManager clipboardManager, CoroutineScope scope, MutableState errorState, SnackbarHostState snackbarHostState, int classId) {
        this.classId = classId;
        this.clipboardManager = clipboardManager;
        this.scope = scope;
        this.errorState = errorState;
        this.snackbarHostState = snackbarHostState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (classId) {
            case 0:
                LoginScreenKt.copyMacAddress(clipboardManager, scope, errorState, snackbarHostState);
                return Unit.INSTANCE;
            default:
                LoginScreenKt.copyPlaylistKey(clipboardManager, scope, errorState, snackbarHostState);
                return Unit.INSTANCE;
        }
    }
}
