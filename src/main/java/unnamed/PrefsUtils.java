package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.auth.FirebaseAuth;
import com.ixlator.android.vizmangalib.VizApp;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * App-wide helpers: the stored login (AUTH_PREFRENCES), the default preferences, the common
 * request parameters and connections to the manga API, connectivity, the activity in front, and
 * screen measures.
 */
public final class PrefsUtils {
    public static final String TAG = "VizManga";
    /** The log tag under the name BaseAppActivity logs with. */
    public static final String logTag = TAG;
    /**
     * The key is spelled PREFRENCES. Renaming it would open a different file and lose every stored
     * login.
     */
    public static final String AUTH_PREFERENCES = "AUTH_PREFRENCES";
    public static boolean enabled;
    public static boolean debugEnabled;
    /** Set when the app stayed in the background long enough that the session is checked again. */
    public static boolean needsRefresh;
    public static Timer backgroundTimer;
    public static TimerTask backgroundTask;
    /**
     * Weak so a finished activity can be collected; get() may then return null.
     */
    private static WeakReference<Activity> frontActivity = new WeakReference<>(null);
    private static boolean trackingActivities;

    private PrefsUtils() {
    }

    // ---- preferences

    /** The login and account preferences (AUTH_PREFRENCES). */
    public static SharedPreferences getPrefs(Context context) {
        // MODE_PRIVATE means only this app can read the stored tokens.
        return context.getSharedPreferences(AUTH_PREFERENCES, Context.MODE_PRIVATE);
    }

    /** getPrefs, under the name the subscription helpers read them by. */
    public static SharedPreferences getPreferences(Context context) {
        return getPrefs(context);
    }

