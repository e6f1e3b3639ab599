/*
 * A zero-argument action whose field a picks which static call invoke forwards to. Kind 0 selects
 * the monotonic frame clock helper, and any other value selects the
 * ComputedProvidableCompositionLocal helper.
 */
package androidx.compose.runtime;

import p3.NoArgAction;

public final class a_2 implements NoArgAction {
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    @Override // p3.NoArgAction
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return ActualAndroid_androidKt__MonotonicFrameClock_androidKt.a();
            default:
                return ComputedProvidableCompositionLocal.a();
        }
    }
}
