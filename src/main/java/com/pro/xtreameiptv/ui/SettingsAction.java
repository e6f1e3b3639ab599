package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * Two unrelated no-argument actions sharing two Object slots. Case 0 needs an ExoPlayer and a
 * Function0, and every other id needs a Context and a MutableState.
 */
public final class SettingsAction implements kotlin.jvm.functions.Function0 {
    // selects the lambda body to run
    public final int classId;
    public final Object first;
    public final Object second;

    /**
     * Here classId is the first parameter, unlike most sibling classes, where it comes last.
     */
    public SettingsAction(int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (classId) {
            case 0:
                DownloadPlayerScreenKt.stopAndInvoke((ExoPlayer) first, (kotlin.jvm.functions.Function0) second);
                return Unit.INSTANCE;
            default:
                SettingsScreenKt.settingsContextAction((Context) first, (MutableState) second);
                return Unit.INSTANCE;
        }
    }
}
