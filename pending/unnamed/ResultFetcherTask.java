/*
 * A Runnable that fills a shared AtomicReference with a result chosen by mode. Modes 0 and 2 hand
 * a task carrying the reference and app metadata to the measurement service client, so that task
 * is what fills the reference. Every other mode reads one test flag for the current app id from
 * the config, as a string, long, int, double or boolean. It sets the flag while holding the
 * reference's monitor, then notifies.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultFetcherTask implements Runnable {
    public final int mode;
    public AtomicReference result;
    public AnalyticsTracker owner;

    /**
     * Sets only the mode; run reads owner and result, so both have to be assigned before it is
     * called.
     */
    public ResultFetcherTask() {
        this.mode = 0;
    }

    public ResultFetcherTask(AnalyticsTracker owner, AtomicReference result, int mode) {
        this.mode = mode;
        this.result = result;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                TrackerComponent tracker = this.owner;
                AtomicReference reference = this.result;
                // A bundle saved in settings is sent as the parameters when present; otherwise an
                // empty bundle is sent.
                Bundle saved = tracker.getSettings().savedBundle.getBundle();
                MeasurementService service = ((AppMeasurementHolder) tracker.host).getServiceClient();
                Bundle parameters = saved;
                if (saved == null) {
                    parameters = new Bundle();
                }

                // Both checks run before the metadata is fetched for the call.
                service.checkOnWorkerThread();
                service.checkInitialized();
                ServiceMetadata metadata = service.getAppMetadata(false);
                // parameters is never null at this point, so the metadata is always passed along
                // with the bundle.
                service.runOnService(new ServiceCallTask(service, reference, parameters == null ? null : metadata, parameters, 7));
                return;
            }
            case 1:
                // Setting the value under the reference's own lock lets a thread waiting on that
                // object see it once notify runs.
                synchronized (this.result) {
                    try {
                        AtomicReference reference = result;
                        MeasurementConfig config = ((AppMeasurementHolder) owner.host).config;
                        String appId = ((AppMeasurementHolder) owner.host).getIdentity().getAppId();
                        // getClass() throws NullPointerException if config is null, before the app
                        // id is used.
                        config.getClass();
                        reference.set(config.getFlagAsString(appId, Flags.TEST_FLAG_STRING));
                    } finally {
                        // notify sits in finally, so a waiting thread is woken even when the flag
                        // lookup throws; in that case the reference keeps its old value.
                        this.result.notify();
                    }
                }
                return;
            case 2: {
                MeasurementService service = ((AppMeasurementHolder) owner.host).getServiceClient();
                AtomicReference reference = result;
                service.checkOnWorkerThread();
                service.checkInitialized();
                ServiceMetadata metadata = service.getAppMetadata(false);
                // Unlike mode 0, no bundle is sent; the service task gets only the reference and
                // the metadata.
                service.runOnService(new ServiceQueryTask(service, reference, metadata, 0));
                return;
            }
            case 3:
                synchronized (this.result) {
                    try {
                        AtomicReference reference = result;
                        MeasurementConfig config = ((AppMeasurementHolder) owner.host).config;
                        String appId = ((AppMeasurementHolder) owner.host).getIdentity().getAppId();
                        config.getClass();
                        reference.set(config.getFlagAsLong(appId, Flags.TEST_FLAG_LONG));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
            case 4:
                synchronized (this.result) {
                    try {
                        AtomicReference reference = this.result;
                        AppMeasurementHolder holder = (AppMeasurementHolder) owner.host;
                        // Same lock-then-notify pattern as mode 1, reading the int flag.
                        reference.set(holder.config.getFlagAsInt(holder.getIdentity().getAppId(), Flags.TEST_FLAG_INT));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
            case 5:
                synchronized (this.result) {
                    try {
                        AtomicReference reference = this.result;
                        AppMeasurementHolder holder = (AppMeasurementHolder) owner.host;
                        reference.set(holder.config.getFlagAsDouble(holder.getIdentity().getAppId(), Flags.TEST_FLAG_DOUBLE));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
            // Every mode above 5, and any negative mode, ends here and reads the boolean flag.
            default:
                synchronized (this.result) {
                    try {
                        AtomicReference reference = result;
                        AppMeasurementHolder holder = (AppMeasurementHolder) owner.host;
                        reference.set(holder.config.getFlagAsBoolean(holder.getIdentity().getAppId(), Flags.TEST_FLAG_BOOLEAN));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
        }
    }
}
