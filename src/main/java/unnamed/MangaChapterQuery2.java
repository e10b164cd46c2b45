/*
 * Reads the chapter rows for one series from the manga table and turns each row into a
 * ChapterDetails. invoke receives the database object, prepares one parameterised SELECT and binds
 * the four values held in the fields. It then looks up every column position once and steps
 * through the rows, building one object per row into a list. The cursor is closed in a finally
 * block, so the statement is released whether mapping succeeds or throws, and the list comes back
 * in ascending chapter order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Holds the filter values in final fields, so one instance can be invoked repeatedly and issues
 * the same query each time.
 */
public final class MangaChapterQuery2 implements DatabaseTask {
    /**
     * Upper bound on publication date; rows whose epoch_pub_date is NULL pass regardless of this
     * value.
     */
    public final long epochPubDate;
    /**
     * Inclusive chapter range; with minChapter 3 and maxChapter 5, the rows for chapters 3, 4 and
     * 5 match, and a minimum above the maximum yields an empty list.
     */
    public final int minChapter;
    public final int maxChapter;
    public final String seriesId;

    /**
     * Argument order differs from field order: the two chapter bounds come first, then the date,
     * then the series id.
     */
    public MangaChapterQuery2(int minChapter, int maxChapter, long epochPubDate, String seriesId) {
        this.epochPubDate = epochPubDate;
        this.minChapter = minChapter;
        this.maxChapter = maxChapter;
        this.seriesId = seriesId;
    }

