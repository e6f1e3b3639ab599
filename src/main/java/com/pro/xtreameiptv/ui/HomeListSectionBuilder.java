/*
 * Adds a collapsible section to a lazy list, picking the primary builder for kind 0 or the
 * secondary builder for any other kind. Each builder gets a limit, an enabled flag and two states,
 * then the LazyListScope given to invoke.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class HomeListSectionBuilder implements Function1 {
    // selects the callback this instance forwards to
    public final int kind;
    public final int limit;
    public final MutableState collapsed;
    public final boolean enabled;
    public final MutableState recentHistory;

    /**
     * The recentlyAdded argument is kept in the field recentHistory. Both builders receive it
     * after collapsed, the same order as this constructor's last two states.
     */
    public HomeListSectionBuilder(int limit, boolean enabled, MutableState collapsed, MutableState recentlyAdded, int kind) {
        this.kind = kind;
        this.limit = limit;
        this.enabled = enabled;
        this.collapsed = collapsed;
        this.recentHistory = recentlyAdded;
    }

    @Override
    public final Object invoke(Object value) {
        switch(this.kind) {
            case 0:
                LazyListScope listScope = (LazyListScope)value;
                // Both branches cast the argument to LazyListScope the same way, so a non-scope
                // value throws ClassCastException before the builder runs.
                HomeScreenKt.primaryCollapsibleSection(this.limit, this.enabled, this.collapsed, recentHistory, listScope);
                return Unit.INSTANCE;
            default:
                LazyListScope otherScope = (LazyListScope)value;
                HomeScreenKt.secondaryCollapsibleSection(this.limit, this.enabled, this.collapsed, recentHistory, otherScope);
                return Unit.INSTANCE;
        }
    }
}
