/*
 * Runs one of two SELECT queries over the manga table and turns each result row into a
 * ChapterDetails object, returning them together as an ArrayList. invoke is the DatabaseTask entry
 * point: mode 0 runs the sale-window query in queryOnSale, and any other mode runs an inline query
 * over downloaded chapter rows. In both cases the two long fields are bound to the query's two
 * placeholders in order. Each path prepares a statement, binds it, resolves every column index
 * once, steps through the rows copying columns into fields, and closes the cursor in a finally
 * block. Any throwable, checked or not, leaves invoke through rethrowUnchecked.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Immutable once built. All three fields are final and set only in the constructor, so one
 * instance always runs the same query with the same bound values.
 */
public final class MangaListQuery implements DatabaseTask {
    /**
     * Only 0 is tested. Every other value, negatives included, falls to the default branch in
     * invoke.
     */
    public final int mode;
    /**
     * Bound to the first placeholder of whichever query runs. In mode 0 it is the sale-start
     * limit; in the default branch it is compared against epoch_download_exp_date.
     */
    public final long startTime;
    /**
     * Bound to the second placeholder of whichever query runs. In mode 0 it is the sale-stop
     * limit; in the default branch it is compared against epoch_pub_date.
     */
    public final long endTime;

    public MangaListQuery(int mode, long startTime, long endTime) {
        this.mode = mode;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Returns every published row whose sale window covers the bound times, as a list of
     * ChapterDetails in SQL order. Returns an empty list when nothing matches. The declared
     * checked exception is what lets invoke's catch and rethrowUnchecked pass it on.
     */
    private final Object queryOnSale(Object database) throws Exception {
        long startTime = this.startTime;
        long endTime = this.endTime;
        // The unchecked cast throws ClassCastException for any other object type, and invoke's
        // catch rethrows it unchanged.
        SqlDatabase db = (SqlDatabase) database;

        // A row must have begun its sale by startTime and must not end before endTime. With
        // startTime 1000 and endTime 1200, a row selling from 900 to 1300 matches, but one
        // starting at 1001 or stopping at 1199 does not. Rows are sorted by web_sale_price
        // ascending, then series_title_sort ignoring case, then volume, so equal prices list
        // "Alpha" before "beta".
        SqlCursor cursor = db
                .prepare(
                        "SELECT * FROM manga WHERE sale_start_time IS NOT NULL AND sale_start_time <= ? AND sale_stop_time IS NOT NULL AND sale_stop_time >= ? AND published = 1 ORDER BY web_sale_price, series_title_sort COLLATE NOCASE, volume");
        // The finally block closes the cursor on normal return and on any exception, including one
        // from a missing column or a failed step.
        try {
            // Placeholders are numbered from 1 in the order they appear in the SQL. Swapping these
            // two binds would swap the roles of the start and stop limits.
            cursor.bindLong(1, startTime);
            cursor.bindLong(2, endTime);

            // Indexes are resolved by name once, before the loop, so each row reuses them rather
            // than looking them up per row. Because the query is SELECT *, every name here must
            // exist in the manga table.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int mangaSeriesCommonIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "manga_series_common_id");
            int seriesTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "series_title");
            int seriesVanityUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "series_vanityurl");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int issueDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "issue_date");
            int volumeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "volume");
            int chapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author");
            int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int androidProductIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "android_product_id");
            int originalJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "original_json");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int thumbUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumburl");
            int numPagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "numpages");
            int previewPagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preview_pages");
            int rtlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rtl");
            int volumeSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "volume_size");
            int pendingActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pending_action");
            int nextMangaCommonIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_manga_common_id");
            int parentMangaCommonIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent_manga_common_id");
            int epochPubDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epoch_pub_date");
            int epochExpDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epoch_exp_date");
            int epochDownloadExpDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epoch_download_exp_date");
            int webPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "web_price");
            int showVolumeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_volume");
            int showChapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_chapter");
            int isChapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_chapter");
            int publishedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "published");
            int freeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "free");
            int purchasedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchased");
            int downloadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloaded");
            int blankFirstPageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blank_first_page");
            int saleStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sale_start_time");
            int saleStopTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sale_stop_time");
            int webSalePriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "web_sale_price");
            int randomOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "random_order");
            int seriesTitleSortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "series_title_sort");
            int newIndex = CursorUtil.getColumnIndexOrThrow(cursor, "new");
            int featuredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "featured");
            int newPokemonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "new_pokemon");
            int pageNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pagenum");
            int markTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mark_time");
            int isMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_message");
            // Stays empty when the first step finds no row, so callers get an empty list rather
            // than null.
            ArrayList result = new ArrayList();
            // Each successful step moves to the next row; the loop ends when step reports no more
            // rows.
            while (cursor.step()) {
                ChapterDetails item = new ChapterDetails();
                // Nullable text columns are tested with isNull first so that a SQL NULL becomes a
                // Java null, not whatever the cursor returns for a NULL text value.
                item.setMangaCommonId(cursor.isNull(idIndex) ? null : cursor.getText(idIndex));
                item.setMangaSeriesCommonId(cursor.isNull(mangaSeriesCommonIdIndex) ? null
                        : cursor.getText(mangaSeriesCommonIdIndex));
                item.setSeriesTitle(cursor.isNull(seriesTitleIndex) ? null : cursor.getText(seriesTitleIndex));
                item.setSeriesVanityUrl(cursor.isNull(seriesVanityUrlIndex) ? null
                        : cursor.getText(seriesVanityUrlIndex));
                item.title = cursor.isNull(titleIndex) ? null : cursor.getText(titleIndex);
                // Read without a NULL test, so the field holds whatever getLong yields for that
                // column.
                item.issueDate = cursor.getLong(issueDateIndex);
                // Narrowing long to int keeps only the low 32 bits, so values outside the int
                // range wrap.
                item.volume = (int) cursor.getLong(volumeIndex);
                item.chapter = (int) cursor.getLong(chapterIndex);
                item.imageUrl = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                item.coverUrl = cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex);
                item.thumbnailUrl = cursor.isNull(ratingIndex) ? null : cursor.getString(ratingIndex);
                item.androidProductId = cursor.isNull(androidProductIdIndex) ? null : cursor.getText(androidProductIdIndex);
                item.originalJson = cursor.isNull(originalJsonIndex) ? null : cursor.getText(originalJsonIndex);
                item.price = cursor.isNull(priceIndex) ? null : cursor.getText(priceIndex);
                item.thumbUrl = cursor.isNull(thumbUrlIndex) ? null : cursor.getText(thumbUrlIndex);
                item.pageTotal = (int) cursor.getLong(numPagesIndex);
                item.previewPages = (int) cursor.getLong(previewPagesIndex);
                // Any nonzero stored value counts as true, so 2 and -1 map to true just as 1 does.
                // The same rule holds for every flag column below.
                item.rtl = (int) cursor.getLong(rtlIndex) != 0;
                item.volumeSize = cursor.getLong(volumeSizeIndex);
                item.pendingAction = (int) cursor.getLong(pendingActionIndex);
                item.nextMangaCommonId = cursor.isNull(nextMangaCommonIdIndex) ? null : cursor.getText(nextMangaCommonIdIndex);
                item.parentMangaCommonId = cursor.isNull(parentMangaCommonIdIndex) ? null : cursor.getText(parentMangaCommonIdIndex);
                // Boxed so that a SQL NULL stays distinguishable from 0. Without the isNull test,
                // a missing date would read as a number.
                item.epochPubDate = cursor.isNull(epochPubDateIndex) ? null : Long.valueOf(cursor.getLong(epochPubDateIndex));
                item.epochExpDate = cursor.isNull(epochExpDateIndex) ? null : Long.valueOf(cursor.getLong(epochExpDateIndex));
                item.epochDownloadExpDate = cursor.isNull(epochDownloadExpDateIndex) ? null
                        : Long.valueOf(cursor.getLong(epochDownloadExpDateIndex));
                // The double read is narrowed to float, so prices keep only float precision.
                item.webPrice = (float) cursor.getDouble(webPriceIndex);
                item.showVolume = (int) cursor.getLong(showVolumeIndex) != 0;
                item.showChapter = (int) cursor.getLong(showChapterIndex) != 0;
                item.isChapter = (int) cursor.getLong(isChapterIndex) != 0;
                item.published = (int) cursor.getLong(publishedIndex) != 0;
                item.free = (int) cursor.getLong(freeIndex) != 0;
                item.purchased = (int) cursor.getLong(purchasedIndex) != 0;
                item.downloaded = (int) cursor.getLong(downloadedIndex) != 0;
                item.blankFirstPage = (int) cursor.getLong(blankFirstPageIndex) != 0;
                // In this query the WHERE clause already excludes NULL sale times, so in this path
                // both sale-time fields are never null. The isNull tests matter only because the
                // same row mapping also appears in the default branch.
                item.saleStartTime = cursor.isNull(saleStartTimeIndex) ? null
                        : Long.valueOf(cursor.getLong(saleStartTimeIndex));
                item.saleStopTime = cursor.isNull(saleStopTimeIndex) ? null : Long.valueOf(cursor.getLong(saleStopTimeIndex));
                item.webSalePrice = (float) cursor.getDouble(webSalePriceIndex);
                item.randomOrder = (int) cursor.getLong(randomOrderIndex);
                item.seriesTitleSort = cursor.isNull(seriesTitleSortIndex) ? null : cursor.getText(seriesTitleSortIndex);
                item.isNew = (int) cursor.getLong(newIndex) != 0;
                item.featured = (int) cursor.getLong(featuredIndex) != 0;
                item.newPokemon = (int) cursor.getLong(newPokemonIndex) != 0;
                item.pageNum = (int) cursor.getLong(pageNumIndex);
                item.markTime = cursor.getLong(markTimeIndex);
                item.isMessage = (int) cursor.getLong(isMessageIndex) != 0;
                // Called only after every column field has been assigned, so it sees the row's
                // complete values before the item joins the list.
                item.copyColumnFields();
                result.add(item);
            }
            // The return value is computed before the finally block runs, so the list is complete
            // before the cursor is closed.
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Object invoke(Object database) {
        try {
            switch (this.mode){
                case 0:
                    // Any checked exception from queryOnSale is caught below rather than declared
                    // by invoke.
                    return this.queryOnSale(database);
                // Reached for every mode except 0. The two fields are reused here under different
                // local names, but they are bound in the same order as in mode 0.
                default:
                    SqlDatabase db = (SqlDatabase)database;
                    long gracePeriod = this.startTime;
                    long now = this.endTime;
                    // Selects only rows with is_chapter 1 and downloaded 1 that also meet one of
                    // two tests: the download expiry is before the first bound, or the publication
                    // date is present and not before the second bound. With bounds 500 and 800,
                    // expiry 400 matches; expiry 600 with pub date 900 matches; expiry 600 with
                    // pub date 700 does not. A NULL expiry never satisfies the first test, so such
                    // a row can match only through the pub-date test.
                    String sql = "SELECT * FROM manga WHERE (is_chapter = 1 AND downloaded = 1) AND (epoch_download_exp_date < ? OR (epoch_pub_date IS NOT NULL AND epoch_pub_date >= ?))";
                    SqlCursor cursor = ((SqlDatabase)db).prepare(sql);
                    try {
                        // The first placeholder is the expiry comparison and the second is the
                        // pub-date comparison, matching the order in which they appear in the SQL
                        // string.
                        cursor.bindLong(1, gracePeriod);
                        cursor.bindLong(2, now);
                        // Same column lookup as in queryOnSale, repeated because this branch
                        // prepares its own statement. A schema change must be made in both places.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int mangaSeriesCommonIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "manga_series_common_id");
                        int seriesTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "series_title");
                        int seriesVanityUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "series_vanityurl");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int issueDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "issue_date");
                        int volumeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "volume");
                        int chapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author");
                        int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
                        int androidProductIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "android_product_id");
                        int originalJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "original_json");
                        int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                        int thumbUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumburl");
                        int numPagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "numpages");
                        int previewPagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preview_pages");
                        int rtlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rtl");
                        int volumeSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "volume_size");
                        int pendingActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pending_action");
                        int nextMangaCommonIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_manga_common_id");
                        int parentMangaCommonIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent_manga_common_id");
                        int epochPubDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epoch_pub_date");
                        int epochExpDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epoch_exp_date");
                        int epochDownloadExpDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epoch_download_exp_date");
                        int webPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "web_price");
                        int showVolumeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_volume");
                        int showChapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_chapter");
                        int isChapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_chapter");
                        int publishedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "published");
                        int freeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "free");
                        int purchasedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchased");
                        int downloadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloaded");
                        int blankFirstPageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blank_first_page");
                        int saleStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sale_start_time");
                        int saleStopTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sale_stop_time");
                        int webSalePriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "web_sale_price");
                        int randomOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "random_order");
                        int seriesTitleSortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "series_title_sort");
                        int newIndex = CursorUtil.getColumnIndexOrThrow(cursor, "new");
                        int featuredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "featured");
                        int newPokemonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "new_pokemon");
                        int pageNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pagenum");
                        int markTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mark_time");
                        int isMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_message");
                        // One ChapterDetails per matching row, in the order the cursor returns
                        // them. This SQL has no ORDER BY, so that order is left to the database.
                        ArrayList
                                result = new ArrayList<>();
                        // Same row mapping as in queryOnSale, field for field, including the
                        // boolean and int narrowing rules noted there.
                        while(cursor.step()){
                            ChapterDetails _item = new ChapterDetails();
                            _item.setMangaCommonId(cursor.isNull(idIndex) ? null : cursor.getText(idIndex));
                            _item.setMangaSeriesCommonId(cursor.isNull(mangaSeriesCommonIdIndex) ? null : cursor.getText(mangaSeriesCommonIdIndex));
                            _item.setSeriesTitle(cursor.isNull(seriesTitleIndex) ? null : cursor.getText(seriesTitleIndex));
                            _item.setSeriesVanityUrl(cursor.isNull(seriesVanityUrlIndex) ? null : cursor.getText(seriesVanityUrlIndex));
                            _item.title = cursor.isNull(titleIndex) ? null : cursor.getText(titleIndex);
                            _item.issueDate = cursor.getLong(issueDateIndex);
                            _item.volume = (int)cursor.getLong(volumeIndex);
                            _item.chapter = (int)cursor.getLong(chapterIndex);
                            _item.imageUrl = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                            _item.coverUrl = cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex);
                            _item.thumbnailUrl = cursor.isNull(ratingIndex) ? null : cursor.getString(ratingIndex);
                            _item.androidProductId = cursor.isNull(androidProductIdIndex) ? null : cursor.getText(androidProductIdIndex);
                            _item.originalJson = cursor.isNull(originalJsonIndex) ? null : cursor.getText(originalJsonIndex);
                            _item.price = cursor.isNull(priceIndex) ? null : cursor.getText(priceIndex);
                            _item.thumbUrl = cursor.isNull(thumbUrlIndex) ? null : cursor.getText(thumbUrlIndex);
                            _item.pageTotal = (int)cursor.getLong(numPagesIndex);
                            _item.previewPages = (int)cursor.getLong(previewPagesIndex);
                            _item.rtl = (int)cursor.getLong(rtlIndex) != 0;
                            _item.volumeSize = cursor.getLong(volumeSizeIndex);
                            _item.pendingAction = (int)cursor.getLong(pendingActionIndex);
                            _item.nextMangaCommonId = cursor.isNull(nextMangaCommonIdIndex) ? null : cursor.getText(nextMangaCommonIdIndex);
                            _item.parentMangaCommonId = cursor.isNull(parentMangaCommonIdIndex) ? null : cursor.getText(parentMangaCommonIdIndex);
                            // The cast autoboxes the long; the isNull test keeps NULL dates as
                            // null instead of boxing them.
                            _item.epochPubDate = cursor.isNull(epochPubDateIndex) ? null : (Long) cursor.getLong(epochPubDateIndex);
                            _item.epochExpDate = cursor.isNull(epochExpDateIndex) ? null : (Long) cursor.getLong(epochExpDateIndex);
                            _item.epochDownloadExpDate = cursor.isNull(epochDownloadExpDateIndex) ? null : (Long) cursor.getLong(epochDownloadExpDateIndex);
                            _item.webPrice = (float)cursor.getDouble(webPriceIndex);
                            _item.showVolume = (int)cursor.getLong(showVolumeIndex) != 0;
                            _item.showChapter = (int)cursor.getLong(showChapterIndex) != 0;
                            _item.isChapter = (int)cursor.getLong(isChapterIndex) != 0;
                            _item.published = (int)cursor.getLong(publishedIndex) != 0;
                            _item.free = (int)cursor.getLong(freeIndex) != 0;
                            _item.purchased = (int)cursor.getLong(purchasedIndex) != 0;
                            _item.downloaded = (int)cursor.getLong(downloadedIndex) != 0;
                            _item.blankFirstPage = (int)cursor.getLong(blankFirstPageIndex) != 0;
                            _item.saleStartTime = cursor.isNull(saleStartTimeIndex) ? null : (Long) cursor.getLong(saleStartTimeIndex);
                            _item.saleStopTime = cursor.isNull(saleStopTimeIndex) ? null : (Long) cursor.getLong(saleStopTimeIndex);
                            _item.webSalePrice = (float)cursor.getDouble(webSalePriceIndex);
                            _item.randomOrder = (int)cursor.getLong(randomOrderIndex);
                            _item.seriesTitleSort = cursor.isNull(seriesTitleSortIndex) ? null : cursor.getText(seriesTitleSortIndex);
                            _item.isNew = (int)cursor.getLong(newIndex) != 0;
                            _item.featured = (int)cursor.getLong(featuredIndex) != 0;
                            _item.newPokemon = (int)cursor.getLong(newPokemonIndex) != 0;
                            _item.pageNum = (int)cursor.getLong(pageNumIndex);
                            _item.markTime = cursor.getLong(markTimeIndex);
                            _item.isMessage = (int)cursor.getLong(isMessageIndex) != 0;
                            // Runs last for each row, as in queryOnSale, after all fields are set.
                            _item.copyColumnFields();
                            result.add(_item);
                        }
                        // An empty list is returned when no downloaded chapter meets either test.
                        return result;
                    } finally {
                        // Closes this branch's cursor on both return and failure, independently of
                        // the cursor in queryOnSale.
                        cursor.close();
                    }
            }
        } catch (Throwable thrown) {
            // The throw keyword satisfies the compiler's flow analysis, since the helper never
            // actually returns. The original throwable propagates unwrapped, keeping its type and
            // stack trace.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred from the call site, and the cast to it is unchecked and erased, so no cast
        // check happens at run time. The throwable leaves with its real type even though invoke
        // declares no checked exceptions.
        throw (T) thrown;
    }
}