    @Override
    public final Object invoke(Object database) {
        long epochPubDate = this.epochPubDate;
        int minChapter = this.minChapter;
        int maxChapter = this.maxChapter;
        String seriesId = this.seriesId;
        // The WHERE clause keeps only rows flagged as chapters, and ORDER BY chapter fixes the
        // order of the returned list.
        SqlCursor cursor = ((SqlDatabase) database)
                .prepare("SELECT * FROM manga WHERE is_chapter = 1 AND (epoch_pub_date IS NULL OR epoch_pub_date <= ?) AND chapter >= ? AND chapter <= ? AND manga_series_common_id = ? ORDER BY chapter");
        ArrayList<ChapterDetails> list;
        try {
            // Parameter positions are 1-based and follow the order of the question marks: date,
            // minimum, maximum, series id.
            cursor.bindLong(1, epochPubDate);
            // The int bounds widen to long for binding, so no value is lost.
            cursor.bindLong(2, minChapter);
            cursor.bindLong(3, maxChapter);
            cursor.bindText(4, seriesId);
            // Column positions are looked up by name once, before the loop, so each row reuses
            // them; the column order of SELECT * therefore does not matter here.
            int idIndex = CursorUtil.columnIndex(cursor, "id");
            int seriesIdIndex = CursorUtil.columnIndex(cursor, "manga_series_common_id");
            int seriesTitleIndex = CursorUtil.columnIndex(cursor, "series_title");
            int seriesVanityUrlIndex = CursorUtil.columnIndex(cursor, "series_vanityurl");
            int titleIndex = CursorUtil.columnIndex(cursor, "title");
            int issueDateIndex = CursorUtil.columnIndex(cursor, "issue_date");
            int volumeIndex = CursorUtil.columnIndex(cursor, "volume");
            int chapterIndex = CursorUtil.columnIndex(cursor, "chapter");
            int descriptionIndex = CursorUtil.columnIndex(cursor, "description");
            int authorIndex = CursorUtil.columnIndex(cursor, "author");
            int ratingIndex = CursorUtil.columnIndex(cursor, "rating");
            int androidProductIdIndex = CursorUtil.columnIndex(cursor, "android_product_id");
            int originalJsonIndex = CursorUtil.columnIndex(cursor, "original_json");
            int priceIndex = CursorUtil.columnIndex(cursor, "price");
            int thumbUrlIndex = CursorUtil.columnIndex(cursor, "thumburl");
            int numPagesIndex = CursorUtil.columnIndex(cursor, "numpages");
            int previewPagesIndex = CursorUtil.columnIndex(cursor, "preview_pages");
            int rtlIndex = CursorUtil.columnIndex(cursor, "rtl");
            int volumeSizeIndex = CursorUtil.columnIndex(cursor, "volume_size");
            int pendingActionIndex = CursorUtil.columnIndex(cursor, "pending_action");
            int nextMangaCommonIdIndex = CursorUtil.columnIndex(cursor, "next_manga_common_id");
            int parentMangaCommonIdIndex = CursorUtil.columnIndex(cursor, "parent_manga_common_id");
            int epochPubDateIndex = CursorUtil.columnIndex(cursor, "epoch_pub_date");
            int epochExpDateIndex = CursorUtil.columnIndex(cursor, "epoch_exp_date");
            int epochDownloadExpDateIndex = CursorUtil.columnIndex(cursor, "epoch_download_exp_date");
            int webPriceIndex = CursorUtil.columnIndex(cursor, "web_price");
            int showVolumeIndex = CursorUtil.columnIndex(cursor, "show_volume");
            int showChapterIndex = CursorUtil.columnIndex(cursor, "show_chapter");
            int isChapterIndex = CursorUtil.columnIndex(cursor, "is_chapter");
            int publishedIndex = CursorUtil.columnIndex(cursor, "published");
            int freeIndex = CursorUtil.columnIndex(cursor, "free");
            int purchasedIndex = CursorUtil.columnIndex(cursor, "purchased");
            int downloadedIndex = CursorUtil.columnIndex(cursor, "downloaded");
            int blankFirstPageIndex = CursorUtil.columnIndex(cursor, "blank_first_page");
            int saleStartTimeIndex = CursorUtil.columnIndex(cursor, "sale_start_time");
            int saleStopTimeIndex = CursorUtil.columnIndex(cursor, "sale_stop_time");
            int webSalePriceIndex = CursorUtil.columnIndex(cursor, "web_sale_price");
            int randomOrderIndex = CursorUtil.columnIndex(cursor, "random_order");
            int seriesTitleSortIndex = CursorUtil.columnIndex(cursor, "series_title_sort");
            int newIndex = CursorUtil.columnIndex(cursor, "new");
            int featuredIndex = CursorUtil.columnIndex(cursor, "featured");
            int newPokemonIndex = CursorUtil.columnIndex(cursor, "new_pokemon");
            int pageNumIndex = CursorUtil.columnIndex(cursor, "pagenum");
            int markTimeIndex = CursorUtil.columnIndex(cursor, "mark_time");
            int isMessageIndex = CursorUtil.columnIndex(cursor, "is_message");
            // The list is created only after binding and lookup succeed; when no row matches, it
            // is returned empty rather than null.
            list = new ArrayList<>();
            // Each step advances to the next row, and the loop ends when step returns false.
            while (cursor.step()) {
                ChapterDetails chapter = new ChapterDetails();
                // Text columns check isNull first and store null for a SQL NULL, otherwise the
                // column's text.
                chapter.setMangaCommonId(cursor.isNull(idIndex) ? null : cursor.getText(idIndex));
                chapter.setMangaSeriesCommonId(cursor.isNull(seriesIdIndex) ? null : cursor.getText(seriesIdIndex));
                chapter.setSeriesTitle(cursor.isNull(seriesTitleIndex) ? null : cursor.getText(seriesTitleIndex));
                chapter.setSeriesVanityUrl(cursor.isNull(seriesVanityUrlIndex) ? null : cursor.getText(seriesVanityUrlIndex));
                chapter.title = cursor.isNull(titleIndex) ? null : cursor.getText(titleIndex);
                // Numeric columns without an isNull check are read directly with getLong and
                // narrowed to int where the field is an int.
                chapter.issueDate = cursor.getLong(issueDateIndex);
                chapter.volume = (int) cursor.getLong(volumeIndex);
                chapter.chapter = (int) cursor.getLong(chapterIndex);
                chapter.imageUrl = cursor.isNull(descriptionIndex) ? null : cursor.getText(descriptionIndex);
                chapter.coverUrl = cursor.isNull(authorIndex) ? null : cursor.getText(authorIndex);
                chapter.thumbnailUrl = cursor.isNull(ratingIndex) ? null : cursor.getText(ratingIndex);
                chapter.androidProductId = cursor.isNull(androidProductIdIndex) ? null : cursor.getText(androidProductIdIndex);
                chapter.originalJson = cursor.isNull(originalJsonIndex) ? null : cursor.getText(originalJsonIndex);
                chapter.price = cursor.isNull(priceIndex) ? null : cursor.getText(priceIndex);
                chapter.thumbUrl = cursor.isNull(thumbUrlIndex) ? null : cursor.getText(thumbUrlIndex);
                chapter.pageTotal = (int) cursor.getLong(numPagesIndex);
                chapter.previewPages = (int) cursor.getLong(previewPagesIndex);
                // Flag columns hold integers; any non-zero value becomes true, so 0 maps to false
                // and 1 or 2 to true.
                chapter.rtl = (int) cursor.getLong(rtlIndex) != 0;
                chapter.volumeSize = cursor.getLong(volumeSizeIndex);
                chapter.pendingAction = (int) cursor.getLong(pendingActionIndex);
                chapter.nextMangaCommonId = cursor.isNull(nextMangaCommonIdIndex) ? null : cursor.getText(nextMangaCommonIdIndex);
                chapter.parentMangaCommonId = cursor.isNull(parentMangaCommonIdIndex) ? null : cursor.getText(parentMangaCommonIdIndex);
                // Nullable time columns are boxed with Long.valueOf, so a SQL NULL stays distinct
                // from 0.
                chapter.epochPubDate = cursor.isNull(epochPubDateIndex) ? null : Long.valueOf(cursor.getLong(epochPubDateIndex));
                chapter.epochExpDate = cursor.isNull(epochExpDateIndex) ? null : Long.valueOf(cursor.getLong(epochExpDateIndex));
                chapter.epochDownloadExpDate = cursor.isNull(epochDownloadExpDateIndex) ? null : Long.valueOf(cursor.getLong(epochDownloadExpDateIndex));
                // Prices are read as double and narrowed to float, which can round values that
                // need more precision than a float holds.
                chapter.webPrice = (float) cursor.getDouble(webPriceIndex);
                chapter.showVolume = (int) cursor.getLong(showVolumeIndex) != 0;
                chapter.showChapter = (int) cursor.getLong(showChapterIndex) != 0;
                chapter.isChapter = (int) cursor.getLong(isChapterIndex) != 0;
                chapter.published = (int) cursor.getLong(publishedIndex) != 0;
                chapter.free = (int) cursor.getLong(freeIndex) != 0;
                chapter.purchased = (int) cursor.getLong(purchasedIndex) != 0;
                chapter.downloaded = (int) cursor.getLong(downloadedIndex) != 0;
                chapter.blankFirstPage = (int) cursor.getLong(blankFirstPageIndex) != 0;
                chapter.saleStartTime = cursor.isNull(saleStartTimeIndex) ? null : Long.valueOf(cursor.getLong(saleStartTimeIndex));
                chapter.saleStopTime = cursor.isNull(saleStopTimeIndex) ? null : Long.valueOf(cursor.getLong(saleStopTimeIndex));
                chapter.webSalePrice = (float) cursor.getDouble(webSalePriceIndex);
                chapter.randomOrder = (int) cursor.getLong(randomOrderIndex);
                chapter.seriesTitleSort = cursor.isNull(seriesTitleSortIndex) ? null : cursor.getText(seriesTitleSortIndex);
                chapter.isNew = (int) cursor.getLong(newIndex) != 0;
                chapter.featured = (int) cursor.getLong(featuredIndex) != 0;
                chapter.newPokemon = (int) cursor.getLong(newPokemonIndex) != 0;
                chapter.pageNum = (int) cursor.getLong(pageNumIndex);
                chapter.markTime = cursor.getLong(markTimeIndex);
                chapter.isMessage = (int) cursor.getLong(isMessageIndex) != 0;
                // copyColumnFields runs only after every column has been assigned, so it sees the
                // fully populated row before the object joins the list.
                chapter.copyColumnFields();
                list.add(chapter);
            }
        } finally {
            // Closing in finally releases the statement even when binding, a column lookup or a
            // row read throws; the exception still propagates and nothing is returned.
            cursor.close();
        }
        return list;
    }
}
