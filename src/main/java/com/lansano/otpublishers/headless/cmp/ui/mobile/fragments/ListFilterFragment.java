/*
 * Shows a category filter dialog for an SDK list and passes the chosen categories back to the
 * SdkListFragment reached through fragmentHolder. onCreateView picks the preference store, which
 * is a per-profile store when multi-profile is on. It reads stored PC data into a UiProperty,
 * filling empty colours and texts from the PC JSON and from theme-dependent defaults. It then
 * builds a MultiTypeListAdapter over the stored groups and styles the title, cancel icon, apply
 * button and divider. Apply copies the adapter's selection into the SdkListViewModel, refreshes
 * the list, updates the filter and allow-all state, then dismisses. Cancel points selectedFilters
 * back to originalCategories, and onDismiss may replace it again from H0.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.CmpUtils;
import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogHelper;
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.cmp.api.PcDataHolder;
import com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.DialogShowListener;
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.MultiTypeListAdapter;
import com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.SdkListViewModel;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.TextStyleProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.UiProperty;
import com.viz.wsj.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseBottomSheetFragment;
import unnamed.LabelValue;
import kotlin.Lazy;
import unnamed.PreferencesFactory;
import unnamed.ThemeConfig;
import unnamed.ThemeContextWrapper;
import unnamed.ViewUtils;

/**
 * Listens for clicks on its own apply and cancel buttons, and onClick tells them apart by view id.
 */
public class ListFilterFragment extends d0 implements View.OnClickListener {
    public RecyclerView filterList;
    /**
     * Built over the same selectedFilters list reference. Its extra field holds the selection that
     * onClick reads when apply is pressed.
     */
    public MultiTypeListAdapter filterAdapter;
    /**
     * May be null, so the font-key lookups below check it before use.
     */
    public OTConfiguration otConfiguration;
    public Context context;
    /** The same context, under the name the dialog set-up reads. */
    public Context fragmentContext;
    public UiProperty uiProperty;
    /**
     * The selection when the filter opened. Cancel reassigns selectedFilters to this list, and
     * onStart copies it into G0.
     */
    public List originalCategories = new ArrayList<>();
    /**
     * Given to the adapter as the starting selection. It is reassigned on cancel and may be
     * reassigned in onDismiss.
     */
    public List selectedFilters = new ArrayList<>();
    public ImageButton cancelButton;
    public TextView filterTitle;
    public RelativeLayout filterLayout;
    public RelativeLayout footerLayout;
    public Button applyButton;
    public View divider;

