/*
 * Static helpers for the consent screens: they put the banner, preference center,
 * universal-purpose and age-gate fragments on a FragmentActivity, read saved screen data back from
 * SharedPreferences, and turn configuration JSON into the UI property objects that views are
 * styled with. showBanner and showPreferenceCenter first hand the default preference stores to the
 * active profile's store when multi-profile is on, then choose a TV container or a mobile fragment
 * by host type, then report a UI event to the listener. The load methods choose a store the same
 * way, either the default CMP store or a ProfilePreferences for the active profile, and then parse
 * a JSON string from it. Theme 11 selects the dark colour variants throughout, and
 * CommonUtils.useCmpPreferences and RtlHelper.rtlEnabled are static flags that several methods
 * read.
 */
package com.lansano.otpublishers.headless.cmp.ui.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansano.otpublishers.headless.Internal.CmpUtils;
import com.lansano.otpublishers.headless.Internal.Event.EventListener;
import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogHelper;
import com.lansano.otpublishers.headless.Internal.Helper.FragmentHostHelper;
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesMigrator;
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences;
import com.lansano.otpublishers.headless.Internal.profile.ProfileHelper;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.lansano.otpublishers.headless.cmp.CmpJsonParser;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupData;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorDataModel;
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.PcItemViewHolder;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.OTBannerFragment;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.IabIllustrationDetailsFragment;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.PcFragment;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.v;
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.ExpandableGroupViewHolder;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvParentContainerFragment;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.TextStyleProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.UnderlineProperty;
import com.lansano.otpublishers.headless.gcm.consent.OTGCMConsentStatus;
import com.lansano.otpublishers.headless.gcm.consent.OTGoogleConsentModeData;
import com.lansano.otpublishers.headless.gcm.consent.OTSDKStatus;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.fragment.app.FragmentActivity;
import unnamed.UiEventData;
import unnamed.StringUtils;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.UiProperty;
import unnamed.Checks;
import unnamed.PreferencesFactory;
import unnamed.DialogHolder;
import unnamed.ConsentPreferences;

/**
 * Abstract and made only of static methods, so callers use it without an instance.
 */
public abstract class CmpHelperKt {
    /**
     * The value read from noToggleSdks' textAlign is cast to String and passed as the font
     * argument for all nine text views of the item, so they all share one setting.
     */
    public static final void applyFontToViews(PcItemViewHolder pcItemViewHolder, ConsentPreferences consentPreferences) {
        String str = (String) ((UiProperty) consentPreferences.noToggleSdks).textAlign;
        UiHelper.applyFont(pcItemViewHolder.titleView, str);
        UiHelper.applyFont(pcItemViewHolder.subtitleView, str);
        UiHelper.applyFont(pcItemViewHolder.descriptionView, str);
        UiHelper.applyFont(pcItemViewHolder.footerView, str);
        UiHelper.applyFont(pcItemViewHolder.policyLinkView, str);
        UiHelper.applyFont(pcItemViewHolder.helpView, str);
        UiHelper.applyFont(pcItemViewHolder.statusView, str);
        UiHelper.applyFont(pcItemViewHolder.showMoreView, str);
        UiHelper.applyFont(pcItemViewHolder.headerView, str);
    }

    /**
     * str2 is the background colour with 0 (transparent) as the fallback passed to parseColor, and
     * str is the text and icon colour with -12303292 (0xFF444444, Color.DKGRAY) as the fallback,
     * so an unparsable text colour still leaves a readable grey.
     */
    public static final void applyTvItemColors(ExpandableGroupViewHolder expandableGroupViewHolder, String str, String str2) {
        expandableGroupViewHolder.groupLayout.setBackgroundColor(CommonUtils.parseColor(0, str2));
        expandableGroupViewHolder.groupName.setTextColor(CommonUtils.parseColor(-12303292, str));
        expandableGroupViewHolder.statusText.setTextColor(CommonUtils.parseColor(-12303292, str));
        expandableGroupViewHolder.alwaysActiveText.setTextColor(CommonUtils.parseColor(-12303292, str));
        expandableGroupViewHolder.showMoreIcon.getDrawable().setTint(CommonUtils.parseColor(-12303292, str));
    }

    /**
     * A null property counts as underline on, an enabled one sets the underline, and a disabled
     * one returns with the paint flags untouched. Any underline already set therefore stays.
     */
    public static void applyUnderline(TextView textView, UnderlineProperty underlineProperty) {
        Checks.notNull(textView, "textView");
        if (underlineProperty != null) {
            if (underlineProperty.enabled) {
                // 8 is Paint.UNDERLINE_TEXT_FLAG, ORed in so that other paint flags are kept.
                textView.setPaintFlags(textView.getPaintFlags() | 8);
                return;
            }
            return;
        }
        textView.setPaintFlags(textView.getPaintFlags() | 8);
    }

    /**
     * Builds the illustration details fragment with its tag, configuration and group JSON. The
     * pcData is stored on a static field, so every instance sees the GroupData of the latest call.
     */
    public static IabIllustrationDetailsFragment newIabIllustrationDetailsFragment(OTConfiguration oTConfiguration, JSONObject groupJSON, GroupData pcData) {
        Checks.notNull(groupJSON, "groupJSON");
        Checks.notNull(pcData, "pcData");
        // The concrete fragment is class r, and only its IabIllustrationDetailsFragment members
        // are used here.
        IabIllustrationDetailsFragment iabIllustrationDetailsFragment = new com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.r();
        Bundle bundle = new Bundle();
        // The tag is stored under the key "string", not "FRAGMENT_TAG" as the other fragments here
        // use.
        bundle.putString("string", "OT_IAB_ILLUSTRATION_DETAILS_TAG");
        iabIllustrationDetailsFragment.setArguments(bundle);
        iabIllustrationDetailsFragment.otConfiguration = oTConfiguration;
        iabIllustrationDetailsFragment.setIllustrationGroupJson(groupJSON);
        // Assigned through the class, not the instance, because pcData is static.
        IabIllustrationDetailsFragment.pcData = pcData;
        return iabIllustrationDetailsFragment;
    }

