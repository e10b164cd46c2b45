package unnamed;

import java.util.ArrayList;

public final class MangaChapterQuery implements DatabaseTask {
    public final int mode;
    public final String seriesId;
    /**
     * Returns every chapter row of one series as a list of ChapterDetails, highest chapter value
     * first. An unknown series gives an empty list, not null.
     */
    private final Object loadChapters3(Object database) throws Exception {
        // DESC puts the newest chapter at index 0; callers that take the first element get the
        // latest chapter. is_chapter = 1 keeps volume rows out of this list.
        final SqlCursor cursor = ((SqlDatabase) database).prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 1 ORDER BY chapter DESC");
        try {
            // A null seriesId binds SQL NULL, and "= NULL" is never true in SQL, so that case
            // yields an empty list.
            if (seriesId == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindString(1, seriesId);
            }
            // Column positions are looked up once by name before the loop, so reads do not depend
            // on the column order of "SELECT *".
            final int columnIndex = CursorUtil.getColumnIndex(cursor, "id");
            final int columnIndex2 = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            final int columnIndex3 = CursorUtil.getColumnIndex(cursor, "series_title");
            final int columnIndex4 = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            final int columnIndex5 = CursorUtil.getColumnIndex(cursor, "title");
            final int columnIndex6 = CursorUtil.getColumnIndex(cursor, "issue_date");
            final int columnIndex7 = CursorUtil.getColumnIndex(cursor, "volume");
            final int columnIndex8 = CursorUtil.getColumnIndex(cursor, "chapter");
            final int columnIndex9 = CursorUtil.getColumnIndex(cursor, "description");
            final int columnIndex10 = CursorUtil.getColumnIndex(cursor, "author");
            final int columnIndex11 = CursorUtil.getColumnIndex(cursor, "rating");
            final int columnIndex12 = CursorUtil.getColumnIndex(cursor, "android_product_id");
            final int columnIndex13 = CursorUtil.getColumnIndex(cursor, "original_json");
            final int columnIndex14 = CursorUtil.getColumnIndex(cursor, "price");
            final int columnIndex15 = CursorUtil.getColumnIndex(cursor, "thumburl");
            final int columnIndex16 = CursorUtil.getColumnIndex(cursor, "numpages");
            final int columnIndex17 = CursorUtil.getColumnIndex(cursor, "preview_pages");
            final int columnIndex18 = CursorUtil.getColumnIndex(cursor, "rtl");
            final int columnIndex19 = CursorUtil.getColumnIndex(cursor, "volume_size");
            final int columnIndex20 = CursorUtil.getColumnIndex(cursor, "pending_action");
            final int columnIndex21 = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
            final int columnIndex22 = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
            final int columnIndex23 = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
            final int columnIndex24 = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
            final int columnIndex25 = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            final int columnIndex26 = CursorUtil.getColumnIndex(cursor, "web_price");
            final int columnIndex27 = CursorUtil.getColumnIndex(cursor, "show_volume");
            final int columnIndex28 = CursorUtil.getColumnIndex(cursor, "show_chapter");
            final int columnIndex29 = CursorUtil.getColumnIndex(cursor, "is_chapter");
            final int columnIndex30 = CursorUtil.getColumnIndex(cursor, "published");
            final int columnIndex31 = CursorUtil.getColumnIndex(cursor, "free");
            final int columnIndex32 = CursorUtil.getColumnIndex(cursor, "purchased");
            final int columnIndex33 = CursorUtil.getColumnIndex(cursor, "downloaded");
            final int columnIndex34 = CursorUtil.getColumnIndex(cursor, "blank_first_page");
            final int columnIndex35 = CursorUtil.getColumnIndex(cursor, "sale_start_time");
            final int columnIndex36 = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
            final int columnIndex37 = CursorUtil.getColumnIndex(cursor, "web_sale_price");
            final int columnIndex38 = CursorUtil.getColumnIndex(cursor, "random_order");
            final int columnIndex39 = CursorUtil.getColumnIndex(cursor, "series_title_sort");
            final int columnIndex40 = CursorUtil.getColumnIndex(cursor, "new");
            final int columnIndex41 = CursorUtil.getColumnIndex(cursor, "featured");
            final int columnIndex42 = CursorUtil.getColumnIndex(cursor, "new_pokemon");
            final int columnIndex43 = CursorUtil.getColumnIndex(cursor, "pagenum");
            final int columnIndex44 = CursorUtil.getColumnIndex(cursor, "mark_time");
            final int columnIndex45 = CursorUtil.getColumnIndex(cursor, "is_message");
            // The list is raw but holds only ChapterDetails; it stays empty when no row matches.
            final ArrayList list = new ArrayList();
            // One ChapterDetails is built per row; rows keep the ORDER BY order of the query.
            while (cursor.moveToNext()) {
                final ChapterDetails chapterUnit = new ChapterDetails();
                String mangaCommonId;
                // Text columns are checked with isNull first so that SQL NULL reaches the object
                // as Java null rather than as a substitute value.
                if (cursor.isNull(columnIndex)) {
                    mangaCommonId = null;
                } else {
                    mangaCommonId = cursor.getString(columnIndex);
                }
                chapterUnit.setMangaCommonId(mangaCommonId);
                String mangaSeriesCommonId;
                if (cursor.isNull(columnIndex2)) {
                    mangaSeriesCommonId = null;
                } else {
                    mangaSeriesCommonId = cursor.getString(columnIndex2);
                }
                chapterUnit.setMangaSeriesCommonId(mangaSeriesCommonId);
                String seriesTitle;
                if (cursor.isNull(columnIndex3)) {
                    seriesTitle = null;
                } else {
                    seriesTitle = cursor.getString(columnIndex3);
                }
                chapterUnit.setSeriesTitle(seriesTitle);
                String seriesVanityUrl;
                if (cursor.isNull(columnIndex4)) {
                    seriesVanityUrl = null;
                } else {
                    seriesVanityUrl = cursor.getString(columnIndex4);
                }
                chapterUnit.setSeriesVanityUrl(seriesVanityUrl);
                String title;
                if (cursor.isNull(columnIndex5)) {
                    title = null;
                } else {
                    title = cursor.getString(columnIndex5);
                }
                chapterUnit.title = title;
                // Primitive columns are read without an isNull check, so they are taken as
                // non-null. The long is stored as is.
                chapterUnit.timestamp = cursor.getLong(columnIndex6);
                // The (int) cast keeps only the low 32 bits; a stored value outside the int range
                // would change sign or wrap.
                chapterUnit.volumeNumber = (int) cursor.getLong(columnIndex7);
                // The raw "chapter" value is copied with no scaling. The field name suggests
                // tenths, so 125 would stand for chapter 12.5; any division is left to the reader
                // of the field.
                chapterUnit.chapterNumberTenths = (int) cursor.getLong(columnIndex8);
                String imageUrl;
                if (cursor.isNull(columnIndex9)) {
                    imageUrl = null;
                } else {
                    imageUrl = cursor.getString(columnIndex9);
                }
                chapterUnit.imageUrl = imageUrl;
                String coverUrl;
                if (cursor.isNull(columnIndex10)) {
                    coverUrl = null;
                } else {
                    coverUrl = cursor.getString(columnIndex10);
                }
                chapterUnit.coverUrl = coverUrl;
                String thumbnailUrl;
                if (cursor.isNull(columnIndex11)) {
                    thumbnailUrl = null;
                } else {
                    thumbnailUrl = cursor.getString(columnIndex11);
                }
                chapterUnit.thumbnailUrl = thumbnailUrl;
                String volumeName;
                if (cursor.isNull(columnIndex12)) {
                    volumeName = null;
                } else {
                    volumeName = cursor.getString(columnIndex12);
                }
                chapterUnit.volumeName = volumeName;
                String description;
                if (cursor.isNull(columnIndex13)) {
                    description = null;
                } else {
                    description = cursor.getString(columnIndex13);
                }
                chapterUnit.description = description;
                String publisher;
                if (cursor.isNull(columnIndex14)) {
                    publisher = null;
                } else {
                    publisher = cursor.getString(columnIndex14);
                }
                chapterUnit.publisher = publisher;
                String pageTotal;
                if (cursor.isNull(columnIndex15)) {
                    pageTotal = null;
                } else {
                    pageTotal = cursor.getString(columnIndex15);
                }
                chapterUnit.pageTotal = pageTotal;
                chapterUnit.numPages = (int) cursor.getLong(columnIndex16);
                chapterUnit.bookmarkCount = (int) cursor.getLong(columnIndex17);
                // Any nonzero value counts as true; for example, 0 gives false, while 1 and 2 both
                // give true.
                chapterUnit.isFavorite = (int) cursor.getLong(columnIndex18) != 0;
                chapterUnit.createdAt = cursor.getLong(columnIndex19);
                chapterUnit.accessType = (int) cursor.getLong(columnIndex20);
                String shareUrl;
                if (cursor.isNull(columnIndex21)) {
                    shareUrl = null;
                } else {
                    shareUrl = cursor.getString(columnIndex21);
                }
                chapterUnit.shareUrl = shareUrl;
                String releaseDate;
                if (cursor.isNull(columnIndex22)) {
                    releaseDate = null;
                } else {
                    releaseDate = cursor.getString(columnIndex22);
                }
                chapterUnit.releaseDate = releaseDate;
                // Boxed Long is used so a NULL timestamp stays null and is not confused with a
                // stored 0.
                Long releaseTimestamp;
                if (cursor.isNull(columnIndex23)) {
                    releaseTimestamp = null;
                } else {
                    releaseTimestamp = cursor.getLong(columnIndex23);
                }
                chapterUnit.releaseTimestamp = releaseTimestamp;
                Long freeTimestamp;
                if (cursor.isNull(columnIndex24)) {
                    freeTimestamp = null;
                } else {
                    freeTimestamp = cursor.getLong(columnIndex24);
                }
                chapterUnit.freeTimestamp = freeTimestamp;
                Long publishTimestamp;
                if (cursor.isNull(columnIndex25)) {
                    publishTimestamp = null;
                } else {
                    publishTimestamp = cursor.getLong(columnIndex25);
                }
                chapterUnit.publishTimestamp = publishTimestamp;
                // The REAL value is narrowed to float, which can round amounts with many
                // significant digits.
                chapterUnit.rating = (float) cursor.getDouble(columnIndex26);
                chapterUnit.showVolumeTitle = ((int) cursor.getLong(columnIndex27) != 0);
                chapterUnit.showChapterTitle = ((int) cursor.getLong(columnIndex28) != 0);
                chapterUnit.isChapter = ((int) cursor.getLong(columnIndex29) != 0);
                chapterUnit.isPurchased = ((int) cursor.getLong(columnIndex30) != 0);
                chapterUnit.isFreePreview = ((int) cursor.getLong(columnIndex31) != 0);
                chapterUnit.isEntitled = ((int) cursor.getLong(columnIndex32) != 0);
                chapterUnit.isDownloaded = ((int) cursor.getLong(columnIndex33) != 0);
                chapterUnit.isHidden = ((int) cursor.getLong(columnIndex34) != 0);
                Long purchaseTime;
                if (cursor.isNull(columnIndex35)) {
                    purchaseTime = null;
                } else {
                    purchaseTime = cursor.getLong(columnIndex35);
                }
                chapterUnit.purchaseTime = purchaseTime;
                Long expiryTime;
                if (cursor.isNull(columnIndex36)) {
                    expiryTime = null;
                } else {
                    expiryTime = cursor.getLong(columnIndex36);
                }
                chapterUnit.expiryTime = expiryTime;
                chapterUnit.progressFraction = (float) cursor.getDouble(columnIndex37);
                chapterUnit.randomOrder = (int) cursor.getLong(columnIndex38);
                String sourceUrl;
                if (cursor.isNull(columnIndex39)) {
                    sourceUrl = null;
                } else {
                    sourceUrl = cursor.getString(columnIndex39);
                }
                chapterUnit.sourceUrl = sourceUrl;
                chapterUnit.isNew = ((int) cursor.getLong(columnIndex40) != 0);
                chapterUnit.isBookmarked = ((int) cursor.getLong(columnIndex41) != 0);
                chapterUnit.isHighlighted = ((int) cursor.getLong(columnIndex42) != 0);
                chapterUnit.pageNum = (int) cursor.getLong(columnIndex43);
                chapterUnit.updatedAt = cursor.getLong(columnIndex44);
                chapterUnit.isExpired = ((int) cursor.getLong(columnIndex45) != 0);
                // The object is added only after every column has been copied, so each list entry
                // is fully filled.
                list.add(chapterUnit);
            }
            return list;
        }
        finally {
            // The finally block closes the cursor on every path, including a failed bind, a failed
            // column lookup or a failed read.
            cursor.close();
        }
    }
    
