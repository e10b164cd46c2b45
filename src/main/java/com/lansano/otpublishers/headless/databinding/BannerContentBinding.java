/*
 * Gathers the views of the banner's main layout into one object, so the banner code reaches each
 * one by field rather than by looking up its id. All 24 views come in through the constructor and
 * are stored as given. Nothing here looks them up, so whoever builds the object must already have
 * found them and must pass them in parameter order. getRoot returns otBannerMain, the
 * RelativeLayout the other views belong under, which is the view a caller attaches or shows.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the banner's main layout (ot_banner_main): texts, logo, buttons, close
 * controls and links of the consent banner.
 */
public final class BannerContentBinding implements ViewBinding {
    /**
     * Text views of the banner body. The three bannerAdditionalDesc views are separate fields, so
     * each one can be filled or styled on its own.
     */
    public final TextView alertNoticeText;
    public final TextView bannerAdditionalDescAfterDesc;
    public final TextView bannerAdditionalDescAfterDpd;
    public final TextView bannerAdditionalDescAfterTitle;
    public final TextView bannerIabDesc;
    public final TextView bannerIabTitle;
    /**
     * This is the view getRoot returns. The other fields are views within this layout.
     */
    public final RelativeLayout otBannerMain;
    public final ImageView bannerLogo;
    public final TextView bannerTitle;
    public final LinearLayout bannerTopLayout;
    /**
     * There are three close controls of different types: an image, a button and a text. Code that
     * styles the banner or wires its close action has to handle each one.
     */
    public final Button btnAcceptCookies;
    public final Button btnRejectCookies;
    public final LinearLayout buttonLayout;
    public final ImageView closeBanner;
    public final Button closeBannerButton;
    public final TextView closeBannerText;
    public final TextView cookiePolicyBanner;
    public final TextView cookiesSetting;
    public final Button cookiesSettingButton;
    public final ScrollView cookiesTextLayout;
    /**
     * The small banner has its own title, close icon and top layout. These are separate from the
     * full banner's bannerTitle, closeBanner and bannerTopLayout.
     */
    public final TextView showVendorsList;
    public final ImageView smallBannerClose;
    public final TextView smallBannerTitle;
    public final RelativeLayout smallBannerTopLayout;

    /**
     * The parameters are positional, and many share a type (TextView, Button, ImageView). Passing
     * two of them in the wrong order still compiles, and the mistake only shows as the wrong view
     * being styled, so keep the order in step with the field list.
     */
    public BannerContentBinding(TextView alertNoticeText, TextView bannerAdditionalDescAfterDesc,
                                TextView bannerAdditionalDescAfterDpd, TextView bannerAdditionalDescAfterTitle,
                                TextView bannerIabDesc, TextView bannerIabTitle, RelativeLayout otBannerMain,
                                ImageView bannerLogo, TextView bannerTitle, LinearLayout bannerTopLayout,
                                Button btnAcceptCookies, Button btnRejectCookies, LinearLayout buttonLayout,
                                ImageView closeBanner, Button closeBannerButton, TextView closeBannerText,
                                TextView cookiePolicyBanner, TextView cookiesSetting, Button cookiesSettingButton,
                                ScrollView cookiesTextLayout, TextView showVendorsList, ImageView smallBannerClose,
                                TextView smallBannerTitle, RelativeLayout smallBannerTopLayout) {
        this.alertNoticeText = alertNoticeText;
        this.bannerAdditionalDescAfterDesc = bannerAdditionalDescAfterDesc;
        this.bannerAdditionalDescAfterDpd = bannerAdditionalDescAfterDpd;
        this.bannerAdditionalDescAfterTitle = bannerAdditionalDescAfterTitle;
        this.bannerIabDesc = bannerIabDesc;
        this.bannerIabTitle = bannerIabTitle;
        this.otBannerMain = otBannerMain;
        this.bannerLogo = bannerLogo;
        this.bannerTitle = bannerTitle;
        this.bannerTopLayout = bannerTopLayout;
        this.btnAcceptCookies = btnAcceptCookies;
        this.btnRejectCookies = btnRejectCookies;
        this.buttonLayout = buttonLayout;
        this.closeBanner = closeBanner;
        this.closeBannerButton = closeBannerButton;
        this.closeBannerText = closeBannerText;
        this.cookiePolicyBanner = cookiePolicyBanner;
        this.cookiesSetting = cookiesSetting;
        this.cookiesSettingButton = cookiesSettingButton;
        this.cookiesTextLayout = cookiesTextLayout;
        this.showVendorsList = showVendorsList;
        this.smallBannerClose = smallBannerClose;
        this.smallBannerTitle = smallBannerTitle;
        this.smallBannerTopLayout = smallBannerTopLayout;
    }

    @Override
    public View getRoot() {
        // Returns whatever was passed as otBannerMain, so a null argument comes back as null.
        return otBannerMain;
    }
}
