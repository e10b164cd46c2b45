package unnamed;

import java.util.ArrayList;

/**
 * Reads the manga rows of one series from the local database and turns each row into a
 * ChapterDetails. The three readers share the same column mapping and differ only in their WHERE
 * and ORDER BY clauses.
 */
public final class MangaChapterQuery implements DatabaseTask {
    /**
     * Bound as the only query parameter in every reader. A null value is bound as SQL NULL, and
     * "manga_series_common_id = NULL" never matches in SQL, so a null id always yields an empty
     * list rather than the rows whose id is NULL.
     */
    public final String seriesId;

    /**
     * Returns the chapter rows (is_chapter = 1) of the series, highest chapter value first.
     * Returns an ArrayList of ChapterDetails, empty when nothing matches and never null.
     * Exceptions from binding or stepping propagate after the cursor is closed.
     */
    private final Object readChapters(Object db) throws Exception {
        // prepare sits outside the try, so if it throws there is no cursor to close. Every call
        // after it runs inside the try so the finally always releases the statement.
        SqlCursor cursor = ((SqlDatabase) db)
                .prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 1 ORDER BY chapter DESC");
        // The field is copied into a local once, so every bind in this call uses the same value.
        String seriesId = this.seriesId;
        try {
            // Parameter indexes start at 1, matching the single "?" in the statement.
            if (seriesId == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindText(1, seriesId);
            }
            // Column positions are looked up by name once, before the loop, instead of once per
            // row. This keeps the mapping correct if the column order of "SELECT *" changes. Each
            // index is used only for the column it was looked up for.
            int c = CursorUtil.getColumnIndex(cursor, "id");
            int c2 = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            int c3 = CursorUtil.getColumnIndex(cursor, "series_title");
            int c4 = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            int c5 = CursorUtil.getColumnIndex(cursor, "title");
            int c6 = CursorUtil.getColumnIndex(cursor, "issue_date");
            int c7 = CursorUtil.getColumnIndex(cursor, "volume");
            int c8 = CursorUtil.getColumnIndex(cursor, "chapter");
            int c9 = CursorUtil.getColumnIndex(cursor, "description");
            int c10 = CursorUtil.getColumnIndex(cursor, "author");
            int c11 = CursorUtil.getColumnIndex(cursor, "rating");
            int c12 = CursorUtil.getColumnIndex(cursor, "android_product_id");
            int c13 = CursorUtil.getColumnIndex(cursor, "original_json");
            int c14 = CursorUtil.getColumnIndex(cursor, "price");
            int c15 = CursorUtil.getColumnIndex(cursor, "thumburl");
            int c16 = CursorUtil.getColumnIndex(cursor, "numpages");
            int c17 = CursorUtil.getColumnIndex(cursor, "preview_pages");
            int c18 = CursorUtil.getColumnIndex(cursor, "rtl");
            int c19 = CursorUtil.getColumnIndex(cursor, "volume_size");
            int c20 = CursorUtil.getColumnIndex(cursor, "pending_action");
            int c21 = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
            int c22 = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
            int c23 = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
            int c24 = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
            int c25 = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            int c26 = CursorUtil.getColumnIndex(cursor, "web_price");
            int c27 = CursorUtil.getColumnIndex(cursor, "show_volume");
            int c28 = CursorUtil.getColumnIndex(cursor, "show_chapter");
            int c29 = CursorUtil.getColumnIndex(cursor, "is_chapter");
            int c30 = CursorUtil.getColumnIndex(cursor, "published");
            int c31 = CursorUtil.getColumnIndex(cursor, "free");
            int c32 = CursorUtil.getColumnIndex(cursor, "purchased");
            int c33 = CursorUtil.getColumnIndex(cursor, "downloaded");
            int c34 = CursorUtil.getColumnIndex(cursor, "blank_first_page");
            int c35 = CursorUtil.getColumnIndex(cursor, "sale_start_time");
            int c36 = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
            int c37 = CursorUtil.getColumnIndex(cursor, "web_sale_price");
            int c38 = CursorUtil.getColumnIndex(cursor, "random_order");
            int c39 = CursorUtil.getColumnIndex(cursor, "series_title_sort");
            int c40 = CursorUtil.getColumnIndex(cursor, "new");
            int c41 = CursorUtil.getColumnIndex(cursor, "featured");
            int c42 = CursorUtil.getColumnIndex(cursor, "new_pokemon");
            int c43 = CursorUtil.getColumnIndex(cursor, "pagenum");
            int c44 = CursorUtil.getColumnIndex(cursor, "mark_time");
            int c45 = CursorUtil.getColumnIndex(cursor, "is_message");
            // Raw list. Callers receive it as Object and must cast the elements to ChapterDetails.
            ArrayList chapters = new ArrayList();
            // step advances one row per call and returns false after the last row. With no
            // matching rows the loop body never runs and the empty list is returned.
            while (cursor.step()) {
                ChapterDetails chapterDetails = new ChapterDetails();
                // Text columns are checked with isNull first, so a NULL in the database becomes a
                // Java null rather than whatever getText would return for it.
                chapterDetails.setMangaCommonId(cursor.isNull(c) ? null : cursor.getText(c));
                chapterDetails.setMangaSeriesCommonId(cursor.isNull(c2) ? null : cursor.getText(c2));
                chapterDetails.setSeriesTitle(cursor.isNull(c3) ? null : cursor.getText(c3));
                chapterDetails.setSeriesVanityUrl(cursor.isNull(c4) ? null : cursor.getText(c4));
                chapterDetails.title = cursor.isNull(c5) ? null : cursor.getText(c5);
                // Integer columns without an isNull check are read straight into primitives. A
                // NULL in one of these columns is never kept as null here.
                chapterDetails.timestamp = cursor.getLong(c6);
                chapterDetails.volumeNumber = (int) cursor.getLong(c7);
                // The (int) cast keeps only the low 32 bits of the stored long. Values beyond the
                // int range, for example 4294967297, come out as 1.
                chapterDetails.chapterNumberTenths = (int) cursor.getLong(c8);
                chapterDetails.imageUrl = cursor.isNull(c9) ? null : cursor.getText(c9);
                chapterDetails.coverUrl = cursor.isNull(c10) ? null : cursor.getText(c10);
                chapterDetails.thumbnailUrl = cursor.isNull(c11) ? null : cursor.getText(c11);
                chapterDetails.volumeName = cursor.isNull(c12) ? null : cursor.getText(c12);
                chapterDetails.sourceUrl = cursor.isNull(c13) ? null : cursor.getText(c13);
                chapterDetails.publisher = cursor.isNull(c14) ? null : cursor.getText(c14);
                chapterDetails.description = cursor.isNull(c15) ? null : cursor.getText(c15);
                chapterDetails.pageTotal = (int) cursor.getLong(c16);
                chapterDetails.bookmarkCount = (int) cursor.getLong(c17);
                // Flag columns map to true for any nonzero value, not only 1. For example, 2 or -1
                // both give true, and only 0 gives false.
                chapterDetails.isFavorite = ((int) cursor.getLong(c18)) != 0;
                chapterDetails.createdAt = cursor.getLong(c19);
                chapterDetails.accessType = (int) cursor.getLong(c20);
                chapterDetails.shareUrl = cursor.isNull(c21) ? null : cursor.getText(c21);

                // str starts as null and is set only when series_title_sort is not NULL (see
                // below). This gives the same result as the ternary form used for the other text
                // columns.
                String str = null;
                String parentId = cursor.isNull(c22) ? null : cursor.getText(c22);
                chapterDetails.releaseDate = parentId;
                // Nullable integer columns are boxed into Long so that NULL survives as null. Code
                // reading these fields must handle null.
                chapterDetails.releaseTimestamp = cursor.isNull(c23) ? null : Long.valueOf(cursor.getLong(c23));
                chapterDetails.freeTimestamp = cursor.isNull(c24) ? null : Long.valueOf(cursor.getLong(c24));
                chapterDetails.publishTimestamp = cursor.isNull(c25) ? null : Long.valueOf(cursor.getLong(c25));
                // Real columns are read as double and narrowed to float, so a stored value such as
                // 0.1 is kept only to float precision.
                chapterDetails.rating = (float) cursor.getDouble(c26);
                chapterDetails.showVolumeTitle = ((int) cursor.getLong(c27)) != 0;
                chapterDetails.showChapterTitle = ((int) cursor.getLong(c28)) != 0;
                chapterDetails.isChapter = ((int) cursor.getLong(c29)) != 0;
                chapterDetails.isPurchased = ((int) cursor.getLong(c30)) != 0;
                chapterDetails.isFreePreview = ((int) cursor.getLong(c31)) != 0;
                chapterDetails.isEntitled = ((int) cursor.getLong(c32)) != 0;
                chapterDetails.isDownloaded = ((int) cursor.getLong(c33)) != 0;
                chapterDetails.isHidden = ((int) cursor.getLong(c34)) != 0;
                chapterDetails.purchaseTime = cursor.isNull(c35) ? null : Long.valueOf(cursor.getLong(c35));
                chapterDetails.expiryTime = cursor.isNull(c36) ? null : Long.valueOf(cursor.getLong(c36));
                chapterDetails.progressFraction = (float) cursor.getDouble(c37);
                chapterDetails.numPages = (int) cursor.getLong(c38);
                // When the column is NULL, str keeps its initial null, so seriesTitleSort is null
                // for that row.
                if (!cursor.isNull(c39)) {
                    str = cursor.getText(c39);
                }
                chapterDetails.seriesTitleSort = str;
                chapterDetails.isNew = ((int) cursor.getLong(c40)) != 0;
                chapterDetails.isBookmarked = ((int) cursor.getLong(c41)) != 0;
                chapterDetails.isHighlighted = ((int) cursor.getLong(c42)) != 0;
                chapterDetails.pageNumber = (int) cursor.getLong(c43);
                chapterDetails.updatedAt = cursor.getLong(c44);
                chapterDetails.isExpired = ((int) cursor.getLong(c45)) != 0;
                // Rows are appended in cursor order, so the list keeps the ORDER BY of the query.
                chapters.add(chapterDetails);
            }
            return chapters;
        } finally {
            // Runs on normal return and on any exception thrown after prepare, so the statement is
            // released in both cases.
            cursor.close();
        }
    }

