/*
 * Opens a manga chapter in the reader once the user may read it. openChapter works out the user's
 * access and either shows a membership dialog or calls startReading. startReading packs the reader
 * extras into an intent and queues this service. For a remote chapter, onHandleIntent asks the
 * server to authorize it, then opens ViewPagerReader over the current foreground activity or sends
 * a failure Message back through the CALLER Messenger. onCreate injects network and parser, which
 * onHandleIntent needs.
 */
package com.ixlator.android.vizmangalib.services;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.reader.activity.ViewPagerReader;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.ApiException;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.AuthApi;
import unnamed.BaseAppActivity;
import unnamed.BaseIntentService;
import unnamed.CallerHandler;
import unnamed.ChapterAccess;
import unnamed.ChapterDetails;
import unnamed.Checks;
import unnamed.ComponentSource;
import unnamed.DialogCallback;
import unnamed.DialogClickListener;
import unnamed.ExternalStorage;
import unnamed.HelperStrategy;
import unnamed.InvalidRequestException;
import unnamed.PrefsUtils;
import unnamed.RequestParam;
import unnamed.ServiceComponent;
import unnamed.SubscriptionDependencies;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public class ReadIntentService extends BaseIntentService implements ComponentSource {

    public static final int RESULT_OK = 0;
    /**
     * Set once in onCreate and used by onHandleIntent to post the authorization request.
     */
    public AuthApi network;
    /**
     * Set in onCreate; turns the authorization JSON into ContentValues that hold
     * is_chapter_authorized and chapter_auth_msg.
     */
    public SubscriptionDependencies parser;

    /**
     * Built lazily in getComponent with double-checked locking; volatile so another thread never
     * sees a half-built manager.
     */
    public volatile ServiceComponentManager component;
    public final Object lock = new Object();
    /**
     * Guards onCreate so the injected fields are assigned only on the first call.
     */
    public boolean injected = false;

    /**
     * Builds the reader intent from a chapter's details and queues it for onHandleIntent; it also
     * queues a metadata refresh for the chapter's series.
     */
    public static void startReading(final BaseAppActivity context, final ChapterDetails chapterDetails) {

        // A downloaded chapter counts as local only if its folder still exists as a directory; if
        // the folder was removed, REMOTE stays true and the server check runs.
        boolean isRemote = true;
        if (chapterDetails.isDownloaded) {
            final File dir = new File(ExternalStorage.mangaDir(context, chapterDetails.mangaCommonId));
            isRemote = !dir.exists() || !dir.isDirectory();
        }

        // Queues a tag-3 request to RefreshIxlaTorMetadata, which skips series ids it has already
        // fetched.
        if (chapterDetails.mangaSeriesCommonId != null) {
            final Intent metaIntent = new Intent(context, RefreshIxlaTorMetadata.class);
            metaIntent.putExtra("METADATA_TAG", 3);
            metaIntent.putExtra("SERIES_ID", chapterDetails.mangaSeriesCommonId);
            RefreshIxlaTorMetadata.enqueue(context, metaIntent);
        }

        final Intent intent = new Intent(context, ReadIntentService.class);
        intent.putExtra("id", chapterDetails.mangaCommonId);
        intent.putExtra("SERIES_ID", chapterDetails.mangaSeriesCommonId);
        intent.putExtra("SERIES_VANITYURL", chapterDetails.seriesVanityUrl);

        // A chapter the user is not entitled to, that is not downloaded and not free, is read as a
        // preview: the page count is limited to bookmarkCount and the last-read extras are left
        // out.
        final boolean isPreview = !(chapterDetails.isUserEntitled(context) || chapterDetails.isDownloaded || chapterDetails.isFreePreview);

        // For example, with pageTotal 40 and bookmarkCount 5, a preview gets NUMPAGES 5 and
        // NUMPAGES_FULL 40.
        int numPages = chapterDetails.pageTotal;
        if (isPreview) numPages = chapterDetails.bookmarkCount;
        else {
            intent.putExtra("LAST_READ_LABEL", chapterDetails.getDisplayTitle());
            intent.putExtra("LAST_READ_CHX10", chapterDetails.chapterNumberTenths);
            intent.putExtra("LAST_READ_VOLUME", chapterDetails.volumeNumber);
        }

        intent.putExtra("NUMPAGES", numPages);
        intent.putExtra("NUMPAGES_FULL", chapterDetails.pageTotal);
        intent.putExtra("IS_PREVIEW", isPreview);
        intent.putExtra("IS_CHAPTER", chapterDetails.isChapter);
        intent.putExtra("RTL", chapterDetails.isFavorite);
        intent.putExtra("REMOTE", isRemote);
        intent.putExtra("SUBSCRIPTION_MANGA", Checks.isSubscriptionSeries(chapterDetails.mangaSeriesCommonId, "122"));
        intent.putExtra("ALLOW_BOOKMARKS", !chapterDetails.isChapter);
        intent.putExtra("SKIP_FIRST_PAGE", chapterDetails.isHidden);
        intent.putExtra("EVENT_ATTRIBUTES", chapterDetails.buildAnalyticsBundle(context));
        // onHandleIntent sends failure messages back to the calling activity through this
        // Messenger.
        intent.putExtra("CALLER", new Messenger(new CallerHandler(context, 4)));

        enqueueWork(context, ReadIntentService.class, -420177309, intent);
    }

    /**
     * Starts the reader from the current foreground activity rather than from the service; it does
     * nothing when there is none or it is finishing.
     */
    public static void openViewer(final ReadIntentService context, final Bundle extras) {
        final Activity top = PrefsUtils.currentActivity(context);
        if (top == null || top.isFinishing()) return;
        final Intent gotoReader = new Intent(top, ViewPagerReader.class);
        gotoReader.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        gotoReader.putExtras(extras);
        top.startActivity(gotoReader);
    }

    /**
     * Decides how the user may open a chapter. Only BUY_MEMBERSHIP shows a dialog; every other
     * access level goes on to startReading.
     */
    public static void openChapter(final BaseAppActivity context, final ChapterDetails mangaInfo) {

        final Activity top = PrefsUtils.currentActivity(context);
        if (top == null || top.isFinishing()) return;

        Checks.requireNotNull(mangaInfo, "mangaInfo");
        Checks.requireNotNull(context, "context");



        // Checks run in order and the first match wins. Entitled, or downloaded and not a free
        // preview, gives ENTITLED, or ENTITLED_MEMBER for a member chapter. Otherwise a member
        // chapter gives BUY_MEMBERSHIP, a free preview gives FREE, a chapter with bookmarks gives
        // PREVIEW, and anything else stays BUY.
        ChapterAccess access = ChapterAccess.BUY;
        if (mangaInfo.isUserEntitled(context) || (mangaInfo.isDownloaded && !mangaInfo.isFreePreview)) {
            access = ChapterAccess.ENTITLED;
            if (mangaInfo.isMemberChapter()) {
                access = ChapterAccess.ENTITLED_MEMBER;
            }
        } else if (mangaInfo.isMemberChapter()) {
            access = ChapterAccess.BUY_MEMBERSHIP;
        } else if (mangaInfo.isFreePreview) {
            access = ChapterAccess.FREE;
        } else if (mangaInfo.hasBookmarks()) {
            access = ChapterAccess.PREVIEW;
        }

        if (ChapterAccess.BUY_MEMBERSHIP == access) {
            Analytics.logEvent(context, AnalyticsEvent.JOIN_TO_READ_CLICK, mangaInfo.buildAnalyticsBundle(context));
            HelperStrategy.showDialog(
                    context,
                    top.getString(R.string.sj_membership_hook),
                    new DialogCallback(context, 3),
                    "Learn more",
                    new DialogClickListener(9),
                    "Cancel"
            );
        }
        else startReading(context, mangaInfo);
    }

    @Override
    public final Object getComponent() {
        // Double-checked locking: the unlocked test skips synchronization once the manager exists,
        // and the locked test stops two threads from both creating one.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ServiceComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final void onCreate() {
        if (!injected) {
            injected = true;
            final ServiceComponent sp = (ServiceComponent) getComponent();
            network      = sp.authApiProvider.get();
            parser       = sp.appComponent.subscriptionDependenciesProvider.get();
        }

        // Injection runs before super.onCreate so the fields are set before any intent is handled.
        super.onCreate();
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // A missing flag counts as true, so the authorization request runs unless the chapter is
        // known to be local or not a chapter.
        if (extras.getBoolean("REMOTE", true) && extras.getBoolean("IS_CHAPTER", true)) {
            ContentValues auth = null;
            boolean isAuthed = false;
            // Stays 200 when the request succeeds but authorization is refused, so the caller can
            // tell a refusal from a failed request.
            int code = HttpURLConnection.HTTP_OK;
            try {
                ArrayList<RequestParam> params = PrefsUtils.getRequestParams(this, true);
                params.add(new RequestParam("manga_id", extras.getString("id")));
                JSONObject resp = network.httpClient.request("POST", "https://api.comicstore.example/manga/auth", params);
                auth = parser.parse(resp);
                isAuthed = auth.getAsBoolean("is_chapter_authorized");
            }
            catch (ApiException e) {
                code = e.statusCode;
            }
            catch (InvalidRequestException e) {
                // An InvalidRequestException is reported to the caller as 400.
                code = HttpURLConnection.HTTP_BAD_REQUEST;
            }
            if (isAuthed) {
                openViewer(this, extras);
            }
            else {
                final Messenger messenger = (Messenger) extras.get("CALLER");
                // Without a caller Messenger, the failure is only logged and the user gets no
                // message.
                if (messenger == null) {
                    Log.w("ReadIntentService", "Null caller");
                    return;
                }
                // The fallback covers a failed request (auth is null) and a response that has no
                // chapter_auth_msg.
                String defaultMsg = "Sorry, we had a problem verifying authorization.";
                if (auth != null) {
                    defaultMsg = auth.getAsString("chapter_auth_msg");
                }
                if (defaultMsg == null) defaultMsg = "Sorry, we had a problem verifying authorization.";
                try {
                    Message msg = Message.obtain();
                    // arg2 carries the HTTP status: an ApiException with 403 sends 403, an invalid
                    // request sends 400, and a plain refusal sends 200.
                    msg.arg2 = code;
                    Bundle b = new Bundle();
                    b.putString("AUTH_MESSAGE", defaultMsg);
                    msg.setData(b);
                    messenger.send(msg);
                } catch (RemoteException e) {
                    Log.w(getClass().getName(), "Exception sending message", e);
                }
            }
        }
        else {
            openViewer(this, extras);
        }
    }
}
