package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Collects the fields of a report and builds it as JSON. */
public final class ReportBuilder {
    private final JSONObject fields = new JSONObject();

    public ReportBuilder set(String name, Object value) {
        try {
            fields.put(name, value);
        } catch (JSONException e) {
            // org.json refuses a null name or a non-finite number, and that failure surfaces
            // unchecked with the field's name.
            throw new IllegalArgumentException("Invalid report field " + name, e);
        }
        return this;
    }

    public JSONObject build() {
        // Returns the live object, not a copy, so later set calls change a report already built.
        return fields;
    }
}
