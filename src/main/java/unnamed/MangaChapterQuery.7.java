package unnamed;

import java.util.ArrayList;

/**
 * Database task that loads ChapterDetails rows for one series from the manga table. The three
 * loaders share one row mapping and differ only in their WHERE filter and ORDER BY.
 */
public final class MangaChapterQuery implements DatabaseTask {
    public final String seriesId;

    /**
     * Returns every chapter row of the series, ordered by the chapter column ascending. The
     * argument must be a SqlDatabase, or the cast throws ClassCastException. The result is an
     * ArrayList that is never null and is empty when nothing matches.
     */
    private final Object loadChapterRows(Object o) throws Exception {
        SqlDatabase database = (SqlDatabase) o;
        // The statement is prepared before the try block, so a failure in prepare leaves nothing
        // to close. Every step after this point is covered by the finally block below.
        SqlStatement cursor = database.prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 1 ORDER BY chapter");
        // The field is copied into a local once, so binding and the null test see the same value.
        String seriesId = this.seriesId;
        try {
            // A null id is bound as SQL NULL rather than as a string. In SQL,
            // "manga_series_common_id = NULL" is never true, so a null seriesId gives an empty
            // list, not every row.
            if (seriesId == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindString(1, seriesId);
            }
            // Column positions are looked up once, before the loop, so each row is read by index
            // without another name lookup. Because the query is SELECT *, these positions depend
            // on the table's columns. Adding or renaming a column is handled here by name, not by
            // a fixed position.
            int indexId = StatementUtil.getColumnIndex(cursor, "id");
            int indexSeries = StatementUtil.getColumnIndex(cursor, "manga_series_common_id");
            int indexSeriesTitle = StatementUtil.getColumnIndex(cursor, "series_title");
            int indexVanity = StatementUtil.getColumnIndex(cursor, "series_vanityurl");
            int indexTitle = StatementUtil.getColumnIndex(cursor, "title");
            int indexIssueDate = StatementUtil.getColumnIndex(cursor, "issue_date");
            int indexVolume = StatementUtil.getColumnIndex(cursor, "volume");
            int indexChapter = StatementUtil.getColumnIndex(cursor, "chapter");
            int indexDescription = StatementUtil.getColumnIndex(cursor, "description");
            int indexAuthor = StatementUtil.getColumnIndex(cursor, "author");
            int indexRating = StatementUtil.getColumnIndex(cursor, "rating");
            int indexVolumeName = StatementUtil.getColumnIndex(cursor, "android_product_id");
            int indexDescriptionAlt = StatementUtil.getColumnIndex(cursor, "original_json");
            int indexPrice = StatementUtil.getColumnIndex(cursor, "price");
            int indexPublisher = StatementUtil.getColumnIndex(cursor, "thumburl");
            int indexNumPages = StatementUtil.getColumnIndex(cursor, "numpages");
            int indexBookmarkCount = StatementUtil.getColumnIndex(cursor, "preview_pages");
            int indexFavorite = StatementUtil.getColumnIndex(cursor, "rtl");
            int indexCreatedAt = StatementUtil.getColumnIndex(cursor, "volume_size");
            int indexAccessType = StatementUtil.getColumnIndex(cursor, "pending_action");
            int indexShareUrl = StatementUtil.getColumnIndex(cursor, "next_manga_common_id");
            int indexReleaseDate = StatementUtil.getColumnIndex(cursor, "parent_manga_common_id");
            int indexReleaseTimestamp = StatementUtil.getColumnIndex(cursor, "epoch_pub_date");
            int indexFreeTimestamp = StatementUtil.getColumnIndex(cursor, "epoch_exp_date");
            int indexPublishTimestamp = StatementUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            int indexRatingPrice = StatementUtil.getColumnIndex(cursor, "web_price");
            int indexShowVolume = StatementUtil.getColumnIndex(cursor, "show_volume");
            int indexShowChapter = StatementUtil.getColumnIndex(cursor, "show_chapter");
            int indexIsChapter = StatementUtil.getColumnIndex(cursor, "is_chapter");
            int indexIsPurchased = StatementUtil.getColumnIndex(cursor, "published");
            int indexIsFree = StatementUtil.getColumnIndex(cursor, "free");
            int indexIsEntitled = StatementUtil.getColumnIndex(cursor, "purchased");
            int indexIsDownloaded = StatementUtil.getColumnIndex(cursor, "downloaded");
            int indexIsHidden = StatementUtil.getColumnIndex(cursor, "blank_first_page");
            int indexPurchaseTime = StatementUtil.getColumnIndex(cursor, "sale_start_time");
            int indexExpiryTime = StatementUtil.getColumnIndex(cursor, "sale_stop_time");
            int indexProgressFraction = StatementUtil.getColumnIndex(cursor, "web_sale_price");
            int indexNumPagesAlt = StatementUtil.getColumnIndex(cursor, "random_order");
            int indexSourceUrl = StatementUtil.getColumnIndex(cursor, "series_title_sort");
            int indexIsNew = StatementUtil.getColumnIndex(cursor, "new");
            int indexIsBookmarked = StatementUtil.getColumnIndex(cursor, "featured");
            int indexIsHighlighted = StatementUtil.getColumnIndex(cursor, "new_pokemon");
            int indexPageNumber = StatementUtil.getColumnIndex(cursor, "pagenum");
            int indexUpdatedAt = StatementUtil.getColumnIndex(cursor, "mark_time");
            int indexIsExpired = StatementUtil.getColumnIndex(cursor, "is_message");

            // Rows are added in cursor order, so the list keeps the ORDER BY of the query.
            ArrayList rows = new ArrayList();
            // The loop ends when moveToNext reports no further row. An empty result skips the body
            // and returns the empty list.
            while (cursor.moveToNext()) {
                ChapterDetails details = new ChapterDetails();
                // Text columns are checked with isNull first, so a NULL cell becomes a Java null
                // rather than whatever getString would give for it.
                details.setMangaCommonId(cursor.isNull(indexId) ? null : cursor.getString(indexId));
                details.setMangaSeriesCommonId(cursor.isNull(indexSeries) ? null : cursor.getString(indexSeries));
                details.setSeriesTitle(cursor.isNull(indexSeriesTitle) ? null : cursor.getString(indexSeriesTitle));
                details.setSeriesVanityUrl(cursor.isNull(indexVanity) ? null : cursor.getString(indexVanity));
                details.title = cursor.isNull(indexTitle) ? null : cursor.getString(indexTitle);
                // This column and the other integer reads without an isNull check always store a
                // primitive. A NULL cell stores whatever getLong returns for it, so such fields
                // cannot tell NULL apart from a real value.
                details.timestamp = cursor.getLong(indexIssueDate);
                // The (int) cast keeps only the low 32 bits of the long. For example, 4294967297
                // becomes 1 and 2147483648 becomes -2147483648.
                details.volumeNumber = (int) cursor.getLong(indexVolume);
                // The stored value is the raw integer from the chapter column, with no scaling
                // applied here. Any division, such as 105 read as 10.5, is left to the reader of
                // the field.
                details.chapterNumberTenths = (int) cursor.getLong(indexChapter);
                details.imageUrl = cursor.isNull(indexDescription) ? null : cursor.getString(indexDescription);
                details.coverUrl = cursor.isNull(indexAuthor) ? null : cursor.getString(indexAuthor);
                details.thumbnailUrl = cursor.isNull(indexRating) ? null : cursor.getString(indexRating);
                details.volumeName = cursor.isNull(indexVolumeName) ? null : cursor.getString(indexVolumeName);
                details.description = cursor.isNull(indexDescriptionAlt) ? null : cursor.getString(indexDescriptionAlt);
                details.author = cursor.isNull(indexPrice) ? null : cursor.getString(indexPrice);
                details.publisher = cursor.isNull(indexPublisher) ? null : cursor.getString(indexPublisher);
                details.pageTotal = (int) cursor.getLong(indexNumPages);
                details.bookmarkCount = (int) cursor.getLong(indexBookmarkCount);
                // Flags are true for any non-zero value, but the test runs after the int cast. A
                // stored 4294967296 therefore casts to 0 and reads as false.
                details.isFavorite = (int) cursor.getLong(indexFavorite) != 0;
                details.createdAt = cursor.getLong(indexCreatedAt);
                details.accessType = (int) cursor.getLong(indexAccessType);
                details.shareUrl = cursor.isNull(indexShareUrl) ? null : cursor.getString(indexShareUrl);
                details.releaseDate = cursor.isNull(indexReleaseDate) ? null : cursor.getString(indexReleaseDate);
                // Nullable timestamps are boxed as Long, so null means the cell was NULL. A stored
                // 0 stays a real 0.
                details.releaseTimestamp = cursor.isNull(indexReleaseTimestamp) ? null : cursor.getLong(indexReleaseTimestamp);
                details.freeTimestamp = cursor.isNull(indexFreeTimestamp) ? null : cursor.getLong(indexFreeTimestamp);
                details.publishTimestamp = cursor.isNull(indexPublishTimestamp) ? null : cursor.getLong(indexPublishTimestamp);
                // The double is narrowed to float, so very precise values lose digits. For
                // example, 0.1 is stored as about 0.100000001.
                details.rating = (float) cursor.getDouble(indexRatingPrice);
                details.showVolumeTitle = (int) cursor.getLong(indexShowVolume) != 0;
                details.showChapterTitle = (int) cursor.getLong(indexShowChapter) != 0;
                details.isChapter = (int) cursor.getLong(indexIsChapter) != 0;
                details.isPurchased = (int) cursor.getLong(indexIsPurchased) != 0;
                details.isFreePreview = (int) cursor.getLong(indexIsFree) != 0;
                details.isEntitled = (int) cursor.getLong(indexIsEntitled) != 0;
                details.isDownloaded = (int) cursor.getLong(indexIsDownloaded) != 0;
                details.isHidden = (int) cursor.getLong(indexIsHidden) != 0;
                // Like the other boxed Long reads, a NULL cell leaves this field null instead of
                // 0.
                details.purchaseTime = cursor.isNull(indexPurchaseTime) ? null : cursor.getLong(indexPurchaseTime);
                details.expiryTime = cursor.isNull(indexExpiryTime) ? null : cursor.getLong(indexExpiryTime);
                details.progressFraction = (float) cursor.getDouble(indexProgressFraction);
                details.numPages = (int) cursor.getLong(indexNumPagesAlt);
                details.sourceUrl = cursor.isNull(indexSourceUrl) ? null : cursor.getString(indexSourceUrl);
                details.isNew = (int) cursor.getLong(indexIsNew) != 0;
                details.isBookmarked = (int) cursor.getLong(indexIsBookmarked) != 0;
                details.isHighlighted = (int) cursor.getLong(indexIsHighlighted) != 0;
                details.pageNumber = (int) cursor.getLong(indexPageNumber);
                details.updatedAt = cursor.getLong(indexUpdatedAt);
                details.isExpired = (int) cursor.getLong(indexIsExpired) != 0;
                rows.add(details);
            }
            // Returning from inside try still runs the finally block, so the statement is closed
            // before the caller gets the list.
            return rows;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the published volumes of the series, with the highest volume first. Only rows with
     * is_chapter = 0 and published = 1 are included. The cast, null and empty rules are the same
     * as for loadChapterRows.
     */
    private final Object loadPublishedVolumeRows(Object o) throws Exception {
        SqlDatabase database = (SqlDatabase) o;
        // ORDER BY volume DESC puts the newest volume first. Rows with equal volume values have no
        // defined order among themselves.
        SqlStatement cursor = database.prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 AND published = 1 ORDER BY volume DESC");
        String seriesId = this.seriesId;
        try {
            // As in loadChapterRows, a null seriesId binds SQL NULL and matches no row.
            if (seriesId == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindString(1, seriesId);
            }
            // This index block must stay in step with the other two loaders, so that all three
            // build ChapterDetails the same way.
            int indexId = StatementUtil.getColumnIndex(cursor, "id");
            int indexSeries = StatementUtil.getColumnIndex(cursor, "manga_series_common_id");
            int indexSeriesTitle = StatementUtil.getColumnIndex(cursor, "series_title");
            int indexVanity = StatementUtil.getColumnIndex(cursor, "series_vanityurl");
            int indexTitle = StatementUtil.getColumnIndex(cursor, "title");
            int indexIssueDate = StatementUtil.getColumnIndex(cursor, "issue_date");
            int indexVolume = StatementUtil.getColumnIndex(cursor, "volume");
            int indexChapter = StatementUtil.getColumnIndex(cursor, "chapter");
            int indexDescription = StatementUtil.getColumnIndex(cursor, "description");
            int indexAuthor = StatementUtil.getColumnIndex(cursor, "author");
            int indexRating = StatementUtil.getColumnIndex(cursor, "rating");
            int indexVolumeName = StatementUtil.getColumnIndex(cursor, "android_product_id");
            int indexDescriptionAlt = StatementUtil.getColumnIndex(cursor, "original_json");
            int indexPrice = StatementUtil.getColumnIndex(cursor, "price");
            int indexPublisher = StatementUtil.getColumnIndex(cursor, "thumburl");
            int indexNumPages = StatementUtil.getColumnIndex(cursor, "numpages");
            int indexBookmarkCount = StatementUtil.getColumnIndex(cursor, "preview_pages");
            int indexFavorite = StatementUtil.getColumnIndex(cursor, "rtl");
            int indexCreatedAt = StatementUtil.getColumnIndex(cursor, "volume_size");
            int indexAccessType = StatementUtil.getColumnIndex(cursor, "pending_action");
            int indexShareUrl = StatementUtil.getColumnIndex(cursor, "next_manga_common_id");
            int indexReleaseDate = StatementUtil.getColumnIndex(cursor, "parent_manga_common_id");
            int indexReleaseTimestamp = StatementUtil.getColumnIndex(cursor, "epoch_pub_date");
            int indexFreeTimestamp = StatementUtil.getColumnIndex(cursor, "epoch_exp_date");
            int indexPublishTimestamp = StatementUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            int indexRatingPrice = StatementUtil.getColumnIndex(cursor, "web_price");
            int indexShowVolume = StatementUtil.getColumnIndex(cursor, "show_volume");
            int indexShowChapter = StatementUtil.getColumnIndex(cursor, "show_chapter");
            int indexIsChapter = StatementUtil.getColumnIndex(cursor, "is_chapter");
            int indexIsPurchased = StatementUtil.getColumnIndex(cursor, "published");
            int indexIsFree = StatementUtil.getColumnIndex(cursor, "free");
            int indexIsEntitled = StatementUtil.getColumnIndex(cursor, "purchased");
            int indexIsDownloaded = StatementUtil.getColumnIndex(cursor, "downloaded");
            int indexIsHidden = StatementUtil.getColumnIndex(cursor, "blank_first_page");
            int indexPurchaseTime = StatementUtil.getColumnIndex(cursor, "sale_start_time");
            int indexExpiryTime = StatementUtil.getColumnIndex(cursor, "sale_stop_time");
            int indexProgressFraction = StatementUtil.getColumnIndex(cursor, "web_sale_price");
            int indexNumPagesAlt = StatementUtil.getColumnIndex(cursor, "random_order");
            int indexSourceUrl = StatementUtil.getColumnIndex(cursor, "series_title_sort");
            int indexIsNew = StatementUtil.getColumnIndex(cursor, "new");
            int indexIsBookmarked = StatementUtil.getColumnIndex(cursor, "featured");
            int indexIsHighlighted = StatementUtil.getColumnIndex(cursor, "new_pokemon");
            int indexPageNumber = StatementUtil.getColumnIndex(cursor, "pagenum");
            int indexUpdatedAt = StatementUtil.getColumnIndex(cursor, "mark_time");
            int indexIsExpired = StatementUtil.getColumnIndex(cursor, "is_message");

            // The list order is the descending volume order from the query.
            ArrayList rows = new ArrayList();
            while (cursor.moveToNext()) {
                ChapterDetails details = new ChapterDetails();
                details.setMangaCommonId(cursor.isNull(indexId) ? null : cursor.getString(indexId));
                details.setMangaSeriesCommonId(cursor.isNull(indexSeries) ? null : cursor.getString(indexSeries));
                details.setSeriesTitle(cursor.isNull(indexSeriesTitle) ? null : cursor.getString(indexSeriesTitle));
                details.setSeriesVanityUrl(cursor.isNull(indexVanity) ? null : cursor.getString(indexVanity));
                details.title = cursor.isNull(indexTitle) ? null : cursor.getString(indexTitle);
                details.timestamp = cursor.getLong(indexIssueDate);
                // The (int) cast truncates to the low 32 bits, exactly as in loadChapterRows.
                details.volumeNumber = (int) cursor.getLong(indexVolume);
                details.chapterNumberTenths = (int) cursor.getLong(indexChapter);
                details.imageUrl = cursor.isNull(indexDescription) ? null : cursor.getString(indexDescription);
                details.coverUrl = cursor.isNull(indexAuthor) ? null : cursor.getString(indexAuthor);
                details.thumbnailUrl = cursor.isNull(indexRating) ? null : cursor.getString(indexRating);
                details.volumeName = cursor.isNull(indexVolumeName) ? null : cursor.getString(indexVolumeName);
                details.description = cursor.isNull(indexDescriptionAlt) ? null : cursor.getString(indexDescriptionAlt);
                details.author = cursor.isNull(indexPrice) ? null : cursor.getString(indexPrice);
                details.publisher = cursor.isNull(indexPublisher) ? null : cursor.getString(indexPublisher);
                details.pageTotal = (int) cursor.getLong(indexNumPages);
                details.bookmarkCount = (int) cursor.getLong(indexBookmarkCount);
                // The non-zero test runs after the int cast, so only the low 32 bits decide the
                // flag.
                details.isFavorite = (int) cursor.getLong(indexFavorite) != 0;
                details.createdAt = cursor.getLong(indexCreatedAt);
                details.accessType = (int) cursor.getLong(indexAccessType);
                details.shareUrl = cursor.isNull(indexShareUrl) ? null : cursor.getString(indexShareUrl);
                details.releaseDate = cursor.isNull(indexReleaseDate) ? null : cursor.getString(indexReleaseDate);
                details.releaseTimestamp = cursor.isNull(indexReleaseTimestamp) ? null : cursor.getLong(indexReleaseTimestamp);
                details.freeTimestamp = cursor.isNull(indexFreeTimestamp) ? null : cursor.getLong(indexFreeTimestamp);
                details.publishTimestamp = cursor.isNull(indexPublishTimestamp) ? null : cursor.getLong(indexPublishTimestamp);
                details.rating = (float) cursor.getDouble(indexRatingPrice);
                details.showVolumeTitle = (int) cursor.getLong(indexShowVolume) != 0;
                details.showChapterTitle = (int) cursor.getLong(indexShowChapter) != 0;
                details.isChapter = (int) cursor.getLong(indexIsChapter) != 0;
                details.isPurchased = (int) cursor.getLong(indexIsPurchased) != 0;
                details.isFreePreview = (int) cursor.getLong(indexIsFree) != 0;
                details.isEntitled = (int) cursor.getLong(indexIsEntitled) != 0;
                details.isDownloaded = (int) cursor.getLong(indexIsDownloaded) != 0;
                details.isHidden = (int) cursor.getLong(indexIsHidden) != 0;
                details.purchaseTime = cursor.isNull(indexPurchaseTime) ? null : cursor.getLong(indexPurchaseTime);
                details.expiryTime = cursor.isNull(indexExpiryTime) ? null : cursor.getLong(indexExpiryTime);
                details.progressFraction = (float) cursor.getDouble(indexProgressFraction);
                details.numPages = (int) cursor.getLong(indexNumPagesAlt);
                details.sourceUrl = cursor.isNull(indexSourceUrl) ? null : cursor.getString(indexSourceUrl);
                details.isNew = (int) cursor.getLong(indexIsNew) != 0;
                details.isBookmarked = (int) cursor.getLong(indexIsBookmarked) != 0;
                details.isHighlighted = (int) cursor.getLong(indexIsHighlighted) != 0;
                details.pageNumber = (int) cursor.getLong(indexPageNumber);
                details.updatedAt = cursor.getLong(indexUpdatedAt);
                details.isExpired = (int) cursor.getLong(indexIsExpired) != 0;
                rows.add(details);
            }
            // The finally block closes the statement before this list reaches the caller.
            return rows;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the volumes of the series that are downloaded or have pending_action equal to 1, in
     * ascending volume order. A volume that is still pending is included even when downloaded is
     * 0.
     */
    private final Object loadDownloadedVolumeRows(Object o) throws Exception {
        SqlDatabase database = (SqlDatabase) o;
        // The parentheses are needed because AND binds tighter than OR. Without them, any row with
        // pending_action = 1 would match, whatever its series or is_chapter value.
        SqlStatement cursor = database.prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 AND (downloaded = 1 OR pending_action = 1) ORDER BY volume");
        String seriesId = this.seriesId;
        try {
            // As in the other loaders, a null seriesId binds SQL NULL and returns an empty list.
            if (seriesId == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindString(1, seriesId);
            }
            // This must be the same column set as in the other two loaders. A mapping changed in
            // only one of them would make the same row read differently depending on which list it
            // came from.
            int indexId = StatementUtil.getColumnIndex(cursor, "id");
            int indexSeries = StatementUtil.getColumnIndex(cursor, "manga_series_common_id");
            int indexSeriesTitle = StatementUtil.getColumnIndex(cursor, "series_title");
            int indexVanity = StatementUtil.getColumnIndex(cursor, "series_vanityurl");
            int indexTitle = StatementUtil.getColumnIndex(cursor, "title");
            int indexIssueDate = StatementUtil.getColumnIndex(cursor, "issue_date");
            int indexVolume = StatementUtil.getColumnIndex(cursor, "volume");
            int indexChapter = StatementUtil.getColumnIndex(cursor, "chapter");
            int indexDescription = StatementUtil.getColumnIndex(cursor, "description");
            int indexAuthor = StatementUtil.getColumnIndex(cursor, "author");
            int indexRating = StatementUtil.getColumnIndex(cursor, "rating");
            int indexVolumeName = StatementUtil.getColumnIndex(cursor, "android_product_id");
            int indexDescriptionAlt = StatementUtil.getColumnIndex(cursor, "original_json");
            int indexPrice = StatementUtil.getColumnIndex(cursor, "price");
            int indexPublisher = StatementUtil.getColumnIndex(cursor, "thumburl");
            int indexNumPages = StatementUtil.getColumnIndex(cursor, "numpages");
            int indexBookmarkCount = StatementUtil.getColumnIndex(cursor, "preview_pages");
            int indexFavorite = StatementUtil.getColumnIndex(cursor, "rtl");
            int indexCreatedAt = StatementUtil.getColumnIndex(cursor, "volume_size");
            int indexAccessType = StatementUtil.getColumnIndex(cursor, "pending_action");
            int indexShareUrl = StatementUtil.getColumnIndex(cursor, "next_manga_common_id");
            int indexReleaseDate = StatementUtil.getColumnIndex(cursor, "parent_manga_common_id");
            int indexReleaseTimestamp = StatementUtil.getColumnIndex(cursor, "epoch_pub_date");
            int indexFreeTimestamp = StatementUtil.getColumnIndex(cursor, "epoch_exp_date");
            int indexPublishTimestamp = StatementUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            int indexRatingPrice = StatementUtil.getColumnIndex(cursor, "web_price");
            int indexShowVolume = StatementUtil.getColumnIndex(cursor, "show_volume");
            int indexShowChapter = StatementUtil.getColumnIndex(cursor, "show_chapter");
            int indexIsChapter = StatementUtil.getColumnIndex(cursor, "is_chapter");
            int indexIsPurchased = StatementUtil.getColumnIndex(cursor, "published");
            int indexIsFree = StatementUtil.getColumnIndex(cursor, "free");
            int indexIsEntitled = StatementUtil.getColumnIndex(cursor, "purchased");
            int indexIsDownloaded = StatementUtil.getColumnIndex(cursor, "downloaded");
            int indexIsHidden = StatementUtil.getColumnIndex(cursor, "blank_first_page");
            int indexPurchaseTime = StatementUtil.getColumnIndex(cursor, "sale_start_time");
            int indexExpiryTime = StatementUtil.getColumnIndex(cursor, "sale_stop_time");
            int indexProgressFraction = StatementUtil.getColumnIndex(cursor, "web_sale_price");
            int indexNumPagesAlt = StatementUtil.getColumnIndex(cursor, "random_order");
            int indexSourceUrl = StatementUtil.getColumnIndex(cursor, "series_title_sort");
            int indexIsNew = StatementUtil.getColumnIndex(cursor, "new");
            int indexIsBookmarked = StatementUtil.getColumnIndex(cursor, "featured");
            int indexIsHighlighted = StatementUtil.getColumnIndex(cursor, "new_pokemon");
            int indexPageNumber = StatementUtil.getColumnIndex(cursor, "pagenum");
            int indexUpdatedAt = StatementUtil.getColumnIndex(cursor, "mark_time");
            int indexIsExpired = StatementUtil.getColumnIndex(cursor, "is_message");

            // The list follows the ascending volume order from the query.
            ArrayList rows = new ArrayList();
            while (cursor.moveToNext()) {
                ChapterDetails details = new ChapterDetails();
                details.setMangaCommonId(cursor.isNull(indexId) ? null : cursor.getString(indexId));
                details.setMangaSeriesCommonId(cursor.isNull(indexSeries) ? null : cursor.getString(indexSeries));
                details.setSeriesTitle(cursor.isNull(indexSeriesTitle) ? null : cursor.getString(indexSeriesTitle));
                details.setSeriesVanityUrl(cursor.isNull(indexVanity) ? null : cursor.getString(indexVanity));
                details.title = cursor.isNull(indexTitle) ? null : cursor.getString(indexTitle);
                details.timestamp = cursor.getLong(indexIssueDate);
                details.volumeNumber = (int) cursor.getLong(indexVolume);
                details.chapterNumberTenths = (int) cursor.getLong(indexChapter);
                details.imageUrl = cursor.isNull(indexDescription) ? null : cursor.getString(indexDescription);
                details.coverUrl = cursor.isNull(indexAuthor) ? null : cursor.getString(indexAuthor);
                details.thumbnailUrl = cursor.isNull(indexRating) ? null : cursor.getString(indexRating);
                details.volumeName = cursor.isNull(indexVolumeName) ? null : cursor.getString(indexVolumeName);
                details.description = cursor.isNull(indexDescriptionAlt) ? null : cursor.getString(indexDescriptionAlt);
                details.author = cursor.isNull(indexPrice) ? null : cursor.getString(indexPrice);
                details.publisher = cursor.isNull(indexPublisher) ? null : cursor.getString(indexPublisher);
                details.pageTotal = (int) cursor.getLong(indexNumPages);
                details.bookmarkCount = (int) cursor.getLong(indexBookmarkCount);
                details.isFavorite = (int) cursor.getLong(indexFavorite) != 0;
                details.createdAt = cursor.getLong(indexCreatedAt);
                // This field takes the same pending_action column the WHERE clause tests, after
                // the int cast.
                details.accessType = (int) cursor.getLong(indexAccessType);
                details.shareUrl = cursor.isNull(indexShareUrl) ? null : cursor.getString(indexShareUrl);
                details.releaseDate = cursor.isNull(indexReleaseDate) ? null : cursor.getString(indexReleaseDate);
                details.releaseTimestamp = cursor.isNull(indexReleaseTimestamp) ? null : cursor.getLong(indexReleaseTimestamp);
                details.freeTimestamp = cursor.isNull(indexFreeTimestamp) ? null : cursor.getLong(indexFreeTimestamp);
                details.publishTimestamp = cursor.isNull(indexPublishTimestamp) ? null : cursor.getLong(indexPublishTimestamp);
                details.rating = (float) cursor.getDouble(indexRatingPrice);
                details.showVolumeTitle = (int) cursor.getLong(indexShowVolume) != 0;
                details.showChapterTitle = (int) cursor.getLong(indexShowChapter) != 0;
                details.isChapter = (int) cursor.getLong(indexIsChapter) != 0;
                details.isPurchased = (int) cursor.getLong(indexIsPurchased) != 0;
                details.isFreePreview = (int) cursor.getLong(indexIsFree) != 0;
                details.isEntitled = (int) cursor.getLong(indexIsEntitled) != 0;
                // For rows that are only pending, this flag is false, because the query also
                // admits rows with downloaded = 0.
                details.isDownloaded = (int) cursor.getLong(indexIsDownloaded) != 0;
                details.isHidden = (int) cursor.getLong(indexIsHidden) != 0;
                details.purchaseTime = cursor.isNull(indexPurchaseTime) ? null : cursor.getLong(indexPurchaseTime);
                details.expiryTime = cursor.isNull(indexExpiryTime) ? null : cursor.getLong(indexExpiryTime);
                details.progressFraction = (float) cursor.getDouble(indexProgressFraction);
                details.numPages = (int) cursor.getLong(indexNumPagesAlt);
                details.sourceUrl = cursor.isNull(indexSourceUrl) ? null : cursor.getString(indexSourceUrl);
                details.isNew = (int) cursor.getLong(indexIsNew) != 0;
                details.isBookmarked = (int) cursor.getLong(indexIsBookmarked) != 0;
                details.isHighlighted = (int) cursor.getLong(indexIsHighlighted) != 0;
                details.pageNumber = (int) cursor.getLong(indexPageNumber);
                details.updatedAt = cursor.getLong(indexUpdatedAt);
                details.isExpired = (int) cursor.getLong(indexIsExpired) != 0;
                rows.add(details);
            }
            // The statement is closed by the finally block before the list is returned.
            return rows;
        } finally {
            cursor.close();
        }
    }
}
