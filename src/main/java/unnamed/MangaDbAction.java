/*
 * Runs one of two SQL operations on the manga table, chosen by which constructor built the task:
 * mode 0 writes a page number and mark time onto one row, and mode 1 reads up to 30 chapter rows
 * for a series into ChapterDetails objects. invoke receives the database as its argument, compiles
 * the statement, binds the stored fields and closes the statement in a finally block whatever
 * happens. The same three fields take different meanings in each mode, so the argument order of
 * the constructor is what selects the operation. Anything thrown is passed on unchecked through
 * rethrow.
 */
package unnamed;

import java.util.ArrayList;

public final class MangaDbAction implements DatabaseTask
{
    /**
     * Selects the branch in invoke and is fixed by the constructor: 0 for the (int, long, String)
     * form and 1 for the (long, int, String) form.
     */
    public final int mode;
    /**
     * Row id to update in mode 0; series common id to filter on in mode 1.
     */
    public final String seriesId;
    /**
     * Mark time written in mode 0; upper bound on epoch_pub_date in mode 1.
     */
    public final long timestamp;
    /**
     * Page number written in mode 0; lowest chapter value returned in mode 1.
     */
    public final int pageNum;

    /**
     * Builds the update task because the int comes first: new MangaDbAction(12, now, id) sets mode
     * 0 and will write pagenum 12 and mark_time now to the row with that id.
     */
    public MangaDbAction(final int pageNum, final long timestamp, final String seriesId) {
        this.mode = 0;
        this.pageNum = pageNum;
        this.timestamp = timestamp;
        this.seriesId = seriesId;
    }

