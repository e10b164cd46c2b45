/*
 * Holds the SDK's process-wide state. initialize stores the application context and the manifest
 * application id once. getContext hands out that context, or throws SdkNotInitializedException
 * before initialize has run. getDefaultAppId returns null until then, and getExecutor lazily
 * creates one single-thread executor for background work.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Core state of the app-events SDK: whether it is initialized, its application context, the
 * application id from the manifest and the executor its background work runs on.
 */
public final class SdkCore {
    public static final SdkCore INSTANCE = new SdkCore();
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    private static volatile Context applicationContext;
    private static volatile String applicationId;
    private static volatile ExecutorService executor;

    private SdkCore() {
    }

    /** Takes the application context and the manifest's application id; later calls do nothing. */
    public static synchronized void initialize(Context context) {
        // initialize is synchronized on the class, so two racing callers cannot both run the
        // lookup.
        if (initialized.get()) {
            return;
        }
        // The application context is kept rather than the given one, so a passed-in Activity is
        // not held here.
        applicationContext = context.getApplicationContext();
        try {
            ApplicationInfo info = applicationContext.getPackageManager()
                    .getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // With no meta-data bundle the id keeps its earlier value, which is null on a first
            // run.
            if (metaData != null) {
                Object id = metaData.get("com.facebook.sdk.ApplicationId");
                applicationId = id == null ? null : id.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            applicationId = null;
        }
        // Set last, so the early return only skips once the context and id are in place; if the
        // lookup throws anything other than NameNotFoundException, the flag stays false and a
        // later call tries again.
        initialized.set(true);
    }

    public static Context getContext() {
        Context context = applicationContext;
        if (context == null) {
            throw new SdkNotInitializedException("The SDK has not been initialized");
        }
        return context;
    }

    public static String getDefaultAppId() {
        return applicationId;
    }

    public static Executor getExecutor() {
        // Double-checked locking: the volatile field lets the second check see an executor made by
        // another thread, so only one executor is created.
        if (executor == null) {
            synchronized (SdkCore.class) {
                if (executor == null) {
                    executor = Executors.newSingleThreadExecutor();
                }
            }
        }
        return executor;
    }
}
