package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs queries against the manga table for one series and maps each row into a ChapterDetails.
 * Every query filters on seriesId, and each one returns a new list that the caller owns.
 */
public final class MangaChapterQuery implements DatabaseTask {

    /**
     * This is the only bound parameter in every query here. A null value binds SQL NULL, and
     * "manga_series_common_id = ?" never matches NULL, so a null id always yields an empty list
     * rather than an error.
     */
    public final String seriesId;

    // Downloaded or pending chapters of the series, newest chapter first.
    private final Object queryDownloadedChaptersDesc(Object db) throws Exception {
        // Rows must be chapters (is_chapter = 1) and either already downloaded or flagged with
        // pending_action = 1. A chapter can therefore appear here before its download finishes.
        // Rows with the same chapter number come back in no guaranteed relative order.
        final String sql = "SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 1 AND (downloaded = 1 OR pending_action = 1) ORDER BY chapter DESC";
        SQLiteCompiledStatement stmt = ((DatabaseConnection) db).prepare(sql);
        try {
            // The branch is needed because bindText takes a non-null value. Binding NULL keeps the
            // statement valid, although as noted on seriesId it matches no rows.
            if (seriesId == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindText(1, seriesId);
            }

            // Columns are looked up by name rather than by position, so the mapping keeps working
            // if SELECT * returns the table's columns in a different order. Every name must exist
            // in the manga table or the lookup cannot give a usable index.
            final int xId = StatementColumns.indexOf(stmt, "id");
            final int xMangaSeriesCommonId = StatementColumns.indexOf(stmt, "manga_series_common_id");
            final int xSeriesTitle = StatementColumns.indexOf(stmt, "series_title");
            final int xSeriesVanityUrl = StatementColumns.indexOf(stmt, "series_vanityurl");
            final int xTitle = StatementColumns.indexOf(stmt, "title");
            final int xIssueDate = StatementColumns.indexOf(stmt, "issue_date");
            final int xVolume = StatementColumns.indexOf(stmt, "volume");
            final int xChapter = StatementColumns.indexOf(stmt, "chapter");
            final int xDescription = StatementColumns.indexOf(stmt, "description");
            final int xAuthor = StatementColumns.indexOf(stmt, "author");
            final int xRating = StatementColumns.indexOf(stmt, "rating");
            final int xAndroidProductId = StatementColumns.indexOf(stmt, "android_product_id");
            final int xOriginalJson = StatementColumns.indexOf(stmt, "original_json");
            final int xPrice = StatementColumns.indexOf(stmt, "price");
            final int xThumbUrl = StatementColumns.indexOf(stmt, "thumburl");
            final int xPageNum = StatementColumns.indexOf(stmt, "numpages");
            final int xPreviewPages = StatementColumns.indexOf(stmt, "preview_pages");
            final int xRtl = StatementColumns.indexOf(stmt, "rtl");
            final int xVolumeSize = StatementColumns.indexOf(stmt, "volume_size");
            final int xPendingAction = StatementColumns.indexOf(stmt, "pending_action");
            final int xNextMangaCommonId = StatementColumns.indexOf(stmt, "next_manga_common_id");
            final int xParentMangaCommonId = StatementColumns.indexOf(stmt, "parent_manga_common_id");
            final int xEpochPubDate = StatementColumns.indexOf(stmt, "epoch_pub_date");
            final int xEpochExpDate = StatementColumns.indexOf(stmt, "epoch_exp_date");
            final int xEpochDownloadExpDate = StatementColumns.indexOf(stmt, "epoch_download_exp_date");
            final int xWebPrice = StatementColumns.indexOf(stmt, "web_price");
            final int xShowVolume = StatementColumns.indexOf(stmt, "show_volume");
            final int xShowChapter = StatementColumns.indexOf(stmt, "show_chapter");
            final int xIsChapter = StatementColumns.indexOf(stmt, "is_chapter");
            final int xPublished = StatementColumns.indexOf(stmt, "published");
            final int xFree = StatementColumns.indexOf(stmt, "free");
            final int xPurchased = StatementColumns.indexOf(stmt, "purchased");
            final int xDownloaded = StatementColumns.indexOf(stmt, "downloaded");
            final int xBlankFirstPage = StatementColumns.indexOf(stmt, "blank_first_page");
            final int xSaleStartTime = StatementColumns.indexOf(stmt, "sale_start_time");
            final int xSaleEndTime = StatementColumns.indexOf(stmt, "sale_stop_time");
            final int xWebSalePrice = StatementColumns.indexOf(stmt, "web_sale_price");
            final int xRandomOrder = StatementColumns.indexOf(stmt, "random_order");
            final int xSeriesTitleSort = StatementColumns.indexOf(stmt, "series_title_sort");
            final int xNew = StatementColumns.indexOf(stmt, "new");
            final int xFeatured = StatementColumns.indexOf(stmt, "featured");
            final int xNewPokemon = StatementColumns.indexOf(stmt, "new_pokemon");
            final int xPageNumber = StatementColumns.indexOf(stmt, "pagenum");
            final int xMarkTime = StatementColumns.indexOf(stmt, "mark_time");
            final int xIsMessage = StatementColumns.indexOf(stmt, "is_message");

            List<ChapterDetails> _result = new ArrayList<>();
            // Each step advances one row. When no rows match, the loop never runs and an empty
            // list is returned, never null.
            while (stmt.step()) {
                ChapterDetails _item = new ChapterDetails();

                // Text columns that may be NULL are checked first, so that SQL NULL becomes Java
                // null instead of whatever the statement returns for a NULL text read.
                _item.setMangaCommonId(stmt.isNull(xId) ? null : stmt.getText(xId));
                _item.setMangaSeriesCommonId(stmt.isNull(xMangaSeriesCommonId) ? null : stmt.getText(xMangaSeriesCommonId));
                _item.setSeriesTitle(stmt.isNull(xSeriesTitle) ? null : stmt.getText(xSeriesTitle));
                _item.setSeriesVanityUrl(stmt.isNull(xSeriesVanityUrl) ? null : stmt.getText(xSeriesVanityUrl));
                _item.title = stmt.isNull(xTitle) ? null : stmt.getText(xTitle);
                // Integer columns read without an isNull check get SQLite's numeric conversion, in
                // which NULL reads as 0. Only the epoch, sale time and text fields preserve
                // "absent" as null.
                _item.issueDate = stmt.getLong(xIssueDate);
                // This narrows a 64-bit value to int, so a stored number above Integer.MAX_VALUE
                // wraps. For example, 2147483648 becomes -2147483648.
                _item.volume = (int) stmt.getLong(xVolume);
                _item.chapter = (int) stmt.getLong(xChapter);
                _item.description = stmt.isNull(xDescription) ? null : stmt.getText(xDescription);
                _item.author = stmt.isNull(xAuthor) ? null : stmt.getText(xAuthor);
                _item.rating = stmt.isNull(xRating) ? null : stmt.getText(xRating);
                _item.androidProductId = stmt.isNull(xAndroidProductId) ? null : stmt.getText(xAndroidProductId);
                _item.originalJson = stmt.isNull(xOriginalJson) ? null : stmt.getText(xOriginalJson);
                _item.price = stmt.isNull(xPrice) ? null : stmt.getText(xPrice);
                _item.thumbUrl = stmt.isNull(xThumbUrl) ? null : stmt.getText(xThumbUrl);
                _item.numPages = (int) stmt.getLong(xPageNum);
                _item.previewPages = (int) stmt.getLong(xPreviewPages);
                // Flags are stored as integers and any nonzero value means true. For example, 1
                // and 2 both give true and 0 gives false. The value is narrowed to int before the
                // comparison, so a value such as 4294967296 truncates to 0 and reads as false.
                _item.rtl = (int) stmt.getLong(xRtl) != 0;
                _item.volumeSize = stmt.getLong(xVolumeSize);
                _item.pendingAction = (int) stmt.getLong(xPendingAction);
                _item.nextMangaCommonId = stmt.isNull(xNextMangaCommonId) ? null : stmt.getText(xNextMangaCommonId);
                _item.parentMangaCommonId = stmt.isNull(xParentMangaCommonId) ? null : stmt.getText(xParentMangaCommonId);
                // Boxed Long fields keep NULL distinct from 0, so callers can tell a missing date
                // from the epoch itself.
                _item.epochPubDate = stmt.isNull(xEpochPubDate) ? null : stmt.getLong(xEpochPubDate);
                _item.epochExpDate = stmt.isNull(xEpochExpDate) ? null : stmt.getLong(xEpochExpDate);
                _item.epochDownloadExpDate = stmt.isNull(xEpochDownloadExpDate) ? null : stmt.getLong(xEpochDownloadExpDate);
                // The double is narrowed to float, which keeps about seven significant digits. For
                // example, 12.34 is stored as the nearest float, 12.3400001525878906.
                _item.webPrice = (float) stmt.getDouble(xWebPrice);
                _item.showVolume = (int) stmt.getLong(xShowVolume) != 0;
                _item.showChapter = (int) stmt.getLong(xShowChapter) != 0;
                _item.isChapter = (int) stmt.getLong(xIsChapter) != 0;
                _item.published = (int) stmt.getLong(xPublished) != 0;
                _item.free = (int) stmt.getLong(xFree) != 0;
                _item.purchased = (int) stmt.getLong(xPurchased) != 0;
                _item.downloaded = (int) stmt.getLong(xDownloaded) != 0;
                _item.blankFirstPage = (int) stmt.getLong(xBlankFirstPage) != 0;
                // The sale window bounds are nullable, so an open-ended sale is represented by a
                // null start or stop rather than 0.
                _item.saleStartTime = stmt.isNull(xSaleStartTime) ? null : stmt.getLong(xSaleStartTime);
                // The index variable is named SaleEnd but reads the sale_stop_time column into
                // saleStopTime.
                _item.saleStopTime = stmt.isNull(xSaleEndTime) ? null : stmt.getLong(xSaleEndTime);
                _item.webSalePrice = (float) stmt.getDouble(xWebSalePrice);
                _item.randomOrder = (int) stmt.getLong(xRandomOrder);
                _item.seriesTitleSort = stmt.isNull(xSeriesTitleSort) ? null : stmt.getText(xSeriesTitleSort);
                _item.isNew = (int) stmt.getLong(xNew) != 0;
                _item.featured = (int) stmt.getLong(xFeatured) != 0;
                _item.newPokemon = (int) stmt.getLong(xNewPokemon) != 0;
                _item.pageNum = (int) stmt.getLong(xPageNumber);
                // Mark time is read as a plain long, so a NULL in this column becomes 0.
                _item.markTime = stmt.getLong(xMarkTime);
                _item.isMessage = (int) stmt.getLong(xIsMessage) != 0;

                _result.add(_item);
            }

            // The list is returned as Object. Callers must cast it to List<ChapterDetails>.
            return _result;
        } finally {
            // Closing in finally releases the compiled statement even when binding, a lookup or a
            // row read throws. The exception still propagates to the caller.
            stmt.close();
        }
    }

