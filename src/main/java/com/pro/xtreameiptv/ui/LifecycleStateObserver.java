/*
 * A lifecycle observer that runs on each event it is notified of. It forwards the same five
 * captured objects (theme manager, context and three mutable states), together with the event's
 * source and the event itself, to a home, movie or series screen function chosen by classId.
 */
package com.pro.xtreameiptv.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

public final class LifecycleStateObserver implements androidx.lifecycle.LifecycleEventObserver {
    // selects the lambda body to run
    public final int classId;
    public final ThemeManager themeManager;
    public final Context context;
    public final MutableState themeState;
    public final MutableState history;
    public final MutableState watchHistory;

    /**
     * The constructor takes themeState, then history, then watchHistory. All three are
     * MutableState, so a swapped argument compiles and reaches the wrong field.
     */
    public LifecycleStateObserver(ThemeManager themeManager, Context context, MutableState themeState, MutableState history, MutableState watchHistory, int classId) {
        this.classId = classId;
        this.themeManager = themeManager;
        this.context = context;
        this.themeState = themeState;
        this.history = history;
        this.watchHistory = watchHistory;
    }

    /**
     * No event type is filtered here; every event delivered to this observer reaches the target.
     */
    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        switch (classId) {
            case 0:
                HomeScreenKt.registerHomeObserver(themeManager, context, themeState, history, watchHistory, source, event);
                break;
            case 1:
                MovieScreenKt.bindLifecycleObservers(themeManager, context, themeState, history, watchHistory, source, event);
                break;
            default:
                SeriesScreenKt.initSeriesScreen(themeManager, context, themeState, history, watchHistory, source, event);
                break;
        }
    }
}
