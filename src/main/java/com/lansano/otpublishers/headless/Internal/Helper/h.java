/*
 * Reads the purpose groups stored as JSON text under OT_CMP_PC_GROUPS in the default-user
 * preferences and searches them depth-first: each top-level group, then its nested children. c
 * returns the first group whose SDK list holds the id, and isAlwaysActive checks the toggle status
 * of the first group with a matching id. Each call re-reads and re-parses the stored text, and
 * missing or unreadable text counts as no groups.
 */
package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK helper (SdkHelper) under the name the SDK list's adapter uses: c gives the id of the
 * purpose group an SDK belongs to, from the groups the data manager stored (OT_CMP_PC_GROUPS).
 */
public final class h extends SdkHelper {
    public h(Context context, int mode) {
        super(context, mode);
    }

    /** The id of the group that lists the SDK, or null when none does. */
    public String c(String sdkId) {
        JSONObject group = groupOf(context, sdkId);
        // A matching group with no groupId gives null, the same result as no match.
        return group != null ? group.optString("groupId", null) : null;
    }

    /** True when the group of this id is always active (consentToggleStatus 2). */
    public static boolean isAlwaysActive(Context context, String groupId) {
        JSONArray groups = groups(context);
        // A null id ends the loop at once and returns false, so find never calls equals on null.
        for (int index = 0; groupId != null && index < groups.length(); index++) {
            JSONObject group = find(groups.optJSONObject(index), groupId);
            if (group != null) {
                // Only the first group found with the id decides: if it has status 1, the result
                // is false, even when a later group with the same id has 2.
                return group.optInt("consentToggleStatus") == 2;
            }
        }
        return false;
    }

    private static JSONArray groups(Context context) {
        String stored = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                .getString("OT_CMP_PC_GROUPS", "");
        try {
            // An empty or missing value gives an empty array, so callers' loops run zero times.
            return stored == null || stored.length() == 0 ? new JSONArray() : new JSONArray(stored);
        } catch (JSONException e) {
            ErrorLogHelper.logException("Error reading the purpose groups: ", e, 6, "OneTrust");
            return new JSONArray();
        }
    }

    private static JSONObject find(JSONObject group, String groupId) {
        if (group == null) {
            return null;
        }
        // A group is tested before its children (pre-order), so the outermost match wins.
        if (groupId.equals(group.optString("groupId"))) {
            return group;
        }
        JSONArray children = group.optJSONArray("children");
        for (int index = 0; children != null && index < children.length(); index++) {
            JSONObject found = find(children.optJSONObject(index), groupId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JSONObject groupOf(Context context, String sdkId) {
        JSONArray groups = groups(context);
        for (int index = 0; index < groups.length(); index++) {
            JSONObject found = withSdk(groups.optJSONObject(index), sdkId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JSONObject withSdk(JSONObject group, String sdkId) {
        if (group == null) {
            return null;
        }
        // A group's own SDK list is checked before its children, so if a parent and its child both
        // list the SDK, the parent is returned.
        JSONArray sdks = group.optJSONArray("firstPartyCookies");
        for (int index = 0; sdks != null && index < sdks.length(); index++) {
            JSONObject sdk = sdks.optJSONObject(index);
            if (sdk != null && sdkId.equals(sdk.optString("sdkId"))) {
                return group;
            }
        }
        JSONArray children = group.optJSONArray("children");
        for (int index = 0; children != null && index < children.length(); index++) {
            JSONObject found = withSdk(children.optJSONObject(index), sdkId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
