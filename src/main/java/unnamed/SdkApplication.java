/*
 * Reads the app-events application id from the manifest meta-data on first use and caches it in a
 * static field. getApplicationId always passes through the synchronized ensureInitialized, so
 * callers on any thread get the cached result.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The application id that app events are logged for, read once from the manifest's
 * "com.facebook.sdk.ApplicationId" meta-data (null when the app declares none).
 */
public final class SdkApplication {
    private static volatile boolean initialized;
    private static volatile String applicationId;

    private SdkApplication() {
    }

    public static synchronized void ensureInitialized() {
        if (initialized) {
            return;
        }
        // Set before the lookup, so the lookup runs at most once even if it throws; a missing
        // package or missing meta-data leaves the id null.
        initialized = true;
        Context context = AppContextHolder.applicationContext();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Any value type is accepted and turned into text with toString, so a numeric id in
            // the manifest still yields a string.
            Object value = metaData == null ? null : metaData.get("com.facebook.sdk.ApplicationId");
            applicationId = value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            applicationId = null;
        }
    }

    public static String getApplicationId() {
        ensureInitialized();
        return applicationId;
    }
}
