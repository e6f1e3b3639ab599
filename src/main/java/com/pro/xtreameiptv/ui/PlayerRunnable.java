/*
 * A Runnable that, when run, either closes a DownloadPlayerActivity (classId 0) or passes a
 * PlayerView to VideoPlayerKt.invoke (any other id).
 */
package com.pro.xtreameiptv.ui;

import android.view.KeyEvent;

import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerRunnable implements Runnable {
    // selects the lambda body to run
    public final int classId;
    /**
     * Typed as KeyEvent.Callback because both Activity and View implement it, so one field can
     * hold either target.
     */
    public final KeyEvent.Callback callback;

    public PlayerRunnable(KeyEvent.Callback callback, int classId) {
        this.classId = classId;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (classId) {
            case 0:
                DownloadPlayerActivity.closePlayer((DownloadPlayerActivity) callback);
                break;
            default:
                VideoPlayerKt.invoke((PlayerView) callback);
                break;
        }
    }
}
