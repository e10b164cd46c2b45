package unnamed;

import java.util.ArrayList;

/**
 * Runs three read queries against the manga table, all keyed by seriesId and all limited to rows
 * with is_chapter = 0. Each query maps every row into a new ChapterDetails and returns an
 * ArrayList of them, or an empty list when no row matches.
 */
public final class MangaChapterQuery implements DatabaseTask {
    public final String seriesId;

    // Published volumes of the series, newest volume first.
    private final Object queryPublishedVolumesDesc(Object db) throws Exception {
        SqlStatement cursor = ((SqlDatabase) db).query(
                "SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 AND published = 1 ORDER BY volume DESC");
        try {
            String str = this.seriesId;
            if (str == null) {
                // A null seriesId is bound as SQL NULL. Under SQL rules, "manga_series_common_id =
                // NULL" is never true, so this query then returns an empty list rather than the
                // rows whose id column is null.
                cursor.bindNull(1);
            } else {
                // Parameter indexes are 1-based, so 1 is the single "?" in the WHERE clause.
                // Binding happens inside the try block, so the cursor is closed even if binding
                // throws.
                cursor.bindString(1, str);
            }
            // Column positions are looked up by name once, before the loop. Because the query uses
            // SELECT *, this keeps the mapping correct even if the table's column order changes.
            // Each name must match the schema exactly.
            int columnIndex = CursorUtil.getColumnIndex(cursor, "id");
            int columnIndex2 = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            int columnIndex3 = CursorUtil.getColumnIndex(cursor, "series_title");
            int columnIndex4 = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            int columnIndex5 = CursorUtil.getColumnIndex(cursor, "title");
            int columnIndex6 = CursorUtil.getColumnIndex(cursor, "issue_date");
            int columnIndex7 = CursorUtil.getColumnIndex(cursor, "volume");
            int columnIndex8 = CursorUtil.getColumnIndex(cursor, "chapter");
            int columnIndex9 = CursorUtil.getColumnIndex(cursor, "description");
            int columnIndex10 = CursorUtil.getColumnIndex(cursor, "author");
            int columnIndex11 = CursorUtil.getColumnIndex(cursor, "rating");
            int columnIndex12 = CursorUtil.getColumnIndex(cursor, "android_product_id");
            int columnIndex13 = CursorUtil.getColumnIndex(cursor, "original_json");
            int columnIndex14 = CursorUtil.getColumnIndex(cursor, "price");
            int columnIndex15 = CursorUtil.getColumnIndex(cursor, "thumburl");
            int columnIndex16 = CursorUtil.getColumnIndex(cursor, "numpages");
            int columnIndex17 = CursorUtil.getColumnIndex(cursor, "preview_pages");
            int columnIndex18 = CursorUtil.getColumnIndex(cursor, "rtl");
            int columnIndex19 = CursorUtil.getColumnIndex(cursor, "volume_size");
            int columnIndex20 = CursorUtil.getColumnIndex(cursor, "pending_action");
            int columnIndex21 = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
            int columnIndex22 = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
            int columnIndex23 = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
            int columnIndex24 = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
            int columnIndex25 = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            int columnIndex26 = CursorUtil.getColumnIndex(cursor, "web_price");
            int columnIndex27 = CursorUtil.getColumnIndex(cursor, "show_volume");
            int columnIndex28 = CursorUtil.getColumnIndex(cursor, "show_chapter");
            int columnIndex29 = CursorUtil.getColumnIndex(cursor, "is_chapter");
            int columnIndex30 = CursorUtil.getColumnIndex(cursor, "published");
            int columnIndex31 = CursorUtil.getColumnIndex(cursor, "free");
            int columnIndex32 = CursorUtil.getColumnIndex(cursor, "purchased");
            int columnIndex33 = CursorUtil.getColumnIndex(cursor, "downloaded");
            int columnIndex34 = CursorUtil.getColumnIndex(cursor, "blank_first_page");
            int columnIndex35 = CursorUtil.getColumnIndex(cursor, "sale_start_time");
            int columnIndex36 = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
            int columnIndex37 = CursorUtil.getColumnIndex(cursor, "web_sale_price");
            int columnIndex38 = CursorUtil.getColumnIndex(cursor, "random_order");
            int columnIndex39 = CursorUtil.getColumnIndex(cursor, "series_title_sort");
            int columnIndex40 = CursorUtil.getColumnIndex(cursor, "new");
            int columnIndex41 = CursorUtil.getColumnIndex(cursor, "featured");
            int columnIndex42 = CursorUtil.getColumnIndex(cursor, "new_pokemon");
            int columnIndex43 = CursorUtil.getColumnIndex(cursor, "pagenum");
            int columnIndex44 = CursorUtil.getColumnIndex(cursor, "mark_time");
            int columnIndex45 = CursorUtil.getColumnIndex(cursor, "is_message");
            // Rows come out newest volume first because of ORDER BY volume DESC. Rows with an
            // equal volume have no guaranteed relative order.
            ArrayList arrayList = new ArrayList();
            while (cursor.moveToNext()) {
                ChapterDetails chapterDetails = new ChapterDetails();
                // Text columns that can be null are checked with isNull first, so an SQL NULL
                // becomes a Java null instead of whatever getString would give for it.
                chapterDetails.setMangaCommonId(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                chapterDetails.setMangaSeriesCommonId(cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2));
                chapterDetails.setSeriesTitle(cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3));
                chapterDetails.setSeriesVanityUrl(cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4));
                chapterDetails.title = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                // issue_date, numpages, volume_size, mark_time and the other plain numeric columns
                // are read without an isNull check. A null in these columns cannot be told apart
                // from a stored number.
                chapterDetails.issueDate = cursor.getLong(columnIndex6);
                // The long is narrowed to int, which keeps only the low 32 bits. For example,
                // 4294967297 becomes 1. Values outside the int range are not rejected.
                chapterDetails.volume = (int) cursor.getLong(columnIndex7);
                chapterDetails.chapter = (int) cursor.getLong(columnIndex8);
                chapterDetails.description = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                chapterDetails.author = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
                chapterDetails.rating = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
                chapterDetails.androidProductId = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
                chapterDetails.originalJson = cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13);
                chapterDetails.price = cursor.isNull(columnIndex14) ? null : cursor.getString(columnIndex14);
                chapterDetails.thumbUrl = cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15);
                chapterDetails.numPages = (int) cursor.getLong(columnIndex16);
                chapterDetails.previewPages = (int) cursor.getLong(columnIndex17);
                // The flag is narrowed to int before the nonzero test, so only the low 32 bits
                // count. A stored 1 gives true, 0 gives false, and 4294967296 gives false.
                chapterDetails.rtl = ((int) cursor.getLong(columnIndex18)) != 0;
                chapterDetails.volumeSize = cursor.getLong(columnIndex19);
                chapterDetails.pendingAction = (int) cursor.getLong(columnIndex20);
                chapterDetails.nextMangaCommonId = cursor.isNull(columnIndex21) ? null : cursor.getString(columnIndex21);
                chapterDetails.parentMangaCommonId = cursor.isNull(columnIndex22) ? null : cursor.getString(columnIndex22);
                // Nullable date columns map to a boxed Long, so null survives as "no value"
                // instead of turning into 0.
                chapterDetails.epochPubDate = cursor.isNull(columnIndex23) ? null : Long.valueOf(cursor.getLong(columnIndex23));
                chapterDetails.epochExpDate = cursor.isNull(columnIndex24) ? null : Long.valueOf(cursor.getLong(columnIndex24));
                chapterDetails.epochDownloadExpDate = cursor.isNull(columnIndex25) ? null : Long.valueOf(cursor.getLong(columnIndex25));
                // The double is narrowed to float, which keeps about 7 significant digits. A price
                // such as 19.99 becomes the nearest float value, not an exact decimal.
                chapterDetails.webPrice = (float) cursor.getDouble(columnIndex26);
                chapterDetails.showVolume = ((int) cursor.getLong(columnIndex27)) != 0;
                chapterDetails.showChapter = ((int) cursor.getLong(columnIndex28)) != 0;
                chapterDetails.isChapter = ((int) cursor.getLong(columnIndex29)) != 0;
                chapterDetails.published = ((int) cursor.getLong(columnIndex30)) != 0;
                chapterDetails.free = ((int) cursor.getLong(columnIndex31)) != 0;
                chapterDetails.purchased = ((int) cursor.getLong(columnIndex32)) != 0;
                chapterDetails.downloaded = ((int) cursor.getLong(columnIndex33)) != 0;
                chapterDetails.blankFirstPage = ((int) cursor.getLong(columnIndex34)) != 0;
                chapterDetails.saleStartTime = cursor.isNull(columnIndex35) ? null : Long.valueOf(cursor.getLong(columnIndex35));
                chapterDetails.saleStopTime = cursor.isNull(columnIndex36) ? null : Long.valueOf(cursor.getLong(columnIndex36));
                chapterDetails.webSalePrice = (float) cursor.getDouble(columnIndex37);
                chapterDetails.randomOrder = (int) cursor.getLong(columnIndex38);
                chapterDetails.seriesTitleSort = cursor.isNull(columnIndex39) ? null : cursor.getString(columnIndex39);
                chapterDetails.isNew = ((int) cursor.getLong(columnIndex40)) != 0;
                chapterDetails.featured = ((int) cursor.getLong(columnIndex41)) != 0;
                chapterDetails.newPokemon = ((int) cursor.getLong(columnIndex42)) != 0;
                chapterDetails.pageNum = (int) cursor.getLong(columnIndex43);
                chapterDetails.markTime = cursor.getLong(columnIndex44);
                chapterDetails.isMessage = ((int) cursor.getLong(columnIndex45)) != 0;
                // One new ChapterDetails is created per row, so the list never shares an instance
                // between rows.
                arrayList.add(chapterDetails);
            }
            // The list is returned as a raw Object. Callers must cast it to a list of
            // ChapterDetails.
            return arrayList;
        } finally {
            // This runs on every exit path, both the normal return and any exception from binding,
            // lookups or row reads, so the cursor is never left open.
            cursor.close();
        }
    }

    // Purchased volumes of the series, in volume order.
    private final Object queryPurchasedVolumes(Object db) throws Exception {
        SqlStatement cursor = ((SqlDatabase) db).query(
                "SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 AND purchased = 1 ORDER BY volume");
        try {
            String str = this.seriesId;
            if (str == null) {
                // A null seriesId binds SQL NULL. The equality test then matches no row, so the
                // result is an empty list.
                cursor.bindNull(1);
            } else {
                cursor.bindString(1, str);
            }
            // Positions are resolved by column name before iterating. This way the SELECT * column
            // order does not affect which field gets which value.
            int columnIndex = CursorUtil.getColumnIndex(cursor, "id");
            int columnIndex2 = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            int columnIndex3 = CursorUtil.getColumnIndex(cursor, "series_title");
            int columnIndex4 = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            int columnIndex5 = CursorUtil.getColumnIndex(cursor, "title");
            int columnIndex6 = CursorUtil.getColumnIndex(cursor, "issue_date");
            int columnIndex7 = CursorUtil.getColumnIndex(cursor, "volume");
            int columnIndex8 = CursorUtil.getColumnIndex(cursor, "chapter");
            int columnIndex9 = CursorUtil.getColumnIndex(cursor, "description");
            int columnIndex10 = CursorUtil.getColumnIndex(cursor, "author");
            int columnIndex11 = CursorUtil.getColumnIndex(cursor, "rating");
            int columnIndex12 = CursorUtil.getColumnIndex(cursor, "android_product_id");
            int columnIndex13 = CursorUtil.getColumnIndex(cursor, "original_json");
            int columnIndex14 = CursorUtil.getColumnIndex(cursor, "price");
            int columnIndex15 = CursorUtil.getColumnIndex(cursor, "thumburl");
            int columnIndex16 = CursorUtil.getColumnIndex(cursor, "numpages");
            int columnIndex17 = CursorUtil.getColumnIndex(cursor, "preview_pages");
            int columnIndex18 = CursorUtil.getColumnIndex(cursor, "rtl");
            int columnIndex19 = CursorUtil.getColumnIndex(cursor, "volume_size");
            int columnIndex20 = CursorUtil.getColumnIndex(cursor, "pending_action");
            int columnIndex21 = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
            int columnIndex22 = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
            int columnIndex23 = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
            int columnIndex24 = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
            int columnIndex25 = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            int columnIndex26 = CursorUtil.getColumnIndex(cursor, "web_price");
            int columnIndex27 = CursorUtil.getColumnIndex(cursor, "show_volume");
            int columnIndex28 = CursorUtil.getColumnIndex(cursor, "show_chapter");
            int columnIndex29 = CursorUtil.getColumnIndex(cursor, "is_chapter");
            int columnIndex30 = CursorUtil.getColumnIndex(cursor, "published");
            int columnIndex31 = CursorUtil.getColumnIndex(cursor, "free");
            int columnIndex32 = CursorUtil.getColumnIndex(cursor, "purchased");
            int columnIndex33 = CursorUtil.getColumnIndex(cursor, "downloaded");
            int columnIndex34 = CursorUtil.getColumnIndex(cursor, "blank_first_page");
            int columnIndex35 = CursorUtil.getColumnIndex(cursor, "sale_start_time");
            int columnIndex36 = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
            int columnIndex37 = CursorUtil.getColumnIndex(cursor, "web_sale_price");
            int columnIndex38 = CursorUtil.getColumnIndex(cursor, "random_order");
            int columnIndex39 = CursorUtil.getColumnIndex(cursor, "series_title_sort");
            int columnIndex40 = CursorUtil.getColumnIndex(cursor, "new");
            int columnIndex41 = CursorUtil.getColumnIndex(cursor, "featured");
            int columnIndex42 = CursorUtil.getColumnIndex(cursor, "new_pokemon");
            int columnIndex43 = CursorUtil.getColumnIndex(cursor, "pagenum");
            int columnIndex44 = CursorUtil.getColumnIndex(cursor, "mark_time");
            int columnIndex45 = CursorUtil.getColumnIndex(cursor, "is_message");
            // Rows come out in ascending volume order, filtered to purchased = 1. Ties on volume
            // have no defined order.
            ArrayList arrayList = new ArrayList();
            while (cursor.moveToNext()) {
                ChapterDetails chapterDetails = new ChapterDetails();
                chapterDetails.setMangaCommonId(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                chapterDetails.setMangaSeriesCommonId(cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2));
                chapterDetails.setSeriesTitle(cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3));
                chapterDetails.setSeriesVanityUrl(cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4));
                chapterDetails.title = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                // issue_date is read directly with getLong, with no null check, unlike the boxed
                // date columns below.
                chapterDetails.issueDate = cursor.getLong(columnIndex6);
                // The narrowing cast keeps only the low 32 bits of the stored long. For example,
                // 4294967298 becomes 2.
                chapterDetails.volume = (int) cursor.getLong(columnIndex7);
                chapterDetails.chapter = (int) cursor.getLong(columnIndex8);
                chapterDetails.description = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                chapterDetails.author = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
                chapterDetails.rating = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
                chapterDetails.androidProductId = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
                chapterDetails.originalJson = cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13);
                chapterDetails.price = cursor.isNull(columnIndex14) ? null : cursor.getString(columnIndex14);
                chapterDetails.thumbUrl = cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15);
                chapterDetails.numPages = (int) cursor.getLong(columnIndex16);
                chapterDetails.previewPages = (int) cursor.getLong(columnIndex17);
                // Each flag is true for any nonzero low 32 bits. A value of 2 reads as true, and
                // 4294967296 reads as false.
                chapterDetails.rtl = ((int) cursor.getLong(columnIndex18)) != 0;
                chapterDetails.volumeSize = cursor.getLong(columnIndex19);
                chapterDetails.pendingAction = (int) cursor.getLong(columnIndex20);
                chapterDetails.nextMangaCommonId = cursor.isNull(columnIndex21) ? null : cursor.getString(columnIndex21);
                chapterDetails.parentMangaCommonId = cursor.isNull(columnIndex22) ? null : cursor.getString(columnIndex22);
                // A boxed Long keeps a null date distinct from epoch 0.
                chapterDetails.epochPubDate = cursor.isNull(columnIndex23) ? null : Long.valueOf(cursor.getLong(columnIndex23));
                chapterDetails.epochExpDate = cursor.isNull(columnIndex24) ? null : Long.valueOf(cursor.getLong(columnIndex24));
                chapterDetails.epochDownloadExpDate = cursor.isNull(columnIndex25) ? null : Long.valueOf(cursor.getLong(columnIndex25));
                // The double-to-float conversion can change the last digits of a stored price.
                chapterDetails.webPrice = (float) cursor.getDouble(columnIndex26);
                chapterDetails.showVolume = ((int) cursor.getLong(columnIndex27)) != 0;
                chapterDetails.showChapter = ((int) cursor.getLong(columnIndex28)) != 0;
                chapterDetails.isChapter = ((int) cursor.getLong(columnIndex29)) != 0;
                chapterDetails.published = ((int) cursor.getLong(columnIndex30)) != 0;
                chapterDetails.free = ((int) cursor.getLong(columnIndex31)) != 0;
                chapterDetails.purchased = ((int) cursor.getLong(columnIndex32)) != 0;
                chapterDetails.downloaded = ((int) cursor.getLong(columnIndex33)) != 0;
                chapterDetails.blankFirstPage = ((int) cursor.getLong(columnIndex34)) != 0;
                chapterDetails.saleStartTime = cursor.isNull(columnIndex35) ? null : Long.valueOf(cursor.getLong(columnIndex35));
                chapterDetails.saleStopTime = cursor.isNull(columnIndex36) ? null : Long.valueOf(cursor.getLong(columnIndex36));
                chapterDetails.webSalePrice = (float) cursor.getDouble(columnIndex37);
                chapterDetails.randomOrder = (int) cursor.getLong(columnIndex38);
                chapterDetails.seriesTitleSort = cursor.isNull(columnIndex39) ? null : cursor.getString(columnIndex39);
                chapterDetails.isNew = ((int) cursor.getLong(columnIndex40)) != 0;
                chapterDetails.featured = ((int) cursor.getLong(columnIndex41)) != 0;
                chapterDetails.newPokemon = ((int) cursor.getLong(columnIndex42)) != 0;
                chapterDetails.pageNum = (int) cursor.getLong(columnIndex43);
                chapterDetails.markTime = cursor.getLong(columnIndex44);
                chapterDetails.isMessage = ((int) cursor.getLong(columnIndex45)) != 0;
                arrayList.add(chapterDetails);
            }
            // When nothing matches, the method returns an empty list, never null.
            return arrayList;
        } finally {
            // Closed in finally, so an exception during mapping does not leave the cursor open.
            cursor.close();
        }
    }

    // All volumes of the series, in volume order.
    private final Object queryAllVolumes(Object db) throws Exception {
        SqlStatement cursor = ((SqlDatabase) db).query(
                "SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 ORDER BY volume");
        try {
            String str = this.seriesId;
            if (str == null) {
                // A null seriesId binds SQL NULL. No row compares equal to NULL, so the result is
                // empty.
                cursor.bindNull(1);
            } else {
                cursor.bindString(1, str);
            }
            // Lookup by name happens once per query, not once per row. Any name missing from the
            // schema causes a failure here or at the first read.
            int columnIndex = CursorUtil.getColumnIndex(cursor, "id");
            int columnIndex2 = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            int columnIndex3 = CursorUtil.getColumnIndex(cursor, "series_title");
            int columnIndex4 = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            int columnIndex5 = CursorUtil.getColumnIndex(cursor, "title");
            int columnIndex6 = CursorUtil.getColumnIndex(cursor, "issue_date");
            int columnIndex7 = CursorUtil.getColumnIndex(cursor, "volume");
            int columnIndex8 = CursorUtil.getColumnIndex(cursor, "chapter");
            int columnIndex9 = CursorUtil.getColumnIndex(cursor, "description");
            int columnIndex10 = CursorUtil.getColumnIndex(cursor, "author");
            int columnIndex11 = CursorUtil.getColumnIndex(cursor, "rating");
            int columnIndex12 = CursorUtil.getColumnIndex(cursor, "android_product_id");
            int columnIndex13 = CursorUtil.getColumnIndex(cursor, "original_json");
            int columnIndex14 = CursorUtil.getColumnIndex(cursor, "price");
            int columnIndex15 = CursorUtil.getColumnIndex(cursor, "thumburl");
            int columnIndex16 = CursorUtil.getColumnIndex(cursor, "numpages");
            int columnIndex17 = CursorUtil.getColumnIndex(cursor, "preview_pages");
            int columnIndex18 = CursorUtil.getColumnIndex(cursor, "rtl");
            int columnIndex19 = CursorUtil.getColumnIndex(cursor, "volume_size");
            int columnIndex20 = CursorUtil.getColumnIndex(cursor, "pending_action");
            int columnIndex21 = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
            int columnIndex22 = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
            int columnIndex23 = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
            int columnIndex24 = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
            int columnIndex25 = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            int columnIndex26 = CursorUtil.getColumnIndex(cursor, "web_price");
            int columnIndex27 = CursorUtil.getColumnIndex(cursor, "show_volume");
            int columnIndex28 = CursorUtil.getColumnIndex(cursor, "show_chapter");
            int columnIndex29 = CursorUtil.getColumnIndex(cursor, "is_chapter");
            int columnIndex30 = CursorUtil.getColumnIndex(cursor, "published");
            int columnIndex31 = CursorUtil.getColumnIndex(cursor, "free");
            int columnIndex32 = CursorUtil.getColumnIndex(cursor, "purchased");
            int columnIndex33 = CursorUtil.getColumnIndex(cursor, "downloaded");
            int columnIndex34 = CursorUtil.getColumnIndex(cursor, "blank_first_page");
            int columnIndex35 = CursorUtil.getColumnIndex(cursor, "sale_start_time");
            int columnIndex36 = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
            int columnIndex37 = CursorUtil.getColumnIndex(cursor, "web_sale_price");
            int columnIndex38 = CursorUtil.getColumnIndex(cursor, "random_order");
            int columnIndex39 = CursorUtil.getColumnIndex(cursor, "series_title_sort");
            int columnIndex40 = CursorUtil.getColumnIndex(cursor, "new");
            int columnIndex41 = CursorUtil.getColumnIndex(cursor, "featured");
            int columnIndex42 = CursorUtil.getColumnIndex(cursor, "new_pokemon");
            int columnIndex43 = CursorUtil.getColumnIndex(cursor, "pagenum");
            int columnIndex44 = CursorUtil.getColumnIndex(cursor, "mark_time");
            int columnIndex45 = CursorUtil.getColumnIndex(cursor, "is_message");
            // Rows are in ascending volume order. Volumes that share a number come back in an
            // unspecified order.
            ArrayList arrayList = new ArrayList();
            while (cursor.moveToNext()) {
                ChapterDetails chapterDetails = new ChapterDetails();
                chapterDetails.setMangaCommonId(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                chapterDetails.setMangaSeriesCommonId(cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2));
                chapterDetails.setSeriesTitle(cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3));
                chapterDetails.setSeriesVanityUrl(cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4));
                chapterDetails.title = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                chapterDetails.issueDate = cursor.getLong(columnIndex6);
                // The value is truncated to int by dropping the high 32 bits.
                chapterDetails.volume = (int) cursor.getLong(columnIndex7);
                chapterDetails.chapter = (int) cursor.getLong(columnIndex8);
                chapterDetails.description = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                chapterDetails.author = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
                chapterDetails.rating = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
                chapterDetails.androidProductId = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
                chapterDetails.originalJson = cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13);
                chapterDetails.price = cursor.isNull(columnIndex14) ? null : cursor.getString(columnIndex14);
                chapterDetails.thumbUrl = cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15);
                chapterDetails.numPages = (int) cursor.getLong(columnIndex16);
                chapterDetails.previewPages = (int) cursor.getLong(columnIndex17);
                // The flag is narrowed to int before the comparison, so a stored 4294967296 reads
                // as false.
                chapterDetails.rtl = ((int) cursor.getLong(columnIndex18)) != 0;
                chapterDetails.volumeSize = cursor.getLong(columnIndex19);
                chapterDetails.pendingAction = (int) cursor.getLong(columnIndex20);
                chapterDetails.nextMangaCommonId = cursor.isNull(columnIndex21) ? null : cursor.getString(columnIndex21);
                chapterDetails.parentMangaCommonId = cursor.isNull(columnIndex22) ? null : cursor.getString(columnIndex22);
                // Null stays null here, because the date is boxed only when the column holds a
                // value.
                chapterDetails.epochPubDate = cursor.isNull(columnIndex23) ? null : Long.valueOf(cursor.getLong(columnIndex23));
                chapterDetails.epochExpDate = cursor.isNull(columnIndex24) ? null : Long.valueOf(cursor.getLong(columnIndex24));
                chapterDetails.epochDownloadExpDate = cursor.isNull(columnIndex25) ? null : Long.valueOf(cursor.getLong(columnIndex25));
                // The price is held as float, so precision beyond about 7 significant digits is
                // lost.
                chapterDetails.webPrice = (float) cursor.getDouble(columnIndex26);
                chapterDetails.showVolume = ((int) cursor.getLong(columnIndex27)) != 0;
                chapterDetails.showChapter = ((int) cursor.getLong(columnIndex28)) != 0;
                chapterDetails.isChapter = ((int) cursor.getLong(columnIndex29)) != 0;
                chapterDetails.published = ((int) cursor.getLong(columnIndex30)) != 0;
                chapterDetails.free = ((int) cursor.getLong(columnIndex31)) != 0;
                chapterDetails.purchased = ((int) cursor.getLong(columnIndex32)) != 0;
                chapterDetails.downloaded = ((int) cursor.getLong(columnIndex33)) != 0;
                chapterDetails.blankFirstPage = ((int) cursor.getLong(columnIndex34)) != 0;
                chapterDetails.saleStartTime = cursor.isNull(columnIndex35) ? null : Long.valueOf(cursor.getLong(columnIndex35));
                chapterDetails.saleStopTime = cursor.isNull(columnIndex36) ? null : Long.valueOf(cursor.getLong(columnIndex36));
                chapterDetails.webSalePrice = (float) cursor.getDouble(columnIndex37);
                chapterDetails.randomOrder = (int) cursor.getLong(columnIndex38);
                chapterDetails.seriesTitleSort = cursor.isNull(columnIndex39) ? null : cursor.getString(columnIndex39);
                chapterDetails.isNew = ((int) cursor.getLong(columnIndex40)) != 0;
                chapterDetails.featured = ((int) cursor.getLong(columnIndex41)) != 0;
                chapterDetails.newPokemon = ((int) cursor.getLong(columnIndex42)) != 0;
                chapterDetails.pageNum = (int) cursor.getLong(columnIndex43);
                chapterDetails.markTime = cursor.getLong(columnIndex44);
                chapterDetails.isMessage = ((int) cursor.getLong(columnIndex45)) != 0;
                arrayList.add(chapterDetails);
            }
            // The returned list is empty, not null, when the series has no matching rows.
            return arrayList;
        } finally {
            // Runs on both success and failure, so the cursor is always closed before the method
            // exits.
            cursor.close();
        }
    }
}
