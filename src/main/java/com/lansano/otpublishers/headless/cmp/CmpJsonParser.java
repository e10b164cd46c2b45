/*
 * Turns stored or supplied consent-UI JSON into the property objects that the banner, preference
 * center, group details, vendor list, SDK list and universal-consent screens read. getUcpData,
 * getVendorListData and getBannerUiData, plus getUiData for the consent date, first resolve which
 * SharedPreferences to read. They switch to a per-profile store when the multi-profile flag is on,
 * then parse a stored JSON string; the other methods take JSONObjects from the caller. Most color
 * pairs are chosen by the uiMode field, through CmpHelperKt.getColorForMode or inline. Small
 * helpers build the leaf labels, buttons and links that the larger methods assemble.
 * getVendorListUiData and getPcUiData write "text" into the caller's savePreferencesButton object,
 * so the order in which one pcData is parsed matters.
 */
package com.lansano.otpublishers.headless.cmp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.Internal.Helper.AlignmentHelper;
import com.lansano.otpublishers.headless.Internal.Helper.GeneralHelper;
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceHelper;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.OTPreferences;
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.CustomPreference;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupData;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PurposeData;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PurposeDetailData;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PurposeOption;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorDataModel;
import com.lansano.otpublishers.headless.cmp.ui.helper.CmpHelperKt;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.AccessibilityProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.BannerUiProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.CloseButtonProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.LinkUiProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.SdkListUiProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.SearchBarProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.TextStyleProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.UiProperties;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.VendorListUiText;

import java.time.Instant;
import java.util.ArrayList;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Checks;
import unnamed.ConsentPreferences;
import unnamed.GroupUiProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue;
import unnamed.MenuUiProperty;
import unnamed.PreferencesFactory;
import unnamed.StringUtils;

/**
 * Holds only a context for preference lookups and the uiMode used for color choices. Instances are
 * cheap: getBannerUiData and getPcUiData each build a second parser with the same uiMode and
 * context to call its helpers.
 */
public final class CmpJsonParser {
    /**
     * Used to open SharedPreferences in getUiData, getVendorListData and getBannerUiData, and
     * handed to the helper parsers those methods create. The static getUcpData takes its own
     * context instead.
     */
    public final Context appContext;
    /**
     * Passed to every getColorForMode call and used by the inline color choices. In those inline
     * choices, 11 selects the key ending in Dark, and any other value selects the plain key;
     * either way an empty value becomes "".
     */
    public final int uiMode;

    /**
     * The context is checked non-null before it is kept. Internal callers pass 1 as the second
     * argument when they need a helper parser with this instance's uiMode.
     */
    public CmpJsonParser(int uiMode, int variant, Context context) {
        if (variant != 1) {
            Checks.checkNotNullParameter(context, "context");
            this.appContext = context;
            this.uiMode = uiMode;
        } else {
            Checks.checkNotNullParameter(context, "context");
            this.appContext = context;
            this.uiMode = uiMode;
        }
    }

    /**
     * Makes a label whose color is the given string and whose font size is copied from
     * p.itemTitle's text style. p.itemTitle must therefore hold a TextStyleProperty, or the cast
     * and field read fail. A null size leaves the new TextStyleProperty(1) as constructed. No text
     * is set, so callers use it for labels whose color matters or whose text is filled in
     * afterwards.
     */
    public static LabelValue buildTextProperty(ButtonUiProperties p, String color) {
        LabelValue v = new LabelValue();
        v.color = color;
        TextStyleProperty v2 = new TextStyleProperty(1);
        String value = ((TextStyleProperty) p.itemTitle.textStyle).value;
        if (value != null) {
            v2.value = value;
        }
        v.textStyle = v2;
        return v;
    }

    /**
     * Styles the label exactly as buildTextProperty does, then adds text. When defaultText is
     * non-empty, the label gets that text and textEnabled becomes "true". For null or empty
     * defaultText, textEnabled keeps whatever a new LabelValue starts with. Example:
     * allowAllConsentText "Allow All" with item-title color "#222" gives a label colored "#222"
     * reading "Allow All".
     */
    public static LabelValue buildTextPropertyWithDefault(
            ButtonUiProperties otProperties,
            String colorOne,
            String defaultText) {
        LabelValue v = new LabelValue();
        v.color = colorOne;
        TextStyleProperty textStyle = new TextStyleProperty(1);
        String value = ((TextStyleProperty) otProperties.itemTitle.textStyle).value;
        if (value != null) {
            textStyle.value = value;
        }
        v.textStyle = textStyle;
        // CommonUtils.isNullOrEmpty covers both null and "", so neither enables the label.
        if (!CommonUtils.isNullOrEmpty(defaultText)) {
            v.textEnabled = "true";
            v.text = defaultText;
        }
        return v;
    }

    /**
     * Styles the label as buildTextProperty does, taking the text from jsonData's "text" key only
     * when that key exists. getVendorListUiData and getPcUiData call this right after writing
     * "text" into a button object. When getPcUiData has no filter, that put stores null, which
     * removes the key, so the label's text stays unset.
     */
    public static LabelValue buildTextPropertyFromJson(ButtonUiProperties buttonUiProperty, String colorText, JSONObject jsonData) {
        LabelValue label = new LabelValue();
        label.color = colorText;
        TextStyleProperty textStyleProperty = new TextStyleProperty(1);
        String value = ((TextStyleProperty) buttonUiProperty.itemTitle.textStyle).value;
        if (value != null) {
            textStyleProperty.value = value;
        }
        label.textStyle = textStyleProperty;
        if (jsonData.has("text")) {
            label.text = jsonData.optString("text", "");
        }
        return label;
    }

    /**
     * Static, with uiMode passed in, so callers can run it without a parser instance. One text
     * color drives four parts: text, cancel icon, divider and search icon. The background is
     * handled only when backgroundColorDark is present; in that case mode 11 uses it and other
     * modes use backgroundColor. noResultsText is left for the callers to set.
     */
    public static SearchBarProperty parseSearchBarProperty(int uiMode, JSONObject searchBar) {
        SearchBarProperty searchBarProperty = new SearchBarProperty();
        boolean hasTextColor = searchBar.has("textColor");
        String colorForModeBackground = "";
        if (hasTextColor) {
            String colorForModeText = searchBar.optString("textColor");
            String colorDark = searchBar.optString("textColorDark");
            // Mode 11 takes textColorDark, or "" when that is empty; it never falls back to
            // textColor. Other modes keep textColor, or "" when it is empty. Example: uiMode 11
            // with textColor "#000" and textColorDark "" sets all four colors to "".
            if (uiMode == 11) {
                if (!CommonUtils.isNullOrEmpty(colorDark)) {
                    colorForModeText = colorDark;
                } else {
                    colorForModeText = "";
                }
            } else if (CommonUtils.isNullOrEmpty(colorForModeText)) {
                colorForModeText = "";
            }
            Checks.checkNotNullExpressionValue(colorForModeText, "getColorForMode(...)");
            searchBarProperty.textColor = colorForModeText;
            searchBarProperty.cancelIconColor = colorForModeText;
            searchBarProperty.dividerColor = colorForModeText;
            searchBarProperty.searchIconColor = colorForModeText;
        }
        // Example: backgroundColorDark "#111" and backgroundColor "#EEE" give "#111" in mode 11
        // and "#EEE" otherwise. Without the backgroundColorDark key, backgroundColor keeps
        // SearchBarProperty's default even in non-11 modes.
        if (searchBar.has("backgroundColorDark")) {
            String colorLight1 = searchBar.optString("backgroundColor");
            String colorDark1 = searchBar.optString("backgroundColorDark");
            if (uiMode == 11) {
                if (!CommonUtils.isNullOrEmpty(colorDark1)) {
                    colorForModeBackground = colorDark1;
                }
            } else if (!CommonUtils.isNullOrEmpty(colorLight1)) {
                colorForModeBackground = colorLight1;
            }
            Checks.checkNotNullExpressionValue(colorForModeBackground, "getColorForMode(...)");
            searchBarProperty.backgroundColor = colorForModeBackground;
        }
        // Set on every call; optString gives "" when searchPlaceholderText is missing.
        searchBarProperty.placeholderText = searchBar.optString("searchPlaceholderText");
        return searchBarProperty;
    }

