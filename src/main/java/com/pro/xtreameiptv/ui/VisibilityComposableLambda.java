/*
 * A two-argument composable callback that binds a visible flag and a read-only State. invoke
 * forwards both, along with the Composer and the changed int, to MovieEmptyState for variant 0 or
 * to composeSeriesToggle for any other value.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class VisibilityComposableLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final boolean visible;
    public final State state;

    /**
     * The parameters come in the order state, variant, visible, while both targets take visible
     * before state. Since visible is a boolean and state a State, a swap here fails to compile
     * rather than passing silently.
     */
    public VisibilityComposableLambda(State state, int variant, boolean visible) {
        this.variant = variant;
        this.visible = visible;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                MovieScreenKt.MovieEmptyState(this.visible, this.state, (Composer) composerArg, ((Integer) changedArg).intValue());
                return Unit.INSTANCE;
            default:
                SeriesScreenKt.composeSeriesToggle(this.visible, this.state, (Composer) composerArg, ((Integer) changedArg).intValue());
                return Unit.INSTANCE;
        }
    }
}
