/*
 * Turns stored and fetched consent configuration into UI theme objects, and also acts as the
 * response callback that a banner fragment waits on. The class has two roles that share its five
 * Object fields: the five-argument constructor fills them for onSuccess and onFailure, while the
 * Context constructor fills them with a config reader, a UiHelper and two ContextHolder objects
 * for the build methods, and each method casts the fields to the types its role needs. The vendor
 * list, SDK list and preference center builders copy what the UI config theme sets, parse defaults
 * with CmpJsonParser, then fill each gap in the theme from those defaults. The consent theme
 * builder instead merges the permission theme with age gate pre-prompt text taken from stored
 * prompts or from the config.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import static com.lansano.otpublishers.headless.Internal.StringChecks.isNullOrEmpty;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.Internal.Helper.ContextHolder;
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceUtils;
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.Preferences;
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences;
import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;
import com.lansano.otpublishers.headless.cmp.CmpJsonParser;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupData;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.BackButtonProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.CloseButtonProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.GlobalThemeProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.LinkProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.PreferenceCenterUiProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.SdkListUiProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.SearchBarProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.StyleProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.UiConfigReader;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.VendorListUiProperty;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CallbackHolder2;
import unnamed.Checks;
import unnamed.ConsentTheme;
import unnamed.DelayedDialogRunnable;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue;
import unnamed.PreferencesFactory;

/**
 * The fields are typed Object because what they hold depends on the constructor used, so calling a
 * method meant for the other role fails with ClassCastException at its first cast.
 */
public final class UiConfigCallback implements OTCallback {
    /**
     * Holds the OTBannerFragment in the callback role, or in the builder role the UiConfigReader
     * whose UI config the vendor list, SDK list and preference center builders read.
     */
    public Object bannerFragment;
    /**
     * Holds the message text that onSuccess puts into its log lines, or in the builder role the
     * UiHelper that each build method casts to before merging.
     */
    public Object helper;
    /**
     * Holds the Context; onFailure shows the error dialog with it, onSuccess opens the default
     * user preferences with it, and the vendor and SDK list builders hand it to CmpJsonParser.
     */
    public Object context;
    /**
     * Holds the BannerAction that onSuccess stores as the deferred render when the fragment is not
     * yet resumed, or a ContextHolder whose context buildConsentTheme uses for profile-aware
     * preferences and its config reader.
     */
    public Object dataHelper;
    /**
     * Holds the runnable that onSuccess runs once the fragment is resumed, or a ContextHolder
     * whose context buildConsentTheme uses to read OTT_UX_PARAMS_JSON.
     */
    public Object callback;

    /**
     * Sets up the callback role. The receiver goes through a cast to CallbackHolder2, so a
     * Runnable of any other class fails here with ClassCastException rather than later in
     * onSuccess.
     */
    public UiConfigCallback(OTBannerFragment fragment, String message, Context context, BannerAction bannerAction, Runnable receiver) {
        this.bannerFragment = fragment;
        this.helper = message;
        this.context = context;
        this.dataHelper = bannerAction;
        this.callback = (CallbackHolder2) receiver;
    }

    /**
     * Sets up the builder role, with the same context backing the config reader and both
     * ContextHolder objects. An instance built this way cannot take onSuccess or onFailure,
     * because those cast bannerFragment to OTBannerFragment and would throw ClassCastException.
     */
    public UiConfigCallback(Context context) {
        this.context = context;
        this.bannerFragment = new UiConfigReader(context, 0);
        this.helper = new UiHelper();
        this.dataHelper = new ContextHolder(context, (byte)0);
        this.callback = new ContextHolder(context, (byte)0);
    }

    /**
     * Leaves every field null; the fields are public, and any method called before they are
     * assigned fails as soon as it dereferences one of them.
     */
    public UiConfigCallback() {}

    /**
     * Reacts to a failed fetch only while the fragment is attached to an activity that is not
     * finishing: once resumed it hides the loading indicator and posts the error dialog, otherwise
     * it stores SHOW_ERROR_DIALOG in deferredRender. A detached fragment or a finishing activity
     * only gets a log line.
     */
    @Override
    public void onFailure(OTResponse oTResponse) {
        // Only the presence of the response is checked; its content plays no part in what follows.
        Checks.checkNotNull(oTResponse, "otErrorResponse");
        OTBannerFragment fragment = (OTBannerFragment) this.bannerFragment;
        Context context = (Context) this.context;

        // Both the attachment check and a live, non-finishing activity are required before the
        // binding and root view are touched.
        if (fragment.isAdded()) {
            Activity activity = fragment.getActivity();
            if (activity != null && !activity.isFinishing()) {
                // from state 7 on the fragment is resumed
                if (fragment.state >= 7) {
                    // The indicator is hidden before the dialog is posted, so it disappears even
                    // when the root view is null and no dialog is shown.
                    fragment.getBinding().loadingIndicator.setVisibility(View.GONE);
                    View rootView = fragment.rootView;
                    if (rootView != null) {
                        // Posting runs the dialog on a later pass of the view's message queue
                        // instead of inside this callback; with a null root view no dialog is
                        // shown at all.
                        rootView.post(() -> UiHelper.showErrorDialog(context, null));
                    }
                    return;
                }
                OTLogger.log(3, "OTCMP", "OTBannerFragment: Fragment not resumed, deferring error dialog");
                // Nothing is shown now; the error action waits in deferredRender and the method
                // returns without the log line below.
                fragment.deferredRender = BannerAction.SHOW_ERROR_DIALOG;
                return;
            }
        }
        OTLogger.log(3, "OTCMP", "OTBannerFragment: Fragment not in valid state, skipping error handling");
    }

