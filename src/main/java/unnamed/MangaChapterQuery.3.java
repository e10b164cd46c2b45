package unnamed;

import java.util.ArrayList;

// Room queries that read rows of the manga table into Manga entities
public final class MangaChapterQuery implements DatabaseTask {
    /**
     * The single bound value for all three queries. The first two compare it with
     * manga_series_common_id, but queryMangaByIds compares it with the id column, so the same
     * field serves as a series key in one place and a row key in another.
     */
    public final String seriesId;

    // Chapters of a series, newest chapter first
    private final Object queryChapters(Object sqlDB) throws Exception {
        // Only rows with is_chapter = 1 are selected. Because of that filter, every Manga built
        // here has isChapter true unless the column stores something other than exactly 1, which
        // the filter already excludes.
        RoomStatement stmt = ((SqlDatabase) sqlDB).prepare(
            "SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 1 ORDER BY chapter DESC"
        );
        try {
            // SQL comparison with NULL is never true, so binding null makes the query match no
            // rows and return an empty list rather than every chapter. The null branch is still
            // needed so the statement has a value bound at position 1.
            if (seriesId == null) stmt.bindNull(1);
            else stmt.bindText(1, seriesId);

            // Get column indices
            int colId = CursorUtil.getColumnIndex(stmt, "id");
            int colSeriesId = CursorUtil.getColumnIndex(stmt, "manga_series_common_id");
            int colSeriesTitle = CursorUtil.getColumnIndex(stmt, "series_title");
            int colSeriesVanityUrl = CursorUtil.getColumnIndex(stmt, "series_vanityurl");
            int colTitle = CursorUtil.getColumnIndex(stmt, "title");
            int colIssueDate = CursorUtil.getColumnIndex(stmt, "issue_date");
            int colVolume = CursorUtil.getColumnIndex(stmt, "volume");
            int colChapter = CursorUtil.getColumnIndex(stmt, "chapter");
            int colDescription = CursorUtil.getColumnIndex(stmt, "description");
            int colAuthor = CursorUtil.getColumnIndex(stmt, "author");
            int colRating = CursorUtil.getColumnIndex(stmt, "rating");
            int colAndroidProductId = CursorUtil.getColumnIndex(stmt, "android_product_id");
            int colOriginalJson = CursorUtil.getColumnIndex(stmt, "original_json");
            int colPrice = CursorUtil.getColumnIndex(stmt, "price");
            int colThumbUrl = CursorUtil.getColumnIndex(stmt, "thumburl");
            int colNumPages = CursorUtil.getColumnIndex(stmt, "numpages");
            int colPreviewPages = CursorUtil.getColumnIndex(stmt, "preview_pages");
            int colRtl = CursorUtil.getColumnIndex(stmt, "rtl");
            int colVolumeSize = CursorUtil.getColumnIndex(stmt, "volume_size");
            int colPendingAction = CursorUtil.getColumnIndex(stmt, "pending_action");
            int colNextMangaId = CursorUtil.getColumnIndex(stmt, "next_manga_common_id");
            int colParentMangaId = CursorUtil.getColumnIndex(stmt, "parent_manga_common_id");
            int colEpochPubDate = CursorUtil.getColumnIndex(stmt, "epoch_pub_date");
            int colEpochExpDate = CursorUtil.getColumnIndex(stmt, "epoch_exp_date");
            int colEpochDownloadExpDate = CursorUtil.getColumnIndex(stmt, "epoch_download_exp_date");
            int colWebPrice = CursorUtil.getColumnIndex(stmt, "web_price");
            int colShowVolume = CursorUtil.getColumnIndex(stmt, "show_volume");
            int colShowChapter = CursorUtil.getColumnIndex(stmt, "show_chapter");
            int colIsChapter = CursorUtil.getColumnIndex(stmt, "is_chapter");
            int colPublished = CursorUtil.getColumnIndex(stmt, "published");
            int colFree = CursorUtil.getColumnIndex(stmt, "free");
            int colPurchased = CursorUtil.getColumnIndex(stmt, "purchased");
            int colDownloaded = CursorUtil.getColumnIndex(stmt, "downloaded");
            int colBlankFirstPage = CursorUtil.getColumnIndex(stmt, "blank_first_page");
            int colSaleStartTime = CursorUtil.getColumnIndex(stmt, "sale_start_time");
            int colSaleStopTime = CursorUtil.getColumnIndex(stmt, "sale_stop_time");
            int colWebSalePrice = CursorUtil.getColumnIndex(stmt, "web_sale_price");
            int colRandomOrder = CursorUtil.getColumnIndex(stmt, "random_order");
            int colSeriesTitleSort = CursorUtil.getColumnIndex(stmt, "series_title_sort");
            int colNew = CursorUtil.getColumnIndex(stmt, "new");
            int colFeatured = CursorUtil.getColumnIndex(stmt, "featured");
            int colNewPokemon = CursorUtil.getColumnIndex(stmt, "new_pokemon");
            int colPageNum = CursorUtil.getColumnIndex(stmt, "pagenum");
            int colMarkTime = CursorUtil.getColumnIndex(stmt, "mark_time");
            int colIsMessage = CursorUtil.getColumnIndex(stmt, "is_message");

            // Built fresh on each call, so returned lists are never shared between calls.
            ArrayList<Manga> result = new ArrayList<>();
            // step() returns false once the rows run out, so when nothing matches, the method
            // returns an empty ArrayList and never null.
            while (stmt.step()) {
                Manga manga = new Manga();

                // id, series id, series title and vanity URL go through setters, while the other
                // fields are assigned directly. Any logic in those setters runs for each row.
                manga.setId(stmt.isNull(colId) ? null : stmt.getText(colId));
                manga.setSeriesCommonId(stmt.isNull(colSeriesId) ? null : stmt.getText(colSeriesId));
                manga.setSeriesTitle(stmt.isNull(colSeriesTitle) ? null : stmt.getText(colSeriesTitle));
                manga.setSeriesVanityUrl(stmt.isNull(colSeriesVanityUrl) ? null : stmt.getText(colSeriesVanityUrl));
                manga.title = stmt.isNull(colTitle) ? null : stmt.getText(colTitle);
                // issueDate, volume, chapter and the other primitive fields read with getLong or
                // getDouble have no isNull guard. A NULL in those columns arrives as whatever
                // getLong or getDouble returns for NULL, which is 0 in SQLite, so NULL and 0
                // cannot be told apart.
                manga.issueDate = stmt.getLong(colIssueDate);
                // The narrowing cast keeps only the low 32 bits. For example, a stored 4294967297
                // becomes 1, and 2147483648 becomes -2147483648.
                manga.volume = (int) stmt.getLong(colVolume);
                manga.chapter = (int) stmt.getLong(colChapter);
                manga.description = stmt.isNull(colDescription) ? null : stmt.getText(colDescription);
                manga.author = stmt.isNull(colAuthor) ? null : stmt.getText(colAuthor);
                manga.rating = stmt.isNull(colRating) ? null : stmt.getText(colRating);
                manga.androidProductId = stmt.isNull(colAndroidProductId) ? null : stmt.getText(colAndroidProductId);
                manga.originalJson = stmt.isNull(colOriginalJson) ? null : stmt.getText(colOriginalJson);
                manga.price = stmt.isNull(colPrice) ? null : stmt.getText(colPrice);
                manga.thumbUrl = stmt.isNull(colThumbUrl) ? null : stmt.getText(colThumbUrl);
                manga.numPages = (int) stmt.getLong(colNumPages);
                manga.previewPages = (int) stmt.getLong(colPreviewPages);
                // Flags are cast to int before the != 0 test, so only the low 32 bits decide the
                // flag. A stored 1 gives true and 0 gives false, but 4294967296 would truncate to
                // 0 and read as false.
                manga.rtl = (int) stmt.getLong(colRtl) != 0;
                // volumeSize and markTime keep the full 64-bit value with no cast.
                manga.volumeSize = stmt.getLong(colVolumeSize);
                // pendingAction and randomOrder are plain ints with the same 32-bit truncation as
                // volume. A NULL in either column reads as 0.
                manga.pendingAction = (int) stmt.getLong(colPendingAction);
                manga.nextMangaCommonId = stmt.isNull(colNextMangaId) ? null : stmt.getText(colNextMangaId);
                manga.parentMangaCommonId = stmt.isNull(colParentMangaId) ? null : stmt.getText(colParentMangaId);
                // The epoch and sale times use a nullable Long with an isNull check, so a missing
                // date stays null and is kept distinct from the epoch value 0.
                manga.epochPubDate = stmt.isNull(colEpochPubDate) ? null : Long.valueOf(stmt.getLong(colEpochPubDate));
                manga.epochExpDate = stmt.isNull(colEpochExpDate) ? null : Long.valueOf(stmt.getLong(colEpochExpDate));
                manga.epochDownloadExpDate = stmt.isNull(colEpochDownloadExpDate) ? null : Long.valueOf(stmt.getLong(colEpochDownloadExpDate));
                // The prices arrive as double and are narrowed to float, so they keep only about
                // seven significant digits. For example, 12345.678 is kept as roughly 12345.678,
                // while 123456.789 loses its last digits.
                manga.webPrice = (float) stmt.getDouble(colWebPrice);
                manga.showVolume = (int) stmt.getLong(colShowVolume) != 0;
                manga.showChapter = (int) stmt.getLong(colShowChapter) != 0;
                manga.isChapter = (int) stmt.getLong(colIsChapter) != 0;
                manga.published = (int) stmt.getLong(colPublished) != 0;
                manga.free = (int) stmt.getLong(colFree) != 0;
                manga.purchased = (int) stmt.getLong(colPurchased) != 0;
                manga.downloaded = (int) stmt.getLong(colDownloaded) != 0;
                manga.blankFirstPage = (int) stmt.getLong(colBlankFirstPage) != 0;
                manga.saleStartTime = stmt.isNull(colSaleStartTime) ? null : Long.valueOf(stmt.getLong(colSaleStartTime));
                manga.saleStopTime = stmt.isNull(colSaleStopTime) ? null : Long.valueOf(stmt.getLong(colSaleStopTime));
                // The sale price has the same float narrowing and NULL-as-zero reading as
                // webPrice.
                manga.webSalePrice = (float) stmt.getDouble(colWebSalePrice);
                manga.randomOrder = (int) stmt.getLong(colRandomOrder);
                manga.seriesTitleSort = stmt.isNull(colSeriesTitleSort) ? null : stmt.getText(colSeriesTitleSort);
                manga.isNew = (int) stmt.getLong(colNew) != 0;
                manga.featured = (int) stmt.getLong(colFeatured) != 0;
                manga.newPokemon = (int) stmt.getLong(colNewPokemon) != 0;
                manga.pageNum = (int) stmt.getLong(colPageNum);
                manga.markTime = stmt.getLong(colMarkTime);
                manga.isMessage = (int) stmt.getLong(colIsMessage) != 0;

                // Rows keep the ORDER BY order of the query: chapters are highest chapter first,
                // and volumes are highest volume first. Ties are in whatever order SQLite yields.
                result.add(manga);
            }
            // The list is returned as Object, so the caller has to cast it to a list of Manga.
            return result;
        } finally {
            // close() runs whether the loop finishes or a getter throws, so the prepared statement
            // is released on both paths. An exception still propagates after the close.
            stmt.close();
        }
    }

