/*
 * Refreshes store metadata on a background worker, choosing the work by the METADATA_TAG extra: 1
 * fetches the whole store, 3 fetches one series, 4 fetches entitled titles, 5 syncs bookmarks, and
 * 7 and 8 queue pending downloads and deletes. Work chains: a successful tag 1 queues 7 and 8, and
 * also 4 when a token exists; 4 then queues 5. The static refreshState and seriesFetched are
 * shared by all intents and by the tag-3 requests from ReadIntentService, and startRefresh resets
 * them. processResponse saves the announcement banner to preferences, hands the response to the
 * parsers and broadcasts that the store changed.
 */
package com.ixlator.android.vizmangalib.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixlator.android.vizmangalib.VizApp;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnnouncementBanner;
import unnamed.AppUtils;
import unnamed.ApiException;
import unnamed.ArrayFactory;
import unnamed.BaseAppActivity;
import unnamed.BaseIntentService;
import unnamed.ChapterDetails;
import unnamed.CollectionUtils;
import unnamed.DatabaseFactory;
import unnamed.DbUtil;
import unnamed.DeferredError;
import unnamed.DeferredStateUpdate;
import unnamed.DialogHolder;
import unnamed.GenreUseCase;
import unnamed.HelperStrategy;
import unnamed.InvalidRequestException;
import unnamed.MangaApi;
import unnamed.MangaDataParser;
import unnamed.MangaDbAction;
import unnamed.MangaParser;
import unnamed.MangaQueries;
import unnamed.MangaRelationLoader;
import unnamed.MangaRepository;
import unnamed.PrefsUtils;
import unnamed.PromoParser;
import unnamed.RequestParam;
import unnamed.SeriesHelper;
import unnamed.SeriesQueryHolder;
import unnamed.StoreStatus;
import unnamed.SubscriptionDependencies;
import unnamed.TaggedIntentService;

public class RefreshIxlaTorMetadata extends TaggedIntentService {

    /**
     * Names the worker and tags its log lines.
     */
    public static final String TAG = RefreshIxlaTorMetadata.class.getName();
    // 1 = not loaded, 2 = loading, 3 = loaded
    public static int refreshState = 1;
    /**
     * Series ids whose data has loaded since the last full store fetch; a successful tag-1 fetch
     * and startRefresh both clear it.
     */
    public static final HashSet seriesFetched = new HashSet();
    public SeriesHelper seriesHelper;
    /**
     * Passed to seriesHelper.process for each response in processResponse.
     */
    public final SeriesQueryHolder listener = new SeriesQueryHolder(this, 15);
    public PromoParser promoBanners;
    public MangaApi api;
    /**
     * Writes manga data from store, entitled and single-series responses.
     */
    public MangaDataParser dataSaver;
    public SubscriptionDependencies responseParser;
    public GenreUseCase genreFilters;

    public RefreshIxlaTorMetadata() {
        super(TAG);
    }

    /**
     * Every intent for this service is queued under the same job id.
     */
    public static void enqueue(final Context context, final Intent work) {
        BaseIntentService.enqueueWork(context, RefreshIxlaTorMetadata.class, -2137168137, work);
    }

