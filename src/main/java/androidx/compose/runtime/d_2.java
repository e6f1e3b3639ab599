/*
 * A zero-argument action that carries a kind and two captured objects. invoke casts both objects
 * to the types the kind expects and forwards them to a static helper. Kinds 6 and 7 do not call a
 * helper: they store the second object into the first. A captured object of the wrong type makes
 * the cast throw ClassCastException.
 */
package androidx.compose.runtime;

import android.content.Context;

import androidx.compose.runtime.tooling.CompositionErrorContextImpl;

import com.pro.xtreameiptv.ComposableSingletons$MainActivityKt;
import com.pro.xtreameiptv.util.AppUpdateInfo;
import com.pro.xtreameiptv.util.AppUpdateManagerKt;

import d3.Unit;

import e.SwitchableAction;
import e.SwitchableBinary;

import p3.BinaryFunction;
import p3.NoArgAction;

import s.ScopeHandle;

public final class d_2 implements NoArgAction {
    public final int a;
    public final Object b;
    public final Object c;

    public d_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                // Kinds 0 to 2 forward the pair to runtime helpers: composer, recomposer and
                // error-context.
                return ComposerImpl.a((ComposerImpl)this.b, (MovableContentStateReference)this.c);
            case 1:
                return Recomposer.d((ScopeHandle)this.b, (ControlledComposition)this.c);
            case 2:
                return CompositionErrorContextImpl.a((CompositionErrorContextImpl)this.b, this.c);
            case 3:
                // Kinds 3 to 5 forward to app-level helpers: resetting two states, handling an
                // update click, and opening an update link with a String.
                return ComposableSingletons$MainActivityKt.resetStates((MutableState)this.b, (MutableState)this.c);
            case 4:
                return AppUpdateManagerKt.onUpdateClick((AppUpdateInfo)this.b, (NoArgAction)this.c);
            case 5:
                return AppUpdateManagerKt.openUpdateLink((Context)this.b, (String)this.c);
            case 6:
                // Kind 6 replaces the action held by a SwitchableAction with c and returns Unit.
                // The default branch, which covers 7 and any higher kind, does the same for the
                // function of a SwitchableBinary.
                SwitchableAction holder = (SwitchableAction)this.b;
                holder.action = (NoArgAction)this.c;
                return Unit.INSTANCE;
            default:
                SwitchableBinary binaryHolder = (SwitchableBinary)this.b;
                binaryHolder.function = (BinaryFunction)this.c;
                return Unit.INSTANCE;
        }
    }
}
