package com.lansano.otpublishers.headless.Internal.Helper;

import android.os.Bundle;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** The arguments of the vendor list opened from a purpose group. */
public final class a {
    private a() {
    }

    /**
     * The general vendor list of a group: filtered by the group and those of its sub-groups that
     * have general vendors (map, group id to type, is kept for the next call).
     */
    public static Bundle a(Map<String, String> map, JSONObject group) {
        Bundle bundle = new Bundle();
        if (group != null) {
            // The group goes in before its children; a child with the same groupId replaces its
            // type.
            put(map, group);
            JSONArray children = group.optJSONArray("children");
            // A missing children array adds nothing; entries that are not objects come out null
            // and are skipped.
            for (int index = 0; children != null && index < children.length(); index++) {
                put(map, children.optJSONObject(index));
            }
        }
        // Set even for a null group, with whatever the map already holds.
        bundle.putBoolean("IS_FILTERED_VENDOR_LIST", true);
        // Map.toString form, e.g. a map of g1 to t1 gives "{g1=t1}".
        bundle.putString("PURPOSE_MAP", map.toString());
        return bundle;
    }

    private static void put(Map<String, String> map, JSONObject group) {
        if (group == null) {
            return;
        }
        JSONArray ids = group.optJSONArray("generalVendorsIds");
        // Groups without general vendors are left out; a missing groupId is put as "".
        if (ids != null && ids.length() > 0) {
            map.put(group.optString("groupId"), group.optString("type"));
        }
    }
}
