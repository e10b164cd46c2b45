package com.ixlator.android.vizmangalib;

import android.content.Context;

import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.DialogHolder;
import unnamed.FirebaseAuthWrapper;
import unnamed.PrefsUtils;
import unnamed.User;

/**
 * The stored login and the request settings, as the older screens and services read them; each
 * hands on to PrefsUtils, where the login is kept (AUTH_PREFRENCES).
 */
public final class AppConfig {
    private AppConfig() {
    }

    /** The logged-in user, or null. */
    public static User getLoggedInUser(Context context) {
        return PrefsUtils.getLoginUser(context);
    }

    /** A string of the login preferences, such as the stored "login" name. */
    public static String getPreference(Context context, String key, String defaultValue) {
        return PrefsUtils.getString(context, key, defaultValue);
    }

    /** The stored session's trust token, or null when nobody is logged in. */
    public static String getSessionKey(Context context) {
        return PrefsUtils.getToken(context);
    }

    /**
     * The setting that ApiClient.request takes with each call: whether the HTTP cache may answer
     * (on a metered network). It also takes the stored base URL of the requests.
     */
    public static boolean getCredentials(Context context) {
        // ApiConfig is set up from the context before the answer is read; the value returned is
        // only the metered state.
        ApiConfig.init(context);
        return PrefsUtils.isMetered(context);
    }

    /** Stores the four log-in fields of a server answer and signs in to Firebase with its token. */
    public static void saveUserData(Context context, JSONObject answer) {
        // All four fields are read before anything is stored.
        String userId = DialogHolder.optString("user_id", answer);
        String login = DialogHolder.optString("login", answer);
        String firebaseAuthJwt = DialogHolder.optString("firebase_auth_jwt", answer);
        // The login is stored before the Firebase sign-in, so it stays saved even if that sign-in
        // throws; the trust token goes only to the preferences.
        PrefsUtils.saveLogin(context, userId, login, DialogHolder.optString("trust_user_jwt", answer), firebaseAuthJwt);
        new FirebaseAuthWrapper(context).login(login, userId, firebaseAuthJwt);
    }

    /** An int of the default preferences, such as the favorites sort ("SERIES_SORT_PREF_FAV"). */
    public static int getInt(Context context, String key, int defaultValue) {
        // AppUtils takes the key before the context, unlike this method.
        return unnamed.AppUtils.getIntPref(key, context, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        unnamed.AppUtils.putIntPref(key, context, value);
    }
}
