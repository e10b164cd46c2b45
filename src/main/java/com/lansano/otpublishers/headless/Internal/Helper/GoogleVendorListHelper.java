/*
 * Rebuilds the stored Google vendor states from the active Google vendor list in the consent
 * store. initEnabledState reads both stored JSON texts, builds a new state map keyed by the list's
 * vendor ids and saves it in place of the old one; the constructor only keeps its arguments.
 */
package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The enabled state of the Google vendors (OT_CMP_GOOGLE_VENDORS_ENABLED_STATE): each vendor of
 * the active Google vendor list, enabled (1) unless an earlier state says otherwise.
 */
public final class GoogleVendorListHelper {
    public final Context context;
    public final int kind;

    public GoogleVendorListHelper(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /**
     * Reads the store through the context argument, not the field.
     */
    public void initEnabledState(Context context) {
        SharedPreferences store = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE);
        try {
            String vendorsText = store.getString("OT_CMP_ACTIVE_GOOGLE_VL", "");
            String statesText = store.getString("OT_CMP_GOOGLE_VENDORS_ENABLED_STATE", "");
            JSONObject vendors = vendorsText.length() != 0 ? new JSONObject(vendorsText) : new JSONObject();
            JSONObject previous = statesText.length() != 0 ? new JSONObject(statesText) : new JSONObject();
            // A fresh map, not the old one, so ids gone from the list lose their state: earlier
            // {"5":0,"9":0} with vendors 5 and 7 gives {"5":0,"7":1}.
            JSONObject states = new JSONObject();
            Iterator<String> ids = vendors.keys();
            while (ids.hasNext()) {
                String id = ids.next();
                states.put(id, previous.optInt(id, 1));
            }
            store.edit().putString("OT_CMP_GOOGLE_VENDORS_ENABLED_STATE", states.toString()).apply();
        } catch (JSONException e) {
            OTLogger.log(6, "OTCMP", "Google vendor states could not be set: " + e.getMessage());
        }
    }
}
