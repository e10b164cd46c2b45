/*
 * Turns a server answer into series rows and stores them. process walks the "data" array, builds
 * each row with parseSeries, copies the locally kept last-read fields from the stored row and
 * counts genres. It then inserts every row through the series DAO and passes the genre counts to
 * the listener. parseSeries maps JSON keys to columns with three helpers: text for nullable
 * strings, flag for booleans sent as true/false or as numbers, and list for arrays or comma text.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Saves the series that a store, entitlement or series answer lists ({"series":{...}} entries of
 * "data", keys as the columns of the series table) and hands the genres they name, with the
 * number of series in each, to the genre filters.
 */
public final class SeriesHelper {
    public final MangaRepository repository;

    public SeriesHelper(MangaRepository repository) {
        this.repository = repository;
    }

    public final void process(JSONObject response, StoreStatus status, SeriesQueryHolder listener) {
        JSONArray data = response.optJSONArray("data");
        // An answer whose ok is not 1, or that has no data array, is ignored entirely: nothing is
        // stored and the listener is not called.
        if (response.optInt("ok") != 1 || data == null) {
            return;
        }
        ArrayList<SeriesEntity> series = new ArrayList<>();
        // Maps each genre name to the number of series naming it; the values are boxed Integers.
        HashMap<String, Object> genres = new HashMap<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject entry = data.optJSONObject(i);
            JSONObject json = entry == null ? null : entry.optJSONObject("series");
            // Skips entries that are not objects, have no series object, or have a missing or null
            // id (isNull covers both).
            if (json == null || json.isNull("id")) {
                continue;
            }
            SeriesEntity item = parseSeries(json);
            // What only this device knows (the last read chapter) is kept from the stored row.
            SeriesResult stored = this.repository.getSeries(item.id);
            if (stored != null && stored.series != null) {
                item.lastReadLabel = stored.series.lastReadLabel;
                item.lastReadChapter = stored.series.lastReadChapter;
                item.lastReadVolume = stored.series.lastReadVolume;
                item.lastReadDate = stored.series.lastReadDate;
                item.lastReadComplete = stored.series.lastReadComplete;
            }
            series.add(item);
            if (item.genres != null) {
                // Genre text is split on commas and trimmed, e.g. one series with "Action, Drama"
                // and another with "Action" leave {Action=2, Drama=1}; empty pieces are dropped.
                for (String genre : item.genres.split(",")) {
                    String name = genre.trim();
                    if (!name.isEmpty()) {
                        Object count = genres.get(name);
                        genres.put(name, count == null ? 1 : (Integer) count + 1);
                    }
                }
            }
        }
        // With no usable series, neither the insert nor the genre save runs.
        if (series.isEmpty()) {
            return;
        }
        SeriesDao dao = this.repository.seriesDao;
        // All collected rows are handed to the DAO's writer in one insert call, inside a database
        // task on the DAO's database.
        DbUtil.execute(dao.database, false, true, db -> {
            dao.writer.insert((SqlDatabase) db, series);
            return kotlin.Unit.INSTANCE;
        });
        // A failure while saving genres is logged and not rethrown, so it does not reach the
        // caller of process.
        try {
            listener.saveGenreFilters(genres);
        } catch (Exception e) {
            Log.e("SeriesHelper", "Problem saving genres...", e);
        }
    }

    /** A series row from its JSON; the answer's own JSON is kept as original_json. */
    public static SeriesEntity parseSeries(JSONObject json) {
        SeriesEntity item = new SeriesEntity();
        // optString returns text and never null, so the setters that refuse null are satisfied.
        item.setId(json.optString("id"));
        item.linkToSeriesId = text(json, "link_to_series_id");
        item.setVanityUrl(json.optString("vanityurl", ""));
        item.setTitle(json.optString("title", ""));
        item.published = flag(json, "published");
        item.rtl = flag(json, "rtl");
        item.titleSort = text(json, "title_sort");
        item.tagline = text(json, "tagline");
        item.synopsis = text(json, "synopsis");
        item.linkImgUrl = text(json, "link_img_url");
        item.keyartUrl = text(json, "keyart_url");
        item.rating = text(json, "rating");
        item.genres = list(json, "genres");
        item.tags = list(json, "tags");
        item.recommendedSeriesIds = list(json, "recommended_series_ids");
        item.latestAuthor = text(json, "latest_author");
        // A missing show_volume or show_chapter key means shown; only a key that is present with a
        // false or zero value hides it.
        item.showVolume = !json.has("show_volume") || flag(json, "show_volume");
        item.showChapter = !json.has("show_chapter") || flag(json, "show_chapter");
        item.numGns = json.optInt("num_gns", 0);
        item.numChapters = json.optInt("num_chapters", 0);
        item.numChaptersFree = json.optInt("num_chapters_free", 0);
        item.chapterLatestNum = json.optLong("chapter_latest_num", 0L);
        item.chapterLatestPubDate = json.optLong("chapter_latest_pub_date", 0L);
        item.chapterLastNum = json.optLong("chapter_last_num", 0L);
        item.randomOrder = json.optInt("random_order", 0);
        item.label = text(json, "label");
        item.productIdMonth = text(json, "product_id_month");
        // The JSON kept is that of the series object alone, not of the whole answer.
        item.originalJson = json.toString();
        item.priceMonth = text(json, "price_month");
        item.priceMonthWeb = json.optDouble("price_month_web", 0.0);
        item.validTo = json.optLong("valid_to", 0L);
        item.isAutoRenew = text(json, "is_auto_renew");
        return item;
    }

    private static String text(JSONObject json, String key) {
        // isNull covers both a missing key and an explicit JSON null, giving null instead of the
        // text "null" that optString would return.
        return json.isNull(key) ? null : json.optString(key);
    }

    private static boolean flag(JSONObject json, String key) {
        Object value = json.opt(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // A non-boolean value counts as true when its int value is not zero: 1 or "1" give true,
        // while 0, a missing key or non-numeric text give false.
        return json.optInt(key, 0) != 0;
    }

    /** A list value as comma-separated text; a JSON array is joined with commas. */
    private static String list(JSONObject json, String key) {
        JSONArray array = json.optJSONArray(key);
        if (array == null) {
            // When the value is not an array this falls back to text, so comma text passes through
            // as it is and a missing or null key gives null.
            return text(json, key);
        }
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < array.length(); i++) {
            if (i > 0) {
                joined.append(',');
            }
            // E.g. ["Action","Drama"] becomes "Action,Drama" with no spaces; an empty array gives
            // an empty string.
            joined.append(array.optString(i));
        }
        return joined.toString();
    }
}
