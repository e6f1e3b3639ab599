package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class HomeDialogContent implements kotlin.jvm.functions.Function2 {
    // selects the lambda body to run
    public final int $classId;
    /**
     * The three Object fields are typed only per case. Case 0 reads Context, MutableState,
     * MutableState, and every other id reads State, ImageVector, String.
     */
    public final Object $onClick;
    public final Object $icon;
    public final Object $label;

    public HomeDialogContent(Object onClick, Object icon, Object label, int classId) {
        this.$classId = classId;
        this.$onClick = onClick;
        this.$icon = icon;
        this.$label = label;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.$classId;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (classId) {
            case 0:
                HomeScreenKt.homeContextItem((Context) this.$onClick, (MutableState) this.$icon, (MutableState) this.$label, composer, changed);
                return Unit.INSTANCE;
            default:
                HomeScreenKt.categoryChip((State) this.$onClick, (ImageVector) this.$icon, (String) this.$label, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
