package unnamed;

import org.json.JSONObject;

/**
 * Turns a settings JSON document into settings, stamping their expiry with the given clock.
 */
public interface SettingsJsonTransform {
    /**
     * timeSource gives the current time from which the expiry is stamped.
     */
    AppSettings parseSettings(TimeSource timeSource, JSONObject json);
}
