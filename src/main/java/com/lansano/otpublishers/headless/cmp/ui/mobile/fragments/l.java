/*
 * Turns the vendor list properties that UiConfigCallback.buildVendorList yields for a theme into
 * the purpose filter's UI property (a). That property holds the background, line break and
 * selected colours, the navigation text, the item title with the unselected colour, the title and
 * the apply button. A caller builds l on a context and calls c once per filter; nothing is kept
 * between calls, so each call builds a fresh property.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.content.Context;

import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.VendorListUiProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.a;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the vendor list's purpose filter from the vendor list as the theme builder gives it (UiConfigCallback.buildVendorList). */
public final class l {
    private final Context context;

    public l(Context context) {
        this.context = context;
    }

    /** The filter for the given theme (11 dark) from the preference center data and the vendor data. */
    public a c(int themeMode, JSONObject pcData, JSONObject vendorData) throws JSONException {
        // buildVendorList takes the vendor data before the preference center data, the reverse of
        // the order of c's own parameters.
        VendorListUiProperty list = new UiConfigCallback(context).buildVendorList(themeMode, vendorData, pcData);
        a filter = new a();
        filter.a = list.backgroundColor;
        filter.b = list.lineBreakColor;
        filter.h = list.filterOnColor;
        filter.o = list.filterNavText != null ? list.filterNavText.text : null;
        if (list.filterItemTitle != null) {
            copy(list.filterItemTitle, filter.u);
        }
        // Set after the copy and outside its null check, so the unselected colour reaches the item
        // title even when the list gives no item title.
        filter.u.e = list.filterOffColor;
        if (list.title != null) {
            copy(list.title, filter.r);
        }
        ButtonProperty apply = list.applyFilterButton;
        if (apply != null) {
            filter.x.g = apply.text;
            filter.x.c = apply.textColor;
            filter.x.b = apply.backgroundColor;
            filter.x.d = apply.borderRadius;
            if (apply.textStyle != null) {
                // The font is synced on the button's own style object, and the filter then holds
                // that same object.
                apply.textStyle.syncFont();
                filter.x.a = apply.textStyle;
            }
        }
        return filter;
    }

    private static void copy(LabelValue from, unnamed.LabelValue to) {
        // Synced before any field is read, so the copied colour and style fields agree with each
        // other.
        from.syncStyle();
        to.text = from.text;
        to.textColor = from.getTextColor();
        to.textStyle = from.textStyle;
        to.fontProperty = from.fontProperty;
        to.style = from.style;
        to.textAlignment = from.textAlignment;
        to.alignment = from.alignment;
    }
}