    /**
     * Starts a full refresh. It resets the shared state first so that tag 1 is not skipped, syncs
     * read progress, then queues tag 1 with the dialog flag.
     */
    public static void startRefresh(final BaseAppActivity activity, final boolean showDialog) {

        refreshState = 1;

        seriesFetched.clear();

        (new DatabaseFactory(0)).syncReadProgress(activity);

        final Intent refresh = new Intent(activity, RefreshIxlaTorMetadata.class);
        refresh.putExtra("METADATA_TAG", 1);
        refresh.putExtra("SHOW_ERR_DIALOG", showDialog);

        enqueue(activity, refresh);
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // A missing tag gives -1, which falls to the default branch and is logged.
        final int tag = intent.getIntExtra("METADATA_TAG", -1);
        final boolean showDialog = intent.getBooleanExtra("SHOW_ERR_DIALOG", false);
        final String userToken = PrefsUtils.getToken(this);
        final ArrayList<RequestParam> params = PrefsUtils.getRequestParams(this, true);
        // Holds the result of PrefsUtils.isNetworkAvailable; cases 1, 3, 5 and 7 check it before
        // using the network.
        final boolean isLoggedIn = PrefsUtils.isNetworkAvailable(this);
        PrefsUtils.refreshSession(this);

        // Local alias of the shared static set, so changes made here are seen by every later
        // intent.
        final HashSet seriesIds = seriesFetched;

        switch(tag) {

            case 1:
                // Runs only from the not-loaded state, so tag-1 requests that arrive while loading
                // or after loading do nothing.
                if (refreshState != 1) break;

                // When offline, the state update is posted to the main thread and refreshState
                // stays 1, so a later refresh can try again.
                if (!isLoggedIn) {
                    (new Handler(Looper.getMainLooper())).post(
                            new DeferredStateUpdate(this, showDialog, 1));
                    break;
                }

                // Marked as loading before the request, so repeated tag-1 work is ignored while
                // the request is in progress.
                refreshState = 2;
                JSONObject response = null;
                int code = HttpURLConnection.HTTP_OK;

                try {
                    response = api.client.get("https://api.comicstore.example/manga/store_cached");
                }
                catch (ApiException e) {
                    code = e.statusCode;
                }
                catch (InvalidRequestException e) {
                    HelperStrategy.showServerError(this, HttpURLConnection.HTTP_BAD_REQUEST, false);
                }

                // Success needs both a parsed response and a status below 400; otherwise a
                // DeferredError with the status is posted to the main thread.
                if (response != null && code < 400) {

                    // Cleared before processing so that every series is fetched again after a
                    // store reload.
                    seriesIds.clear();
                    processResponse(this, response, StoreStatus.STORE);

                    refreshState = 3;

                    // Follow-up work is queued only after the store data has been written.
                    final Intent metaIntent1 = new Intent(getApplicationContext(), RefreshIxlaTorMetadata.class);
                    metaIntent1.putExtra("METADATA_TAG", 7);
                    enqueue(this, metaIntent1);

                    final Intent metaIntent2 = new Intent(getApplicationContext(), RefreshIxlaTorMetadata.class);
                    metaIntent2.putExtra("METADATA_TAG", 8);
                    enqueue(this, metaIntent2);

                    // The entitled list, and the bookmark sync that follows it, run only when a
                    // user token exists.
                    if (PrefsUtils.getToken(this) != null) {
                        Intent intent3 = new Intent(this, RefreshIxlaTorMetadata.class);
                        intent3.putExtra("METADATA_TAG", 4);
                        enqueue(this, intent3);
                    }

                    AppUtils.launchState = 1;
                }
                else (new Handler(Looper.getMainLooper())).post(new DeferredError(this, showDialog, code));

                break;

            case 4:
                try {
                    // Sends the session request parameters so the server returns the titles this
                    // user is entitled to.
                    JSONObject entitledResp = api.client.request("GET", "https://api.comicstore.example/manga/entitled", params);
                    processResponse(this, entitledResp, StoreStatus.ENTITLED);

                    // This tag-5 intent has no manga_id, so the sync uploads every stored
                    // bookmark.
                    Intent intent3 = new Intent(getApplicationContext(), RefreshIxlaTorMetadata.class);
                    intent3.putExtra("METADATA_TAG", 5);
                    enqueue(this, intent3);
                }
                catch (ApiException e) {
                    HelperStrategy.showServerError(this, e.statusCode, false);
                }
                catch (InvalidRequestException e) {
                    HelperStrategy.showServerError(this, HttpURLConnection.HTTP_BAD_REQUEST, false);
                }
                break;

            case 3:
                final String id = intent.getStringExtra("SERIES_ID");
                // Skips a series that was already fetched, when offline, and when the id is null
                // or "-1".
                if (!seriesIds.contains(id) && isLoggedIn && id != null && !id.equals("-1")) {
                    try {
                        JSONObject seriesResp = api.client.get("https://api.comicstore.example/manga/store/series/".concat(id));
                        this.dataSaver.applyMangaResponse(seriesResp, StoreStatus.SERIES);
                        // Added only after a successful apply, so a failed fetch is tried again on
                        // the next request.
                        seriesIds.add(id);
                    }
                    catch (ApiException e) {
                        HelperStrategy.showServerError(this, e.statusCode, false);
                    }
                    catch (InvalidRequestException e) {
                        HelperStrategy.showServerError(this, HttpURLConnection.HTTP_BAD_REQUEST, false);
                    }
                }
                break;

            case 5:
                final MangaRepository repo = new MangaRepository((VizApp) getApplicationContext());
                final String mangaId = intent.getStringExtra("manga_id");
                final int pageNo = intent.getIntExtra("pagenum", -1);
                // Seconds since the epoch, cast to int, used as the bookmark time.
                final int time = (int) (System.currentTimeMillis() / 1000);
                final MangaRelationLoader mangaDb = repo.mangaDao;

                // Saves the page and time locally before any network call, so the bookmark is kept
                // even if the sync fails.
                if (mangaId != null) {
                    DbUtil.execute(mangaDb.database, false, true, new MangaDbAction(pageNo, (long) time, mangaId));
                }

                if (userToken != null && isLoggedIn) {
                    final String bookmarks;
                    // One bookmark is wrapped alone, as "[" + key + "]"; with no manga_id, every
                    // stored bookmark is joined, so keys a and b give "[a, b]".
                    if (mangaId != null) {
                        bookmarks = ArrayFactory.joinWith(new StringBuilder("["),
                                MangaParser.buildBookmarkKey(pageNo, time, mangaId), "]");
                    }
                    else {
                        final List allBookmarks = (List) DbUtil.execute(
                                mangaDb.database, true, false, new MangaQueries(12));
                        bookmarks = CollectionUtils.joinToString(allBookmarks, ", ", "[", "]", new MangaQueries(22));
                    }
                    params.add(new RequestParam("bookmarks", bookmarks));

                    try {
                        JSONObject bookmarkResp = this.api.client.request("POST", "https://api.comicstore.example/manga/sync_bookmarks", params);
                        // The server's reply is merged back into the local repository.
                        MangaParser.syncBookmarks(repo, bookmarkResp);
                    }
                    catch (ApiException e) {
                        HelperStrategy.showServerError(this, e.statusCode, false);
                    }
                    catch (InvalidRequestException e) {
                        HelperStrategy.showServerError(this, HttpURLConnection.HTTP_BAD_REQUEST, false);
                    }
                }

                break;

            case 7:
                if (isLoggedIn) {
                    final MangaRepository repoDl = new MangaRepository((VizApp) getApplicationContext());
                    // For each chapter in this list, the download runs inline on this worker when
                    // no foreground activity exists; otherwise it is queued as DownloadManga work.
                    final List<ChapterDetails> pendingDownloads = repoDl.getMangaList(1, null);
                    final Iterator pendingIter = pendingDownloads.iterator();
                    while (pendingIter.hasNext()) {
                        final Intent downloadIntent = new Intent(this, DownloadManga.class);
                        downloadIntent.putExtra("manga_id", ((ChapterDetails) pendingIter.next()).mangaCommonId);
                        final Activity activity = PrefsUtils.currentActivity(this);
                        if (activity == null || activity.isFinishing()) {
                            DownloadManga.downloadFromIntent(this, downloadIntent);
                        }
                        else {
                            BaseIntentService.enqueueWork(this, DownloadManga.class, 813649900, downloadIntent);
                        }
                    }
                }
                break;

            case 8:
                final MangaRepository repoDel = new MangaRepository((VizApp) getApplicationContext());
                // Each chapter in this list is handed to DeleteManga's queue; this step does not
                // depend on the network.
                final List<ChapterDetails> pendingDeletes = repoDel.getMangaList(2, null);
                final Iterator delIter = pendingDeletes.iterator();
                while (delIter.hasNext()) {
                    final Intent deleteIntent = new Intent(this, DeleteManga.class);
                    deleteIntent.putExtra("manga_id", ((ChapterDetails) delIter.next()).mangaCommonId);
                    DeleteManga.enqueueDelete(this, deleteIntent);
                }
                break;

            default:
                Log.e(TAG, "invalid refresh metadata action");
        }
    }

