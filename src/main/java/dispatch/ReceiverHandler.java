/*
 * Serves three roles picked by the constructor, each giving context and state different types. A
 * back callback holds a CallbackState and a CallbackAdapter. A menu wrapper holds a Context and a
 * lazily created IndexedMap cache. A broadcast receiver holds a ReceiverDelegate and a lazily
 * created FilterReceiver. Every method casts the fields to the types its own role expects, so a
 * method called on an instance built for another role fails with ClassCastException.
 */
package dispatch;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

import backpress.BackEventWrapper;
import backpress.CallbackHandle;
import backpress.CallbackState;
import backpress.CallbackStateBase;

import common.ComparisonUtils;

import java.util.ArrayList;

import menu.MenuItemWrapper;

import menuinternal.ExtendedMenuItem;

import tracking.FilterReceiver;
import tracking.ReceiverDelegate;

import util.IndexedMap;

public abstract class ReceiverHandler {
    public Object context;
    public Object state;

    public abstract int getPriority();

    public void onDisabled() {
    }

    public void onEnabled() {
    }

    public abstract IntentFilter createFilter();

    public void onAttach(BackEventWrapper event) {
    }

    public ReceiverHandler(ComparisonUtils comparisonUtils) {
        context = new CallbackState(this);
        state = new CallbackAdapter(this, comparisonUtils);
    }

    public void setEnabled(boolean enabled) {
        CallbackStateBase callbackState = (CallbackState) context;
        callbackState.enabled = enabled;
        ArrayList handles = callbackState.handles;
        int size = handles.size();
        for (int i = 0; i < size; i++) {
            CallbackHandle handle = (CallbackHandle) handles.get(i);
            // A handle is enabled only when its own localEnabled flag and the new overall flag are
            // both true; for example, a handle with localEnabled false stays disabled after
            // setEnabled(true).
            handle.setEnabled((handle.localEnabled) && enabled);
        }
        ((CallbackAdapter) state).setEnabled(enabled);
    }

    public ReceiverHandler(Context context) {
        this.context = context;
    }

    public abstract void onPause();

    public abstract void onResume();

    public ReceiverHandler(ReceiverDelegate delegate) {
        this.state = delegate;
    }

    public void registerReceiver() {
        // Unregistering first means repeated calls never leave two registrations of this handler's
        // receiver.
        unregisterReceiver();
        IntentFilter createFilter = createFilter();
        // A filter with no actions leaves nothing registered, because the old receiver was already
        // removed above.
        if (createFilter.countActions() == 0) {
            return;
        }
        if (context == null) {
            context = new FilterReceiver(this);
        }
        FilterReceiver receiver = (FilterReceiver) context;
        ReceiverDelegate delegate = (ReceiverDelegate) state;
        delegate.context.registerReceiver(receiver, createFilter);
    }

    public void unregisterReceiver() {
        FilterReceiver receiver = (FilterReceiver) context;
        if (receiver != null) {
            ReceiverDelegate delegate = (ReceiverDelegate) state;
            try {
                // An IllegalArgumentException from unregistering an unregistered receiver is
                // ignored, and the reference is cleared either way.
                delegate.context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }
            context = null;
        }
    }

    public MenuItem wrapMenuItem(MenuItem menuItem) {
        // Items that are not an ExtendedMenuItem are returned unchanged and never cached.
        if (!(menuItem instanceof ExtendedMenuItem)) {
            return menuItem;
        }
        ExtendedMenuItem extendedItem = (ExtendedMenuItem) menuItem;
        if (state == null) {
            state = new IndexedMap(0);
        }
        MenuItem menuItem2 = (MenuItem) ((IndexedMap) state).get(extendedItem);
        // Each ExtendedMenuItem gets one wrapper, which is created on first request and then
        // reused from the map.
        if (menuItem2 == null) {
            Context context = (Context) this.context;
            MenuItemWrapper wrapper = new MenuItemWrapper(context, extendedItem);
            ((IndexedMap) state).put(extendedItem, wrapper);
            return wrapper;
        }
        return menuItem2;
    }

    public boolean isEnabled() {
        // Enabled only when both the CallbackState flag and the adapter flag are true.
        return ((CallbackState) context).enabled && ((CallbackAdapter) state).enabled;
    }
}
