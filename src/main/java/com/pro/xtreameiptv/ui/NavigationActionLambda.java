/*
 * Wraps a parameterless action in another Function0 that passes it to a helper chosen by classId.
 * Ids 0 to 7 hand it to HomeScreenKt.invokeBackAction, and every other id hands it to
 * SettingsScreenKt.invokeDismissAction. This class only forwards the wrapped action and never
 * calls it directly.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;

public final class NavigationActionLambda implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final kotlin.jvm.functions.Function0 action;

    /**
     * classId is the first parameter here, unlike most sibling classes, which take it last.
     */
    public NavigationActionLambda(int classId, kotlin.jvm.functions.Function0 action) {
        this.classId = classId;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 7 all behave alike, so only the split between that range and everything else
        // matters. For example, 3 and 7 both go to invokeBackAction, while 8 or -1 go to
        // invokeDismissAction.
        switch (this.classId) {
            case 0:
                HomeScreenKt.invokeBackAction(this.action);
                return Unit.INSTANCE;
            case 1:
                HomeScreenKt.invokeBackAction(this.action);
                return Unit.INSTANCE;
            case 2:
                HomeScreenKt.invokeBackAction(this.action);
                return Unit.INSTANCE;
            case 3:
                HomeScreenKt.invokeBackAction(this.action);
                return Unit.INSTANCE;
            case 4:
                HomeScreenKt.invokeBackAction(this.action);
                return Unit.INSTANCE;
            case 5:
                HomeScreenKt.invokeBackAction(this.action);
                return Unit.INSTANCE;
            case 6:
                HomeScreenKt.invokeBackAction(this.action);
                return Unit.INSTANCE;
            case 7:
                HomeScreenKt.invokeBackAction(this.action);
                return Unit.INSTANCE;
            default:
                SettingsScreenKt.invokeDismissAction(this.action);
                return Unit.INSTANCE;
        }
    }
}
