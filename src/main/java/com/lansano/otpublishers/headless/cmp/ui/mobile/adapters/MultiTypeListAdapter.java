/*
 * Binds five kinds of consent-screen list rows from JSON data, with the row kind fixed for each
 * instance by the constructor that built it. Each constructor stores its inputs in the shared
 * untyped fields data, extra, config, state and uiProperty. Every adapter callback switches on
 * viewType and casts those fields back to the types that constructor stored. Disclosure rows (type
 * 0) each build a nested adapter of type 2 for their purpose names through bindPurposes. Category
 * filter rows (type 1) and the two TV filter lists (types 3 and 4) show a checkbox ticked from a
 * collection of selected group ids.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.viz.wsj.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccessibilityHelper;
import unnamed.ConsentPreferences;
import unnamed.ListAdapterBase;
import unnamed.RecyclerHolder;
import unnamed.UiProperty;

/**
 * Because the fields are typed as Object and reused across row kinds, a field read under the wrong
 * viewType fails with ClassCastException at bind time, so any new branch must read each field in
 * the shape its own constructor stored.
 */
public final class MultiTypeListAdapter extends ListAdapterBase {

    // Selects which of the five list layouts this adapter binds (0 to 4).
    public final int viewType;
    /**
     * A JSONObject holding a "disclosures" array for type 0; for every other type, the JSONArray
     * whose objects become the rows.
     */
    public final Object data;
    /**
     * Type 0 keeps the purpose lookup object keyed by purpose id, type 1 keeps its own copy of the
     * selected group ids, and types 2 to 4 keep a colour string for row text.
     */
    public final Object extra;
    /**
     * An OTConfiguration for types 0 to 2, used for custom typefaces; types 3 and 4 store the TV
     * fragment object passed to their constructors here instead.
     */
    public final Object config;
    /**
     * Type 0 keeps the vendor data model supplying label texts, type 1 a filter UI property, type
     * 2 the string "iab", type 3 the selected-id list and type 4 a map of selected purpose ids.
     */
    public Object state;
    /**
     * ConsentPreferences for types 0 and 2, the list filter fragment for type 1, and the TV UI
     * property for types 3 and 4, whose a field gives the row background.
     */
    public final Object uiProperty;
    /** The TV purpose filter rows' text colour and UI properties, as their focus listener reads them. */
    public Object textColor;
    public Object uiProperties;

    /**
     * Creates the nested purpose-name list (viewType 2), where extra is the row text colour;
     * setting state to "iab" makes the binder read each row's lowercase "name" key instead of
     * "Name".
     */
    public MultiTypeListAdapter(JSONArray data, String textColor, ConsentPreferences uiProperty, OTConfiguration config) {
        super();
        this.viewType = 2;
        this.data = data;
        this.extra = textColor;
        this.uiProperty = uiProperty;
        this.config = config;
        this.state = "iab";
    }

    /**
     * For type 0 the count is the length of the "disclosures" array inside the object, so
     * {"disclosures":[a,b,c]} gives 3; a missing or non-array key is logged and gives 0 rows.
     * Every other type counts the entries of its JSONArray.
     */
    @Override
    public int getItemCount() {
        switch (this.viewType) {
            case 0:
                try {
                    return ((JSONObject) this.data).getJSONArray("disclosures").length();
                } catch (JSONException e) {
                    OTLogger.g("OneTrust", "Error on populating disclosures - " + e);
                    return 0;
                }
            case 1:
                return ((JSONArray) this.data).length();
            case 2:
                return ((JSONArray) this.data).length();
            case 3:
                return ((JSONArray) this.data).length();
        }
        return ((JSONArray) this.data).length();
    }

