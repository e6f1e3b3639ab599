package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import java.util.List;

/**
 * Zero-argument callback that passes the same nine captured values to one of two LiveTvScreenKt
 * functions. The mode picks which one.
 */
public final class LiveTvLambda implements kotlin.jvm.functions.Function0 {
    /**
     * 0 selects updateSelection. Every other value, negatives included, selects liveTvListAction.
     */
    public final int mode;
    public final List items;
    public final String channelName;
    public final String category;
    public final String query;
    public final MutableState selectedChannel;
    public final MutableState searchText;
    public final MutableState isLoading;
    public final MutableState scrollState;
    public final MutableState errorState;

    public LiveTvLambda(List items, String channelName, String category, String query, MutableState selectedChannel, MutableState searchText, MutableState isLoading, MutableState scrollState, MutableState errorState, int mode) {
        this.mode = mode;
        this.items = items;
        this.channelName = channelName;
        this.category = category;
        this.query = query;
        this.selectedChannel = selectedChannel;
        this.searchText = searchText;
        this.isLoading = isLoading;
        this.scrollState = scrollState;
        this.errorState = errorState;
    }

    /**
     * The states are shared references, so any write the target makes is seen by every other
     * holder of the same MutableState. The strings are fixed at construction.
     */
    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                LiveTvScreenKt.updateSelection(items, channelName, category, query, selectedChannel, searchText, isLoading, scrollState, errorState);
                return Unit.INSTANCE;
            default:
                LiveTvScreenKt.liveTvListAction(items, channelName, category, query, selectedChannel, searchText, isLoading, scrollState, errorState);
                return Unit.INSTANCE;
        }
    }
}
