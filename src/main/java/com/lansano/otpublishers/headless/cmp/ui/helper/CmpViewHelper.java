package com.lansano.otpublishers.headless.cmp.ui.helper;

import android.content.Context;
import android.view.View;

import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers of the TV SDK list: the stored preference center data and the D-pad focus order.
 */
public final class CmpViewHelper {
    private CmpViewHelper() {
    }

    /** The whole stored preference center data (OT_CMP_PC_DATA), or null when none is stored. */
    public static JSONObject getFullPCDataJsonObjectValue(Context context) {
        // The value is read from the preferences file the preference center data is saved in. A
        // missing key reads as "", which returns null.
        String stored = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                .getString("OT_CMP_PC_DATA", "");
        if (CommonUtils.isNullOrEmpty(stored)) {
            return null;
        }
        try {
            return new JSONObject(stored);
        } catch (JSONException e) {
            OTLogger.log(6, "OTCMP", "Error reading the preference center data: " + e.getMessage());
            return null;
        }
    }

    /**
     * In right-to-left layouts this sets the right focus target instead.
     */
    public static void setNextFocusLeftId(View view, int id) {
        FocusHelper.setFocusLeftCompat(view, id);
    }

    public static void setNextFocusRightId(View view, int id) {
        FocusHelper.setFocusRightCompat(view, id);
    }
}
