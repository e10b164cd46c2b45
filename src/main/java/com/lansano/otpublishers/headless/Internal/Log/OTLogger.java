package com.lansano.otpublishers.headless.Internal.Log;

import android.util.Log;

/**
 * Log output of the consent part. The level is an android.util.Log priority (3 debug, 4 info,
 * 5 warn, 6 error).
 */
public final class OTLogger {
    private OTLogger() {
    }

    public static void log(int level, String tag, String message) {
        Log.println(level, tag, message == null ? "null" : message);
    }

    public static void logWarning(String tag, String message) {
        log(5, tag, message);
    }

    /** The same as log. */
    public static void b(int level, String tag, String message) {
        log(level, tag, message);
    }

    public static void logError(String tag, String message) {
        log(6, tag, message);
    }

    /** An error of the consent part, under its own tag. */
    public static void logError(String message) {
        log(6, "OneTrust", message);
    }

    /** A warning (logWarning) under the name the consent screens use. */
    public static void g(String tag, String message) {
        logWarning(tag, message);
    }
}
