package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

/**
 * The TV SDK list's names for the consent part's checks and colours (the same work as
 * CommonUtils).
 */
public final class CommonHelper extends CommonUtils {
    /** The consent data lives in the CMP stores (CommonUtils.useLegacyPreferences). */
    public static final boolean isCmp = CommonUtils.useLegacyPreferences;

    private CommonHelper() {
    }

    /** The colour of a colour text, or defaultColor when it is empty or not a colour. */
    public static int getColorOrDefault(int defaultColor, String color) {
        // CommonUtils.parseColor logs an invalid colour before falling back to defaultColor.
        return CommonUtils.parseColor(defaultColor, color);
    }

    /** Images (the logo) can be downloaded: the device is online. */
    public static boolean canDownloadImage(Context context) {
        // Online means the active network has the internet capability. A null context counts as
        // offline.
        return CommonUtils.isOnline(context);
    }

    /** Offline, the logo the app set is shown when the consent data is kept on the device. */
    public static boolean isDeviceOffline(Context context) {
        return CommonUtils.isOfflineDataEnabled(context);
    }

    public static boolean isNetworkRestricted(Context context) {
        return CommonUtils.hasOfflineData(context);
    }

    public static void loadImageWithFallback(int placeholder, ImageView view, String proxyUrl, String url, String screen) {
        // The proxy URL is tried first, then the direct URL if the proxy fails. The placeholder
        // covers both.
        CommonUtils.loadImage(placeholder, view, proxyUrl, url, screen);
    }

    /** The stored purpose consent map (JSON text). */
    public static String getGroupStatusJson(SharedPreferences defaultStore, SharedPreferences profileStore) {
        // The profile store is read whenever it is given. The result is null when no map is
        // stored.
        return CommonUtils.readConsentStatus(defaultStore, profileStore);
    }

    /** The SDK ids of each purpose group (JSON text keyed by group id). */
    public static String getSdksByGroupJson(Context context) {
        return CommonUtils.getSdksByGroup(context);
    }
}
