/*
 * Builds one JSON entry for a consent interaction, holding its type, environment and time. The
 * entry is written as text to the default user's private SharedPreferences and then logged at info
 * level. If building the entry fails, an error is logged and nothing is written.
 */
package com.lansano.otpublishers.headless.cmp.api;

import android.content.Context;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records a Google Ads consent interaction (the user's limit-ad-tracking choice) in the consent
 * log the consent part keeps (OT_CMP_GOOGLE_AD_CONSENT_LOG).
 */
public final class GoogleAdConsentLogger {
    public final Context context;

    public GoogleAdConsentLogger(Context context) {
        this.context = context;
    }

    public void logConsent(String interactionType, String environment, boolean syncProfile, boolean fromBackground) {
        JSONObject entry = new JSONObject();
        try {
            entry.put("interactionType", interactionType);
            entry.put("environment", environment);
            // Wall-clock milliseconds since the epoch, taken when the entry is built rather than
            // when it is stored.
            entry.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            OTLogger.log(6, "OTCMP", "Google Ad consent entry failed: " + e.getMessage());
            return;
        }
        // putString replaces any earlier value under this key, so only the latest interaction is
        // kept. apply writes in the background and reports no failure.
        context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                .edit().putString("OT_CMP_GOOGLE_AD_CONSENT_LOG", entry.toString()).apply();
        OTLogger.log(4, "OTCMP", "Google Ad consent logged: " + entry);
    }
}
