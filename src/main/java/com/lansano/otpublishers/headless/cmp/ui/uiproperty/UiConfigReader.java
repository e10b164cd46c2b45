/*
 * Loads one JSON document from shared preferences at construction and turns parts of its UIConfig
 * section into theme objects. Mode 1 reads the stored mobile data, picking the default-user store
 * or a per-profile store based on the multi-profile flag and the legacy-preferences setting. Any
 * other mode reads the stored UX parameters. When no stored string is found, config becomes an
 * empty JSONObject. The instance getters go through getUiConfig, and the static parsers copy only
 * the keys that are present, leaving every other field at its constructor default.
 */
package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.CmpUtils;
import com.lansano.otpublishers.headless.Internal.Helper.HelperUtils;
import com.lansano.otpublishers.headless.Internal.Helper.SdkConfig;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences;
import com.lansano.otpublishers.headless.Internal.profile.ProfileHelper;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ConsentPreferences;
import unnamed.PreferencesFactory;

public final class UiConfigReader {
    /**
     * The whole stored document for the chosen mode. It is assigned once in the constructor and
     * read only through getUiConfig.
     */
    public final JSONObject config;

    /**
     * i picks the source: 1 for mobile data, any other value for the app UX parameters. Checked
     * exceptions raised inside are rethrown through sneakyThrow, so construction can fail with a
     * checked exception even though none is declared.
     */
    public UiConfigReader(Context context, int i) {
        try {
            switch (i) {
                case 1: {
                    // This is the default-user store, and it remains the source of OT_MOBILE_DATA
                    // unless a profile store replaces it below.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), 0);
                    boolean useLegacyPreferences = SdkConfig.useLegacyPreferences;
                    SharedPreferences cmpProfilePreferences;
                    boolean multiProfile;
                    SharedPreferences ottProfilePreferences;
                    // pick the profile-specific store when multi-profile is enabled
                    profileLookup: {
                        // In legacy mode with multi-profile on, a ProfilePreferences for the
                        // active profile id is built with argument 0 and kept in
                        // cmpProfilePreferences. The labelled break then skips the non-legacy
                        // lookup.
                        if (useLegacyPreferences) {
                            // useLegacyPreferences is true inside this branch, so the factory here
                            // always opens the .OT_CMP_DEFAULT_USER store.
                            SharedPreferences preferences = (useLegacyPreferences ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0) : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                            if (HelperUtils.getBooleanFlag(Boolean.FALSE, preferences, "OT_ENABLE_MULTI_PROFILE")) {
                                String string2 = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                                OTLogger.log(3, "OTCMP", "activeprofileId = " + string2);
                                cmpProfilePreferences = new ProfilePreferences(context, sharedPreferences, string2, 0);
                                multiProfile = true;
                                ottProfilePreferences = null;
                                break profileLookup;
                            }
                        }
                        // This is reached when legacy mode is off or the first flag check failed.
                        // The flag is read again, and if it is set, a ProfilePreferences built
                        // with argument 1 goes to ottProfilePreferences.
                        SharedPreferences preferences = (SdkConfig.useLegacyPreferences ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0) : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                        if (HelperUtils.getBooleanFlag(Boolean.FALSE, preferences, "OT_ENABLE_MULTI_PROFILE")) {
                            String string2 = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                            ottProfilePreferences = new ProfilePreferences(context, sharedPreferences, string2, 1);
                            multiProfile = true;
                        } else {
                            multiProfile = false;
                            ottProfilePreferences = null;
                        }
                        cmpProfilePreferences = null;
                    }
                    // Working from the CMP default-user store, this block resolves the active
                    // profile's name, falling back to ProfileHelper's default name when
                    // getProfileName returns null. It passes that name to
                    // HelperUtils.appendProfileData with a builder whose prefix depends on the
                    // legacy setting. It does not change which store the mobile data is read from.
                    SharedPreferences sharedPreferences2 = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat(".OT_CMP_DEFAULT_USER"), 0);
                    boolean useLegacyPreferences2 = SdkConfig.useLegacyPreferences;
                    profileSync: {
                        if (useLegacyPreferences2) {
                            SharedPreferences preferences2 = (useLegacyPreferences2 ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0) : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                            if (HelperUtils.getBooleanFlag(Boolean.FALSE, preferences2, "OT_ENABLE_MULTI_PROFILE")) {
                                String string3 = sharedPreferences2.getString("OT_ACTIVE_PROFILE_ID", "");
                                StringBuilder sb = HelperUtils.buildLogMessage(3, "activeprofileId = ", string3, "OTCMP", "com.lansano.otpublishers.headless.preference.OT_CMP_USER.");
                                ProfileHelper profileHelper = new ProfileHelper(context);
                                String profileName = profileHelper.getProfileName(string3);
                                HelperUtils.appendProfileData(sb, profileName == null ? profileHelper.getDefaultProfileName() : profileName, context, 0, sharedPreferences2);
                                break profileSync;
                            }
                        }
                        SharedPreferences preferences2 = (SdkConfig.useLegacyPreferences ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0) : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                        if (HelperUtils.getBooleanFlag(Boolean.FALSE, preferences2, "OT_ENABLE_MULTI_PROFILE")) {
                            String string3 = sharedPreferences2.getString("OT_ACTIVE_PROFILE_ID", "");
                            StringBuilder sb = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
                            ProfileHelper profileHelper = new ProfileHelper(context);
                            String profileName = profileHelper.getProfileName(string3);
                            HelperUtils.appendProfileData(sb, profileName == null ? profileHelper.getDefaultProfileName() : profileName, context, 0, sharedPreferences2);
                        }
                    }
                    JSONObject mobileData;
                    readMobileData: {
                        try {
                            // Precedence: legacy mode with multi-profile reads the CMP profile
                            // store, multi-profile alone reads the OTT profile store, and
                            // otherwise the default-user store opened first stays in use.
                            if (SdkConfig.useLegacyPreferences && multiProfile) {
                                sharedPreferences = cmpProfilePreferences;
                            } else if (multiProfile) {
                                sharedPreferences = ottProfilePreferences;
                            }
                            String string4 = sharedPreferences.getString("OT_MOBILE_DATA", "");
                            // Only a string that CmpUtils.isNullOrEmpty rejects is parsed.
                            // Malformed JSON is logged and, like a missing value, falls through to
                            // an empty object, so mode 1 does not fail on bad JSON.
                            if (!CmpUtils.isNullOrEmpty(string4)) {
                                mobileData = new JSONObject(string4);
                                break readMobileData;
                            }
                        } catch (JSONException e) {
                            HelperUtils.logError("error while getting mobile data json, err: ", e, 6, "OneTrust");
                        }
                        mobileData = new JSONObject();
                    }
                    this.config = mobileData;
                    return;
                }
                default: {
                    JSONObject appConfig = new JSONObject();
                    // Unlike mode 1, a JSONException from malformed UX parameters is not caught
                    // here. It leaves through the outer catch and aborts construction.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", 0);
                    String string = sharedPreferences.getString("OTT_UX_PARAMS_JSON", "");
                    if (!CmpUtils.isNullOrEmpty(string)) {
                        appConfig = new JSONObject(string);
                    }
                    this.config = appConfig;
                    return;
                }
            }
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows the same Throwable and never returns, so this throw is never
            // reached; it only ends the path.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The font fields come from the same flat object as the colours and border values, through
     * parseFont. Each absent key leaves that ButtonUiProperty field at its default.
     */
    public static ButtonUiProperty parseButtonTheme(JSONObject jSONObject) throws JSONException {
        ButtonUiProperty buttonUiProperty = new ButtonUiProperty();
        buttonUiProperty.textStyle = parseFont(jSONObject);
        if (jSONObject.has("backgroundColor")) {
            buttonUiProperty.backgroundColor = jSONObject.getString("backgroundColor");
        }
        if (jSONObject.has("textColor")) {
            buttonUiProperty.textColor = jSONObject.getString("textColor");
        }
        if (jSONObject.has("borderColor")) {
            buttonUiProperty.borderColor = jSONObject.getString("borderColor");
        }
        if (jSONObject.has("borderWidth")) {
            buttonUiProperty.borderWidth = jSONObject.getString("borderWidth");
        }
        if (jSONObject.has("borderRadius")) {
            buttonUiProperty.borderRadius = jSONObject.getString("borderRadius");
        }
        return buttonUiProperty;
    }

    /**
     * fontTextStyle is the only key read with getInt, so a value that cannot be read as an integer
     * throws JSONException. The other keys are read as strings.
     */
    public static TextStyleProperty parseFont(JSONObject jSONObject) throws JSONException {
        TextStyleProperty textStyleProperty = new TextStyleProperty(1);
        if (jSONObject.has("fontName")) {
            textStyleProperty.fontName = jSONObject.getString("fontName");
        }
        if (jSONObject.has("fontSize")) {
            textStyleProperty.fontSize = jSONObject.getString("fontSize");
        }
        if (jSONObject.has("fontTextStyle")) {
            textStyleProperty.fontTextStyle = jSONObject.getInt("fontTextStyle");
        }
        if (jSONObject.has("typeFaceKey")) {
            textStyleProperty.typeFaceKey = jSONObject.getString("typeFaceKey");
        }
        return textStyleProperty;
    }

    /**
     * Wraps the text style of the object in a TextContainer. getVendorDetailsTheme uses this for
     * the privacy notice link.
     */
    public static TextContainer parseTextContainer(JSONObject jSONObject) throws JSONException {
        TextContainer textContainer = new TextContainer(0);
        textContainer.textStyle = parseTextStyle(jSONObject);
        return textContainer;
    }

    /**
     * Returns null rather than an empty object when UIConfig is absent, so each caller checks for
     * null. A UIConfig value that is not a JSON object throws JSONException.
     */
    public JSONObject getUiConfig() throws JSONException {
        if (this.config.has("UIConfig")) {
            return this.config.getJSONObject("UIConfig");
        }
        return null;
    }

    /**
     * Returns null unless UIConfig.globalTheme exists. Underline defaults to true and only an
     * explicit shouldShowlinkUnderline, spelled with a lower-case l as stored, can turn it off.
     * For example, {"linkColor":"#FF0000"} gives underline true and that link colour.
     */
    public GlobalTheme getGlobalTheme() {
        try {
            JSONObject optJSONObject;
            JSONObject uiConfig = getUiConfig();
            if (uiConfig == null || !uiConfig.has("globalTheme")) {
                optJSONObject = null;
            } else {
                optJSONObject = uiConfig.getJSONObject("globalTheme");
            }
            if (optJSONObject != null) {
                GlobalTheme globalTheme2 = new GlobalTheme();
                globalTheme2.shouldShowLinkUnderline = true;
                if (optJSONObject.has("shouldShowlinkUnderline")) {
                    globalTheme2.shouldShowLinkUnderline = optJSONObject.getBoolean("shouldShowlinkUnderline");
                }
                if (optJSONObject.has("linkColor")) {
                    globalTheme2.linkColor = optJSONObject.getString("linkColor");
                }
                return globalTheme2;
            }
            return null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Maps vendorDetailsTheme onto ConsentPreferences fields: backgroundColor goes to context, the
     * thumb-on and thumb-off colours to groupConsentUpdates and groupLiUpdates, toggleTrackColor
     * to consentStatusMap, and backButtonColor to preferences. The parsed text styles fill
     * liStatusMap, alwaysActiveSdks, noToggleSdks, sdkConsentUpdates, sdkIds and
     * alwaysActiveGroups. Returns null when the section is missing.
     */
    public ConsentPreferences getVendorDetailsTheme() {
        try {
            JSONObject optJSONObject;
            JSONObject uiConfig = getUiConfig();
            ConsentPreferences consentPreferences = null;
            if (uiConfig == null || !uiConfig.has("vendorDetailsTheme")) {
                optJSONObject = null;
            } else {
                optJSONObject = uiConfig.getJSONObject("vendorDetailsTheme");
            }
            if (optJSONObject != null) {
                consentPreferences = new ConsentPreferences(2);
                if (optJSONObject.has("backgroundColor")) {
                    consentPreferences.context = optJSONObject.getString("backgroundColor");
                }
                if (optJSONObject.has("toggleThumbColorOn")) {
                    consentPreferences.groupConsentUpdates = optJSONObject.getString("toggleThumbColorOn");
                }
                if (optJSONObject.has("toggleThumbColorOff")) {
                    consentPreferences.groupLiUpdates = optJSONObject.getString("toggleThumbColorOff");
                }
                if (optJSONObject.has("toggleTrackColor")) {
                    consentPreferences.consentStatusMap = optJSONObject.getString("toggleTrackColor");
                }
                if (optJSONObject.has("backButtonColor")) {
                    consentPreferences.preferences = optJSONObject.getString("backButtonColor");
                }
                if (optJSONObject.has("title")) {
                    consentPreferences.liStatusMap = parseTextStyle(optJSONObject.getJSONObject("title"));
                }
                // Nested sections are optional at both levels. A detailsSummary object without
                // title or description leaves those fields unset instead of failing.
                if (optJSONObject.has("detailsSummary")) {
                    JSONObject jSONObject = optJSONObject.getJSONObject("detailsSummary");
                    if (jSONObject.has("title")) {
                        consentPreferences.alwaysActiveSdks = parseTextStyle(jSONObject.getJSONObject("title"));
                    }
                    if (jSONObject.has("description")) {
                        consentPreferences.noToggleSdks = parseTextStyle(jSONObject.getJSONObject("description"));
                    }
                }
                if (optJSONObject.has("consentTitle")) {
                    consentPreferences.sdkConsentUpdates = parseTextStyle(optJSONObject.getJSONObject("consentTitle"));
                }
                if (optJSONObject.has("legitInterestTitle")) {
                    consentPreferences.sdkIds = parseTextStyle(optJSONObject.getJSONObject("legitInterestTitle"));
                }
                // Only privacyNotice is read from links, and it is stored as a TextContainer
                // rather than a plain text style.
                if (optJSONObject.has("links")) {
                    JSONObject jSONObject2 = optJSONObject.getJSONObject("links");
                    if (jSONObject2.has("privacyNotice")) {
                        consentPreferences.alwaysActiveGroups = parseTextContainer(jSONObject2.getJSONObject("privacyNotice"));
                    }
                }
            }
            return consentPreferences;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Reads the same colour and border keys as parseButtonTheme, plus placeholder, icon and
     * clear-button colours. typeFaceKey is written into the text style held by buttonProperties,
     * cast to TextStyleProperty, so the InputUiProperty constructor must already have placed one
     * there.
     */
    public static InputUiProperty parseInputTheme(JSONObject jSONObject) throws JSONException {
        InputUiProperty inputUiProperty = new InputUiProperty();
        if (jSONObject.has("backgroundColor")) {
            inputUiProperty.backgroundColor = jSONObject.getString("backgroundColor");
        }
        if (jSONObject.has("textColor")) {
            inputUiProperty.textColor = jSONObject.getString("textColor");
        }
        if (jSONObject.has("placeholderTextColor")) {
            inputUiProperty.placeholderTextColor = jSONObject.getString("placeholderTextColor");
        }
        if (jSONObject.has("iconColor")) {
            inputUiProperty.iconColor = jSONObject.getString("iconColor");
        }
        if (jSONObject.has("clearButtonColor")) {
            inputUiProperty.clearButtonColor = jSONObject.getString("clearButtonColor");
        }
        if (jSONObject.has("borderColor")) {
            inputUiProperty.borderColor = jSONObject.getString("borderColor");
        }
        if (jSONObject.has("borderWidth")) {
            inputUiProperty.borderWidth = jSONObject.getString("borderWidth");
        }
        if (jSONObject.has("borderRadius")) {
            inputUiProperty.borderRadius = jSONObject.getString("borderRadius");
        }
        if (jSONObject.has("typeFaceKey")) {
            ((TextStyleProperty) inputUiProperty.buttonProperties.textStyle).typeFaceKey = jSONObject.getString("typeFaceKey");
        }
        return inputUiProperty;
    }

    /**
     * Combines parseFont's fields with textAlignment and textColor read from the same object.
     * Every text element in this class is parsed through here, including labels, links and the
     * vendor details titles.
     */
    public static UiProperty parseTextStyle(JSONObject jSONObject) throws JSONException {
        UiProperty uiProperty = new UiProperty();
        uiProperty.font = parseFont(jSONObject);
        if (jSONObject.has("textAlignment")) {
            uiProperty.textAlignment = jSONObject.getString("textAlignment");
        }
        if (jSONObject.has("textColor")) {
            uiProperty.textColor = jSONObject.getString("textColor");
        }
        return uiProperty;
    }

    /** A button of the app's theme: the same as parseButtonTheme. */
    public static ButtonUiProperty parseButton(JSONObject json) throws JSONException {
        return parseButtonTheme(json);
    }

    /** A text of the app's theme: the same as parseTextStyle. */
    public static LabelValue parseLabel(JSONObject json) throws JSONException {
        return parseTextStyle(json);
    }

    /** A search field of the app's theme: the same as parseInputTheme. */
    public static SearchBarProperty parseSearchBar(JSONObject json) throws JSONException {
        return parseInputTheme(json);
    }

    /** A link of the app's preference center theme: the style of its text. */
    public static LinkProperty parseLink(JSONObject json) throws JSONException {
        LinkProperty link = new LinkProperty();
        // Only the label is set, and every other LinkProperty field keeps its constructor value.
        link.label = parseTextStyle(json);
        return link;
    }

    /** A link of the app's banner theme (policy link, vendor list link): the style of its text. */
    public static LinkUiProperty parseBannerLink(JSONObject json) throws JSONException {
        LinkUiProperty link = new LinkUiProperty(0);
        // Only linkTextProperty is filled, and the rest of the LinkUiProperty built with argument
        // 0 is left as constructed.
        link.linkTextProperty = parseTextStyle(json);
        return link;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The app's vendor details theme: the same as getVendorDetailsTheme. */
    public ConsentPreferences readDetailsProperty() {
        return getVendorDetailsTheme();
    }

    /** The app's global theme: the same as getGlobalTheme. */
    public GlobalTheme readConfig() {
        return getGlobalTheme();
    }
}
