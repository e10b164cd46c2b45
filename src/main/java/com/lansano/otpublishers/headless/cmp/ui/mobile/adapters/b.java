/*
 * Binds a vendor-details list whose rows all use one inflated purpose-item layout: a summary
 * description, an SDK list title, one row per purpose string from a JSON array and a trailing
 * empty row. onBindViewHolder picks the row kind by position, hides the views that row does not
 * use and styles the rest with the shared color string, the text properties and the configuration.
 * w and v apply font, alignment and size to purpose rows. Any exception while binding is logged
 * and the row is left as far as it got.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.viz.wsj.android.R;

import org.json.JSONArray;

import unnamed.Checks;
import unnamed.ConsentPreferences;
import unnamed.LabelValue;
import unnamed.ListenerContext;
import unnamed.Adapter;
import unnamed.NumberParsing;
import unnamed.RecyclerViewHolder;
import unnamed.ViewUtils;

public final class b extends Adapter {

    /**
     * Hex color string parsed with Color.parseColor for text and icon tints; a null or malformed
     * value throws inside the try in onBindViewHolder.
     */
    public final String f_2;
    public final Context d_2;
    /**
     * Purpose names read by index; row p shows e[p - 2].
     */
    public final JSONArray e;
    /**
     * Supplies purpose-row text styling; when null, purpose rows keep the layout's font.
     */
    public final ConsentPreferences m;
    public final OTConfiguration n;
    public final String o;
    public final String q;
    /**
     * Supplies the summary title and description styling; it must be non-null when rows 0 or 1
     * show text, since their styling reads it directly.
     */
    public final ConsentPreferences p;

    public b(Context context, JSONArray purposes, String colorHex, ConsentPreferences purposeTextProperties, OTConfiguration oTConfiguration,String summaryTitle, ConsentPreferences detailsSummaryProperties,  String summaryDescription ) {
        this.d_2 = context;
        this.e = purposes;
        this.f_2 = colorHex;
        this.m = purposeTextProperties;
        this.n = oTConfiguration;
        this.o = summaryTitle;
        this.q = summaryDescription;
        this.p = detailsSummaryProperties;
    }

    @Override
    public final int getItemCount() {
        // Three rows beyond the purposes: two purposes give five rows, 0 description, 1 title, 2
        // and 3 purposes, 4 empty.
        return e.length() + 3;
    }

    // Row 0 is the description, row 1 the SDK list title, the last row is left empty; the rest are purposes.
    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        a viewHolder = (a) holder;
        // Rows hide different subsets of the same views and no branch makes them all visible
        // again, so holders are kept from being reused across positions.
        viewHolder.setIsRecyclable(false);
        try{

            // Tested before position > 1, since the last row also passes that test; with two
            // purposes this is row 4.
            if (position == (e.length() + 2)) {
                viewHolder.u.setVisibility(View.GONE);
                viewHolder.w.setVisibility(View.GONE);
                viewHolder.v.setVisibility(View.GONE);
            }
            else if(position > 1){
                // Row 2 maps to e[0]; JSONArray.getString throws a JSONException when the value is
                // missing, which the catch logs.
                viewHolder.u.setText(e.getString(position - 2));
                viewHolder.u.setTextColor(Color.parseColor(f_2));
                Drawable[] drawables = viewHolder.u.getCompoundDrawablesRelative();
                Checks.checkNotNullExpressionValue(drawables, "getCompoundDrawablesRelative(...)");

                // Tints every compound drawable of the purpose row with the same color, skipping
                // empty slots.
                for (Drawable drawable : drawables) {
                    if (drawable != null) {
                        drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(f_2), PorterDuff.Mode.SRC_IN));
                    }
                }

                if (m != null)
                    w(viewHolder);
            }
            else if(position == 0){
                viewHolder.u.setVisibility(View.GONE);
                viewHolder.w.setVisibility(View.GONE);
                viewHolder.x.setVisibility(View.GONE);

                if (!com.lansano.otpublishers.headless.Internal.a.h(q)) {
                    viewHolder.v.setVisibility(View.VISIBLE);
                    com.lansano.otpublishers.headless.Internal.Helper.i.a0(d_2,viewHolder.v, q);
                    viewHolder.v.setTextColor(Color.parseColor(f_2));

                    // Font, then alignment, then size through v, all taken from the description
                    // property of p.
                    com.lansano.otpublishers.headless.Internal.Helper.i.I(viewHolder.v, (com.lansano.otpublishers.headless.cmp.ui.uiproperty.f) ((LabelValue) p.detailsSummaryDescriptionTextProperty).fontProperty, this.n);
                    Checks.checkNotNullExpressionValue(p.detailsSummaryDescriptionTextProperty, "getDetailsSummaryDescriptionTextProperty(...)");
                    com.lansano.otpublishers.headless.Internal.Helper.i.J(viewHolder.v, (String) ((LabelValue) p.detailsSummaryDescriptionTextProperty).textAlignment);
                    Checks.checkNotNullExpressionValue(p.detailsSummaryDescriptionTextProperty, "getDetailsSummaryDescriptionTextProperty(...)");
                    v(viewHolder.v, (LabelValue) p.detailsSummaryDescriptionTextProperty);
                }else
                    viewHolder.v.setVisibility(View.GONE);
            }
            else if(position == 1) {
                viewHolder.u.setVisibility(View.GONE);
                viewHolder.v.setVisibility(View.GONE);
                viewHolder.x.setVisibility(View.GONE);
                if (!com.lansano.otpublishers.headless.Internal.a.h(o)) {
                    viewHolder.w.setVisibility(View.VISIBLE);
                    viewHolder.w.setText(o);

                    // Only the title row guards against an empty color string; the other rows
                    // parse f_2 directly.
                    if (!(f_2 == null || f_2.length() == 0))
                        viewHolder.w.setTextColor(Color.parseColor(f_2));

                    // Marks the title as an accessibility heading.
                    ViewUtils.setAccessibilityHeading(viewHolder.w, true);
                    com.lansano.otpublishers.headless.Internal.Helper.i.I(viewHolder.w, (com.lansano.otpublishers.headless.cmp.ui.uiproperty.f) ((LabelValue) p.detailsSummaryTitleTextProperty).fontProperty, this.n);
                    Checks.checkNotNullExpressionValue(p.detailsSummaryTitleTextProperty, "getDetailsSummaryTitleTextProperty(...)");
                    com.lansano.otpublishers.headless.Internal.Helper.i.J(viewHolder.w, (String) ((LabelValue) p.detailsSummaryTitleTextProperty).textAlignment);
                    Checks.checkNotNullExpressionValue(p.detailsSummaryTitleTextProperty, "getDetailsSummaryTitleTextProperty(...)");
                    v(viewHolder.w, (LabelValue) p.detailsSummaryTitleTextProperty);
                }else{
                    viewHolder.w.setVisibility(View.GONE);
                }
            }
        }
        catch (Exception exception) {
            // Only the message is logged; a row that fails partway keeps whatever was already
            // applied.
            com.lansano.otpublishers.headless.Internal.Helper.d.e("error while rendering purpose items in Vendor detail screen ", exception.getMessage(), "OneTrust");
        }
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ot_general_vendor_details_purpose_item, parent, false);
        Checks.checkNotNullExpressionValue(itemView, "inflate(...)");
        return new a(itemView);
    }

    /**
     * Styles a purpose row from m's description property: size through v and alignment first, then
     * one typeface chosen in order, a typeface registered in the configuration under key e, else
     * family b with the style derived from d, else the row's current typeface with that style.
     */
    public final void w(a vendorDetailViewHolder) {
        ConsentPreferences consentPreferences = m;
        LabelValue textProperty;

        // Nothing changes when m or its description property is null.
        if (consentPreferences != null && (textProperty = (LabelValue) consentPreferences.detailsSummaryDescriptionTextProperty) != null) {

            v(vendorDetailViewHolder.u, textProperty);
            com.lansano.otpublishers.headless.Internal.Helper.i.J(vendorDetailViewHolder.u, (String) textProperty.textAlignment);
            com.lansano.otpublishers.headless.cmp.ui.uiproperty.f fontProperty = (com.lansano.otpublishers.headless.cmp.ui.uiproperty.f) textProperty.fontProperty;
            String typefaceKey = fontProperty.e;

            if (!com.lansano.otpublishers.headless.Internal.a.h(typefaceKey)) {
                OTConfiguration oTConfiguration = n;
                if (oTConfiguration != null) {
                    Typeface typeface = oTConfiguration.getOtTypeFaceMap(typefaceKey);
                    if (typeface != null) {
                        vendorDetailViewHolder.u.setTypeface(typeface);
                        // Returning here lets a configured typeface win over the family and style
                        // below.
                        return;
                    }
                }
            }

            int style = com.lansano.otpublishers.headless.cmp.ui.uiproperty.f.a(vendorDetailViewHolder.u, fontProperty.d);
            String fontFamilyPurpose = fontProperty.b;
            if (!com.lansano.otpublishers.headless.Internal.a.h(fontFamilyPurpose)) {
                vendorDetailViewHolder.u.setTypeface(Typeface.create(fontFamilyPurpose, style));
                return;
            }

            // No family given: keep the current typeface and apply only the style.
            vendorDetailViewHolder.u.setTypeface(Typeface.create(vendorDetailViewHolder.u.getTypeface(), style));
        }
    }

    /**
     * Applies the font property's size string c as the text size, so "14" gives setTextSize(14f)
     * in scaled pixels; a null, empty or non-numeric value leaves the size unchanged.
     */
    public static void v(TextView textView, LabelValue labelValue) {
        String c = ((com.lansano.otpublishers.headless.cmp.ui.uiproperty.f) labelValue.fontProperty).c;
        // The double negation reduces to this: when c is null or empty, treat it as absent.
        if (!(true ^ (c == null || c.length() == 0)))
        c = null;
        if (c != null) {
            Float size = NumberParsing.toFloatOrNull(c);
            if (size != null) {
                float floatValue = size.floatValue();
                textView.setTextSize(floatValue);
            }
        }
    }
}
