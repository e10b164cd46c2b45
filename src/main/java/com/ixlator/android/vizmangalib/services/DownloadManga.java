/*
 * Downloads a manga's pages to external storage and keeps the repository record in step. It
 * handles either a whole title in resumable rounds or one page of a title that is already
 * downloaded. startDownload checks storage and marks a whole-title request with pending action 1.
 * It then queues work on this service when an unfinished activity is found, or otherwise runs
 * downloadFromIntent on the calling thread. Each whole-title round fetches page URLs from a start
 * page, saves metadata on the first round, writes pages until one fails, and resumes from the
 * failed page next time. Success marks the title downloaded and posts a notification, while
 * running out of retries sets pending action 2 and queues DeleteManga to remove the partial pages.
 */
package com.ixlator.android.vizmangalib.services;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.VizApp;
import com.ixlator.android.vizmangalib.serieslist.view.activity.HomeNavigationActivity;

import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.ApiException;
import unnamed.BaseIntentService;
import unnamed.ChapterDetails;
import unnamed.Counter;
import unnamed.DbUtil;
import unnamed.DialogHolder;
import unnamed.EventLogger;
import unnamed.ExternalStorage;
import unnamed.HelperStrategy;
import unnamed.MangaRepository;
import unnamed.PrefsUtils;
import unnamed.NameValue;
import unnamed.SeriesPurchaseUpdate;
import unnamed.WebNavigator;

public class DownloadManga extends BaseIntentService {

