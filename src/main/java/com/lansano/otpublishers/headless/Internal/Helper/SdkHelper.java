package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Knows the SDKs of the consent configuration: the id-to-name map that the data manager stored
 * (OT_CMP_SDKS_ID_NAME_MAP) when it saved the preference center data.
 */
public class SdkHelper {
    public final Context context;
    /** 0 for the list screens' own helper, 1 for the one the view model factory hands over. */
    public final int mode;

    public SdkHelper(Context context, int mode) {
        // Only the application context is kept, so the helper never keeps an activity alive.
        this.context = context.getApplicationContext();
        this.mode = mode;
    }

    /** True when the configuration names an SDK of this id. */
    public final boolean isSdkKnown(String sdkId) {
        String names = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                .getString("OT_CMP_SDKS_ID_NAME_MAP", "");
        // With no stored map, every id counts as unknown.
        if (names == null || names.length() == 0) {
            return false;
        }
        try {
            // Only the map's keys are checked, so an SDK name passed as the id is not found.
            // Malformed stored JSON is logged and answers false.
            return new JSONObject(names).has(sdkId);
        } catch (JSONException e) {
            ErrorLogHelper.logException("Error reading the SDK names: ", e, 6, "OneTrust");
            return false;
        }
    }
}
