/*
 * A zero-argument callback that binds one SeriesStream and one MutableState. invoke passes them,
 * state first, to homeSeriesSelection for variant 0 or to onSeriesSelected for any other value,
 * and returns Unit.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import com.pro.xtreameiptv.model.SeriesStream;

public final class SeriesStreamLambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final MutableState state;
    public final SeriesStream series;

    /**
     * The constructor takes series before state, but both targets receive state before series.
     */
    public SeriesStreamLambda(SeriesStream series, MutableState state, int variant) {
        this.variant = variant;
        this.series = series;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                HomeScreenKt.homeSeriesSelection(this.state, this.series);
                return Unit.INSTANCE;
            default:
                HomeScreenKt.onSeriesSelected(this.state, this.series);
                return Unit.INSTANCE;
        }
    }
}
