package unnamed;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;

/**
 * The measurement service of the app: a database of measured events, its preferences and the
 * components that upload them. start (DispatchRunnable2 kind 24) builds the components on the
 * worker thread, then startUpload() sends what is stored.
 */
public final class AppMeasurementImpl {
    public static final int COMPONENT_COUNT = 5;

    public final Context context;
    public final FlagOwner flagOwner;
    public final ConfigHolder config;
    public final Object clock;

    public MeasurementHelper helper;
    public MeasurementDatabase database;
    public UploadPreferences preferences;
    public UploadHelper uploadHelper;
    public UploadRecorder recorder;
    public UploadCoordinator coordinator;
    public UploadPipeline pipeline;

    /**
     * Always COMPONENT_COUNT (5); componentsInitialized counts up towards it.
     */
    public final int componentsExpected = COMPONENT_COUNT;
    public int componentsInitialized;
    public boolean initialized;

    public AppMeasurementImpl(Context context, FlagOwner flagOwner, ConfigHolder config, Object clock) {
        // Only the application context is kept, so the service never holds an activity.
        this.context = context.getApplicationContext();
        this.flagOwner = flagOwner;
        this.config = config;
        this.clock = clock;
    }

    public final void checkOnWorkerThread() {
        // Database and upload work must stay off the main thread; a call from it throws at once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public final ConfigHolder config() {
        return config;
    }

    public final Object clock() {
        return clock;
    }

    public final void log(String message, Object... values) {
        // Verbose only; values print as a list, e.g. "sent [3, ok]".
        Log.v("AppMeasurement", message + " " + Arrays.toString(values));
    }

    /** Throws when the database was not built and initialized yet. */
    public static void checkInitialized(MeasurementDatabase database) {
        // A database not created yet fails with this message; a created one then checks its own
        // initialization.
        if (database == null) {
            throw new IllegalStateException("Upload component not created");
        }
        database.checkInitialized();
    }

    public final void startUpload() {
        // Does nothing until start has built the coordinator and set initialized, so an early call
        // sends nothing and is not retried.
        if (!initialized || coordinator == null) {
            return;
        }
        coordinator.upload();
    }
}
