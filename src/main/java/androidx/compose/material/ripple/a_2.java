/*
 * A single Runnable whose kind, fixed at construction, selects one task to run on the target
 * object b. Most kinds forward to a static delegate. Others show the soft keyboard or dispatch
 * pending lifecycle pause and stop events. One advances every registered spring animation by a
 * frame and reposts itself while any remain. Others load emoji font metadata and report the result
 * to a callback, run a held runnable once, recreate an activity (through reflection on some
 * platform levels), or reset a side sheet's state.
 */
package androidx.compose.material.ripple;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.ui.Actual_androidKt;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.f0;
import androidx.lifecycle.p_2;
import androidx.recyclerview.widget.u_2;

import springanim.AnimationHandler;
import springanim.MassState;
import springanim.SpringAnimation;
import springanim.SpringForce;

import emoji.FontMetadataLoader;
import emoji.MetadataRepo;

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;

import tasks.RunnableSlot;
import tasks.DeferredAction;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

import recreate.ActivityRestarter;

import collection.KeyValueMap;

import font.FontInfo;

public final class a_2 implements Runnable {
    // Selects the task that run() performs on b
    public final int a_3;
    /**
     * The target is cast to the type the selected kind expects, so a mismatched target throws
     * ClassCastException when run.
     */
    public final Object b;

