/*
 * Builds a home-screen section inside a lazy list. Given the LazyListScope passed to invoke, it
 * forwards to the primary section builder for kind 0 and to the secondary one for any other kind.
 * Both builders get the same thirteen captured values before the scope: the page size, the enabled
 * flag, the account, the context and nine Compose states. Because the states are held by
 * reference, the section and the composable that created this object work on the same holders, so
 * instances of both kinds can share them.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import com.pro.xtreameiptv.model.XtreamAccount;

import kotlin.jvm.functions.Function1;

public final class HomeListScopeContent implements Function1 {
    // selects the callback this instance forwards to
    public final int kind;
    public final boolean enabled;
    public final int perPage;
    public final XtreamAccount account;
    public final MutableState watchHistory;
    public final MutableState pendingRemoval;
    public final MutableState seriesHistory;
    public final MutableState searchQuery;
    public final MutableState pendingResume;
    public final MutableState menuItem;
    public final Context context;
    public final MutableState showHistory;
    public final MutableState favoritesOnly;
    public final MutableState collapsed;

    /**
     * The targets take perPage before enabled, matching this constructor rather than the field
     * declaration order. The nine MutableState parameters are raw, so passing two in the wrong
     * order compiles and only shows up as wrong behaviour inside the section.
     */
    public HomeListScopeContent(int perPage, boolean enabled, XtreamAccount account, Context context, MutableState watchHistory, MutableState seriesHistory, MutableState showHistory, MutableState searchQuery, MutableState menuItem, MutableState pendingResume, MutableState pendingRemoval, MutableState favoritesOnly, MutableState collapsed, int kind) {
        this.kind = kind;
        this.perPage = perPage;
        this.enabled = enabled;
        this.account = account;
        this.context = context;
        this.watchHistory = watchHistory;
        this.seriesHistory = seriesHistory;
        this.showHistory = showHistory;
        this.searchQuery = searchQuery;
        this.menuItem = menuItem;
        this.pendingResume = pendingResume;
        this.pendingRemoval = pendingRemoval;
        this.favoritesOnly = favoritesOnly;
        this.collapsed = collapsed;
    }

    @Override
    public final Object invoke(Object scope) {
        switch(this.kind) {
            case 0:
                HomeScreenKt.primarySectionItems(this.perPage, this.enabled, this.account, this.context, this.watchHistory, this.seriesHistory, this.showHistory, this.searchQuery, this.menuItem, this.pendingResume, this.pendingRemoval, this.favoritesOnly, this.collapsed, (LazyListScope)scope);
                return Unit.INSTANCE;
            // Every kind value other than 0 lands here.
            default:
                HomeScreenKt.secondarySectionItems(this.perPage, this.enabled, this.account, this.context, this.watchHistory, this.seriesHistory, this.showHistory, this.searchQuery, this.menuItem, this.pendingResume, this.pendingRemoval, this.favoritesOnly, this.collapsed, (LazyListScope)scope);
                return Unit.INSTANCE;
        }
    }
}