    /**
     * Applies a store or entitled response. It saves or clears the announcement banner in
     * preferences, saves the extra store rows, passes the response to the series, manga and promo
     * parsers, then broadcasts.
     */
    public final void processResponse(final RefreshIxlaTorMetadata refreshIxlaTorMetadata, final JSONObject response, final StoreStatus storeStatus) {

        JSONObject announcement = null;
        try {
            // The announcement is read only when ok is 1 and announcement is present; a JSON error
            // is logged and leaves it null.
            if (1 == response.getInt("ok") && !response.isNull("announcement")) {
                announcement = response.getJSONObject("announcement");
            }
        }
        catch (JSONException e) {
            Log.e("pc", "Problem loading manga data..." + e);
            e.printStackTrace();
        }
        AnnouncementBanner parsedBanner = null;
        if (announcement != null) {
            // Missing validity times default to 0.
            long validFrom = PrefsUtils.getLong(announcement, "valid_from", 0L);
            long validTo = PrefsUtils.getLong(announcement, "valid_to", 0L);
            String url = DialogHolder.optString("url", announcement);
            // A banner is built only if url, display_text, bg_color and text_color are all
            // present; if any is missing, the stored banner is cleared.
            if (url != null) {
                String text = DialogHolder.optString("display_text", announcement);
                if (text != null) {
                    String bgColor = DialogHolder.optString("bg_color", announcement);
                    if (bgColor != null) {
                        String fgColor = DialogHolder.optString("text_color", announcement);
                        if (fgColor != null) {
                            parsedBanner = new AnnouncementBanner();
                            // Colors arrive without "#", so "FF0000" becomes "#FF0000"; an invalid
                            // value throws IllegalArgumentException from Color.parseColor, and
                            // this method does not catch it.
                            int bgInt = Color.parseColor("#".concat(bgColor));
                            int fgInt = Color.parseColor("#".concat(fgColor));
                            parsedBanner.validFrom = validFrom;
                            parsedBanner.validTo = validTo;
                            parsedBanner.url = url;
                            parsedBanner.displayText = text;
                            parsedBanner.backgroundColor = bgInt;
                            parsedBanner.textColor = fgInt;
                        }
                    }
                }
            }
        }

        // With no banner, the strings are cleared to null and the times and colors are set to -1.
        if (parsedBanner == null) {
            PrefsUtils.putString(refreshIxlaTorMetadata, "announcement_text", null);
            PrefsUtils.putString(refreshIxlaTorMetadata, "announcement_url_string", null);
            PrefsUtils.putLong(-1L, refreshIxlaTorMetadata, "announcement_valid_from");
            PrefsUtils.putLong(-1L, refreshIxlaTorMetadata, "announcement_valid_to");
            PrefsUtils.putInt("announcement_bg_color", refreshIxlaTorMetadata, -1);
            PrefsUtils.putInt("announcement_text_color", refreshIxlaTorMetadata, -1);
        }
        else {
            PrefsUtils.putString(refreshIxlaTorMetadata, "announcement_text", parsedBanner.displayText);
            PrefsUtils.putString(refreshIxlaTorMetadata, "announcement_url_string", parsedBanner.url);
            PrefsUtils.putLong(parsedBanner.validFrom, refreshIxlaTorMetadata, "announcement_valid_from");
            PrefsUtils.putLong(parsedBanner.validTo, refreshIxlaTorMetadata, "announcement_valid_to");
            PrefsUtils.putInt("announcement_bg_color", refreshIxlaTorMetadata, parsedBanner.backgroundColor);
            PrefsUtils.putInt("announcement_text_color", refreshIxlaTorMetadata, parsedBanner.textColor);
        }

        responseParser.parse(response);

        try {
            // The store row info is stored as its raw JSON array text.
            if (!response.isNull("store_row_info")) {
                PrefsUtils.putString(
                        refreshIxlaTorMetadata,
                        "extra_store_rows",
                        response.getJSONArray("store_row_info").toString());
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            Log.e(RefreshIxlaTorMetadata.TAG, "Problem reading store row info...");
        }

        seriesHelper.process(response, storeStatus, this.listener);

        this.dataSaver.applyMangaResponse(response, storeStatus);

        try {
            // A response without promo_banners throws JSONException, so this step is skipped.
            this.promoBanners.parsePromos(response.getJSONArray("promo_banners"));
        }
        catch (JSONException e) {
            // response without promo banners
        }

        // Broadcast last, so receivers read fully updated data; ENTITLED sends RefreshEntitled and
        // any other status sends RefreshStore.
        final LocalBroadcastManager local = LocalBroadcastManager.getInstance(refreshIxlaTorMetadata);
        local.sendBroadcast(
                new Intent(StoreStatus.ENTITLED == storeStatus ? "RefreshEntitled" : "RefreshStore"));
    }
}
