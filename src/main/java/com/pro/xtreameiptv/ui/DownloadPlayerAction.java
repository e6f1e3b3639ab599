/*
 * A no-argument callback that holds two mutable states and forwards them, resizeMode first and
 * showControls second, to one of three functions picked by classId. Id 0 calls cycleResizeMode, id
 * 1 calls restartPlayback, and any other value, negatives included, calls the live TV
 * clearSelection.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class DownloadPlayerAction implements kotlin.jvm.functions.Function0 {
    // selects the lambda body to run
    public final int classId;
    public final MutableState resizeMode;
    public final MutableState showControls;

    public DownloadPlayerAction(MutableState resizeMode, MutableState showControls, int classId) {
        this.classId = classId;
        this.resizeMode = resizeMode;
        this.showControls = showControls;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (classId) {
            case 0:
                DownloadPlayerKt.cycleResizeMode(resizeMode, showControls);
                return Unit.INSTANCE;
            case 1:
                DownloadPlayerKt.restartPlayback(resizeMode, showControls);
                return Unit.INSTANCE;
            // Catches every id other than 0 and 1, so an id of 5 also lands here.
            default:
                LiveTvScreenKt.clearSelection(resizeMode, showControls);
                return Unit.INSTANCE;
        }
    }
}
