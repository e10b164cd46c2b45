/*
 * Logs app events to Firebase Analytics and, in one case, Singular, tagging each event with user
 * properties read from prefs and subscription state. Instance methods forward to static ones using
 * the stored context. select_content taps get item, type, screen and element fields before going
 * through the generic event path. That path maps an AnalyticsEvent to its Firebase name and adds
 * value 0 and the locale currency. For the first-quartile read event, it also records first-read
 * session events once per series, tracked in ReadSession sets. updateUserId pushes the login state
 * and user id to Firebase, crash reporting and Singular.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.singular.sdk.Singular;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicMarkableReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The instance form wraps a Context so screens can log without passing one; all real work happens
 * in the static methods.
 */
public class Analytics {
    /** Context of the instance that screens get injected; the static methods take their own. */
    public final Context context;

    public Analytics(Context context) {
        this.context = context;
    }

    /** Where this instance's events are logged from (its context). */
    public final Context getLogger() {
        return context;
    }

    /** logEvent, under the name the home screen logs a tile click by. */
    public final void logClick(String itemId, String contentType, String screenName, String uiElement, Bundle bundle) {
        logEvent(itemId, contentType, screenName, uiElement, bundle);
    }

    /**
     * Logs a tap on a screen element as a select_content event.
     */
    public final void logEvent(String itemId, String contentType, String screenName, String uiElement, Bundle bundle) {
        logSelectContent(context, itemId, contentType, screenName, uiElement, bundle);
    }

    /** Logs a tap on a screen element as a select_content event. */
    public static void logEvent(Context context, String itemId, String contentType, String screenName, String uiElement, Bundle bundle) {
        logSelectContent(context, itemId, contentType, screenName, uiElement, bundle);
    }

    /**
     * Currency of the default locale, read once at class load; Currency.getInstance throws
     * IllegalArgumentException for a locale without a supported country, which would fail class
     * initialization.
     */
    public static final String currencyCode = Currency.getInstance(Locale.getDefault()).getCurrencyCode();
    /**
     * Firebase event name for each AnalyticsEvent; any enum value not put here yields a null event
     * name in logEvent.
     */
    public static final HashMap<AnalyticsEvent, String> eventNames;

    static {
        HashMap<AnalyticsEvent, String> names = new HashMap<AnalyticsEvent, String>();
        eventNames = names;
        names.put(AnalyticsEvent.APP_LAUNCH, "app_open");
        names.put(AnalyticsEvent.LOGIN, "login");
        names.put(AnalyticsEvent.SIGNUP_START, "sign_up_begin");
        names.put(AnalyticsEvent.SIGNUP_FINISH, "sign_up");
        names.put(AnalyticsEvent.JOIN_TO_READ_CLICK, "join_to_read_click");
        names.put(AnalyticsEvent.SUBSCRIBE_CLICK, "subscribe_click");
        names.put(AnalyticsEvent.READER_OPEN, "read_begin");
        names.put(AnalyticsEvent.READER_5_PAGES, "read_5_pages");
        names.put(AnalyticsEvent.READER_FIRST_QUARTILE, "read_1st_quartile");
        names.put(AnalyticsEvent.READER_SECOND_QUARTILE, "read_2nd_quartile");
        names.put(AnalyticsEvent.READER_THIRD_QUARTILE, "read_3rd_quartile");
        names.put(AnalyticsEvent.READER_COMPLETE, "read_complete");
        names.put(AnalyticsEvent.SELECT_CONTENT, "select_content");
    }

    /** logEvent, under the name the register form logs its start by. */
    public static void log(Context context, AnalyticsEvent analyticsEvent, Bundle bundle) {
        logEvent(context, analyticsEvent, bundle);
    }