    /**
     * Returns the non-chapter rows (is_chapter = 0) of the series that are downloaded or have
     * pending_action = 1, in ascending volume order. Returns an empty list, never null, when
     * nothing matches or the id is null.
     */
    private final Object readDownloadedVolumes(Object db) throws Exception {
        // The parentheses around the OR are required. AND binds tighter than OR, so without them
        // every row with pending_action = 1 would match, whatever its series or is_chapter value.
        // Only the exact value 1 matches in either column, not any nonzero value.
        SqlCursor cursor = ((SqlDatabase) db)
                .prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 AND (downloaded = 1 OR pending_action = 1) ORDER BY volume");
        // Copied once, so every bind in this call uses the same value. A null id binds as SQL NULL
        // and matches no rows.
        String seriesId = this.seriesId;
        try {
            if (seriesId == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindText(1, seriesId);
            }
            // Same name-based column lookup as in readChapters. Any change to the mapping must be
            // made in all three readers to keep them consistent.
            int c = CursorUtil.getColumnIndex(cursor, "id");
            int c2 = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            int c3 = CursorUtil.getColumnIndex(cursor, "series_title");
            int c4 = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            int c5 = CursorUtil.getColumnIndex(cursor, "title");
            int c6 = CursorUtil.getColumnIndex(cursor, "issue_date");
            int c7 = CursorUtil.getColumnIndex(cursor, "volume");
            int c8 = CursorUtil.getColumnIndex(cursor, "chapter");
            int c9 = CursorUtil.getColumnIndex(cursor, "description");
            int c10 = CursorUtil.getColumnIndex(cursor, "author");
            int c11 = CursorUtil.getColumnIndex(cursor, "rating");
            int c12 = CursorUtil.getColumnIndex(cursor, "android_product_id");
            int c13 = CursorUtil.getColumnIndex(cursor, "original_json");
            int c14 = CursorUtil.getColumnIndex(cursor, "price");
            int c15 = CursorUtil.getColumnIndex(cursor, "thumburl");
            int c16 = CursorUtil.getColumnIndex(cursor, "numpages");
            int c17 = CursorUtil.getColumnIndex(cursor, "preview_pages");
            int c18 = CursorUtil.getColumnIndex(cursor, "rtl");
            int c19 = CursorUtil.getColumnIndex(cursor, "volume_size");
            int c20 = CursorUtil.getColumnIndex(cursor, "pending_action");
            int c21 = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
            int c22 = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
            int c23 = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
            int c24 = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
            int c25 = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            int c26 = CursorUtil.getColumnIndex(cursor, "web_price");
            int c27 = CursorUtil.getColumnIndex(cursor, "show_volume");
            int c28 = CursorUtil.getColumnIndex(cursor, "show_chapter");
            int c29 = CursorUtil.getColumnIndex(cursor, "is_chapter");
            int c30 = CursorUtil.getColumnIndex(cursor, "published");
            int c31 = CursorUtil.getColumnIndex(cursor, "free");
            int c32 = CursorUtil.getColumnIndex(cursor, "purchased");
            int c33 = CursorUtil.getColumnIndex(cursor, "downloaded");
            int c34 = CursorUtil.getColumnIndex(cursor, "blank_first_page");
            int c35 = CursorUtil.getColumnIndex(cursor, "sale_start_time");
            int c36 = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
            int c37 = CursorUtil.getColumnIndex(cursor, "web_sale_price");
            int c38 = CursorUtil.getColumnIndex(cursor, "random_order");
            int c39 = CursorUtil.getColumnIndex(cursor, "series_title_sort");
            int c40 = CursorUtil.getColumnIndex(cursor, "new");
            int c41 = CursorUtil.getColumnIndex(cursor, "featured");
            int c42 = CursorUtil.getColumnIndex(cursor, "new_pokemon");
            int c43 = CursorUtil.getColumnIndex(cursor, "pagenum");
            int c44 = CursorUtil.getColumnIndex(cursor, "mark_time");
            int c45 = CursorUtil.getColumnIndex(cursor, "is_message");
            ArrayList chapters = new ArrayList();
            // Each step yields one ChapterDetails. Flags become true for any nonzero value, and
            // nullable integer columns become null Longs.
            while (cursor.step()) {
                ChapterDetails chapterDetails = new ChapterDetails();
                chapterDetails.setMangaCommonId(cursor.isNull(c) ? null : cursor.getText(c));
                chapterDetails.setMangaSeriesCommonId(cursor.isNull(c2) ? null : cursor.getText(c2));
                chapterDetails.setSeriesTitle(cursor.isNull(c3) ? null : cursor.getText(c3));
                chapterDetails.setSeriesVanityUrl(cursor.isNull(c4) ? null : cursor.getText(c4));
                chapterDetails.title = cursor.isNull(c5) ? null : cursor.getText(c5);
                chapterDetails.timestamp = cursor.getLong(c6);
                chapterDetails.volumeNumber = (int) cursor.getLong(c7);
                chapterDetails.chapterNumberTenths = (int) cursor.getLong(c8);
                chapterDetails.imageUrl = cursor.isNull(c9) ? null : cursor.getText(c9);
                chapterDetails.coverUrl = cursor.isNull(c10) ? null : cursor.getText(c10);
                chapterDetails.thumbnailUrl = cursor.isNull(c11) ? null : cursor.getText(c11);
                chapterDetails.volumeName = cursor.isNull(c12) ? null : cursor.getText(c12);
                chapterDetails.sourceUrl = cursor.isNull(c13) ? null : cursor.getText(c13);
                chapterDetails.publisher = cursor.isNull(c14) ? null : cursor.getText(c14);
                chapterDetails.description = cursor.isNull(c15) ? null : cursor.getText(c15);
                chapterDetails.pageTotal = (int) cursor.getLong(c16);
                chapterDetails.bookmarkCount = (int) cursor.getLong(c17);
                chapterDetails.isFavorite = ((int) cursor.getLong(c18)) != 0;
                chapterDetails.createdAt = cursor.getLong(c19);
                chapterDetails.accessType = (int) cursor.getLong(c20);
                chapterDetails.shareUrl = cursor.isNull(c21) ? null : cursor.getText(c21);
                chapterDetails.releaseDate = cursor.isNull(c22) ? null : cursor.getText(c22);
                chapterDetails.releaseTimestamp = cursor.isNull(c23) ? null : Long.valueOf(cursor.getLong(c23));
                chapterDetails.freeTimestamp = cursor.isNull(c24) ? null : Long.valueOf(cursor.getLong(c24));
                chapterDetails.publishTimestamp = cursor.isNull(c25) ? null : Long.valueOf(cursor.getLong(c25));
                chapterDetails.rating = (float) cursor.getDouble(c26);
                chapterDetails.showVolumeTitle = ((int) cursor.getLong(c27)) != 0;
                chapterDetails.showChapterTitle = ((int) cursor.getLong(c28)) != 0;
                chapterDetails.isChapter = ((int) cursor.getLong(c29)) != 0;
                chapterDetails.isPurchased = ((int) cursor.getLong(c30)) != 0;
                chapterDetails.isFreePreview = ((int) cursor.getLong(c31)) != 0;
                chapterDetails.isEntitled = ((int) cursor.getLong(c32)) != 0;
                chapterDetails.isDownloaded = ((int) cursor.getLong(c33)) != 0;
                chapterDetails.isHidden = ((int) cursor.getLong(c34)) != 0;
                chapterDetails.purchaseTime = cursor.isNull(c35) ? null : Long.valueOf(cursor.getLong(c35));
                chapterDetails.expiryTime = cursor.isNull(c36) ? null : Long.valueOf(cursor.getLong(c36));
                chapterDetails.progressFraction = (float) cursor.getDouble(c37);
                chapterDetails.numPages = (int) cursor.getLong(c38);
                chapterDetails.seriesTitleSort = cursor.isNull(c39) ? null : cursor.getText(c39);
                chapterDetails.isNew = ((int) cursor.getLong(c40)) != 0;
                chapterDetails.isBookmarked = ((int) cursor.getLong(c41)) != 0;
                chapterDetails.isHighlighted = ((int) cursor.getLong(c42)) != 0;
                chapterDetails.pageNumber = (int) cursor.getLong(c43);
                chapterDetails.updatedAt = cursor.getLong(c44);
                chapterDetails.isExpired = ((int) cursor.getLong(c45)) != 0;
                chapters.add(chapterDetails);
            }
            // Ascending volume order. Rows with equal volume come back in no guaranteed order,
            // because the query sets no second sort key.
            return chapters;
        } finally {
            // Always closes the cursor, including when a bind or read throws.
            cursor.close();
        }
    }

