package unnamed;

import android.os.Bundle;

import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds an app event from what the code logs: its name, an optional value to sum and the
 * parameters, marked with the screen it came from, whether the app was in the background and the
 * session it belongs to.
 */
public final class LoggedEvent {
    /** Names are letters, digits, '_', '-' and spaces, starting with a letter, digit or '_'. */
    private static final Pattern VALID_NAME = Pattern.compile("^[0-9a-zA-Z_]+[0-9a-zA-Z _-]*$");
    /**
     * A 40-character name passes; 41 characters, null or empty throw.
     */
    private static final int MAX_NAME_LENGTH = 40;

    private LoggedEvent() {
    }

    public static AppEvent build(String contextName, String eventName, Double valueToSum, Bundle parameters,
                                 boolean isImplicitlyLogged, boolean isInBackground, UUID sessionId)
            throws JSONException, InvalidEventException {
        // The name is checked before anything is built, so a bad name throws InvalidEventException
        // and returns nothing.
        validate(eventName);
        JSONObject json = new JSONObject();
        json.put("_eventName", eventName);
        json.put("_ui", contextName);
        if (valueToSum != null) {
            // A NaN or infinite value makes JSONObject.put throw JSONException.
            json.put("_valueToSum", valueToSum.doubleValue());
        }
        if (isInBackground) {
            // Only the background case is written, as the string "1"; in the foreground the key is
            // left out.
            json.put("_inBackground", "1");
        }
        if (sessionId != null) {
            json.put("_session_id", sessionId.toString());
        }
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                validate(key);
                Object value = parameters.get(key);
                // A null value fails both checks, so it throws too.
                if (!(value instanceof String) && !(value instanceof Number)) {
                    throw new InvalidEventException("Parameter value '" + value + "' for key '" + key + "' should be a string or a numeric type.");
                }
                // Numbers are stored as text: 3.5 becomes "3.5".
                json.put(key, value.toString());
            }
        }
        return new AppEvent(eventName, json, isImplicitlyLogged);
    }

    private static void validate(String name) throws InvalidEventException {
        if (name == null || name.length() == 0 || name.length() > MAX_NAME_LENGTH) {
            throw new InvalidEventException("Identifier '" + name + "' must be less than " + MAX_NAME_LENGTH + " characters");
        }
        // The first character must be a letter, digit or '_'. "add_to cart" matches; "-x" and " x"
        // do not.
        if (!VALID_NAME.matcher(name).matches()) {
            throw new InvalidEventException("Skipping event named '" + name + "' due to illegal name - must be under 40 chars and alphanumeric, _, - or space, and not start with a space or hyphen.");
        }
    }
}
