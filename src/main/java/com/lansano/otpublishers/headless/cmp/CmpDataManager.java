/*
 * Stores the consent platform's network responses (banner, preference-center, vendor-list and
 * consent-logging payloads) in SharedPreferences and builds lookup maps from them for later reads.
 * The constructor picks one preference store: the shared default store, or a per-profile
 * ProfilePreferences when the multi-profile flag is on. Several methods repeat that same choice
 * inline, and the vendor path also runs a profile migration. saveBannerData, savePcData,
 * saveVendorData and setFirebaseConsent each write the raw body and then call saveAppConfig; the
 * banner and consent paths also call saveConsentAndSdkMap, and the banner and PC paths call
 * savePrompts. The banner save compares the stored geolocation before and after the response to
 * decide whether PC and vendor data must be fetched again. setFirebaseConsent then passes Google
 * consent-mode values to Firebase Analytics through reflection.
 */
package com.lansano.otpublishers.headless.cmp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lansano.otpublishers.headless.Internal.CmpUtils;
import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.Internal.Helper.ConsentStateHelper;
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogHelper;
import com.lansano.otpublishers.headless.Internal.Helper.GeolocationHelper;
import com.lansano.otpublishers.headless.Internal.Helper.GoogleVendorListHelper;
import com.lansano.otpublishers.headless.Internal.Helper.IabDataHelper;
import com.lansano.otpublishers.headless.Internal.Helper.VendorListHelper;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesMigrator;
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences;
import com.lansano.otpublishers.headless.Internal.profile.ProfileManager;
import com.lansano.otpublishers.headless.Public.DataModel.OTGeolocationModel;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.lansano.otpublishers.headless.cmp.api.GoogleAdConsentLogger;
import com.lansano.otpublishers.headless.cmp.api.JsonArrayHelper;
import com.lansano.otpublishers.headless.cmp.ui.helper.CmpHelperKt;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.FirebaseConsentHolder;
import com.lansano.otpublishers.headless.gcm.consent.OTGCMConsentStatus;
import com.lansano.otpublishers.headless.gcm.consent.OTGoogleConsentModeData;
import com.lansano.otpublishers.headless.gcm.consent.OTSDKStatus;
import com.lansano.otpublishers.headless.gcm.firebase.FirebaseInitFailure;
import com.lansano.otpublishers.headless.gcm.firebase.FirebaseInitSuccess;
import com.viz.wsj.android.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CmpGuardException;
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus;
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType;
import unnamed.LazyValue;
import kotlin.collections.MapsKt;
import unnamed.PreferencesFactory;
import unnamed.StringUtils;
import kotlin.Pair;

/**
 * Each instance is bound to the preference store chosen when it was built. userPrefs is final, so
 * a later change of the active profile is not seen through it. Several methods therefore resolve
 * the profile store again on their own before writing profile-specific keys.
 */
public final class CmpDataManager {

    /**
     * Holds the context exactly as passed in. It is used to open preferences by name, to build
     * geolocation, consent-state and vendor helpers, to read package info and to send the
     * consent-updated broadcast.
     */
    public final Context appContext;

    /**
     * Holds the store that most reads and writes go to: either the base OT_CMP_DEFAULT_USER store
     * or the active profile's ProfilePreferences. Many writes check it for null first, but
     * getBannerData, getPcData, restoreConsentMaps and saveConsentAndSdkMap use it directly.
     */
    public final SharedPreferences userPrefs;

    /**
     * Created lazily from a CmpStoreFactory, so nothing is built until the first getValue call.
     * saveConsentAndSdkMap casts that value to CmpProfileStore and calls shouldDisplayForGroup on
     * it while filtering changed group consents.
     */
    public final LazyValue consentEngine;

