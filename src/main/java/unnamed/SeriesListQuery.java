/*
 * Reads a list of series rows from a database. invoke prepares the stored SQL on the database it
 * is given and binds two lists of string arguments in turn, where a null element becomes an SQL
 * NULL. It looks up every result column by name once, then maps each row to a new SeriesEntity.
 * The filled ArrayList is returned, and the prepared statement is closed whether the work finishes
 * or throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SeriesListQuery implements DatabaseTask {
    public final String sql;
    public final List bindArgs;
    public final int argOffset;
    public final List extraArgs;

    /**
     * Keeps references to the SQL and both argument lists as given; the lists are only read later,
     * when invoke runs.
     */
    public SeriesListQuery(String sql, List bindArgs, int argOffset, List extraArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
        this.argOffset = argOffset;
        this.extraArgs = extraArgs;
    }

    @Override
    public final Object invoke(Object o) {
        String string = this.sql;
        // The first bind parameter is position 1, so three bindArgs fill positions 1, 2 and 3.
        int cursor = 1;
        SqlCursor statement = ((SqlDatabase) o).prepare(string);
        try {
            // The list is iterated through an unchecked cast, so an element that is not a String
            // fails with ClassCastException when it is reached.
            for (String arg : (List<String>) this.bindArgs) {
                if (arg == null) {
                    statement.bindNull(cursor);
                } else {
                    statement.bindText(cursor, arg);
                }
                ++cursor;
            }
            // The second list does not continue from where the first ended; it starts just after
            // argOffset. Example: argOffset 3 with two extraArgs binds positions 4 and 5, whatever
            // the size of bindArgs.
            cursor = this.argOffset;
            for (String arg : (List<String>) this.extraArgs) {
                // next is computed before binding, so the first extra argument lands one past
                // argOffset and cursor then holds the last position used.
                int next = cursor + 1;
                if (arg == null) {
                    statement.bindNull(next);
                } else {
                    statement.bindText(next, arg);
                }
                cursor = next;
            }
            // Column indexes are looked up by name before any row is read, so the SELECT may list
            // its columns in any order. A missing column throws here, and the finally block still
            // closes the statement.
            int idColumn = CursorUtil.getColumnIndexOrThrow(statement, "id");
            int linkToSeriesIdColumn = CursorUtil.getColumnIndexOrThrow(statement, "link_to_series_id");
            int vanityUrlColumn = CursorUtil.getColumnIndexOrThrow(statement, "vanityurl");
            int titleColumn = CursorUtil.getColumnIndexOrThrow(statement, "title");
            int publishedColumn = CursorUtil.getColumnIndexOrThrow(statement, "published");
            int rtlColumn = CursorUtil.getColumnIndexOrThrow(statement, "rtl");
            int titleSortColumn = CursorUtil.getColumnIndexOrThrow(statement, "title_sort");
            int taglineColumn = CursorUtil.getColumnIndexOrThrow(statement, "tagline");
            int synopsisColumn = CursorUtil.getColumnIndexOrThrow(statement, "synopsis");
            int linkImgUrlColumn = CursorUtil.getColumnIndexOrThrow(statement, "link_img_url");
            int keyartUrlColumn = CursorUtil.getColumnIndexOrThrow(statement, "keyart_url");
            int ratingColumn = CursorUtil.getColumnIndexOrThrow(statement, "rating");
            int genresColumn = CursorUtil.getColumnIndexOrThrow(statement, "genres");
            int tagsColumn = CursorUtil.getColumnIndexOrThrow(statement, "tags");
            int recommendedSeriesIdsColumn = CursorUtil.getColumnIndexOrThrow(statement, "recommended_series_ids");
            int latestAuthorColumn = CursorUtil.getColumnIndexOrThrow(statement, "latest_author");
            int lastReadLabelColumn = CursorUtil.getColumnIndexOrThrow(statement, "last_read_label");
            int lastReadChapterColumn = CursorUtil.getColumnIndexOrThrow(statement, "last_read_chapter");
            int lastReadVolumeColumn = CursorUtil.getColumnIndexOrThrow(statement, "last_read_volume");
            int lastReadDateColumn = CursorUtil.getColumnIndexOrThrow(statement, "last_read_date");
            int lastReadCompleteColumn = CursorUtil.getColumnIndexOrThrow(statement, "last_read_complete");
            int showVolumeColumn = CursorUtil.getColumnIndexOrThrow(statement, "show_volume");
            int showChapterColumn = CursorUtil.getColumnIndexOrThrow(statement, "show_chapter");
            int numGnsColumn = CursorUtil.getColumnIndexOrThrow(statement, "num_gns");
            int numChaptersColumn = CursorUtil.getColumnIndexOrThrow(statement, "num_chapters");
            int numChaptersFreeColumn = CursorUtil.getColumnIndexOrThrow(statement, "num_chapters_free");
            int chapterLatestNumColumn = CursorUtil.getColumnIndexOrThrow(statement, "chapter_latest_num");
            int chapterLatestPubDateColumn = CursorUtil.getColumnIndexOrThrow(statement, "chapter_latest_pub_date");
            int chapterLastNumColumn = CursorUtil.getColumnIndexOrThrow(statement, "chapter_last_num");
            int randomOrderColumn = CursorUtil.getColumnIndexOrThrow(statement, "random_order");
            int labelColumn = CursorUtil.getColumnIndexOrThrow(statement, "label");
            int productIdMonthColumn = CursorUtil.getColumnIndexOrThrow(statement, "product_id_month");
            // original_json is only copied as text; nothing here parses it.
            int originalJsonColumn = CursorUtil.getColumnIndexOrThrow(statement, "original_json");
            int priceMonthColumn = CursorUtil.getColumnIndexOrThrow(statement, "price_month");
            int priceMonthWebColumn = CursorUtil.getColumnIndexOrThrow(statement, "price_month_web");
            int validToColumn = CursorUtil.getColumnIndexOrThrow(statement, "valid_to");
            int isAutoRenewColumn = CursorUtil.getColumnIndexOrThrow(statement, "is_auto_renew");
            // A query with no rows returns this empty list, not null.
            ArrayList arrayList = new ArrayList();
            while (statement.moveToNext()) {
                // Each row gets a fresh entity, so no values carry over from the previous row.
                SeriesEntity entity = new SeriesEntity();
                // Text columns are tested with isNull first, so an SQL NULL becomes a Java null.
                // The string local, which held the SQL text, is reused for each of these reads.
                if (statement.isNull(idColumn)) {
                    string = null;
                } else {
                    string = statement.getText(idColumn);
                }
                // id, vanity URL and title are set through setters, while the other fields are
                // assigned directly.
                entity.setId(string);
                if (statement.isNull(linkToSeriesIdColumn)) {
                    string = null;
                } else {
                    string = statement.getText(linkToSeriesIdColumn);
                }
                entity.linkToSeriesId = string;
                if (statement.isNull(vanityUrlColumn)) {
                    string = null;
                } else {
                    string = statement.getText(vanityUrlColumn);
                }
                entity.setVanityUrl(string);
                if (statement.isNull(titleColumn)) {
                    string = null;
                } else {
                    string = statement.getText(titleColumn);
                }
                entity.setTitle(string);
                boolean rtl = false;
                // Flags stored as integers become true for any non-zero value: 1 or 2 gives true
                // and 0 gives false. The value is narrowed to int first, so only its low 32 bits
                // decide, and a stored 4294967296 gives false.
                entity.published = (int)statement.getLong(publishedColumn) != 0;
                if ((int)statement.getLong(rtlColumn) != 0) {
                    rtl = true;
                }
                entity.rtl = rtl;
                if (statement.isNull(titleSortColumn)) {
                    string = null;
                } else {
                    string = statement.getText(titleSortColumn);
                }
                entity.titleSort = string;
                if (statement.isNull(taglineColumn)) {
                    string = null;
                } else {
                    string = statement.getText(taglineColumn);
                }
                entity.tagline = string;
                if (statement.isNull(synopsisColumn)) {
                    string = null;
                } else {
                    string = statement.getText(synopsisColumn);
                }
                entity.synopsis = string;
                if (statement.isNull(linkImgUrlColumn)) {
                    string = null;
                } else {
                    string = statement.getText(linkImgUrlColumn);
                }
                entity.linkImgUrl = string;
                if (statement.isNull(keyartUrlColumn)) {
                    string = null;
                } else {
                    string = statement.getText(keyartUrlColumn);
                }
                entity.keyartUrl = string;
                if (statement.isNull(ratingColumn)) {
                    string = null;
                } else {
                    string = statement.getText(ratingColumn);
                }
                entity.rating = string;
                // genres, tags and recommended_series_ids are each stored as a single text value;
                // nothing here splits them.
                if (statement.isNull(genresColumn)) {
                    string = null;
                } else {
                    string = statement.getText(genresColumn);
                }
                entity.genres = string;
                if (statement.isNull(tagsColumn)) {
                    string = null;
                } else {
                    string = statement.getText(tagsColumn);
                }
                entity.tags = string;
                if (statement.isNull(recommendedSeriesIdsColumn)) {
                    string = null;
                } else {
                    string = statement.getText(recommendedSeriesIdsColumn);
                }
                entity.recommendedSeriesIds = string;
                if (statement.isNull(latestAuthorColumn)) {
                    string = null;
                } else {
                    string = statement.getText(latestAuthorColumn);
                }
                entity.latestAuthor = string;
                if (statement.isNull(lastReadLabelColumn)) {
                    string = null;
                } else {
                    string = statement.getText(lastReadLabelColumn);
                }
                entity.lastReadLabel = string;
                // Numeric columns are read without an isNull check. The cast to int keeps only the
                // low 32 bits, so a stored 4294967297 would become 1.
                entity.lastReadChapter = (int)statement.getLong(lastReadChapterColumn);
                entity.lastReadVolume = (int)statement.getLong(lastReadVolumeColumn);
                // lastReadDate keeps the full long value with no narrowing.
                entity.lastReadDate = statement.getLong(lastReadDateColumn);
                entity.lastReadComplete = (int)statement.getLong(lastReadCompleteColumn) != 0;
                entity.showVolume = (int)statement.getLong(showVolumeColumn) != 0;
                entity.showChapter = (int)statement.getLong(showChapterColumn) != 0;
                entity.numGns = (int)statement.getLong(numGnsColumn);
                entity.numChapters = (int)statement.getLong(numChaptersColumn);
                entity.numChaptersFree = (int)statement.getLong(numChaptersFreeColumn);
                // The three chapter fields stay long values, unlike the int counts above.
                entity.chapterLatestNum = statement.getLong(chapterLatestNumColumn);
                entity.chapterLatestPubDate = statement.getLong(chapterLatestPubDateColumn);
                entity.chapterLastNum = statement.getLong(chapterLastNumColumn);
                // random_order is narrowed to int like the counts.
                entity.randomOrder = (int)statement.getLong(randomOrderColumn);
                // label and the two month product fields go back to the nullable text pattern.
                if (statement.isNull(labelColumn)) {
                    string = null;
                } else {
                    string = statement.getText(labelColumn);
                }
                entity.label = string;
                if (statement.isNull(productIdMonthColumn)) {
                    string = null;
                } else {
                    string = statement.getText(productIdMonthColumn);
                }
                entity.productIdMonth = string;
                if (statement.isNull(originalJsonColumn)) {
                    string = null;
                } else {
                    string = statement.getText(originalJsonColumn);
                }
                entity.originalJson = string;
                if (statement.isNull(priceMonthColumn)) {
                    string = null;
                } else {
                    string = statement.getText(priceMonthColumn);
                }
                entity.priceMonth = string;
                // price_month_web is read as a double, while price_month above is read as text.
                entity.priceMonthWeb = statement.getDouble(priceMonthWebColumn);
                // valid_to keeps the full long value.
                entity.validTo = statement.getLong(validToColumn);
                // is_auto_renew is read as nullable text rather than turned into a boolean like
                // the other flag columns.
                if (statement.isNull(isAutoRenewColumn)) {
                    string = null;
                } else {
                    string = statement.getText(isAutoRenewColumn);
                }
                entity.isAutoRenew = string;
                // Rows are appended in the order the statement returns them.
                arrayList.add(entity);
            }
            return arrayList;
        }
        finally {
            // Runs on normal return and on any exception from binding, column lookup or row
            // mapping, so the statement is released on every path.
            statement.close();
        }
    }
}
