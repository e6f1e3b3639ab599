/*
 * Adapts a ReceiverHandler to NavigationHandler by forwarding each lifecycle call to the handler.
 * start goes to onEnabled, stop to onPause, register to onAttach with the event wrapped, and
 * unregister to onDisabled.
 */
package dispatch;

import backpress.BackEventWrapper;

import common.ComparisonUtils;

import navigation.NavigationEvent;
import navigation.NavigationHandler;

public final class CallbackAdapter extends NavigationHandler {
    public final ReceiverHandler dispatcher;

    public CallbackAdapter(ReceiverHandler navEventDispatcher, ComparisonUtils navEventDispatcher2) {
        this.dispatcher = navEventDispatcher;
        parent = navEventDispatcher2;
        // Starts disabled; ReceiverHandler.isEnabled reads this flag together with the
        // CallbackState flag.
        enabled = false;
    }

    @Override
    public final void start() {
        dispatcher.onEnabled();
    }

    @Override
    public final void stop() {
        dispatcher.onPause();
    }

    @Override
    public final void register(NavigationEvent event) {
        dispatcher.onAttach(new BackEventWrapper(event));
    }

    @Override
    public final void unregister(NavigationEvent event) {
        dispatcher.onDisabled();
    }
}
