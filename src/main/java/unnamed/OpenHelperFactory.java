package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns the settings JSON from the settings service into app settings. */
public interface OpenHelperFactory {
    AppSettings parseSettings(TimeSource source, JSONObject settingsJson) throws JSONException;
}
