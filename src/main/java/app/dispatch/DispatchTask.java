/*
 * Bundles a kind code with three captured objects so that one Runnable can carry any of many small
 * deferred actions. run() switches on kind, casts target, arg and extra to the types that branch
 * expects, and does the work, so each kind must be paired with objects of matching types or run()
 * throws ClassCastException. The branches cover camera surface requests and video encoder
 * sessions, audio stream callbacks, encoder errors and shutdown, emoji font loading, reflective
 * proxies, work completion bookkeeping, non-fatal crash recording, view transitions, network
 * callbacks and request delivery. Any kind outside 0 to 28 falls to the request delivery branch,
 * and since all fields are final a task always takes the same branch.
 */
package app.dispatch;

import futures.PendingFuture;
import futureutil.FutureFactory;
import listenable.ListenableResult;
import results.ResultFutureImpl;
import work.ScreenActions;
import work.WorkSchedulerImpl;
import work.ExecutionListener;
import app.sync.model.WorkGenerationalId;
import support.WorkIds;
import logging.LogFactory;
import transition.TransitionState;
import windowsync.SyncGroups;
import concurrent.BackgroundExecutor;
import surfacecontrol.SurfaceControlUtils;
import insets.InsetsHolder;

import com.google.android.gms.internal.measurement.D1_2;
import com.onesignal.core.activities.PermissionsActivity;
import com.sumsub.sns.internal.core.presentation.camera.CameraX;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.ImageProcessor;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;

import j$.util.Objects;

