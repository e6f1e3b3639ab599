/*
 * Lets one content function render an item of any of three stream kinds. Index 0 casts item to
 * VodStream, 1 to SeriesStream and any other value to LiveStream. invoke then calls the matching
 * HomeScreenKt item content with the selection flag, click action and flags.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

import com.pro.xtreameiptv.model.LiveStream;
import com.pro.xtreameiptv.model.SeriesStream;
import com.pro.xtreameiptv.model.VodStream;

public final class StreamItemContent implements kotlin.jvm.functions.Function2 {
    public final int index;
    /**
     * The runtime class must match index, or the cast in invoke throws ClassCastException; a
     * LiveStream with index 0 is one example.
     */
    public final Object item;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * An int captured at construction, separate from the changed value Compose passes to invoke.
     * Both are forwarded.
     */
    public final int flags;

    public StreamItemContent(Object item, boolean selected, kotlin.jvm.functions.Function0 onClick, int flags, int index) {
        this.index = index;
        this.item = item;
        this.selected = selected;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int changedFlags = ((Integer) changed).intValue();
        switch (index) {
            case 0:
                HomeScreenKt.vodItemContent((VodStream) item, selected, onClick, flags, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                HomeScreenKt.seriesItemContent((SeriesStream) item, selected, onClick, flags, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            default:
                HomeScreenKt.liveItemContent((LiveStream) item, selected, onClick, flags, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
