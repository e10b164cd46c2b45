/*
 * Deletes downloaded manga from external storage in one of two modes, picked by the
 * "delete_expired" extra. The sweep mode runs a query built from the current epoch second and
 * pushes a new expiry onto each record it returns. It then runs a second query, updates each
 * record it finds, and queues a separate delete job back into this same service for that title.
 * The single-title mode deletes a title's directory only if the id is present, storage is writable
 * and a repository lookup with 2 finds a record. On success it sets the pending action back to 0.
 */
package com.ixlator.android.vizmangalib.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.ixlator.android.vizmangalib.VizApp;

import java.io.File;
import java.util.Date;
import java.util.List;

import unnamed.BaseIntentService;
import unnamed.ChapterArchiveKeys;
import unnamed.ChapterDetails;
import unnamed.DbUtil;
import unnamed.ExpiredChaptersQuery;
import unnamed.ExternalStorage;
import unnamed.MangaListQuery;
import unnamed.MangaRelationLoader;
import unnamed.MangaRepository;
import unnamed.PrefsUtils;
import unnamed.SeriesPurchaseUpdate;

public class DeleteManga extends BaseIntentService {
    public static final int JOB_ID = 0;

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueDelete(Context context, Intent work) {
        // Uses a fixed job id, and the per-title jobs that the expiry sweep queues come back
        // through this same method and id.
        enqueueWork(context, DeleteManga.class, 528861353, work);
    }


    @Override
    public final void onHandleIntent(Intent workIntent) {

        // A missing extra reads as false, so ordinary requests fall through to the single-title
        // path below.
        if (workIntent.getBooleanExtra("delete_expired", false)) {
            Context context = getApplicationContext();

            MangaRepository mangaRepository = new MangaRepository((VizApp) context.getApplicationContext());

            Date d = new Date();
            // Timestamps in this flow are whole epoch seconds: getTime() is in milliseconds, so
            // 12,345 ms becomes 12 s.
            long currentTime = d.getTime() / 1000;
            MangaRelationLoader relationLoader = mangaRepository.mangaDao;
            // The cast assumes the query result is a list of ChapterDetails. An empty list simply
            // skips the loop.
            List<ChapterDetails> list = (List<ChapterDetails>) DbUtil.execute(relationLoader.database, true, false,
                    new ExpiredChaptersQuery(currentTime));

            for (ChapterDetails chapter : list) {

                // update for download expired in x secs
                long downloadExpires = new Date().getTime() / 1000L;

                int version = ChapterArchiveKeys.VERSION;
                SharedPreferences prefs = PrefsUtils.getPrefs(context);
                // The default window is 604800 seconds (7 days) unless the stored
                // "chapter_download_expire_seconds" overrides it. With now at 1,000 s and the
                // default, the new expiry is 605,800 s.
                long expireSeconds = 604800L;
                if (prefs != null) {
                    expireSeconds = prefs.getLong("chapter_download_expire_seconds", 604800L);
                }
                downloadExpires += expireSeconds;
                // The preferences are read again on every iteration, so each record gets "now plus
                // window" as of its own pass.
                DbUtil.execute(relationLoader.database, false, true,
                        new SeriesPurchaseUpdate(1, downloadExpires, chapter.mangaCommonId));
            }

            // mark the expired downloads for deletion and enqueue their removal
            long date = new Date().getTime() / 1000;
            // The current second is passed as both time arguments of the list query.
            List<ChapterDetails> oldestCreatedDateList = (List<ChapterDetails>) DbUtil.execute(relationLoader.database,
                    true, false, new MangaListQuery(1, date, date));
            for (ChapterDetails chapter : oldestCreatedDateList) {
                // The record update finishes before the delete job is queued, so the later job
                // always sees it.
                mangaRepository.updateDownloaded(2, 0L, chapter.mangaCommonId, false);

                Intent mangaDelete = new Intent(context, DeleteManga.class);
                mangaDelete.putExtra("manga_id", chapter.mangaCommonId);
                enqueueDelete(context, mangaDelete);
            }

            // Returning here keeps a sweep intent from also being handled as a single-title
            // delete.
            return;
        }

        String mangaId = workIntent.getStringExtra("manga_id");

        Context context = getApplicationContext();

        // Each failed check logs its own reason, and the common error is logged at the end. The
        // repository lookup only runs when the id and storage checks both passed.
        boolean ok = true;
        if (mangaId == null) {
            Log.e("DeleteManga", "Cannot delete manga; mangaId is null");
            ok = false;
        }

        if (!ExternalStorage.isExternalWritable()) {
            Log.e("DeleteManga", "Cannot delete manga; external storage is not available for write.");
            ok = false;
        }

        if (ok) {
            MangaRepository mangaRepository = new MangaRepository((VizApp) context.getApplicationContext());
            List<ChapterDetails> list = mangaRepository.getMangaList(2, mangaId);
            // If no record matches getMangaList(2, mangaId), the request is abandoned without
            // touching any files.
            if (list.size() < 1) {
                ok = false;
            }
        }

        if (ok) {
            // Files are removed first, and only then is the record's pending action reset to 0.
            File f = new File(ExternalStorage.mangaDir(context, mangaId));
            ExternalStorage.deleteRecursively(f);
            new MangaRepository((VizApp) context.getApplicationContext()).updatePendingAction(0, mangaId);
        } else {
            Log.e("DeleteManga", "Error deleting manga; bad ID or pending action is not deleting.");
        }
    }
}
