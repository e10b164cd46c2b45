/*
 * Runs one of two jobs picked by the constructor. The notification job checks that the caller's
 * uid is the app's own, records in preferences that the proxy setting ran, sets or clears the
 * Google Play services notification delegate, and always completes its TaskCompletionSource. The
 * deep link job routes a URI by scheme: http opens an in-app web view, and https is dispatched by
 * a feature flag, host and path to URL checks, a coroutine or a link opener. Schemes listed in
 * PrefsUtils.schemes have their query decoded into one screen, chosen by a fixed order of
 * precedence.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Binder;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.ixlator.android.vizmangalib.VizApp;
import com.ixlator.android.vizmangalib.account.view.activity.BaseAccountActivity;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.ixlator.android.vizmangalib.activities.WebviewActivity;
import com.ixlator.android.vizmangalib.mangadetail.activity.MangaDetailActivity;
import com.ixlator.android.vizmangalib.serieslist.view.activity.BrowseActivity;
import com.ixlator.android.vizmangalib.serieslist.view.activity.HomeNavigationActivity;
import com.ixlator.android.vizmangalib.subscribe.view.activity.BaseSubscriptionActivity;

import java.net.URI;
import java.util.HashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Runnable that either handles a deep link or configures the notification delegate,
 * depending on the constructor used.
 */
public final class DeepLinkTask implements Runnable {
    /**
     * 0 configures the notification delegate, 1 handles a deep link.
     */
    public final int mKind;
    /**
     * The deep link {@link URI}, or the {@link TaskCompletionSource} to complete.
     */
    public final Object mTarget;
    /**
     * Starts every activity, and in the notification job also supplies the app uid and package
     * name.
     */
    public final Context mContext;
    /**
     * Whether the delegate is enabled, or whether the link came from a notification.
     */
    public final boolean mFlag;

    /**
     * Deep link job. The flag records whether the link came from a notification and is read only
     * when no other key matched.
     */
    public DeepLinkTask(Context context, URI uri, boolean fromNotification) {
        mKind = 1;
        mTarget = uri;
        mContext = context;
        mFlag = fromNotification;
    }

