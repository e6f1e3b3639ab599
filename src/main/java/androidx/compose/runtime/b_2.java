/*
 * A zero-argument action bound to one target. Kinds 0 and 1 pass the target, cast to ComposerImpl,
 * to ComposerImpl.d and ComposerImpl.b, and any other kind passes it, cast to Recomposer, to
 * Recomposer.e. A target that does not match its kind throws ClassCastException.
 */
package androidx.compose.runtime;

import p3.NoArgAction;

public final class b_2 implements NoArgAction {
    public final int a;
    public final Object b;

    public b_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return ComposerImpl.d((ComposerImpl)this.b);
            case 1:
                return ComposerImpl.b((ComposerImpl)this.b);
            default:
                return Recomposer.e((Recomposer)this.b);
        }
    }
}
