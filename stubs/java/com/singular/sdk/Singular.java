// Stand-in for Singular's SDK facade com.singular.sdk.Singular (the SDK is not available). Keeps
// the custom user id and the push token, and records each event with its attribute pairs and that id in memory
// (the latest 500) and in the log; nothing is sent anywhere.
package com.singular.sdk;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.Deque;

public final class Singular {
    private static final String TAG = "Singular";
    private static final int MAX_EVENTS = 500;
    private static final Deque<JSONObject> events = new ArrayDeque<>();
    private static String customUserId;
    private static String fcmDeviceToken;

    private Singular() {
    }

    /** Records an event; args are attribute name/value pairs. False when they do not pair up. */
    public static synchronized boolean event(String name, Object... args) {
        if (name == null || name.isEmpty() || args.length % 2 != 0) {
            Log.e(TAG, "Invalid event: " + name);
            return false;
        }
        JSONObject event = new JSONObject();
        try {
            event.put("name", name);
            event.put("time", System.currentTimeMillis());
            event.put("custom_user_id", customUserId == null ? JSONObject.NULL : customUserId);
            JSONObject attributes = new JSONObject();
            for (int i = 0; i < args.length; i += 2) {
                attributes.put(String.valueOf(args[i]), args[i + 1] == null ? JSONObject.NULL : args[i + 1]);
            }
            event.put("attributes", attributes);
        } catch (JSONException e) {
            Log.e(TAG, "Invalid event attributes: " + name, e);
            return false;
        }
        if (events.size() == MAX_EVENTS) {
            events.removeFirst();
        }
        events.addLast(event);
        Log.d(TAG, "event " + event);
        return true;
    }

    public static synchronized void setCustomUserId(String userId) {
        customUserId = userId;
    }

    public static synchronized void unsetCustomUserId() {
        customUserId = null;
    }

    /** Keeps the push token that uninstall tracking would report; nothing is sent. */
    public static synchronized void setFCMDeviceToken(String token) {
        fcmDeviceToken = token;
        Log.d(TAG, "FCM device token set");
    }
}
