/*
 * Provides a two-argument composable lambda that draws either a live TV EPG program row (kind 0)
 * or a series episode row (kind 1). The two constructors set kind and place different types into
 * the same four Object fields, which invoke casts back according to kind. The boolean active goes
 * to both targets unchanged.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.pro.xtreameiptv.model.LiveStream;
import com.pro.xtreameiptv.model.WatchHistoryItem;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class LiveOrSeriesContent implements Function2 {
    // selects the callback this instance forwards to
    public final int kind;
    public final boolean active;
    public final Object header;
    public final Object subject;
    public final Object detail;
    public final Object items;

    /**
     * Series constructor: header and items take State holders, subject a String title and detail a
     * WatchHistoryItem. invoke passes active between the title and the history item.
     */
    public LiveOrSeriesContent(State header, String subject, boolean active, WatchHistoryItem detail, State items) {
        this.kind = 1;
        this.header = header;
        this.subject = subject;
        this.active = active;
        this.detail = detail;
        this.items = items;
    }

    /**
     * Live constructor: header holds the program, subject the stream, detail the program list and
     * items the channel list. invoke passes active between the two lists.
     */
    public LiveOrSeriesContent(LiveEpgProgram header, LiveStream subject, List detail, boolean active, List items) {
        this.kind = 0;
        this.header = header;
        this.subject = subject;
        this.detail = detail;
        this.active = active;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the two constructors set kind, so the default branch is reached only for kind 1,
        // built by the series constructor.
        switch(this.kind) {
            case 0:
                LiveEpgProgram program = (LiveEpgProgram)this.header;
                LiveStream stream = (LiveStream)this.subject;
                List programs = (List)this.detail;
                List channels = (List)this.items;
                LiveTvScreenKt.epgProgramRow(program, stream, programs, this.active, channels, (Composer)composerArg, (Integer)changedArg);
                return Unit.INSTANCE;
            default:
                State seriesState = (State)this.header;
                String title = (String)this.subject;
                WatchHistoryItem historyItem = (WatchHistoryItem)this.detail;
                State progressState = (State)this.items;
                SeriesScreenKt.seriesEpisodeRow(seriesState, title, this.active, historyItem, progressState, (Composer)composerArg, (Integer)changedArg);
                return Unit.INSTANCE;
        }
    }
}
