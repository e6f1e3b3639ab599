package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import kotlinx.coroutines.CoroutineScope;

/**
 * Shared holder for the movie and series grid bodies. classId picks the target, 0 for movies and
 * any other value for series, so both screens reuse one class with the same captured values.
 */
public final class GridContentLambda implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final boolean flag;
    public final FocusRequester focusRequester;
    public final CoroutineScope coroutineScope;
    public final Context context;
    public final androidx.activity.result.ActivityResultLauncher controller;
    public final LazyGridState lazyGridState;
    public final long color;
    public final MutableState mutableState;
    public final MutableState mutableState2;
    public final FocusRequester focusRequester2;
    public final MutableState mutableState3;
    public final MutableState mutableState4;
    public final MutableFloatState mutableFloatState;
    public final FocusRequester focusRequester3;
    public final long color2;

    /**
     * classId comes last in the parameter list, after both colors. Adding a parameter means
     * keeping that order in every call site.
     */
    public GridContentLambda(boolean flag, FocusRequester focusRequester, CoroutineScope coroutineScope, Context context, androidx.activity.result.ActivityResultLauncher controller, LazyGridState lazyGridState, long color, MutableState mutableState, MutableState mutableState2, FocusRequester focusRequester2, MutableState mutableState3, MutableState mutableState4, MutableFloatState mutableFloatState, FocusRequester focusRequester3, long color2, int classId) {
        this.classId = classId;
        this.flag = flag;
        this.focusRequester = focusRequester;
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.controller = controller;
        this.lazyGridState = lazyGridState;
        this.color = color;
        this.mutableState = mutableState;
        this.mutableState2 = mutableState2;
        this.focusRequester2 = focusRequester2;
        this.mutableState3 = mutableState3;
        this.mutableState4 = mutableState4;
        this.mutableFloatState = mutableFloatState;
        this.focusRequester3 = focusRequester3;
        this.color2 = color2;
    }

    /**
     * Compose calls this with the composer and a boxed Integer of change flags. A non-Integer
     * second argument fails the cast.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Unboxed once here and passed through unchanged, so the target composable sees the
        // caller's change flags as given.
        int changedFlags = ((Integer) changed).intValue();
        // Any classId other than 0 falls to the series branch, not only 1, so a new variant needs
        // its own case before default.
        switch (classId) {
            case 0:
                // focusRequester3 is read straight from the field. Both branches pass the same
                // fifteen captured values in the same order.
                MovieScreenKt.movieGridContent(flag, focusRequester, coroutineScope, context, controller, lazyGridState, color, mutableState, mutableState2, focusRequester2, mutableState3, mutableState4, mutableFloatState, this.focusRequester3, color2, (Composer) composer, changedFlags, 0);
                return Unit.INSTANCE;
            default:
                SeriesScreenKt.seriesGridContent(flag, focusRequester, coroutineScope, context, controller, lazyGridState, color, mutableState, mutableState2, focusRequester2, mutableState3, mutableState4, mutableFloatState, this.focusRequester3, color2, (Composer) composer, changedFlags, 0);
                return Unit.INSTANCE;
        }
    }
}
