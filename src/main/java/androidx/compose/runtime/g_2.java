/*
 * A two-argument function that re-runs a composable with a captured value, a captured lambda or
 * action, and a changed-flags int c. The call's arguments are the Composer and a boxed Integer,
 * which is unboxed before forwarding. Kind a selects the target: 0 to 2 go to CompositionLocalKt
 * provider helpers, 3 and 4 to composable lambda implementations, and 5 onward to app screens.
 * Fields d and b are cast to whatever each kind expects.
 */
package androidx.compose.runtime;

import android.content.Context;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;

import com.pro.xtreameiptv.ui.DownloadScreenKt;
import com.pro.xtreameiptv.ui.SettingsMenuItem;
import com.pro.xtreameiptv.ui.SettingsScreenKt;
import com.pro.xtreameiptv.util.AppUpdateInfo;
import com.pro.xtreameiptv.util.AppUpdateManagerKt;

import p3.BinaryFunction;
import p3.NoArgAction;

public final class g_2 implements BinaryFunction {
    public final int a;
    public final Object d;
    public final Object b;
    public final int c;

    /**
     * This constructor fixes kind 4, with the values array in d and the lambda in b. Case 4
     * therefore passes d, c, b, an argument order unlike the other cases.
     */
    public g_2(Object[] values, int changed, ComposableLambdaNImpl lambda) {
        this.a = 4;
        this.d = values;
        this.c = changed;
        this.b = lambda;
    }

    /**
     * The parameter order is changed, kind, values, lambda, which differs from the order in which
     * the fields are declared.
     */
    public g_2(int changed, int kind, Object values, Object lambda) {
        this.a = kind;
        this.d = values;
        this.b = lambda;
        this.c = changed;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.a) {
            case 0:
                // Kind 0 provides a single ProvidedValue, kind 1 an array of them, and kind 2 a
                // whole CompositionLocalContext.
                return CompositionLocalKt.a(
                        (ProvidedValue<?>)this.d,
                        (BinaryFunction)this.b,
                        this.c,
                        (Composer)arg1,
                        ((Integer)arg2).intValue()
                );
            case 1:
                return CompositionLocalKt.c(
                        (ProvidedValue[])this.d,
                        (BinaryFunction)this.b,
                        this.c,
                        (Composer)arg1,
                        ((Integer)arg2).intValue()
                );
            case 2:
                return CompositionLocalKt.b(
                        (CompositionLocalContext)this.d,
                        (BinaryFunction)this.b,
                        this.c,
                        (Composer)arg1,
                        ((Integer)arg2).intValue()
                );
            case 3:
                // Kind 3 passes b uncast as a plain Object.
                return ComposableLambdaImpl.o(
                        (ComposableLambdaImpl)this.d,
                        this.b,
                        this.c,
                        (Composer)arg1,
                        ((Integer)arg2).intValue()
                );
            case 4:
                return ComposableLambdaNImpl.a(
                        (Object[])this.d,
                        this.c,
                        (ComposableLambdaNImpl)this.b,
                        (Composer)arg1,
                        ((Integer)arg2).intValue()
                );
            case 5:
                // Kinds 5 and 6 pair a screen input (a Context or a menu item) with a NoArgAction.
                return DownloadScreenKt.downloadScreenWithFlags(
                        (Context)this.d,
                        (NoArgAction)this.b,
                        this.c,
                        (Composer)arg1,
                        ((Integer)arg2).intValue()
                );
            case 6:
                return SettingsScreenKt.recomposeSettingsMenuItem(
                        (SettingsMenuItem)this.d,
                        (NoArgAction)this.b,
                        this.c,
                        (Composer)arg1,
                        ((Integer)arg2).intValue()
                );
            case 7:
                // In kind 7, b holds a second String rather than a lambda.
                return SettingsScreenKt.recomposeSettingsRow(
                        (String)this.d,
                        (String)this.b,
                        this.c,
                        (Composer)arg1,
                        ((Integer)arg2).intValue()
                );
            default:
                // The default also receives any kind above 7.
                return AppUpdateManagerKt.recomposeAppUpdateDialog(
                        (AppUpdateInfo)this.d,
                        (NoArgAction)this.b,
                        this.c,
                        (Composer)arg1,
                        ((Integer)arg2).intValue()
                );
        }
    }
}
