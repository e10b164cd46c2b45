/*
 * Asks the server whether a chapter may be downloaded. If it may, the service checks a local limit
 * on saved chapters and stores an expiry time before handing off to DownloadManga.startDownload.
 * Requests without the "chapter" flag skip the check and start the download straight away. The
 * HTTP client, error reporter and response parser are injected once in onCreate from a component
 * that is built lazily, so onHandleIntent relies on onCreate having run first. When a chapter is
 * refused or the request fails, the result goes back through the Messenger in the "CALLER" extra,
 * with the response code in arg2 and a message under "AUTH_MESSAGE".
 */
package com.ixlator.android.vizmangalib.services;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.VizApp;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.ApiException;
import unnamed.AppComponent;
import unnamed.AuthApi;
import unnamed.BaseIntentService;
import unnamed.ChapterArchiveKeys;
import unnamed.ComponentHolder;
import unnamed.DbUtil;
import unnamed.MangaQueries;
import unnamed.MangaRelationLoader;
import unnamed.MangaRepository;
import unnamed.EventLogger;
import unnamed.PrefsUtils;
import unnamed.NameValue;
import unnamed.RequestParams;
import unnamed.SeriesPurchaseUpdate;
import unnamed.ServiceComponent;
import unnamed.SubscriptionDependencies;

import unnamed.ComponentManager;

/**
 * This intent service asks the server whether a chapter may be downloaded.
 * If it may, and the download limit is not reached, the download is started;
 * otherwise the caller is notified of the result.
 */
public class DownloadIntentService extends BaseIntentService implements ComponentHolder {
    public static final int JOB_ID = 0;
    /**
     * The instance is created at most once under componentLock. It is volatile so that the
     * unlocked null test in getComponent sees a fully built instance.
     */
    public volatile ComponentManager component;
    public AuthApi authApi;
    public EventLogger errorHandler;
    public SubscriptionDependencies jsonParser;

    public final Object componentLock = new Object();

    /**
     * Set on the first onCreate so that the dependencies are injected only once per service
     * instance.
     */
    public boolean injected = false;

