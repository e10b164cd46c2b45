/*
 * Builds a MobileViewModel for any requested class and chooses which SharedPreferences to pass it.
 * It opens the common default-user preferences, then checks the OT_ENABLE_MULTI_PROFILE flag in a
 * user store whose name depends on SdkConfig.useLegacyPreferences. When that flag is set, it wraps
 * the common preferences in a ProfilePreferences for the OT_ACTIVE_PROFILE_ID profile. Both
 * CreationExtras overloads delegate to the single-argument create, and the extras are not read.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.Internal.Helper.SdkConfig;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import androidx.lifecycle.ViewModel;
import unnamed.Checks;
import kotlin.reflect.KClass;
import unnamed.PreferenceStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.JvmClassMappingKt;

public final class ProfileAwareViewModelFactory implements ViewModelProvider.Factory {

    public final Application application;

    /**
     * May be null, in which case create builds a new SDK instance from the application.
     */
    public final OTPublishersHeadlessSDK sdk;

    public ProfileAwareViewModelFactory(
            final Application application,
            final OTPublishersHeadlessSDK sdk) {
        this.application = application;
        this.sdk = sdk;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        OTPublishersHeadlessSDK headlessSDK = sdk;
        SharedPreferences commonPreferences = application.
                getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
        boolean useLegacyPreferences = SdkConfig.useLegacyPreferences;
        boolean isMultiProfile = false;
        SharedPreferences legacyProfilePreferences = null;
        SharedPreferences profilePreferences = null;

        // Legacy path: when the flag is set in the .OT_CMP_DEFAULT_USER store, the profile wrapper
        // is built with a final argument of 0.
        if (useLegacyPreferences) {
            SharedPreferences userPreferences = (useLegacyPreferences
                    ? new PreferenceStore(".OT_CMP_DEFAULT_USER", application, 0)
                    : new PreferenceStore("OTT_DEFAULT_USER", application, 0)).getPreferences();
            if (CommonUtils.getBoolean(Boolean.FALSE, userPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                // A missing active profile id defaults to the empty string.
                String activeProfileId = commonPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                OTLogger.b(3, "OTCMP", "activeprofileId = " + activeProfileId);
                legacyProfilePreferences = new ProfilePreferences(application, commonPreferences, activeProfileId, 0);
                isMultiProfile = true;
            }
        }

        // Runs when the legacy path did not enable multi-profile. With legacy preferences off, it
        // reads the OTT_DEFAULT_USER store and builds the wrapper with a final argument of 1. With
        // them on, it reads the legacy store again.
        if (!isMultiProfile) {
            SharedPreferences userPreferences = (SdkConfig.useLegacyPreferences
                    ? new PreferenceStore(".OT_CMP_DEFAULT_USER", application, 0)
                    : new PreferenceStore("OTT_DEFAULT_USER", application, 0)).getPreferences();
            if (CommonUtils.getBoolean(Boolean.FALSE, userPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                String activeProfileId = commonPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                profilePreferences = new ProfilePreferences(application, commonPreferences, activeProfileId, 1);
                isMultiProfile = true;
            }
        }

        // Example: with legacy off and the flag set, the result is profilePreferences; with the
        // flag unset in either mode, it is the common preferences unchanged.
        SharedPreferences otPreferences = commonPreferences;
        if (SdkConfig.useLegacyPreferences && isMultiProfile) {
            otPreferences = legacyProfilePreferences;
        } else if (isMultiProfile) {
            otPreferences = profilePreferences;
        }
        Checks.checkNotNullExpressionValue(otPreferences, "getSharedPreferences(...)");
        if (headlessSDK == null) headlessSDK = new OTPublishersHeadlessSDK(application);
        return new MobileViewModel(application, headlessSDK, otPreferences);
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        return create(modelClass);
    }

    // Kotlin callers may name the model class as a KClass.
    public final ViewModel create(KClass modelClass, CreationExtras extras) {
        return create(JvmClassMappingKt.getJavaClass(modelClass), extras);
    }
}
