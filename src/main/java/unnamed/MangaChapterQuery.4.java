package unnamed;

import java.util.ArrayList;

public final class MangaChapterQuery implements DatabaseTask {
    public final String seriesId;

    /**
     * This task lists the non-chapter rows of one series that are marked purchased, ordered by
     * volume. The argument must be a SqlDatabase, or the cast throws ClassCastException before any
     * query runs.
     */
    private final Object execute(Object dbAny) throws Exception {
        SqlDatabase db = (SqlDatabase) dbAny;
        // The purchased = 1 filter is the only difference from loadVolumes2. Both methods
        // otherwise return the same row shape in the same volume order, so a caller can switch
        // between the owned-only list and the full list without re-sorting.
        SqlCursor cursor = db.query(
            "SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 AND purchased = 1 ORDER BY volume");
        try {
            // Binding null makes the clause read manga_series_common_id = NULL. In SQL that
            // comparison is never true, so a null seriesId always yields an empty list rather than
            // the rows whose series id is null.
            if (seriesId == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindString(1, seriesId);
            }

            // Column indexes are looked up once, before the loop, so each row only does positional
            // reads. The lookups run after binding and before the first moveToNext, and the loop
            // depends on every index already being resolved.
            int idIdx = CursorUtil.getColumnIndex(cursor, "id");
            int mangaSeriesCommonIdIdx = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            int seriesTitleIdx = CursorUtil.getColumnIndex(cursor, "series_title");
            int seriesVanityUrlIdx = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            int titleIdx = CursorUtil.getColumnIndex(cursor, "title");
            int issueDateIdx = CursorUtil.getColumnIndex(cursor, "issue_date");
            int volumeIdx = CursorUtil.getColumnIndex(cursor, "volume");
            int chapterIdx = CursorUtil.getColumnIndex(cursor, "chapter");
            int descriptionIdx = CursorUtil.getColumnIndex(cursor, "description");
            int authorIdx = CursorUtil.getColumnIndex(cursor, "author");
            int ratingIdx = CursorUtil.getColumnIndex(cursor, "rating");
            int androidProductIdIdx = CursorUtil.getColumnIndex(cursor, "android_product_id");
            int originalJsonIdx = CursorUtil.getColumnIndex(cursor, "original_json");
            int priceIdx = CursorUtil.getColumnIndex(cursor, "price");
            int thumbUrlIdx = CursorUtil.getColumnIndex(cursor, "thumburl");
            int numpagesIdx = CursorUtil.getColumnIndex(cursor, "numpages");
            int previewPagesIdx = CursorUtil.getColumnIndex(cursor, "preview_pages");
            int rtlIdx = CursorUtil.getColumnIndex(cursor, "rtl");
            int volumeSizeIdx = CursorUtil.getColumnIndex(cursor, "volume_size");
            int pendingActionIdx = CursorUtil.getColumnIndex(cursor, "pending_action");
            int nextMangaCommonIdIdx = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
            int parentMangaCommonIdIdx = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
            int epochPubDateIdx = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
            int epochExpDateIdx = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
            int epochDownloadExpDateIdx = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            int webPriceIdx = CursorUtil.getColumnIndex(cursor, "web_price");
            int showVolumeIdx = CursorUtil.getColumnIndex(cursor, "show_volume");
            int showChapterIdx = CursorUtil.getColumnIndex(cursor, "show_chapter");
            int isChapterIdx = CursorUtil.getColumnIndex(cursor, "is_chapter");
            int publishedIdx = CursorUtil.getColumnIndex(cursor, "published");
            int freeIdx = CursorUtil.getColumnIndex(cursor, "free");
            int purchasedIdx = CursorUtil.getColumnIndex(cursor, "purchased");
            int downloadedIdx = CursorUtil.getColumnIndex(cursor, "downloaded");
            int blankFirstPageIdx = CursorUtil.getColumnIndex(cursor, "blank_first_page");
            int saleStartTimeIdx = CursorUtil.getColumnIndex(cursor, "sale_start_time");
            int saleStopTimeIdx = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
            int webSalePriceIdx = CursorUtil.getColumnIndex(cursor, "web_sale_price");
            int randomOrderIdx = CursorUtil.getColumnIndex(cursor, "random_order");
            int seriesTitleSortIdx = CursorUtil.getColumnIndex(cursor, "series_title_sort");
            int isNewIdx = CursorUtil.getColumnIndex(cursor, "new");
            int featuredIdx = CursorUtil.getColumnIndex(cursor, "featured");
            int newPokemonIdx = CursorUtil.getColumnIndex(cursor, "new_pokemon");
            int pagenumIdx = CursorUtil.getColumnIndex(cursor, "pagenum");
            int markTimeIdx = CursorUtil.getColumnIndex(cursor, "mark_time");
            int isMessageIdx = CursorUtil.getColumnIndex(cursor, "is_message");

            // The list starts empty and is returned as is when no row matches. Callers therefore
            // get an empty list, never null, for an unknown series.
            ArrayList<ChapterDetails> result = new ArrayList<>();
            while (cursor.moveToNext()) {
                ChapterDetails item = new ChapterDetails();
                // Text columns go through an isNull check so that a SQL NULL reaches the object as
                // Java null. Reading it as a string directly could produce a value that cannot be
                // told apart from stored text.
                item.setMangaCommonId(cursor.isNull(idIdx) ? null : cursor.getString(idIdx));
                item.setMangaSeriesCommonId(cursor.isNull(mangaSeriesCommonIdIdx) ? null : cursor.getString(mangaSeriesCommonIdIdx));
                item.setSeriesTitle(cursor.isNull(seriesTitleIdx) ? null : cursor.getString(seriesTitleIdx));
                item.setSeriesVanityUrl(cursor.isNull(seriesVanityUrlIdx) ? null : cursor.getString(seriesVanityUrlIdx));
                item.title = cursor.isNull(titleIdx) ? null : cursor.getString(titleIdx);
                // Integer columns without an isNull check read a SQL NULL as whatever the cursor
                // returns for getLong on a null cell. The field cannot tell "missing" apart from
                // that value.
                item.timestamp = cursor.getLong(issueDateIdx);
                // The stored value is a 64-bit integer cut down to int. Values beyond the int
                // range wrap silently; for example, 2147483648 becomes -2147483648.
                item.volumeNumber = (int) cursor.getLong(volumeIdx);
                item.chapterNumberTenths = (int) cursor.getLong(chapterIdx);
                item.description = cursor.isNull(descriptionIdx) ? null : cursor.getString(descriptionIdx);
                item.author = cursor.isNull(authorIdx) ? null : cursor.getString(authorIdx);
                item.rating = cursor.isNull(ratingIdx) ? null : cursor.getString(ratingIdx);
                item.volumeName = cursor.isNull(androidProductIdIdx) ? null : cursor.getString(androidProductIdIdx);
                item.sourceUrl = cursor.isNull(originalJsonIdx) ? null : cursor.getString(originalJsonIdx);
                item.price = cursor.isNull(priceIdx) ? null : cursor.getString(priceIdx);
                item.thumbnailUrl = cursor.isNull(thumbUrlIdx) ? null : cursor.getString(thumbUrlIdx);
                item.pageTotal = (int) cursor.getLong(numpagesIdx);
                item.bookmarkCount = (int) cursor.getLong(previewPagesIdx);
                // A flag is true for any nonzero stored value, not just 1. The long is narrowed to
                // int first, so a value such as 4294967296, whose low 32 bits are all zero, reads
                // as false.
                item.isFavorite = ((int) cursor.getLong(rtlIdx)) != 0;
                item.createdAt = cursor.getLong(volumeSizeIdx);
                item.accessType = (int) cursor.getLong(pendingActionIdx);
                item.shareUrl = cursor.isNull(nextMangaCommonIdIdx) ? null : cursor.getString(nextMangaCommonIdIdx);
                item.releaseDate = cursor.isNull(parentMangaCommonIdIdx) ? null : cursor.getString(parentMangaCommonIdIdx);
                // These nullable timestamps are boxed, so an absent value stays null instead of
                // becoming 0. Code reading them must handle null before unboxing.
                item.releaseTimestamp = cursor.isNull(epochPubDateIdx) ? null : cursor.getLong(epochPubDateIdx);
                item.freeTimestamp = cursor.isNull(epochExpDateIdx) ? null : cursor.getLong(epochExpDateIdx);
                item.publishTimestamp = cursor.isNull(epochDownloadExpDateIdx) ? null : cursor.getLong(epochDownloadExpDateIdx);
                // The stored double is narrowed to float, which keeps about seven significant
                // digits. For example, 12345678.9 reads back as 12345679.0.
                item.itemOrder = (float) cursor.getDouble(webPriceIdx);
                item.showVolumeTitle = ((int) cursor.getLong(showVolumeIdx)) != 0;
                item.showChapterTitle = ((int) cursor.getLong(showChapterIdx)) != 0;
                item.isChapter = ((int) cursor.getLong(isChapterIdx)) != 0;
                // Each flag here is read from the column named in its index variable. Renaming
                // either side must keep the index variable and the assigned field paired exactly
                // as written.
                item.isPurchased = ((int) cursor.getLong(publishedIdx)) != 0;
                item.isFreePreview = ((int) cursor.getLong(freeIdx)) != 0;
                item.isEntitled = ((int) cursor.getLong(purchasedIdx)) != 0;
                item.isDownloaded = ((int) cursor.getLong(downloadedIdx)) != 0;
                item.isHidden = ((int) cursor.getLong(blankFirstPageIdx)) != 0;
                // Like the epoch fields above, these two times keep SQL NULL as Java null, so a
                // missing time is distinct from time zero.
                item.purchaseTime = cursor.isNull(saleStartTimeIdx) ? null : cursor.getLong(saleStartTimeIdx);
                item.expiryTime = cursor.isNull(saleStopTimeIdx) ? null : cursor.getLong(saleStopTimeIdx);
                // This is also a float narrowing of a stored double, with the same precision loss
                // as the read above.
                item.progressFraction = (float) cursor.getDouble(webSalePriceIdx);
                item.numPages = (int) cursor.getLong(randomOrderIdx);
                item.seriesTitleSort = cursor.isNull(seriesTitleSortIdx) ? null : cursor.getString(seriesTitleSortIdx);
                item.isNew = ((int) cursor.getLong(isNewIdx)) != 0;
                item.isBookmarked = ((int) cursor.getLong(featuredIdx)) != 0;
                item.isHighlighted = ((int) cursor.getLong(newPokemonIdx)) != 0;
                item.pageNumber = (int) cursor.getLong(pagenumIdx);
                item.updatedAt = cursor.getLong(markTimeIdx);
                // The object is added only after every field is set. A read that throws partway
                // leaves no half-filled item in the list, and the exception propagates out of the
                // method.
                item.isExpired = ((int) cursor.getLong(isMessageIdx)) != 0;
                result.add(item);
            }
            // The result is returned from inside try, so the finally block still closes the cursor
            // after the list is built. Items hold only copied values and do not need the cursor to
            // stay open.
            return result;
        } finally {
            // The cursor is closed on every path, including a failed bind or read. Without this,
            // each call that threw would leak an open cursor on the database.
            cursor.close();
        }
    }

