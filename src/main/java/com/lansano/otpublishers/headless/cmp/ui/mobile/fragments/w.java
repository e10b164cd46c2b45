/*
 * Builds a filter dialog over stored group JSON and reports the chosen groups to a listener.
 * onCreateView reads the OT_CMP_PC_DATA JSON from shared preferences, using a per-profile store
 * when multi-profile is on. It fills blank fields of a UI property object from that JSON or from
 * fixed fallback colours. It then loads the stored group array through u0, narrows it when M0 is
 * "general", and gives it with H0 to adapter A0. The filled property becomes I0 and styles the
 * title, close icon, divider and apply button. Applying, by click or by a(1), passes A0.q to F0.b
 * and dismisses; closing sets H0 to G0 and dismisses.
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

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.viz.wsj.android.R;

import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseBottomSheetFragment;
import unnamed.LabelValue;
import unnamed.PreferencesFactory;
import unnamed.SheetDialog;
import unnamed.ThemeContextWrapper;
import unnamed.ViewUtils;

/**
 * E0, F0, G0, J0, M0 and z0 are never assigned in this class, and H0 only on close, so whoever
 * creates the fragment must set them before they are read.
 */
public class w extends BaseBottomSheetFragment implements View.OnClickListener, com.lansano.otpublishers.headless.UI.a {
    /**
     * Built anew on each onCreateView; its q map is what both apply paths cast to HashMap and pass
     * to F0.b.
     */
    public com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.d A0;
    public SheetDialog z0;
    public e0 F0;
    /**
     * Replaced in onCreateView by the filled-in property, but kept as it was when the stored JSON
     * is empty or unparsable; if it is null then, all view styling is skipped.
     */
    public com.lansano.otpublishers.headless.cmp.ui.uiproperty.a I0;
    public RecyclerView x0;
    public Button y0;
    public RelativeLayout D0;
    public RelativeLayout B0;
    public ImageButton w0;
    public View K0;
    public TextView N0;

    /**
     * Compared case-insensitively with "general" to choose how groups are narrowed, and also
     * handed to the adapter.
     */
    public String M0;
    /**
     * Handed to the adapter when it is built; the close button replaces it with G0.
     */
    public Map H0;
    public OTConfiguration J0;

    public Context C0;
    public com.lansano.otpublishers.headless.Internal.Helper.i L0;
    public Map G0;
    public OTPublishersHeadlessSDK E0;

