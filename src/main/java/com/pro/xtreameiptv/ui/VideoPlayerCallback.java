package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

/**
 * No-argument video player callback; the types of the two arguments depend on {@code selector}.
 */
public final class VideoPlayerCallback implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final Object primaryArg;
    public final boolean enabled;
    /**
     * With selector 0, primaryArg is a String and secondaryArg a MutableState. With any other
     * value, both are Function0 actions.
     */
    public final Object secondaryArg;

    /**
     * selector comes first here, unlike the sibling callbacks that take it last.
     */
    public VideoPlayerCallback(int selector, Object primaryArg, boolean enabled, Object secondaryArg) {
        this.selector = selector;
        this.primaryArg = primaryArg;
        this.enabled = enabled;
        this.secondaryArg = secondaryArg;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return VideoPlayerKt.isLabelSelected((String) primaryArg, enabled, (MutableState) secondaryArg);
            default:
                VideoPlayerKt.createTrackSelection((kotlin.jvm.functions.Function0) primaryArg, enabled, (kotlin.jvm.functions.Function0) secondaryArg);
                return Unit.INSTANCE;
        }
    }
}
