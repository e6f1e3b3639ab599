/*
 * One-argument Kotlin function used as a disposable-effect body. Given a DisposableEffectScope, it
 * hands the captured lifecycle owner, theme manager, context and three mutable states to a
 * screen-specific lifecycle helper and returns whatever that helper returns. Mode 0 routes to the
 * home screen, mode 1 to the movie screen, and any other value to the series screen.
 */
package com.pro.xtreameiptv.ui;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

public final class DisposableEffectHandler implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public final ThemeManager themeManager;
    public final Context context;
    public final MutableState themeState;
    public final MutableState history;
    public final MutableState observer;

    public DisposableEffectHandler(androidx.lifecycle.LifecycleOwner lifecycleOwner, ThemeManager themeManager, Context context, MutableState themeState, MutableState history, MutableState observer, int mode) {
        this.mode = mode;
        this.lifecycleOwner = lifecycleOwner;
        this.themeManager = themeManager;
        this.context = context;
        this.themeState = themeState;
        this.history = history;
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object arg) {
        // The helper's return value goes back to the caller unchanged, and all three branches pass
        // the same arguments in the same order.
        switch (this.mode) {
            case 0:
                {
                    DisposableEffectScope scope = (DisposableEffectScope) arg;
                    return HomeScreenKt.registerLifecycleObserver(this.lifecycleOwner, this.themeManager, this.context, this.themeState, this.history, observer, scope);
                }
            case 1:
                {
                    DisposableEffectScope scope = (DisposableEffectScope) arg;
                    return MovieScreenKt.lifecycleEffect(this.lifecycleOwner, this.themeManager, this.context, this.themeState, this.history, observer, scope);
                }
            default:
                {
                    DisposableEffectScope scope = (DisposableEffectScope) arg;
                    return SeriesScreenKt.observeLifecycle(this.lifecycleOwner, this.themeManager, this.context, this.themeState, this.history, observer, scope);
                }
        }
    }
}
