/*
 * Captures what a searchable grid needs and exposes it as a Compose content function of shape
 * (Composer, Int): search focus and query, a voice launcher, the micHoldProgress and okHoldJob
 * states, the grid scroll state and colors. classId picks the movie or the series version. invoke
 * unboxes the flags and forwards the captured values plus the composer.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import kotlinx.coroutines.CoroutineScope;

public final class GridContentLambda implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final boolean isDark;
    public final FocusRequester searchFocus;
    public final CoroutineScope scope;
    public final Context context;
    /**
     * Only handed through to the grid function. This class never launches it.
     */
    public final androidx.activity.result.ActivityResultLauncher voiceLauncher;
    public final LazyGridState gridState;
    public final long accent;
    public final MutableState searchQuery;
    /**
     * Holds the MutableState object rather than its value, so anything the grid function writes to
     * it is seen by every other holder of the same state.
     */
    public final MutableState okHoldJob;
    public final FocusRequester backFocus;
    public final MutableState isHoldingOkForMic;
    public final MutableState showSearch;
    public final MutableFloatState micHoldProgress;
    public final FocusRequester firstItemFocus;
    public final long textColor;

    /**
     * The parameters come in the order the grid functions expect, with classId last. 0 selects the
     * movie grid and any other value the series grid.
     */
    public GridContentLambda(boolean isDark, FocusRequester searchFocus, CoroutineScope scope, Context context, androidx.activity.result.ActivityResultLauncher voiceLauncher, LazyGridState gridState, long accent, MutableState searchQuery, MutableState okHoldJob, FocusRequester backFocus, MutableState isHoldingOkForMic, MutableState showSearch, MutableFloatState micHoldProgress, FocusRequester firstItemFocus, long textColor, int classId) {
        this.classId = classId;
        this.isDark = isDark;
        this.searchFocus = searchFocus;
        this.scope = scope;
        this.context = context;
        this.voiceLauncher = voiceLauncher;
        this.gridState = gridState;
        this.accent = accent;
        this.searchQuery = searchQuery;
        this.okHoldJob = okHoldJob;
        this.backFocus = backFocus;
        this.isHoldingOkForMic = isHoldingOkForMic;
        this.showSearch = showSearch;
        this.micHoldProgress = micHoldProgress;
        this.firstItemFocus = firstItemFocus;
        this.textColor = textColor;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // A null or non-Integer flags argument throws here, before either grid renders.
        int changedFlags = ((Integer) changed).intValue();
        // Only 0 is checked, so 1, -1 or 7 all render the series grid.
        switch (classId) {
            case 0:
                // Both branches pass the same fifteen captured values in the same order.
                MovieScreenKt.movieGridContent(isDark, searchFocus, scope, context, voiceLauncher, gridState, accent, searchQuery, okHoldJob, backFocus, isHoldingOkForMic, showSearch, micHoldProgress, this.firstItemFocus, textColor, (Composer) composer, changedFlags, 0);
                return Unit.INSTANCE;
            default:
                SeriesScreenKt.seriesGridContent(isDark, searchFocus, scope, context, voiceLauncher, gridState, accent, searchQuery, okHoldJob, backFocus, isHoldingOkForMic, showSearch, micHoldProgress, this.firstItemFocus, textColor, (Composer) composer, changedFlags, 0);
                return Unit.INSTANCE;
        }
    }
}
