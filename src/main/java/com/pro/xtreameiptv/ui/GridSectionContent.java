package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * Grid section for movies or series. It captures the list, focus targets and scroll state shared
 * by both screens.
 */
public final class GridSectionContent implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final long color;
    public final FocusRequester focusRequester;
    public final kotlin.jvm.functions.Function0 action;
    public final FocusRequester focusRequester2;
    public final long color2;
    public final MutableState mutableState;
    public final List list;
    public final CoroutineScope coroutineScope;
    public final Context context;
    public final androidx.activity.result.ActivityResultLauncher controller;
    public final LazyGridState lazyGridState;
    public final MutableState mutableState2;
    public final MutableState mutableState3;
    public final MutableFloatState mutableFloatState;
    public final FocusRequester focusRequester3;
    public final long color3;

    /**
     * Three color longs sit in different positions; classId is last. Keep callers aligned with
     * this order.
     */
    public GridSectionContent(long color, FocusRequester focusRequester, kotlin.jvm.functions.Function0 action, FocusRequester focusRequester2, long color2, MutableState mutableState, List list, CoroutineScope coroutineScope, Context context, androidx.activity.result.ActivityResultLauncher controller, LazyGridState lazyGridState, MutableState mutableState2, MutableState mutableState3, MutableFloatState mutableFloatState, FocusRequester focusRequester3, long color3, int classId) {
        this.classId = classId;
        this.color = color;
        this.focusRequester = focusRequester;
        this.action = action;
        this.focusRequester2 = focusRequester2;
        this.color2 = color2;
        this.mutableState = mutableState;
        this.list = list;
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.controller = controller;
        this.lazyGridState = lazyGridState;
        this.mutableState2 = mutableState2;
        this.mutableState3 = mutableState3;
        this.mutableFloatState = mutableFloatState;
        this.focusRequester3 = focusRequester3;
        this.color3 = color3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        int changedFlags = ((Integer) changed).intValue();
        Composer composer = (Composer) composerArg;
        // classId 0 is movies; any other value is series. Both calls take the same seventeen
        // values in the same order.
        switch (classId) {
            case 0:
                MovieScreenKt.movieGridSectionContent(color, focusRequester, action, focusRequester2, color2, mutableState, list, coroutineScope, context, controller, lazyGridState, mutableState2, mutableState3, mutableFloatState, focusRequester3, color3, composer, changedFlags, 0);
                return Unit.INSTANCE;
            default:
                SeriesScreenKt.seriesGridSectionContent(color, focusRequester, action, focusRequester2, color2, mutableState, list, coroutineScope, context, controller, lazyGridState, mutableState2, mutableState3, mutableFloatState, focusRequester3, color3, composer, changedFlags, 0);
                return Unit.INSTANCE;
        }
    }
}
