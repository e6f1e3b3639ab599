package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.pro.xtreameiptv.viewmodel.LoginViewModel;

/**
 * Login screen grid item content. It holds three colors, the context, the view model and four
 * mutable states, and forwards every call with them to LoginScreenKt.playlistGridItemContent.
 */
public final class LoginGridItemContent implements kotlin.jvm.functions.Function4 {
    public final long cardColor;
    public final Context context;
    public final MutableState expandedState;
    public final long highlightColor;
    public final MutableState selectedItem;
    public final MutableState selectedCategory;
    public final long textColor;
    public final LoginViewModel viewModel;
    public final MutableState searchQuery;

    /**
     * The parameter order differs from the field order. Callers pass textColor, cardColor and
     * highlightColor first, then context, the four states and the view model last.
     */
    public LoginGridItemContent(long textColor, long cardColor, long highlightColor, Context context, MutableState selectedItem, MutableState selectedCategory, MutableState searchQuery, MutableState expandedState, LoginViewModel viewModel) {
        this.textColor = textColor;
        this.viewModel = viewModel;
        this.context = context;
        this.selectedItem = selectedItem;
        this.selectedCategory = selectedCategory;
        this.searchQuery = searchQuery;
        this.expandedState = expandedState;
        this.cardColor = cardColor;
        this.highlightColor = highlightColor;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyGridItemScope scope = (LazyGridItemScope) scopeArg;
        int index = ((Integer) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        LoginScreenKt.playlistGridItemContent(this.textColor, this.viewModel, this.context, this.selectedItem, this.selectedCategory, this.searchQuery, this.expandedState, this.cardColor, this.highlightColor, scope, index, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