    @Override
    public void onBindViewHolder(RecyclerHolder recyclerHolder, int i10) {
        switch (this.viewType) {
            case 0: {
                n detailsViewHolder = (n) recyclerHolder;
                com.lansano.otpublishers.headless.cmp.ui.datamodels.l vendorDataModel = (com.lansano.otpublishers.headless.cmp.ui.datamodels.l) this.state;
                TextView lifespanLabel = detailsViewHolder.w;
                TextView lifespanValue = detailsViewHolder.B;
                TextView domainValue = detailsViewHolder.C;
                TextView domainLabel = detailsViewHolder.x;
                TextView typeLabel = detailsViewHolder.y;
                TextView typeValue = detailsViewHolder.A;
                TextView identifierLabel = detailsViewHolder.v;
                TextView identifierValue = detailsViewHolder.z;
                try {
                    JSONArray jSONArray = ((JSONObject) this.data).getJSONArray("disclosures");
                    // With no vendor data model there are no label texts, so the row is left
                    // exactly as inflated.
                    if (vendorDataModel != null) {
                        // Fonts, sizes and colours are applied to all nine text views before any
                        // text or visibility is set for this entry.
                        applyDisclosureStyles(detailsViewHolder);
                        identifierLabel.setText(vendorDataModel.s);
                        JSONObject optJSONObject = jSONArray.optJSONObject(i10);
                        // When the b.T check holds for the entry at this position, all eight label
                        // and value views are removed from layout (GONE) and no text is written.
                        if (com.lansano.otpublishers.headless.Internal.Helper.b.T(optJSONObject)) {
                            identifierValue.setVisibility(8);
                            identifierLabel.setVisibility(8);
                            typeValue.setVisibility(8);
                            typeLabel.setVisibility(8);
                            domainLabel.setVisibility(8);
                            domainValue.setVisibility(8);
                            lifespanValue.setVisibility(8);
                            lifespanLabel.setVisibility(8);
                        } else {
                            // Everything is made VISIBLE again first because type 0 holders stay
                            // recyclable and could still carry GONE from an earlier entry; the
                            // checks below then hide only the pairs this entry lacks.
                            identifierValue.setVisibility(0);
                            identifierLabel.setVisibility(0);
                            typeValue.setVisibility(0);
                            typeLabel.setVisibility(0);
                            domainLabel.setVisibility(0);
                            domainValue.setVisibility(0);
                            lifespanValue.setVisibility(0);
                            lifespanLabel.setVisibility(0);
                            // The identifier row shows "identifier" when it passes the a.h check,
                            // otherwise "name", and is hidden only when neither key passes.
                            if (!com.lansano.otpublishers.headless.Internal.a.h(optJSONObject.optString("identifier"))) {
                                identifierValue.setText(optJSONObject.optString("identifier"));
                            } else if (!com.lansano.otpublishers.headless.Internal.a.h(optJSONObject.optString("name"))) {
                                identifierValue.setText(optJSONObject.optString("name"));
                            } else {
                                identifierValue.setVisibility(8);
                                identifierLabel.setVisibility(8);
                            }
                            typeLabel.setText(vendorDataModel.t);
                            if (!com.lansano.otpublishers.headless.Internal.a.h(optJSONObject.optString("type"))) {
                                typeValue.setText(optJSONObject.optString("type"));
                            } else {
                                typeValue.setVisibility(8);
                                typeLabel.setVisibility(8);
                            }
                            domainLabel.setText(vendorDataModel.r);
                            // Unlike the other rows this tests only for the key, so "domain"
                            // present with an empty value still shows the label with an empty
                            // value.
                            if (optJSONObject.has("domain")) {
                                domainValue.setText(optJSONObject.optString("domain"));
                            } else {
                                domainLabel.setVisibility(8);
                                domainValue.setVisibility(8);
                            }
                            lifespanLabel.setText(vendorDataModel.j);
                            // optLong gives 0 when "maxAgeSeconds" is absent or not a number, and
                            // that seconds value is passed together with the vendor model to b.d
                            // to produce the lifespan text.
                            lifespanValue.setText(com.lansano.otpublishers.headless.Internal.Helper.b.d(optJSONObject.optLong("maxAgeSeconds"), vendorDataModel));
                            detailsViewHolder.u.setText(vendorDataModel.q);
                            // Entries without a "purposes" array skip bindPurposes, so the
                            // purposes header u keeps the text and visibility set above.
                            JSONArray optJSONArray = optJSONObject.optJSONArray("purposes");
                            if (optJSONArray != null) {
                                bindPurposes(detailsViewHolder, optJSONArray);
                            }
                        }
                    }
                } catch (Exception e14) {
                    com.lansano.otpublishers.headless.Internal.Helper.d.e("Error on populating disclosures, err : ", e14.getMessage(), "OneTrust");
                }
                return;
            }
            case 1: {
                x categoryViewHolder = (x) recyclerHolder;
                ArrayList arrayList = (ArrayList) this.extra;
                com.lansano.otpublishers.headless.cmp.ui.uiproperty.l filterProperty = (com.lansano.otpublishers.headless.cmp.ui.uiproperty.l) this.state;
                boolean z10 = false;
                categoryViewHolder.setIsRecyclable(false);
                TextView textView = categoryViewHolder.u;
                CheckBox checkBox = categoryViewHolder.v;
                try {
                    JSONObject jSONObject = ((JSONArray) this.data).getJSONObject(categoryViewHolder.getAdapterPosition());
                    String string = jSONObject.getString("GroupName");
                    textView.setText(string);
                    // Without a filter property only the group name is shown; the checkbox state,
                    // colours and click listener are not set.
                    if (filterProperty != null) {
                        textView.setLabelFor(R.id.category_select);
                        String str = filterProperty.o;
                        // Both colours fall back to "#696969": str from the property's o field
                        // drives one colour for the checkbox, and str2 from the text property's
                        // textColor the other.
                        String str2 = "#696969";
                        if (str == null || str.isEmpty()) {
                            str = "#696969";
                        }
                        String textColor = (String) filterProperty.q.textColor;
                        if (textColor != null && !textColor.isEmpty()) {
                            str2 = textColor;
                        }
                        String string2 = jSONObject.getString("CustomGroupId");
                        // The row is ticked when any selected id matches the group's CustomGroupId
                        // after trimming, so a selected " G1 " matches a group whose id is "G1";
                        // the loop stops at the first match.
                        for (int i11 = 0; i11 < arrayList.size(); i11++) {
                            if (((String) arrayList.get(i11)).trim().equals(string2)) {
                                z10 = true;
                                break;
                            }
                        }
                        OTLogger.b(3, "OTPurposeListAdapter", "CategoryName : " + string + ", purpose status : " + z10);
                        checkBox.setChecked(z10);
                        applyTextStyle(textView, filterProperty.q);
                        // Both colour strings go through Color.parseColor here, so they must be
                        // colour strings such as "#RRGGBB" or a named colour.
                        com.lansano.otpublishers.headless.Internal.Helper.i.H(checkBox, Color.parseColor(str), Color.parseColor(str2));
                        String str3 = filterProperty.b;
                        com.lansano.otpublishers.headless.Internal.Helper.i.c0(categoryViewHolder.w, str3);
                        if (categoryViewHolder.getAdapterPosition() == 0) {
                            OTLogger.b(3, "OT_Automation", "setLineBreakColor SDK Filter List: " + str3);
                        }
                        checkBox.setContentDescription("Filter");
                        // The click listener is given the holder, both resolved colours and the
                        // group id, so it sees the same values this binding used.
                        checkBox.setOnClickListener(new w(this, categoryViewHolder, str, str2, string2));
                        return;
                    }
                } catch (JSONException e10) {
                    com.lansano.otpublishers.headless.Internal.Helper.d.f("error while parsing ", e10, 6, "OneTrust");
                }
                return;
            }
            case 2: {
                String str4 = (String) this.extra;
                a0 purposeItemViewHolder = (a0) recyclerHolder;
                purposeItemViewHolder.setIsRecyclable(false);
                TextView textView = purposeItemViewHolder.u;
                try {
                    // Only a state equal to "general", ignoring case, switches to the capitalised
                    // "Name" key; the constructor shown stores "iab", so those rows read "name".
                    String nameKey = "general".equalsIgnoreCase((String) this.state) ? "Name" : "name";
                    textView.setText(((JSONArray) this.data).getJSONObject(purposeItemViewHolder.getAdapterPosition()).getString(nameKey));
                    // Row text uses the colour string when it is non-empty, else "#696969".
                    textView.setTextColor(Color.parseColor(str4 != null && !str4.isEmpty() ? str4 : "#696969"));
                    // The drawable tint colour is decided separately: when the a.h check flags
                    // str4, it is replaced by "#696969" before tinting.
                    if (com.lansano.otpublishers.headless.Internal.a.h(str4)) {
                        str4 = "#696969";
                    }
                    Drawable[] compoundDrawablesRelative = textView.getCompoundDrawablesRelative();
                    for (Drawable drawable : compoundDrawablesRelative) {
                        if (drawable != null) {
                            // SRC_IN keeps each compound drawable's shape and alpha but replaces
                            // its colour with the tint, so start, top, end and bottom icons all
                            // take the text colour.
                            drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(str4), PorterDuff.Mode.SRC_IN));
                        }
                    }
                    // Size, alignment and typeface come from the detail summary text settings only
                    // when preferences were given; the text colour above is applied either way.
                    if ((ConsentPreferences) this.uiProperty != null) {
                        applyPurposeStyle(purposeItemViewHolder);
                    }
                } catch (Exception e11) {
                    com.lansano.otpublishers.headless.Internal.Helper.d.d("error while rendering purpose items in Vendor detail screen ", e11, 6, "OneTrust");
                }
                return;
            }
            case 3: {
                com.lansano.otpublishers.headless.cmp.ui.tv.adapters.q purposeFilterViewHolder = (com.lansano.otpublishers.headless.cmp.ui.tv.adapters.q) recyclerHolder;
                String str5 = (String) this.extra;
                TextView textView2 = purposeFilterViewHolder.u;
                CheckBox checkBox2 = purposeFilterViewHolder.v;
                View itemLayout = purposeFilterViewHolder.w;
                purposeFilterViewHolder.setIsRecyclable(false);
                try {
                    JSONObject jSONObject3 = ((JSONArray) this.data).getJSONObject(purposeFilterViewHolder.getAdapterPosition());
                    textView2.setText(jSONObject3.optString("GroupName"));
                    String optString = jSONObject3.optString("CustomGroupId", "");
                    // This is the caller's own list, so ids it adds or removes later change which
                    // rows show as ticked on the next bind.
                    ArrayList arrayList2 = (ArrayList) this.state;
                    int size = arrayList2.size();
                    boolean z12 = false;
                    for (int i12 = 0; i12 < size; i12++) {
                        String str6 = (String) arrayList2.get(i12);
                        if (str6.trim().equals(optString)) {
                            z12 = true;
                            break;
                        }
                    }
                    checkBox2.setChecked(z12);
                    com.lansano.otpublishers.headless.cmp.ui.uiproperty.k pcProperty = (com.lansano.otpublishers.headless.cmp.ui.uiproperty.k) this.uiProperty;
                    String backgroundColor;
                    if (pcProperty != null) {
                        backgroundColor = pcProperty.a;
                    } else {
                        backgroundColor = null;
                    }
                    // As in the default branch, these colours fall back to fixed values when the
                    // string is empty: black background and grey text.
                    itemLayout.setBackgroundColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(-16777216, backgroundColor));
                    textView2.setTextColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(-7829368, str5));
                    applyCheckBoxTint(checkBox2, com.lansano.otpublishers.headless.Internal.Helper.b.a(-7829368, str5));
                    // The focus listener receives the adapter and the unresolved background
                    // string; the trailing 0 here and the 1 in the default branch pass each
                    // listener class's mode.
                    itemLayout.setOnFocusChangeListener(new com.lansano.otpublishers.headless.cmp.ui.tv.adapters.o(purposeFilterViewHolder, this, backgroundColor, 0));
                    itemLayout.setOnKeyListener(new com.lansano.otpublishers.headless.cmp.ui.tv.adapters.p(purposeFilterViewHolder, 0));
                    itemLayout.setAccessibilityDelegate(new AccessibilityHelper(purposeFilterViewHolder, 1));
                    checkBox2.setOnCheckedChangeListener(new j(purposeFilterViewHolder, this, optString, 1));
                    return;
                } catch (JSONException e12) {
                    com.lansano.otpublishers.headless.Internal.Helper.d.e("error while parsing ", e12.getMessage(), "OneTrust");
                }
                return;
            }
            default: {
                com.lansano.otpublishers.headless.cmp.ui.tv.adapters.v purposeFilterItemHolder = (com.lansano.otpublishers.headless.cmp.ui.tv.adapters.v) recyclerHolder;
                String str7 = (String) this.extra;
                TextView textView3 = purposeFilterItemHolder.u;
                CheckBox checkBox3 = purposeFilterItemHolder.v;
                View itemLayout2 = purposeFilterItemHolder.w;
                purposeFilterItemHolder.setIsRecyclable(false);
                try {
                    JSONObject jSONObject4 = ((JSONArray) this.data).getJSONObject(purposeFilterItemHolder.getAdapterPosition());
                    // getString throws when "GroupName" is missing, so such a row skips the rest
                    // of its binding after the error is logged, whereas type 3 uses optString and
                    // shows an empty name.
                    textView3.setText(jSONObject4.getString("GroupName"));
                    String optString2 = jSONObject4.optString("CustomGroupId", "");
                    OTLogger.b(4, "OneTrust", "Purposes to pass on apply filters : " + (HashMap) this.state);
                    // Membership is by key only: a row is ticked when its CustomGroupId is a key
                    // in the copied map, whatever value is stored; an id missing from the row
                    // gives "" as the key.
                    checkBox3.setChecked(((HashMap) this.state).containsKey(optString2));
                    com.lansano.otpublishers.headless.cmp.ui.uiproperty.k pcProperty = (com.lansano.otpublishers.headless.cmp.ui.uiproperty.k) this.uiProperty;
                    String backgroundColor;
                    if (pcProperty != null) {
                        backgroundColor = pcProperty.a;
                    } else {
                        backgroundColor = null;
                    }
                    // Here colours fall back to fixed values when the string is empty: black
                    // background and grey text.
                    itemLayout2.setBackgroundColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(-16777216, backgroundColor));
                    textView3.setTextColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(-7829368, str7));
                    setCheckBoxTint(checkBox3, com.lansano.otpublishers.headless.Internal.Helper.b.a(-7829368, str7));
                    itemLayout2.setOnFocusChangeListener(new com.lansano.otpublishers.headless.cmp.ui.tv.adapters.o(purposeFilterItemHolder, this, backgroundColor, 1));
                    itemLayout2.setOnKeyListener(new com.lansano.otpublishers.headless.cmp.ui.tv.adapters.p(purposeFilterItemHolder, 1));
                    itemLayout2.setAccessibilityDelegate(new AccessibilityHelper(purposeFilterItemHolder, 2));
                    // "Type" is read after the listeners are attached, so a row without it keeps
                    // its focus and key handling but gets no checked-change listener.
                    String string4 = jSONObject4.getString("Type");
                    checkBox3.setOnCheckedChangeListener(new com.lansano.otpublishers.headless.cmp.ui.tv.adapters.u(purposeFilterItemHolder, this, optString2, string4));
                } catch (JSONException e13) {
                    com.lansano.otpublishers.headless.Internal.Helper.d.e("error while parsing ", e13.getMessage(), "OneTrust");
                }
                return;
            }
        }
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        switch (this.viewType) {
            case 0:
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                View inflate = from.inflate(R.layout.ot_vendor_disclosure_item, viewGroup, false);
                return new n(inflate);
            case 1:
                return new x(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ot_sdk_list_filter_item, viewGroup, false));
            case 2:
                return new a0(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ot_vendor_details_purpose_item, viewGroup, false));
            // Types 3 and 4 inflate the same TV layout and differ only in the holder class wrapped
            // around it.
            case 3:
                LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
                View inflate2 = from2.inflate(R.layout.ot_tv_purpose_filter_item, viewGroup, false);
                return new com.lansano.otpublishers.headless.cmp.ui.tv.adapters.q(inflate2);
        }
        LayoutInflater from3 = LayoutInflater.from(viewGroup.getContext());
        View inflate3 = from3.inflate(R.layout.ot_tv_purpose_filter_item, viewGroup, false);
        return new com.lansano.otpublishers.headless.cmp.ui.tv.adapters.v(inflate3);
    }

    /**
     * Font choice is tried in order: the OTConfiguration typeface mapped to the family in e, then
     * family b with the style derived from d, then the view's current typeface with that style.
     */
    public void applyTextStyle(TextView textView, UiProperty uiProperty) {
        com.lansano.otpublishers.headless.cmp.ui.uiproperty.f textStyleProperty = (com.lansano.otpublishers.headless.cmp.ui.uiproperty.f) uiProperty.textStyle;
        OTConfiguration oTConfiguration = (OTConfiguration) this.config;
        String fontFamily = textStyleProperty.e;
        Typeface otTypeFaceMap;
        // The mapped typeface is used only when the font name passes the a.h check, a
        // configuration exists and the map returns a non-null typeface; any failure falls through
        // to the style path.
        if (!com.lansano.otpublishers.headless.Internal.a.h(fontFamily) && oTConfiguration != null
                && (otTypeFaceMap = oTConfiguration.getOtTypeFaceMap(fontFamily)) != null) {
            textView.setTypeface(otTypeFaceMap);
        } else {
            int a10 = com.lansano.otpublishers.headless.cmp.ui.uiproperty.f.a(textView, textStyleProperty.d);
            if (!com.lansano.otpublishers.headless.Internal.a.h(textStyleProperty.b)) {
                textView.setTypeface(Typeface.create(textStyleProperty.b, a10));
            } else {
                textView.setTypeface(Typeface.create(textView.getTypeface(), a10));
            }
        }
        if (!com.lansano.otpublishers.headless.Internal.a.h(textStyleProperty.c)) {
            // The size string is parsed as a float and applied in scaled pixels, the unit of
            // TextView.setTextSize(float).
            textView.setTextSize(Float.parseFloat(textStyleProperty.c));
        }
        if (!com.lansano.otpublishers.headless.Internal.a.h((String) uiProperty.textColor)) {
            textView.setTextColor(Color.parseColor((String) uiProperty.textColor));
        }
        com.lansano.otpublishers.headless.Internal.Helper.i.J(textView, (String) uiProperty.textAlignment);
    }

    /**
     * Applies the detail summary text settings to all nine text views of a disclosure row, from
     * the header u through every label and value.
     */
    public void applyDisclosureStyles(n viewHolder) {
        TextView textView = viewHolder.u;
        TextView textView2 = viewHolder.B;
        TextView textView3 = viewHolder.w;
        TextView textView4 = viewHolder.C;
        TextView textView5 = viewHolder.x;
        TextView textView6 = viewHolder.A;
        TextView textView7 = viewHolder.y;
        TextView textView8 = viewHolder.z;
        TextView textView9 = viewHolder.v;
        ConsentPreferences consentPreferences = (ConsentPreferences) this.uiProperty;
        OTConfiguration oTConfiguration = (OTConfiguration) this.config;
        try {
            // str stays empty when no preferences or no usable colour are given, and is still
            // passed to b.a below, so text colour is set even when preferences are null.
            String str = "";
            if (consentPreferences != null) {
                UiProperty summaryTextPcProperty = (UiProperty) consentPreferences.detailsSummaryDescriptionTextProperty;
                if (!com.lansano.otpublishers.headless.Internal.a.h((String) summaryTextPcProperty.textColor)) {
                    String str2 = (String) summaryTextPcProperty.textColor;
                    if (str2 != null) {
                        str = str2;
                    }
                }
                // One configured size is parsed once and applied to all nine views so the labels
                // and values match.
                if (!com.lansano.otpublishers.headless.Internal.a.h(((com.lansano.otpublishers.headless.cmp.ui.uiproperty.f) ((UiProperty) consentPreferences.detailsSummaryDescriptionTextProperty).textStyle).c)) {
                    String str3 = ((com.lansano.otpublishers.headless.cmp.ui.uiproperty.f) ((UiProperty) consentPreferences.detailsSummaryDescriptionTextProperty).textStyle).c;
                    if (str3 != null) {
                        float parseFloat = Float.parseFloat(str3);
                        textView9.setTextSize(parseFloat);
                        textView8.setTextSize(parseFloat);
                        textView7.setTextSize(parseFloat);
                        textView6.setTextSize(parseFloat);
                        textView5.setTextSize(parseFloat);
                        textView4.setTextSize(parseFloat);
                        textView3.setTextSize(parseFloat);
                        textView2.setTextSize(parseFloat);
                        textView.setTextSize(parseFloat);
                    }
                }
                // The text colour is applied last, after the d.n call and the per-view i.I calls,
                // so it is the final colour setting on each view.
                com.lansano.otpublishers.headless.cmp.ui.helper.d.n(viewHolder, consentPreferences);
                com.lansano.otpublishers.headless.cmp.ui.uiproperty.f vlSummaryTextStyleProperty = (com.lansano.otpublishers.headless.cmp.ui.uiproperty.f) ((UiProperty) consentPreferences.detailsSummaryDescriptionTextProperty).textStyle;
                com.lansano.otpublishers.headless.Internal.Helper.i.I(textView9, vlSummaryTextStyleProperty, oTConfiguration);
                com.lansano.otpublishers.headless.Internal.Helper.i.I(textView8, vlSummaryTextStyleProperty, oTConfiguration);
                com.lansano.otpublishers.headless.Internal.Helper.i.I(textView7, vlSummaryTextStyleProperty, oTConfiguration);
                com.lansano.otpublishers.headless.Internal.Helper.i.I(textView6, vlSummaryTextStyleProperty, oTConfiguration);
                com.lansano.otpublishers.headless.Internal.Helper.i.I(textView5, vlSummaryTextStyleProperty, oTConfiguration);
                com.lansano.otpublishers.headless.Internal.Helper.i.I(textView4, vlSummaryTextStyleProperty, oTConfiguration);
                com.lansano.otpublishers.headless.Internal.Helper.i.I(textView3, vlSummaryTextStyleProperty, oTConfiguration);
                com.lansano.otpublishers.headless.Internal.Helper.i.I(textView2, vlSummaryTextStyleProperty, oTConfiguration);
                com.lansano.otpublishers.headless.Internal.Helper.i.I(textView, vlSummaryTextStyleProperty, oTConfiguration);
            }
            // b.a takes the fixed first argument together with str; its result is one colour
            // shared by all nine views.
            int a10 = com.lansano.otpublishers.headless.Internal.Helper.b.a(-12303292, str);
            textView9.setTextColor(a10);
            textView8.setTextColor(a10);
            textView7.setTextColor(a10);
            textView6.setTextColor(a10);
            textView5.setTextColor(a10);
            textView4.setTextColor(a10);
            textView3.setTextColor(a10);
            textView2.setTextColor(a10);
            textView.setTextColor(a10);
        } catch (Exception e10) {
            // Any exception, for example a size string that is not a number, stops the styling
            // part-way and is logged; binding then continues with the texts.
            com.lansano.otpublishers.headless.Internal.Helper.d.e("Error while applying styles to Vendor disclosures, err : ", e10.getMessage(), "OneTrust");
        }
    }

    /**
     * Looks up the purpose objects for one disclosure's purpose ids and shows them in the row's
     * nested RecyclerView through a type 2 adapter.
     */
    public void bindPurposes(n viewHolder, JSONArray purposesArray) throws JSONException {
        RecyclerView rvConsentPurposes = viewHolder.D;
        ConsentPreferences consentPreferences = (ConsentPreferences) this.uiProperty;
        JSONObject purposeJson = (JSONObject) this.extra;
        // When the b.S check holds for the ids or the b.T check holds for the lookup object, the
        // purposes header is hidden and no nested adapter or layout manager is set.
        if (com.lansano.otpublishers.headless.Internal.Helper.b.S(purposesArray)
                || com.lansano.otpublishers.headless.Internal.Helper.b.T(purposeJson)) {
            viewHolder.u.setVisibility(8);
            return;
        }
        JSONArray jSONArray = new JSONArray();
        int length = purposesArray.length();
        for (int i10 = 0; i10 < length; i10++) {
            // Only ids of 10 or below are kept, and each is looked up by its string form: purposes
            // [1, 3, 11] take the objects under keys "1" and "3" and drop 11. getInt throws for a
            // non-integer entry and getJSONObject for a missing key.
            if (purposesArray.getInt(i10) <= 10) {
                jSONArray.put(purposeJson.getJSONObject(purposesArray.get(i10).toString()));
            }
        }
        // The nested adapter is created only when preferences and their summary text property
        // exist; otherwise the RecyclerView gets a layout manager and no adapter.
        if (consentPreferences != null) {
            UiProperty summaryTextPcProperty = (UiProperty) consentPreferences.detailsSummaryDescriptionTextProperty;
            if (summaryTextPcProperty != null) {
                boolean isColorEmpty = com.lansano.otpublishers.headless.Internal.a.h((String) summaryTextPcProperty.textColor);
                String str = "";
                if (!isColorEmpty) {
                    String textColor = (String) summaryTextPcProperty.textColor;
                    if (textColor != null) {
                        str = textColor;
                    }
                }
                OTConfiguration oTConfiguration = (OTConfiguration) this.config;
                // The nested list inherits the summary text colour, the same preferences and
                // configuration, and the filtered purposes as its rows.
                rvConsentPurposes.setAdapter(new MultiTypeListAdapter(jSONArray, str, consentPreferences, oTConfiguration));
            }
        }
        // A vertical LinearLayoutManager is set on each bind, after any adapter.
        rvConsentPurposes.setLayoutManager(new LinearLayoutManager(rvConsentPurposes.getContext()));
    }

    /**
     * Called only from the type 2 branch when preferences are non-null, since every line here
     * dereferences them; it applies the summary text size, alignment and typeface but not the
     * colour.
     */
    public void applyPurposeStyle(a0 viewHolder) {
        TextView textView = viewHolder.u;
        ConsentPreferences consentPreferences = (ConsentPreferences) this.uiProperty;
        if (!com.lansano.otpublishers.headless.Internal.a.h(((com.lansano.otpublishers.headless.cmp.ui.uiproperty.f) ((UiProperty) consentPreferences.detailsSummaryDescriptionTextProperty).textStyle).c)) {
            textView.setTextSize(Float.parseFloat(((com.lansano.otpublishers.headless.cmp.ui.uiproperty.f) ((UiProperty) consentPreferences.detailsSummaryDescriptionTextProperty).textStyle).c));
        }
        if (!com.lansano.otpublishers.headless.Internal.a.h((String) ((UiProperty) consentPreferences.detailsSummaryDescriptionTextProperty).textAlignment)) {
            com.lansano.otpublishers.headless.Internal.Helper.i.J(textView, (String) ((UiProperty) consentPreferences.detailsSummaryDescriptionTextProperty).textAlignment);
        }
        com.lansano.otpublishers.headless.cmp.ui.uiproperty.f textStyleProperty = (com.lansano.otpublishers.headless.cmp.ui.uiproperty.f) ((UiProperty) consentPreferences.detailsSummaryDescriptionTextProperty).textStyle;
        OTConfiguration oTConfiguration = (OTConfiguration) this.config;
        String fontFamily = textStyleProperty.e;
        // Size and alignment are set before this typeface choice because each found typeface
        // returns early from the method.
        if (!com.lansano.otpublishers.headless.Internal.a.h(fontFamily) && oTConfiguration != null) {
            Typeface otTypeFaceMap = oTConfiguration.getOtTypeFaceMap(fontFamily);
            if (otTypeFaceMap != null) {
                textView.setTypeface(otTypeFaceMap);
                return;
            }
        }
        int a10 = com.lansano.otpublishers.headless.cmp.ui.uiproperty.f.a(textView, textStyleProperty.d);
        String fontFamily2 = textStyleProperty.b;
        if (!com.lansano.otpublishers.headless.Internal.a.h(fontFamily2)) {
            textView.setTypeface(Typeface.create(fontFamily2, a10));
            return;
        }
        textView.setTypeface(Typeface.create(textView.getTypeface(), a10));
    }

    /**
     * Creates the TV purpose filter list of viewType 3, which reads the row text colour from extra
     * and ticks rows whose trimmed ids appear in the selected list.
     */
    public MultiTypeListAdapter(JSONArray arrayOfCustomPurpose, String purposeLegitInterestTitle, ArrayList<String> allSelectedVendorsConsent, com.lansano.otpublishers.headless.cmp.ui.tv.fragments.k tvPurposeActivity, com.lansano.otpublishers.headless.cmp.ui.uiproperty.k pcProperty) {
        super();
        this.viewType = 3;
        this.data = arrayOfCustomPurpose;
        this.extra = purposeLegitInterestTitle;
        this.config = tvPurposeActivity;
        this.state = new ArrayList();
        // The caller's list object itself is stored, replacing the empty list from the line above,
        // so the adapter and caller share one list.
        this.state = allSelectedVendorsConsent;
        this.uiProperty = pcProperty;
        // The colour string and UI property are mirrored into textColor and uiProperties for the
        // focus listener, which reads those fields.
        this.textColor = this.extra;
        this.uiProperties = pcProperty;
    }

    /**
     * Creates the TV purpose filter list of viewType 4, which is bound by the default branch and
     * ticks rows whose ids are keys in the selected map.
     */
    public MultiTypeListAdapter(JSONArray purposeArray, String str, HashMap<String, String> allSelectedPurposeConsent, com.lansano.otpublishers.headless.cmp.ui.tv.fragments.x tvPurposeActivity, com.lansano.otpublishers.headless.cmp.ui.uiproperty.k pcProperty) {
        super();
        this.viewType = 4;
        this.data = purposeArray;
        this.extra = str;
        this.config = tvPurposeActivity;
        this.state = new HashMap();
        // A new HashMap copied from the caller's map replaces the empty one above, so later
        // changes on either side do not reach the other.
        this.state = new HashMap(allSelectedPurposeConsent);
        this.uiProperty = pcProperty;
        this.textColor = this.extra;
        this.uiProperties = pcProperty;
    }

    /**
     * Creates the category filter list of viewType 1; the filter UI property is taken from the API
     * object's a_2 field and the fragment is kept in uiProperty.
     */
    public MultiTypeListAdapter(JSONArray arrayOfVendors, List list, OTConfiguration oTConfiguration, com.lansano.otpublishers.headless.cmp.api.j cmpApi, com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.d0 listFilterFragment) {
        super();
        this.viewType = 1;
        this.data = arrayOfVendors;
        this.state = (com.lansano.otpublishers.headless.cmp.ui.uiproperty.l) cmpApi.a_2;
        this.config = oTConfiguration;
        this.uiProperty = listFilterFragment;
        // The selected ids are copied into a new ArrayList, so later changes to the caller's list
        // do not change which rows are ticked.
        this.extra = new ArrayList(list);
    }

    /**
     * Builds a two-entry ColorStateList whose second, empty state set matches every state, so
     * checked and unchecked boxes both take the same tint i10.
     */
    public static void setCheckBoxTint(CheckBox view, int i10) {
        view.setButtonTintList(new ColorStateList(new int[][]{new int[]{16842912}, new int[0]}, new int[]{i10, i10}));
    }

    /**
     * Identical to setCheckBoxTint; the type 3 branch calls this one and the default branch calls
     * setCheckBoxTint.
     */
    public static void applyCheckBoxTint(CheckBox view, int i10) {
        view.setButtonTintList(new ColorStateList(new int[][]{new int[]{16842912}, new int[0]}, new int[]{i10, i10}));
    }

    /**
     * Creates the disclosure list of viewType 0: the object holds the "disclosures" array, the
     * purpose object supplies lookups for bindPurposes, and the vendor model supplies label texts.
     */
    public MultiTypeListAdapter(JSONObject disclosureObj, ConsentPreferences detailsUIProperty, JSONObject purposeJson, OTConfiguration oTConfiguration, com.lansano.otpublishers.headless.cmp.ui.datamodels.l vendorUiData) {
        super();
        this.viewType = 0;
        this.data = disclosureObj;
        this.config = oTConfiguration;
        this.state = vendorUiData;
        this.uiProperty = detailsUIProperty;
        this.extra = purposeJson;
    }
}
