/*
 * Runs one SQL query against a database handle and, depending on kind, maps the rows into objects
 * or steps the statement once. invoke dispatches on kind: getReceiveSeries maps chapter rows into
 * ChapterDetails, readSeries or an inline mapper maps series rows into SeriesEntity, and one
 * branch only binds and steps, returning null. Every branch opens a cursor from the same sql,
 * binds bindArgs by position and closes the cursor in a finally block. Any Throwable leaving a
 * branch goes through rethrow unchanged, so checked exceptions reach callers of invoke without
 * being declared or wrapped.
 */
package unnamed;

import java.util.ArrayList;

/**
 * All three fields are final, and each invoke opens and closes its own cursor, so no cursor state
 * carries over from one call to the next.
 */
public final class SeriesQuery2 implements DatabaseTask {
    /**
     * Selects the branch in invoke: 0 maps chapter rows, 1 binds and steps once, 2 maps series
     * rows through readSeries, and any other value maps series rows inline.
     */
    public final int kind;
    /**
     * Query text shared by every branch; its result columns must carry the names each mapper looks
     * up, and its placeholders must match the positions each branch binds.
     */
    public final String sql;
    /**
     * Positional values bound in array order, where a null element is bound as SQL NULL rather
     * than skipped; the array itself must be non-null because every branch iterates over it.
     */
    public final String[] bindArgs;

