/*
 * Runs one of many unrelated deferred actions, chosen by the integer kind given at construction,
 * against a single target object that run casts to the type that kind expects. Callers post an
 * instance to a handler or view and run picks the branch; a target whose type doesn't match the
 * kind fails with ClassCastException. Some branches only touch a view or drawable, while kinds 7
 * to 12 step through measurement service, upload and store objects that check thread and start
 * state before use. Any kind outside 0 to 27 treats the target as an AutoScroller and reposts
 * itself every animation frame while scrolling continues.
 */
package ui.chat;

import api.ApiClient;
import api.ApiConnection;
import api.ApiManager;
import api.NotificationCanceler;
import app.bridge.DelegatingAdapter;
import app.multi.AppConfig;
import app.multi.AppInfo;
import app.multi.AppPrefs;
import app.multi.BackgroundEvent;
import app.multi.BatchUploader;
import app.multi.ClientTask;
import app.multi.ConfigFlag;
import app.multi.ConfigKeys;
import app.multi.DataSource;
import app.multi.DatabaseStore;
import app.multi.EventLogger;
import app.multi.LifecycleTracker;
import app.multi.LongPref;
import app.multi.MeasurementService;
import app.multi.PendingTask;
import app.multi.PlatformUtils;
import app.multi.ServiceContext;
import app.multi.SessionInfo;
import app.multi.SessionTimer;
import app.multi.StoreConnection;
import app.multi.StoreRequest;
import app.multi.StoreTask;
import app.multi.TaskScheduler;
import app.multi.TimeoutTask;
import app.multi.UploadCache;
import app.multi.UploadDatabase;
import app.multi.UploadPrefs;
import app.multi.UploadQueue;
import app.multi.UploadState;
import app.multi.UploadTrigger;
import app.multi.UploaderParams;
import app.ride.routes.RouteEvents;
import appbar.ToolbarBar;
import appbar.WindowCallbackWrapper;
import async.BackgroundTask;
import availability.AvailabilityChecker;
import availability.NotificationFlags;
import availability.ResultCode;
import callbacks.ConnectionCallback;
import common.Checks;
import common.ClientConnection;
import drawables.AnimatedDrawable;
import host.HostView;
import menu.MenuModel;
import zm.ResponseOption;
import power.TimeoutWakeLock;
import progress.AnimationHolder;
import scroll.AutoScroller;
import scroll.ScrollRamp;
import services.ServiceHolder;
import state.StateController;
import tasks.CancelCallback;
import tasks.CancelHolder;
import tasks.PendingCall;
import views.ViewSupport;
import work.WorkResult;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.viewpager.widget.ViewPager;
import androidx.work.Worker;

import java.io.IOException;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

import zendesk.commonui.AlmostRealProgressBar;

