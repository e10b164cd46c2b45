package com.lansano.otpublishers.headless.Public;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Facade of the consent part. It works on the consent data the CMP data manager keeps in the
 * default user store: the purpose (group) consent map, the legitimate-interest map, the SDK
 * consent map and the active IAB, Google and general vendor lists. Updates change a local copy;
 * saveConsent writes them back and sends the OTConsentUpdated broadcast.
 */
public final class OTPublishersHeadlessSDK {
    public final Context context;
    private JSONObject consentStatusMap;
    private JSONObject liStatusMap;
    private JSONObject sdkStatusMap;
    private JSONObject iabVendors;
    private JSONObject googleVendors;
    private JSONObject generalVendors;
    private JSONObject vendorStatusMap;

    private com.lansano.otpublishers.headless.Internal.Helper.j ucpHandler;

    public OTPublishersHeadlessSDK(Context context) {
        // The application context, so the facade holds no Activity; the store and the broadcast
        // need no more.
        this.context = context.getApplicationContext();
        // Read at once: a facade made before the data is stored starts with empty maps until
        // reInitiateLocalVariable and reInitVendorArray run.
        reInitiateLocalVariable();
        reInitVendorArray();
    }

    private SharedPreferences preferences() {
        // Every map and flag here lives in this one private store.
        return context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE);
    }

    private JSONObject readObject(String key) {
        String stored = preferences().getString(key, "");
        // A missing key, an empty value and unparsable JSON all give an empty object, never null,
        // so callers use opt* without null checks; only bad JSON is logged.
        if (stored == null || stored.length() == 0) {
            return new JSONObject();
        }
        try {
            return new JSONObject(stored);
        } catch (JSONException e) {
            OTLogger.log(6, "OneTrust", "Error reading " + key + ": " + e.getMessage());
            return new JSONObject();
        }
    }

    /**
     * Drops unsaved updates: the local maps are read again from the store.
     */
    public void reInitiateLocalVariable() {
        // Each map is replaced, not cleared, so a reference kept to an old map is no longer the
        // one saveConsent writes.
        consentStatusMap = readObject("OT_CMP_CONSENT_STATUS_MAP");
        liStatusMap = readObject("OT_CMP_LI_STATUS_MAP");
        sdkStatusMap = readObject("OT_CMP_SDK_IDS");
        vendorStatusMap = readObject("OT_CMP_VENDOR_CONSENT_MAP");
    }

    /**
     * Reads the active vendor lists again, e.g. after the vendor data was fetched anew.
     */
    public void reInitVendorArray() {
        // Only the lists: the consent maps keep their unsaved updates.
        iabVendors = readObject("OT_CMP_ACTIVE_VL");
        googleVendors = readObject("OT_CMP_ACTIVE_GOOGLE_VL");
        generalVendors = readObject("OT_CMP_ACTIVE_GENERAL_VL");
    }

    /**
     * Starts the consent part for a screen. When the configuration must be fetched
     * (CommonUtils.isDataFetchRequired: none stored yet, or the data manager marked it stale), the
     * preferences and vendor data are fetched while owner is alive, the data manager saves them and
     * the local copy is read again; callback then hears whether the data is there. With the data
     * stored already, callback hears success at once and the saved consent stays as it is.
     */
    public void startSDK(androidx.lifecycle.LifecycleOwner owner, final OTCallback callback) {
        // With data stored, callback runs on the caller's thread before startSDK returns, and
        // owner is not used.
        if (!com.lansano.otpublishers.headless.Internal.Helper.CommonUtils.isDataFetchRequired(context)) {
            callback.onSuccess(new com.lansano.otpublishers.headless.Public.Response.OTResponse("OTSuccess", 200, "Consent data is stored", ""));
            return;
        }
        com.lansano.otpublishers.headless.Internal.Helper.DataFetchTask task = new com.lansano.otpublishers.headless.Internal.Helper.DataFetchTask(context, 5);
        task.execute(context, owner, new com.lansano.otpublishers.headless.cmp.api.VendorDataCallback(task,
                com.lansano.otpublishers.headless.Internal.Helper.CommonUtils.dataFetchKey, this, new OTCallback() {
            @Override
            public void onSuccess(com.lansano.otpublishers.headless.Public.Response.OTResponse response) {
                // Cleared only after success; a failed fetch leaves the flag as it was.
                preferences().edit().putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", false).apply();
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(com.lansano.otpublishers.headless.Public.Response.OTResponse response) {
                callback.onFailure(response);
            }
        }, 1));
    }

    /**
     * Whether the banner is to be shown: the configuration asks for it (OT_CMP_SHOW_BANNER) and no
     * consent has been saved yet (no OT_CMP_LAST_CONSENTED_DATE).
     */
    public boolean shouldShowBanner() {
        SharedPreferences stored = preferences();
        // An empty date counts as no consent; a missing OT_CMP_SHOW_BANNER counts as false, so
        // with no configuration stored no banner shows.
        String lastConsented = stored.getString("OT_CMP_LAST_CONSENTED_DATE", "");
        return stored.getBoolean("OT_CMP_SHOW_BANNER", false) && (lastConsented == null || lastConsented.length() == 0);
    }

    /**
     * Saved consent of a purpose group: 1 given, 0 refused, -1 not known.
     */
    public int getConsentStatusForGroupId(String groupId) {
        // Read from the store, not the local copy, so unsaved updates don't show; groupId must not
        // be null since it is trimmed first.
        return readObject("OT_CMP_CONSENT_STATUS_MAP").optInt(groupId.trim(), -1);
    }

    /**
     * Legitimate-interest status of a purpose in the local (unsaved) copy; -1 when the purpose has
     * no legitimate interest.
     */
    public int getPurposeLegitInterestLocal(String groupId) {
        return liStatusMap.optInt(groupId.trim(), -1);
    }

    /**
     * Consent of an SDK in the local (unsaved) copy: 1 given, 0 refused, -1 not known.
     */
    public int getConsentStatusForSDKId(String sdkId) {
        return sdkStatusMap.optInt(sdkId.trim(), -1);
    }

    /**
     * Consent of a purpose group in the local (unsaved) copy: 1 given, 0 refused, -1 not known.
     */
    public int getPurposeConsentLocal(String groupId) {
        return consentStatusMap.optInt(groupId.trim(), -1);
    }

    public void updatePurposeConsent(String groupId, boolean consent) {
        // Written as 1 or 0 under the trimmed id; an id not yet in the map is added.
        put(consentStatusMap, groupId, consent);
    }

    /**
     * The same as updatePurposeConsent; with withSubGroups the purpose's sub-groups that have a
     * choice (OT_CMP_PARENT_SUBGROUP_MAP_WITH_TOGGLES) take the same consent.
     */
    public void updatePurposeConsent(String groupId, boolean consent, boolean withSubGroups) {
        updatePurposeConsent(groupId, consent);
        if (!withSubGroups) {
            return;
        }
        // Read from the store on each call; a group with no entry, or a non-array entry, changes
        // only itself.
        org.json.JSONArray children = readObject("OT_CMP_PARENT_SUBGROUP_MAP_WITH_TOGGLES").optJSONArray(groupId.trim());
        if (children == null) {
            return;
        }
        for (int i = 0; i < children.length(); i++) {
            // Two-argument form: only one level of sub-groups follows the parent, not their own
            // children.
            updatePurposeConsent(children.optString(i), consent);
        }
    }

    public void updatePurposeLegitInterest(String groupId, boolean legitInterest) {
        put(liStatusMap, groupId, legitInterest);
    }

    public void updateSDKConsentStatus(String sdkId, boolean consent) {
        put(sdkStatusMap, sdkId, consent);
    }

    /** Filters the vendor lists by purpose for the vendor list screens. */
    private final com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils otVendorUtils =
            new com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils();

    public com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils getOtVendorUtils() {
        return otVendorUtils;
    }

    /**
     * Gives or refuses the consent (and the legitimate interest) of every purpose group in the
     * local copy, as Allow All and Reject All do; always-active groups (status 2) keep theirs.
     */
    public void updateAllPurposeConsent(boolean consent) {
        // Read once for both maps; an id present there is skipped whatever value it has.
        JSONObject alwaysActive = readObject("OT_CMP_ALWAYS_ACTIVE_GROUPS");
        setAll(consentStatusMap, consent, alwaysActive);
        // Legitimate interest takes the same value as consent.
        setAll(liStatusMap, consent, alwaysActive);
    }

    /** Gives or refuses the consent of every SDK in the local copy (SDK list Allow / Reject All). */
    public void updateAllSdkConsent(boolean consent) {
        setAll(sdkStatusMap, consent, readObject("OT_CMP_ALWAYS_ACTIVE_SDKS"));
    }

    private static void setAll(JSONObject map, boolean status, JSONObject alwaysActive) {
        java.util.Iterator<String> ids = map.keys();
        // Keys are copied first: put trims the id and may add a key, which would break an iterator
        // still walking the map.
        java.util.List<String> keys = new java.util.ArrayList<>();
        while (ids.hasNext()) {
            keys.add(ids.next());
        }
        for (String id : keys) {
            // -1 also for a non-numeric value, so such entries are left alone.
            int current = map.optInt(id, -1);
            // 2 is always active and -1 has no toggle: neither changes.
            if ((current == 0 || current == 1) && !alwaysActive.has(id)) {
                put(map, id, status);
            }
        }
    }

    private static void put(JSONObject map, String id, boolean status) {
        try {
            // Always 1 or 0, never a boolean: optInt reads a stored true back as -1.
            map.put(id.trim(), status ? 1 : 0);
        } catch (JSONException e) {
            OTLogger.log(6, "OneTrust", "Error updating consent of " + id + ": " + e.getMessage());
        }
    }

    /**
     * Details of one vendor from the active list of the given mode ("iab", "google" or
     * "general"); null when the vendor is not in that list.
     */
    public JSONObject getVendorDetails(String vendorListMode, String vendorId) {
        JSONObject vendors;
        // Matched ignoring case; any other mode, null included, falls back to the IAB list.
        if ("google".equalsIgnoreCase(vendorListMode)) {
            vendors = googleVendors;
        } else if ("general".equalsIgnoreCase(vendorListMode)) {
            vendors = generalVendors;
        } else {
            vendors = iabVendors;
        }
        return vendors.optJSONObject(vendorId);
    }

    /**
     * The active vendor list of a mode ("iab", "google" or "general") as the vendor list screen
     * shows it: each vendor with its consent in the local copy under "consent" (1 given, 0
     * refused). Null when the mode has no vendors.
     */
    public JSONObject getVendorListUI(String vendorListMode) {
        // Unlike getVendorDetails, the mode must not be null here; anything not google or general
        // lowercases to the IAB list.
        String mode = vendorListMode.toLowerCase();
        JSONObject vendors = "google".equals(mode) ? googleVendors : "general".equals(mode) ? generalVendors : iabVendors;
        // An empty list gives null; a list whose entries aren't objects still gives an empty
        // object.
        if (vendors.length() == 0) {
            return null;
        }
        // Keyed by the lowercased mode, as updateVendorConsent writes it, e.g.
        // {"iab":{"12":1},"google":{"5":0}}.
        JSONObject statuses = vendorStatusMap.optJSONObject(mode);
        JSONObject result = new JSONObject();
        try {
            java.util.Iterator<String> ids = vendors.keys();
            while (ids.hasNext()) {
                String id = ids.next();
                JSONObject vendor = vendors.optJSONObject(id);
                if (vendor == null) {
                    continue;
                }
                // A copy through toString, so adding "consent" leaves the list in memory
                // untouched.
                JSONObject row = new JSONObject(vendor.toString());
                // A vendor with no choice yet shows as 0, refused.
                row.put("consent", statuses != null ? statuses.optInt(id, 0) : 0);
                result.put(id, row);
            }
        } catch (JSONException e) {
            // An error stops the loop; vendors added before it are still returned.
            OTLogger.log(6, "OneTrust", "Error reading the " + mode + " vendors: " + e.getMessage());
        }
        return result;
    }

    /**
     * Changes the consent of one vendor of a mode in the local copy; saveConsent stores it.
     */
    public void updateVendorConsent(String vendorListMode, String vendorId, boolean consent) {
        String mode = vendorListMode.toLowerCase();
        try {
            // Made on first use and stored in vendorStatusMap, so saveConsent writes it with the
            // rest.
            JSONObject statuses = vendorStatusMap.optJSONObject(mode);
            if (statuses == null) {
                statuses = new JSONObject();
                vendorStatusMap.put(mode, statuses);
            }
            put(statuses, vendorId, consent);
        } catch (JSONException e) {
            OTLogger.log(6, "OneTrust", "Error updating consent of vendor " + vendorId + ": " + e.getMessage());
        }
    }

    /**
     * Gives or refuses the consent of every vendor of a list ("iab", "google", "general") in the
     * local copy, as the vendor list's switch for all does.
     */
    public void updateAllVendorsConsentLocal(String vendorListMode, boolean consent) {
        String mode = vendorListMode.toLowerCase();
        JSONObject vendors = "google".equals(mode) ? googleVendors : "general".equals(mode) ? generalVendors : iabVendors;
        // Only vendors in the active list change; stored ids of vendors no longer listed keep
        // their value.
        java.util.Iterator<String> ids = vendors.keys();
        while (ids.hasNext()) {
            updateVendorConsent(mode, ids.next(), consent);
        }
    }

    /** Gives or refuses the consent of each SDK of the array (ids) in the local copy. */
    public void updateAllSDKConsentStatus(org.json.JSONArray sdkIds, boolean consent) {
        for (int index = 0; index < sdkIds.length(); index++) {
            // optString turns a number into its text, so 7 is written under "7".
            updateSDKConsentStatus(sdkIds.optString(index), consent);
        }
    }

    /** Changes the consent of one IAB vendor in the local copy. */
    public void updateVendorConsent(String vendorId, boolean consent) {
        updateVendorConsent("iab", vendorId, consent);
    }

    /**
     * Changes the legitimate-interest status of one IAB vendor in the local copy (kept under
     * "iabLegInt"); saveConsent stores it.
     */
    public void updateVendorLegitInterest(String vendorId, boolean legitInterest) {
        // The mode is lowercased on the way, so this writes under "iablegint", the key
        // getVendorLegitInterestStatus reads for "iab".
        updateVendorConsent("iabLegInt", vendorId, legitInterest);
    }

    /** Gives or refuses a vendor's legitimate interest in a list ("iab", "google", "general"). */
    public void updateVendorLegitInterest(String vendorListMode, String vendorId, boolean legitInterest) {
        // "IAB" and "iab" both end under "iablegint": mode and suffix are lowercased together.
        updateVendorConsent(vendorListMode + "LegInt", vendorId, legitInterest);
    }

    /**
     * Legitimate-interest status of a vendor of a mode in the local copy: 1 kept, 0 objected to,
     * -1 when the user made no choice.
     */
    public int getVendorLegitInterestStatus(String vendorListMode, String vendorId) {
        JSONObject statuses = vendorStatusMap.optJSONObject((vendorListMode + "LegInt").toLowerCase());
        // -1 here for no choice, where getVendorListUI shows 0 for consent.
        return statuses != null ? statuses.optInt(vendorId.trim(), -1) : -1;
    }

    /**
     * Details of one IAB vendor, or null.
     */
    public JSONObject getVendorDetails(int vendorId) {
        // Looked up under the decimal text, e.g. 755 as "755".
        return getVendorDetails("iab", String.valueOf(vendorId));
    }

    /** The user's choices on the universal consent purposes; saveConsent writes them with the others. */
    public com.lansano.otpublishers.headless.Internal.Helper.j getUcpHandler() {
        // Made on first use; saveConsent saves its choices only once something has asked for it.
        if (ucpHandler == null) {
            ucpHandler = new com.lansano.otpublishers.headless.Internal.Helper.j(context);
        }
        return ucpHandler;
    }

    /**
     * Writes the local consent maps to the store with the time of this consent (ISO-8601, UTC) and
     * tells the app through the OTConsentUpdated broadcast, limited to this app's package. The
     * banner's Allow All and Reject All give or refuse every purpose and SDK first.
     */
    public void saveConsent(String interactionType) {
        // Set first, even for interactions that end without a broadcast.
        com.lansano.otpublishers.headless.Internal.Helper.CommonUtils.interactionType = interactionType;
        // Matched ignoring case, while the early return below matches exactly.
        boolean allowAll = "Banner - Allow All".equalsIgnoreCase(interactionType);
        if (allowAll || "Banner - Reject All".equalsIgnoreCase(interactionType)) {
            // Before the write, so the stored maps hold the all-given or all-refused values.
            updateAllPurposeConsent(allowAll);
            updateAllSdkConsent(allowAll);
        }
        // A new formatter each call, as SimpleDateFormat isn't thread-safe; the 'Z' is literal
        // text, so the stamp holds only because the zone is set to UTC, and Locale.US keeps the
        // digits ASCII.
        java.text.SimpleDateFormat iso = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US);
        iso.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        // apply writes to disk later, but reads in this process see the new values at once.
        preferences().edit()
                .putString("OT_CMP_LAST_CONSENTED_DATE", iso.format(new java.util.Date()))
                .putString("OT_CMP_CONSENT_STATUS_MAP", consentStatusMap.toString())
                .putString("OT_CMP_LI_STATUS_MAP", liStatusMap.toString())
                .putString("OT_CMP_SDK_IDS", sdkStatusMap.toString())
                .putString("OT_CMP_VENDOR_CONSENT_MAP", vendorStatusMap.toString())
                .apply();
        if (ucpHandler != null) {
            ucpHandler.save();
        }
        if ("UC Preference Center - Confirm".equals(interactionType)) {
            // The universal consent purposes are answered; they don't show again at start.
            preferences().edit().putString("OT_CMP_UCP_CONSENTED_DATE", iso.format(new java.util.Date())).apply();
        }
        // As the data manager does, no broadcast for interactions that change no consent.
        if ("Banner - Back".equals(interactionType) || "Preference Center - Close".equals(interactionType)
                || "UC Preference Center - Confirm".equals(interactionType)) {
            return;
        }
        OTLogger.log(4, "OTConsentChanges", "Sending OTConsentUpdated action broadcast. Interaction type = " + interactionType);
        Intent intent = new Intent("OTConsentUpdated");
        // With the package set, only this app's receivers get the broadcast.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * The banner's texts and switches under the legacy banner keys ("BannerTitle",
     * "AlertNoticeText", "AlertAllowCookiesText", ...), taken from the stored banner data
     * (OT_CMP_BANNER_DATA): its legacy "culture.DomainData" when it has one, else read from its
     * "bannerUIData". Null when no banner data is stored.
     */
    public JSONObject getLegacyBannerData() {
        // Never null: with no banner data, bannerUIData is missing too and null is returned below.
        JSONObject stored = readObject("OT_CMP_BANNER_DATA");
        JSONObject culture = stored.optJSONObject("culture");
        if (culture != null && culture.optJSONObject("DomainData") != null) {
            // Returned as parsed, a fresh object; changing it changes nothing in the store.
            return culture.optJSONObject("DomainData");
        }
        JSONObject ui = stored.optJSONObject("bannerUIData");
        if (ui == null) {
            return null;
        }
        // Text keys are added only when non-empty; the Show flags are always set, false for a
        // missing button.
        JSONObject legacy = new JSONObject();
        try {
            JSONObject summary = ui.optJSONObject("summary");
            putText(legacy, "BannerTitle", summary, "title");
            putText(legacy, "AlertNoticeText", summary, "description");
            putText(legacy, "BannerAdditionalDescription", summary, "additionalDescription");
            putText(legacy, "BannerDPDTitle", summary, "dpdTitle");
            putText(legacy, "BannerDPDDescription", summary, "dpdDescription");
            JSONObject logo = ui.optJSONObject("logo");
            if (logo != null && logo.optString("url").length() != 0) {
                legacy.put("OptanonLogo", logo.optString("url"));
            }
            JSONObject buttons = ui.optJSONObject("buttons");
            JSONObject acceptAll = buttons != null ? buttons.optJSONObject("acceptAll") : null;
            JSONObject rejectAll = buttons != null ? buttons.optJSONObject("rejectAll") : null;
            JSONObject showPreferences = buttons != null ? buttons.optJSONObject("showPreferences") : null;
            JSONObject closeButton = buttons != null ? buttons.optJSONObject("closeButton") : null;
            legacy.put("ShowBannerAcceptButton", acceptAll != null);
            legacy.put("AlertAllowCookiesText", acceptAll != null ? acceptAll.optString("text") : "");
            legacy.put("BannerShowRejectAllButton", rejectAll != null);
            legacy.put("BannerRejectAllButtonText", rejectAll != null ? rejectAll.optString("text") : "");
            legacy.put("ShowBannerCookieSettings", showPreferences != null);
            legacy.put("AlertMoreInfoText", showPreferences != null ? showPreferences.optString("text") : "");
            legacy.put("BannerSettingsButtonDisplayLink", showPreferences != null && showPreferences.optBoolean("showAsLink"));
            if (closeButton != null) {
                legacy.put("BannerCloseButtonText", closeButton.optString("text"));
            }
            JSONObject links = ui.optJSONObject("links");
            JSONObject policyLink = links != null ? links.optJSONObject("policyLink") : null;
            if (policyLink != null) {
                legacy.put("BannerLinkText", policyLink.optString("text"));
                legacy.put("BannerLink", policyLink.optString("url"));
            }
            JSONObject general = ui.optJSONObject("general");
            if (general != null && general.optString("backgroundColor").length() != 0) {
                legacy.put("BackgroundColor", general.optString("backgroundColor"));
            }
            JSONObject appConfig = stored.optJSONObject("appConfig");
            // Only this template type, in any case, turns IAB on; no appConfig gives false.
            boolean iab = appConfig != null && "IAB2V2".equalsIgnoreCase(appConfig.optString("templateType"));
            legacy.put("IsIabEnabled", iab);
            if (iab) {
                legacy.put("IabType", "IAB2V2");
            }
        } catch (JSONException e) {
            // An error partway returns the keys set before it.
            OTLogger.log(6, "OneTrust", "Error reading the banner data: " + e.getMessage());
        }
        return legacy;
    }

    private static void putText(JSONObject legacy, String key, JSONObject section, String name) throws JSONException {
        JSONObject text = section != null ? section.optJSONObject(name) : null;
        if (text != null && text.optString("text").length() != 0) {
            legacy.put(key, text.optString("text"));
        }
    }
}