    /**
     * prepare() runs before the E0 check, and i.r still runs after dismiss() is requested, because
     * the method does not return early.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prepare();

        if (E0 == null) {
            dismiss();
        }
        com.lansano.otpublishers.headless.Internal.Helper.i.r(this, getHost(), "OT_VENDOR_FILTER");
    }

    /**
     * Resolves styling before binding any views, so the adapter and views all see the same
     * property object.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        String buttonColor;
        C0 = getContext();
        L0 = new com.lansano.otpublishers.headless.Internal.Helper.i();
        View view;
        // When a.i accepts the context, inflation goes through a clone of the inflater over a
        // light no-action-bar theme wrapper; otherwise the caller's inflater is used.
        if (com.lansano.otpublishers.headless.Internal.a.i(C0)) {
            LayoutInflater contextedInflater = inflater.cloneInContext(new ThemeContextWrapper(C0, R.style.Theme_AppCompat_Light_NoActionBar));
            view = contextedInflater.inflate(R.layout.fragment_ot_purpose_list, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_ot_purpose_list, container, false);
        }

        // themeMode is later compared with 11 to choose between the two sets of fallback colours.
        int themeMode = com.lansano.otpublishers.headless.Internal.Helper.i.a(C0, J0);
        // Starts as the current I0, so if no JSON is stored or parsing fails, the earlier property
        // is reused unchanged.
        com.lansano.otpublishers.headless.cmp.ui.uiproperty.a purposeListFilterUiProperty = I0;
        try {
            Context ctx = C0;
            SharedPreferences commonPrefs = ctx.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);
            SharedPreferences legacyProfilePrefs = null;
            SharedPreferences profilePrefs;
            boolean hasMultiProfile;
            // with multiple profiles enabled the active profile's preferences are read instead
            if (com.lansano.otpublishers.headless.Internal.Helper.b.a_2 && com.lansano.otpublishers.headless.Internal.Helper.b.Z((com.lansano.otpublishers.headless.Internal.Helper.b.a_2 ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", ctx, 0) : new PreferencesFactory("OTT_DEFAULT_USER", ctx, 0)).getPreferences().getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                String profileId = commonPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                OTLogger.b(3, "OTCMP", "activeprofileId = " + profileId);
                profilePrefs = new com.lansano.otpublishers.headless.Internal.Preferences.a(ctx, commonPrefs, profileId, 0);
                hasMultiProfile = true;
            } else if (!com.lansano.otpublishers.headless.Internal.Helper.b.Z((com.lansano.otpublishers.headless.Internal.Helper.b.a_2 ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", ctx, 0) : new PreferencesFactory("OTT_DEFAULT_USER", ctx, 0)).getPreferences().getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                hasMultiProfile = false;
                profilePrefs = null;
            } else {
                String profileId = commonPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                legacyProfilePrefs = new com.lansano.otpublishers.headless.Internal.Preferences.a(ctx, commonPrefs, profileId, 1);
                profilePrefs = null;
                hasMultiProfile = true;
            }
            // Each outcome sets exactly one of profilePrefs or legacyProfilePrefs, and these
            // checks select that same one, so commonPrefs is never replaced with null.
            if (com.lansano.otpublishers.headless.Internal.Helper.b.a_2 && hasMultiProfile) {
                commonPrefs = profilePrefs;
            } else if (hasMultiProfile) {
                commonPrefs = legacyProfilePrefs;
            }
            // Nothing below runs when no JSON is stored. Malformed text makes the JSONObject
            // constructor throw JSONException, which is logged and leaves the property unchanged.
            String pcData = commonPrefs.getString("OT_CMP_PC_DATA", "");
            if (!com.lansano.otpublishers.headless.Internal.a.h(pcData)) {
                JSONObject pcDataObj = new JSONObject(pcData);
                // l(ctx).c builds the property from the theme mode and the parsed JSON, with an
                // empty object as its third argument; the blocks below only fill the fields it
                // left empty.
                com.lansano.otpublishers.headless.cmp.ui.uiproperty.a listUiProperty = new l(ctx).c(themeMode, pcDataObj, new JSONObject());
                String backgroundColor = listUiProperty.a;
                String pcBackground = pcDataObj.optString("PcBackgroundColor");
                boolean backgroundEmpty = com.lansano.otpublishers.headless.Internal.a.h(backgroundColor);
                String resultBackground = backgroundColor;
                // Background fallback order is the property's own value, then PcBackgroundColor,
                // then a fixed colour. Example: if both are empty and themeMode is 11, the result
                // is "#2F2F2F"; if both are empty with any other mode, it is "#FFFFFF".
                if (backgroundEmpty) {
                    if (!com.lansano.otpublishers.headless.Internal.a.h(pcBackground)) {
                        resultBackground = pcBackground;
                    } else if (themeMode == 11) {
                        resultBackground = "#2F2F2F";
                    } else {
                        resultBackground = "#FFFFFF";
                    }
                }
                listUiProperty.a = resultBackground;
                String pcButton = pcDataObj.optString("PcButtonColor");
                // Field h follows the same order. Example: with h empty, PcButtonColor empty and
                // themeMode 5, buttonColor becomes "#6CC04A".
                if (com.lansano.otpublishers.headless.Internal.a.h(listUiProperty.h)) {
                    if (!com.lansano.otpublishers.headless.Internal.a.h(pcButton)) {
                        buttonColor = pcButton;
                    } else if (themeMode == 11) {
                        buttonColor = "#80BE5A";
                    } else {
                        buttonColor = "#6CC04A";
                    }
                } else {
                    buttonColor = listUiProperty.h;
                }
                listUiProperty.h = buttonColor;
                LabelValue labelValue = listUiProperty.u;
                String labelText = (String) labelValue.textColor;
                String pcTextColor = pcDataObj.optString("PcTextColor");
                // Keeps u's text colour if set, else PcTextColor if set, else "#FFFFFF" when
                // themeMode is 11 and "#696969" otherwise.
                labelValue.textColor = com.lansano.otpublishers.headless.Internal.a.h(labelText) ? com.lansano.otpublishers.headless.Internal.a.h(pcTextColor) ? themeMode == 11 ? "#FFFFFF" : "#696969" : pcTextColor : labelText;
                com.lansano.otpublishers.headless.cmp.ui.uiproperty.d applyButton = listUiProperty.x;
                // The apply-button property x takes its label, text colour and background from the
                // JSON only where each is empty; a missing key gives an empty string from
                // optString.
                if (com.lansano.otpublishers.headless.Internal.a.h(applyButton.g)) {
                    applyButton.g = pcDataObj.optString("PCenterApplyFiltersText");
                }
                if (com.lansano.otpublishers.headless.Internal.a.h(applyButton.c)) {
                    applyButton.c = pcDataObj.optString("PcButtonTextColor");
                }
                if (com.lansano.otpublishers.headless.Internal.a.h(applyButton.b)) {
                    applyButton.b = pcDataObj.optString("PcButtonColor");
                }
                // r later drives the title and the close-icon tint, so its text and colour are
                // filled from PCenterCancelFiltersText and PcTextColor when blank.
                LabelValue labelValue2 = listUiProperty.r;
                if (com.lansano.otpublishers.headless.Internal.a.h((String) labelValue2.text)) {
                    labelValue2.text = pcDataObj.optString("PCenterCancelFiltersText");
                }
                if (com.lansano.otpublishers.headless.Internal.a.h((String) labelValue2.textColor)) {
                    labelValue2.textColor = pcDataObj.optString("PcTextColor");
                }
                LabelValue labelValue3 = listUiProperty.u;
                if (com.lansano.otpublishers.headless.Internal.a.h((String) labelValue3.textColor)) {
                    labelValue3.textColor = pcDataObj.optString("PcTextColor");
                }
                purposeListFilterUiProperty = listUiProperty;
            }
        } catch (JSONException e) {
            OTLogger.b(6, "VendorListFilter", "failed to initialize SDK list filter data, e: " + e);
        }
        // setHasFixedSize tells the RecyclerView that its own size does not depend on the
        // adapter's contents; the linear manager stacks the rows vertically.
        x0 = view.findViewById(R.id.filter_list);
        x0.setHasFixedSize(true);
        x0.setLayoutManager(new LinearLayoutManager(C0));

        w0 = view.findViewById(R.id.ot_cancel_filter);
        D0 = view.findViewById(R.id.footer_layout);

        y0 = view.findViewById(R.id.btn_apply_filter);
        D0 = view.findViewById(R.id.footer_layout);
        B0 = view.findViewById(R.id.filter_layout);
        K0 = view.findViewById(R.id.cancel_divider);
        N0 = view.findViewById(R.id.ot_filter_title);

        // The apply button and the close icon share onClick, which tells them apart by view ID.
        y0.setOnClickListener(this);
        w0.setOnClickListener(this);
        com.lansano.otpublishers.headless.Internal.Helper.i.Q("VendorsList", C0, view);
        I0 = purposeListFilterUiProperty;
        JSONArray vendorGroups;
        // In "general" mode a new array keeps each group and each child whose general vendor ID
        // array b.S does not flag; the key is generalVendorsIds or GeneralVendorsIds depending on
        // a_2. Parents and children go into one flat list, each parent before its children, and a
        // child is kept even when its parent is not. Example: a flagged group with one unflagged
        // child gives a one-entry array holding just that child.
        if ("general".equalsIgnoreCase(M0)) {
            vendorGroups = new JSONArray();
            // u0 runs outside the try, so a malformed stored value escapes from here instead of
            // being logged.
            JSONArray vendorGroupsJson = u0();
            try {
                for (int i = 0; i < vendorGroupsJson.length(); i++) {
                    JSONObject jsonDetails = vendorGroupsJson.getJSONObject(i);
                    String generalVendorsKey = com.lansano.otpublishers.headless.Internal.Helper.b.a_2 ? "generalVendorsIds" : "GeneralVendorsIds";
                    if (!com.lansano.otpublishers.headless.Internal.Helper.b.S(jsonDetails.optJSONArray(generalVendorsKey))) {
                        vendorGroups.put(jsonDetails);
                    }

                    JSONArray children = jsonDetails.optJSONArray("children");
                    if (!com.lansano.otpublishers.headless.Internal.Helper.b.S(children)) {
                        for (int j = 0; j < children.length(); j++) {
                            JSONObject childObj = children.getJSONObject(j);
                            if (!com.lansano.otpublishers.headless.Internal.Helper.b.S(childObj.optJSONArray(com.lansano.otpublishers.headless.Internal.Helper.b.a_2 ? "generalVendorsIds" : "GeneralVendorsIds"))) {
                                vendorGroups.put(childObj);
                            }
                        }
                    }
                }
            } catch (JSONException e2) {
                // A JSONException stops the scan but keeps the entries already collected.
                OTLogger.b(6, "GeneralVendors", "error while filtering groups: " + e2);
            }
        } else {
            // Any other mode passes the whole stored array through i.n instead.
            vendorGroups = com.lansano.otpublishers.headless.Internal.Helper.i.n(u0());
        }
        // The adapter gets the raw property, which may still be null, and this fragment, which
        // implements the a(int) callback.
        A0 = new com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.d(vendorGroups, H0, purposeListFilterUiProperty, J0, this, M0);
        x0.setAdapter(A0);

        com.lansano.otpublishers.headless.cmp.ui.uiproperty.a uiProperty = purposeListFilterUiProperty;
        // All of the remaining styling needs a property; without one the views keep their layout
        // defaults.
        if (uiProperty != null) {

            // I0 is the same object as uiProperty here; Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse as a colour.
            B0.setBackgroundColor(Color.parseColor(I0.a));
            D0.setBackgroundColor(Color.parseColor(I0.a));
            ViewUtils.markHeading(N0, true);

            LabelValue labelValue = uiProperty.r;
            String filterColor = (String) labelValue.textColor;
            // A set colour tints the close icon and clears its background to 0, which is fully
            // transparent.
            if (!com.lansano.otpublishers.headless.Internal.a.h(filterColor)) {
                w0.getDrawable().setTint(Color.parseColor(filterColor));
                w0.setBackgroundColor(0);
            }

            N0.setText((String) labelValue.text);

            com.lansano.otpublishers.headless.cmp.ui.uiproperty.f textStyle = (com.lansano.otpublishers.headless.cmp.ui.uiproperty.f) labelValue.textStyle;

            OTConfiguration titleConfiguration = J0;
            Typeface titleTypeface;

            // Typeface order: a face that J0 maps for style field e wins; otherwise a face is
            // built from family b, or from the current face, with the style f.a returns for N0 and
            // d.
            if ((!com.lansano.otpublishers.headless.Internal.a.h(textStyle.e)) && (titleConfiguration != null) && ((titleTypeface = titleConfiguration.getOtTypeFaceMap(textStyle.e)) != null)) {
                N0.setTypeface(titleTypeface);
            } else {
                int finalFontStyle = com.lansano.otpublishers.headless.cmp.ui.uiproperty.f.a(N0, textStyle.d);
                if (!com.lansano.otpublishers.headless.Internal.a.h(textStyle.b)) {
                    N0.setTypeface(Typeface.create(textStyle.b, finalFontStyle));
                } else {
                    N0.setTypeface(Typeface.create(N0.getTypeface(), finalFontStyle));
                }
            }

            // Sizes are stored as strings. "16" becomes 16 in setTextSize's default scaled-pixel
            // units, and a non-numeric string throws NumberFormatException.
            if (!com.lansano.otpublishers.headless.Internal.a.h(textStyle.c)) {
                N0.setTextSize(Float.parseFloat(textStyle.c));
            }
            if (!com.lansano.otpublishers.headless.Internal.a.h((String) labelValue.textColor)) {
                N0.setTextColor(Color.parseColor((String) labelValue.textColor));
            }
            com.lansano.otpublishers.headless.Internal.Helper.i.J(N0, (String) labelValue.alignment);

            // This replaces the r text set above, so the title shows I0.o, and r's text stays only
            // as the close icon's content description.
            N0.setText(I0.o);
            w0.setContentDescription((String) labelValue.text);

            com.lansano.otpublishers.headless.cmp.ui.uiproperty.d button = I0.x;
            if (!com.lansano.otpublishers.headless.Internal.a.h(I0.b)) {
                K0.setBackgroundColor(Color.parseColor(I0.b));
            }
            y0.setText(button.g);

            com.lansano.otpublishers.headless.cmp.ui.uiproperty.f btnFont = button.a;

            OTConfiguration otConfiguration = J0;
            Typeface buttonTypeface;

            if ((!com.lansano.otpublishers.headless.Internal.a.h(btnFont.e)) && (otConfiguration != null) && ((buttonTypeface = otConfiguration.getOtTypeFaceMap(btnFont.e)) != null)) {
                y0.setTypeface(buttonTypeface);
            } else {
                // A style of -1 borrows the button's current typeface style. With no current
                // typeface it stays -1 and is passed to Typeface.create as is.
                int actionButtonFontStyle = btnFont.d;
                if (actionButtonFontStyle == -1) {
                    Typeface currentTypeface = y0.getTypeface();
                    actionButtonFontStyle = currentTypeface == null ? -1 : currentTypeface.getStyle();
                }
                if (!com.lansano.otpublishers.headless.Internal.a.h(btnFont.b)) {
                    y0.setTypeface(Typeface.create(btnFont.b, actionButtonFontStyle));
                } else {
                    y0.setTypeface(Typeface.create(y0.getTypeface(), actionButtonFontStyle));
                }
            }

            // The button's size and text colour follow the same string rules as the title; i.y
            // then receives the button property with its b and d fields.
            if (!com.lansano.otpublishers.headless.Internal.a.h(btnFont.c)) {
                y0.setTextSize(Float.parseFloat(btnFont.c));
            }
            if (!com.lansano.otpublishers.headless.Internal.a.h(button.c)) {
                y0.setTextColor(Color.parseColor(button.c));
            }
            com.lansano.otpublishers.headless.Internal.Helper.i.y(C0, y0, button, button.b, button.d);
        }
        return view;
    }

    @SneakyThrows
    public final JSONArray u0() {
        JSONArray allVendorGroupJsonArray = new JSONArray();
        Context ctx = C0;
        SharedPreferences commonPrefs = com.lansano.otpublishers.headless.Internal.Helper.d.a(ctx, "ctx", "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);
        SharedPreferences legacyProfilePrefs = null;
        SharedPreferences profilePrefs;
        boolean hasMultiProfile;
        if (com.lansano.otpublishers.headless.Internal.Helper.b.a_2 && com.lansano.otpublishers.headless.Internal.Helper.d.h(Boolean.FALSE, (com.lansano.otpublishers.headless.Internal.Helper.b.a_2 ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", ctx, 0) : new PreferencesFactory("OTT_DEFAULT_USER", ctx, 0)).getPreferences(), "OT_ENABLE_MULTI_PROFILE")) {
            String profileId = commonPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
            OTLogger.b(3, "OTCMP", "activeprofileId = " + profileId);
            profilePrefs = new com.lansano.otpublishers.headless.Internal.Preferences.a(ctx, commonPrefs, profileId, 0);
            hasMultiProfile = true;
        } else if (com.lansano.otpublishers.headless.Internal.Helper.d.h(Boolean.FALSE, (com.lansano.otpublishers.headless.Internal.Helper.b.a_2 ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", ctx, 0) : new PreferencesFactory("OTT_DEFAULT_USER", ctx, 0)).getPreferences(), "OT_ENABLE_MULTI_PROFILE")) {
            String profileId = commonPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
            legacyProfilePrefs = new com.lansano.otpublishers.headless.Internal.Preferences.a(ctx, commonPrefs, profileId, 1);
            profilePrefs = null;
            hasMultiProfile = true;
        } else {
            profilePrefs = null;
            hasMultiProfile = false;
        }
        if (com.lansano.otpublishers.headless.Internal.Helper.b.a_2 && hasMultiProfile) {
            commonPrefs = profilePrefs;
        } else if (hasMultiProfile) {
            commonPrefs = legacyProfilePrefs;
        }
        String consentBody = com.lansano.otpublishers.headless.Internal.Helper.b.f(commonPrefs, commonPrefs);
        String pcLiStatusString = commonPrefs.getString("OT_CMP_LI_STATUS_MAP", null);
        // parsed only so that malformed stored JSON fails here
        if (consentBody != null && consentBody.length() != 0) {
            new JSONObject(consentBody);
        }
        if (pcLiStatusString != null && pcLiStatusString.length() != 0) {
            new JSONObject(pcLiStatusString);
        }
        String pcGroupsString = commonPrefs.getString("OT_CMP_PC_GROUPS", "");
        // A null or empty stored string returns the empty array built at the start; otherwise
        // JSONArray parses it.
        return pcGroupsString != null && pcGroupsString.length() != 0 ? new JSONArray(pcGroupsString) : allVendorGroupJsonArray;
    }

    /**
     * Keeps the superclass dialog and attaches a show listener built from this fragment and the
     * value 8 before returning it.
     */
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        dialog.setOnShowListener(new com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.a(this, 8));
        return dialog;
    }

    /**
     * Apply sends A0.q, cast to HashMap, to F0.b and then dismisses; a map of another type fails
     * with ClassCastException. Close only reassigns H0 to G0 before dismissing, and does not call
     * F0.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_apply_filter) {
            e0 filterSelectionListener = F0;
            HashMap filteredGroups = (HashMap) A0.q;
            OTLogger.b(4, "OneTrust", "Purposes to pass on apply filters : " + filteredGroups);
            filterSelectionListener.b(filteredGroups);
            dismiss();
        } else if (id == R.id.ot_cancel_filter) {
            H0 = G0;
            dismiss();
        }
    }

    /**
     * Sets superCalled directly instead of calling the superclass, then passes C0 and z0 to i.x on
     * each configuration change.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        superCalled = true;
        com.lansano.otpublishers.headless.Internal.Helper.i.x(C0, z0);
    }

    /**
     * Result 1 repeats the apply-button path step for step; any other result is ignored.
     */
    @Override
    public final void a(int result) {
        if (result == 1) {
            e0 filterSelectionListener = F0;
            HashMap filteredGroups = (HashMap) A0.q;
            OTLogger.b(4, "OneTrust", "Purposes to pass on apply filters : " + filteredGroups);
            filterSelectionListener.b(filteredGroups);
            dismiss();
        }
    }
}
