/*
 * A Function1 callback that receives a loaded episode list and passes it, together with three
 * captured MutableStates, to either the home screen's or the series screen's episode handler. The
 * handler updates those states.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class HomeEpisodesCallback implements Function1 {
    public final int selector;
    /**
     * The three states are passed in constructor order. In the series branch they are the selected
     * series, the seasons and the selected season, so swapping arguments at construction would mix
     * them up.
     */
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    public HomeEpisodesCallback(MutableState firstState, MutableState secondState, MutableState thirdState, int selector) {
        this.selector = selector;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.selector) {
            case 0:
                // A raw List: element types are not checked here.
                List episodes = (List) value;
                HomeScreenKt.onHomeEpisodesLoaded(firstState, secondState, thirdState, episodes);
                return Unit.INSTANCE;
            default:
                MutableState selectedSeries = this.firstState;
                MutableState seasons = this.secondState;
                MutableState selectedSeason = this.thirdState;
                List allEpisodes = (List) value;
                SeriesScreenKt.onSeriesEpisodesLoaded(selectedSeries, seasons, selectedSeason, allEpisodes);
                return Unit.INSTANCE;
        }
    }
}
