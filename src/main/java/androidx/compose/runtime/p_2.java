/*
 * A two-argument function that wraps an AccountAction block. invoke passes the block, the first
 * argument and the second argument cast to Unit to Updater.a for kind 0, or to Updater.b for any
 * other kind. A second argument that is neither Unit nor null makes the cast throw.
 */
package androidx.compose.runtime;

import d3.Unit;

import p3.AccountAction;
import p3.BinaryFunction;

public final class p_2 implements BinaryFunction {
    public final int a;
    public final AccountAction b;

    public p_2(AccountAction block, int kind) {
        this.a = kind;
        this.b = block;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.a) {
            case 0:
                return Updater.a(this.b, arg1, (Unit)arg2);
            default:
                return Updater.b(this.b, arg1, (Unit)arg2);
        }
    }
}
