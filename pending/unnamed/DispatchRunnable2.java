package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzic;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.textfield.TextInputLayout;
import com.ixlator.android.vizmangalib.reader.activity.ViewPagerReader;
import com.ixlator.android.vizmangalib.ui.TouchImageView;

import java.io.IOException;
import java.util.logging.Level;

/**
 * One Runnable type whose run branch is picked by kind. Each kind casts target to a different
 * type, so kind and target must be passed as a matching pair.
 */
public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public Object target;

    public DispatchRunnable2(int i) {
        this.kind = i;
    }

    public DispatchRunnable2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Fixes kind 22, whose run branch reads the pipeline's measurement instance.
     */
    public DispatchRunnable2(UploadPipeline pipeline, boolean unused) {
        this.kind = 22;
        this.target = pipeline;
    }

    /**
     * Fixes kind 24. The config argument is not stored.
     */
    public DispatchRunnable2(AppMeasurementImpl measurement, ServiceConfig config) {
        this.kind = 24;
        this.target = measurement;
    }

    /**
     * Runs under the view's monitor so the pending flag and highlight are read and cleared
     * together. A highlighted area routes its action to the reader; otherwise the view gets a
     * normal click.
     */
    private final void performPendingClick() {
        synchronized ((TouchImageView) this.target) {
            TouchImageView imageView = (TouchImageView) this.target;
            if (imageView.H) {
                ClickableArea clickableArea = imageView.highlightArea;
                if (clickableArea != null) {
                    PagingController pagingController = imageView.pagingController;
                    ReaderAction action = clickableArea.e;
                    ((ViewPagerReader) pagingController).handleReaderAction(action);
                    TouchImageView imageView2 = (TouchImageView) this.target;
                    imageView2.highlightArea = null;
                    imageView2.postInvalidate();
                } else {
                    imageView.performClick();
                }
                ((TouchImageView) this.target).H = false;
            }
        }
    }

    /**
     * Rechecks under the lock's monitor; if b() is still true after e() on the first attempt, the
     * counter is set to 1 and f() is called.
     */
    private final void releaseStaleWakeLock() {
        PowerLock lock = (PowerLock) this.target;
        synchronized (lock.a) {
            if (lock.b()) {
                Log.e("WakeLock", String.valueOf(lock.j).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                lock.e();
                if (lock.b()) {
                    lock.c = 1;
                    lock.f();
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Backoff backoff = (Backoff) this.target;
                // Doubles the value, for example 500 becomes 1000. Math.max keeps the old value if
                // doubling overflows to a negative number.
                long current = backoff.b;
                long max = Math.max(current * 2, current);
                BackoffCounter backoffCounter = (BackoffCounter) backoff.c;
                // compareAndSet applies the increase only if no other thread changed the value
                // since it was read. A lost race is silently skipped.
                if (backoffCounter.b.compareAndSet(current, max)) {
                    BackoffCounter.c.log(Level.WARNING, "Increased {0} to {1}", new Object[]{backoffCounter.a, Long.valueOf(max)});
                    return;
                }
                return;
            case 1:
                ((TaskScheduler) this.target).getClass();
                TaskScheduler taskScheduler = (TaskScheduler) this.target;
                taskScheduler.o.execute(taskScheduler.t);
                synchronized (((TaskScheduler) this.target).k) {
                    TaskScheduler taskScheduler2 = (TaskScheduler) this.target;
                    // Set under lock k before u() is called.
                    taskScheduler2.C = Integer.MAX_VALUE;
                    taskScheduler2.u();
                }
                ((TaskScheduler) this.target).getClass();
                return;
            case 2:
                ((DelegateHolder) this.target).d.f();
                return;
            case 3:
                Dispatcher dispatcher = (Dispatcher) this.target;
                dispatcher.c.b(dispatcher);
                return;
            case 4:
                StreamController streamController = (StreamController) this.target;
                if (!streamController.z) {
                    streamController.u.e();
                }
                return;
            case 5:
                TaskHolder taskHolder = (TaskHolder) this.target;
                StreamController streamController2 = (StreamController) taskHolder.c.c;
                StreamState streamState = taskHolder.b;
                streamController2.r(streamState);
                return;
            case 6:
                ((ThreadPoolTask) this.target).u();
                return;
            case 7:
                ((StaggeredGridLayoutManager) this.target).I0();
                return;
            case 8:
                // Clicks the end icon view, then skips its drawable animations to the final state.
                View view = ((TextInputLayout) this.target).c.m;
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            case 9:
                ((Toolbar) this.target).u();
                return;
            case 10:
                ToolbarMenuHost menuHost = (ToolbarMenuHost) this.target;
                Window.Callback callback = menuHost.h;
                Menu menu = menuHost.e0();
                // Calls to w() and v() bracket the rebuild; v() runs in finally so it runs even if
                // a callback throws.
                DispatchingMenu dispatchingMenu = menu instanceof DispatchingMenu ? (DispatchingMenu) menu : null;
                if (dispatchingMenu != null) {
                    dispatchingMenu.w();
                }
                try {
                    menu.clear();
                    // If either panel callback refuses, the menu is left empty rather than
                    // half-built.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (dispatchingMenu != null) {
                        dispatchingMenu.v();
                    }
                }
            case 11:
                performPendingClick();
                return;
            case 12:
                ((ScrollController) this.target).n(0);
                return;
            case 13:
                PagingView pagingView = (PagingView) this.target;
                pagingView.setScrollState(0);
                pagingView.t();
                return;
            case 14:
                ViewPagerReader viewPagerReader = (ViewPagerReader) this.target;
                // Hides when the deadline has passed or the controls are already hidden. Otherwise
                // it checks again in 1000 ms.
                if (viewPagerReader.controlsHideTime <= System.currentTimeMillis() || !viewPagerReader.isControlsVisible) {
                    viewPagerReader.isHideScheduled = false;
                    viewPagerReader.setControlsVisible(false);
                    return;
                }
                viewPagerReader.handler.postDelayed(viewPagerReader.hideControlsRunnable, 1000);
                return;
            case 15:
                ((ClientManager) this.target).g();
                return;
            case 16:
                ApiClient apiClient = ((ClientManager) ((MultiDelegate) this.target).target).b;
                apiClient.disconnect(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 17:
                ((ConnectionHelper) this.target).k.e(new ConnectionResult(4, null, null));
                return;
            case 18:
                releaseStaleWakeLock();
                return;
            case 19:
                IOException iOException = new IOException("TIMEOUT");
                // Logs only when this timeout actually completed the task. A response that arrived
                // first wins.
                if (((TaskCompletionSource) this.target).trySetException(iOException)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 20:
                BillingHolder billingHolder = (BillingHolder) this.target;
                try {
                    ((BillingConnection) billingHolder.c).F.b();
                    return;
                } catch (Throwable th) {
                    zzc.zzp("BillingClient", "Exception calling onBillingServiceDisconnected.", th);
                    return;
                }
            case 21:
                BillingTask billingTask = (BillingTask) this.target;
                BillingConnection billingConnection = billingTask.e;
                // Marks the request as timed out, reports it with the EXECUTE_ASYNC_TIMEOUT
                // reason, then hands the same result to the task.
                billingConnection.o(0);
                zzic reason = zzic.EXECUTE_ASYNC_TIMEOUT;
                BillingRequest billingRequest = BillingConstants.k;
                billingConnection.n(billingTask.d, billingRequest, reason);
                billingTask.d(billingRequest);
                return;
            case 22:
                ((AppMeasurementImpl) ((UploadPipeline) this.target).d).B();
                return;
            case 23:
                BackgroundEvent backgroundEvent = (BackgroundEvent) this.target;
                ServiceHolder serviceHolder2 = backgroundEvent.c;
                long timestampMillis = backgroundEvent.a;
                long sessionTime = backgroundEvent.b;
                ((MeasurementLifecycle) serviceHolder2.c).S0();
                MeasurementLifecycle lifecycle = (MeasurementLifecycle) serviceHolder2.c;
                SessionTracker sessionTracker = lifecycle.m;
                lifecycle.zzj().t.b("Application going to the background");
                lifecycle.Q0().A.a(true);
                lifecycle.S0();
                lifecycle.e = true;
                if (!((AppMeasurementHolder) lifecycle.b).m.g1()) {
                    // The flag only swaps the order of ending the session and calling a() on the
                    // tracker's c.
                    if (((AppMeasurementHolder) lifecycle.b).m.d1(null, Flags.H0)) {
                        sessionTracker.a(false, false, sessionTime);
                        sessionTracker.c.a();
                    } else {
                        sessionTracker.c.a();
                        sessionTracker.a(false, false, sessionTime);
                    }
                }
                lifecycle.zzj().s.c("Application backgrounded at: timestamp_millis", timestampMillis);
                return;
            case 24:
                // Each component is built and has X0() called on it before it is assigned. A
                // mismatch between x and y only logs; startup still continues.
                AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) this.target;
                appMeasurementImpl.zzl().S0();
                appMeasurementImpl.q = new MeasurementHelper(appMeasurementImpl);
                MeasurementDatabase database = new MeasurementDatabase(appMeasurementImpl);
                database.X0();
                appMeasurementImpl.c = database;
                ConfigHolder config = appMeasurementImpl.N();
                FlagOwner flagOwner = appMeasurementImpl.a;
                Preconditions3.m(flagOwner);
                config.e = flagOwner;
                UploadPreferences preferences = new UploadPreferences(appMeasurementImpl);
                preferences.X0();
                appMeasurementImpl.o = preferences;
                UploadHelper uploadHelper = new UploadHelper(appMeasurementImpl);
                uploadHelper.X0();
                appMeasurementImpl.f = uploadHelper;
                UploadRecorder uploadRecorder = new UploadRecorder(appMeasurementImpl);
                uploadRecorder.X0();
                appMeasurementImpl.n = uploadRecorder;
                UploadCoordinator uploadCoordinator = new UploadCoordinator(appMeasurementImpl);
                uploadCoordinator.X0();
                appMeasurementImpl.e = uploadCoordinator;
                appMeasurementImpl.d = new UploadPipeline(appMeasurementImpl);
                if (appMeasurementImpl.x != appMeasurementImpl.y) {
                    appMeasurementImpl.zzj().m.d("Not all upload components initialized", appMeasurementImpl.x, appMeasurementImpl.y);
                }
                appMeasurementImpl.s = true;
                appMeasurementImpl.zzl().S0();
                MeasurementDatabase database2 = appMeasurementImpl.c;
                AppMeasurementImpl.u(database2);
                database2.V1();
                MeasurementDatabase database3 = appMeasurementImpl.c;
                AppMeasurementImpl.u(database3);
                database3.S0();
                database3.W0();
                if (database3.A1()) {
                    FlagValue flagValue = Flags.g0;
                    // Zero disables cleanup. Otherwise rows whose timestamp differs from now by
                    // more than the flag value in either direction are deleted.
                    if (((Long) flagValue.a(null)).longValue() != 0) {
                        SQLiteDatabase db = database3.Z0();
                        ((AppMeasurementHolder) database3.b).t.getClass();
                        int delete = db.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(flagValue.a(null))});
                        if (delete > 0) {
                            database3.zzj().u.c("Deleted stale trigger uris. rowsDeleted", delete);
                        }
                    }
                }
                // Records the current time only if the stored value is 0, so an existing value is
                // never overwritten.
                if (appMeasurementImpl.o.n.a() == 0) {
                    LongPreference timePreference = appMeasurementImpl.o.n;
                    ((SubscriptionUtils) appMeasurementImpl.zzb()).getClass();
                    timePreference.b(System.currentTimeMillis());
                }
                appMeasurementImpl.B();
                return;
            default:
                AppMeasurementHolder appMeasurementHolder = (AppMeasurementHolder) this.target;
                AppUploader appUploader = appMeasurementHolder.r;
                AppMeasurementHolder.b(appUploader);
                appUploader.S0();
                // Trigger registration starts on a new thread only when Y1() returns 1; any other
                // value just logs.
                if (appUploader.Y1() == 1) {
                    AnalyticsTracker analyticsTracker = appMeasurementHolder.v;
                    AppMeasurementHolder.c(analyticsTracker);
                    IndexedRunnable runnable = new IndexedRunnable(3);
                    runnable.b = analyticsTracker;
                    new Thread(runnable).start();
                    return;
                }
                MeasurementLogger logger = appMeasurementHolder.o;
                AppMeasurementHolder.d(logger);
                logger.p.b("registerTrigger called but app not eligible");
                return;
        }
    }
}
