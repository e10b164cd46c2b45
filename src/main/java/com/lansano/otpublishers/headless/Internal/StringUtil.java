package com.lansano.otpublishers.headless.Internal;

/** CmpUtils's text checks under the name the vendor list's view model uses. */
public final class StringUtil extends CmpUtils {
    /**
     * Private, so it is never made; only the static checks are reached.
     */
    private StringUtil() {
    }
}
