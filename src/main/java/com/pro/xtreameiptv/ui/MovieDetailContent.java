package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import com.pro.xtreameiptv.model.VodStream;
import com.pro.xtreameiptv.model.WatchHistoryItem;

/**
 * Captures the full movie-detail state once so the header and body composables share the same
 * references.
 */
public final class MovieDetailContent implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final VodStream vodStream;
    public final MutableState mutableState;
    public final String str;
    public final boolean flag;
    public final WatchHistoryItem watchHistoryItem;
    public final FocusRequester focusRequester;
    public final String str2;
    public final String str3;
    public final String str4;
    public final Context context;
    public final boolean flag2;
    public final MutableState mutableState2;
    public final MutableState mutableState3;
    public final MutableState mutableState4;
    public final MutableLongState mutableLongState;
    public final MutableState mutableState5;
    public final MutableState mutableState6;
    public final MutableState mutableState7;
    public final MutableState mutableState8;

    public MovieDetailContent(VodStream vodStream, MutableState mutableState, String str, boolean flag, WatchHistoryItem watchHistoryItem, FocusRequester focusRequester, String str2, String str3, String str4, Context context, boolean flag2, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableLongState mutableLongState, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, int classId) {
        this.classId = classId;
        this.vodStream = vodStream;
        this.mutableState = mutableState;
        this.str = str;
        this.flag = flag;
        this.watchHistoryItem = watchHistoryItem;
        this.focusRequester = focusRequester;
        this.str2 = str2;
        this.str3 = str3;
        this.str4 = str4;
        this.context = context;
        this.flag2 = flag2;
        this.mutableState2 = mutableState2;
        this.mutableState3 = mutableState3;
        this.mutableState4 = mutableState4;
        this.mutableLongState = mutableLongState;
        this.mutableState5 = mutableState5;
        this.mutableState6 = mutableState6;
        this.mutableState7 = mutableState7;
        this.mutableState8 = mutableState8;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int changedFlags = ((Integer) changed).intValue();
        // classId 0 renders the header; any other value renders the body. Both get all nineteen
        // captured values in constructor order.
        switch (this.classId) {
            case 0:
                // The three string fields and two flags are passed positionally. Swapping
                // same-typed arguments would compile but mix up the displayed values.
                MovieScreenKt.movieDetailHeaderContent(this.vodStream, this.mutableState, this.str, this.flag, this.watchHistoryItem, this.focusRequester, this.str2, this.str3, this.str4, this.context, this.flag2, this.mutableState2, this.mutableState3, this.mutableState4, this.mutableLongState, this.mutableState5, this.mutableState6, this.mutableState7, this.mutableState8, (Composer) composer, changedFlags, 0);
                return Unit.INSTANCE;
            default:
                MovieScreenKt.movieDetailBodyContent(this.vodStream, this.mutableState, this.str, this.flag, this.watchHistoryItem, this.focusRequester, this.str2, this.str3, this.str4, this.context, this.flag2, this.mutableState2, this.mutableState3, this.mutableState4, this.mutableLongState, this.mutableState5, this.mutableState6, this.mutableState7, this.mutableState8, (Composer) composer, changedFlags, 0);
                return Unit.INSTANCE;
        }
    }
}
