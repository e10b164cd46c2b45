package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

/**
 * The banner texts of the legacy banner data ("BannerTitle", "AlertNoticeText",
 * "BannerAdditionalDescription", "OptanonLogo") and the banner position the app stored
 * ("OTT_BANNER_POSITION"); they fill whatever the banner configuration leaves empty.
 */
public final class LegacyBannerTexts {
    /**
     * All fields start null until they are set.
     */
    public String title;
    public String noticeText;
    public String additionalDescription;
    public String logoUrl;
    public String position;
}
