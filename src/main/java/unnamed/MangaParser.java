package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlator.android.vizmangalib.datastore.LocalDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Manga rows and reading progress: builds ChapterDetails from the server's manga JSON (keys are
 * the manga table's column names), keeps the last-read page of each manga, writes a series'
 * last-read progress, and turns bookmarks to and from their sync JSON.
 */
public final class MangaParser {
    /**
     * Preferences holding the last-read page of each manga under "id" + manga id, as
     * "page-seconds" (the page, a dash, then the epoch seconds of the save).
     */
    public static final String LAST_READ_PREFS = "last_read_page_for_manga";

    /**
     * One thread, so series-row writes run one at a time in the order they were submitted.
     */
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

    private MangaParser() {
    }

    /** Runs one SQL statement that takes no values. */
    public static void execute(SqlDatabase db, String sql) {
        // The statement takes no bind arguments, so values must already be in sql.
        db.execSQL(sql);
    }

    /**
     * The stored last-read page (a portrait page index) of the manga; 0, its first page, when it
     * was never opened, and -1 for an unreadable entry.
     */
    public static int loadLastReadPage(Context context, String mangaId) {
        // A null id returns -1, the same as an unreadable entry.
        if (mangaId == null) {
            return -1;
        }
        // Mode 0 is private. For manga id "abc" the key is "idabc".
        String stored = context.getSharedPreferences(LAST_READ_PREFS, 0).getString("id".concat(mangaId), null);
        if (stored == null) {
            return 0;
        }
        // The search starts at index 1 so a page's leading minus is not taken as the separator.
        // "12-3600" gives 12, "-1-3600" gives -1, and "7" with no dash gives 7.
        int dash = stored.indexOf('-', 1);
        try {
            return Integer.parseInt(dash < 0 ? stored : stored.substring(0, dash));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** How far the manga has been read, as its stored last-read page; 0 when never opened. */
    public static int readPageCount(Context context, String mangaId) {
        // This can return -1 as well as 0 and page indexes.
        return loadLastReadPage(context, mangaId);
    }

    /**
     * Keeps page (a portrait page number, also when read in landscape) as the manga's last-read
     * page with the time, and records the series' last-read label,
     * chapter (tenths), volume, time and completion in the local series row. The row is written
     * off the calling thread; with flush the write is finished before returning.
     */
    public static void saveReadingProgress(Context context, int page, boolean isLandscape, String mangaId, String seriesId,
                                           String seriesVanityUrl, String label, int volume, int chapterX10, int numPages,
                                           boolean flush) {
        if (mangaId == null) {
            return;
        }
        // Epoch seconds, the second part of the stored value.
        long now = System.currentTimeMillis() / 1000;
        SharedPreferences.Editor editor = context.getSharedPreferences(LAST_READ_PREFS, 0).edit();
        // For page 12 this stores "12-" followed by the seconds. apply writes to disk in the
        // background.
        editor.putString("id".concat(mangaId), page + "-" + now);
        editor.apply();
        // Without a vanity URL only the page is kept, and no series row is written.
        if (seriesVanityUrl == null || seriesVanityUrl.length() == 0) {
            return;
        }
        final LocalDatabase database = LocalDatabase.Companion.getInstance(context);
        // Completion means the last page. With numPages 20, page 19 or later counts as complete,
        // and numPages 0 never does.
        final LastReadUpdate update = new LastReadUpdate(label, chapterX10, volume, now,
                numPages > 0 && page >= numPages - 1, seriesVanityUrl, 0);
        // The database is fetched on the caller's thread. Only the write runs on WRITER.
        java.util.concurrent.Future<?> done = WRITER.submit(new Runnable() {
            @Override
            public void run() {
                DbUtil.execute(database, false, true, update);
            }
        });
        // With flush, the call waits for the write. A failed write is only logged, and the call
        // still returns normally.
        if (flush) {
            try {
                done.get();
            } catch (Exception e) {
                android.util.Log.e("MangaParser", "last read progress not saved", e);
            }
        }
    }

    /** One bookmark in the form the sync call sends and returns. */
    public static String buildBookmarkKey(int pageNum, long markTime, String mangaId) {
        // Example result: {"manga_id":"m1","pagenum":3,"mark_time":5}.
        JSONObject bookmark = new JSONObject();
        try {
            bookmark.put("manga_id", mangaId);
            bookmark.put("pagenum", pageNum);
            bookmark.put("mark_time", markTime);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return bookmark.toString();
    }

    /**
     * Merges the bookmarks of a sync response into the manga rows: for each manga the newer
     * mark time wins.
     */
    public static void syncBookmarks(MangaRepository repository, JSONObject response) {
        // Unless ok is 1 (missing, or any other value), nothing is merged.
        if (response == null || response.optInt("ok", 0) != 1) {
            return;
        }
        JSONArray bookmarks = response.optJSONArray("bookmarks");
        if (bookmarks == null) {
            return;
        }
        ArrayList<MangaRowRef> rows = new ArrayList<>();
        for (int i = 0; i < bookmarks.length(); i++) {
            JSONObject bookmark = bookmarks.optJSONObject(i);
            if (bookmark != null && !bookmark.isNull("manga_id")) {
                // Entries without manga_id are skipped. A missing pagenum becomes -1 and a missing
                // mark_time becomes 0.
                rows.add(new MangaRowRef(bookmark.optInt("pagenum", -1), bookmark.optLong("mark_time", 0L),
                        bookmark.optString("manga_id")));
            }
        }
        MangaRelationLoader loader = repository.mangaDao;
        // All bookmarks are merged in one call with TaggedFunction kind 4.
        DbUtil.execute(loader.database, false, true, new TaggedFunction(4, loader, rows));
    }

    private static String text(JSONObject json, String key) {
        // isNull is also true for a missing key, so both give null instead of a string.
        return json.isNull(key) ? null : json.optString(key);
    }

    /**
     * A Boolean counts as is, and any nonzero number whose int value is not 0 counts as true. For
     * example, 2 is true and 0.5 is false. Strings count only as "1" or "true" in any case; "yes",
     * "0" and missing keys are false.
     */
    private static boolean flag(JSONObject json, String key) {
        Object value = json.opt(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        return value != null && ("1".equals(value.toString()) || "true".equalsIgnoreCase(value.toString()));
    }

    private static Long epoch(JSONObject json, String key) {
        if (json.isNull(key)) {
            return null;
        }
        // Long.MIN_VALUE marks an unreadable value, which turns into null. A real Long.MIN_VALUE
        // also turns into null.
        long value = json.optLong(key, Long.MIN_VALUE);
        return value == Long.MIN_VALUE ? null : value;
    }

    /**
     * A manga row from its JSON; the chapter number comes as a decimal ("12.5") and is kept in
     * tenths. Returns null when the JSON has no id.
     */
    public static ChapterDetails parseChapter(JSONObject json) {
        // A null JSON or a missing or null id gives null, never a partial row.
        if (json == null || json.isNull("id")) {
            return null;
        }
        ChapterDetails item = new ChapterDetails();
        item.setMangaCommonId(json.optString("id"));
        item.setMangaSeriesCommonId(json.optString("manga_series_common_id", ""));
        item.setSeriesTitle(json.optString("series_title", ""));
        item.setSeriesVanityUrl(json.optString("series_vanityurl", ""));
        item.title = text(json, "title");
        item.timestamp = json.optLong("issue_date", 0L);
        item.volumeNumber = json.optInt("volume", -1);
        // 12.5 becomes 125 and 3 becomes 30. A missing or null chapter gives -1. A non-number
        // falls back to -0.1, which rounds to -1 as well.
        item.chapterNumberTenths = json.isNull("chapter") ? -1 : (int) Math.round(json.optDouble("chapter", -0.1) * 10.0);
        // Each field takes the key named on its line. For example, publisher takes thumburl, which
        // MangaCoverAdapter loads as the cover.
        item.imageUrl = text(json, "description");
        item.coverUrl = text(json, "author");
        item.thumbnailUrl = text(json, "rating");
        item.volumeName = text(json, "android_product_id");
        // This holds the whole JSON text of the row.
        item.description = json.toString();
        item.author = text(json, "price");
        item.publisher = text(json, "thumburl");
        item.pageTotal = json.optInt("numpages", 0);
        item.bookmarkCount = json.optInt("preview_pages", 0);
        item.isFavorite = flag(json, "rtl");
        item.shareUrl = text(json, "next_manga_common_id");
        item.releaseDate = text(json, "parent_manga_common_id");
        item.releaseTimestamp = epoch(json, "epoch_pub_date");
        item.freeTimestamp = epoch(json, "epoch_exp_date");
        item.rating = (float) json.optDouble("web_price", 0.0);
        // An absent key means true. A key present with a null value means false, because flag sees
        // no Boolean, number or "1"/"true".
        item.showVolumeTitle = !json.has("show_volume") || flag(json, "show_volume");
        item.showChapterTitle = !json.has("show_chapter") || flag(json, "show_chapter");
        item.isChapter = flag(json, "is_chapter");
        item.isPurchased = flag(json, "published");
        item.isFreePreview = flag(json, "free");
        item.isEntitled = flag(json, "purchased");
        item.isHidden = flag(json, "blank_first_page");
        item.purchaseTime = epoch(json, "sale_start_time");
        item.expiryTime = epoch(json, "sale_stop_time");
        item.progressFraction = (float) json.optDouble("web_sale_price", 0.0);
        item.sourceUrl = text(json, "series_title_sort");
        item.isNew = flag(json, "new");
        item.isBookmarked = flag(json, "featured");
        item.isHighlighted = flag(json, "new_pokemon");
        item.isExpired = flag(json, "is_message");
        // Not read from JSON. It always starts at -1.
        item.pageNum = -1;
        return item;
    }

    /**
     * The manga rows a response lists under "chapters" (each a manga JSON), as rows of the given
     * series when an entry names none; empty when there is no such list.
     */
    public static List<ChapterDetails> parseChapterList(String seriesId, JSONObject response) {
        ArrayList<ChapterDetails> list = new ArrayList<>();
        // A null response or a missing list gives an empty list that can still be added to.
        JSONArray chapters = response == null ? null : response.optJSONArray("chapters");
        if (chapters == null) {
            return list;
        }
        for (int i = 0; i < chapters.length(); i++) {
            // Non-object entries give null here. parseChapter then returns null, and the entry is
            // skipped.
            JSONObject json = chapters.optJSONObject(i);
            ChapterDetails item = parseChapter(json);
            if (item != null) {
                // Only a missing or null series id is replaced. An explicit "" is kept as "".
                if (json.isNull("manga_series_common_id") && seriesId != null) {
                    item.setMangaSeriesCommonId(seriesId);
                }
                list.add(item);
            }
        }
        return list;
    }

    /** The date in the user's short date format. */
    public static String formatDate(Date date, Context context) {
        // Uses the device's short date format for the user's locale.
        return android.text.format.DateFormat.getDateFormat(context).format(date);
    }
}