    /**
     * The arguments come target first, then kind, the reverse of the field order.
     */
    public a_2(Object target, int kind) {
        this.a_3 = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a_3) {
            case 0:
                RippleHostView.a((RippleHostView) b);
                return;
            case 1:
                Actual_androidKt.a((functions.NoArgAction) b);
                return;
            case 2:
                AndroidContentCaptureManager.a((AndroidContentCaptureManager) b);
                return;
            case 3:
                TextInputServiceAndroid.a((TextInputServiceAndroid) b);
                return;
            case 4:
                View view = (View) b;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 5:
                f0 lifecycle = (f0) b;
                a0_2 registry = lifecycle.f;
                // ON_PAUSE goes out only when counter b is zero, and it sets c. ON_STOP then needs
                // both counter a at zero and c set, so stop never goes out before pause. With b=0
                // and a=0 both go out in order. With b=1 and c unset neither does.
                if (lifecycle.b == 0) {
                    lifecycle.c = true;
                    registry.c(p_2.ON_PAUSE);
                }
                if (lifecycle.a == 0 && lifecycle.c) {
                    registry.c(p_2.ON_STOP);
                    lifecycle.d = true;
                }
                return;
            case 6:
                // Advance every registered spring animation by one frame
                AnimationHandler frameState = (AnimationHandler) ((AnimationHandler) b).dispatcher.handler;
                // One timestamp is used as the frame time for every animation in this pass. A
                // second reading, deadline, is what delayed start times are compared against.
                long now = SystemClock.uptimeMillis();
                ArrayList entries = frameState.callbacks;
                long deadline = SystemClock.uptimeMillis();
                // Indexed iteration is used because finished entries are nulled in place rather
                // than removed. Indices therefore stay valid during the pass, and a sweep later
                // removes the nulls.
                for (int index = 0; index < entries.size(); index++) {
                    SpringAnimation entry = (SpringAnimation) entries.get(index);
                    if (entry != null) {
                        KeyValueMap startTimes = frameState.delayedStartTimes;
                        Long lastTime = (Long) startTimes.get(entry);
                        if (lastTime != null) {
                            // An entry whose delayed start time has not yet passed is skipped this
                            // frame. Once it has passed, the delay entry is dropped and the
                            // animation starts.
                            if (lastTime >= deadline) {
                                continue;
                            }
                            startTimes.remove(entry);
                        }
                        long lastFrame = entry.lastFrameTime;
                        // A zero lastFrameTime marks an animation's first frame, so it only
                        // records the time and publishes its current value without stepping the
                        // spring.
                        if (lastFrame == 0L) {
                            entry.lastFrameTime = now;
                            entry.setValue(entry.value);
                        } else {
                            entry.lastFrameTime = now;
                            float scale = SpringAnimation.getHandler().durationScale;
                            // Real elapsed time is divided by the animator duration scale, so 16
                            // ms becomes 8 ms at scale 2 and 32 ms at 0.5. A scale of 0 uses
                            // Integer.MAX_VALUE milliseconds, which lets the spring settle at
                            // once.
                            long elapsed = scale == 0.0F ? 2147483647L : (long) ((now - lastFrame) / scale);
                            boolean pending = entry.endRequested;
                            float pendingValue = entry.pendingPosition;
                            boolean isFinished;
                            // An end request snaps straight to the final position, taking up any
                            // pending target first. It zeroes velocity and marks the animation
                            // finished without simulating.
                            if (pending) {
                                // Float.MAX_VALUE is the sentinel for no pending target, and it is
                                // restored once the pending target has been taken up.
                                if (pendingValue != Float.MAX_VALUE) {
                                    entry.spring.finalPosition = pendingValue;
                                    entry.pendingPosition = Float.MAX_VALUE;
                                }
                                entry.value = (float) entry.spring.finalPosition;
                                entry.velocity = 0.0F;
                                entry.endRequested = false;
                                isFinished = true;
                            } else {
                                SpringForce spring = entry.spring;
                                float currentPos = entry.value;
                                float currentVel = entry.velocity;
                                // A new target set mid-flight splits the step: half the time runs
                                // toward the old target, then half toward the new one from the
                                // intermediate state. With 17 ms elapsed each half is 8 ms,
                                // because integer division drops the odd millisecond.
                                if (pendingValue != Float.MAX_VALUE) {
                                    long halfElapsed = elapsed / 2L;
                                    MassState step = spring.updateValues(currentPos, currentVel, halfElapsed);
                                    SpringForce nextSpring = entry.spring;
                                    nextSpring.finalPosition = entry.pendingPosition;
                                    entry.pendingPosition = Float.MAX_VALUE;
                                    MassState stepFinal = nextSpring.updateValues(step.value, step.velocity, halfElapsed);
                                    entry.value = stepFinal.value;
                                    entry.velocity = stepFinal.velocity;
                                } else {
                                    MassState step = spring.updateValues(currentPos, currentVel, elapsed);
                                    entry.value = step.value;
                                    entry.velocity = step.velocity;
                                }
                                // Keeps the value inside the finite float range before the settle
                                // test.
                                float clamped = entry.value = Math.min(entry.value = Math.max(entry.value, -3.4028235E38f), Float.MAX_VALUE);
                                float velocityNow = entry.velocity;
                                SpringForce checkSpring = entry.spring;
                                checkSpring.getClass();
                                // The animation counts as settled only when both velocity and
                                // distance to the target are below their thresholds. It is then
                                // snapped exactly onto the target with zero velocity.
                                if ((Math.abs(velocityNow) < checkSpring.velocityThreshold) && (Math.abs(clamped - (float) checkSpring.finalPosition) < checkSpring.valueThreshold)) {
                                    entry.value = (float) entry.spring.finalPosition;
                                    entry.velocity = 0.0F;
                                    isFinished = true;
                                } else {
                                    isFinished = false;
                                }
                            }
                            // Clamps once more, because the snap branches skip the earlier clamp,
                            // then publishes the value through setValue.
                            entry.setValue(entry.value = Math.max(entry.value = Math.min(entry.value, Float.MAX_VALUE), -3.4028235E38f));
                            // On finish the animation is marked not running and its delayed start
                            // is dropped. Its slot in the handler's list is nulled, with the dirty
                            // flag set, rather than removed mid-loop. Resetting lastFrameTime to 0
                            // makes a later restart take the first-frame branch again.
                            if (isFinished) {
                                ArrayList listeners = entry.endListeners;
                                entry.running = false;
                                AnimationHandler owner = SpringAnimation.getHandler();
                                owner.delayedStartTimes.remove(entry);
                                ArrayList activeList = owner.callbacks;
                                int position = activeList.indexOf(entry);
                                if (position >= 0) {
                                    activeList.set(position, null);
                                    owner.callbacksDirty = true;
                                }
                                entry.lastFrameTime = 0L;
                                for (int idx = 0; idx < listeners.size(); idx++) {
                                    if (listeners.get(idx) != null) {
                                        listeners.get(idx).getClass();
                                        throw new ClassCastException();
                                    }
                                }
                                // Null listener slots are removed from the back so the indices
                                // still to be visited do not shift.
                                for (int idx = listeners.size() - 1; idx >= 0; idx--) {
                                    if (listeners.get(idx) == null) {
                                        listeners.remove(idx);
                                    }
                                }
                            }
                        }
                    }
                }
                // When any slot was nulled this frame, nulls are swept from the back and the dirty
                // flag is cleared.
                if (frameState.callbacksDirty) {
                    for (int index = entries.size() - 1; index >= 0; index--) {
                        if (entries.get(index) == null) {
                            entries.remove(index);
                        }
                    }
                    // Once no animations remain on API 33 or higher, the duration-scale listener
                    // is unregistered and its holder cleared, so a later start must register it
                    // again.
                    if (entries.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        u_2 durationHolder = frameState.durationScaleHolder;
                        ValueAnimator.unregisterDurationScaleChangeListener((springanim.DurationScaleListener) durationHolder.a);
                        durationHolder.a = null;
                    }
                    frameState.callbacksDirty = false;
                }
                // The frame callback is reposted only while animations remain, so the frame loop
                // ends by itself when the list empties.
                if (entries.size() > 0) {
                    u_2 frameSource = frameState.frameScheduler;
                    a_2 runnable = frameState.frameRunnable;
                    ((Choreographer) frameSource.a).postFrameCallback(new androidx.compose.ui.text.input.a_2(runnable, 1));
                    return;
                }
                return;
            case 7:
                // Load the emoji font and hand its metadata or the failure to the callback
                FontMetadataLoader loader = (FontMetadataLoader) b;
                // If no callback is registered, the task returns at once without loading fonts or
                // calling cleanUp.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                Throwable failure;
                try {
                    FontInfo fontInfo = loader.retrieveFontInfo();
                    int resultCode = fontInfo.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any nonzero result code is treated as failure, so code 1 gives "fetchFonts
                    // result is not OK. (1)" and goes to the failure path below.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    try {
                        MetadataRepo metadataRepo;
                        try {
                            int traceTag = tracing.TraceState.token;
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            fontprovider.FontProviderHelper fontRequest = loader.fontProviderHelper;
                            Context context = loader.context;
                            fontRequest.getClass();
                            FontInfo[] fontInfos = {fontInfo};
                            typefaces.TypefaceFactory provider = compat.TypefaceDefaults.factory;
                            typefaces.TypefaceFactory.beginSection("TypefaceCompat.createFromFontInfo");
                            Typeface typeface;
                            try {
                                // Builds the typeface from the single fetched font info with style
                                // 0. The finally block ends the trace section even if creation
                                // throws.
                                typeface = compat.TypefaceDefaults.factory.createFromFontInfo(context, fontInfos, 0);
                            } finally {
                                Trace.endSection();
                            }
                            MappedByteBuffer buffer = util.FontFiles.mapFile(loader.context, fontInfo.uri);
                            // A missing mapped file or typeface fails the load, since the metadata
                            // repository needs both.
                            if (buffer == null || typeface == null) {
                                throw new RuntimeException("Unable to open file.");
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                // The repository pairs the typeface with metadata read from the
                                // memory-mapped font file.
                                metadataRepo = new MetadataRepo(typeface, util.FontFiles.readMetadata(buffer));
                            } catch (Throwable error) {
                                // Each error path ends the trace section it opened before
                                // rethrowing, so begin and end calls stay balanced.
                                int traceTagInner = tracing.TraceState.token;
                                Trace.endSection();
                                throw error;
                            }
                            Trace.endSection();
                        } catch (Throwable error) {
                            int traceTagOuter = tracing.TraceState.token;
                            Trace.endSection();
                            throw error;
                        }
                        Trace.endSection();
                        // The callback is read again under the lock because it may have been
                        // cleared while loading. Success is reported through G.
                        synchronized (loader.lock) {
                            android.support.v4.media.session.b_2 session = loader.callback;
                            if (session != null) {
                                session.G(metadataRepo);
                            }
                        }
                        // Returning here keeps a successful load from also reaching the failure
                        // report below.
                        loader.cleanUp();
                        return;
                    } catch (Throwable error) {
                        failure = error;
                    }
                } catch (Throwable error) {
                    failure = error;
                }
                // Any failure, from fetching through building the repository, is reported through
                // F, followed by the same cleanUp.
                synchronized (loader.lock) {
                    android.support.v4.media.session.b_2 session = loader.callback;
                    if (session != null) {
                        session.F(failure);
                    }
                }
                loader.cleanUp();
                return;
            case 8:
                DefaultAnalyticsCollector.j0((DefaultAnalyticsCollector) b);
                return;
            case 9:
                SsMediaSource.a((SsMediaSource) b);
                return;
            case 10:
                RunnableSlot holder = (RunnableSlot) b;
                Runnable action = holder.runnable;
                // The held runnable runs once and its slot is cleared afterward. If it throws, the
                // slot is not cleared.
                if (action != null) {
                    action.run();
                    holder.runnable = null;
                }
                return;
            case 11:
                DeferredAction.execute((DeferredAction) b);
                return;
            case 12:
                callbacks.DeferredCallback.dispatch((callbacks.DeferredCallback) b);
                return;
            case 13:
                ((CarouselLayoutManager) b).m0();
                return;
            case 14:
                Activity activity = (Activity) b;
                // A finishing activity is left alone rather than recreated.
                if (!activity.isFinishing()) {
                    Handler handler = ActivityRestarter.mainHandler;
                    Method method = ActivityRestarter.requestRelaunchMethod;
                    int sdk = Build.VERSION.SDK_INT;
                    // On API 28 and above the platform recreate() is used directly.
                    if (sdk >= 28) {
                        activity.recreate();
                    } else {
                        // Relaunch through the activity thread by reflection; fall back to recreate() when that fails
                        recreateFallback:
                        {
                            // On API 26 and 27 the reflective relaunch method is required, and on
                            // every level a stop method must have been found. Otherwise control
                            // jumps to the plain recreate() below.
                            if ((sdk == 26 || sdk == 27) && method == null) {
                                break recreateFallback;
                            }
                            if (ActivityRestarter.performStopMethod == null && ActivityRestarter.legacyPerformStopMethod == null) {
                                break recreateFallback;
                            }
                            reflectFailed:
                            {
                                Throwable relaunchFailure;
                                Object first;
                                Object second;
                                boolean useNewRestart;
                                Application application;
                                recreate.RecreateCallbacks callback;
                                try {
                                    // The token and main-thread objects are read by reflection. If
                                    // either is null, the code falls back to plain recreate().
                                    first = ActivityRestarter.tokenField.get(activity);
                                    if (first == null) {
                                        break reflectFailed;
                                    }
                                    second = ActivityRestarter.mainThreadField.get(activity);
                                    if (second == null) {
                                        break reflectFailed;
                                    }
                                    application = activity.getApplication();
                                    callback = new recreate.RecreateCallbacks(activity);
                                    // Lifecycle callbacks for this activity are registered, and a
                                    // kind-0 task carrying the token is posted before the relaunch
                                    // is attempted.
                                    application.registerActivityLifecycleCallbacks(callback);
                                    handler.post(new recreate.RecreateTask(0, callback, first));
                                    // Only API 26 and 27 relaunch through the reflective method.
                                    // Lower levels call recreate() inside this guarded block
                                    // instead.
                                    useNewRestart = sdk == 26 || sdk == 27;
                                } catch (Throwable error) {
                                    relaunchFailure = error;
                                    break reflectFailed;
                                }
                                invokeDone:
                                {
                                    Throwable pendingError;
                                    if (useNewRestart) {
                                        try {
                                            try {
                                                Integer zero = 0;
                                                Boolean no = Boolean.FALSE;
                                                method.invoke(second, first, null, null, zero, no, null, null, no, no);
                                                break invokeDone;
                                            } catch (Throwable error) {
                                                pendingError = error;
                                            }
                                        } catch (Throwable error) {
                                            relaunchFailure = error;
                                            break reflectFailed;
                                        }
                                    } else {
                                        try {
                                            try {
                                                activity.recreate();
                                                break invokeDone;
                                            } catch (Throwable error) {
                                                pendingError = error;
                                            }
                                        } catch (Throwable error) {
                                            relaunchFailure = error;
                                            break reflectFailed;
                                        }
                                    }
                                    // When the relaunch throws, a kind-1 task with the application
                                    // and callback is still posted. The error is then rethrown so
                                    // the code falls through to plain recreate().
                                    try {
                                        handler.post(new recreate.RecreateTask(1, application, false, callback));
                                        throw pendingError;
                                    } catch (Throwable error) {
                                        relaunchFailure = error;
                                    }
                                    break reflectFailed;
                                }
                                try {
                                    // After a successful relaunch the same kind-1 task is posted
                                    // and the method returns without the fallback.
                                    handler.post(new recreate.RecreateTask(1, application, false, callback));
                                    return;
                                } catch (Throwable error) {
                                    relaunchFailure = error;
                                }
                            }
                        }
                        // This is reached whenever a precondition, reflective read or relaunch
                        // fails, so the activity is still recreated, possibly after a failed
                        // recreate() attempt above.
                        activity.recreate();
                    }
                    return;
                }
                return;
            default:
                // The target wraps the side-sheet behavior in its b field.
                SideSheetBehavior sheet = (SideSheetBehavior) ((androidx.core.view.d_2) b).b;
                int state = sheet.h;
                // Only state 2 is reset to 0, and any other state is left unchanged.
                if (state == 2 && state != 0) {
                    sheet.h = 0;
                    return;
                }
                return;
        }
    }
}
