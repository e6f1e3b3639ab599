/*
 * A home-screen composable body that stores three untyped captures, casts them according to
 * classId, and forwards them with the Composer and change flags.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class HomeDialogContent implements kotlin.jvm.functions.Function2 {
    // selects the lambda body to run
    public final int classId;
    /**
     * What first, second and third mean depends on classId. For 0 they are a Context and two
     * MutableStates; for any other id they are a State, an ImageVector and a String. A mismatch
     * only surfaces as a ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public HomeDialogContent(Object first, Object second, Object third, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (classId) {
            case 0:
                HomeScreenKt.homeContextItem((Context) this.first, (MutableState) this.second, (MutableState) this.third, composer, changed);
                return Unit.INSTANCE;
            default:
                HomeScreenKt.categoryChip((State) this.first, (ImageVector) this.second, (String) this.third, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
