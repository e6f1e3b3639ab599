package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import com.pro.xtreameiptv.model.XtreamAccount;

import kotlin.jvm.functions.Function1;

/**
 * Wraps one of two list-building callbacks so one class can carry either. The kind value decides
 * which one invoke calls, and the captured values are the same for both.
 */
public final class HomeListScopeContent implements Function1 {
    // selects the callback this instance forwards to
    public final int kind;
    public final boolean enabled;
    public final int perPage;
    public final XtreamAccount account;
    public final MutableState focus;
    public final MutableState loadingState;
    public final MutableState gridColumns;
    public final MutableState searchQueryState;
    public final MutableState playRequest;
    public final MutableState selectedCategoryState;
    public final Context context;
    public final MutableState visibleState;
    public final MutableState filterState;
    public final MutableState expandedState;

    /**
     * Arguments land in fields by position, not by matching names. invoke forwards the fields in a
     * fixed order, so a change to either side must keep the two in step.
     */
    public HomeListScopeContent(int perPage, boolean enabled, XtreamAccount account, Context context, MutableState loadingState, MutableState searchQueryState, MutableState selectedCategoryState, MutableState filterState, MutableState focus, MutableState gridColumns, MutableState visibleState, MutableState playRequest, MutableState expanded, int kind) {
        this.kind = kind;
        this.perPage = perPage;
        this.enabled = enabled;
        this.account = account;
        this.context = context;
        this.focus = loadingState;
        this.gridColumns = searchQueryState;
        this.visibleState = selectedCategoryState;
        this.searchQueryState = filterState;
        this.selectedCategoryState = focus;
        this.playRequest = gridColumns;
        this.loadingState = visibleState;
        this.filterState = playRequest;
        this.expandedState = expanded;
    }

    @Override
    public final Object invoke(Object scope) {
        // Any kind other than 0 falls through to the secondary builder, so an unexpected value
        // still builds a section instead of failing.
        switch(this.kind) {
            case 0:
                // The scope argument must be a LazyListScope; anything else throws
                // ClassCastException here.
                HomeScreenKt.primarySectionItems(this.perPage, this.enabled, this.account, this.context, this.focus, this.gridColumns, this.visibleState, this.searchQueryState, this.selectedCategoryState, this.playRequest, this.loadingState, this.filterState, this.expandedState, (LazyListScope)scope);
                return Unit.INSTANCE;
            default:
                HomeScreenKt.secondarySectionItems(this.perPage, this.enabled, this.account, this.context, this.focus, this.gridColumns, this.visibleState, this.searchQueryState, this.selectedCategoryState, this.playRequest, this.loadingState, this.filterState, this.expandedState, (LazyListScope)scope);
                return Unit.INSTANCE;
        }
    }
}
