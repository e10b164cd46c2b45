/*
 * Holds, in public mutable fields, the banner's texts, colours and switches as the constructor
 * receives them, together with the banner UI property and global theme objects. As a PurposeData
 * it also carries the purpose fields and an empty custom-preferences list, and the constructor
 * sets none of those, nor title or description. getTitle is overridden so that code reading the
 * header through getHeaderProperty().getTitle() gets title rather than the inherited label.
 */
package com.lansano.otpublishers.headless.cmp.ui.datamodels;

import com.lansano.otpublishers.headless.cmp.ui.uiproperty.BannerUiProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.GlobalTheme;

/**
 * The banner as the banner screen shows it: the legacy banner texts and colours
 * ("AlertMoreInfoText", "ButtonColor", ...) with the merged banner UI property and the global
 * theme.
 */
public class BannerData extends PurposeData {
    public String moreInfoText;
    public String allowAllText;
    /**
     * showRejectAllButton, showSettingsAsLink, showAcceptButton and showCookieSettings are plain
     * flags copied from the constructor, and nothing in this class combines or checks them.
     */
    public boolean showRejectAllButton;
    public String rejectAllText;
    public boolean showSettingsAsLink;
    public String settingsButtonColor;
    public String settingsButtonTextColor;
    public String textColor;
    public String buttonColor;
    public String buttonTextColor;
    public String backgroundColor;
    public String linksTextColor;
    public boolean showAcceptButton;
    public boolean showCookieSettings;
    public String additionalDescriptionPlacement;
    public boolean isIabEnabled;
    public String iabType;
    public String dpdTitle;
    public String dpdDescription;
    /**
     * These are kept as the references passed in, null included, and no field here is derived from
     * them.
     */
    public BannerUiProperty bannerProperty;
    public GlobalTheme globalTheme;
    /**  Legacy title and description; the banner property's texts come first. */
    public String title;
    /**
     * Like title, description is left null by the constructor and is filled only by direct
     * assignment.
     */
    public String description;

    public BannerData(String moreInfoText, String allowAllText, boolean showRejectAllButton, String rejectAllText,
                      boolean showSettingsAsLink, String settingsButtonColor, String settingsButtonTextColor, String textColor,
                      String buttonColor, String buttonTextColor, String backgroundColor, String linksTextColor,
                      boolean showAcceptButton, boolean showCookieSettings, String additionalDescriptionPlacement,
                      boolean isIabEnabled, String iabType, String dpdTitle, String dpdDescription,
                      BannerUiProperty bannerProperty, GlobalTheme globalTheme) {
        this.moreInfoText = moreInfoText;
        this.allowAllText = allowAllText;
        this.showRejectAllButton = showRejectAllButton;
        this.rejectAllText = rejectAllText;
        this.showSettingsAsLink = showSettingsAsLink;
        this.settingsButtonColor = settingsButtonColor;
        this.settingsButtonTextColor = settingsButtonTextColor;
        this.textColor = textColor;
        this.buttonColor = buttonColor;
        this.buttonTextColor = buttonTextColor;
        this.backgroundColor = backgroundColor;
        this.linksTextColor = linksTextColor;
        this.showAcceptButton = showAcceptButton;
        this.showCookieSettings = showCookieSettings;
        this.additionalDescriptionPlacement = additionalDescriptionPlacement;
        this.isIabEnabled = isIabEnabled;
        this.iabType = iabType;
        this.dpdTitle = dpdTitle;
        this.dpdDescription = dpdDescription;
        this.bannerProperty = bannerProperty;
        this.globalTheme = globalTheme;
    }

    /** The banner's title, read as the header of the data a consent screen shows. */
    @Override
    public String getTitle() {
        // Overrides PurposeData.getTitle to return the banner title even when label is set: with
        // label "Cookies" and title still null, the header title is null.
        return title;
    }
}
