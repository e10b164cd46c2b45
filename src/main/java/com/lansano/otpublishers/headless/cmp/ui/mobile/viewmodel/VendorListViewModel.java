/*
 * Holds the vendor list screen's state for three tabs, "iab", "general" and "google", chosen by
 * filterTypeData. refreshVendorList takes the active tab's vendor JSON from sdk. For iab and
 * general it first narrows the vendors by the picked purposes in vendorsByPurposeData or
 * generalVendorsData, then by searchQuery. It publishes the result as rows on the tab's own
 * observable, hands the same JSON to vendorUtils, and derives consentStateData from those rows.
 * colorData, also exposed as vendorListData, carries the display data that getBackgroundColor
 * reads.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel;

import android.app.Application;

import com.lansano.otpublishers.headless.Internal.Helper.CommonHelper;
import com.lansano.otpublishers.headless.Internal.Helper.SdkHelper;
import com.lansano.otpublishers.headless.Internal.Helper.VendorHelper;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.StringUtil;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.ToggleState;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupData;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorListData;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorCategoryItem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import unnamed.ApplicationViewModel;
import unnamed.LiveDataObservable;

public class VendorListViewModel extends ApplicationViewModel {
    public int themeMode;
    public OTPublishersHeadlessSDK sdk;
    public OTVendorUtils vendorUtils;
    public GroupData selectedVendorData;
    public final SdkHelper helper;
    public final VendorHelper vendorHelper;
    /** The text typed in the vendor search; the list shows the vendors whose names hold it. */
    public String searchQuery;
    public final MutableLiveData<VendorListData> colorData;
    /** The vendor list's data (the same live value as colorData). */
    public final MutableLiveData vendorListData;
    /**
     * The active tab's name; starts as "iab".
     */
    public final LiveDataObservable filterTypeData;
    /** Whether the allow-all toggle is on: false when any vendor of the active tab is denied. */
    public final LiveDataObservable consentStateData;
    /**
     * Picked IAB purposes; an empty map means refreshVendorList uses the full IAB list.
     */
    public final LiveDataObservable vendorsByPurposeData;
    /**
     * Picked general purposes; an empty map means the full general list.
     */
    public final LiveDataObservable generalVendorsData;
    /**
     * Rows for each tab, each written only by refreshVendorList while that tab is active.
     */
    public final LiveDataObservable iabConsentData;
    public final LiveDataObservable googleConsentData;
    public final LiveDataObservable generalConsentData;
    /** The purposes picked in the filter, under the names the vendor list's listeners use. */
    public final MutableLiveData iabVendorsData;
    public final MutableLiveData generalVendorsFilterData;
    /** The user's consent data store (PreferencesHolder). */
    public final com.lansano.otpublishers.headless.Internal.Helper.PreferencesHolder preferenceProvider;

    public VendorListViewModel(Application application, SdkHelper helper) {
        super(application);
        this.helper = helper;
        vendorHelper = new VendorHelper(application, 2);
        searchQuery = "";
        colorData = new LiveDataObservable();
        // The same object as colorData, so a value set through either field is seen through both.
        vendorListData = colorData;
        filterTypeData = new LiveDataObservable("iab");
        consentStateData = new LiveDataObservable();
        vendorsByPurposeData = new LiveDataObservable(new LinkedHashMap());
        generalVendorsData = new LiveDataObservable(new LinkedHashMap());
        iabConsentData = new LiveDataObservable();
        googleConsentData = new LiveDataObservable();
        generalConsentData = new LiveDataObservable();
        // These are aliases as well: each is the same observable as the purpose map above.
        iabVendorsData = vendorsByPurposeData;
        generalVendorsFilterData = generalVendorsData;
        preferenceProvider = new com.lansano.otpublishers.headless.Internal.Helper.PreferencesHolder(application);
    }

    public static JSONObject parseVendorJson(String rawJson, String label) {
        // Empty and unparseable input both return null with a warning, so callers check for null
        // rather than catching an exception.
        if (StringUtil.isNullOrEmpty(rawJson)) {
            OTLogger.logWarning("VendorsList",
                    label.concat(" is empty. Data should have been fetched by isPCFetchRequired() check."));
            return null;
        }
        try {
            return new JSONObject(rawJson);
        } catch (JSONException e) {
            OTLogger.logWarning("VendorsList", "Failed to parse " + label + " JSON: " + e.getMessage());
            return null;
        }
    }

    /** Uses the configured color, else a default for the theme (theme 11 is dark). */
    public final String getBackgroundColor() {
        String color = ((VendorListData) CommonHelper.requireValue(colorData)).backgroundColor;
        // An empty string counts as unset. With no color, themeMode 11 gives "#2F2F2F" and any
        // other mode gives "#FFFFFF".
        if (color == null || color.length() == 0) {
            color = null;
        }
        if (color == null) {
            if (themeMode == 11) {
                return "#2F2F2F";
            }
            color = "#FFFFFF";
        }
        return color;
    }

    /** The language the vendors' texts are shown in (the device's). */
    public final String currentLanguage() {
        return java.util.Locale.getDefault().getLanguage();
    }

    /** True when IAB tab is the currently selected filter. */
    public final boolean isIabSelected() {
        // Compares ignoring case, while refreshVendorList matches the tab names exactly.
        return "iab".equalsIgnoreCase((String) CommonHelper.requireValue(filterTypeData));
    }

    /** Reloads the vendor list for the currently selected tab using [searchQuery]. */
    public final void refreshVendorList() {
        LiveData filterTypeData = this.filterTypeData;
        String activeTab = (String) filterTypeData.getValue();
        JSONObject vendorsJson;

        if ("iab".equals(activeTab)) {
            JSONObject vendorsByPurpose;
            // With purposes picked but no vendorUtils, the iab list is null and ends up empty;
            // with no purposes picked, sdk's full IAB list is used.
            if (!((Map) CommonHelper.requireValue(vendorsByPurposeData)).isEmpty()) {
                OTVendorUtils vendorUtils = this.vendorUtils;
                if (vendorUtils != null) {
                    Map vendorsMap = (Map) CommonHelper.requireValue(vendorsByPurposeData);
                    OTPublishersHeadlessSDK sdk = this.sdk;
                    vendorsByPurpose = vendorUtils.getVendorsByPurpose(vendorsMap,
                            sdk != null ? sdk.getVendorListUI("iab") : null);
                } else {
                    vendorsByPurpose = null;
                }
            } else {
                OTPublishersHeadlessSDK sdk = this.sdk;
                vendorsByPurpose = sdk != null ? sdk.getVendorListUI("iab") : null;
            }
            // A null sdk or a missing list gives an empty object, so the tab's rows are still
            // published, as an empty list.
            if (vendorsByPurpose != null) {
                vendorsJson = CommonHelper.filterVendorsByName(false, searchQuery, vendorsByPurpose,
                        vendorsByPurpose);
            } else {
                vendorsJson = new JSONObject();
            }
            iabConsentData.setValue(CommonHelper.toVendorItems(1, vendorsJson));
        } else if ("general".equals(activeTab)) {
            JSONObject generalVendors;
            if (!((Map) CommonHelper.requireValue(generalVendorsData)).isEmpty()) {
                Map vendorsMap = (Map) CommonHelper.requireValue(generalVendorsData);
                OTPublishersHeadlessSDK sdk = this.sdk;
                // Unlike the iab branch, this purpose filter is a static call and needs no
                // vendorUtils.
                generalVendors = VendorHelper.getVendorsByGroup(vendorsMap,
                        sdk != null ? sdk.getVendorListUI("general") : null);
            } else {
                OTPublishersHeadlessSDK sdk = this.sdk;
                generalVendors = sdk != null ? sdk.getVendorListUI("general") : null;
            }
            if (generalVendors != null) {
                vendorsJson = CommonHelper.filterVendorsByName(true, searchQuery, generalVendors, generalVendors);
            } else {
                vendorsJson = new JSONObject();
            }
            generalConsentData.setValue(CommonHelper.toVendorItems(2, vendorsJson));
        } else if ("google".equals(activeTab)) {
            OTPublishersHeadlessSDK sdk = this.sdk;
            // The google tab has no purpose filter and is narrowed only by searchQuery.
            JSONObject googleVendors = sdk != null ? sdk.getVendorListUI("google") : null;
            if (googleVendors != null) {
                vendorsJson = CommonHelper.filterVendorsByName(false, searchQuery, googleVendors, googleVendors);
            } else {
                vendorsJson = new JSONObject();
            }
            googleConsentData.setValue(CommonHelper.toVendorItems(1, vendorsJson));
        } else {
            // An unknown tab publishes no rows, but the empty object is still passed to
            // vendorUtils below.
            vendorsJson = new JSONObject();
        }

        // Rereads the tab; a null tab skips both the vendorUtils update and the toggle update.
        String currentTab = (String) filterTypeData.getValue();
        if (currentTab != null) {
            OTVendorUtils vendorUtils = this.vendorUtils;
            if (vendorUtils != null) {
                vendorUtils.setFilteredList(currentTab, vendorsJson, true);
            }
            List items;
            if (currentTab.equals("google")) {
                items = (List) googleConsentData.getValue();
            } else if (currentTab.equals("general")) {
                items = (List) generalConsentData.getValue();
            } else {
                items = (List) iabConsentData.getValue();
            }
            // Stays null when the tab's rows are unset, which sets the toggle state to null.
            // Otherwise the toggle is on only when no row is Deny; for example, rows Grant and
            // NoToggle turn it on.
            Boolean hasDenied = null;
            if (items != null) {
                boolean denied = false;
                for (Object item : items) {
                    if (((VendorCategoryItem) item).consentStatus == ToggleState.Deny) {
                        denied = true;
                        break;
                    }
                }
                hasDenied = denied;
            }
            consentStateData.setValue(hasDenied != null ? Boolean.valueOf(!hasDenied.booleanValue()) : null);
        }
    }
}
