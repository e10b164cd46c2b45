package unnamed;

import org.json.JSONObject;

/** The JSON string reader of the older services, which name the object first. */
public final class JsonHelper {
    private JsonHelper() {
    }

    /** The string under key, or null when the key is absent or holds JSON null. */
    public static String getString(JSONObject json, String key) {
        // DialogHolder.optString takes the key first, so the arguments are swapped here.
        return DialogHolder.optString(key, json);
    }
}
