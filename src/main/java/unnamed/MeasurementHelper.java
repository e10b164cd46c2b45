package unnamed;

/**
 * Builds the rows of measured events for the measurement database.
 */
public final class MeasurementHelper {
    public final AppMeasurementImpl measurement;

    public MeasurementHelper(AppMeasurementImpl measurement) {
        this.measurement = measurement;
    }

    /** Records an event with its time. */
    public final void record(String name, long timestampMillis) {
        // The database must be initialized first, because insertEvent reads its helper.
        measurement.database.insertEvent(name, timestampMillis);
    }
}