    // Purchased volumes of a series, newest volume first
    private final Object queryPurchasedVolumes(Object sqlDB) throws Exception {
        // Only purchased volumes are selected: is_chapter = 0 and purchased = 1 are both required.
        // A row with purchased stored as any other nonzero value, such as 2, is left out even
        // though the mapping below would read it as true.
        RoomStatement stmt = ((SqlDatabase) sqlDB).prepare(
            "SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 AND purchased = 1 ORDER BY volume DESC"
        );
        try {
            // Same rule as in queryChapters: a null seriesId matches no rows, so the result is an
            // empty list.
            if (seriesId == null) stmt.bindNull(1);
            else stmt.bindText(1, seriesId);

            // Column indices
            int colId = CursorUtil.getColumnIndex(stmt, "id");
            int colSeriesId = CursorUtil.getColumnIndex(stmt, "manga_series_common_id");
            int colSeriesTitle = CursorUtil.getColumnIndex(stmt, "series_title");
            int colSeriesVanityUrl = CursorUtil.getColumnIndex(stmt, "series_vanityurl");
            int colTitle = CursorUtil.getColumnIndex(stmt, "title");
            int colIssueDate = CursorUtil.getColumnIndex(stmt, "issue_date");
            int colVolume = CursorUtil.getColumnIndex(stmt, "volume");
            int colChapter = CursorUtil.getColumnIndex(stmt, "chapter");
            int colDescription = CursorUtil.getColumnIndex(stmt, "description");
            int colAuthor = CursorUtil.getColumnIndex(stmt, "author");
            int colRating = CursorUtil.getColumnIndex(stmt, "rating");
            int colAndroidProductId = CursorUtil.getColumnIndex(stmt, "android_product_id");
            int colOriginalJson = CursorUtil.getColumnIndex(stmt, "original_json");
            int colPrice = CursorUtil.getColumnIndex(stmt, "price");
            int colThumbUrl = CursorUtil.getColumnIndex(stmt, "thumburl");
            int colNumPages = CursorUtil.getColumnIndex(stmt, "numpages");
            int colPreviewPages = CursorUtil.getColumnIndex(stmt, "preview_pages");
            int colRtl = CursorUtil.getColumnIndex(stmt, "rtl");
            int colVolumeSize = CursorUtil.getColumnIndex(stmt, "volume_size");
            int colPendingAction = CursorUtil.getColumnIndex(stmt, "pending_action");
            int colNextMangaId = CursorUtil.getColumnIndex(stmt, "next_manga_common_id");
            int colParentMangaId = CursorUtil.getColumnIndex(stmt, "parent_manga_common_id");
            int colEpochPubDate = CursorUtil.getColumnIndex(stmt, "epoch_pub_date");
            int colEpochExpDate = CursorUtil.getColumnIndex(stmt, "epoch_exp_date");
            int colEpochDownloadExpDate = CursorUtil.getColumnIndex(stmt, "epoch_download_exp_date");
            int colWebPrice = CursorUtil.getColumnIndex(stmt, "web_price");
            int colShowVolume = CursorUtil.getColumnIndex(stmt, "show_volume");
            int colShowChapter = CursorUtil.getColumnIndex(stmt, "show_chapter");
            int colIsChapter = CursorUtil.getColumnIndex(stmt, "is_chapter");
            int colPublished = CursorUtil.getColumnIndex(stmt, "published");
            int colFree = CursorUtil.getColumnIndex(stmt, "free");
            int colPurchased = CursorUtil.getColumnIndex(stmt, "purchased");
            int colDownloaded = CursorUtil.getColumnIndex(stmt, "downloaded");
            int colBlankFirstPage = CursorUtil.getColumnIndex(stmt, "blank_first_page");
            int colSaleStartTime = CursorUtil.getColumnIndex(stmt, "sale_start_time");
            int colSaleStopTime = CursorUtil.getColumnIndex(stmt, "sale_stop_time");
            int colWebSalePrice = CursorUtil.getColumnIndex(stmt, "web_sale_price");
            int colRandomOrder = CursorUtil.getColumnIndex(stmt, "random_order");
            int colSeriesTitleSort = CursorUtil.getColumnIndex(stmt, "series_title_sort");
            int colNew = CursorUtil.getColumnIndex(stmt, "new");
            int colFeatured = CursorUtil.getColumnIndex(stmt, "featured");
            int colNewPokemon = CursorUtil.getColumnIndex(stmt, "new_pokemon");
            int colPageNum = CursorUtil.getColumnIndex(stmt, "pagenum");
            int colMarkTime = CursorUtil.getColumnIndex(stmt, "mark_time");
            int colIsMessage = CursorUtil.getColumnIndex(stmt, "is_message");

            // The list starts empty and stays empty when the series has no purchased volumes.
            ArrayList<Manga> result = new ArrayList<>();
            while (stmt.step()) {
                Manga manga = new Manga();

                manga.setId(stmt.isNull(colId) ? null : stmt.getText(colId));
                manga.setSeriesCommonId(stmt.isNull(colSeriesId) ? null : stmt.getText(colSeriesId));
                manga.setSeriesTitle(stmt.isNull(colSeriesTitle) ? null : stmt.getText(colSeriesTitle));
                manga.setSeriesVanityUrl(stmt.isNull(colSeriesVanityUrl) ? null : stmt.getText(colSeriesVanityUrl));
                manga.title = stmt.isNull(colTitle) ? null : stmt.getText(colTitle);
                manga.issueDate = stmt.getLong(colIssueDate);
                manga.volume = (int) stmt.getLong(colVolume);
                manga.chapter = (int) stmt.getLong(colChapter);
                manga.description = stmt.isNull(colDescription) ? null : stmt.getText(colDescription);
                manga.author = stmt.isNull(colAuthor) ? null : stmt.getText(colAuthor);
                manga.rating = stmt.isNull(colRating) ? null : stmt.getText(colRating);
                manga.androidProductId = stmt.isNull(colAndroidProductId) ? null : stmt.getText(colAndroidProductId);
                manga.originalJson = stmt.isNull(colOriginalJson) ? null : stmt.getText(colOriginalJson);
                manga.price = stmt.isNull(colPrice) ? null : stmt.getText(colPrice);
                manga.thumbUrl = stmt.isNull(colThumbUrl) ? null : stmt.getText(colThumbUrl);
                manga.numPages = (int) stmt.getLong(colNumPages);
                manga.previewPages = (int) stmt.getLong(colPreviewPages);
                manga.rtl = (int) stmt.getLong(colRtl) != 0;
                manga.volumeSize = stmt.getLong(colVolumeSize);
                manga.pendingAction = (int) stmt.getLong(colPendingAction);
                manga.nextMangaCommonId = stmt.isNull(colNextMangaId) ? null : stmt.getText(colNextMangaId);
                manga.parentMangaCommonId = stmt.isNull(colParentMangaId) ? null : stmt.getText(colParentMangaId);
                manga.epochPubDate = stmt.isNull(colEpochPubDate) ? null : Long.valueOf(stmt.getLong(colEpochPubDate));
                manga.epochExpDate = stmt.isNull(colEpochExpDate) ? null : Long.valueOf(stmt.getLong(colEpochExpDate));
                manga.epochDownloadExpDate = stmt.isNull(colEpochDownloadExpDate) ? null : Long.valueOf(stmt.getLong(colEpochDownloadExpDate));
                manga.webPrice = (float) stmt.getDouble(colWebPrice);
                manga.showVolume = (int) stmt.getLong(colShowVolume) != 0;
                manga.showChapter = (int) stmt.getLong(colShowChapter) != 0;
                manga.isChapter = (int) stmt.getLong(colIsChapter) != 0;
                manga.published = (int) stmt.getLong(colPublished) != 0;
                manga.free = (int) stmt.getLong(colFree) != 0;
                manga.purchased = (int) stmt.getLong(colPurchased) != 0;
                manga.downloaded = (int) stmt.getLong(colDownloaded) != 0;
                manga.blankFirstPage = (int) stmt.getLong(colBlankFirstPage) != 0;
                manga.saleStartTime = stmt.isNull(colSaleStartTime) ? null : Long.valueOf(stmt.getLong(colSaleStartTime));
                manga.saleStopTime = stmt.isNull(colSaleStopTime) ? null : Long.valueOf(stmt.getLong(colSaleStopTime));
                manga.webSalePrice = (float) stmt.getDouble(colWebSalePrice);
                manga.randomOrder = (int) stmt.getLong(colRandomOrder);
                manga.seriesTitleSort = stmt.isNull(colSeriesTitleSort) ? null : stmt.getText(colSeriesTitleSort);
                manga.isNew = (int) stmt.getLong(colNew) != 0;
                manga.featured = (int) stmt.getLong(colFeatured) != 0;
                manga.newPokemon = (int) stmt.getLong(colNewPokemon) != 0;
                manga.pageNum = (int) stmt.getLong(colPageNum);
                manga.markTime = stmt.getLong(colMarkTime);
                manga.isMessage = (int) stmt.getLong(colIsMessage) != 0;

                result.add(manga);
            }
            return result;
        } finally {
            // Same release rule as in queryChapters: the statement is closed on success and on
            // failure.
            stmt.close();
        }
    }

