package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;
import android.content.Intent;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Holds the application context that the consent part's API calls and broadcasts run with, and
 * tells the app about changed consent: one broadcast per purpose group or SDK, its action the
 * group or SDK id and OT_CONSENT_STATUS its new status (1 given, 0 refused).
 */
public class ConsentHelper {
    public final Context context;

    public ConsentHelper(Context context) {
        // Keeps the application context rather than the one passed in, so a short-lived context is
        // not held by this helper or by the broadcasts sent through it.
        this.context = context.getApplicationContext();
    }

    public final void updateGroupConsents(JSONObject groupConsents) {
        broadcast(groupConsents);
    }

    public final void updateSdkConsents(JSONObject sdkConsents) {
        broadcast(sdkConsents);
    }

    private void broadcast(JSONObject statuses) {
        Iterator<String> ids = statuses.keys();
        while (ids.hasNext()) {
            String id = ids.next();
            Intent intent = new Intent(id);
            // A status that cannot be read as a number goes out as -1.
            intent.putExtra("OT_CONSENT_STATUS", statuses.optInt(id, -1));
            // Delivers only to receivers in this app's own package.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    /** The same as updateGroupConsents. */
    public final void t(JSONObject groupConsents) {
        updateGroupConsents(groupConsents);
    }

    /** The same as updateSdkConsents. */
    public final void m(JSONObject sdkConsents) {
        updateSdkConsents(sdkConsents);
    }
}