    // Volumes (non-chapter entries) of the series, highest volume first.
    private final Object queryVolumesDesc(Object db) throws Exception {
        // This selects the non-chapter rows (is_chapter = 0) with no download or pending filter,
        // so every stored volume of the series is returned. The highest volume number comes first,
        // and equal volume numbers have no defined order among themselves.
        final String sql = "SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 ORDER BY volume DESC";
        SQLiteCompiledStatement stmt = ((DatabaseConnection) db).prepare(sql);
        try {
            // The same null handling applies as in the other queries: a null seriesId binds NULL
            // and produces an empty list.
            if (seriesId == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindText(1, seriesId);
            }

            // The column set and mapping are identical to the chapter query, so a schema change
            // must be applied to all three mappings.
            final int xId = StatementColumns.indexOf(stmt, "id");
            final int xMangaSeriesCommonId = StatementColumns.indexOf(stmt, "manga_series_common_id");
            final int xSeriesTitle = StatementColumns.indexOf(stmt, "series_title");
            final int xSeriesVanityUrl = StatementColumns.indexOf(stmt, "series_vanityurl");
            final int xTitle = StatementColumns.indexOf(stmt, "title");
            final int xIssueDate = StatementColumns.indexOf(stmt, "issue_date");
            final int xVolume = StatementColumns.indexOf(stmt, "volume");
            final int xChapter = StatementColumns.indexOf(stmt, "chapter");
            final int xDescription = StatementColumns.indexOf(stmt, "description");
            final int xAuthor = StatementColumns.indexOf(stmt, "author");
            final int xRating = StatementColumns.indexOf(stmt, "rating");
            final int xAndroidProductId = StatementColumns.indexOf(stmt, "android_product_id");
            final int xOriginalJson = StatementColumns.indexOf(stmt, "original_json");
            final int xPrice = StatementColumns.indexOf(stmt, "price");
            final int xThumbUrl = StatementColumns.indexOf(stmt, "thumburl");
            final int xPageNum = StatementColumns.indexOf(stmt, "numpages");
            final int xPreviewPages = StatementColumns.indexOf(stmt, "preview_pages");
            final int xRtl = StatementColumns.indexOf(stmt, "rtl");
            final int xVolumeSize = StatementColumns.indexOf(stmt, "volume_size");
            final int xPendingAction = StatementColumns.indexOf(stmt, "pending_action");
            final int xNextMangaCommonId = StatementColumns.indexOf(stmt, "next_manga_common_id");
            final int xParentMangaCommonId = StatementColumns.indexOf(stmt, "parent_manga_common_id");
            final int xEpochPubDate = StatementColumns.indexOf(stmt, "epoch_pub_date");
            final int xEpochExpDate = StatementColumns.indexOf(stmt, "epoch_exp_date");
            final int xEpochDownloadExpDate = StatementColumns.indexOf(stmt, "epoch_download_exp_date");
            final int xWebPrice = StatementColumns.indexOf(stmt, "web_price");
            final int xShowVolume = StatementColumns.indexOf(stmt, "show_volume");
            final int xShowChapter = StatementColumns.indexOf(stmt, "show_chapter");
            final int xIsChapter = StatementColumns.indexOf(stmt, "is_chapter");
            final int xPublished = StatementColumns.indexOf(stmt, "published");
            final int xFree = StatementColumns.indexOf(stmt, "free");
            final int xPurchased = StatementColumns.indexOf(stmt, "purchased");
            final int xDownloaded = StatementColumns.indexOf(stmt, "downloaded");
            final int xBlankFirstPage = StatementColumns.indexOf(stmt, "blank_first_page");
            final int xSaleStartTime = StatementColumns.indexOf(stmt, "sale_start_time");
            final int xSaleEndTime = StatementColumns.indexOf(stmt, "sale_stop_time");
            final int xWebSalePrice = StatementColumns.indexOf(stmt, "web_sale_price");
            final int xRandomOrder = StatementColumns.indexOf(stmt, "random_order");
            final int xSeriesTitleSort = StatementColumns.indexOf(stmt, "series_title_sort");
            final int xNew = StatementColumns.indexOf(stmt, "new");
            final int xFeatured = StatementColumns.indexOf(stmt, "featured");
            final int xNewPokemon = StatementColumns.indexOf(stmt, "new_pokemon");
            final int xPageNumber = StatementColumns.indexOf(stmt, "pagenum");
            final int xMarkTime = StatementColumns.indexOf(stmt, "mark_time");
            final int xIsMessage = StatementColumns.indexOf(stmt, "is_message");

            List<ChapterDetails> _result = new ArrayList<>();
            // No matching rows gives an empty list.
            while (stmt.step()) {
                ChapterDetails _item = new ChapterDetails();

                _item.setMangaCommonId(stmt.isNull(xId) ? null : stmt.getText(xId));
                _item.setMangaSeriesCommonId(stmt.isNull(xMangaSeriesCommonId) ? null : stmt.getText(xMangaSeriesCommonId));
                _item.setSeriesTitle(stmt.isNull(xSeriesTitle) ? null : stmt.getText(xSeriesTitle));
                _item.setSeriesVanityUrl(stmt.isNull(xSeriesVanityUrl) ? null : stmt.getText(xSeriesVanityUrl));
                _item.title = stmt.isNull(xTitle) ? null : stmt.getText(xTitle);
                _item.issueDate = stmt.getLong(xIssueDate);
                // The volume is narrowed to int, and this query is sorted by that column.
                _item.volume = (int) stmt.getLong(xVolume);
                _item.chapter = (int) stmt.getLong(xChapter);
                _item.description = stmt.isNull(xDescription) ? null : stmt.getText(xDescription);
                _item.author = stmt.isNull(xAuthor) ? null : stmt.getText(xAuthor);
                _item.rating = stmt.isNull(xRating) ? null : stmt.getText(xRating);
                _item.androidProductId = stmt.isNull(xAndroidProductId) ? null : stmt.getText(xAndroidProductId);
                _item.originalJson = stmt.isNull(xOriginalJson) ? null : stmt.getText(xOriginalJson);
                _item.price = stmt.isNull(xPrice) ? null : stmt.getText(xPrice);
                _item.thumbUrl = stmt.isNull(xThumbUrl) ? null : stmt.getText(xThumbUrl);
                _item.numPages = (int) stmt.getLong(xPageNum);
                _item.previewPages = (int) stmt.getLong(xPreviewPages);
                _item.rtl = (int) stmt.getLong(xRtl) != 0;
                _item.volumeSize = stmt.getLong(xVolumeSize);
                _item.pendingAction = (int) stmt.getLong(xPendingAction);
                _item.nextMangaCommonId = stmt.isNull(xNextMangaCommonId) ? null : stmt.getText(xNextMangaCommonId);
                _item.parentMangaCommonId = stmt.isNull(xParentMangaCommonId) ? null : stmt.getText(xParentMangaCommonId);
                _item.epochPubDate = stmt.isNull(xEpochPubDate) ? null : stmt.getLong(xEpochPubDate);
                _item.epochExpDate = stmt.isNull(xEpochExpDate) ? null : stmt.getLong(xEpochExpDate);
                _item.epochDownloadExpDate = stmt.isNull(xEpochDownloadExpDate) ? null : stmt.getLong(xEpochDownloadExpDate);
                _item.webPrice = (float) stmt.getDouble(xWebPrice);
                _item.showVolume = (int) stmt.getLong(xShowVolume) != 0;
                _item.showChapter = (int) stmt.getLong(xShowChapter) != 0;
                _item.isChapter = (int) stmt.getLong(xIsChapter) != 0;
                _item.published = (int) stmt.getLong(xPublished) != 0;
                _item.free = (int) stmt.getLong(xFree) != 0;
                _item.purchased = (int) stmt.getLong(xPurchased) != 0;
                _item.downloaded = (int) stmt.getLong(xDownloaded) != 0;
                _item.blankFirstPage = (int) stmt.getLong(xBlankFirstPage) != 0;
                _item.saleStartTime = stmt.isNull(xSaleStartTime) ? null : stmt.getLong(xSaleStartTime);
                _item.saleStopTime = stmt.isNull(xSaleEndTime) ? null : stmt.getLong(xSaleEndTime);
                _item.webSalePrice = (float) stmt.getDouble(xWebSalePrice);
                _item.randomOrder = (int) stmt.getLong(xRandomOrder);
                _item.seriesTitleSort = stmt.isNull(xSeriesTitleSort) ? null : stmt.getText(xSeriesTitleSort);
                _item.isNew = (int) stmt.getLong(xNew) != 0;
                _item.featured = (int) stmt.getLong(xFeatured) != 0;
                _item.newPokemon = (int) stmt.getLong(xNewPokemon) != 0;
                _item.pageNum = (int) stmt.getLong(xPageNumber);
                _item.markTime = stmt.getLong(xMarkTime);
                _item.isMessage = (int) stmt.getLong(xIsMessage) != 0;

                _result.add(_item);
            }

            // The list is returned as Object for the caller to cast.
            return _result;
        } finally {
            // The statement is released on both the normal and the exceptional path.
            stmt.close();
        }
    }

