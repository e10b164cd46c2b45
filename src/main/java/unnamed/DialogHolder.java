package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import org.json.JSONObject;

/**
 * The app-wide dialogs that are on screen (at most one of each kind), so that any screen or
 * service can dismiss them, and the JSON string readers that go with the server replies.
 */
public final class DialogHolder {
    /** The blocking progress dialog of a running request. */
    public static ProgressDialog progressDialog;
    /** The dialog shown while store data loads or refreshes. */
    public static ProgressDialog loadingDialog;
    /** A server or network error dialog. */
    public static Dialog errorDialog;
    /** A message with an OK button. */
    public static Dialog messageDialog;
    /** A question with positive and negative buttons. */
    public static Dialog promptDialog;

    private DialogHolder() {
    }

    public static ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    /** Shows a message with an OK button as the message dialog, replacing the one on screen. */
    public static void showMessage(Activity activity, String message) {
        AlertHelper.showMessage(activity, message);
    }

    /** The string under key, or null when the key is absent or holds JSON null. */
    public static String optString(String key, JSONObject json) {
        // isNull is true both for a missing key and for JSON null. Checking it first returns null
        // where optString would return a string.
        if (json.isNull(key)) {
            return null;
        }
        // Non-string values come back as text, e.g. 5 as "5".
        return json.optString(key);
    }

    /** readString, under the name the page fetcher reads a reply's string by. */
    public static String jsonString(String key, JSONObject json) {
        // Same rule as readString.
        return readString(key, json);
    }

    /**
     * readString, getString and getJsonString all share optString's rule.
     */
    public static String readString(String key, JSONObject json) {
        return optString(key, json);
    }

    public static String getString(String key, JSONObject json) {
        return optString(key, json);
    }

    public static String getJsonString(String key, JSONObject json) {
        return optString(key, json);
    }
}
