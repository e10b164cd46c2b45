package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;

/**
 * Tells which kind of device hosts the consent screens: 101 a TV (the D-pad screens), 100 a
 * phone or tablet (the touch screens).
 */
public final class FragmentHostHelper {
    public static final int HOST_MOBILE = 100;
    public static final int HOST_TV = 101;

    private FragmentHostHelper() {
    }

    private Context context;

    /** A helper of the consent screens of this context (the mode is not used). */
    public FragmentHostHelper(Context context, int mode) {
        this.context = context;
    }

    /**
     * Consent given to a purpose group in its TV details reaches the groups linked to it: its
     * sub-groups take the same consent, and a sub-group's parent takes it too when it is given, or
     * loses it when it is withdrawn and no other sub-group keeps it.
     */
    public void updateGroupConsent(com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK sdk, String groupId, boolean consent) {
        // An unknown group changes nothing.
        org.json.JSONObject group = findGroup(groupId, null);
        if (group == null) {
            return;
        }
        org.json.JSONArray children = group.optJSONArray("children");
        if (children != null) {
            for (int i = 0; i < children.length(); i++) {
                org.json.JSONObject child = children.optJSONObject(i);
                // Sub-groups with consentToggleStatus 2 are always active (see parsePurposeDetail)
                // and are left alone.
                if (child != null && child.optInt("consentToggleStatus") != 2) {
                    sdk.updatePurposeConsent(child.optString("groupId"), consent);
                }
            }
        }
        // A top-level group has no parent, so the update stops here.
        org.json.JSONObject parent = findGroup(groupId, "parent");
        if (parent == null) {
            return;
        }
        String parentId = parent.optString("groupId");
        // Giving consent always gives the parent consent. Withdrawing it leaves the parent consent
        // only if a child of the parent still reads 1.
        boolean anyChildConsent = consent;
        org.json.JSONArray siblings = parent != null ? parent.optJSONArray("children") : null;
        // Reads every child of the parent, this group included, so this group's own stored consent
        // counts.
        for (int i = 0; siblings != null && i < siblings.length(); i++) {
            org.json.JSONObject sibling = siblings.optJSONObject(i);
            if (sibling != null && sdk.getPurposeConsentLocal(sibling.optString("groupId")) == 1) {
                anyChildConsent = true;
            }
        }
        sdk.updatePurposeConsent(parentId, anyChildConsent);
    }

    /** A purpose group of the stored preference center by its id, or its parent group ("parent"). */
    private org.json.JSONObject findGroup(String groupId, String which) {
        // Reads the stored groups on each call; with none stored the list is empty and nothing is
        // found.
        String stored = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0)
                .getString("OT_CMP_PC_GROUPS", "");
        try {
            org.json.JSONArray groups = CommonUtils.isNullOrEmpty(stored) ? new org.json.JSONArray() : new org.json.JSONArray(stored);
            for (int i = 0; i < groups.length(); i++) {
                org.json.JSONObject group = groups.getJSONObject(i);
                if (groupId.equals(group.optString("groupId"))) {
                    // A top-level match answers itself, or null when its parent is asked.
                    return which == null ? group : null;
                }
                org.json.JSONArray children = group.optJSONArray("children");
                for (int j = 0; children != null && j < children.length(); j++) {
                    if (groupId.equals(children.getJSONObject(j).optString("groupId"))) {
                        // Only one level of sub-groups is searched. A sub-group match answers
                        // itself, or the group that holds it.
                        return which == null ? children.getJSONObject(j) : group;
                    }
                }
            }
        } catch (org.json.JSONException e) {
            // Malformed stored JSON is logged and treated as not found.
            ErrorLogHelper.logError("error while reading the preference center groups", e.getMessage(), "OneTrust");
        }
        return null;
    }

    public static int getHostType(Context context) {
        // A TV answers 101; anything else answers 100.
        return DeviceUtils.isTvDevice(context) ? HOST_TV : HOST_MOBILE;
    }
}
