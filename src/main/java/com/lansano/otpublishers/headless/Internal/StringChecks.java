package com.lansano.otpublishers.headless.Internal;

/**
 * The text checks of the consent part (CmpUtils) under the name the theme builder imports them
 * from.
 */
public final class StringChecks extends CmpUtils {
    /**
     * Private, so it is never made; the inherited checks are reached statically.
     */
    private StringChecks() {
    }
}
