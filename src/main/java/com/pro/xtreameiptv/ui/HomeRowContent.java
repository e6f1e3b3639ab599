/*
 * Row-content slots shared by the home, live TV, movie and settings screens. Each instance
 * captures one State. When the Compose runtime calls it inside a Row, it forwards that State, the
 * RowScope, the Composer and the change flags to the function classId selects. Ids 0 to 14 each
 * have their own target, and the default branch serves every other value.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class HomeRowContent implements kotlin.jvm.functions.Function3 {
    // selects the lambda body to run
    public final int classId;
    /**
     * The one captured State handed to whichever function classId selects; all sixteen cases
     * receive it.
     */
    public final State state;

    public HomeRowContent(State state, int classId) {
        this.classId = classId;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The three arguments arrive untyped. The first must be a RowScope, the second a Composer
        // and the third a boxed Integer; otherwise the casts throw before any dispatch happens.
        RowScope rowScope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (classId) {
            // Ids group by screen: 0 goes to the home screen, 1 and 2 go to live TV, 3 to 5 go to
            // the movie screen, and 6 to 14 plus the default go to the settings screen.
            case 0:
                HomeScreenKt.rowStateContent(this.state, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 1:
                LiveTvScreenKt.ChannelRowTrailing(this.state, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 2:
                LiveTvScreenKt.renderRow(this.state, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 3:
                MovieScreenKt.movieRowExtra(this.state, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 4:
                MovieScreenKt.movieActionRowTitle(this.state, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 5:
                MovieScreenKt.movieRowContent(this.state, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 6:
                SettingsScreenKt.buildCheckRow(this.state, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 7:
                SettingsScreenKt.rowContent(this.state, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 8:
                SettingsScreenKt.buildPanelRow(this.state, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 9:
                SettingsScreenKt.buildSelectedRow(this.state, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 10:
                SettingsScreenKt.buildFooterRow(this.state, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 11:
                SettingsScreenKt.buildHeaderRow(this.state, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 12:
                SettingsScreenKt.buildInfoRow(this.state, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 13:
                SettingsScreenKt.buildRowContent(this.state, rowScope, composer, changed);
                return Unit.INSTANCE;
            case 14:
                SettingsScreenKt.buildCountRow(this.state, rowScope, composer, changed);
                return Unit.INSTANCE;
            // Reached for 15 and for any id outside 0 to 14, such as -1 or 40, so a mistyped id
            // renders buildStatusRow instead of failing.
            default:
                SettingsScreenKt.buildStatusRow(this.state, rowScope, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
