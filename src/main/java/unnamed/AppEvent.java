/*
 * Holds one app event with its creation time and turns it into JSON, adding reserved keys for the
 * name, log time and implicit flag.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** One app event: its name, parameters and whether it was logged implicitly by the SDK. */
public final class AppEvent {
    public final String name;
    public final JSONObject parameters;
    public final boolean implicit;
    public final long timeMillis = System.currentTimeMillis();

    public AppEvent(String name, JSONObject parameters, boolean implicit) {
        this.name = name;
        this.parameters = parameters == null ? new JSONObject() : parameters;
        this.implicit = implicit;
    }

    public JSONObject toJson() throws JSONException {
        // Parsing a copy of the text keeps the puts below from changing the shared parameters
        // object.
        JSONObject json = new JSONObject(parameters.toString());
        json.put("_eventName", name);
        // Milliseconds become whole seconds, for example 5999 becomes 5.
        json.put("_logTime", timeMillis / 1000L);
        if (implicit) {
            json.put("_implicitlyLogged", "1");
        }
        return json;
    }
}