    @Override
    public final Object invoke(final Object o) {
        try {
            // Only 0 is matched explicitly; every other mode value, in practice 1, falls through
            // to the query branch.
            switch (this.mode) {
                case 0:
                    final int pageNum = this.pageNum;
                    final long timestamp = this.timestamp;
                    // The argument must be the SqlDatabase; any other object fails this cast, and
                    // the exception leaves through the outer catch.
                    final SqlDatabase sqlDatabase = (SqlDatabase)o;
                    // Compiled again on every invoke; nothing is kept between calls.
                    final SqlCursor compileStatement = sqlDatabase.compileStatement("UPDATE manga SET pagenum = ?, mark_time = ? WHERE id = ?");
                    try {
                        // Placeholders are numbered from 1 in the order they appear in the SQL:
                        // pagenum, then mark_time, then id.
                        compileStatement.bindLong(1, pageNum);
                        compileStatement.bindLong(2, timestamp);
                        final String seriesId = this.seriesId;
                        // A null id is bound as SQL NULL, and under SQL rules id = NULL is never
                        // true, so no row is changed in that case.
                        if (seriesId == null) {
                            compileStatement.bindNull(3);
                        }
                        else {
                            compileStatement.bindString(3, seriesId);
                        }
                        // A single step is taken on the compiled statement and its result is
                        // ignored; mode 0 always yields null rather than a value.
                        compileStatement.moveToNext();
                        return null;
                    }
                    finally {
                        // Closing in finally releases the statement after a normal return and also
                        // when a bind or the step throws.
                        compileStatement.close();
                    }
                // Query branch: the same three fields are read again under the names of the
                // filters they supply.
                default:
                    final long maxPubDate = this.timestamp;
                    final int minChapter = this.pageNum;
                    final String seriesCommonId = this.seriesId;
                    final SqlDatabase queryDatabase = (SqlDatabase)o;
                    // Selects chapter rows only, for one series, whose publication time is at or
                    // before the bound time or missing, and whose chapter is at least the bound
                    // minimum, lowest chapter first and at most 30 rows. Example: with timestamp
                    // 1000 and pageNum 50, a chapter 60 row published at 900 or with a NULL date
                    // is kept, while one published at 1200 or numbered 40 is dropped.
                    final SqlCursor query = queryDatabase.compileStatement("SELECT * FROM manga WHERE is_chapter = 1 AND (epoch_pub_date IS NULL OR epoch_pub_date <= ?) AND chapter >= ? AND manga_series_common_id = ? ORDER BY chapter LIMIT 30");
                    try {
                        query.bindLong(1, maxPubDate);
                        query.bindLong(2, minChapter);
                        query.bindString(3, seriesCommonId);
                        // Column positions are looked up by name once, before the loop, so each
                        // row is then read by index without repeating the name search.
                        final int mangaCommonIdColumn = CursorUtil.getColumnIndex(query, "id");
                        final int mangaSeriesCommonIdColumn = CursorUtil.getColumnIndex(query, "manga_series_common_id");
                        final int seriesTitleColumn = CursorUtil.getColumnIndex(query, "series_title");
                        final int seriesVanityUrlColumn = CursorUtil.getColumnIndex(query, "series_vanityurl");
                        final int titleColumn = CursorUtil.getColumnIndex(query, "title");
                        final int issueDateColumn = CursorUtil.getColumnIndex(query, "issue_date");
                        final int volumeColumn = CursorUtil.getColumnIndex(query, "volume");
                        final int chapterColumn = CursorUtil.getColumnIndex(query, "chapter");
                        final int descriptionColumn = CursorUtil.getColumnIndex(query, "description");
                        final int authorColumn = CursorUtil.getColumnIndex(query, "author");
                        final int ratingColumn = CursorUtil.getColumnIndex(query, "rating");
                        final int androidProductIdColumn = CursorUtil.getColumnIndex(query, "android_product_id");
                        final int originalJsonColumn = CursorUtil.getColumnIndex(query, "original_json");
                        final int priceColumn = CursorUtil.getColumnIndex(query, "price");
                        final int thumbUrlColumn = CursorUtil.getColumnIndex(query, "thumburl");
                        final int numPagesColumn = CursorUtil.getColumnIndex(query, "numpages");
                        final int previewPagesColumn = CursorUtil.getColumnIndex(query, "preview_pages");
                        final int rtlColumn = CursorUtil.getColumnIndex(query, "rtl");
                        final int volumeSizeColumn = CursorUtil.getColumnIndex(query, "volume_size");
                        final int pendingActionColumn = CursorUtil.getColumnIndex(query, "pending_action");
                        final int nextMangaCommonIdColumn = CursorUtil.getColumnIndex(query, "next_manga_common_id");
                        final int parentMangaCommonIdColumn = CursorUtil.getColumnIndex(query, "parent_manga_common_id");
                        final int epochPubDateColumn = CursorUtil.getColumnIndex(query, "epoch_pub_date");
                        final int epochExpDateColumn = CursorUtil.getColumnIndex(query, "epoch_exp_date");
                        final int epochDownloadExpDateColumn = CursorUtil.getColumnIndex(query, "epoch_download_exp_date");
                        final int webPriceColumn = CursorUtil.getColumnIndex(query, "web_price");
                        final int showVolumeColumn = CursorUtil.getColumnIndex(query, "show_volume");
                        final int showChapterColumn = CursorUtil.getColumnIndex(query, "show_chapter");
                        final int isChapterColumn = CursorUtil.getColumnIndex(query, "is_chapter");
                        final int publishedColumn = CursorUtil.getColumnIndex(query, "published");
                        final int freeColumn = CursorUtil.getColumnIndex(query, "free");
                        final int purchasedColumn = CursorUtil.getColumnIndex(query, "purchased");
                        final int downloadedColumn = CursorUtil.getColumnIndex(query, "downloaded");
                        final int blankFirstPageColumn = CursorUtil.getColumnIndex(query, "blank_first_page");
                        final int saleStartTimeColumn = CursorUtil.getColumnIndex(query, "sale_start_time");
                        final int saleStopTimeColumn = CursorUtil.getColumnIndex(query, "sale_stop_time");
                        final int webSalePriceColumn = CursorUtil.getColumnIndex(query, "web_sale_price");
                        final int randomOrderColumn = CursorUtil.getColumnIndex(query, "random_order");
                        final int seriesTitleSortColumn = CursorUtil.getColumnIndex(query, "series_title_sort");
                        final int newColumn = CursorUtil.getColumnIndex(query, "new");
                        final int featuredColumn = CursorUtil.getColumnIndex(query, "featured");
                        final int newPokemonColumn = CursorUtil.getColumnIndex(query, "new_pokemon");
                        final int pageNumColumn = CursorUtil.getColumnIndex(query, "pagenum");
                        final int markTimeColumn = CursorUtil.getColumnIndex(query, "mark_time");
                        final int isMessageColumn = CursorUtil.getColumnIndex(query, "is_message");
                        // Filled in the order the query returns rows, which is ascending chapter;
                        // if no row matches, the result is an empty list, not null.
                        final ArrayList list = new ArrayList<>();
                        // Each call advances to the next row, and the loop ends when no rows
                        // remain.
                        while (query.moveToNext()) {
                            final ChapterDetails chapterDetails = new ChapterDetails();
                            String mangaCommonId;
                            // Text columns are checked with isNull first so that a SQL NULL
                            // becomes a Java null in the ChapterDetails field.
                            if (query.isNull(mangaCommonIdColumn)) {
                                mangaCommonId = null;
                            }
                            else {
                                mangaCommonId = query.getString(mangaCommonIdColumn);
                            }
                            chapterDetails.setMangaCommonId(mangaCommonId);
                            String mangaSeriesCommonId;
                            if (query.isNull(mangaSeriesCommonIdColumn)) {
                                mangaSeriesCommonId = null;
                            }
                            else {
                                mangaSeriesCommonId = query.getString(mangaSeriesCommonIdColumn);
                            }
                            chapterDetails.setMangaSeriesCommonId(mangaSeriesCommonId);
                            String seriesTitle;
                            if (query.isNull(seriesTitleColumn)) {
                                seriesTitle = null;
                            }
                            else {
                                seriesTitle = query.getString(seriesTitleColumn);
                            }
                            chapterDetails.setSeriesTitle(seriesTitle);
                            String seriesVanityUrl;
                            if (query.isNull(seriesVanityUrlColumn)) {
                                seriesVanityUrl = null;
                            }
                            else {
                                seriesVanityUrl = query.getString(seriesVanityUrlColumn);
                            }
                            chapterDetails.setSeriesVanityUrl(seriesVanityUrl);
                            String title;
                            if (query.isNull(titleColumn)) {
                                title = null;
                            }
                            else {
                                title = query.getString(titleColumn);
                            }
                            chapterDetails.title = title;
                            // Integer columns are read as long and narrowed with an int cast
                            // wherever the target field is int; a stored value outside the int
                            // range would wrap around under Java's narrowing rules.
                            chapterDetails.timestamp = query.getLong(issueDateColumn);
                            chapterDetails.volumeNumber = (int)query.getLong(volumeColumn);
                            chapterDetails.chapterNumberTenths = (int)query.getLong(chapterColumn);
                            String imageUrl;
                            if (query.isNull(descriptionColumn)) {
                                imageUrl = null;
                            }
                            else {
                                imageUrl = query.getString(descriptionColumn);
                            }
                            chapterDetails.imageUrl = imageUrl;
                            String coverUrl;
                            if (query.isNull(authorColumn)) {
                                coverUrl = null;
                            }
                            else {
                                coverUrl = query.getString(authorColumn);
                            }
                            chapterDetails.coverUrl = coverUrl;
                            String thumbnailUrl;
                            if (query.isNull(ratingColumn)) {
                                thumbnailUrl = null;
                            }
                            else {
                                thumbnailUrl = query.getString(ratingColumn);
                            }
                            chapterDetails.thumbnailUrl = thumbnailUrl;
                            String volumeName;
                            if (query.isNull(androidProductIdColumn)) {
                                volumeName = null;
                            }
                            else {
                                volumeName = query.getString(androidProductIdColumn);
                            }
                            chapterDetails.volumeName = volumeName;
                            String sourceUrl;
                            if (query.isNull(originalJsonColumn)) {
                                sourceUrl = null;
                            }
                            else {
                                sourceUrl = query.getString(originalJsonColumn);
                            }
                            chapterDetails.description = sourceUrl;
                            String publisher;
                            if (query.isNull(priceColumn)) {
                                publisher = null;
                            }
                            else {
                                publisher = query.getString(priceColumn);
                            }
                            chapterDetails.author = publisher;
                            String description;
                            if (query.isNull(thumbUrlColumn)) {
                                description = null;
                            }
                            else {
                                description = query.getString(thumbUrlColumn);
                            }
                            chapterDetails.publisher = description;
                            chapterDetails.pageTotal = (int)query.getLong(numPagesColumn);
                            chapterDetails.bookmarkCount = (int)query.getLong(previewPagesColumn);
                            // Flag columns hold integers, and any nonzero value maps to true, so a
                            // stored 2 or -1 counts as true just like 1.
                            chapterDetails.isFavorite = ((int)query.getLong(rtlColumn) != 0);
                            chapterDetails.createdAt = query.getLong(volumeSizeColumn);
                            chapterDetails.accessType = (int)query.getLong(pendingActionColumn);
                            String shareUrl;
                            if (query.isNull(nextMangaCommonIdColumn)) {
                                shareUrl = null;
                            }
                            else {
                                shareUrl = query.getString(nextMangaCommonIdColumn);
                            }
                            chapterDetails.shareUrl = shareUrl;
                            String releaseDate;
                            if (query.isNull(parentMangaCommonIdColumn)) {
                                releaseDate = null;
                            }
                            else {
                                releaseDate = query.getString(parentMangaCommonIdColumn);
                            }
                            chapterDetails.releaseDate = releaseDate;
                            // Nullable time columns use a boxed Long so that a NULL stays distinct
                            // from 0; non-null values are autoboxed from getLong.
                            Long releaseTimestamp;
                            if (query.isNull(epochPubDateColumn)) {
                                releaseTimestamp = null;
                            }
                            else {
                                releaseTimestamp = query.getLong(epochPubDateColumn);
                            }
                            chapterDetails.releaseTimestamp = releaseTimestamp;
                            Long freeTimestamp;
                            if (query.isNull(epochExpDateColumn)) {
                                freeTimestamp = null;
                            }
                            else {
                                freeTimestamp = query.getLong(epochExpDateColumn);
                            }
                            chapterDetails.freeTimestamp = freeTimestamp;
                            Long publishTimestamp;
                            if (query.isNull(epochDownloadExpDateColumn)) {
                                publishTimestamp = null;
                            }
                            else {
                                publishTimestamp = query.getLong(epochDownloadExpDateColumn);
                            }
                            chapterDetails.publishTimestamp = publishTimestamp;
                            // Real columns are read as double and narrowed to float, keeping only
                            // about seven significant digits.
                            chapterDetails.rating = (float)query.getDouble(webPriceColumn);
                            chapterDetails.showVolumeTitle = ((int)query.getLong(showVolumeColumn) != 0);
                            chapterDetails.showChapterTitle = ((int)query.getLong(showChapterColumn) != 0);
                            chapterDetails.isChapter = ((int)query.getLong(isChapterColumn) != 0);
                            chapterDetails.isPurchased = ((int)query.getLong(publishedColumn) != 0);
                            chapterDetails.isFreePreview = ((int)query.getLong(freeColumn) != 0);
                            chapterDetails.isEntitled = ((int)query.getLong(purchasedColumn) != 0);
                            chapterDetails.isDownloaded = ((int)query.getLong(downloadedColumn) != 0);
                            chapterDetails.isHidden = ((int)query.getLong(blankFirstPageColumn) != 0);
                            Long purchaseTime;
                            if (query.isNull(saleStartTimeColumn)) {
                                purchaseTime = null;
                            }
                            else {
                                purchaseTime = query.getLong(saleStartTimeColumn);
                            }
                            chapterDetails.purchaseTime = purchaseTime;
                            Long expiryTime;
                            if (query.isNull(saleStopTimeColumn)) {
                                expiryTime = null;
                            }
                            else {
                                expiryTime = query.getLong(saleStopTimeColumn);
                            }
                            chapterDetails.expiryTime = expiryTime;
                            chapterDetails.progressFraction = (float)query.getDouble(webSalePriceColumn);
                            chapterDetails.numPages = (int)query.getLong(randomOrderColumn);
                            String seriesTitleSort;
                            if (query.isNull(seriesTitleSortColumn)) {
                                seriesTitleSort = null;
                            }
                            else {
                                seriesTitleSort = query.getString(seriesTitleSortColumn);
                            }
                            chapterDetails.sourceUrl = seriesTitleSort;
                            chapterDetails.isNew = ((int)query.getLong(newColumn) != 0);
                            chapterDetails.isBookmarked = ((int)query.getLong(featuredColumn) != 0);
                            chapterDetails.isHighlighted = ((int)query.getLong(newPokemonColumn) != 0);
                            chapterDetails.pageNum = (int)query.getLong(pageNumColumn);
                            chapterDetails.updatedAt = query.getLong(markTimeColumn);
                            chapterDetails.isExpired = ((int)query.getLong(isMessageColumn) != 0);
                            // A new ChapterDetails is created for each row, and no object is
                            // reused between iterations.
                            list.add(chapterDetails);
                        }
                        // Returning from inside try still runs the finally block, so the cursor is
                        // closed before the list reaches the caller.
                        return list;
                    }
                    finally {
                        query.close();
                    }
            }
        }
        catch (Throwable undeclared) {
            // Anything thrown in either branch, checked exceptions included, is rethrown as it is
            // after the finally block has closed the statement; nothing is wrapped or dropped.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds the query task because the long comes first: new MangaDbAction(now, 10, seriesId)
     * sets mode 1 and will fetch chapters numbered 10 or above for seriesId that are published by
     * now or undated.
     */
    public MangaDbAction(final long timestamp, final int pageNum, final String seriesId) {
        this.mode = 1;
        this.timestamp = timestamp;
        this.pageNum = pageNum;
        this.seriesId = seriesId;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        // The cast to T is erased and never checked at run time, so the original throwable leaves
        // unchanged; the RuntimeException return type only lets callers write throw rethrow(t), so
        // the compiler treats that path as ending there.
        throw (T) t;
    }
}
