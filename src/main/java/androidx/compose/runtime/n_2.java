/*
 * A two-argument function bound to one target. Kinds 0 and 1 receive a Set and a Snapshot and
 * forward them with a Recomposer or a Channel respectively. Any other kind forwards a
 * RememberManager, an Integer and an object to ComposerKt.a.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.snapshots.Snapshot;

import java.util.Set;

import kotlinx.coroutines.channels.Channel;

import p3.BinaryFunction;

public final class n_2 implements BinaryFunction {
    public final int a;
    public final Object b;

    public n_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.a) {
            case 0:
                return Recomposer$recompositionRunner$2.a(
                        (Recomposer)this.b,
                        (Set)arg1,
                        (Snapshot)arg2
                );
            case 1:
                return SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1.a(
                        (Channel)this.b,
                        (Set)arg1,
                        (Snapshot)arg2
                );
            default:
                // The default covers every kind above 1. arg1 must be an Integer, and arg2 is
                // passed uncast.
                return ComposerKt.a(
                        (RememberManager)this.b,
                        (Integer)arg1,
                        arg2
                );
        }
    }
}
