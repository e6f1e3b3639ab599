package com.pro.xtreameiptv.ui;

/**
 * Wraps a callback and routes it through one screen's back, click or dismiss handler chosen by
 * classId.
 */
public final class NavigationActionLambda implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final kotlin.jvm.functions.Function0 action;

    public NavigationActionLambda(int classId, kotlin.jvm.functions.Function0 action) {
        this.classId = classId;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return DownloadScreenKt.invokeClickAction(this.action);
            case 1:
                return DownloadScreenKt.invokeIconAction(this.action);
            case 2:
                return DownloadScreenKt.invokeAction(this.action);
            case 3:
                return HomeScreenKt.invokeBackAction(this.action);
            case 4:
                return LiveTvScreenKt.invokeBackAction(this.action);
            case 5:
                return MovieScreenKt.invokeBackAction(this.action);
            case 6:
                return SeriesScreenKt.invokeBackAction(this.action);
            case 7:
                return SettingsScreenKt.invokeBackAction(this.action);
            // Ids 8 and above all reach the settings dismiss handler.
            default:
                return SettingsScreenKt.invokeDismissAction(this.action);
        }
    }
}
