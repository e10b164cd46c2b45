package unnamed;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class MangaChapterQuery implements DatabaseTask {
    public final String seriesId;

    // Chapters of the series that are downloaded or have a pending action, ordered by chapter.
    private final Object queryDownloadedChapters(Object connection) throws Exception {
        // The statement is prepared before the try block. If prepare throws, nothing has to be
        // closed. Every later step is covered by the finally block.
        SqlStatement statement = ((SqlDatabase) connection)
                .prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 1 AND (downloaded = 1 OR pending_action = 1) ORDER BY chapter");
        // The field is copied into a local once, so the null check and the bind see the same
        // value.
        String seriesId = this.seriesId;
        ArrayList arrayList;
        try {
            // A null id binds SQL NULL. Under standard SQL, "manga_series_common_id = NULL" is
            // never true, so a null seriesId gives an empty list rather than rows with a NULL
            // series id.
            if (seriesId == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, seriesId);
            }
            // Columns are looked up by name, not by position. Because of this, SELECT * may return
            // the columns in any table order. Each index is found once here and reused for every
            // row. Renaming a column in the table means changing the string here and in the two
            // sibling methods.
            int idColumn = StatementColumns.indexOf(statement, "id");
            int seriesCommonIdColumn = StatementColumns.indexOf(statement, "manga_series_common_id");
            int seriesTitleColumn = StatementColumns.indexOf(statement, "series_title");
            int seriesVanityUrlColumn = StatementColumns.indexOf(statement, "series_vanityurl");
            int titleColumn = StatementColumns.indexOf(statement, "title");
            int issueDateColumn = StatementColumns.indexOf(statement, "issue_date");
            int volumeColumn = StatementColumns.indexOf(statement, "volume");
            int chapterColumn = StatementColumns.indexOf(statement, "chapter");
            int descriptionColumn = StatementColumns.indexOf(statement, "description");
            int authorColumn = StatementColumns.indexOf(statement, "author");
            int ratingColumn = StatementColumns.indexOf(statement, "rating");
            int productIdColumn = StatementColumns.indexOf(statement, "android_product_id");
            int originalJsonColumn = StatementColumns.indexOf(statement, "original_json");
            int priceColumn = StatementColumns.indexOf(statement, "price");
            int thumbUrlColumn = StatementColumns.indexOf(statement, "thumburl");
            int numPagesColumn = StatementColumns.indexOf(statement, "numpages");
            int previewPagesColumn = StatementColumns.indexOf(statement, "preview_pages");
            int rtlColumn = StatementColumns.indexOf(statement, "rtl");
            int volumeSizeColumn = StatementColumns.indexOf(statement, "volume_size");
            int pendingActionColumn = StatementColumns.indexOf(statement, "pending_action");
            int nextCommonIdColumn = StatementColumns.indexOf(statement, "next_manga_common_id");
            int parentCommonIdColumn = StatementColumns.indexOf(statement, "parent_manga_common_id");
            int pubDateColumn = StatementColumns.indexOf(statement, "epoch_pub_date");
            int expDateColumn = StatementColumns.indexOf(statement, "epoch_exp_date");
            int downloadExpDateColumn = StatementColumns.indexOf(statement, "epoch_download_exp_date");
            int webPriceColumn = StatementColumns.indexOf(statement, "web_price");
            int showVolumeColumn = StatementColumns.indexOf(statement, "show_volume");
            int showChapterColumn = StatementColumns.indexOf(statement, "show_chapter");
            int isChapterColumn = StatementColumns.indexOf(statement, "is_chapter");
            int publishedColumn = StatementColumns.indexOf(statement, "published");
            int freeColumn = StatementColumns.indexOf(statement, "free");
            int purchasedColumn = StatementColumns.indexOf(statement, "purchased");
            int downloadedColumn = StatementColumns.indexOf(statement, "downloaded");
            int blankFirstPageColumn = StatementColumns.indexOf(statement, "blank_first_page");
            int saleStartColumn = StatementColumns.indexOf(statement, "sale_start_time");
            int saleStopColumn = StatementColumns.indexOf(statement, "sale_stop_time");
            int webSalePriceColumn = StatementColumns.indexOf(statement, "web_sale_price");
            int randomOrderColumn = StatementColumns.indexOf(statement, "random_order");
            int titleSortColumn = StatementColumns.indexOf(statement, "series_title_sort");
            int newColumn = StatementColumns.indexOf(statement, "new");
            int featuredColumn = StatementColumns.indexOf(statement, "featured");
            int newPokemonColumn = StatementColumns.indexOf(statement, "new_pokemon");
            int pageNumColumn = StatementColumns.indexOf(statement, "pagenum");
            int markTimeColumn = StatementColumns.indexOf(statement, "mark_time");
            int isMessageColumn = StatementColumns.indexOf(statement, "is_message");
            // The list is created only after binding and column lookup succeed. If anything in the
            // try block throws, the exception propagates and no partial list is returned.
            arrayList = new ArrayList();
            // step() advances one row per call. When no rows match, the loop never runs and an
            // empty list is returned, not null.
            while (statement.step()) {
                ChapterDetails obj = new ChapterDetails();
                // Text columns keep SQL NULL as Java null through the isNull check, so an empty
                // string and NULL stay distinct.
                obj.setId(statement.isNull(idColumn) ? null : statement.getText(idColumn));
                obj.setMangaSeriesCommonId(statement.isNull(seriesCommonIdColumn) ? null : statement.getText(seriesCommonIdColumn));
                obj.setSeriesTitle(statement.isNull(seriesTitleColumn) ? null : statement.getText(seriesTitleColumn));
                obj.setSeriesVanityUrl(statement.isNull(seriesVanityUrlColumn) ? null : statement.getText(seriesVanityUrlColumn));
                obj.title = statement.isNull(titleColumn) ? null : statement.getText(titleColumn);
                // issueDate is read without a null check, unlike the epoch_* dates below. Its
                // value for a NULL cell is whatever getLong returns.
                obj.issueDate = statement.getLong(issueDateColumn);
                // The (int) cast keeps only the low 32 bits. For example, a stored 4294967297
                // becomes 1.
                obj.volume = (int) statement.getLong(volumeColumn);
                obj.chapter = (int) statement.getLong(chapterColumn);
                obj.description = statement.isNull(descriptionColumn) ? null : statement.getText(descriptionColumn);
                obj.author = statement.isNull(authorColumn) ? null : statement.getText(authorColumn);
                obj.rating = statement.isNull(ratingColumn) ? null : statement.getText(ratingColumn);
                obj.androidProductId = statement.isNull(productIdColumn) ? null : statement.getText(productIdColumn);
                obj.originalJson = statement.isNull(originalJsonColumn) ? null : statement.getText(originalJsonColumn);
                obj.price = statement.isNull(priceColumn) ? null : statement.getText(priceColumn);
                obj.thumbUrl = statement.isNull(thumbUrlColumn) ? null : statement.getText(thumbUrlColumn);
                obj.numPages = (int) statement.getLong(numPagesColumn);
                obj.previewPages = (int) statement.getLong(previewPagesColumn);
                // The long is narrowed to int before the comparison with zero, so only the low 32
                // bits decide the flag. For example, 4294967296 narrows to 0 and reads as false,
                // while 2 reads as true.
                obj.rtl = ((int) statement.getLong(rtlColumn)) != 0;
                obj.volumeSize = statement.getLong(volumeSizeColumn);
                obj.pendingAction = (int) statement.getLong(pendingActionColumn);
                obj.nextMangaCommonId = statement.isNull(nextCommonIdColumn) ? null : statement.getText(nextCommonIdColumn);
                obj.parentMangaCommonId = statement.isNull(parentCommonIdColumn) ? null : statement.getText(parentCommonIdColumn);
                // The epoch_* timestamps are boxed Longs so that NULL survives as null. A real
                // value of 0 therefore stays distinguishable from "not set".
                obj.epochPubDate = statement.isNull(pubDateColumn) ? null : Long.valueOf(statement.getLong(pubDateColumn));
                obj.epochExpDate = statement.isNull(expDateColumn) ? null : Long.valueOf(statement.getLong(expDateColumn));
                obj.epochDownloadExpDate = statement.isNull(downloadExpDateColumn) ? null : Long.valueOf(statement.getLong(downloadExpDateColumn));
                // Prices are read as double and narrowed to float, which can lose precision. For
                // example, 0.1 is stored as the nearest float, about 0.100000001.
                obj.webPrice = (float) statement.getDouble(webPriceColumn);
                obj.showVolume = ((int) statement.getLong(showVolumeColumn)) != 0;
                obj.showChapter = ((int) statement.getLong(showChapterColumn)) != 0;
                obj.isChapter = ((int) statement.getLong(isChapterColumn)) != 0;
                obj.published = ((int) statement.getLong(publishedColumn)) != 0;
                obj.free = ((int) statement.getLong(freeColumn)) != 0;
                obj.purchased = ((int) statement.getLong(purchasedColumn)) != 0;
                obj.downloaded = ((int) statement.getLong(downloadedColumn)) != 0;
                obj.blankFirstPage = ((int) statement.getLong(blankFirstPageColumn)) != 0;
                // The sale window bounds are nullable like the epoch_* dates. A null start or stop
                // is kept as null and not turned into 0.
                obj.saleStartTime = statement.isNull(saleStartColumn) ? null : Long.valueOf(statement.getLong(saleStartColumn));
                obj.saleStopTime = statement.isNull(saleStopColumn) ? null : Long.valueOf(statement.getLong(saleStopColumn));
                obj.webSalePrice = (float) statement.getDouble(webSalePriceColumn);
                obj.randomOrder = (int) statement.getLong(randomOrderColumn);
                obj.seriesTitleSort = statement.isNull(titleSortColumn) ? null : statement.getText(titleSortColumn);
                obj.isNew = ((int) statement.getLong(newColumn)) != 0;
                obj.featured = ((int) statement.getLong(featuredColumn)) != 0;
                obj.newPokemon = ((int) statement.getLong(newPokemonColumn)) != 0;
                obj.pageNum = (int) statement.getLong(pageNumColumn);
                // markTime stays a full long, with no cast and no null check.
                obj.markTime = statement.getLong(markTimeColumn);
                obj.isMessage = ((int) statement.getLong(isMessageColumn)) != 0;
                // Rows are appended in the order that ORDER BY chapter gives, ascending. Rows with
                // equal chapter values have no guaranteed relative order.
                arrayList.add(obj);
            }
        } finally {
            // The statement is closed on every path, including when a bind, a lookup or a row read
            // throws.
            statement.close();
        }
        return arrayList;
    }

    // Volumes of the series, newest volume first.
    private final Object queryVolumes(Object connection) throws Exception {
        // The statement is prepared outside the try block, so only a successfully prepared
        // statement reaches the finally close.
        SqlStatement statement = ((SqlDatabase) connection)
                .prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 ORDER BY volume DESC");
        String seriesId = this.seriesId;
        ArrayList arrayList;
        try {
            // A null seriesId binds NULL, which matches no row, so the result is an empty list.
            if (seriesId == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, seriesId);
            }
            // Column indices come from names, not from SELECT * order, and are found once before
            // the loop.
            int idColumn = StatementColumns.indexOf(statement, "id");
            int seriesCommonIdColumn = StatementColumns.indexOf(statement, "manga_series_common_id");
            int seriesTitleColumn = StatementColumns.indexOf(statement, "series_title");
            int seriesVanityUrlColumn = StatementColumns.indexOf(statement, "series_vanityurl");
            int titleColumn = StatementColumns.indexOf(statement, "title");
            int issueDateColumn = StatementColumns.indexOf(statement, "issue_date");
            int volumeColumn = StatementColumns.indexOf(statement, "volume");
            int chapterColumn = StatementColumns.indexOf(statement, "chapter");
            int descriptionColumn = StatementColumns.indexOf(statement, "description");
            int authorColumn = StatementColumns.indexOf(statement, "author");
            int ratingColumn = StatementColumns.indexOf(statement, "rating");
            int productIdColumn = StatementColumns.indexOf(statement, "android_product_id");
            int originalJsonColumn = StatementColumns.indexOf(statement, "original_json");
            int priceColumn = StatementColumns.indexOf(statement, "price");
            int thumbUrlColumn = StatementColumns.indexOf(statement, "thumburl");
            int numPagesColumn = StatementColumns.indexOf(statement, "numpages");
            int previewPagesColumn = StatementColumns.indexOf(statement, "preview_pages");
            int rtlColumn = StatementColumns.indexOf(statement, "rtl");
            int volumeSizeColumn = StatementColumns.indexOf(statement, "volume_size");
            int pendingActionColumn = StatementColumns.indexOf(statement, "pending_action");
            int nextCommonIdColumn = StatementColumns.indexOf(statement, "next_manga_common_id");
            int parentCommonIdColumn = StatementColumns.indexOf(statement, "parent_manga_common_id");
            int pubDateColumn = StatementColumns.indexOf(statement, "epoch_pub_date");
            int expDateColumn = StatementColumns.indexOf(statement, "epoch_exp_date");
            int downloadExpDateColumn = StatementColumns.indexOf(statement, "epoch_download_exp_date");
            int webPriceColumn = StatementColumns.indexOf(statement, "web_price");
            int showVolumeColumn = StatementColumns.indexOf(statement, "show_volume");
            int showChapterColumn = StatementColumns.indexOf(statement, "show_chapter");
            int isChapterColumn = StatementColumns.indexOf(statement, "is_chapter");
            int publishedColumn = StatementColumns.indexOf(statement, "published");
            int freeColumn = StatementColumns.indexOf(statement, "free");
            int purchasedColumn = StatementColumns.indexOf(statement, "purchased");
            int downloadedColumn = StatementColumns.indexOf(statement, "downloaded");
            int blankFirstPageColumn = StatementColumns.indexOf(statement, "blank_first_page");
            int saleStartColumn = StatementColumns.indexOf(statement, "sale_start_time");
            int saleStopColumn = StatementColumns.indexOf(statement, "sale_stop_time");
            int webSalePriceColumn = StatementColumns.indexOf(statement, "web_sale_price");
            int randomOrderColumn = StatementColumns.indexOf(statement, "random_order");
            int titleSortColumn = StatementColumns.indexOf(statement, "series_title_sort");
            int newColumn = StatementColumns.indexOf(statement, "new");
            int featuredColumn = StatementColumns.indexOf(statement, "featured");
            int newPokemonColumn = StatementColumns.indexOf(statement, "new_pokemon");
            int pageNumColumn = StatementColumns.indexOf(statement, "pagenum");
            int markTimeColumn = StatementColumns.indexOf(statement, "mark_time");
            int isMessageColumn = StatementColumns.indexOf(statement, "is_message");
            // The list exists only once setup has succeeded. A failure before or during the loop
            // throws instead of returning partial data.
            arrayList = new ArrayList();
            // No matching rows gives an empty list, not null.
            while (statement.step()) {
                ChapterDetails obj = new ChapterDetails();
                obj.setId(statement.isNull(idColumn) ? null : statement.getText(idColumn));
                obj.setMangaSeriesCommonId(statement.isNull(seriesCommonIdColumn) ? null : statement.getText(seriesCommonIdColumn));
                obj.setSeriesTitle(statement.isNull(seriesTitleColumn) ? null : statement.getText(seriesTitleColumn));
                obj.setSeriesVanityUrl(statement.isNull(seriesVanityUrlColumn) ? null : statement.getText(seriesVanityUrlColumn));
                obj.title = statement.isNull(titleColumn) ? null : statement.getText(titleColumn);
                obj.issueDate = statement.getLong(issueDateColumn);
                // The int cast keeps the low 32 bits of the stored volume.
                obj.volume = (int) statement.getLong(volumeColumn);
                obj.chapter = (int) statement.getLong(chapterColumn);
                obj.description = statement.isNull(descriptionColumn) ? null : statement.getText(descriptionColumn);
                obj.author = statement.isNull(authorColumn) ? null : statement.getText(authorColumn);
                obj.rating = statement.isNull(ratingColumn) ? null : statement.getText(ratingColumn);
                obj.androidProductId = statement.isNull(productIdColumn) ? null : statement.getText(productIdColumn);
                obj.originalJson = statement.isNull(originalJsonColumn) ? null : statement.getText(originalJsonColumn);
                obj.price = statement.isNull(priceColumn) ? null : statement.getText(priceColumn);
                obj.thumbUrl = statement.isNull(thumbUrlColumn) ? null : statement.getText(thumbUrlColumn);
                obj.numPages = (int) statement.getLong(numPagesColumn);
                obj.previewPages = (int) statement.getLong(previewPagesColumn);
                // Flags are narrowed to int before the zero test, so a value of 4294967296 reads
                // as false.
                obj.rtl = ((int) statement.getLong(rtlColumn)) != 0;
                obj.volumeSize = statement.getLong(volumeSizeColumn);
                obj.pendingAction = (int) statement.getLong(pendingActionColumn);
                obj.nextMangaCommonId = statement.isNull(nextCommonIdColumn) ? null : statement.getText(nextCommonIdColumn);
                obj.parentMangaCommonId = statement.isNull(parentCommonIdColumn) ? null : statement.getText(parentCommonIdColumn);
                obj.epochPubDate = statement.isNull(pubDateColumn) ? null : Long.valueOf(statement.getLong(pubDateColumn));
                obj.epochExpDate = statement.isNull(expDateColumn) ? null : Long.valueOf(statement.getLong(expDateColumn));
                obj.epochDownloadExpDate = statement.isNull(downloadExpDateColumn) ? null : Long.valueOf(statement.getLong(downloadExpDateColumn));
                // The double is narrowed to float, as in the other queries.
                obj.webPrice = (float) statement.getDouble(webPriceColumn);
                obj.showVolume = ((int) statement.getLong(showVolumeColumn)) != 0;
                obj.showChapter = ((int) statement.getLong(showChapterColumn)) != 0;
                obj.isChapter = ((int) statement.getLong(isChapterColumn)) != 0;
                obj.published = ((int) statement.getLong(publishedColumn)) != 0;
                obj.free = ((int) statement.getLong(freeColumn)) != 0;
                obj.purchased = ((int) statement.getLong(purchasedColumn)) != 0;
                obj.downloaded = ((int) statement.getLong(downloadedColumn)) != 0;
                obj.blankFirstPage = ((int) statement.getLong(blankFirstPageColumn)) != 0;
                obj.saleStartTime = statement.isNull(saleStartColumn) ? null : Long.valueOf(statement.getLong(saleStartColumn));
                obj.saleStopTime = statement.isNull(saleStopColumn) ? null : Long.valueOf(statement.getLong(saleStopColumn));
                obj.webSalePrice = (float) statement.getDouble(webSalePriceColumn);
                obj.randomOrder = (int) statement.getLong(randomOrderColumn);
                obj.seriesTitleSort = statement.isNull(titleSortColumn) ? null : statement.getText(titleSortColumn);
                obj.isNew = ((int) statement.getLong(newColumn)) != 0;
                obj.featured = ((int) statement.getLong(featuredColumn)) != 0;
                obj.newPokemon = ((int) statement.getLong(newPokemonColumn)) != 0;
                obj.pageNum = (int) statement.getLong(pageNumColumn);
                obj.markTime = statement.getLong(markTimeColumn);
                obj.isMessage = ((int) statement.getLong(isMessageColumn)) != 0;
                // Order follows ORDER BY volume DESC. For example, volumes 1, 3, 2 come back as 3,
                // 2, 1. Rows with equal volume numbers have no fixed relative order.
                arrayList.add(obj);
            }
        } finally {
            // Closes the statement whether or not reading the rows threw.
            statement.close();
        }
        return arrayList;
    }

    // All chapters of the series, ordered by chapter.
    private final Object queryChapters(Object connection) throws Exception {
        // The statement is prepared outside the try block, so the finally block only ever closes a
        // statement that exists.
        SqlStatement statement = ((SqlDatabase) connection)
                .prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 1 ORDER BY chapter");
        String seriesId = this.seriesId;
        ArrayList arrayList;
        try {
            // A null seriesId binds NULL, so the comparison matches nothing and the list is empty.
            if (seriesId == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, seriesId);
            }
            // Indices are resolved by name once, so the per-row reads do not depend on the table's
            // column order.
            int idColumn = StatementColumns.indexOf(statement, "id");
            int seriesCommonIdColumn = StatementColumns.indexOf(statement, "manga_series_common_id");
            int seriesTitleColumn = StatementColumns.indexOf(statement, "series_title");
            int seriesVanityUrlColumn = StatementColumns.indexOf(statement, "series_vanityurl");
            int titleColumn = StatementColumns.indexOf(statement, "title");
            int issueDateColumn = StatementColumns.indexOf(statement, "issue_date");
            int volumeColumn = StatementColumns.indexOf(statement, "volume");
            int chapterColumn = StatementColumns.indexOf(statement, "chapter");
            int descriptionColumn = StatementColumns.indexOf(statement, "description");
            int authorColumn = StatementColumns.indexOf(statement, "author");
            int ratingColumn = StatementColumns.indexOf(statement, "rating");
            int productIdColumn = StatementColumns.indexOf(statement, "android_product_id");
            int originalJsonColumn = StatementColumns.indexOf(statement, "original_json");
            int priceColumn = StatementColumns.indexOf(statement, "price");
            int thumbUrlColumn = StatementColumns.indexOf(statement, "thumburl");
            int numPagesColumn = StatementColumns.indexOf(statement, "numpages");
            int previewPagesColumn = StatementColumns.indexOf(statement, "preview_pages");
            int rtlColumn = StatementColumns.indexOf(statement, "rtl");
            int volumeSizeColumn = StatementColumns.indexOf(statement, "volume_size");
            int pendingActionColumn = StatementColumns.indexOf(statement, "pending_action");
            int nextCommonIdColumn = StatementColumns.indexOf(statement, "next_manga_common_id");
            int parentCommonIdColumn = StatementColumns.indexOf(statement, "parent_manga_common_id");
            int pubDateColumn = StatementColumns.indexOf(statement, "epoch_pub_date");
            int expDateColumn = StatementColumns.indexOf(statement, "epoch_exp_date");
            int downloadExpDateColumn = StatementColumns.indexOf(statement, "epoch_download_exp_date");
            int webPriceColumn = StatementColumns.indexOf(statement, "web_price");
            int showVolumeColumn = StatementColumns.indexOf(statement, "show_volume");
            int showChapterColumn = StatementColumns.indexOf(statement, "show_chapter");
            int isChapterColumn = StatementColumns.indexOf(statement, "is_chapter");
            int publishedColumn = StatementColumns.indexOf(statement, "published");
            int freeColumn = StatementColumns.indexOf(statement, "free");
            int purchasedColumn = StatementColumns.indexOf(statement, "purchased");
            int downloadedColumn = StatementColumns.indexOf(statement, "downloaded");
            int blankFirstPageColumn = StatementColumns.indexOf(statement, "blank_first_page");
            int saleStartColumn = StatementColumns.indexOf(statement, "sale_start_time");
            int saleStopColumn = StatementColumns.indexOf(statement, "sale_stop_time");
            int webSalePriceColumn = StatementColumns.indexOf(statement, "web_sale_price");
            int randomOrderColumn = StatementColumns.indexOf(statement, "random_order");
            int titleSortColumn = StatementColumns.indexOf(statement, "series_title_sort");
            int newColumn = StatementColumns.indexOf(statement, "new");
            int featuredColumn = StatementColumns.indexOf(statement, "featured");
            int newPokemonColumn = StatementColumns.indexOf(statement, "new_pokemon");
            int pageNumColumn = StatementColumns.indexOf(statement, "pagenum");
            int markTimeColumn = StatementColumns.indexOf(statement, "mark_time");
            int isMessageColumn = StatementColumns.indexOf(statement, "is_message");
            // The list is created after setup, so a thrown exception never leaves a partial
            // result.
            arrayList = new ArrayList();
            // No matching rows gives an empty list.
            while (statement.step()) {
                ChapterDetails obj = new ChapterDetails();
                obj.setId(statement.isNull(idColumn) ? null : statement.getText(idColumn));
                obj.setMangaSeriesCommonId(statement.isNull(seriesCommonIdColumn) ? null : statement.getText(seriesCommonIdColumn));
                obj.setSeriesTitle(statement.isNull(seriesTitleColumn) ? null : statement.getText(seriesTitleColumn));
                obj.setSeriesVanityUrl(statement.isNull(seriesVanityUrlColumn) ? null : statement.getText(seriesVanityUrlColumn));
                obj.title = statement.isNull(titleColumn) ? null : statement.getText(titleColumn);
                obj.issueDate = statement.getLong(issueDateColumn);
                obj.volume = (int) statement.getLong(volumeColumn);
                // The chapter number is cut to 32 bits by the int cast.
                obj.chapter = (int) statement.getLong(chapterColumn);
                obj.description = statement.isNull(descriptionColumn) ? null : statement.getText(descriptionColumn);
                obj.author = statement.isNull(authorColumn) ? null : statement.getText(authorColumn);
                obj.rating = statement.isNull(ratingColumn) ? null : statement.getText(ratingColumn);
                obj.androidProductId = statement.isNull(productIdColumn) ? null : statement.getText(productIdColumn);
                obj.originalJson = statement.isNull(originalJsonColumn) ? null : statement.getText(originalJsonColumn);
                obj.price = statement.isNull(priceColumn) ? null : statement.getText(priceColumn);
                obj.thumbUrl = statement.isNull(thumbUrlColumn) ? null : statement.getText(thumbUrlColumn);
                obj.numPages = (int) statement.getLong(numPagesColumn);
                obj.previewPages = (int) statement.getLong(previewPagesColumn);
                // A flag is true for any nonzero low 32 bits of the stored value.
                obj.rtl = ((int) statement.getLong(rtlColumn)) != 0;
                obj.volumeSize = statement.getLong(volumeSizeColumn);
                obj.pendingAction = (int) statement.getLong(pendingActionColumn);
                obj.nextMangaCommonId = statement.isNull(nextCommonIdColumn) ? null : statement.getText(nextCommonIdColumn);
                obj.parentMangaCommonId = statement.isNull(parentCommonIdColumn) ? null : statement.getText(parentCommonIdColumn);
                obj.epochPubDate = statement.isNull(pubDateColumn) ? null : Long.valueOf(statement.getLong(pubDateColumn));
                obj.epochExpDate = statement.isNull(expDateColumn) ? null : Long.valueOf(statement.getLong(expDateColumn));
                obj.epochDownloadExpDate = statement.isNull(downloadExpDateColumn) ? null : Long.valueOf(statement.getLong(downloadExpDateColumn));
                // The web price is narrowed from double to float.
                obj.webPrice = (float) statement.getDouble(webPriceColumn);
                obj.showVolume = ((int) statement.getLong(showVolumeColumn)) != 0;
                obj.showChapter = ((int) statement.getLong(showChapterColumn)) != 0;
                obj.isChapter = ((int) statement.getLong(isChapterColumn)) != 0;
                obj.published = ((int) statement.getLong(publishedColumn)) != 0;
                obj.free = ((int) statement.getLong(freeColumn)) != 0;
                obj.purchased = ((int) statement.getLong(purchasedColumn)) != 0;
                obj.downloaded = ((int) statement.getLong(downloadedColumn)) != 0;
                obj.blankFirstPage = ((int) statement.getLong(blankFirstPageColumn)) != 0;
                obj.saleStartTime = statement.isNull(saleStartColumn) ? null : Long.valueOf(statement.getLong(saleStartColumn));
                obj.saleStopTime = statement.isNull(saleStopColumn) ? null : Long.valueOf(statement.getLong(saleStopColumn));
                obj.webSalePrice = (float) statement.getDouble(webSalePriceColumn);
                obj.randomOrder = (int) statement.getLong(randomOrderColumn);
                obj.seriesTitleSort = statement.isNull(titleSortColumn) ? null : statement.getText(titleSortColumn);
                obj.isNew = ((int) statement.getLong(newColumn)) != 0;
                obj.featured = ((int) statement.getLong(featuredColumn)) != 0;
                obj.newPokemon = ((int) statement.getLong(newPokemonColumn)) != 0;
                obj.pageNum = (int) statement.getLong(pageNumColumn);
                obj.markTime = statement.getLong(markTimeColumn);
                obj.isMessage = ((int) statement.getLong(isMessageColumn)) != 0;
                // Rows are appended in ascending chapter order. Ties have no guaranteed order.
                arrayList.add(obj);
            }
        } finally {
            // Closes the statement on both normal and exceptional exit.
            statement.close();
        }
        return arrayList;
    }
}
