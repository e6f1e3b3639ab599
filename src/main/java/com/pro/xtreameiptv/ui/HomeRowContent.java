package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/**
 * Shared row-content callback for the home, live TV, movie and settings screens. Every case
 * receives the same State, RowScope, composer and changed values, and only classId decides which
 * screen function renders.
 */
public final class HomeRowContent implements kotlin.jvm.functions.Function3 {
    // selects the lambda body to run
    public final int $classId;
    /**
     * The one captured State handed to whichever function classId selects. Its name comes from a
     * single use, but all sixteen cases receive it.
     */
    public final State $channelState$inlined;

    public HomeRowContent(State state, int classId) {
        this.$classId = classId;
        this.$channelState$inlined = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int classId = this.$classId;
        RowScope rowScope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (classId) {
            case 0:
                HomeScreenKt.rowStateContent(this.$channelState$inlined, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 1:
                LiveTvScreenKt.ChannelRowTrailing(this.$channelState$inlined, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 2:
                LiveTvScreenKt.renderRow(this.$channelState$inlined, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 3:
                MovieScreenKt.movieRowExtra(this.$channelState$inlined, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 4:
                MovieScreenKt.movieActionRowTitle(this.$channelState$inlined, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 5:
                MovieScreenKt.movieRowContent(this.$channelState$inlined, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 6:
                SettingsScreenKt.buildCheckRow(this.$channelState$inlined, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 7:
                SettingsScreenKt.rowContent(this.$channelState$inlined, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 8:
                SettingsScreenKt.buildPanelRow(this.$channelState$inlined, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 9:
                SettingsScreenKt.buildSelectedRow(this.$channelState$inlined, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 10:
                SettingsScreenKt.buildFooterRow(this.$channelState$inlined, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 11:
                SettingsScreenKt.buildHeaderRow(this.$channelState$inlined, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 12:
                SettingsScreenKt.buildInfoRow(this.$channelState$inlined, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 13:
                SettingsScreenKt.buildRowContent(this.$channelState$inlined, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 14:
                SettingsScreenKt.buildCountRow(this.$channelState$inlined, rowScope, composer, changed);
                return Unit.INSTANCE;
            default:
                SettingsScreenKt.buildStatusRow(this.$channelState$inlined, rowScope, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
