/*
 * Bundles many unrelated callbacks in one class, and the int kind fixed at construction picks the
 * branch each switch-based method runs. The behaviours cover padding views from window insets;
 * mapping payloads, event sources and SQLite rows; creating and parsing HMAC keys; enabling
 * crash-report uploads and a periodic sampler; and forwarding dependency lookups to registrar
 * factories. A kind not named in a switch takes that switch's default branch. Apart from kind the
 * instances hold no state, and the crash paths share static locks, flags and executors held by
 * other classes.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.ixlator.android.vizmangalib.activities.StorageActivity;
import com.ixlator.android.vizmangalib.activities.ThemeActivity;
import com.ixlator.android.vizmangalib.mangadetail.activity.MangaDetailActivity;
import com.ixlator.android.vizmangalib.serieslist.view.activity.HomeNavigationActivity;
import com.ixlator.android.vizmangalib.serieslist.view.activity.LatestChaptersActivity;
import com.ixlator.android.vizmangalib.settings.view.activity.SettingsActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SharedCallbacks implements ResultMapper, OnSuccessListener, ReportSink, MetadataSource, EventSink, Lifecycle, SecretSource, OnCompleteListener, Tracker, Logger, ReportLoader, KeyValidator, CursorMapper {
    /**
     * These instances carry kinds 25 to 29, which no switch names, so every switch-based method
     * runs its default branch for them: top padding with consumed insets, the transport-context
     * query, the sampler start and FirestoreRegistrar.
     */
    public static final SharedCallbacks hmacKeyManager = new SharedCallbacks(25);
    public static final SharedCallbacks hmacKeyParser = new SharedCallbacks(26);
    public static final SharedCallbacks hmacKeySerializer = new SharedCallbacks(27);
    public static final SharedCallbacks kind28Instance = new SharedCallbacks(28);
    public static final SharedCallbacks kind29Instance = new SharedCallbacks(29);
    // Selects which callback behaviour this instance provides.
    public final int kind;

    @Override
    public final WindowInsetsWrapper applyWindowInsets(View view, WindowInsetsWrapper q) {
        // Every branch sets the padding to the inset value instead of adding to it, so repeated
        // inset dispatches do not pile up, and it keeps the other sides. Kind 7 reads mask 1 and
        // sets the top; kinds 8 and 9 read mask 519 and set the bottom; the rest read 519 and set
        // the top. Kinds 7, 8, 9 and 18 return q unchanged, and the others return CONSUMED. For
        // example, kind 8 with a bottom inset of 48 on a view padded 16 on all sides ends at 16,
        // 16, 16, 48.
        switch (kind) {
            case 7:
                int i = HomeActivity.DEFAULT_FLAGS;
                Checks.checkNotNullParameter(view, "view");
                InsetValues insets = q.impl.getInsets(1);
                Checks.checkNotNullExpressionValue(insets, "getInsets(...)");
                view.setPadding(view.getPaddingLeft(), insets.top, view.getPaddingRight(), view.getPaddingBottom());
                return q;
            case 8:
                int i2 = HomeActivity.DEFAULT_FLAGS;
                Checks.checkNotNullParameter(view, "view");
                InsetValues insets3 = q.impl.getInsets(519);
                Checks.checkNotNullExpressionValue(insets3, "getInsets(...)");
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets3.bottom);
                return q;
            case 9:
                int i3 = HomeNavigationActivity.DEFAULT_FLAGS;
                Checks.checkNotNullParameter(view, "v");
                InsetValues insets4 = q.impl.getInsets(519);
                Checks.checkNotNullExpressionValue(insets4, "getInsets(...)");
                int bottom = insets4.bottom;
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
                return q;
            case 13:
                int i4 = LatestChaptersActivity.DEFAULT_FLAGS;
                Checks.checkNotNullParameter(view, "v");
                InsetValues insets5 = q.impl.getInsets(519);
                Checks.checkNotNullExpressionValue(insets5, "getInsets(...)");
                int top2 = insets5.top;
                view.setPadding(view.getPaddingLeft(), top2, view.getPaddingRight(), view.getPaddingBottom());
                return WindowInsetsWrapper.CONSUMED;
            case 18:
                Checks.checkNotNullParameter(view, "v");
                InsetValues insets6 = q.impl.getInsets(519);
                Checks.checkNotNullExpressionValue(insets6, "getInsets(...)");
                int top3 = insets6.top;
                view.setPadding(view.getPaddingLeft(), top3, view.getPaddingRight(), view.getPaddingBottom());
                return q;
            case 19:
                int i5 = SettingsActivity.DEFAULT_FLAGS;
                Checks.checkNotNullParameter(view, "v");
                InsetValues insets7 = q.impl.getInsets(519);
                Checks.checkNotNullExpressionValue(insets7, "getInsets(...)");
                int top4 = insets7.top;
                view.setPadding(view.getPaddingLeft(), top4, view.getPaddingRight(), view.getPaddingBottom());
                return WindowInsetsWrapper.CONSUMED;
            case 20:
                int i6 = StorageActivity.DEFAULT_FLAGS;
                Checks.checkNotNullParameter(view, "v");
                InsetValues insets8 = q.impl.getInsets(519);
                Checks.checkNotNullExpressionValue(insets8, "getInsets(...)");
                int top5 = insets8.top;
                view.setPadding(view.getPaddingLeft(), top5, view.getPaddingRight(), view.getPaddingBottom());
                return WindowInsetsWrapper.CONSUMED;
            default:
                int i7 = ThemeActivity.DEFAULT_FLAGS;
                Checks.checkNotNullParameter(view, "v");
                InsetValues insets9 = q.impl.getInsets(519);
                Checks.checkNotNullExpressionValue(insets9, "getInsets(...)");
                int top6 = insets9.top;
                view.setPadding(view.getPaddingLeft(), top6, view.getPaddingRight(), view.getPaddingBottom());
                return WindowInsetsWrapper.CONSUMED;
        }
    }

    @Override
    public final Object apply(Object obj) {
        Object obj2 = null;
        switch (kind) {
            // Kind 15 turns a Payload into bytes with the default serializer, and
            // payload.getClass() throws NullPointerException on a null payload before any work is
            // done.
            case 15:
                Payload payload = (Payload) obj;
                payload.getClass();
                Serializer serializer = Serializers.defaultSerializer;
                serializer.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    // An IOException is caught and ignored, so whatever bytes were written before
                    // the failure, possibly none, are returned.
                    serializer.serialize(payload, byteArrayOutputStream);
                } catch (IOException e) {
                }
                obj2 = byteArrayOutputStream.toByteArray();
                return obj2;
            case 4:
                return ((EventSource) obj).events();
            default:
                // The default branch lists each distinct transport context that has at least one
                // row in events, joined through e.context_id. Columns 1, 2 and 3 fill the backend
                // name, priority and extras, and no matching rows yield an empty list.
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                ArrayList arrayList = new ArrayList();
                try {
                    while (rawQuery.moveToNext()) {
                        ClientHandle handle = ClientFactory.create();
                        handle.setBackendName(rawQuery.getString(1));
                        handle.priority = Priorities.fromInt(rawQuery.getInt(2));
                        String string = rawQuery.getString(3);
                        // A null extras column stays null. Otherwise it is Base64-decoded with
                        // default flags, and malformed text throws IllegalArgumentException out of
                        // the loop.
                        handle.extras = string == null ? null : Base64.decode(string, 0);
                        arrayList.add(handle.build());
                    }
                    return arrayList;
                } finally {
                    rawQuery.close();
                }
        }
    }

    @Override
    public final Object createKeyFromFormat(SafeParcelWriter input) throws GeneralSecurityException {
        // The input must be an HmacKeyFormat or the cast throws ClassCastException. The outcome
        // depends only on HashCombiner.isAvailable(2), and a false result throws
        // GeneralSecurityException.
        HmacKeyFormat hmacKeyFormat = (HmacKeyFormat) input;
        HmacKeyValue hmacKeyValue = new HmacKeyValue();
        if (HashCombiner.isAvailable(2)) {
            return hmacKeyValue;
        }
        throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
    }

    @Override
    public final SafeParcelWriter parseKey(KeyData keyData) throws GeneralSecurityException {
        // A type URL other than the exact HmacKey URL throws IllegalArgumentException, not
        // GeneralSecurityException, so callers catching only the latter will not see it.
        if (((String) keyData.typeUrl).equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            try {
                HmacKeyProto HmacKey = HmacKeyProto.parseFrom((ByteString) keyData.value, ExtensionRegistryLite.getGlobal());
                // This GeneralSecurityException is not one of the caught types, so it leaves the
                // method with its own message instead of the generic parsing one.
                if (HmacKey.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                TypeRegistry builder = new TypeRegistry(9, false);
                builder.keySize = null;
                builder.hashType = null;
                builder.tagSize = null;
                builder.variant = NamedMarker.DEFAULT;
                // keySize is the byte length of the stored key, so a 32-byte key value gives 32.
                // tagSize comes from the raw proto tag size, and variant comes from the key data's
                // output prefix type.
                builder.keySize = Integer.valueOf(HmacKey.getKeyValue().size());
                builder.hashType = HmacKey.getParams().getHashType();
                builder.tagSize = HashTypes.fromProto(HmacKey.getParams().getTagSizeRaw());
                builder.variant = HashTypes.toVariant((OutputPrefixType) keyData.outputPrefixType);
                HmacParameters parameters = builder.build();
                HmacKeyBuilder keyBuilder = new HmacKeyBuilder(12);
                keyBuilder.parameters = null;
                keyBuilder.keyMaterial = null;
                keyBuilder.idRequirement = null;
                keyBuilder.parameters = parameters;
                SecretBytes keyMaterial = new SecretBytes(Bytes.copyFrom(HmacKey.getKeyValue().toByteArray()), 7);
                keyBuilder.keyMaterial = keyMaterial;
                keyBuilder.idRequirement = (Integer) keyData.idRequirement;
                return keyBuilder.build();
            } catch (InvalidProtoException | IllegalArgumentException unused) {
                // Malformed proto bytes and an IllegalArgumentException from either builder are
                // both reported as this generic parsing failure.
                throw new GeneralSecurityException("Parsing HmacKey failed");
            }
        } else {
            throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
        }
    }

    public SharedCallbacks(int i) {
        kind = i;
    }

    /**
     * Does nothing when z is false. The install step runs under CrashHandler.LOCK, so concurrent
     * calls install at most one CrashHandler, and any later call only logs a warning.
     */
    private final void enableCrashShield(boolean z) {
        if (z) {
            synchronized (CrashHandler.LOCK) {
                SdkConfig sdkConfig = SdkConfig.INSTANCE;
                if (FeatureFlags.isReady()) {
                    CrashReporter.sendPendingReports();
                }
                if (CrashHandler.instance != null) {
                    Log.w("yl0", "Already enabled!");
                } else {
                    Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                    // The previous default handler, possibly null, is passed to the new
                    // CrashHandler before being replaced, and the same object is stored in
                    // CrashHandler.instance to mark it installed.
                    Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance = new CrashHandler(defaultHandler, 0));
                }
            }
            FeatureGate gate = FeatureGate.INSTANCE;
            // Flags.crashShield and CrashGuard.enabled are set whenever this feature is on, even
            // when the SDK is not ready or is restricted and the upload is skipped.
            if (FeatureGate.isEnabled(Feature.CrashShield)) {
                Flags.crashShield = true;
                if (FeatureFlags.isReady() && !FragmentViewModels.isRestricted()) {
                    File[] fileArr;
                    File reportDir = CrashFiles.getReportDir();
                    if (reportDir == null) {
                        fileArr = new File[0];
                    } else {
                        File[] listFiles = reportDir.listFiles(new ReportFilter(7));
                        // File.listFiles returns null when the path cannot be listed, so a missing
                        // directory and a failed listing both become an empty array.
                        fileArr = listFiles != null ? listFiles : new File[0];
                    }
                    ArrayList arrayList = new ArrayList();
                    int length = fileArr.length;
                    int i = 0;
                    while (i < length) {
                        CrashReport report = FlowKt.load(fileArr[i]);
                        i++;
                        // Only valid reports are sent. Each one becomes a request that posts
                        // {"crash_shield": report text} to the app id followed by /instruments,
                        // and a JSONException drops just that report.
                        if (report.isValid()) {
                            JSONObject reportJson = new JSONObject();
                            try {
                                reportJson.put("crash_shield", report.toString());
                                String tag = Constants.TAG;
                                Object[] objArr = {SdkConfig.getAppId()};
                                ReportCallback callback = new ReportCallback(report, 2);
                                BuiltInsProvider request = BuiltInsProvider.create(null, String.format("%s/instruments", Arrays.copyOf(objArr, objArr.length)), reportJson, callback);
                                arrayList.add(request);
                            } catch (JSONException unused) {
                            }
                        }
                    }
                    // No upload task is created when no report qualified. Otherwise all requests
                    // go out as one batch on the SDK executor after MangaParser.validate.
                    if (!arrayList.isEmpty()) {
                        UploadBatch batch = new UploadBatch(arrayList);
                        String tag = Constants.TAG;
                        MangaParser.validate(batch);
                        UploadTask uploadTask = new UploadTask(batch);
                        uploadTask.executeOnExecutor(SdkConfig.getExecutor(), new Void[0]);
                    }
                }
                CrashGuard.enabled = true;
            }
            FeatureGate gate2 = FeatureGate.INSTANCE;
            FeatureGate.isEnabled(Feature.ThreadCheck);
        }
    }

    @Override
    public final void onEnabledChanged(boolean z) {
        switch (kind) {
            // Kind 10 runs enableCrashShield, kind 11 uploads stored error reports, and every
            // other kind starts the sampler. All three do nothing when z is false.
            case 10:
                enableCrashShield(z);
                return;
            case 11:
                if (!z) {
                    return;
                }
                SdkConfig sdkConfig = SdkConfig.INSTANCE;
                if (!FeatureFlags.isReady() || FragmentViewModels.isRestricted()) {
                    return;
                }
                File reportDir = CrashFiles.getReportDir();
                File[] fileArr = new File[0];
                if (reportDir == null) {
                    fileArr = new File[0];
                } else {
                    File[] listFiles = reportDir.listFiles(new ReportFilter(4));
                    Checks.checkNotNullExpressionValue(listFiles, "reportDir.listFiles { dir, name ->\n      name.matches(Regex(String.format(\"^%s[0-9]+.json$\", InstrumentUtility.ERROR_REPORT_PREFIX)))\n    }");
                    if (listFiles != null) {
                        fileArr = listFiles;
                    }
                }
                ArrayList arrayList = new ArrayList();
                int length = fileArr.length;
                for (int i2 = 0; i2 < length; i2++) {
                    File file = fileArr[i2];
                    Checks.checkNotNullParameter(file, "file");
                    ErrorReport report = new ErrorReport();
                    String name = file.getName();
                    Checks.checkNotNullExpressionValue(name, "file.name");
                    report.fileName = name;
                    JSONObject reportJson = CrashFiles.readReport(name);
                    // optLong defaults the timestamp to 0 and optString defaults the message to
                    // null. So a report JSON without error_message is dropped by the check below,
                    // while a missing timestamp still passes as 0.
                    if (reportJson != null) {
                        report.timestamp = Long.valueOf(reportJson.optLong("timestamp", 0));
                        report.errorMessage = reportJson.optString("error_message", null);
                    }
                    if (report.errorMessage != null && report.timestamp != null) {
                        arrayList.add(report);
                    }
                }
                // After sorting, at most the first 1000 reports go into the upload array, but the
                // callback receives the full list. For example, 1500 readable reports send 1000,
                // while ReportCallback holds all 1500.
                CollectionUtils.sortWith(arrayList, new ReportComparator(9));
                JSONArray reports = new JSONArray();
                for (int i3 = 0; i3 < arrayList.size() && i3 < 1000; i3++) {
                    reports.put(arrayList.get(i3));
                }
                CrashFiles.upload("error_reports", reports, new ReportCallback(arrayList, 1));
                return;
            default:
                if (!z) {
                    return;
                }
                AtomicBoolean startedFlag = Sampler.started;
                Class<Sampler> cls = Sampler.class;
                // The whole start is skipped while CrashGuard reports Sampler as crashing. The
                // lock on Sampler.class plus getAndSet(true) lets the start run at most once while
                // Sampler.started stays true. The flag is set before prepare, so a throw from
                // prepare goes to CrashGuard.handle and is not retried by later calls.
                synchronized (cls) {
                    if (!CrashGuard.isCrashing(cls)) {
                        try {
                            if (!Sampler.started.getAndSet(true)) {
                                SdkConfig config = SdkConfig.INSTANCE;
                                if (FeatureFlags.isReady()) {
                                    Sampler.prepare();
                                }
                                int mode = Scheduler.mode;
                                if (!CrashGuard.isCrashing(Scheduler.class)) {
                                    try {
                                        // Schedules Scheduler.task with no initial delay and a 500
                                        // ms period. A scheduling failure is handed to CrashGuard
                                        // for Scheduler, not for Sampler.
                                        Scheduler.executor.scheduleAtFixedRate(Scheduler.task, 0, 500, TimeUnit.MILLISECONDS);
                                    } catch (Throwable th2) {
                                        CrashGuard.handle(Scheduler.class, th2);
                                    }
                                }
                            }
                        } catch (Throwable th) {
                            CrashGuard.handle(cls, th);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final Object transform(Lazy lb) {
        // Kinds 0 and 1 forward lb to FirebaseSessionsRegistrar's a and b, and every other kind
        // forwards it to FirestoreRegistrar's a.
        switch (kind) {
            case 0:
                return FirebaseSessionsRegistrar.a(lb);
            case 1:
                return FirebaseSessionsRegistrar.b(lb);
            default:
                return FirestoreRegistrar.a(lb);
        }
    }

    @Override
    public final Object get() {
        // Throws IllegalStateException for every kind, so no instance supplies a value here.
        throw new IllegalStateException();
    }

    @Override
    public final void onCallback(AppConfig config) {
    }

    @Override
    public final void onComplete(Task task) {
        int i = MangaDetailActivity.DEFAULT_FLAGS;
        // Only enforces a non-null task, and the task's result is ignored.
        Checks.checkNotNullParameter(task, "<unused var>");
    }

    /**
     * Casts the result to CrashSignal, so any other result type throws ClassCastException, and
     * then calls trigger.
     */
    @Override
    public final void onSuccess(Object obj) {
        ((CrashSignal) obj).trigger();
    }

    @Override
    public final void onWindowEvent(LoginAction action) {
        int i = Defaults.MODE;
    }
}
