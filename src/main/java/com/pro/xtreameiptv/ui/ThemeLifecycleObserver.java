/*
 * Forwards Android lifecycle events, with their source owner, to the download, live TV or login
 * screen's handler chosen by kind. Each handler also gets a captured ThemeManager and theme state.
 * The observer receives events only while registered on a Lifecycle. Its callback returns void, so
 * no Unit result is produced.
 */
package com.pro.xtreameiptv.ui;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ThemeLifecycleObserver implements LifecycleEventObserver {
    // selects the callback this instance forwards to
    public final int kind;
    public final ThemeManager themeManager;
    public final MutableState themeState;

    public ThemeLifecycleObserver(ThemeManager themeManager, MutableState themeState, int kind) {
        this.kind = kind;
        this.themeManager = themeManager;
        this.themeState = themeState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch(this.kind) {
            case 0:
                DownloadScreenKt.onLifecycleEvent(this.themeManager, this.themeState, source, event);
                break;
            case 1:
                LiveTvScreenKt.onLiveLifecycleEvent(this.themeManager, this.themeState, source, event);
                break;
            default:
                LoginScreenKt.onLoginLifecycleEvent(this.themeManager, this.themeState, source, event);
        }
    }
}
