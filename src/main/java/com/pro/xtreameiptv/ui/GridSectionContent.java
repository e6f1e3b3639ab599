/*
 * Captures what a grid section needs and exposes it as a Compose content function of shape
 * (Composer, Int): colors, search focus and query, a back action and back focus, the item list, a
 * voice launcher, the hold-progress and job states, and the grid scroll state. classId chooses the
 * movie or the series section. invoke unboxes the flags, casts the composer once and forwards
 * everything in a fixed order.
 */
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

public final class GridSectionContent implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final long accent;
    public final FocusRequester searchFocus;
    /**
     * Forwarded as is. invoke never calls it, so running it is up to the section function.
     */
    public final kotlin.jvm.functions.Function0 onBack;
    public final FocusRequester backFocus;
    public final long cardColor;
    public final MutableState searchQuery;
    /**
     * Stored by reference, not copied, so the section sees whatever the list holds when invoke
     * runs.
     */
    public final List items;
    public final CoroutineScope scope;
    public final Context context;
    public final androidx.activity.result.ActivityResultLauncher voiceLauncher;
    public final LazyGridState gridState;
    public final MutableState okHoldJob;
    public final MutableState isHoldingOkForMic;
    public final MutableFloatState micHoldProgress;
    public final FocusRequester firstItemFocus;
    public final long textColor;

    /**
     * classId comes last. 0 selects the movie section and every other value the series section.
     */
    public GridSectionContent(long accent, FocusRequester searchFocus, kotlin.jvm.functions.Function0 onBack, FocusRequester backFocus, long cardColor, MutableState searchQuery, List items, CoroutineScope scope, Context context, androidx.activity.result.ActivityResultLauncher voiceLauncher, LazyGridState gridState, MutableState okHoldJob, MutableState isHoldingOkForMic, MutableFloatState micHoldProgress, FocusRequester firstItemFocus, long textColor, int classId) {
        this.classId = classId;
        this.accent = accent;
        this.searchFocus = searchFocus;
        this.onBack = onBack;
        this.backFocus = backFocus;
        this.cardColor = cardColor;
        this.searchQuery = searchQuery;
        this.items = items;
        this.scope = scope;
        this.context = context;
        this.voiceLauncher = voiceLauncher;
        this.gridState = gridState;
        this.okHoldJob = okHoldJob;
        this.isHoldingOkForMic = isHoldingOkForMic;
        this.micHoldProgress = micHoldProgress;
        this.firstItemFocus = firstItemFocus;
        this.textColor = textColor;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        int changedFlags = ((Integer) changed).intValue();
        // Cast once so that both branches share it. A non-Composer argument throws
        // ClassCastException before any section renders.
        Composer composer = (Composer) composerArg;
        // Any non-zero id, for example 1 or 5, renders the series section.
        switch (classId) {
            case 0:
                MovieScreenKt.movieGridSectionContent(accent, searchFocus, onBack, backFocus, cardColor, searchQuery, items, scope, context, voiceLauncher, gridState, okHoldJob, isHoldingOkForMic, micHoldProgress, firstItemFocus, textColor, composer, changedFlags, 0);
                return Unit.INSTANCE;
            default:
                SeriesScreenKt.seriesGridSectionContent(accent, searchFocus, onBack, backFocus, cardColor, searchQuery, items, scope, context, voiceLauncher, gridState, okHoldJob, isHoldingOkForMic, micHoldProgress, firstItemFocus, textColor, composer, changedFlags, 0);
                return Unit.INSTANCE;
        }
    }
}
