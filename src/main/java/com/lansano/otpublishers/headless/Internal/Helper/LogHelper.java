package com.lansano.otpublishers.headless.Internal.Helper;

/**
 * Error logging of the TV purpose filter (the same work as ErrorLogHelper).
 */
public final class LogHelper {
    private LogHelper() {
    }

    /**
     * Passes the three arguments on unchanged.
     */
    public static void logException(String message, String detail, String tag) {
        ErrorLogHelper.logError(message, detail, tag);
    }

    /** The same as logException. */
    public static void logError(String message, String detail, String tag) {
        logException(message, detail, tag);
    }
}
