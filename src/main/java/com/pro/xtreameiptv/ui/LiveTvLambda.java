/*
 * Zero-argument Kotlin callback for the live TV screen. It captures a list, a host with username
 * and password, and five mutable selection and playback states, then passes all of them in the
 * same order to one of two helpers. Mode 0 calls updateSelection and any other value calls
 * liveTvListAction.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import java.util.List;

public final class LiveTvLambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
    /**
     * Raw List, so the element type is not checked here; the helpers decide what they expect
     * inside it.
     */
    public final List items;
    public final String host;
    public final String username;
    public final String password;
    /**
     * The five states are shared references, so writes made by either helper show up wherever the
     * same states are read.
     */
    public final MutableState autoPlayId;
    public final MutableState selectedChannelName;
    public final MutableState selectedChannelId;
    public final MutableState selectedUrls;
    public final MutableState isPlaying;

    public LiveTvLambda(List items, String host, String username, String password, MutableState autoPlayId, MutableState selectedChannelName, MutableState selectedChannelId, MutableState selectedUrls, MutableState isPlaying, int mode) {
        this.mode = mode;
        this.items = items;
        this.host = host;
        this.username = username;
        this.password = password;
        this.autoPlayId = autoPlayId;
        this.selectedChannelName = selectedChannelName;
        this.selectedChannelId = selectedChannelId;
        this.selectedUrls = selectedUrls;
        this.isPlaying = isPlaying;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                LiveTvScreenKt.updateSelection(items, host, username, password, autoPlayId, selectedChannelName, selectedChannelId, selectedUrls, isPlaying);
                return Unit.INSTANCE;
            default:
                LiveTvScreenKt.liveTvListAction(items, host, username, password, autoPlayId, selectedChannelName, selectedChannelId, selectedUrls, isPlaying);
                return Unit.INSTANCE;
        }
    }
}
