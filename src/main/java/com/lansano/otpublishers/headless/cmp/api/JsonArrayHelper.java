package com.lansano.otpublishers.headless.cmp.api;

import org.json.JSONArray;
import org.json.JSONObject;

/** JSON helpers of the consent data. */
public final class JsonArrayHelper {
    private JsonArrayHelper() {
    }

    /** The purpose groups with their sub-groups ("children") in one array, parents first. */
    public static JSONArray flattenGroups(JSONArray groups) {
        JSONArray flat = new JSONArray();
        add(flat, groups);
        return flat;
    }

    /**
     * Depth first: a group is followed by all its descendants before its next sibling. For
     * example, [A{children:[A1]}, B] gives A, A1, B. Entries that are not objects are dropped.
     */
    private static void add(JSONArray flat, JSONArray groups) {
        if (groups == null) {
            return;
        }
        for (int i = 0; i < groups.length(); i++) {
            JSONObject group = groups.optJSONObject(i);
            if (group != null) {
                flat.put(group);
                add(flat, group.optJSONArray("children"));
            }
        }
    }
}
