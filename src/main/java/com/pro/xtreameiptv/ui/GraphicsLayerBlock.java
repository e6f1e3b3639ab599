/*
 * One-argument Kotlin function usable as a graphics-layer block: it receives a GraphicsLayerScope
 * and passes it, with one captured read-only State, to a helper chosen by mode. Modes 0 to 6 go to
 * home screen helpers, 7 to live TV, 8 to movies, 9 to series, and any other value to settings.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

public final class GraphicsLayerBlock implements kotlin.jvm.functions.Function1 {
    public final int mode;
    /**
     * Typed as read-only State, so through this reference the helpers can read the value each time
     * the layer block runs but cannot write it.
     */
    public final State state;

    public GraphicsLayerBlock(State state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument is cast separately in each branch and the layer scope is not stored, so
        // each run of the block sees only the scope it was given.
        switch (this.mode) {
            case 0:
                HomeScreenKt.continueWatchingGraphics(this.state, (GraphicsLayerScope) arg);
                return Unit.INSTANCE;
            case 1:
                HomeScreenKt.homeCardScaleLayer(this.state, (GraphicsLayerScope) arg);
                return Unit.INSTANCE;
            case 2:
                HomeScreenKt.homeMovieCardScale(this.state, (GraphicsLayerScope) arg);
                return Unit.INSTANCE;
            case 3:
                HomeScreenKt.homeCardOffsetLayer(this.state, (GraphicsLayerScope) arg);
                return Unit.INSTANCE;
            case 4:
                HomeScreenKt.homeTileGraphicsLayer(this.state, (GraphicsLayerScope) arg);
                return Unit.INSTANCE;
            case 5:
                HomeScreenKt.homeCardGraphicsLayer(this.state, (GraphicsLayerScope) arg);
                return Unit.INSTANCE;
            case 6:
                HomeScreenKt.homeLiveChannelBadge(this.state, (GraphicsLayerScope) arg);
                return Unit.INSTANCE;
            case 7:
                LiveTvScreenKt.applyRowScale(this.state, (GraphicsLayerScope) arg);
                return Unit.INSTANCE;
            case 8:
                MovieScreenKt.applyCardGraphicsLayer(this.state, (GraphicsLayerScope) arg);
                return Unit.INSTANCE;
            case 9:
                SeriesScreenKt.applyCardScale(this.state, (GraphicsLayerScope) arg);
                return Unit.INSTANCE;
            default:
                SettingsScreenKt.settingsCardScale(this.state, (GraphicsLayerScope) arg);
                return Unit.INSTANCE;
        }
    }
}
