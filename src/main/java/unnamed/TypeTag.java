/*
 * Gathers small implementations for many unrelated interfaces in one class, plus static helpers
 * that build JVM member signature strings. Instances differ only in kind, which only getValue
 * reads. Shared instances for kinds 1, 2, 3 and 5 sit in static fields. The instance methods keep
 * no state of their own; applyRemoteConfig writes to the shared AppRegistry instance and to saved
 * preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.internal.measurement.zzoj;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UrlUriLoader;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class that implements many unrelated interfaces; kind selects the branch in getValue.
 */
public final class TypeTag implements SuccessContinuation, ConfigProvider, ReportSink, EventListener2, ResultTransformer, OpenHelperFactory, Factory, ModelLoaderFactory, Reporter {

    public final int kind;

    public TypeTag(final int kind) {
        this.kind = kind;
    }

    /**
     * Turns each parameter descriptor, in input order, into a constructor signature with a void
     * return: "Ljava/lang/String;" becomes "<init>(Ljava/lang/String;)V".
     */
    public static String[] toConstructorSignatures(final String... signatures) {

        final List<String> signaturesBuilder =
                new ArrayList<>(signatures.length);

        for (String signature : signatures) {

            signaturesBuilder
                    .add("<init>(" + signature + ")V");
        }

        return signaturesBuilder.toArray(new String[0]);

    }

    /**
     * Prefixes each signature with internalName and a dot, keeping first-seen order and dropping
     * duplicates: ("java/util/List", "size()I") gives "java/util/List.size()I". Both arguments
     * pass through Checks.checkNotNull first.
     */
    public static LinkedHashSet buildSignatureSet(final String internalName, final String... signatures) {

        int index = 0;

        Checks.checkNotNull(internalName, "internalName");
        Checks.checkNotNull(signatures, "signatures");

        final LinkedHashSet set = new LinkedHashSet();

        int length = signatures.length;

        while (index < length) {
            final String next = signatures[index];
            index++;
            set.add(internalName + "." + next);
        }

        return set;
    }

    public static LinkedHashSet javaLangSignatures(final String simpleName, final String... signatures) {

        Checks.checkNotNull(signatures, "signatures");

        // For example, "String" becomes "java/lang/String"; buildSignatureSet receives a copy of
        // the signatures array.
        String internalName = "java/lang/".concat(simpleName);

        Object signaturesArray = Arrays.copyOf(signatures, signatures.length);

        return buildSignatureSet(internalName, (String[]) signaturesArray);
    }

    public static LinkedHashSet javaUtilSignatures(final String simpleName, final String... signatures) {

        String internalName = "java/util/".concat(simpleName);

        Object signaturesArray = Arrays.copyOf(signatures, signatures.length);

        return buildSignatureSet(internalName, (String[]) signaturesArray);
    }

    public static TypeTag cachedInstance;

    public static final TypeTag kindOne = new TypeTag(1);
    public static final TypeTag kindTwo = new TypeTag(2);
    public static final TypeTag kindThree = new TypeTag(3);
    public static final LookupKey packageDescriptorKey = new LookupKey("PackageViewDescriptorFactory", 3);
    public static final TypeTag kindFive = new TypeTag(5);

    /**
     * Compares this thread's Looper with the main one; a thread without a Looper gets null, so the
     * result is false.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Builds a loader that serves URIs as InputStreams by delegating to the
     * GlideUrl-to-InputStream loader the multi-factory provides.
     */
    @Override
    public ModelLoader build(final MultiModelLoaderFactory sk) {
        return new UrlUriLoader(sk.build(GlideUrl.class, InputStream.class));
    }

    @Override
    public void teardown() {
    }

    @Override
    public void onResult(Object o) {}

    /**
     * The end index is fromIndex + sizeToCopy, so (data, 2, 3) copies indices 2 to 4. An end past
     * the array's length pads with zeros, and a fromIndex beyond the length throws.
     */
    @Override
    public byte[] copyRange(final byte[] byteArray,
                            final int fromIndex,
                            final int sizeToCopy) {

        return Arrays.copyOfRange(byteArray, fromIndex, sizeToCopy + fromIndex);
    }

    /**
     * Returns a new ReportBuilder on every call.
     */
    @Override
    public ReportBuilder build() {
        return new ReportBuilder();
    }

