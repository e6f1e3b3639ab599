/*
 * Adapts a one-argument Kotlin callback that receives a chosen category id into a call on the
 * movie or series screen's selection handler, depending on kind. Ten captured values are passed
 * through unchanged, with the id appended last: the category list, the context, the view model and
 * seven Compose states. Because the states are held by reference, the handler and the composable
 * that built this object work on the same state holders.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.pro.xtreameiptv.viewmodel.CategoryViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CategorySelectionCallback implements Function1 {
    // selects the callback this instance forwards to
    public final int kind;
    public final MutableState selectedId;
    public final List categories;
    public final Context context;
    public final CategoryViewModel viewModel;
    public final MutableState streams;
    public final MutableState loading;
    public final MutableState error;
    public final MutableState searchQuery;
    public final MutableState scope;

    /**
     * Parameters arrive in the order the handlers take them, with kind last where the handlers
     * take the category id. The MutableState parameters are raw, so swapping two of them, such as
     * loading and error, compiles and hands the wrong holder to the handler.
     */
    public CategorySelectionCallback(List categories, Context context, CategoryViewModel viewModel, MutableState selectedId, MutableState searchQuery, MutableState loading, MutableState error, MutableState streams, MutableState scope, int kind) {
        this.kind = kind;
        this.categories = categories;
        this.context = context;
        this.viewModel = viewModel;
        this.selectedId = selectedId;
        this.searchQuery = searchQuery;
        this.loading = loading;
        this.error = error;
        this.streams = streams;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 goes to the movie handler. Every other value, not just 1, falls into the series
        // branch.
        switch(this.kind) {
            case 0:
                // The argument is cast to String, so a non-String value throws ClassCastException
                // before the handler runs. A null passes the cast and reaches the handler as a
                // null id.
                String movieCategoryId = (String)value;
                MovieScreenKt.onMovieCategorySelected(this.categories, this.context, this.viewModel, this.selectedId, this.searchQuery, this.loading, this.error, this.streams, scope, movieCategoryId);
                // Returning Unit.INSTANCE matches Kotlin's convention for a lambda that returns
                // Unit.
                return Unit.INSTANCE;
            default:
                String seriesCategoryId = (String)value;
                SeriesScreenKt.onSeriesCategorySelected(this.categories, this.context, this.viewModel, this.selectedId, this.searchQuery, this.loading, this.error, this.streams, scope, seriesCategoryId);
                return Unit.INSTANCE;
        }
    }
}
