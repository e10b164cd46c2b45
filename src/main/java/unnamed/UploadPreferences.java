package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored state of the measurement uploads: when the app was first opened and whether it
 * went to the background.
 */
public final class UploadPreferences {
    public final AppMeasurementImpl measurement;
    public SharedPreferences preferences;
    public LongPreference firstOpenTime;
    public boolean initialized;

    public UploadPreferences(AppMeasurementImpl measurement) {
        this.measurement = measurement;
    }

    public final void initialize() {
        // preferences and firstOpenTime stay null until this runs, so initialize must come before
        // setBackgrounded.
        this.preferences = measurement.context.getSharedPreferences("measurement_uploads", Context.MODE_PRIVATE);
        this.firstOpenTime = new LongPreference(preferences, "first_open_time");
        this.initialized = true;
        measurement.componentsInitialized++;
    }

    public final void setBackgrounded(boolean backgrounded) {
        // apply writes to disk in the background; the new value can be read from memory at once.
        preferences.edit().putBoolean("backgrounded", backgrounded).apply();
    }
}