    @Override
    public void applyRemoteConfig(final String config) {

        // A null config is logged and ignored, leaving offline mode and the saved preference as
        // they were.
        if (config == null) {
            Logger2.log("IterableApi", "Remote configuration returned null");
            return;
        }

        try {

            final JSONObject _payload = new JSONObject(config);

            // getBoolean throws JSONException when offlineMode is missing or not a boolean, so
            // nothing changes in that case either.
            final boolean offlineMode = _payload.getBoolean("offlineMode");

            // The live handler is updated before the value is persisted, and apply writes the
            // preference asynchronously.
            AppRegistry.instance.offlineModeHandler.setOfflineMode(offlineMode);

            SharedPreferences.Editor editor = AppRegistry
                    .instance.context.getSharedPreferences(
                    "itbl_saved_configuration", 0).edit();

            editor.putBoolean("itbl_offline_mode", offlineMode);
            editor.apply();

        } catch (JSONException e) {

            Logger2.log("IterableApi", "Failed to read remote configuration");

        }
    }

    /**
     * Every key except features is optional, with these defaults: cache 3600 s, upload rate 10.0
     * per minute, backoff base 1.2, backoff step 60 s and 8 custom exception events.
     */
    @Override
    public AppSettings parseSettings(final TimeSource settingsSource,
                                     final JSONObject settingsJson) throws JSONException {

        settingsJson.optInt("settings_version", 0);

        int cacheDuration = settingsJson.optInt("cache_duration", 3600);

        double demandRate = settingsJson.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double demandBackoffBase = settingsJson.optDouble("on_demand_backoff_base", 1.2d);
        int demandBackoffStepDuration = settingsJson.optInt("on_demand_backoff_step_duration_seconds", 60);

        SessionSettings session = null;

        final int maxCustomExceptionEvents;

        if (settingsJson.has("session")) {

            final JSONObject jsonObject = settingsJson.getJSONObject("session");

            maxCustomExceptionEvents = jsonObject.optInt("max_custom_exception_events", 8);

            session = new SessionSettings(maxCustomExceptionEvents);

        } else {

            // A missing session object is read as an empty one, so the default of 8 applies.
            final JSONObject jsonObject = new JSONObject();
            maxCustomExceptionEvents = jsonObject.optInt("max_custom_exception_events", 8);

            session = new SessionSettings(maxCustomExceptionEvents);

        }

        // features is required: getJSONObject throws JSONException when it is missing.
        final JSONObject featuresJson = settingsJson.getJSONObject("features");
        boolean collectReports = featuresJson.optBoolean("collect_reports", true);
        boolean collectAnrs = featuresJson.optBoolean("collect_anrs", false);
        boolean collectBuildIds = featuresJson.optBoolean("collect_build_ids", false);

        final FeatureFlags2 flags = new FeatureFlags2(collectReports, collectAnrs, collectBuildIds);


        final long settingsExpiresAt;

        if (settingsJson.has("expires_at")) {

            settingsExpiresAt = settingsJson.optLong("expires_at");

        } else {

            // Without expires_at, the settings expire cacheDuration seconds from now: 3600 gives
            // now plus 3,600,000 ms. The cast to long comes before the multiply, so large
            // durations do not overflow int.
            settingsExpiresAt = (long) cacheDuration * 1000L + System.currentTimeMillis();

        }

        AppSettings settings = new AppSettings(settingsExpiresAt, session, flags, demandRate, demandBackoffBase, demandBackoffStepDuration);

        return settings;

    }

    /**
     * A null holder or null values give an empty list; any argument that is not a CollectionHolder
     * throws ClassCastException.
     */
    @Override
    public Iterable asIterable(Object o) {

        CollectionHolder keySet2 = (CollectionHolder) o;

        if (keySet2 != null) {
            final Collection keySet3 = keySet2.getValues();
            if (keySet3 != null) {
                return (Iterable) keySet3;
            }
        }

        return java.util.Collections.EMPTY_LIST;
    }

    /**
     * Returns an already-completed task: null when the bundle holds a google.messenger key,
     * otherwise the bundle itself, which is null when the input was null.
     */
    @Override
    public Task then(Object o) {

        Bundle bundle = (Bundle) o;
        return bundle != null && bundle.containsKey("google.messenger") ? Tasks.forResult((Object) null) : Tasks.forResult(bundle);

    }

    /**
     * The measurement flag values are read through the measurement library; kinds 21 to 25 named
     * flags that this library version does not offer, so asking for them fails.
     */
    @Override
    public Object getValue() {
        switch (this.kind) {

            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                throw new UnsupportedOperationException("Measurement flag " + this.kind + " is not available in this build");

            default:
                // Every other kind, including those of kindOne, kindTwo, kindThree and kindFive,
                // returns the same zzoj.zzc() value.
                return zzoj.zzc();
        }
    }

}
