/*
 * A single-argument function that carries a kind and two captured objects. Each kind casts b and c
 * and forwards them, with the argument, to a static helper. The helpers cover recomposer error
 * handling, change-list operations, parcel reading, font caching, text editing, saved-state
 * serialization, account selection and coroutine completion. Kinds 9 and 10 run inline instead:
 * they register the captured observer and return a handle to it.
 */
package androidx.compose.runtime;

import android.os.Bundle;
import android.os.Parcel;

import androidx.compose.runtime.changelist.Operations;
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt;
import androidx.compose.runtime.snapshots.SnapshotStateList$Companion$CREATOR$1;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceRequestCache;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditProcessor;

import com.pro.xtreameiptv.ComposableSingletons$MainActivityKt;
import com.pro.xtreameiptv.model.XtreamAccount;

import c4.ValueSerializer;

import e.RegistrationHandle;
import e.SwitchableAction;
import e.SwitchableBinary;

import f.ObserverRegistry;

import java.util.concurrent.CompletableFuture;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.android.HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1;
import kotlinx.coroutines.future.FutureKt;

import p3.AccountAction;

import s.ScopeHandle;

import v1.SaveableRegistry;

public final class l_2 implements AccountAction {
    public final int a;
    public final Object b;
    public final Object c;

    public l_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.a) {
            case 0:
                // Kind 0 combines two Throwables: one captured in c and one passed as arg.
                return Recomposer.c(
                        (Recomposer)this.b,
                        (Throwable)this.c,
                        (Throwable)arg
                );
            case 1:
                // Kind 1 passes arg uncast together with a composition and a ScopeHandle.
                return Recomposer.b(
                        (ControlledComposition)this.b,
                        (ScopeHandle)this.c,
                        arg
                );
            case 2:
                return Operations.a(
                        (Operations)this.b,
                        (String)this.c,
                        arg
                );
            case 3:
                // Kind 3 reads from the captured Parcel using the captured ClassLoader, with arg
                // cast to Integer.
                return SnapshotStateList$Companion$CREATOR$1.a(
                        (Parcel)this.b,
                        (ClassLoader)this.c,
                        (Integer)arg
                );
            case 4:
                // Kind 4 receives an AccountAction callback as arg, while kind 5 receives a
                // TypefaceResult to go with the cached request.
                return FontFamilyResolverImpl.a(
                        (FontFamilyResolverImpl)this.b,
                        (TypefaceRequest)this.c,
                        (AccountAction)arg
                );
            case 5:
                return TypefaceRequestCache.a(
                        (TypefaceRequestCache)this.b,
                        (TypefaceRequest)this.c,
                        (TypefaceResult)arg
                );
            case 6:
                // Kind 6 receives an EditCommand both as the captured b and as arg.
                return EditProcessor.a(
                        (EditCommand)this.b,
                        (EditProcessor)this.c,
                        (EditCommand)arg
                );
            case 7:
                return SerializableSaverKt.a(
                        (ValueSerializer)this.b,
                        (SaveableRegistry)this.c,
                        (Bundle)arg
                );
            case 8:
                // Kind 8 takes two MutableStates and gets the chosen account as arg.
                return ComposableSingletons$MainActivityKt.selectAccount(
                        (MutableState)this.b,
                        (MutableState)this.c,
                        (XtreamAccount)arg
                );
            case 9:
                // Kind 9 registers the SwitchableAction and returns a RegistrationHandle over the
                // same registry and action with tag 0. Kind 10 does the same for a
                // SwitchableBinary with tag 1. The tag is the only difference between the two
                // handles.
                ObserverRegistry registry = (ObserverRegistry)this.b;
                SwitchableAction action = (SwitchableAction)this.c;
                registry.register(action);
                return new RegistrationHandle(registry, action, 0);
            case 10:
                ObserverRegistry binaryRegistry = (ObserverRegistry)this.b;
                SwitchableBinary binary = (SwitchableBinary)this.c;
                binaryRegistry.register(binary);
                return new RegistrationHandle(binaryRegistry, binary, 1);
            case 11:
                // Kind 11 and the default both receive a Throwable as arg. The default covers 12
                // and above, joining the captured future and deferred.
                return HandlerContext.z(
                        (HandlerContext)this.b,
                        (HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1)this.c,
                        (Throwable)arg
                );
            default:
                return FutureKt.b(
                        (CompletableFuture)this.b,
                        (Deferred)this.c,
                        (Throwable)arg
                );
        }
    }
}