    @Override
    public final void onHandleIntent(Intent workIntent) {

        Bundle extras = workIntent.getExtras();

        // The intent must carry extras, because getExtras() is used without a null check. A
        // missing "chapter" key reads as false.
        boolean isChapter = extras.getBoolean("chapter");
        if (isChapter) {

            // This default is what the caller receives when the server sends no "chapter_auth_msg"
            // or when the request throws.
            String errorMsg = "Sorry, we had a problem verifying authorization.";
            // ask server if chapter is authorized
            List<NameValue> params = PrefsUtils.buildParams(this, true);
            String mangaId = extras.getString("manga_id");
            params.add(new NameValue("manga_id", mangaId));
            boolean authorized = false;
            int responseCode;
            try {
                RequestParams client = authApi.httpClient;
                String baseUrl = ApiConfig.baseUrl;
                JSONObject json = client.send("POST", "https://api.viz.com/manga/auth", params);
                ContentValues data = jsonParser.parse(json);

                // The key is read as a Boolean and unboxed. If it is absent, that throws, which
                // lands in the generic catch and gives code 400.
                boolean isAuthorized = data.getAsBoolean("is_chapter_authorized");
                authorized = isAuthorized;
                // A message from the server replaces the default whether or not the chapter is
                // authorized.
                String pull = data.getAsString("chapter_auth_msg");

                if (pull != null) {
                    errorMsg = pull;
                }

                if (isAuthorized) {
                    MangaRepository mangaRepository = new MangaRepository((VizApp) getApplicationContext());
                    MangaRelationLoader relationLoader = mangaRepository.mangaDao;

                    int version = ChapterArchiveKeys.VERSION;
                    SharedPreferences authPrefs = getSharedPreferences("AUTH_PREFRENCES", MODE_PRIVATE);
                    // A stored limit of -1 or any other non-positive value means no limit, because
                    // of the test below.
                    int maxChaptersSaved = -1;
                    if (authPrefs != null) {
                        maxChaptersSaved = authPrefs.getInt("chapter_download_limit", -1);
                    }
                    // Counts rows through MangaQueries(20) against the same database that the
                    // expiry update writes to.
                    int count = (Integer) DbUtil.execute(relationLoader.database, true, false, new MangaQueries(20));
                    // With a limit of 5, a count of 4 is allowed and a count of 5 is refused. With
                    // -1, every request passes.
                    if (maxChaptersSaved <= 0 || count < maxChaptersSaved) {

                        // update for download expired in x secs
                        SharedPreferences prefs = PrefsUtils.getPrefs(this);
                        long downloadExpires = 60 * 60 * 24 * 7;
                        if (prefs != null) {
                            downloadExpires = prefs.getLong("chapter_download_expire_seconds", 60 * 60 * 24 * 7);
                        }
                        Date date = new Date();
                        // Expiry is now plus the window, scaled to milliseconds and back. For
                        // example, 10,000 ms plus 604800 s gives 604,810,000 ms, which is stored
                        // as 604,810 s.
                        date.setTime(date.getTime() + downloadExpires * 1000);
                        long times = date.getTime() / 1000;
                        // Writes the same SeriesPurchaseUpdate(1, expiry, id) shape that
                        // DeleteManga's expiry sweep uses.
                        DbUtil.execute(relationLoader.database, false, true,
                                new SeriesPurchaseUpdate(1, times, extras.getString("manga_id")));
                    } else {
                        // error: we're over the limit for what we're allowed to download.
                        authorized = false;
                        authPrefs = getSharedPreferences("AUTH_PREFRENCES", MODE_PRIVATE);
                        int limit = -1;
                        if (authPrefs != null) {
                            limit = authPrefs.getInt("chapter_download_limit", -1);
                        }
                        // The limit is read again and formatted into the string resource shown to
                        // the caller.
                        errorMsg = getString(R.string.chapter_download_limit, limit);
                    }
                }
                // The code is 200 whenever no exception occurred, including when the chapter was
                // refused or the limit was reached.
                responseCode = 200;
            } catch (ApiException ex) {
                errorHandler.reporter.report(ex);
                // An ApiException keeps the server's own code, while any other exception maps to
                // 400 after being reported.
                responseCode = ex.code;
            } catch (Exception e) {
                errorHandler.reporter.report(e);
                responseCode = 400;
            }

            if (authorized) {
                // Passing -1 asks startDownload for the whole title rather than a single page.
                DownloadManga.startDownload(mangaId, this, -1);
            } else {
                // Only refused or failed requests reach the caller. An authorized chapter starts
                // downloading without sending any message.
                String caller = "CALLER";
                Messenger callback = (Messenger) extras.get(caller);
                if (callback == null) {
                    Log.w("DownloadIntentService", "Null caller");
                } else { // notify caller of auth request result
                    try {

                        Message msg = Message.obtain();
                        // Only arg2 and the message bundle are filled in, and arg1 is left at its
                        // default.
                        msg.arg2 = responseCode;

                        Bundle bundle = new Bundle();
                        bundle.putString("AUTH_MESSAGE", errorMsg);
                        msg.setData(bundle);

                        // response.arg2: response code of the auth request
                        callback.send(msg);
                    } catch (RemoteException e) {
                        Log.w(getClass().getName(), "Exception sending message", e);
                    }
                }
            }

        } else { // if is Chapter
            String mangaId = extras.getString("manga_id");
            // Non-chapter requests bypass both the server check and the download limit.
            DownloadManga.startDownload(mangaId, this, -1);
        }
    }

    @Override
    public final void onCreate() {
        // The fields are filled before super.onCreate() runs. The requestParams value is fetched
        // but not stored.
        if(!injected){
            injected = true;
            ServiceComponent serviceComponent = (ServiceComponent) getComponent();
            AppComponent appComponent = serviceComponent.appComponent;
            RequestParams requestParams = appComponent.requestParamsProvider.get();
            authApi = (AuthApi) serviceComponent.authApiProvider.get();
            errorHandler = appComponent.eventLoggerProvider.get();
            jsonParser = (SubscriptionDependencies) appComponent.subscriptionDependenciesProvider.get();
        }
        super.onCreate();
    }

    @Override
    public final Object getComponent() {
        // Double-checked locking: the unlocked test avoids taking componentLock once the component
        // exists.
        if(component == null){
            synchronized (componentLock){
                if(component == null) {
                    component = new ComponentManager(this);
                }
            }
        }
        // Returns the generated component rather than the manager itself, and onCreate casts that
        // result to ServiceComponent.
        return component.generatedComponent();
    }
}
