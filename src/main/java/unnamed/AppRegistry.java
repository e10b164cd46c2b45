/*
 * One process-wide instance holds the app context and offline flag; initialize must run before
 * either is read.
 */
package unnamed;

import android.content.Context;

/** The messaging SDK's shared state: the app context and the offline-mode switch. */
public final class AppRegistry {
    public static final AppRegistry instance = new AppRegistry();
    public Context context;
    public final OfflineModeHandler offlineModeHandler = new OfflineModeHandler();

    private AppRegistry() {
    }

    public static void initialize(Context context) {
        // Keeping the application context avoids holding an activity.
        instance.context = context.getApplicationContext();
        instance.offlineModeHandler.setOfflineMode(
                instance.context.getSharedPreferences("itbl_saved_configuration", 0).getBoolean("itbl_offline_mode", false));
    }
}
