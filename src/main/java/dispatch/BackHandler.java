/*
 * Connects a ReceiverHandler's back callback to whichever dispatcher was supplied, and the
 * navigation dispatcher wins when both are present. With the navigation dispatcher, addCallback
 * and close just add and remove the handler's CallbackAdapter. With only the back dispatcher,
 * addCallback wraps the handler's CallbackState in a new CallbackHandle, records it in that
 * state's handles list and registers it. close later walks the same state, releases its resources,
 * and removes and forgets every recorded handle. Both methods pick their path from the same null
 * checks, so a callback is always closed through the dispatcher it was added with.
 */
package dispatch;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import backpress.BackDispatcher;
import backpress.CallbackHandle;
import backpress.CallbackLink;
import backpress.CallbackState;
import backpress.CallbackStateBase;

import errors.Failures;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import navigation.NavigationDispatcher;

public final class BackHandler {
    public final NavigationDispatcher navDispatcher;
    public final BackDispatcher backDispatcher;

    public BackHandler(NavigationDispatcher navDispatcher, BackDispatcher backDispatcher) {
        this.navDispatcher = navDispatcher;
        this.backDispatcher = backDispatcher;
        // The ternary yields a non-null value when at least one dispatcher is non-null, so
        // construction goes on only in that case; otherwise it ends at the throw below.
        if ((navDispatcher == null ? backDispatcher : navDispatcher) != null) {
            return;
        }
        com.google.android.exoplayer2.extractor.mp3.a_2.g("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
        throw null;
    }

    public final void addCallback(ReceiverHandler receiverHandler) {
        NavigationDispatcher navigation = navDispatcher;
        // Only the navigation path runs when both dispatchers exist, and the back dispatcher is
        // then ignored.
        if (navigation != null) {
            NavigationDispatcher.addHandler(navigation, (CallbackAdapter) receiverHandler.state);
        } else {
            BackDispatcher back = backDispatcher;
            if (back != null) {
                CallbackStateBase callbackState = (CallbackState) receiverHandler.context;
                // getClass() throws NullPointerException if the handler has no CallbackState.
                callbackState.getClass();
                CallbackLink link = new CallbackLink(callbackState, null);
                CallbackHandle handle = new CallbackHandle(callbackState, link);
                // Recording the handle lets close remove it later and lets
                // ReceiverHandler.setEnabled toggle it.
                callbackState.handles.add(handle);
                NavigationDispatcher.addHandler(back.eventDispatcher(), handle);
            } else {
                // Reached only when both dispatchers are null, and the constructor never completes
                // in that case.
                com.google.android.exoplayer2.extractor.mp3.a_2.l("Unreachable");
            }
        }
    }

    public final void close(ReceiverHandler cb) {
        try {
            NavigationDispatcher navigation = navDispatcher;
            // The navigation path only detaches the adapter and leaves the state's resources and
            // handles untouched.
            if (navigation != null) {
                ((CallbackAdapter) cb.state).remove();
                return;
            }

            BackDispatcher back = backDispatcher;
            if (back != null) {
                CallbackStateBase callbackState = (CallbackState) cb.context;
                // Each resource is released according to its type. A resource of any other type
                // goes to Failures.fail() and returns, so the resources and handles lists are not
                // cleared.
                Iterator it = callbackState.resources.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    Object autoCloseable = next;
                    if (autoCloseable instanceof AutoCloseable) {
                        ((AutoCloseable) autoCloseable).close();
                    } else {
                        if (autoCloseable instanceof ExecutorService) {
                            ExecutorService executorService = (ExecutorService) autoCloseable;
                            // The shared common pool is left running and is not shut down here.
                            if (executorService == ForkJoinPool.commonPool()) {
                                continue;
                            } else {
                                boolean isTerminated = executorService.isTerminated();
                                if (!isTerminated) {
                                    // shutdown stops new tasks, and the loop then waits in one-day
                                    // steps until the executor reports it has terminated.
                                    executorService.shutdown();
                                    boolean interrupted = false;
                                    while (!isTerminated) {
                                        try {
                                            isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                                        } catch (InterruptedException ignored) {
                                            // Only the first interrupt escalates to shutdownNow,
                                            // and the loop keeps waiting after it.
                                            if (!interrupted) {
                                                executorService.shutdownNow();
                                                interrupted = true;
                                            }
                                        }
                                    }
                                    if (interrupted) {
                                        // The interrupt status that the waiting swallowed is
                                        // restored for the caller.
                                        Thread.currentThread().interrupt();
                                    }
                                }
                                continue;
                            }
                        } else if (autoCloseable instanceof TypedArray) {
                            ((TypedArray) autoCloseable).recycle();
                        } else if (autoCloseable instanceof MediaMetadataRetriever) {
                            ((MediaMetadataRetriever) autoCloseable).release();
                        } else if (autoCloseable instanceof MediaDrm) {
                            ((MediaDrm) autoCloseable).release();
                        } else {
                            Failures.fail();
                            return;
                        }
                    }
                }
                // Clearing the list after release means a second close does not release the same
                // objects again.
                callbackState.resources.clear();
                ArrayList arrayList = callbackState.handles;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((CallbackHandle) arrayList.get(i)).remove();
                }
                arrayList.clear();
            } else {
                com.google.android.exoplayer2.extractor.mp3.a_2.l("Unreachable");
            }
        } catch (Throwable thrown) {
            // Every Throwable, including checked ones from AutoCloseable.close, is rethrown
            // unchanged and is never wrapped.
            throw rethrow$(thrown);
        }
    }

    // Lets checked exceptions from close() pass without declaring them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }
}
