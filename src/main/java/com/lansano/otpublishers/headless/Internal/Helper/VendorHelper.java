package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Vendor list helpers of the consent screens.
 */
public final class VendorHelper {
    public final Context context;
    public final int mode;

    public VendorHelper(Context context, int mode) {
        // Keeps the application context, so the helper never holds on to a screen's context.
        this.context = context.getApplicationContext();
        this.mode = mode;
    }

    /** Whether Google vendors are configured (their list is stored; one list for every language). */
    public boolean hasData(String language) {
        // A new SDK instance is built on every call; only whether the "google" vendor list exists
        // counts, so the language makes no difference.
        return new com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK(context).getVendorListUI("google") != null;
    }

    /**
     * The general vendors that serve at least one of the selected purpose groups (the keys of
     * selectedGroups), matched against each vendor's "purposes" ids; null when there are no
     * vendors.
     */
    public static JSONObject getVendorsByGroup(Map selectedGroups, JSONObject vendors) {
        // Only a missing vendors object gives null; an empty one gives an empty result.
        if (vendors == null) {
            return null;
        }
        JSONObject result = new JSONObject();
        Iterator<String> ids = vendors.keys();
        try {
            while (ids.hasNext()) {
                String id = ids.next();
                JSONObject vendor = vendors.optJSONObject(id);
                JSONArray purposes = vendor != null ? vendor.optJSONArray("purposes") : null;
                if (purposes == null) {
                    continue;
                }
                for (int i = 0; i < purposes.length(); i++) {
                    Object purpose = purposes.get(i);
                    // A purpose may be an object with an "id" or a bare value; both compare as
                    // text, so a number 1 matches the key "1".
                    String purposeId = purpose instanceof JSONObject ? ((JSONObject) purpose).optString("id") : String.valueOf(purpose);
                    if (selectedGroups.containsKey(purposeId)) {
                        result.put(id, vendor);
                        // One matching purpose is enough, so each vendor is put once.
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            // The vendors matched before the failure are still returned.
            ErrorLogHelper.logException("Error filtering vendors by group: ", e, 6, "OneTrust");
        }
        return result;
    }
}