/**
 * Both fields are final, so the same instance can be posted again, which the auto-scroll branch
 * does by reposting this.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind to 6, so run calls processQueue on this trigger's uploader.
     */
    public DispatchRunnable(UploadTrigger trigger, boolean flag) {
        this.kind = 6;
        this.target = trigger;
    }

    /**
     * Fixes kind to 10, the branch that builds and starts the uploader's components; only the
     * uploader is kept as target.
     */
    public DispatchRunnable(BatchUploader batchUploader, UploaderParams params) {
        this.kind = 10;
        this.target = batchUploader;
    }

    /**
     * Both the read of the listener and the onCanceled call happen inside the holder's lock; a
     * null listener means no call is made.
     */
    private final void notifyCanceled() {
        CancelHolder cancelHolder = (CancelHolder) this.target;
        synchronized (cancelHolder.lock) {
            CancelCallback cancelCallback = (CancelCallback) cancelHolder.listener;
            if (cancelCallback != null) {
                cancelCallback.onCanceled();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Forwards the tapped option to the adapter's handler, using the adapter and
                // option the listener captured at bind time.
                OptionClickListener clickListener = (OptionClickListener) this.target;
                ((MessageAdapter) clickListener.adapter).differ.onOptionSelected((ResponseOption) clickListener.option);
                return;
            case 1:
                ((Animatable) ((Drawable) this.target)).start();
                return;
            case 2:
                AlmostRealProgressBar almostRealProgressBar = (AlmostRealProgressBar) this.target;
                almostRealProgressBar.e = null;
                AnimationHolder animationHolder = almostRealProgressBar.a;
                // With no holder there is nothing to finish, so only the field reset above takes
                // effect.
                if (animationHolder != null) {
                    animationHolder.animator.cancel();
                    almostRealProgressBar.a = null;
                    ObjectAnimator finishAnimator = almostRealProgressBar.a(300L, almostRealProgressBar.getProgress(), 100);
                    ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(almostRealProgressBar, "alpha", 1.0f, 0.0f);
                    fadeOutAnimator.setDuration(100L);
                    ObjectAnimator resetAnimator = almostRealProgressBar.a(0L, 100, 0);
                    ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(almostRealProgressBar, "alpha", 0.0f, 1.0f);
                    fadeInAnimator.setDuration(0L);
                    // Builds the finishing sequence as nested sets, the first pair ending in a
                    // fade to alpha 0 and the second pair ending in a fade back to alpha 1, so the
                    // bar vanishes before it reappears.
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.play(finishAnimator).before(fadeOutAnimator);
                    AnimatorSet animatorSet2 = new AnimatorSet();
                    animatorSet2.play(resetAnimator).before(fadeInAnimator);
                    AnimatorSet animatorSet3 = new AnimatorSet();
                    animatorSet3.setDuration(300L);
                    animatorSet3.play(animatorSet).before(animatorSet2);
                    almostRealProgressBar.b = new AnimationHolder(animatorSet3);
                    almostRealProgressBar.b.animator.start();
                    return;
                }
                return;
            case 3:
                // Kinds 3 and 4 throw on whatever thread runs this; kind 4 wraps the checked
                // exception so run can throw it.
                throw new NullPointerException(((StringBuilder) this.target).toString());
            case 4:
                throw new RuntimeException((Exception) this.target);
            case 5:
                ((StateController) this.target).setState(0);
                return;
            case 6:
                ((UploadTrigger) this.target).uploader.processQueue();
                return;
            case 7:
                DatabaseStore databaseStore = ((StoreConnection) this.target).store;
                Context context = ((MeasurementService) databaseStore.service).context;
                // Unbinds the store from the named service component, using the measurement
                // service's context.
                DatabaseStore.disconnect(databaseStore, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            case 8:
                DatabaseStore connectedStore = ((StoreConnection) ((ConnectionCallback) this.target).handler).store;
                TaskScheduler taskScheduler = ((MeasurementService) connectedStore.service).scheduler;
                // The scheduler must pass the initialization check before StoreTask kind 2 is
                // queued on it.
                MeasurementService.requireInitialized(taskScheduler);
                taskScheduler.execute(new StoreTask(connectedStore, 2));
                return;
            case 9:
                // Handles the app going to the background: records the flag in prefs and in the
                // tracker, stops the session timer unless config has an override, logs the time,
                // refreshes app info in the store and may schedule a batch upload.
                BackgroundEvent backgroundEvent = (BackgroundEvent) this.target;
                LifecycleTracker lifecycleTracker = (LifecycleTracker) backgroundEvent.session.tracker;
                lifecycleTracker.checkOnWorker();
                MeasurementService measurementService = (MeasurementService) lifecycleTracker.service;
                EventLogger debugLogger = measurementService.logger;
                MeasurementService.requireInitialized(debugLogger);
                debugLogger.debug.log("Application going to the background");
                AppPrefs appPrefs = measurementService.prefs;
                MeasurementService.requireStarted(appPrefs);
                appPrefs.backgrounded.set(true);
                lifecycleTracker.checkOnWorker();
                lifecycleTracker.inBackground = true;
                AppConfig appConfig = measurementService.config;
                // With an override set, the session timer is not updated and its timeout task is
                // not canceled.
                if (!appConfig.hasOverride()) {
                    long elapsedMillis = backgroundEvent.elapsedMillis;
                    SessionTimer sessionTimer = lifecycleTracker.sessionTimer;
                    sessionTimer.update(false, false, elapsedMillis);
                    ((TimeoutTask) sessionTimer.timeoutTask).cancel();
                }
                EventLogger eventLogger = measurementService.logger;
                MeasurementService.requireInitialized(eventLogger);
                eventLogger.info.logValue(backgroundEvent.timestampMillis, "Application backgrounded at: timestamp_millis");
                ServiceContext serviceContext = measurementService.client;
                MeasurementService.requireActive(serviceContext);
                serviceContext.checkOnWorker();
                serviceContext.checkStarted();
                MeasurementService clientService = (MeasurementService) serviceContext.service;
                DatabaseStore store = clientService.getStore();
                store.checkOnWorker();
                store.checkStarted();
                // A connected service below version 242600 gets no app info request
                updateStore:
                {
                    if (store.isConnected()) {
                        PlatformUtils storeUtils = ((MeasurementService) store.service).utils;
                        MeasurementService.requireStarted(storeUtils);
                        if (storeUtils.getServiceVersion() < 242600) {
                            break updateStore;
                        }
                    }
                    // Reached when the store is not connected or the connected service is new
                    // enough; the getAppInfo(true) result is posted as StoreRequest kind 2.
                    DatabaseStore refreshStore = clientService.getStore();
                    refreshStore.checkOnWorker();
                    refreshStore.checkStarted();
                    AppInfo appInfo = refreshStore.getAppInfo(true);
                    refreshStore.post(new StoreRequest(refreshStore, appInfo, 2));
                }
                if (appConfig.isEnabled(null, ConfigKeys.BATCH_UPLOAD_ENABLED)) {
                    PlatformUtils platformUtils = measurementService.utils;
                    MeasurementService.requireStarted(platformUtils);
                    Context appContext = measurementService.context;
                    // Latency is a fixed 1000 ms when fast upload is enabled for this package,
                    // otherwise the configured BATCH_UPLOAD_LATENCY for the package name.
                    long latency = platformUtils.isFastUploadEnabled(appContext.getPackageName(), appConfig.overrides) ? 1000L : appConfig.getLong(appContext.getPackageName(), ConfigKeys.BATCH_UPLOAD_LATENCY);
                    MeasurementService.requireInitialized(eventLogger);
                    eventLogger.verbose.logValue(Long.valueOf(latency), "[sgtm] Scheduling batch upload with minimum latency in millis");
                    MeasurementService.requireRunning(measurementService.uploadScheduler);
                    measurementService.uploadScheduler.schedule(latency);
                    return;
                }
                return;
            case 10:
                // Builds the uploader's components in a fixed order, each initialized before it is
                // assigned, then cleans the database, trims stale trigger URIs, records the first
                // open time and processes the queue.
                BatchUploader batchUploader = (BatchUploader) this.target;
                batchUploader.scheduler().checkOnWorker();
                batchUploader.uploadState = new UploadState(batchUploader);
                UploadDatabase uploadDatabase = new UploadDatabase(batchUploader);
                uploadDatabase.initialize();
                batchUploader.database = uploadDatabase;
                AppConfig uploaderConfig = batchUploader.config();
                DataSource dataSource = batchUploader.source;
                Checks.checkNotNull(dataSource);
                uploaderConfig.source = dataSource;
                UploadPrefs uploadPrefs = new UploadPrefs(batchUploader);
                uploadPrefs.initialize();
                batchUploader.prefs = uploadPrefs;
                UploadCache uploadCache = new UploadCache(batchUploader);
                uploadCache.initialize();
                batchUploader.cache = uploadCache;
                SessionInfo sessionInfo = new SessionInfo(batchUploader, 1);
                sessionInfo.initialize();
                batchUploader.session = sessionInfo;
                UploadQueue uploadQueue = new UploadQueue(batchUploader);
                uploadQueue.initialize();
                batchUploader.queue = uploadQueue;
                batchUploader.trigger = new UploadTrigger(batchUploader);
                // A mismatch between startedCount and expectedCount is only logged; setup
                // continues regardless.
                if (batchUploader.startedCount != batchUploader.expectedCount) {
                    batchUploader.logger().error.logValues(batchUploader.startedCount, batchUploader.expectedCount, "Not all upload components initialized");
                }
                // initialized is set only after every component is assigned, even when the count
                // check failed.
                batchUploader.initialized.set(true);
                batchUploader.logger().verbose.log("UploadController is now fully initialized");
                batchUploader.scheduler().checkOnWorker();
                UploadDatabase database = batchUploader.database;
                BatchUploader.checkReady(database);
                database.cleanup();
                UploadDatabase database2 = batchUploader.database;
                BatchUploader.checkReady(database2);
                database2.checkOnWorker();
                database2.checkStarted();
                if (database2.isAvailable()) {
                    ConfigFlag maxAge = ConfigKeys.TRIGGER_URI_MAX_AGE;
                    // A max age of 0 turns the trim off.
                    if (((Long) maxAge.get(null)).longValue() != 0) {
                        SQLiteDatabase sqLiteDatabase = database2.getDatabase();
                        MeasurementService databaseService = (MeasurementService) database2.service;
                        databaseService.clock.getClass();
                        // Deletes rows whose timestamp differs from now by more than the max age
                        // in either direction; with now 10000 and max age 3000, rows before 7000
                        // or after 13000 are removed.
                        int delete = sqLiteDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                        if (delete > 0) {
                            MeasurementService.requireInitialized(databaseService.logger);
                            databaseService.logger.verbose.logValue(Integer.valueOf(delete), "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // Zero means no first open time was stored yet, so it is written on the first run
                // and kept on later ones.
                if (batchUploader.prefs.firstOpenTime.get() == 0) {
                    LongPref firstOpenTime = batchUploader.prefs.firstOpenTime;
                    batchUploader.clock().getClass();
                    firstOpenTime.set(System.currentTimeMillis());
                }
                batchUploader.processQueue();
                return;
            case 11:
                MeasurementService triggerService = (MeasurementService) this.target;
                PlatformUtils triggerUtils = triggerService.utils;
                MeasurementService.requireStarted(triggerUtils);
                triggerUtils.checkOnWorker();
                // Only eligibility 1 proceeds; any other value just logs a warning.
                if (triggerUtils.getTriggerEligibility() == 1) {
                    ServiceContext triggerClient = triggerService.client;
                    MeasurementService.requireActive(triggerClient);
                    triggerClient.checkOnWorker();
                    // Any pending task is canceled before a fresh ClientTask kind 3 starts on a
                    // new thread.
                    PendingTask pendingTask = triggerClient.pendingTask;
                    if (pendingTask != null) {
                        pendingTask.cancel();
                    }
                    MeasurementService.requireActive(triggerClient);
                    new Thread(new ClientTask(triggerClient, 3)).start();
                    return;
                }
                EventLogger triggerLogger = triggerService.logger;
                MeasurementService.requireInitialized(triggerLogger);
                triggerLogger.warning.log("registerTrigger called but app not eligible");
                return;
            case 12:
                MeasurementService scheduledService = (MeasurementService) ((ServiceHolder) this.target).service;
                MeasurementService.requireRunning(scheduledService.uploadScheduler);
                // Schedules the upload after the configured UPLOAD_DELAY.
                scheduledService.uploadScheduler.schedule(((Long) ConfigKeys.UPLOAD_DELAY.get(null)).longValue());
                return;
            case 13:
                TimeoutWakeLock wakeLock = (TimeoutWakeLock) this.target;
                Object obj = wakeLock.lock;
                synchronized (obj) {
                    // Acts only if the lock is still held when the timeout fires; if a single
                    // release leaves it held, holdCount is forced to 1 before releaseAll.
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.release();
                        if (wakeLock.isHeld()) {
                            wakeLock.holdCount = 1;
                            wakeLock.releaseAll();
                        }
                    }
                }
                return;
            case 14:
                notifyCanceled();
                return;
            case 15:
                // The warning is logged only when tryFail returns true; otherwise the run does
                // nothing.
                if (((PendingCall) this.target).tryFail(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 16:
                ViewPager viewPager = (ViewPager) this.target;
                viewPager.setScrollState(0);
                viewPager.p();
                return;
            case 17:
                NotificationCanceler notificationCanceler = (NotificationCanceler) this.target;
                AvailabilityChecker availabilityChecker = notificationCanceler.checker;
                Context context3 = notificationCanceler.context;
                availabilityChecker.getClass();
                // canceled is a static flag shared by every instance, so after the first run sets
                // it, later runs return without touching notifications.
                if (!NotificationFlags.canceled.getAndSet(true)) {
                    try {
                        NotificationManager notificationManager = (NotificationManager) context3.getSystemService("notification");
                        // getSystemService may return null, in which case nothing is canceled; a
                        // SecurityException is logged at debug level and swallowed.
                        if (notificationManager != null) {
                            notificationManager.cancel(10436);
                            return;
                        }
                        return;
                    } catch (SecurityException e) {
                        Log.d("GooglePlayServicesUtil", "Suppressing Security Exception %s in cancelAvailabilityErrorNotifications.", e);
                        return;
                    }
                }
                return;
            case 18:
                ((ApiClient) this.target).connect();
                return;
            case 19:
                // The adapter's target is the client whose connection is disconnected, with a
                // message naming the connection's class.
                ApiClient signedOutClient = (ApiClient) ((DelegatingAdapter) this.target).target;
                ((ClientConnection) signedOutClient.connection).disconnect(signedOutClient.connection.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 20:
                ((ApiConnection) this.target).listener.onResult(new ResultCode(4));
                return;
            case 21:
                ApiManager apiManager = (ApiManager) this.target;
                ReentrantLock reentrantLock = apiManager.lock;
                // update runs under the manager's lock, and finally releases it even if update
                // throws.
                reentrantLock.lock();
                try {
                    apiManager.update();
                    return;
                } finally {
                    reentrantLock.unlock();
                }
            case 22:
                Worker worker = (Worker) this.target;
                try {
                    // Catches every Throwable so a failing work call is handed on instead of
                    // escaping run.
                    WorkResult result = worker.a();
                    worker.a.i(result);
                    return;
                } catch (Throwable th) {
                    worker.a.j(th);
                    return;
                }
            case 23:
                ((BackgroundTask) this.target).tracker.mark("onPostExecuteInner");
                return;
            case 24:
                RouteEvents.dispatch(RouteEvents.create("", (JSONObject) this.target));
                return;
            case 25:
                ToolbarBar toolbarBar = (ToolbarBar) this.target;
                WindowCallbackWrapper windowCallback = toolbarBar.windowCallback;
                Menu menu = toolbarBar.getMenu();
                // Updates are paused only when the menu is a MenuModel, and finally resumes them
                // even if a callback throws.
                MenuModel menuModel = menu instanceof MenuModel ? (MenuModel) menu : null;
                if (menuModel != null) {
                    menuModel.pauseUpdates();
                }
                try {
                    menu.clear();
                    // If either panel callback returns false the menu is cleared again, leaving it
                    // empty rather than half built.
                    if (!windowCallback.onCreatePanelMenu(0, menu) || !windowCallback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                        return;
                    }
                    return;
                } finally {
                    if (menuModel != null) {
                        menuModel.resumeUpdates();
                    }
                }
            case 26:
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) this.target;
                // invalidateSelf makes the drawable redraw with its new running state.
                animatedDrawable.setRunning(true);
                animatedDrawable.invalidateSelf();
                return;
            case 27:
                HostView hostView = (HostView) this.target;
                // Removing pending posts of this runnable means only the current run acts.
                hostView.removeCallbacks(this);
                MotionEvent motionEvent = hostView.lastMotionEvent;
                if (motionEvent != null) {
                    // Tool type 3 is a mouse in MotionEvent.
                    boolean isMouse = motionEvent.getToolType(0) == 3;
                    int actionMasked = motionEvent.getActionMasked();
                    // A mouse's last event is resent unless it was ACTION_UP or ACTION_HOVER_EXIT;
                    // any other tool's is resent unless it was ACTION_UP.
                    if (!isMouse ? actionMasked != 1 : !(actionMasked == 10 || actionMasked == 1)) {
                        // Hover move or hover enter (7 or 9) passes 7, anything else passes 2,
                        // together with the stored hover timestamp.
                        hostView.sendSimulatedEvent(motionEvent, (actionMasked == 7 || actionMasked == 9) ? 7 : 2, hostView.hoverTimestamp, false);
                        return;
                    }
                    return;
                }
                return;
            default:
                AutoScroller autoScroller = (AutoScroller) this.target;
                // A stopped scroller drops this run without reposting, which ends the frame loop.
                if (!autoScroller.animating) {
                    return;
                }
                ScrollRamp scrollRamp = autoScroller.scroller;
                // On the first frame after a start the ramp restarts from now with no stop time,
                // so the first delta has zero elapsed time.
                if (autoScroller.needsReset) {
                    autoScroller.needsReset = false;
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    scrollRamp.startTime = currentAnimationTimeMillis;
                    scrollRamp.stopTime = -1L;
                    scrollRamp.lastScrollTime = currentAnimationTimeMillis;
                    scrollRamp.stopValue = 0.5f;
                }
                // Scrolling goes on while no stop time is set, or while within rampDownDuration
                // after it, and while the list can still scroll; otherwise animating turns false
                // and nothing is reposted.
                if ((scrollRamp.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scrollRamp.stopTime + scrollRamp.rampDownDuration) && autoScroller.canScroll()) {
                    View targetView = autoScroller.target;
                    // One ACTION_CANCEL event (action 3) is sent to the target view before the
                    // first scroll step.
                    if (autoScroller.needsCancel) {
                        autoScroller.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        targetView.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    // A lastScrollTime of 0 means the ramp was never started.
                    if (scrollRamp.lastScrollTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                    float value = scrollRamp.getValueAt(currentAnimationTimeMillis2);
                    long elapsed = currentAnimationTimeMillis2 - scrollRamp.lastScrollTime;
                    scrollRamp.lastScrollTime = currentAnimationTimeMillis2;
                    // The factor 4v − 4v² peaks at 1 when the ramp value is 0.5 and is 0 at 0 and
                    // 1; with 16 ms elapsed, value 0.5 and speed 0.5 the list scrolls (int) 8
                    // pixels.
                    autoScroller.listView.scrollListBy((int) (elapsed * (value * 4.0f + -4.0f * value * value) * scrollRamp.scrollSpeed));
                    WeakHashMap weakHashMap = ViewSupport.viewMap;
                    // Reposting this keeps scrolling one step per animation frame.
                    targetView.postOnAnimation(this);
                    return;
                }
                autoScroller.animating = false;
                return;
        }
    }
}