    /**
     * Reads "manga_id" and an optional "page" that defaults to -1. A null id does nothing at all.
     */
    public static void downloadFromIntent(Context context, Intent workIntent) {
        String mangaId = workIntent.getStringExtra("manga_id");
        int pageNumber = workIntent.getIntExtra("page", -1);

        // The metered flag is read once and passed to every API call made for this request.
        final boolean METERED = PrefsUtils.isMetered(context);

        long fileSize = 0;

        if (mangaId != null) {
            MangaRepository mangaRepository = new MangaRepository((VizApp) context.getApplicationContext());
            ChapterDetails chapter = mangaRepository.findManga(mangaId);
            // A chapter that the repository can't find counts as not downloaded.
            boolean isDownloaded = chapter != null && chapter.isDownloaded;

            // page < 0 and not downloaded starts a full download, and page < 0 when already
            // downloaded does nothing. page >= 0 on a downloaded title fetches that one page, and
            // page >= 0 on a title that isn't downloaded does nothing.
            if (pageNumber < 0) {
                if (!isDownloaded) { // get the url for downloading the entire series/manga
                    // count holds the next start page, or -1 once finished, and lastUpdated holds
                    // the total bytes written so far.
                    Counter counter = new Counter();
                    counter.count = 0;
                    counter.lastUpdated = 0;
                    // number of requests allowed that make no progress
                    int errCount = 50;
                    Counter nextCounter;
                    do {

                        int startPageNumber = counter.count;

                        List<NameValue> params = PrefsUtils.buildParams(context, true);
                        params.add(new NameValue("manga_id", mangaId));
                        params.add(new NameValue("start_page", String.valueOf(startPageNumber)));

                        JSONObject json;
                        final String API_URL = "https://api.viz.com/manga/get_manga_url";

                        List<String> urlListResult = null;
                        // Metadata is requested only on the first round (start page 0), so resumed
                        // rounds don't fetch it again.
                        if (startPageNumber == 0) {
                            params.add(new NameValue("metadata", "true"));
                        }
                        try {
                            json = ApiClient.send("POST", API_URL, params, METERED);
                            // the page url list starts at the requested start_page
                            if (json.getInt("ok") == 1 && !json.isNull("data3")) {
                                // URLs are collected only when "ok" is 1 and "data3" is present.
                                // Otherwise urlListResult stays null and the round counts as
                                // making no progress.
                                JSONArray urlList = json.getJSONArray("data3");
                                urlListResult = new ArrayList<String>(urlList.length());
                                for (int i = 0; i < urlList.length(); i++) {
                                    urlListResult.add(urlList.getString(i));
                                }
                            }
                            // download the metadata json for this manga
                            if (!json.isNull(("metadata"))) {
                                // The metadata URL comes from the response and is streamed
                                // straight into WebNavigator.writeMetadata before the stream is
                                // closed.
                                String metaDataURL = DialogHolder.readString("metadata", json);
                                URLConnection c = PrefsUtils.openConnection("GET", metaDataURL);
                                InputStream in = c.getInputStream();

                                // save the metadata for this manga
                                WebNavigator.writeMetadata(context, mangaId, in);

                                in.close();
                            }

                        } catch (ApiException e) {
                            int code = e.code;
                            ProgressDialog dialog = DialogHolder.progressDialog;
                            // Server errors are shown to the user, but the loop keeps going, and
                            // this round is handled like one with no URLs.
                            HelperStrategy.showServerError(context, code, true);
                        } catch (Exception e) {
                            Log.e("DownloadManga", "Problem fetching manga metadata json or page urls...");
                            EventLogger.getInstance().report(e);
                        }

                        // Bytes from earlier rounds are carried forward so the final size covers
                        // the whole title.
                        long totalChapterSize = counter.lastUpdated;
                        nextCounter = new Counter();

                        if (urlListResult != null && urlListResult.size() != 0) {

                            // Pages are numbered from the start page, so a start of 10 with 5 URLs
                            // gives 15 total pages.
                            int totalPages = startPageNumber + urlListResult.size();
                            int bytesRead = 0;
                            int pageNumberIndex = 0;

                            for (pageNumberIndex = 0; pageNumberIndex < urlListResult.size(); pageNumberIndex++) {
                                int pageNumber2 = startPageNumber + pageNumberIndex;
                                // Reset for every page so that a failed open or write, whose
                                // exceptions are swallowed, counts as 0 bytes.
                                fileSize = 0;
                                String url = urlListResult.get(pageNumberIndex);
                                try {
                                    URLConnection c = PrefsUtils.openConnection("GET", url);
                                    InputStream in = c.getInputStream();

                                    fileSize = WebNavigator.writePageFile(context, mangaId, pageNumber2, in);
                                } catch (Throwable ignored) {
                                }
                                bytesRead += fileSize;
                                String.format(Locale.getDefault(), "Downloaded page [%d/%d] for manga [%s] with size %d [total: %d]", pageNumber2, totalPages, mangaId, fileSize, bytesRead);
                                // A zero-byte page is treated as a failure, even if no exception
                                // was thrown.
                                if (fileSize != 0) {
                                    Intent broadcastIntent = new Intent("downloaded_page_for_manga_".concat(mangaId));
                                    // Integer percentage: page 12 of 15 gives 1200 / 15 = 80.
                                    // Because pages are counted from 0, the last page gives 14 *
                                    // 100 / 15 = 93, not 100.
                                    int progress = (pageNumber2 * 100) / totalPages;
                                    broadcastIntent.putExtra("progress", progress);
                                    broadcastIntent.putExtra("page", pageNumber2);
                                    LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
                                } else {
                                    // continue from the failed page with another request.
                                    nextCounter.count = pageNumber2;
                                    nextCounter.lastUpdated = totalChapterSize + bytesRead;
                                    break;
                                }
                            }

                            // The index reaches the list size only when the loop finished without
                            // a break, meaning every page in the batch was written.
                            if (pageNumberIndex >= urlListResult.size()) {
                                nextCounter.count = -1; // we're done!
                                nextCounter.lastUpdated = totalChapterSize + bytesRead;
                            }

                        } else {
                            // if we dont have any urls for pages,
                            // service continues on in this do-while loop.
                            nextCounter.count = startPageNumber;
                            nextCounter.lastUpdated = totalChapterSize;
                        }

                        // setup for next loop
                        if (nextCounter.count != -1) {
                            // errCount is never restored, so the 50 no-progress rounds are a
                            // budget for the whole download, not per page. If page 0 fails 50
                            // times, the loop ends with count still 0.
                            if (nextCounter.count == counter.count) {
                                --errCount;
                            } else {
                                // The counter advances only on progress, so the next round starts
                                // from the page that failed.
                                counter = nextCounter;
                            }
                        }
                    } while (nextCounter.count != -1 && errCount > 0);

                    long fileSize2 = nextCounter.lastUpdated;
                    if (nextCounter.count == -1) {

                        mangaRepository = new MangaRepository((VizApp) context.getApplicationContext());
                        // Marks the title downloaded and records the total bytes gathered across
                        // all rounds.
                        mangaRepository.updateDownloaded(0, fileSize2, mangaId, true);

                        Intent mangaRefreshIntent = new Intent(context, HomeNavigationActivity.class);
                        mangaRefreshIntent.putExtra("NAV_CONTEXT", "NAV_CONTEXT_DOWNLOADS");
                        mangaRefreshIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        // FLAG_CANCEL_CURRENT replaces any earlier pending intent of the same
                        // kind, and FLAG_IMMUTABLE is required for pending intents on recent
                        // Android versions.
                        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, mangaRefreshIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                        // A fixed id with a null tag means each new completion replaces the
                        // previous download notification instead of adding another.
                        int NOTIFICATION_ID = 1;
                        NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(context);

                        // Set the info for the views that show in the notification panel.
                        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "1213124");
                        mBuilder.setContentIntent(contentIntent);
                        boolean debug = PrefsUtils.debugEnabled;
                        mBuilder.setSmallIcon(R.drawable.ic_notification);
                        mBuilder.setAutoCancel(true);
                        String ticker = context.getString(R.string.manga_downloaded_notification_ticker);
                        mBuilder.setTicker(ticker);
                        mBuilder.setWhen(System.currentTimeMillis());
                        mBuilder.setContentTitle(context.getString(R.string.manga_downloaded_notification_title));
                        mBuilder.setContentText(context.getString(R.string.manga_downloaded_notification_content));

                        //Get notification from builder
                        Notification notification = mBuilder.build();
                        notificationHelper.notify(null, NOTIFICATION_ID, notification);

                    } else {
                        // fail / clean up.
                        mangaRepository = new MangaRepository((VizApp) context.getApplicationContext());
                        // 2 is the same value that DeleteManga passes to getMangaList before
                        // deleting. An empty result there makes the delete do nothing.
                        mangaRepository.updatePendingAction(2, mangaId);

                        // delete the pages downloaded so far.
                        Intent mangaDelete = new Intent(context, DeleteManga.class);
                        mangaDelete.putExtra("manga_id", mangaId);
                        DeleteManga.enqueueDelete(context, mangaDelete);
                    }
                } // if not is downloaded

            } else if (isDownloaded) { // get the url for downloading a single page

                // A single-page request sends "page" instead of "start_page" and reads one URL
                // from "data".
                List<NameValue> params = PrefsUtils.buildParams(context, true);
                params.add(new NameValue("manga_id", mangaId));
                params.add(new NameValue("page", String.valueOf(pageNumber)));

                JSONObject json = null;
                String apiUrl = "https://api.viz.com/manga/get_manga_url";

                String url = null;
                try {
                    json = ApiClient.send("POST", apiUrl, params, METERED);

                    if (json.getInt("ok") == 1) {
                        // org.json's get throws when "data" is missing, and that lands in the
                        // generic catch.
                        if (json.get("data") != null) {
                            url = DialogHolder.readString("data", json);
                        }
                    }
                } catch (ApiException e) {
                    int code = e.code;
                    ProgressDialog dialog = DialogHolder.progressDialog;
                    HelperStrategy.showServerError(context, code, true);
                } catch (Exception e) {
                    Log.e("DownloadManga", "Problem fetching manga page url...");
                    EventLogger.getInstance().report(e);
                }

                long fileSize2 = 0;
                if (url != null) {
                    try {
                        URLConnection c = PrefsUtils.openConnection("GET", url);
                        InputStream in = c.getInputStream();

                        fileSize2 = WebNavigator.writePageFile(context, mangaId, pageNumber, in);
                    } catch (Throwable ignored) {
                    }
                    String.format(Locale.getDefault(), "Downloaded page %d for manga [%s] with size %d", pageNumber, mangaId, fileSize2);
                }
                // Only a positive size is recorded, through SeriesPurchaseUpdate(0, size, id). A
                // failed page leaves the record untouched.
                if (fileSize2 > 0) {
                    DbUtil.execute(mangaRepository.mangaDao.database, false, true, new SeriesPurchaseUpdate(0, fileSize2, mangaId));
                }
            }
        }
    }

    public static void startDownload(String mangaId, Context requestSourceContext, int pageId) {
        // Storage is checked before any record changes, so a rejected request leaves the pending
        // action as it was.
        if (!ExternalStorage.isExternalWritable()) {
            String message = requestSourceContext.getString(R.string.external_storage_not_available_message);
            ProgressDialog dialog = DialogHolder.progressDialog;
            HelperStrategy.showMessage(requestSourceContext, message);
            return;
        }

        Intent downloadVolume = new Intent(requestSourceContext, DownloadManga.class);
        downloadVolume.putExtra("manga_id", mangaId);
        // Whole-title requests set pending action 1 before any work begins, while single-page
        // requests leave the record alone.
        if (pageId < 0) {
            MangaRepository mangaRepository = new MangaRepository((VizApp) requestSourceContext.getApplicationContext());
            mangaRepository.updatePendingAction(1, mangaId);
        } else {
            // just load a single page.
            downloadVolume.putExtra("page", pageId);
        }

        Activity activity = PrefsUtils.findActivity(requestSourceContext);
        if (activity != null && !activity.isFinishing()) {
            // asynch download initiated from ui.
            enqueueWork(requestSourceContext, DownloadManga.class, 813649900, downloadVolume);
        } else {
            // no running activity: download directly on the calling thread.
            downloadFromIntent(requestSourceContext, downloadVolume);
        }
    }

    @Override
    public final void onHandleIntent(Intent workIntent) {
        // The service itself is the context here, so each queued request runs the same code as a
        // direct call.
        downloadFromIntent(this, workIntent);

    }

}
