/*
 * Runnable that applies a stored boolean to a target object, with the kind choosing how the target
 * is cast and used. Kind 3 hands the value to a StatusRelay callback. Kind 0 updates a
 * ScheduledController and its timer. Kind 1 closes the metadata refresh progress dialog. Kind 2
 * sets a toggle on the main thread. Any other kind sets the analytics default collection state and
 * logs mismatches.
 */
package unnamed;

import android.app.ProgressDialog;

import com.ixlator.android.vizmangalib.services.RefreshIxlaTorMetadata;

public final class DeferredStateUpdate implements Runnable {
    public final int kind;
    public final boolean flag;
    public final Object target;

    public DeferredStateUpdate(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int i = kind;
        boolean value = flag;
        Object obj = target;
        switch (i) {
            case 3:
                ((StatusRelay) obj).callback.onChanged(value);
                return;
            case 0:
                // When the value is true the controller becomes ready. Its timer is un-stopped and
                // restarted only if intervalMs is positive, so 0 or a negative interval leaves it
                // idle. updatePending is cleared in every case.
                ScheduledController controller = (ScheduledController) ((ControllerHolder) obj).controller;
                if (value) {
                    controller.ready = true;
                    if (controller.intervalMs > 0) {
                        RepeatingTimer timer = controller.timer;
                        timer.stopped = false;
                        timer.start();
                    }
                }
                controller.updatePending = false;
                return;
            case 1:
                RefreshIxlaTorMetadata refreshService = (RefreshIxlaTorMetadata) obj;
                ProgressDialog progressDialog = DialogHolder.progressDialog;
                HelperStrategy.dismissProgressDialog(refreshService);
                // refreshState is set to 1 whatever the flag, after the progress dialog is
                // dismissed.
                RefreshIxlaTorMetadata.refreshState = 1;
                // The loading dialog is tried only when the flag is set and launchState is not
                // already 2. launchState becomes 2 only if showLoadingDialog returns true, so a
                // failed show can be tried again on a later run.
                if (value && AppUtils.launchState != 2) {
                    ProgressDialog progressDialog2 = DialogHolder.progressDialog;
                    if (HelperStrategy.showLoadingDialog(refreshService)) {
                        AppUtils.launchState = 2;
                        return;
                    }
                    return;
                }
                return;
            case 2:
                VisibilityTracker tracker = (VisibilityTracker) obj;
                // Must run on the main thread. The listener fires only on a real change: false to
                // true notifies, but true to true does not.
                ThreadChecks.assertMainThread();
                ToggleState state = (ToggleState) tracker.state;
                boolean previous = state.enabled;
                state.enabled = value;
                if (previous != value) {
                    ((ToggleListener) state.listener).onToggled(value);
                    return;
                }
                return;
            default:
                AnalyticsTracker analyticsTrackerImpl = (AnalyticsTracker) obj;
                // booleanValue is the collection status before the change; booleanValue2 is the
                // previous default, with null read as false.
                boolean booleanValue = ((MeasurementService) analyticsTrackerImpl.service).isCollectionEnabled();
                boolean booleanValue2 = ((MeasurementService) analyticsTrackerImpl.service).defaultCollectionEnabled != null ? ((MeasurementService) analyticsTrackerImpl.service).defaultCollectionEnabled.booleanValue() : false;
                ((MeasurementService) analyticsTrackerImpl.service).defaultCollectionEnabled = Boolean.valueOf(value);
                // Setting the same default again only adds a verbose log line; the field is still
                // rewritten and the state still applied.
                if (booleanValue2 == value) {
                    ServiceLog logger = ((MeasurementService) analyticsTrackerImpl.service).log;
                    MeasurementService.checkInitialized(logger);
                    logger.verbose.logArg("Default data collection state already set to", Boolean.valueOf(value));
                }
                // A warning is logged when the actual status did not change, or when it differs
                // from the new default. For example, status true before, value false and status
                // still true afterwards gives a warning.
                if (((MeasurementService) analyticsTrackerImpl.service).isCollectionEnabled() == booleanValue || ((MeasurementService) analyticsTrackerImpl.service).isCollectionEnabled() != (((MeasurementService) analyticsTrackerImpl.service).defaultCollectionEnabled != null ? ((MeasurementService) analyticsTrackerImpl.service).defaultCollectionEnabled.booleanValue() : false)) {
                    ServiceLog logger2 = ((MeasurementService) analyticsTrackerImpl.service).log;
                    MeasurementService.checkInitialized(logger2);
                    logger2.warning.logArgs("Default data collection is different than actual status", Boolean.valueOf(value), Boolean.valueOf(booleanValue));
                }
                // The collection state is applied after the checks in every case.
                analyticsTrackerImpl.applyCollectionState();
                return;
        }
    }
}
