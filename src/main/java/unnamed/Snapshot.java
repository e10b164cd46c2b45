package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A set of remote-config values (key to value) and the time they were fetched. */
public final class Snapshot {
    public final JSONObject configs;
    public final long fetchTimeMillis;

    public Snapshot(JSONObject configs, long fetchTimeMillis) throws JSONException {
        // A copy, so later changes to the given object do not change this snapshot.
        this.configs = new JSONObject(configs.toString());
        this.fetchTimeMillis = fetchTimeMillis;
    }

    /**
     * Every call makes a new, separate ConfigSettingsBuilder.
     */
    public static ConfigSettingsBuilder builder() {
        return new ConfigSettingsBuilder();
    }

    @Override
    public String toString() {
        // Gives only the configs JSON text; fetchTimeMillis is not in it.
        return configs.toString();
    }
}
