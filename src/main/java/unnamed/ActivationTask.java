package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Background step of an app activation, by kind: 1 records the activation time of the application
 * id, 2 marks the install as processed on the device. Both are kept in the app-events preferences.
 */
public final class ActivationTask implements Runnable {
    public final String applicationId;
    public final Context context;
    public final int kind;

    public ActivationTask(String applicationId, Context context, int kind) {
        this.applicationId = applicationId;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Mode 0 is MODE_PRIVATE. Both keys end in the application id, so each id keeps its own
        // entries.
        SharedPreferences prefs = this.context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
        switch (this.kind) {
            case 1:
                // Overwritten on each activation; only the latest time is kept. apply writes to
                // disk asynchronously.
                prefs.edit().putLong("last_activation_" + this.applicationId, System.currentTimeMillis()).apply();
                return;
            case 2:
                // Once true it stays true; nothing here clears it.
                prefs.edit().putBoolean("install_processed_" + this.applicationId, true).apply();
                return;
            default:
                // Any other kind fails only when run, on whichever thread runs the task.
                throw new IllegalStateException("Unknown activation step " + this.kind);
        }
    }
}
