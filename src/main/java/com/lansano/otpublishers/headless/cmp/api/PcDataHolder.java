package com.lansano.otpublishers.headless.cmp.api;

import org.json.JSONArray;
import org.json.JSONObject;

import com.lansano.otpublishers.headless.cmp.ui.uiproperty.SdkListUiProperty;

/**
 * The data of the SDK list's purpose filter: the stored preference center data (pcData), the SDK
 * list's look (uiProperty) and, as j, the filter rows' look taken from it.
 */
public class PcDataHolder extends j {
    public Object pcData;
    public Object uiProperty;

    /** The SDK list's look; the filter rows' look (a_2) follows from it. */
    public void setUiProperty(SdkListUiProperty property) {
        uiProperty = property;
        // a_2 is set again on every call, and a null property clears it.
        a_2 = property != null ? property.fillFilterFields().filterRows() : null;
    }

    /**
     * The purpose groups the SDK list can be filtered by: each group and sub-group that has SDKs
     * (firstPartyCookies), under the names the filter rows read (GroupName, CustomGroupId).
     */
    public static JSONArray parseGroups(JSONArray groups) {
        JSONArray purposes = new JSONArray();
        // A null groups array gives an empty list.
        for (int index = 0; groups != null && index < groups.length(); index++) {
            add(purposes, groups.optJSONObject(index));
        }
        return purposes;
    }

    private static void add(JSONArray purposes, JSONObject group) {
        if (group == null) {
            return;
        }
        JSONArray sdks = group.optJSONArray("firstPartyCookies");
        if (sdks != null && sdks.length() > 0) {
            JSONObject purpose = new JSONObject();
            try {
                // Either spelling of the keys is read: groupName first, and GroupName only when
                // groupName is missing. The same holds for groupId and CustomGroupId.
                purpose.put("GroupName", group.optString("groupName", group.optString("GroupName")));
                purpose.put("CustomGroupId", group.optString("groupId", group.optString("CustomGroupId")));
                purposes.put(purpose);
            } catch (org.json.JSONException e) {
                com.lansano.otpublishers.headless.Internal.Log.OTLogger.log(6, "OTSDKListFilter", "error reading a purpose group: " + e);
            }
        }
        // Children are visited even when the parent has no SDKs, so a sub-group can be listed
        // without its parent.
        JSONArray children = group.optJSONArray("children");
        for (int index = 0; children != null && index < children.length(); index++) {
            add(purposes, children.optJSONObject(index));
        }
    }
}
