/*
 * Watches shared preferences for the IABTCF_TCString key only; each change logs a verbose line
 * through the owning tracker and restarts its debounce timer with 500 ms, so a burst of writes
 * collapses into one later action.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public AnalyticsTracker owner;

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        AnalyticsTracker tracker = this.owner;
        tracker.getClass();
        if ("IABTCF_TCString".equals(key)) {
            tracker.getLogger().verbose.log("IABTCF_TCString change picked up in listener.");
            DebounceTimer debounceTimer = tracker.timer;
            Preconditions3.checkNotNull(debounceTimer);
            debounceTimer.debounce(500L);
        }
    }
}
