package com.lansano.otpublishers.headless.Public.DataModel;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * What the app sets for the consent screens: typefaces by the configuration's typeface keys, the
 * logos of the banner and the preference center, and whether the consent screens keep the SDK the
 * app works with in step (the banner then uses the app's SDK object).
 */
public final class OTConfiguration {
    private final Map<String, Typeface> typefaces = new HashMap<>();
    private Drawable bannerLogo;
    private Drawable pcLogo;
    /**
     * False until the app calls syncOTUIWithBYOUIMethods(true).
     */
    private boolean syncOTUIWithBYOUIMethods;
    /** Whether the vendor list shows its confirm button (on unless the app turns it off). */
    private final boolean showConfirmMyChoice = true;

    public boolean isShowConfirmMyChoice() {
        return showConfirmMyChoice;
    }

    public OTConfiguration setOTTypeFace(String key, Typeface typeface) {
        // A second call with the same key replaces the first; null keys and typefaces are kept
        // like any other.
        typefaces.put(key, typeface);
        return this;
    }

    /** The typeface the app set under a key, or null. */
    public Typeface getOtTypeFaceMap(String key) {
        return typefaces.get(key);
    }

    public OTConfiguration setBannerLogo(Drawable logo) {
        bannerLogo = logo;
        return this;
    }

    public Drawable getBannerLogo() {
        return bannerLogo;
    }

    public OTConfiguration setPcLogo(Drawable logo) {
        pcLogo = logo;
        return this;
    }

    public Drawable getPcLogo() {
        return pcLogo;
    }

    public OTConfiguration syncOTUIWithBYOUIMethods(boolean enabled) {
        syncOTUIWithBYOUIMethods = enabled;
        return this;
    }

    public boolean issSncOTUIWithBYOUIMethodsEnabled() {
        return syncOTUIWithBYOUIMethods;
    }

    /**
     * What the back key does on the banner: nothing (disabled), close the banner without saving
     * (dismiss the UI, the default) or close it saving the current choices (close banner).
     */
    private String bannerBackButtonBehavior = "DISMISS_UI";

    public OTConfiguration setBannerBackButtonBehavior(String behavior) {
        // Not checked: a null or unknown value makes all three isBannerBackButton checks false.
        bannerBackButtonBehavior = behavior;
        return this;
    }

    public boolean isBannerBackButtonDisabled() {
        return "DISABLED".equals(bannerBackButtonBehavior);
    }

    public boolean isBannerBackButtonDisMissUI() {
        // True by default until another behavior is set; names match case-sensitively, so
        // "dismiss_ui" doesn't count.
        return "DISMISS_UI".equals(bannerBackButtonBehavior);
    }

    public boolean isBannerBackButtonCloseBanner() {
        return "CLOSE_BANNER".equals(bannerBackButtonBehavior);
    }
}
