/*
 * Turns one Object argument into a result by running the branch chosen by the integer fixed at
 * construction, so one class serves as many small single-argument functions. Several branches
 * query the series table through a SqlDatabase and copy each row, column by column, into
 * SeriesEntity objects. Two branches reset or delete rows. Others read one field from a record or
 * view-state object, build Firestore document or query wrappers, or consume a caller's SqlCursor.
 * The only state is that integer, so nothing carries over between calls, but the caller must pass
 * the type the chosen branch casts to, or the cast throws ClassCastException.
 */
package unnamed;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.Filter;
import com.google.firebase.firestore.Query;
import com.ixlator.android.vizmangalib.activities.SeriesViewLiveDataActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * invoke is the only public method besides the constructor. The three private helpers hold the row
 * mapping for cases 3, 5 and 6, while cases 0 and 1 keep their own inline copies of the same
 * mapping.
 */
public final class SeriesQuery implements SingleArgFunction {
    /**
     * Chooses the branch for every call, and being final, an instance always runs the same branch.
     * Values 0 to 21 select a named case; any other value, negative or larger, falls through to
     * the default branch.
     */
    public final int caseIndex;

    /**
     * No range check happens here, so an out-of-range index such as 30 is accepted and later
     * routes invoke to the default branch.
     */
    public SeriesQuery(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Runs a fixed SELECT on the SqlDatabase passed as db and builds one SeriesEntity per row;
     * only case 3 reaches it. The query has no ORDER BY, so list order is whatever order the
     * database yields. With no matching rows the loop never runs and an empty list is returned,
     * never null.
     */
    private Object getSeriesWithLastRead(Object db) {
        SqlDatabase _receiver = (SqlDatabase) db;
        // Keeps only rows with a positive last_read_date. A row with 0 is left out, and 0 is the
        // value case 2 writes when it resets progress. A NULL date is also left out, since a
        // comparison with NULL is not true in SQL.
        SqlCursor _cursor = _receiver.query("SELECT * FROM series WHERE last_read_date > 0");
        try {
            // Each column position is looked up once by name before the loop, so the per-row reads
            // use plain int indexes and stay correct even if SELECT * returns the columns in
            // another order. A new column in the series table is copied only if a lookup here and
            // a matching read in the loop are both added.
            int columnIndexId = ColumnIndexes.getColumnIndex(_cursor, "id");
            int columnIndexLinkToSeriesId = ColumnIndexes.getColumnIndex(_cursor, "link_to_series_id");
            int columnIndexVanityUrl = ColumnIndexes.getColumnIndex(_cursor, "vanityurl");
            int columnIndexTitle = ColumnIndexes.getColumnIndex(_cursor, "title");
            int columnIndexPublished = ColumnIndexes.getColumnIndex(_cursor, "published");
            int columnIndexRtl = ColumnIndexes.getColumnIndex(_cursor, "rtl");
            int columnIndexTitleSort = ColumnIndexes.getColumnIndex(_cursor, "title_sort");
            int columnIndexTagline = ColumnIndexes.getColumnIndex(_cursor, "tagline");
            int columnIndexSynopsis = ColumnIndexes.getColumnIndex(_cursor, "synopsis");
            int columnIndexLinkImgUrl = ColumnIndexes.getColumnIndex(_cursor, "link_img_url");
            int columnIndexKeyartUrl = ColumnIndexes.getColumnIndex(_cursor, "keyart_url");
            int columnIndexRating = ColumnIndexes.getColumnIndex(_cursor, "rating");
            int columnIndexGenres = ColumnIndexes.getColumnIndex(_cursor, "genres");
            int columnIndexTags = ColumnIndexes.getColumnIndex(_cursor, "tags");
            int columnIndexRecommendedSeriesIds = ColumnIndexes.getColumnIndex(_cursor, "recommended_series_ids");
            int columnIndexLatestAuthor = ColumnIndexes.getColumnIndex(_cursor, "latest_author");
            int columnIndexLastReadLabel = ColumnIndexes.getColumnIndex(_cursor, "last_read_label");
            int columnIndexLastReadChapter = ColumnIndexes.getColumnIndex(_cursor, "last_read_chapter");
            int columnIndexLastReadVolume = ColumnIndexes.getColumnIndex(_cursor, "last_read_volume");
            int columnIndexLastReadDate = ColumnIndexes.getColumnIndex(_cursor, "last_read_date");
            int columnIndexLastReadComplete = ColumnIndexes.getColumnIndex(_cursor, "last_read_complete");
            int columnIndexShowVolume = ColumnIndexes.getColumnIndex(_cursor, "show_volume");
            int columnIndexShowChapter = ColumnIndexes.getColumnIndex(_cursor, "show_chapter");
            int columnIndexNumGns = ColumnIndexes.getColumnIndex(_cursor, "num_gns");
            int columnIndexNumChapters = ColumnIndexes.getColumnIndex(_cursor, "num_chapters");
            int columnIndexNumChaptersFree = ColumnIndexes.getColumnIndex(_cursor, "num_chapters_free");
            int columnIndexChapterLatestNum = ColumnIndexes.getColumnIndex(_cursor, "chapter_latest_num");
            int columnIndexChapterLatestPubDate = ColumnIndexes.getColumnIndex(_cursor, "chapter_latest_pub_date");
            int columnIndexChapterLastNum = ColumnIndexes.getColumnIndex(_cursor, "chapter_last_num");
            int columnIndexRandomOrder = ColumnIndexes.getColumnIndex(_cursor, "random_order");
            int columnIndexLabel = ColumnIndexes.getColumnIndex(_cursor, "label");
            int columnIndexProductIdMonth = ColumnIndexes.getColumnIndex(_cursor, "product_id_month");
            int columnIndexOriginalJson = ColumnIndexes.getColumnIndex(_cursor, "original_json");
            int columnIndexPriceMonth = ColumnIndexes.getColumnIndex(_cursor, "price_month");
            int columnIndexPriceMonthWeb = ColumnIndexes.getColumnIndex(_cursor, "price_month_web");
            int columnIndexValidTo = ColumnIndexes.getColumnIndex(_cursor, "valid_to");
            int columnIndexIsAutoRenew = ColumnIndexes.getColumnIndex(_cursor, "is_auto_renew");
            // The list is created before iteration and filled in cursor order, since ArrayList.add
            // appends; rows are never re-sorted in Java.
            List<SeriesEntity> _result = new ArrayList<SeriesEntity>();
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // each later call advances one row; false ends the loop after the last row.
            while (_cursor.moveToNext()) {
                final SeriesEntity _item = new SeriesEntity();
                final String _tmpId;
                // Every text column is tested with isNull before getString, so an SQL NULL always
                // becomes Java null rather than relying on what getString returns for NULL.
                if (_cursor.isNull(columnIndexId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(columnIndexId);
                }
                // id, vanityUrl and title go through setters, while the other columns are assigned
                // straight to fields, so any logic inside those three setters runs for every
                // mapped row.
                _item.setId(_tmpId);
                final String _tmpLinkToSeriesId;
                if (_cursor.isNull(columnIndexLinkToSeriesId)) {
                    _tmpLinkToSeriesId = null;
                } else {
                    _tmpLinkToSeriesId = _cursor.getString(columnIndexLinkToSeriesId);
                }
                _item.linkToSeriesId = _tmpLinkToSeriesId;
                final String _tmpVanityUrl;
                if (_cursor.isNull(columnIndexVanityUrl)) {
                    _tmpVanityUrl = null;
                } else {
                    _tmpVanityUrl = _cursor.getString(columnIndexVanityUrl);
                }
                _item.setVanityUrl(_tmpVanityUrl);
                final String _tmpTitle;
                if (_cursor.isNull(columnIndexTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(columnIndexTitle);
                }
                _item.setTitle(_tmpTitle);
                final int _tmpPublished;
                // Flag columns are read as long, narrowed to int, then compared with 0, so any
                // non-zero stored value maps to true: 1 gives true, 0 gives false, and a stored 2
                // also gives true.
                _tmpPublished = (int) (_cursor.getLong(columnIndexPublished));
                _item.published = _tmpPublished != 0;
                final int _tmpRtl;
                _tmpRtl = (int) (_cursor.getLong(columnIndexRtl));
                _item.rtl = _tmpRtl != 0;
                final String _tmpTitleSort;
                if (_cursor.isNull(columnIndexTitleSort)) {
                    _tmpTitleSort = null;
                } else {
                    _tmpTitleSort = _cursor.getString(columnIndexTitleSort);
                }
                // titleSort is copied as raw text; note that getVisibleSeriesByLatestChapter sorts
                // on the title column, not on title_sort.
                _item.titleSort = _tmpTitleSort;
                final String _tmpTagline;
                if (_cursor.isNull(columnIndexTagline)) {
                    _tmpTagline = null;
                } else {
                    _tmpTagline = _cursor.getString(columnIndexTagline);
                }
                _item.tagline = _tmpTagline;
                final String _tmpSynopsis;
                if (_cursor.isNull(columnIndexSynopsis)) {
                    _tmpSynopsis = null;
                } else {
                    _tmpSynopsis = _cursor.getString(columnIndexSynopsis);
                }
                _item.synopsis = _tmpSynopsis;
                final String _tmpLinkImgUrl;
                if (_cursor.isNull(columnIndexLinkImgUrl)) {
                    _tmpLinkImgUrl = null;
                } else {
                    _tmpLinkImgUrl = _cursor.getString(columnIndexLinkImgUrl);
                }
                _item.linkImgUrl = _tmpLinkImgUrl;
                final String _tmpKeyartUrl;
                if (_cursor.isNull(columnIndexKeyartUrl)) {
                    _tmpKeyartUrl = null;
                } else {
                    _tmpKeyartUrl = _cursor.getString(columnIndexKeyartUrl);
                }
                _item.keyartUrl = _tmpKeyartUrl;
                final String _tmpRating;
                if (_cursor.isNull(columnIndexRating)) {
                    _tmpRating = null;
                } else {
                    _tmpRating = _cursor.getString(columnIndexRating);
                }
                _item.rating = _tmpRating;
                final String _tmpGenres;
                if (_cursor.isNull(columnIndexGenres)) {
                    _tmpGenres = null;
                } else {
                    _tmpGenres = _cursor.getString(columnIndexGenres);
                }
                // genres, tags and recommended_series_ids arrive as single strings; this class
                // never splits them into lists.
                _item.genres = _tmpGenres;
                final String _tmpTags;
                if (_cursor.isNull(columnIndexTags)) {
                    _tmpTags = null;
                } else {
                    _tmpTags = _cursor.getString(columnIndexTags);
                }
                _item.tags = _tmpTags;
                final String _tmpRecommendedSeriesIds;
                if (_cursor.isNull(columnIndexRecommendedSeriesIds)) {
                    _tmpRecommendedSeriesIds = null;
                } else {
                    _tmpRecommendedSeriesIds = _cursor.getString(columnIndexRecommendedSeriesIds);
                }
                _item.recommendedSeriesIds = _tmpRecommendedSeriesIds;
                final String _tmpLatestAuthor;
                if (_cursor.isNull(columnIndexLatestAuthor)) {
                    _tmpLatestAuthor = null;
                } else {
                    _tmpLatestAuthor = _cursor.getString(columnIndexLatestAuthor);
                }
                _item.latestAuthor = _tmpLatestAuthor;
                final String _tmpLastReadLabel;
                if (_cursor.isNull(columnIndexLastReadLabel)) {
                    _tmpLastReadLabel = null;
                } else {
                    _tmpLastReadLabel = _cursor.getString(columnIndexLastReadLabel);
                }
                _item.lastReadLabel = _tmpLastReadLabel;
                final int _tmpLastReadChapter;
                // Chapter and volume numbers are narrowed from long to int. The cast keeps the low
                // 32 bits, so a stored 4294967297 would become 1, while the -1 that case 2 writes
                // survives unchanged.
                _tmpLastReadChapter = (int) (_cursor.getLong(columnIndexLastReadChapter));
                _item.lastReadChapter = _tmpLastReadChapter;
                final int _tmpLastReadVolume;
                _tmpLastReadVolume = (int) (_cursor.getLong(columnIndexLastReadVolume));
                _item.lastReadVolume = _tmpLastReadVolume;
                final long _tmpLastReadDate;
                // Dates stay as long with no narrowing, so a millisecond-scale value such as
                // 1700000000000 fits without loss.
                _tmpLastReadDate = _cursor.getLong(columnIndexLastReadDate);
                _item.lastReadDate = _tmpLastReadDate;
                final int _tmpLastReadComplete;
                _tmpLastReadComplete = (int) (_cursor.getLong(columnIndexLastReadComplete));
                _item.lastReadComplete = _tmpLastReadComplete != 0;
                final int _tmpShowVolume;
                _tmpShowVolume = (int) (_cursor.getLong(columnIndexShowVolume));
                _item.showVolume = _tmpShowVolume != 0;
                final int _tmpShowChapter;
                _tmpShowChapter = (int) (_cursor.getLong(columnIndexShowChapter));
                _item.showChapter = _tmpShowChapter != 0;
                final int _tmpNumGns;
                _tmpNumGns = (int) (_cursor.getLong(columnIndexNumGns));
                _item.numGns = _tmpNumGns;
                final int _tmpNumChapters;
                _tmpNumChapters = (int) (_cursor.getLong(columnIndexNumChapters));
                _item.numChapters = _tmpNumChapters;
                final int _tmpNumChaptersFree;
                _tmpNumChaptersFree = (int) (_cursor.getLong(columnIndexNumChaptersFree));
                _item.numChaptersFree = _tmpNumChaptersFree;
                final long _tmpChapterLatestNum;
                _tmpChapterLatestNum = _cursor.getLong(columnIndexChapterLatestNum);
                _item.chapterLatestNum = _tmpChapterLatestNum;
                final long _tmpChapterLatestPubDate;
                _tmpChapterLatestPubDate = _cursor.getLong(columnIndexChapterLatestPubDate);
                _item.chapterLatestPubDate = _tmpChapterLatestPubDate;
                final long _tmpChapterLastNum;
                _tmpChapterLastNum = _cursor.getLong(columnIndexChapterLastNum);
                _item.chapterLastNum = _tmpChapterLastNum;
                final int _tmpRandomOrder;
                // randomOrder is copied as an int; none of the queries in this class order by
                // random_order.
                _tmpRandomOrder = (int) (_cursor.getLong(columnIndexRandomOrder));
                _item.randomOrder = _tmpRandomOrder;
                final String _tmpLabel;
                if (_cursor.isNull(columnIndexLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(columnIndexLabel);
                }
                _item.label = _tmpLabel;
                final String _tmpProductIdMonth;
                if (_cursor.isNull(columnIndexProductIdMonth)) {
                    _tmpProductIdMonth = null;
                } else {
                    _tmpProductIdMonth = _cursor.getString(columnIndexProductIdMonth);
                }
                _item.productIdMonth = _tmpProductIdMonth;
                final String _tmpOriginalJson;
                if (_cursor.isNull(columnIndexOriginalJson)) {
                    _tmpOriginalJson = null;
                } else {
                    _tmpOriginalJson = _cursor.getString(columnIndexOriginalJson);
                }
                // original_json is copied as an unparsed string, so any JSON content is handed on
                // exactly as stored.
                _item.originalJson = _tmpOriginalJson;
                final String _tmpPriceMonth;
                if (_cursor.isNull(columnIndexPriceMonth)) {
                    _tmpPriceMonth = null;
                } else {
                    _tmpPriceMonth = _cursor.getString(columnIndexPriceMonth);
                }
                _item.priceMonth = _tmpPriceMonth;
                final double _tmpPriceMonthWeb;
                // price_month_web is read as a double while price_month stays text, so the
                // entity's two price fields have different types and need different handling when
                // compared.
                _tmpPriceMonthWeb = _cursor.getDouble(columnIndexPriceMonthWeb);
                _item.priceMonthWeb = _tmpPriceMonthWeb;
                final long _tmpValidTo;
                _tmpValidTo = _cursor.getLong(columnIndexValidTo);
                // valid_to is kept as a long like the other date-like columns, with no narrowing.
                _item.validTo = _tmpValidTo;
                final String _tmpIsAutoRenew;
                if (_cursor.isNull(columnIndexIsAutoRenew)) {
                    _tmpIsAutoRenew = null;
                } else {
                    _tmpIsAutoRenew = _cursor.getString(columnIndexIsAutoRenew);
                }
                // is_auto_renew is read as text rather than turned into a boolean like the flag
                // columns, so a caller gets whatever string was stored, or null.
                _item.isAutoRenew = _tmpIsAutoRenew;
                _result.add(_item);
            }
            // Returning from inside try still runs the finally block first, so the cursor is
            // closed before the caller sees the list.
            return _result;
        } finally {
            // The close sits in finally so that it also runs when a getter or setter throws
            // partway through a row; in that case no partial list is returned.
            _cursor.close();
        }
    }

    /**
     * Uses the same mapping as getSeriesWithLastRead with a different filter; only case 5 reaches
     * it. As in that helper there is no ORDER BY, and an empty match yields an empty list.
     */
    private Object getSeriesWithLastReadLabel(Object db) {
        SqlDatabase _receiver = (SqlDatabase) db;
        // Rows qualify by having a last_read_label rather than a positive date, so a row whose
        // date is 0 but whose label is set still appears here. The same two ids are excluded as in
        // cases 0 and 1; changing the list in one query but not the others makes these result sets
        // disagree.
        SqlCursor _cursor = _receiver.query("SELECT * FROM series WHERE series.last_read_label IS NOT NULL AND series.id NOT IN (121,122)");
        try {
            // Another copy of the same name-to-position lookup. A schema change must be mirrored
            // in all five copies in this class, the three helpers plus cases 0 and 1, to keep the
            // mapped entities consistent.
            int columnIndexId = ColumnIndexes.getColumnIndex(_cursor, "id");
            int columnIndexLinkToSeriesId = ColumnIndexes.getColumnIndex(_cursor, "link_to_series_id");
            int columnIndexVanityUrl = ColumnIndexes.getColumnIndex(_cursor, "vanityurl");
            int columnIndexTitle = ColumnIndexes.getColumnIndex(_cursor, "title");
            int columnIndexPublished = ColumnIndexes.getColumnIndex(_cursor, "published");
            int columnIndexRtl = ColumnIndexes.getColumnIndex(_cursor, "rtl");
            int columnIndexTitleSort = ColumnIndexes.getColumnIndex(_cursor, "title_sort");
            int columnIndexTagline = ColumnIndexes.getColumnIndex(_cursor, "tagline");
            int columnIndexSynopsis = ColumnIndexes.getColumnIndex(_cursor, "synopsis");
            int columnIndexLinkImgUrl = ColumnIndexes.getColumnIndex(_cursor, "link_img_url");
            int columnIndexKeyartUrl = ColumnIndexes.getColumnIndex(_cursor, "keyart_url");
            int columnIndexRating = ColumnIndexes.getColumnIndex(_cursor, "rating");
            int columnIndexGenres = ColumnIndexes.getColumnIndex(_cursor, "genres");
            int columnIndexTags = ColumnIndexes.getColumnIndex(_cursor, "tags");
            int columnIndexRecommendedSeriesIds = ColumnIndexes.getColumnIndex(_cursor, "recommended_series_ids");
            int columnIndexLatestAuthor = ColumnIndexes.getColumnIndex(_cursor, "latest_author");
            int columnIndexLastReadLabel = ColumnIndexes.getColumnIndex(_cursor, "last_read_label");
            int columnIndexLastReadChapter = ColumnIndexes.getColumnIndex(_cursor, "last_read_chapter");
            int columnIndexLastReadVolume = ColumnIndexes.getColumnIndex(_cursor, "last_read_volume");
            int columnIndexLastReadDate = ColumnIndexes.getColumnIndex(_cursor, "last_read_date");
            int columnIndexLastReadComplete = ColumnIndexes.getColumnIndex(_cursor, "last_read_complete");
            int columnIndexShowVolume = ColumnIndexes.getColumnIndex(_cursor, "show_volume");
            int columnIndexShowChapter = ColumnIndexes.getColumnIndex(_cursor, "show_chapter");
            int columnIndexNumGns = ColumnIndexes.getColumnIndex(_cursor, "num_gns");
            int columnIndexNumChapters = ColumnIndexes.getColumnIndex(_cursor, "num_chapters");
            int columnIndexNumChaptersFree = ColumnIndexes.getColumnIndex(_cursor, "num_chapters_free");
            int columnIndexChapterLatestNum = ColumnIndexes.getColumnIndex(_cursor, "chapter_latest_num");
            int columnIndexChapterLatestPubDate = ColumnIndexes.getColumnIndex(_cursor, "chapter_latest_pub_date");
            int columnIndexChapterLastNum = ColumnIndexes.getColumnIndex(_cursor, "chapter_last_num");
            int columnIndexRandomOrder = ColumnIndexes.getColumnIndex(_cursor, "random_order");
            int columnIndexLabel = ColumnIndexes.getColumnIndex(_cursor, "label");
            int columnIndexProductIdMonth = ColumnIndexes.getColumnIndex(_cursor, "product_id_month");
            int columnIndexOriginalJson = ColumnIndexes.getColumnIndex(_cursor, "original_json");
            int columnIndexPriceMonth = ColumnIndexes.getColumnIndex(_cursor, "price_month");
            int columnIndexPriceMonthWeb = ColumnIndexes.getColumnIndex(_cursor, "price_month_web");
            int columnIndexValidTo = ColumnIndexes.getColumnIndex(_cursor, "valid_to");
            int columnIndexIsAutoRenew = ColumnIndexes.getColumnIndex(_cursor, "is_auto_renew");
            List<SeriesEntity> _result = new ArrayList<SeriesEntity>();
            while (_cursor.moveToNext()) {
                final SeriesEntity _item = new SeriesEntity();
                final String _tmpId;
                if (_cursor.isNull(columnIndexId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(columnIndexId);
                }
                // setId receives null when the id column is NULL; the mapping itself does not
                // reject such rows.
                _item.setId(_tmpId);
                final String _tmpLinkToSeriesId;
                if (_cursor.isNull(columnIndexLinkToSeriesId)) {
                    _tmpLinkToSeriesId = null;
                } else {
                    _tmpLinkToSeriesId = _cursor.getString(columnIndexLinkToSeriesId);
                }
                _item.linkToSeriesId = _tmpLinkToSeriesId;
                final String _tmpVanityUrl;
                if (_cursor.isNull(columnIndexVanityUrl)) {
                    _tmpVanityUrl = null;
                } else {
                    _tmpVanityUrl = _cursor.getString(columnIndexVanityUrl);
                }
                _item.setVanityUrl(_tmpVanityUrl);
                final String _tmpTitle;
                if (_cursor.isNull(columnIndexTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(columnIndexTitle);
                }
                _item.setTitle(_tmpTitle);
                final int _tmpPublished;
                // published and rtl use the same non-zero test, so each is false only when the
                // stored value is 0.
                _tmpPublished = (int) (_cursor.getLong(columnIndexPublished));
                _item.published = _tmpPublished != 0;
                final int _tmpRtl;
                _tmpRtl = (int) (_cursor.getLong(columnIndexRtl));
                _item.rtl = _tmpRtl != 0;
                final String _tmpTitleSort;
                if (_cursor.isNull(columnIndexTitleSort)) {
                    _tmpTitleSort = null;
                } else {
                    _tmpTitleSort = _cursor.getString(columnIndexTitleSort);
                }
                _item.titleSort = _tmpTitleSort;
                final String _tmpTagline;
                if (_cursor.isNull(columnIndexTagline)) {
                    _tmpTagline = null;
                } else {
                    _tmpTagline = _cursor.getString(columnIndexTagline);
                }
                _item.tagline = _tmpTagline;
                final String _tmpSynopsis;
                if (_cursor.isNull(columnIndexSynopsis)) {
                    _tmpSynopsis = null;
                } else {
                    _tmpSynopsis = _cursor.getString(columnIndexSynopsis);
                }
                _item.synopsis = _tmpSynopsis;
                final String _tmpLinkImgUrl;
                if (_cursor.isNull(columnIndexLinkImgUrl)) {
                    _tmpLinkImgUrl = null;
                } else {
                    _tmpLinkImgUrl = _cursor.getString(columnIndexLinkImgUrl);
                }
                _item.linkImgUrl = _tmpLinkImgUrl;
                final String _tmpKeyartUrl;
                if (_cursor.isNull(columnIndexKeyartUrl)) {
                    _tmpKeyartUrl = null;
                } else {
                    _tmpKeyartUrl = _cursor.getString(columnIndexKeyartUrl);
                }
                _item.keyartUrl = _tmpKeyartUrl;
                final String _tmpRating;
                if (_cursor.isNull(columnIndexRating)) {
                    _tmpRating = null;
                } else {
                    _tmpRating = _cursor.getString(columnIndexRating);
                }
                _item.rating = _tmpRating;
                final String _tmpGenres;
                if (_cursor.isNull(columnIndexGenres)) {
                    _tmpGenres = null;
                } else {
                    _tmpGenres = _cursor.getString(columnIndexGenres);
                }
                _item.genres = _tmpGenres;
                final String _tmpTags;
                if (_cursor.isNull(columnIndexTags)) {
                    _tmpTags = null;
                } else {
                    _tmpTags = _cursor.getString(columnIndexTags);
                }
                _item.tags = _tmpTags;
                final String _tmpRecommendedSeriesIds;
                if (_cursor.isNull(columnIndexRecommendedSeriesIds)) {
                    _tmpRecommendedSeriesIds = null;
                } else {
                    _tmpRecommendedSeriesIds = _cursor.getString(columnIndexRecommendedSeriesIds);
                }
                _item.recommendedSeriesIds = _tmpRecommendedSeriesIds;
                final String _tmpLatestAuthor;
                if (_cursor.isNull(columnIndexLatestAuthor)) {
                    _tmpLatestAuthor = null;
                } else {
                    _tmpLatestAuthor = _cursor.getString(columnIndexLatestAuthor);
                }
                _item.latestAuthor = _tmpLatestAuthor;
                final String _tmpLastReadLabel;
                if (_cursor.isNull(columnIndexLastReadLabel)) {
                    _tmpLastReadLabel = null;
                } else {
                    _tmpLastReadLabel = _cursor.getString(columnIndexLastReadLabel);
                }
                // The WHERE clause requires last_read_label IS NOT NULL, so the isNull branch
                // above never fires for rows from this query, and lastReadLabel is always a
                // non-null string here.
                _item.lastReadLabel = _tmpLastReadLabel;
                final int _tmpLastReadChapter;
                _tmpLastReadChapter = (int) (_cursor.getLong(columnIndexLastReadChapter));
                _item.lastReadChapter = _tmpLastReadChapter;
                final int _tmpLastReadVolume;
                _tmpLastReadVolume = (int) (_cursor.getLong(columnIndexLastReadVolume));
                _item.lastReadVolume = _tmpLastReadVolume;
                final long _tmpLastReadDate;
                _tmpLastReadDate = _cursor.getLong(columnIndexLastReadDate);
                _item.lastReadDate = _tmpLastReadDate;
                final int _tmpLastReadComplete;
                _tmpLastReadComplete = (int) (_cursor.getLong(columnIndexLastReadComplete));
                // lastReadComplete becomes true for any non-zero value, whereas case 1 tests the
                // raw column against exactly 1 in SQL. A stored 2 therefore counts as complete in
                // this Java mapping but as not complete in that query.
                _item.lastReadComplete = _tmpLastReadComplete != 0;
                final int _tmpShowVolume;
                _tmpShowVolume = (int) (_cursor.getLong(columnIndexShowVolume));
                _item.showVolume = _tmpShowVolume != 0;
                final int _tmpShowChapter;
                _tmpShowChapter = (int) (_cursor.getLong(columnIndexShowChapter));
                _item.showChapter = _tmpShowChapter != 0;
                final int _tmpNumGns;
                _tmpNumGns = (int) (_cursor.getLong(columnIndexNumGns));
                _item.numGns = _tmpNumGns;
                final int _tmpNumChapters;
                // Counts are narrowed to int like the chapter numbers; the SQL filters in other
                // branches compare the raw stored values, before any narrowing.
                _tmpNumChapters = (int) (_cursor.getLong(columnIndexNumChapters));
                _item.numChapters = _tmpNumChapters;
                final int _tmpNumChaptersFree;
                _tmpNumChaptersFree = (int) (_cursor.getLong(columnIndexNumChaptersFree));
                _item.numChaptersFree = _tmpNumChaptersFree;
                final long _tmpChapterLatestNum;
                // chapterLatestNum and chapterLastNum stay long, unlike lastReadChapter, which is
                // an int; comparing them in Java widens the int side.
                _tmpChapterLatestNum = _cursor.getLong(columnIndexChapterLatestNum);
                _item.chapterLatestNum = _tmpChapterLatestNum;
                final long _tmpChapterLatestPubDate;
                _tmpChapterLatestPubDate = _cursor.getLong(columnIndexChapterLatestPubDate);
                _item.chapterLatestPubDate = _tmpChapterLatestPubDate;
                final long _tmpChapterLastNum;
                _tmpChapterLastNum = _cursor.getLong(columnIndexChapterLastNum);
                _item.chapterLastNum = _tmpChapterLastNum;
                final int _tmpRandomOrder;
                _tmpRandomOrder = (int) (_cursor.getLong(columnIndexRandomOrder));
                _item.randomOrder = _tmpRandomOrder;
                final String _tmpLabel;
                if (_cursor.isNull(columnIndexLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(columnIndexLabel);
                }
                _item.label = _tmpLabel;
                final String _tmpProductIdMonth;
                if (_cursor.isNull(columnIndexProductIdMonth)) {
                    _tmpProductIdMonth = null;
                } else {
                    _tmpProductIdMonth = _cursor.getString(columnIndexProductIdMonth);
                }
                _item.productIdMonth = _tmpProductIdMonth;
                final String _tmpOriginalJson;
                if (_cursor.isNull(columnIndexOriginalJson)) {
                    _tmpOriginalJson = null;
                } else {
                    _tmpOriginalJson = _cursor.getString(columnIndexOriginalJson);
                }
                _item.originalJson = _tmpOriginalJson;
                final String _tmpPriceMonth;
                if (_cursor.isNull(columnIndexPriceMonth)) {
                    _tmpPriceMonth = null;
                } else {
                    _tmpPriceMonth = _cursor.getString(columnIndexPriceMonth);
                }
                _item.priceMonth = _tmpPriceMonth;
                final double _tmpPriceMonthWeb;
                _tmpPriceMonthWeb = _cursor.getDouble(columnIndexPriceMonthWeb);
                _item.priceMonthWeb = _tmpPriceMonthWeb;
                final long _tmpValidTo;
                _tmpValidTo = _cursor.getLong(columnIndexValidTo);
                _item.validTo = _tmpValidTo;
                final String _tmpIsAutoRenew;
                if (_cursor.isNull(columnIndexIsAutoRenew)) {
                    _tmpIsAutoRenew = null;
                } else {
                    _tmpIsAutoRenew = _cursor.getString(columnIndexIsAutoRenew);
                }
                _item.isAutoRenew = _tmpIsAutoRenew;
                _result.add(_item);
            }
            // The list is returned only after every value has been copied out of the cursor, so
            // closing it in finally does not affect the entities.
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Lists series that have chapters and are not linked to another series, newest chapter first;
     * only case 6 reaches it. Unlike the other two helpers it sorts in SQL, and the loop preserves
     * that order.
     */
    private Object getVisibleSeriesByLatestChapter(Object db) {
        SqlDatabase _receiver = (SqlDatabase) db;
        // Ties on chapter_latest_pub_date fall back to title with COLLATE NOCASE. Two series
        // sharing a date with titles "alpha" and "Beta" therefore come out as alpha then Beta,
        // whereas a case-sensitive binary sort would put Beta first because uppercase letters have
        // lower codes.
        SqlCursor _cursor = _receiver.query("SELECT * FROM series WHERE series.num_chapters > 0 AND series.link_to_series_id IS NULL ORDER BY series.chapter_latest_pub_date DESC, series.title COLLATE NOCASE");
        try {
            int columnIndexId = ColumnIndexes.getColumnIndex(_cursor, "id");
            int columnIndexLinkToSeriesId = ColumnIndexes.getColumnIndex(_cursor, "link_to_series_id");
            int columnIndexVanityUrl = ColumnIndexes.getColumnIndex(_cursor, "vanityurl");
            int columnIndexTitle = ColumnIndexes.getColumnIndex(_cursor, "title");
            int columnIndexPublished = ColumnIndexes.getColumnIndex(_cursor, "published");
            int columnIndexRtl = ColumnIndexes.getColumnIndex(_cursor, "rtl");
            int columnIndexTitleSort = ColumnIndexes.getColumnIndex(_cursor, "title_sort");
            int columnIndexTagline = ColumnIndexes.getColumnIndex(_cursor, "tagline");
            int columnIndexSynopsis = ColumnIndexes.getColumnIndex(_cursor, "synopsis");
            int columnIndexLinkImgUrl = ColumnIndexes.getColumnIndex(_cursor, "link_img_url");
            int columnIndexKeyartUrl = ColumnIndexes.getColumnIndex(_cursor, "keyart_url");
            int columnIndexRating = ColumnIndexes.getColumnIndex(_cursor, "rating");
            int columnIndexGenres = ColumnIndexes.getColumnIndex(_cursor, "genres");
            int columnIndexTags = ColumnIndexes.getColumnIndex(_cursor, "tags");
            int columnIndexRecommendedSeriesIds = ColumnIndexes.getColumnIndex(_cursor, "recommended_series_ids");
            int columnIndexLatestAuthor = ColumnIndexes.getColumnIndex(_cursor, "latest_author");
            int columnIndexLastReadLabel = ColumnIndexes.getColumnIndex(_cursor, "last_read_label");
            int columnIndexLastReadChapter = ColumnIndexes.getColumnIndex(_cursor, "last_read_chapter");
            int columnIndexLastReadVolume = ColumnIndexes.getColumnIndex(_cursor, "last_read_volume");
            int columnIndexLastReadDate = ColumnIndexes.getColumnIndex(_cursor, "last_read_date");
            int columnIndexLastReadComplete = ColumnIndexes.getColumnIndex(_cursor, "last_read_complete");
            int columnIndexShowVolume = ColumnIndexes.getColumnIndex(_cursor, "show_volume");
            int columnIndexShowChapter = ColumnIndexes.getColumnIndex(_cursor, "show_chapter");
            int columnIndexNumGns = ColumnIndexes.getColumnIndex(_cursor, "num_gns");
            int columnIndexNumChapters = ColumnIndexes.getColumnIndex(_cursor, "num_chapters");
            int columnIndexNumChaptersFree = ColumnIndexes.getColumnIndex(_cursor, "num_chapters_free");
            int columnIndexChapterLatestNum = ColumnIndexes.getColumnIndex(_cursor, "chapter_latest_num");
            int columnIndexChapterLatestPubDate = ColumnIndexes.getColumnIndex(_cursor, "chapter_latest_pub_date");
            int columnIndexChapterLastNum = ColumnIndexes.getColumnIndex(_cursor, "chapter_last_num");
            int columnIndexRandomOrder = ColumnIndexes.getColumnIndex(_cursor, "random_order");
            int columnIndexLabel = ColumnIndexes.getColumnIndex(_cursor, "label");
            int columnIndexProductIdMonth = ColumnIndexes.getColumnIndex(_cursor, "product_id_month");
            int columnIndexOriginalJson = ColumnIndexes.getColumnIndex(_cursor, "original_json");
            int columnIndexPriceMonth = ColumnIndexes.getColumnIndex(_cursor, "price_month");
            int columnIndexPriceMonthWeb = ColumnIndexes.getColumnIndex(_cursor, "price_month_web");
            int columnIndexValidTo = ColumnIndexes.getColumnIndex(_cursor, "valid_to");
            int columnIndexIsAutoRenew = ColumnIndexes.getColumnIndex(_cursor, "is_auto_renew");
            List<SeriesEntity> _result = new ArrayList<SeriesEntity>();
            while (_cursor.moveToNext()) {
                final SeriesEntity _item = new SeriesEntity();
                final String _tmpId;
                if (_cursor.isNull(columnIndexId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(columnIndexId);
                }
                _item.setId(_tmpId);
                final String _tmpLinkToSeriesId;
                // The WHERE clause requires link_to_series_id IS NULL, so this isNull test always
                // succeeds for rows from this query, and linkToSeriesId is always null on the
                // returned entities.
                if (_cursor.isNull(columnIndexLinkToSeriesId)) {
                    _tmpLinkToSeriesId = null;
                } else {
                    _tmpLinkToSeriesId = _cursor.getString(columnIndexLinkToSeriesId);
                }
                _item.linkToSeriesId = _tmpLinkToSeriesId;
                final String _tmpVanityUrl;
                if (_cursor.isNull(columnIndexVanityUrl)) {
                    _tmpVanityUrl = null;
                } else {
                    _tmpVanityUrl = _cursor.getString(columnIndexVanityUrl);
                }
                _item.setVanityUrl(_tmpVanityUrl);
                final String _tmpTitle;
                if (_cursor.isNull(columnIndexTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(columnIndexTitle);
                }
                _item.setTitle(_tmpTitle);
                final int _tmpPublished;
                _tmpPublished = (int) (_cursor.getLong(columnIndexPublished));
                _item.published = _tmpPublished != 0;
                final int _tmpRtl;
                _tmpRtl = (int) (_cursor.getLong(columnIndexRtl));
                _item.rtl = _tmpRtl != 0;
                final String _tmpTitleSort;
                if (_cursor.isNull(columnIndexTitleSort)) {
                    _tmpTitleSort = null;
                } else {
                    _tmpTitleSort = _cursor.getString(columnIndexTitleSort);
                }
                _item.titleSort = _tmpTitleSort;
                final String _tmpTagline;
                if (_cursor.isNull(columnIndexTagline)) {
                    _tmpTagline = null;
                } else {
                    _tmpTagline = _cursor.getString(columnIndexTagline);
                }
                _item.tagline = _tmpTagline;
                final String _tmpSynopsis;
                if (_cursor.isNull(columnIndexSynopsis)) {
                    _tmpSynopsis = null;
                } else {
                    _tmpSynopsis = _cursor.getString(columnIndexSynopsis);
                }
                _item.synopsis = _tmpSynopsis;
                final String _tmpLinkImgUrl;
                if (_cursor.isNull(columnIndexLinkImgUrl)) {
                    _tmpLinkImgUrl = null;
                } else {
                    _tmpLinkImgUrl = _cursor.getString(columnIndexLinkImgUrl);
                }
                _item.linkImgUrl = _tmpLinkImgUrl;
                final String _tmpKeyartUrl;
                if (_cursor.isNull(columnIndexKeyartUrl)) {
                    _tmpKeyartUrl = null;
                } else {
                    _tmpKeyartUrl = _cursor.getString(columnIndexKeyartUrl);
                }
                _item.keyartUrl = _tmpKeyartUrl;
                final String _tmpRating;
                if (_cursor.isNull(columnIndexRating)) {
                    _tmpRating = null;
                } else {
                    _tmpRating = _cursor.getString(columnIndexRating);
                }
                _item.rating = _tmpRating;
                final String _tmpGenres;
                if (_cursor.isNull(columnIndexGenres)) {
                    _tmpGenres = null;
                } else {
                    _tmpGenres = _cursor.getString(columnIndexGenres);
                }
                _item.genres = _tmpGenres;
                final String _tmpTags;
                if (_cursor.isNull(columnIndexTags)) {
                    _tmpTags = null;
                } else {
                    _tmpTags = _cursor.getString(columnIndexTags);
                }
                _item.tags = _tmpTags;
                final String _tmpRecommendedSeriesIds;
                if (_cursor.isNull(columnIndexRecommendedSeriesIds)) {
                    _tmpRecommendedSeriesIds = null;
                } else {
                    _tmpRecommendedSeriesIds = _cursor.getString(columnIndexRecommendedSeriesIds);
                }
                _item.recommendedSeriesIds = _tmpRecommendedSeriesIds;
                final String _tmpLatestAuthor;
                if (_cursor.isNull(columnIndexLatestAuthor)) {
                    _tmpLatestAuthor = null;
                } else {
                    _tmpLatestAuthor = _cursor.getString(columnIndexLatestAuthor);
                }
                _item.latestAuthor = _tmpLatestAuthor;
                final String _tmpLastReadLabel;
                if (_cursor.isNull(columnIndexLastReadLabel)) {
                    _tmpLastReadLabel = null;
                } else {
                    _tmpLastReadLabel = _cursor.getString(columnIndexLastReadLabel);
                }
                _item.lastReadLabel = _tmpLastReadLabel;
                final int _tmpLastReadChapter;
                _tmpLastReadChapter = (int) (_cursor.getLong(columnIndexLastReadChapter));
                _item.lastReadChapter = _tmpLastReadChapter;
                final int _tmpLastReadVolume;
                _tmpLastReadVolume = (int) (_cursor.getLong(columnIndexLastReadVolume));
                _item.lastReadVolume = _tmpLastReadVolume;
                final long _tmpLastReadDate;
                _tmpLastReadDate = _cursor.getLong(columnIndexLastReadDate);
                _item.lastReadDate = _tmpLastReadDate;
                final int _tmpLastReadComplete;
                _tmpLastReadComplete = (int) (_cursor.getLong(columnIndexLastReadComplete));
                _item.lastReadComplete = _tmpLastReadComplete != 0;
                final int _tmpShowVolume;
                _tmpShowVolume = (int) (_cursor.getLong(columnIndexShowVolume));
                _item.showVolume = _tmpShowVolume != 0;
                final int _tmpShowChapter;
                _tmpShowChapter = (int) (_cursor.getLong(columnIndexShowChapter));
                _item.showChapter = _tmpShowChapter != 0;
                final int _tmpNumGns;
                _tmpNumGns = (int) (_cursor.getLong(columnIndexNumGns));
                _item.numGns = _tmpNumGns;
                final int _tmpNumChapters;
                // For rows from this query the stored num_chapters is always at least 1, because
                // of the num_chapters > 0 filter; values within int range keep that after
                // narrowing.
                _tmpNumChapters = (int) (_cursor.getLong(columnIndexNumChapters));
                _item.numChapters = _tmpNumChapters;
                final int _tmpNumChaptersFree;
                _tmpNumChaptersFree = (int) (_cursor.getLong(columnIndexNumChaptersFree));
                _item.numChaptersFree = _tmpNumChaptersFree;
                final long _tmpChapterLatestNum;
                _tmpChapterLatestNum = _cursor.getLong(columnIndexChapterLatestNum);
                _item.chapterLatestNum = _tmpChapterLatestNum;
                final long _tmpChapterLatestPubDate;
                _tmpChapterLatestPubDate = _cursor.getLong(columnIndexChapterLatestPubDate);
                _item.chapterLatestPubDate = _tmpChapterLatestPubDate;
                final long _tmpChapterLastNum;
                _tmpChapterLastNum = _cursor.getLong(columnIndexChapterLastNum);
                _item.chapterLastNum = _tmpChapterLastNum;
                final int _tmpRandomOrder;
                _tmpRandomOrder = (int) (_cursor.getLong(columnIndexRandomOrder));
                _item.randomOrder = _tmpRandomOrder;
                final String _tmpLabel;
                if (_cursor.isNull(columnIndexLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(columnIndexLabel);
                }
                _item.label = _tmpLabel;
                final String _tmpProductIdMonth;
                if (_cursor.isNull(columnIndexProductIdMonth)) {
                    _tmpProductIdMonth = null;
                } else {
                    _tmpProductIdMonth = _cursor.getString(columnIndexProductIdMonth);
                }
                _item.productIdMonth = _tmpProductIdMonth;
                final String _tmpOriginalJson;
                if (_cursor.isNull(columnIndexOriginalJson)) {
                    _tmpOriginalJson = null;
                } else {
                    _tmpOriginalJson = _cursor.getString(columnIndexOriginalJson);
                }
                _item.originalJson = _tmpOriginalJson;
                final String _tmpPriceMonth;
                if (_cursor.isNull(columnIndexPriceMonth)) {
                    _tmpPriceMonth = null;
                } else {
                    _tmpPriceMonth = _cursor.getString(columnIndexPriceMonth);
                }
                _item.priceMonth = _tmpPriceMonth;
                final double _tmpPriceMonthWeb;
                _tmpPriceMonthWeb = _cursor.getDouble(columnIndexPriceMonthWeb);
                _item.priceMonthWeb = _tmpPriceMonthWeb;
                final long _tmpValidTo;
                _tmpValidTo = _cursor.getLong(columnIndexValidTo);
                _item.validTo = _tmpValidTo;
                final String _tmpIsAutoRenew;
                if (_cursor.isNull(columnIndexIsAutoRenew)) {
                    _tmpIsAutoRenew = null;
                } else {
                    _tmpIsAutoRenew = _cursor.getString(columnIndexIsAutoRenew);
                }
                _item.isAutoRenew = _tmpIsAutoRenew;
                _result.add(_item);
            }
            // An empty series table, or one with no unlinked series that have chapters, gives an
            // empty list.
            return _result;
        } finally {
            _cursor.close();
        }
    }

    // Each caseIndex selects one of several small function bodies sharing this class.
    @Override
    public Object invoke(Object db) {
        // Each branch casts db to the type it needs, so the one Object parameter is a SqlDatabase
        // in some cases and a record, view state, key, user, string or cursor in others; the wrong
        // type throws ClassCastException at the cast.
        switch (this.caseIndex) {
            // Lists series with recorded reading progress, most recent first. A row qualifies when
            // its date is positive and it has either chapter progress in a series with chapters,
            // or volume progress in a series whose num_gns is positive. Example: last_read_chapter
            // 3 with num_chapters 0 fails the first arm, but last_read_volume 2 with num_gns 5
            // passes the second, so the row is kept.
            case 0: {
                SqlDatabase _receiver = (SqlDatabase) db;
                // The reset values that case 2 writes, -1 for chapter and volume and 0 for the
                // date, fail every part of this filter, so a reset row never appears.
                SqlCursor _cursor = _receiver.query("SELECT * FROM series s WHERE s.last_read_date > 0 AND ((s.last_read_chapter > 0 AND s.num_chapters > 0) OR (s.last_read_volume > 0 AND s.num_gns > 0)) AND s.id NOT IN (121,122) ORDER BY s.last_read_date DESC");
                try {
                    // Repeats the helpers' mapping inline, so any change to the entity columns
                    // must be applied here as well.
                    int columnIndexId = ColumnIndexes.getColumnIndex(_cursor, "id");
                    int columnIndexLinkToSeriesId = ColumnIndexes.getColumnIndex(_cursor, "link_to_series_id");
                    int columnIndexVanityUrl = ColumnIndexes.getColumnIndex(_cursor, "vanityurl");
                    int columnIndexTitle = ColumnIndexes.getColumnIndex(_cursor, "title");
                    int columnIndexPublished = ColumnIndexes.getColumnIndex(_cursor, "published");
                    int columnIndexRtl = ColumnIndexes.getColumnIndex(_cursor, "rtl");
                    int columnIndexTitleSort = ColumnIndexes.getColumnIndex(_cursor, "title_sort");
                    int columnIndexTagline = ColumnIndexes.getColumnIndex(_cursor, "tagline");
                    int columnIndexSynopsis = ColumnIndexes.getColumnIndex(_cursor, "synopsis");
                    int columnIndexLinkImgUrl = ColumnIndexes.getColumnIndex(_cursor, "link_img_url");
                    int columnIndexKeyartUrl = ColumnIndexes.getColumnIndex(_cursor, "keyart_url");
                    int columnIndexRating = ColumnIndexes.getColumnIndex(_cursor, "rating");
                    int columnIndexGenres = ColumnIndexes.getColumnIndex(_cursor, "genres");
                    int columnIndexTags = ColumnIndexes.getColumnIndex(_cursor, "tags");
                    int columnIndexRecommendedSeriesIds = ColumnIndexes.getColumnIndex(_cursor, "recommended_series_ids");
                    int columnIndexLatestAuthor = ColumnIndexes.getColumnIndex(_cursor, "latest_author");
                    int columnIndexLastReadLabel = ColumnIndexes.getColumnIndex(_cursor, "last_read_label");
                    int columnIndexLastReadChapter = ColumnIndexes.getColumnIndex(_cursor, "last_read_chapter");
                    int columnIndexLastReadVolume = ColumnIndexes.getColumnIndex(_cursor, "last_read_volume");
                    int columnIndexLastReadDate = ColumnIndexes.getColumnIndex(_cursor, "last_read_date");
                    int columnIndexLastReadComplete = ColumnIndexes.getColumnIndex(_cursor, "last_read_complete");
                    int columnIndexShowVolume = ColumnIndexes.getColumnIndex(_cursor, "show_volume");
                    int columnIndexShowChapter = ColumnIndexes.getColumnIndex(_cursor, "show_chapter");
                    int columnIndexNumGns = ColumnIndexes.getColumnIndex(_cursor, "num_gns");
                    int columnIndexNumChapters = ColumnIndexes.getColumnIndex(_cursor, "num_chapters");
                    int columnIndexNumChaptersFree = ColumnIndexes.getColumnIndex(_cursor, "num_chapters_free");
                    int columnIndexChapterLatestNum = ColumnIndexes.getColumnIndex(_cursor, "chapter_latest_num");
                    int columnIndexChapterLatestPubDate = ColumnIndexes.getColumnIndex(_cursor, "chapter_latest_pub_date");
                    int columnIndexChapterLastNum = ColumnIndexes.getColumnIndex(_cursor, "chapter_last_num");
                    int columnIndexRandomOrder = ColumnIndexes.getColumnIndex(_cursor, "random_order");
                    int columnIndexLabel = ColumnIndexes.getColumnIndex(_cursor, "label");
                    int columnIndexProductIdMonth = ColumnIndexes.getColumnIndex(_cursor, "product_id_month");
                    int columnIndexOriginalJson = ColumnIndexes.getColumnIndex(_cursor, "original_json");
                    int columnIndexPriceMonth = ColumnIndexes.getColumnIndex(_cursor, "price_month");
                    int columnIndexPriceMonthWeb = ColumnIndexes.getColumnIndex(_cursor, "price_month_web");
                    int columnIndexValidTo = ColumnIndexes.getColumnIndex(_cursor, "valid_to");
                    int columnIndexIsAutoRenew = ColumnIndexes.getColumnIndex(_cursor, "is_auto_renew");
                    List<SeriesEntity> _result = new ArrayList<SeriesEntity>();
                    while (_cursor.moveToNext()) {
                        final SeriesEntity _item = new SeriesEntity();
                        final String _tmpId;
                        if (_cursor.isNull(columnIndexId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(columnIndexId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpLinkToSeriesId;
                        if (_cursor.isNull(columnIndexLinkToSeriesId)) {
                            _tmpLinkToSeriesId = null;
                        } else {
                            _tmpLinkToSeriesId = _cursor.getString(columnIndexLinkToSeriesId);
                        }
                        _item.linkToSeriesId = _tmpLinkToSeriesId;
                        final String _tmpVanityUrl;
                        if (_cursor.isNull(columnIndexVanityUrl)) {
                            _tmpVanityUrl = null;
                        } else {
                            _tmpVanityUrl = _cursor.getString(columnIndexVanityUrl);
                        }
                        _item.setVanityUrl(_tmpVanityUrl);
                        final String _tmpTitle;
                        if (_cursor.isNull(columnIndexTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(columnIndexTitle);
                        }
                        _item.setTitle(_tmpTitle);
                        final int _tmpPublished;
                        _tmpPublished = (int) (_cursor.getLong(columnIndexPublished));
                        _item.published = _tmpPublished != 0;
                        final int _tmpRtl;
                        _tmpRtl = (int) (_cursor.getLong(columnIndexRtl));
                        _item.rtl = _tmpRtl != 0;
                        final String _tmpTitleSort;
                        if (_cursor.isNull(columnIndexTitleSort)) {
                            _tmpTitleSort = null;
                        } else {
                            _tmpTitleSort = _cursor.getString(columnIndexTitleSort);
                        }
                        _item.titleSort = _tmpTitleSort;
                        final String _tmpTagline;
                        if (_cursor.isNull(columnIndexTagline)) {
                            _tmpTagline = null;
                        } else {
                            _tmpTagline = _cursor.getString(columnIndexTagline);
                        }
                        _item.tagline = _tmpTagline;
                        final String _tmpSynopsis;
                        if (_cursor.isNull(columnIndexSynopsis)) {
                            _tmpSynopsis = null;
                        } else {
                            _tmpSynopsis = _cursor.getString(columnIndexSynopsis);
                        }
                        _item.synopsis = _tmpSynopsis;
                        final String _tmpLinkImgUrl;
                        if (_cursor.isNull(columnIndexLinkImgUrl)) {
                            _tmpLinkImgUrl = null;
                        } else {
                            _tmpLinkImgUrl = _cursor.getString(columnIndexLinkImgUrl);
                        }
                        _item.linkImgUrl = _tmpLinkImgUrl;
                        final String _tmpKeyartUrl;
                        if (_cursor.isNull(columnIndexKeyartUrl)) {
                            _tmpKeyartUrl = null;
                        } else {
                            _tmpKeyartUrl = _cursor.getString(columnIndexKeyartUrl);
                        }
                        _item.keyartUrl = _tmpKeyartUrl;
                        final String _tmpRating;
                        if (_cursor.isNull(columnIndexRating)) {
                            _tmpRating = null;
                        } else {
                            _tmpRating = _cursor.getString(columnIndexRating);
                        }
                        _item.rating = _tmpRating;
                        final String _tmpGenres;
                        if (_cursor.isNull(columnIndexGenres)) {
                            _tmpGenres = null;
                        } else {
                            _tmpGenres = _cursor.getString(columnIndexGenres);
                        }
                        _item.genres = _tmpGenres;
                        final String _tmpTags;
                        if (_cursor.isNull(columnIndexTags)) {
                            _tmpTags = null;
                        } else {
                            _tmpTags = _cursor.getString(columnIndexTags);
                        }
                        _item.tags = _tmpTags;
                        final String _tmpRecommendedSeriesIds;
                        if (_cursor.isNull(columnIndexRecommendedSeriesIds)) {
                            _tmpRecommendedSeriesIds = null;
                        } else {
                            _tmpRecommendedSeriesIds = _cursor.getString(columnIndexRecommendedSeriesIds);
                        }
                        _item.recommendedSeriesIds = _tmpRecommendedSeriesIds;
                        final String _tmpLatestAuthor;
                        if (_cursor.isNull(columnIndexLatestAuthor)) {
                            _tmpLatestAuthor = null;
                        } else {
                            _tmpLatestAuthor = _cursor.getString(columnIndexLatestAuthor);
                        }
                        _item.latestAuthor = _tmpLatestAuthor;
                        final String _tmpLastReadLabel;
                        if (_cursor.isNull(columnIndexLastReadLabel)) {
                            _tmpLastReadLabel = null;
                        } else {
                            _tmpLastReadLabel = _cursor.getString(columnIndexLastReadLabel);
                        }
                        _item.lastReadLabel = _tmpLastReadLabel;
                        final int _tmpLastReadChapter;
                        _tmpLastReadChapter = (int) (_cursor.getLong(columnIndexLastReadChapter));
                        // last_read_chapter is positive whenever the row matched through the
                        // chapter arm of the WHERE clause; rows that matched only through the
                        // volume arm may carry any non-positive chapter value.
                        _item.lastReadChapter = _tmpLastReadChapter;
                        final int _tmpLastReadVolume;
                        _tmpLastReadVolume = (int) (_cursor.getLong(columnIndexLastReadVolume));
                        _item.lastReadVolume = _tmpLastReadVolume;
                        final long _tmpLastReadDate;
                        _tmpLastReadDate = _cursor.getLong(columnIndexLastReadDate);
                        // lastReadDate is always positive for rows from this query, because the
                        // WHERE clause requires last_read_date > 0.
                        _item.lastReadDate = _tmpLastReadDate;
                        final int _tmpLastReadComplete;
                        _tmpLastReadComplete = (int) (_cursor.getLong(columnIndexLastReadComplete));
                        _item.lastReadComplete = _tmpLastReadComplete != 0;
                        final int _tmpShowVolume;
                        _tmpShowVolume = (int) (_cursor.getLong(columnIndexShowVolume));
                        _item.showVolume = _tmpShowVolume != 0;
                        final int _tmpShowChapter;
                        _tmpShowChapter = (int) (_cursor.getLong(columnIndexShowChapter));
                        _item.showChapter = _tmpShowChapter != 0;
                        final int _tmpNumGns;
                        _tmpNumGns = (int) (_cursor.getLong(columnIndexNumGns));
                        _item.numGns = _tmpNumGns;
                        final int _tmpNumChapters;
                        _tmpNumChapters = (int) (_cursor.getLong(columnIndexNumChapters));
                        _item.numChapters = _tmpNumChapters;
                        final int _tmpNumChaptersFree;
                        _tmpNumChaptersFree = (int) (_cursor.getLong(columnIndexNumChaptersFree));
                        _item.numChaptersFree = _tmpNumChaptersFree;
                        final long _tmpChapterLatestNum;
                        _tmpChapterLatestNum = _cursor.getLong(columnIndexChapterLatestNum);
                        _item.chapterLatestNum = _tmpChapterLatestNum;
                        final long _tmpChapterLatestPubDate;
                        _tmpChapterLatestPubDate = _cursor.getLong(columnIndexChapterLatestPubDate);
                        _item.chapterLatestPubDate = _tmpChapterLatestPubDate;
                        final long _tmpChapterLastNum;
                        _tmpChapterLastNum = _cursor.getLong(columnIndexChapterLastNum);
                        _item.chapterLastNum = _tmpChapterLastNum;
                        final int _tmpRandomOrder;
                        _tmpRandomOrder = (int) (_cursor.getLong(columnIndexRandomOrder));
                        _item.randomOrder = _tmpRandomOrder;
                        final String _tmpLabel;
                        if (_cursor.isNull(columnIndexLabel)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(columnIndexLabel);
                        }
                        _item.label = _tmpLabel;
                        final String _tmpProductIdMonth;
                        if (_cursor.isNull(columnIndexProductIdMonth)) {
                            _tmpProductIdMonth = null;
                        } else {
                            _tmpProductIdMonth = _cursor.getString(columnIndexProductIdMonth);
                        }
                        _item.productIdMonth = _tmpProductIdMonth;
                        final String _tmpOriginalJson;
                        if (_cursor.isNull(columnIndexOriginalJson)) {
                            _tmpOriginalJson = null;
                        } else {
                            _tmpOriginalJson = _cursor.getString(columnIndexOriginalJson);
                        }
                        _item.originalJson = _tmpOriginalJson;
                        final String _tmpPriceMonth;
                        if (_cursor.isNull(columnIndexPriceMonth)) {
                            _tmpPriceMonth = null;
                        } else {
                            _tmpPriceMonth = _cursor.getString(columnIndexPriceMonth);
                        }
                        _item.priceMonth = _tmpPriceMonth;
                        final double _tmpPriceMonthWeb;
                        _tmpPriceMonthWeb = _cursor.getDouble(columnIndexPriceMonthWeb);
                        _item.priceMonthWeb = _tmpPriceMonthWeb;
                        final long _tmpValidTo;
                        _tmpValidTo = _cursor.getLong(columnIndexValidTo);
                        _item.validTo = _tmpValidTo;
                        final String _tmpIsAutoRenew;
                        if (_cursor.isNull(columnIndexIsAutoRenew)) {
                            _tmpIsAutoRenew = null;
                        } else {
                            _tmpIsAutoRenew = _cursor.getString(columnIndexIsAutoRenew);
                        }
                        _item.isAutoRenew = _tmpIsAutoRenew;
                        _result.add(_item);
                    }
                    // Rows are appended in cursor order, so the returned list keeps the descending
                    // last_read_date order from SQL.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            // Uses the same base filter and ordering as case 0, plus a test that leaves out
            // finished series. A row whose last_read_complete is not 1 stays. When it equals 1,
            // the row stays only if its last read chapter differs from the end chapter, which is
            // chapter_last_num when that is 0 or more and chapter_latest_num otherwise.
            case 1: {
                SqlDatabase _receiver = (SqlDatabase) db;
                // Trace with last_read_complete 1: chapter_last_num 50 with last_read_chapter 50
                // drops the row, while 48 keeps it. With chapter_last_num -1 and
                // chapter_latest_num 40, last_read_chapter 40 drops the row and 38 keeps it. A
                // NULL last_read_complete makes the != 1 test not true, so such a row depends on
                // the second arm.
                SqlCursor _cursor = _receiver.query("SELECT * FROM series s WHERE s.last_read_date > 0 AND (s.last_read_complete != 1 OR ((s.chapter_last_num < 0 OR s.last_read_chapter != s.chapter_last_num) AND (s.chapter_last_num >= 0 OR s.last_read_chapter != s.chapter_latest_num))) AND ((s.last_read_chapter > 0 AND s.num_chapters > 0) OR (s.last_read_volume > 0 AND s.num_gns > 0)) AND s.id NOT IN (121,122) ORDER BY s.last_read_date DESC");
                try {
                    int columnIndexId = ColumnIndexes.getColumnIndex(_cursor, "id");
                    int columnIndexLinkToSeriesId = ColumnIndexes.getColumnIndex(_cursor, "link_to_series_id");
                    int columnIndexVanityUrl = ColumnIndexes.getColumnIndex(_cursor, "vanityurl");
                    int columnIndexTitle = ColumnIndexes.getColumnIndex(_cursor, "title");
                    int columnIndexPublished = ColumnIndexes.getColumnIndex(_cursor, "published");
                    int columnIndexRtl = ColumnIndexes.getColumnIndex(_cursor, "rtl");
                    int columnIndexTitleSort = ColumnIndexes.getColumnIndex(_cursor, "title_sort");
                    int columnIndexTagline = ColumnIndexes.getColumnIndex(_cursor, "tagline");
                    int columnIndexSynopsis = ColumnIndexes.getColumnIndex(_cursor, "synopsis");
                    int columnIndexLinkImgUrl = ColumnIndexes.getColumnIndex(_cursor, "link_img_url");
                    int columnIndexKeyartUrl = ColumnIndexes.getColumnIndex(_cursor, "keyart_url");
                    int columnIndexRating = ColumnIndexes.getColumnIndex(_cursor, "rating");
                    int columnIndexGenres = ColumnIndexes.getColumnIndex(_cursor, "genres");
                    int columnIndexTags = ColumnIndexes.getColumnIndex(_cursor, "tags");
                    int columnIndexRecommendedSeriesIds = ColumnIndexes.getColumnIndex(_cursor, "recommended_series_ids");
                    int columnIndexLatestAuthor = ColumnIndexes.getColumnIndex(_cursor, "latest_author");
                    int columnIndexLastReadLabel = ColumnIndexes.getColumnIndex(_cursor, "last_read_label");
                    int columnIndexLastReadChapter = ColumnIndexes.getColumnIndex(_cursor, "last_read_chapter");
                    int columnIndexLastReadVolume = ColumnIndexes.getColumnIndex(_cursor, "last_read_volume");
                    int columnIndexLastReadDate = ColumnIndexes.getColumnIndex(_cursor, "last_read_date");
                    int columnIndexLastReadComplete = ColumnIndexes.getColumnIndex(_cursor, "last_read_complete");
                    int columnIndexShowVolume = ColumnIndexes.getColumnIndex(_cursor, "show_volume");
                    int columnIndexShowChapter = ColumnIndexes.getColumnIndex(_cursor, "show_chapter");
                    int columnIndexNumGns = ColumnIndexes.getColumnIndex(_cursor, "num_gns");
                    int columnIndexNumChapters = ColumnIndexes.getColumnIndex(_cursor, "num_chapters");
                    int columnIndexNumChaptersFree = ColumnIndexes.getColumnIndex(_cursor, "num_chapters_free");
                    int columnIndexChapterLatestNum = ColumnIndexes.getColumnIndex(_cursor, "chapter_latest_num");
                    int columnIndexChapterLatestPubDate = ColumnIndexes.getColumnIndex(_cursor, "chapter_latest_pub_date");
                    int columnIndexChapterLastNum = ColumnIndexes.getColumnIndex(_cursor, "chapter_last_num");
                    int columnIndexRandomOrder = ColumnIndexes.getColumnIndex(_cursor, "random_order");
                    int columnIndexLabel = ColumnIndexes.getColumnIndex(_cursor, "label");
                    int columnIndexProductIdMonth = ColumnIndexes.getColumnIndex(_cursor, "product_id_month");
                    int columnIndexOriginalJson = ColumnIndexes.getColumnIndex(_cursor, "original_json");
                    int columnIndexPriceMonth = ColumnIndexes.getColumnIndex(_cursor, "price_month");
                    int columnIndexPriceMonthWeb = ColumnIndexes.getColumnIndex(_cursor, "price_month_web");
                    int columnIndexValidTo = ColumnIndexes.getColumnIndex(_cursor, "valid_to");
                    int columnIndexIsAutoRenew = ColumnIndexes.getColumnIndex(_cursor, "is_auto_renew");
                    List<SeriesEntity> _result = new ArrayList<SeriesEntity>();
                    while (_cursor.moveToNext()) {
                        final SeriesEntity _item = new SeriesEntity();
                        final String _tmpId;
                        if (_cursor.isNull(columnIndexId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(columnIndexId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpLinkToSeriesId;
                        if (_cursor.isNull(columnIndexLinkToSeriesId)) {
                            _tmpLinkToSeriesId = null;
                        } else {
                            _tmpLinkToSeriesId = _cursor.getString(columnIndexLinkToSeriesId);
                        }
                        _item.linkToSeriesId = _tmpLinkToSeriesId;
                        final String _tmpVanityUrl;
                        if (_cursor.isNull(columnIndexVanityUrl)) {
                            _tmpVanityUrl = null;
                        } else {
                            _tmpVanityUrl = _cursor.getString(columnIndexVanityUrl);
                        }
                        _item.setVanityUrl(_tmpVanityUrl);
                        final String _tmpTitle;
                        if (_cursor.isNull(columnIndexTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(columnIndexTitle);
                        }
                        _item.setTitle(_tmpTitle);
                        final int _tmpPublished;
                        _tmpPublished = (int) (_cursor.getLong(columnIndexPublished));
                        _item.published = _tmpPublished != 0;
                        final int _tmpRtl;
                        _tmpRtl = (int) (_cursor.getLong(columnIndexRtl));
                        _item.rtl = _tmpRtl != 0;
                        final String _tmpTitleSort;
                        if (_cursor.isNull(columnIndexTitleSort)) {
                            _tmpTitleSort = null;
                        } else {
                            _tmpTitleSort = _cursor.getString(columnIndexTitleSort);
                        }
                        _item.titleSort = _tmpTitleSort;
                        final String _tmpTagline;
                        if (_cursor.isNull(columnIndexTagline)) {
                            _tmpTagline = null;
                        } else {
                            _tmpTagline = _cursor.getString(columnIndexTagline);
                        }
                        _item.tagline = _tmpTagline;
                        final String _tmpSynopsis;
                        if (_cursor.isNull(columnIndexSynopsis)) {
                            _tmpSynopsis = null;
                        } else {
                            _tmpSynopsis = _cursor.getString(columnIndexSynopsis);
                        }
                        _item.synopsis = _tmpSynopsis;
                        final String _tmpLinkImgUrl;
                        if (_cursor.isNull(columnIndexLinkImgUrl)) {
                            _tmpLinkImgUrl = null;
                        } else {
                            _tmpLinkImgUrl = _cursor.getString(columnIndexLinkImgUrl);
                        }
                        _item.linkImgUrl = _tmpLinkImgUrl;
                        final String _tmpKeyartUrl;
                        if (_cursor.isNull(columnIndexKeyartUrl)) {
                            _tmpKeyartUrl = null;
                        } else {
                            _tmpKeyartUrl = _cursor.getString(columnIndexKeyartUrl);
                        }
                        _item.keyartUrl = _tmpKeyartUrl;
                        final String _tmpRating;
                        if (_cursor.isNull(columnIndexRating)) {
                            _tmpRating = null;
                        } else {
                            _tmpRating = _cursor.getString(columnIndexRating);
                        }
                        _item.rating = _tmpRating;
                        final String _tmpGenres;
                        if (_cursor.isNull(columnIndexGenres)) {
                            _tmpGenres = null;
                        } else {
                            _tmpGenres = _cursor.getString(columnIndexGenres);
                        }
                        _item.genres = _tmpGenres;
                        final String _tmpTags;
                        if (_cursor.isNull(columnIndexTags)) {
                            _tmpTags = null;
                        } else {
                            _tmpTags = _cursor.getString(columnIndexTags);
                        }
                        _item.tags = _tmpTags;
                        final String _tmpRecommendedSeriesIds;
                        if (_cursor.isNull(columnIndexRecommendedSeriesIds)) {
                            _tmpRecommendedSeriesIds = null;
                        } else {
                            _tmpRecommendedSeriesIds = _cursor.getString(columnIndexRecommendedSeriesIds);
                        }
                        _item.recommendedSeriesIds = _tmpRecommendedSeriesIds;
                        final String _tmpLatestAuthor;
                        if (_cursor.isNull(columnIndexLatestAuthor)) {
                            _tmpLatestAuthor = null;
                        } else {
                            _tmpLatestAuthor = _cursor.getString(columnIndexLatestAuthor);
                        }
                        _item.latestAuthor = _tmpLatestAuthor;
                        final String _tmpLastReadLabel;
                        if (_cursor.isNull(columnIndexLastReadLabel)) {
                            _tmpLastReadLabel = null;
                        } else {
                            _tmpLastReadLabel = _cursor.getString(columnIndexLastReadLabel);
                        }
                        _item.lastReadLabel = _tmpLastReadLabel;
                        final int _tmpLastReadChapter;
                        _tmpLastReadChapter = (int) (_cursor.getLong(columnIndexLastReadChapter));
                        _item.lastReadChapter = _tmpLastReadChapter;
                        final int _tmpLastReadVolume;
                        _tmpLastReadVolume = (int) (_cursor.getLong(columnIndexLastReadVolume));
                        _item.lastReadVolume = _tmpLastReadVolume;
                        final long _tmpLastReadDate;
                        _tmpLastReadDate = _cursor.getLong(columnIndexLastReadDate);
                        _item.lastReadDate = _tmpLastReadDate;
                        final int _tmpLastReadComplete;
                        _tmpLastReadComplete = (int) (_cursor.getLong(columnIndexLastReadComplete));
                        // lastReadComplete can still be true in this list: a row stored as 1
                        // passes when its last read chapter differs from the end chapter, so
                        // callers cannot assume every returned flag is false.
                        _item.lastReadComplete = _tmpLastReadComplete != 0;
                        final int _tmpShowVolume;
                        _tmpShowVolume = (int) (_cursor.getLong(columnIndexShowVolume));
                        _item.showVolume = _tmpShowVolume != 0;
                        final int _tmpShowChapter;
                        _tmpShowChapter = (int) (_cursor.getLong(columnIndexShowChapter));
                        _item.showChapter = _tmpShowChapter != 0;
                        final int _tmpNumGns;
                        _tmpNumGns = (int) (_cursor.getLong(columnIndexNumGns));
                        _item.numGns = _tmpNumGns;
                        final int _tmpNumChapters;
                        _tmpNumChapters = (int) (_cursor.getLong(columnIndexNumChapters));
                        _item.numChapters = _tmpNumChapters;
                        final int _tmpNumChaptersFree;
                        _tmpNumChaptersFree = (int) (_cursor.getLong(columnIndexNumChaptersFree));
                        _item.numChaptersFree = _tmpNumChaptersFree;
                        final long _tmpChapterLatestNum;
                        _tmpChapterLatestNum = _cursor.getLong(columnIndexChapterLatestNum);
                        _item.chapterLatestNum = _tmpChapterLatestNum;
                        final long _tmpChapterLatestPubDate;
                        _tmpChapterLatestPubDate = _cursor.getLong(columnIndexChapterLatestPubDate);
                        _item.chapterLatestPubDate = _tmpChapterLatestPubDate;
                        final long _tmpChapterLastNum;
                        _tmpChapterLastNum = _cursor.getLong(columnIndexChapterLastNum);
                        // chapterLastNum may be negative here; for those rows the filter compared
                        // last_read_chapter with chapter_latest_num instead.
                        _item.chapterLastNum = _tmpChapterLastNum;
                        final int _tmpRandomOrder;
                        _tmpRandomOrder = (int) (_cursor.getLong(columnIndexRandomOrder));
                        _item.randomOrder = _tmpRandomOrder;
                        final String _tmpLabel;
                        if (_cursor.isNull(columnIndexLabel)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(columnIndexLabel);
                        }
                        _item.label = _tmpLabel;
                        final String _tmpProductIdMonth;
                        if (_cursor.isNull(columnIndexProductIdMonth)) {
                            _tmpProductIdMonth = null;
                        } else {
                            _tmpProductIdMonth = _cursor.getString(columnIndexProductIdMonth);
                        }
                        _item.productIdMonth = _tmpProductIdMonth;
                        final String _tmpOriginalJson;
                        if (_cursor.isNull(columnIndexOriginalJson)) {
                            _tmpOriginalJson = null;
                        } else {
                            _tmpOriginalJson = _cursor.getString(columnIndexOriginalJson);
                        }
                        _item.originalJson = _tmpOriginalJson;
                        final String _tmpPriceMonth;
                        if (_cursor.isNull(columnIndexPriceMonth)) {
                            _tmpPriceMonth = null;
                        } else {
                            _tmpPriceMonth = _cursor.getString(columnIndexPriceMonth);
                        }
                        _item.priceMonth = _tmpPriceMonth;
                        final double _tmpPriceMonthWeb;
                        _tmpPriceMonthWeb = _cursor.getDouble(columnIndexPriceMonthWeb);
                        _item.priceMonthWeb = _tmpPriceMonthWeb;
                        final long _tmpValidTo;
                        _tmpValidTo = _cursor.getLong(columnIndexValidTo);
                        _item.validTo = _tmpValidTo;
                        final String _tmpIsAutoRenew;
                        if (_cursor.isNull(columnIndexIsAutoRenew)) {
                            _tmpIsAutoRenew = null;
                        } else {
                            _tmpIsAutoRenew = _cursor.getString(columnIndexIsAutoRenew);
                        }
                        _item.isAutoRenew = _tmpIsAutoRenew;
                        _result.add(_item);
                    }
                    // As in case 0, list order follows the SQL ORDER BY on last_read_date.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            // Clears reading progress on every row that has a last_read_label, writing NULL, -1,
            // -1, 0 and 0. Afterwards those rows drop out of cases 0, 1, 3 and 5, since their date
            // is 0, chapter and volume are -1 and the label is NULL. Rows without a label keep
            // their progress untouched.
            case 2: {
                SqlDatabase _receiver = (SqlDatabase) db;
                SqlCursor _cursor = _receiver.query("UPDATE series SET last_read_label = NULL, last_read_chapter = -1, last_read_volume = -1, last_read_date = 0, last_read_complete = 0 WHERE last_read_label IS NOT NULL");
                try {
                    // The cursor is stepped once and the result discarded. The branch returns null
                    // rather than a row count, and finally closes the cursor whether or not the
                    // step throws.
                    _cursor.moveToNext();
                    return null;
                } finally {
                    _cursor.close();
                }
            }
            // Delegates to getSeriesWithLastRead; unlike case 0, it applies no progress or id
            // filter and no ordering.
            case 3: {
                return getSeriesWithLastRead(db);
            }
            // Removes every row of the series table, since there is no WHERE clause. Afterwards
            // every list-returning SQL branch here yields an empty list until rows are inserted
            // again.
            case 4: {
                SqlDatabase _receiver = (SqlDatabase) db;
                SqlCursor _cursor = _receiver.query("DELETE FROM series");
                try {
                    // Uses the same single step, null result and closing in finally as case 2.
                    _cursor.moveToNext();
                    return null;
                } finally {
                    _cursor.close();
                }
            }
            // Delegates to getSeriesWithLastReadLabel, the only list branch that selects by label
            // rather than by date or chapter count.
            case 5: {
                return getSeriesWithLastReadLabel(db);
            }
            // Delegates to getVisibleSeriesByLatestChapter, the only list branch sorted by chapter
            // publication date.
            case 6: {
                return getVisibleSeriesByLatestChapter(db);
            }
            // Projects a SeriesRecord onto its isFavorited value, boxed into an Object by the
            // return. The argument goes to NullChecks.checkParameter under the label "it" before
            // the field is read; the same pattern repeats in the record, view-state and
            // ReadingStats branches below.
            case 7: {
                SeriesRecord it = (SeriesRecord) db;
                NullChecks.checkParameter(it, "it");
                return it.isFavorited;
            }
            // Has the same shape as case 7 for a ChapterRecord and returns isAccessible; case 9
            // differs only in returning isExclusive.
            case 8: {
                ChapterRecord it = (ChapterRecord) db;
                NullChecks.checkParameter(it, "it");
                return it.isAccessible;
            }
            case 9: {
                ChapterRecord it = (ChapterRecord) db;
                NullChecks.checkParameter(it, "it");
                return it.isExclusive;
            }
            // Builds a fresh DatabaseFactory with argument 0 on each call and wraps the Firestore
            // DocumentReference for key.seriesId in a TableFlow. No null check runs here, so a
            // null key fails with NullPointerException when seriesId is read.
            case 10: {
                SeriesKey key = (SeriesKey) db;
                DatabaseFactory databaseFactory = new DatabaseFactory(0);
                DocumentReference _docRef = databaseFactory.getSeriesDocument(key.seriesId);
                return new TableFlow(_docRef);
            }
            // Projects a SeriesRecord onto its lastReadDate after the usual parameter check.
            case 11: {
                SeriesRecord it = (SeriesRecord) db;
                NullChecks.checkParameter(it, "it");
                return it.lastReadDate;
            }
            // The string is only checked and then discarded, so every input that passes the check
            // yields the same UnitValue.INSTANCE.
            case 12: {
                String _seriesId = (String) db;
                NullChecks.checkParameter(_seriesId, "_seriesId");
                return UnitValue.INSTANCE;
            }
            // Projects a ChapterRecord onto readDate, and case 14 does the same for publishDate,
            // so a caller picks either date by choosing the index.
            case 13: {
                ChapterRecord it = (ChapterRecord) db;
                NullChecks.checkParameter(it, "it");
                return it.readDate;
            }
            case 14: {
                ChapterRecord it = (ChapterRecord) db;
                NullChecks.checkParameter(it, "it");
                return it.publishDate;
            }
            // The FirebaseUser is cast but its fields are not read; the user document comes from a
            // fresh DatabaseFactory(0). When getUserDocument yields null, query stays null and a
            // QueryFlow is built around null instead of throwing here. Otherwise the query targets
            // that document's "series" subcollection, filtered to isFavorited equal to true, the
            // same field name case 7 reads from SeriesRecord.
            case 15: {
                FirebaseUser it = (FirebaseUser) db;
                DatabaseFactory databaseFactory = new DatabaseFactory(0);
                DocumentReference _docRef = databaseFactory.getUserDocument();
                Query query = null;
                // The ternary guards the collection call, so a missing user document leaves
                // collection null instead of raising a NullPointerException on this line.
                Query collection = _docRef != null ? _docRef.collection("series") : null;
                if (collection != null) {
                    query = collection.where(Filter.equalTo("isFavorited", Boolean.TRUE));
                }
                return new QueryFlow(query);
            }
            // Projects a SeriesDetailViewState onto its tabs after reading
            // SeriesViewLiveDataActivity.INSTANCE_MARKER into a local and running the usual
            // parameter check.
            case 16: {
                SeriesDetailViewState it = (SeriesDetailViewState) db;
                int i = SeriesViewLiveDataActivity.INSTANCE_MARKER;
                NullChecks.checkParameter(it, "it");
                return it.tabs;
            }
            // Same as case 16, including the INSTANCE_MARKER read, but returns genres.
            case 17: {
                SeriesDetailViewState it = (SeriesDetailViewState) db;
                int i = SeriesViewLiveDataActivity.INSTANCE_MARKER;
                NullChecks.checkParameter(it, "it");
                return it.genres;
            }
            // Returns the negated unreadCount, so ascending order on this value lists larger
            // counts first: counts 7 and 5 give -7 and -5, and -7 sorts first.
            case 18: {
                ReadingStats it = (ReadingStats) db;
                NullChecks.checkParameter(it, "it");
                return -it.unreadCount;
            }
            // Returns readCount without negation, so ascending order on this value lists smaller
            // counts first, the opposite direction from case 18.
            case 19: {
                ReadingStats it = (ReadingStats) db;
                NullChecks.checkParameter(it, "it");
                return it.readCount;
            }
            // Advances the caller's cursor by one row and reports whether a row is there. Each
            // call consumes a row, so two calls move two rows, and the cursor is not closed here.
            case 20: {
                SqlCursor cursor = (SqlCursor) db;
                NullChecks.checkParameter(cursor, "it");
                return cursor.moveToNext();
            }
            // Collects the first column of each remaining row as an int, starting from the
            // cursor's current position, so rows already passed are not revisited. Example:
            // remaining rows holding 7 and 9 give an int list of 7 then 9, and no remaining rows
            // give an empty list. The cursor is left open for the caller to close.
            case 21: {
                SqlCursor cursor = (SqlCursor) db;
                NullChecks.checkParameter(cursor, "statement");
                IntAccumulator result = new IntAccumulator();
                while (cursor.moveToNext()) {
                    // Column 0 is read as long and narrowed, so only the low 32 bits of each value
                    // are kept.
                    int _tmp = (int) cursor.getLong(0);
                    result.add(_tmp);
                }
                return IntLists.toIntList(result);
            }
            // Reached for every caseIndex outside 0 to 21. Like case 15 it casts the argument to
            // FirebaseUser without reading it and uses a fresh DatabaseFactory(0). It wraps the
            // user document itself in a TableFlow rather than querying a subcollection, and no
            // null guard on the document runs here.
            default: {
                FirebaseUser it = (FirebaseUser) db;
                DatabaseFactory databaseFactory = new DatabaseFactory(0);
                DocumentReference _docRef = databaseFactory.getUserDocument();
                return new TableFlow(_docRef);
            }
        }
    }
}
