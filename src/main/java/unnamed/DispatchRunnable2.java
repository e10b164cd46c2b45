/*
 * Runs one of many small jobs, chosen by the integer kind, against a single target object that
 * each case casts to the type it expects. Constructors set kind and target; two of them fix the
 * kind at 22 or 24 and ignore their second argument. Jobs include growing a backoff value,
 * releasing a task scheduler's queue, reader-view taps and control hiding, rebuilding a toolbar
 * menu, client reconnects, wake lock and RPC timeouts, billing disconnect and timeout reports, and
 * measurement backgrounding and startup. A target of the wrong type fails with ClassCastException
 * only when run executes; any kind outside 0 to 24 falls to the trigger-registration default.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.textfield.TextInputLayout;
import com.ixlator.android.vizmangalib.reader.activity.ViewPagerReader;
import com.ixlator.android.vizmangalib.ui.TouchImageView;

import java.io.IOException;
import java.util.logging.Level;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Fixed at construction; picks the case in run.
     */
    public final int kind;
    /**
     * Not final and left null by the int-only constructor, so it must be assigned before run for
     * any case that reads it.
     */
    public Object target;

    public DispatchRunnable2(int i) {
        this.kind = i;
    }

    public DispatchRunnable2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The boolean is ignored; the kind is always 22.
     */
    public DispatchRunnable2(UploadPipeline pipeline, boolean unused) {
        this.kind = 22;
        this.target = pipeline;
    }

    /**
     * The config argument is ignored; the kind is always 24.
     */
    public DispatchRunnable2(AppMeasurementImpl measurement, ServiceConfig config) {
        this.kind = 24;
        this.target = measurement;
    }

    /**
     * Holds the view's monitor so a tap cannot be handled twice at once. A pending tap over a
     * highlighted area dispatches that area's action to the paging controller, clears the
     * highlight and redraws with postInvalidate, which may be called off the UI thread; with no
     * highlight the view gets a plain click. tapPending is cleared in both branches, so a second
     * run does nothing.
     */
    private final void performPendingClick() {
        synchronized ((TouchImageView) this.target) {
            TouchImageView imageView = (TouchImageView) this.target;
            if (imageView.tapPending) {
                ClickableArea clickableArea = imageView.highlightArea;
                if (clickableArea != null) {
                    PagingController pagingController = imageView.pagingController;
                    ReaderAction action = clickableArea.clickAction;
                    ((ViewPagerReader) pagingController).handleReaderAction(action);
                    TouchImageView imageView2 = (TouchImageView) this.target;
                    imageView2.highlightArea = null;
                    imageView2.postInvalidate();
                } else {
                    imageView.performClick();
                }
                ((TouchImageView) this.target).tapPending = false;
            }
        }
    }

    /**
     * Rechecks under the lock's monitor; if the lock is still held after one release, the count is
     * set to 1 and the rest is released.
     */
    private final void releaseStaleWakeLock() {
        PowerLock lock = (PowerLock) this.target;
        synchronized (lock.lock) {
            if (lock.isHeld()) {
                Log.e("WakeLock", String.valueOf(lock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                lock.release();
                if (lock.isHeld()) {
                    // Forces the count to one so that releaseAll ends with the lock no longer
                    // held.
                    lock.count = 1;
                    lock.releaseAll();
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Doubles the backoff. Math.max keeps the old value if doubling overflows: 5 becomes
            // 10, but a value past Long.MAX_VALUE / 2 wraps negative when doubled, so it stays as
            // it was.
            case 0:
                Backoff backoff = (Backoff) this.target;
                long current = backoff.current;
                long max = Math.max(current * 2, current);
                BackoffCounter backoffCounter = backoff.counter;
                // Compares against the value snapshotted in backoff.current; if another thread has
                // already changed the counter, the set fails and nothing is logged.
                if (backoffCounter.value.compareAndSet(current, max)) {
                    BackoffCounter.LOG.log(Level.WARNING, "Increased {0} to {1}", new Object[]{backoffCounter.name, Long.valueOf(max)});
                    return;
                }
                return;
            // The getClass calls only throw NullPointerException on a null target. The task is
            // handed to the executor before the limit is lifted.
            case 1:
                ((TaskScheduler) this.target).getClass();
                TaskScheduler taskScheduler = (TaskScheduler) this.target;
                taskScheduler.executor.execute(taskScheduler.task);
                synchronized (((TaskScheduler) this.target).lock) {
                    TaskScheduler taskScheduler2 = (TaskScheduler) this.target;
                    // The limit is lifted under the lock before the queue is drained.
                    taskScheduler2.limit = Integer.MAX_VALUE;
                    taskScheduler2.drain();
                }
                ((TaskScheduler) this.target).getClass();
                return;
            case 2:
                ((DelegateHolder) this.target).delegate.run();
                return;
            // Hands the dispatcher to its own callback.
            case 3:
                Dispatcher dispatcher = (Dispatcher) this.target;
                dispatcher.callback.dispatch(dispatcher);
                return;
            // Once the controller is closed, the ready callback is skipped.
            case 4:
                StreamController streamController = (StreamController) this.target;
                if (!streamController.closed) {
                    streamController.onReady.run();
                }
                return;
            // Reports the state stored in the holder to the controller stored with it.
            case 5:
                TaskHolder taskHolder = (TaskHolder) this.target;
                StreamController streamController2 = taskHolder.controller;
                StreamState streamState = taskHolder.state;
                streamController2.report(streamState);
                return;
            case 6:
                ((ThreadPoolTask) this.target).runPending();
                return;
            case 7:
                ((StaggeredGridLayoutManager) this.target).invalidateSpanAssignments();
                return;
            case 8:
                // jumpDrawablesToCurrentState after the click skips the pressed-state animation on
                // the end icon.
                View view = ((TextInputLayout) this.target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            case 9:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 10:
                ToolbarMenuHost menuHost = (ToolbarMenuHost) this.target;
                Window.Callback callback = menuHost.windowCallback;
                Menu menu = menuHost.getMenu();
                // Item-change dispatch stops for the rebuild and starts again in finally, so it
                // resumes even if a callback throws.
                MenuBuilder dispatchingMenu = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (dispatchingMenu != null) {
                    dispatchingMenu.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // Panel 0 is rebuilt only if the callback both creates and prepares it; if
                    // either returns false the menu is cleared again, so no half-built menu stays
                    // visible.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (dispatchingMenu != null) {
                        dispatchingMenu.startDispatchingItemsChanged();
                    }
                }
            case 11:
                performPendingClick();
                return;
            case 12:
                ((ScrollController) this.target).setScrollState(0);
                return;
            case 13:
                // A finished scroll lays the pager out again around its current page.
                PagingView pagingView = (PagingView) this.target;
                pagingView.requestLayout();
                return;
            // Hides the controls when their hide time has passed, or when they are already hidden,
            // and clears the scheduled flag. Otherwise it checks again in 1000 ms: with a hide
            // time 2500 ms away, it re-posts three times before hiding.
            case 14:
                ViewPagerReader viewPagerReader = (ViewPagerReader) this.target;
                if (viewPagerReader.controlsHideTime <= System.currentTimeMillis() || !viewPagerReader.isControlsVisible) {
                    viewPagerReader.isHideScheduled = false;
                    viewPagerReader.setControlsVisible(false);
                    return;
                }
                viewPagerReader.handler.postDelayed(viewPagerReader.hideControlsRunnable, 1000);
                return;
            case 15:
                ((ClientManager) this.target).reconnect();
                return;
            // The target wraps the client manager; its API client is disconnected after the
            // sign-out message is logged.
            case 16:
                GoogleApiClient apiClient = ((ClientManager) ((MultiDelegate) this.target).target).client;
                Log.i("ClientManager", apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
                apiClient.disconnect();
                return;
            // Reports a new failed ConnectionResult to the helper's failure listener.
            case 17:
                ((ConnectionHelper) this.target).failureListener.onConnectionFailed(new ConnectionResult(4, null, null));
                return;
            case 18:
                releaseStaleWakeLock();
                return;
            case 19:
                IOException iOException = new IOException("TIMEOUT");
                // trySetException only succeeds while the task is still incomplete, so a reply
                // that arrived first wins and nothing is logged.
                if (((TaskCompletionSource) this.target).trySetException(iOException)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 20:
                BillingHolder billingHolder = (BillingHolder) this.target;
                // A throwing listener is logged instead of rethrown, so the exception does not
                // escape this runnable.
                try {
                    ((BillingConnection) billingHolder.manager).stateListener.onBillingServiceDisconnected();
                    return;
                } catch (Throwable th) {
                    Log.w("BillingClient", "Exception calling onBillingServiceDisconnected.", th);
                    return;
                }
            case 21:
                BillingTask billingTask = (BillingTask) this.target;
                BillingConnection billingConnection = billingTask.connection;
                // Marks the connection disconnected, reports the request with the
                // EXECUTE_ASYNC_TIMEOUT reason, then hands the same result to the task.
                billingConnection.setConnectionState(0);
                int reason = BillingConstants.EXECUTE_ASYNC_TIMEOUT;
                BillingRequest billingRequest = BillingConstants.SERVICE_TIMEOUT;
                billingConnection.logFailure(billingTask.requestType, billingRequest, reason);
                billingTask.deliver(billingRequest);
                return;
            case 22:
                ((UploadPipeline) this.target).measurement.startUpload();
                return;
            case 23:
                // Background handling checks the worker thread, then records the backgrounded
                // state both in preferences and in memory before the session is ended.
                BackgroundEvent backgroundEvent = (BackgroundEvent) this.target;
                MeasurementLifecycle lifecycle = backgroundEvent.lifecycle;
                long timestampMillis = backgroundEvent.timestampMillis;
                long sessionTime = backgroundEvent.sessionTime;
                lifecycle.checkOnWorkerThread();
                SessionTracker sessionTracker = lifecycle.sessionTracker;
                lifecycle.log("Application going to the background");
                lifecycle.preferences.setBackgrounded(true);
                lifecycle.checkOnWorkerThread();
                lifecycle.inBackground = true;
                // With collection disabled, the session is left as it is and only the timestamp is
                // logged.
                if (lifecycle.collectionEnabled) {
                    // The flag only swaps the order of ending the session and stopping the
                    // tracker's timer.
                    if (lifecycle.flags.isEnabled(Flags.END_SESSION_FIRST)) {
                        sessionTracker.endSession(false, false, sessionTime);
                        sessionTracker.cancelTimer();
                    } else {
                        sessionTracker.cancelTimer();
                        sessionTracker.endSession(false, false, sessionTime);
                    }
                }
                lifecycle.log("Application backgrounded at: timestamp_millis", timestampMillis);
                return;
            case 24:
                // Each component is built and initialized before it is assigned. A mismatch in the
                // number of initialized components only logs; startup still continues.
                AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) this.target;
                appMeasurementImpl.checkOnWorkerThread();
                appMeasurementImpl.helper = new MeasurementHelper(appMeasurementImpl);
                MeasurementDatabase database = new MeasurementDatabase(appMeasurementImpl);
                database.initialize();
                appMeasurementImpl.database = database;
                ConfigHolder config = appMeasurementImpl.config();
                FlagOwner flagOwner = appMeasurementImpl.flagOwner;
                com.google.android.gms.common.internal.Preconditions.checkNotNull(flagOwner);
                config.e = flagOwner;
                UploadPreferences preferences = new UploadPreferences(appMeasurementImpl);
                preferences.initialize();
                appMeasurementImpl.preferences = preferences;
                UploadHelper uploadHelper = new UploadHelper(appMeasurementImpl);
                uploadHelper.initialize();
                appMeasurementImpl.uploadHelper = uploadHelper;
                UploadRecorder uploadRecorder = new UploadRecorder(appMeasurementImpl);
                uploadRecorder.initialize();
                appMeasurementImpl.recorder = uploadRecorder;
                UploadCoordinator uploadCoordinator = new UploadCoordinator(appMeasurementImpl);
                uploadCoordinator.initialize();
                appMeasurementImpl.coordinator = uploadCoordinator;
                appMeasurementImpl.pipeline = new UploadPipeline(appMeasurementImpl);
                if (appMeasurementImpl.componentsInitialized != appMeasurementImpl.componentsExpected) {
                    appMeasurementImpl.log("Not all upload components initialized", appMeasurementImpl.componentsInitialized, appMeasurementImpl.componentsExpected);
                }
                // Marked initialized once every component is assigned, before cleanup starts, even
                // if the count check above failed.
                appMeasurementImpl.initialized = true;
                appMeasurementImpl.checkOnWorkerThread();
                MeasurementDatabase database2 = appMeasurementImpl.database;
                AppMeasurementImpl.checkInitialized(database2);
                // Expired rows are deleted before trigger URIs are checked.
                database2.deleteExpiredRows();
                MeasurementDatabase database3 = appMeasurementImpl.database;
                AppMeasurementImpl.checkInitialized(database3);
                appMeasurementImpl.checkOnWorkerThread();
                database3.checkInitialized();
                // Stale trigger URIs are purged only when some exist and the maximum-age flag is
                // not zero. A row goes when its timestamp is more than that age from now in either
                // direction: with now 5000 and maximum age 1000, rows below 4000 or above 6000 are
                // deleted.
                if (database3.hasTriggerUris()) {
                    FlagValue flagValue = Flags.TRIGGER_URI_MAX_AGE;
                    if (((Long) flagValue.get(null)).longValue() != 0) {
                        SQLiteDatabase db = database3.writable();
                        int delete = db.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(flagValue.get(null))});
                        if (delete > 0) {
                            appMeasurementImpl.log("Deleted stale trigger uris. rowsDeleted", delete);
                        }
                    }
                }
                // The first-open time is written once, while it is still zero. The clock call only
                // checks for null; the time itself comes from System.currentTimeMillis.
                if (appMeasurementImpl.preferences.firstOpenTime.get() == 0) {
                    LongPreference timePreference = appMeasurementImpl.preferences.firstOpenTime;
                    appMeasurementImpl.clock().getClass();
                    timePreference.set(System.currentTimeMillis());
                }
                // Upload starts only after all components exist and the cleanup has run.
                appMeasurementImpl.startUpload();
                return;
            default:
                AppMeasurementHolder appMeasurementHolder = (AppMeasurementHolder) this.target;
                AppUploader appUploader = appMeasurementHolder.appUploader;
                AppMeasurementHolder.ensureInitialized(appUploader);
                appUploader.checkOnWorkerThread();
                // Trigger registration starts on a new thread only when the app is eligible; any
                // other value just logs.
                if (appUploader.triggerEligibility() == AppUploader.ELIGIBLE) {
                    AnalyticsTracker analyticsTracker = appMeasurementHolder.analyticsTracker;
                    AppMeasurementHolder.ensureInitialized(analyticsTracker);
                    // The registration work runs on its own new thread with the tracker as its
                    // payload, so this runnable returns at once.
                    IndexedRunnable runnable = new IndexedRunnable(3);
                    runnable.b = analyticsTracker;
                    new Thread(runnable).start();
                    return;
                }
                MeasurementLogger logger = appMeasurementHolder.logger;
                AppMeasurementHolder.ensureInitialized(logger);
                logger.errorLog.log("registerTrigger called but app not eligible", null);
                return;
        }
    }
}
