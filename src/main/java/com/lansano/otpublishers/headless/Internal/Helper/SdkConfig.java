package com.lansano.otpublishers.headless.Internal.Helper;

/**
 * The settings of the consent part's stores (useLegacyPreferences) under the name the view
 * models and the configuration reader use; it is CommonUtils itself.
 */
public final class SdkConfig extends CommonUtils {
    /**
     * No instance is made; every member is inherited from CommonUtils.
     */
    private SdkConfig() {
    }
}
