/*
 * Supplies a scroll offset read from one float state, through the live TV reader for kind 0 or the
 * movie reader for any other kind.
 */
package com.pro.xtreameiptv.ui;

import androidx.compose.runtime.MutableFloatState;

import kotlin.jvm.functions.Function0;

public final class FloatStateReader implements Function0 {
    // selects the callback this instance forwards to
    public final int kind;
    public final MutableFloatState offsetY;

    public FloatStateReader(MutableFloatState offsetY, int kind) {
        this.kind = kind;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke() {
        float offset;
        switch(this.kind) {
            case 0:
                offset = LiveTvScreenKt.readLiveScrollOffset(this.offsetY);
                break;
            default:
                offset = MovieScreenKt.readMovieScrollOffset(this.offsetY);
        }

        // The float is boxed to Float because Function0 yields an Object. Each invoke reads
        // afresh, since nothing is stored between calls.
        return offset;
    }
}
