/*
 * A Compose content function of shape (PaddingValues, Composer, Int) that renders
 * DownloadScreenKt.downloadListContent. It uses three fixed colors, a context, a playing state and
 * an enabled flag. invoke unboxes the flags and forwards the rest, with the padding supplied at
 * call time.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class PaddedContentLambda implements kotlin.jvm.functions.Function3 {
    public final long backgroundColor;
    public final long borderColor;
    public final boolean enabled;
    public final Context context;
    public final MutableState playing;
    public final long textColor;

    /**
     * The constructor takes textColor third and enabled last, but invoke passes enabled first. The
     * call in invoke, not this parameter list, decides what downloadListContent receives.
     */
    public PaddedContentLambda(long backgroundColor, long borderColor, long textColor, Context context, MutableState playing, boolean enabled) {
        this.enabled = enabled;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.context = context;
        this.playing = playing;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object paddingValues, Object composer, Object changed) {
        int changedFlags = ((Integer) changed).intValue();
        // The first argument is cast without a check, so anything other than PaddingValues throws
        // ClassCastException.
        DownloadScreenKt.downloadListContent(this.enabled, this.backgroundColor, this.borderColor, this.textColor, this.context, this.playing, (PaddingValues) paddingValues, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
