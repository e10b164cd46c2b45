package unnamed;

import android.content.Context;

/**
 * Access to the app's preferences for app-wide helpers (feature flags, consent): the application
 * context they read the preferences through.
 */
public final class PrefsStore {
    public final Context context;

    public PrefsStore(Context context) {
        // Kept exactly as given; the preferences are read through this context.
        this.context = context;
    }
}
