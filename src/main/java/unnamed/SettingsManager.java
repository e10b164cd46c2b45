package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** App settings that several threads read. */
public final class SettingsManager {
    /** Whether the session token is handed out (SessionManager.getToken); nothing switches it on. */
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    /**
     * No instances; the flag lives only in the static field.
     */
    private SettingsManager() {
    }
}
