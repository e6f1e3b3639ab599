package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.MutableState;

/**
 * One no-argument action for the home, movie and series screens. All three receive the same five
 * values in the same order.
 */
public final class HomeNavAction implements kotlin.jvm.functions.Function0 {
    // selects the lambda body to run
    public final int $classId;
    public final Context $context;
    public final MutableState $loading$delegate;
    public final MutableState $playlist$delegate;
    public final MutableState $selectedCategory$delegate;
    public final MutableState $watchHistory$delegate;

    /**
     * Every state is a MutableState, so swapping two constructor arguments still compiles and
     * silently hands the wrong state downstream.
     */
    public HomeNavAction(Context context, MutableState playlist, MutableState watchHistory, MutableState loading, MutableState selectedCategory, int classId) {
        this.$classId = classId;
        this.$context = context;
        this.$playlist$delegate = playlist;
        this.$watchHistory$delegate = watchHistory;
        this.$loading$delegate = loading;
        this.$selectedCategory$delegate = selectedCategory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int classId = this.$classId;
        MutableState loading = this.$loading$delegate;
        MutableState selectedCategory = this.$selectedCategory$delegate;
        Context context = this.$context;
        MutableState playlist = this.$playlist$delegate;
        MutableState watchHistory = this.$watchHistory$delegate;
        switch (classId) {
            case 0:
                HomeScreenKt.homeContinueWatchingAction(context, playlist, watchHistory, loading, selectedCategory);
                return Unit.INSTANCE;
            case 1:
                MovieScreenKt.ShowMovieDialogs(context, playlist, watchHistory, loading, selectedCategory);
                return Unit.INSTANCE;
            default:
                MovieScreenKt.ShowMovieDialogs(context, playlist, watchHistory, loading, selectedCategory);
                return Unit.INSTANCE;
        }
    }
}
