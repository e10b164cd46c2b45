/*
 * Runnable holding one record and a measurement holder; run performs one record operation chosen
 * by kind: 0 saves, 1 removes, 2 inserts, 3 replaces, 4 deletes, and the default branch saves then
 * removes. Every branch starts with beginBatch on the measurement object. Kind 3 and the default
 * branch also assert they are on the worker thread, call endBatch and require a non-empty record
 * name before touching the record.
 */
package unnamed;

public final class TaskRunner implements Runnable {
    public final int kind;
    public ServiceMetadata payload;
    public MeasurementHolder holder;

    /**
     * Leaves payload and holder null; every branch of run dereferences holder, so both fields must
     * be assigned before the task runs.
     */
    public TaskRunner(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MeasurementHolder measurementHolder = this.holder;
                ServiceMetadata metadata = this.payload;
                AppMeasurementImpl measurement = measurementHolder.measurement;
                measurement.beginBatch();
                measurement.saveRecord(metadata);
                return;
            }
            case 1: {
                MeasurementHolder measurementHolder = this.holder;
                ServiceMetadata metadata = this.payload;
                AppMeasurementImpl measurement = measurementHolder.measurement;
                measurement.beginBatch();
                measurement.removeRecord(metadata);
                return;
            }
            case 2: {
                MeasurementHolder measurementHolder = this.holder;
                measurementHolder.measurement.beginBatch();
                measurementHolder.measurement.insertRecord(this.payload);
                return;
            }
            // Unlike kinds 0 to 2 and 4, this branch verifies the worker thread and calls endBatch
            // before checking the name, so an empty name throws only after endBatch has already
            // run.
            case 3: {
                AppMeasurementImpl measurement = this.holder.measurement;
                measurement.beginBatch();
                ServiceMetadata metadata = this.payload;
                measurement.getScheduler().checkOnWorkerThread();
                measurement.endBatch();
                Preconditions3.checkNotEmpty(metadata.name);
                measurement.replaceRecord(metadata);
                return;
            }
            case 4: {
                MeasurementHolder measurementHolder = this.holder;
                measurementHolder.measurement.beginBatch();
                measurementHolder.measurement.deleteRecord(this.payload);
                return;
            }
            // Covers every kind outside 0 to 4, e.g. kind 5: after the same checks as kind 3, the
            // record is saved and then removed, in that order.
            default: {
                AppMeasurementImpl measurement = this.holder.measurement;
                measurement.beginBatch();
                ServiceMetadata metadata = this.payload;
                measurement.getScheduler().checkOnWorkerThread();
                measurement.endBatch();
                Preconditions3.checkNotEmpty(metadata.name);
                measurement.saveRecord(metadata);
                measurement.removeRecord(metadata);
                return;
            }
        }
    }

    public TaskRunner(MeasurementHolder measurementHolder, ServiceMetadata metadata, int kind) {
        this.kind = kind;
        this.payload = metadata;
        this.holder = measurementHolder;
    }
}
