package unnamed;

import java.util.List;

/**
 * Runs an upload: takes the stored events, encodes them and hands the body to the measurement's
 * log (no measurement server is configured for this app).
 */
public final class UploadCoordinator {
    public final AppMeasurementImpl measurement;
    public boolean initialized;

    public UploadCoordinator(AppMeasurementImpl measurement) {
        this.measurement = measurement;
    }

    public final void initialize() {
        this.initialized = true;
        // Each component adds one to the measurement's count; calling initialize twice counts it
        // twice.
        measurement.componentsInitialized++;
    }

    public final void upload() {
        List<String> events = measurement.database.takeEvents();
        // With no events, nothing is encoded, recorded or logged, and the recorder keeps its last
        // figures.
        if (events.isEmpty()) {
            return;
        }
        String body = measurement.uploadHelper.encode(events);
        measurement.recorder.recordUpload(events.size());
        measurement.log("Uploaded events", body);
    }
}
