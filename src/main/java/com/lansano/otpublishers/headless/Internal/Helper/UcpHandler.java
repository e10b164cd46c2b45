package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's choices on the universal consent purposes, kept like the other consents: a local copy
 * of the stored map (OT_CMP_UCP_CONSENT_STATUS, one entry per purpose with its userConsentStatus
 * and, per option, its userConsentOptions) that the choices change and save() writes back.
 */
public class UcpHandler {
    private static final String KEY = "OT_CMP_UCP_CONSENT_STATUS";
    public final Context context;
    /**
     * The working copy. Changes reach the store only through save(), and reload() replaces the
     * copy with the stored map.
     */
    private JSONObject consents;

    public UcpHandler(Context context) {
        // Application context, so the handler does not hold an activity.
        this.context = context.getApplicationContext();
        reload();
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE);
    }

    /** Drops unsaved choices. */
    public final void reload() {
        String stored = preferences().getString(KEY, "");
        try {
            // Empty stored text gives an empty map. Malformed text is logged and also replaced by
            // an empty map, so a later save() overwrites it with the new choices alone.
            consents = stored == null || stored.length() == 0 ? new JSONObject() : new JSONObject(stored);
        } catch (JSONException e) {
            OTLogger.log(6, "OTCMP", "UCP: error reading the stored consents: " + e.getMessage());
            consents = new JSONObject();
        }
    }

    /**
     * Creates and attaches an empty entry on the first write, so updating an unknown purpose adds
     * it. The read methods never add entries.
     */
    private JSONObject purpose(String purposeId) throws JSONException {
        JSONObject entry = consents.optJSONObject(purposeId);
        if (entry == null) {
            entry = new JSONObject();
            consents.put(purposeId, entry);
        }
        return entry;
    }

    /** The purpose's consent (1 given, 0 refused), or -1 when none is known. */
    public final int getPurposeConsent(String purposeId) {
        JSONObject entry = consents.optJSONObject(purposeId);
        if (entry == null) {
            return -1;
        }
        // "userConsentStatus" wins over "consentStatus": {"consentStatus":1} reads 1, and
        // {"userConsentStatus":0,"consentStatus":1} reads 0.
        return entry.optInt("userConsentStatus", entry.optInt("consentStatus", -1));
    }

    /** Gives or refuses a purpose. */
    public final void updatePurposeConsent(String purposeId, boolean consent) {
        try {
            purpose(purposeId).put("userConsentStatus", consent ? 1 : 0);
        } catch (JSONException e) {
            OTLogger.log(6, "OTCMP", "UCP: error updating " + purposeId + ": " + e.getMessage());
        }
    }

    /** Gives or refuses an option of a purpose. */
    public final void updateOptionConsent(String purposeId, String optionId, boolean consent) {
        try {
            JSONObject entry = purpose(purposeId);
            // The options map is added to the entry once and reused by later options.
            JSONObject options = entry.optJSONObject("userConsentOptions");
            if (options == null) {
                options = new JSONObject();
                entry.put("userConsentOptions", options);
            }
            options.put(optionId, consent ? 1 : 0);
        } catch (JSONException e) {
            OTLogger.log(6, "OTCMP", "UCP: error updating option " + optionId + ": " + e.getMessage());
        }
    }

    /** The consent of an option of a purpose (1 or 0), or null when none is known. */
    public final Integer b(String optionId, String purposeId) {
        // optionId comes before purposeId here.
        JSONObject entry = consents.optJSONObject(purposeId);
        if (entry == null) {
            return null;
        }
        JSONObject options = entry.optJSONObject("userConsentOptions");
        // "options" is read only when "userConsentOptions" is missing altogether. With
        // {"userConsentOptions":{"a":1},"options":{"b":0}}, option "b" gives null.
        if (options == null) {
            options = entry.optJSONObject("options");
        }
        // The has() check keeps an absent option at null instead of optInt's 0.
        return options != null && options.has(optionId) ? options.optInt(optionId) : null;
    }

    /** Writes the choices to the store. */
    public final void save() {
        // Replaces the stored map as a whole. apply() writes in the background, but reads of the
        // same store see the new value at once.
        preferences().edit().putString(KEY, consents.toString()).apply();
    }
}
