/*
 * Three-argument composable callbacks around one captured MutableState. classId decides both the
 * target and the type of the first argument: a RowScope (0), a Function2 content slot (1), an
 * AnimatedVisibilityScope (2), or a Boolean (3 and any other id).
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class RowItemContent implements kotlin.jvm.functions.Function3 {
    // selects the lambda body to run
    public final int classId;
    public final MutableState state;

    /**
     * Unlike its siblings, this constructor takes classId first and the state second. The
     * parameter is named open but is stored as state.
     */
    public RowItemContent(int classId, MutableState open) {
        this.classId = classId;
        this.state = open;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object firstArg, Object composerArg, Object changedArg) {
        // Each case casts its own arguments inside braces, so the local names can repeat across
        // cases without clashing.
        switch (classId) {
            case 0: {
                RowScope scope = (RowScope) firstArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                DownloadPlayerKt.resizeModeLabelContent(state, scope, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) firstArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                SettingsScreenKt.settingPickerDialogContent(state, content, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) firstArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                VideoPlayerKt.animatedOverlayContent(state, scope, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                // The Boolean is unboxed before the call, so a null first argument throws
                // NullPointerException.
                boolean value = ((Boolean) firstArg).booleanValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                VideoPlayerKt.settingsMenuItemContent(state, value, composer, changed);
                return Unit.INSTANCE;
            }
            // Any id other than 0 to 3, such as 7, lands here and treats the first argument as a
            // Boolean.
            default: {
                boolean value = ((Boolean) firstArg).booleanValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                VideoPlayerKt.drawerItemContent(state, value, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
