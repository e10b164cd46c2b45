/*
 * Holds the current banner data in LiveData and derives banner text from it. Strings in the nested
 * UI property configuration take precedence, with the plain fields of the same BannerData as the
 * fallback. Each getter reads the LiveData value afresh and returns null when no data has been
 * posted yet.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.BannerData;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.BannerUiProperty;

import androidx.lifecycle.AndroidViewModel;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue;
import androidx.lifecycle.MutableLiveData;

public final class MobileViewModel extends AndroidViewModel {

    public final OTPublishersHeadlessSDK sdk;

    public final SharedPreferences preferences;

    public final MutableLiveData<BannerData> mutableData;

    /**
     * This is the same object as mutableData, so observers of either field see the same posted
     * values.
     */
    public final MutableLiveData<BannerData> data;

    /**
     * Both LiveData fields start with no value, so every getter returns null until data is posted.
     */
    public MobileViewModel(Application application, OTPublishersHeadlessSDK sdk, SharedPreferences preferences) {
        super(application);
        this.sdk = sdk;
        this.preferences = preferences;
        mutableData = new MutableLiveData<>();
        data = mutableData;
    }

    public final String getTitle() {
        BannerData bannerData = mutableData.getValue();
        BannerUiProperty uiProperty;
        LabelValue titleLabel;
        String value;
        // A null at any step from bannerProperty to titleLabel leads to the fallback below.
        if (bannerData != null && (uiProperty = bannerData.bannerProperty) != null && (titleLabel = uiProperty.titleLabel) != null) {
            value = titleLabel.text;
        } else {
            value = null;
        }
        // An empty label text counts as missing: for example, a titleLabel.text of "" makes the
        // method return bannerData.title instead.
        if (value == null || value.length() == 0) value = null;
        if (value == null) {
            BannerData current = mutableData.getValue();
            if (current != null) {
                return current.title;
            }
            return null;
        }
        return value;
    }

    public final String getDescription() {
        BannerData bannerData = mutableData.getValue();
        BannerUiProperty uiProperty;
        LabelValue buttonUiProperty;
        String value;
        if (bannerData != null && (uiProperty = bannerData.bannerProperty) != null && (buttonUiProperty = uiProperty.descriptionLabel) != null) {
            value = buttonUiProperty.text;
        } else {
            value = null;
        }
        // Same rule as getTitle: a null or empty descriptionLabel text falls back to
        // bannerData.description, which may itself be null.
        if (value == null || value.length() == 0) value = null;
        if (value == null) {
            BannerData current = mutableData.getValue();
            if (current != null) {
                return current.description;
            }
            return null;
        }
        return value;
    }

    /**
     * Text colour of the banner's "show preferences" control: the configured button text colour,
     * else the legacy "BannerMPButtonTextColor".
     */
    public final String getSettingsTextColor() {
        BannerData bannerData = mutableData.getValue();
        if (bannerData == null) {
            return null;
        }
        // A missing bannerProperty or showPreferences yields null here, which, like an empty
        // string, selects the settingsButtonTextColor field.
        String configured = bannerData.bannerProperty != null && bannerData.bannerProperty.showPreferences != null ? bannerData.bannerProperty.showPreferences.textColor : null;
        return configured != null && configured.length() != 0 ? configured : bannerData.settingsButtonTextColor;
    }
}