    /**
     * This lists every non-chapter row of the series, purchased or not, ordered by volume. Apart
     * from the purchased filter, its mapping is identical to execute, and the two methods must be
     * kept in step when a column changes.
     */
    private final Object loadVolumes2(Object dbAny) throws Exception {
        SqlDatabase db = (SqlDatabase) dbAny;
        // With no purchased condition, rows whose purchased flag is 0 are included here. Their
        // isEntitled field reads false, because it is read from the purchased column.
        SqlCursor cursor = db.query("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 ORDER BY volume");
        try {
            // A null seriesId matches nothing for the same reason as in execute, since equality
            // with NULL is never true.
            if (seriesId == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindString(1, seriesId);
            }

            int idIdx = CursorUtil.getColumnIndex(cursor, "id");
            int mangaSeriesCommonIdIdx = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            int seriesTitleIdx = CursorUtil.getColumnIndex(cursor, "series_title");
            int seriesVanityUrlIdx = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            int titleIdx = CursorUtil.getColumnIndex(cursor, "title");
            int issueDateIdx = CursorUtil.getColumnIndex(cursor, "issue_date");
            int volumeIdx = CursorUtil.getColumnIndex(cursor, "volume");
            int chapterIdx = CursorUtil.getColumnIndex(cursor, "chapter");
            int descriptionIdx = CursorUtil.getColumnIndex(cursor, "description");
            int authorIdx = CursorUtil.getColumnIndex(cursor, "author");
            int ratingIdx = CursorUtil.getColumnIndex(cursor, "rating");
            int androidProductIdIdx = CursorUtil.getColumnIndex(cursor, "android_product_id");
            int originalJsonIdx = CursorUtil.getColumnIndex(cursor, "original_json");
            int priceIdx = CursorUtil.getColumnIndex(cursor, "price");
            int thumbUrlIdx = CursorUtil.getColumnIndex(cursor, "thumburl");
            int numpagesIdx = CursorUtil.getColumnIndex(cursor, "numpages");
            int previewPagesIdx = CursorUtil.getColumnIndex(cursor, "preview_pages");
            int rtlIdx = CursorUtil.getColumnIndex(cursor, "rtl");
            int volumeSizeIdx = CursorUtil.getColumnIndex(cursor, "volume_size");
            int pendingActionIdx = CursorUtil.getColumnIndex(cursor, "pending_action");
            int nextMangaCommonIdIdx = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
            int parentMangaCommonIdIdx = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
            int epochPubDateIdx = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
            int epochExpDateIdx = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
            int epochDownloadExpDateIdx = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            int webPriceIdx = CursorUtil.getColumnIndex(cursor, "web_price");
            int showVolumeIdx = CursorUtil.getColumnIndex(cursor, "show_volume");
            int showChapterIdx = CursorUtil.getColumnIndex(cursor, "show_chapter");
            int isChapterIdx = CursorUtil.getColumnIndex(cursor, "is_chapter");
            int publishedIdx = CursorUtil.getColumnIndex(cursor, "published");
            int freeIdx = CursorUtil.getColumnIndex(cursor, "free");
            int purchasedIdx = CursorUtil.getColumnIndex(cursor, "purchased");
            int downloadedIdx = CursorUtil.getColumnIndex(cursor, "downloaded");
            int blankFirstPageIdx = CursorUtil.getColumnIndex(cursor, "blank_first_page");
            int saleStartTimeIdx = CursorUtil.getColumnIndex(cursor, "sale_start_time");
            int saleStopTimeIdx = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
            int webSalePriceIdx = CursorUtil.getColumnIndex(cursor, "web_sale_price");
            int randomOrderIdx = CursorUtil.getColumnIndex(cursor, "random_order");
            int seriesTitleSortIdx = CursorUtil.getColumnIndex(cursor, "series_title_sort");
            int isNewIdx = CursorUtil.getColumnIndex(cursor, "new");
            int featuredIdx = CursorUtil.getColumnIndex(cursor, "featured");
            int newPokemonIdx = CursorUtil.getColumnIndex(cursor, "new_pokemon");
            int pagenumIdx = CursorUtil.getColumnIndex(cursor, "pagenum");
            int markTimeIdx = CursorUtil.getColumnIndex(cursor, "mark_time");
            int isMessageIdx = CursorUtil.getColumnIndex(cursor, "is_message");

            // Rows with equal volume values have no secondary sort key, so their relative order is
            // whatever the database yields.
            ArrayList<ChapterDetails> result = new ArrayList<>();
            while (cursor.moveToNext()) {
                ChapterDetails item = new ChapterDetails();
                item.setMangaCommonId(cursor.isNull(idIdx) ? null : cursor.getString(idIdx));
                item.setMangaSeriesCommonId(cursor.isNull(mangaSeriesCommonIdIdx) ? null : cursor.getString(mangaSeriesCommonIdIdx));
                item.setSeriesTitle(cursor.isNull(seriesTitleIdx) ? null : cursor.getString(seriesTitleIdx));
                item.setSeriesVanityUrl(cursor.isNull(seriesVanityUrlIdx) ? null : cursor.getString(seriesVanityUrlIdx));
                item.title = cursor.isNull(titleIdx) ? null : cursor.getString(titleIdx);
                item.timestamp = cursor.getLong(issueDateIdx);
                item.volumeNumber = (int) cursor.getLong(volumeIdx);
                item.chapterNumberTenths = (int) cursor.getLong(chapterIdx);
                item.description = cursor.isNull(descriptionIdx) ? null : cursor.getString(descriptionIdx);
                item.author = cursor.isNull(authorIdx) ? null : cursor.getString(authorIdx);
                item.rating = cursor.isNull(ratingIdx) ? null : cursor.getString(ratingIdx);
                item.volumeName = cursor.isNull(androidProductIdIdx) ? null : cursor.getString(androidProductIdIdx);
                item.sourceUrl = cursor.isNull(originalJsonIdx) ? null : cursor.getString(originalJsonIdx);
                item.price = cursor.isNull(priceIdx) ? null : cursor.getString(priceIdx);
                item.thumbnailUrl = cursor.isNull(thumbUrlIdx) ? null : cursor.getString(thumbUrlIdx);
                item.pageTotal = (int) cursor.getLong(numpagesIdx);
                item.bookmarkCount = (int) cursor.getLong(previewPagesIdx);
                item.isFavorite = ((int) cursor.getLong(rtlIdx)) != 0;
                item.createdAt = cursor.getLong(volumeSizeIdx);
                item.accessType = (int) cursor.getLong(pendingActionIdx);
                item.shareUrl = cursor.isNull(nextMangaCommonIdIdx) ? null : cursor.getString(nextMangaCommonIdIdx);
                item.releaseDate = cursor.isNull(parentMangaCommonIdIdx) ? null : cursor.getString(parentMangaCommonIdIdx);
                item.releaseTimestamp = cursor.isNull(epochPubDateIdx) ? null : cursor.getLong(epochPubDateIdx);
                item.freeTimestamp = cursor.isNull(epochExpDateIdx) ? null : cursor.getLong(epochExpDateIdx);
                item.publishTimestamp = cursor.isNull(epochDownloadExpDateIdx) ? null : cursor.getLong(epochDownloadExpDateIdx);
                item.itemOrder = (float) cursor.getDouble(webPriceIdx);
                item.showVolumeTitle = ((int) cursor.getLong(showVolumeIdx)) != 0;
                item.showChapterTitle = ((int) cursor.getLong(showChapterIdx)) != 0;
                item.isChapter = ((int) cursor.getLong(isChapterIdx)) != 0;
                item.isPurchased = ((int) cursor.getLong(publishedIdx)) != 0;
                item.isFreePreview = ((int) cursor.getLong(freeIdx)) != 0;
                item.isEntitled = ((int) cursor.getLong(purchasedIdx)) != 0;
                item.isDownloaded = ((int) cursor.getLong(downloadedIdx)) != 0;
                item.isHidden = ((int) cursor.getLong(blankFirstPageIdx)) != 0;
                item.purchaseTime = cursor.isNull(saleStartTimeIdx) ? null : cursor.getLong(saleStartTimeIdx);
                item.expiryTime = cursor.isNull(saleStopTimeIdx) ? null : cursor.getLong(saleStopTimeIdx);
                item.progressFraction = (float) cursor.getDouble(webSalePriceIdx);
                item.numPages = (int) cursor.getLong(randomOrderIdx);
                item.seriesTitleSort = cursor.isNull(seriesTitleSortIdx) ? null : cursor.getString(seriesTitleSortIdx);
                item.isNew = ((int) cursor.getLong(isNewIdx)) != 0;
                item.isBookmarked = ((int) cursor.getLong(featuredIdx)) != 0;
                item.isHighlighted = ((int) cursor.getLong(newPokemonIdx)) != 0;
                item.pageNumber = (int) cursor.getLong(pagenumIdx);
                item.updatedAt = cursor.getLong(markTimeIdx);
                item.isExpired = ((int) cursor.getLong(isMessageIdx)) != 0;
                result.add(item);
            }
            return result;
        } finally {
            // The cursor is closed in finally, so an exception from any column read still releases
            // it.
            cursor.close();
        }
    }

