package com.pro.xtreameiptv.ui;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

/**
 * graphicsLayer block that hands one State and the GraphicsLayerScope to a function for one
 * screen, chosen only by mode.
 */
public final class GraphicsLayerBlock implements kotlin.jvm.functions.Function1 {
    /**
     * Modes 0 to 6 go to HomeScreenKt, 7 to LiveTvScreenKt, 8 to MovieScreenKt, 9 to
     * SeriesScreenKt, and any other value to SettingsScreenKt.
     */
    public final int mode;
    public final State state;

    public GraphicsLayerBlock(State state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    /**
     * arg must be a GraphicsLayerScope in every mode.
     */
    @Override
    public final Object invoke(Object arg) {
        switch (this.mode) {
            case 0:
                return HomeScreenKt.continueWatchingGraphics(this.state, (GraphicsLayerScope) arg);
            case 1:
                return HomeScreenKt.homeCardScaleLayer(this.state, (GraphicsLayerScope) arg);
            case 2:
                return HomeScreenKt.homeMovieCardScale(this.state, (GraphicsLayerScope) arg);
            case 3:
                return HomeScreenKt.homeCardOffsetLayer(this.state, (GraphicsLayerScope) arg);
            case 4:
                return HomeScreenKt.homeTileGraphicsLayer(this.state, (GraphicsLayerScope) arg);
            case 5:
                return HomeScreenKt.homeCardGraphicsLayer(this.state, (GraphicsLayerScope) arg);
            case 6:
                return HomeScreenKt.homeLiveChannelBadge(this.state, (GraphicsLayerScope) arg);
            case 7:
                return LiveTvScreenKt.applyRowScale(this.state, (GraphicsLayerScope) arg);
            case 8:
                return MovieScreenKt.applyCardGraphicsLayer(this.state, (GraphicsLayerScope) arg);
            case 9:
                return SeriesScreenKt.applyCardScale(this.state, (GraphicsLayerScope) arg);
            default:
                return SettingsScreenKt.settingsCardScale(this.state, (GraphicsLayerScope) arg);
        }
    }
}