    @Override
    public void run() {
        // mKind is fixed at construction, so each instance only ever runs one branch.
        switch (mKind) {
            case 0: {
                Context context = mContext;
                boolean enabled = mFlag;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) mTarget;

                try {
                    // Binder.getCallingUid() returns the process's own uid when no incoming binder
                    // call is being handled, so a direct in-process run passes this check.
                    boolean shouldConfigure = Binder.getCallingUid() == context.getApplicationInfo().uid;
                    if (!shouldConfigure) {
                        String str = context.getPackageName();
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + str);
                    } else {
                        SharedPreferences prefs = NotificationPrefs.getPreferences(context);
                        // Recorded before the delegate changes; apply() writes the preference
                        // asynchronously.
                        prefs.edit().putBoolean("proxy_notification_initialized", true).apply();
                        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                        if (enabled) {
                            CompatHelper.setGmsNotificationDelegate(notificationManager);
                        } else {
                            // Clears the delegate only when it currently names the Google Play
                            // services package, so a delegate set by any other package stays in
                            // place.
                            if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                                CompatHelper.clearNotificationDelegate(notificationManager);
                            }
                        }
                    }
                } finally {
                    // Completes in finally, so waiters get a null result even if a step above
                    // throws.
                    taskCompletionSource.trySetResult(null);
                }
                return;
            }
            default: {
                URI uri = (URI) mTarget;
                String scheme = uri.getScheme();

                // Plain http always opens the in-app web view, with the full URI in the url extra.
                if (scheme.equals("http")) {
                    String uriString = uri.toString();

                    final Intent intent = new Intent(mContext, WebviewActivity.class);
                    intent.putExtra("url", uriString);
                    mContext.startActivity(intent);
                } else if (scheme.equals("https")) {
                    String uriString = uri.toString();
                    String host = uri.getHost();
                    String path = uri.getPath();
                    String queryString = uri.getQuery();

                    if (queryString != null) {
                        PrefsUtils.parseQuery(queryString).toString();
                    }

                    if (path.startsWith("")) {
                        String url = uri.toString();

                        // Created before the flag check, although only the session branch uses it.
                        NoBackupOpenHelperFactory factory = new NoBackupOpenHelperFactory(mContext);

                        // With the flag on, only strings that UrlChecks accepts go further: a
                        // pattern match hands the URL to DatabaseUrlTask.execute, and any other
                        // URL goes to factory.deleteDatabase. Rejected strings do nothing.
                        if (FeatureFlags.sessionEnabled) {
                            if (UrlChecks.isUrl(url)) {
                                if (UrlPatterns.pattern.matcher(url).find()) {
                                    DatabaseUrlTask task = new DatabaseUrlTask();
                                    task.factory = factory;
                                    task.execute(url);
                                } else {
                                    factory.deleteDatabase(url);
                                }
                            }
                        } else {
                            // Unwrap the context until a lifecycle host is found.
                            Context context = mContext;
                            LifecycleOwner owner;
                            // The ContextWrapper test comes first, so the walk ends with no owner
                            // at the first non-wrapper in the chain. A context that is both a
                            // wrapper and a LifecycleOwner is returned on the spot.
                            while (true) {
                                if (!(context instanceof ContextWrapper)) {
                                    owner = null;
                                    break;
                                }
                                if (context instanceof LifecycleOwner) {
                                    owner = (LifecycleOwner) context;
                                    break;
                                }
                                context = ((ContextWrapper) context).getBaseContext();
                            }
                            if (owner != null) {
                                // The coroutine runs in the owner's lifecycle scope and is
                                // cancelled when that lifecycle is destroyed; with no owner, the
                                // link is dropped.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UrlActivityConfig(url, mContext, null, 9));
                            }
                        }
                    } else if (host.startsWith("smart")) {
                        // For hosts starting with smart, these two path prefixes open in the app.
                        // Other paths run UrlOpenRunnable on AsyncTask's shared serial executor.
                        if (path.startsWith("/shonenjump") || path.startsWith("/ixlator")) {
                            PrefsUtils.openUrlInApp(mContext, uriString);
                        } else {
                            AsyncTask.execute(new UrlOpenRunnable(uriString, mContext));
                        }
                    } else {
                        // Any other https host is also opened through UrlOpenRunnable.
                        AsyncTask.execute(new UrlOpenRunnable(uriString, mContext));
                    }
                } else if (PrefsUtils.schemes.contains(scheme)) {
                    // Reached only for schemes listed in PrefsUtils.schemes; any other scheme is
                    // ignored.
                    HashMap params = PrefsUtils.parseQuery(uri.getQuery());
                    params.toString();

                    String url = (String) params.get("url");

                    // A non-empty url parameter takes precedence over every other key.
                    if (url != null && !url.isEmpty()) {
                        AsyncTask.execute(new UrlOpenRunnable(url, mContext));
                    } else {
                        String seriesId = (String) params.get("series_id");
                        String mangaId = (String) params.get("manga_id");
                        String account = (String) params.get("account");
                        String sjOffer = (String) params.get("sj_offer");
                        String vmOffer = (String) params.get("vm_offer");
                        String voosMain = (String) params.get("voos_main");
                        String browse = (String) params.get("browse");
                        String genre = (String) params.get("genre");
                        String signup = (String) params.get("signup");
                        String privacy = (String) params.get("privacy");
                        String terms = (String) params.get("terms");

                        // Keys are tried in this order and only the first non-empty one acts, so a
                        // link with both account and browse opens settings. voos_main and vm_offer
                        // open nothing, yet still stop the keys below them.
                        if (account != null && !account.isEmpty()) {
                            final Intent intent = new Intent(mContext, HomeNavigationActivity.class);
                            intent.putExtra("NAV_CONTEXT", "NAV_CONTEXT_SETTINGS");
                            mContext.startActivity(intent);
                        } else if (browse != null && !browse.isEmpty()) {
                            // Browsing without a genre falls back to all genres, so ?browse=1
                            // opens BrowseActivity with that genre.
                            if (genre == null || genre.isEmpty()) {
                                genre = "all genres";
                            }

                            final Intent intent = new Intent(mContext, BrowseActivity.class);
                            intent.putExtra("SERIES_LIST_EXTRA_CONTEXT_GENRE", genre);
                            mContext.startActivity(intent);
                        } else if (voosMain != null && !voosMain.isEmpty()) {
                            // Nothing is opened for this link.
                        } else if (signup != null && !signup.isEmpty()) {
                            final Intent intent = new Intent(mContext, BaseAccountActivity.class);
                            mContext.startActivity(intent);
                        } else if (sjOffer != null && !sjOffer.isEmpty()) {
                            final Intent intent = new Intent(mContext, BaseSubscriptionActivity.class);
                            mContext.startActivity(intent);
                        } else if (vmOffer != null && !vmOffer.isEmpty()) {
                            // Nothing is opened for this link.
                        } else if (privacy != null && !privacy.isEmpty()) {
                            Util.openPrivacy(mContext);
                        } else if (terms != null && !terms.isEmpty()) {
                            Util.openTerms(mContext);
                        } else {
                            // Manga and series ids are used only when none of the keys above
                            // matched, and only if the repository knows them; the application
                            // context is cast to the app class.
                            MangaRepository repo = new MangaRepository((VizApp) mContext.getApplicationContext());

                            // A known manga id takes priority over a series id.
                            if (mangaId != null && repo.findManga(mangaId) != null) {
                                final Intent intent = new Intent(mContext, MangaDetailActivity.class);
                                intent.putExtra("MANGA_DETAIL_EXTRA_MANGA_ID", mangaId);
                                mContext.startActivity(intent);
                            } else if (seriesId != null && repo.getSeries(seriesId) != null) {
                                PrefsUtils.openSeries(mContext, seriesId, null);
                            } else {
                                // Stores seriesId, which may be null here, in
                                // PrefsUtils.pendingSeriesId.
                                PrefsUtils.pendingSeriesId = seriesId;

                                // Launch Home activity when the link came from a notification
                                if (mFlag) {
                                    final Intent intent = new Intent(mContext, HomeActivity.class);
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Notification job: mFlag chooses between setting and clearing the delegate, and mTarget is
     * completed when run ends.
     */
    public DeepLinkTask(Context context, boolean enabled, TaskCompletionSource<Void> taskCompletionSource) {
        mKind = 0;
        mContext = context;
        mFlag = enabled;
        mTarget = taskCompletionSource;
    }
}