    public static void logEvent(Context context, AnalyticsEvent analyticsEvent, Bundle bundle) {
        // A null bundle is replaced with a fresh one, but a caller's bundle is modified in place
        // with the user properties, which the first-quartile JSON below then reads back.
        if (bundle == null) {
            bundle = new Bundle();
        }
        HashMap<String, String> userProperties = getUserProperties(context);
        for (String key : userProperties.keySet()) {
            bundle.putString(key, userProperties.get(key));
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // The copy alone carries value and currency, so the caller's bundle gains the user
        // properties but not these two Firebase parameters.
        Bundle eventBundle = new Bundle(bundle);
        eventBundle.putLong(FirebaseAnalytics.Param.VALUE, 0);
        eventBundle.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode);
        firebaseAnalytics.logEvent((String) eventNames.get(analyticsEvent), eventBundle);
        // Only the first-quartile read goes on to Singular; when ReadSession is enabled and the
        // bundle has a Type, it also goes to per-series session events.
        if (analyticsEvent == AnalyticsEvent.READER_FIRST_QUARTILE) {
            if (ReadSession.enabled) {
                String type = bundle.getString("Type");
                if (type != null) {
                    // Session counts are read once and reused for every session event logged
                    // below.
                    kotlin.Pair counts = FontCallback.getSessionCounts();
                    int firstCount = ((Number) counts.getFirst()).intValue();
                    int secondCount = ((Number) counts.getSecond()).intValue();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("source", "SJ Android");
                        // Membership flags come from the user properties just merged into the
                        // bundle, compared with Yes case-sensitively; a missing key gives false.
                        jsonObject.put("sjMember", kotlin.text.StringsKt.equals(bundle.getString("ActiveShonenJumpMember"), "Yes", false));
                        jsonObject.put("vmMember", kotlin.text.StringsKt.equals(bundle.getString("ActiveIxlaTorMember"), "Yes", false));
                        String seriesVanityUrl = bundle.getString("SeriesVanityURL");
                        if (seriesVanityUrl != null && seriesVanityUrl.length() != 0) {
                            jsonObject.put("seriesVanityURL", seriesVanityUrl);
                        }
                        // getDouble returns 0.0 when the key is absent, so the chapter number and
                        // subscription type are added only for a positive chapter.
                        double d = bundle.getDouble("ChapterNumber");
                        if (d > 0.0d) {
                            jsonObject.put("chapterNumber", d);
                            jsonObject.put("subscriptionType", "sj");
                        }
                        // A Type containing Chapter logs the first-chapter event at most once per
                        // series, and Member Chapter also logs the vault event once per series.
                        // For example, two Member Chapter reads of one series log each event only
                        // on the first read.
                        if (kotlin.text.StringsKt.contains(type, "Chapter", false)) {
                            if (seriesVanityUrl != null && seriesVanityUrl.length() != 0) {
                                Set set = ReadSession.chapterSeries;
                                if (!set.contains(seriesVanityUrl)) {
                                    FontCallback.logSessionEvent("sessionFirstChapterReadQ1", firstCount, secondCount, jsonObject);
                                    set.add(seriesVanityUrl);
                                }
                            }
                            if (type.equals("Member Chapter") && seriesVanityUrl != null && seriesVanityUrl.length() != 0) {
                                Set set2 = ReadSession.vaultChapterSeries;
                                if (!set2.contains(seriesVanityUrl)) {
                                    FontCallback.logSessionEvent("sessionFirstVaultChapterReadQ1", firstCount, secondCount, jsonObject);
                                    set2.add(seriesVanityUrl);
                                }
                            }
                        } else if (kotlin.text.StringsKt.contains(type, "Preview", false) && seriesVanityUrl != null && seriesVanityUrl.length() != 0) {
                            Set set3 = ReadSession.previewSeries;
                            if (!set3.contains(seriesVanityUrl)) {
                                FontCallback.logSessionEvent("sessionFirstPreviewReadQ1", firstCount, secondCount, jsonObject);
                                set3.add(seriesVanityUrl);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            Singular.event("readQ1", FirebaseAnalytics.Param.SOURCE, "SJ Android");
        }
    }

    public static void logSelectContent(Context context, String itemId, String contentType, String screenName, String uiElement, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        // These four fields overwrite any same-named keys the caller already put in the bundle.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        bundle.putString("UIElement", uiElement);
        bundle.putString("ScreenName", screenName);
        logEvent(context, AnalyticsEvent.SELECT_CONTENT, bundle);
    }

    public static void updateUserId(Context context, ConsentManagementUseCase consentUseCase) {
        String userId = PrefsUtils.getUserId(context);
        // A non-empty id counts as logged in; the id goes to Firebase only when analytics consent
        // is granted, while the LoggedIn property is set regardless.
        if (userId != null && !userId.isEmpty()) {
            if (consentUseCase != null && ((ConsentManagementUseCaseImpl) consentUseCase).analyticsGranted) {
                FirebaseAnalytics.getInstance(context).setUserId(userId);
            }
            FirebaseAnalytics.getInstance(context).setUserProperty("LoggedIn", "Yes");
            // Crash reports carry the user id, cut to at most 1024 characters.
            CrashUserData userData = CrashReporter.getInstance().core.controller.userData;
            String truncatedId = userId.length() > 1024 ? userId.substring(0, 1024) : userId;
            AtomicMarkableReference reference = (AtomicMarkableReference) userData.userId;
            boolean changed = false;
            synchronized (reference) {
                String current = (String) ((AtomicMarkableReference) userData.userId).getReference();
                // Null-safe comparison: the reference is marked and a background task is submitted
                // only when the stored id actually changes, so repeating the same id does no extra
                // work.
                if (!(truncatedId == null ? current == null : truncatedId.equals(current))) {
                    ((AtomicMarkableReference) userData.userId).set(truncatedId, true);
                    changed = true;
                }
            }
            if (changed) {
                ((BackgroundWorker) userData.worker).submit(new TaskCallable(userData, 5));
            }
            Singular.setCustomUserId(userId);
        } else {
            FirebaseAnalytics.getInstance(context).setUserProperty("LoggedIn", "No");
            Singular.unsetCustomUserId();
        }
        boolean sessionStarted = ReadSession.started;
        // Called after either branch, once Firebase and Singular have the new login state.
        FontCallback.onUserChanged(context);
    }

    public static void setUserProperties(Context context) {
        // Pushes the same property map that events are tagged with to Firebase as user properties,
        // one call per entry.
        for (Map.Entry<String, String> entry : getUserProperties(context).entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            FirebaseAnalytics.getInstance(context).setUserProperty(key, value);
        }
    }

    /** The screen-view event under the name the reader logs it by. */
    public static void logScreen(Context context, String screenName, Bundle bundle) {
        logScreenView(context, screenName, bundle);
    }

    public static void logScreenView(Context context, String screenName, Bundle bundle) {
        Bundle screenBundle;
        // A null or empty bundle is replaced rather than cloned; a non-empty one is cloned, so the
        // caller's bundle is never modified here.
        if (bundle == null || bundle.isEmpty()) {
            screenBundle = new Bundle();
        } else {
            screenBundle = (Bundle) bundle.clone();
        }
        screenBundle.putString("screen_name", screenName);
        HashMap<String, String> userProperties = getUserProperties(context);
        for (String key : userProperties.keySet()) {
            screenBundle.putString(key, userProperties.get(key));
        }
        FirebaseAnalytics.getInstance(context).logEvent("screen_view", screenBundle);
    }

    /**
     * Built fresh on each call from prefs and subscription checks. user_id appears only when
     * logged in, and the start-time keys only when their value is positive.
     */
    public static HashMap<String, String> getUserProperties(Context context) {
        HashMap<String, String> map = new HashMap<>();
        String userId = PrefsUtils.getUserId(context);
        if (userId != null && !userId.isEmpty()) {
            map.put("user_id", userId);
            map.put("LoggedIn", "Yes");
        } else {
            map.put("LoggedIn", "No");
        }
        int storeMode = SubscriptionConfig.mode;
        boolean sjActive = SubscriptionUtils.checkSubscriptionActive(context, "sj");
        map.put("ActiveShonenJumpMember", sjActive ? "Yes" : "No");
        long validFrom = SubscriptionUtils.getValidFrom(context, "sj");
        if (validFrom > 0) {
            map.put("SJStartFrom", Long.toString(validFrom));
        }
        boolean vmActive = SubscriptionUtils.isSubscriptionActive(context, "vm");
        map.put("ActiveIxlaTorMember", vmActive ? "Yes" : "No");
        long vmValidFrom = SubscriptionUtils.getValidFrom(context, "vm");
        if (vmValidFrom > 0) {
            map.put("VMStartFrom", Long.toString(vmValidFrom));
        }
        return map;
    }
}
