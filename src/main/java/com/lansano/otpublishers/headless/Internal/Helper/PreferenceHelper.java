package com.lansano.otpublishers.headless.Internal.Helper;

/**
 * Store access of the consent part (ErrorLogHelper) under the name the JSON parser uses.
 */
public final class PreferenceHelper extends ErrorLogHelper {
    /**
     * No instance is made; every member is inherited from ErrorLogHelper.
     */
    private PreferenceHelper() {
    }
}