    /**
     * Returns the purchased non-chapter rows (is_chapter = 0, purchased = 1) of the series,
     * highest volume first. Returns an empty list, never null, when nothing matches or the id is
     * null.
     */
    private final Object readPurchasedVolumes(Object db) throws Exception {
        // purchased is compared with 1 exactly. A row storing another nonzero value is left out
        // here, even though the mapping below reads such a value as true.
        SqlCursor cursor = ((SqlDatabase) db)
                .prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 AND purchased = 1 ORDER BY volume DESC");
        // A null id binds as SQL NULL and returns no rows, as in the other readers.
        String seriesId = this.seriesId;
        try {
            if (seriesId == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindText(1, seriesId);
            }
            // Same column lookup and mapping as the other two readers. They must stay identical so
            // that all three lists hold comparable ChapterDetails.
            int c = CursorUtil.getColumnIndex(cursor, "id");
            int c2 = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            int c3 = CursorUtil.getColumnIndex(cursor, "series_title");
            int c4 = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            int c5 = CursorUtil.getColumnIndex(cursor, "title");
            int c6 = CursorUtil.getColumnIndex(cursor, "issue_date");
            int c7 = CursorUtil.getColumnIndex(cursor, "volume");
            int c8 = CursorUtil.getColumnIndex(cursor, "chapter");
            int c9 = CursorUtil.getColumnIndex(cursor, "description");
            int c10 = CursorUtil.getColumnIndex(cursor, "author");
            int c11 = CursorUtil.getColumnIndex(cursor, "rating");
            int c12 = CursorUtil.getColumnIndex(cursor, "android_product_id");
            int c13 = CursorUtil.getColumnIndex(cursor, "original_json");
            int c14 = CursorUtil.getColumnIndex(cursor, "price");
            int c15 = CursorUtil.getColumnIndex(cursor, "thumburl");
            int c16 = CursorUtil.getColumnIndex(cursor, "numpages");
            int c17 = CursorUtil.getColumnIndex(cursor, "preview_pages");
            int c18 = CursorUtil.getColumnIndex(cursor, "rtl");
            int c19 = CursorUtil.getColumnIndex(cursor, "volume_size");
            int c20 = CursorUtil.getColumnIndex(cursor, "pending_action");
            int c21 = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
            int c22 = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
            int c23 = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
            int c24 = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
            int c25 = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            int c26 = CursorUtil.getColumnIndex(cursor, "web_price");
            int c27 = CursorUtil.getColumnIndex(cursor, "show_volume");
            int c28 = CursorUtil.getColumnIndex(cursor, "show_chapter");
            int c29 = CursorUtil.getColumnIndex(cursor, "is_chapter");
            int c30 = CursorUtil.getColumnIndex(cursor, "published");
            int c31 = CursorUtil.getColumnIndex(cursor, "free");
            int c32 = CursorUtil.getColumnIndex(cursor, "purchased");
            int c33 = CursorUtil.getColumnIndex(cursor, "downloaded");
            int c34 = CursorUtil.getColumnIndex(cursor, "blank_first_page");
            int c35 = CursorUtil.getColumnIndex(cursor, "sale_start_time");
            int c36 = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
            int c37 = CursorUtil.getColumnIndex(cursor, "web_sale_price");
            int c38 = CursorUtil.getColumnIndex(cursor, "random_order");
            int c39 = CursorUtil.getColumnIndex(cursor, "series_title_sort");
            int c40 = CursorUtil.getColumnIndex(cursor, "new");
            int c41 = CursorUtil.getColumnIndex(cursor, "featured");
            int c42 = CursorUtil.getColumnIndex(cursor, "new_pokemon");
            int c43 = CursorUtil.getColumnIndex(cursor, "pagenum");
            int c44 = CursorUtil.getColumnIndex(cursor, "mark_time");
            int c45 = CursorUtil.getColumnIndex(cursor, "is_message");
            ArrayList chapters = new ArrayList();
            while (cursor.step()) {
                ChapterDetails chapterDetails = new ChapterDetails();
                chapterDetails.setMangaCommonId(cursor.isNull(c) ? null : cursor.getText(c));
                chapterDetails.setMangaSeriesCommonId(cursor.isNull(c2) ? null : cursor.getText(c2));
                chapterDetails.setSeriesTitle(cursor.isNull(c3) ? null : cursor.getText(c3));
                chapterDetails.setSeriesVanityUrl(cursor.isNull(c4) ? null : cursor.getText(c4));
                chapterDetails.title = cursor.isNull(c5) ? null : cursor.getText(c5);
                chapterDetails.timestamp = cursor.getLong(c6);
                chapterDetails.volumeNumber = (int) cursor.getLong(c7);
                chapterDetails.chapterNumberTenths = (int) cursor.getLong(c8);
                chapterDetails.imageUrl = cursor.isNull(c9) ? null : cursor.getText(c9);
                chapterDetails.coverUrl = cursor.isNull(c10) ? null : cursor.getText(c10);
                chapterDetails.thumbnailUrl = cursor.isNull(c11) ? null : cursor.getText(c11);
                chapterDetails.volumeName = cursor.isNull(c12) ? null : cursor.getText(c12);
                chapterDetails.sourceUrl = cursor.isNull(c13) ? null : cursor.getText(c13);
                chapterDetails.publisher = cursor.isNull(c14) ? null : cursor.getText(c14);
                chapterDetails.description = cursor.isNull(c15) ? null : cursor.getText(c15);
                chapterDetails.pageTotal = (int) cursor.getLong(c16);
                chapterDetails.bookmarkCount = (int) cursor.getLong(c17);
                chapterDetails.isFavorite = ((int) cursor.getLong(c18)) != 0;
                chapterDetails.createdAt = cursor.getLong(c19);
                chapterDetails.accessType = (int) cursor.getLong(c20);
                chapterDetails.shareUrl = cursor.isNull(c21) ? null : cursor.getText(c21);
                chapterDetails.releaseDate = cursor.isNull(c22) ? null : cursor.getText(c22);
                chapterDetails.releaseTimestamp = cursor.isNull(c23) ? null : Long.valueOf(cursor.getLong(c23));
                chapterDetails.freeTimestamp = cursor.isNull(c24) ? null : Long.valueOf(cursor.getLong(c24));
                chapterDetails.publishTimestamp = cursor.isNull(c25) ? null : Long.valueOf(cursor.getLong(c25));
                chapterDetails.rating = (float) cursor.getDouble(c26);
                chapterDetails.showVolumeTitle = ((int) cursor.getLong(c27)) != 0;
                chapterDetails.showChapterTitle = ((int) cursor.getLong(c28)) != 0;
                chapterDetails.isChapter = ((int) cursor.getLong(c29)) != 0;
                chapterDetails.isPurchased = ((int) cursor.getLong(c30)) != 0;
                chapterDetails.isFreePreview = ((int) cursor.getLong(c31)) != 0;
                chapterDetails.isEntitled = ((int) cursor.getLong(c32)) != 0;
                chapterDetails.isDownloaded = ((int) cursor.getLong(c33)) != 0;
                chapterDetails.isHidden = ((int) cursor.getLong(c34)) != 0;
                chapterDetails.purchaseTime = cursor.isNull(c35) ? null : Long.valueOf(cursor.getLong(c35));
                chapterDetails.expiryTime = cursor.isNull(c36) ? null : Long.valueOf(cursor.getLong(c36));
                chapterDetails.progressFraction = (float) cursor.getDouble(c37);
                chapterDetails.numPages = (int) cursor.getLong(c38);
                chapterDetails.seriesTitleSort = cursor.isNull(c39) ? null : cursor.getText(c39);
                chapterDetails.isNew = ((int) cursor.getLong(c40)) != 0;
                chapterDetails.isBookmarked = ((int) cursor.getLong(c41)) != 0;
                chapterDetails.isHighlighted = ((int) cursor.getLong(c42)) != 0;
                chapterDetails.pageNumber = (int) cursor.getLong(c43);
                chapterDetails.updatedAt = cursor.getLong(c44);
                chapterDetails.isExpired = ((int) cursor.getLong(c45)) != 0;
                chapters.add(chapterDetails);
            }
            // Descending volume order. Ties among equal volumes have no defined order.
            return chapters;
        } finally {
            // Runs on every exit from the try, so the statement is released even when reading a
            // row fails.
            cursor.close();
        }
    }

}