    /**
     * Must be assigned before the apply button is pressed, because onClick reads its fragment
     * without a null check.
     */
    public ClearFilterListener fragmentHolder;
    public ThemeConfig cachedState;
    public UiHelper helper;
    /**
     * Checked right after initData in onCreate, and a null value dismisses the dialog.
     */
    public OTPublishersHeadlessSDK sdk;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        // dismiss is only requested here, so initDialogFragment below still runs in the same call.
        if (sdk == null) dismiss();
        UiHelper.initDialogFragment(this, getActivity(), "OT_SDK_FILTER");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The whole body is wrapped so that checked exceptions are rethrown unchanged through
        // sneakyThrow. This covers, for example, a JSONException from the LI or group parsing
        // further down, which the inner catch does not reach.
        try {
            context = getContext();
            fragmentContext = context;
            Context ctx = context;
            helper = new UiHelper();
            // A theme mode of 11 selects the darker fallback colours below.
            int defaultColor = UiHelper.getThemeMode(ctx, otConfiguration);
            PcDataHolder pcDataHolder = new PcDataHolder();

            // Only JSONException is handled here. Malformed OT_CMP_PC_DATA logs an error and
            // leaves pcDataHolder partly filled, and the view is still built.
            try {
                Context context = ctx;
                SharedPreferences serverSharedPref = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);

                // The app-level store name depends on the legacy-preferences flag. The
                // multi-profile switch is stored as a string and parsed with a false default.
                SharedPreferences appLevelOtPreferences = CommonUtils.useLegacyPreferences
                        ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0).getPreferences()
                        : new PreferencesFactory("OTT_DEFAULT_USER", context, 0).getPreferences();
                boolean isMultiIabProfiled = CommonUtils.parseBoolean(appLevelOtPreferences.getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()));

                ProfilePreferences profilePreferences = null;
                ProfilePreferences migrateProfilePreferences = null;

                boolean isPlpEnabled;

                // Three cases choose the store holding PC data. Legacy plus multi-profile uses
                // ProfilePreferences mode 0 for the active profile, multi-profile alone uses mode
                // 1, and otherwise the default user store stays. For example, legacy off with
                // OT_ENABLE_MULTI_PROFILE "true" takes the last branch.
                if (CommonUtils.useLegacyPreferences && isMultiIabProfiled) {
                    String activeProfileId = serverSharedPref.getString("OT_ACTIVE_PROFILE_ID", "");
                    OTLogger.b(3, "OTCMP", "activeprofileId = " + activeProfileId);

                    // legacy preference layout for the active profile
                    migrateProfilePreferences = new ProfilePreferences(context, serverSharedPref, activeProfileId, 0);
                    isPlpEnabled = true;
                } else if (!CommonUtils.parseBoolean(appLevelOtPreferences.getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                    isPlpEnabled = false;
                } else {
                    String activeProfileId = serverSharedPref.getString("OT_ACTIVE_PROFILE_ID", "");
                    profilePreferences = new ProfilePreferences(context, serverSharedPref, activeProfileId, 1);
                    isPlpEnabled = true;

                }

                // Swaps the store only when a profile store was built. The legacy test picks
                // migrateProfilePreferences, which is non-null exactly when the first branch ran.
                if (CommonUtils.useLegacyPreferences && isPlpEnabled) {
                    serverSharedPref = migrateProfilePreferences;
                } else {
                    if (isPlpEnabled) {
                        serverSharedPref = profilePreferences;
                    }
                }

                // Styling defaults are filled only when PC data is stored; otherwise this whole
                // block is skipped.
                boolean isPcDataExists =  !CmpUtils.isNullOrEmpty(serverSharedPref.getString("OT_CMP_PC_DATA", ""));
                if(isPcDataExists) {
                    pcDataHolder.pcData = new JSONObject(serverSharedPref.getString("OT_CMP_PC_DATA", ""));

                    UiConfigCallback uiConfigCallback = new UiConfigCallback(context);
                    // The property built from the PC JSON is stored on the holder twice, directly
                    // and through setUiProperty, before its defaults are filled.
                    pcDataHolder.uiProperty = uiConfigCallback.buildSdkList(defaultColor, (JSONObject) pcDataHolder.pcData);
                    pcDataHolder.setUiProperty((com.lansano.otpublishers.headless.cmp.ui.uiproperty.SdkListUiProperty) pcDataHolder.uiProperty);
                        /*
                            check the background color and if null assign black or fff based on the theme
                         */

                    UiProperty pcUI = (UiProperty) pcDataHolder.uiProperty;

                    String fallbackColor = "#FFFFFF";
                    // Each colour takes the first non-empty value of the UI property, then the PC
                    // JSON key, then a theme default; optString returns "" for a missing key. For
                    // example, an empty backgroundColor with no PcBackgroundColor gives "#2F2F2F"
                    // under mode 11 and "#FFFFFF" under any other mode.
                    String backgroundColor =
                            !CmpUtils.isNullOrEmpty(pcUI.backgroundColor) ? pcUI.backgroundColor
                                    : !CmpUtils.isNullOrEmpty(((JSONObject) pcDataHolder.pcData).optString("PcBackgroundColor")) ? ((JSONObject) pcDataHolder.pcData).optString("PcBackgroundColor")
                                    : defaultColor == 11 ? "#2F2F2F" : fallbackColor;
                    pcUI.backgroundColor = backgroundColor;

                    UiProperty colorProperty = (UiProperty) pcDataHolder.uiProperty;
                    // Same chain for the button colour, ending in "#80BE5A" under mode 11 and
                    // "#6CC04A" otherwise.
                    colorProperty.buttonColor = !CmpUtils.isNullOrEmpty(colorProperty.buttonColor) ? colorProperty.buttonColor :
                            !CmpUtils.isNullOrEmpty(((JSONObject) pcDataHolder.pcData).optString("PcButtonColor")) ? ((JSONObject) pcDataHolder.pcData).optString("PcButtonColor") : defaultColor == 11 ? "#80BE5A" : "#6CC04A";

                    LabelValue filterTitle = ((UiProperty) pcDataHolder.uiProperty).titleLabel;
                    // The title colour falls back to PcTextColor, then to "#FFFFFF" under mode 11
                    // or "#696969" otherwise.
                    filterTitle.color = !CmpUtils.isNullOrEmpty((String) filterTitle.color) ? filterTitle.color :
                            !CmpUtils.isNullOrEmpty(((JSONObject) pcDataHolder.pcData).optString("PcTextColor")) ? ((JSONObject) pcDataHolder.pcData).optString("PcTextColor") : defaultColor == 11 ? "#FFFFFF" : "#696969";

                    UiProperty uiProperty = (UiProperty) pcDataHolder.uiProperty;
                    ButtonUiProperty buttonUiProperty = uiProperty.buttonProperty;
                    // Apply-button fields have no theme default. A value missing from both sources
                    // stays "", and the null-or-empty checks further down then skip it.
                    buttonUiProperty.applyText = !CmpUtils.isNullOrEmpty(buttonUiProperty.applyText) ? buttonUiProperty.applyText : ((JSONObject) pcDataHolder.pcData).optString("PCenterApplyFiltersText");
                    buttonUiProperty.textColor = !CmpUtils.isNullOrEmpty(buttonUiProperty.textColor) ? buttonUiProperty.textColor : ((JSONObject) pcDataHolder.pcData).optString("PcButtonTextColor");
                    buttonUiProperty.buttonColor = !CmpUtils.isNullOrEmpty(buttonUiProperty.buttonColor) ? buttonUiProperty.buttonColor : ((JSONObject) pcDataHolder.pcData).optString("PcButtonColor");

                    LabelValue cancelFilter = ((UiProperty) pcDataHolder.uiProperty).cancelLabel;
                    // Cancel label text and colour come from the PC JSON when empty. The colour is
                    // later used both for the cancel icon tint and for the title text.
                    cancelFilter.text = !CmpUtils.isNullOrEmpty((String) cancelFilter.text) ? cancelFilter.text : ((JSONObject) pcDataHolder.pcData).optString("PCenterCancelFiltersText");
                    cancelFilter.color = !CmpUtils.isNullOrEmpty((String) cancelFilter.color) ? cancelFilter.color : ((JSONObject) pcDataHolder.pcData).optString("PcTextColor");

                    LabelValue cancelFilterTitle = ((UiProperty) pcDataHolder.uiProperty).titleLabel;
                    cancelFilterTitle.color = !CmpUtils.isNullOrEmpty((String) cancelFilterTitle.color) ? cancelFilterTitle.color : ((JSONObject) pcDataHolder.pcData).optString("PcTextColor");
                }
            } catch (JSONException e) {
                OTLogger.b(6, "OTSDKListFilter", "failed to initialize SDK list filter data, e: " + e);
            }
            // The styling block below runs only when this is non-null.
            uiProperty = (UiProperty) pcDataHolder.uiProperty;
            View view;
            // In a dark theme the layout is inflated through a light AppCompat theme wrapper, so
            // it always resolves light-theme attributes.
            if (CmpUtils.isThemeDark(ctx)) {
                LayoutInflater lightInflater = inflater.cloneInContext(new ThemeContextWrapper(ctx, R.style.Theme_AppCompat_Light_NoActionBar));
                view = lightInflater.inflate(R.layout.fragment_ot_sdk_list_filter, container, false);
            }else{
                view = inflater.inflate(R.layout.fragment_ot_sdk_list_filter, container, false);
            }
            UiHelper.logFragmentView("OTSDKListFragment", context, view);

            filterList = view.findViewById(R.id.filter_list);
            // A fixed size lets the RecyclerView skip re-measuring itself when adapter contents
            // change. Items are laid out vertically by the LinearLayoutManager.
            filterList.setHasFixedSize(true);
            filterList.setLayoutManager(new LinearLayoutManager(getContext()));
            cancelButton = view.findViewById(R.id.ot_cancel_filter);
            footerLayout = view.findViewById(R.id.footer_layout);
            applyButton = view.findViewById(R.id.btn_apply_filter);
            filterLayout = view.findViewById(R.id.filter_layout);
            divider = view.findViewById(R.id.view1);
            filterTitle = view.findViewById(R.id.ot_filter_title);

            // Both buttons route to onClick, which tells them apart by view id.
            applyButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);


            Context context = ctx;
            // The store choice is repeated for the group and LI data, with the same three cases as
            // above.
            SharedPreferences serverSharedPref = ErrorLogHelper.getSharedPreferences(context, "ctx", "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);

            SharedPreferences appLevelOtPreferences = CommonUtils.useLegacyPreferences
                    ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0).getPreferences()
                    : new PreferencesFactory("OTT_DEFAULT_USER", context, 0).getPreferences();
            boolean isMultiIabProfiled = ErrorLogHelper.getBoolean(Boolean.FALSE, appLevelOtPreferences, "OT_ENABLE_MULTI_PROFILE");

            ProfilePreferences profilePreferences = null;
            ProfilePreferences migrateProfilePreferences = null;

            boolean isPlpEnabled;

            if (CommonUtils.useLegacyPreferences && isMultiIabProfiled) {
                String activeProfileId = serverSharedPref.getString("OT_ACTIVE_PROFILE_ID", "");
                OTLogger.b(3, "OTCMP", "activeprofileId = " + activeProfileId);

                // legacy preference layout for the active profile
                migrateProfilePreferences = new ProfilePreferences(context, serverSharedPref, activeProfileId, 0);
                isPlpEnabled = true;
            } else if (!isMultiIabProfiled) {
                isPlpEnabled = false;
            } else {
                String activeProfileId = serverSharedPref.getString("OT_ACTIVE_PROFILE_ID", "");
                profilePreferences = new ProfilePreferences(context, serverSharedPref, activeProfileId, 1);
                isPlpEnabled = true;

            }

            if (CommonUtils.useLegacyPreferences && isPlpEnabled) {
                serverSharedPref = migrateProfilePreferences;
            } else {
                if (isPlpEnabled) {
                    serverSharedPref = profilePreferences;
                }
            }

            // Each stored string is parsed only when non-empty. A malformed value throws a
            // JSONException that the earlier inner catch does not cover, so it leaves this method.
            String pcDataStr = CommonUtils.readPreference(serverSharedPref, serverSharedPref);
            // The LI status map defaults to null rather than "" and goes through the same empty
            // check.
            String pcLiStatusDataStr = serverSharedPref.getString("OT_CMP_LI_STATUS_MAP", null);

            JSONObject pcData = null;
            JSONObject pcLiStatusMap;

            if (pcDataStr == null || pcDataStr.length() == 0) {
            } else {
                pcData = new JSONObject(pcDataStr);
            }

            if (pcLiStatusDataStr == null || pcLiStatusDataStr.length() == 0) {
            } else {
                pcLiStatusMap = new JSONObject(pcLiStatusDataStr);
            }

            JSONArray pcDataArray = new JSONArray();
            // Missing groups leave an empty JSONArray, which still passes through parseGroups
            // before the adapter is built on the result.
            String str1 = serverSharedPref.getString("OT_CMP_PC_GROUPS", "");

            if (str1 == null || str1.length() == 0) {
            } else {
                pcDataArray = new JSONArray(str1);
            }
            pcDataArray = PcDataHolder.parseGroups(pcDataArray);

            // The adapter receives the selectedFilters list reference, this fragment, and the
            // holder whose uiProperty was filled above.
            filterAdapter = new MultiTypeListAdapter(pcDataArray, selectedFilters, otConfiguration, pcDataHolder, this);

            filterList.setAdapter(filterAdapter);
            UiProperty uiProperty = this.uiProperty;
            if(uiProperty != null){
                // The background falls back to "#FFFFFF". Color.parseColor throws
                // IllegalArgumentException on a malformed value, which propagates out of
                // onCreateView.
                String backgroundColor = uiProperty.backgroundColor != null && !uiProperty.backgroundColor.isEmpty() ? uiProperty.backgroundColor : "#FFFFFF";
                filterLayout.setBackgroundColor(Color.parseColor(backgroundColor));
                footerLayout.setBackgroundColor(Color.parseColor(backgroundColor));

                LabelValue cancelFilter = uiProperty.cancelLabel;

                ViewUtils.setAccessibilityHeading(this.filterTitle, true);

                // The cancel icon is tinted only when a cancel colour exists, and its background
                // is then made transparent.
                if(!CmpUtils.isNullOrEmpty((String) cancelFilter.color)) {
                    cancelButton.getDrawable().setTint(Color.parseColor((String) cancelFilter.color));
                    cancelButton.setBackgroundColor(Color.TRANSPARENT);
                }

                // centerCancel is the title view, not the cancel button. It gets the cancel
                // label's text, style and colour, and its text is replaced by titleText further
                // down.
                TextView centerCancel = this.filterTitle;
                centerCancel.setText((String) cancelFilter.text);

                TextStyleProperty pcCenterCancelLabelStyle = (TextStyleProperty) cancelFilter.textStyle;
                OTConfiguration otConfiguration = this.otConfiguration;
                String fontKey = pcCenterCancelLabelStyle.fontKey;
                // Typeface order: a non-empty fontKey found in the OTConfiguration typeface map
                // wins. Otherwise fontFamily is used with the resolved style, or else the view's
                // current typeface is restyled.
                if (!CmpUtils.isNullOrEmpty(fontKey) && otConfiguration != null) {
                    Typeface typeface = otConfiguration.getOtTypeFaceMap(fontKey);
                    if(typeface != null){
                        centerCancel.setTypeface(typeface);
                    } else {
                        int defaultFontStyle = TextStyleProperty.resolveTypefaceStyle(centerCancel, pcCenterCancelLabelStyle.fontStyle);
                        if (!CmpUtils.isNullOrEmpty(pcCenterCancelLabelStyle.fontFamily)) {
                            centerCancel.setTypeface(Typeface.create(pcCenterCancelLabelStyle.fontFamily, defaultFontStyle));
                        } else {
                            centerCancel.setTypeface(Typeface.create(centerCancel.getTypeface(), defaultFontStyle));
                        }
                    }
                } else {
                    int defaultFontStyle = TextStyleProperty.resolveTypefaceStyle(centerCancel, pcCenterCancelLabelStyle.fontStyle);
                    if (!CmpUtils.isNullOrEmpty(pcCenterCancelLabelStyle.fontFamily)) {
                        centerCancel.setTypeface(Typeface.create(pcCenterCancelLabelStyle.fontFamily, defaultFontStyle));
                    } else {
                        centerCancel.setTypeface(Typeface.create(centerCancel.getTypeface(), defaultFontStyle));
                    }
                }
                // fontSize is parsed as a float in sp, so "16" gives 16sp. A non-numeric value
                // throws NumberFormatException.
                if (!CmpUtils.isNullOrEmpty(pcCenterCancelLabelStyle.fontSize))
                    centerCancel.setTextSize(Float.parseFloat(pcCenterCancelLabelStyle.fontSize));
                if (!CmpUtils.isNullOrEmpty((String) cancelFilter.color)) centerCancel.setTextColor(Color.parseColor((String) cancelFilter.color));

                UiHelper.applyFontStyle(centerCancel, (String) cancelFilter.fontFamily);

                this.filterTitle.setText(uiProperty.titleText);

                // The icon-only ImageButton is announced with the cancel label text.
                cancelButton.setContentDescription((String) cancelFilter.text);

                ButtonUiProperty buttonData = uiProperty.buttonProperty;

                applyButton.setText(buttonData.applyText);
                TextStyleProperty textStyle = buttonData.textStyle;
                OTConfiguration config = this.otConfiguration;
                String fontKey1 = textStyle.fontKey;
                // Same typeface order as the title, but the style is worked out inline.
                if (!CmpUtils.isNullOrEmpty(fontKey1) && config != null) {
                    Typeface typeface = config.getOtTypeFaceMap(fontKey1);
                    if(typeface != null){
                        applyButton.setTypeface(typeface);
                    } else {
                        // A fontStyle of -1 means unset, so the current typeface's style is kept.
                        // For example, a bold button stays Typeface.BOLD (1), and -1 remains only
                        // when there is no typeface.
                        int defaultFontStyle = textStyle.fontStyle != -1 ? textStyle.fontStyle : applyButton.getTypeface() != null ? applyButton.getTypeface().getStyle() : -1;
                        if (!CmpUtils.isNullOrEmpty(textStyle.fontFamily)) {
                            applyButton.setTypeface(Typeface.create(textStyle.fontFamily, defaultFontStyle));
                        } else {
                            applyButton.setTypeface(Typeface.create(applyButton.getTypeface(), defaultFontStyle));
                        }
                    }
                } else {
                    int defaultFontStyle = textStyle.fontStyle != -1 ? textStyle.fontStyle : applyButton.getTypeface() != null ? applyButton.getTypeface().getStyle() : -1;
                    if (!CmpUtils.isNullOrEmpty(textStyle.fontFamily)) {
                        applyButton.setTypeface(Typeface.create(textStyle.fontFamily, defaultFontStyle));
                    } else {
                        applyButton.setTypeface(Typeface.create(applyButton.getTypeface(), defaultFontStyle));
                    }
                }
                if (!CmpUtils.isNullOrEmpty(textStyle.fontSize))
                    applyButton.setTextSize(Float.parseFloat(textStyle.fontSize));
                if (!CmpUtils.isNullOrEmpty(buttonData.textColor))
                    applyButton.setTextColor(Color.parseColor(buttonData.textColor));

                UiHelper.applyButtonStyle(context, applyButton,buttonData,buttonData.buttonColor, buttonData.cornerRadius);

                String footerColor = uiProperty.footerColor;
                // The divider keeps its layout colour unless a footer colour is set.
                if (!CmpUtils.isNullOrEmpty(footerColor) ) {
                    divider.setBackgroundColor(Color.parseColor(footerColor));
                }
            }
            return view;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Registered before the dialog is returned, so it is in place when the dialog first shows.
        dialog.setOnShowListener(new DialogShowListener(this, 10));
        return dialog;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btn_apply_filter) {
            // extra holds the adapter's current selection as an ArrayList, and an empty list means
            // no category filter.
            ArrayList selectedCategories = (ArrayList) filterAdapter.extra;

            // For example, with nothing selected, noFilterSelected becomes true and
            // setFilterApplied gets false.
            boolean isAllVendorOn = selectedCategories.isEmpty();
            SdkListFragment fragment = fragmentHolder.fragment;
            // The selection and noFilterSelected are set before refreshSdkList, so the refresh
            // uses the new filter.
            Lazy viewModel = fragment.viewModel;
            ((SdkListViewModel) viewModel.getValue()).selectedCategoriesData.setValue(selectedCategories);
            ((SdkListViewModel) viewModel.getValue()).noFilterSelected = isAllVendorOn;
            ((SdkListViewModel) viewModel.getValue()).refreshSdkList();
            fragment.setFilterApplied(!isAllVendorOn);
            // Allow-all mirrors anyConsented only when allVendorsConsent parses to true.
            // Boolean.parseBoolean gives false for null or for any text other than "true" (case
            // ignored), which forces the state off.
            boolean b = ((SdkListViewModel) viewModel.getValue()).anyConsented();
            boolean isAllSdkEnabled = Boolean.parseBoolean(((SdkListViewModel) viewModel.getValue()).allVendorsConsent);
            if (isAllSdkEnabled) {
                fragment.setAllowAllState(b);
            } else {
                fragment.setAllowAllState(false);
            }
            dismiss();
        }else if (v.getId() == R.id.ot_cancel_filter) {
            // cancel filter
            selectedFilters = originalCategories;
            // Cancel drops the edits by pointing selectedFilters back to originalCategories before
            // dismissing, though onDismiss can still replace it.
            dismiss();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Setting mCalled stands in for calling super, so the Fragment super-call check does not
        // throw. The theme is then reapplied from cachedState.
        mCalled = true;
        UiHelper.applyTheme(context, cachedState);
    }

    /** The picks when the filter opened (G0); the back key keeps them (H0). */
    @Override
    public void onStart() {
        super.onStart();
        G0 = originalCategories;
        // Cleared on every start, so onDismiss only uses a value set after the dialog became
        // visible.
        H0 = null;
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        // A null H0 leaves selectedFilters as onClick left it.
        if (H0 != null) {
            selectedFilters = H0;
        }
        super.onDismiss(dialog);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // declared RuntimeException return only lets callers write throw.
        throw (T) thrown;
    }
}