    /**
     * The array reference is stored as given, so changes to its elements before a later invoke
     * change what that call binds.
     */
    public SeriesQuery2(String sql, String[] bindArgs, int kind) {
        this.kind = kind;
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    /**
     * db is cast to SqlDatabase in every branch, so any other object fails with a
     * ClassCastException, which the catch below passes on unchanged.
     */
    @Override
    public final Object invoke(Object db) {
        // The try covers every branch, so failures from querying, binding or mapping all leave
        // through the single catch at the end.
        try {
            switch (kind) {
                // Kind 0 delegates to getReceiveSeries and returns its list of ChapterDetails.
                case 0: return getReceiveSeries((SqlDatabase) db, sql, bindArgs);
                case 1: {
                    // This branch reads no columns; it only binds values and advances the cursor
                    // once.
                    SqlCursor columns = ((SqlDatabase) db).query(sql);
                    try {
                        // The sql used with kind 1 must have at least three placeholders ahead of
                        // the caller's, since positions 1 to 3 always receive these fixed values.
                        columns.bindLong(1, 0L);
                        columns.bindLong(2, 0L);
                        columns.bindLong(3, 2);
                        // The caller's arguments follow the three fixed ones
                        int index = 4;
                        // Example: bindArgs {"a", null} binds "a" at position 4 and NULL at 5; an
                        // empty array leaves only the three fixed values bound.
                        for (String arg : bindArgs) {
                            if (arg == null) {
                                columns.bindNull(index);
                            } else {
                                columns.bindString(index, arg);
                            }
                            index++;
                        }
                        // The boolean result of this single step is ignored, and invoke returns
                        // null for this kind whatever the query yields.
                        columns.moveToNext();
                    }
                    finally {
                        // Closing in finally releases the cursor even when a bind or the step
                        // throws.
                        columns.close();
                    }
                    return null;
                }
                // Kind 2 delegates to readSeries, which applies the same column mapping as the
                // default branch below.
                case 2: return readSeries((SqlDatabase) db, sql, bindArgs);
                // Any kind other than 0, 1 or 2, negatives included, lands here and maps series
                // rows inline.
                default: {
                    SqlCursor columns = ((SqlDatabase) db).query(sql);
                    try {
                        // Caller arguments start at position 1 here, unlike kind 1; for example
                        // {"x"} binds "x" at position 1.
                        int i = 1;
                        for (String arg : bindArgs) {
                            if (arg == null) {
                                columns.bindNull(i);
                            } else {
                                columns.bindString(i, arg);
                            }
                            i++;
                        }
                        // Every column position is resolved by name once, before the loop, so each
                        // row is read by index and the query's result columns must use exactly
                        // these names.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(columns, "id");
                        int linkToSeriesIdIndex = CursorUtil.getColumnIndexOrThrow(columns, "link_to_series_id");
                        int vanityUrlIndex = CursorUtil.getColumnIndexOrThrow(columns, "vanityurl");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(columns, "title");
                        int publishedIndex = CursorUtil.getColumnIndexOrThrow(columns, "published");
                        int rtlIndex = CursorUtil.getColumnIndexOrThrow(columns, "rtl");
                        int titleSortIndex = CursorUtil.getColumnIndexOrThrow(columns, "title_sort");
                        int taglineIndex = CursorUtil.getColumnIndexOrThrow(columns, "tagline");
                        int synopsisIndex = CursorUtil.getColumnIndexOrThrow(columns, "synopsis");
                        int linkImgUrlIndex = CursorUtil.getColumnIndexOrThrow(columns, "link_img_url");
                        int keyartUrlIndex = CursorUtil.getColumnIndexOrThrow(columns, "keyart_url");
                        int ratingIndex = CursorUtil.getColumnIndexOrThrow(columns, "rating");
                        int genresIndex = CursorUtil.getColumnIndexOrThrow(columns, "genres");
                        int tagsIndex = CursorUtil.getColumnIndexOrThrow(columns, "tags");
                        int recommendedSeriesIdsIndex = CursorUtil.getColumnIndexOrThrow(columns, "recommended_series_ids");
                        int latestAuthorIndex = CursorUtil.getColumnIndexOrThrow(columns, "latest_author");
                        int lastReadLabelIndex = CursorUtil.getColumnIndexOrThrow(columns, "last_read_label");
                        int lastReadChapterIndex = CursorUtil.getColumnIndexOrThrow(columns, "last_read_chapter");
                        int lastReadVolumeIndex = CursorUtil.getColumnIndexOrThrow(columns, "last_read_volume");
                        int lastReadDateIndex = CursorUtil.getColumnIndexOrThrow(columns, "last_read_date");
                        int lastReadCompleteIndex = CursorUtil.getColumnIndexOrThrow(columns, "last_read_complete");
                        int showVolumeIndex = CursorUtil.getColumnIndexOrThrow(columns, "show_volume");
                        int showChapterIndex = CursorUtil.getColumnIndexOrThrow(columns, "show_chapter");
                        int numGnsIndex = CursorUtil.getColumnIndexOrThrow(columns, "num_gns");
                        int numChaptersIndex = CursorUtil.getColumnIndexOrThrow(columns, "num_chapters");
                        int numChaptersFreeIndex = CursorUtil.getColumnIndexOrThrow(columns, "num_chapters_free");
                        int chapterLatestNumIndex = CursorUtil.getColumnIndexOrThrow(columns, "chapter_latest_num");
                        int chapterLatestPubDateIndex = CursorUtil.getColumnIndexOrThrow(columns, "chapter_latest_pub_date");
                        int chapterLastNumIndex = CursorUtil.getColumnIndexOrThrow(columns, "chapter_last_num");
                        int randomOrderIndex = CursorUtil.getColumnIndexOrThrow(columns, "random_order");
                        int labelIndex = CursorUtil.getColumnIndexOrThrow(columns, "label");
                        int productIdMonthIndex = CursorUtil.getColumnIndexOrThrow(columns, "product_id_month");
                        int originalJsonIndex = CursorUtil.getColumnIndexOrThrow(columns, "original_json");
                        int priceMonthIndex = CursorUtil.getColumnIndexOrThrow(columns, "price_month");
                        int priceMonthWebIndex = CursorUtil.getColumnIndexOrThrow(columns, "price_month_web");
                        int validToIndex = CursorUtil.getColumnIndexOrThrow(columns, "valid_to");
                        int isAutoRenewIndex = CursorUtil.getColumnIndexOrThrow(columns, "is_auto_renew");
                        // Raw list of SeriesEntity filled in cursor order; a query with no rows
                        // gives an empty list, never null.
                        ArrayList arrayList = new ArrayList();
                        while (columns.moveToNext()) {
                            // A fresh entity per row, so no two list entries share an object.
                            SeriesEntity seriesEntity = new SeriesEntity();
                            // Stays null unless the is_auto_renew column of this row holds a
                            // value.
                            String autoRenew = null;
                            // Text columns are checked for NULL first, so a database NULL becomes
                            // a Java null for the field.
                            String id = columns.isNull(idIndex) ? null : columns.getString(idIndex);
                            seriesEntity.setId(id);
                            String linkToSeriesId = columns.isNull(linkToSeriesIdIndex) ? null : columns.getString(linkToSeriesIdIndex);
                            seriesEntity.linkToSeriesId = linkToSeriesId;
                            String vanityUrl = columns.isNull(vanityUrlIndex) ? null : columns.getString(vanityUrlIndex);
                            seriesEntity.setVanityUrl(vanityUrl);
                            String title = columns.isNull(titleIndex) ? null : columns.getString(titleIndex);
                            seriesEntity.setTitle(title);
                            // Flags are stored as integers: the value is narrowed to int and any
                            // nonzero value means true, so 1 gives true and 0 gives false.
                            seriesEntity.published = (int) columns.getLong(publishedIndex) != 0;
                            seriesEntity.rtl = (int) columns.getLong(rtlIndex) != 0;
                            String titleSort = columns.isNull(titleSortIndex) ? null : columns.getString(titleSortIndex);
                            seriesEntity.titleSort = titleSort;
                            String tagline = columns.isNull(taglineIndex) ? null : columns.getString(taglineIndex);
                            seriesEntity.tagline = tagline;
                            String synopsis = columns.isNull(synopsisIndex) ? null : columns.getString(synopsisIndex);
                            seriesEntity.synopsis = synopsis;
                            String linkImgUrl = columns.isNull(linkImgUrlIndex) ? null : columns.getString(linkImgUrlIndex);
                            seriesEntity.linkImgUrl = linkImgUrl;
                            String keyartUrl = columns.isNull(keyartUrlIndex) ? null : columns.getString(keyartUrlIndex);
                            seriesEntity.keyartUrl = keyartUrl;
                            String rating = columns.isNull(ratingIndex) ? null : columns.getString(ratingIndex);
                            seriesEntity.rating = rating;
                            String genres = columns.isNull(genresIndex) ? null : columns.getString(genresIndex);
                            seriesEntity.genres = genres;
                            String tags = columns.isNull(tagsIndex) ? null : columns.getString(tagsIndex);
                            seriesEntity.tags = tags;
                            String recommendedSeriesIds = columns.isNull(recommendedSeriesIdsIndex) ? null : columns.getString(recommendedSeriesIdsIndex);
                            seriesEntity.recommendedSeriesIds = recommendedSeriesIds;
                            String latestAuthor = columns.isNull(latestAuthorIndex) ? null : columns.getString(latestAuthorIndex);
                            seriesEntity.latestAuthor = latestAuthor;
                            String lastReadLabel = columns.isNull(lastReadLabelIndex) ? null : columns.getString(lastReadLabelIndex);
                            seriesEntity.lastReadLabel = lastReadLabel;
                            // Counters are read with no NULL check and narrowed from long to int.
                            seriesEntity.lastReadChapter = (int) columns.getLong(lastReadChapterIndex);
                            seriesEntity.lastReadVolume = (int) columns.getLong(lastReadVolumeIndex);
                            // lastReadDate keeps the full long, unlike the chapter and volume
                            // counters just above.
                            seriesEntity.lastReadDate = columns.getLong(lastReadDateIndex);
                            seriesEntity.lastReadComplete = (int) columns.getLong(lastReadCompleteIndex) != 0;
                            seriesEntity.showVolume = (int) columns.getLong(showVolumeIndex) != 0;
                            seriesEntity.showChapter = (int) columns.getLong(showChapterIndex) != 0;
                            seriesEntity.numGns = (int) columns.getLong(numGnsIndex);
                            seriesEntity.numChapters = (int) columns.getLong(numChaptersIndex);
                            seriesEntity.numChaptersFree = (int) columns.getLong(numChaptersFreeIndex);
                            // Chapter numbers and the latest publication date are kept as full
                            // longs.
                            seriesEntity.chapterLatestNum = columns.getLong(chapterLatestNumIndex);
                            seriesEntity.chapterLatestPubDate = columns.getLong(chapterLatestPubDateIndex);
                            seriesEntity.chapterLastNum = columns.getLong(chapterLastNumIndex);
                            seriesEntity.randomOrder = (int) columns.getLong(randomOrderIndex);
                            String label = columns.isNull(labelIndex) ? null : columns.getString(labelIndex);
                            seriesEntity.label = label;
                            String productIdMonth = columns.isNull(productIdMonthIndex) ? null : columns.getString(productIdMonthIndex);
                            seriesEntity.productIdMonth = productIdMonth;
                            String originalJson = columns.isNull(originalJsonIndex) ? null : columns.getString(originalJsonIndex);
                            seriesEntity.originalJson = originalJson;
                            String priceMonth = columns.isNull(priceMonthIndex) ? null : columns.getString(priceMonthIndex);
                            seriesEntity.priceMonth = priceMonth;
                            // Read as a double, while the price_month column above is kept as
                            // text.
                            seriesEntity.priceMonthWeb = columns.getDouble(priceMonthWebIndex);
                            seriesEntity.validTo = columns.getLong(validToIndex);
                            // is_auto_renew is read as text rather than as an integer flag, and
                            // this NULL check alone decides whether autoRenew stays null.
                            if (!columns.isNull(isAutoRenewIndex)) {
                                autoRenew = columns.getString(isAutoRenewIndex);
                            }
                            seriesEntity.isAutoRenew = autoRenew;
                            arrayList.add(seriesEntity);
                        }
                        // The list is returned only after every row has been read; the finally
                        // block then closes the cursor.
                        return arrayList;
                    }
                    finally {
                        // Runs on both normal return and exception, so the cursor never outlives
                        // this call.
                        columns.close();
                    }
                }
            }
        }
        catch (Throwable thrown) {
            // rethrow never returns, and the throw keyword only tells the compiler that control
            // ends here; the caught Throwable, checked or not, propagates as it was.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at run time,
        // so the original Throwable is thrown without a wrapper.
        throw (T) thrown;
    }

    /**
     * Maps each row of a series query into a SeriesEntity in cursor order, with the same rules as
     * the default branch of invoke: text columns are checked for NULL, integer flags are true when
     * nonzero, and counters are narrowed to int.
     */
    private Object readSeries(SqlDatabase _db, String sql, String[] bindArgs) throws Exception {
        SqlCursor statement = _db.query(sql);
        try {
            int position = 1;
            // Arguments bind from position 1 upward, and a null element is bound as NULL.
            for (String arg : bindArgs) {
                if (arg == null) {
                    statement.bindNull(position);
                } else {
                    statement.bindString(position, arg);
                }

                position += 1;
            }
            // Column positions are looked up by name once, before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
            int linkToSeriesIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "link_to_series_id");
            int vanityUrlIndex = CursorUtil.getColumnIndexOrThrow(statement, "vanityurl");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(statement, "title");
            int publishedIndex = CursorUtil.getColumnIndexOrThrow(statement, "published");
            int rtlIndex = CursorUtil.getColumnIndexOrThrow(statement, "rtl");
            int titleSortIndex = CursorUtil.getColumnIndexOrThrow(statement, "title_sort");
            int taglineIndex = CursorUtil.getColumnIndexOrThrow(statement, "tagline");
            int synopsisIndex = CursorUtil.getColumnIndexOrThrow(statement, "synopsis");
            int linkImgUrlIndex = CursorUtil.getColumnIndexOrThrow(statement, "link_img_url");
            int keyartUrlIndex = CursorUtil.getColumnIndexOrThrow(statement, "keyart_url");
            int ratingIndex = CursorUtil.getColumnIndexOrThrow(statement, "rating");
            int genresIndex = CursorUtil.getColumnIndexOrThrow(statement, "genres");
            int tagsIndex = CursorUtil.getColumnIndexOrThrow(statement, "tags");
            int recommendedSeriesIdsIndex = CursorUtil.getColumnIndexOrThrow(statement, "recommended_series_ids");
            int latestAuthorIndex = CursorUtil.getColumnIndexOrThrow(statement, "latest_author");
            int lastReadLabelIndex = CursorUtil.getColumnIndexOrThrow(statement, "last_read_label");
            int lastReadChapterIndex = CursorUtil.getColumnIndexOrThrow(statement, "last_read_chapter");
            int lastReadVolumeIndex = CursorUtil.getColumnIndexOrThrow(statement, "last_read_volume");
            int lastReadDateIndex = CursorUtil.getColumnIndexOrThrow(statement, "last_read_date");
            int lastReadCompleteIndex = CursorUtil.getColumnIndexOrThrow(statement, "last_read_complete");
            int showVolumeIndex = CursorUtil.getColumnIndexOrThrow(statement, "show_volume");
            int showChapterIndex = CursorUtil.getColumnIndexOrThrow(statement, "show_chapter");
            int numGnsIndex = CursorUtil.getColumnIndexOrThrow(statement, "num_gns");
            int numChaptersIndex = CursorUtil.getColumnIndexOrThrow(statement, "num_chapters");
            int numChaptersFreeIndex = CursorUtil.getColumnIndexOrThrow(statement, "num_chapters_free");
            int chapterLatestNumIndex = CursorUtil.getColumnIndexOrThrow(statement, "chapter_latest_num");
            int chapterLatestPubDateIndex = CursorUtil.getColumnIndexOrThrow(statement, "chapter_latest_pub_date");
            int chapterLastNumIndex = CursorUtil.getColumnIndexOrThrow(statement, "chapter_last_num");
            int randomOrderIndex = CursorUtil.getColumnIndexOrThrow(statement, "random_order");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(statement, "label");
            int productIdMonthIndex = CursorUtil.getColumnIndexOrThrow(statement, "product_id_month");
            int originalJsonIndex = CursorUtil.getColumnIndexOrThrow(statement, "original_json");
            int priceMonthIndex = CursorUtil.getColumnIndexOrThrow(statement, "price_month");
            int priceMonthWebIndex = CursorUtil.getColumnIndexOrThrow(statement, "price_month_web");
            int validToIndex = CursorUtil.getColumnIndexOrThrow(statement, "valid_to");
            int isAutoRenewIndex = CursorUtil.getColumnIndexOrThrow(statement, "is_auto_renew");
            ArrayList arrayList = new ArrayList();

            while (statement.moveToNext()) {
                SeriesEntity seriesEntity = new SeriesEntity();
                seriesEntity.setId(statement.isNull(idIndex) ? null : statement.getString(idIndex));
                seriesEntity.linkToSeriesId = statement.isNull(linkToSeriesIdIndex) ? null : statement.getString(linkToSeriesIdIndex);
                seriesEntity.setVanityUrl(statement.isNull(vanityUrlIndex) ? null : statement.getString(vanityUrlIndex));
                seriesEntity.setTitle(statement.isNull(titleIndex) ? null : statement.getString(titleIndex));
                seriesEntity.published = (int) statement.getLong(publishedIndex) != 0;
                // Starts true and is cleared below only when show_chapter reads 0, which gives the
                // same result as the != 0 test used for the other flags.
                boolean showChapter = true;
                seriesEntity.rtl = (int) statement.getLong(rtlIndex) != 0;
                seriesEntity.titleSort = statement.isNull(titleSortIndex) ? null : statement.getString(titleSortIndex);
                seriesEntity.tagline = statement.isNull(taglineIndex) ? null : statement.getString(taglineIndex);
                seriesEntity.synopsis = statement.isNull(synopsisIndex) ? null : statement.getString(synopsisIndex);
                seriesEntity.linkImgUrl = statement.isNull(linkImgUrlIndex) ? null : statement.getString(linkImgUrlIndex);
                seriesEntity.keyartUrl = statement.isNull(keyartUrlIndex) ? null : statement.getString(keyartUrlIndex);
                seriesEntity.rating = statement.isNull(ratingIndex) ? null : statement.getString(ratingIndex);
                seriesEntity.genres = statement.isNull(genresIndex) ? null : statement.getString(genresIndex);
                seriesEntity.tags = statement.isNull(tagsIndex) ? null : statement.getString(tagsIndex);
                seriesEntity.recommendedSeriesIds = statement.isNull(recommendedSeriesIdsIndex) ? null : statement.getString(recommendedSeriesIdsIndex);
                seriesEntity.latestAuthor = statement.isNull(latestAuthorIndex) ? null : statement.getString(latestAuthorIndex);
                seriesEntity.lastReadLabel = statement.isNull(lastReadLabelIndex) ? null : statement.getString(lastReadLabelIndex);
                seriesEntity.lastReadChapter = (int) statement.getLong(lastReadChapterIndex);
                seriesEntity.lastReadVolume = (int) statement.getLong(lastReadVolumeIndex);
                seriesEntity.lastReadDate = statement.getLong(lastReadDateIndex);
                seriesEntity.lastReadComplete = (int) statement.getLong(lastReadCompleteIndex) != 0;
                seriesEntity.showVolume = (int) statement.getLong(showVolumeIndex) != 0;

                // Example: a stored 0 clears the flag, while a stored 1 or 2 leaves it true.
                if ((int) statement.getLong(showChapterIndex) == 0) {
                    showChapter = false;
                }

                seriesEntity.showChapter = showChapter;
                seriesEntity.numGns = (int) statement.getLong(numGnsIndex);
                seriesEntity.numChapters = (int) statement.getLong(numChaptersIndex);
                seriesEntity.numChaptersFree = (int) statement.getLong(numChaptersFreeIndex);
                seriesEntity.chapterLatestNum = statement.getLong(chapterLatestNumIndex);
                seriesEntity.chapterLatestPubDate = statement.getLong(chapterLatestPubDateIndex);
                seriesEntity.chapterLastNum = statement.getLong(chapterLastNumIndex);
                seriesEntity.randomOrder = (int) statement.getLong(randomOrderIndex);
                seriesEntity.label = statement.isNull(labelIndex) ? null : statement.getString(labelIndex);
                seriesEntity.productIdMonth = statement.isNull(productIdMonthIndex) ? null : statement.getString(productIdMonthIndex);
                seriesEntity.originalJson = statement.isNull(originalJsonIndex) ? null : statement.getString(originalJsonIndex);
                seriesEntity.priceMonth = statement.isNull(priceMonthIndex) ? null : statement.getString(priceMonthIndex);
                // Read as a double, while price_month just above stays text.
                seriesEntity.priceMonthWeb = statement.getDouble(priceMonthWebIndex);
                seriesEntity.validTo = statement.getLong(validToIndex);
                // A NULL keeps isAutoRenew null; otherwise the column is read as text.
                seriesEntity.isAutoRenew = statement.isNull(isAutoRenewIndex) ? null : statement.getString(isAutoRenewIndex);

                arrayList.add(seriesEntity);
            }

            // Returned before the finally block closes the cursor; a query with no rows yields an
            // empty list.
            return arrayList;
        } finally {
            statement.close();
        }
    }

    /**
     * Maps each row of a chapter query into a ChapterDetails in cursor order. Text columns are
     * checked for NULL, integer flags become true when nonzero, the epoch and sale timestamps are
     * kept as nullable Longs, and copyColumnFields runs on each entity once all its columns are
     * assigned.
     */
    private Object getReceiveSeries(SqlDatabase _db, String sql, String[] bindArgs) throws Exception {
        SqlCursor statement = _db.query(sql);
        try {
            // Arguments bind from position 1 upward, and a null element is bound as NULL.
            int position = 1;
            for (String arg : bindArgs) {
                if (arg == null) {
                    statement.bindNull(position);
                } else {
                    statement.bindString(position, arg);
                }

                position += 1;
            }
            // All column positions are resolved by name once, so the query must return every one
            // of these columns.
            int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
            int mangaSeriesCommonIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "manga_series_common_id");
            int seriesTitleIndex = CursorUtil.getColumnIndexOrThrow(statement, "series_title");
            int seriesVanityUrlIndex = CursorUtil.getColumnIndexOrThrow(statement, "series_vanityurl");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(statement, "title");
            int issueDateIndex = CursorUtil.getColumnIndexOrThrow(statement, "issue_date");
            int volumeIndex = CursorUtil.getColumnIndexOrThrow(statement, "volume");
            int chapterIndex = CursorUtil.getColumnIndexOrThrow(statement, "chapter");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(statement, "description");
            int authorIndex = CursorUtil.getColumnIndexOrThrow(statement, "author");
            int ratingIndex = CursorUtil.getColumnIndexOrThrow(statement, "rating");
            int androidProductIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "android_product_id");
            int originalJsonIndex = CursorUtil.getColumnIndexOrThrow(statement, "original_json");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(statement, "price");
            int thumbUrlIndex = CursorUtil.getColumnIndexOrThrow(statement, "thumburl");
            int numPagesIndex = CursorUtil.getColumnIndexOrThrow(statement, "numpages");
            int previewPagesIndex = CursorUtil.getColumnIndexOrThrow(statement, "preview_pages");
            int rtlIndex = CursorUtil.getColumnIndexOrThrow(statement, "rtl");
            int volumeSizeIndex = CursorUtil.getColumnIndexOrThrow(statement, "volume_size");
            int pendingActionIndex = CursorUtil.getColumnIndexOrThrow(statement, "pending_action");
            int nextMangaCommonIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "next_manga_common_id");
            int parentMangaCommonIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "parent_manga_common_id");
            int epochPubDateIndex = CursorUtil.getColumnIndexOrThrow(statement, "epoch_pub_date");
            int epochExpDateIndex = CursorUtil.getColumnIndexOrThrow(statement, "epoch_exp_date");
            int epochDownloadExpDateIndex = CursorUtil.getColumnIndexOrThrow(statement, "epoch_download_exp_date");
            int webPriceIndex = CursorUtil.getColumnIndexOrThrow(statement, "web_price");
            int showVolumeIndex = CursorUtil.getColumnIndexOrThrow(statement, "show_volume");
            int showChapterIndex = CursorUtil.getColumnIndexOrThrow(statement, "show_chapter");
            int isChapterIndex = CursorUtil.getColumnIndexOrThrow(statement, "is_chapter");
            int publishedIndex = CursorUtil.getColumnIndexOrThrow(statement, "published");
            int freeIndex = CursorUtil.getColumnIndexOrThrow(statement, "free");
            int purchasedIndex = CursorUtil.getColumnIndexOrThrow(statement, "purchased");
            int downloadedIndex = CursorUtil.getColumnIndexOrThrow(statement, "downloaded");
            int blankFirstPageIndex = CursorUtil.getColumnIndexOrThrow(statement, "blank_first_page");
            int saleStartTimeIndex = CursorUtil.getColumnIndexOrThrow(statement, "sale_start_time");
            int saleStopTimeIndex = CursorUtil.getColumnIndexOrThrow(statement, "sale_stop_time");
            int webSalePriceIndex = CursorUtil.getColumnIndexOrThrow(statement, "web_sale_price");
            int randomOrderIndex = CursorUtil.getColumnIndexOrThrow(statement, "random_order");
            int seriesTitleSortIndex = CursorUtil.getColumnIndexOrThrow(statement, "series_title_sort");
            int newIndex = CursorUtil.getColumnIndexOrThrow(statement, "new");
            int featuredIndex = CursorUtil.getColumnIndexOrThrow(statement, "featured");
            int newPokemonIndex = CursorUtil.getColumnIndexOrThrow(statement, "new_pokemon");
            int pageNumIndex = CursorUtil.getColumnIndexOrThrow(statement, "pagenum");
            int markTimeIndex = CursorUtil.getColumnIndexOrThrow(statement, "mark_time");
            int isMessageIndex = CursorUtil.getColumnIndexOrThrow(statement, "is_message");
            // Raw list of ChapterDetails, filled one entry per row.
            ArrayList arrayList = new ArrayList();

            while (statement.moveToNext()) {
                ChapterDetails chapterDetails = new ChapterDetails();
                // The id column sets the manga common id through a setter, as do the series id,
                // series title and series vanity URL.
                chapterDetails.setMangaCommonId(statement.isNull(idIndex) ? null : statement.getString(idIndex));
                chapterDetails.setMangaSeriesCommonId(statement.isNull(mangaSeriesCommonIdIndex) ? null : statement.getString(mangaSeriesCommonIdIndex));
                chapterDetails.setSeriesTitle(statement.isNull(seriesTitleIndex) ? null : statement.getString(seriesTitleIndex));
                chapterDetails.setSeriesVanityUrl(statement.isNull(seriesVanityUrlIndex) ? null : statement.getString(seriesVanityUrlIndex));
                chapterDetails.title = statement.isNull(titleIndex) ? null : statement.getString(titleIndex);
                // issueDate has no NULL check, unlike the epoch dates below, which keep NULL as a
                // null Long.
                chapterDetails.issueDate = statement.getLong(issueDateIndex);
                // Volume and chapter are narrowed from long to int.
                chapterDetails.volume = (int) statement.getLong(volumeIndex);
                chapterDetails.chapter = (int) statement.getLong(chapterIndex);
                chapterDetails.imageUrl = statement.isNull(descriptionIndex) ? null : statement.getString(descriptionIndex);
                chapterDetails.coverUrl = statement.isNull(authorIndex) ? null : statement.getString(authorIndex);
                chapterDetails.thumbnailUrl = statement.isNull(ratingIndex) ? null : statement.getString(ratingIndex);
                chapterDetails.androidProductId = statement.isNull(androidProductIdIndex) ? null : statement.getString(androidProductIdIndex);
                chapterDetails.originalJson = statement.isNull(originalJsonIndex) ? null : statement.getString(originalJsonIndex);
                chapterDetails.price = statement.isNull(priceIndex) ? null : statement.getString(priceIndex);
                chapterDetails.thumbUrl = statement.isNull(thumbUrlIndex) ? null : statement.getString(thumbUrlIndex);
                // numpages fills pageTotal after narrowing to int.
                chapterDetails.pageTotal = (int) statement.getLong(numPagesIndex);
                chapterDetails.previewPages = (int) statement.getLong(previewPagesIndex);
                chapterDetails.rtl = (int) statement.getLong(rtlIndex) != 0;
                // volume_size stays a full long.
                chapterDetails.volumeSize = statement.getLong(volumeSizeIndex);
                // pending_action is kept as a plain int code, not as a flag.
                chapterDetails.pendingAction = (int) statement.getLong(pendingActionIndex);
                chapterDetails.nextMangaCommonId = statement.isNull(nextMangaCommonIdIndex) ? null : statement.getString(nextMangaCommonIdIndex);
                chapterDetails.parentMangaCommonId = statement.isNull(parentMangaCommonIdIndex) ? null : statement.getString(parentMangaCommonIdIndex);
                // A NULL becomes a null Long, so a missing date stays distinct from 0; a stored
                // 1000 becomes Long 1000.
                chapterDetails.epochPubDate = statement.isNull(epochPubDateIndex) ? null : Long.valueOf(statement.getLong(epochPubDateIndex));
                chapterDetails.epochExpDate = statement.isNull(epochExpDateIndex) ? null : Long.valueOf(statement.getLong(epochExpDateIndex));
                chapterDetails.epochDownloadExpDate = statement.isNull(epochDownloadExpDateIndex) ? null : Long.valueOf(statement.getLong(epochDownloadExpDateIndex));
                // Stored as a double and narrowed to float, so any precision beyond a float's is
                // dropped.
                chapterDetails.webPrice = (float) statement.getDouble(webPriceIndex);
                chapterDetails.showVolume = (int) statement.getLong(showVolumeIndex) != 0;
                chapterDetails.showChapter = (int) statement.getLong(showChapterIndex) != 0;
                // Flags are true for any nonzero value; for example 1 gives true and 0 gives
                // false.
                chapterDetails.isChapter = (int) statement.getLong(isChapterIndex) != 0;
                chapterDetails.published = (int) statement.getLong(publishedIndex) != 0;
                chapterDetails.free = (int) statement.getLong(freeIndex) != 0;
                chapterDetails.purchased = (int) statement.getLong(purchasedIndex) != 0;
                chapterDetails.downloaded = (int) statement.getLong(downloadedIndex) != 0;

                // Starts true and is cleared further down only when is_message reads 0.
                boolean isMessage = true;
                chapterDetails.blankFirstPage = (int) statement.getLong(blankFirstPageIndex) != 0;
                // The sale window bounds are nullable Longs, handled the same way as the epoch
                // dates.
                chapterDetails.saleStartTime = statement.isNull(saleStartTimeIndex) ? null : Long.valueOf(statement.getLong(saleStartTimeIndex));
                chapterDetails.saleStopTime = statement.isNull(saleStopTimeIndex) ? null : Long.valueOf(statement.getLong(saleStopTimeIndex));
                // Narrowed to float like webPrice.
                chapterDetails.webSalePrice = (float) statement.getDouble(webSalePriceIndex);
                chapterDetails.randomOrder = (int) statement.getLong(randomOrderIndex);
                chapterDetails.seriesTitleSort = statement.isNull(seriesTitleSortIndex) ? null : statement.getString(seriesTitleSortIndex);
                // The column named new sets isNew.
                chapterDetails.isNew = (int) statement.getLong(newIndex) != 0;
                chapterDetails.featured = (int) statement.getLong(featuredIndex) != 0;
                chapterDetails.newPokemon = (int) statement.getLong(newPokemonIndex) != 0;
                chapterDetails.pageNum = (int) statement.getLong(pageNumIndex);
                // mark_time stays a full long.
                chapterDetails.markTime = statement.getLong(markTimeIndex);

                // Example: a stored 0 makes isMessage false, while a stored 1 keeps it true.
                if ((int) statement.getLong(isMessageIndex) == 0) {
                    isMessage = false;
                }

                chapterDetails.isMessage = isMessage;
                // Runs only after every column is assigned, so it sees the complete row, and
                // before the entity enters the list.
                chapterDetails.copyColumnFields();
                arrayList.add(chapterDetails);
            }

            // Rows appear in cursor order; a query with no rows gives an empty list.
            return arrayList;
        } finally {
            // Closes the cursor on both normal return and exception.
            statement.close();
        }
    }
}
