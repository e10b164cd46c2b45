package com.lansano.otpublishers.headless.cmp;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the SDK list from the stored purpose groups (OT_CMP_PC_GROUPS).
 */
public final class GroupListHelper {
    private GroupListHelper() {
    }

    /**
     * The SDKs ("firstPartyCookies") of the groups and of their children, one entry each with
     * SdkId, Name, Description and toggleStatus, in the order of sdkIds; every SDK in the order
     * of the groups when sdkIds is empty. Ids that no group lists are left out.
     */
    public static JSONArray reorder(JSONArray groups, List sdkIds) throws JSONException {
        // LinkedHashMap keeps the order in which SDKs were first seen, and that is the output
        // order when no sdkIds are given.
        Map<String, JSONObject> sdks = new LinkedHashMap<>();
        collect(groups, sdks);
        JSONArray result = new JSONArray();
        // A null sdkIds and an empty one both mean every SDK, in group order.
        if (sdkIds == null || sdkIds.isEmpty()) {
            for (JSONObject sdk : sdks.values()) {
                result.put(sdk);
            }
            return result;
        }
        for (Object id : sdkIds) {
            // Ids are looked up by their text, so an Integer 5 finds SDK "5". An id listed twice
            // puts the same SDK object in twice.
            JSONObject sdk = sdks.get(String.valueOf(id));
            if (sdk != null) {
                result.put(sdk);
            }
        }
        return result;
    }

    private static void collect(JSONArray groups, Map<String, JSONObject> sdks) throws JSONException {
        if (groups == null) {
            return;
        }
        for (int i = 0; i < groups.length(); i++) {
            JSONObject group = groups.optJSONObject(i);
            if (group == null) {
                continue;
            }
            JSONArray cookies = group.optJSONArray("firstPartyCookies");
            if (cookies != null) {
                for (int j = 0; j < cookies.length(); j++) {
                    JSONObject cookie = cookies.optJSONObject(j);
                    // Null cookies and cookies without an sdkId are skipped. The first group that
                    // lists an SDK wins, and later listings do not overwrite it.
                    String sdkId = cookie != null ? cookie.optString("sdkId") : "";
                    if (sdkId.length() == 0 || sdks.containsKey(sdkId)) {
                        continue;
                    }
                    JSONObject sdk = new JSONObject();
                    sdk.put("SdkId", sdkId);
                    sdk.put("Name", cookie.optString("name"));
                    sdk.put("Description", cookie.optString("description"));
                    // toggleStatus is 1 when the cookie has none.
                    sdk.put("toggleStatus", cookie.optInt("toggleStatus", 1));
                    sdks.put(sdkId, sdk);
                }
            }
            // Children are visited right after their parent, depth first, so a parent's SDKs come
            // before its children's and before the next group's.
            collect(group.optJSONArray("children"), sdks);
        }
    }
}
