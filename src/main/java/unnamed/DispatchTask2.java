/*
 * Runnable that carries one payload object and a task type, and on run casts the payload to the
 * class its branch expects and does one small job: relaunching an activity, sweeping collected
 * instance references, counting down a gate, draining a serial queue or pending actions, or
 * forwarding a completion, error, close or refresh to the payload. A payload of the wrong class
 * makes run throw ClassCastException. Cases 1 and 16 post further DispatchTask2 runs themselves,
 * so those jobs repeat or chain.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;

import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchTask2 implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 28 have their own case, and any other value takes
     * the default session-invalidation branch.
     */
    public final int taskType;
    public final Object payload;

    /**
     * The third argument is ignored; argument order here is (type, payload), the reverse of the
     * two-argument constructor below.
     */
    public DispatchTask2(int taskType, Object payload, Object unused) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object payload2 = this.payload;
        switch (this.taskType) {
            case 0:
                // Relaunches the activity unless it is already finishing; every missing reflective
                // hook, null field or failure falls back to a plain recreate().
                final Activity activity = (Activity) payload2;
                if (!activity.isFinishing()) {
                    Handler handler = RecreateSupport.mainHandler;
                    Method method = RecreateSupport.requestRelaunchMethod;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // From SDK 28 up, recreate() is called directly with no reflection.
                    if (sdkInt >= 28) {
                        activity.recreate();
                        return;
                    }
                    // On SDK 26 and 27 the direct relaunch needs requestRelaunchMethod; without it
                    // the activity is recreated normally.
                    if (sdkInt == 26 || sdkInt == 27) {
                        if (method == null) {
                            activity.recreate();
                            return;
                        }
                    }
                    // The reflective path continues only if at least one of the two performStop
                    // methods was found.
                    if (RecreateSupport.performStopMethod == null && RecreateSupport.performStopLegacyMethod == null) {
                        activity.recreate();
                        return;
                    }
                    try {
                        // The token and the main-thread object are both read reflectively from the
                        // activity; a null for either means the relaunch call cannot be made.
                        final Object token = RecreateSupport.tokenField.get(activity);
                        if (token == null) {
                            activity.recreate();
                            return;
                        }
                        final Object mainThread = RecreateSupport.mainThreadField.get(activity);
                        if (mainThread == null) {
                            activity.recreate();
                            return;
                        }
                        final Application application = activity.getApplication();
                        // The callbacks are registered before the relaunch is triggered, and a
                        // task holding them and the token is posted to the main handler, so it
                        // runs only after this method returns.
                        final RecreateLifecycleCallbacks callbacks = new RecreateLifecycleCallbacks(activity);
                        application.registerActivityLifecycleCallbacks(callbacks);
                        handler.post(new CallbackTokenTask(1, callbacks, token));
                        // Android 8.0 and 8.1 relaunch through the main thread directly.
                        int relaunchDirectly = sdkInt != 26 && sdkInt != 27 ? 0 : 1;
                        try {
                            if (relaunchDirectly != 0) {
                                // Only the token comes from the activity; every other argument of
                                // the reflective relaunch call is fixed.
                                method.invoke(mainThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                            } else {
                                activity.recreate();
                            }
                        } finally {
                            // Posted in finally, so the cleanup task holding the application and
                            // callbacks is queued whether the relaunch call returned or threw.
                            handler.post(new CallbackCleanupTask(2, application, callbacks));
                        }
                        return;
                    } catch (Throwable unused) {
                    }
                    // Reached after any Throwable above, including one from the reflective invoke,
                    // so recreate() can follow a relaunch attempt that stopped part-way.
                    activity.recreate();
                }
                break;
            case 1:
                // Sweeps enqueued references unless the manager is stopped; a stopped manager is
                // neither swept nor rescheduled.
                InstanceManager instanceManager = (InstanceManager) payload2;
                if (!instanceManager.stopped) {
                    while (true) {
                        // poll() does not block, so the loop ends as soon as the queue is empty;
                        // afterwards the manager's cleanupTask is posted again after
                        // cleanupIntervalMs, which makes the sweep periodic.
                        TrackedReference reference = (TrackedReference) ((ReferenceQueue) instanceManager.referenceQueue).poll();
                        if (reference == null) {
                            break;
                        }
                        // Only references still mapped to an id are handled; the mapping is
                        // removed first, so the same reference polled again finds null and is
                        // skipped.
                        Long id = (Long) TypeCasts.asMutableMap((HashMap) instanceManager.referenceIds).remove(reference);
                        if (id != null) {
                            ((HashMap) instanceManager.weakInstances).remove(id);
                            ((HashMap) instanceManager.strongInstances).remove(id);
                            ApiBridge bridge = (ApiBridge) instanceManager.finalizationListener;
                            long identifier = id;
                            PigeonApi api = (PigeonApi) bridge.api;
                            IdentifierCallback identifierCallback = new IdentifierCallback(identifier);
                            // Sends the freed id as a one-element argument list over the
                            // removeStrongReference message channel, with the reply going to a
                            // ReplyHandler built around that id.
                            new MessageChannel(api.messenger,
                                    "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                                    (Codec) PigeonApi.codec.getValue(), null).send(ArgLists.of(id), new ReplyHandler(identifierCallback, 1));
                        }
                    }
                    ((Handler) instanceManager.handler).postDelayed((DispatchTask2) instanceManager.cleanupTask, instanceManager.cleanupIntervalMs);
                    return;
                }
                break;
            case 2:
                ((StreamSink) payload2).endOfStream();
                break;
            case 3:
                // Under the gate's lock, and only while it is open, remaining is decremented: 2
                // becomes 1 and nothing else happens, 1 becomes 0 and complete() runs, and a
                // decrement from 0 to -1 stores an IllegalStateException as the failure.
                CountdownGate countdown = (CountdownGate) payload2;
                synchronized (countdown.lock) {
                    if (!countdown.closed) {
                        long remaining = countdown.remaining - 1;
                        countdown.remaining = remaining;
                        if (remaining <= 0) {
                            if (remaining < 0) {
                                IllegalStateException illegalStateException = new IllegalStateException();
                                // Locking the same object again re-enters the monitor already
                                // held, since Java monitors are reentrant.
                                synchronized (countdown.lock) {
                                    countdown.failure = illegalStateException;
                                }
                            } else {
                                countdown.complete();
                            }
                        }
                    }
                }
                break;
            case 4:
                ReceiverRegistration registration = (ReceiverRegistration) payload2;
                ((Context) registration.context).unregisterReceiver((StateReceiver) registration.receiver);
                break;
            case 5:
                StateReceiver stateReceiver = (StateReceiver) payload2;
                // Reports state 3 with false to the listener's target only while the owner is
                // still registered.
                if (stateReceiver.owner.registered) {
                    stateReceiver.listener.target.onStateChanged(3, false);
                    break;
                }
                break;
            case 6:
                StateOwner stateOwner = ((ObserverRenderer) payload2).owner;
                // Dispatches only while the owner reports itself active.
                if (stateOwner.isActive()) {
                    stateOwner.dispatch();
                    break;
                }
                break;
            case 7:
                Completion.complete(((CompletionHolder) payload2).value);
                break;
            case 8:
                ((ResultListener) payload2).onResult(-1, new Logger2(14));
                break;
            case 9:
                Completion.complete(((RequestHolder) payload2).value);
                break;
            case 10:
                ScopeOwner scopeOwner = (ScopeOwner) payload2;
                Launcher.launch(new LaunchTask(scopeOwner, null, 2));
                break;
            case 11:
                Runnable runnable = (Runnable) payload2;
                // Sets the calling thread's priority to -3 (lower values mean higher priority on
                // Android) before running; it is not reset afterwards, so the thread keeps it.
                android.os.Process.setThreadPriority(-3);
                runnable.run();
                break;
            case 12:
                // Handles a capture-started signal for the current processing request, if one
                // exists.
                ProcessingRequest processingRequest = (ProcessingRequest) ((CameraFactoryBuilder) ((CaptureCallbackAdapter) payload2).target).request;
                if (processingRequest != null) {
                    FeatureFlags.debug("ProcessingRequest", "onCaptureStarted: request ID = " + processingRequest.requestId);
                    CaptureTracker captureTracker = processingRequest.tracker;
                    CaptureCallback captureCallback = captureTracker.callback;
                    ThreadChecks.checkMainThread();
                    // The started flag makes this notification happen at most once per tracker,
                    // and an aborted tracker gets none.
                    if (!captureTracker.aborted && !captureTracker.started) {
                        captureTracker.started = true;
                        captureCallback.notifyStarted();
                        captureCallback.notifyUpdated();
                        break;
                    }
                }
                break;
            case 13:
                PendingRunnableHolder runnableHolder = (PendingRunnableHolder) payload2;
                // Runs the pending runnable at most once; it is cleared only after run() returns,
                // so one that throws stays pending.
                Runnable pending = runnableHolder.pending;
                if (pending != null) {
                    pending.run();
                    runnableHolder.pending = null;
                    break;
                }
                break;
            case 14:
                DrainableQueue.drain((DrainableQueue) payload2);
                break;
            case 15:
                ConnectivityTask connectivityTask = (ConnectivityTask) payload2;
                ResultSink resultSink = connectivityTask.sink;
                final ConnectivityManager connectivityManager = (ConnectivityManager) connectivityTask.plugin.connectivityManager;
                resultSink.success(ApiBridge.encodeCapabilities(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())));
                break;
            case 16:
                SerialExecutor serialExecutor = (SerialExecutor) payload2;
                Executor executor = serialExecutor.executor;
                ConcurrentLinkedQueue concurrentLinkedQueue = serialExecutor.queue;
                AtomicBoolean atomicBoolean = serialExecutor.running;
                // compareAndSet lets only one run drain at a time, and a run that loses the race
                // does nothing. A winning run executes one queued runnable, then in finally clears
                // the flag and posts a new task of this type if more remain; with three queued,
                // three successive tasks each run one.
                if (atomicBoolean.compareAndSet(false, true)) {
                    try {
                        Runnable next = (Runnable) concurrentLinkedQueue.poll();
                        if (next != null) {
                            next.run();
                            break;
                        }
                    } finally {
                        atomicBoolean.set(false);
                        if (!concurrentLinkedQueue.isEmpty()) {
                            executor.execute(new DispatchTask2(serialExecutor, 16));
                        }
                    }
                }
                break;
            case 17:
                PendingActionQueue actionQueue = (PendingActionQueue) payload2;
                ArrayList arrayList = actionQueue.pendingActions;
                // Runs actions front to back while no blocker is set; an action is removed only
                // after it runs, so one that sets the blocker is still removed but the rest wait,
                // and one that throws stays at the head.
                while (!arrayList.isEmpty() && actionQueue.blocker == null) {
                    ((PendingAction) arrayList.get(0)).action.run();
                    arrayList.remove(0);
                }
                break;
            case 18:
                EventCollector eventCollector = (EventCollector) payload2;
                // The event is sent before the listeners are released, so they still receive it.
                eventCollector.sendEvent(eventCollector.currentEventTime(), 1028, new EventAction(26));
                eventCollector.listeners.release();
                break;
            case 19:
                PlaybackMonitor playbackMonitor = (PlaybackMonitor) payload2;
                // Once elapsedMs reaches 300000 (five minutes) a refresh is requested and the
                // count restarts: 299999 changes nothing, while 300000 sets refreshRequested and
                // resets elapsedMs to 0.
                if (playbackMonitor.elapsedMs >= 300000) {
                    ((PlaybackFlags) playbackMonitor.stateHolder.state).refreshRequested = true;
                    playbackMonitor.elapsedMs = 0L;
                    break;
                }
                break;
            case 20:
                ((Completer) payload2).complete(null);
                break;
            case 21:
                ((SnapshotCallback) payload2).onError(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
                break;
            case 22:
                ((ClosableResource) payload2).close();
                break;
            case 23:
                DeferredRelease deferredRelease = (DeferredRelease) payload2;
                // The flag is set before process(), so that call sees the release request.
                deferredRelease.requested = true;
                deferredRelease.process();
                break;
            case 24:
                ((DecoderHost) payload2).decoder.refresh();
                break;
            case 25:
                ((UpdateTarget) payload2).update();
                break;
            case 26:
                ((Renderer) payload2).controller.notifyChanged();
                return;
            case 27:
                ((FlushTask) payload2).flush();
                return;
            case 28:
                ShutdownTask shutdownTask = (ShutdownTask) payload2;
                // shuttingDown is set before advance(), so the step it takes sees the shutdown.
                shutdownTask.shuttingDown = true;
                shutdownTask.advance();
                return;
            default:
                // Any type without its own case lands here; a null session map is skipped,
                // otherwise every session in it is invalidated.
                AbstractMap sessions = (SessionMap) ((SessionRegistry) payload2).sessions;
                if (sessions != null) {
                    for (Session session : (Collection<Session>) sessions.values()) {
                        session.invalidate();
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Payload-first constructor, used by case 16 to post the next drain run.
     */
    public DispatchTask2(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }
}
