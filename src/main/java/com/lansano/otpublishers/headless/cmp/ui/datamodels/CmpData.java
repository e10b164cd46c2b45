package com.lansano.otpublishers.headless.cmp.ui.datamodels;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the TV SDK list's details read about the SDKs, as the data manager stored it: the SDK names
 * by SDK id and the SDK ids of each purpose group. The preference center's data (GroupData) is one
 * too, as a group's TV details hand it to the SDK list; it holds no SDK maps.
 */
public class CmpData {
    public final JSONObject sdkNames;
    public final JSONObject sdksByGroup;

    public CmpData(JSONObject sdkNames, JSONObject sdksByGroup) {
        this.sdkNames = sdkNames;
        this.sdksByGroup = sdksByGroup;
    }

    public static CmpData read(Context context) {
        // Both maps are read from the same private preferences file.
        SharedPreferences store = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE);
        return new CmpData(readObject(store, "OT_CMP_SDKS_ID_NAME_MAP"), readObject(store, "OT_CMP_INTERNAL_SDK_GROUP_MAP"));
    }

    private static JSONObject readObject(SharedPreferences store, String key) {
        // A missing, empty or unparsable value gives an empty object, so read never yields null
        // maps and lookups simply find nothing.
        String stored = store.getString(key, "");
        if (stored == null || stored.length() == 0) {
            return new JSONObject();
        }
        try {
            return new JSONObject(stored);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** The ids of the purpose groups an SDK belongs to, comma separated. */
    public String groupsOf(String sdkId) {
        StringBuilder groups = new StringBuilder();
        // Groups are listed in the object's key order. A group whose value isn't an array is
        // skipped. Example: {"G1":["s1"],"G2":["s2","s1"]} with "s1" gives "G1, G2".
        java.util.Iterator<String> ids = sdksByGroup.keys();
        while (ids.hasNext()) {
            String groupId = ids.next();
            org.json.JSONArray sdks = sdksByGroup.optJSONArray(groupId);
            if (sdks == null) {
                continue;
            }
            for (int i = 0; i < sdks.length(); i++) {
                // sdkId must not be null, or this throws NullPointerException.
                if (sdkId.equals(sdks.optString(i))) {
                    if (groups.length() != 0) {
                        groups.append(", ");
                    }
                    groups.append(groupId);
                    // Stops at the first match, so an SDK id repeated within one group lists that
                    // group once.
                    break;
                }
            }
        }
        return groups.toString();
    }
}
