/*
 * A single-argument function bound to a target b, with kind a choosing which static helper
 * receives b and the argument. Kind 3 is the sort key that MovableContentState uses to order
 * references by anchor index. Kinds 6 onward pair each snapshot state implementation with a value
 * of its own boxed type. If b or arg has the wrong type for the kind, the cast throws
 * ClassCastException.
 */
package androidx.compose.runtime;

import p3.AccountAction;

import s.ScopeHandle;

public final class j_2 implements AccountAction {
    public final int a;
    public final Object b;

    public j_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.a) {
            case 0:
                // Kind 0 pairs a reference with a NestedMovableContent argument.
                return NestedContentMap.a(
                        (MovableContentStateReference)this.b,
                        (NestedMovableContent)arg
                );
            case 1:
                // Kind 1 binds a ScopeHandle, and kind 2 passes b uncast to ComposerImpl.c.
                return SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1.b(
                        (ScopeHandle)this.b,
                        arg
                );
            case 2:
                return ComposerImpl.c(this.b, arg);
            case 3:
                // Returns the anchor index of the argument in the bound state's slot table, which
                // sortedBy in extractNestedStates$runtime uses to order references.
                return MovableContentState.a(
                        (MovableContentState)this.b,
                        (MovableContentStateReference)arg
                );
            case 4:
                // Kind 4 binds a composition, and kind 5 binds a Recomposer that receives a
                // Throwable.
                return Recomposer.a(
                        (ControlledComposition)this.b,
                        arg
                );
            case 5:
                return Recomposer.g(
                        (Recomposer)this.b,
                        (Throwable)arg
                );
            case 6:
                // Kinds 6 to 9 cast arg to the boxed primitive of the state type: Double, Float,
                // Integer and Long. A mismatched box throws.
                return SnapshotMutableDoubleStateImpl.a(
                        (SnapshotMutableDoubleStateImpl)this
                                .b,
                        (Double)arg
                );
            case 7:
                return SnapshotMutableFloatStateImpl.a(
                        (SnapshotMutableFloatStateImpl)this
                                .b,
                        (Float)arg
                );
            case 8:
                return SnapshotMutableIntStateImpl.a(
                        (SnapshotMutableIntStateImpl)this
                                .b,
                        (Integer)arg
                );
            case 9:
                return SnapshotMutableLongStateImpl.a(
                        (SnapshotMutableLongStateImpl)this
                                .b,
                        (Long)arg
                );
            default:
                // The default, which covers 10 and above, takes any Object for the generic
                // SnapshotMutableStateImpl.
                return SnapshotMutableStateImpl.a(
                        (SnapshotMutableStateImpl<Object>)this
                                .b,
                        arg
                );
        }
    }
}
