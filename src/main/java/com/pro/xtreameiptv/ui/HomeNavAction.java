/*
 * A no-argument action that holds a Context and four mutable states (playlist, watchHistory,
 * loading and selectedCategory) and forwards all five in that order to a screen function picked by
 * classId.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.MutableState;

public final class HomeNavAction implements kotlin.jvm.functions.Function0 {
    // selects the lambda body to run
    public final int classId;
    public final Context context;
    public final MutableState loading;
    public final MutableState playlist;
    public final MutableState selectedCategory;
    public final MutableState watchHistory;

    /**
     * The parameters put playlist before watchHistory, while the field list declares loading
     * first. All four states share the type MutableState, so callers must follow the parameter
     * order.
     */
    public HomeNavAction(Context context, MutableState playlist, MutableState watchHistory, MutableState loading, MutableState selectedCategory, int classId) {
        this.classId = classId;
        this.context = context;
        this.playlist = playlist;
        this.watchHistory = watchHistory;
        this.loading = loading;
        this.selectedCategory = selectedCategory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (classId) {
            case 0:
                HomeScreenKt.homeContinueWatchingAction(context, playlist, watchHistory, loading, selectedCategory);
                return Unit.INSTANCE;
            // Case 1 and the default branch make the same ShowMovieDialogs call, so every id other
            // than 0 behaves alike.
            case 1:
                MovieScreenKt.ShowMovieDialogs(context, playlist, watchHistory, loading, selectedCategory);
                return Unit.INSTANCE;
            default:
                MovieScreenKt.ShowMovieDialogs(context, playlist, watchHistory, loading, selectedCategory);
                return Unit.INSTANCE;
        }
    }
}
