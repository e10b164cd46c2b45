package unnamed;

import android.content.Context;

import java.util.UUID;

/**
 * The app-event session: its id, and how many of the app's screens are in the foreground (0 means
 * the app is in the background).
 */
public final class SessionIds {
    public static volatile int foregroundActivityCount;
    private static volatile UUID current;

    private SessionIds() {
    }

    /**
     * Synchronized, so racing first calls create one UUID; the id then stays the same for the
     * process.
     */
    public static synchronized UUID currentSessionId() {
        if (current == null) {
            current = UUID.randomUUID();
        }
        return current;
    }

    /** Stores the session of the application id, so a restarted app continues it. */
    public static void persist(Context context, String applicationId) {
        // apply writes in the background. The keys carry the application id, so each app's session
        // is stored apart.
        context.getSharedPreferences("app_event_session", Context.MODE_PRIVATE).edit()
                .putString("session_id_" + applicationId, currentSessionId().toString())
                .putLong("session_time_" + applicationId, System.currentTimeMillis())
                .apply();
    }
}
