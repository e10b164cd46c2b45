package com.lansano.otpublishers.headless.cmp.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The purposes a TV purpose filter offers: the purpose groups and sub-groups that have SDKs
 * (first-party cookies), each as a filter entry with its name ("GroupName") and id
 * ("CustomGroupId").
 */
public final class PreferenceCenterGroupHelper {
    private PreferenceCenterGroupHelper() {
    }

    public static JSONArray processGroups(JSONArray groups) throws JSONException {
        JSONArray entries = new JSONArray();
        JSONArray flat = JsonArrayHelper.flattenGroups(groups);
        // flattenGroups puts parents before their children, and the entries keep that order.
        for (int i = 0; i < flat.length(); i++) {
            JSONObject group = flat.optJSONObject(i);
            JSONArray sdks = group != null ? group.optJSONArray("firstPartyCookies") : null;
            if (sdks == null || sdks.length() == 0) {
                continue;
            }
            JSONObject entry = new JSONObject();
            // Only groupName and groupId are read here; a group missing one of them gets an empty
            // string.
            entry.put("GroupName", group.optString("groupName"));
            entry.put("CustomGroupId", group.optString("groupId"));
            entries.put(entry);
        }
        return entries;
    }

    /**
     * The purposes the TV vendor list's filter offers: the IAB purposes among the purpose groups
     * and sub-groups, each as a filter entry with its name, its purpose id (vendors list the
     * purposes they use by these ids) and its type.
     */
    public static JSONArray processIabPurposes(JSONArray groups) throws JSONException {
        JSONArray entries = new JSONArray();
        JSONArray flat = JsonArrayHelper.flattenGroups(groups);
        for (int i = 0; i < flat.length(); i++) {
            JSONObject group = flat.optJSONObject(i);
            // optBoolean treats a missing isIabPurpose as false, so such groups are left out.
            if (group == null || !group.optBoolean("isIabPurpose")) {
                continue;
            }
            JSONObject entry = new JSONObject();
            entry.put("GroupName", group.optString("groupName"));
            // purposeId is used first; groupId is used only when a group has no purposeId.
            entry.put("CustomGroupId", group.optString("purposeId", group.optString("groupId")));
            // The filter's rows (MultiTypeListAdapter) hand each picked purpose on with its type.
            entry.put("Type", group.optString("type"));
            entries.put(entry);
        }
        return entries;
    }
}
