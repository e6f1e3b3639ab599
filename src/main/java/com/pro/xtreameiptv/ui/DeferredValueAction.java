/*
 * Zero-argument Kotlin callback holding one untyped target whose real type depends on mode: a
 * LazyListState, a DownloadPlayerActivity, a Compose State or a UriHandler.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.UriHandler;

public final class DeferredValueAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Object target;

    public DeferredValueAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Modes 0 and 2 return the helper's result as the callback value, while mode 1 and the
        // default perform an action and return Unit.
        switch (this.mode) {
            case 0:
                return LiveTvScreenKt.readListState((LazyListState) this.target);
            case 1:
                DownloadPlayerActivity.closePlayer((DownloadPlayerActivity) this.target);
                return Unit.INSTANCE;
            case 2:
                return HomeScreenKt.readStateValue((State) this.target);
            default:
                LoginScreenKt.openPortal((UriHandler) this.target);
                return Unit.INSTANCE;
        }
    }
}