    /**
     * Chooses the preference store, then reads and parses the stored consent and LI status maps.
     * Any failure, including malformed stored JSON, leaves through the catch block, so a corrupt
     * map makes construction fail instead of yielding a half-built object.
     */
    public CmpDataManager(final Context ctx) {
        try {
            new JSONObject();
            new JSONObject();
            // Wrapping the factory in LazyValue delays the store's creation until
            // saveConsentAndSdkMap first needs it in the consent-logging flow.
            CmpStoreFactory storeFactory = new CmpStoreFactory(ctx, 0);
            this.consentEngine = new LazyValue(storeFactory);
            this.appContext = ctx;
            boolean multiProfileEnabled = false;
            // This base store serves two purposes. It supplies OT_ACTIVE_PROFILE_ID, which picks
            // the profile, and it becomes userPrefs when multi-profile is off.
            SharedPreferences prefs = ctx.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);
            boolean useLegacy = CommonUtils.useLegacyPreferences;
            SharedPreferences cmpProfilePrefs = null;
            SharedPreferences userProfilePrefs = null;
            // Switch to the active profile's preferences when multi-profile consent is enabled
            resolveProfile:
            {
                // The legacy branch builds ProfilePreferences with mode 0 and breaks out of the
                // block, skipping the non-legacy check. For example, legacy on with the flag set
                // gives cmpProfilePrefs; legacy off with the flag set gives userProfilePrefs with
                // mode 1; the flag unset leaves the base store.
                if (useLegacy) {
                    // Inside this branch useLegacy is true, so the ternary always builds the
                    // ".OT_CMP_DEFAULT_USER" factory. The multi-profile flag is read from that
                    // store and defaults to false.
                    SharedPreferences defaultPrefs = (useLegacy ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", ctx, 0)
                            : new PreferencesFactory("OTT_DEFAULT_USER", ctx, 0)).getPreferences();
                    if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                        String activeProfileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "");
                        OTLogger.log(3, "OTCMP", "activeprofileId = " + activeProfileId);
                        cmpProfilePrefs = new ProfilePreferences(ctx, prefs, activeProfileId, 0);
                        multiProfileEnabled = true;
                        break resolveProfile;
                    }
                }
                // Reached when legacy preferences are off, or when they are on but the flag was
                // false. The flag is read again from the factory chosen by the current
                // CommonUtils.useLegacyPreferences value.
                SharedPreferences defaultPrefs = (CommonUtils.useLegacyPreferences
                        ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", ctx, 0) : new PreferencesFactory("OTT_DEFAULT_USER", ctx, 0)).getPreferences();
                if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                    String activeProfileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "");
                    userProfilePrefs = new ProfilePreferences(ctx, prefs, activeProfileId, 1);
                    multiProfileEnabled = true;
                }
            }
            // Applies the result of the block above. With legacy on and multi-profile on, the
            // mode-0 profile store wins; with multi-profile alone, the mode-1 store; otherwise the
            // base store stays.
            if (CommonUtils.useLegacyPreferences && multiProfileEnabled) {
                prefs = cmpProfilePrefs;
            } else if (multiProfileEnabled) {
                prefs = userProfilePrefs;
            }
            this.userPrefs = prefs;
            // The same store is passed for both arguments, so the consent status map is looked up
            // only within the selected store.
            String consentStatusMap = CommonUtils.readConsentStatusMap(prefs, prefs);
            String liStatusMap = prefs.getString("OT_CMP_LI_STATUS_MAP", null);
            // Both maps are parsed only to check them. Empty or missing strings are skipped, but a
            // non-empty malformed value throws JSONException, and the catch rethrows it out of the
            // constructor.
            if (consentStatusMap != null && consentStatusMap.length() != 0) {
                new JSONObject(consentStatusMap);
            }
            if (liStatusMap != null && liStatusMap.length() != 0) {
                new JSONObject(liStatusMap);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Writing "throw" in front of it marks this path as not
            // completing normally, so the final fields need no assignment on it, and the original
            // throwable reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Gathers every CustomGroupId from the flattened group data to use as the fallback list. Then,
     * for each requested id, collectGroupCookies appends that group's firstPartyCookies to one
     * array. A JSON error while gathering ids is logged and leaves a partial fallback list; an
     * error for one requested id is logged and the loop moves on to the next id.
     */
    public static JSONArray getSdkList(JSONArray groupData, List groupList) {
        ArrayList allCategories = new ArrayList<>();
        
        try {
            JSONArray groups = JsonArrayHelper.flattenGroups(groupData);
            int i = 0;
            
            for (int count = groups.length(); i < count; ++i) {
                if (groups.getJSONObject(i).has("CustomGroupId")) {
                    String groupId = groups.getJSONObject(i).getString("CustomGroupId");
                    allCategories.add(groupId);
                }
            }
        } catch (JSONException e) {
            OTLogger.logWarning("OTCMP", "error while computing all categories e:" + e);
        }
        
        // An empty request means all categories. For example, with groupList empty and flattened
        // ids "C1" and "C2", cookies for both are collected. Only the local reference is replaced;
        // the caller's list is not changed.
        if (groupList.isEmpty()) {
            groupList = allCategories;
        }
        
        JSONArray sdkArray = new JSONArray();
        int size = groupList.size();
        
        for (int i = 0; i < size; i++) {
            try {
                // Trimming lets an entry such as " C2 " match "C2". An element that is not a
                // String throws ClassCastException, which this catch, limited to JSONException,
                // does not handle.
                String groupId = kotlin.text.StringsKt.trim((String) groupList.get(i)).toString();
                collectGroupCookies(groupData, sdkArray, groupId);
            } catch (JSONException e) {
                ErrorLogHelper.logError("Error on parsing SDK list. Error msg = ", e.getMessage(), "OTCMP");
            }
        }
        
        OTLogger.log(3, "OTCMP", "getSDKList Final: " + sdkArray);
        
        return sdkArray;
    }

    /**
     * Scans the top-level groups in order. On an exact top-level match it appends that group's
     * cookies plus the cookies of every child, then returns. Otherwise it appends the cookies of
     * any child whose id matches ignoring case and keeps scanning. Each top-level group is
     * required to have a firstPartyCookies array, because that array is read before the match test
     * and a missing one throws.
     */
    public static void collectGroupCookies(JSONArray groupData, JSONArray sdkArray, String groupId) throws JSONException {
        int i = 0;
        
        for (int count = groupData.length(); i < count; ++i) {
            JSONArray cookieArray = groupData.getJSONObject(i).getJSONArray("firstPartyCookies");
            String currentGroupId = groupData.getJSONObject(i).optString("groupId", "");
            JSONObject group = groupData.getJSONObject(i);
            // The top-level comparison is case-sensitive, while the child comparison below ignores
            // case. So a request for "c1" skips a top-level "C1" but would match a child whose id
            // is "C1".
            if (currentGroupId.equals(groupId)) {
                CommonUtils.appendAll(sdkArray, cookieArray);
                boolean hasChildren = false;
                if (group.has("children") && group.getJSONArray("children").length() > 0) {
                    hasChildren = true;
                }
                
                if (group.has("children") && hasChildren) {
                    int j = 0;
                    
                    for (int childCount = group.getJSONArray("children").length(); j < childCount; ++j) {
                        JSONArray childCookies = group.getJSONArray("children").getJSONObject(j).getJSONArray("firstPartyCookies");
                        CommonUtils.appendAll(sdkArray, childCookies);
                    }
                }
                
                // Returning here stops the scan, so a parent id that appears more than once
                // contributes cookies only from its first occurrence.
                return;
            }
            
            // The requested group may be a subgroup of this group
            if (group.has("children") && !CommonUtils.isNullOrEmptyArray(group.getJSONArray("children"))) {
                int childCount = group.getJSONArray("children").length();
                
                for (int k = 0; k < childCount; k++) {
                    JSONObject child = group.getJSONArray("children").getJSONObject(k);
                    
                    if (groupId.equalsIgnoreCase(child.optString("groupId", ""))) {
                        JSONArray childCookies = child.getJSONArray("firstPartyCookies");
                        CommonUtils.appendAll(sdkArray, childCookies);
                    }
                }
            }
        }
    }

    /**
     * Maps the group's id to an array of its cookie sdkIds. For example, {groupId:"C2",
     * firstPartyCookies:[{sdkId:"a"},{sdkId:"b"}]} adds "C2":["a","b"]. A cookie without sdkId
     * adds "" through optString. A group with no cookies adds nothing, and a repeated groupId
     * overwrites the earlier entry.
     */
    public static void putSdkIds(JSONObject group, JSONObject sdkMap) throws JSONException {
        ArrayList sdkIds = new ArrayList<>();
        if (group.has("firstPartyCookies") && group.getJSONArray("firstPartyCookies").length() > 0) {
            String groupId = group.optString("groupId");
            int i = 0;
            
            for (int size = group.getJSONArray("firstPartyCookies").length(); i < size; ++i) {
                String sdkId = group.getJSONArray("firstPartyCookies").getJSONObject(i).optString("sdkId");
                sdkIds.add(sdkId);
            }
            
            sdkMap.put(groupId, new JSONArray(sdkIds));
        }
    }

    /**
     * Fills sdkMap with sdkId to name for each cookie that has both keys. Only when a cookie's
     * toggleStatus is exactly -1 is toggleMap given sdkId to -1; a missing toggleStatus counts as
     * 0. A null group, or a missing or empty cookie array, changes nothing. A repeated sdkId keeps
     * the last name seen.
     */
    public static void putSdkNameMaps(JSONObject group, JSONObject sdkMap, JSONObject toggleMap) throws JSONException {
        if (group != null) {
            JSONArray cookies = group.optJSONArray("firstPartyCookies");
            if (cookies != null) {
                // Turns an empty array into the null case, so the loop below runs only when there
                // is at least one cookie.
                if (CommonUtils.isNullOrEmptyArray(cookies)) {
                    cookies = null;
                }
                
                if (cookies != null) {
                    int count = cookies.length();
                    
                    for (int i = 0; i < count; ++i) {
                        JSONObject cookie = cookies.optJSONObject(i);
                        if (cookie != null && cookie.has("name") && cookie.has("sdkId")) {
                            sdkMap.put(cookie.optString("sdkId"), cookie.optString("name"));
                            if (cookie.optInt("toggleStatus", 0) == -1) {
                                toggleMap.put(cookie.optString("sdkId"), -1);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps only the digit characters of vendorsLinkedInfo and stores the result as a string under
     * the groupId. For example, "12 vendors" becomes "12", and "3 of 10" becomes "310" because all
     * digits are joined. Text with no digits stores "". Character.isDigit also accepts non-ASCII
     * digits. The catch rethrows the same throwable unchanged.
     */
    public static void putVendorLinkedCount(JSONObject vendorCountMap, JSONObject group) throws JSONException {
        try {
            if (group != null && group.has("vendorsLinkedInfo")) {
                String vendorsLinkedInfo = group.getString("vendorsLinkedInfo");
                StringBuilder digits = new StringBuilder();
                
                int length = vendorsLinkedInfo.length();
                for (int i = 0; i < length; ++i) {
                    char character = vendorsLinkedInfo.charAt(i);
                    if (Character.isDigit(character)) {
                        digits.append(character);
                    }
                }
                
                vendorsLinkedInfo = digits.toString();
                vendorCountMap.put(group.optString("groupId"), vendorsLinkedInfo);
            }
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads stored banner data when fromBanner is true, otherwise stored PC data. It returns the
     * appConfig bannerReasonCode and bannerReason; a missing code reads as 0 and a missing text as
     * "". If the data or its appConfig is empty, it returns code -1 with the render-error resource
     * text, which is built before the check either way. Malformed stored JSON is rethrown
     * unchecked.
     */
    public final OTUIDisplayReason getBannerDisplayReason(Context context, boolean fromBanner) {
        try {
            JSONObject response;
            if (fromBanner) {
                response = this.getBannerData();
            } else {
                response = this.getPcData();
            }
            
            OTUIDisplayReason defaultErrorReason = new OTUIDisplayReason(-1, context.getString(R.string.str_ot_renderui_error_msg));
            
            if (!CommonUtils.isNullOrEmptyObject(response) && !CommonUtils.isNullOrEmptyObject(response.optJSONObject("appConfig"))) {
                JSONObject appConfig = response.getJSONObject("appConfig");
                return new OTUIDisplayReason(appConfig.optInt("bannerReasonCode"), appConfig.optString("bannerReason"));
            }
            return defaultErrorReason;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes two steps. First it removes the active Google vendor list from userPrefs. Then it
     * resolves a profile store over the OTT_DEFAULT_USER base store opened below and removes the
     * Google vendors enabled state from that store. When multi-profile is off, the second removal
     * goes to that base store and not to userPrefs.
     */
    public final void clearVendorsEnabledState() {
        SharedPreferences.Editor editor;
        if (this.userPrefs != null) {
            editor = this.userPrefs.edit();
            if (editor != null) {
                editor = editor.remove("OT_CMP_ACTIVE_GOOGLE_VL");
                if (editor != null) {
                    editor.apply();
                }
            }
        }
        
        // The same profile choice as in the constructor, but built over a base store with a
        // different name. So the active profile id is read from "…preferenceOTT_DEFAULT_USER".
        final Context ctx = this.appContext;
        boolean multiProfileEnabled = false;
        SharedPreferences prefs = ctx.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
        boolean useLegacy = CommonUtils.useLegacyPreferences;
        SharedPreferences cmpProfilePrefs = null;
        SharedPreferences userProfilePrefs = null;
        resolveProfile:
        {
            if (useLegacy) {
                SharedPreferences defaultPrefs = (useLegacy ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", ctx, 0)
                        : new PreferencesFactory("OTT_DEFAULT_USER", ctx, 0)).getPreferences();
                if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                    String activeProfileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "");
                    OTLogger.log(3, "OTCMP", "activeprofileId = " + activeProfileId);
                    cmpProfilePrefs = new ProfilePreferences(ctx, prefs, activeProfileId, 0);
                    multiProfileEnabled = true;
                    break resolveProfile;
                }
            }
            SharedPreferences defaultPrefs = (CommonUtils.useLegacyPreferences
                    ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", ctx, 0) : new PreferencesFactory("OTT_DEFAULT_USER", ctx, 0)).getPreferences();
            if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                String activeProfileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "");
                userProfilePrefs = new ProfilePreferences(ctx, prefs, activeProfileId, 1);
                multiProfileEnabled = true;
            }
        }
        if (CommonUtils.useLegacyPreferences && multiProfileEnabled) {
            prefs = cmpProfilePrefs;
        } else if (multiProfileEnabled) {
            prefs = userProfilePrefs;
        }
        prefs.edit().remove("OT_GOOGLE_VENDORS_ENABLED_STATE").apply();
    }
    
    /**
     * Parses the consent API response before writing anything, so malformed input throws and
     * changes nothing. It writes the consent string and receipt, which become "" when absent. When
     * storageKeys exists, it also stores the UCP consents and updates any UCP data already saved.
     * Every change goes through one editor applied at the end.
     */
    public final void saveConsentResponse(final String consentApiResponse) throws JSONException {
        final JSONObject jsonObject = new JSONObject(consentApiResponse);
        final SharedPreferences prefs = this.userPrefs;
        
        final SharedPreferences.Editor editor = prefs.edit();
        final String otConsentString = jsonObject.optString("otConsentString");
        editor.putString("OT_CMP_OT_CONSENT_STR", otConsentString);
        OTLogger.log(3, "OTCMP", "consent string from response - " + otConsentString);
        
        editor.putString("OT_CMP_CONSENT_RECEIPT", jsonObject.optString("receipt"));
        
        final JSONObject storageKeys = jsonObject.optJSONObject("storageKeys");
        if (storageKeys != null) {
            final JSONObject ucpConsents = storageKeys.optJSONObject("OT_UCPConsents");
            if (ucpConsents != null) {
                editor.putString("OT_CMP_UCP_CONSENT_STATUS", ucpConsents.toString());
                OTLogger.log(3, "OTCMP", "UCP: consent saved from API response as " + ucpConsents);
            }
            
            // Stored UCP data is only updated, never created. Its storageKeys and otConsentString
            // are replaced with this response's values. If the stored copy fails to parse, the
            // error is logged and the other writes in this method still apply.
            final String existingUcpData = prefs.getString("OT_CMP_UCP_DATA", "");
            if (existingUcpData != null && existingUcpData.length() != 0) {
                try {
                    final JSONObject ucpData = new JSONObject(existingUcpData);
                    ucpData.put("storageKeys", storageKeys);
                    ucpData.put("otConsentString", otConsentString);
                    editor.putString("OT_CMP_UCP_DATA", ucpData.toString());
                    OTLogger.log(3, "OTCMP", "UCP: replaced storageKeys in UCP data from API response");
                } catch (final JSONException e) {
                    ErrorLogHelper.logError("UCP: error replacing storageKeys in UCP data: ", e.getMessage(), "OTCMP");
                }
            }
        }
        
        editor.apply();
    }
    
    /**
     * Runs in this order: store the raw body and sync time, then save prompts, then build the
     * group-derived maps, then saveAppConfig, then overwrite the consent, LI and SDK maps from
     * storageKeys, then refresh the SDK's local variables. The raw body is stored before any
     * parsing, so an empty or malformed body is still persisted, and then JSONException propagates
     * before any derived maps are written.
     */
    public final void savePcData(final String responseBody, final OTPublishersHeadlessSDK otPublishersHeadlessSDK) throws JSONException {
        if (this.userPrefs != null) {
            this.userPrefs.edit().putString("OT_CMP_PC_DATA", responseBody).apply();
            this.userPrefs.edit().putLong("OT_CMP_SDK_LAST_SYNCED_TIME", System.currentTimeMillis()).apply();
        }
        
        this.savePrompts(responseBody);
        
        // Only validates a non-empty body. An empty string passes this check but fails at the
        // parse below.
        if (responseBody.length() != 0) {
            new JSONObject(responseBody);
        }
        
        final JSONObject pcData = new JSONObject(responseBody);
        // pcUIData and purposeTree are required, and getJSONObject throws without them. A missing
        // purposes array is allowed and leads to an empty group list.
        final JSONArray groups = pcData.getJSONObject("pcUIData")
                .getJSONObject("purposeTree")
                .optJSONArray("purposes");
        
        // Each map is saved under its own key: vendorMap under OT_VENDOR_COUNT_FOR_CATEGORIES,
        // subgroupMap under OT_CMP_INTERNAL_SDK_GROUP_MAP, sdkMap under OT_CMP_SDKS_ID_NAME_MAP,
        // groupIdMap (sdkId to -1) under OT_CMP_NO_TOGGLE_SDKS, and parentMap under
        // OT_CMP_PARENT_SUBGROUP_MAP_WITH_TOGGLES.
        final JSONObject vendorMap = new JSONObject();
        final JSONObject subgroupMap = new JSONObject();
        final JSONObject sdkMap = new JSONObject();
        final JSONObject groupIdMap = new JSONObject();
        final JSONObject parentMap = new JSONObject();
        
        SharedPreferences.Editor editor = null;
        if (this.userPrefs != null) {
            editor = this.userPrefs.edit();
        }
        
        if (groups != null) {
            // Handles each purpose and its direct children; deeper levels are not visited. For
            // example, purposes [{groupId:"C1", children:[{groupId:"C3"}]}] give parentMap
            // {"C1":["C3"]}, and both C1 and C3 add to the vendor-count, SDK-name and SDK-id maps.
            for (int i = 0; i < groups.length(); i++) {
                final JSONObject group = groups.getJSONObject(i);
                
                putVendorLinkedCount(vendorMap, group);
                putSdkNameMaps(group, sdkMap, groupIdMap);
                
                final JSONArray children = group.optJSONArray("children");
                putSdkIds(group, subgroupMap);
                
                // A purpose without children gets no entry in parentMap, so parentMap lists only
                // groups that actually have subgroups.
                if (!CommonUtils.isNullOrEmptyArray(children)) {
                    final JSONArray childGroupIds = new JSONArray();
                    
                    int childCount = children.length();
                    for (int j = 0; j < childCount; ++j) {
                        final JSONObject childGroup = children.getJSONObject(j);
                        
                        putVendorLinkedCount(vendorMap, childGroup);
                        putSdkIds(childGroup, subgroupMap);
                        putSdkNameMaps(childGroup, sdkMap, groupIdMap);
                        childGroupIds.put(childGroup.optString("groupId"));
                    }
                    
                    parentMap.put(group.optString("groupId"), childGroupIds);
                }
            }
            
            if (editor != null) {
                editor.putString("OT_CMP_PC_GROUPS", groups.toString());
            }
        }
        
        // When purposes is null or empty, the stored group list becomes "[]". For an empty array
        // this repeats the value already written above.
        if (CommonUtils.isNullOrEmptyArray(groups) && editor != null) {
            editor.putString("OT_CMP_PC_GROUPS", new JSONArray().toString());
        }
        
        if (editor != null) {
            editor.putString("OT_VENDOR_COUNT_FOR_CATEGORIES", vendorMap.toString());
        }
        
        if (editor != null) {
            editor.putString("OT_CMP_SDKS_ID_NAME_MAP", sdkMap.toString());
        }
        
        if (editor != null) {
            editor.putString("OT_CMP_NO_TOGGLE_SDKS", groupIdMap.toString());
        }
        
        if (editor != null) {
            editor.putString("OT_CMP_INTERNAL_SDK_GROUP_MAP", subgroupMap.toString());
        }
        
        if (editor != null) {
            editor.putString("OT_CMP_PARENT_SUBGROUP_MAP_WITH_TOGGLES", parentMap.toString());
        }
        
        OTLogger.log(3, "OTCMP", "save vendor count map: " + vendorMap);
        OTLogger.log(3, "OTCMP", "save sdks : " + sdkMap);
        OTLogger.log(3, "OTCMP", "save sdk map with groups : " + subgroupMap);
        OTLogger.log(3, "OTCMP", "save parent - child map with toggles : " + parentMap);
        
        // All derived maps and the group list are committed together here. The raw body and sync
        // time were written earlier through separate editors.
        if (editor != null) {
            editor.apply();
        }
        
        // Called after the derived maps so that any appConfig and storageKeys side effects come
        // from this same body. It parses the body again by itself.
        this.saveAppConfig(responseBody);
        
        // Consent, LI and SDK maps from storageKeys replace the stored ones. Each is written only
        // if present, so a missing map keeps its earlier value. Any exception here is logged and
        // not thrown, and the maps written earlier in this method stay.
        try {
            final JSONObject storageKeysWrapper = (new JSONObject(responseBody)).optJSONObject("storageKeys");
            
            if (!CommonUtils.isNullOrEmptyObject(storageKeysWrapper)) {
                final SharedPreferences.Editor storageEditor = this.userPrefs.edit();
                
                JSONObject groupConsents = storageKeysWrapper != null
                        ? storageKeysWrapper.optJSONObject("OT_GroupConsents") : null;
                
                if (groupConsents != null) {
                    storageEditor.putString("OT_CMP_CONSENT_STATUS_MAP", groupConsents.toString());
                    OTLogger.log(3, "OTCMP", "PC save consent map: " + groupConsents);
                }
                
                JSONObject groupLIConsents = storageKeysWrapper != null
                        ? storageKeysWrapper.optJSONObject("OT_GroupLIConsents") : null;
                
                if (groupLIConsents != null) {
                    storageEditor.putString("OT_CMP_LI_STATUS_MAP", groupLIConsents.toString());
                    OTLogger.log(3, "OTCMP", "PC save LI map: " + groupLIConsents);
                }
                
                JSONObject sdkConsents = storageKeysWrapper != null
                        ? storageKeysWrapper.optJSONObject("OT_SdkConsents") : null;
                
                if (sdkConsents != null) {
                    storageEditor.putString("OT_CMP_SDK_IDS", sdkConsents.toString());
                    OTLogger.log(3, "OTCMP", "PC save SDK map: " + sdkConsents);
                }
                
                storageEditor.apply();
            }
        } catch (final Exception e) {
            ErrorLogHelper.logError("Error saving consent, LI and SDK maps from PC data: ", e.getMessage(), "OTCMP");
        }
        
        // A null SDK reference is allowed; resetOfflineSourceFlag passes null when it re-saves
        // offline data.
        if (otPublishersHeadlessSDK != null) {
            otPublishersHeadlessSDK.reInitiateLocalVariable();
        }
    }
    
    /**
     * Runs in this order: store the raw banner and sync time, snapshot the old location,
     * saveAppConfig (which may store a new location), save the consent-state entry and the consent
     * maps, prompts, the RTL flag and the count. Then it compares locations to decide whether PC
     * and vendor data must be cleared or fetched again, adjusts the stage, and refreshes the SDK.
     * The SDK reference is required, because it is used without a null check at the end.
     */
    public final void saveBannerData(final String otDataValue, final OTPublishersHeadlessSDK otPublishersHeadlessSDK, final String identifier) throws JSONException {
        final SharedPreferences prefs = this.userPrefs;
        if (prefs != null) {
            prefs.edit().putString("OT_CMP_BANNER_DATA", otDataValue).apply();
            prefs.edit().putLong("OT_CMP_SDK_LAST_SYNCED_TIME", System.currentTimeMillis()).apply();
        }
        
        final Context context = this.appContext;
        
        // The helper is null only when appContext is null. In that case the geolocation comparison
        // below is skipped and a change is assumed.
        GeolocationHelper geolocationHelper = null;
        if (context != null) {
            geolocationHelper = new GeolocationHelper(context, 0);
        }
        
        // Location stored before this response is processed
        OTGeolocationModel previousLocation = null;
        if (geolocationHelper != null) {
            // The snapshot must be taken before saveAppConfig. Taken afterwards, it would compare
            // the newly saved location with itself and never detect a change.
            previousLocation = geolocationHelper.getCurrentLocation();
        }
        
        this.saveAppConfig(otDataValue);
        ConsentStateHelper consentHelper = new ConsentStateHelper(context, (byte) 0);
        // Re-saves the helper's entry for its current id under the identifier passed in by the
        // caller.
        consentHelper.saveEntry(consentHelper.getEntry(consentHelper.getCurrentId()), identifier);
        // Called with false, false: this is not the consent-logging flow, and the consent-state
        // helper is not updated, so only the stored maps, last-consented date and UCP data change.
        this.saveConsentAndSdkMap(otDataValue, false, false);
        this.savePrompts(otDataValue);
        
        // The RTL flag is saved only when bannerUIData.general exists and is not empty. A missing
        // useRTL is stored as false.
        if (otDataValue.length() != 0) {
            final JSONObject otData = new JSONObject(otDataValue);
            if (otData.has("bannerUIData")) {
                final JSONObject bannerUiData = otData.optJSONObject("bannerUIData");
                if (bannerUiData != null && !CommonUtils.isNullOrEmptyObject(bannerUiData) && bannerUiData.has("general")) {
                    final JSONObject general = bannerUiData.optJSONObject("general");
                    if (!CommonUtils.isNullOrEmptyObject(general)) {
                        boolean useRTLFlag = general.optBoolean("useRTL");
                        
                        // The store for the RTL flag is resolved again with the same legacy and
                        // multi-profile rules as the constructor, so it follows the profile that
                        // is active now.
                        SharedPreferences rtlPrefs = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat(".OT_CMP_DEFAULT_USER"), 0);
                        boolean useLegacy = CommonUtils.useLegacyPreferences;
                        SharedPreferences cmpProfilePrefs = null;
                        SharedPreferences userProfilePrefs = null;
                        boolean multiProfileEnabled = false;
                        resolveProfile:
                        {
                            if (useLegacy) {
                                SharedPreferences defaultPrefs = (useLegacy ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
                                        : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                                if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                                    String activeProfileId = rtlPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                                    OTLogger.log(3, "OTCMP", "activeprofileId = " + activeProfileId);
                                    cmpProfilePrefs = new ProfilePreferences(context, rtlPrefs, activeProfileId, 0);
                                    multiProfileEnabled = true;
                                    break resolveProfile;
                                }
                            }
                            SharedPreferences defaultPrefs = (CommonUtils.useLegacyPreferences
                                    ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0) : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                            if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                                String activeProfileId = rtlPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                                userProfilePrefs = new ProfilePreferences(context, rtlPrefs, activeProfileId, 1);
                                multiProfileEnabled = true;
                            }
                        }
                        
                        if (CommonUtils.useLegacyPreferences && multiProfileEnabled) {
                            rtlPrefs = cmpProfilePrefs;
                        } else if (multiProfileEnabled) {
                            rtlPrefs = userProfilePrefs;
                        }
                        
                        rtlPrefs.edit().putBoolean("OT_CMP_USE_RTL", useRTLFlag).apply();
                        OTLogger.log(3, "OTCMP", "setRTLFlag: " + useRTLFlag);
                        OTLogger.log(3, "OTTemplateUtils", "saveUseRTLFlag: " + useRTLFlag);
                    }
                }
            }
        }
        
        final Object cmpInstance = CmpUtils.instance;
        // Any stored count below 1, such as -1, is written back as 0, and 0 is rewritten as 0.
        // Counts of 1 or more stay as they are.
        if (CmpUtils.getCount(context) < 1) {
            CmpUtils.setCount(context, 0);
        }
        
        final boolean isGeoChange;
        // Decides whether the location changed. No current location means a change. With both
        // locations present, country and state are compared ignoring case, with null treated as
        // "". For example, "US"/"CA" against "us"/"ca" is no change, but "US"/"" against "US"/"NY"
        // is a change. With no previous location, the offline-source flag decides. With no helper,
        // a change is assumed.
        if (geolocationHelper != null) {
            OTGeolocationModel currentLocation = geolocationHelper.getCurrentLocation();
            if (currentLocation == null) {
                OTLogger.log(4, "GLDataHandler", "No current downloaded location found, geo change detected.");
                isGeoChange = true;
            } else if (previousLocation != null) {
                String currentCountry = currentLocation.country != null ? currentLocation.country : "";
                String currentState = currentLocation.state != null ? currentLocation.state : "";
                String previousCountry = previousLocation.country != null ? previousLocation.country : "";
                String previousState = previousLocation.state != null ? previousLocation.state : "";
                
                boolean countryChanged = !previousCountry.equalsIgnoreCase(currentCountry);
                boolean stateChanged = !previousState.equalsIgnoreCase(currentState);
                isGeoChange = countryChanged || stateChanged;
                
                if (isGeoChange) {
                    OTLogger.log(4, "GLDataHandler", 
                        "Geolocation change detected. Previous: " + previousCountry + "/" + previousState 
                        + ", New: " + currentCountry + "/" + currentState);
                } else {
                    OTLogger.log(4, "GLDataHandler", 
                        "No geolocation change detected. PC/Vendor data preserved.");
                }
            } else {
                // With no previous location, the profile store is resolved from the helper's
                // context. The stored consent and LI maps are parsed to check them, so malformed
                // JSON there throws out of saveBannerData.
                Context helperContext = geolocationHelper.context;
                SharedPreferences storedPrefs = ErrorLogHelper.openPreferences(helperContext, "ctx",
                        "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);
                boolean useLegacy = CommonUtils.useLegacyPreferences;
                SharedPreferences cmpProfilePrefs = null;
                SharedPreferences userProfilePrefs = null;
                boolean multiProfileEnabled = false;
                resolveStoredProfile:
                {
                    if (useLegacy) {
                        SharedPreferences defaultPrefs = (useLegacy ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", helperContext, 0)
                                : new PreferencesFactory("OTT_DEFAULT_USER", helperContext, 0)).getPreferences();
                        if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                            String activeProfileId = storedPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                            OTLogger.log(3, "OTCMP", "activeprofileId = " + activeProfileId);
                            cmpProfilePrefs = new ProfilePreferences(helperContext, storedPrefs, activeProfileId, 0);
                            multiProfileEnabled = true;
                            break resolveStoredProfile;
                        }
                    }
                    SharedPreferences defaultPrefs = (CommonUtils.useLegacyPreferences
                            ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", helperContext, 0) : new PreferencesFactory("OTT_DEFAULT_USER", helperContext, 0)).getPreferences();
                    if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                        String activeProfileId = storedPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                        userProfilePrefs = new ProfilePreferences(helperContext, storedPrefs, activeProfileId, 1);
                        multiProfileEnabled = true;
                    }
                }
                if (CommonUtils.useLegacyPreferences && multiProfileEnabled) {
                    storedPrefs = cmpProfilePrefs;
                } else if (multiProfileEnabled) {
                    storedPrefs = userProfilePrefs;
                }
                String consentStatusMap = CommonUtils.readConsentStatusMap(storedPrefs, storedPrefs);
                String liStatusMap = storedPrefs.getString("OT_CMP_LI_STATUS_MAP", null);
                if (consentStatusMap != null && consentStatusMap.length() != 0) {
                    new JSONObject(consentStatusMap);
                }
                if (liStatusMap != null && liStatusMap.length() != 0) {
                    new JSONObject(liStatusMap);
                }
                // Offline data counts as a reason to keep PC and vendor data even though no
                // previous location is stored; any other source is treated as a location change.
                if (storedPrefs.getBoolean("OT_CMP_DATA_FROM_OFFLINE_SOURCE", false)) {
                    OTLogger.log(4, "GLDataHandler", "No previously saved location found, but data is from offline source. Preserving PC/Vendor data.");
                    isGeoChange = false;
                } else {
                    OTLogger.log(4, "GLDataHandler", "No previously saved location found, geo change detected.");
                    isGeoChange = true;
                }
            }
        } else {
            isGeoChange = true;
        }
        
        // On a location change a PC fetch is always flagged. The stored PC data and the three
        // active vendor lists are removed only when the current data did not come from the offline
        // source; offline data is kept as a fallback.
        if (isGeoChange) {
            OTLogger.log(3, "otSDKCMPFlowLog", "OT_CMP_PC_DATA_FETCH_REQUIRED set to true.");
            
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                if (editor != null) {
                    SharedPreferences.Editor updated = editor.putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", true);
                    if (updated != null) {
                        updated.apply();
                    }
                }
            }
            
            // The offline flag is read from userPrefs. The no-previous-location branch above read
            // it from the store it resolved itself.
            boolean dataFromOffline = prefs != null
                ? prefs.getBoolean("OT_CMP_DATA_FROM_OFFLINE_SOURCE", false) : false;
            
            if (dataFromOffline) {
                OTLogger.log(3, "otSDKCMPFlowLog", "Offline PC/Vendor data retained as fallback until network fetch succeeds.");
            } else {
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.remove("OT_CMP_PC_DATA");
                    editor.apply();
                }
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.remove("OT_CMP_ACTIVE_VL");
                    editor.apply();
                }
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.remove("OT_CMP_ACTIVE_GOOGLE_VL");
                    editor.apply();
                }
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.remove("OT_CMP_ACTIVE_GENERAL_VL");
                    editor.apply();
                }
            }
            
            OTLogger.log(3, "otSDKCMPFlowLog", "PC and Vendor data cleared due to geolocation change. OT_CMP_PC_DATA_FETCH_REQUIRED set to true.");
        } else {
            // With no location change, a fetch is skipped only if PC data and vendor data are both
            // present and came from the offline source. For example, both present with the offline
            // flag set stores false; a missing piece, or the flag unset, stores true. getPcData
            // parses twice, and malformed stored PC data throws.
            boolean pcMissing = CommonUtils.isNullOrEmptyObject(this.getPcData()) || this.getPcData().length() <= 0;
            String vendorData = null;
            if (prefs != null) {
                vendorData = prefs.getString("OT_CMP_VENDOR_DATA", "");
            }
            
            boolean vendorMissing = (vendorData != null ? vendorData : "").length() == 0;
            boolean dataFromOffline = prefs != null
                ? prefs.getBoolean("OT_CMP_DATA_FROM_OFFLINE_SOURCE", false) : false;
            
            if (pcMissing || vendorMissing || !dataFromOffline) {
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", true);
                        if (updated != null) {
                            updated.apply();
                        }
                    }
                }
                OTLogger.log(3, "otSDKCMPFlowLog", "No geolocation change detected, but PC/Vendor data missing or not from offline source. PC fetch flagged for refresh when online.");
            } else {
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", false);
                        if (updated != null) {
                            updated.apply();
                        }
                    }
                }
                OTLogger.log(3, "otSDKCMPFlowLog", "No geolocation change detected. PC and Vendor data from offline source exist, no fetch required.");
            }
        }

        // Moves any stage from 5 to 7 inclusive to 7, unless the stage is locked. For example, 5
        // and 6 become 7, 7 stays 7, and 4 or 8 are left alone.
        final int stage = CommonUtils.getStage(context);
        
        boolean stageInRange = false;
        if (5 <= stage && stage < 8) {
            stageInRange = true;
        }
        
        if (stageInRange && !CommonUtils.isStageLocked(context)) {
            CommonUtils.setStage(context, 7);
        }
        
        otPublishersHeadlessSDK.reInitiateLocalVariable();
    }
    
    /**
     * Stores the raw response, then runs saveAppConfig and the consent-logging path of
     * saveConsentAndSdkMap. It saves the current location again, and then, only if GCM data is
     * stored, pushes Google consent-mode statuses to Firebase Analytics. saveAppConfig runs first,
     * so OT_CMP_GCM_DATA reflects this response's gcmInfo; a response without gcmInfo stores ""
     * and so skips the Firebase step.
     */
    public final void setFirebaseConsent(final String consentApiResponse, final boolean updateConsentState) throws JSONException {
        SharedPreferences prefs = this.userPrefs;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                SharedPreferences.Editor updated = editor.putString("OT_CMP_CONSENT_API_RESPONSE_DATA", consentApiResponse);
                if (updated != null) {
                    updated.apply();
                }
            }
        }
        
        this.saveAppConfig(consentApiResponse);
        this.saveConsentAndSdkMap(consentApiResponse, true, updateConsentState);
        Context context = this.appContext;
        
        if (context != null) {
            GeolocationHelper geolocationHelper = new GeolocationHelper(context, 0);
            OTGeolocationModel location = geolocationHelper.getCurrentLocation();
            if (location != null) {
                // Saves the current location again with 3 as the first argument, unlike the 2 used
                // in saveAppConfig. Nothing is saved when no location is stored.
                geolocationHelper.saveLocation(3, location.country, location.state);
                OTLogger.log(4, "GLDataHandler", "Consent given location saved as country:" + location.country + " state:" + location.state);
            }
        }
        
        Method method = null;
        String gcmString;
        if (prefs != null) {
            gcmString = prefs.getString("OT_CMP_GCM_DATA", "");
        } else {
            gcmString = null;
        }
        
        if (gcmString != null && gcmString.length() != 0) {
            // The holder collects the FirebaseAnalytics class, the instance and the consent enum
            // classes as each step succeeds. The setConsent step below runs only if both the class
            // and the instance were set.
            FirebaseConsentHolder firebaseConsentHolder = new FirebaseConsentHolder(1);
            
            OTGoogleConsentModeData consentModeData = CmpHelperKt.getGoogleConsentModeData(context);
            // Returning here happens after the consent maps were already stored, so only the
            // Firebase push is skipped.
            if (consentModeData.getSdkStatus() == OTSDKStatus.NOT_INITIALIZED) {
                OTLogger.logError("Set Firebase Analytics Consent failed, OneTrust SDK not initialized");
                return;
            }
            
            Object initResult;
            try {
                if (false) {
                    throw new ClassNotFoundException();
                }
                
                firebaseConsentHolder.analyticsClass = FirebaseAnalytics.class;
                // getInstance is looked up and invoked reflectively with the application context.
                // Each reflective failure, and a null instance, becomes a FirebaseInitFailure with
                // its own message instead of an exception.
                Method getInstanceMethod = FirebaseAnalytics.class.getDeclaredMethod("getInstance", Context.class);
                
                Object firebaseAnalyticsInstance;
                if (getInstanceMethod != null) {
                    firebaseAnalyticsInstance = getInstanceMethod.invoke(null, context.getApplicationContext());
                } else {
                    firebaseAnalyticsInstance = null;
                }
                
                firebaseConsentHolder.analyticsInstance = firebaseAnalyticsInstance;
                if (firebaseAnalyticsInstance == null) {
                    OTLogger.logError("Firebase Analytics instance is null");
                    initResult = new FirebaseInitFailure("Firebase Analytics instance is null");
                } else {
                    firebaseConsentHolder.statusClass = ConsentStatus.class;
                    firebaseConsentHolder.typeClass = ConsentType.class;
                    OTLogger.log(3, "OneTrust", "Firebase Analytics initialized successfully");
                    initResult = FirebaseInitSuccess.INSTANCE;
                }
                
            } catch (ClassNotFoundException e) {
                OTLogger.logError("FirebaseAnalytics SDK is not linked: " + e);
                initResult = new FirebaseInitFailure("FirebaseAnalytics SDK is not linked", e);
            } catch (NoSuchMethodException e) {
                OTLogger.logError("Unable to find Firebase Analytics getInstance method: " + e);
                initResult = new FirebaseInitFailure("Unable to find Firebase Analytics getInstance method", e);
            } catch (IllegalAccessException e) {
                OTLogger.logError("Unable to access Firebase Analytics getInstance method: " + e);
                initResult = new FirebaseInitFailure("Unable to access Firebase Analytics getInstance method", e);
            } catch (InvocationTargetException e) {
                OTLogger.logError("Error invoking Firebase Analytics getInstance method: " + e);
                initResult = new FirebaseInitFailure("Error invoking Firebase Analytics getInstance method", e);
            }
            
            if (initResult instanceof FirebaseInitFailure) {
                OTLogger.logError("Failed to initialize Firebase Analytics: ".concat(((FirebaseInitFailure) initResult).message));
            } else {
                // Builds the four consent-type entries (ANALYTICS_STORAGE, AD_STORAGE,
                // AD_USER_DATA, AD_PERSONALIZATION) from the consent-mode data. The holder
                // converts them into the map passed to setConsent.
                OTGCMConsentStatus analyticsStorage = consentModeData.getConsentType().getAnalyticsStorage();
                Pair analyticsStoragePair = new Pair("ANALYTICS_STORAGE", analyticsStorage);
                OTGCMConsentStatus adStorage = consentModeData.getConsentType().getAdStorage();
                Pair adStoragePair = new Pair("AD_STORAGE", adStorage);
                OTGCMConsentStatus adUserData = consentModeData.getConsentType().getAdUserData();
                Pair adUserDataPair = new Pair("AD_USER_DATA", adUserData);
                OTGCMConsentStatus adPersonalization = consentModeData.getConsentType().getAdPersonalization();
                Map consentTypes = MapsKt.mapOf(analyticsStoragePair, adStoragePair, adUserDataPair,
                        new Pair("AD_PERSONALIZATION", adPersonalization));
                if ((Class) firebaseConsentHolder.analyticsClass != null && firebaseConsentHolder.analyticsInstance != null) {
                    // Every reflective failure in setConsent is logged and swallowed, so a
                    // Firebase problem never undoes or interrupts the consent already stored.
                    try {
                        HashMap consentMap = firebaseConsentHolder.toConsentMap(consentTypes);
                        Class analyticsClass = (Class) firebaseConsentHolder.analyticsClass;
                        if (analyticsClass != null) {
                            method = analyticsClass.getDeclaredMethod("setConsent", Map.class);
                        }
                        
                        if (method != null) {
                            method.invoke(firebaseConsentHolder.analyticsInstance, consentMap);
                        }
                        OTLogger.log(3, "OneTrust", "Set consent values: " + consentMap.entrySet());
                        OTLogger.log(4, "OneTrust", "Set consent values to Firebase successfully");
                    } catch (NoSuchMethodException e) {
                        OTLogger.logError("Firebase Analytics SDK does not support setConsent API: " + e);
                    } catch (IllegalAccessException e) {
                        OTLogger.logError("Unable to invoke Firebase Analytics setConsent method: " + e);
                    } catch (InvocationTargetException e) {
                        OTLogger.logError("Error invoking Firebase Analytics setConsent method: " + e);
                    } catch (NoSuchFieldException e) {
                        OTLogger.logError("Firebase Analytics SDK consent fields not found: " + e);
                    }
                } else {
                    OTLogger.logError("Firebase Analytics not initialized");
                }
            }
            // Returns whether or not Firebase accepted the values. The "GCM disabled" log below is
            // reached only when no GCM data is stored.
            return;
        }
        OTLogger.log(4, "OTCMP", "GCM disabled in admin settings, not setting consent to Firebase.");
    }

    /**
     * Does nothing for a null or empty response, or when storageKeys is empty; in those cases no
     * broadcast is sent either. Otherwise it stores SDK consents, group consents with the
     * last-consented date, and the LI map, and may update the consent-state helper. It then stores
     * the UCP hierarchy and the normalized UCP consents, and in the logging flow may send a
     * broadcast.
     */
    public final void saveConsentAndSdkMap(String consentResponse, boolean isConsentLoggingFlow, boolean updateConsentState) throws JSONException {
        
        if (consentResponse != null && consentResponse.length() != 0) {
            JSONObject otDataValue = new JSONObject(consentResponse);
            final JSONObject storageKeys = otDataValue.optJSONObject("storageKeys");
            if (!CommonUtils.isNullOrEmptyObject(storageKeys)) {
                JSONObject groupConsents = storageKeys != null ? storageKeys.optJSONObject("OT_GroupConsents") : null;
                SharedPreferences prefs = this.userPrefs;
                
                SharedPreferences.Editor editor = prefs.edit();
                JSONObject sdkConsents = storageKeys != null ? storageKeys.optJSONObject("OT_SdkConsents") : null;
                if (sdkConsents != null) {
                    editor.putString("OT_CMP_SDK_IDS", sdkConsents.toString());
                    OTLogger.log(3, "OTCMP", "save sdk id with status: " + sdkConsents);
                }
                
                Context context = this.appContext;
                ConsentStateHelper consentHelper = new ConsentStateHelper(context, (byte) 0);
                if (!CommonUtils.isNullOrEmptyObject(groupConsents)) {
                    // In the logging flow only changed groups go to the helper, and only when a
                    // previous map and last-consented date exist. For example, stored
                    // {"C1":1,"C2":0} and new {"C1":1,"C2":1,"C3":0} give {"C2":1,"C3":0}, since a
                    // missing group reads as -1, provided shouldDisplayForGroup allows each one.
                    if (isConsentLoggingFlow) {
                        JSONObject filteredConsentObject = new JSONObject();
                        String existingConsentResponse = prefs.getString("OT_CMP_CONSENT_STATUS_MAP", "");
                        String lastConsentedDate = prefs.getString("OT_CMP_LAST_CONSENTED_DATE", "");
                        
                        if (existingConsentResponse != null && existingConsentResponse.length() != 0 && lastConsentedDate != null && lastConsentedDate.length() > 0) {
                            JSONObject existingConsents = new JSONObject(existingConsentResponse);
                            if (groupConsents != null) {
                                Iterator<String> keys = groupConsents.keys();
                                if (keys != null) {
                                    while (keys.hasNext()) {
                                        String key = keys.next();

                                        // getInt throws JSONException if a group's value is not
                                        // numeric, which stops the whole save before editor.apply.
                                        int status = groupConsents.getInt(key);
                                        if (existingConsents.optInt(key, -1) != status
                                                && ((CmpProfileStore) consentEngine.getValue()).shouldDisplayForGroup(key)) {
                                            filteredConsentObject.put(key, status);
                                        }
                                    }
                                }
                            }
                        }
                        
                        // An empty last-consented date is treated as having no earlier baseline,
                        // so every incoming group consent is passed on. If a stored map exists
                        // without a date, this is the branch that applies.
                        if (lastConsentedDate != null && lastConsentedDate.length() == 0 && groupConsents != null) {
                            filteredConsentObject = groupConsents;
                        }
                        
                        // With updateConsentState false, the maps are still stored below, but the
                        // consent-state helper is left unchanged.
                        if (updateConsentState) {
                            if (filteredConsentObject.length() > 0) {
                                consentHelper.updateGroupConsents(filteredConsentObject);
                            }
                            
                            if (sdkConsents != null) {
                                consentHelper.updateSdkConsents(sdkConsents);
                            }
                        }
                    } else {
                        // Outside the logging flow the full maps go to the helper with no
                        // filtering, SDK consents before group consents.
                        if (updateConsentState) {
                            if (sdkConsents != null) {
                                consentHelper.updateSdkConsents(sdkConsents);
                            }
                            
                            if (groupConsents != null) {
                                consentHelper.updateGroupConsents(groupConsents);
                            }
                        }
                    }
                    
                    if (storageKeys != null) {
                        // The last-consented date is written only together with non-empty group
                        // consents. An absent OT_LastConsentedDate is stored as "".
                        editor.putString("OT_CMP_LAST_CONSENTED_DATE", storageKeys.optString("OT_LastConsentedDate"));
                    }
                    
                    // Stores the full incoming group map, not the filtered one. The next
                    // logging-flow call compares against this map.
                    editor.putString("OT_CMP_CONSENT_STATUS_MAP", String.valueOf(groupConsents));
                    OTLogger.log(3, "OTCMP", "saved consent map with status: " + groupConsents);
                }
                
                JSONObject groupLIConsents = storageKeys != null ? storageKeys.optJSONObject("OT_GroupLIConsents") : null;
                OTLogger.log(3, "OTCMP_DEBUG", "saveConsentAndSDKMap isConsentLoggingFlow=" + isConsentLoggingFlow);
                if (groupLIConsents != null) {
                    editor.putString("OT_CMP_LI_STATUS_MAP", groupLIConsents.toString());
                    OTLogger.log(3, "OTCMP", "save leg int purpose ids: " + groupLIConsents);
                }
                
                // Commits the SDK, group, date and LI writes before the UCP steps, so a failure in
                // the UCP parsing below does not lose them.
                editor.apply();
                
                JSONObject ucPurposesDataWrapper = otDataValue.optJSONObject("ucPurposesData");
                if (!CommonUtils.isNullOrEmptyObject(ucPurposesDataWrapper)) {
                    if (ucPurposesDataWrapper.has("purposes")) {
                        JSONArray purposesArray = ucPurposesDataWrapper.optJSONArray("purposes");
                        JSONObject hierarchyData = new JSONObject();
                        
                        int idx = 0;
                        // Builds purposeId -> {preferenceId: [optionIds]}. A purpose with no or an
                        // empty customPreferences array gets no entry, and a preference with no
                        // options is left out of its purpose.
                        for (int purposeCount = purposesArray.length(); idx < purposeCount; ++idx) {
                            JSONObject purpose = purposesArray.getJSONObject(idx);
                            String purposeId = purpose.optString("id");
                            JSONArray customPreferences = purpose.optJSONArray("customPreferences");
                            JSONObject prefsObj = new JSONObject();
                            
                            if (!CommonUtils.isNullOrEmptyArray(customPreferences)) {
                                int prefIdx = 0;
                                for (int prefCount = customPreferences.length(); prefIdx < prefCount; ++prefIdx) {
                                    JSONObject pref = customPreferences.getJSONObject(prefIdx);
                                    String prefId = pref.optString("id");
                                    JSONArray options = pref.optJSONArray("options");
                                    if (!CommonUtils.isNullOrEmptyArray(options)) {
                                        JSONArray optionIds = new JSONArray();
                                        int optIdx = 0;
                                        for (int optCount = options.length(); optIdx < optCount; ++optIdx) {
                                            optionIds.put(options.getJSONObject(optIdx).optString("id"));
                                        }
                                        prefsObj.put(prefId, optionIds);
                                    }
                                }
                                // A purpose with a non-empty customPreferences array gets an entry
                                // even when none of its preferences has options. For example,
                                // {id:"P1", customPreferences:[{id:"CP1"}]} stores "P1":{}, while
                                // options [{id:"O1"},{id:"O2"}] would store
                                // "P1":{"CP1":["O1","O2"]}.
                                hierarchyData.put(purposeId, prefsObj);
                            }
                        }
                        
                        // The hierarchy store is resolved again with the same legacy and
                        // multi-profile rules, separately from userPrefs.
                        SharedPreferences hierarchyPrefs = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat(".OT_CMP_DEFAULT_USER"), 0);
                        boolean useLegacy = CommonUtils.useLegacyPreferences;
                        SharedPreferences ucpPrefs = null;
                        SharedPreferences ucpEnabledPrefs = null;
                        boolean multiProfileEnabled = false;
                        resolveProfile:
                        {
                            if (useLegacy) {
                                SharedPreferences defaultPrefs = (useLegacy ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
                                        : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                                if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                                    String profileId = hierarchyPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                                    OTLogger.log(3, "OTCMP", "activeprofileId = " + profileId);
                                    ucpPrefs = new ProfilePreferences(context, hierarchyPrefs, profileId, 0);
                                    multiProfileEnabled = true;
                                    break resolveProfile;
                                }
                            }
                            SharedPreferences defaultPrefs = (CommonUtils.useLegacyPreferences
                                    ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0) : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                            if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                                String profileId = hierarchyPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                                ucpEnabledPrefs = new ProfilePreferences(context, hierarchyPrefs, profileId, 1);
                                multiProfileEnabled = true;
                            }
                        }
                        
                        if (CommonUtils.useLegacyPreferences && multiProfileEnabled) {
                            hierarchyPrefs = ucpPrefs;
                        } else if (multiProfileEnabled) {
                            hierarchyPrefs = ucpEnabledPrefs;
                        }

                        hierarchyPrefs.edit().putString("OT_CMP_UCP_HIERARCHY", hierarchyData.toString()).apply();
                        OTLogger.log(3, "OTCMP", "saveUCPurposeHierarchyData: " + hierarchyData);
                    }
                }
                
                // Normalizes each UCP purpose entry in place. userConsentStatus defaults to
                // consentStatus, or 0 when that is absent, and userConsentOptions defaults to
                // options. When both option maps exist and options is not empty, the result keeps
                // the user's value for keys found in options and takes the options value
                // otherwise. For example, options {"a":1,"b":0} with user {"b":1,"z":1} give
                // {"a":1,"b":1}.
                JSONObject ucpConsents = storageKeys != null ? storageKeys.optJSONObject("OT_UCPConsents") : null;
                if (!CommonUtils.isNullOrEmptyObject(ucpConsents)) {
                    JSONArray allPrefs = ucpConsents != null ? ucpConsents.names() : null;
                    int i = 0;
                    
                    for (int prefCount = allPrefs.length(); i < prefCount; ++i) {
                        // Each entry under OT_UCPConsents must be a JSON object; getJSONObject
                        // throws otherwise.
                        JSONObject prefObj = ucpConsents.getJSONObject(allPrefs.get(i).toString());
                        if (!prefObj.has("userConsentStatus")) {
                            prefObj.put("userConsentStatus", prefObj.optInt("consentStatus"));
                        }
                        
                        JSONObject options = prefObj.optJSONObject("options");
                        if (!prefObj.has("userConsentOptions")) {
                            prefObj.put("userConsentOptions", options);
                        } else if (!CommonUtils.isNullOrEmptyObject(options)) {
                            JSONObject userConsentOptions = prefObj.optJSONObject("userConsentOptions");
                            JSONObject mergedOptions = new JSONObject();
                            Iterator<String> optionKeys = options.keys();
                            
                            while (optionKeys.hasNext()) {
                                String key = optionKeys.next();
                                if (CommonUtils.isNullOrEmptyObject(userConsentOptions) || !userConsentOptions.has(key)) {
                                    mergedOptions.put(key, options.get(key));
                                } else {
                                    mergedOptions.put(key, userConsentOptions.get(key));
                                }
                                
                                prefObj.put("userConsentOptions", mergedOptions);
                            }
                        }
                    }
                    
                    OTLogger.log(3, "OTCMP", "UCP consent saved as " + ucpConsents);
                    editor.putString("OT_CMP_UCP_CONSENT_STATUS", ucpConsents.toString());
                    editor.apply();
                }
                
                // The broadcast is sent only in the logging flow and only when the interaction is
                // not Banner Back, Preference Center Close or UC Preference Center Confirm,
                // compared ignoring case. setPackage limits delivery to this app's own package.
                // The return after sending skips only the "not sending" log.
                if (isConsentLoggingFlow) {
                    String interactionType = CommonUtils.interactionType;
                    if (!"Banner - Back".equalsIgnoreCase(interactionType) && !"Preference Center - Close".equalsIgnoreCase(interactionType) && !"UC Preference Center - Confirm".equalsIgnoreCase(interactionType)) {
                        OTLogger.log(4, "OTConsentChanges", "Sending OTConsentUpdated action broadcast. Interaction type = ".concat(interactionType));
                        Intent intent = new Intent();
                        intent.setAction("OTConsentUpdated");
                        Context broadcastContext = consentHelper.context;
                        intent.setPackage(broadcastContext.getApplicationContext().getPackageName());
                        broadcastContext.sendBroadcast(intent);
                        return;
                    }
                    CommonUtils.logWithValue("Not sending OTConsentUpdated broadcast. Interaction type = ", 3, interactionType, "OTConsentChanges");
                }
            }
        }
    }
    
    /**
     * Runs only when prompts.googleAd.general.enableConsent is true and a context exists. If the
     * app's manifest requests the AD_ID permission, it reads the limit-ad-tracking state, and when
     * the vendor-list helper reports a change it logs a consent interaction. Every failure is
     * logged and swallowed.
     */
    public final void handleGoogleAdConsent(JSONObject googleAdPrompts) {
        JSONObject general = googleAdPrompts.optJSONObject("general");
        if (general != null && general.optBoolean("enableConsent", false)) {
            Context context = this.appContext;
            if (context != null) {
                List cmpInstances = CmpUtils.instance;
                boolean isGoogleAdPermissionRequested;
                try {
                    // 4096 is PackageManager.GET_PERMISSIONS, which fills requestedPermissions. A
                    // lookup failure is caught below and counted as "not requested".
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 4096);
                    if (packageInfo != null) {
                        String[] requestedPermissions = packageInfo.requestedPermissions;
                        // Leaving the block early through break is the only way the flag becomes
                        // true. A null list, or a list without an entry matching AD_ID ignoring
                        // case, falls through to false.
                        checkPermissions:
                        {
                            if (requestedPermissions != null) {
                                for (String permission : requestedPermissions) {
                                    if ("com.google.android.gms.permission.AD_ID".equalsIgnoreCase(permission)) {
                                        isGoogleAdPermissionRequested = true;
                                        break checkPermissions;
                                    }
                                }
                            } else {
                                OTLogger.log(3, "OTUtils", "App requestedPermissionsList is empty.");
                            }
                            isGoogleAdPermissionRequested = false;
                        }
                        OTLogger.log(3, "GoogleAdInfo", "Is appRequestedGoogleAdPermission = " + isGoogleAdPermissionRequested);
                    } else {
                        isGoogleAdPermissionRequested = false;
                    }
                } catch (Exception e) {
                    ErrorLogHelper.logException("Issue on reading PackageInfo for google ad permission. Error = ", e, 6, "GoogleAdInfo");
                    isGoogleAdPermissionRequested = false;
                }
                
                if (isGoogleAdPermissionRequested) {
                    try {
                        // getAdvertisingIdInfo blocks while it reaches Google Play services and
                        // throws when called on the main thread. Such failures, and a missing Play
                        // services installation, end in the Throwable handler below.
                        final AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        boolean isOptedOut = info.isLimitAdTrackingEnabled();
                        
                        if (new VendorListHelper(context, 1).hasAdTrackingChanged(isOptedOut)) {
                            String storageType;
                            // Limit-ad-tracking enabled is logged as "Google Ads - OptOut", and
                            // disabled as "Google Ads - Confirm".
                            if (isOptedOut) {
                                storageType = "Google Ads - OptOut";
                            } else {
                                if (isOptedOut) {
                                    throw new CmpGuardException(0);
                                }
                                
                                storageType = "Google Ads - Confirm";
                            }
                            
                            OTLogger.log(3, "OTCMP", "Google Ad consent status updated: " +
                                    (isOptedOut ? "Opted Out" : "Confirmed") + ", Interaction Type: " +
                                    storageType + ", Environment: " + CommonUtils.environment);
                            
                            // The consent interaction is logged through GoogleAdConsentLogger
                            // using the label chosen above and the current environment.
                            new GoogleAdConsentLogger(context).logConsent(storageType, CommonUtils.environment, false, false);
                        }
                    } catch (Throwable throwable) {
                        ErrorLogHelper.logError("Error on constructGoogleAdConsentLoggingPayload. Error = ", throwable.getMessage(), "OTCMP");
                    }
                }
            }
        }
    }
    
    /**
     * If the data came from the offline source, it re-saves the PC and vendor data held in the
     * base default store through savePcData and saveVendorData, so the derived maps and vendor
     * lists are rebuilt. In every case it then clears the offline flag in userPrefs.
     */
    public final void resetOfflineSourceFlag() {
        boolean dataFromOffline = this.userPrefs != null
            ? this.userPrefs.getBoolean("OT_CMP_DATA_FROM_OFFLINE_SOURCE", false) : false;
        
        if (dataFromOffline) {
            // This reads the base OT_CMP_DEFAULT_USER store by name. With multi-profile off that
            // is the same store as userPrefs; with it on, the data is copied from the base store
            // into the profile store.
            SharedPreferences defaultPrefs = this.appContext.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);
            
            String pcData = defaultPrefs.getString("OT_CMP_PC_DATA", "");
            String vendorData = defaultPrefs.getString("OT_CMP_VENDOR_DATA", "");
            
            boolean pcEmpty = pcData == null || pcData.length() == 0;
            boolean vendorEmpty = vendorData == null || vendorData.length() == 0;
            
            if (!pcEmpty) {
                try {
                    JSONObject pcDataObject = new JSONObject(pcData);
                    
                    // Removing storageKeys, appConfig and otConsentString makes savePcData and
                    // saveAppConfig skip their consent-map, app-config and consent-string writes.
                    // The consent state saved online is therefore not replaced by the offline
                    // copy.
                    if (pcDataObject.has("storageKeys")) {
                        pcDataObject.remove("storageKeys");
                    }

                    if (pcDataObject.has("appConfig")) {
                        pcDataObject.remove("appConfig");
                    }
                    
                    if (pcDataObject.has("otConsentString")) {
                        pcDataObject.remove("otConsentString");
                    }
                    
                    String pcDataString = pcDataObject.toString();
                    // savePcData rewrites OT_CMP_PC_DATA and the sync time, and its own
                    // JSONException, for example from missing pcUIData, is caught and logged here.
                    savePcData(pcDataString, null);
                    OTLogger.log(3, "otSDKCMPFlowLog", "Saved offline PC data to profile preferences after online banner fetch");
                } catch (JSONException e) {
                    ErrorLogHelper.logError("Error parsing offline PC data: ", e.getMessage(), "otSDKCMPFlowLog");
                }
            }
            
            if (!vendorEmpty) {
                try {
                    JSONObject vendorDataObject = new JSONObject(vendorData);
                    
                    if (vendorDataObject.has("storageKeys")) {
                        vendorDataObject.remove("storageKeys");
                    }
                    
                    if (vendorDataObject.has("appConfig")) {
                        vendorDataObject.remove("appConfig");
                    }
                    
                    if (vendorDataObject.has("otConsentString")) {
                        vendorDataObject.remove("otConsentString");
                    }
                    
                    saveVendorData(vendorDataObject.toString(), null);
                    OTLogger.log(3, "otSDKCMPFlowLog", "Saved offline Vendor data to profile preferences after online banner fetch");
                } catch (JSONException e) {
                    ErrorLogHelper.logError("Error parsing offline Vendor data: ", e.getMessage(), "otSDKCMPFlowLog");
                }
            }
        }
        
        // The flag is cleared even when re-saving the PC or vendor data failed, so this re-save is
        // tried only once.
        if (this.userPrefs != null) {
            SharedPreferences.Editor editor = this.userPrefs.edit();
            if (editor != null) {
                SharedPreferences.Editor updated = editor.putBoolean("OT_CMP_DATA_FROM_OFFLINE_SOURCE", false);
                if (updated != null) {
                    updated.apply();
                }
            }
        }
    }

    /**
     * Stores the raw vendor data and sync time, then saves the IAB, Google and general vendor
     * lists with their related settings, then refreshes the SDK's vendor array. A null or empty
     * value skips saveAppConfig and parses as an empty object. That clears the Google enabled
     * state and marks general vendors as not configured. prefs is used without a null check in the
     * IAB and Google branches.
     */
    public final void saveVendorData(String vendorDataValue, OTPublishersHeadlessSDK otPublishersHeadlessSDK) throws JSONException {
        SharedPreferences prefs = this.userPrefs;
        if (prefs != null) {
            prefs.edit().putString("OT_CMP_VENDOR_DATA", vendorDataValue).apply();
            prefs.edit().putLong("OT_CMP_SDK_LAST_SYNCED_TIME", System.currentTimeMillis()).apply();
        }
        
        JSONObject otDataValue = new JSONObject();
        if (vendorDataValue != null && vendorDataValue.length() != 0) {
            this.saveAppConfig(vendorDataValue);
            otDataValue = new JSONObject(vendorDataValue);
        }
        
        // The IAB vendors object is stored as the active vendor list only when it has a vendors
        // key.
        if (otDataValue.has("iab2V2Vendors")) {
            JSONObject iab = otDataValue.getJSONObject("iab2V2Vendors");
            if (iab.has("vendors")) {
                JSONObject vendorData = iab.getJSONObject("vendors");
                OTLogger.log(3, "OTCMP", "parse IAB VendorData: " + vendorData);
                prefs.edit().putString("OT_CMP_ACTIVE_VL", vendorData.toString()).apply();
            }
            
            // Collects the four optional sections that are present. For example, an IAB block with
            // purposes and features only stores {"purposes":…,"features":…}. The object is always
            // written, as "{}" when none of the sections exist.
            JSONObject purposeList = new JSONObject();
            JSONObject purposes = iab.optJSONObject("purposes");
            if (purposes != null) {
                purposeList.put("purposes", purposes);
            }
            
            JSONObject specialPurposes = iab.optJSONObject("specialPurposes");
            if (specialPurposes != null) {
                purposeList.put("specialPurposes", specialPurposes);
            }
            
            JSONObject specialFeatures = iab.optJSONObject("specialFeatures");
            if (specialFeatures != null) {
                purposeList.put("specialFeatures", specialFeatures);
            }
            
            JSONObject features = iab.optJSONObject("features");
            if (features != null) {
                purposeList.put("features", features);
            }
            
            prefs.edit().putString("OT_CMP_PURPOSE_LIST_FOR_VENDOR_DETAILS", purposeList.toString()).apply();
            if (iab.has("iabDataCategories")) {
                prefs.edit().putString("OT_CMP_DATA_DECLARATION_CATEGORIES", iab.getJSONObject("iabDataCategories").toString()).apply();
            }
        }
        
        boolean hasGoogleVendors = otDataValue.has("googleVendors");
        Context context = this.appContext;
        if (hasGoogleVendors) {
            // googleVendors must be a JSON object, or getJSONObject throws. An empty or missing
            // vendors entry clears the stored enabled state instead of initializing it.
            JSONObject googleVendorData = otDataValue.getJSONObject("googleVendors").optJSONObject("vendors");
            if (!CommonUtils.isNullOrEmptyObject(googleVendorData)) {
                OTLogger.log(3, "OTCMP", "parse google VendorData: " + googleVendorData);
                prefs.edit().putString("OT_CMP_ACTIVE_GOOGLE_VL", googleVendorData.toString()).apply();
                // Throws NullPointerException when appContext is null, before the helper starts
                // the enabled state.
                Objects.requireNonNull(context);
                new GoogleVendorListHelper(context, 2).initEnabledState(context);
            } else {
                this.clearVendorsEnabledState();
            }
        } else {
            this.clearVendorsEnabledState();
        }
        
        if (otDataValue.has("generalVendors")) {
            JSONObject vendorData = otDataValue.getJSONObject("generalVendors");
            if (!CommonUtils.isNullOrEmptyObject(vendorData)) {
                OTLogger.log(3, "OTCMP", "parse general VendorData: " + vendorData);
                prefs.edit().putString("OT_CMP_ACTIVE_GENERAL_VL", vendorData.toString()).apply();
                // For the configured flag, the base store when multi-profile is off is
                // "…preferenceOTT_DEFAULT_USER", whose name has no dot separator.
                SharedPreferences defaultUserPrefs = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), 0);
                boolean useLegacy = CommonUtils.useLegacyPreferences;
                SharedPreferences cmpProfilePrefs = null;
                SharedPreferences userProfilePrefs = null;
                boolean multiProfileEnabled = false;
                resolveProfile:
                {
                    if (useLegacy) {
                        SharedPreferences defaultPrefs = (useLegacy ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
                                : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                        if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                            String activeProfileId = defaultUserPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                            OTLogger.log(3, "OTCMP", "activeprofileId = " + activeProfileId);
                            cmpProfilePrefs = new ProfilePreferences(context, defaultUserPrefs, activeProfileId, 0);
                            multiProfileEnabled = true;
                            break resolveProfile;
                        }
                    }
                    SharedPreferences defaultPrefs = (CommonUtils.useLegacyPreferences
                            ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0) : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                    if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                        String activeProfileId = defaultUserPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                        userProfilePrefs = new ProfilePreferences(context, defaultUserPrefs, activeProfileId, 1);
                        multiProfileEnabled = true;
                    }
                }
                
                // Migrates the default preferences into the active profile's storage
                SharedPreferences cmpDefaultPrefs = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat(".OT_CMP_DEFAULT_USER"), 0);
                boolean useLegacyForMigration = CommonUtils.useLegacyPreferences;
                migrateProfile:
                {
                    // Runs only with multi-profile on. The profile's storage name comes from
                    // ProfileManager, or its default name when the id has no mapping. The legacy
                    // prefix is "OT_CMP_USER." and the non-legacy prefix is "OTT_USER_". The base
                    // OT_CMP_DEFAULT_USER store and the profile store are passed to a new
                    // PreferencesMigrator.
                    if (useLegacyForMigration) {
                        PreferencesFactory factory;
                        if (useLegacyForMigration) {
                            factory = new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0);
                        } else {
                            factory = new PreferencesFactory("OTT_DEFAULT_USER", context, 0);
                        }
                        SharedPreferences defaultPrefs = factory.getPreferences();
                        if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                            String activeProfileId = cmpDefaultPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                            StringBuilder nameBuilder = ErrorLogHelper.logAndCreateName(3, "activeprofileId = ", activeProfileId, "OTCMP",
                                    "com.lansano.otpublishers.headless.preference.OT_CMP_USER.");
                            ProfileManager profileManager = new ProfileManager(context);
                            String storageName = profileManager.getStorageName(activeProfileId);
                            SharedPreferences profilePrefs = ErrorLogHelper.openProfilePreferences(nameBuilder,
                                    storageName == null ? profileManager.getDefaultStorageName() : storageName, context, 0);
                            new PreferencesMigrator(cmpDefaultPrefs, profilePrefs);
                            break migrateProfile;
                        }
                    }
                    SharedPreferences defaultPrefs = (CommonUtils.useLegacyPreferences
                            ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0) : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                    if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                        String activeProfileId = cmpDefaultPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                        StringBuilder nameBuilder = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
                        ProfileManager profileManager = new ProfileManager(context);
                        String storageName = profileManager.getStorageName(activeProfileId);
                        SharedPreferences profilePrefs = ErrorLogHelper.openProfilePreferences(nameBuilder,
                                storageName == null ? profileManager.getDefaultStorageName() : storageName, context, 0);
                        new PreferencesMigrator(cmpDefaultPrefs, profilePrefs);
                    }
                }
                
                (CommonUtils.useLegacyPreferences && multiProfileEnabled ? cmpProfilePrefs
                        : multiProfileEnabled ? userProfilePrefs : defaultUserPrefs).edit()
                        .putBoolean("OT_GENERAL_VENDORS_CONFIGURED", true).apply();
                
                // The toggle setting is written only when vendorListUIData.general has the
                // showTogglesForGeneralVendors key. The profile store is resolved and the
                // migration is repeated before that write.
                if (otDataValue.has("vendorListUIData")) {
                    JSONObject vendorListUiData = otDataValue.getJSONObject("vendorListUIData");
                    if (vendorListUiData.has("general")) {
                        JSONObject vendorListGeneral = vendorListUiData.getJSONObject("general");
                        if (vendorListGeneral.has("showTogglesForGeneralVendors")) {
                            SharedPreferences togglePrefs = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), 0);
                            boolean toggleUseLegacy = CommonUtils.useLegacyPreferences;
                            SharedPreferences ucpTogglePrefs = null;
                            SharedPreferences ucpToggleEnabledPrefs = null;
                            boolean toggleMultiProfileEnabled = false;
                            resolveToggleProfile:
                            {
                                if (toggleUseLegacy) {
                                    SharedPreferences defaultPrefs = (toggleUseLegacy ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
                                            : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                                    if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                                        String activeProfileId = togglePrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                                        OTLogger.log(3, "OTCMP", "activeprofileId = " + activeProfileId);
                                        ucpTogglePrefs = new ProfilePreferences(context, togglePrefs, activeProfileId, 0);
                                        toggleMultiProfileEnabled = true;
                                        break resolveToggleProfile;
                                    }
                                }
                                SharedPreferences defaultPrefs = (CommonUtils.useLegacyPreferences
                                        ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0) : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                                if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                                    String activeProfileId = togglePrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                                    ucpToggleEnabledPrefs = new ProfilePreferences(context, togglePrefs, activeProfileId, 1);
                                    toggleMultiProfileEnabled = true;
                                }
                            }
                            
                            SharedPreferences toggleCmpDefaultPrefs = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat(".OT_CMP_DEFAULT_USER"), 0);
                            boolean toggleUseLegacyForMigration = CommonUtils.useLegacyPreferences;
                            migrateToggleProfile:
                            {
                                if (toggleUseLegacyForMigration) {
                                    SharedPreferences defaultPrefs = (toggleUseLegacyForMigration ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
                                            : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                                    if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                                        String activeProfileId = toggleCmpDefaultPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                                        StringBuilder nameBuilder = ErrorLogHelper.logAndCreateName(3, "activeprofileId = ", activeProfileId, "OTCMP",
                                                "com.lansano.otpublishers.headless.preference.OT_CMP_USER.");
                                        ProfileManager profileManager = new ProfileManager(context);
                                        String storageName = profileManager.getStorageName(activeProfileId);
                                        SharedPreferences profilePrefs = ErrorLogHelper.openProfilePreferences(nameBuilder,
                                                storageName == null ? profileManager.getDefaultStorageName() : storageName, context, 0);
                                        new PreferencesMigrator(toggleCmpDefaultPrefs, profilePrefs);
                                        break migrateToggleProfile;
                                    }
                                }
                                SharedPreferences defaultPrefs = (CommonUtils.useLegacyPreferences
                                        ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0) : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                                if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                                    String activeProfileId = toggleCmpDefaultPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                                    StringBuilder nameBuilder = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
                                    ProfileManager profileManager = new ProfileManager(context);
                                    String storageName = profileManager.getStorageName(activeProfileId);
                                    SharedPreferences profilePrefs = ErrorLogHelper.openProfilePreferences(nameBuilder,
                                            storageName == null ? profileManager.getDefaultStorageName() : storageName, context, 0);
                                    new PreferencesMigrator(toggleCmpDefaultPrefs, profilePrefs);
                                }
                            }
                            
                            // optBoolean returns false if the key's value cannot be read as a
                            // boolean.
                            boolean showToggles = vendorListGeneral.optBoolean("showTogglesForGeneralVendors", false);
                            if (CommonUtils.useLegacyPreferences && toggleMultiProfileEnabled) {
                                togglePrefs = ucpTogglePrefs;
                            } else if (toggleMultiProfileEnabled) {
                                togglePrefs = ucpToggleEnabledPrefs;
                            }
                            togglePrefs.edit().putBoolean("OT_GENERAL_VENDORS_TOGGLE_CONFIGURED", showToggles).apply();
                        }
                    }
                }
            } else {
                // Reached when the generalVendors object is empty. It resolves the store and
                // migrates as above, then marks general vendors as not configured.
                SharedPreferences defaultUserPrefs = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), 0);
                boolean useLegacy = CommonUtils.useLegacyPreferences;
                SharedPreferences cmpProfilePrefs = null;
                SharedPreferences userProfilePrefs = null;
                boolean multiProfileEnabled = false;
                resolveProfile:
                {
                    if (useLegacy) {
                        SharedPreferences defaultPrefs = (useLegacy ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
                                : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                        if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                            String activeProfileId = defaultUserPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                            OTLogger.log(3, "OTCMP", "activeprofileId = " + activeProfileId);
                            cmpProfilePrefs = new ProfilePreferences(context, defaultUserPrefs, activeProfileId, 0);
                            multiProfileEnabled = true;
                            break resolveProfile;
                        }
                    }
                    SharedPreferences defaultPrefs = (CommonUtils.useLegacyPreferences
                            ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0) : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                    if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                        String activeProfileId = defaultUserPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                        userProfilePrefs = new ProfilePreferences(context, defaultUserPrefs, activeProfileId, 1);
                        multiProfileEnabled = true;
                    }
                }
                
                SharedPreferences cmpDefaultPrefs = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat(".OT_CMP_DEFAULT_USER"), 0);
                boolean useLegacyForMigration = CommonUtils.useLegacyPreferences;
                migrateProfile:
                {
                    if (useLegacyForMigration) {
                        SharedPreferences defaultPrefs = (useLegacyForMigration ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
                                : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                        if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                            String activeProfileId = cmpDefaultPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                            StringBuilder nameBuilder = ErrorLogHelper.logAndCreateName(3, "activeprofileId = ", activeProfileId, "OTCMP",
                                    "com.lansano.otpublishers.headless.preference.OT_CMP_USER.");
                            ProfileManager profileManager = new ProfileManager(context);
                            String storageName = profileManager.getStorageName(activeProfileId);
                            SharedPreferences profilePrefs = ErrorLogHelper.openProfilePreferences(nameBuilder,
                                    storageName == null ? profileManager.getDefaultStorageName() : storageName, context, 0);
                            new PreferencesMigrator(cmpDefaultPrefs, profilePrefs);
                            break migrateProfile;
                        }
                    }
                    SharedPreferences defaultPrefs = (CommonUtils.useLegacyPreferences
                            ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0) : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                    if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                        String activeProfileId = cmpDefaultPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                        StringBuilder nameBuilder = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
                        ProfileManager profileManager = new ProfileManager(context);
                        String storageName = profileManager.getStorageName(activeProfileId);
                        SharedPreferences profilePrefs = ErrorLogHelper.openProfilePreferences(nameBuilder,
                                storageName == null ? profileManager.getDefaultStorageName() : storageName, context, 0);
                        new PreferencesMigrator(cmpDefaultPrefs, profilePrefs);
                    }
                }
                
                if (CommonUtils.useLegacyPreferences && multiProfileEnabled) {
                    defaultUserPrefs = cmpProfilePrefs;
                } else if (multiProfileEnabled) {
                    defaultUserPrefs = userProfilePrefs;
                }
                defaultUserPrefs.edit().putBoolean("OT_GENERAL_VENDORS_CONFIGURED", false).apply();
            }
        } else {
            // Reached when the response has no generalVendors key at all; the result is the same
            // as for an empty object.
            SharedPreferences defaultUserPrefs = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), 0);
            boolean useLegacy = CommonUtils.useLegacyPreferences;
            SharedPreferences cmpProfilePrefs = null;
            SharedPreferences userProfilePrefs = null;
            boolean multiProfileEnabled = false;
            resolveProfile:
            {
                if (useLegacy) {
                    SharedPreferences defaultPrefs = (useLegacy ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
                            : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                    if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                        String activeProfileId = defaultUserPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                        OTLogger.log(3, "OTCMP", "activeprofileId = " + activeProfileId);
                        cmpProfilePrefs = new ProfilePreferences(context, defaultUserPrefs, activeProfileId, 0);
                        multiProfileEnabled = true;
                        break resolveProfile;
                    }
                }
                SharedPreferences defaultPrefs = (CommonUtils.useLegacyPreferences
                        ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0) : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                    String activeProfileId = defaultUserPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                    userProfilePrefs = new ProfilePreferences(context, defaultUserPrefs, activeProfileId, 1);
                    multiProfileEnabled = true;
                }
            }
            
            SharedPreferences cmpDefaultPrefs = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat(".OT_CMP_DEFAULT_USER"), 0);
            boolean useLegacyForMigration = CommonUtils.useLegacyPreferences;
            migrateProfile:
            {
                if (useLegacyForMigration) {
                    SharedPreferences defaultPrefs = (useLegacyForMigration ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
                            : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                    if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                        String activeProfileId = cmpDefaultPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                        StringBuilder nameBuilder = ErrorLogHelper.logAndCreateName(3, "activeprofileId = ", activeProfileId, "OTCMP",
                                "com.lansano.otpublishers.headless.preference.OT_CMP_USER.");
                        ProfileManager profileManager = new ProfileManager(context);
                        String storageName = profileManager.getStorageName(activeProfileId);
                        SharedPreferences profilePrefs = ErrorLogHelper.openProfilePreferences(nameBuilder,
                                storageName == null ? profileManager.getDefaultStorageName() : storageName, context, 0);
                        new PreferencesMigrator(cmpDefaultPrefs, profilePrefs);
                        break migrateProfile;
                    }
                }
                SharedPreferences defaultPrefs = (CommonUtils.useLegacyPreferences
                        ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0) : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                    String activeProfileId = cmpDefaultPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                    StringBuilder nameBuilder = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
                    ProfileManager profileManager = new ProfileManager(context);
                    String storageName = profileManager.getStorageName(activeProfileId);
                    SharedPreferences profilePrefs = ErrorLogHelper.openProfilePreferences(nameBuilder,
                            storageName == null ? profileManager.getDefaultStorageName() : storageName, context, 0);
                    new PreferencesMigrator(cmpDefaultPrefs, profilePrefs);
                }
            }
            
            if (CommonUtils.useLegacyPreferences && multiProfileEnabled) {
                defaultUserPrefs = cmpProfilePrefs;
            } else if (multiProfileEnabled) {
                defaultUserPrefs = userProfilePrefs;
            }
            defaultUserPrefs.edit().putBoolean("OT_GENERAL_VENDORS_CONFIGURED", false).apply();
        }
        
        // The refresh runs only when an SDK reference was passed; resetOfflineSourceFlag passes
        // null.
        if (otPublishersHeadlessSDK != null) {
            otPublishersHeadlessSDK.reInitVendorArray();
        }
    }

    /**
     * Replays the stored SDK and group consent maps into the consent-state helper, groups first.
     * An empty group map is skipped, but an SDK map of "{}" is still passed on. Malformed stored
     * JSON throws JSONException before any update.
     */
    public final void restoreConsentMaps() throws JSONException {
        ConsentStateHelper consentHelper = new ConsentStateHelper(appContext, (byte) 0);
        SharedPreferences prefs = this.userPrefs;
        String sdksConsentResponse = prefs.getString("OT_CMP_SDK_IDS", "");
        String groupConsentResponse = prefs.getString("OT_CMP_CONSENT_STATUS_MAP", "");
        
        JSONObject groupConsentMap = null;
        JSONObject sdkConsentMap;
        if (sdksConsentResponse != null && sdksConsentResponse.length() != 0) {
            sdkConsentMap = new JSONObject(sdksConsentResponse);
        } else {
            sdkConsentMap = null;
        }
        
        if (groupConsentResponse != null && groupConsentResponse.length() != 0) {
            groupConsentMap = new JSONObject(groupConsentResponse);
        }
        
        if (groupConsentMap != null && groupConsentMap.length() > 0) {
            consentHelper.updateGroupConsents(groupConsentMap);
        }

        if (sdkConsentMap != null) {
            consentHelper.updateSdkConsents(sdkConsentMap);
        }
    }
    
    /**
     * When the data has a prompts object, stores it and, if it contains googleAd, runs
     * handleGoogleAdConsent before apply. That call runs on this thread and may block while
     * reading advertising info. Data without prompts removes the stored copy. Unparseable data
     * never reaches apply, so the stored prompts stay as they were.
     */
    public final void savePrompts(String otDataValue) {
        SharedPreferences.Editor editor;
        
        if (this.userPrefs != null) {
            editor = this.userPrefs.edit();
            
            try {
                JSONObject jsonObject = new JSONObject(otDataValue);
                JSONObject promptsData = jsonObject.optJSONObject("prompts");

                if (promptsData != null) {
                    OTLogger.log(3, "OTCMP", "Storing prompts data in savePrompts");
                    editor.putString("OT_CMP_PROMPTS_DATA", promptsData.toString());

                    JSONObject googleAdPrompts = promptsData.optJSONObject("googleAd");
                    if (googleAdPrompts != null) {
                        handleGoogleAdConsent(googleAdPrompts);
                    }
                } else {
                    OTLogger.log(3, "OTCMP", "No 'prompts' object found in data, removing stored prompts data.");
                    editor.remove("OT_CMP_PROMPTS_DATA");
                }

                editor.apply();
            } catch (JSONException e) {
                OTLogger.logWarning("OTCMP", "Error parsing otDataValue in savePrompts: " + e.getMessage() + ". Stored prompts data will not be changed.");
            }
        }
    }

    /**
     * Stores the consent string and receipt, the appConfig settings (banner flag, location, GCM
     * info, multi-profile limits, template and reject-button behavior) and the IAB and other
     * values from storageKeys. A null appContext skips everything. Any exception, including
     * malformed responseData, is rethrown unchecked, and writes already applied stay.
     */
    public final void saveAppConfig(final String responseData) {
        try {
            Context context = this.appContext;
            if (context != null) {
                JSONObject response = new JSONObject(responseData);
                SharedPreferences prefs = this.userPrefs;
                SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;
                
                String otConsentString = response.optString("otConsentString");
                // The consent string is written only when non-empty, so a response without one
                // keeps the stored string. The receipt below is always written, as "" when absent.
                if (otConsentString.length() > 0 && editor != null) {
                    editor.putString("OT_CMP_OT_CONSENT_STR", otConsentString);
                }
                
                OTLogger.log(3, "OTCMP", "consent string from response - ".concat(otConsentString));
                String receipt = response.optString("receipt");
                if (editor != null) {
                    editor.putString("OT_CMP_CONSENT_RECEIPT", receipt);
                }
                
                JSONObject appConfig = response.optJSONObject("appConfig");
                if (appConfig != null) {
                    boolean showBanner = appConfig.optBoolean("showBanner");
                    if (prefs != null) {
                        SharedPreferences.Editor bannerEditor = prefs.edit();
                        if (bannerEditor != null) {
                            SharedPreferences.Editor updated = bannerEditor.putBoolean("OT_CMP_SHOW_BANNER", showBanner);
                            if (updated != null) {
                                updated.apply();
                            }
                        }
                    }
                    
                    String countryCode = appConfig.optString("countryCode");
                    String regionCode = appConfig.optString("regionCode");
                    
                    try {
                        // A location is saved only when countryCode is non-empty; regionCode may
                        // be "". A failure is logged and does not stop the rest of appConfig from
                        // being processed.
                        if (countryCode.length() != 0) {
                            OTGeolocationModel location = new GeolocationHelper(context, 0).saveLocation(2, countryCode, regionCode);
                            if (location != null) {
                                OTLogger.log(4, "OneTrust", "Geolocation - country: " + location.country + " , region: " + location.state);
                            }
                        }
                    } catch (Exception e) {
                        ErrorLogHelper.logError("Error while saving geolocation ", e.getMessage(), "NetworkRequestHandler");
                    }
                    
                    // A missing gcmInfo stores "", which setFirebaseConsent reads as GCM disabled.
                    // gcmInfo must be a JSON object when present.
                    if (appConfig.has("gcmInfo")) {
                        JSONObject gcmInfo = appConfig.getJSONObject("gcmInfo");
                        if (prefs != null) {
                            SharedPreferences.Editor gcmEditor = prefs.edit();
                            if (gcmEditor != null) {
                                SharedPreferences.Editor updated = gcmEditor.putString("OT_CMP_GCM_DATA", gcmInfo.toString());
                                if (updated != null) {
                                    updated.apply();
                                }
                            }
                        }
                    } else if (prefs != null) {
                        SharedPreferences.Editor gcmEditor = prefs.edit();
                        if (gcmEditor != null) {
                            SharedPreferences.Editor updated = gcmEditor.putString("OT_CMP_GCM_DATA", "");
                            if (updated != null) {
                                updated.apply();
                            }
                        }
                    }
                    
                    // Multi-profile settings go to the shared factory store, not to userPrefs, so
                    // they apply across profiles. Without multiProfileConsent the flag is stored
                    // as false and the limits are removed.
                    PreferencesFactory preferencesFactory;
                    if (CommonUtils.useLegacyPreferences) {
                        preferencesFactory = new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0);
                    } else {
                        preferencesFactory = new PreferencesFactory("OTT_DEFAULT_USER", context, 0);
                    }
                    
                    if (appConfig.has("multiProfileConsent")) {
                        JSONObject multiProfileConsent = appConfig.getJSONObject("multiProfileConsent");
                        boolean downloadAfterSwitch = multiProfileConsent.optBoolean("downloadDataAfterSwitch", false);
                        // The profile limit defaults to 6 when maxProfilesLimit is missing.
                        int maxProfilesLimit = multiProfileConsent.optInt("maxProfilesLimit", 6);
                        OTLogger.log(3, "MultiprofileConsent", "Multiprofile consent isEnabled = true, downloadAfterSwitch = " + downloadAfterSwitch + " , maximumProfileLimit = " + maxProfilesLimit);
                        SharedPreferences.Editor profileEditor = preferencesFactory.getPreferences().edit();
                        profileEditor.putBoolean("OT_MULTI_PROFILE_CONSENT_ENABLED", true);
                        profileEditor.putBoolean("OT_MULTI_PROFILE_DOWNLOAD_DATA_AFTER_SWITCH", downloadAfterSwitch);
                        profileEditor.putInt("OT_MULTI_PROFILE_MAXIMUM_PROFILES_LIMIT", maxProfilesLimit);
                        profileEditor.apply();
                    } else {
                        SharedPreferences.Editor profileEditor = preferencesFactory.getPreferences().edit();
                        profileEditor.putBoolean("OT_MULTI_PROFILE_CONSENT_ENABLED", false);
                        profileEditor.remove("OT_MULTI_PROFILE_DOWNLOAD_DATA_AFTER_SWITCH");
                        profileEditor.remove("OT_MULTI_PROFILE_MAXIMUM_PROFILES_LIMIT");
                        profileEditor.apply();
                    }
                    
                    String templateType = appConfig.optString("templateType", "");
                    // The IAB2V2 flag is only ever set to true here. Another template type does
                    // not reset it, although OT_CMP_TEMPLATE_TYPE below is always overwritten.
                    if (templateType.equals("IAB2V2") && prefs != null) {
                        SharedPreferences.Editor templateEditor = prefs.edit();
                        if (templateEditor != null) {
                            SharedPreferences.Editor updated = templateEditor.putBoolean("IS_IAB2_V2_TEMPLATE_FLAG", true);
                            if (updated != null) {
                                updated.apply();
                            }
                        }
                    }
                    
                    if (prefs != null) {
                        SharedPreferences.Editor templateEditor = prefs.edit();
                        if (templateEditor != null) {
                            SharedPreferences.Editor updated = templateEditor.putString("OT_CMP_TEMPLATE_TYPE", templateType);
                            if (updated != null) {
                                updated.apply();
                            }
                        }
                    }
                    
                    String rejectButtonBehavior = appConfig.optString("rejectAllButtonBehavior", "");
                    OTLogger.log(3, "OTCMP", "LI Button behavior - " + rejectButtonBehavior);
                    if (prefs != null) {
                        SharedPreferences.Editor behaviorEditor = prefs.edit();
                        if (behaviorEditor != null) {
                            SharedPreferences.Editor updated = behaviorEditor.putString("OT_CMP_REJECT_BUTTON_LI_BEHAVIOUR", rejectButtonBehavior);
                            if (updated != null) {
                                updated.apply();
                            }
                        }
                    }
                }
                
                JSONObject storageKeys = response.optJSONObject("storageKeys");
                
                if (storageKeys != null) {
                    // IAB values go into the app's default shared preferences, separate from
                    // userPrefs.
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    new VendorListHelper(context, 4).reset();
                    IabDataHelper.getInstance(true);
                    IabDataHelper.resetIabData(context);
                    SharedPreferences addtlConsentPrefs = PreferenceManager.getDefaultSharedPreferences(context);
                    // These three keys are removed before the copy loop, so when the new
                    // storageKeys omits them no earlier value remains.
                    if (addtlConsentPrefs.contains("IABTCF_AddtlConsent")) {
                        addtlConsentPrefs.edit().remove("IABTCF_AddtlConsent").apply();
                    }
                    
                    SharedPreferences gppAddtlConsentPrefs = PreferenceManager.getDefaultSharedPreferences(context);
                    if (gppAddtlConsentPrefs.contains("IABGPP_TCFEU2_AddtlConsent")) {
                        gppAddtlConsentPrefs.edit().remove("IABGPP_TCFEU2_AddtlConsent").apply();
                    }
                    
                    if (defaultSharedPreferences.contains("IABUSPrivacy_String")) {
                        defaultSharedPreferences.edit().remove("IABUSPrivacy_String").apply();
                    }
                    
                    Iterator<String> keys = storageKeys.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // The prefix test is case-sensitive, so keys that start with "iab" in
                        // lower case are not copied.
                        if (kotlin.text.StringsKt.startsWith(key, "IAB", false)) {
                            Object value = storageKeys.get(key);
                            // Only Integer, String and Boolean values are copied. Numbers that
                            // org.json parses as Long or Double, such as 2147483648 or 1.5, match
                            // no branch and are not stored.
                            if (value instanceof Integer) {
                                int intValue = ((Number) value).intValue();
                                defaultSharedPreferences.edit().putInt(key, intValue).apply();
                                OTLogger.log(3, "OTCMP", key + " : " + value);
                            } else if (value instanceof String) {
                                String stringValue = (String) value;
                                defaultSharedPreferences.edit().putString(key, stringValue).apply();
                                if (editor != null) {
                                    // These strings are also mirrored into userPrefs through the
                                    // batch editor. IABGPP_TCFEU2_AddtlConsent is stored there
                                    // under the IABTCF_AddtlConsent name. For example,
                                    // {"IABGPP_TCFEU2_AddtlConsent":"x"} puts "x" under that GPP
                                    // key in the default store and under IABTCF_AddtlConsent in
                                    // userPrefs.
                                    if (key.equalsIgnoreCase("IABTCF_TCString") || key.equalsIgnoreCase("IABGPP_2_String") || key.equalsIgnoreCase("IABGPP_HDR_GppString") || key.equalsIgnoreCase("IABTCF_AddtlConsent")) {
                                        editor.putString(key, stringValue);
                                        if (key.equalsIgnoreCase("IABGPP_HDR_GppString")) {
                                            OTLogger.log(3, "OTCMP", "Gpp string: " + stringValue + " ");
                                        }
                                    }
                                    
                                    if (key.equalsIgnoreCase("IABGPP_TCFEU2_AddtlConsent")) {
                                        editor.putString("IABTCF_AddtlConsent", stringValue);
                                    }
                                }
                                
                                OTLogger.log(3, "OTCMP", key + " : " + value);
                            } else if (value instanceof Boolean) {
                                // A Boolean is stored as an int: true becomes 1 and false becomes
                                // 0.
                                int booleanValue = ((Boolean) value).booleanValue() ? 1 : 0;
                                defaultSharedPreferences.edit().putInt(key, booleanValue).apply();
                                OTLogger.log(3, "OTCMP", key + " : " + value);
                            }
                        }
                        
                        if (key.equals("OT_AgeGate") && editor != null) {
                            editor.putString("OT_AgeGate", storageKeys.optString(key));
                        }
                        
                        // Marks every listed id with the value 2. For example,
                        // {"groups":["C1"],"sdks":["s1"]} stores groups {"C1":2} and SDKs
                        // {"s1":2}; a missing list stores "{}". The value must be an object:
                        // getJSONObject throws outside the inner try, and the outer handler
                        // rethrows.
                        if (key.equals("OT_AlwaysActiveIds")) {
                            JSONObject alwaysActiveIds = storageKeys.getJSONObject(key);
                            
                            try {
                                JSONArray groups = alwaysActiveIds.optJSONArray("groups");
                                JSONArray sdks = alwaysActiveIds.optJSONArray("sdks");
                                JSONObject alwaysActiveGroups = new JSONObject();
                                JSONObject alwaysActiveSdks = new JSONObject();
                                
                                if (groups != null) {
                                    int i = 0;
                                    
                                    for (int count = groups.length(); i < count; ++i) {
                                        alwaysActiveGroups.put(groups.get(i).toString(), 2);
                                    }
                                }
                                
                                if (sdks != null) {
                                    int j = 0;
                                    
                                    for (int count = sdks.length(); j < count; ++j) {
                                        alwaysActiveSdks.put(sdks.get(j).toString(), 2);
                                    }
                                }
                                
                                if (prefs != null) {
                                    SharedPreferences.Editor alwaysActiveEditor = prefs.edit();
                                    alwaysActiveEditor.putString("OT_CMP_ALWAYS_ACTIVE_GROUPS", alwaysActiveGroups.toString());
                                    alwaysActiveEditor.putString("OT_CMP_ALWAYS_ACTIVE_SDKS", alwaysActiveSdks.toString());
                                    alwaysActiveEditor.apply();
                                }
                                
                                OTLogger.log(3, "OTCMP", "save always active groups : " + alwaysActiveGroups);
                                OTLogger.log(3, "OTCMP", "save always active SDKs : " + alwaysActiveSdks);
                            } catch (JSONException e) {
                                ErrorLogHelper.logError("JSON parsing error in always active IDs: ", e.getMessage(), "OTCMP");
                            } catch (Exception e) {
                                ErrorLogHelper.logError("Unexpected error in always active IDs: ", e.getMessage(), "OTCMP");
                            }
                        }
                    }
                }
                
                // Commits the batch of consent string, receipt, mirrored IAB strings and age gate.
                // Every other write in this method used its own editor and was applied right away.
                if (editor != null) {
                    editor.apply();
                }
            }
        } catch (Throwable thrown) {
            // Any exception, such as JSONException from malformed responseData, leaves this method
            // unchecked. Writes already applied before it are not rolled back.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A missing or empty value returns a new empty object, and malformed stored JSON throws
     * JSONException. A null userPrefs throws NullPointerException.
     */
    public final JSONObject getBannerData() throws JSONException {
        SharedPreferences prefs = this.userPrefs;
        
        String bannerDataString = prefs.getString("OT_CMP_BANNER_DATA", "");
        
        return bannerDataString != null && bannerDataString.length() != 0 ? new JSONObject(bannerDataString) : new JSONObject();
    }

    /**
     * Same as getBannerData, but for the stored PC data. saveBannerData calls it twice to check
     * whether PC data is present.
     */
    public final JSONObject getPcData() throws JSONException {
        SharedPreferences prefs = this.userPrefs;
        
        String pcDataString = prefs.getString("OT_CMP_PC_DATA", "");
        
        return pcDataString != null && pcDataString.length() != 0 ? new JSONObject(pcDataString) : new JSONObject();
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and has no effect when the program runs, so the original
        // throwable propagates unchanged whether it is checked or not. The RuntimeException return
        // type exists only so callers can write "throw sneakyThrow(x)".
        throw (T) thrown;
    }
}
