/*
 * Builds the SDK list screen's state. fetchSdkListData reads the stored purpose groups from the
 * active profile's preferences, or the default user's, and passes them with the ids in sdkIdsData
 * to GroupListHelper.reorder. It turns each entry into a row holding the SDK's current consent and
 * its toggle state, keeps the rows whose name matches searchQuery, and publishes them to
 * sdkListData. updateAllowAllState then derives allowAllData from those rows. refreshSdkList
 * switches sdkIdsData between the first id list it saw and the SDKs of the picked purpose groups,
 * then refetches. The caller must set sdk before any fetch, because each row's consent is asked of
 * it.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.Helper.CommonHelper;
import com.lansano.otpublishers.headless.Internal.Helper.DataHelper;
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceUtils;
import com.lansano.otpublishers.headless.Internal.Helper.SdkHelper;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.cmp.GroupListHelper;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupData;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.ToggleState;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorCategoryItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import unnamed.ApplicationViewModel;
import unnamed.ArrayHelpers;
import unnamed.EmptyItemList;
import unnamed.LiveDataObservable;
import unnamed.PreferencesWrapper;
import unnamed.StringHelpers;

public class SdkListViewModel extends ApplicationViewModel {
    public OTPublishersHeadlessSDK sdk;
    public String sdkTitle;
    public String sdkDescription;
    public String sdkLabel;
    public boolean isSdkEnabled;
    public String sdkName;
    public GroupData selectedSdkData;
    public final SdkHelper sdkHelper;
    public boolean isFirstLoad;
    public String searchQuery;
    public final SdkHelper internalHelper;
    public final DataHelper dataHelper;
    public final ArrayList sdkList;
    public final LinkedHashMap sdkConsentMap;
    /**
     * Fallback ids for hasUnknownSdk, used when sdkIdsData holds none; starts as an empty array.
     */
    public String[] sdkIds;
    /**
     * The SDK ids the list is built from; refreshSdkList replaces its value with a filter's ids.
     */
    public final LiveDataObservable sdkIdsData;
    public final LiveDataObservable sdkListData;
    public final LiveDataObservable sdkFilterData;
    /** True when no SDK in the list is denied. */
    public final LiveDataObservable allowAllData;
    /** The purpose groups the list is filtered by (their ids), and whether none is picked. */
    public final MutableLiveData selectedCategoriesData = new MutableLiveData(new java.util.ArrayList());
    /**
     * When true, refreshSdkList restores the unfiltered ids and ignores selectedCategoriesData.
     */
    public boolean noFilterSelected = true;
    /** "true" when the list offers a switch for all its SDKs. */
    public String allVendorsConsent = "true";
    /** The SDKs the list showed before a purpose filter was picked. */
    private List unfilteredIds;

    public SdkListViewModel(Application application, SdkHelper sdkHelper) {
        super(application);
        this.sdkHelper = sdkHelper;
        isFirstLoad = true;
        searchQuery = "";
        internalHelper = new SdkHelper(getAppContext(), 0);
        dataHelper = new DataHelper(getAppContext());
        sdkList = new ArrayList<>();
        sdkConsentMap = new LinkedHashMap<>();
        sdkIds = new String[0];
        EmptyItemList emptyList;
        // The id and row observables both start with the shared empty list rather than no value,
        // so the first fetch and updateAllowAllState have a list to read.
        sdkIdsData = new LiveDataObservable(emptyList = EmptyItemList.INSTANCE);
        sdkListData = new LiveDataObservable(emptyList);
        sdkFilterData = new LiveDataObservable();
        allowAllData = new LiveDataObservable();
    }

    public final void fetchSdkListData() {
        try {
            new JSONArray();
            Context context = getAppContext();
            new JSONObject();
            new JSONObject();
            int index = 0;
            // Starts from the default user's store; the steps below replace it with the active
            // profile's store when multi-profile is on.
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);
            boolean useCmpPreferences = CommonHelper.useCmpPreferences;
            SharedPreferences cmpProfilePreferences;
            int multiProfileEnabled;
            SharedPreferences legacyProfilePreferences;
            // Resolve the active profile's preferences when multi-profile is enabled.
            profileLookup: {
                // With CMP preferences on and multi-profile enabled, a profile store built with
                // mode 0 is chosen, and the labelled break skips the second lookup.
                if (useCmpPreferences) {
                    SharedPreferences defaultUserPreferences = (useCmpPreferences
                            ? new PreferencesWrapper(".OT_CMP_DEFAULT_USER", context, 0)
                            : new PreferencesWrapper("OTT_DEFAULT_USER", context, 0)).getSharedPreferences();
                    if (PreferenceUtils.readBoolean(Boolean.FALSE, defaultUserPreferences,
                            "OT_ENABLE_MULTI_PROFILE")) {
                        String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        OTLogger.log(3, "OTCMP", "activeprofileId = " + activeProfileId);
                        cmpProfilePreferences = new ProfilePreferences(context, sharedPreferences,
                                activeProfileId, 0);
                        multiProfileEnabled = 1;
                        legacyProfilePreferences = null;
                        break profileLookup;
                    }
                }
                // Reached when CMP preferences are off, or on but with multi-profile off; the flag
                // is read again, and if it is on, a profile store with mode 1 is built.
                SharedPreferences defaultUserPreferences = (CommonHelper.useCmpPreferences
                        ? new PreferencesWrapper(".OT_CMP_DEFAULT_USER", context, 0)
                        : new PreferencesWrapper("OTT_DEFAULT_USER", context, 0)).getSharedPreferences();
                if (PreferenceUtils.readBoolean(Boolean.FALSE, defaultUserPreferences,
                        "OT_ENABLE_MULTI_PROFILE")) {
                    String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    legacyProfilePreferences = new ProfilePreferences(context, sharedPreferences,
                            activeProfileId, 1);
                    multiProfileEnabled = 1;
                    cmpProfilePreferences = null;
                } else {
                    multiProfileEnabled = 0;
                    cmpProfilePreferences = null;
                    legacyProfilePreferences = null;
                }
            }
            // The CMP profile store is used only when CMP preferences and multi-profile are both
            // on, the other profile store when only multi-profile is on; otherwise the default
            // user's store stays.
            if (CommonHelper.useCmpPreferences && multiProfileEnabled != 0) {
                sharedPreferences = cmpProfilePreferences;
            } else if (multiProfileEnabled != 0) {
                sharedPreferences = legacyProfilePreferences;
            }
            String consentStatus = CommonHelper.readConsentStatus(sharedPreferences, sharedPreferences);
            String liStatusMap = sharedPreferences.getString("OT_CMP_LI_STATUS_MAP", null);
            // The parsed objects are not kept, but malformed stored JSON throws here, the outer
            // catch rethrows it, and nothing is published.
            if (consentStatus != null && consentStatus.length() != 0) {
                new JSONObject(consentStatus);
            }
            if (liStatusMap != null && liStatusMap.length() != 0) {
                new JSONObject(liStatusMap);
            }
            JSONArray emptyGroups = new JSONArray();
            String pcGroups = sharedPreferences.getString("OT_CMP_PC_GROUPS", "");
            // A missing or empty OT_CMP_PC_GROUPS value is not parsed; an empty array stands in
            // for it.
            JSONArray reorderedList = GroupListHelper.reorder(pcGroups != null && pcGroups.length() != 0
                    ? new JSONArray(pcGroups) : emptyGroups, (List) CommonHelper.requireValue(sdkIdsData));
            ArrayList resultList = new ArrayList<>();
            int length = reorderedList.length();
            for (; index < length; index++) {
                JSONObject item = reorderedList.getJSONObject(index);
                // An entry without a string SdkId is still listed, under the id "-1", and its
                // consent is looked up under that id.
                String id = "-1";
                try {
                    id = item.getString("SdkId");
                } catch (Exception ignored) {}
                if (id == null) {
                    id = "-1";
                }
                OTPublishersHeadlessSDK sdk = this.sdk;
                // The consent comes from the sdk object, not from the stored entry, so sdk must be
                // set before this runs.
                int consentStatusForSdk = sdk.getConsentStatusForSDKId(id);
                int toggleStatus = -1;
                try {
                    toggleStatus = item.getInt("toggleStatus");
                } catch (Exception ignored) {}
                String rawName = "";
                try {
                    rawName = item.getString("Name");
                } catch (Exception ignored) {}
                String name = rawName == null ? "" : rawName;
                String desc = CommonHelper.getStringOrEmpty("Description", item);
                // Both states use the same mapping: 1 gives Grant, 0 gives Deny, anything else
                // gives NoToggle. For example, a missing toggleStatus keeps -1 and so gives
                // NoToggle.
                ToggleState consentState = consentStatusForSdk != 0
                        ? consentStatusForSdk != 1 ? ToggleState.NoToggle : ToggleState.Grant
                        : ToggleState.Deny;
                ToggleState toggleState = toggleStatus != 0
                        ? toggleStatus != 1 ? ToggleState.NoToggle : ToggleState.Grant
                        : ToggleState.Deny;
                resultList.add(new com.lansano.otpublishers.headless.cmp.ui.datamodels.i(id, name, desc, consentState, toggleState));
            }
            // Only rows whose name contains searchQuery are kept; an empty query skips the
            // filtering.
            if (searchQuery.length() > 0) {
                ArrayList filteredList = new ArrayList<>();
                for (Object item : resultList) {
                    if (StringHelpers.contains(((VendorCategoryItem) item).name, searchQuery, true)) {
                        filteredList.add(item);
                    }
                }
                resultList = filteredList;
            }
            sdkListData.setValue(resultList);
            // Runs after the publish because it reads the rows just set in sdkListData.
            updateAllowAllState();
        } catch (Throwable throwable) {
            // Lets checked exceptions such as JSONException leave the method as they are, without
            // wrapping.
            throw rethrowUnchecked(throwable);
        }
    }

    /** Returns true when at least one SDK id is not known to the helper. */
    public final boolean hasUnknownSdk() {
        // Prefers the live ids and falls back to the sdkIds array when the live value is null or
        // empty. It returns at the first id that sdkHelper does not know.
        LiveData sdkIdsData = this.sdkIdsData;
        Collection currentIds = (Collection) sdkIdsData.getValue();
        List dataList;
        if (currentIds != null && !currentIds.isEmpty()) {
            dataList = (List) sdkIdsData.getValue();
        } else {
            dataList = ArrayHelpers.toList(sdkIds);
        }
        int size = dataList.size();
        for (int index = 0; index < size; index++) {
            String sdkId = (String) dataList.get(index);
            if (!sdkHelper.isSdkKnown(sdkId)) {
                return true;
            }
        }
        return false;
    }

    public final void updateAllowAllState() {
        Iterable list = (Iterable) CommonHelper.requireValue(sdkListData);
        boolean hasDenied = false;
        // An empty list has no denied row, so allowAllData becomes true. Rows Grant and NoToggle
        // also give true, while a single Deny row gives false.
        if (!(list instanceof Collection) || !((Collection) list).isEmpty()) {
            for (Object item : list) {
                if (((VendorCategoryItem) item).consentStatus == ToggleState.Deny) {
                    hasDenied = true;
                    break;
                }
            }
        }
        allowAllData.setValue(!hasDenied);
    }

    /**
     * The generic throw lets a checked Throwable pass through a method with no throws clause; the
     * RuntimeException return type lets callers write "throw" so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Shows the SDKs of the purpose groups picked in the filter, or every SDK again without a pick. */
    public final void refreshSdkList() {
        // The ids are captured only on the first call, so clearing the filter later always
        // restores that first list, not a filtered one.
        if (unfilteredIds == null) {
            unfilteredIds = (List) sdkIdsData.getValue();
        }
        if (noFilterSelected) {
            sdkIdsData.setValue(unfilteredIds);
        } else {
            java.util.ArrayList ids = new java.util.ArrayList();
            String byGroup = CommonHelper.getSdksByGroup(getAppContext());
            try {
                // The stored map gives each group id an array of SDK ids. Ids shared by groups are
                // added once, in first-seen order: groups A [s1,s2] and B [s2,s3] give [s1,s2,s3].
                // A picked group missing from the map adds nothing.
                JSONObject map = byGroup == null || byGroup.length() == 0 ? new JSONObject() : new JSONObject(byGroup);
                for (Object group : (List) CommonHelper.requireValue(selectedCategoriesData)) {
                    JSONArray sdks = map.optJSONArray(String.valueOf(group).trim());
                    for (int i = 0; sdks != null && i < sdks.length(); i++) {
                        if (!ids.contains(sdks.getString(i))) {
                            ids.add(sdks.getString(i));
                        }
                    }
                }
            } catch (org.json.JSONException e) {
                // On a parse error the ids gathered so far, possibly none, are still set below.
                OTLogger.log(6, "OTSDKListFilter", "error reading the SDKs of the picked purposes: " + e);
            }
            sdkIdsData.setValue(ids);
        }
        // Rebuilds the rows from the new ids, which also updates allowAllData.
        fetchSdkListData();
    }

    /** True when one SDK of the list or more is given. */
    public final boolean anyConsented() {
        // Reads the value directly, so an unset list gives false; a list of Deny and NoToggle rows
        // also gives false.
        List items = (List) sdkListData.getValue();
        if (items != null) {
            for (Object item : items) {
                if (((VendorCategoryItem) item).consentStatus == ToggleState.Grant) {
                    return true;
                }
            }
        }
        return false;
    }
}