    private static SharedPreferences defaults(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getStringAuthPreference(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }

    /** A string of the login preferences, such as the stored "login" name. */
    public static String getString(Context context, String key, String defaultValue) {
        return getStringAuthPreference(context, key, defaultValue);
    }

    /** setStringAuthPreference, under the name the subscription helpers store by. */
    public static void setString(Context context, String key, String value) {
        setStringAuthPreference(context, key, value);
    }

    public static void setStringAuthPreference(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    /**
     * set* methods write to the login file (AUTH_PREFRENCES), while put* methods write to the
     * default preferences. A value stored with one is not seen by the other file's getters.
     */
    public static void setInt(String key, Context context, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static void setLong(long value, Context context, String key) {
        getPrefs(context).edit().putLong(key, value).apply();
    }

    /**
     * Writes to the default preferences, which getInt reads; the login getters never see these
     * values.
     */
    public static void putString(Context context, String key, String value) {
        defaults(context).edit().putString(key, value).apply();
    }

    public static void putInt(String key, Context context, int value) {
        defaults(context).edit().putInt(key, value).apply();
    }

    public static void putLong(long value, Context context, String key) {
        defaults(context).edit().putLong(key, value).apply();
    }

    /**
     * Reads the default preferences, so it sees putInt values but not setInt ones.
     */
    public static int getInt(String key, Context context, int defaultValue) {
        return defaults(context).getInt(key, defaultValue);
    }

    /** getInt, under the minified name the continue reading adapter calls. */
    public static int k(String key, Context context, int defaultValue) {
        return getInt(key, context, defaultValue);
    }

    /** isNightMode, under the minified name the continue reading adapter calls. */
    public static boolean z(Context context) {
        return isNightMode(context);
    }

    /** getJsonLong, under the name the store refresh reads the announcement's dates by. */
    public static long getLong(JSONObject json, String key, long defaultValue) {
        return getJsonLong(json, key, defaultValue);
    }

    public static long getJsonLong(JSONObject json, String key, long defaultValue) {
        // A missing key and a JSON null both give defaultValue. A numeric string such as "42" is
        // parsed to 42.
        return json.isNull(key) ? defaultValue : json.optLong(key, defaultValue);
    }

    public static int getJsonInt(int defaultValue, String key, JSONObject json) {
        // Follows the same rules as getJsonLong. A fractional value is truncated, so 3.9 gives 3.
        return json.isNull(key) ? defaultValue : json.optInt(key, defaultValue);
    }

    // ---- the stored login

    /** The server-trusted user id (getUserId), under the name BaseAppActivity reads it by. */
    public static String trustedUserId(Context context) {
        return getUserId(context);
    }

    /** The stored user id, or null when nobody is logged in. */
    public static String getUserId(Context context) {
        String userId = getPrefs(context).getString("user_id", null);
        // An empty stored id counts as logged out, exactly like a missing one.
        return userId == null || userId.isEmpty() ? null : userId;
    }

    /** The stored trust token (trust_user_jwt) that proves the session to the server. */
    public static String getToken(Context context) {
        // Null when nothing is stored. Unlike the user id, an empty token is returned as it is.
        return getPrefs(context).getString("trust_user_jwt", null);
    }

    /** The stored trust token, under the name that the session check (AuthTestTask) reads. */
    public static String getUserToken(Context context) {
        return getToken(context);
    }

    public static boolean isLoggedIn(Context context) {
        return getUserId(context) != null;
    }

    /** getLoginUser, under the name the log-in view model looks the session up by. */
    public static User loadSession(Context context) {
        return getLoginUser(context);
    }

    /** getLoginUser, under the name the log-in form reads the stored account by. */
    public static User getAccount(Context context) {
        return getLoginUser(context);
    }

    /** getLoginUser, under the name the subscription helpers check the stored account by. */
    public static User getSubscriptionRecord(Context context) {
        return getLoginUser(context);
    }

    /** The logged-in user, or null. */
    public static User getLoginUser(Context context) {
        return getLoginUser(getPrefs(context));
    }

    public static User getLoginUser(SharedPreferences prefs) {
        String userId = prefs.getString("user_id", null);
        if (userId == null || userId.isEmpty()) {
            return null;
        }
        // A missing login name becomes "", so the name handed to User is never null.
        return new User(userId, prefs.getString("login", ""));
    }

    /** Stores the four login fields the server answers a login with, and updates the session. */
    public static void saveLogin(Context context, String userId, String login, String trustUserJwt, String firebaseAuthJwt) {
        // One apply() writes all four fields together, so no reader ever sees a half-stored login.
        getPrefs(context).edit()
                .putString("user_id", userId)
                .putString("login", login)
                .putString("trust_user_jwt", trustUserJwt)
                .putString("firebase_auth_jwt", firebaseAuthJwt)
                .apply();
        // After apply() the new values are already in memory, so the reload sees the new login
        // even before it reaches disk.
        refreshSession(context);
    }

    /**
     * Stores a login the server confirmed, signs in to Firebase with its token, and hands the
     * login to the callback once stored.
     */
    public static void persistLogin(Context context, LoginAction action, CallbackWrapper callback) {
        saveLogin(context, action.userId, action.login, action.trustUserJwt, action.firebaseAuthJwt);
        // Without a Firebase token the login is still stored; only the Firebase sign-in is
        // skipped.
        if (action.firebaseAuthJwt != null && !action.firebaseAuthJwt.isEmpty()) {
            FirebaseAuth.getInstance().signInWithCustomToken(action.firebaseAuthJwt);
        }
        // Runs at once, without waiting for the Firebase sign-in to finish.
        callback.invoke(action);
    }

    /**
     * Stores a login the server confirmed again (the session check), signs in to Firebase with its
     * token, telling signInListener how that went, and hands the login to callback if one is given.
     */
    public static void saveLogin(Context context, LoginAction action, OnCompleteListener signInListener, CallbackWrapper callback) {
        saveLogin(context, action.userId, action.login, action.trustUserJwt, action.firebaseAuthJwt);
        if (action.firebaseAuthJwt != null && !action.firebaseAuthJwt.isEmpty()) {
            // signInListener hears only the Firebase result. When there is no Firebase token it is
            // never called.
            FirebaseAuth.getInstance().signInWithCustomToken(action.firebaseAuthJwt).addOnCompleteListener(signInListener);
        }
        // Here callback may be null, unlike in persistLogin.
        if (callback != null) {
            callback.invoke(action);
        }
    }

    /** Forgets the stored login: the server no longer knows the session. */
    public static void clearLogin(Context context) {
        signOut(context);
    }

    /** signOut, under the name the log-in view model ends the session by. */
    public static void clearSession(Context context) {
        signOut(context);
    }

    /** Forgets the stored login, ends the session and signs out of Firebase. */
    public static void signOut(Context context) {
        // Removes the same four keys that saveLogin writes; other values in the file stay.
        getPrefs(context).edit()
                .remove("user_id")
                .remove("login")
                .remove("trust_user_jwt")
                .remove("firebase_auth_jwt")
                .apply();
        refreshSession(context);
        // The stored login is already gone and the session reloaded before Firebase signs out.
        FirebaseAuth.getInstance().signOut();
    }

    /** Loads the app's session (VizApp.auth) again from the stored login. */
    public static void refreshSession(Context context) {
        Context app = context.getApplicationContext();
        // When the application is not a VizApp, there is no session to reload and nothing happens.
        if (app instanceof VizApp) {
            AuthManager session = ((VizApp) app).auth;
            session.reload();
        }
    }

    // ---- requests to the manga API

    /**
     * The parameters every request carries: this install's device id and app version, and with
     * withSession also the logged-in user's id and trust token.
     */
    public static ArrayList<RequestParam> getRequestParams(Context context, boolean withSession) {
        ApiConfig.init(context);
        ArrayList<RequestParam> params = new ArrayList<>();
        params.add(new RequestParam("device_id", getDeviceId(context)));
        params.add(new RequestParam("app_version", readAppVersion(context)));
        params.add(new RequestParam("os", "android"));
        if (withSession) {
            String userId = getUserId(context);
            String token = getToken(context);
            // Session parameters need both the id and the token. If only one is present, the
            // request carries neither.
            if (userId != null && token != null) {
                params.add(new RequestParam("user_id", userId));
                params.add(new RequestParam("trust_user_jwt", token));
            }
        }
        return params;
    }

    /**
     * The common parameters, under the name that the session check (AuthTestTask) and the
     * download and feedback services (as lists of NameValue) call. The list holds RequestParams:
     * its callers only add to it and send it.
     */
    @SuppressWarnings("unchecked")
    public static <T extends RequestParam> ArrayList<T> buildParams(Context context, boolean withSession) {
        // An unchecked cast through ArrayList<?>: this is the same list object, with no copy and
        // no per-element check.
        return (ArrayList<T>) (ArrayList<?>) getRequestParams(context, withSession);
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null; the fixed text keeps the device_id parameter present.
        return id == null ? "missing_device_id" : id;
    }

    /** A connection to the URL with its scheme, host and port replaced by ApiConfig.baseUrl. */
    public static HttpURLConnection openConnection(String method, String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(ApiConfig.resolve(url)).openConnection();
        connection.setRequestMethod(method);
        // 15 s to connect and 30 s per read. Exceeding either makes the request throw
        // SocketTimeoutException.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        return connection;
    }

    // ---- connectivity

    /** Whether this run has loaded the store (AppUtils.launchState 1). */
    public static boolean isAvailable(Context context) {
        return AppUtils.launchState == 1;
    }

    /** isNetworkAvailable, under the name the manga list refresh asks it by. */
    public static boolean hasConnection(Context context) {
        return isNetworkAvailable(context);
    }

    /** isMetered (whether the HTTP cache may answer), under the names the list refresh, the purchase sync and the session test pass it by. */
    public static boolean allowCache(Context context) {
        return isMetered(context);
    }

    public static boolean getAuthToken(Context context) {
        return isMetered(context);
    }

    public static boolean getHeaders(Context context) {
        return isMetered(context);
    }

    /** getRequestParams, under the name the purchase sync builds them by. */
    public static ArrayList<RequestParam> baseParams(Context context, boolean withSession) {
        return getRequestParams(context, withSession);
    }

    /** isNetworkAvailable, under the name the page fetcher asks it by. */
    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    /** isMetered (whether the HTTP cache may answer), under the name the page fetcher passes it by. */
    public static boolean requestHeaders(Context context) {
        return isMetered(context);
    }

    /** getUserId, under the name the page fetcher reads it by. */
    public static String userId(Context context) {
        return getUserId(context);
    }

    /** getRequestParams, under the name the page fetcher builds them by. */
    public static ArrayList<RequestParam> requestParams(Context context, boolean withSession) {
        return getRequestParams(context, withSession);
    }

    /** The same check as AppUtils.isOnline, under the name that the services call. */
    public static boolean isNetworkAvailable(Context context) {
        return AppUtils.isOnline(context);
    }

    /** True on a metered network; requests may then be answered from the HTTP cache. */
    public static boolean isMetered(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as not metered.
        return manager != null && manager.isActiveNetworkMetered();
    }

    // ---- activities

    /** The activity that the context is or wraps, or null. */
    public static Activity findActivity(Context context) {
        // Walks down wrapper layers, so an activity wrapped in another context is still found. A
        // context with no activity beneath it ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The activity in front of the app (resumed last and not yet paused), or null. */
    public static Activity currentActivity(Context context) {
        Activity own = findActivity(context);
        // A finishing activity is passed over in favour of the tracked front one.
        if (own != null && !own.isFinishing()) {
            return own;
        }
        return frontActivity.get();
    }

    /**
     * Every activity passes its intent here when it starts. The activity is remembered as the
     * front one and the app starts following its activities. Intents with data are deep links that
     * the home screen opens once consent is settled.
     */
    public static void handleIntent(Activity activity, Intent intent) {
        // Remembered here too, so an activity counts as the front one before its first onResume
        // reaches the callbacks.
        frontActivity = new WeakReference<>(activity);
        trackActivities(activity.getApplication());
    }

    public static synchronized void trackActivities(Application application) {
        // A null application leaves the flag unset, so a later call can still register.
        // Synchronized, so the callbacks are registered at most once.
        if (trackingActivities || application == null) {
            return;
        }
        trackingActivities = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Each resume replaces the front activity.
                frontActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Cleared only if the paused activity is still the front one, so a resume that
                // came later is not undone.
                if (frontActivity.get() == activity) {
                    frontActivity = new WeakReference<>(null);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Opens a link through the app's router (DeepLinkTask): web pages, the app's own links to its
     * screens and content. fromNotification marks a link that a notification brought.
     */
    public static void openUri(Context context, URI uri, boolean fromNotification) {
        // run() is called directly, so the link is handled on the caller's thread before this
        // returns.
        new DeepLinkTask(context, uri, fromNotification).run();
    }

    /** The schemes of the app's own links (the manifest's VIEW filter takes them). */
    public static final java.util.Set<String> schemes = java.util.Collections.singleton("mangareader");

    /** The series of the last link whose series wasn't stored on this device yet. */
    public static String pendingSeriesId;

    /** The parameters of a URI query, decoded; a null or empty query gives an empty map. */
    public static java.util.HashMap<String, String> parseQuery(String query) {
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        if (query == null) {
            return params;
        }
        // Example: "a=1&b&c=x%20y&k=p=q" gives a→"1", b→"", c→"x y", k→"p=q". Empty pairs are
        // skipped, "+" stays a plus, and a repeated key keeps its last value.
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            params.put(Uri.decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : Uri.decode(pair.substring(eq + 1)));
        }
        return params;
    }

    /** Opens the series page; viewContext is the list it was chosen from (browse when null). */
    public static void openSeries(Context context, String seriesId, java.io.Serializable viewContext) {
        Intent intent = new Intent(context, com.ixlator.android.vizmangalib.activities.SeriesViewLiveDataActivity.class);
        intent.putExtra("SERIES_VIEW_EXTRA_SERIES_ID", seriesId);
        if (viewContext != null) {
            intent.putExtra("SERIES_VIEW_EXTRA_CONTEXT", viewContext);
        }
        context.startActivity(intent);
    }

    /** Opens a web page in the app's web view. */
    public static void openUrlInApp(Context context, String url) {
        Intent intent = new Intent(context, com.ixlator.android.vizmangalib.activities.WebviewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void deleteDatabase(Context context, String name) {
        // The return value is ignored, so a database that does not exist goes unnoticed.
        context.deleteDatabase(name);
    }

    // ---- app and screen

    public static String readAppVersion(Context context) {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null; "" keeps the app_version parameter a string.
            return version == null ? "" : version;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** True when the app came from the Play Store, which can then update it. */
    public static boolean canUpgrade(Context context) {
        String installer;
        // getInstallerPackageName is deprecated from API 30, where getInstallSourceInfo takes its
        // place.
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                installer = context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } catch (PackageManager.NameNotFoundException e) {
                installer = null;
            }
        } else {
            installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        }
        // com.android.vending is the Play Store's package. Sideloads, other stores and an unknown
        // installer (null) all give false.
        return "com.android.vending".equals(installer);
    }

    /** isNightMode, under the name the feedback screen asks it by. */
    public static boolean isDarkMode(Context context) {
        return isNightMode(context);
    }

    /** isNightMode, under the name the settings screen asks it by. */
    public static boolean isDarkTheme(Context context) {
        return isNightMode(context);
    }

    public static boolean isNightMode(Context context) {
        // Only the night bits of uiMode are kept; UI_MODE_NIGHT_UNDEFINED counts as not night.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    @SuppressWarnings("deprecation")
    public static Point getScreenSize(Activity activity) {
        Point size = new Point();
        // Display.getSize gives the area available to the app, which can be smaller than the
        // physical screen by the system bars.
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }

    public static int dpToPx(Context context, int dp) {
        // Rounded to the nearest pixel: 10 dp at density 2.625 is 26.25, giving 26 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** The same pixel size, as the membership renderer asks for it. */
    public static int toPixels(Context context, int dp) {
        return dpToPx(context, dp);
    }

    /** The signed-in user, or null, as the membership renderer looks it up. */
    public static User lookup(Context context) {
        return getLoginUser(context);
    }

    /** A page wider than tall is a double-page spread. */
    public static boolean isWidePage(Bitmap page) {
        // A null page or a square page counts as a single page.
        return page != null && page.getWidth() > page.getHeight();
    }

    /** The placeholder a chapter cover shows until its image has loaded. */
    public static int getPlaceholderId() {
        return ImageUtils.defaultPlaceholder();
    }
}
