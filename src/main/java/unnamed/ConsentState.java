package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The three consent categories the app acts on: performance (analytics), functional and
 * targeting. toFormValue gives the JSON text that registration posts as "consents".
 */
public final class ConsentState {
    public final boolean analytics;
    public final boolean functional;
    public final boolean targeting;

    public ConsentState(boolean analytics, boolean functional, boolean targeting) {
        this.analytics = analytics;
        this.functional = functional;
        this.targeting = targeting;
    }

    public final String toFormValue() {
        JSONObject json = new JSONObject();
        try {
            // Each category is sent as 1 or 0, not true or false. For example, (true, false, true)
            // gives performance 1, functional 0 and targeting 1.
            json.put("performance", analytics ? 1 : 0);
            json.put("functional", functional ? 1 : 0);
            json.put("targeting", targeting ? 1 : 0);
        } catch (JSONException e) {
            // The keys are constants and the values are ints, so put has nothing to reject here.
            // The checked exception is wrapped rather than declared.
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