    /**
     * Returns without effect when CmpUtils.hasFragmentTag finds OT_PC for the activity. Otherwise
     * it logs the display reason, runs two preference migrations (OTT default store first, then
     * CMP default store), shows the TV container or the mobile preference center, and on the
     * mobile path also reports the event and records the activity count.
     */
    public static void showPreferenceCenter(FragmentActivity bannerConfig, EventListener eventListener, OTConfiguration oTConfiguration, OTUIDisplayReason oTUIDisplayReason) {
        if (!CmpUtils.hasFragmentTag(bannerConfig, "OT_PC")) {
            int i = 1;
            OTLogger.log(4, "OneTrust", "Showing Preference Center");
            OTLogger.log(4, "OneTrust", oTUIDisplayReason.logReason());
            // The event object is built before the migrations, but it is sent only in the mobile
            // branch below.
            UiEventData uiEventData = new UiEventData(5, i);
            uiEventData.reason = oTUIDisplayReason;
            // The OTT default store is opened by plain concatenation of the prefix and the user
            // name.
            SharedPreferences ottDefaultPreferences = bannerConfig.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), 0);
            boolean useCmpPreferences = CommonUtils.useCmpPreferences;
            ottMigration:
            {
                // Migration from the OTT default store. With CMP preferences on and multi-profile
                // enabled, the target is "...OT_CMP_USER." plus the profile name, and the labeled
                // break skips the OTT path. If multi-profile is off, control falls through and the
                // second check reads the same flag again, so it finds it off too.
                if (useCmpPreferences) {
                    PreferencesFactory preferencesFactory;
                    if (useCmpPreferences) {
                        preferencesFactory = new PreferencesFactory(".OT_CMP_DEFAULT_USER", bannerConfig, 0);
                    } else {
                        preferencesFactory = new PreferencesFactory("OTT_DEFAULT_USER", bannerConfig, 0);
                    }
                    SharedPreferences defaultPreferences = preferencesFactory.getPreferences();
                    // ErrorLogHelper.getBoolean reads OT_ENABLE_MULTI_PROFILE with FALSE as the
                    // default, so a store without the key means single-profile and no migration.
                    if (ErrorLogHelper.getBoolean(Boolean.FALSE, defaultPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                        String activeProfileId = ottDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        // logAndCreateBuilder is given the OT_CMP_USER. prefix, and the profile
                        // name is appended to the builder it returns.
                        StringBuilder sb = ErrorLogHelper.logAndCreateBuilder(3, "activeprofileId = ", activeProfileId, "OTCMP", "com.lansano.otpublishers.headless.preference.OT_CMP_USER.");
                        ProfileHelper profileHelper = new ProfileHelper(bannerConfig);
                        String profileName = profileHelper.getProfileName(activeProfileId);
                        // If no name is found for the active profile id (an empty string when
                        // unset), the default profile name is used, so the target store always has
                        // a name.
                        SharedPreferences profilePreferences = bannerConfig.getSharedPreferences(sb.append(profileName == null ? profileHelper.getDefaultProfileName() : profileName).toString(), 0);
                        // The migrator is constructed only for what its constructor does; the
                        // object is not kept.
                        new PreferencesMigrator(ottDefaultPreferences, profilePreferences);
                        break ottMigration;
                    }
                }
                // Reached when CMP preferences are off, or when they are on but multi-profile is
                // off. Only the first case can find the flag set, and it targets the
                // "...OTT_USER_" profile store.
                SharedPreferences defaultPreferences = (CommonUtils.useCmpPreferences ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", bannerConfig, 0) : new PreferencesFactory("OTT_DEFAULT_USER", bannerConfig, 0)).getPreferences();
                if (ErrorLogHelper.getBoolean(Boolean.FALSE, defaultPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                    String activeProfileId = ottDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    StringBuilder sb = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
                    ProfileHelper profileHelper = new ProfileHelper(bannerConfig);
                    String profileName = profileHelper.getProfileName(activeProfileId);
                    SharedPreferences profilePreferences = bannerConfig.getSharedPreferences(sb.append(profileName == null ? profileHelper.getDefaultProfileName() : profileName).toString(), 0);
                    new PreferencesMigrator(ottDefaultPreferences, profilePreferences);
                }
            }
            // The same migration again, this time with the CMP default store as the source. Its
            // active profile id is read from that store, not from the OTT one.
            SharedPreferences cmpDefaultPreferences = bannerConfig.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat(".OT_CMP_DEFAULT_USER"), 0);
            boolean useCmpPreferences2 = CommonUtils.useCmpPreferences;
            cmpMigration:
            {
                if (useCmpPreferences2) {
                    SharedPreferences defaultPreferences = (useCmpPreferences2 ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", bannerConfig, 0) : new PreferencesFactory("OTT_DEFAULT_USER", bannerConfig, 0)).getPreferences();
                    if (ErrorLogHelper.getBoolean(Boolean.FALSE, defaultPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                        String activeProfileId = cmpDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        StringBuilder sb = ErrorLogHelper.logAndCreateBuilder(3, "activeprofileId = ", activeProfileId, "OTCMP", "com.lansano.otpublishers.headless.preference.OT_CMP_USER.");
                        ProfileHelper profileHelper = new ProfileHelper(bannerConfig);
                        String profileName = profileHelper.getProfileName(activeProfileId);
                        SharedPreferences profilePreferences = bannerConfig.getSharedPreferences(sb.append(profileName == null ? profileHelper.getDefaultProfileName() : profileName).toString(), 0);
                        new PreferencesMigrator(cmpDefaultPreferences, profilePreferences);
                        break cmpMigration;
                    }
                }
                SharedPreferences defaultPreferences = (CommonUtils.useCmpPreferences ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", bannerConfig, 0) : new PreferencesFactory("OTT_DEFAULT_USER", bannerConfig, 0)).getPreferences();
                if (ErrorLogHelper.getBoolean(Boolean.FALSE, defaultPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                    String activeProfileId = cmpDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    StringBuilder sb = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
                    ProfileHelper profileHelper = new ProfileHelper(bannerConfig);
                    String profileName = profileHelper.getProfileName(activeProfileId);
                    SharedPreferences profilePreferences = bannerConfig.getSharedPreferences(sb.append(profileName == null ? profileHelper.getDefaultProfileName() : profileName).toString(), 0);
                    new PreferencesMigrator(cmpDefaultPreferences, profilePreferences);
                }
            }
            // Host type 101 selects the TV container. On that path this method neither sends the
            // UI event nor touches the activity count.
            if (FragmentHostHelper.getHostType(bannerConfig) == 101) {
                TvParentContainerFragment tvParentContainerFragment = new TvParentContainerFragment();
                Bundle bundle = new Bundle();
                bundle.putString("FRAGMENT_TAG", "OT_TV_CONTAINER");
                tvParentContainerFragment.setArguments(bundle);
                Objects.toString(eventListener);
                tvParentContainerFragment.eventListener = eventListener;
                // currentState 1 opens the container on the preference center. showBanner passes 0
                // for the same container.
                tvParentContainerFragment.currentState = 1;
                tvParentContainerFragment.otConfig = oTConfiguration;
                UiHelper.showFragment(bannerConfig, tvParentContainerFragment, "OT_TV_CONTAINER");
            } else {
                // The mobile preference center is class v, used here through its PcFragment
                // fields.
                PcFragment pcFragment = new v();
                Bundle bundle2 = new Bundle();
                bundle2.putString("FRAGMENT_TAG", "OT_PC");
                pcFragment.setArguments(bundle2);
                pcFragment.eventListener = eventListener;
                pcFragment.otConfiguration = oTConfiguration;
                UiHelper.showFragment(bannerConfig, pcFragment, "OT_PC");
                // A null listener is only logged. Showing the fragment above does not depend on
                // it.
                if (eventListener != null) {
                    eventListener.onEvent(uiEventData);
                } else {
                    OTLogger.log(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                }
                Object obj = CmpUtils.syncLock;
                // The activity count is raised to 1 only when it is below 1, so an existing higher
                // count is kept.
                if (CmpUtils.getActivityCount(bannerConfig) < 1) {
                    Object obj2 = CmpUtils.syncLock;
                    CmpUtils.setActivityCount(bannerConfig, 1);
                }
            }
        }
    }

    /**
     * Under right-to-left layout the target goes to the right-focus slot, so D-pad left still
     * moves to the visually left view.
     */
    public static final void setFocusLeftCompat(View view, int i) {
        Checks.notNull(view, "<this>");
        if (!RtlHelper.rtlEnabled) {
            view.setNextFocusLeftId(i);
        } else {
            view.setNextFocusRightId(i);
        }
    }

    /**
     * Mirror of setFocusLeftCompat: with rtlEnabled the id goes to the left-focus slot.
     */
    public static final void setFocusRightCompat(View view, int i) {
        Checks.notNull(view, "<this>");
        if (!RtlHelper.rtlEnabled) {
            view.setNextFocusRightId(i);
        } else {
            view.setNextFocusLeftId(i);
        }
    }

    /**
     * Only str2 decides. If it is non-empty both texts are set, even when str is empty. If it is
     * empty the whole row layout goes GONE (8) and the texts are left as they were.
     */
    public static final void setTextOrHide(TextView textView, String str, TextView textView2, String str2, LinearLayout linearLayout) {
        if (!CmpUtils.isEmpty(str2)) {
            textView.setText(str);
            textView2.setText(str2);
            return;
        }
        linearLayout.setVisibility(8);
    }

    /**
     * Same structure as showPreferenceCenter with the OT_BANNER guard and the same two migrations.
     * The difference is that the event and activity count are handled after the branch, so both
     * the TV and the mobile path report them.
     */
    public static void showBanner(FragmentActivity bannerConfig, EventListener eventListener, OTConfiguration oTConfiguration, OTUIDisplayReason oTUIDisplayReason, OTPublishersHeadlessSDK oTPublishersHeadlessSDK) {
        if (!CmpUtils.hasFragmentTag(bannerConfig, "OT_BANNER")) {
            SharedPreferences ottDefaultPreferences = bannerConfig.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), 0);
            boolean useCmpPreferences = CommonUtils.useCmpPreferences;
            ottMigration:
            {
                if (useCmpPreferences) {
                    SharedPreferences defaultPreferences = (useCmpPreferences ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", bannerConfig, 0) : new PreferencesFactory("OTT_DEFAULT_USER", bannerConfig, 0)).getPreferences();
                    if (ErrorLogHelper.getBoolean(Boolean.FALSE, defaultPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                        String activeProfileId = ottDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        StringBuilder sb = ErrorLogHelper.logAndCreateBuilder(3, "activeprofileId = ", activeProfileId, "OTCMP", "com.lansano.otpublishers.headless.preference.OT_CMP_USER.");
                        ProfileHelper profileHelper = new ProfileHelper(bannerConfig);
                        String profileName = profileHelper.getProfileName(activeProfileId);
                        SharedPreferences profilePreferences = bannerConfig.getSharedPreferences(sb.append(profileName == null ? profileHelper.getDefaultProfileName() : profileName).toString(), 0);
                        new PreferencesMigrator(ottDefaultPreferences, profilePreferences);
                        break ottMigration;
                    }
                }
                // Reached when CMP preferences are off, or on with multi-profile off. Only the
                // first case can migrate, and it targets the "...OTT_USER_" store.
                SharedPreferences defaultPreferences = (CommonUtils.useCmpPreferences ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", bannerConfig, 0) : new PreferencesFactory("OTT_DEFAULT_USER", bannerConfig, 0)).getPreferences();
                if (ErrorLogHelper.getBoolean(Boolean.FALSE, defaultPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                    String activeProfileId = ottDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    StringBuilder sb = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
                    ProfileHelper profileHelper = new ProfileHelper(bannerConfig);
                    String profileName = profileHelper.getProfileName(activeProfileId);
                    SharedPreferences profilePreferences = bannerConfig.getSharedPreferences(sb.append(profileName == null ? profileHelper.getDefaultProfileName() : profileName).toString(), 0);
                    new PreferencesMigrator(ottDefaultPreferences, profilePreferences);
                }
            }
            SharedPreferences cmpDefaultPreferences = bannerConfig.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat(".OT_CMP_DEFAULT_USER"), 0);
            boolean useCmpPreferences2 = CommonUtils.useCmpPreferences;
            cmpMigration:
            {
                if (useCmpPreferences2) {
                    SharedPreferences defaultPreferences = (useCmpPreferences2 ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", bannerConfig, 0) : new PreferencesFactory("OTT_DEFAULT_USER", bannerConfig, 0)).getPreferences();
                    if (ErrorLogHelper.getBoolean(Boolean.FALSE, defaultPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                        String activeProfileId = cmpDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        StringBuilder sb = ErrorLogHelper.logAndCreateBuilder(3, "activeprofileId = ", activeProfileId, "OTCMP", "com.lansano.otpublishers.headless.preference.OT_CMP_USER.");
                        ProfileHelper profileHelper = new ProfileHelper(bannerConfig);
                        String profileName = profileHelper.getProfileName(activeProfileId);
                        SharedPreferences profilePreferences = bannerConfig.getSharedPreferences(sb.append(profileName == null ? profileHelper.getDefaultProfileName() : profileName).toString(), 0);
                        new PreferencesMigrator(cmpDefaultPreferences, profilePreferences);
                        break cmpMigration;
                    }
                }
                SharedPreferences defaultPreferences = (CommonUtils.useCmpPreferences ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", bannerConfig, 0) : new PreferencesFactory("OTT_DEFAULT_USER", bannerConfig, 0)).getPreferences();
                if (ErrorLogHelper.getBoolean(Boolean.FALSE, defaultPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                    String activeProfileId = cmpDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    StringBuilder sb = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
                    ProfileHelper profileHelper = new ProfileHelper(bannerConfig);
                    String profileName = profileHelper.getProfileName(activeProfileId);
                    SharedPreferences profilePreferences = bannerConfig.getSharedPreferences(sb.append(profileName == null ? profileHelper.getDefaultProfileName() : profileName).toString(), 0);
                    new PreferencesMigrator(cmpDefaultPreferences, profilePreferences);
                }
            }
            if (FragmentHostHelper.getHostType(bannerConfig) == 101) {
                TvParentContainerFragment tvParentContainerFragment = new TvParentContainerFragment();
                Bundle bundle = new Bundle();
                bundle.putString("FRAGMENT_TAG", "OT_TV_CONTAINER");
                tvParentContainerFragment.setArguments(bundle);
                Objects.toString(eventListener);
                tvParentContainerFragment.eventListener = eventListener;
                // State 0 opens the TV container on the banner, unlike the 1 used for the
                // preference center.
                tvParentContainerFragment.currentState = 0;
                tvParentContainerFragment.otConfig = oTConfiguration;
                UiHelper.showFragment(bannerConfig, tvParentContainerFragment, "OT_TV_CONTAINER");
            } else {
                OTBannerFragment.Companion.getClass();
                // The listener is checked for null here, before the banner fragment is built, on
                // the mobile path only.
                Checks.notNull(eventListener, "eventListenerSetter");
                Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("FRAGMENT_TAG", "OT_BANNER"));
                OTBannerFragment oTBannerFragment = new OTBannerFragment();
                oTBannerFragment.setArguments(bundle);
                oTBannerFragment.eventListener = eventListener;
                oTBannerFragment.otConfiguration = oTConfiguration;
                // The SDK instance is handed to the banner only when a configuration is given and
                // its issSncOTUIWithBYOUIMethodsEnabled flag is on, otherwise the field keeps its
                // default.
                if (oTConfiguration != null && oTConfiguration.issSncOTUIWithBYOUIMethodsEnabled()) {
                    oTBannerFragment.otPublishersHeadlessSDK = oTPublishersHeadlessSDK;
                }
                UiHelper.showFragment(bannerConfig, oTBannerFragment, "OT_BANNER");
            }
            OTLogger.log(4, "OneTrust", "Showing Banner");
            OTLogger.log(4, "OneTrust", oTUIDisplayReason.logReason());
            // Built after the fragment is shown, and a null listener is only logged.
            UiEventData uiEventData = new UiEventData(1, 1);
            uiEventData.reason = oTUIDisplayReason;
            if (eventListener != null) {
                eventListener.onEvent(uiEventData);
            } else {
                OTLogger.log(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
            }
            Object obj = CmpUtils.syncLock;
            // As in showPreferenceCenter, this sets the count to 1 only when it is below 1.
            if (CmpUtils.getActivityCount(bannerConfig) < 1) {
                Object obj2 = CmpUtils.syncLock;
                CmpUtils.setActivityCount(bannerConfig, 1);
            }
        }
    }

    /**
     * Adds groupId unless ShowSubgroup is true and firstPartyCookies is empty. For example,
     * {ShowSubgroup:true, firstPartyCookies:[]} adds nothing, and with ShowSubgroup false the
     * cookies array is never read. When ShowSubgroup is true and firstPartyCookies is missing,
     * getJSONArray throws.
     */
    public static final void addVisibleGroupId(ArrayList arrayList, JSONObject jSONObject) throws JSONException {
        if (jSONObject.optBoolean("ShowSubgroup", false)) {
            if (jSONObject.getJSONArray("firstPartyCookies").length() <= 0) {
                return;
            }
        }
        // getString throws JSONException when groupId is absent, and the list is left unchanged.
        String string = jSONObject.getString("groupId");
        Checks.expressionNotNull(string, "getString(...)");
        arrayList.add(string);
    }

    /**
     * Appends the count stored under key str2 and the unit str3 to name str. For example,
     * ("Vendor", "12", "cookies", {"12":"3"}) gives "Vendor (3 cookies)".
     */
    public static String appendCountToName(String str, String str2, String str3, JSONObject jSONObject) {
        if (jSONObject.has(str2)) {
            if (!CmpUtils.isEmpty(str3)) {
                String optString = jSONObject.optString(str2);
                if (!CmpUtils.isEmpty(optString)) {
                    Checks.checkNotNull(optString);
                    // A negative count returns the name unchanged. A non-numeric value makes
                    // Integer.parseInt throw NumberFormatException, which is not caught here.
                    if (Integer.parseInt(optString) >= 0) {
                        str = str + " (" + optString + " " + str3 + ")";
                    }
                }
            }
        }
        return str;
    }

    /**
     * The separator is appended after every value, including the last, so callers building a list
     * get a trailing separator.
     */
    public static void appendWithSeparator(UiProperty uiProperty, StringBuilder sb, String str) {
        sb.append(uiProperty.toString());
        sb.append(str);
    }

    // Theme 11 takes the dark variant, any other theme the light one.
    public static String getThemedValue(int i, String str, String str2) {
        // No fallback between variants. Theme 11 with an empty dark value returns "" even when the
        // light value is set, and a value that CmpUtils.isEmpty rejects comes back as "".
        if (i == 11) {
            if (CmpUtils.isEmpty(str2)) {
                return "";
            }
            return str2;
        }
        if (CmpUtils.isEmpty(str)) {
            return "";
        }
        return str;
    }

    /**
     * Returns the parsed preference center data from OT_CMP_PC_DATA, or null when that key is
     * empty or missing. The store is the default CMP store, or the active profile's
     * ProfilePreferences when multi-profile is enabled.
     */
    public static GroupData loadPcData(Context context) {
        try {
            Checks.notNull(context, "context");
            // The active profile id is always read from this default CMP store, whichever store
            // ends up being used.
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);
            boolean useCmpPreferences = CommonUtils.useCmpPreferences;
            int i = 1;
            SharedPreferences cmpProfilePreferences;
            SharedPreferences ottProfilePreferences;
            profileLookup:
            {
                // i stays 1 when either multi-profile path builds a profile store, and it is
                // cleared only when multi-profile is off, in which case the default store is read.
                if (useCmpPreferences) {
                    SharedPreferences defaultPreferences = (useCmpPreferences ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0) : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                    if (ErrorLogHelper.getBoolean(Boolean.FALSE, defaultPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                        String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        OTLogger.log(3, "OTCMP", "activeprofileId = " + activeProfileId);
                        cmpProfilePreferences = new ProfilePreferences(context, sharedPreferences, activeProfileId, 0);
                        ottProfilePreferences = null;
                        break profileLookup;
                    }
                }
                SharedPreferences defaultPreferences = (CommonUtils.useCmpPreferences ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0) : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                if (ErrorLogHelper.getBoolean(Boolean.FALSE, defaultPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                    String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    // Kind 1 builds the OTT-style profile store, and kind 0 above the CMP-style
                    // one.
                    ottProfilePreferences = new ProfilePreferences(context, sharedPreferences, activeProfileId, 1);
                    cmpProfilePreferences = null;
                } else {
                    i = 0;
                    cmpProfilePreferences = null;
                    ottProfilePreferences = null;
                }
            }
            // Chooses the store matching the branch taken above. With CMP preferences off, the OTT
            // profile store is used.
            if (CommonUtils.useCmpPreferences && i != 0) {
                sharedPreferences = cmpProfilePreferences;
            } else if (i != 0) {
                sharedPreferences = ottProfilePreferences;
            }
            Checks.expressionNotNull(sharedPreferences, "getSharedPreferences(...)");
            String pcData = sharedPreferences.getString("OT_CMP_PC_DATA", "");
            // An empty string, which is also the default for a missing key, yields null rather
            // than an empty data object.
            if (pcData != null && pcData.length() != 0) {
                JSONObject jSONObject = new JSONObject(pcData);
                // The JSON goes through CmpJsonParser's parsePcUiData with false as its flag. A
                // malformed string throws JSONException at new JSONObject.
                return new CmpJsonParser(22, 1, context).parsePcUiData(jSONObject, false);
            }
            return null;
        } catch (Throwable th) {
            // Rethrows the original exception, JSONException included, unchanged and without
            // wrapping, although the method declares none.
            throw sneakyThrow(th);
        }
    }

    /**
     * Same store choice as loadPcData, but it returns the stored JSON itself without parsing it
     * into GroupData, or null when the value is empty.
     */
    public static JSONObject loadPcDataJson(Context context) {
        try {
            Checks.notNull(context, "context");
            int i = 0;
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);
            boolean useCmpPreferences = CommonUtils.useCmpPreferences;
            SharedPreferences cmpProfilePreferences;
            SharedPreferences ottProfilePreferences;
            profileLookup:
            {
                if (useCmpPreferences) {
                    SharedPreferences defaultPreferences = (useCmpPreferences ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0) : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                    if (ErrorLogHelper.getBoolean(Boolean.FALSE, defaultPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                        String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        OTLogger.log(3, "OTCMP", "activeprofileId = " + activeProfileId);
                        cmpProfilePreferences = new ProfilePreferences(context, sharedPreferences, activeProfileId, 0);
                        i = 1;
                        ottProfilePreferences = null;
                        break profileLookup;
                    }
                }
                SharedPreferences defaultPreferences = (CommonUtils.useCmpPreferences ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0) : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                if (ErrorLogHelper.getBoolean(Boolean.FALSE, defaultPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                    String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    ottProfilePreferences = new ProfilePreferences(context, sharedPreferences, activeProfileId, 1);
                    i = 1;
                    cmpProfilePreferences = null;
                } else {
                    cmpProfilePreferences = null;
                    ottProfilePreferences = null;
                }
            }
            if (CommonUtils.useCmpPreferences && i != 0) {
                sharedPreferences = cmpProfilePreferences;
            } else if (i != 0) {
                sharedPreferences = ottProfilePreferences;
            }
            // Unlike loadPcData, there is no not-null check on the chosen store before it is read.
            String pcData = sharedPreferences.getString("OT_CMP_PC_DATA", "");
            if (pcData != null && pcData.length() != 0) {
                return new JSONObject(pcData);
            }
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Fills a ButtonProperty from its JSON configuration. On a JSONException the error is logged
     * and the property is returned with only the fields set before the failing key.
     */
    public static ButtonProperty parseButtonProperty(int i, JSONObject jSONObject) {
        ButtonProperty buttonProperty = new ButtonProperty();
        try {
            if (jSONObject.has("borderRadius")) {
                buttonProperty.borderRadius = jSONObject.getString("borderRadius");
            }
            if (jSONObject.has("text")) {
                String optString = jSONObject.optString("text", "");
                buttonProperty.text = optString;
                // textVisible is set to "true" only for non-empty text. Otherwise it keeps
                // ButtonProperty's own initial value.
                if (!CmpUtils.isEmpty(optString)) {
                    buttonProperty.textVisible = "true";
                }
            }
            // Later keys override earlier ones: position, then positionBeforePurpose, then a
            // non-zero positionAfterPurpose plus 10. For example, {position:2,
            // positionAfterPurpose:3} gives 13, while positionAfterPurpose 0 leaves 2.
            if (jSONObject.has("position")) {
                // getInt throws for a non-numeric value, which ends parsing at this key through
                // the catch below.
                buttonProperty.position = jSONObject.getInt("position");
            }
            if (jSONObject.has("positionBeforePurpose")) {
                buttonProperty.position = jSONObject.getInt("positionBeforePurpose");
            }
            if (jSONObject.has("positionAfterPurpose")) {
                int i2 = jSONObject.getInt("positionAfterPurpose");
                if (i2 != 0) {
                    buttonProperty.position = i2 + 10;
                }
            }
            String optString2 = jSONObject.optString("color");
            String optString3 = jSONObject.optString("colorDark");
            // The same rule as getThemedValue: theme 11 takes colorDark, any other theme takes
            // color, and an empty choice becomes "" with no fallback to the other variant.
            if (i != 11) {
                optString3 = CmpUtils.isEmpty(optString2) ? "" : optString2;
            } else if (CmpUtils.isEmpty(optString3)) {
                optString3 = "";
            }
            buttonProperty.backgroundColor = optString3;
            String optString4 = jSONObject.optString("textColor");
            String optString5 = jSONObject.optString("textColorDark");
            // Text colour follows the same theme rule with textColor and textColorDark.
            if (i != 11) {
                if (CmpUtils.isEmpty(optString4)) {
                    optString5 = "";
                } else {
                    optString5 = optString4;
                }
            } else if (CmpUtils.isEmpty(optString5)) {
                optString5 = "";
            }
            buttonProperty.textColor = optString5;
            // A fresh style is built for each call, and only fontSize comes from the JSON.
            TextStyleProperty textStyleProperty = new TextStyleProperty(1);
            if (jSONObject.has("fontSize")) {
                textStyleProperty.fontSize = jSONObject.getString("fontSize");
            }
            buttonProperty.textStyle = textStyleProperty;
        } catch (JSONException e) {
            ErrorLogHelper.logError("Error in parsing button property :", e, 6, "OneTrust");
        }
        return buttonProperty;
    }

    /**
     * Text, alignment, colour and size come from the JSON. Visibility follows the "show" key:
     * "true" in any case gives 0 (VISIBLE), any other value gives 8 (GONE), and without the key
     * the visibility keeps UiProperty's default.
     */
    public static UiProperty parseShowableTextProperty(int i, JSONObject jSONObject) throws JSONException {
        UiProperty uiProperty = new UiProperty();
        if (jSONObject.has("text")) {
            uiProperty.text = jSONObject.getString("text");
        }
        if (jSONObject.has("textAlign")) {
            uiProperty.textAlign = UiHelper.parseTextAlign(jSONObject.getString("textAlign"));
        }
        String str = "false";
        if (jSONObject.has("show")) {
            String string = jSONObject.getString("show");
            // show keeps the string as given (for example "TRUE"), and only visibility is
            // normalised.
            uiProperty.show = string;
            if (string.equalsIgnoreCase("true")) {
                str = "true";
            }
            uiProperty.visibility = str.equalsIgnoreCase("true") ? 0 : 8;
        }
        String optString = jSONObject.optString("textColor");
        String optString2 = jSONObject.optString("textColorDark");
        // Theme 11 takes textColorDark, others textColor, and an empty choice becomes "".
        if (i != 11) {
            if (CmpUtils.isEmpty(optString)) {
                optString2 = "";
            } else {
                optString2 = optString;
            }
        } else if (CmpUtils.isEmpty(optString2)) {
            optString2 = "";
        }
        uiProperty.textColor = optString2;
        TextStyleProperty textStyleProperty = new TextStyleProperty(1);
        if (jSONObject.has("fontSize")) {
            textStyleProperty.fontSize = jSONObject.getString("fontSize");
        }
        uiProperty.textStyle = textStyleProperty;
        return uiProperty;
    }

    /**
     * Missing keys give "" from optString and so DENIED. Any value starting with GRANTED in any
     * case, such as "granted", gives GRANTED.
     */
    public static OTGCMConsentStatus parseConsentStatus(String str, JSONObject jSONObject) {
        if (kotlin.text.StringsKt.startsWith(jSONObject.optString(str), "GRANTED", true)) {
            return OTGCMConsentStatus.GRANTED;
        }
        return OTGCMConsentStatus.DENIED;
    }

    /**
     * Returns a new OTGoogleConsentModeData in every case. When OT_CMP_GCM_DATA is empty it keeps
     * its defaults, never null. The store is chosen the same way as in loadPcData.
     */
    public static OTGoogleConsentModeData loadGoogleConsentModeData(Context context) {
        try {
            Checks.notNull(context, "context");
            SharedPreferences ottProfilePreferences = null;
            OTGoogleConsentModeData oTGoogleConsentModeData = new OTGoogleConsentModeData();
            int i = 0;
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);
            boolean useCmpPreferences = CommonUtils.useCmpPreferences;
            SharedPreferences cmpProfilePreferences;
            profileLookup:
            {
                if (useCmpPreferences) {
                    SharedPreferences defaultPreferences = (useCmpPreferences ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0) : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                    if (ErrorLogHelper.getBoolean(Boolean.FALSE, defaultPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                        String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        OTLogger.log(3, "OTCMP", "activeprofileId = " + activeProfileId);
                        cmpProfilePreferences = new ProfilePreferences(context, sharedPreferences, activeProfileId, 0);
                        i = 1;
                        break profileLookup;
                    }
                }
                SharedPreferences defaultPreferences = (CommonUtils.useCmpPreferences ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0) : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                if (!ErrorLogHelper.getBoolean(Boolean.FALSE, defaultPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                    cmpProfilePreferences = null;
                } else {
                    String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    ottProfilePreferences = new ProfilePreferences(context, sharedPreferences, activeProfileId, 1);
                    cmpProfilePreferences = null;
                    i = 1;
                }
            }
            if (CommonUtils.useCmpPreferences && i != 0) {
                sharedPreferences = cmpProfilePreferences;
            } else if (i != 0) {
                sharedPreferences = ottProfilePreferences;
            }
            Checks.expressionNotNull(sharedPreferences, "getSharedPreferences(...)");
            String gcmData = sharedPreferences.getString("OT_CMP_GCM_DATA", "");
            if (gcmData != null && gcmData.length() != 0) {
                JSONObject jSONObject = new JSONObject(gcmData);
                // A missing userConsented reads as false and gives NOT_CONSENTED.
                oTGoogleConsentModeData.setSdkStatus(jSONObject.optBoolean("userConsented") ? OTSDKStatus.CONSENT_GIVEN : OTSDKStatus.NOT_CONSENTED);
                JSONObject optJSONObject = jSONObject.optJSONObject("gcmConsents");
                // Without gcmConsents only the SDK status is set, and the seven consent types keep
                // their defaults.
                if (optJSONObject != null) {
                    oTGoogleConsentModeData.getConsentType().setAdStorage(parseConsentStatus("adStorage", optJSONObject));
                    oTGoogleConsentModeData.getConsentType().setAdUserData(parseConsentStatus("adUserData", optJSONObject));
                    oTGoogleConsentModeData.getConsentType().setAdPersonalization(parseConsentStatus("adPersonalization", optJSONObject));
                    oTGoogleConsentModeData.getConsentType().setFunctionalityStorage(parseConsentStatus("functionalityStorage", optJSONObject));
                    oTGoogleConsentModeData.getConsentType().setPersonalizationStorage(parseConsentStatus("personalizationStorage", optJSONObject));
                    oTGoogleConsentModeData.getConsentType().setSecurityStorage(parseConsentStatus("securityStorage", optJSONObject));
                    oTGoogleConsentModeData.getConsentType().setAnalyticsStorage(parseConsentStatus("analyticsStorage", optJSONObject));
                }
            }
            return oTGoogleConsentModeData;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Unlike parseShowableTextProperty, visibility comes from the text itself: non-empty text sets
     * show "true" and VISIBLE, and empty text sets "false" and GONE. Any "show" key is ignored.
     */
    public static UiProperty parseTextProperty(int i, JSONObject jSONObject) throws JSONException {
        UiProperty uiProperty = new UiProperty();
        // Without a "text" key, show and visibility keep UiProperty's defaults.
        if (jSONObject.has("text")) {
            String optString = jSONObject.optString("text");
            uiProperty.text = optString;
            boolean isEmpty = CmpUtils.isEmpty(optString);
            String str;
            if (isEmpty) {
                str = "false";
            } else {
                str = "true";
            }
            uiProperty.show = str;
            uiProperty.visibility = str.equalsIgnoreCase("true") ? 0 : 8;
        }
        if (jSONObject.has("textAlign")) {
            uiProperty.textAlign = UiHelper.parseTextAlign(jSONObject.getString("textAlign"));
        }
        // Same theme rule for the text colour: theme 11 dark, otherwise light, and empty becomes
        // "".
        String optString2 = jSONObject.optString("textColor");
        String optString3 = jSONObject.optString("textColorDark");
        if (i != 11) {
            if (CmpUtils.isEmpty(optString2)) {
                optString3 = "";
            } else {
                optString3 = optString2;
            }
        } else if (CmpUtils.isEmpty(optString3)) {
            optString3 = "";
        }
        uiProperty.textColor = optString3;
        TextStyleProperty textStyleProperty = new TextStyleProperty(1);
        if (jSONObject.has("fontSize")) {
            textStyleProperty.fontSize = jSONObject.getString("fontSize");
        }
        uiProperty.textStyle = textStyleProperty;
        return uiProperty;
    }

    /**
     * Adds one entry to jSONObject2 with the value 5, keyed by the vendor name plus retention and
     * unit. For example, name "Acme", stdRetention "30", unit "days" gives the key "Acme (30
     * days)".
     */
    public static final void putRetentionData(JSONObject jSONObject, JSONObject jSONObject2, VendorDataModel vendorDataModel) throws JSONException {
        // getString throws JSONException when stdRetention is missing, which the caller must
        // handle.
        String string = jSONObject.getString("stdRetention");
        if (!CmpUtils.isEmpty(string)) {
            Checks.checkNotNull(string);
            // A negative retention adds nothing. A non-numeric one throws NumberFormatException.
            if (Integer.parseInt(string) >= 0) {
                jSONObject2.put(vendorDataModel.name + " (" + string + " " + vendorDataModel.retentionUnit + ")", 5);
            }
        }
    }

    /**
     * Writes a header str mapped to 1, then one entry per purpose that is not skipped. The label
     * is the whole item JSON when z2 is set, otherwise its name, optionally with a count, and the
     * value is 4 or 3 for z2 (by z) and 2 otherwise.
     */
    public static final void putVendorPurposeData(JSONArray jSONArray, String str, JSONObject jSONObject, boolean z, boolean z2, JSONObject jSONObject2, String str2) {
        String string;
        try {
            // A null or empty array writes nothing at all, not even the header.
            if (jSONArray != null && jSONArray.length() > 0) {
                jSONObject.put(str, 1);
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject optJSONObject = jSONArray.optJSONObject(i);
                    Checks.checkNotNull(optJSONObject);
                    // Items that CommonUtils.shouldSkip accepts are left out, with no entry and no
                    // count.
                    if (!CommonUtils.shouldSkip(optJSONObject)) {
                        if (z2) {
                            string = optJSONObject.toString();
                        } else {
                            string = optJSONObject.optString("name");
                        }
                        // The item's id is used as the key into jSONObject2 for the count, so with
                        // id "7", unit str2 "days" and {"7":"30"} the name "Storage" becomes
                        // "Storage (30 days)".
                        if (jSONObject2 != null && optJSONObject.has("id")) {
                            Checks.checkNotNull(string);
                            String string2 = optJSONObject.getString("id");
                            Checks.expressionNotNull(string2, "getString(...)");
                            string = appendCountToName(string, string2, str2, jSONObject2);
                        }
                        // JSONObject.put replaces an existing key, so two items with the same
                        // label leave only the last value.
                        jSONObject.put(string, z2 ? z ? 4 : 3 : 2);
                    }
                }
            }
        } catch (JSONException e) {
            OTLogger.logError("OneTrust", "exception thrown while constructing vendor purpose data, err: " + e);
        }
    }

    /**
     * Because of erasure the cast to T is unchecked at runtime, so any Throwable, checked ones
     * included, is thrown unchanged. The RuntimeException return type only lets callers write
     * "throw sneakyThrow(th)"; it never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The same as getThemedValue: the dark colour in the dark theme (11), else the light one. */
    public static String getColorForMode(int theme, String light, String dark) {
        return getThemedValue(theme, light, dark);
    }

    /**
     * A button of the banner or preference center from its configuration: the values of
     * parseButtonProperty, shown (visibility VISIBLE, visible "true") when the configuration gives
     * it a text.
     */
    public static com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperty parseButton(int theme, JSONObject json) {
        // Copies every parsed field into a ButtonUiProperty and then derives visibility from
        // textVisible.
        ButtonProperty parsed = parseButtonProperty(theme, json);
        com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperty button = new com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperty();
        button.text = parsed.text;
        button.textVisible = parsed.textVisible;
        button.backgroundColor = parsed.backgroundColor;
        button.textColor = parsed.textColor;
        button.borderRadius = parsed.borderRadius;
        button.position = parsed.position;
        // The style object is shared with the parsed property, and its value is set to the font
        // size so that both fields hold the same string.
        if (parsed.textStyle != null) {
            button.textStyle = parsed.textStyle;
            button.textStyle.value = parsed.textStyle.fontSize;
        }
        // Only a textVisible of exactly "true" shows the button. For example, {"text":""} leaves
        // it not "true", so visible and show are "false" and visibility is GONE.
        boolean shown = "true".equals(parsed.textVisible);
        button.visible = String.valueOf(shown);
        button.show = button.visible;
        button.visibility = shown ? View.VISIBLE : View.GONE;
        return button;
    }

    /** The text of a link from its configuration: the same as parseTextProperty. */
    public static UiProperty parseLinkText(int theme, JSONObject json) throws JSONException {
        return parseTextProperty(theme, json);
    }

    /**
     * A text of the banner (title, description, ...) from its configuration: the same as
     * parseShowableTextProperty, and a text configured without "show" shows when it has a text.
     */
    public static UiProperty parseTextLabel(int theme, JSONObject json) throws JSONException {
        // Starts from parseShowableTextProperty, so an explicit "show" key keeps its visibility.
        UiProperty label = parseShowableTextProperty(theme, json);
        // For example, {"text":"Hi"} without "show" becomes shown and VISIBLE, while {"text":""}
        // becomes "false" and GONE.
        if (!json.has("show")) {
            boolean shown = !CmpUtils.isEmpty(label.text);
            label.setShow(String.valueOf(shown));
            label.visibility = shown ? View.VISIBLE : View.GONE;
        } else {
            // With "show" present, textEnabled copies the raw show string, such as "TRUE", without
            // normalising it.
            label.textEnabled = label.show;
        }
        return label;
    }

    /** The same as loadGoogleConsentModeData. */
    public static OTGoogleConsentModeData getGoogleConsentModeData(Context context) {
        return loadGoogleConsentModeData(context);
    }

    /** Left D-pad focus target of a TV view (the right one in right-to-left layouts). */
    public static void setNextFocusLeft(android.view.View view, int id) {
        // Delegates to FocusHelper's setFocusLeftCompat, not to the method of the same name in
        // this class.
        FocusHelper.setFocusLeftCompat(view, id);
    }

    /** Right D-pad focus target of a TV view (the left one in right-to-left layouts). */
    public static void setNextFocusRight(android.view.View view, int id) {
        // Delegates to FocusHelper's setFocusRightCompat.
        FocusHelper.setFocusRightCompat(view, id);
    }

    /**
     * Shows the universal consent purposes ("OT_UC_PURPOSES") when the configuration has them
     * (its ucPurposesData lists purposes) and the user has not confirmed them yet; once the
     * activity is resumed (ResumeFragmentObserver kind 1).
     */
    public static void showUcPurposes(FragmentActivity activity, OTPublishersHeadlessSDK sdk) {
        // The consent marker is looked up only in the default CMP store, not in a profile store.
        SharedPreferences preferences = activity.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);
        com.lansano.otpublishers.headless.cmp.ui.uiproperty.UiProperties data =
                com.lansano.otpublishers.headless.cmp.CmpJsonParser.getUcpData(activity);
        // Any one condition stops it: no UCP data flag, a null or empty purpose list, or an
        // OT_CMP_UCP_CONSENTED_DATE already stored.
        if (!"true".equals(data.hasUcpData) || data.purposes == null || data.purposes.isEmpty()
                || preferences.contains("OT_CMP_UCP_CONSENTED_DATE")) {
            return;
        }
        com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.UcpPurposesFragment purposes =
                new com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.UcpPurposesFragment();
        Bundle arguments = new Bundle();
        arguments.putString("FRAGMENT_TAG", "OT_UC_PURPOSES");
        purposes.setArguments(arguments);
        purposes.setSdk(sdk);
        // The fragment is not shown here. An observer on the activity's lifecycle holds it, and
        // each call adds another observer.
        activity.getLifecycle().addObserver(new ResumeFragmentObserver(purposes, new unnamed.BannerConfig(activity), 1));
    }

    /**
     * Shows the age gate ("OT_AGE_GATE") when the configuration's prompts ask for it (ageGate)
     * and no age is stored; once the activity is resumed (ResumeFragmentObserver kind 0).
     */
    public static void showAgeGate(FragmentActivity activity) {
        // The prompts are read only from the default CMP store, and an empty value means no age
        // gate.
        SharedPreferences preferences = activity.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);
        String prompts = preferences.getString("OT_CMP_PROMPTS_DATA", "");
        try {
            // Also returns when CmpProfileStore already holds an age range, so the gate is only
            // queued while no range is stored.
            if (prompts == null || prompts.length() == 0 || !new JSONObject(prompts).has("ageGate")
                    || new com.lansano.otpublishers.headless.cmp.CmpProfileStore(activity).getStoredAgeRange() != null) {
                return;
            }
        } catch (JSONException e) {
            OTLogger.log(6, "OneTrust", "Age gate: error reading the prompts: " + e.getMessage());
            return;
        }
        com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.AgeGateFragment gate =
                new com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.AgeGateFragment();
        Bundle arguments = new Bundle();
        arguments.putString("FRAGMENT_TAG", "OT_AGE_GATE");
        gate.setArguments(arguments);
        // Registered like the UCP fragment but with kind 0, and again it is shown through the
        // lifecycle observer, not here.
        activity.getLifecycle().addObserver(new ResumeFragmentObserver(gate, new unnamed.BannerConfig(activity), 0));
    }
}
