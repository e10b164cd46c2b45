/*
 * Runs one of two measurement-service tasks, picked by taskId, and both answer through the same
 * zzdg callback. Task 0 runs the worker-thread and initialization checks, then enqueues an action
 * that carries the service metadata and the callback. Any other taskId ensures the uploader is
 * initialized and then sends it the callback with a flag taken from the holder.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzdg;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceRunnable implements Runnable {

    public final int taskId;
    public final zzdg callback;
    public final AppMeasurementDynamiteService service;

    public ServiceRunnable(final AppMeasurementDynamiteService service,
                           final zzdg callback,
                           final int taskId) {

        this.taskId = taskId;
        this.callback = callback;
        this.service = service;

    }

    @Override
    public final void run() {

        switch (taskId) {

            case 0:

                final MeasurementService measurementService = service.a.getMeasurementService();
                final zzdg taskCallback = callback;

                measurementService.checkOnWorkerThread();
                measurementService.checkInitialized();

                ServiceMetadata metadata = measurementService.getMetadata(false);

                // The queued action gets the metadata read with false, the callback, the code 25
                // and false, in that order.
                measurementService.enqueue(new ServiceTaskAction(measurementService, metadata, taskCallback, 25, false));
                return;

            default:

                final AppMeasurementDynamiteService dynamiteService = service;
                final AppUploader uploader = dynamiteService.a.uploader;

                AppMeasurementHolder.ensureInitialized(uploader);

                final zzdg resultCallback = callback;
                final AppMeasurementHolder holder = dynamiteService.a;
                // A null enabled counts as false, so the flag is true only when enabled is set and
                // true; this check also keeps a null Boolean from being unboxed.
                final boolean isLast = (holder.enabled != null && holder.enabled);

                uploader.sendResult(resultCallback, isLast);
                return;

        }

    }
}