    /**
     * Marks preference center data as fetched in the active profile's store, then either runs the
     * stored runnable (fragment resumed) or stores the constructor's BannerAction in
     * deferredRender. The flag is written whenever the fragment is attached to a live activity,
     * before the resumed check, so it is cleared even when rendering is deferred.
     */
    @Override
    public void onSuccess(OTResponse oTSuccessResponse) {
        // message only appears in the log text of the deferred and skipped paths.
        String message = (String) this.helper;
        Checks.checkNotNull(oTSuccessResponse, "otSuccessResponse");

        OTBannerFragment fragment = (OTBannerFragment) this.bannerFragment;
        if (fragment.isAdded()) {
            Activity activity = fragment.getActivity();
            if (activity != null && !activity.isFinishing()) {
                Context context = (Context) this.context;
                // The CMP default user store is the target unless multi-profile is enabled, and it
                // is also the base store handed to ProfilePreferences in both branches.
                SharedPreferences preferences = context
                        .getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE);
                SharedPreferences sharedPreferences = preferences;
                // isLegacyEnabled can only be true in CMP mode because of the short-circuit, so
                // the ternary inside it always picks the .OT_CMP_DEFAULT_USER factory name when it
                // runs.
                boolean isLegacyEnabled = CommonUtils.isCmpMode && PreferenceUtils.isEnabled(Boolean.FALSE,
                        (new PreferencesFactory((CommonUtils.isCmpMode ? ".OT_CMP_DEFAULT_USER" : "OTT_DEFAULT_USER"), context, Context.MODE_PRIVATE))
                                .getPreferences(), "OT_ENABLE_MULTI_PROFILE");

                // Example: CMP mode with OT_ENABLE_MULTI_PROFILE true gives a ProfilePreferences
                // with last argument 0 keyed by OT_ACTIVE_PROFILE_ID; outside CMP mode the same
                // flag read from the OTT_DEFAULT_USER factory store gives last argument 1. With
                // the flag off the default store stays. A missing profile id is passed as an empty
                // string.
                if (CommonUtils.isCmpMode && isLegacyEnabled) {
                    String activeProfileId = preferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    OTLogger.log(3, "OTCMP", "activeprofileId = " + activeProfileId);
                    sharedPreferences = new ProfilePreferences(context, preferences, activeProfileId, 0);
                } else if (PreferenceUtils
                        .isEnabled(Boolean.FALSE,
                                (CommonUtils.isCmpMode
                                        ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, Context.MODE_PRIVATE)
                                        : new PreferencesFactory("OTT_DEFAULT_USER", context, Context.MODE_PRIVATE))
                                        .getPreferences(),
                                "OT_ENABLE_MULTI_PROFILE")) {
                    String activeProfileId = preferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    sharedPreferences = new ProfilePreferences(context, preferences, activeProfileId, 1);
                }

                // apply updates the in-memory store at once and writes to disk in the background,
                // so the flag is cleared before the runnable runs below.
                sharedPreferences.edit().putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", false).apply();
                // Same resumed test as in onFailure; here the runnable runs directly on the
                // calling thread instead of being posted.
                if (fragment.state >= 7) {
                    fragment.getBinding().loadingIndicator.setVisibility(View.GONE);
                    ((Runnable) this.callback).run();
                    return;
                }
                OTLogger.log(3, "OTCMP", "OTBannerFragment: Fragment not resumed, deferring ".concat(message));
                // The deferred action is the one given to the constructor, and message names it in
                // the log line above.
                fragment.deferredRender = (BannerAction) this.dataHelper;
                return;
            }
        }
        OTLogger.log(3, "OTCMP", "OTBannerFragment: Fragment not in valid state, skipping ".concat(message));
    }

    /**
     * Builds the permission consent theme from UIConfig.permissionConsentTheme in the stored UX
     * params, then merges in the age gate pre-prompt. The result is never null: with no permission
     * theme the pre-prompt theme alone is returned, which has nothing set when no prePrompt is
     * found. A malformed OTT_UX_PARAMS_JSON, consent status or LI status map string makes the
     * method throw JSONException, whereas malformed prompts data is only logged.
     */
    public ConsentTheme buildConsentTheme() throws JSONException {
        Context context = ((ContextHolder) this.callback).context;
        JSONObject sdkList = new JSONObject();
        // An empty or absent string leaves sdkList as an empty object, so the UIConfig lookup
        // below finds nothing and the permission theme stays null.
        String uiConfig = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", Context.MODE_PRIVATE)
                .getString("OTT_UX_PARAMS_JSON", "");
        if (!isNullOrEmpty(uiConfig)) {
            sdkList = new JSONObject(uiConfig);
        }
        // UIConfig is optional; without it, or without permissionConsentTheme inside it, only the
        // pre-prompt theme is returned.
        JSONObject uiConfigObj = sdkList.has("UIConfig") ? sdkList.getJSONObject("UIConfig") : null;

        JSONObject consentTheme = null;

        if (uiConfigObj != null && uiConfigObj.has("permissionConsentTheme")) {
            consentTheme = uiConfigObj.getJSONObject("permissionConsentTheme");
        }

        ConsentTheme permissionTheme = null;

        // Only keys present in the theme are copied; absent keys leave the ConsentTheme fields as
        // the constructor set them.
        if (consentTheme != null) {
            permissionTheme = new ConsentTheme();

            if (consentTheme.has("backgroundColor")) {
                permissionTheme.backgroundColor = consentTheme.getString("backgroundColor");
            }

            // Title and description come from consentSummaryTheme, and each becomes a LabelValue
            // with font, alignment and color but no text.
            if (consentTheme.has("consentSummaryTheme")) {
                JSONObject summary = consentTheme.getJSONObject("consentSummaryTheme");

                if (summary.has("title")) {
                    JSONObject titleObj = summary.getJSONObject("title");
                    JSONObject summaryTitle = new JSONObject();
                    String summaryThemeJSON = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", Context.MODE_PRIVATE)
                            .getString("OTT_UX_PARAMS_JSON", "");
                    if (!isNullOrEmpty(summaryThemeJSON)) {
                        summaryTitle = new JSONObject(summaryThemeJSON);
                    }
                    LabelValue titleLabel = new LabelValue();
                    // The font is parsed by UiConfigReader.parseFont from the same object that
                    // holds textAlignment and textColor.
                    titleLabel.font = UiConfigReader.parseFont(titleObj);

                    if (titleObj.has("textAlignment")) {
                        titleLabel.textAlignment = titleObj.getString("textAlignment");
                    }
                    if (titleObj.has("textColor")) {
                        titleLabel.textColor = titleObj.getString("textColor");
                    }

                    permissionTheme.title = titleLabel;
                }
                if (summary.has("description")) {
                    JSONObject descObj = summary.getJSONObject("description");
                    JSONObject summaryTitle = new JSONObject();
                    String summaryThemeJSON = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", Context.MODE_PRIVATE)
                            .getString("OTT_UX_PARAMS_JSON", "");
                    if (!isNullOrEmpty(summaryThemeJSON)) {
                        summaryTitle = new JSONObject(summaryThemeJSON);
                    }
                    LabelValue descLabel = new LabelValue();
                    descLabel.font = UiConfigReader.parseFont(descObj);

                    if (descObj.has("textAlignment")) {
                        descLabel.textAlignment = descObj.getString("textAlignment");
                    }
                    if (descObj.has("textColor")) {
                        descLabel.textColor = descObj.getString("textColor");
                    }

                    permissionTheme.description = descLabel;
                }
            }

            // giveConsent maps to the primary button and cancelConsent to the secondary; an absent
            // key leaves that button unset, and the unset value is what the merge below passes to
            // UiHelper.mergeButton.
            if (consentTheme.has("buttons")) {
                JSONObject buttons = consentTheme.getJSONObject("buttons");

                if (buttons.has("giveConsent")) {
                    JSONObject giveConsentObj = buttons.getJSONObject("giveConsent");
                    JSONObject summaryTitle = new JSONObject();
                    String summaryThemeJSON = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", Context.MODE_PRIVATE)
                            .getString("OTT_UX_PARAMS_JSON", "");
                    if (!isNullOrEmpty(summaryThemeJSON)) {
                        summaryTitle = new JSONObject(summaryThemeJSON);
                    }
                    // Buttons are parsed with the same static UiConfigReader.parseButton used by
                    // the other builders.
                    ButtonProperty giveConsentButton = UiConfigReader.parseButton(giveConsentObj);
                    permissionTheme.primaryButton = giveConsentButton;
                }
                if (buttons.has("cancelConsent")) {
                    JSONObject cancelConsentObj = buttons.getJSONObject("cancelConsent");
                    JSONObject summaryTitle = new JSONObject();
                    String summaryThemeJSON = context.getSharedPreferences(
                                    "com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", Context.MODE_PRIVATE)
                            .getString("OTT_UX_PARAMS_JSON", "");
                    if (!isNullOrEmpty(summaryThemeJSON)) {
                        summaryTitle = new JSONObject(summaryThemeJSON);
                    }
                    ButtonProperty cancelConsentButton = UiConfigReader.parseButton(cancelConsentObj);
                    permissionTheme.secondaryButton = cancelConsentButton;
                }
            }
        }

        // Profile resolution repeats the onSuccess logic, but with the context of the dataHelper
        // holder; the config reader built from that context supplies the fallback prompts config.
        ContextHolder dataHolder = (ContextHolder) this.dataHelper;
        Context dataContext = dataHolder.context;
        UiConfigReader configReader = new UiConfigReader(dataContext, 1);
        SharedPreferences preferences = dataContext
                .getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE);
        SharedPreferences sharedPreferences = preferences;
        boolean isLegacyEnabled = CommonUtils.isCmpMode && PreferenceUtils.isEnabled(Boolean.FALSE,
                (new PreferencesFactory((CommonUtils.isCmpMode ? ".OT_CMP_DEFAULT_USER" : "OTT_DEFAULT_USER"), dataContext, Context.MODE_PRIVATE))
                        .getPreferences(), "OT_ENABLE_MULTI_PROFILE");

        // Example: CMP mode with multi-profile enabled reads consent data from the active
        // profile's store with last argument 0; outside CMP mode the OTT_DEFAULT_USER flag selects
        // last argument 1.
        if (CommonUtils.isCmpMode && isLegacyEnabled) {
            String activeProfileId = preferences.getString("OT_ACTIVE_PROFILE_ID", "");
            OTLogger.log(3, "OTCMP", "activeprofileId = " + activeProfileId);
            sharedPreferences = new ProfilePreferences(dataContext, preferences, activeProfileId, 0);
        } else if (PreferenceUtils
                .isEnabled(Boolean.FALSE,
                        (CommonUtils.isCmpMode
                                ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", dataContext, Context.MODE_PRIVATE)
                                : new PreferencesFactory("OTT_DEFAULT_USER", dataContext, Context.MODE_PRIVATE))
                                .getPreferences(),
                        "OT_ENABLE_MULTI_PROFILE")) {
            String activeProfileId = preferences.getString("OT_ACTIVE_PROFILE_ID", "");
            sharedPreferences = new ProfilePreferences(dataContext, preferences, activeProfileId, 1);
        }

        // Consent status is read with the resolved store passed as both arguments; this string and
        // the LI status map are only parsed for validity, so a malformed one aborts the whole
        // build.
        String consentStatus = CommonUtils.readConsentStatus(sharedPreferences, sharedPreferences);
        String liStatusMap = sharedPreferences.getString("OT_CMP_LI_STATUS_MAP", null);
        // parsed only to validate the stored JSON
        if (consentStatus != null && consentStatus.length() != 0) {
            new JSONObject(consentStatus);
        }
        if (liStatusMap != null && liStatusMap.length() != 0) {
            new JSONObject(liStatusMap);
        }
        // Unlike the two strings above, a malformed prompts string is logged and treated as absent
        // instead of being thrown.
        String promptsData = sharedPreferences.getString("OT_CMP_PROMPTS_DATA", null);
        JSONObject prompts = null;
        // Both null and empty strings skip parsing and leave prompts null, which sends the lookup
        // to the config prompts.
        if (promptsData != null && promptsData.length() != 0) {
            try {
                prompts = new JSONObject(promptsData);
            } catch (JSONException exception) {
                PreferenceUtils.logError("Error parsing prompts data: ", exception.getMessage(), "OTCMP");
                prompts = null;
            }
        }

        JSONObject jsonObject2 = null;
        // Stored prompts win over config prompts. Example: a stored ageGate with a non-empty
        // logoUrl and a titleText gains show true and showLogo true, and is wrapped as the
        // prePrompt member of a new object, so the block below reads it the same way as a config
        // ageGate.
        if (prompts != null && prompts.has("ageGate")) {
            JSONObject ageGate = prompts.getJSONObject("ageGate");
            // show is forced true for a stored age gate, and showLogo is added only when logoUrl
            // is non-empty; optString turns an absent logoUrl into an empty string, so that case
            // adds nothing.
            ageGate.put("show", true);
            jsonObject2 = new JSONObject();
            if (!isNullOrEmpty(ageGate.optString("logoUrl"))) {
                ageGate.put("showLogo", true);
            }
            jsonObject2.put("prePrompt", ageGate);
        } else if (configReader.config.has("prompts")) {
            JSONObject prompts2 = configReader.config.getJSONObject("prompts");
            if (prompts2.has("ageGate")) {
                jsonObject2 = prompts2.optJSONObject("ageGate");
            }
        }
        // Created even when no prompt exists, so the merge below always has an object to fall back
        // on.
        ConsentTheme prePromptTheme = new ConsentTheme();
        if (jsonObject2 != null && jsonObject2.has("prePrompt")) {
            // optJSONObject gives null when prePrompt is not a JSON object, which skips every
            // field below.
            JSONObject promptObj = jsonObject2.optJSONObject("prePrompt");
            if (promptObj != null) {
                if (promptObj.has("show")) {
                    // show is stored as text, so the JSON boolean true set above becomes the
                    // string true.
                    prePromptTheme.show = promptObj.optString("show");
                }
                if (promptObj.has("showLogo")) {
                    prePromptTheme.showLogo = promptObj.optBoolean("showLogo");
                }
                if (promptObj.has("logoUrl")) {
                    prePromptTheme.logoUrl = promptObj.optString("logoUrl");
                }
                // Pre-prompt labels carry only text, whereas the permission theme labels built
                // above carry font, alignment and color.
                if (promptObj.has("titleText")) {
                    LabelValue labelList = new LabelValue();
                    if (promptObj.has("titleText")) {
                        labelList.text = promptObj.getString("titleText");
                    }
                    prePromptTheme.title = labelList;
                }
                if (promptObj.has("descriptionText")) {
                    LabelValue labelList = new LabelValue();
                    if (promptObj.has("descriptionText")) {
                        labelList.text = promptObj.getString("descriptionText");
                    }
                    prePromptTheme.description = labelList;
                }
                if (promptObj.has("primaryButtonText")) {
                    // The button helper receives the key name and the whole prompt object rather
                    // than a nested button object.
                    ButtonProperty bp = ContextHolder.buttonProperty("primaryButtonText", promptObj);
                    prePromptTheme.primaryButton = bp;
                }
                if (promptObj.has("secondaryButtonText")) {
                    ButtonProperty bp = ContextHolder.buttonProperty("secondaryButtonText", promptObj);
                    prePromptTheme.secondaryButton = bp;
                }
            }
        }

        UiHelper uiHelper = (UiHelper) this.helper;
        uiHelper.getClass();
        // Example: a theme with a styled title and no logo, merged with a pre-prompt that has a
        // logoUrl, takes logoUrl and showLogo from the pre-prompt; both are overwritten from the
        // pre-prompt even when it leaves them unset.
        if (permissionTheme == null) {
            permissionTheme = prePromptTheme;
        } else {
            permissionTheme.logoUrl = (String) prePromptTheme.logoUrl;
            permissionTheme.showLogo = prePromptTheme.showLogo;
            String backgroundColor = (String) permissionTheme.backgroundColor;
            if ((backgroundColor != null) && !isNullOrEmpty(backgroundColor)) {
                permissionTheme.backgroundColor = backgroundColor;
            }

            LabelValue label = (LabelValue) permissionTheme.title;
            // Title, description and both buttons follow one pattern: the theme's own object goes
            // to the UiHelper merge with its pre-prompt counterpart and is then stored back as the
            // result.
            UiHelper.mergeLabel(label, (LabelValue) prePromptTheme.title);
            permissionTheme.title = label;
            label = (LabelValue) permissionTheme.description;
            UiHelper.mergeLabel(label, (LabelValue) prePromptTheme.description);
            permissionTheme.description = label;

            ButtonProperty button = (ButtonProperty) permissionTheme.primaryButton;
            UiHelper.mergeButton(button, (ButtonProperty) prePromptTheme.primaryButton);
            permissionTheme.primaryButton = button;

            button = (ButtonProperty) permissionTheme.secondaryButton;
            UiHelper.mergeButton(button, (ButtonProperty) prePromptTheme.secondaryButton);
            permissionTheme.secondaryButton = button;

        }

        return permissionTheme;
    }

    /**
     * Builds the vendor list theme from vendorListTheme and pageHeader in the UI config, merged
     * with defaults parsed from vlData and pcData. With no vendorListTheme the parsed defaults are
     * returned. Otherwise each merged color takes the theme value when non-empty and the parsed
     * value otherwise; theme fields the merge leaves alone, such as lineBreakColor and
     * toggleTrackColor, keep only what the theme set.
     */
    public VendorListUiProperty buildVendorList(int bcOrTcf, JSONObject vlData, JSONObject pcData) throws JSONException  {
        UiConfigReader configReader = (UiConfigReader) this.bannerFragment;
        // getUiConfig may return null, in which case neither a theme nor a page header is built
        // and the parsed defaults are returned.
        JSONObject uiConfig = configReader.getUiConfig();
        JSONObject vlTheme = null;
        if (uiConfig != null && uiConfig.has("vendorListTheme")) {
            vlTheme = uiConfig.getJSONObject("vendorListTheme");
        }

        VendorListUiProperty themeUiProperty = null;

        if (vlTheme != null) {
            themeUiProperty = new VendorListUiProperty();

            // Each key present in the theme is copied as it stands; absent keys leave fields unset
            // for the merge below to fill.
            if (vlTheme.has("backgroundColor")) {
                themeUiProperty.backgroundColor = vlTheme.getString("backgroundColor");
            }
            if (vlTheme.has("lineBreakColor")) {
                themeUiProperty.lineBreakColor = vlTheme.getString("lineBreakColor");
            }
            if (vlTheme.has("filterOnColor")) {
                themeUiProperty.filterOnColor = vlTheme.getString("filterOnColor");
            }
            if (vlTheme.has("filterOffColor")) {
                themeUiProperty.filterOffColor = vlTheme.getString("filterOffColor");
            }
            if (vlTheme.has("filterSelectionColor")) {
                themeUiProperty.filterSelectionColor = vlTheme.getString("filterSelectionColor");
            }
            if (vlTheme.has("toggleThumbColorOn")) {
                themeUiProperty.toggleThumbColorOn = vlTheme.getString("toggleThumbColorOn");
            }
            if (vlTheme.has("toggleThumbColorOff")) {
                themeUiProperty.toggleThumbColorOff = vlTheme.getString("toggleThumbColorOff");
            }
            if (vlTheme.has("toggleTrackColor")) {
                themeUiProperty.toggleTrackColor = vlTheme.getString("toggleTrackColor");
            }
            if (vlTheme.has("rightChevronColor")) {
                themeUiProperty.rightChevronColor = vlTheme.getString("rightChevronColor");
            }
            // Search bar, labels and buttons are parsed with the same static UiConfigReader
            // helpers that the SDK list and preference center builders use.
            if (vlTheme.has("searchBar")) {
                JSONObject searchbarObj = vlTheme.getJSONObject("searchBar");
                SearchBarProperty searchBar = UiConfigReader.parseSearchBar(searchbarObj);
                themeUiProperty.searchBar = searchBar;
            }
            if (vlTheme.has("filterNavText")) {
                JSONObject filterObj = vlTheme.getJSONObject("filterNavText");
                LabelValue filterNavText = UiConfigReader.parseLabel(filterObj);
                themeUiProperty.filterNavText = filterNavText;
            }
            if (vlTheme.has("title")) {
                JSONObject titleObj = vlTheme.getJSONObject("title");
                LabelValue title = UiConfigReader.parseLabel(titleObj);
                themeUiProperty.title = title;
            }
            if (vlTheme.has("allowAllToggleText")) {
                JSONObject allowAllObj = vlTheme.getJSONObject("allowAllToggleText");
                LabelValue allowAllToggleText = UiConfigReader.parseLabel(allowAllObj);
                themeUiProperty.allowAllToggleText = allowAllToggleText;
            }
            if (vlTheme.has("filterItemTitle")) {
                JSONObject filterObj = vlTheme.getJSONObject("filterItemTitle");
                LabelValue filterItemTitle = UiConfigReader.parseLabel(filterObj);
                themeUiProperty.filterItemTitle = filterItemTitle;
            }
            // The back button color sits under buttons rather than at the top level of the theme.
            if (vlTheme.has("buttons")) {
                JSONObject appliObj = vlTheme.getJSONObject("buttons");

                if (appliObj.has("backButtonColor")) {
                    themeUiProperty.backButtonColor = appliObj.getString("backButtonColor");
                }
                if (appliObj.has("confirmMyChoices")) {
                    JSONObject conprobj = appliObj.getJSONObject("confirmMyChoices");
                    ButtonProperty confirmButton = UiConfigReader.parseButton(conprobj);
                    themeUiProperty.confirmMyChoicesButton = confirmButton;
                }
                if (appliObj.has("applyFilter")) {
                    JSONObject appliFlrObj = appliObj.getJSONObject("applyFilter");
                    ButtonProperty applyFilterButton = UiConfigReader.parseButton(appliFlrObj);
                    themeUiProperty.applyFilterButton = applyFilterButton;
                }
            }
        }

        JSONObject headerObj = null;
        // The UI config is read again for the page header, which sits at its top level rather than
        // inside vendorListTheme.
        JSONObject pageConfig = configReader.getUiConfig();
        if (pageConfig != null && pageConfig.has("pageHeader")) {
            headerObj = pageConfig.getJSONObject("pageHeader");
        }

        Preferences headerProperty = null;

        // The header label gets font and text color from pageHeader; no text is taken from config.
        if (headerObj != null) {
            headerProperty = new Preferences();

            LabelValue labelList = new LabelValue();
            StyleProperty fontList = UiConfigReader.parseFont(headerObj);
            labelList.font = fontList;

            if (headerObj.has("textColor")) {
                labelList.textColor = headerObj.getString("textColor");
            }
            headerProperty.header = labelList;
        }

        if (headerProperty != null) {
            // the header is only kept when a vendor list theme exists
            (themeUiProperty == null ? new VendorListUiProperty() : themeUiProperty).pageHeader = headerProperty;
        }

        // Parsed defaults come from the vendor list and preference center data, with bcOrTcf, 0
        // and the stored context as constructor arguments.
        VendorListUiProperty vendorListUI = new CmpJsonParser(bcOrTcf, 0, (Context) this.context).parseVendorListUiProperty(vlData, pcData, true);

        UiHelper uiHelper = (UiHelper) this.helper;
        uiHelper.getClass();
        if (themeUiProperty == null) {
            themeUiProperty = vendorListUI;
        } else {
            // Example: theme backButtonColor empty and parsed backButtonColor #000000 gives
            // #000000, which is written onto the parsed back button object that the theme then
            // holds. When both are empty this step sets nothing.
            String color = themeUiProperty.backButtonColor;
            if (isNullOrEmpty(color)) {
                color = vendorListUI.backButtonColor;
            }
            if ((color != null) && !isNullOrEmpty(color)) {
                themeUiProperty.backButtonColor = color;
                BackButtonProperty backButton = vendorListUI.backButton;
                backButton.color = color;
                themeUiProperty.backButton = backButton;
            }

            color = themeUiProperty.backgroundColor;
            if (isNullOrEmpty(color)) {
                color = vendorListUI.backgroundColor;
            }
            if ((color != null) && !isNullOrEmpty(color)) {
                themeUiProperty.backgroundColor = color;
            }

            color = themeUiProperty.rightChevronColor;
            if (isNullOrEmpty(color)) {
                color = vendorListUI.rightChevronColor;
            }
            if ((color != null) && !isNullOrEmpty(color)) {
                themeUiProperty.rightChevronColor = color;
            }

            LabelValue label = themeUiProperty.title;
            // Title, nav text and toggle text merge styles from the parsed labels through
            // mergeLabelStyle, while filterItemTitle goes through mergeLabelText.
            UiHelper.mergeLabelStyle(label, vendorListUI.title);
            themeUiProperty.title = label;

            label = themeUiProperty.filterNavText;
            UiHelper.mergeLabelStyle(label, vendorListUI.filterNavText);
            themeUiProperty.filterNavText = label;

            label = themeUiProperty.filterItemTitle;
            UiHelper.mergeLabelText(label, vendorListUI.filterItemTitle);
            themeUiProperty.filterItemTitle = label;

            String selectionColor = themeUiProperty.filterSelectionColor;
            if (isNullOrEmpty(selectionColor)) {
                selectionColor = vendorListUI.filterSelectionColor;
            }
            // requireNonNull throws NullPointerException when isNullOrEmpty holds for the theme
            // value and the parsed value is null; unlike the colors above, an empty chosen value
            // is still stored.
            Objects.requireNonNull(selectionColor);
            themeUiProperty.filterSelectionColor = selectionColor;

            SearchBarProperty searchBar = themeUiProperty.searchBar;
            // The search bar and the confirm and apply-filter buttons are merged through UiHelper,
            // with the theme object kept as the result.
            UiHelper.mergeInputTheme(searchBar, vendorListUI.searchBar);
            themeUiProperty.searchBar = searchBar;

            ButtonProperty button = themeUiProperty.confirmMyChoicesButton;
            UiHelper.mergeButtonProperty(button, vendorListUI.confirmMyChoicesButton);
            themeUiProperty.confirmMyChoicesButton = button;

            button = themeUiProperty.applyFilterButton;
            UiHelper.mergeButtonProperty(button, vendorListUI.applyFilterButton);
            themeUiProperty.applyFilterButton = button;

            // The same non-null rule holds for filterOnColor and filterOffColor.
            String filterColor = themeUiProperty.filterOnColor;
            if (isNullOrEmpty(filterColor)) {
                filterColor = vendorListUI.filterOnColor;
            }
            Objects.requireNonNull(filterColor);
            themeUiProperty.filterOnColor = filterColor;

            filterColor = themeUiProperty.filterOffColor;
            if (isNullOrEmpty(filterColor)) {
                filterColor = vendorListUI.filterOffColor;
            }
            Objects.requireNonNull(filterColor);
            themeUiProperty.filterOffColor = filterColor;

            LabelValue toggleLabel = themeUiProperty.allowAllToggleText;
            UiHelper.mergeLabelStyle(toggleLabel, vendorListUI.allowAllToggleText);
            themeUiProperty.allowAllToggleText = toggleLabel;

            // Thumb colors follow the non-empty rule used for backgroundColor; toggleTrackColor is
            // not merged here.
            color = themeUiProperty.toggleThumbColorOn;
            if (isNullOrEmpty(color)) {
                color = vendorListUI.toggleThumbColorOn;
            }
            if ((color != null) && !isNullOrEmpty(color)) {
                themeUiProperty.toggleThumbColorOn = color;
            }

            color = themeUiProperty.toggleThumbColorOff;
            if (isNullOrEmpty(color)) {
                color = vendorListUI.toggleThumbColorOff;
            }
            if ((color != null) && !isNullOrEmpty(color)) {
                themeUiProperty.toggleThumbColorOff = color;
            }

            // In CMP mode the theme's header color and font are pushed onto the parsed header,
            // which then replaces the theme's header. If pageHeader was never set, because the
            // config has no pageHeader, the parsed header is used as it is.
            if (CommonUtils.isCmpMode) {
                Preferences prefs = themeUiProperty.pageHeader;
                Preferences prefs2 = vendorListUI.pageHeader;
                if (prefs != null) {
                    LabelValue themeHeader = (LabelValue) prefs.header;
                    if (!isNullOrEmpty((String) themeHeader.textColor)) {
                        ((LabelValue) prefs2.header).textColor = (String) themeHeader.textColor;
                    }
                    StyleProperty font = (StyleProperty) themeHeader.font;
                    UiHelper.mergeHeaderFont(font, (StyleProperty) ((LabelValue) prefs2.header).font);
                    ((LabelValue) prefs2.header).font = font;
                }
                themeUiProperty.pageHeader = prefs2;

                // Item colors from the parsed data override the theme, but only when non-null;
                // outside CMP mode the theme keeps its own item colors and config header.
                if (vendorListUI.itemTextColor != null) {
                    themeUiProperty.itemTextColor = vendorListUI.itemTextColor;
                }
                if (vendorListUI.itemLinkColor != null) {
                    themeUiProperty.itemLinkColor = vendorListUI.itemLinkColor;
                }
                if (vendorListUI.itemBorderColor != null) {
                    themeUiProperty.itemBorderColor = vendorListUI.itemBorderColor;
                }
            }

            // listStyle always comes from the parsed data, even when that is null.
            themeUiProperty.listStyle = vendorListUI.listStyle;

        }
        return themeUiProperty;
    }

    /**
     * Builds the SDK list theme from sdkListTheme in the UI config, borrowing allowAllToggleText
     * from vendorListTheme, and merges in defaults parsed from sdkData. Without sdkListTheme the
     * parsed property is returned and vendorListTheme has no effect. Merging follows the vendor
     * list rules: a non-empty theme value wins, otherwise the parsed value fills in, and
     * lineBreakColor is left as the theme set it.
     */
    public SdkListUiProperty buildSdkList(int bcOrTcf, JSONObject sdkData) throws JSONException {
        UiConfigReader configReader = (UiConfigReader) this.bannerFragment;
        JSONObject uiConfig = configReader.getUiConfig();
        JSONObject sdkListTheme = null;
        SdkListUiProperty sdkThemeProperty = null;
        if (uiConfig != null && uiConfig.has("sdkListTheme")) {
            sdkListTheme = uiConfig.getJSONObject("sdkListTheme");
        }

        // vendorListTheme is read only for its allowAllToggleText, which is applied only when
        // sdkListTheme exists.
        JSONObject vendorListTheme = null;
        JSONObject uiConfig2 = configReader.getUiConfig();
        if (uiConfig2 != null && uiConfig2.has("vendorListTheme")) {
            vendorListTheme = uiConfig2.getJSONObject("vendorListTheme");
        }

        if (sdkListTheme != null) {
            sdkThemeProperty = new SdkListUiProperty();

            if (sdkListTheme.has("backgroundColor")) {
                sdkThemeProperty.backgroundColor = sdkListTheme.getString("backgroundColor");
            }
            if (sdkListTheme.has("lineBreakColor")) {
                sdkThemeProperty.lineBreakColor = sdkListTheme.getString("lineBreakColor");
            }
            if (sdkListTheme.has("filterOnColor")) {
                sdkThemeProperty.filterOnColor = sdkListTheme.getString("filterOnColor");
            }
            if (sdkListTheme.has("filterOffColor")) {
                sdkThemeProperty.filterOffColor = sdkListTheme.getString("filterOffColor");
            }
            if (sdkListTheme.has("searchBar")) {
                JSONObject searchbarObj = sdkListTheme.getJSONObject("searchBar");
                SearchBarProperty searchBar = UiConfigReader.parseSearchBar(searchbarObj);
                sdkThemeProperty.searchBar = searchBar;
            }
            if (sdkListTheme.has("summary")) {
                JSONObject bannerObj = sdkListTheme.getJSONObject("summary");
                if (bannerObj.has("title")) {
                    JSONObject titleObj = bannerObj.getJSONObject("title");
                    LabelValue summaryTitle = UiConfigReader.parseLabel(titleObj);
                    sdkThemeProperty.summaryTitle = summaryTitle;
                }
                if (bannerObj.has("description")) {
                    JSONObject desobj = bannerObj.getJSONObject("description");
                    LabelValue summaryDescription = UiConfigReader.parseLabel(desobj);
                    sdkThemeProperty.summaryDescription = summaryDescription;
                }
            }
            // The toggle text label is taken from vendorListTheme, since nothing in sdkListTheme
            // is read for it.
            if (vendorListTheme != null && vendorListTheme.has("allowAllToggleText")) {
                JSONObject allowAllObj = vendorListTheme.getJSONObject("allowAllToggleText");
                LabelValue allowAllToggleText = UiConfigReader.parseLabel(allowAllObj);
                sdkThemeProperty.allowAllToggleText = allowAllToggleText;
            }
            // Selection color, nav item, SDK item and the filter screen's buttons are all read
            // from filterList.
            if (sdkListTheme.has("filterList")) {
                JSONObject filterObj = sdkListTheme.getJSONObject("filterList");
                if (filterObj.has("selectionColor")) {
                    sdkThemeProperty.filterSelectionColor = filterObj.getString("selectionColor");
                }
                if (filterObj.has("navItem")) {
                    JSONObject navObj = filterObj.getJSONObject("navItem");
                    LabelValue navItem = UiConfigReader.parseLabel(navObj);
                    sdkThemeProperty.filterNavItem = navItem;
                }
                if (filterObj.has("sdkItem")) {
                    JSONObject sdkObj = filterObj.getJSONObject("sdkItem");
                    LabelValue sdkItem = UiConfigReader.parseLabel(sdkObj);
                    sdkThemeProperty.filterSdkItem = sdkItem;
                }
                if (filterObj.has("buttons")) {
                    JSONObject appliObj = filterObj.getJSONObject("buttons");
                    if (appliObj.has("backButtonColor")) {
                        sdkThemeProperty.backButtonColor = appliObj.getString("backButtonColor");
                    }
                    if (appliObj.has("applyFilter")) {
                        JSONObject appliFlrObj = appliObj.getJSONObject("applyFilter");
                        ButtonProperty applyFilterButton = UiConfigReader.parseButton(appliFlrObj);
                        sdkThemeProperty.applyFilterButton = applyFilterButton;
                    }
                }
            }
        }

        // Defaults come from getPcUiData on the SDK data, with bcOrTcf, 0 and the stored context
        // as constructor arguments.
        SdkListUiProperty sdkListUI = new CmpJsonParser(bcOrTcf, 0, (Context) this.context).getPcUiData(sdkData);

        UiHelper uiHelper = (UiHelper) this.helper;
        uiHelper.getClass();
        // Without a config theme the parsed property is returned untouched.
        if (sdkThemeProperty == null) {
            sdkThemeProperty = sdkListUI;
        } else {
            String color = sdkThemeProperty.backgroundColor;
            if (isNullOrEmpty(color)) {
                color = sdkListUI.backgroundColor;
            }
            if ((color != null) && !isNullOrEmpty(color)) {
                sdkThemeProperty.backgroundColor = color;
            }

            color = sdkThemeProperty.backButtonColor;
            if (isNullOrEmpty(color)) {
                // The fallback color is read from the parsed back button object itself rather than
                // from a separate color field.
                color = ((BackButtonProperty) sdkListUI.backButton).color;
            }
            if ((color != null) && !isNullOrEmpty(color)) {
                sdkThemeProperty.backButtonColor = color;
                BackButtonProperty backButton = sdkListUI.backButton;
                backButton.color = color;
                sdkThemeProperty.backButton = backButton;
            }

            // Summary title, summary description and nav item merge styles, while filterSdkItem
            // merges text, as filterItemTitle does in the vendor list builder.
            LabelValue label = sdkThemeProperty.summaryTitle;
            UiHelper.mergeLabelStyle(label, sdkListUI.summaryTitle);
            sdkThemeProperty.summaryTitle = label;

            label = sdkThemeProperty.summaryDescription;
            UiHelper.mergeLabelStyle(label, sdkListUI.summaryDescription);
            sdkThemeProperty.summaryDescription = label;

            label = sdkThemeProperty.filterNavItem;
            UiHelper.mergeLabelStyle(label, sdkListUI.filterNavItem);
            sdkThemeProperty.filterNavItem = label;

            ButtonProperty applyFilter = sdkThemeProperty.applyFilterButton;
            UiHelper.mergeButtonProperty(applyFilter, sdkListUI.applyFilterButton);
            sdkThemeProperty.applyFilterButton = applyFilter;

            label = sdkThemeProperty.filterSdkItem;
            UiHelper.mergeLabelText(label, sdkListUI.filterSdkItem);
            sdkThemeProperty.filterSdkItem = label;

            // The selection color is chosen here but stored only after the filter colors, and only
            // when non-empty; if either requireNonNull below throws, it is never stored.
            color = sdkThemeProperty.filterSelectionColor;
            if (isNullOrEmpty(color)) {
                color = sdkListUI.filterSelectionColor;
            }

            String filterColor = sdkThemeProperty.filterOnColor;
            if (isNullOrEmpty(filterColor)) {
                filterColor = sdkListUI.filterOnColor;
            }
            Objects.requireNonNull(filterColor);
            sdkThemeProperty.filterOnColor = filterColor;

            filterColor = sdkThemeProperty.filterOffColor;
            if (isNullOrEmpty(filterColor)) {
                filterColor = sdkListUI.filterOffColor;
            }
            Objects.requireNonNull(filterColor);
            sdkThemeProperty.filterOffColor = filterColor;

            if ((color != null) && !isNullOrEmpty(color)) {
                sdkThemeProperty.filterSelectionColor = color;
            }

            // The search bar and toggle text merge into the theme's objects, and listStyle always
            // comes from the parsed data.
            SearchBarProperty searchBar = sdkThemeProperty.searchBar;
            UiHelper.mergeInputTheme(searchBar, sdkListUI.searchBar);
            sdkThemeProperty.searchBar = searchBar;

            label = sdkThemeProperty.allowAllToggleText;
            UiHelper.mergeLabelStyle(label, sdkListUI.allowAllToggleText);
            sdkThemeProperty.allowAllToggleText = label;
            sdkThemeProperty.listStyle = sdkListUI.listStyle;

            // The merged theme replaces the parsed property as the return value.
            sdkListUI = sdkThemeProperty;
        }
        return sdkListUI;
    }

    /**
     * Builds the preference center GroupData by parsing pcData with CmpJsonParser, then replaces
     * its theme with the preferenceCenterTheme from the UI config merged over the parsed theme.
     * The parser gets the context argument, not the stored field. Without a config theme the
     * parsed theme is kept, with only the policy link text color taken from a non-empty global
     * link color.
     */
    public com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupData buildPreferenceCenter(int bcOrTcf, Context context, JSONObject pcData) throws JSONException {
        UiConfigReader configReader = (UiConfigReader) this.bannerFragment;
        JSONObject uiConfig = configReader.getUiConfig();
        JSONObject preferenceCenterTheme = null;

        // A null UI config or a missing preferenceCenterTheme key leaves pcTheme null, which
        // selects the no-theme branch below.
        if (uiConfig != null && uiConfig.has("preferenceCenterTheme")) {
            preferenceCenterTheme = uiConfig.getJSONObject("preferenceCenterTheme");
        }

        PreferenceCenterUiProperty pcTheme = null;

        if (preferenceCenterTheme != null) {
            pcTheme = new PreferenceCenterUiProperty();

            if (preferenceCenterTheme.has("backgroundColor")) {
                pcTheme.backgroundColor = preferenceCenterTheme.getString("backgroundColor");
            }
            if (preferenceCenterTheme.has("lineBreakColor")) {
                pcTheme.lineBreakColor = preferenceCenterTheme.getString("lineBreakColor");
            }
            if (preferenceCenterTheme.has("toggleThumbColorOn")) {
                pcTheme.toggleThumbColorOn = preferenceCenterTheme.getString("toggleThumbColorOn");
            }
            if (preferenceCenterTheme.has("toggleThumbColorOff")) {
                pcTheme.toggleThumbColorOff = preferenceCenterTheme.getString("toggleThumbColorOff");
            }
            if (preferenceCenterTheme.has("toggleTrackColor")) {
                pcTheme.toggleTrackColor = preferenceCenterTheme.getString("toggleTrackColor");
            }
            if (preferenceCenterTheme.has("rightChevronColor")) {
                pcTheme.rightChevronColor = preferenceCenterTheme.getString("rightChevronColor");
            }
            if (preferenceCenterTheme.has("showLogoOnPC")) {
                // showLogoOnPC becomes a StyleProperty whose value is the text true or false; a
                // value that is not a boolean makes getBoolean throw JSONException.
                StyleProperty logoTheme = new StyleProperty(2);
                logoTheme.value = String.valueOf(preferenceCenterTheme.getBoolean("showLogoOnPC"));
                pcTheme.logo = logoTheme;
            }
            if (preferenceCenterTheme.has("summary")) {
                JSONObject bannerObj = preferenceCenterTheme.getJSONObject("summary");
                if (bannerObj.has("title")) {
                    JSONObject titleObj = bannerObj.getJSONObject("title");
                    // One summary title config styles four labels: summary, detail, section and
                    // category titles; the description likewise styles both summary and detail
                    // descriptions.
                    pcTheme.summaryTitle = UiConfigReader.parseLabel(titleObj);
                    pcTheme.detailTitle = UiConfigReader.parseLabel(titleObj);
                    pcTheme.sectionTitle = UiConfigReader.parseLabel(titleObj);
                    pcTheme.categoryTitle = UiConfigReader.parseLabel(titleObj);
                }
                if (bannerObj.has("description")) {
                    JSONObject desobj = bannerObj.getJSONObject("description");
                    pcTheme.summaryDescription = UiConfigReader.parseLabel(desobj);
                    pcTheme.detailDescription = UiConfigReader.parseLabel(desobj);
                }
            }
            // purposesTitle styles both the purposes heading and each purpose item title.
            if (preferenceCenterTheme.has("purposesTitle")) {
                JSONObject purpObj = preferenceCenterTheme.getJSONObject("purposesTitle");
                pcTheme.purposesTitle = UiConfigReader.parseLabel(purpObj);
                pcTheme.purposeItemTitle = UiConfigReader.parseLabel(purpObj);
            }
            if (preferenceCenterTheme.has("purposesAlwaysActiveStatus")) {
                JSONObject aasTitleObj = preferenceCenterTheme.getJSONObject("purposesAlwaysActiveStatus");
                pcTheme.alwaysActiveStatus = UiConfigReader.parseLabel(aasTitleObj);
            }
            if (preferenceCenterTheme.has("buttons")) {
                JSONObject buttons = preferenceCenterTheme.getJSONObject("buttons");

                if (buttons.has("closeButtonColor")) {
                    // A closeButtonColor alone yields a close button holding only a color; the
                    // closeButton block below may then add a button to the same object.
                    String closeButtonColor = buttons.getString("closeButtonColor");
                    CloseButtonProperty closeButton = new CloseButtonProperty();
                    closeButton.color = closeButtonColor;
                    pcTheme.closeButton = closeButton;
                }
                if (buttons.has("closeButton")) {
                    JSONObject closeObj = buttons.getJSONObject("closeButton");
                    // If closeButtonColor was not given first, a new close button is created for a
                    // button with text. A button whose text is empty is dropped.
                    CloseButtonProperty closeButton = pcTheme.closeButton;
                    ButtonProperty closeButtonProperty;

                    closeButtonProperty = UiConfigReader.parseButton(closeObj);

                    if (!isNullOrEmpty(closeButtonProperty.text)) {
                        closeButtonProperty.show = "true";
                        if (closeButton == null) {
                            closeButton = new CloseButtonProperty();
                        }
                        closeButton.button = closeButtonProperty;
                        pcTheme.closeButton = closeButton;
                    }
                }
                if (buttons.has("backButtonColor")) {
                    pcTheme.backButtonColor = buttons.getString("backButtonColor");
                }
                if (buttons.has("acceptAll")) {
                    JSONObject acceptObj = buttons.getJSONObject("acceptAll");
                    ButtonProperty acceptAllButton = UiConfigReader.parseButton(acceptObj);
                    pcTheme.acceptAllButton = acceptAllButton;
                }
                if (buttons.has("rejectAll")) {
                    JSONObject rejectObj = buttons.getJSONObject("rejectAll");
                    ButtonProperty rejectAllButton = UiConfigReader.parseButton(rejectObj);
                    pcTheme.rejectAllButton = rejectAllButton;
                }
                if (buttons.has("confirmMyChoice")) {
                    JSONObject confirmObj = buttons.getJSONObject("confirmMyChoice");
                    ButtonProperty confirmButton = UiConfigReader.parseButton(confirmObj);
                    pcTheme.confirmMyChoiceButton = confirmButton;
                }
            }
            // Links are parsed with UiConfigReader.parseLink, and an absent key leaves that link
            // unset for the merge.
            if (preferenceCenterTheme.has("links")) {
                JSONObject linksObj = preferenceCenterTheme.getJSONObject("links");

                if (linksObj.has("policyLink")) {
                    JSONObject policyLinkObj = linksObj.getJSONObject("policyLink");
                    LinkProperty policyLink = UiConfigReader.parseLink(policyLinkObj);
                    pcTheme.policyLink = policyLink;
                }
                if (linksObj.has("vendorList")) {
                    JSONObject vendorListObj = linksObj.getJSONObject("vendorList");
                    LinkProperty vendorListLink = UiConfigReader.parseLink(vendorListObj);
                    pcTheme.vendorListLink = vendorListLink;
                    // The vendorList link config styles both the vendor list link and the SDK list
                    // link.
                    pcTheme.sdkListLink = UiConfigReader.parseLink(vendorListObj);
                }
            }
        }

        CmpJsonParser parser = new CmpJsonParser(bcOrTcf, 1, context);
        GroupData pcUiData = parser.parsePcUiData(pcData, true);
        PreferenceCenterUiProperty pcUiProperty = pcUiData.theme;

        UiHelper uiHelper = (UiHelper) this.helper;
        // The global theme is fetched once and used in both branches: for the policy link color
        // when no config theme exists, and inside mergePolicyLink otherwise.
        GlobalThemeProperty globalTheme = configReader.getGlobalTheme();
        uiHelper.getClass();

        if (pcTheme == null) {
            pcTheme = pcUiProperty;
            // Example: with no preferenceCenterTheme and a global linkColor set, only the parsed
            // policy link label's text color changes; every other parsed value is returned as
            // parsed.
            if (globalTheme != null && !isNullOrEmpty(globalTheme.linkColor)) {
                String globalLinkColor = globalTheme.linkColor;
                LinkProperty policyLink = pcTheme.policyLink;
                LabelValue labelValue = (LabelValue) policyLink.label;
                labelValue.textColor = globalLinkColor;
                policyLink.label = labelValue;
                pcTheme.policyLink = policyLink;
            }
        } else {
            // Colors follow the rule used by the list builders: a non-empty theme value wins, a
            // non-empty parsed value fills in, and when both are empty the theme field is left as
            // it was.
            String bgColor = pcTheme.backgroundColor;
            if (isNullOrEmpty(bgColor)) {
                bgColor = pcUiProperty.backgroundColor;
            }
            if ((bgColor != null) && !isNullOrEmpty(bgColor)) {
                pcTheme.backgroundColor = bgColor;
            }

            String headerColor = pcTheme.headerColor;
            if (isNullOrEmpty(headerColor)) {
                headerColor = pcUiProperty.headerColor;
            }
            if ((headerColor != null) && !isNullOrEmpty(headerColor)) {
                pcTheme.headerColor = headerColor;
            }

            String chevronColor = pcTheme.rightChevronColor;
            if (isNullOrEmpty(chevronColor)) {
                chevronColor = pcUiProperty.rightChevronColor;
            }
            if ((chevronColor != null) && !isNullOrEmpty(chevronColor)) {
                pcTheme.rightChevronColor = chevronColor;
            }
            // Header and group styles have no config source, so they always come from the parsed
            // theme.
            pcTheme.headerStyle = pcUiProperty.headerStyle;
            pcTheme.groupStyle = pcUiProperty.groupStyle;
            LabelValue summaryTitle = pcTheme.summaryTitle;
            UiHelper.mergeLabelStyle(summaryTitle, pcUiProperty.summaryTitle);
            pcTheme.summaryTitle = summaryTitle;

            summaryTitle = pcTheme.categoryTitle;
            UiHelper.mergeLabelStyle(summaryTitle, pcUiProperty.categoryTitle);
            pcTheme.categoryTitle = summaryTitle;

            summaryTitle = pcTheme.headerTitle;
            UiHelper.mergeLabelStyle(summaryTitle, pcUiProperty.headerTitle);
            pcTheme.headerTitle = summaryTitle;

            summaryTitle = pcTheme.itemTitle;
            UiHelper.mergeLabelStyle(summaryTitle, pcUiProperty.itemTitle);
            pcTheme.itemTitle = summaryTitle;

            summaryTitle = pcTheme.itemDescription;
            UiHelper.mergeLabelStyle(summaryTitle, pcUiProperty.itemDescription);
            pcTheme.itemDescription = summaryTitle;

            // Footer text, search hint and search label fall back to the parsed value and are
            // stored even when that is null or empty.
            String footerText = pcTheme.footerText;
            if (isNullOrEmpty(footerText)) {
                footerText = pcUiProperty.footerText;
            }
            pcTheme.footerText = footerText;

            summaryTitle = pcTheme.summaryDescription;
            UiHelper.mergeLabelStyle(summaryTitle, pcUiProperty.summaryDescription);
            pcTheme.summaryDescription = summaryTitle;

            summaryTitle = pcTheme.detailDescription;
            UiHelper.mergeLabelStyle(summaryTitle, pcUiProperty.detailDescription);
            pcTheme.detailDescription = summaryTitle;

            summaryTitle = pcTheme.detailTitle;
            UiHelper.mergeLabelStyle(summaryTitle, pcUiProperty.detailTitle);
            pcTheme.detailTitle = summaryTitle;

            summaryTitle = pcTheme.sectionTitle;
            UiHelper.mergeLabelStyle(summaryTitle, pcUiProperty.sectionTitle);
            pcTheme.sectionTitle = summaryTitle;

            summaryTitle = pcTheme.purposeItemTitle;
            UiHelper.mergeLabelStyle(summaryTitle, pcUiProperty.purposeItemTitle);
            pcTheme.purposeItemTitle = summaryTitle;

            String searchTextHint = pcTheme.searchTextHint;
            if (isNullOrEmpty(searchTextHint)) {
                searchTextHint = pcUiProperty.searchTextHint;
            }
            pcTheme.searchTextHint = searchTextHint;

            String searchLabel = pcTheme.searchLabel;
            if (isNullOrEmpty(searchLabel)) {
                searchLabel = pcUiProperty.searchLabel;
            }
            pcTheme.searchLabel = searchLabel;

            // The policy link style also merges with the global theme, but its URL and details
            // always come from the parsed link, with details taken from its copy method.
            LinkProperty policyLink = UiHelper.mergePolicyLink(pcTheme.policyLink, pcUiProperty.policyLink, globalTheme);
            LinkProperty policyLinkItem = pcUiProperty.policyLink;
            policyLink.url = (String) policyLinkItem.url;

            policyLink.details = policyLinkItem.copy();
            pcTheme.policyLink = policyLink;

            // The vendor list link merges into the theme's own link object, which stays the
            // result.
            LinkProperty vendorList = pcTheme.vendorListLink;
            UiHelper.mergeLink(vendorList, pcUiProperty.vendorListLink);
            pcTheme.vendorListLink = vendorList;

            // The SDK list link merges like the vendor list link, then takes the parsed label text
            // when non-null and always takes the parsed visibility.
            vendorList = pcTheme.sdkListLink;
            UiHelper.mergeLink(vendorList, pcUiProperty.sdkListLink);

            LabelValue labelValue = (LabelValue) pcUiProperty.sdkListLink.label;
            String labelValueString = (String) labelValue.text;
            if (labelValueString != null) {
                ((LabelValue) vendorList.label).text = labelValueString;
            }
            ((LabelValue) vendorList.label).visibility = labelValue.visibility;
            pcTheme.sdkListLink = vendorList;

            // Accept, reject and confirm buttons merge in place with their parsed counterparts
            // through mergeButtonProperty.
            ButtonProperty give;
            give = pcTheme.acceptAllButton;
            UiHelper.mergeButtonProperty(give, pcUiProperty.acceptAllButton);
            pcTheme.acceptAllButton = give;

            give = pcTheme.rejectAllButton;
            UiHelper.mergeButtonProperty(give, pcUiProperty.rejectAllButton);
            pcTheme.rejectAllButton = give;

            give = pcTheme.confirmMyChoiceButton;
            UiHelper.mergeButtonProperty(give, pcUiProperty.confirmMyChoiceButton);
            pcTheme.confirmMyChoiceButton = give;

            // After the merge, CMP mode forces the close icon color to the parsed one.
            CloseButtonProperty upd = pcTheme.closeButton;
            UiHelper.mergeCloseButton(upd, pcUiProperty.closeButton);
            pcTheme.closeButton = upd;
            if (CommonUtils.isCmpMode) {
                upd.icon.color = pcUiProperty.closeButton.icon.color;
            }

            summaryTitle = pcTheme.alwaysActiveStatus;
            // After the text merge, a non-empty parsed always-active text replaces whatever the
            // merge produced, and the always-active style always comes from the parsed theme.
            UiHelper.mergeLabelText(summaryTitle, pcUiProperty.alwaysActiveStatus);

            String alwaysActiveText = (String) pcUiProperty.alwaysActiveStatus.text;
            if (isNullOrEmpty(alwaysActiveText) == false) {
                summaryTitle.text = alwaysActiveText;
            }

            pcTheme.alwaysActiveStyle = pcUiProperty.alwaysActiveStyle;
            pcTheme.alwaysActiveStatus = summaryTitle;

            summaryTitle = pcTheme.purposesTitle;
            UiHelper.mergeLabelText(summaryTitle, pcUiProperty.purposesTitle);
            pcTheme.purposesTitle = summaryTitle;

            // The logo merges through mergeTextStyleProperty; in CMP mode its visibility is then
            // recomputed, VISIBLE when isVisible is true and GONE otherwise.
            StyleProperty logo = pcTheme.logo;
            UiHelper.mergeTextStyleProperty(logo, pcUiProperty.logo);
            pcTheme.logo = logo;
            if (CommonUtils.isCmpMode) {
                pcTheme.logo.visibility = logo.isVisible() ? View.VISIBLE : View.GONE;
            }

            // Thumb colors and lineBreakColor follow the non-empty rule; toggleTrackColor is not
            // merged here.
            String colorValue = pcTheme.toggleThumbColorOn;
            if (isNullOrEmpty(colorValue)) {
                colorValue = pcUiProperty.toggleThumbColorOn;
            }
            if ((colorValue != null) && !isNullOrEmpty(colorValue)) {
                pcTheme.toggleThumbColorOn = colorValue;
            }
            colorValue = pcTheme.toggleThumbColorOff;
            if (isNullOrEmpty(colorValue)) {
                colorValue = pcUiProperty.toggleThumbColorOff;
            }
            if ((colorValue != null) && !isNullOrEmpty(colorValue)) {
                pcTheme.toggleThumbColorOff = colorValue;
            }
            colorValue = pcTheme.lineBreakColor;
            if (isNullOrEmpty(colorValue)) {
                colorValue = pcUiProperty.lineBreakColor;
            }
            if ((colorValue != null) && !isNullOrEmpty(colorValue)) {
                pcTheme.lineBreakColor = colorValue;
            }

            // These three styles have no config source and are always taken from the parsed theme.
            pcTheme.footerStyle = pcUiProperty.footerStyle;
            pcTheme.vendorListStyle = pcUiProperty.vendorListStyle;
            pcTheme.sdkListStyle = pcUiProperty.sdkListStyle;
        }
        // The returned GroupData is the parsed one, with its theme replaced by the merged theme
        // or, without config, by the parsed theme.
        pcUiData.theme = pcTheme;
        return pcUiData;
    }


}
