/*
 * A composable body that stores one untyped capture and casts it according to classId. For id 0 it
 * is an ExoPlayer for PlayPauseIcon, for id 1 a File for fileExtensionLabel, and for any other id
 * a MutableIntState for updateSeekIndex.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

import com.google.android.exoplayer2.ExoPlayer;

import java.io.File;

public final class PlayerContent implements kotlin.jvm.functions.Function2 {
    // selects the lambda body to run
    public final int classId;
    /**
     * Its type is fixed only by the id chosen at construction. A File stored with id 0 fails with
     * ClassCastException when the body runs, not when the object is built.
     */
    public final Object captured;

    public PlayerContent(Object captured, int classId) {
        this.classId = classId;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (classId) {
            case 0:
                DownloadPlayerScreenKt.PlayPauseIcon((ExoPlayer) this.captured, composer, changed);
                return Unit.INSTANCE;
            case 1:
                DownloadScreenKt.fileExtensionLabel((File) this.captured, composer, changed);
                return Unit.INSTANCE;
            default:
                VideoPlayerKt.updateSeekIndex((MutableIntState) this.captured, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
