package com.lansano.otpublishers.headless.Internal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

/**
 * Small utilities of the consent part: text checks of configuration values and opening links.
 */
public class CmpUtils {
    protected CmpUtils() {
    }

    /** Guards the count of consent screens shown. */
    public static final Object syncLock = new Object();

    /**
     * The counter shares the app configuration store that holds the set-up stage (CommonUtils' SDK
     * store).
     */
    private static final String ACTIVITY_COUNT_STORE = "com.lansano.otpublishers.headless.preference.OT_SDK_APP_CONFIGURATION";

    /**
     * How often a consent screen (banner or preference center) has been shown in this app, as
     * the consent part stores it ("OT_UI_ACTIVITY_COUNT").
     */
    public static int getActivityCount(Context context) {
        synchronized (syncLock) {
            // The count is 0 until one has been stored. The lock orders this read against writes
            // from setActivityCount in this process.
            return context.getSharedPreferences(ACTIVITY_COUNT_STORE, Context.MODE_PRIVATE).getInt("OT_UI_ACTIVITY_COUNT", 0);
        }
    }

    public static void setActivityCount(Context context, int count) {
        synchronized (syncLock) {
            // apply() updates memory at once and writes to disk in the background, so the next
            // getActivityCount already sees the new count.
            context.getSharedPreferences(ACTIVITY_COUNT_STORE, Context.MODE_PRIVATE).edit().putInt("OT_UI_ACTIVITY_COUNT", count).apply();
        }
    }

    /** True when the activity already shows a fragment under that tag. */
    public static boolean hasFragmentTag(androidx.fragment.app.FragmentActivity activity, String tag) {
        // A hidden fragment with the tag still counts. Only a fragment that the manager knows
        // under the tag is found.
        return activity.getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    /** True for a missing or empty text. */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /** The same as isNullOrEmpty; the parsers check configuration values with this name. */
    public static boolean isEmpty(String value) {
        return isNullOrEmpty(value);
    }

    /**
     * True when the host's theme is not an AppCompat theme, so the consent screens inflate their
     * layouts under the OT AppCompat theme instead.
     */
    public static boolean shouldApplyOtTheme(Context context) {
        // Every AppCompat theme sets windowActionBar, so its absence marks a theme that is not
        // AppCompat.
        android.content.res.TypedArray attributes = context.obtainStyledAttributes(com.viz.wsj.android.R.styleable.AppCompatTheme);
        boolean appCompat = attributes.hasValue(com.viz.wsj.android.R.styleable.AppCompatTheme_windowActionBar);
        // A TypedArray is pooled and must be recycled once it has been read.
        attributes.recycle();
        return !appCompat;
    }

    /**
     * Opens a link of the consent screens (privacy policy, vendor policy) in the browser; a link
     * without a scheme is taken as https. Nothing opens for an empty link.
     */
    public static void openUrl(Context context, String url) {
        if (isNullOrEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url.contains("://") ? url : "https://" + url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets a non-activity context, such as the application, start the browser.
        // Without it, startActivity throws from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app can open the link, pressing it only logs the failure.
            OTLogger.log(6, "OneTrust", "No app opens " + url);
        }
    }

    /** The consent screens shown at the moment (their tags), guarded by syncLock. */
    public static final java.util.List instance = java.util.Collections.synchronizedList(new java.util.ArrayList());

    /** The same as getActivityCount. */
    public static int getCount(Context context) {
        return getActivityCount(context);
    }

    /** The same as setActivityCount. */
    public static void setCount(Context context, int count) {
        setActivityCount(context, count);
    }

    /** The same as shouldApplyOtTheme. */
    public static boolean needsAppCompatTheme(Context context) {
        return shouldApplyOtTheme(context);
    }

    /** The same as shouldApplyOtTheme; the TV preference center asks under this name. */
    public static boolean isThemeWrapperNeeded(Context context) {
        return shouldApplyOtTheme(context);
    }

    /** The same as shouldApplyOtTheme; the TV group details ask under this name. */
    public static boolean useAppCompatTheme(Context context) {
        return shouldApplyOtTheme(context);
    }

    /** A configured value that is absent, empty or the text "null" (isNullOrEmpty). */
    public static boolean isEmptyValue(String value) {
        // Configuration values may carry the literal text "null", which counts as no value.
        return isNullOrEmpty(value) || "null".equals(value);
    }

    /** The layouts of the consent screens inflate under the AppCompat light theme (shouldApplyOtTheme). */
    public static boolean isThemeDark(Context context) {
        return shouldApplyOtTheme(context);
    }
}
