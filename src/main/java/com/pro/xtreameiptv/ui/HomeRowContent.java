package com.pro.xtreameiptv.ui;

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
                return HomeScreenKt.rowStateContent$lambda$2$lambda$1(this.$channelState$inlined, rowScope, composer, changed);
            case 1:
                return LiveTvScreenKt.ChannelRowTrailing$lambda$23(this.$channelState$inlined, rowScope, composer, changed);
            case 2:
                return LiveTvScreenKt.renderRow$lambda$6(this.$channelState$inlined, rowScope, composer, changed);
            case 3:
                return MovieScreenKt.movieRowExtra$lambda$6(this.$channelState$inlined, rowScope, composer, changed);
            case 4:
                return MovieScreenKt.movieActionRowTitle(this.$channelState$inlined, rowScope, composer, changed);
            case 5:
                return MovieScreenKt.movieRowContent$lambda$18$lambda$17(this.$channelState$inlined, rowScope, composer, changed);
            case 6:
                return SettingsScreenKt.buildCheckRow$lambda$40(this.$channelState$inlined, rowScope, composer, changed);
            case 7:
                return SettingsScreenKt.rowContent$lambda$201$lambda$199(this.$channelState$inlined, rowScope, composer, changed);
            case 8:
                return SettingsScreenKt.buildPanelRow$lambda$46(this.$channelState$inlined, rowScope, composer, changed);
            case 9:
                return SettingsScreenKt.buildSelectedRow$lambda$43(this.$channelState$inlined, rowScope, composer, changed);
            case 10:
                return SettingsScreenKt.buildFooterRow$lambda$58(this.$channelState$inlined, rowScope, composer, changed);
            case 11:
                return SettingsScreenKt.buildHeaderRow$lambda$51(this.$channelState$inlined, rowScope, composer, changed);
            case 12:
                return SettingsScreenKt.buildInfoRow$lambda$38(this.$channelState$inlined, rowScope, composer, changed);
            case 13:
                return SettingsScreenKt.buildRowContent$lambda$30$lambda$28(this.$channelState$inlined, rowScope, composer, changed);
            case 14:
                return SettingsScreenKt.buildCountRow$lambda$49(this.$channelState$inlined, rowScope, composer, changed);
            default:
                return SettingsScreenKt.buildStatusRow$lambda$36(this.$channelState$inlined, rowScope, composer, changed);
        }
    }
}