    /**
     * This lists only rows whose is_chapter is 1 and orders them by chapter rather than by volume.
     * It shares the exact column-to-field mapping of the two volume queries, so any schema change
     * must be applied to all three methods.
     */
    private final Object loadChapters2(Object dbAny) throws Exception {
        SqlDatabase db = (SqlDatabase) dbAny;
        // Sorting by the chapter column keeps the stored integer order. For example, stored values
        // 15, 20 and 105 come back as 15, 20, 105, not in string order.
        SqlCursor cursor = db.query("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 1 ORDER BY chapter");
        try {
            // As in the other queries, a null seriesId produces an empty list, not the chapters
            // whose series id is null.
            if (seriesId == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindString(1, seriesId);
            }

            int idIdx = CursorUtil.getColumnIndex(cursor, "id");
            int mangaSeriesCommonIdIdx = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            int seriesTitleIdx = CursorUtil.getColumnIndex(cursor, "series_title");
            int seriesVanityUrlIdx = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            int titleIdx = CursorUtil.getColumnIndex(cursor, "title");
            int issueDateIdx = CursorUtil.getColumnIndex(cursor, "issue_date");
            int volumeIdx = CursorUtil.getColumnIndex(cursor, "volume");
            int chapterIdx = CursorUtil.getColumnIndex(cursor, "chapter");
            int descriptionIdx = CursorUtil.getColumnIndex(cursor, "description");
            int authorIdx = CursorUtil.getColumnIndex(cursor, "author");
            int ratingIdx = CursorUtil.getColumnIndex(cursor, "rating");
            int androidProductIdIdx = CursorUtil.getColumnIndex(cursor, "android_product_id");
            int originalJsonIdx = CursorUtil.getColumnIndex(cursor, "original_json");
            int priceIdx = CursorUtil.getColumnIndex(cursor, "price");
            int thumbUrlIdx = CursorUtil.getColumnIndex(cursor, "thumburl");
            int numpagesIdx = CursorUtil.getColumnIndex(cursor, "numpages");
            int previewPagesIdx = CursorUtil.getColumnIndex(cursor, "preview_pages");
            int rtlIdx = CursorUtil.getColumnIndex(cursor, "rtl");
            int volumeSizeIdx = CursorUtil.getColumnIndex(cursor, "volume_size");
            int pendingActionIdx = CursorUtil.getColumnIndex(cursor, "pending_action");
            int nextMangaCommonIdIdx = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
            int parentMangaCommonIdIdx = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
            int epochPubDateIdx = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
            int epochExpDateIdx = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
            int epochDownloadExpDateIdx = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            int webPriceIdx = CursorUtil.getColumnIndex(cursor, "web_price");
            int showVolumeIdx = CursorUtil.getColumnIndex(cursor, "show_volume");
            int showChapterIdx = CursorUtil.getColumnIndex(cursor, "show_chapter");
            int isChapterIdx = CursorUtil.getColumnIndex(cursor, "is_chapter");
            int publishedIdx = CursorUtil.getColumnIndex(cursor, "published");
            int freeIdx = CursorUtil.getColumnIndex(cursor, "free");
            int purchasedIdx = CursorUtil.getColumnIndex(cursor, "purchased");
            int downloadedIdx = CursorUtil.getColumnIndex(cursor, "downloaded");
            int blankFirstPageIdx = CursorUtil.getColumnIndex(cursor, "blank_first_page");
            int saleStartTimeIdx = CursorUtil.getColumnIndex(cursor, "sale_start_time");
            int saleStopTimeIdx = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
            int webSalePriceIdx = CursorUtil.getColumnIndex(cursor, "web_sale_price");
            int randomOrderIdx = CursorUtil.getColumnIndex(cursor, "random_order");
            int seriesTitleSortIdx = CursorUtil.getColumnIndex(cursor, "series_title_sort");
            int isNewIdx = CursorUtil.getColumnIndex(cursor, "new");
            int featuredIdx = CursorUtil.getColumnIndex(cursor, "featured");
            int newPokemonIdx = CursorUtil.getColumnIndex(cursor, "new_pokemon");
            int pagenumIdx = CursorUtil.getColumnIndex(cursor, "pagenum");
            int markTimeIdx = CursorUtil.getColumnIndex(cursor, "mark_time");
            int isMessageIdx = CursorUtil.getColumnIndex(cursor, "is_message");

            ArrayList<ChapterDetails> result = new ArrayList<>();
            while (cursor.moveToNext()) {
                ChapterDetails item = new ChapterDetails();
                item.setMangaCommonId(cursor.isNull(idIdx) ? null : cursor.getString(idIdx));
                item.setMangaSeriesCommonId(cursor.isNull(mangaSeriesCommonIdIdx) ? null : cursor.getString(mangaSeriesCommonIdIdx));
                item.setSeriesTitle(cursor.isNull(seriesTitleIdx) ? null : cursor.getString(seriesTitleIdx));
                item.setSeriesVanityUrl(cursor.isNull(seriesVanityUrlIdx) ? null : cursor.getString(seriesVanityUrlIdx));
                item.title = cursor.isNull(titleIdx) ? null : cursor.getString(titleIdx);
                item.timestamp = cursor.getLong(issueDateIdx);
                item.volumeNumber = (int) cursor.getLong(volumeIdx);
                // Chapter numbers are stored as integers and copied as is. No scaling happens
                // here, so any fractional meaning must be applied by the reader of this field.
                item.chapterNumberTenths = (int) cursor.getLong(chapterIdx);
                item.description = cursor.isNull(descriptionIdx) ? null : cursor.getString(descriptionIdx);
                item.author = cursor.isNull(authorIdx) ? null : cursor.getString(authorIdx);
                item.rating = cursor.isNull(ratingIdx) ? null : cursor.getString(ratingIdx);
                item.volumeName = cursor.isNull(androidProductIdIdx) ? null : cursor.getString(androidProductIdIdx);
                item.sourceUrl = cursor.isNull(originalJsonIdx) ? null : cursor.getString(originalJsonIdx);
                item.price = cursor.isNull(priceIdx) ? null : cursor.getString(priceIdx);
                item.thumbnailUrl = cursor.isNull(thumbUrlIdx) ? null : cursor.getString(thumbUrlIdx);
                item.pageTotal = (int) cursor.getLong(numpagesIdx);
                item.bookmarkCount = (int) cursor.getLong(previewPagesIdx);
                item.isFavorite = ((int) cursor.getLong(rtlIdx)) != 0;
                item.createdAt = cursor.getLong(volumeSizeIdx);
                item.accessType = (int) cursor.getLong(pendingActionIdx);
                item.shareUrl = cursor.isNull(nextMangaCommonIdIdx) ? null : cursor.getString(nextMangaCommonIdIdx);
                item.releaseDate = cursor.isNull(parentMangaCommonIdIdx) ? null : cursor.getString(parentMangaCommonIdIdx);
                item.releaseTimestamp = cursor.isNull(epochPubDateIdx) ? null : cursor.getLong(epochPubDateIdx);
                item.freeTimestamp = cursor.isNull(epochExpDateIdx) ? null : cursor.getLong(epochExpDateIdx);
                item.publishTimestamp = cursor.isNull(epochDownloadExpDateIdx) ? null : cursor.getLong(epochDownloadExpDateIdx);
                item.itemOrder = (float) cursor.getDouble(webPriceIdx);
                item.showVolumeTitle = ((int) cursor.getLong(showVolumeIdx)) != 0;
                item.showChapterTitle = ((int) cursor.getLong(showChapterIdx)) != 0;
                // In this query is_chapter is always 1 because of the WHERE clause, so this flag
                // is always true for the items returned here. In the two volume queries it is
                // always false.
                item.isChapter = ((int) cursor.getLong(isChapterIdx)) != 0;
                item.isPurchased = ((int) cursor.getLong(publishedIdx)) != 0;
                item.isFreePreview = ((int) cursor.getLong(freeIdx)) != 0;
                item.isEntitled = ((int) cursor.getLong(purchasedIdx)) != 0;
                item.isDownloaded = ((int) cursor.getLong(downloadedIdx)) != 0;
                item.isHidden = ((int) cursor.getLong(blankFirstPageIdx)) != 0;
                item.purchaseTime = cursor.isNull(saleStartTimeIdx) ? null : cursor.getLong(saleStartTimeIdx);
                item.expiryTime = cursor.isNull(saleStopTimeIdx) ? null : cursor.getLong(saleStopTimeIdx);
                item.progressFraction = (float) cursor.getDouble(webSalePriceIdx);
                item.numPages = (int) cursor.getLong(randomOrderIdx);
                item.seriesTitleSort = cursor.isNull(seriesTitleSortIdx) ? null : cursor.getString(seriesTitleSortIdx);
                item.isNew = ((int) cursor.getLong(isNewIdx)) != 0;
                item.isBookmarked = ((int) cursor.getLong(featuredIdx)) != 0;
                item.isHighlighted = ((int) cursor.getLong(newPokemonIdx)) != 0;
                item.pageNumber = (int) cursor.getLong(pagenumIdx);
                item.updatedAt = cursor.getLong(markTimeIdx);
                item.isExpired = ((int) cursor.getLong(isMessageIdx)) != 0;
                result.add(item);
            }
            return result;
        } finally {
            // The cursor is closed even when the loop throws, matching the other two queries.
            cursor.close();
        }
    }
}