    // Rows whose id matches the stored id
    private final Object queryMangaByIds(Object sqlDB) throws Exception {
        // Copied into a local once, so the bind below uses a single read of the field.
        String seriesId = this.seriesId;
        // The list holds one placeholder, so exactly one value takes part in the IN test and the
        // query behaves like id = ?. Matching several ids would need one placeholder per id.
        RoomStatement stmt = ((SqlDatabase) sqlDB).prepare("SELECT * FROM manga WHERE id IN (?)");
        try {
            // Unlike the two series queries, this one has no bindNull branch, so whatever bindText
            // does with null decides the outcome when seriesId is null.
            stmt.bindText(1, seriesId);

            // Column indices
            int colId = CursorUtil.getColumnIndex(stmt, "id");
            int colSeriesId = CursorUtil.getColumnIndex(stmt, "manga_series_common_id");
            int colSeriesTitle = CursorUtil.getColumnIndex(stmt, "series_title");
            int colSeriesVanityUrl = CursorUtil.getColumnIndex(stmt, "series_vanityurl");
            int colTitle = CursorUtil.getColumnIndex(stmt, "title");
            int colIssueDate = CursorUtil.getColumnIndex(stmt, "issue_date");
            int colVolume = CursorUtil.getColumnIndex(stmt, "volume");
            int colChapter = CursorUtil.getColumnIndex(stmt, "chapter");
            int colDescription = CursorUtil.getColumnIndex(stmt, "description");
            int colAuthor = CursorUtil.getColumnIndex(stmt, "author");
            int colRating = CursorUtil.getColumnIndex(stmt, "rating");
            int colAndroidProductId = CursorUtil.getColumnIndex(stmt, "android_product_id");
            int colOriginalJson = CursorUtil.getColumnIndex(stmt, "original_json");
            int colPrice = CursorUtil.getColumnIndex(stmt, "price");
            int colThumbUrl = CursorUtil.getColumnIndex(stmt, "thumburl");
            int colNumPages = CursorUtil.getColumnIndex(stmt, "numpages");
            int colPreviewPages = CursorUtil.getColumnIndex(stmt, "preview_pages");
            int colRtl = CursorUtil.getColumnIndex(stmt, "rtl");
            int colVolumeSize = CursorUtil.getColumnIndex(stmt, "volume_size");
            int colPendingAction = CursorUtil.getColumnIndex(stmt, "pending_action");
            int colNextMangaId = CursorUtil.getColumnIndex(stmt, "next_manga_common_id");
            int colParentMangaId = CursorUtil.getColumnIndex(stmt, "parent_manga_common_id");
            int colEpochPubDate = CursorUtil.getColumnIndex(stmt, "epoch_pub_date");
            int colEpochExpDate = CursorUtil.getColumnIndex(stmt, "epoch_exp_date");
            int colEpochDownloadExpDate = CursorUtil.getColumnIndex(stmt, "epoch_download_exp_date");
            int colWebPrice = CursorUtil.getColumnIndex(stmt, "web_price");
            int colShowVolume = CursorUtil.getColumnIndex(stmt, "show_volume");
            int colShowChapter = CursorUtil.getColumnIndex(stmt, "show_chapter");
            int colIsChapter = CursorUtil.getColumnIndex(stmt, "is_chapter");
            int colPublished = CursorUtil.getColumnIndex(stmt, "published");
            int colFree = CursorUtil.getColumnIndex(stmt, "free");
            int colPurchased = CursorUtil.getColumnIndex(stmt, "purchased");
            int colDownloaded = CursorUtil.getColumnIndex(stmt, "downloaded");
            int colBlankFirstPage = CursorUtil.getColumnIndex(stmt, "blank_first_page");
            int colSaleStartTime = CursorUtil.getColumnIndex(stmt, "sale_start_time");
            int colSaleStopTime = CursorUtil.getColumnIndex(stmt, "sale_stop_time");
            int colWebSalePrice = CursorUtil.getColumnIndex(stmt, "web_sale_price");
            int colRandomOrder = CursorUtil.getColumnIndex(stmt, "random_order");
            int colSeriesTitleSort = CursorUtil.getColumnIndex(stmt, "series_title_sort");
            int colNew = CursorUtil.getColumnIndex(stmt, "new");
            int colFeatured = CursorUtil.getColumnIndex(stmt, "featured");
            int colNewPokemon = CursorUtil.getColumnIndex(stmt, "new_pokemon");
            int colPageNum = CursorUtil.getColumnIndex(stmt, "pagenum");
            int colMarkTime = CursorUtil.getColumnIndex(stmt, "mark_time");
            int colIsMessage = CursorUtil.getColumnIndex(stmt, "is_message");

            // At most the rows sharing the one bound id end up here. With a null or unmatched id,
            // the list stays empty unless binding itself throws first.
            ArrayList<Manga> result = new ArrayList<>();
            while (stmt.step()) {
                Manga manga = new Manga();

                manga.setId(stmt.isNull(colId) ? null : stmt.getText(colId));
                manga.setSeriesCommonId(stmt.isNull(colSeriesId) ? null : stmt.getText(colSeriesId));
                manga.setSeriesTitle(stmt.isNull(colSeriesTitle) ? null : stmt.getText(colSeriesTitle));
                manga.setSeriesVanityUrl(stmt.isNull(colSeriesVanityUrl) ? null : stmt.getText(colSeriesVanityUrl));
                manga.title = stmt.isNull(colTitle) ? null : stmt.getText(colTitle);
                manga.issueDate = stmt.getLong(colIssueDate);
                manga.volume = (int) stmt.getLong(colVolume);
                manga.chapter = (int) stmt.getLong(colChapter);
                manga.description = stmt.isNull(colDescription) ? null : stmt.getText(colDescription);
                manga.author = stmt.isNull(colAuthor) ? null : stmt.getText(colAuthor);
                manga.rating = stmt.isNull(colRating) ? null : stmt.getText(colRating);
                manga.androidProductId = stmt.isNull(colAndroidProductId) ? null : stmt.getText(colAndroidProductId);
                manga.originalJson = stmt.isNull(colOriginalJson) ? null : stmt.getText(colOriginalJson);
                manga.price = stmt.isNull(colPrice) ? null : stmt.getText(colPrice);
                manga.thumbUrl = stmt.isNull(colThumbUrl) ? null : stmt.getText(colThumbUrl);
                manga.numPages = (int) stmt.getLong(colNumPages);
                manga.previewPages = (int) stmt.getLong(colPreviewPages);
                manga.rtl = (int) stmt.getLong(colRtl) != 0;
                manga.volumeSize = stmt.getLong(colVolumeSize);
                manga.pendingAction = (int) stmt.getLong(colPendingAction);
                manga.nextMangaCommonId = stmt.isNull(colNextMangaId) ? null : stmt.getText(colNextMangaId);
                manga.parentMangaCommonId = stmt.isNull(colParentMangaId) ? null : stmt.getText(colParentMangaId);
                manga.epochPubDate = stmt.isNull(colEpochPubDate) ? null : Long.valueOf(stmt.getLong(colEpochPubDate));
                manga.epochExpDate = stmt.isNull(colEpochExpDate) ? null : Long.valueOf(stmt.getLong(colEpochExpDate));
                manga.epochDownloadExpDate = stmt.isNull(colEpochDownloadExpDate) ? null : Long.valueOf(stmt.getLong(colEpochDownloadExpDate));
                manga.webPrice = (float) stmt.getDouble(colWebPrice);
                manga.showVolume = (int) stmt.getLong(colShowVolume) != 0;
                manga.showChapter = (int) stmt.getLong(colShowChapter) != 0;
                manga.isChapter = (int) stmt.getLong(colIsChapter) != 0;
                manga.published = (int) stmt.getLong(colPublished) != 0;
                manga.free = (int) stmt.getLong(colFree) != 0;
                manga.purchased = (int) stmt.getLong(colPurchased) != 0;
                manga.downloaded = (int) stmt.getLong(colDownloaded) != 0;
                manga.blankFirstPage = (int) stmt.getLong(colBlankFirstPage) != 0;
                manga.saleStartTime = stmt.isNull(colSaleStartTime) ? null : Long.valueOf(stmt.getLong(colSaleStartTime));
                manga.saleStopTime = stmt.isNull(colSaleStopTime) ? null : Long.valueOf(stmt.getLong(colSaleStopTime));
                manga.webSalePrice = (float) stmt.getDouble(colWebSalePrice);
                manga.randomOrder = (int) stmt.getLong(colRandomOrder);
                manga.seriesTitleSort = stmt.isNull(colSeriesTitleSort) ? null : stmt.getText(colSeriesTitleSort);
                manga.isNew = (int) stmt.getLong(colNew) != 0;
                manga.featured = (int) stmt.getLong(colFeatured) != 0;
                manga.newPokemon = (int) stmt.getLong(colNewPokemon) != 0;
                manga.pageNum = (int) stmt.getLong(colPageNum);
                manga.markTime = stmt.getLong(colMarkTime);
                manga.isMessage = (int) stmt.getLong(colIsMessage) != 0;

                result.add(manga);
            }
            return result;
        } finally {
            // The statement is closed even when binding or reading throws.
            stmt.close();
        }
    }
}
