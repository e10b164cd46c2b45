package unnamed;

import org.json.JSONObject;

/** An in-app message action: its type ("openUrl" or a custom type) and, for openUrl, the URL. */
public final class ActionPayload {
    public final JSONObject json;
    public final String type;
    public final String data;

    public ActionPayload(JSONObject json) {
        this.json = json;
        // Absent keys give null rather than an empty string. data stays null for types without a
        // URL.
        this.type = json.optString("type", null);
        this.data = json.optString("data", null);
    }
}
