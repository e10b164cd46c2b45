package com.ixlator.android.vizmangalib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.security.SecureRandom;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlinx.coroutines.Dispatchers;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ixlator.android.vizmangalib.datastore.LocalDatabase;
import com.ixlator.android.vizmangalib.services.RefreshIxlaTorMetadata;

import mangaserver.MangaServer;

import playstore.PlayStoreStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.ApiConfig;
import unnamed.AppUtils;
import unnamed.BillingRepository;
import unnamed.DialogHolder;
import unnamed.QueryFlow;

/**
 * Runs the app as Android does, which Robolectric leaves to the caller: the Application is already
 * created from the manifest; this gives the device an internet connection, mounted storage and
 * the stand-in store (stubs/server/playstore), creates the manifest's content providers, starts
 * the launcher activity and each activity that the current one starts, and runs the services that
 * the app starts and the main looper until the app is quiet.
 */
public final class Launcher {
    /** The activities started and not yet destroyed. */
    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();
    private static Application launchedApp;

    private Launcher() {
    }

    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each test is a new process for the app: its static state starts over.
        RefreshIxlaTorMetadata.refreshState = 1;
        RefreshIxlaTorMetadata.seriesFetched.clear();
        AppUtils.launchState = 0;
        BillingRepository.subscriptionsChecked = false;
        DialogHolder.progressDialog = null;
        DialogHolder.loadingDialog = null;
        DialogHolder.errorDialog = null;
        DialogHolder.messageDialog = null;
        DialogHolder.promptDialog = null;
        // Nor has it any activity of an earlier run, and it starts in the default night mode.
        STARTED.clear();
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        PlayStoreStandIn.install();
        FirebaseAuth.getInstance().signOut();
        // A new test's app starts on empty stores, as a new install with a new backend does: the
        // database object and the document store stand-in (stubs/java) outlive a test's app. A
        // start within a test keeps what the app and the backend stored.
        if (app != launchedApp) {
            if (LocalDatabase.instance != null) {
                SQLiteDatabase db = LocalDatabase.instance.getConnection().db;
                db.execSQL("DELETE FROM manga");
                db.execSQL("DELETE FROM series");
            }
            Field firestore = FirebaseFirestore.class.getDeclaredField("instance");
            firestore.setAccessible(true);
            firestore.set(null, null);
            // The device has its id, as Android gives each app one.
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
                    String.format("%016x", new SecureRandom().nextLong()));
        }
        launchedApp = app;
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers != null) {
            Arrays.sort(providers, Comparator.comparingInt((ProviderInfo info) -> -info.initOrder));
            for (ProviderInfo info : providers) {
                Robolectric.setupContentProvider(
                        Class.forName(info.name).asSubclass(ContentProvider.class), info.authority);
            }
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = null;
        for (int started = 0; intent != null && started < 5; started++) {
            current = start(app, intent);
            intent = shadowOf(app).getNextStartedActivity();
        }
        return current;
    }

    /**
     * Starts the backend replacement (stubs/server) on this machine and points the app at it:
     * ApiConfig.baseUrl is set to it, and the sign-in stand-in trusts the server's key.
     */
    public static void startBackend() throws Exception {
        startBackend(MangaServer.findDataFile());
    }

    /** Starts the backend replacement with the given data file. */
    public static void startBackend(Path data) throws Exception {
        MangaServer.start(0, data);
        ApiConfig.baseUrl = MangaServer.baseUrl();
        System.setProperty(MangaServer.PUBLIC_KEY_PROPERTY, MangaServer.publicKey());
    }

    /** Starts the activity that the intent names, then lets the app settle. */
    public static Activity start(Application app, Intent intent) throws Exception {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            name = info.activityInfo.name;
        }
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(controller);
        settle(app);
        return controller.get();
    }

    /**
     * Runs the main looper, the started services and the background tasks and threads until
     * nothing has happened for a few rounds (or 20 seconds pass).
     */
    public static void settle(Application app) throws Exception {
        ShadowApplication shadowApp = shadowOf(app);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long deadline = System.currentTimeMillis() + 20_000;
        for (int quiet = 0; quiet < 6 && System.currentTimeMillis() < deadline; ) {
            destroyFinished();
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            // The main clock moves with the wall clock, so posted frames and delayed work run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Started services run once the background work is done, as they would start later on
            // a device: a delete waits for the mark that a background task sets first.
            boolean working = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty() || workersRunning();
            for (Intent service; !working && (service = shadowApp.getNextStartedService()) != null; busy = true) {
                runService(service);
            }
            busy |= working;
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(50);
        }
    }

    /** Takes the started activity to the background and back, as leaving the app and returning does. */
    public static void leaveAndReturn(Activity activity) throws Exception {
        for (ActivityController<? extends Activity> controller : STARTED) {
            if (controller.get() == activity) {
                controller.pause().stop().restart().resume();
            }
        }
        settle(activity.getApplication());
    }

    /** Destroys the started activities that finished (the splash screen at once), as Android does. */
    private static void destroyFinished() {
        for (Iterator<ActivityController<? extends Activity>> it = STARTED.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> controller = it.next();
            Activity activity = controller.get();
            if (activity.isFinishing() && !activity.isDestroyed()) {
                Stage stage = ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity);
                if (stage == Stage.RESUMED) {
                    controller.pause();
                }
                if (stage == Stage.RESUMED || stage == Stage.PAUSED) {
                    controller.stop();
                }
                controller.destroy();
            }
            if (activity.isDestroyed()) {
                it.remove();
            }
        }
    }

    /**
     * Whether a database query is started and not done (QueryFlow's pool counts it from the
     * moment a thread takes it) or a coroutine worker thread is running rather than idle.
     */
    private static boolean workersRunning() throws Exception {
        Field queries = QueryFlow.class.getDeclaredField("QUERY_EXECUTOR");
        queries.setAccessible(true);
        if (((ThreadPoolExecutor) queries.get(null)).getActiveCount() > 0) {
            return true;
        }
        // A coroutine queued on, or running in, the Default/IO pool (its scheduler's own report).
        Field pool = Dispatchers.getDefault().getClass().getSuperclass().getDeclaredField("coroutineScheduler");
        pool.setAccessible(true);
        Matcher counts = Pattern.compile("queue size = (\\d+), global blocking queue size = (\\d+), Control State "
                + "\\{created workers= \\d+, blocking tasks = (\\d+), CPUs acquired = (\\d+)").matcher(pool.get(Dispatchers.getDefault()).toString());
        if (counts.find() && !(counts.group(1) + counts.group(2) + counts.group(3) + counts.group(4)).equals("0000")) {
            return true;
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if ((name.startsWith("db-query") || name.startsWith("DefaultDispatcher-worker"))
                    && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    private static void runService(Intent intent) throws Exception {
        Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        Service service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
        if (service instanceof IntentService) {
            Field looper = IntentService.class.getDeclaredField("mServiceLooper");
            looper.setAccessible(true);
            shadowOf((Looper) looper.get(service)).idle();
        }
    }

    /**
     * Lets the app settle, its started list queries included, then returns whether a shown text
     * view of the activity holds this text; shown is what the test expects.
     */
    public static boolean awaitShows(Activity activity, String text, boolean shown) throws Exception {
        settle(RuntimeEnvironment.getApplication());
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Whether a shown text view under view holds exactly this text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
