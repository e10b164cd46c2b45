package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Applies the app's night mode (-1 follows the system, 1 light, 2 dark): the screens open now are
 * drawn again in it, and every screen after them starts in it.
 */
public final class NightModeHelper {
    private NightModeHelper() {
    }

    public static void setNightMode(int mode) {
        // The setting is process-wide and is not saved, so it has to be applied again on every
        // start.
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
