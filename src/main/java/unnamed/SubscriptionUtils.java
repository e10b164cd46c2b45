/*
 * Stores and reads subscription state in shared preferences, where the kind "vm" selects keys
 * ending in _vm and any other kind uses the unsuffixed keys. Updates snapshot the stored
 * auto-renew flag, validity window and active state, write the new values, compare the two, and
 * can broadcast a local intent when anything differed. Static helpers also queue app-event and
 * activation work on executors, with each guarded step passing throwables to CrashGuard. Other
 * helpers detect which of two class or manifest-key sets is present and schedule a daily task on a
 * shared single-thread scheduler. The instance methods implement several small interfaces, with
 * the type field choosing the behaviour of getValue and toString.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.Time;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.bumptech.glide.load.Options;
import com.google.android.gms.internal.measurement.zzoj;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.IntSupplier;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionUtils implements Serializer, Clock, Holder, ScaleProvider, LongPreferenceStore, Reporter {

    public static volatile int counter;
    /**
     * Shared instances that differ only in type; types 1 to 5 all fall to the default branches of
     * getValue, which throws, and toString.
     */
    public static final SubscriptionUtils TYPE_ONE = new SubscriptionUtils(1);
    public static final SubscriptionUtils TYPE_TWO = new SubscriptionUtils(2);
    public static final SubscriptionUtils TYPE_THREE = new SubscriptionUtils(3);
    public static final SubscriptionUtils TYPE_FOUR = new SubscriptionUtils(4);
    public static final SubscriptionUtils TYPE_FIVE = new SubscriptionUtils(5);
    public final int type;

    public SubscriptionUtils(int type) {
        this.type = type;
    }

    public static boolean updateSjSubscription(Context context, String isAutoRenew, long validTo, long validFrom, String offerCode, boolean notify, int deactivateSjProduct) {
        Checks.checkParameter(context, "context");
        return updateSubscription(context, "sj", isAutoRenew, validTo, validFrom, offerCode, notify, deactivateSjProduct);
    }

    public static boolean updateVmSubscription(Context context, String isAutoRenew, long validTo, long validFrom, String offerCode, boolean notify) {
        Checks.checkParameter(context, "context");
        return updateSubscription(context, "vm", isAutoRenew, validTo, validFrom, offerCode, notify, 0);
    }

    /**
     * Returns true when the incoming values differ from what was stored. Active state, auto-renew,
     * valid-to and valid-from are read before any write and compared afterwards; offer code and
     * the deactivate flag are written but not compared. isAutoRenew must be non-null because
     * equalsIgnoreCase is called on it.
     */
    private static boolean updateSubscription(Context context, String subscriptionType, String isAutoRenew, long validTo, long validFrom, String offerCode, boolean notify, int deactivateSjProduct) {
        boolean oldActiveState = isSubscriptionActive(context, subscriptionType);
        String previousSubscriptionRenewState = getAutoRenew(context, subscriptionType);
        long previousSubscriptionValidTo = getValidTo(context, subscriptionType);
        long previousSubscriptionValidFrom = getValidFrom(context, subscriptionType);
        getOfferCode(context, subscriptionType);
        Time sTime = new Time();
        sTime.setToNow();
        // Times are seconds since the epoch, the same unit as validTo.
        long currentTime = sTime.toMillis(false) / 1000;
        // Active when validity has not passed or auto-renew is anything but "no"; e.g. validTo 100
        // and now 200 give false with "no" but true with "yes".
        boolean isSubActive = validTo > currentTime || !isAutoRenew.equalsIgnoreCase("no");
        String autoRenewSettingPrefKey = "vm".equals(subscriptionType) ? "is_auto_renew_vm" : "is_auto_renew";
        PrefsUtils.setString(context, autoRenewSettingPrefKey, isAutoRenew);

        String validToTimeSettingPrefKey = "vm".equals(subscriptionType) ? "subscription_valid_to_vm" : "subscription_valid_to";
        PrefsUtils.setLong(validTo, context, validToTimeSettingPrefKey);

        String validFromTimeSettingPrefKey = "vm".equals(subscriptionType) ? "subscription_valid_from_vm" : "subscription_valid_from";
        PrefsUtils.setLong(validFrom, context, validFromTimeSettingPrefKey);

        String offerCodeSettingPrefKey = "vm".equals(subscriptionType) ? "offer_code_vm" : "offer_code_sj";
        PrefsUtils.setString(context, offerCodeSettingPrefKey, offerCode);

        if ("sj".equals(subscriptionType)) {
            // Only the "sj" kind keeps a deactivate flag, so updateVmSubscription's 0 is never
            // stored.
            PrefsUtils.setInt("deactivate_sj_product", context, deactivateSjProduct);
        }

        // The stored auto-renew is normalized by getAutoRenew but the incoming one is not. So a
        // stored blank value reads as "no" and matches an incoming "no", while an incoming "No"
        // counts as a change because equals is case-sensitive.
        boolean success = isSubActive == oldActiveState && isAutoRenew.equals(previousSubscriptionRenewState) &&
                validTo == previousSubscriptionValidTo && validFrom == previousSubscriptionValidFrom;

        boolean isDifferent = !success;

        // The result reports a change whether or not the broadcast is sent.
        if (isDifferent && notify) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("subscription_info_updated"));
        }
        return isDifferent;
    }


    public static boolean checkSubscriptionActive(Context context, String subscriptionType) {
        Checks.checkParameter(context, "context");
        return isSubscriptionActive(context, subscriptionType);
    }


    /**
     * Handles an event in three steps. It queues the event on the flush executor. When the feature
     * is on, it dispatches the event for on-device processing, which for implicit events requires
     * the name to be in the allowed set. For non-implicit events it then checks whether activation
     * has been recorded.
     */
    public static final void logAppEvent(AppEvent appEvent, AppId appId) {

        String name = appEvent.name;
        boolean implicitEvent = appEvent.implicit;





        if (!CrashGuard.isDisabled(FlushManager.class)) {
            try {
                Checks.checkParameter(appId, "accessTokenAppId");

                Executor executor = FlushManager.executor;
                final RemovalRunnable removalRunnable = new RemovalRunnable(4, appId, appEvent);
                executor.execute(removalRunnable);
            } catch (Throwable th) {
                CrashGuard.handleCrash(FlushManager.class, th);
            }
        }







        if (FeatureType.isEnabled(FeatureType.OnDevicePostInstallEventProcessing) && OnDeviceProcessor.isAvailable()) {
            final String applicationId = appId.id;
            if (!CrashGuard.isDisabled(OnDeviceProcessor.class)) {
                try {
                    // Both the class and its INSTANCE are checked, so either one being disabled
                    // skips dispatch.
                    if (!CrashGuard.isDisabled(OnDeviceProcessor.INSTANCE)) {
                        boolean isAllowed = false;
                        if (implicitEvent) {
                            try {
                                isAllowed = OnDeviceProcessor.allowedEvents.contains(name);
                            } catch (Throwable allowedCheckError) {
                                CrashGuard.handleCrash(OnDeviceProcessor.INSTANCE, allowedCheckError);
                                // The rest of this method only handles non-implicit events.
                                return;
                            }
                        }

                        // Non-implicit events are always dispatched here; implicit ones only when
                        // allowed.
                        if (!implicitEvent || isAllowed) {
                            Runnable runnable = new DispatchTask(4, applicationId, appEvent);
                            SdkCore.getExecutor().execute(runnable);
                        }
                    }
                } catch (Throwable dispatchError) {
                    CrashGuard.handleCrash(OnDeviceProcessor.class, dispatchError);
                }
            }
        }

        if (!implicitEvent) {

            boolean wasAppEnabled = false;
            if (!CrashGuard.isDisabled(SharedState.class)) {
                try {
                    wasAppEnabled = SharedState.enabled;
                } catch (Throwable readError) {
                    CrashGuard.handleCrash(SharedState.class, readError);
                }
            }
            // While the enabled flag is false, the activation event name switches it on; any other
            // name only logs a warning, and that event has already been queued above.
            if (!wasAppEnabled) {
                String fb_mobile_activate_app = "fb_mobile_activate_app";
                if (Checks.areEqual(name, fb_mobile_activate_app)) {
                    if (!CrashGuard.isDisabled(SharedState.class)) {
                        try {
                            SharedState.enabled = true;
                        } catch (Throwable writeError) {
                            CrashGuard.handleCrash(SharedState.class, writeError);
                        }
                    }
                } else {
                    LoggingBehavior logCategory = LoggingBehavior.APP_EVENTS;
                    String tag = "AppEvents";
                    BillingHelper.logInfoMessage(logCategory, tag, "Warning: Please call AppEventsLogger.activateApp(...)from the long-lived activity's onResume() methodbefore logging other app events.");


                }
            }
        }
    }

    /**
     * Throws SdkNotInitializedException unless SdkCore is initialized. While InitLock is
     * uninitialized it ensures the shared scheduler exists and runs ModeTask(3) on it. It then
     * runs SetupHelper setup if not ready, falls back to the default app id for a null
     * applicationId, and queues ActivationTask mode 1, plus mode 2 when on-device processing is
     * enabled and available.
     */
    public static void activateApp(Application application, String applicationId) {

        if (!SdkCore.initialized.get()) {
            throw new SdkNotInitializedException("The Facebook sdk must be initialized before calling activateApp");
        } else {
            ReentrantReadWriteLock lock = InitLock.lock;
            if (!InitLock.initialized) {
                Executor currentExecutor = SharedState.getScheduledExecutor();
                if (currentExecutor == null) {
                    scheduleDailyTask();
                }
                // Re-read because scheduleDailyTask may just have created the executor; a null
                // result is rejected with IllegalStateException.
                Executor scheduledExecutor = SharedState.getScheduledExecutor();
                if (scheduledExecutor == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                scheduledExecutor.execute(new ModeTask(3));
            }

            SetupHelper setupHelper = SetupHelper.INSTANCE;

            boolean enabled = !CrashGuard.isDisabled(SetupHelper.class);
            if (enabled) {
                try {
                    boolean done = SetupHelper.ready.get();
                    if (!done) {
                        SetupHelper.INSTANCE.setup();
                    }
                } catch (Throwable th) {
                    CrashGuard.handleCrash(SetupHelper.class, th);
                }
            }
            if (applicationId == null) {
                applicationId = SdkCore.getDefaultAppId();
            }
            SdkCore sUtils = SdkCore.INSTANCE;

            if (!CrashGuard.isDisabled(SdkCore.class)) {
                try {
                    Context sContext = application.getApplicationContext();

                    Executor executor = SdkCore.getExecutor();

                    final ActivationTask sTask = new ActivationTask(applicationId, sContext, 1);
                    executor.execute(sTask);


                    final boolean onDevicePostInstallEnabled = FeatureType.isEnabled(FeatureType.OnDeviceEventProcessing);
                    if (onDevicePostInstallEnabled) {
                        boolean onDeviceAvailable = OnDeviceProcessor.isAvailable();
                        if (onDeviceAvailable && !CrashGuard.isDisabled(OnDeviceProcessor.class)) {
                            try {
                                Context sdkContext = SdkCore.getContext();
                                Executor backgroundExecutor = SdkCore.getExecutor();

                                int i = 2;
                                ActivationTask task2 = new ActivationTask(applicationId, sdkContext, i);
                                backgroundExecutor.execute(task2);
                            } catch (Throwable onDeviceError) {
                                CrashGuard.handleCrash(OnDeviceProcessor.class, onDeviceError);
                            }
                        }
                    }
                } catch (Throwable activationError) {
                    CrashGuard.handleCrash(SdkCore.class, activationError);
                }
            }
            // This line sits outside the CrashGuard checks, so session ids are persisted even when
            // SdkCore work is skipped.
            SessionIds.persist(application, applicationId);
        }

    }

    /**
     * Returns 1 when only the primary class set loads and 2 when only the secondary one does. With
     * neither set present, a primary manifest key gives 1, a secondary key gives 2, and no match
     * gives 3. When both class sets load, a package ending in ".flutter" or a primary manifest key
     * gives 1, and otherwise 2; e.g. package "a.b" with no primary key yields 2.
     */
    public static int detectFramework(Context context) {
        boolean hasUnity = anyClassExists(FrameworkClasses.primaryClasses);
        boolean hasFlutter = anyClassExists(FrameworkClasses.secondaryClasses);
        if (hasUnity && hasFlutter) {
            Logger2.setLogLevel(3);

            String packageName = context.getPackageName();
            Checks.checkNotNull(packageName, "getPackageName(...)");

            if (StringUtils.endsWith(packageName, ".flutter")) {
                return 1;
            }

            if (hasManifestMetadata(context, ManifestKeys.primaryKeys)) {
                return 1;
            }
            hasManifestMetadata(context, ManifestKeys.secondaryKeys);
            return 2;
        } else {
            if (hasUnity) {
                return 1;
            }
            if (hasFlutter) {
                return 2;
            }

            if (hasManifestMetadata(context, ManifestKeys.primaryKeys)) {
                return 1;
            }
            if (hasManifestMetadata(context, ManifestKeys.secondaryKeys)) {
                return 2;
            }
        }

        return 3;
    }

    /**
     * Returns BindingMode.AUTO, or null when SharedState is disabled in CrashGuard; both the check
     * and the return happen under SharedState's lock.
     */
    public static BindingMode getDefaultMode() {

        synchronized (SharedState.getLock()) {
            if (CrashGuard.isDisabled(SharedState.class)) {
                return null;
            }

            try {
                BindingMode bindingMode = BindingMode.AUTO;
                return bindingMode;
            } catch (Throwable throwable) {
                CrashGuard.handleCrash(SharedState.class, throwable);
            }

            return null;
        }


    }


    /**
     * Starts an install-referrer connection only while is_referrer_updated is false, then returns
     * install_referrer without waiting. startConnection reports back asynchronously, so the result
     * is whatever the preferences hold at the moment of the read, or null if nothing is stored. An
     * exception from starting the connection is swallowed.
     */
    public static String getInstallReferrer() {
        ReferrerCallback callback = new ReferrerCallback(6);

        if (!SdkCore.getContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).getBoolean("is_referrer_updated", false)) {
            InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(SdkCore.getContext()).build();
            InstallReferrerStateListener listener = callback.listenerFor(referrerClient);
            try {
                referrerClient.startConnection(listener);
            } catch (Exception e) {
            }
        }

        return SdkCore.getContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).getString("install_referrer", null);
    }

    /**
     * Never returns null: normalizeValue maps null, blank and "null" to "no", and "no" is also the
     * default for a missing key.
     */
    public static String getAutoRenew(Context context, String subscriptionType) {
        Checks.checkParameter(context, "context");
        Checks.checkParameter(subscriptionType, "subscriptionType");
        String isAutoRenew = "vm".equals(subscriptionType) ? "is_auto_renew_vm" : "is_auto_renew";
        return normalizeValue(PrefsUtils.getString(context, isAutoRenew, "no"));
    }

    /**
     * Any casing of "null" also becomes "no", and other input is returned with its original
     * casing; e.g. "NULL" gives "no" but "Yes" stays "Yes".
     */
    public static String normalizeValue(String isAutoRenew) {

        if (isAutoRenew == null) {
            return "no";
        } else if (StringChecks.isBlank(isAutoRenew)) {
            return "no";
        }
        String lowerCase = isAutoRenew.toLowerCase(Locale.ROOT);
        Checks.checkNotNull(lowerCase, "toLowerCase(...)");
        return lowerCase.equals("null") ? "no" : isAutoRenew;
    }

    public static String getOfferCode(Context context, String subscriptionType) {
        Checks.checkParameter(context, "context");
        String offerCode = "vm".equals(subscriptionType) ? "offer_code_vm" : "offer_code_sj";
        return PrefsUtils.getString(context, offerCode, null);
    }

    /**
     * Without a subscription record the result is NEVER. Any auto-renew other than "no" gives
     * ACTIVE. With "no", a valid-to of 0 still gives NEVER; otherwise valid-to is scaled from
     * seconds to milliseconds and compared with the wall clock, so validTo 5 gives LAPSED once now
     * passes 5000 ms.
     */
    public static SubscriptionStatus getSubscriptionStatus(Context context, String subscriptionType) {
        Checks.checkParameter(subscriptionType, "subscriptionType");
        SubscriptionStatus subscriptionStatus = SubscriptionStatus.NEVER;
        if (PrefsUtils.getSubscriptionRecord(context) != null) {
            long validToMillis = getValidTo(context, subscriptionType) * 1000;
            String autoRenew = getAutoRenew(context, subscriptionType);
            long currentTimeMillis = System.currentTimeMillis();
            if (!autoRenew.equalsIgnoreCase("no")) {
                return SubscriptionStatus.ACTIVE;
            }
            if (validToMillis != 0) {
                return validToMillis > currentTimeMillis ? SubscriptionStatus.ACTIVE : SubscriptionStatus.LAPSED;
            }
        }
        return subscriptionStatus;
    }

    /**
     * Reads 0 when the preferences object is null or the key is absent; any kind other than "vm",
     * including null, selects the plain key.
     */
    public static long getValidFrom(Context context, String subscriptionType) {
        Checks.checkParameter(context, "context");
        String key = "vm".equals(subscriptionType) ? "subscription_valid_from_vm" : "subscription_valid_from";
        SharedPreferences preferences = PrefsUtils.getPreferences(context);
        return preferences == null ? 0 : preferences.getLong(key, 0);
    }

    /**
     * Same lookup for the valid-to key, whose value is in seconds, as the * 1000 in
     * getSubscriptionStatus shows.
     */
    public static long getValidTo(Context context, String subscriptionType) {
        Checks.checkParameter(context, "context");
        Checks.checkParameter(subscriptionType, "subscriptionType");
        String key = "vm".equals(subscriptionType) ? "subscription_valid_to_vm" : "subscription_valid_to";
        SharedPreferences preferences = PrefsUtils.getPreferences(context);
        return preferences == null ? 0 : preferences.getLong(key, 0);
    }

    /**
     * Stops at the first name Class.forName can load and returns true; an empty list gives false.
     * Only ClassNotFoundException is caught, so other linkage errors propagate, and a found class
     * is also initialized.
     */
    public static boolean anyClassExists(List list) {
        Iterable iterable = (Iterable) list;
        int found = 0;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator iterator = iterable.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                String className = (String) iterator.next();
                Checks.checkParameter(className, "className");
                try {
                    Class.forName(className);
                    found = 1;
                } catch (ClassNotFoundException e) {
                    found = 0;
                }
                if (found != 0) {
                    found = 1;
                    break;
                }
            }
        }
        return found != 0;
    }

    /**
     * True if any listed key is in the application's meta-data bundle. An empty list or a null
     * bundle gives false, and so does any exception from the package lookup, which is logged
     * first.
     */
    public static boolean hasManifestMetadata(Context context, List list) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).applicationInfo;
            Bundle metaData = applicationInfo.metaData;
            Iterable iterable = (Iterable) list;
            if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                return false;
            }
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                if (metaData != null && metaData.containsKey(key)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            String message = "Error checking manifest metadata: " + e.getMessage();
            Logger2.logError("FrameworkDetector", message);
            return false;
        }
    }


    /**
     * These overrides give fixed answers: clear and putLong do nothing, getScaleFactor ignores its
     * argument and returns 1, and getKey returns null.
     */
    @Override
    public void clear() {
    }

    public float getScaleFactor(float value) {
        return 1.0f;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public void putLong(String key, long value) {
    }

    /**
     * Wall-clock time, which moves if the system clock is changed, unlike elapsedRealtime below.
     */
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Copies length bytes into target, which must be a byte[], starting at offset, and returns the
     * next free position; e.g. offset 4 and length 3 return 7.
     */
    @Override
    public int writeBytes(ByteSequence byteSequence, int length, Object target, int offset) {
        byteSequence.copyInto((byte[]) target, offset, length);
        return offset + length;
    }

    /**
     * data must be a ByteBuffer; the whole buffer is written to file, and an IOException yields
     * false instead of propagating.
     */
    @Override
    public boolean encodeByteBuffer(Object data, File file, Options encodeOptions) {
        ByteBuffer byteBuffer = (ByteBuffer) data;
        try {
            ByteBufferFiles.write(byteBuffer, file);
            return true;
        } catch (IOException e) {
            Log.isLoggable("ByteBufferEncoder", 3);
            return false;
        }
    }

    /**
     * The values for types 22 and 23 are truncated to int before boxing.
     */
    @Override
    public Object getValue() {
        switch (type) {
            case 22:
                return Integer.valueOf((int) zzoj.zzl());
            case 23:
                return Integer.valueOf((int) zzoj.zzn());
            // The remaining measurement settings have no accessor in this library version.
            default:
                throw new IllegalStateException("Measurement setting " + type + " is not available");
        }
    }

    /**
     * source must be an IntSupplier; its value is read on every call and boxed.
     */
    @Override
    public Object getIntValue(Object source) {
        return Integer.valueOf(((IntSupplier) source).getAsInt());
    }

    /**
     * Milliseconds since boot, including deep sleep, and not affected by wall-clock changes.
     */
    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Only type 20 has its own string; every other type uses Object's default form.
     */
    @Override // java.lang.Object
    public String toString() {
        switch (type) {
            case 20:
                return "NULL_VALUE";
            default:
                return super.toString();
        }
    }

    /**
     * Returns the signatures field of the fetched package info; a missing package throws
     * NameNotFoundException to the caller.
     */
    public Signature[] getSigningSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }


    /** scheduleDailyTask, under the name the start-up task calls. */
    public static void initialize() {
        scheduleDailyTask();
    }

    /**
     * Scheduling happens only in a call that found no executor, because an existing one causes an
     * early return. So ModeTask(6) is scheduled once per executor: it first runs immediately and
     * then every 86400 seconds, which is 24 hours.
     */
    public static void scheduleDailyTask() {
        // Check and creation share one lock, so concurrent callers cannot both create an executor.
        synchronized (SharedState.getLock()) {
            if (SharedState.getScheduledExecutor() != null) {
                return;
            }
            ScheduledThreadPoolExecutor e = new ScheduledThreadPoolExecutor(1);
            if (!CrashGuard.isDisabled(SharedState.class)) {
                try {
                    SharedState.scheduledExecutor = e;
                } catch (Throwable th) {
                    CrashGuard.handleCrash(SharedState.class, th);
                }
            }
        }
        Runnable dailyTask = new ModeTask(6);
        ScheduledThreadPoolExecutor scheduledExecutor = SharedState.getScheduledExecutor();
        if (scheduledExecutor == null) {
            throw new IllegalStateException("Required value was null.");
        }
        scheduledExecutor.scheduleAtFixedRate(dailyTask, 0, 86400L, TimeUnit.SECONDS);
    }

    /** isSubscriptionActive, under the name the purchase sync asks it by. */
    public static boolean isSubscribed(Context context, String subscriptionType) {
        return isSubscriptionActive(context, subscriptionType);
    }

    /**
     * With auto-renew other than "no" the subscription counts as active whatever its dates. With
     * "no" it is active only while the current time in seconds is before a positive valid-to; e.g.
     * validTo 0 gives false, and validTo 100 gives true at 99 but false at 100.
     */
    public static boolean isSubscriptionActive(Context context, String subscriptionType) {
        Checks.checkParameter(context, "context");
        String isAutoRenew = getAutoRenew(context, subscriptionType);
        if (isAutoRenew.equalsIgnoreCase("no")) {
            long validTo = getValidTo(context, subscriptionType);
            if (validTo <= 0) {
                return false;
            }
            Time sTime = new Time();
            sTime.setToNow();
            if (sTime.toMillis(false) / 1000 < validTo) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Auto-renew is normalized, and valid_to, valid_from and deactivate_sj_product are read with 0
     * as the default.
     */
    public static SubscriptionInfo parseSubscriptionInfo(JSONObject jSONObject) {
        String isAutoRenew = normalizeValue(DialogHolder.getJsonString("is_auto_renew", jSONObject));
        long validTo = PrefsUtils.getJsonLong(jSONObject, "valid_to", 0L);
        long validFrom = PrefsUtils.getJsonLong(jSONObject, "valid_from", 0L);
        String offerCode = null;
        // offer_sj stays null when the key is absent, since get throws JSONException, or when its
        // string form is "null", which covers both JSON null and the literal string.
        try {
            if (!jSONObject.get("offer_sj").toString().equals("null")) {
                offerCode = jSONObject.getString("offer_sj");
            }
        } catch (JSONException e) {
        }
        return new SubscriptionInfo(PrefsUtils.getJsonInt(0, "deactivate_sj_product", jSONObject), validTo, validFrom, isAutoRenew, offerCode);
    }

    /**
     * Each limit field is copied into its chapter_ preference only when present and not JSON null;
     * isNull is also true for missing keys, so absent fields leave stored values as they were. A
     * value that cannot be converted throws JSONException after the earlier fields have already
     * been written.
     */
    public static void saveChapterLimits(JSONObject jSON, Context context) throws JSONException {
        if (!jSON.isNull("archive_limit")) {
            PrefsUtils.setInt("chapter_archive_limit", context, jSON.getInt("archive_limit"));
        }
        if (!jSON.isNull("archive_reset_seconds")) {
            PrefsUtils.setLong(jSON.getLong("archive_reset_seconds"), context, "chapter_archive_reset_seconds");
        }
        if (!jSON.isNull("download_limit")) {
            PrefsUtils.setInt("chapter_download_limit", context, jSON.getInt("download_limit"));
        }
        if (!jSON.isNull("download_expire_seconds")) {
            PrefsUtils.setLong(jSON.getLong("download_expire_seconds"), context, "chapter_download_expire_seconds");
        }
        if (!jSON.isNull("next_reset_epoch")) {
            PrefsUtils.setLong(jSON.getInt("next_reset_epoch"), context, "chapter_archive_next_reset_time");
        }
        if (jSON.isNull("num_remaining")) {
            return;
        }
        PrefsUtils.setInt("chapter_archive_remaining", context, jSON.getInt("num_remaining"));
    }
}