// Runs one of several small tasks, chosen by kind, on the captured objects.
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(); values outside 0 to 28 reach the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object extra;

    /**
     * Stores the kind as given, with no check that the three objects fit the casts of that kind's
     * branch.
     */
    public DispatchTask(Object target, Object arg, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    /**
     * Always builds a kind 6 task, which wraps arg and extra in a ProcessingError and hands it to
     * the listener's onError.
     */
    public DispatchTask(encode.Listener target, int kind, String arg, Throwable extra) {
        this.kind = 6;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    /**
     * Builds a kind 15 task that records the throwable as a non-fatal event, with extra set to an
     * empty map.
     */
    public DispatchTask(crash.ReporterHolder target, Throwable arg) {
        this.kind = 15;
        this.target = target;
        this.arg = arg;
        this.extra = java.util.Collections.EMPTY_MAP;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Logs the finished listener, then drops the pending future from the monitor's
                // list; List.remove leaves the list unchanged when the future is not in it.
                RequestMonitor monitor = (RequestMonitor) target;
                Log.d("RequestMonitor", "RequestListener " + (RequestListener) arg + " done " + monitor);
                ((List) monitor.pending).remove((PendingFuture) extra);
                break;
            case 1:
                recording.VideoSession session = (recording.VideoSession) target;
                androidx.camera.core.SurfaceRequest old = session.surfaceRequest;
                // A previous request that was never serviced is told no surface will come before
                // it is replaced, so its requester is not left waiting.
                if (old != null && !old.isServiced()) session.surfaceRequest.willNotProvideSurface();
                session.surfaceRequest = (androidx.camera.core.SurfaceRequest) arg;
                session.timebase = (androidx.camera.core.impl.Timebase) extra;
                session.applySurface(session.surfaceRequest, session.timebase, true);
                break;
            case 2:
                recording.RentalRepository repo = (recording.RentalRepository) target;
                androidx.camera.core.SurfaceRequest req = (androidx.camera.core.SurfaceRequest) arg;
                // An already serviced request skips straight to the warning that ends this case.
                if (!req.isServiced()) {
                    recording.VideoSession vs = (recording.VideoSession) repo.session;
                    recording.ResultKt cur = vs.encoderSession;
                    boolean skip = false;
                    // A session in state 1 or 3 that already serves this request is kept.
                    switch (app.camera.internal.EnumOrdinal.ordinalOf(cur.state)) {
                        case 1:
                        case 3:
                            if (cur.request == req) { skip = true; }
                            break;
                        case 0:
                        case 2:
                        case 4:
                            break;
                        default:
                            // Any ordinal outside 0 to 4 is treated as a programming error.
                            throw new IllegalStateException("State " + recording.ComposeHelper.stateName(cur.state) + " is not handled");
                    }
                    // For example, a current session in ordinal 1 or 3 holding this same request
                    // sets skip and falls to the warning; ordinal 0, 2 or 4, or a different
                    // request, builds a fresh encoder session.
                    if (!skip) {
                        java.util.concurrent.Executor exec;
                        // The new session reuses the video session's config, executor and
                        // sequence, and exec keeps that executor for the repository callback
                        // below.
                        recording.ResultKt encSession = new recording.ResultKt(vs.config, exec = vs.executor, vs.sequence);
                        recording.EncoderConfig encConfig = (recording.EncoderConfig) recording.VideoSession.resolveEncoder(vs.encoderFactory);
                        media.AudioConfig audioCfg = vs.audioSession;
                        ListenableResult fut;
                        int ordinal = app.camera.internal.EnumOrdinal.ordinalOf(encSession.state);
                        // A freshly built session is expected in ordinal 0; any other ordinal
                        // yields an already failed future instead of configuring.
                        if (ordinal != 0) {
                            fut = androidx.camera.core.impl.utils.futures.Futures.immediateFailedFuture(new IllegalStateException("configure() shouldn't be called in ".concat(recording.ComposeHelper.stateName(encSession.state))));
                        } else {
                            // State 2 and the request are set on the session before its video,
                            // audio and surface futures are created.
                            encSession.state = 2;
                            encSession.request = req;
                            androidx.camera.core.Logger.d("VideoEncoderSession", "Create VideoEncoderSession: " + encSession);
                            encSession.videoFuture = FutureFactory.create(new recording.EncoderCallback(encSession, 0));
                            encSession.audioFuture = FutureFactory.create(new recording.EncoderCallback(encSession, 1));
                            PendingFuture surfaceFut = FutureFactory.create(new recording.SurfaceCreator(encSession, req, (androidx.camera.core.impl.Timebase) extra, audioCfg, encConfig));
                            // The callback tagged 10 runs on the session's executor when the
                            // surface future completes.
                            androidx.camera.core.impl.utils.futures.Futures.addCallback(surfaceFut, new app.media2.TaggedHolder(10, encSession), encSession.executor);
                            // Wrapping stops a cancel of the returned future from cancelling the
                            // surface future itself.
                            fut = androidx.camera.core.impl.utils.futures.Futures.nonCancellationPropagating(surfaceFut);
                        }
                        // The new session replaces the old one even when configure failed, and the
                        // repository callback then receives success or failure on exec.
                        vs.encoderSession = encSession;
                        androidx.camera.core.impl.utils.futures.Futures.addCallback(fut, new model.SessionCallback(repo, encSession, false, 6), exec);
                        // Returning here skips the warning log that ends this case.
                        return;
                    }
                }
                // Reached when the request was already serviced or the current session keeps it.
                androidx.camera.core.Logger.w("Recorder", "Ignore the SurfaceRequest " + req + " isServiced: " + req.isServiced() + " VideoEncoderSession: " + ((recording.VideoSession) repo.session).encoderSession + " has been configured with a persistent in-progress recording.");
                break;
            case 3:
                D1_2.f("Surface update cancellation should only occur on main thread.", androidx.camera.core.impl.utils.Threads.isMainThread());
                ((java.util.concurrent.atomic.AtomicBoolean) target).set(true);
                // After the shared flag is set to true, this screen is removed as a capture
                // callback from the builder passed as arg.
                recording.RideScreen screen = (recording.RideScreen) extra;
                ((androidx.camera.core.impl.SessionConfig.Builder) arg).removeCameraCaptureCallback(screen);
                break;
            case 4:
                audio.AudioStreamHolder holder = (audio.AudioStreamHolder) target;
                int ordinal = app.camera.internal.EnumOrdinal.ordinalOf(holder.state);
                // Executor and callback are stored only in ordinal 0; ordinals 1 and 2 raise
                // AssertionError, and any higher ordinal leaves both untouched.
                if (ordinal != 0) {
                    if (ordinal == 1 || ordinal == 2) {
                        throw new AssertionError("The audio recording callback must be registered before the audio source is started.");
                    }
                } else {
                    holder.executor = (java.util.concurrent.Executor) arg;
                    holder.callback = (app.multi.MultiPurposeAdapter) extra;
                }
                break;
            case 5:
                audio.AudioStream stream = ((audio.AudioStreamOwner) target).stream;
                app.media2.TaggedHolder callback = (app.media2.TaggedHolder) arg;
                D1_2.f("AudioStream can not be started when setCallback.", !stream.started.get());
                stream.prepare();
                java.util.concurrent.Executor executor = (java.util.concurrent.Executor) extra;
                D1_2.a("executor can't be null with non-null callback.", callback == null || executor != null);
                stream.callback = callback;
                stream.executor = executor;
                // On API 29 and above, any earlier device callback is unregistered, the callback
                // object is reused or created once, and it is registered again with the new
                // executor.
                if (Build.VERSION.SDK_INT >= 29) {
                    audio.AudioDeviceCallback deviceCallback = stream.deviceCallback;
                    if (deviceCallback != null) compat.AudioCallbacks.unregister(stream.context, deviceCallback);
                    if (stream.deviceCallback == null) stream.deviceCallback = new audio.AudioDeviceCallback(stream);
                    compat.AudioCallbacks.register(stream.context, executor, stream.deviceCallback);
                }
                break;
            case 6:
                encode.ProcessingError error = new encode.ProcessingError((String) arg, (Throwable) extra);
                ((encode.Listener) target).onError(error);
                break;
            case 7:
                encode.VideoEncoder encoder = (encode.VideoEncoder) target;
                java.util.ArrayList buffers = (java.util.ArrayList) arg;
                Runnable onDone = (Runnable) extra;
                // Unless the encoder is in state 8, the codec is stopped when input is not a
                // surface input, when draining, or when the quirk registry lists the
                // stop-after-surface-removal quirk; otherwise it is flushed and flushed is
                // recorded.
                if (encoder.state != 8) {
                    if (!buffers.isEmpty()) androidx.camera.core.Logger.d(encoder.tag, "encoded data and input buffers are returned");
                    if (!(encoder.input instanceof encode.SurfaceInput) || encoder.draining || quirks.QuirkRegistry.quirks.get(androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) != null) {
                        encoder.codec.stop();
                    } else {
                        encoder.codec.flush();
                        encoder.flushed = true;
                    }
                }
                // onDone runs after the codec call and before the state-based cleanup.
                onDone.run();
                int state = encoder.state;
                // State is read after onDone, so a change made there picks the branch; e.g. state
                // 6 stops the codec if not flushed, moves to state 1, releases buffers and closes
                // resources, while state 5 does the same without closing.
                if (state == 7) {
                    encoder.finish();
                } else {
                    if (!encoder.flushed) encoder.stopCodec();
                    encoder.transitionTo(1);
                    if (state == 5 || state == 6) {
                        encoder.releaseBuffers();
                        if (state == 6) encoder.closeResources();
                    }
                }
                break;
            case 8:
                encode.CaptureLocationBlock location = (encode.CaptureLocationBlock) target;
                java.util.Map observers = location.observers;
                androidx.camera.core.impl.Observable.Observer observer = (androidx.camera.core.impl.Observable.Observer) arg;
                // These getClass() calls make a null observer or executor throw
                // NullPointerException before the map is changed.
                observer.getClass();
                java.util.concurrent.Executor observerExec = (java.util.concurrent.Executor) extra;
                observerExec.getClass();
                // Adding an observer again replaces its executor rather than adding a second
                // entry.
                observers.put(observer, observerExec);
                media.ValueHolder latest = location.latest;
                // The new observer is handed a deferred call carrying the latest value on its own
                // executor.
                observerExec.execute(new encode.DeferredCall(4, observer, latest));
                break;
            case 9:
                java.util.concurrent.Executor errorExec = (java.util.concurrent.Executor) arg;
                encode.Listener capturedListener = (encode.Listener) extra;
                encode.VideoEncoder enc = ((encode.EncoderHolder) target).encoder;
                // Nothing is posted in state 8; a rejected post is logged rather than thrown,
                // while a null listener throws NullPointerException out of run().
                if (enc.state != 8) {
                    try {
                        Objects.requireNonNull(capturedListener);
                        errorExec.execute(new encode.ListenerCall(capturedListener, 1));
                    } catch (RejectedExecutionException e) {
                        androidx.camera.core.Logger.e(enc.tag, "Unable to post to the supplied executor.", e);
                    }
                }
                break;
            case 10:
                multi.EmojiInitializer init = (multi.EmojiInitializer) target;
                support.FontCallback callback1 = (support.FontCallback) arg;
                java.util.concurrent.ThreadPoolExecutor fontExec = (java.util.concurrent.ThreadPoolExecutor) extra;
                // Any failure, including a null font result, goes to the callback and shuts down
                // the executor, which then accepts no new tasks.
                try {
                    emoji.EmojiFontHolder fontResult = support.EmojiFontLoader.load(init.context);
                    if (fontResult == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    emoji.EmojiProcessor processor = (emoji.EmojiProcessor) fontResult.processor;
                    // The executor is set under the processor's lock before loading starts.
                    synchronized (processor.lock) {
                        processor.executor = fontExec;
                    }
                    ((emoji.EmojiProcessorBase) fontResult.processor).load(new emoji.EmojiLoadCallback(callback1, fontExec));
                } catch (Throwable t) {
                    callback1.onError(t);
                    fontExec.shutdown();
                }
                break;
            case 11:
                photo.PhotoUiState ui = (photo.PhotoUiState) target;
                photo.SelectPhotoBlock block = ui.selectBlock;
                // reset runs before the invalidated flag is read.
                block.reset();
                // A block marked invalidated has its flag cleared and the incoming request
                // invalidated instead of stored; otherwise request, callback and resolution are
                // stored and ready is cleared.
                if (block.invalidated) {
                    block.invalidated = false;
                    ((androidx.camera.core.SurfaceRequest) arg).invalidate();
                } else {
                    block.request = (androidx.camera.core.SurfaceRequest) arg;
                    block.surfaceCallback = (surface.SurfaceCallback) extra;
                    android.util.Size res = block.request.getResolution();
                    block.size = res;
                    block.ready = false;
                    // Without a surface yet, the holder is fixed to the request's resolution, e.g.
                    // 1920 by 1080, and the request waits for surface creation.
                    if (!block.hasSurface()) {
                        androidx.camera.core.Logger.d("SurfaceViewImpl", "Wait for new Surface creation.");
                        block.owner.surfaceView.getHolder().setFixedSize(res.getWidth(), res.getHeight());
                    }
                }
                break;
            case 12:
                reflect.ProxyTarget pt = (reflect.ProxyTarget) target;
                reflect.ProxyArgs args = (reflect.ProxyArgs) arg;
                Runnable onFailure = (Runnable) extra;
                // Skipped once the registry disables this class; any failure while building or
                // invoking the proxy is recorded against the class instead of thrown.
                if (!registry.ProxyRegistry.disabled.contains(reflect.ProxyTarget.class)) {
                    try {
                        Class iface = pt.iface;
                        // The proxy implements only the target's interface and routes its calls to
                        // a handler holding the target, arguments and failure runnable.
                        Object proxy = java.lang.reflect.Proxy.newProxyInstance(iface.getClassLoader(), new Class[]{iface}, new reflect.ProxyHandler(pt, args, onFailure));
                        reflect.ModifierExt.invokeProxy(pt.owner, pt.methodName(), pt.method, args.value, proxy);
                    } catch (Throwable t2) {
                        registry.ProxyRegistry.recordFailure(t2, reflect.ProxyTarget.class);
                    }
                }
                break;
            case 13:
                reflect.ProxyTarget2 pt2 = (reflect.ProxyTarget2) target;
                reflect.ProxyArgs pArgs2 = (reflect.ProxyArgs) arg;
                Runnable pReturnVal = (Runnable) extra;
                // Same pattern as kind 12 for the second target class, except the handler gets the
                // arguments and runnable as an array and the call arguments come from argsFor.
                if (!registry.ProxyRegistry.disabled.contains(reflect.ProxyTarget2.class)) {
                    try {
                        Class iface = pt2.iface;
                        Object proxy = java.lang.reflect.Proxy.newProxyInstance(iface.getClassLoader(), new Class[]{iface}, new reflect.ProxyInvocation(pt2, new Object[]{pArgs2, pReturnVal}, 1));
                        reflect.ModifierExt.invokeProxy(pt2.owner, pt2.methodName(), pt2.method, pt2.argsFor(pArgs2), proxy);
                    } catch (Throwable t2) {
                        registry.ProxyRegistry.recordFailure(t2, reflect.ProxyTarget2.class);
                    }
                }
                break;
            case 14:
                WorkSchedulerImpl scheduler = (WorkSchedulerImpl) target;
                ResultFutureImpl future = (ResultFutureImpl) arg;
                ScreenActions wrapper = (ScreenActions) extra;
                // Defaults to true, so an interrupted or failed future still asks for a
                // reschedule.
                boolean needsReschedule = true;
                try {
                    needsReschedule = (Boolean) future.get();
                }
                catch (InterruptedException | ExecutionException e) {}
                synchronized (scheduler.lock) {
                    WorkGenerationalId workGenerationalId = WorkIds.of(wrapper.spec);
                    String workSpecId = workGenerationalId.workSpecId;
                    // Only an entry still mapped to this wrapper is removed; a different wrapper
                    // registered under the same id is left in place.
                    if (scheduler.runningFor(workSpecId) == wrapper) {
                        scheduler.removeRunning(workSpecId);
                    }
                    LogFactory logFactory = LogFactory.get();
                    String TAG = WorkSchedulerImpl.TAG;
                    Class<?> cls2 = WorkSchedulerImpl.class;
                    logFactory.debug(TAG, cls2.getSimpleName() + " " + workSpecId + " executed; reschedule = " + needsReschedule);
                    // Listeners are notified while the lock is held, each with the generational id
                    // and the reschedule flag.
                    for (ExecutionListener executionListener : scheduler.listeners) {
                        executionListener.onExecuted(workGenerationalId, needsReschedule);
                    }
                }
                break;
            case 15:
                crash.ReporterHolder holder2 = (crash.ReporterHolder) target;
                java.lang.Throwable throwable = (java.lang.Throwable) arg;
                java.lang.Thread thread = java.lang.Thread.currentThread();
                crash.CrashHandler handler = holder2.reporter;
                handler.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                crash.SessionController sessionController = handler.sessionController;
                // Nothing is written once a session controller exists and reports closed; a
                // missing controller does not block writing.
                if (sessionController == null || !sessionController.closed.get()) {
                    // Timestamp in whole seconds, e.g. 12345678 ms becomes 12345.
                    long j2 = currentTimeMillis / 1000;
                    String id = handler.currentSessionId();
                    String logTag = "FirebaseCrashlytics";
                    // Without an open session id only a warning is logged and nothing is
                    // persisted.
                    if (id == null) {
                        android.util.Log.w(logTag, "Tried to write a non-fatal exception while no session was open.", null);
                    } else {
                        events.SessionEvent sessionEvent = new events.SessionEvent(id, j2, Collections.EMPTY_MAP);
                        persist.EventPersister persistenceManager = handler.persister;
                        persistenceManager.getClass();
                        String concat = "Persisting non-fatal event for session ".concat(id);
                        // Level 2 (verbose) gates only this log line; the event is persisted
                        // either way.
                        if (android.util.Log.isLoggable(logTag, 2)) {
                            android.util.Log.v(logTag, concat, null);
                        }
                        persistenceManager.persistNonFatal(throwable, thread, "error", sessionEvent, false);
                    }
                }
                break;
            case 16:
                // Forwards the three values unchanged to the activity's static helper.
                PermissionsActivity.a((PermissionsActivity) target, (String[]) arg, (int[]) extra);
                break;
            case 17:
                DefaultSurfaceProcessor defaultSurface = (DefaultSurfaceProcessor) target;
                Runnable onSurfaceDetached1 = (Runnable) arg;
                Runnable onSurfaceDetached = (Runnable) extra;
                // Forwards the processor and both runnables unchanged to its static helper.
                DefaultSurfaceProcessor.m(defaultSurface, onSurfaceDetached1, onSurfaceDetached);
                break;
            case 18:
                InternalImageProcessor imageProcessor = (InternalImageProcessor) target;
                ImageProcessor.Request request2 = (ImageProcessor.Request) arg;
                futures.FutureCallback callback3 = (futures.FutureCallback) extra;
                InternalImageProcessor.b(imageProcessor, request2, callback3);
                break;
            case 19:
                SurfaceProcessorNode surfaceProcessorNode = (SurfaceProcessorNode) target;
                SurfaceEdge surfaceEdge = (SurfaceEdge) arg;
                Map.Entry entry = (Map.Entry) extra;
                SurfaceProcessorNode.a(surfaceProcessorNode, surfaceEdge, entry);
                break;
            case 20:
                DualSurfaceProcessor dualSurfaceProcessor2 = (DualSurfaceProcessor) target;
                Runnable runnable7 = (Runnable) arg;
                Runnable runnable8 = (Runnable) extra;
                DualSurfaceProcessor.a(dualSurfaceProcessor2, runnable7, runnable8);
                break;
            case 21:
                ViewGroup viewGroup = (ViewGroup) target;
                View child = (View) arg;
                // The view transition on the child ends before the animation info is handed on
                // through its chained fields.
                viewGroup.endViewTransition(child);
                androidx.fragment.app.e_2 animationInfo = (androidx.fragment.app.e_2) extra;
                animationInfo.c.a.c(animationInfo);
                break;
            case 22:
                androidx.fragment.app.I_2 fragment = ((androidx.fragment.app.N0_2) target).c;
                androidx.fragment.app.I_2 fragment1 = ((androidx.fragment.app.N0_2) arg).c;
                androidx.fragment.app.o_2 TransitionRecord = (androidx.fragment.app.o_2) extra;
                TransitionState transitionState = TransitionRecord.n;
                androidx.fragment.app.H0_2 transitionImpl = androidx.fragment.app.C0_2.a;
                // The record's boolean picks whose enter transition callback is read: the fragment
                // from arg when set, the one from target otherwise.
                if (TransitionRecord.o) {
                    fragment1.getEnterTransitionCallback();
                } else {
                    fragment.getEnterTransitionCallback();
                }
                break;
            case 23:
                Intent intent = (Intent) arg;
                tasks.TaskCompletion completion = (tasks.TaskCompletion) extra;
                com.google.firebase.messaging.h_2 handler3 = (com.google.firebase.messaging.h_2) target;
                // finally completes the task with null even when handling throws, so waiters are
                // released while the exception still leaves run().
                try {
                    handler3.handleIntent(intent);
                }
                finally {
                    completion.complete(null);
                }
                break;
            case 24:
                Runnable runnable5 = (Runnable) arg;
                com.onesignal.core.internal.application.impl.a_2 appFocusHandler2 = (com.onesignal.core.internal.application.impl.a_2) extra;
                com.onesignal.core.internal.application.impl.a_2.a((com.onesignal.core.internal.application.impl.a_2) target, runnable5, appFocusHandler2);
                break;
            case 25:
                CameraX cameraX = (CameraX) arg;
                androidx.lifecycle.K_2 holder4 = (androidx.lifecycle.K_2) extra;
                CameraX.a((ListenableResult) target, cameraX, holder4);
                break;
            case 26:
                app.multi.MultiPurposeAdapter dispatcher2 = (app.multi.MultiPurposeAdapter) target;
                net.Call call4 = (net.Call) dispatcher2.call;
                boolean canceled = call4.rawCall.isCanceled();
                net.Callback callback2 = (net.Callback) arg;
                // A call canceled by the time this runs gets a failure with an IOException reading
                // Canceled instead of the response.
                if (canceled) {
                    callback2.onFailure(call4, new IOException("Canceled"));
                } else {
                    callback2.onResponse(call4, (net.Response) extra);
                }
                break;
            case 27:
                app.multi.MultiPurposeAdapter dispatcher = (app.multi.MultiPurposeAdapter) target;
                net.Call call5 = (net.Call) dispatcher.call;
                // Delivers the throwable as the failure of the adapter's own call.
                Throwable throwable1 = (Throwable) extra;
                ((net.Callback) arg).onFailure(call5, throwable1);
                break;
            case 28:
                preview.SurfaceViewHolder holder3 = (preview.SurfaceViewHolder) target;
                SurfaceView surfaceView = (SurfaceView) arg;
                AttachedSurfaceControl sc = surfaceView.getRootSurfaceControl();
                // With no root surface control nothing happens; otherwise a new sync group takes
                // the control with a tracked callback, the extra runnable runs, and insets are
                // applied last.
                if (sc != null) {
                    holder3.syncGroup = SyncGroups.create();
                    BackgroundExecutor.track(holder3.syncGroup.add(sc, new sync.SyncCallback(18)));
                    ((androidx.camera.core.impl.j_2) extra).run();
                    SurfaceControlUtils.applyInsets(sc, InsetsHolder.current());
                }
                break;
            default:
                requests.RequestDispatcher requestDispatcher = (requests.RequestDispatcher) target;
                requests.RequestData request = (requests.RequestData) arg;
                Bundle extras = (Bundle) extra;
                // On success complete gets the extras and no error; a RequestException from
                // delivery or from that first complete leads to complete with null extras and the
                // exception.
                try {
                    requestDispatcher.deliver(request, extras);
                    requestDispatcher.complete(request, extras, null);
                } catch (errors.RequestException e) {
                    requestDispatcher.complete(request, null, e);
                }
                break;
        }
    }
}