    // Downloaded or pending chapters of the series, in chapter order.
    private final Object queryDownloadedChaptersAsc(Object db) throws Exception {
        // This uses the same filter as the descending chapter query, but ORDER BY without a
        // direction sorts ascending, so the lowest chapter number comes first.
        final String _sql = "SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 1 AND (downloaded = 1 OR pending_action = 1) ORDER BY chapter";
        final SQLiteCompiledStatement _stmt = ((DatabaseConnection) db).prepare(_sql);
        try {
            // Parameter indexes in SQLite start at 1, and this statement has a single placeholder.
            final int _argIndex = 1;
            // A null seriesId binds NULL, which matches no rows and gives an empty result.
            if (seriesId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, seriesId);
            }
            // Each index is resolved once before the loop rather than per row. Each name must
            // match a manga table column.
            final int _cursorIndexOfId = StatementColumns.indexOf(_stmt, "id");
            final int _cursorIndexOfMangaSeriesCommonId = StatementColumns.indexOf(_stmt, "manga_series_common_id");
            final int _cursorIndexOfSeriesTitle = StatementColumns.indexOf(_stmt, "series_title");
            final int _cursorIndexOfSeriesVanityUrl = StatementColumns.indexOf(_stmt, "series_vanityurl");
            final int _cursorIndexOfTitle = StatementColumns.indexOf(_stmt, "title");
            final int _cursorIndexOfIssueDate = StatementColumns.indexOf(_stmt, "issue_date");
            final int _cursorIndexOfVolume = StatementColumns.indexOf(_stmt, "volume");
            final int _cursorIndexOfChapter = StatementColumns.indexOf(_stmt, "chapter");
            final int _cursorIndexOfDescription = StatementColumns.indexOf(_stmt, "description");
            final int _cursorIndexOfAuthor = StatementColumns.indexOf(_stmt, "author");
            final int _cursorIndexOfRating = StatementColumns.indexOf(_stmt, "rating");
            final int _cursorIndexOfAndroidProductId = StatementColumns.indexOf(_stmt, "android_product_id");
            final int _cursorIndexOfOriginalJson = StatementColumns.indexOf(_stmt, "original_json");
            final int _cursorIndexOfPrice = StatementColumns.indexOf(_stmt, "price");
            final int _cursorIndexOfThumburl = StatementColumns.indexOf(_stmt, "thumburl");
            final int _cursorIndexOfNumpages = StatementColumns.indexOf(_stmt, "numpages");
            final int _cursorIndexOfPreviewPages = StatementColumns.indexOf(_stmt, "preview_pages");
            final int _cursorIndexOfRtl = StatementColumns.indexOf(_stmt, "rtl");
            final int _cursorIndexOfVolumeSize = StatementColumns.indexOf(_stmt, "volume_size");
            final int _cursorIndexOfPendingAction = StatementColumns.indexOf(_stmt, "pending_action");
            final int _cursorIndexOfNextMangaCommonId = StatementColumns.indexOf(_stmt, "next_manga_common_id");
            final int _cursorIndexOfParentMangaCommonId = StatementColumns.indexOf(_stmt, "parent_manga_common_id");
            final int _cursorIndexOfEpochPubDate = StatementColumns.indexOf(_stmt, "epoch_pub_date");
            final int _cursorIndexOfEpochExpDate = StatementColumns.indexOf(_stmt, "epoch_exp_date");
            final int _cursorIndexOfEpochDownloadExpDate = StatementColumns.indexOf(_stmt, "epoch_download_exp_date");
            final int _cursorIndexOfWebPrice = StatementColumns.indexOf(_stmt, "web_price");
            final int _cursorIndexOfShowVolume = StatementColumns.indexOf(_stmt, "show_volume");
            final int _cursorIndexOfShowChapter = StatementColumns.indexOf(_stmt, "show_chapter");
            final int _cursorIndexOfIsChapter = StatementColumns.indexOf(_stmt, "is_chapter");
            final int _cursorIndexOfPublished = StatementColumns.indexOf(_stmt, "published");
            final int _cursorIndexOfFree = StatementColumns.indexOf(_stmt, "free");
            final int _cursorIndexOfPurchased = StatementColumns.indexOf(_stmt, "purchased");
            final int _cursorIndexOfDownloaded = StatementColumns.indexOf(_stmt, "downloaded");
            final int _cursorIndexOfBlankFirstPage = StatementColumns.indexOf(_stmt, "blank_first_page");
            final int _cursorIndexOfSaleStartTime = StatementColumns.indexOf(_stmt, "sale_start_time");
            final int _cursorIndexOfSaleStopTime = StatementColumns.indexOf(_stmt, "sale_stop_time");
            final int _cursorIndexOfWebSalePrice = StatementColumns.indexOf(_stmt, "web_sale_price");
            final int _cursorIndexOfRandomOrder = StatementColumns.indexOf(_stmt, "random_order");
            final int _cursorIndexOfSeriesTitleSort = StatementColumns.indexOf(_stmt, "series_title_sort");
            final int _cursorIndexOfNew = StatementColumns.indexOf(_stmt, "new");
            final int _cursorIndexOfFeatured = StatementColumns.indexOf(_stmt, "featured");
            final int _cursorIndexOfNewPokemon = StatementColumns.indexOf(_stmt, "new_pokemon");
            final int _cursorIndexOfPagenum = StatementColumns.indexOf(_stmt, "pagenum");
            final int _cursorIndexOfMarkTime = StatementColumns.indexOf(_stmt, "mark_time");
            final int _cursorIndexOfIsMessage = StatementColumns.indexOf(_stmt, "is_message");
            // The result list starts empty and stays empty if no row matches.
            final List<ChapterDetails> _result = new ArrayList<ChapterDetails>();
            while (_stmt.step()) {
                final ChapterDetails _item;
                _item = new ChapterDetails();
                final String _tmpMangaCommonId;
                // A NULL id becomes a null mangaCommonId.
                if (_stmt.isNull(_cursorIndexOfId)) {
                    _tmpMangaCommonId = null;
                } else {
                    _tmpMangaCommonId = _stmt.getText(_cursorIndexOfId);
                }
                _item.setMangaCommonId(_tmpMangaCommonId);
                final String _tmpMangaSeriesCommonId;
                if (_stmt.isNull(_cursorIndexOfMangaSeriesCommonId)) {
                    _tmpMangaSeriesCommonId = null;
                } else {
                    _tmpMangaSeriesCommonId = _stmt.getText(_cursorIndexOfMangaSeriesCommonId);
                }
                _item.setMangaSeriesCommonId(_tmpMangaSeriesCommonId);
                final String _tmpSeriesTitle;
                if (_stmt.isNull(_cursorIndexOfSeriesTitle)) {
                    _tmpSeriesTitle = null;
                } else {
                    _tmpSeriesTitle = _stmt.getText(_cursorIndexOfSeriesTitle);
                }
                _item.setSeriesTitle(_tmpSeriesTitle);
                final String _tmpSeriesVanityUrl;
                if (_stmt.isNull(_cursorIndexOfSeriesVanityUrl)) {
                    _tmpSeriesVanityUrl = null;
                } else {
                    _tmpSeriesVanityUrl = _stmt.getText(_cursorIndexOfSeriesVanityUrl);
                }
                _item.setSeriesVanityUrl(_tmpSeriesVanityUrl);
                final String _tmpTitle;
                if (_stmt.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
                }
                _item.title = _tmpTitle;
                final long _tmpIssueDate;
                // Issue date is read without a null check, so NULL becomes 0.
                _tmpIssueDate = _stmt.getLong(_cursorIndexOfIssueDate);
                _item.issueDate = _tmpIssueDate;
                final int _tmpVolume;
                // The chapter and volume values are narrowed from long to int.
                _tmpVolume = (int) (_stmt.getLong(_cursorIndexOfVolume));
                _item.volume = _tmpVolume;
                final int _tmpChapter;
                _tmpChapter = (int) (_stmt.getLong(_cursorIndexOfChapter));
                _item.chapter = _tmpChapter;
                final String _tmpDescription;
                if (_stmt.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _stmt.getText(_cursorIndexOfDescription);
                }
                _item.description = _tmpDescription;
                final String _tmpAuthor;
                if (_stmt.isNull(_cursorIndexOfAuthor)) {
                    _tmpAuthor = null;
                } else {
                    _tmpAuthor = _stmt.getText(_cursorIndexOfAuthor);
                }
                _item.author = _tmpAuthor;
                final String _tmpRating;
                if (_stmt.isNull(_cursorIndexOfRating)) {
                    _tmpRating = null;
                } else {
                    _tmpRating = _stmt.getText(_cursorIndexOfRating);
                }
                _item.rating = _tmpRating;
                final String _tmpAndroidProductId;
                if (_stmt.isNull(_cursorIndexOfAndroidProductId)) {
                    _tmpAndroidProductId = null;
                } else {
                    _tmpAndroidProductId = _stmt.getText(_cursorIndexOfAndroidProductId);
                }
                _item.androidProductId = _tmpAndroidProductId;
                final String _tmpOriginalJson;
                if (_stmt.isNull(_cursorIndexOfOriginalJson)) {
                    _tmpOriginalJson = null;
                } else {
                    _tmpOriginalJson = _stmt.getText(_cursorIndexOfOriginalJson);
                }
                _item.originalJson = _tmpOriginalJson;
                final String _tmpPrice;
                if (_stmt.isNull(_cursorIndexOfPrice)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = _stmt.getText(_cursorIndexOfPrice);
                }
                _item.price = _tmpPrice;
                final String _tmpThumburl;
                if (_stmt.isNull(_cursorIndexOfThumburl)) {
                    _tmpThumburl = null;
                } else {
                    _tmpThumburl = _stmt.getText(_cursorIndexOfThumburl);
                }
                _item.thumbUrl = _tmpThumburl;
                final int _tmpNumpages;
                _tmpNumpages = (int) (_stmt.getLong(_cursorIndexOfNumpages));
                _item.numPages = _tmpNumpages;
                final int _tmpPreviewPages;
                _tmpPreviewPages = (int) (_stmt.getLong(_cursorIndexOfPreviewPages));
                _item.previewPages = _tmpPreviewPages;
                final boolean _tmpRtl;
                final int _rtlValue;
                // Any nonzero stored integer means right-to-left is on.
                _rtlValue = (int) (_stmt.getLong(_cursorIndexOfRtl));
                _tmpRtl = _rtlValue != 0;
                _item.rtl = _tmpRtl;
                final long _tmpVolumeSize;
                // Volume size stays a full long, with no narrowing.
                _tmpVolumeSize = _stmt.getLong(_cursorIndexOfVolumeSize);
                _item.volumeSize = _tmpVolumeSize;
                final int _tmpPendingAction;
                // Pending action is kept as the raw integer, not as a flag, so values other than 0
                // and 1 survive the mapping. Only the value 1 satisfies this query's filter.
                _tmpPendingAction = (int) (_stmt.getLong(_cursorIndexOfPendingAction));
                _item.pendingAction = _tmpPendingAction;
                final String _tmpNextMangaCommonId;
                if (_stmt.isNull(_cursorIndexOfNextMangaCommonId)) {
                    _tmpNextMangaCommonId = null;
                } else {
                    _tmpNextMangaCommonId = _stmt.getText(_cursorIndexOfNextMangaCommonId);
                }
                _item.nextMangaCommonId = _tmpNextMangaCommonId;
                final String _tmpParentMangaCommonId;
                if (_stmt.isNull(_cursorIndexOfParentMangaCommonId)) {
                    _tmpParentMangaCommonId = null;
                } else {
                    _tmpParentMangaCommonId = _stmt.getText(_cursorIndexOfParentMangaCommonId);
                }
                _item.parentMangaCommonId = _tmpParentMangaCommonId;
                // A boxed Long keeps a NULL publication date distinct from 0.
                final Long _tmpEpochPubDate;
                if (_stmt.isNull(_cursorIndexOfEpochPubDate)) {
                    _tmpEpochPubDate = null;
                } else {
                    _tmpEpochPubDate = _stmt.getLong(_cursorIndexOfEpochPubDate);
                }
                _item.epochPubDate = _tmpEpochPubDate;
                final Long _tmpEpochExpDate;
                if (_stmt.isNull(_cursorIndexOfEpochExpDate)) {
                    _tmpEpochExpDate = null;
                } else {
                    _tmpEpochExpDate = _stmt.getLong(_cursorIndexOfEpochExpDate);
                }
                _item.epochExpDate = _tmpEpochExpDate;
                final Long _tmpEpochDownloadExpDate;
                if (_stmt.isNull(_cursorIndexOfEpochDownloadExpDate)) {
                    _tmpEpochDownloadExpDate = null;
                } else {
                    _tmpEpochDownloadExpDate = _stmt.getLong(_cursorIndexOfEpochDownloadExpDate);
                }
                _item.epochDownloadExpDate = _tmpEpochDownloadExpDate;
                final float _tmpWebPrice;
                // The price is narrowed from double to float.
                _tmpWebPrice = (float) (_stmt.getDouble(_cursorIndexOfWebPrice));
                _item.webPrice = _tmpWebPrice;
                final boolean _tmpShowVolume;
                final int _showVolumeValue;
                _showVolumeValue = (int) (_stmt.getLong(_cursorIndexOfShowVolume));
                _tmpShowVolume = _showVolumeValue != 0;
                _item.showVolume = _tmpShowVolume;
                final boolean _tmpShowChapter;
                final int _showChapterValue;
                _showChapterValue = (int) (_stmt.getLong(_cursorIndexOfShowChapter));
                _tmpShowChapter = _showChapterValue != 0;
                _item.showChapter = _tmpShowChapter;
                final boolean _tmpIsChapter;
                final int _isChapterValue;
                _isChapterValue = (int) (_stmt.getLong(_cursorIndexOfIsChapter));
                _tmpIsChapter = _isChapterValue != 0;
                _item.isChapter = _tmpIsChapter;
                final boolean _tmpPublished;
                final int _publishedValue;
                _publishedValue = (int) (_stmt.getLong(_cursorIndexOfPublished));
                _tmpPublished = _publishedValue != 0;
                _item.published = _tmpPublished;
                final boolean _tmpFree;
                final int _freeValue;
                _freeValue = (int) (_stmt.getLong(_cursorIndexOfFree));
                _tmpFree = _freeValue != 0;
                _item.free = _tmpFree;
                final boolean _tmpPurchased;
                final int _purchasedValue;
                _purchasedValue = (int) (_stmt.getLong(_cursorIndexOfPurchased));
                _tmpPurchased = _purchasedValue != 0;
                _item.purchased = _tmpPurchased;
                final boolean _tmpDownloaded;
                final int _downloadedValue;
                _downloadedValue = (int) (_stmt.getLong(_cursorIndexOfDownloaded));
                _tmpDownloaded = _downloadedValue != 0;
                _item.downloaded = _tmpDownloaded;
                final boolean _tmpBlankFirstPage;
                final int _blankFirstPageValue;
                _blankFirstPageValue = (int) (_stmt.getLong(_cursorIndexOfBlankFirstPage));
                _tmpBlankFirstPage = _blankFirstPageValue != 0;
                _item.blankFirstPage = _tmpBlankFirstPage;
                // A NULL sale start stays null.
                final Long _tmpSaleStartTime;
                if (_stmt.isNull(_cursorIndexOfSaleStartTime)) {
                    _tmpSaleStartTime = null;
                } else {
                    _tmpSaleStartTime = _stmt.getLong(_cursorIndexOfSaleStartTime);
                }
                _item.saleStartTime = _tmpSaleStartTime;
                final Long _tmpSaleStopTime;
                if (_stmt.isNull(_cursorIndexOfSaleStopTime)) {
                    _tmpSaleStopTime = null;
                } else {
                    _tmpSaleStopTime = _stmt.getLong(_cursorIndexOfSaleStopTime);
                }
                _item.saleStopTime = _tmpSaleStopTime;
                final float _tmpWebSalePrice;
                _tmpWebSalePrice = (float) (_stmt.getDouble(_cursorIndexOfWebSalePrice));
                _item.webSalePrice = _tmpWebSalePrice;
                final int _tmpRandomOrder;
                _tmpRandomOrder = (int) (_stmt.getLong(_cursorIndexOfRandomOrder));
                _item.randomOrder = _tmpRandomOrder;
                final String _tmpSeriesTitleSort;
                if (_stmt.isNull(_cursorIndexOfSeriesTitleSort)) {
                    _tmpSeriesTitleSort = null;
                } else {
                    _tmpSeriesTitleSort = _stmt.getText(_cursorIndexOfSeriesTitleSort);
                }
                _item.seriesTitleSort = _tmpSeriesTitleSort;
                final boolean _tmpNew;
                final int _newValue;
                _newValue = (int) (_stmt.getLong(_cursorIndexOfNew));
                _tmpNew = _newValue != 0;
                _item.isNew = _tmpNew;
                final boolean _tmpFeatured;
                final int _featuredValue;
                _featuredValue = (int) (_stmt.getLong(_cursorIndexOfFeatured));
                _tmpFeatured = _featuredValue != 0;
                _item.featured = _tmpFeatured;
                final boolean _tmpNewPokemon;
                final int _newPokemonValue;
                _newPokemonValue = (int) (_stmt.getLong(_cursorIndexOfNewPokemon));
                _tmpNewPokemon = _newPokemonValue != 0;
                _item.newPokemon = _tmpNewPokemon;
                final int _tmpPagenum;
                // Page number is narrowed to int, and NULL becomes 0.
                _tmpPagenum = (int) (_stmt.getLong(_cursorIndexOfPagenum));
                _item.pageNum = _tmpPagenum;
                final long _tmpMarkTime;
                // Mark time is a plain long, so NULL becomes 0.
                _tmpMarkTime = _stmt.getLong(_cursorIndexOfMarkTime);
                _item.markTime = _tmpMarkTime;
                final boolean _tmpIsMessage;
                final int _isMessageValue;
                _isMessageValue = (int) (_stmt.getLong(_cursorIndexOfIsMessage));
                _tmpIsMessage = _isMessageValue != 0;
                _item.isMessage = _tmpIsMessage;
                _result.add(_item);
            }
            // The caller receives the list typed as Object.
            return _result;
        } finally {
            // The statement is closed on every path out of the try block.
            _stmt.close();
        }
    }
}