    /**
     * Returns the published volume rows of one series, lowest volume first. The row mapping
     * matches loadChapters3 field for field, so a change to one should be made in both.
     */
    private final Object loadVolumes3(Object database) throws Exception {
        // is_chapter = 0 and published = 1 leave out both chapters and unpublished volumes. ORDER
        // BY volume is ascending, so index 0 is the lowest volume number.
        final SqlCursor cursor = ((SqlDatabase) database).prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 AND published = 1 ORDER BY volume");
        try {
            // As in loadChapters3, a null seriesId binds NULL and so matches no row.
            if (seriesId == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindString(1, seriesId);
            }
            // Positions are resolved by name once per query, before any row is read.
            final int columnIndex = CursorUtil.getColumnIndex(cursor, "id");
            final int columnIndex2 = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            final int columnIndex3 = CursorUtil.getColumnIndex(cursor, "series_title");
            final int columnIndex4 = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            final int columnIndex5 = CursorUtil.getColumnIndex(cursor, "title");
            final int columnIndex6 = CursorUtil.getColumnIndex(cursor, "issue_date");
            final int columnIndex7 = CursorUtil.getColumnIndex(cursor, "volume");
            final int columnIndex8 = CursorUtil.getColumnIndex(cursor, "chapter");
            final int columnIndex9 = CursorUtil.getColumnIndex(cursor, "description");
            final int columnIndex10 = CursorUtil.getColumnIndex(cursor, "author");
            final int columnIndex11 = CursorUtil.getColumnIndex(cursor, "rating");
            final int columnIndex12 = CursorUtil.getColumnIndex(cursor, "android_product_id");
            final int columnIndex13 = CursorUtil.getColumnIndex(cursor, "original_json");
            final int columnIndex14 = CursorUtil.getColumnIndex(cursor, "price");
            final int columnIndex15 = CursorUtil.getColumnIndex(cursor, "thumburl");
            final int columnIndex16 = CursorUtil.getColumnIndex(cursor, "numpages");
            final int columnIndex17 = CursorUtil.getColumnIndex(cursor, "preview_pages");
            final int columnIndex18 = CursorUtil.getColumnIndex(cursor, "rtl");
            final int columnIndex19 = CursorUtil.getColumnIndex(cursor, "volume_size");
            final int columnIndex20 = CursorUtil.getColumnIndex(cursor, "pending_action");
            final int columnIndex21 = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
            final int columnIndex22 = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
            final int columnIndex23 = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
            final int columnIndex24 = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
            final int columnIndex25 = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            final int columnIndex26 = CursorUtil.getColumnIndex(cursor, "web_price");
            final int columnIndex27 = CursorUtil.getColumnIndex(cursor, "show_volume");
            final int columnIndex28 = CursorUtil.getColumnIndex(cursor, "show_chapter");
            final int columnIndex29 = CursorUtil.getColumnIndex(cursor, "is_chapter");
            final int columnIndex30 = CursorUtil.getColumnIndex(cursor, "published");
            final int columnIndex31 = CursorUtil.getColumnIndex(cursor, "free");
            final int columnIndex32 = CursorUtil.getColumnIndex(cursor, "purchased");
            final int columnIndex33 = CursorUtil.getColumnIndex(cursor, "downloaded");
            final int columnIndex34 = CursorUtil.getColumnIndex(cursor, "blank_first_page");
            final int columnIndex35 = CursorUtil.getColumnIndex(cursor, "sale_start_time");
            final int columnIndex36 = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
            final int columnIndex37 = CursorUtil.getColumnIndex(cursor, "web_sale_price");
            final int columnIndex38 = CursorUtil.getColumnIndex(cursor, "random_order");
            final int columnIndex39 = CursorUtil.getColumnIndex(cursor, "series_title_sort");
            final int columnIndex40 = CursorUtil.getColumnIndex(cursor, "new");
            final int columnIndex41 = CursorUtil.getColumnIndex(cursor, "featured");
            final int columnIndex42 = CursorUtil.getColumnIndex(cursor, "new_pokemon");
            final int columnIndex43 = CursorUtil.getColumnIndex(cursor, "pagenum");
            final int columnIndex44 = CursorUtil.getColumnIndex(cursor, "mark_time");
            final int columnIndex45 = CursorUtil.getColumnIndex(cursor, "is_message");
            // This list is empty when the series has no published volumes.
            final ArrayList list = new ArrayList();
            while (cursor.moveToNext()) {
                final ChapterDetails chapterUnit = new ChapterDetails();
                String mangaCommonId;
                if (cursor.isNull(columnIndex)) {
                    mangaCommonId = null;
                } else {
                    mangaCommonId = cursor.getString(columnIndex);
                }
                chapterUnit.setMangaCommonId(mangaCommonId);
                String mangaSeriesCommonId;
                if (cursor.isNull(columnIndex2)) {
                    mangaSeriesCommonId = null;
                } else {
                    mangaSeriesCommonId = cursor.getString(columnIndex2);
                }
                chapterUnit.setMangaSeriesCommonId(mangaSeriesCommonId);
                String seriesTitle;
                if (cursor.isNull(columnIndex3)) {
                    seriesTitle = null;
                } else {
                    seriesTitle = cursor.getString(columnIndex3);
                }
                chapterUnit.setSeriesTitle(seriesTitle);
                String seriesVanityUrl;
                if (cursor.isNull(columnIndex4)) {
                    seriesVanityUrl = null;
                } else {
                    seriesVanityUrl = cursor.getString(columnIndex4);
                }
                chapterUnit.setSeriesVanityUrl(seriesVanityUrl);
                String title;
                if (cursor.isNull(columnIndex5)) {
                    title = null;
                } else {
                    title = cursor.getString(columnIndex5);
                }
                chapterUnit.title = title;
                chapterUnit.timestamp = cursor.getLong(columnIndex6);
                // Truncated to int the same way as in loadChapters3.
                chapterUnit.volumeNumber = (int) cursor.getLong(columnIndex7);
                chapterUnit.chapterNumberTenths = (int) cursor.getLong(columnIndex8);
                String imageUrl;
                if (cursor.isNull(columnIndex9)) {
                    imageUrl = null;
                } else {
                    imageUrl = cursor.getString(columnIndex9);
                }
                chapterUnit.imageUrl = imageUrl;
                String coverUrl;
                if (cursor.isNull(columnIndex10)) {
                    coverUrl = null;
                } else {
                    coverUrl = cursor.getString(columnIndex10);
                }
                chapterUnit.coverUrl = coverUrl;
                String thumbnailUrl;
                if (cursor.isNull(columnIndex11)) {
                    thumbnailUrl = null;
                } else {
                    thumbnailUrl = cursor.getString(columnIndex11);
                }
                chapterUnit.thumbnailUrl = thumbnailUrl;
                String volumeName;
                if (cursor.isNull(columnIndex12)) {
                    volumeName = null;
                } else {
                    volumeName = cursor.getString(columnIndex12);
                }
                chapterUnit.volumeName = volumeName;
                String description;
                if (cursor.isNull(columnIndex13)) {
                    description = null;
                } else {
                    description = cursor.getString(columnIndex13);
                }
                chapterUnit.description = description;
                String publisher;
                if (cursor.isNull(columnIndex14)) {
                    publisher = null;
                } else {
                    publisher = cursor.getString(columnIndex14);
                }
                chapterUnit.publisher = publisher;
                String pageTotal;
                if (cursor.isNull(columnIndex15)) {
                    pageTotal = null;
                } else {
                    pageTotal = cursor.getString(columnIndex15);
                }
                chapterUnit.pageTotal = pageTotal;
                chapterUnit.numPages = (int) cursor.getLong(columnIndex16);
                chapterUnit.bookmarkCount = (int) cursor.getLong(columnIndex17);
                // Nonzero means true, the same as the other flag columns.
                chapterUnit.isFavorite = (int) cursor.getLong(columnIndex18) != 0;
                chapterUnit.createdAt = cursor.getLong(columnIndex19);
                chapterUnit.accessType = (int) cursor.getLong(columnIndex20);
                String shareUrl;
                if (cursor.isNull(columnIndex21)) {
                    shareUrl = null;
                } else {
                    shareUrl = cursor.getString(columnIndex21);
                }
                chapterUnit.shareUrl = shareUrl;
                String releaseDate;
                if (cursor.isNull(columnIndex22)) {
                    releaseDate = null;
                } else {
                    releaseDate = cursor.getString(columnIndex22);
                }
                chapterUnit.releaseDate = releaseDate;
                // Nullable timestamps stay boxed so that absent and zero can be told apart.
                Long releaseTimestamp;
                if (cursor.isNull(columnIndex23)) {
                    releaseTimestamp = null;
                } else {
                    releaseTimestamp = cursor.getLong(columnIndex23);
                }
                chapterUnit.releaseTimestamp = releaseTimestamp;
                Long freeTimestamp;
                if (cursor.isNull(columnIndex24)) {
                    freeTimestamp = null;
                } else {
                    freeTimestamp = cursor.getLong(columnIndex24);
                }
                chapterUnit.freeTimestamp = freeTimestamp;
                Long publishTimestamp;
                if (cursor.isNull(columnIndex25)) {
                    publishTimestamp = null;
                } else {
                    publishTimestamp = cursor.getLong(columnIndex25);
                }
                chapterUnit.publishTimestamp = publishTimestamp;
                chapterUnit.rating = (float) cursor.getDouble(columnIndex26);
                chapterUnit.showVolumeTitle = ((int) cursor.getLong(columnIndex27) != 0);
                chapterUnit.showChapterTitle = ((int) cursor.getLong(columnIndex28) != 0);
                chapterUnit.isChapter = ((int) cursor.getLong(columnIndex29) != 0);
                chapterUnit.isPurchased = ((int) cursor.getLong(columnIndex30) != 0);
                chapterUnit.isFreePreview = ((int) cursor.getLong(columnIndex31) != 0);
                chapterUnit.isEntitled = ((int) cursor.getLong(columnIndex32) != 0);
                chapterUnit.isDownloaded = ((int) cursor.getLong(columnIndex33) != 0);
                chapterUnit.isHidden = ((int) cursor.getLong(columnIndex34) != 0);
                Long purchaseTime;
                if (cursor.isNull(columnIndex35)) {
                    purchaseTime = null;
                } else {
                    purchaseTime = cursor.getLong(columnIndex35);
                }
                chapterUnit.purchaseTime = purchaseTime;
                Long expiryTime;
                if (cursor.isNull(columnIndex36)) {
                    expiryTime = null;
                } else {
                    expiryTime = cursor.getLong(columnIndex36);
                }
                chapterUnit.expiryTime = expiryTime;
                chapterUnit.progressFraction = (float) cursor.getDouble(columnIndex37);
                chapterUnit.randomOrder = (int) cursor.getLong(columnIndex38);
                String sourceUrl;
                if (cursor.isNull(columnIndex39)) {
                    sourceUrl = null;
                } else {
                    sourceUrl = cursor.getString(columnIndex39);
                }
                chapterUnit.sourceUrl = sourceUrl;
                chapterUnit.isNew = ((int) cursor.getLong(columnIndex40) != 0);
                chapterUnit.isBookmarked = ((int) cursor.getLong(columnIndex41) != 0);
                chapterUnit.isHighlighted = ((int) cursor.getLong(columnIndex42) != 0);
                chapterUnit.pageNum = (int) cursor.getLong(columnIndex43);
                chapterUnit.updatedAt = cursor.getLong(columnIndex44);
                chapterUnit.isExpired = ((int) cursor.getLong(columnIndex45) != 0);
                list.add(chapterUnit);
            }
            // The list is returned inside try, so the cursor is still closed before the caller
            // receives it.
            return list;
        }
        finally {
            // The cursor is closed even when reading a row throws.
            cursor.close();
        }
    }
    
