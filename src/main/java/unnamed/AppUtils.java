package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.preference.PreferenceManager;

/**
 * App-wide helpers of the home screen: the default preferences, the launch state, connectivity,
 * night mode, screen size and the activity behind a context.
 */
public final class AppUtils {
    /** 0 while the app starts, 1 once launched, 2 once the offline loading dialog was shown. */
    public static int launchState;

    private AppUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The stored string, or null when the key is not set. */
    public static String getStringPref(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    /**
     * Note the argument order: key first, then context, unlike getStringPref.
     */
    public static int getIntPref(String key, Context context, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putIntPref(String key, Context context, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * Here the value comes first and the key last.
     */
    public static void putLongPref(long value, Context context, String key) {
        prefs(context).edit().putLong(key, value).apply();
    }

    /** True when the active network reaches the internet. */
    public static boolean isOnline(Context context) {
        // A missing connectivity service counts as offline.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // With no active network the capabilities are null, which gives false.
        // NET_CAPABILITY_INTERNET means the network claims internet access, not that it was
        // validated.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** Store refreshes wait while there is no network, since a refresh could only fail. */
    public static boolean isRefreshPaused(Context context) {
        return !isOnline(context);
    }

    public static boolean isNightMode(Context context) {
        // Keeps only the night bits of uiMode, so NIGHT_NO and NIGHT_UNDEFINED both count as day.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    /** The signed-in user, or null when nobody is signed in. */
    public static User getCurrentUser(Context context) {
        return PrefsUtils.getLoginUser(context);
    }

    public static boolean isDarkTheme(Context context) {
        return isNightMode(context);
    }

    public static int dpToPx(Context context, int dp) {
        return PrefsUtils.dpToPx(context, dp);
    }

    /** The activity that the context is or wraps, or null. */
    public static Activity findActivity(Context context) {
        // Unwraps layer by layer; a base that is not a ContextWrapper ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The size of the activity's display in pixels. */
    @SuppressWarnings("deprecation")
    public static Point getScreenSize(Activity activity) {
        Point size = new Point();
        // Deprecated call; the size it reports may leave out system decorations.
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }

    /** An intent without data (a launch or a push message) goes where the app's intents go. */
    public static void handleIntent(Activity activity, Intent intent) {
        PrefsUtils.handleIntent(activity, intent);
    }
}
