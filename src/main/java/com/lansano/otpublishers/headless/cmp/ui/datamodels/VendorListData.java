/*
 * Builds the vendor list screen's data from parsed VendorListUiText through the static factory
 * from. The factory fills this class's own fields and also the inherited row fields e, f, g, h, k,
 * r and x. Each configured text or colour goes through or, which treats null, "" and the literal
 * "null" as missing. A missing value is replaced by a colour chosen for the theme or by a
 * localized string resource. The factory also writes into the ui object it was given, so that same
 * instance is changed and is then shared by reference as uiText.
 */
package com.lansano.otpublishers.headless.cmp.ui.datamodels;

import android.content.Context;

import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.SearchBarProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.VendorListUiText;
import com.lansano.otpublishers.headless.Internal.Preferences.OTPreferences;
import com.viz.wsj.android.R;

/**
 * The vendor list screen's data as VendorsListHandler and the rows (o) read it, taken from the
 * configuration's vendor list UI data (VendorListUiText): colours, texts of the title, tabs,
 * search, switches and the confirm button.
 */
public final class VendorListData extends o {
    /** Background colour; empty when the configuration sets none. */
    public final String backgroundColor;
    /** The screen's header (its title). */
    public VendorListHeader listHeader = new VendorListHeader();
    public boolean isIABEnabled;
    public VendorListUiText uiText = new VendorListUiText();
    /** The filter icon's image (iconUrl), when the configuration gives one. */
    public ButtonProperty buttonProperties = new ButtonProperty();
    /** The confirm button. */
    public ButtonProperty buttonProperty = new ButtonProperty();
    public String filterTintColor;
    public String filterOffColor;
    public String footerColor;
    public SearchBarProperty searchUiProperty = new SearchBarProperty();
    public String consentSwitchDescription;
    public String switchOnColor;
    public String switchOffColor;
    public String buttonColor;
    public String backButtonColor;
    public OTPreferences otPreferences = new OTPreferences();
    public String headerTextColor;
    public String headerTextSize;
    public String iabTab;
    public String googleTab;
    public String generalTab;
    public String name;

    public VendorListData(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Nothing is trimmed, so "null" and "" count as missing but a single space " " is kept as a
     * value.
     */
    private static boolean isEmpty(String value) {
        return value == null || value.length() == 0 || "null".equals(value);
    }

    /**
     * For example, or("null", "#696969") returns "#696969", while or("#123456", "#696969") keeps
     * "#123456".
     */
    private static String or(String value, String fallback) {
        return isEmpty(value) ? fallback : value;
    }

    /**
     * The list's data from the parsed vendor list UI data; dark tells the theme (for the text
     * colour where the configuration gives none), iabEnabled whether IAB vendors are configured.
     */
    public static VendorListData from(Context context, VendorListUiText ui, boolean iabEnabled, boolean dark) {
        // The background colour is stored raw and gets no default, so it can be empty or null.
        VendorListData data = new VendorListData(ui.backgroundColor);
        // ui.name is used as the text colour. When it is missing, the theme decides: dark gives
        // "#FFFFFF", light gives "#2F2F2F".
        String textColor = or(ui.name, dark ? "#FFFFFF" : "#2F2F2F");
        data.isIABEnabled = iabEnabled;
        data.uiText = ui;
        data.e = ui.divider;
        data.f = ui.divider;
        // The allowed and denied toggle colours are stored twice, in g and h and in switchOnColor
        // and switchOffColor, and both pairs must change together.
        data.g = ui.toggleAllowed;
        data.h = ui.toggleDenied;
        data.switchOnColor = ui.toggleAllowed;
        data.switchOffColor = ui.toggleDenied;
        LabelValue itemTitle = ui.titleLabel;
        // A colour is filled in only when the configuration has none, and the change is made on
        // ui.titleLabel itself.
        if (isEmpty(itemTitle.getTextColor())) {
            itemTitle.setTextColor(textColor);
        }
        data.k = itemTitle;
        // x is set to null rather than an empty string when no colour is configured.
        data.x = isEmpty(ui.name) ? null : ui.name;
        data.r = context.getString(R.string.ot_consent_label);
        data.filterTintColor = or(ui.onColor, "#696969");
        data.filterOffColor = ui.filterColor;
        data.footerColor = ui.backgroundColor;
        data.searchUiProperty = ui.searchBar;
        data.consentSwitchDescription = or(ui.allowAllLabel.text, context.getString(R.string.ot_allow_all));
        data.backButtonColor = or(ui.backButton.color, textColor);
        ui.closeDescription.text = or(ui.backButton.voiceOverText, context.getString(R.string.ot_back_description));
        ui.filterIconProperty.text = context.getString(R.string.ot_filter_description);
        // The selected tab inverts the theme. On dark with nothing configured, its background is
        // "#FFFFFF" (textColor) and its text is "#2F2F2F".
        ui.selectedTabProperty.backgroundColor = or(ui.onColor, textColor);
        ui.selectedTabProperty.textColor = or(ui.backgroundColor, dark ? "#2F2F2F" : "#FFFFFF");
        ui.unselectedTabProperty.textColor = textColor;
        // This is the same object as ui.applyFilterButton, so the default text set on the next
        // line also shows through uiText.
        data.buttonProperty = ui.applyFilterButton;
        data.buttonProperty.text = or(data.buttonProperty.text, context.getString(R.string.ot_confirm_choices));
        LabelValue title = (LabelValue) ui.preferences.label;
        title.text = or(ui.pageHeaderTitle, context.getString(R.string.ot_vendors_list_title));
        title.setTextColor(or(title.getTextColor(), textColor));
        // The header and otPreferences hold the same title object, so a later change to one is
        // seen by the other.
        data.otPreferences.titleProperty = title;
        data.listHeader.content = title;
        data.headerTextColor = textColor;
        data.iabTab = or(ui.iabVendorsTitle, context.getString(R.string.ot_iab_vendors_tab));
        data.googleTab = or(ui.googleVendorsTitle, context.getString(R.string.ot_google_vendors_tab));
        data.generalTab = or(ui.generalVendorsTitle, context.getString(R.string.ot_general_vendors_tab));
        // name takes the raw background colour, the same value as footerColor.
        data.name = ui.backgroundColor;
        return data;
    }
}
