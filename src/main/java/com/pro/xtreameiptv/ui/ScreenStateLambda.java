/*
 * Packs the many states one screen section needs into a two-argument composable lambda, and the
 * constructor used decides which section it draws. The constructor taking Strings and a
 * CategoryViewModel sets selector 0, and the one taking only states plus a Context sets selector
 * 1. The four category and view model slots are typed Object, so they hold Strings and a view
 * model in the first case and MutableStates in the second. On invoke, those four slots are cast
 * back to the matching types, and every value is passed in the target's own order along with the
 * Composer, the changed flags and a trailing 0.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.MutableState;

/**
 * Composable content for the series episode sheet (selector 0) or the settings screen (selector 1).
 */
public final class ScreenStateLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by the constructors, to 0 or 1. Any value other than 0 would take the settings
     * branch.
     */
    public final int selector;
    public final MutableState isVisible;
    public final MutableState isLoading;
    public final MutableState query;
    public final MutableState selection;
    /**
     * categoryId, categoryName, categoryType and viewModel are Object so both constructors can
     * share them. Their runtime type follows the selector, and the casts in invoke rely on that
     * pairing.
     */
    public final Object categoryId;
    public final Context context;
    public final MutableState items;
    public final MutableState error;
    public final MutableState page;
    public final MutableState expanded;
    public final MutableState focused;
    public final MutableState dialogState;
    public final MutableState progress;
    public final Object categoryName;
    public final Object categoryType;
    public final Object viewModel;

    /**
     * Settings form: selector 1, with Context as the fifth parameter and the last four states
     * filling the Object slots.
     */
    public ScreenStateLambda(MutableState isVisible, MutableState isLoading, MutableState query, MutableState selection, Context context, MutableState items, MutableState error, MutableState page, MutableState expanded, MutableState focused, MutableState dialogState, MutableState progress, MutableState categoryId, MutableState categoryName, MutableState categoryType, MutableState viewModel) {
        this.selector = 1;
        this.isVisible = isVisible;
        this.isLoading = isLoading;
        this.query = query;
        this.selection = selection;
        this.context = context;
        this.items = items;
        this.error = error;
        this.page = page;
        this.expanded = expanded;
        this.focused = focused;
        this.dialogState = dialogState;
        this.progress = progress;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categoryType = categoryType;
        this.viewModel = viewModel;
    }

    /**
     * Series form: selector 0, with Context first and the category strings and view model ahead of
     * the states. The two constructors differ in parameter types, so overload resolution picks the
     * form from the arguments' static types.
     */
    public ScreenStateLambda(Context context, String categoryId, String categoryName, String categoryType, com.pro.xtreameiptv.viewmodel.CategoryViewModel viewModel, MutableState isVisible, MutableState isLoading, MutableState query, MutableState selection, MutableState items, MutableState error, MutableState page, MutableState expanded, MutableState focused, MutableState dialogState, MutableState progress) {
        this.selector = 0;
        this.context = context;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categoryType = categoryType;
        this.viewModel = viewModel;
        this.isVisible = isVisible;
        this.isLoading = isLoading;
        this.query = query;
        this.selection = selection;
        this.items = items;
        this.error = error;
        this.page = page;
        this.expanded = expanded;
        this.focused = focused;
        this.dialogState = dialogState;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = (Integer) changedArg;
        if (selector == 0) {
            // These casts hold because the selector 0 constructor stored Strings and a
            // CategoryViewModel in these slots. The local names shadow the fields for the call
            // below.
            String categoryId = (String) this.categoryId;
            String categoryName = (String) this.categoryName;
            String categoryType = (String) this.categoryType;
            com.pro.xtreameiptv.viewmodel.CategoryViewModel viewModel = (com.pro.xtreameiptv.viewmodel.CategoryViewModel) this.viewModel;
            com.pro.xtreameiptv.ui.SeriesScreenKt.seriesEpisodeSheet(context, categoryId, categoryName, categoryType, viewModel, isVisible, isLoading, query, selection, items, error, page, expanded, focused, dialogState, progress, composer, changed, 0);
            return Unit.INSTANCE;
        }
        // Only the last four casts in this block narrow an Object slot. They hold because the
        // selector 1 constructor stored MutableStates there.
        MutableState isVisible = (MutableState) this.isVisible;
        MutableState isLoading = (MutableState) this.isLoading;
        MutableState query = (MutableState) this.query;
        MutableState selection = (MutableState) this.selection;
        MutableState items = (MutableState) this.items;
        MutableState error = (MutableState) this.error;
        MutableState page = (MutableState) this.page;
        MutableState expanded = (MutableState) this.expanded;
        MutableState focused = (MutableState) this.focused;
        MutableState dialogState = (MutableState) this.dialogState;
        MutableState progress = (MutableState) this.progress;
        MutableState categoryId = (MutableState) this.categoryId;
        MutableState categoryName = (MutableState) this.categoryName;
        MutableState categoryType = (MutableState) this.categoryType;
        MutableState viewModel = (MutableState) this.viewModel;
        // Context goes fifth, after the first four states, matching the settings constructor. The
        // four former Object slots close the list before the Composer.
        com.pro.xtreameiptv.ui.SettingsScreenKt.buildSettingsContent(isVisible, isLoading, query, selection, context, items, error, page, expanded, focused, dialogState, progress, categoryId, categoryName, categoryType, viewModel, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
