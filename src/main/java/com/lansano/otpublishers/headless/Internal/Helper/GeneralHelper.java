package com.lansano.otpublishers.headless.Internal.Helper;

import com.lansano.otpublishers.headless.cmp.ui.datamodels.PurposeDetailData;

import org.json.JSONObject;

/**
 * CommonUtils under the name the JSON parser uses, with the parse of a purpose group's details.
 */
public final class GeneralHelper extends CommonUtils {
    private GeneralHelper() {
    }

    /** True for a missing JSON object or one without entries. */
    public static boolean isNullOrEmpty(JSONObject json) {
        return isNullOrEmptyObject(json);
    }

    /**
     * The details of a purpose group that its detail screen shows: id, name, description and
     * whether it has a consent or a legitimate-interest toggle.
     */
    public static PurposeDetailData parsePurposeDetail(JSONObject group) {
        PurposeDetailData detail = new PurposeDetailData();
        // Each field reads the capitalised key first and falls back to the camel-case key, so both
        // forms parse. {"groupId":"C1"} gives groupId "C1".
        detail.groupId = group.optString("CustomGroupId", group.optString("groupId"));
        detail.name = group.optString("GroupName", group.optString("groupName"));
        detail.description = group.optString("GroupDescription", group.optString("groupDescription"));
        detail.hasConsentToggle = group.optBoolean("HasConsentOptOut", group.optBoolean("hasConsentOptOut"));
        detail.hasLegitInterestToggle = group.optBoolean("HasLegIntOptOut", group.optBoolean("hasLegIntOptOut"));
        detail.type = group.optString("Type", group.optString("type"));
        // 2 marks an always-active group; a missing status reads 0.
        detail.alwaysActive = group.optInt("consentToggleStatus") == 2;
        org.json.JSONArray children = group.optJSONArray("children");
        // An empty array counts the same as a missing one, here and for the SDK and illustration
        // lists.
        detail.hasSubGroups = children != null && children.length() > 0;
        detail.isIabPurpose = group.optBoolean("isIabPurpose");
        org.json.JSONArray sdks = group.optJSONArray("firstPartyCookies");
        detail.showSdkList = sdks != null && sdks.length() > 0;
        org.json.JSONArray illustrations = group.optJSONArray("illustrations");
        detail.showIllustrations = illustrations != null && illustrations.length() > 0;
        return detail;
    }
}