    // Runs the query selected by mode; any other mode looks manga up by product id.
    @Override
    public final Object invoke(Object database) {
        try {
            // Mode numbers are fixed by this switch. Renumbering a case changes which query
            // existing callers get.
            switch (mode) {
                case 0:
                    return queryManga(database);
                case 1:
                    return queryForMode1(database);
                case 2:
                    return queryForMode2(database);
                case 3:
                    return queryChapterPageByEpisode(database);
                case 4:
                    return queryChapterPageById(database);
                case 5:
                    return queryOwnedVolumePage(database);
                case 6:
                    return queryForMode6(database);
                case 7:
                    return queryOwnedSeries(database);
                case 8:
                    return queryForMode8(database);
                case 9:
                    return queryForMode9(database);
                case 10:
                    return queryForMode10(database);
                case 11:
                    return queryForMode11(database);
                case 12:
                    return queryForMode12(database);
                case 13:
                    return queryForMode13(database);
                case 14:
                    return queryForMode14(database);
                case 15:
                    return queryForMode15(database);
                case 16:
                    return queryOwnedChapters2(database);
                case 17:
                    return queryForMode17(database);
                case 18:
                    return queryForMode18(database);
                case 19:
                    // Modes 19 and 20 both return lists of ChapterDetails keyed by seriesId.
                    return loadChapters3(database);
                case 20:
                    return loadVolumes3(database);
                case 21:
                    return queryForMode21(database);
                case 22:
                    return queryForMode22(database);
                case 23:
                    return queryForMode23(database);
                case 24:
                    return queryForMode24(database);
                case 25:
                    return queryForMode25(database);
                case 26:
                    return queryForMode26(database);
                case 27:
                    return queryForMode27(database);
                case 28:
                    return queryForMode28(database);
                // Every mode not listed above, negative values included, falls through to this
                // product id lookup. Here seriesId carries a product id, not a series id.
                default: {
                    // This query has no ORDER BY, so the row order is whatever the database
                    // returns. Several rows with the same product id all come back in the list.
                    final SqlCursor cursor = ((SqlDatabase) database).prepare("SELECT * FROM manga WHERE android_product_id = ?");
                    try {
                        // This branch has no null check before the bind, unlike the series
                        // queries. It relies on the wrapper's handling of a null string.
                        cursor.bindString(1, seriesId);
                        // The mapping below repeats the one in loadChapters3 and loadVolumes3
                        // column for column. The three must stay in step when the schema changes.
                        final int columnIndex = CursorUtil.getColumnIndex(cursor, "id");
                        final int columnIndex2 = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
                        final int columnIndex3 = CursorUtil.getColumnIndex(cursor, "series_title");
                        final int columnIndex4 = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
                        final int columnIndex5 = CursorUtil.getColumnIndex(cursor, "title");
                        final int columnIndex6 = CursorUtil.getColumnIndex(cursor, "issue_date");
                        final int columnIndex7 = CursorUtil.getColumnIndex(cursor, "volume");
                        final int columnIndex8 = CursorUtil.getColumnIndex(cursor, "chapter");
                        final int columnIndex9 = CursorUtil.getColumnIndex(cursor, "description");
                        final int columnIndex10 = CursorUtil.getColumnIndex(cursor, "author");
                        final int columnIndex11 = CursorUtil.getColumnIndex(cursor, "rating");
                        final int columnIndex12 = CursorUtil.getColumnIndex(cursor, "android_product_id");
                        final int columnIndex13 = CursorUtil.getColumnIndex(cursor, "original_json");
                        final int columnIndex14 = CursorUtil.getColumnIndex(cursor, "price");
                        final int columnIndex15 = CursorUtil.getColumnIndex(cursor, "thumburl");
                        final int columnIndex16 = CursorUtil.getColumnIndex(cursor, "numpages");
                        final int columnIndex17 = CursorUtil.getColumnIndex(cursor, "preview_pages");
                        final int columnIndex18 = CursorUtil.getColumnIndex(cursor, "rtl");
                        final int columnIndex19 = CursorUtil.getColumnIndex(cursor, "volume_size");
                        final int columnIndex20 = CursorUtil.getColumnIndex(cursor, "pending_action");
                        final int columnIndex21 = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
                        final int columnIndex22 = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
                        final int columnIndex23 = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
                        final int columnIndex24 = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
                        final int columnIndex25 = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
                        final int columnIndex26 = CursorUtil.getColumnIndex(cursor, "web_price");
                        final int columnIndex27 = CursorUtil.getColumnIndex(cursor, "show_volume");
                        final int columnIndex28 = CursorUtil.getColumnIndex(cursor, "show_chapter");
                        final int columnIndex29 = CursorUtil.getColumnIndex(cursor, "is_chapter");
                        final int columnIndex30 = CursorUtil.getColumnIndex(cursor, "published");
                        final int columnIndex31 = CursorUtil.getColumnIndex(cursor, "free");
                        final int columnIndex32 = CursorUtil.getColumnIndex(cursor, "purchased");
                        final int columnIndex33 = CursorUtil.getColumnIndex(cursor, "downloaded");
                        final int columnIndex34 = CursorUtil.getColumnIndex(cursor, "blank_first_page");
                        final int columnIndex35 = CursorUtil.getColumnIndex(cursor, "sale_start_time");
                        final int columnIndex36 = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
                        final int columnIndex37 = CursorUtil.getColumnIndex(cursor, "web_sale_price");
                        final int columnIndex38 = CursorUtil.getColumnIndex(cursor, "random_order");
                        final int columnIndex39 = CursorUtil.getColumnIndex(cursor, "series_title_sort");
                        final int columnIndex40 = CursorUtil.getColumnIndex(cursor, "new");
                        final int columnIndex41 = CursorUtil.getColumnIndex(cursor, "featured");
                        final int columnIndex42 = CursorUtil.getColumnIndex(cursor, "new_pokemon");
                        final int columnIndex43 = CursorUtil.getColumnIndex(cursor, "pagenum");
                        final int columnIndex44 = CursorUtil.getColumnIndex(cursor, "mark_time");
                        final int columnIndex45 = CursorUtil.getColumnIndex(cursor, "is_message");
                        // No match gives an empty list.
                        final ArrayList list = new ArrayList();
                        while (cursor.moveToNext()) {
                            final ChapterDetails chapterUnit = new ChapterDetails();
                            String mangaCommonId;
                            if (cursor.isNull(columnIndex)) {
                                mangaCommonId = null;
                            } else {
                                mangaCommonId = cursor.getString(columnIndex);
                            }
                            chapterUnit.setMangaCommonId(mangaCommonId);
                            String mangaSeriesCommonId;
                            if (cursor.isNull(columnIndex2)) {
                                mangaSeriesCommonId = null;
                            } else {
                                mangaSeriesCommonId = cursor.getString(columnIndex2);
                            }
                            chapterUnit.setMangaSeriesCommonId(mangaSeriesCommonId);
                            String seriesTitle;
                            if (cursor.isNull(columnIndex3)) {
                                seriesTitle = null;
                            } else {
                                seriesTitle = cursor.getString(columnIndex3);
                            }
                            chapterUnit.setSeriesTitle(seriesTitle);
                            String seriesVanityUrl;
                            if (cursor.isNull(columnIndex4)) {
                                seriesVanityUrl = null;
                            } else {
                                seriesVanityUrl = cursor.getString(columnIndex4);
                            }
                            chapterUnit.setSeriesVanityUrl(seriesVanityUrl);
                            String title;
                            if (cursor.isNull(columnIndex5)) {
                                title = null;
                            } else {
                                title = cursor.getString(columnIndex5);
                            }
                            chapterUnit.title = title;
                            chapterUnit.timestamp = cursor.getLong(columnIndex6);
                            chapterUnit.volumeNumber = (int) cursor.getLong(columnIndex7);
                            // The "chapter" value is copied without scaling here as well.
                            chapterUnit.chapterNumberTenths = (int) cursor.getLong(columnIndex8);
                            String imageUrl;
                            if (cursor.isNull(columnIndex9)) {
                                imageUrl = null;
                            } else {
                                imageUrl = cursor.getString(columnIndex9);
                            }
                            chapterUnit.imageUrl = imageUrl;
                            String coverUrl;
                            if (cursor.isNull(columnIndex10)) {
                                coverUrl = null;
                            } else {
                                coverUrl = cursor.getString(columnIndex10);
                            }
                            chapterUnit.coverUrl = coverUrl;
                            String thumbnailUrl;
                            if (cursor.isNull(columnIndex11)) {
                                thumbnailUrl = null;
                            } else {
                                thumbnailUrl = cursor.getString(columnIndex11);
                            }
                            chapterUnit.thumbnailUrl = thumbnailUrl;
                            String volumeName;
                            if (cursor.isNull(columnIndex12)) {
                                volumeName = null;
                            } else {
                                volumeName = cursor.getString(columnIndex12);
                            }
                            chapterUnit.volumeName = volumeName;
                            String description;
                            if (cursor.isNull(columnIndex13)) {
                                description = null;
                            } else {
                                description = cursor.getString(columnIndex13);
                            }
                            chapterUnit.description = description;
                            String publisher;
                            if (cursor.isNull(columnIndex14)) {
                                publisher = null;
                            } else {
                                publisher = cursor.getString(columnIndex14);
                            }
                            chapterUnit.publisher = publisher;
                            String pageTotal;
                            if (cursor.isNull(columnIndex15)) {
                                pageTotal = null;
                            } else {
                                pageTotal = cursor.getString(columnIndex15);
                            }
                            chapterUnit.pageTotal = pageTotal;
                            chapterUnit.numPages = (int) cursor.getLong(columnIndex16);
                            chapterUnit.bookmarkCount = (int) cursor.getLong(columnIndex17);
                            // Flag columns map 0 to false and every other value to true.
                            chapterUnit.isFavorite = (int) cursor.getLong(columnIndex18) != 0;
                            chapterUnit.createdAt = cursor.getLong(columnIndex19);
                            chapterUnit.accessType = (int) cursor.getLong(columnIndex20);
                            String shareUrl;
                            if (cursor.isNull(columnIndex21)) {
                                shareUrl = null;
                            } else {
                                shareUrl = cursor.getString(columnIndex21);
                            }
                            chapterUnit.shareUrl = shareUrl;
                            String releaseDate;
                            if (cursor.isNull(columnIndex22)) {
                                releaseDate = null;
                            } else {
                                releaseDate = cursor.getString(columnIndex22);
                            }
                            chapterUnit.releaseDate = releaseDate;
                            // Null-preserving timestamp, the same as in the other two mappings.
                            Long releaseTimestamp;
                            if (cursor.isNull(columnIndex23)) {
                                releaseTimestamp = null;
                            } else {
                                releaseTimestamp = cursor.getLong(columnIndex23);
                            }
                            chapterUnit.releaseTimestamp = releaseTimestamp;
                            Long freeTimestamp;
                            if (cursor.isNull(columnIndex24)) {
                                freeTimestamp = null;
                            } else {
                                freeTimestamp = cursor.getLong(columnIndex24);
                            }
                            chapterUnit.freeTimestamp = freeTimestamp;
                            Long publishTimestamp;
                            if (cursor.isNull(columnIndex25)) {
                                publishTimestamp = null;
                            } else {
                                publishTimestamp = cursor.getLong(columnIndex25);
                            }
                            chapterUnit.publishTimestamp = publishTimestamp;
                            chapterUnit.rating = (float) cursor.getDouble(columnIndex26);
                            chapterUnit.showVolumeTitle = ((int) cursor.getLong(columnIndex27) != 0);
                            chapterUnit.showChapterTitle = ((int) cursor.getLong(columnIndex28) != 0);
                            chapterUnit.isChapter = ((int) cursor.getLong(columnIndex29) != 0);
                            chapterUnit.isPurchased = ((int) cursor.getLong(columnIndex30) != 0);
                            chapterUnit.isFreePreview = ((int) cursor.getLong(columnIndex31) != 0);
                            chapterUnit.isEntitled = ((int) cursor.getLong(columnIndex32) != 0);
                            chapterUnit.isDownloaded = ((int) cursor.getLong(columnIndex33) != 0);
                            chapterUnit.isHidden = ((int) cursor.getLong(columnIndex34) != 0);
                            Long purchaseTime;
                            if (cursor.isNull(columnIndex35)) {
                                purchaseTime = null;
                            } else {
                                purchaseTime = cursor.getLong(columnIndex35);
                            }
                            chapterUnit.purchaseTime = purchaseTime;
                            Long expiryTime;
                            if (cursor.isNull(columnIndex36)) {
                                expiryTime = null;
                            } else {
                                expiryTime = cursor.getLong(columnIndex36);
                            }
                            chapterUnit.expiryTime = expiryTime;
                            // Narrowed from double to float, as in the other mappings.
                            chapterUnit.progressFraction = (float) cursor.getDouble(columnIndex37);
                            chapterUnit.randomOrder = (int) cursor.getLong(columnIndex38);
                            String sourceUrl;
                            if (cursor.isNull(columnIndex39)) {
                                sourceUrl = null;
                            } else {
                                sourceUrl = cursor.getString(columnIndex39);
                            }
                            chapterUnit.sourceUrl = sourceUrl;
                            chapterUnit.isNew = ((int) cursor.getLong(columnIndex40) != 0);
                            chapterUnit.isBookmarked = ((int) cursor.getLong(columnIndex41) != 0);
                            chapterUnit.isHighlighted = ((int) cursor.getLong(columnIndex42) != 0);
                            chapterUnit.pageNum = (int) cursor.getLong(columnIndex43);
                            chapterUnit.updatedAt = cursor.getLong(columnIndex44);
                            chapterUnit.isExpired = ((int) cursor.getLong(columnIndex45) != 0);
                            list.add(chapterUnit);
                        }
                        // The list is returned after the full scan, and the finally block still
                        // closes the cursor.
                        return list;
                    }
                    finally {
                        // The cursor is released on both normal and exceptional exit from this
                        // branch.
                        cursor.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // "throw" is written before a call that never returns normally, so the compiler can
            // see this path ends. The original exception is not wrapped, so callers see its real
            // type and stack trace.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // This always throws; the RuntimeException return type exists only so that callers can
        // write "throw rethrowUnchecked(...)".
        throw (T) thrown;
    }
}
