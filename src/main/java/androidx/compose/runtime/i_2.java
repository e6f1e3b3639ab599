/*
 * A two-argument function that holds a FunctionBase in c and a changed-flags int in b. Kind 0
 * casts the held function to BinaryFunction and forwards it to EffectsKt.a. Any other kind casts
 * it to AccountAction and recomposes the login screen. In both cases the arguments are a Composer
 * and a boxed Integer.
 */
package androidx.compose.runtime;

import com.pro.xtreameiptv.ui.LoginScreenKt;

import d3.FunctionBase;

import p3.AccountAction;
import p3.BinaryFunction;

public final class i_2 implements BinaryFunction {
    public final int a;
    public final FunctionBase c;
    public final int b;

    /**
     * The parameters arrive as target, changed, kind, and are stored in fields a, c and b.
     */
    public i_2(FunctionBase target, int changed, int kind) {
        this.a = kind;
        this.c = target;
        this.b = changed;
    }

    @Override // p3.BinaryFunction
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.a) {
            case 0:
                return EffectsKt.a((BinaryFunction)this.c, this.b, (Composer)arg1, ((Integer)arg2).intValue());
            default:
                return LoginScreenKt.recomposeLoginScreen((AccountAction)this.c, this.b, (Composer)arg1, ((Integer)arg2).intValue());
        }
    }
}
