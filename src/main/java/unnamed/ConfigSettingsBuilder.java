package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds a Snapshot of remote-config values; without a fetch time the snapshot counts as defaults (time 0). */
public final class ConfigSettingsBuilder {
    public JSONObject defaults = new JSONObject();
    public long fetchTimeMillis;

    public Snapshot build() throws JSONException {
        return new Snapshot(defaults, fetchTimeMillis);
    }
}
