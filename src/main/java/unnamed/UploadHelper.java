/*
 * Encodes stored event strings as JSON array text for an upload body, and counts itself among the
 * measurement's initialized components.
 */
package unnamed;

import org.json.JSONArray;

import java.util.List;

/**
 * Turns stored events into the body of an upload.
 */
public final class UploadHelper {
    public final AppMeasurementImpl measurement;
    public boolean initialized;

    public UploadHelper(AppMeasurementImpl measurement) {
        this.measurement = measurement;
    }

    public final void initialize() {
        this.initialized = true;
        measurement.componentsInitialized++;
    }

    /**
     * For example, events a and b give the text ["a","b"].
     */
    public final String encode(List<String> events) {
        return new JSONArray(events).toString();
    }
}