    /**
     * Static, so it reads preferences through the passed context rather than appContext. It
     * returns a fresh UiProperties that stays at its defaults when no UCP data is stored or the
     * data lacks ucPurposesData. A malformed stored string makes the JSONObject constructor throw
     * JSONException, which leaves through sneakyThrow even though this method declares no checked
     * exception.
     */
    public static UiProperties getUcpData(Context appContext) {
        try {
            Checks.checkNotNullParameter(appContext, "context");
            UiProperties uiData = new UiProperties();
            // The base store comes from this fixed file name. OT_ACTIVE_PROFILE_ID is always read
            // from it, even when a profile store replaces it below.
            SharedPreferences sharedPreferences = appContext.getSharedPreferences("com.lansano.otpublishers.headless.preference"
                    .concat(".OT_CMP_DEFAULT_USER"), 0);
            boolean useLegacyPreferences = GeneralHelper.useLegacyPreferences;
            SharedPreferences legacyProfilePreferences = null;
            // Starts true so that the legacy branch, which breaks out early, keeps it true. Only
            // the path that falls through with the flag off clears it.
            boolean enableMultiProfile = true;
            SharedPreferences profilePreferences;
            // Resolve the active profile's preferences when multi-profile is enabled.
            resolvePreferences:
            {
                if (useLegacyPreferences) {
                    SharedPreferences sharedPref = (useLegacyPreferences
                            ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", appContext, 0)
                            : new PreferencesFactory("OTT_DEFAULT_USER", appContext, 0)).getPreferences();
                    // Only when both legacy storage and the multi-profile flag are on is the
                    // profile store built with last argument 0, and the active profile id logged.
                    // Boolean.FALSE is passed to readBoolean along with the flag name.
                    if (PreferenceHelper.readBoolean(Boolean.FALSE, sharedPref, "OT_ENABLE_MULTI_PROFILE")) {
                        String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        OTLogger.log(3, "OTCMP", "activeprofileId = " + activeProfileId);
                        legacyProfilePreferences = new ProfilePreferences(appContext, sharedPreferences, activeProfileId, 0);
                        profilePreferences = null;
                        break resolvePreferences;
                    }
                }
                // Reached for non-legacy storage, and also for legacy storage whose flag read
                // false, in which case the same factory and flag are read again. Here a profile
                // store is built with last argument 1.
                SharedPreferences sharedPref = (GeneralHelper.useLegacyPreferences
                        ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", appContext, 0)
                        : new PreferencesFactory("OTT_DEFAULT_USER", appContext, 0)).getPreferences();
                if (PreferenceHelper.readBoolean(Boolean.FALSE, sharedPref, "OT_ENABLE_MULTI_PROFILE")) {
                    String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    profilePreferences = new ProfilePreferences(appContext, sharedPreferences, activeProfileId, 1);
                } else {
                    enableMultiProfile = false;
                    profilePreferences = null;
                }
            }
            // The store is swapped only when multi-profile is on, using the legacy wrapper when
            // legacy storage is in use. Example: legacy off and flag on gives profilePreferences
            // for the saved profile id; flag off keeps the base store.
            if (GeneralHelper.useLegacyPreferences && enableMultiProfile) {
                sharedPreferences = legacyProfilePreferences;
            } else if (enableMultiProfile) {
                sharedPreferences = profilePreferences;
            }
            Checks.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
            // A missing key yields "", so an empty store skips parsing and leaves hasUcpData and
            // everything else at UiProperties' defaults.
            String cmpUcpData = sharedPreferences.getString("OT_CMP_UCP_DATA", "");
            if (cmpUcpData != null && cmpUcpData.length() != 0) {
                // getJSONObject and getJSONArray below throw JSONException when a key exists with
                // the wrong type; only absence is guarded by has().
                JSONObject jsonObject4 = new JSONObject(cmpUcpData);
                if (jsonObject4.has("ucPurposesData")) {
                    JSONObject data = jsonObject4.getJSONObject("ucPurposesData");
                    // hasUcpData is a string flag. It is set as soon as ucPurposesData exists,
                    // even if none of general, summary or purposes is present.
                    uiData.hasUcpData = "true";
                    if (data.has("general")) {
                        JSONObject jsonObject = data.getJSONObject("general");
                        uiData.pageHeader = jsonObject.optString("pageHeader");
                        uiData.cpOptionsTitle = jsonObject.optString("cpOptionsTitle");
                    }
                    if (data.has("summary")) {
                        JSONObject jsonObject2 = data.getJSONObject("summary");
                        // optJSONObject gives null for a missing or non-object title or
                        // description. GeneralHelper.isNullOrEmpty then decides between filling
                        // the label with textEnabled "true" and setting textEnabled "false" with
                        // the text untouched.
                        JSONObject title = jsonObject2.optJSONObject("title");
                        JSONObject description = jsonObject2.optJSONObject("description");
                        boolean titleEmpty = GeneralHelper.isNullOrEmpty(title);
                        LabelValue labelValue = uiData.title;
                        if (!titleEmpty) {
                            if (title != null) {
                                String string = title.optString("text");
                                if (string != null) {
                                    labelValue.text = string;
                                }
                            }
                            labelValue.textEnabled = "true";
                        } else {
                            labelValue.textEnabled = "false";
                        }
                        boolean titleEmpty2 = GeneralHelper.isNullOrEmpty(description);
                        LabelValue description2 = uiData.description;
                        if (!titleEmpty2) {
                            description2.text = description.optString("text");
                            description2.textEnabled = "true";
                        } else {
                            description2.textEnabled = "false";
                        }
                    }
                    // Each purpose object becomes one PurposeData in order. uiData.purposes is
                    // reassigned the same list on every pass, so an empty purposes array leaves
                    // uiData.purposes as UiProperties starts it.
                    if (data.has("purposes")) {
                        JSONArray jsonArray = data.getJSONArray("purposes");
                        ArrayList purposeList = new ArrayList<>();
                        int length = jsonArray.length();
                        for (int j = 0; j < length; j++) {
                            // A non-object element makes getJSONObject throw, which ends the whole
                            // parse.
                            JSONObject jsonObject3 = jsonArray.getJSONObject(j);
                            ArrayList customPList = new ArrayList<>();
                            PurposeData purposeData = new PurposeData();
                            purposeData.id = jsonObject3.optString("id");
                            purposeData.label = jsonObject3.optString("label");
                            purposeData.description = jsonObject3.optString("description");
                            // optInt and optLong give 0 for missing or non-numeric values, so
                            // absent numbers appear as the string "0". consentStatus and
                            // consentType both start from the consentStatus number here.
                            purposeData.consentStatus = String.valueOf(jsonObject3.optInt("consentStatus"));
                            purposeData.consentType = String.valueOf(jsonObject3.optInt("consentStatus"));
                            purposeData.version = String.valueOf(jsonObject3.optInt("version"));
                            purposeData.consentLifeSpan = String.valueOf(jsonObject3.optLong("consentLifeSpan"));
                            // customPreferences is read with getJSONArray after has(), so a
                            // present but non-array value throws JSONException. Without the key,
                            // purposeData.customPreferences keeps PurposeData's default.
                            if (jsonObject3.has("customPreferences")) {
                                JSONArray customPreferences1 = jsonObject3.getJSONArray("customPreferences");
                                int customPreferencesLength = customPreferences1.length();
                                for (int k = 0; k < customPreferencesLength; k++) {
                                    JSONObject customPreferencesData1 = customPreferences1.getJSONObject(k);
                                    CustomPreference customPreference = new CustomPreference();
                                    customPreference.options = new ArrayList<>();
                                    customPreference.id = customPreferencesData1.optString("id");
                                    customPreference.name = customPreferencesData1.optString("name");
                                    customPreference.description = customPreferencesData1.optString("description");
                                    customPreference.displayAs = customPreferencesData1.optString("displayAs");
                                    // Any custom preference sets the purpose's consentType to
                                    // "OPT_IN", replacing the number string set above.
                                    purposeData.consentType = "OPT_IN";
                                    jsonObject3.optString("id");
                                    if (customPreferencesData1.has("options")) {
                                        JSONArray jsonArray2 = customPreferencesData1.getJSONArray("options");
                                        ArrayList optionsList1 = new ArrayList<>();
                                        int length2 = jsonArray2.length();
                                        // Each option overwrites the purpose's consentStatus in
                                        // turn, so the last option of the last custom preference
                                        // wins. Example: options with consentStatus 1 then 0 leave
                                        // purposeData.consentStatus at "0".
                                        for (int k2 = 0; k2 < length2; k2++) {
                                            JSONObject jsonObject5 = jsonArray2.getJSONObject(k2);
                                            PurposeOption purposeOption = new PurposeOption();
                                            purposeOption.id = jsonObject5.optString("id");
                                            purposeData.consentStatus = String.valueOf(jsonObject5.optInt("consentStatus"));
                                            purposeOption.consentStatus = String.valueOf(jsonObject5.optInt("consentStatus"));
                                            purposeOption.label = jsonObject5.optString("label");
                                            purposeOption.order = String.valueOf(jsonObject5.optInt("order"));
                                            purposeOption.isDefault = String.valueOf(jsonObject5.optBoolean("isDefault"));
                                            // Each option carries the ids of its purpose and
                                            // custom preference, so it can be matched back without
                                            // walking its parents.
                                            purposeOption.purposeId = jsonObject3.optString("id");
                                            purposeOption.customPreferenceId = customPreferencesData1.optString("id");
                                            optionsList1.add(purposeOption);
                                        }
                                        customPreference.options = optionsList1;
                                    }
                                    customPList.add(customPreference);
                                }
                                purposeData.customPreferences = customPList;
                            }
                            purposeList.add(purposeData);
                            uiData.purposes = purposeList;
                        }
                    }
                    // Logs the whole UiProperties through its string form at level 3 under the
                    // OTCMP tag.
                    OTLogger.log(3, "OTCMP", "UCP Data : " + uiData);
                }
            }
            return uiData;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A missing alwaysActiveLabel gives a fresh LabelValue with no text. When present, the label
     * always gets textEnabled "true", even if its text is empty, plus a uiMode color and font
     * size. Both callers pass the purpose-tree styling object that holds this key.
     */
    public LabelValue parseAlwaysActiveLabel(JSONObject itemTitle) throws JSONException {
        if (!itemTitle.has("alwaysActiveLabel")) {
            return new LabelValue();
        }
        // getJSONObject throws JSONException if alwaysActiveLabel is present but not an object.
        JSONObject alwaysActive = itemTitle.getJSONObject("alwaysActiveLabel");
        LabelValue v = new LabelValue();
        v.textEnabled = "true";
        v.text = alwaysActive.optString("text");
        String color = alwaysActive.optString("color");
        String colorDark = alwaysActive.optString("colorDark");
        v.color = CmpHelperKt.getColorForMode(uiMode, color, colorDark);
        ((TextStyleProperty) v.textStyle).value = alwaysActive.optString("fontSize");
        return v;
    }

    /**
     * Builds the vendor-details labels and colors from vendorListUIData.vendorDetailsUIData.
     * Without vendorListUIData or vendorDetailsUIData, the ConsentPreferences is returned as
     * constructed. The title label goes to liStatusMap, and labels styled like the description go
     * to alwaysActiveSdks, noToggleSdks, sdkConsentUpdates and sdkIds.
     */
    public ConsentPreferences parseVendorListUi(
            JSONObject parentJson,
            boolean isIAB,
            GroupData iabLevelHeader
    ) throws JSONException {
        ConsentPreferences _consenVendor = new ConsentPreferences(2);
        if (parentJson.has("vendorListUIData")) {
            JSONObject dataVendors = parentJson.getJSONObject("vendorListUIData");
            JSONObject jsonobjectVendorInfo = dataVendors.optJSONObject("vendorDetailsUIData");
            if (jsonobjectVendorInfo != null) {
                LabelValue labVal_legitConsent = parseTextProperty("title", jsonobjectVendorInfo);
                // When isIAB is true and a header group is given, that group's groupName replaces
                // the title text while the title's style stays. A null groupName keeps the JSON
                // text.
                if (isIAB && iabLevelHeader != null) {
                    String str_regLabel = iabLevelHeader.groupName;
                    if (str_regLabel != null) {
                        labVal_legitConsent.text = str_regLabel;
                    }
                }
                _consenVendor.liStatusMap = labVal_legitConsent;
                _consenVendor.detailsSummaryTitleTextProperty = labVal_legitConsent.syncStyle();
                // Every parseTextProperty call builds a new label. alwaysActiveSdks and
                // noToggleSdks therefore hold equal content but are different objects, and the
                // next two labels share the description's style while carrying the consent and
                // legitimate-interest toggle texts.
                _consenVendor.alwaysActiveSdks = parseTextProperty("description", jsonobjectVendorInfo);
                _consenVendor.noToggleSdks = parseTextProperty("description", jsonobjectVendorInfo);
                _consenVendor.detailsSummaryDescriptionTextProperty = ((LabelValue) _consenVendor.noToggleSdks).syncStyle();
                LabelValue labVal_activeSdk = parseTextProperty("description", jsonobjectVendorInfo);
                labVal_activeSdk.text = jsonobjectVendorInfo.optString("consentToggleText");
                _consenVendor.sdkConsentUpdates = labVal_activeSdk;
                LabelValue labVal_Description = parseTextProperty("description", jsonobjectVendorInfo);
                labVal_Description.text = jsonobjectVendorInfo.optString("legitInterestToggleText");
                _consenVendor.sdkIds = labVal_Description;
                // The link comes from vendorDetailsUIData's "link" entry; parsePolicyLink hides
                // its text when the entry is missing or empty.
                _consenVendor.alwaysActiveGroups = parsePolicyLink("link", jsonobjectVendorInfo);
                JSONObject general = dataVendors.optJSONObject("general");
                if (general != null) {
                    String strinovendor = general.optString("backgroundColor");
                    String strvendorDark = general.optString("backgroundColorDark");
                    int i = this.uiMode;
                    // _consenVendor.context receives the background color string chosen by uiMode.
                    // groupConsentUpdates and groupLiUpdates take the active and inactive toggle
                    // colors.
                    _consenVendor.context = CmpHelperKt.getColorForMode(i, strinovendor, strvendorDark);
                    _consenVendor.groupConsentUpdates = CmpHelperKt.getColorForMode(i,
                            general.optString("toggleActiveColor"), general.optString("toggleActiveColorDark"));
                    _consenVendor.groupLiUpdates = CmpHelperKt.getColorForMode(i,
                            general.optString("toggleInactiveColor"), general.optString("toggleInactiveColorDark"));
                    String strlineBreakColor = general.optString("lineBreakColor");
                    if (strlineBreakColor != null && strlineBreakColor.length() != 0) {
                        CmpHelperKt.getColorForMode(i, general.optString("lineBreakColor"),
                                general.optString("lineBreakColorDark"));
                    }
                    // The back button is read from general.buttons.backButton only; without it
                    // consentFilter keeps its default.
                    JSONObject jobjButton = general.optJSONObject("buttons");
                    if (jobjButton != null) {
                        JSONObject jsonObjectVendor = jobjButton.optJSONObject("backButton");
                        if (jsonObjectVendor != null) {
                            _consenVendor.consentFilter = parseBackButton(jsonObjectVendor);
                        }
                    }
                }
            }
        }
        return _consenVendor;
    }

    /**
     * Builds the preference-center GroupData from bannerUiData's pcUIData. bannerGeneData starts
     * as an empty object, so fields read after the main block fall back to "" and false when
     * pcUIData or its general section is absent. skipExtras true skips layout, focus and border
     * colors, filter, menu, vendor labels and the closing aria texts. With dsIdDetails present,
     * the stored last-consent date is also read from preferences.
     */
    public GroupData getUiData(JSONObject bannerUiData, boolean skipExtras) throws JSONException {
        ButtonUiProperties v = new ButtonUiProperties();
        JSONObject bannerGeneData = new JSONObject();
        boolean isIab = false;
        // A null or empty bannerUiData (as GeneralHelper judges it) skips straight to building
        // GroupData from the empty bannerGeneData, with isIab still decided from appConfig when
        // bannerUiData is non-null.
        if (!GeneralHelper.isNullOrEmpty(bannerUiData)) {
            JSONObject optJSONObject;
            if (bannerUiData != null) {
                optJSONObject = bannerUiData.optJSONObject("pcUIData");
            } else {
                optJSONObject = null;
            }
            // Everything from general through the item-title labels runs only when pcUIData has a
            // general section. Logo, buttons and links below are read whenever pcUIData exists.
            if (!GeneralHelper.isNullOrEmpty(optJSONObject) && optJSONObject != null
                    && optJSONObject.has("general")) {
                bannerGeneData = optJSONObject.getJSONObject("general");
                Checks.checkNotNullExpressionValue(bannerGeneData, "getJSONObject(...)");
                String str21 = bannerGeneData.optString("backgroundColor");
                String str22 = bannerGeneData.optString("backgroundColorDark");
                int uiMode = this.uiMode;
                v.backgroundColor = CmpHelperKt.getColorForMode(uiMode, str21, str22);
                v.toggleActiveColor = CmpHelperKt.getColorForMode(uiMode, bannerGeneData.optString("toggleActiveColor"),
                        bannerGeneData.optString("toggleActiveColorDark"));
                v.toggleInactiveColor = CmpHelperKt.getColorForMode(uiMode,
                        bannerGeneData.optString("toggleInactiveColor"), bannerGeneData.optString("toggleInactiveColorDark"));
                // lineBreakVisible becomes "true" only for a non-empty lineBreakColor. Otherwise
                // both line-break fields keep ButtonUiProperties' defaults.
                if (bannerGeneData.has("lineBreakColor")) {
                    String lineBreakColor = bannerGeneData.optString("lineBreakColor");
                    if (lineBreakColor != null && lineBreakColor.length() != 0) {
                        v.lineBreakVisible = "true";
                        v.lineBreakColor = CmpHelperKt.getColorForMode(uiMode,
                                bannerGeneData.optString("lineBreakColor"), bannerGeneData.optString("lineBreakColorDark"));
                    }
                }
                v.consentText = bannerGeneData.optString("consentText");
                v.sdkLevelOptOutShow = String.valueOf(bannerGeneData.optBoolean("sdkLevelOptOutShow"));
                v.useRTL = bannerGeneData.optBoolean("useRTL");
                v.regionAriaLabel = bannerGeneData.optString("regionAriaLabel");
                // purposeTree and its styling may be missing; data and headerTitle are then null,
                // so applyHeaderStyle does nothing and parseTextStyle returns unstyled labels.
                JSONObject optJSONObject2 = optJSONObject.optJSONObject("purposeTree");
                JSONObject data;
                if (optJSONObject2 != null) {
                    data = optJSONObject2.optJSONObject("styling");
                } else {
                    data = null;
                }
                JSONObject headerTitle;
                if (data != null) {
                    headerTitle = data.optJSONObject("headerTitle");
                } else {
                    headerTitle = null;
                }
                LabelValue labelValue = new LabelValue();
                // The style is applied before the text, so the header label carries color, show
                // flag, alignment and size from headerTitle along with its text.
                applyHeaderStyle(headerTitle, labelValue);
                if (headerTitle != null) {
                    String str = headerTitle.optString("text");
                    if (str != null) {
                        labelValue.text = str;
                    }
                }
                v.headerTitle = labelValue;
                // titleText and timestampTitle start as separate header-styled labels; the
                // dsIdDetails block below fills them with text or hides them.
                v.titleText = parseTextStyle(headerTitle);
                v.timestampTitle = parseTextStyle(headerTitle);
                LabelValue labelValue9 = new LabelValue();
                String vendorsListLabel;
                // The vendors list label gets header styling and its text only when
                // vendorsListLabel is non-empty; otherwise its visibility is set to 8. When the
                // styling has an itemTitle, this label is rebuilt further down.
                if (bannerGeneData.has("vendorsListLabel")
                        && (vendorsListLabel = bannerGeneData.optString("vendorsListLabel")) != null
                        && vendorsListLabel.length() != 0) {
                    applyHeaderStyle(headerTitle, labelValue9);
                    labelValue9.text = bannerGeneData.optString("vendorsListLabel");
                } else {
                    labelValue9.visibility = 8;
                }
                v.vendorList.visibleLabel = labelValue9;
                // The manage-services label needs non-empty text, and either sdkListShow true or
                // the vendors label just built still at visibility 0. getBoolean is evaluated
                // first and throws JSONException when sdkListShow is missing or not a boolean, and
                // that exception passes to the caller.
                if (bannerGeneData.has("sdkListManageServicesLabel")) {
                    String manageServicesText = bannerGeneData.optString("sdkListManageServicesLabel");
                    if (manageServicesText != null && manageServicesText.length() != 0
                            && (bannerGeneData.getBoolean("sdkListShow")
                            || ((LabelValue) v.vendorList.visibleLabel).visibility == 0)) {
                        LabelValue manageServicesLabel = new LabelValue();
                        manageServicesLabel.text = bannerGeneData.optString("sdkListManageServicesLabel");
                        applyHeaderStyle(headerTitle, manageServicesLabel);
                        manageServicesLabel.textEnabled = "true";
                        v.manageServicesLabel = manageServicesLabel;
                    }
                }
                // The SDK list label always receives its text. Styling is applied only when
                // sdkListShow is true; otherwise its visibility is set to 8.
                LabelValue sdkListTitle = new LabelValue();
                sdkListTitle.text = bannerGeneData.optString("sdkListLabel");
                if (bannerGeneData.has("sdkListShow") && bannerGeneData.optBoolean("sdkListShow")) {
                    applyHeaderStyle(headerTitle, sdkListTitle);
                } else {
                    sdkListTitle.visibility = 8;
                }
                v.sdkList.visibleLabel = sdkListTitle;
                v.showOTLogo = bannerGeneData.optBoolean("showOTLogo");
                // These aria strings carry built-in English fallbacks used when the keys are
                // absent. The <X> and <Y> placeholders in the filter fallback are kept literally
                // here.
                v.clearButtonAnnouncement = bannerGeneData.optString("clearButtonAnnouncement", "Filters cleared, no items selected");
                v.alphabeticFilterAriaLabel = bannerGeneData.optString("alphabeticFilterAriaLabel", "Filter <X> through <Y>");
                v.copyConfirmationAriaLabel = bannerGeneData.optString("copyConfirmationAriaLabel", "Data copied to clipboard");
                v.openNewViewAriaLabel = bannerGeneData.optString("openNewViewAriaLabel", "");
                v.pcLinkScreenReaderAriaLabel = bannerGeneData.optString("pcLinkScreenReaderAriaLabel", "");
                v.linkRoleLabel = bannerGeneData.optString("linkRoleLabel", "");
                if (data != null && data.has("alwaysActiveLabel")) {
                    v.alwaysActiveLabel = parseAlwaysActiveLabel(data);
                }
                // summary.description feeds two separate labels. The second, descriptionText, may
                // later be overwritten or hidden by the dsIdDetails block.
                if (optJSONObject.has("summary")) {
                    JSONObject dataObject2 = optJSONObject.getJSONObject("summary");
                    Checks.checkNotNull(dataObject2);
                    v.summaryTitleLabel = parseTextProperty("title", dataObject2);
                    v.summaryDescriptionLabel = parseTextProperty("description", dataObject2);
                    v.descriptionText = parseTextProperty("description", dataObject2);
                }
                // The item-title style is the base for the DSID, date and list labels. Without
                // itemTitle, none of the DSID labels are touched and they keep ButtonUiProperties'
                // defaults.
                if (data != null && data.has("itemTitle")) {
                    JSONObject dataObject3 = data.getJSONObject("itemTitle");
                    LabelValue itemTextProp = parseTextStyle(dataObject3);
                    v.itemTitle = itemTextProp;
                    // itemTitleText takes the item title's color string only when that color is
                    // non-null.
                    String labelTextColor = (String) itemTextProp.color;
                    if (labelTextColor != null) {
                        v.itemTitleText = labelTextColor;
                    }
                    boolean hasDsIdDetails = optJSONObject.has("dsIdDetails");
                    AccessibilityProperty copyButtonAccItemProp = v.copyButtonAccessibility;
                    // With dsIdDetails, the DSID section is filled: id text, title, timestamp
                    // title, divider flag, description, copy-button voice-over and consent date.
                    // Without it, every DSID label and the copy button's accessibility get
                    // visibility 8.
                    if (hasDsIdDetails) {
                        v.dsIdVisible = "true";
                        JSONObject dataObject4 = optJSONObject.getJSONObject("dsIdDetails");
                        LabelValue dsIdTextProp = parseTextStyle(dataObject3);
                        v.dsIdText = dsIdTextProp;
                        dsIdTextProp.text = dataObject4.optString("dsidText");
                        v.lastConsentedDate = parseTextStyle(dataObject3);
                        v.notYetConsentedDate = parseTextStyle(dataObject3);
                        v.titleText.text = dataObject4.optString("titleText");
                        String timestampTitleText = dataObject4.optString("timestampTitleText");
                        // An empty timestampTitleText hides both the timestamp title and the
                        // last-consented date, though the date text is still computed and stored
                        // below.
                        if (timestampTitleText != null && timestampTitleText.length() != 0) {
                            v.timestampTitle.text = timestampTitleText;
                        } else {
                            v.timestampTitle.visibility = 8;
                            v.lastConsentedDate.visibility = 8;
                        }
                        v.showDividerBar = dataObject4.optBoolean("showDividerBar");
                        v.notYetConsentedDate.text = dataObject4.optString("notYetConsentedText");
                        // An empty descriptionText hides the summary-styled description label
                        // rather than clearing its text.
                        String descriptionText = dataObject4.optString("descriptionText");
                        if (descriptionText != null && descriptionText.length() != 0) {
                            v.descriptionText.text = descriptionText;
                        } else {
                            v.descriptionText.visibility = 8;
                        }
                        copyButtonAccItemProp.voiceOverText = dataObject4.optString("copyButtonVoiceOverLabel");
                        // The consent date is kept in preferences, so the same profile resolution
                        // as getUcpData runs here using appContext.
                        Context context = this.appContext;
                        Checks.checkNotNullParameter(context, "context");
                        SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference"
                                .concat(".OT_CMP_DEFAULT_USER"), 0);
                        boolean useLegacyPreferences = GeneralHelper.useLegacyPreferences;
                        SharedPreferences legacyProfilePreferences;
                        SharedPreferences profilePreferences;
                        boolean enableMultiProfile;
                        // Resolve the active profile's preferences when multi-profile is enabled.
                        resolvePreferences:
                        {
                            if (useLegacyPreferences) {
                                SharedPreferences sharedPref = (useLegacyPreferences
                                        ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
                                        : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                                if (PreferenceHelper.readBoolean(Boolean.FALSE, sharedPref, "OT_ENABLE_MULTI_PROFILE")) {
                                    String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                                    OTLogger.log(3, "OTCMP", "activeprofileId = " + activeProfileId);
                                    legacyProfilePreferences = new ProfilePreferences(context, sharedPreferences,
                                            activeProfileId, 0);
                                    profilePreferences = null;
                                    enableMultiProfile = true;
                                    break resolvePreferences;
                                }
                            }
                            SharedPreferences sharedPref = (GeneralHelper.useLegacyPreferences
                                    ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
                                    : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                            if (!PreferenceHelper.readBoolean(Boolean.FALSE, sharedPref, "OT_ENABLE_MULTI_PROFILE")) {
                                profilePreferences = null;
                                legacyProfilePreferences = null;
                                enableMultiProfile = false;
                            } else {
                                String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                                profilePreferences = new ProfilePreferences(context, sharedPreferences, activeProfileId, 1);
                                legacyProfilePreferences = null;
                                enableMultiProfile = true;
                            }
                        }
                        // After resolution, sharedPreferences is the legacy profile store, the
                        // profile store or the base store, chosen as in getUcpData.
                        if (GeneralHelper.useLegacyPreferences && enableMultiProfile) {
                            sharedPreferences = legacyProfilePreferences;
                        } else if (enableMultiProfile) {
                            sharedPreferences = profilePreferences;
                        }
                        // The stored date is read with a null default. A missing or empty value,
                        // or a device below API 26, where java.time.Instant is unavailable, gives
                        // 0. Instant.parse expects an ISO-8601 instant string and throws the
                        // unchecked DateTimeParseException for any other format.
                        String lastConsentedDate = sharedPreferences.getString("OT_CMP_LAST_CONSENTED_DATE", null);
                        long oneLongValue;
                        if (lastConsentedDate != null && !CommonUtils.isNullOrEmpty(lastConsentedDate)
                                && Build.VERSION.SDK_INT >= 26) {
                            oneLongValue = Instant.parse(lastConsentedDate).toEpochMilli();
                        } else {
                            oneLongValue = 0L;
                        }
                        String consentedText;
                        // A non-zero epoch millisecond value is formatted by
                        // CommonUtils.formatTimestamp in the device's default time zone. Zero
                        // selects notYetConsentedText, so the date label then reads the same as
                        // notYetConsentedDate.
                        if (oneLongValue != 0L) {
                            Object utils = CommonUtils.INSTANCE;
                            consentedText = CommonUtils.formatTimestamp(oneLongValue, true, TimeZone.getDefault());
                        } else {
                            consentedText = dataObject4.optString("notYetConsentedText");
                        }
                        v.lastConsentedDate.text = consentedText;
                    } else {
                        v.dsIdText.visibility = 8;
                        v.lastConsentedDate.visibility = 8;
                        v.notYetConsentedDate.visibility = 8;
                        v.titleText.visibility = 8;
                        v.timestampTitle.visibility = 8;
                        v.notYetConsentedDate.visibility = 8;
                        v.descriptionText.visibility = 8;
                        copyButtonAccItemProp.visibility = 8;
                    }
                    // The vendors and SDK list labels built earlier with header styling are
                    // rebuilt here with item-title styling and replace the earlier ones. The show
                    // rules stay the same: non-empty vendorsListLabel, and sdkListShow true.
                    LabelValue vendorTitleProp = new LabelValue();
                    String itemVendorsListLabel;
                    if (bannerGeneData.has("vendorsListLabel")
                            && (itemVendorsListLabel = bannerGeneData.optString("vendorsListLabel")) != null
                            && itemVendorsListLabel.length() != 0) {
                        applyHeaderStyle(dataObject3, vendorTitleProp);
                        vendorTitleProp.text = bannerGeneData.optString("vendorsListLabel");
                    } else {
                        vendorTitleProp.visibility = 8;
                    }
                    v.vendorList.visibleLabel = vendorTitleProp;
                    LabelValue sdkTitleProp = new LabelValue();
                    sdkTitleProp.text = bannerGeneData.optString("sdkListLabel");
                    if (bannerGeneData.has("sdkListShow") && bannerGeneData.optBoolean("sdkListShow")) {
                        applyHeaderStyle(dataObject3, sdkTitleProp);
                    } else {
                        sdkTitleProp.visibility = 8;
                    }
                    v.sdkList.visibleLabel = sdkTitleProp;
                }
            }
            TextStyleProperty properties;
            // The logo is always replaced. With no pcUIData it is a bare TextStyleProperty(2).
            // With logo it is enabled at visibility 0 with url and voice-over text, each
            // defaulting to "". Without logo its visibility is set to 8.
            if (optJSONObject == null) {
                properties = new TextStyleProperty(2);
            } else {
                properties = new TextStyleProperty(2);
                if (optJSONObject.has("logo")) {
                    properties.enabled = "true";
                    properties.visibility = 0;
                    JSONObject optJSONObject3 = optJSONObject.getJSONObject("logo");
                    properties.value = optJSONObject3.optString("url", "");
                    properties.voiceOverText = optJSONObject3.optString("logoVoiceOverText", "");
                } else {
                    properties.visibility = 8;
                }
            }
            v.logo = properties;
            if (optJSONObject != null && optJSONObject.has("buttons")) {
                JSONObject optJSONObject4 = optJSONObject.getJSONObject("buttons");
                Checks.checkNotNull(optJSONObject4);
                // buildButton gives visibility 8 to each missing button, and parseCloseButton
                // always returns a property, hidden when closeButton is absent. backButton is
                // replaced only when present.
                v.acceptAll = buildButton("acceptAll", optJSONObject4);
                v.rejectAll = buildButton("rejectAll", optJSONObject4);
                v.savePreferences = buildButton("savePreferencesButton", optJSONObject4);
                v.closeButton = parseCloseButton(optJSONObject4);
                if (optJSONObject4.has("backButton")) {
                    JSONObject optJSONObject5 = optJSONObject4.getJSONObject("backButton");
                    Checks.checkNotNull(optJSONObject5);
                    v.backButton = parseBackButton(optJSONObject5);
                }
            }
            if (optJSONObject != null && optJSONObject.has("links")) {
                JSONObject optJSONObject6 = optJSONObject.getJSONObject("links");
                Checks.checkNotNull(optJSONObject6);
                // parsePolicyLink hides the link text when policyLink is missing or empty.
                v.policyLink = parsePolicyLink("policyLink", optJSONObject6);
            }
            if (!skipExtras) {
                // layout falls back to "right" for a missing or empty value.
                String strin = bannerGeneData.optString("layout");
                v.layout = strin == null || strin.isEmpty() ? "right" : strin;
                boolean boolean2 = bannerGeneData.optBoolean("buttonBorderShow");
                // buttonFocusColor is copied to accept, reject, save and the close text button;
                // the save button also uses it as its focus background.
                if (bannerGeneData.has("buttonFocusColor")) {
                    String focusColor = bannerGeneData.optString("buttonFocusColor");
                    v.savePreferences.focusColor = focusColor;
                    v.savePreferences.focusBackgroundColor = focusColor;
                    v.acceptAll.focusColor = focusColor;
                    v.rejectAll.focusColor = focusColor;
                    v.closeButton.closeTextButton.focusColor = focusColor;
                }
                if (bannerGeneData.has("buttonFocusTextColor")) {
                    String buttonFocusTextColor = bannerGeneData.optString("buttonFocusTextColor");
                    ButtonUiProperty savePreferences = v.savePreferences;
                    savePreferences.focusTextColor = buttonFocusTextColor;
                    ButtonUiProperty acceptAll = v.acceptAll;
                    acceptAll.focusTextColor = buttonFocusTextColor;
                    ButtonUiProperty rejectAll = v.rejectAll;
                    rejectAll.focusTextColor = buttonFocusTextColor;
                    ButtonUiProperty closeTextButton = v.closeButton.closeTextButton;
                    closeTextButton.focusTextColor = buttonFocusTextColor;
                    // When buttonBorderShow is true, the focus text color also becomes each
                    // button's border color, and each textColor is copied into textColorDark. Null
                    // text colors are skipped, and for the close button empty ones too. Example:
                    // rejectAll.textColor "#333" sets rejectAll.textColorDark to "#333".
                    if (boolean2) {
                        savePreferences.borderColor = buttonFocusTextColor;
                        acceptAll.borderColor = buttonFocusTextColor;
                        rejectAll.borderColor = buttonFocusTextColor;
                        closeTextButton.borderColor = buttonFocusTextColor;
                        String savePrefText = savePreferences.textColor;
                        if (savePrefText != null) {
                            savePreferences.textColorDark = savePrefText;
                        }
                        String acceptAllText = acceptAll.textColor;
                        if (acceptAllText != null) {
                            acceptAll.textColorDark = acceptAllText;
                        }
                        String rejectAllText = rejectAll.textColor;
                        if (rejectAllText != null) {
                            rejectAll.textColorDark = rejectAllText;
                        }
                        String closeButtonText = closeTextButton.textColor;
                        if (closeButtonText != null) {
                            if (closeButtonText.length() <= 0) {
                                closeButtonText = null;
                            }
                            if (closeButtonText != null) {
                                v.closeButton.closeTextButton.textColorDark = closeButtonText;
                            }
                        }
                    }
                }
                JSONObject filterData;
                if (optJSONObject != null) {
                    filterData = optJSONObject.optJSONObject("filter");
                } else {
                    filterData = null;
                }
                // filterClearText is set only when the filter object is non-empty as GeneralHelper
                // judges it.
                if (!GeneralHelper.isNullOrEmpty(filterData)) {
                    v.filterClearText = filterData != null ? filterData.optString("filterClearText") : null;
                }
                // The menu is created fresh with MenuUiProperty(8), and its six colors are copied
                // directly, with no uiMode choice.
                if (optJSONObject != null && optJSONObject.has("menu")) {
                    JSONObject menuData = optJSONObject.getJSONObject("menu");
                    Checks.checkNotNullExpressionValue(menuData, "getJSONObject(...)");
                    v.menu = new MenuUiProperty(8);
                    v.menu.color = menuData.optString("color");
                    v.menu.textColor = menuData.optString("textColor");
                    v.menu.focusColor = menuData.optString("focusColor");
                    v.menu.focusTextColor = menuData.optString("focusTextColor");
                    v.menu.activeColor = menuData.optString("activeColor");
                    v.menu.activeTextColor = menuData.optString("activeTextColor");
                }
                // Vendor-type labels are set only when their keys exist, so absent keys keep
                // ButtonUiProperties' defaults rather than "".
                if (bannerGeneData.has("iabVendorsLabel")) {
                    v.iabVendorsLabel = bannerGeneData.optString("iabVendorsLabel");
                }
                if (bannerGeneData.has("googleVendorsLabel")) {
                    v.googleVendorsLabel = bannerGeneData.optString("googleVendorsLabel");
                }
                v.qrCodeAriaLabel = bannerGeneData.optString("qrCodeAriaLabel", "QR Code Image");
                v.headingAriaLabel = bannerGeneData.optString("headingAriaLabel", "");
                v.filterAriaLabel = bannerGeneData.optString("filterAriaLabel", "Filter");
                v.selectedAriaLabel = bannerGeneData.optString("selectedAriaLabel", "Selected");
            }
        }
        JSONObject appConfig;
        // appConfig and the flags below are read whether or not skipExtras is set. When pcUIData
        // is absent, bannerGeneData is the empty object and every flag is false or "".
        if (bannerUiData != null) {
            appConfig = bannerUiData.optJSONObject("appConfig");
        } else {
            appConfig = null;
        }
        boolean useRtl = bannerGeneData.optBoolean("useRTL");
        String consentText = bannerGeneData.optString("consentText");
        String legitInterestText = bannerGeneData.optString("legitInterestText");
        String illustrationsTitleText = bannerGeneData.optString("illustrationsTitleText");
        String allowAllConsentText = bannerGeneData.optString("allowAllConsentText");
        boolean showOtLogo = bannerGeneData.optBoolean("showOTLogo");
        String sdkListLabelText = bannerGeneData.optString("sdkListLabel");
        boolean sdkLevelOptOutShow = bannerGeneData.optBoolean("sdkLevelOptOutShow");
        boolean buttonBorderShow = bannerGeneData.optBoolean("buttonBorderShow");
        if (appConfig != null) {
            String templateType = appConfig.optString("templateType", "");
            // isIab is true only when appConfig.templateType equals IAB2V2, ignoring case; a
            // missing appConfig or templateType leaves it false.
            if (templateType != null && templateType.equalsIgnoreCase("IAB2V2")) {
                isIab = true;
            }
        }
        // GroupData carries these flat flags and strings alongside the ButtonUiProperties built
        // above. consentText, useRTL, showOTLogo and sdkLevelOptOutShow exist in both places.
        return new GroupData(useRtl, isIab, consentText, legitInterestText, illustrationsTitleText, allowAllConsentText,
                sdkLevelOptOutShow, sdkListLabelText, buttonBorderShow, showOtLogo, v);
    }

    /**
     * Reads OT_CMP_VENDOR_DATA from the resolved store and returns null when it is empty, or when
     * vendorListUIData, its vendorDetailsUIData, its general section or the top-level appConfig is
     * missing. parseVendorListUi runs before those checks, and its result is dropped when they
     * fail. JSON errors leave through sneakyThrow.
     */
    public VendorDataModel getVendorListData() {
        try {
            Context context = this.appContext;
            // The file name here is spelled out in full; it matches the concatenated name used in
            // getUcpData and getUiData.
            SharedPreferences sharedPreferences2 = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                    0);
            boolean useLegacyPreferences = GeneralHelper.useLegacyPreferences;
            SharedPreferences legacyProfilePreferences;
            boolean enableMultiProfile;
            SharedPreferences profilePreferences;
            // Resolve the active profile's preferences when multi-profile is enabled.
            resolvePreferences:
            {
                if (useLegacyPreferences) {
                    SharedPreferences sharedPref = (useLegacyPreferences
                            ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
                            : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                    if (PreferenceHelper.readBoolean(Boolean.FALSE, sharedPref, "OT_ENABLE_MULTI_PROFILE")) {
                        String activeProfileId2 = sharedPreferences2.getString("OT_ACTIVE_PROFILE_ID", "");
                        OTLogger.log(3, "OTCMP", "activeprofileId = " + activeProfileId2);
                        legacyProfilePreferences = new ProfilePreferences(context, sharedPreferences2, activeProfileId2, 0);
                        enableMultiProfile = true;
                        profilePreferences = null;
                        break resolvePreferences;
                    }
                }
                SharedPreferences sharedPref = (GeneralHelper.useLegacyPreferences
                        ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
                        : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                if (PreferenceHelper.readBoolean(Boolean.FALSE, sharedPref, "OT_ENABLE_MULTI_PROFILE")) {
                    String activeProfileId3 = sharedPreferences2.getString("OT_ACTIVE_PROFILE_ID", "");
                    profilePreferences = new ProfilePreferences(context, sharedPreferences2, activeProfileId3, 1);
                    enableMultiProfile = true;
                    legacyProfilePreferences = null;
                } else {
                    enableMultiProfile = false;
                    legacyProfilePreferences = null;
                    profilePreferences = null;
                }
            }
            if (GeneralHelper.useLegacyPreferences && enableMultiProfile) {
                sharedPreferences2 = legacyProfilePreferences;
            } else if (enableMultiProfile) {
                sharedPreferences2 = profilePreferences;
            }
            // A missing key yields "", which leads to the null return.
            String vendorList = sharedPreferences2.getString("OT_CMP_VENDOR_DATA", "");
            if (vendorList != null && vendorList.length() != 0) {
                JSONObject mainJsonObject = new JSONObject(vendorList);
                // isIAB false and no header group are passed, so the vendor-details title keeps
                // the text from the JSON.
                ConsentPreferences vendorUi = parseVendorListUi(mainJsonObject, false, null);
                if (mainJsonObject.has("vendorListUIData")) {
                    JSONObject jSONObject2 = mainJsonObject.getJSONObject("vendorListUIData");
                    JSONObject vendorDetails = jSONObject2.optJSONObject("vendorDetailsUIData");
                    JSONObject jSONObject3 = mainJsonObject.optJSONObject("appConfig");
                    JSONObject optJSONObject = jSONObject2.optJSONObject("general");
                    if (optJSONObject != null && vendorDetails != null && jSONObject3 != null) {
                        boolean useRtl = optJSONObject.optBoolean("useRTL");
                        String consentPurposes = vendorDetails.optString("consentPurposes");
                        String legitimateInterestPurposesText = vendorDetails.optString("legitimateInterestPurposesText");
                        String features = vendorDetails.optString("features");
                        String specialFeatures = vendorDetails.optString("specialFeatures");
                        String specialPurposes = vendorDetails.optString("specialPurposes");
                        String lifespan = vendorDetails.optString("lifespan");
                        String lifespanDay = vendorDetails.optString("lifespanDay");
                        String lifespanDays = vendorDetails.optString("lifespanDays");
                        String lifespanMonth = vendorDetails.optString("lifespanMonth");
                        String lifespanMonths = vendorDetails.optString("lifespanMonths");
                        String vendorsPolicyText = vendorDetails.optString("vendorsPolicyText");
                        String legIntClaimPolicyText = vendorDetails.optString("legIntClaimPolicyText");
                        String disclosureTitle = vendorDetails.optString("disclosureTitle");
                        String nonCookieUsageText = vendorDetails.optString("nonCookieUsageText");
                        String storageIdentifierText = vendorDetails.optString("storageIdentifierText");
                        String storageIdentifierType = vendorDetails.optString("storageIdentifierType");
                        String storagePurposes = vendorDetails.optString("storagePurposes");
                        String storageDomain = vendorDetails.optString("storageDomain");
                        String dataDeclarationText = vendorDetails.optString("dataDeclarationText");
                        String dataRetentionText = vendorDetails.optString("dataRetentionText");
                        String dataStdRetentionText = vendorDetails.optString("dataStdRetentionText");
                        String domainsUsed = vendorDetails.optString("domainsUsed");
                        String domainUse = vendorDetails.optString("domainUse");
                        // The same template test as getUiData, here through Kotlin's equals with
                        // ignoreCase true.
                        boolean isIab = kotlin.text.StringsKt.equals(jSONObject3.optString("templateType", ""), "IAB2V2", true);
                        String sdkListText = vendorDetails.optString("sdkListText");
                        String generalVendorsPolicyText = optJSONObject.optString("generalVendorsPolicyText");
                        boolean showTogglesForGeneralVendors = optJSONObject.optBoolean("showTogglesForGeneralVendors", false);
                        // The VendorDataModel arguments are positional. specialPurposes comes
                        // before specialFeatures and features here, an order different from the
                        // one in which the strings were read, so keep the two in step when
                        // editing.
                        return new VendorDataModel(useRtl, isIab, vendorsPolicyText, legIntClaimPolicyText, consentPurposes,
                                legitimateInterestPurposesText, specialPurposes, specialFeatures, features, lifespan,
                                lifespanDay, lifespanDays, lifespanMonth, lifespanMonths, disclosureTitle,
                                nonCookieUsageText, storagePurposes, storageDomain, storageIdentifierText,
                                storageIdentifierType, dataRetentionText, dataDeclarationText, dataStdRetentionText,
                                domainsUsed, domainUse, sdkListText, generalVendorsPolicyText,
                                showTogglesForGeneralVendors, vendorUi);
                    }
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Combines colors and item-title styling from pcUIData with titles and the search bar from
     * vendorListUIData.general. Either source may be missing and is then skipped. When present,
     * pcUIData must have general and purposeTree.styling, and vendorListUIData must have general;
     * otherwise getJSONObject throws JSONException, rethrown undeclared. useVendorTxt true skips
     * the filter title and filter icon.
     */
    public VendorListUiText getVendorListUiData(
            JSONObject bannerUiData1,
            JSONObject vendorsList,
            boolean useVendorTxt) {
        try {
            VendorListUiText vendorListUiText = new VendorListUiText();
            JSONObject bannerData = bannerUiData1.optJSONObject("pcUIData");
            JSONObject vendorLstData = vendorsList.optJSONObject("vendorListUIData");
            Checks.checkNotNullParameter(appContext, "context");
            ButtonUiProperties otProperties = new ButtonUiProperties();
            int uiMode = this.uiMode;
            if (bannerData != null) {
                JSONObject jsonObject = bannerData.getJSONObject("general");
                vendorListUiText.backgroundColor = CmpHelperKt.getColorForMode(uiMode,
                        jsonObject.optString("backgroundColor"), jsonObject.optString("backgroundColorDark"));
                vendorListUiText.divider = CmpHelperKt.getColorForMode(uiMode, jsonObject.optString("lineBreakColor"),
                        jsonObject.optString("lineBreakColorDark"));
                vendorListUiText.toggleAllowed = CmpHelperKt.getColorForMode(uiMode,
                        jsonObject.optString("toggleActiveColor"), jsonObject.optString("toggleActiveColorDark"));
                vendorListUiText.toggleDenied = CmpHelperKt.getColorForMode(uiMode,
                        jsonObject.optString("toggleInactiveColor"), jsonObject.optString("toggleInactiveColorDark"));
                // filterTitleLabel falls back to "Filter List" when the key is missing.
                vendorListUiText.filterTitleLabel = jsonObject.optString("filterTitleLabel", "Filter List");
                JSONObject styling = bannerData.getJSONObject("purposeTree").getJSONObject("styling");
                String itemTitleColor;
                // Without itemTitle, the shared color string is "", and otProperties.itemTitle
                // keeps its ButtonUiProperties default, which buildTextProperty still reads below.
                if (styling.has("itemTitle")) {
                    JSONObject itemTitle = styling.getJSONObject("itemTitle");
                    LabelValue itemTitleText;
                    if (itemTitle == null) {
                        itemTitleText = new LabelValue();
                    } else {
                        itemTitleText = new LabelValue();
                        String colorForModeText = CmpHelperKt.getColorForMode(uiMode,
                                itemTitle.optString("textColor"), itemTitle.optString("textColorDark"));
                        Checks.checkNotNullExpressionValue(colorForModeText, "getColorForMode(...)");
                        itemTitleText.color = colorForModeText;
                        itemTitleText.textAlignment = AlignmentHelper.parseTextAlignment(itemTitle.optString("textAlign"));
                        ((TextStyleProperty) itemTitleText.textStyle).value = itemTitle.optString("fontSize");
                    }
                    otProperties.itemTitle = itemTitleText;
                    // String.valueOf turns a null color into the text "null". The resulting string
                    // is the one color reused for most labels below.
                    itemTitleColor = String.valueOf((String) itemTitleText.color);
                    String pageHeaderData1 = jsonObject.optString("allowAllConsentText");
                    Checks.checkNotNullExpressionValue(pageHeaderData1, "optString(...)");
                    vendorListUiText.allowAllLabel = buildTextPropertyWithDefault(otProperties, itemTitleColor, pageHeaderData1);
                    jsonObject.optString("allowAllConsentText");
                } else {
                    itemTitleColor = "";
                }
                // The filter colors, the three filter buttons and the back button are all read
                // only when pcUIData has a filter section.
                JSONObject jsonObject2 = bannerData.optJSONObject("filter");
                if (jsonObject2 != null) {
                    vendorListUiText.onColor = CmpHelperKt.getColorForMode(uiMode, jsonObject2.optString("onColor"),
                            jsonObject2.optString("onColorDark"));
                    vendorListUiText.filterColor = CmpHelperKt.getColorForMode(uiMode, jsonObject2.optString("color"),
                            jsonObject2.optString("colorDark"));
                    JSONObject button = bannerData.optJSONObject("buttons");
                    if (button != null) {
                        // One savePreferencesButton object yields three controls.
                        // applyFilterButton is parsed with its original text. closeFilterButton is
                        // parsed after the text becomes filterApplyText, defaulting to "Apply".
                        // clearFilterButton takes filterCloseText. The put calls change the
                        // caller's pcData, so a later parse of it sees filterCloseText as the save
                        // button's text.
                        if (button.has("savePreferencesButton")) {
                            JSONObject jsonObject3 = button.getJSONObject("savePreferencesButton");
                            vendorListUiText.applyFilterButton = CmpHelperKt.parseButton(uiMode, jsonObject3);
                            jsonObject3.put("text", jsonObject2.optString("filterApplyText", "Apply"));
                            vendorListUiText.closeFilterButton = CmpHelperKt.parseButton(uiMode, jsonObject3);
                            jsonObject3.put("text", jsonObject2.optString("filterCloseText"));
                            vendorListUiText.clearFilterButton = buildTextPropertyFromJson(otProperties, itemTitleColor, jsonObject3);
                        }
                        // The back button takes only a uiMode color and its voice-over text.
                        if (button.has("backButton")) {
                            JSONObject jsonObject4 = button.getJSONObject("backButton");
                            Checks.checkNotNull(jsonObject4);
                            AccessibilityProperty accessProp = new AccessibilityProperty();
                            accessProp.color = CmpHelperKt.getColorForMode(uiMode,
                                    jsonObject4.optString("color"), jsonObject4.optString("colorDark"));
                            accessProp.voiceOverText = jsonObject4.optString("backBtnVoiceOverText");
                            vendorListUiText.backButton = accessProp;
                        }
                    }
                }
                // headerText, name and descriptionText receive the item-title color string, not
                // display text. parseVendorListUiProperty later uses name and headerText as item,
                // chevron and link colors.
                vendorListUiText.headerText = itemTitleColor;
                vendorListUiText.name = itemTitleColor;
                vendorListUiText.titleLabel = buildTextProperty(otProperties, itemTitleColor);
                vendorListUiText.filterHeader = buildTextProperty(otProperties, itemTitleColor);
                vendorListUiText.descriptionText = itemTitleColor;
                // preferences.label starts with only the item-title color. Its text is the vendor
                // page header, set below when vendor data exists.
                OTPreferences oTPreferences = new OTPreferences();
                LabelValue labelValue = new LabelValue();
                String str = (String) otProperties.itemTitle.color;
                if (str != null) {
                    labelValue.color = str;
                }
                oTPreferences.label = labelValue;
                vendorListUiText.preferences = oTPreferences;
                // Both headers fall back to English defaults when missing.
                vendorListUiText.vendorsTypeHeader = jsonObject.optString("vendorsTypeHeader", "Vendor's Type");
                vendorListUiText.purposesHeader = jsonObject.optString("purposesHeader", "Purposes");
            }
            if (vendorLstData != null) {
                JSONObject jsonObject6 = vendorLstData.getJSONObject("general");
                // The vendor list's search bar sits under vendorListUIData.general, whereas
                // getPcUiData reads it from pcUIData directly.
                JSONObject searchBarJson = jsonObject6.optJSONObject("searchBar");
                if (searchBarJson != null) {
                    SearchBarProperty searchBar = parseSearchBarProperty(uiMode, searchBarJson);
                    vendorListUiText.searchBar = searchBar;
                    searchBar.noResultsText = searchBarJson.optString("searchNoResultsFoundText");
                }
                vendorListUiText.pageHeaderTitle = jsonObject6.optString("pageHeaderTitle");
                ((LabelValue) vendorListUiText.preferences.label).text = jsonObject6.optString("pageHeaderTitle");
                vendorListUiText.iabVendorsTitle = jsonObject6.optString("iabVendorsTitle");
                vendorListUiText.googleVendorsTitle = jsonObject6.optString("googleVendorsTitle");
                vendorListUiText.generalVendorsTitle = jsonObject6.optString("generalVendorsTitle");
                if (!useVendorTxt) {
                    vendorListUiText.filterVendorListTitle = jsonObject6.optString("filterVendorListTitle", "Filter Vendor List");
                    // showFilterIcon true gives visibility 0; false or missing gives 8.
                    int filterIconVisibility = jsonObject6.optBoolean("showFilterIcon") ? 0 : 8;
                    vendorListUiText.filterIcon.visibility = filterIconVisibility;
                }
            }
            return vendorListUiText;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A missing key yields a property at visibility 8 with nothing else set. When present,
     * position is taken in this order, each later value overriding: position,
     * positionBeforePurpose, then positionAfterPurpose plus 10 when it is non-zero. Example:
     * position 2 and positionAfterPurpose 1 give 11; positionAfterPurpose 0 keeps 2. getInt throws
     * JSONException for non-numeric positions.
     */
    public ButtonUiProperty buildButton(String key, JSONObject jsonObject) throws JSONException {
        ButtonUiProperty v2 = new ButtonUiProperty();
        boolean has = jsonObject.has(key);
        v2.visibility = 8;
        if (has) {
            JSONObject optString = jsonObject.getJSONObject(key);
            v2.visibility = 0;
            v2.visible = "true";
            if (optString.has("position")) {
                v2.position = optString.getInt("position");
            }
            if (optString.has("positionBeforePurpose")) {
                v2.position = optString.getInt("positionBeforePurpose");
            }
            if (optString.has("positionAfterPurpose")) {
                int optInt = optString.getInt("positionAfterPurpose");
                if (optInt != 0) {
                    optInt += 10;
                    v2.position = optInt;
                }
            }
            // Missing text, colors, border radius or font size become "" through optString.
            v2.text = optString.optString("text");
            String color = optString.optString("color");
            String colorDark = optString.optString("colorDark");
            int uiMode = this.uiMode;
            // The background comes from color and colorDark, and the text from textColor and
            // textColorDark, both chosen by uiMode.
            String colorForModeTextOne = CmpHelperKt.getColorForMode(uiMode, color, colorDark);
            Checks.checkNotNullExpressionValue(colorForModeTextOne, "getColorForMode(...)");
            v2.backgroundColor = colorForModeTextOne;
            String colorForModeTextTwo = CmpHelperKt.getColorForMode(uiMode, optString.optString("textColor"),
                    optString.optString("textColorDark"));
            Checks.checkNotNullExpressionValue(colorForModeTextTwo, "getColorForMode(...)");
            v2.textColor = colorForModeTextTwo;
            v2.borderRadius = optString.optString("borderRadius");
            v2.textStyle.value = optString.optString("fontSize");
        }
        return v2;
    }

    /**
     * Reads OT_CMP_BANNER_DATA from the resolved store and returns null when it is missing or at
     * most one character long. Data without bannerUIData returns an untouched BannerUiProperty.
     * buttonmanagetxt true keeps defaults for missing buttons and parses the close button inline.
     * false gives missing buttons visibility 8, uses parseCloseButton and applies layout, focus
     * and border settings.
     */
    public BannerUiProperty getBannerUiData(boolean buttonmanagetxt) {
        try {
            BannerUiProperty buProp = new BannerUiProperty();
            Context context = this.appContext;
            // Starts false here, unlike in getUcpData, and each branch that builds a profile store
            // sets it true.
            boolean enableMultiProfile = false;
            SharedPreferences sharedPreferences1 = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                    0);
            boolean useLegacyPreferences = GeneralHelper.useLegacyPreferences;
            SharedPreferences legacyProfilePreferences;
            SharedPreferences profilePreferences1;
            // Resolve the active profile's preferences when multi-profile is enabled.
            resolvePreferences:
            {
                if (useLegacyPreferences) {
                    SharedPreferences sharedPref = (useLegacyPreferences
                            ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
                            : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                    if (PreferenceHelper.readBoolean(Boolean.FALSE, sharedPref, "OT_ENABLE_MULTI_PROFILE")) {
                        String activeProfileId5 = sharedPreferences1.getString("OT_ACTIVE_PROFILE_ID", "");
                        OTLogger.log(3, "OTCMP", "activeprofileId = " + activeProfileId5);
                        legacyProfilePreferences = new ProfilePreferences(context, sharedPreferences1, activeProfileId5, 0);
                        enableMultiProfile = true;
                        profilePreferences1 = null;
                        break resolvePreferences;
                    }
                }
                SharedPreferences sharedPref2 = (GeneralHelper.useLegacyPreferences
                        ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
                        : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                if (PreferenceHelper.readBoolean(Boolean.FALSE, sharedPref2, "OT_ENABLE_MULTI_PROFILE")) {
                    String activeProfileId2 = sharedPreferences1.getString("OT_ACTIVE_PROFILE_ID", "");
                    profilePreferences1 = new ProfilePreferences(context, sharedPreferences1, activeProfileId2, 1);
                    enableMultiProfile = true;
                    legacyProfilePreferences = null;
                } else {
                    profilePreferences1 = null;
                    legacyProfilePreferences = null;
                }
            }
            if (GeneralHelper.useLegacyPreferences && enableMultiProfile) {
                sharedPreferences1 = legacyProfilePreferences;
            } else if (enableMultiProfile) {
                sharedPreferences1 = profilePreferences1;
            }
            Checks.checkNotNullExpressionValue(sharedPreferences1, "getSharedPreferences(...)");
            String cmpBannerData = sharedPreferences1.getString("OT_CMP_BANNER_DATA", null);
            // A length of one or less counts as no data, so a single stored character returns
            // null.
            if (cmpBannerData != null && cmpBannerData.length() > 1) {
                JSONObject data = new JSONObject(cmpBannerData).optJSONObject("bannerUIData");
                if (data != null) {
                    boolean hasButtons = data.has("buttons");
                    int uiMode = this.uiMode;
                    if (hasButtons) {
                        JSONObject buttons = data.getJSONObject("buttons");
                        Checks.checkNotNullExpressionValue(buttons, "getJSONObject(...)");
                        // Each present button is fully parsed by CmpHelperKt.parseButton. An
                        // absent one keeps the default object, hidden only when buttonmanagetxt is
                        // false.
                        if (buttons.has("acceptAll")) {
                            buProp.acceptAll = CmpHelperKt.parseButton(uiMode, buttons.getJSONObject("acceptAll"));
                        } else if (!buttonmanagetxt) {
                            buProp.acceptAll.visibility = 8;
                        }
                        if (buttons.has("rejectAll")) {
                            buProp.rejectAll = CmpHelperKt.parseButton(uiMode, buttons.getJSONObject("rejectAll"));
                        } else if (!buttonmanagetxt) {
                            buProp.rejectAll.visibility = 8;
                        }
                        if (buttons.has("showPreferences")) {
                            JSONObject showPrefferencePrimaryData = buttons.getJSONObject("showPreferences");
                            ButtonUiProperty prefferencePrimaryButtonProperty = CmpHelperKt.parseButton(uiMode,
                                    showPrefferencePrimaryData);
                            if (showPrefferencePrimaryData.has("showAsLink")) {
                                prefferencePrimaryButtonProperty.showAsLink = String.valueOf(showPrefferencePrimaryData.getBoolean("showAsLink"));
                            }
                            // Same inline choice as parseSearchBarProperty: mode 11 keeps
                            // textColorDark or "", other modes take textColor or "". The result is
                            // stored, into textColorDark, only when buttonmanagetxt is true.
                            // Example: uiMode 11 with textColorDark "#FFF" stores "#FFF".
                            String pcLightColor2 = showPrefferencePrimaryData.optString("textColor");
                            String pcDarkColor2 = showPrefferencePrimaryData.optString("textColorDark");
                            if (uiMode == 11) {
                                if (CommonUtils.isNullOrEmpty(pcDarkColor2)) {
                                    pcDarkColor2 = "";
                                }
                            } else if (!CommonUtils.isNullOrEmpty(pcLightColor2)) {
                                pcDarkColor2 = pcLightColor2;
                            } else {
                                pcDarkColor2 = "";
                            }
                            Checks.checkNotNullExpressionValue(pcDarkColor2, "getColorForMode(...)");
                            if (buttonmanagetxt) {
                                prefferencePrimaryButtonProperty.textColorDark = pcDarkColor2;
                            }
                            buProp.showPreferences = prefferencePrimaryButtonProperty;
                            // When a vendorList key exists, vendorList is first filled from the
                            // showPreferences button's JSON. The block below then overwrites its
                            // text, textColor, backgroundColor and position from the vendorList
                            // entry. Without showPreferences, this seeding is skipped.
                            if (buttons.has("vendorList")) {
                                buProp.vendorList = CmpHelperKt.parseButton(uiMode, showPrefferencePrimaryData);
                            } else {
                                buProp.vendorList.visibility = 8;
                            }
                        } else if (!buttonmanagetxt) {
                            buProp.showPreferences.visibility = 8;
                        }
                        if (buttons.has("vendorList")) {
                            JSONObject primaryJson = buttons.getJSONObject("vendorList");
                            ButtonUiProperty vendorSecondaryButtonPropert = buProp.vendorList;
                            // These four fields are copied as given, with no uiMode color choice.
                            // Missing strings become "" and a missing position becomes 0.
                            vendorSecondaryButtonPropert.text = primaryJson.optString("text");
                            vendorSecondaryButtonPropert.textColor = primaryJson.optString("textColor");
                            vendorSecondaryButtonPropert.backgroundColor = primaryJson.optString("color");
                            vendorSecondaryButtonPropert.position = primaryJson.optInt("position");
                        }
                        if (buttonmanagetxt) {
                            // The close button is built field by field. The text color goes to
                            // both textColor and imageColor, and imageColor is then replaced by
                            // the imgcolor choice. The background comes from color and colorDark,
                            // followed by font size, border radius and text. The same inline mode
                            // rule applies to each color.
                            if (buttons.has("closeButton")) {
                                JSONObject closeJsonObject = buttons.getJSONObject("closeButton");
                                CloseButtonProperty closeNUiProperty = new CloseButtonProperty();
                                if (closeJsonObject.has("show")) {
                                    closeNUiProperty.visible = closeJsonObject.getString("show");
                                }
                                if (closeJsonObject.has("showText")) {
                                    closeNUiProperty.showText = closeJsonObject.getString("showText");
                                }
                                String closeTxtColor = closeJsonObject.optString("textColor");
                                String closeTxtColorDark = closeJsonObject.optString("textColorDark");
                                if (uiMode == 11) {
                                    if (!CommonUtils.isNullOrEmpty(closeTxtColorDark)) {
                                        closeTxtColor = closeTxtColorDark;
                                    } else {
                                        closeTxtColor = "";
                                    }
                                } else if (CommonUtils.isNullOrEmpty(closeTxtColor)) {
                                    closeTxtColor = "";
                                }
                                closeNUiProperty.textColor = closeTxtColor;
                                closeNUiProperty.imageColor = closeTxtColor;
                                ButtonUiProperty closeButtonUiprop = new ButtonUiProperty();
                                String closeLinkColor = closeJsonObject.optString("color");
                                String closeButtonDarkColor = closeJsonObject.optString("colorDark");
                                if (uiMode == 11) {
                                    if (!CommonUtils.isNullOrEmpty(closeButtonDarkColor)) {
                                        closeLinkColor = closeButtonDarkColor;
                                    } else {
                                        closeLinkColor = "";
                                    }
                                } else if (CommonUtils.isNullOrEmpty(closeLinkColor)) {
                                    closeLinkColor = "";
                                }
                                closeButtonUiprop.backgroundColor = closeLinkColor;
                                TextStyleProperty closeButtonTextProp = new TextStyleProperty(1);
                                if (closeJsonObject.has("fontSize")) {
                                    closeButtonTextProp.value = closeJsonObject.getString("fontSize");
                                }
                                closeButtonUiprop.textStyle = closeButtonTextProp;
                                if (closeJsonObject.has("borderRadius")) {
                                    closeButtonUiprop.borderRadius = closeJsonObject.getString("borderRadius");
                                }
                                // getBoolean throws JSONException when showAsLink exists but is
                                // not a boolean.
                                if (closeJsonObject.has("showAsLink")) {
                                    closeButtonUiprop.visible = String.valueOf(!closeJsonObject.getBoolean("showAsLink"));
                                    closeButtonUiprop.showAsLink = String.valueOf(closeJsonObject.getBoolean("showAsLink"));
                                }
                                if (closeJsonObject.has("text")) {
                                    closeButtonUiprop.text = closeJsonObject.getString("text");
                                }
                                closeNUiProperty.closeTextButton = closeButtonUiprop;
                                // On this path visible ends up "true" whatever show value was read
                                // above.
                                closeNUiProperty.visible = "true";
                                String closeButtonImageColor = closeJsonObject.optString("imgcolor");
                                String closeButtonImageColorDark = closeJsonObject.optString("imgcolorDark");
                                if (uiMode == 11) {
                                    if (!CommonUtils.isNullOrEmpty(closeButtonImageColorDark)) {
                                        closeButtonImageColor = closeButtonImageColorDark;
                                    } else {
                                        closeButtonImageColor = "";
                                    }
                                } else if (CommonUtils.isNullOrEmpty(closeButtonImageColor)) {
                                    closeButtonImageColor = "";
                                }
                                Checks.checkNotNullExpressionValue(closeButtonImageColor, "getColorForMode(...)");
                                closeNUiProperty.imageColor = closeButtonImageColor;
                                String closeButtonImageText = closeJsonObject.optString("text");
                                closeNUiProperty.closeTextButton.text = closeButtonImageText;
                                AccessibilityProperty btnCloseAccProp = closeNUiProperty.accessibility;
                                btnCloseAccProp.color = closeButtonImageColor;
                                btnCloseAccProp.voiceOverText = closeJsonObject.optString("closeBtnVoiceOverText");
                                // With showAsLink true, the text button is marked visible "false"
                                // and the whole close property gets visibility 8. Otherwise the
                                // text button is visible "true".
                                if (Boolean.parseBoolean(closeNUiProperty.closeTextButton.showAsLink)) {
                                    closeNUiProperty.closeTextButton.visible = "false";
                                    closeNUiProperty.visibility = 8;
                                } else {
                                    closeNUiProperty.closeTextButton.visible = "true";
                                }
                                buProp.closeButton = closeNUiProperty;
                            }
                        } else {
                            // The non-manage path asks a helper parser's parseCloseButton, which
                            // hides the close property when closeButton is missing. The vendorList
                            // button is hidden when there is no vendorList key.
                            buProp.closeButton = new CmpJsonParser(uiMode, 1, context).parseCloseButton(buttons);
                            if (!buttons.has("vendorList")) {
                                buProp.vendorList.visibility = 8;
                            }
                        }
                        // The link text prefers textNonIAB and falls back to text. A non-empty
                        // result forces visible "true", overriding a show of false. Example:
                        // textNonIAB "" and text "Vendors" give the text "Vendors", visible.
                        if (buttons.has("vendorList")) {
                            JSONObject linkTextData = buttons.getJSONObject("vendorList");
                            LinkUiProperty vlink = new LinkUiProperty(0);
                            if (linkTextData.has("url")) {
                                vlink.url = linkTextData.getString("url");
                            }
                            if (linkTextData.has("show")) {
                                vlink.visible = String.valueOf(linkTextData.getBoolean("show"));
                            }
                            vlink.linkTextProperty = CmpHelperKt.parseLinkText(uiMode, linkTextData);
                            String iabText = linkTextData.optString("textNonIAB", "");
                            String nonJABText = linkTextData.optString("text", "");
                            if (CommonUtils.isNullOrEmpty(iabText)) {
                                iabText = nonJABText;
                            }
                            ((LabelValue) vlink.linkTextProperty).text = iabText;
                            if (!CommonUtils.isNullOrEmpty(iabText)) {
                                vlink.visible = "true";
                            }
                            buProp.vendorListLink = vlink;
                        }
                    }
                    // The banner background uses the same inline mode rule as the showPreferences
                    // text color. The optional aria and layout-height strings are copied only when
                    // their keys exist.
                    JSONObject bgColorProperty = data.optJSONObject("general");
                    if (bgColorProperty != null) {
                        String textColor = bgColorProperty.optString("backgroundColor");
                        String textColorDark = bgColorProperty.optString("backgroundColorDark");
                        if (uiMode == 11) {
                            if (CommonUtils.isNullOrEmpty(textColorDark)) {
                                textColorDark = "";
                            }
                        } else if (!CommonUtils.isNullOrEmpty(textColor)) {
                            textColorDark = textColor;
                        } else {
                            textColorDark = "";
                        }
                        Checks.checkNotNullExpressionValue(textColorDark, "getColorForMode(...)");
                        buProp.backgroundColor = textColorDark;
                        if (bgColorProperty.has("layoutHeight")) {
                            buProp.layoutHeight = bgColorProperty.optString("layoutHeight");
                        }
                        if (bgColorProperty.has("bannerLinkScreenReaderAriaLabel")) {
                            buProp.bannerLinkScreenReaderAriaLabel = bgColorProperty.getString("bannerLinkScreenReaderAriaLabel");
                        }
                        if (bgColorProperty.has("openNewViewAriaLabel")) {
                            buProp.openNewViewAriaLabel = bgColorProperty.getString("openNewViewAriaLabel");
                        }
                        if (bgColorProperty.has("bannerLandingDescription")) {
                            buProp.bannerLandingDescription = bgColorProperty.getString("bannerLandingDescription");
                        }
                        if (bgColorProperty.has("linkRoleLabel")) {
                            buProp.linkRoleLabel = bgColorProperty.getString("linkRoleLabel");
                        }
                        // Layout, focus, border and description-placement settings apply only when
                        // buttonmanagetxt is false. They modify the buttons parsed above, so this
                        // block must stay after them.
                        if (!buttonmanagetxt) {
                            boolean z3 = bgColorProperty.optBoolean("buttonBorderShow");
                            if (bgColorProperty.has("layout")) {
                                buProp.layout = bgColorProperty.optString("layout");
                            }
                            if (bgColorProperty.has("buttonFocusColor")) {
                                String s = bgColorProperty.optString("buttonFocusColor");
                                buProp.acceptAll.focusColor = s;
                                buProp.rejectAll.focusColor = s;
                                buProp.showPreferences.focusColor = s;
                                buProp.vendorList.focusColor = s;
                                buProp.closeButton.closeTextButton.focusColor = s;
                            }
                            if (bgColorProperty.has("buttonFocusTextColor")) {
                                String s = bgColorProperty.optString("buttonFocusTextColor");
                                ButtonUiProperty acceptAll = buProp.acceptAll;
                                acceptAll.focusTextColor = s;
                                ButtonUiProperty rejectAll = buProp.rejectAll;
                                rejectAll.focusTextColor = s;
                                ButtonUiProperty showPreferences = buProp.showPreferences;
                                showPreferences.focusTextColor = s;
                                ButtonUiProperty closeTextButton = buProp.closeButton.closeTextButton;
                                closeTextButton.focusTextColor = s;
                                ButtonUiProperty vendorListButton = buProp.vendorList;
                                vendorListButton.focusTextColor = s;
                                // With buttonBorderShow, the focus text color becomes every
                                // button's border color, and each textColor is copied to
                                // textColorDark. Null text colors are skipped, and for the close
                                // button empty ones too.
                                if (z3) {
                                    acceptAll.borderColor = s;
                                    rejectAll.borderColor = s;
                                    showPreferences.borderColor = s;
                                    closeTextButton.borderColor = s;
                                    vendorListButton.borderColor = s;
                                    String acceptAllText = acceptAll.textColor;
                                    if (acceptAllText != null) {
                                        acceptAll.textColorDark = acceptAllText;
                                    }
                                    String rejectAllText = rejectAll.textColor;
                                    if (rejectAllText != null) {
                                        rejectAll.textColorDark = rejectAllText;
                                    }
                                    String showPreferencesText = showPreferences.textColor;
                                    if (showPreferencesText != null) {
                                        showPreferences.textColorDark = showPreferencesText;
                                    }
                                    String closeButtonText = closeTextButton.textColor;
                                    if (closeButtonText != null && closeButtonText.length() != 0) {
                                        buProp.closeButton.closeTextButton.textColorDark = closeButtonText;
                                    }
                                    ButtonUiProperty vendorList = buProp.vendorList;
                                    String vendorListText = vendorList.textColor;
                                    if (vendorListText != null) {
                                        vendorList.textColorDark = vendorListText;
                                    }
                                }
                            }
                            if (bgColorProperty.has("additionalDescriptionPlacement")) {
                                buProp.additionalDescriptionPlacement = bgColorProperty.getString("additionalDescriptionPlacement");
                            }
                        }
                    }
                    // The url is stored whenever the key exists; enabled becomes "true" only for a
                    // non-empty url.
                    if (data.has("logo")) {
                        JSONObject jsonObject = data.getJSONObject("logo");
                        Checks.checkNotNull(jsonObject);
                        TextStyleProperty logoTextProp = new TextStyleProperty(2);
                        if (jsonObject.has("url")) {
                            String logoTxtUrl = jsonObject.getString("url");
                            if (!CommonUtils.isNullOrEmpty(logoTxtUrl)) {
                                logoTextProp.enabled = "true";
                            }
                            logoTextProp.value = logoTxtUrl;
                        }
                        buProp.logo = logoTextProp;
                    }
                    // Each summary label is parsed only when its key exists; absent ones keep
                    // BannerUiProperty's defaults.
                    JSONObject optJSONObject2 = data.optJSONObject("summary");
                    if (optJSONObject2 != null) {
                        if (optJSONObject2.has("title")) {
                            buProp.titleLabel = CmpHelperKt.parseTextLabel(uiMode, optJSONObject2.getJSONObject("title"));
                        }
                        if (optJSONObject2.has("description")) {
                            buProp.descriptionLabel = CmpHelperKt.parseTextLabel(uiMode,
                                    optJSONObject2.getJSONObject("description"));
                        }
                        if (optJSONObject2.has("dpdTitle")) {
                            buProp.dpdTitle = CmpHelperKt.parseTextLabel(uiMode, optJSONObject2.getJSONObject("dpdTitle"));
                        }
                        if (optJSONObject2.has("dpdDescription")) {
                            buProp.dpdDescription = CmpHelperKt.parseTextLabel(uiMode,
                                    optJSONObject2.getJSONObject("dpdDescription"));
                        }
                        if (optJSONObject2.has("additionalDescription")) {
                            buProp.additionalDescription = CmpHelperKt.parseTextLabel(uiMode,
                                    optJSONObject2.getJSONObject("additionalDescription"));
                        }
                    }
                    // show defaults to "true" when missing. The policy link's text alignment is
                    // then copied to the vendor-list link's text, which comes after vendorListLink
                    // is built so the copy is not overwritten.
                    if (data.has("links")) {
                        JSONObject policyLinkData = data.getJSONObject("links");
                        if (policyLinkData.has("policyLink")) {
                            JSONObject polictDataJson = policyLinkData.getJSONObject("policyLink");
                            Checks.checkNotNull(polictDataJson);
                            LinkUiProperty policyLinkProp = new LinkUiProperty(0);
                            if (polictDataJson.has("url")) {
                                policyLinkProp.url = polictDataJson.getString("url");
                            }
                            if (polictDataJson.has("show")) {
                                policyLinkProp.visible = String.valueOf(polictDataJson.getBoolean("show"));
                            } else {
                                policyLinkProp.visible = "true";
                            }
                            policyLinkProp.linkTextProperty = CmpHelperKt.parseLinkText(uiMode, polictDataJson);
                            policyLinkProp.voiceOverText = polictDataJson.optString("linkVoiceOverText");
                            buProp.policyLink = policyLinkProp;
                            String policyAlignment = (String) ((LabelValue) policyLinkProp.linkTextProperty).textAlignment;
                            if (policyAlignment != null) {
                                ((LabelValue) buProp.vendorListLink.linkTextProperty).textAlignment = policyAlignment;
                            }
                        }
                    }
                }
                return buProp;
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the SDK list screen data from pcUIData; without pcUIData.general the object stays at
     * its defaults. purposeTree and its styling are read with getJSONObject, so missing ones throw
     * JSONException, rethrown undeclared. The same applies to a missing headerTitle when itemTitle
     * exists. pcData's savePreferencesButton text is changed in place.
     */
    public SdkListUiProperty getPcUiData(JSONObject pcData) {
        try {
            Checks.checkNotNullParameter(pcData, "pcData");
            SdkListUiProperty otUiData = new SdkListUiProperty();
            JSONObject pcJSonData = pcData.optJSONObject("pcUIData");
            int uiMode;
            // The helper parser shares this uiMode and context, so its parseTextStyle,
            // applyHeaderStyle and parseBackButton give the same results as calling them on this.
            CmpJsonParser cmpJsonParser = new CmpJsonParser(uiMode = this.uiMode, 1, appContext);
            ButtonUiProperties properties = new ButtonUiProperties();
            if (pcJSonData != null && pcJSonData.has("general")) {
                JSONObject generalData = pcJSonData.getJSONObject("general");
                otUiData.backgroundColor = CmpHelperKt.getColorForMode(uiMode,
                        generalData.optString("backgroundColor"), generalData.optString("backgroundColorDark"));
                otUiData.lineBreakColor = CmpHelperKt.getColorForMode(uiMode, generalData.optString("lineBreakColor"),
                        generalData.optString("lineBreakColorDark"));
                // Both texts fall back to English defaults when their keys are missing.
                otUiData.filterSdkListTitle = generalData.optString("filterSDKListTitle", "Filter SDK List");
                otUiData.purposesHeader = generalData.optString("purposesHeader", "Purposes");
                String filterAria = generalData.optString("filterAriaLabel");
                // Three aria texts share one TextStyleProperty. enabled holds filterAriaLabel, and
                // the filter block below puts the selected and unselected labels into value and
                // voiceOverText.
                TextStyleProperty filterAriaText = otUiData.filterAriaLabel;
                filterAriaText.enabled = filterAria;
                /* SearchBar */
                JSONObject search = pcJSonData.optJSONObject("searchBar");
                if (search != null) {
                    SearchBarProperty searchText = parseSearchBarProperty(uiMode, search);
                    otUiData.searchBar = searchText;
                    searchText.noResultsText = search.optString("searchNoResultsFoundText");
                }
                otUiData.filterTitleLabel = generalData.optString("filterTitleLabel", "Filter List");
                JSONObject purposeTree = pcJSonData.getJSONObject("purposeTree");
                String noText = null;
                JSONObject pTreeStyling;
                if (purposeTree != null) {
                    pTreeStyling = purposeTree.getJSONObject("styling");
                } else {
                    pTreeStyling = null;
                }
                String itemTitleText;
                // Without itemTitle the shared color string is "", and neither headerTitle nor
                // allowAllText is built.
                if (pTreeStyling != null && pTreeStyling.has("itemTitle")) {
                    LabelValue pTreePreviewItemTitleProp = cmpJsonParser.parseTextStyle(pTreeStyling.getJSONObject("itemTitle"));
                    properties.itemTitle = pTreePreviewItemTitleProp;
                    itemTitleText = String.valueOf((String) pTreePreviewItemTitleProp.color);
                    /* pc header section title */
                    JSONObject headerTitleJsonData = pTreeStyling.getJSONObject("headerTitle");
                    LabelValue headTitleProp = new LabelValue();
                    if (headerTitleJsonData != null) {
                        cmpJsonParser.applyHeaderStyle(headerTitleJsonData, headTitleProp);
                    }
                    if (headerTitleJsonData != null) {
                        String headTitle = headerTitleJsonData.optString("text");
                        if (headTitle != null) {
                            headTitleProp.text = headTitle;
                        }
                    }
                    // headerTitle keeps only the header style's color and takes no text. Its font
                    // size comes from the item title through buildTextProperty.
                    otUiData.headerTitle = buildTextProperty(properties, String.valueOf((String) headTitleProp.color));
                    String allowAllConsentTextStr = generalData.optString("allowAllConsentText");
                    Checks.checkNotNullExpressionValue(allowAllConsentTextStr, "optString(...)");
                    otUiData.allowAllText = buildTextPropertyWithDefault(properties, itemTitleText, allowAllConsentTextStr);
                } else {
                    itemTitleText = "";
                }
                // The SDK list link text and the consent checkbox texts are each read only when
                // their styling sections exist.
                if (pTreeStyling != null && pTreeStyling.has("itemDetailsLinks")) {
                    JSONObject configLinkJsonData = pTreeStyling.getJSONObject("itemDetailsLinks");
                    otUiData.sdkListText = configLinkJsonData != null ? configLinkJsonData.optString("sdkListText") : null;
                }
                if (pTreeStyling != null && pTreeStyling.has("itemDetailsConsentCheckboxInfo")) {
                    JSONObject jsonObjectInteractionChoiceText = pTreeStyling.getJSONObject("itemDetailsConsentCheckboxInfo");
                    otUiData.interactionChoiceText = jsonObjectInteractionChoiceText != null
                            ? jsonObjectInteractionChoiceText.optString("interactionChoiceText") : null;
                    otUiData.activeText = jsonObjectInteractionChoiceText != null
                            ? jsonObjectInteractionChoiceText.optString("activeText") : null;
                    otUiData.inActiveText = jsonObjectInteractionChoiceText != null
                            ? jsonObjectInteractionChoiceText.optString("inActiveText") : null;
                }
                // The filter section supplies colors, the two aria labels and the apply and close
                // texts used by the button block.
                JSONObject filter = pcJSonData.optJSONObject("filter");
                if (filter != null) {
                    otUiData.onColor = CmpHelperKt.getColorForMode(uiMode, filter.optString("onColor"),
                            filter.optString("onColorDark"));
                    otUiData.filterColor = CmpHelperKt.getColorForMode(uiMode, filter.optString("color"),
                            filter.optString("colorDark"));
                    filterAriaText.value = filter.optString("filterSelectedAriaLabel");
                    filterAriaText.voiceOverText = filter.optString("filterUnSelectedAriaLabel");
                }
                JSONObject button = pcJSonData.optJSONObject("buttons");
                if (button != null) {
                    if (button.has("savePreferencesButton")) {
                        JSONObject entity = button.getJSONObject("savePreferencesButton");
                        // put with a null value removes "text". Without a filter, parseButton
                        // therefore finds no text key and the close label's text stays unset. With
                        // a filter, the caller's button object ends up holding filterCloseText.
                        entity.put("text", filter != null ? filter.optString("filterApplyText") : null);
                        otUiData.savePreferencesButton = CmpHelperKt.parseButton(uiMode, entity);
                        entity.put("text", filter != null ? filter.optString("filterCloseText") : noText);
                        otUiData.filterCloseButton = buildTextPropertyFromJson(properties, itemTitleText, entity);
                    }
                    // The back button is parsed only when it is present and non-empty as
                    // GeneralHelper judges it.
                    if (button.has("backButton")
                            && !GeneralHelper.isNullOrEmpty(button.getJSONObject("backButton"))) {
                        JSONObject backObject = button.getJSONObject("backButton");
                        Checks.checkNotNullExpressionValue(backObject, "getJSONObject(...)");
                        otUiData.backButton = cmpJsonParser.parseBackButton(backObject);
                    }
                }
                // text and description receive the item-title color string, and the close and
                // title labels use it as their color.
                otUiData.text = itemTitleText;
                otUiData.description = itemTitleText;
                otUiData.closeButton = buildTextProperty(properties, itemTitleText);
                otUiData.titleText = buildTextProperty(properties, itemTitleText);
            }
            return otUiData;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes header styling into an existing label in place and leaves its text alone; a null
     * style object changes nothing. textEnabled mirrors the show flag and becomes "false" when
     * show is missing.
     */
    public void applyHeaderStyle(JSONObject headerTitle, LabelValue headerTitleProp) {
        if (headerTitle == null) {
            return;
        }
        String textColor = headerTitle.optString("textColor");
        String textColorDark = headerTitle.optString("textColorDark");
        String colorForModeText = CmpHelperKt.getColorForMode(uiMode, textColor, textColorDark);
        Checks.checkNotNullExpressionValue(colorForModeText, "getColorForMode(...)");
        headerTitleProp.color = colorForModeText;
        headerTitleProp.textEnabled = String.valueOf(headerTitle.optBoolean("show"));
        headerTitleProp.textAlignment = AlignmentHelper.parseTextAlignment(headerTitle.optString("textAlign"));
        ((TextStyleProperty) headerTitleProp.textStyle).value = headerTitle.optString("fontSize");
    }

    /**
     * Builds a GroupUiProperty for one group and stores it, with the group's PurposeDetailData,
     * into groupData. With groupData null the result is discarded. Label styles come from
     * pcUIData.purposeTree.styling and texts from groupJson. The three links come from
     * pcUIData.links, with captions from itemDetailsLinks.
     */
    public void parseGroupDetailsUi(JSONObject pcData, JSONObject groupJson, GroupData groupData, boolean skipExtras)
            throws JSONException {
        GroupUiProperty groupUi = new GroupUiProperty();
        JSONObject pcUiData;
        if (pcData != null) {
            pcUiData = pcData.optJSONObject("pcUIData");
        } else {
            pcUiData = null;
        }
        if (pcUiData != null && pcUiData.has("general")) {
            JSONObject general = pcUiData.getJSONObject("general");
            // A back button under general is parsed first and is replaced later if
            // buttons.backButton is non-empty.
            if (general.has("backButton")) {
                JSONObject backButton = general.getJSONObject("backButton");
                Checks.checkNotNull(backButton);
                groupUi.backButton = parseBackButton(backButton);
            }
            String backgroundColor = general.optString("backgroundColor");
            String backgroundColorDark = general.optString("backgroundColorDark");
            int uiMode = this.uiMode;
            groupUi.backgroundColor = CmpHelperKt.getColorForMode(uiMode, backgroundColor, backgroundColorDark);
            groupUi.toggleActiveColor = CmpHelperKt.getColorForMode(uiMode,
                    general.optString("toggleActiveColor"), general.optString("toggleActiveColorDark"));
            groupUi.toggleInactiveColor = CmpHelperKt.getColorForMode(uiMode,
                    general.optString("toggleInactiveColor"), general.optString("toggleInactiveColorDark"));
        }
        // These start as empty objects, so later optString calls return "" when a section is
        // missing. consentCheckboxInfo is reset to an empty object when styling lacks it, so it is
        // non-null from here on.
        JSONObject itemDetailsLinks = new JSONObject();
        JSONObject itemTitle = new JSONObject();
        JSONObject itemDescription = new JSONObject();
        JSONObject consentCheckboxInfo = new JSONObject();
        if (pcUiData != null && pcUiData.has("purposeTree")) {
            JSONObject styling = pcUiData.getJSONObject("purposeTree").optJSONObject("styling");
            if (styling != null) {
                JSONObject titleJson = styling.optJSONObject("itemTitle");
                if (titleJson != null) {
                    itemTitle = titleJson;
                }
                JSONObject linksJson = styling.optJSONObject("itemDetailsLinks");
                if (linksJson != null) {
                    itemDetailsLinks = linksJson;
                }
                JSONObject descriptionJson = styling.optJSONObject("itemDescription");
                if (descriptionJson != null) {
                    itemDescription = descriptionJson;
                }
                consentCheckboxInfo = styling.optJSONObject("itemDetailsConsentCheckboxInfo");
                if (consentCheckboxInfo == null) {
                    consentCheckboxInfo = new JSONObject();
                }
            }
            // The label block runs only when pcUIData has a purposeTree.
            LabelValue groupTitle = parseTextStyle(itemTitle);
            String groupName;
            if (groupJson != null) {
                groupName = groupJson.optString("groupName");
            } else {
                groupName = null;
            }
            groupTitle.text = groupName == null ? "" : groupName;
            LabelValue summaryTitle;
            TextStyleProperty textStyle;
            // The title reuses the summary title's TextStyleProperty object from groupData, not a
            // copy, so a size change on one shows up on the other. Without a summary title a new
            // TextStyleProperty(1) is used.
            if (groupData != null && (summaryTitle = groupData.properties.summaryTitleLabel) != null) {
                textStyle = (TextStyleProperty) summaryTitle.textStyle;
            } else {
                textStyle = null;
            }
            if (textStyle == null) {
                textStyle = new TextStyleProperty(1);
            }
            groupTitle.textStyle = textStyle;
            groupUi.groupTitle = groupTitle;
            // groupName is the same text with item-title style but its own TextStyleProperty from
            // parseTextStyle.
            LabelValue groupNameLabel = parseTextStyle(itemTitle);
            groupNameLabel.text = groupName == null ? "" : groupName;
            groupUi.groupName = groupNameLabel;
            LabelValue groupDescription = parseTextStyle(itemDescription);
            String description;
            if (groupJson != null) {
                description = groupJson.optString("groupDescription");
            } else {
                description = null;
            }
            String descriptionLegal;
            if (groupJson != null) {
                descriptionLegal = groupJson.optString("descriptionLegal");
            } else {
                descriptionLegal = null;
            }
            // A non-empty descriptionLegal replaces groupDescription. Example: groupDescription
            // "A" with descriptionLegal "B" shows "B"; with descriptionLegal "" it shows "A".
            if (descriptionLegal != null && descriptionLegal.length() != 0) {
                description = descriptionLegal;
            }
            groupDescription.text = description == null ? "" : description;
            groupUi.groupDescription = groupDescription;
            JSONObject buttons = pcUiData.optJSONObject("buttons");
            if (buttons != null
                    && !GeneralHelper.isNullOrEmpty(buttons.optJSONObject("backButton"))) {
                JSONObject backButton = buttons.optJSONObject("backButton");
                Checks.checkNotNullExpressionValue(backButton, "optJSONObject(...)");
                groupUi.backButton = parseBackButton(backButton);
            }
            // styling is checked before parseAlwaysActiveLabel reads it; a purposeTree without
            // styling ends here.
            Checks.checkNotNull(styling);
            groupUi.alwaysActiveLabel = parseAlwaysActiveLabel(styling);
            JSONObject general = pcUiData.optJSONObject("general");
            // The consent and legitimate-interest labels use the item-description style and take
            // their texts from general.
            LabelValue consentLabel = parseTextStyle(itemDescription);
            if (general != null) {
                consentLabel.text = general.optString("consentText");
            }
            groupUi.consentLabel = consentLabel;
            LabelValue legitInterestLabel = parseTextStyle(itemDescription);
            if (general != null) {
                legitInterestLabel.text = general.optString("legitInterestText");
            }
            groupUi.legitInterestLabel = legitInterestLabel;
        }
        if (pcUiData != null && pcUiData.has("links")) {
            JSONObject links = pcUiData.getJSONObject("links");
            Checks.checkNotNullExpressionValue(links, "getJSONObject(...)");
            // All three links take the same policy link's url, color and voice-over text but are
            // separate objects. Only their captions and visibility differ, taken from
            // itemDetailsLinks. Example: sdkListText "SDKs" with vendorListText "" gives a visible
            // SDK link and a vendor link at visibility 8.
            LinkUiProperty sdkListLink = parsePolicyLink("policyLink", links);
            LinkUiProperty vendorListLink = parsePolicyLink("policyLink", links);
            LinkUiProperty fullLegalLink = parsePolicyLink("policyLink", links);
            String sdkListText = itemDetailsLinks.optString("sdkListText");
            LabelValue sdkListLabel = (LabelValue) sdkListLink.linkTextProperty;
            Checks.checkNotNullExpressionValue(sdkListLabel, "getLinkTextProperty(...)");
            if (sdkListText != null && sdkListText.length() != 0) {
                sdkListLabel.visibility = 0;
            } else {
                sdkListLabel.visibility = 8;
            }
            ((LabelValue) sdkListLink.linkTextProperty).text = sdkListText;
            String vendorListText = itemDetailsLinks.optString("vendorListText");
            LabelValue vendorListLabel = (LabelValue) vendorListLink.linkTextProperty;
            vendorListLabel.text = vendorListText;
            if (vendorListText != null && vendorListText.length() != 0) {
                vendorListLabel.visibility = 0;
            } else {
                vendorListLabel.visibility = 8;
            }
            String fullLegalText = itemDetailsLinks.optString("fullLegalText");
            LabelValue fullLegalLabel = (LabelValue) fullLegalLink.linkTextProperty;
            fullLegalLabel.text = fullLegalText;
            if (fullLegalText != null && fullLegalText.length() != 0) {
                fullLegalLabel.visibility = 0;
            } else {
                fullLegalLabel.visibility = 8;
            }
            groupUi.sdkListLink = sdkListLink;
            groupUi.vendorListLink = vendorListLink;
            groupUi.fullLegalLink = fullLegalLink;
        }
        // The checkbox texts are "" when the styling lacked itemDetailsConsentCheckboxInfo.
        if (!skipExtras) {
            groupUi.activeText = consentCheckboxInfo.optString("activeText");
            groupUi.inActiveText = consentCheckboxInfo.optString("inActiveText");
            groupUi.interactionChoiceText = consentCheckboxInfo.optString("interactionChoiceText");
            groupUi.subCategoryHeaderText = consentCheckboxInfo.optString("subCategoryHeaderText");
        }
        PurposeDetailData purposeDetail;
        if (groupJson != null) {
            // GeneralHelper.parsePurposeDetail builds the detail from groupJson. The position,
            // descriptionDetails and generalVendorListText values below are "" when
            // itemDetailsLinks is missing.
            purposeDetail = GeneralHelper.parsePurposeDetail(groupJson);
        } else {
            purposeDetail = null;
        }
        if (purposeDetail != null) {
            String position = itemDetailsLinks.optString("position");
            Checks.checkNotNullExpressionValue(position, "optString(...)");
            purposeDetail.position = position;
        }
        if (purposeDetail != null) {
            String descriptionDetails = itemDetailsLinks.optString("descriptionDetails");
            Checks.checkNotNullExpressionValue(descriptionDetails, "optString(...)");
            purposeDetail.descriptionDetails = descriptionDetails;
        }
        if (purposeDetail != null) {
            String generalVendorListText = itemDetailsLinks.optString("generalVendorListText", "");
            Checks.checkNotNullExpressionValue(generalVendorListText, "optString(...)");
            purposeDetail.generalVendorListText = generalVendorListText;
        }
        // groupUi and purposeDetail are attached only to a non-null groupData, which is how this
        // method returns its result.
        if (groupData != null) {
            groupData.groupUi = groupUi;
        }
        if (groupData == null) {
            return;
        }
        groupData.purposeDetail = purposeDetail;
    }

    /**
     * visible starts "true", and three shapes follow. No closeButton hides the property, its text
     * button and its accessibility. showText true returns a text button and hides the icon
     * accessibility. Otherwise an icon accessibility with imgcolor and voice-over text is shown
     * and the text button hidden.
     */
    public CloseButtonProperty parseCloseButton(JSONObject jSONObject) throws JSONException {
        CloseButtonProperty v = new CloseButtonProperty();
        v.visible = "true";
        if (jSONObject.has("closeButton")) {
            JSONObject jsonObject = jSONObject.getJSONObject("closeButton");
            boolean optBoolean = jsonObject.optBoolean("showText");
            boolean showAsLink = jsonObject.optBoolean("showAsLink");
            int uiMode = this.uiMode;
            if (optBoolean) {
                ButtonUiProperty v2 = new ButtonUiProperty();
                v2.text = jsonObject.optString("text");
                v2.textColor = CmpHelperKt.getColorForMode(uiMode, jsonObject.optString("textColor"),
                        jsonObject.optString("textColorDark"));
                v2.textStyle.value = jsonObject.optString("fontSize");
                // As a link, the text button is hidden and visible becomes "false". As a button,
                // it gets a background color and border radius. Example: showText true with
                // showAsLink true gives showAsLink true, text button at visibility 8, visible
                // "false".
                if (showAsLink) {
                    v.showAsLink = true;
                    v2.visibility = 8;
                    v.visible = "false";
                } else {
                    v2.backgroundColor = CmpHelperKt.getColorForMode(uiMode, jsonObject.optString("color"),
                            jsonObject.optString("colorDark"));
                    v2.borderRadius = jsonObject.optString("borderRadius");
                }
                v.closeTextButton = v2;
                v.accessibility.visibility = 8;
                return v;
            }
            // A new accessibility object replaces the default, shown at visibility 0 with the
            // image color chosen by uiMode.
            AccessibilityProperty v3 = new AccessibilityProperty();
            v3.visibility = 0;
            v.closeTextButton.visibility = 8;
            v3.color = CmpHelperKt.getColorForMode(uiMode, jsonObject.optString("imgcolor"),
                    jsonObject.optString("imgcolorDark"));
            v3.voiceOverText = jsonObject.optString("closeBtnVoiceOverText");
            v.accessibility = v3;
            return v;
        }
        v.visibility = 8;
        v.closeTextButton.visibility = 8;
        v.accessibility.visibility = 8;
        return v;
    }

    /**
     * Looks up linkJsonKey in jsonObject. A missing, non-object or, as GeneralHelper judges it,
     * empty entry gives a link whose text property has visibility 8 and nothing else set.
     * Otherwise the link is visible "true" with url, voice-over text, caption, uiMode color,
     * alignment and font size.
     */
    public LinkUiProperty parsePolicyLink(String linkJsonKey, JSONObject jsonObject) {
        LinkUiProperty v = new LinkUiProperty(0);
        JSONObject policyLink = jsonObject.optJSONObject(linkJsonKey);
        if (!GeneralHelper.isNullOrEmpty(policyLink)) {
            v.visible = "true";
            v.url = policyLink != null ? policyLink.optString("url") : null;
            v.voiceOverText = policyLink != null ? policyLink.optString("linkVoiceOverText") : null;
            LabelValue v2 = new LabelValue();
            if (policyLink != null) {
                String string = policyLink.optString("text");
                if (string != null) {
                    v2.text = string;
                }
            }
            String link = policyLink.optString("textColor");
            String linkColorDark = policyLink.optString("textColorDark");
            v2.color = CmpHelperKt.getColorForMode(uiMode, link, linkColorDark);
            v2.textAlignment = AlignmentHelper.parseTextAlignment(policyLink.optString("textAlign"));
            String fontSize = policyLink.optString("fontSize");
            if (fontSize != null) {
                ((TextStyleProperty) v2.textStyle).value = fontSize;
            }
            v.linkTextProperty = v2;
            return v;
        }
        ((LabelValue) v.linkTextProperty).visibility = 8;
        return v;
    }

    /**
     * textEnabled records whether the key exists, as "true" or "false". A present entry must be an
     * object, or getJSONObject throws JSONException. It then becomes visibility 0 with text, size,
     * uiMode color and alignment.
     */
    public LabelValue parseTextProperty(String str, JSONObject jSONObject) throws JSONException {
        LabelValue labelValue = new LabelValue();
        boolean has = jSONObject.has(str);
        labelValue.textEnabled = String.valueOf(has);
        if (has) {
            JSONObject jSONObject2 = jSONObject.getJSONObject(str);
            labelValue.visibility = 0;
            labelValue.text = jSONObject2.optString("text");
            ((TextStyleProperty) labelValue.textStyle).value = jSONObject2.optString("fontSize");
            String textColor = jSONObject2.optString("textColor");
            String textColorDark = jSONObject2.optString("textColorDark");
            String colorForModeTextOne = CmpHelperKt.getColorForMode(uiMode, textColor, textColorDark);
            Checks.checkNotNullExpressionValue(colorForModeTextOne, "getColorForMode(...)");
            labelValue.color = colorForModeTextOne;
            labelValue.textAlignment = AlignmentHelper.parseTextAlignment(jSONObject2.optString("textAlign"));
        }
        return labelValue;
    }

    /**
     * Only the uiMode color and the voice-over text are taken; a missing backBtnVoiceOverText
     * gives "".
     */
    public AccessibilityProperty parseBackButton(JSONObject dataObject) {
        AccessibilityProperty v = new AccessibilityProperty();
        String color = dataObject.optString("color");
        String colorDark = dataObject.optString("colorDark");
        v.color = CmpHelperKt.getColorForMode(uiMode, color, colorDark);
        v.voiceOverText = dataObject.optString("backBtnVoiceOverText");
        return v;
    }

    /**
     * Null input returns a blank label. Otherwise color, alignment and size are set and the text
     * is left unset, so callers assign it right after.
     */
    public LabelValue parseTextStyle(JSONObject textObj) {
        if (textObj == null) {
            return new LabelValue();
        }
        LabelValue v = new LabelValue();
        String textColor = textObj.optString("textColor");
        String textColorDark = textObj.optString("textColorDark");
        String colorForModeText = CmpHelperKt.getColorForMode(uiMode, textColor, textColorDark);
        Checks.checkNotNullExpressionValue(colorForModeText, "getColorForMode(...)");
        v.color = colorForModeText;
        v.textAlignment = AlignmentHelper.parseTextAlignment(textObj.optString("textAlign"));
        ((TextStyleProperty) v.textStyle).value = textObj.optString("fontSize");
        return v;
    }

    // Rethrows a checked exception without declaring it.
    /** The preference center's UI data: the same as getUiData. */
    public GroupData parsePcUiData(JSONObject pcData, boolean skipExtras) throws JSONException {
        // pcData is passed as getUiData's bannerUiData, so it must hold pcUIData, and optionally
        // appConfig, at its top level.
        return getUiData(pcData, skipExtras);
    }

    /**
     * The vendor list as the theme builder merges it: getVendorListUiData of the preference
     * center data (pcData) and the vendor data (vlData), carried over to the theme's names.
     */
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.VendorListUiProperty parseVendorListUiProperty(JSONObject vlData, JSONObject pcData, boolean useVendorText) {
        // The argument order flips here: getVendorListUiData takes the preference-center data
        // first and the vendor data second.
        VendorListUiText parsed = getVendorListUiData(pcData, vlData, useVendorText);
        com.lansano.otpublishers.headless.cmp.ui.uiproperty.VendorListUiProperty list = new com.lansano.otpublishers.headless.cmp.ui.uiproperty.VendorListUiProperty();
        list.backgroundColor = parsed.backgroundColor;
        list.lineBreakColor = parsed.divider;
        // lineBreakColor and itemBorderColor both take the divider color, and filterOnColor and
        // filterSelectionColor both take onColor.
        list.itemBorderColor = parsed.divider;
        list.toggleThumbColorOn = parsed.toggleAllowed;
        list.toggleThumbColorOff = parsed.toggleDenied;
        list.filterOnColor = parsed.onColor;
        list.filterSelectionColor = parsed.onColor;
        list.filterOffColor = parsed.filterColor;
        list.searchBar = parsed.searchBar;
        list.title = parsed.titleLabel;
        list.filterNavText = parsed.filterHeader;
        list.allowAllToggleText = parsed.allowAllLabel;
        LabelValue filterItemTitle = new LabelValue();
        // name holds the item-title color string from getVendorListUiData, so it serves as a text
        // color here. filterItemTitle shares titleLabel's TextStyleProperty object.
        filterItemTitle.setTextColor(parsed.name);
        filterItemTitle.textStyle = parsed.titleLabel.textStyle;
        list.filterItemTitle = filterItemTitle;
        list.applyFilterButton = parsed.applyFilterButton;
        list.backButton = parsed.backButton;
        // parsed.backButton must be non-null here. getVendorListUiData sets it only when pcUIData
        // has a filter section and buttons.backButton.
        list.backButtonColor = parsed.backButton.color;
        com.lansano.otpublishers.headless.Internal.Preferences.Preferences pageHeader = new com.lansano.otpublishers.headless.Internal.Preferences.Preferences();
        pageHeader.header = parsed.preferences.label;
        list.pageHeader = pageHeader;
        // The item text and chevron colors use the item-title color, and the link color uses
        // headerText, which holds the same string.
        list.itemTextColor = parsed.name;
        list.itemLinkColor = parsed.headerText;
        list.rightChevronColor = parsed.name;
        return list;
    }

    /**
     * The TV SDK list's part of the preference center data: its title (the SDK list label), its
     * background for the theme in use, the purpose filter's texts and the no-result text.
     */
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.PcUiProperty parsePcUiProperty(JSONObject pcData) {
        com.lansano.otpublishers.headless.cmp.ui.uiproperty.PcUiProperty property = new com.lansano.otpublishers.headless.cmp.ui.uiproperty.PcUiProperty();
        JSONObject pcUiData = pcData.optJSONObject("pcUIData");
        JSONObject general = pcUiData != null ? pcUiData.optJSONObject("general") : null;
        if (general != null) {
            // The title is the SDK list label text, and the background is chosen by uiMode; both
            // are read only when pcUIData.general exists.
            property.title = general.optString("sdkListLabel");
            property.backgroundColor = CmpHelperKt.getColorForMode(uiMode, general.optString("backgroundColor"), general.optString("backgroundColorDark"));
        }
        // getPcUiData parses the whole SDK list data and rewrites the text of pcData's
        // savePreferencesButton. The apply button used here is the one parsed with
        // filterApplyText, and later parses of the same pcData see the rewritten text.
        SdkListUiProperty list = getPcUiData(pcData);
        // emptyText is null when pcUIData has no searchBar.
        property.emptyStateProperty.emptyText = list.searchBar != null ? list.searchBar.noResultsText : null;
        property.filterProperty.titleText = list.filterSdkListTitle;
        property.filterProperty.purposeHeaderText = list.purposesHeader;
        property.filterProperty.applyButtonProperty = list.savePreferencesButton;
        return property;
    }

    /**
     * At each call site T is inferred as RuntimeException. The cast is unchecked and erased, so
     * the original throwable, checked or not, leaves unchanged. The RuntimeException return type
     * lets callers write throw sneakyThrow(...), so the compiler sees the path end; the method
     * itself never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The vendor details labels: the same as parseVendorListUi. */
    public ConsentPreferences parse(JSONObject parentJson, boolean isIab, GroupData group) throws JSONException {
        // The group is passed on as the header group, so when isIab is true its groupName replaces
        // the vendor-details title text.
        return parseVendorListUi(parentJson, isIab, group);
    }
}
