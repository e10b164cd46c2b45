package unnamed;

import java.util.ArrayList;

/**
 * Holds three row-mapping queries over the manga table, all filtered by seriesId; each opens its
 * own cursor, maps every matching row into a ChapterDetails, and returns the list as Object.
 */
public final class MangaChapterQuery implements DatabaseTask {
    /**
     * Bound as the single parameter of every query here; a null value is bound as SQL NULL, and
     * since "manga_series_common_id = NULL" is never true in SQL, a null seriesId yields an empty
     * list rather than an error.
     */
    public final String seriesId;
    
    // Loads the series' downloaded or pending volumes, newest volume first.
    private final Object queryDownloadedVolumesDesc(final Object db) throws Exception {
        // The filter keeps only volumes (is_chapter = 0) that are either downloaded or have
        // pending_action equal to 1; a row with pending_action 2 that is not downloaded is
        // excluded. Rows with equal volume numbers come back in no guaranteed relative order.
        final SqlCursor cursor = ((SqlDatabase) db).prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 AND (downloaded = 1 OR pending_action = 1) ORDER BY volume DESC");
        // The try block exists so the finally clause closes the cursor on every exit, including an
        // exception thrown by a bind, a column lookup or a getter partway through the rows.
        try {
            final String seriesId = this.seriesId;
            // Binding is split on null because bindText takes a String value; the null branch
            // binds SQL NULL, which matches no row under "=".
            if (seriesId == null) {
                cursor.bindNull(1);
            }
            else {
                cursor.bindText(1, seriesId);
            }
            // Column indexes are looked up once by name before stepping, so the loop reads by
            // position; because the query is SELECT *, adding or reordering table columns does not
            // shift these lookups, but renaming a column changes what CursorUtil.getColumnIndex
            // returns for it.
            final int idColumn = CursorUtil.getColumnIndex(cursor, "id");
            final int mangaSeriesCommonIdColumn = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            final int seriesTitleColumn = CursorUtil.getColumnIndex(cursor, "series_title");
            final int seriesVanityUrlColumn = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            final int titleColumn = CursorUtil.getColumnIndex(cursor, "title");
            final int issueDateColumn = CursorUtil.getColumnIndex(cursor, "issue_date");
            final int volumeColumn = CursorUtil.getColumnIndex(cursor, "volume");
            final int chapterColumn = CursorUtil.getColumnIndex(cursor, "chapter");
            final int descriptionColumn = CursorUtil.getColumnIndex(cursor, "description");
            final int authorColumn = CursorUtil.getColumnIndex(cursor, "author");
            final int ratingColumn = CursorUtil.getColumnIndex(cursor, "rating");
            final int androidProductIdColumn = CursorUtil.getColumnIndex(cursor, "android_product_id");
            final int originalJsonColumn = CursorUtil.getColumnIndex(cursor, "original_json");
            final int priceColumn = CursorUtil.getColumnIndex(cursor, "price");
            final int thumbUrlColumn = CursorUtil.getColumnIndex(cursor, "thumburl");
            final int numPagesColumn = CursorUtil.getColumnIndex(cursor, "numpages");
            final int previewPagesColumn = CursorUtil.getColumnIndex(cursor, "preview_pages");
            final int rtlColumn = CursorUtil.getColumnIndex(cursor, "rtl");
            final int volumeSizeColumn = CursorUtil.getColumnIndex(cursor, "volume_size");
            final int pendingActionColumn = CursorUtil.getColumnIndex(cursor, "pending_action");
            final int nextMangaCommonIdColumn = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
            final int parentMangaCommonIdColumn = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
            final int epochPubDateColumn = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
            final int epochExpDateColumn = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
            final int epochDownloadExpDateColumn = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            final int webPriceColumn = CursorUtil.getColumnIndex(cursor, "web_price");
            final int showVolumeColumn = CursorUtil.getColumnIndex(cursor, "show_volume");
            final int showChapterColumn = CursorUtil.getColumnIndex(cursor, "show_chapter");
            final int isChapterColumn = CursorUtil.getColumnIndex(cursor, "is_chapter");
            final int publishedColumn = CursorUtil.getColumnIndex(cursor, "published");
            final int freeColumn = CursorUtil.getColumnIndex(cursor, "free");
            final int purchasedColumn = CursorUtil.getColumnIndex(cursor, "purchased");
            final int downloadedColumn = CursorUtil.getColumnIndex(cursor, "downloaded");
            final int blankFirstPageColumn = CursorUtil.getColumnIndex(cursor, "blank_first_page");
            final int saleStartTimeColumn = CursorUtil.getColumnIndex(cursor, "sale_start_time");
            final int saleStopTimeColumn = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
            final int webSalePriceColumn = CursorUtil.getColumnIndex(cursor, "web_sale_price");
            final int randomOrderColumn = CursorUtil.getColumnIndex(cursor, "random_order");
            final int seriesTitleSortColumn = CursorUtil.getColumnIndex(cursor, "series_title_sort");
            final int newColumn = CursorUtil.getColumnIndex(cursor, "new");
            final int featuredColumn = CursorUtil.getColumnIndex(cursor, "featured");
            final int newPokemonColumn = CursorUtil.getColumnIndex(cursor, "new_pokemon");
            final int pageNumColumn = CursorUtil.getColumnIndex(cursor, "pagenum");
            final int markTimeColumn = CursorUtil.getColumnIndex(cursor, "mark_time");
            final int isMessageColumn = CursorUtil.getColumnIndex(cursor, "is_message");
            // An empty result still returns an empty list, never null.
            final ArrayList<ChapterDetails> list = new ArrayList<ChapterDetails>();
            // The outer loop never repeats: the inner loop drains the cursor and the return right
            // after it leaves the method, so exactly one pass over the rows is made.
            while (true) {
                // Each step advances to the next row; once it returns false, no further rows are
                // read and the list is returned in the order the query sorted them.
                while (cursor.step()) {
                    final ChapterDetails details = new ChapterDetails();
                    String id;
                    // Text columns are checked with isNull first so a SQL NULL becomes a Java null
                    // instead of whatever getText would yield for a missing value.
                    if (cursor.isNull(idColumn)) {
                        id = null;
                    }
                    else {
                        id = cursor.getText(idColumn);
                    }
                    details.setId(id);
                    String mangaSeriesCommonId;
                    if (cursor.isNull(mangaSeriesCommonIdColumn)) {
                        mangaSeriesCommonId = null;
                    }
                    else {
                        mangaSeriesCommonId = cursor.getText(mangaSeriesCommonIdColumn);
                    }
                    details.setMangaSeriesCommonId(mangaSeriesCommonId);
                    String seriesTitle;
                    if (cursor.isNull(seriesTitleColumn)) {
                        seriesTitle = null;
                    }
                    else {
                        seriesTitle = cursor.getText(seriesTitleColumn);
                    }
                    details.setSeriesTitle(seriesTitle);
                    String seriesVanityUrl;
                    if (cursor.isNull(seriesVanityUrlColumn)) {
                        seriesVanityUrl = null;
                    }
                    else {
                        seriesVanityUrl = cursor.getText(seriesVanityUrlColumn);
                    }
                    details.setSeriesVanityUrl(seriesVanityUrl);
                    String title;
                    if (cursor.isNull(titleColumn)) {
                        title = null;
                    }
                    else {
                        title = cursor.getText(titleColumn);
                    }
                    details.title = title;
                    // Numeric columns read with getLong have no null check, so a NULL in
                    // issue_date, volume, chapter or similar is mapped to whatever getLong returns
                    // for NULL rather than to a null field.
                    details.issueDate = cursor.getLong(issueDateColumn);
                    // Volume and chapter are stored as 64-bit integers but narrowed to int; a
                    // stored value above 2147483647 wraps around, for example 2147483648 becomes
                    // -2147483648, which would also disagree with the SQL sort order.
                    details.volume = (int)cursor.getLong(volumeColumn);
                    details.chapter = (int)cursor.getLong(chapterColumn);
                    String description;
                    if (cursor.isNull(descriptionColumn)) {
                        description = null;
                    }
                    else {
                        description = cursor.getText(descriptionColumn);
                    }
                    details.description = description;
                    String author;
                    if (cursor.isNull(authorColumn)) {
                        author = null;
                    }
                    else {
                        author = cursor.getText(authorColumn);
                    }
                    details.author = author;
                    String rating;
                    if (cursor.isNull(ratingColumn)) {
                        rating = null;
                    }
                    else {
                        rating = cursor.getText(ratingColumn);
                    }
                    details.rating = rating;
                    String androidProductId;
                    if (cursor.isNull(androidProductIdColumn)) {
                        androidProductId = null;
                    }
                    else {
                        androidProductId = cursor.getText(androidProductIdColumn);
                    }
                    details.androidProductId = androidProductId;
                    String originalJson;
                    if (cursor.isNull(originalJsonColumn)) {
                        originalJson = null;
                    }
                    else {
                        originalJson = cursor.getText(originalJsonColumn);
                    }
                    details.originalJson = originalJson;
                    String price;
                    if (cursor.isNull(priceColumn)) {
                        price = null;
                    }
                    else {
                        price = cursor.getText(priceColumn);
                    }
                    details.price = price;
                    String thumbUrl;
                    if (cursor.isNull(thumbUrlColumn)) {
                        thumbUrl = null;
                    }
                    else {
                        thumbUrl = cursor.getText(thumbUrlColumn);
                    }
                    details.thumbUrl = thumbUrl;
                    details.numPages = (int)cursor.getLong(numPagesColumn);
                    details.previewPages = (int)cursor.getLong(previewPagesColumn);
                    boolean rtl = false;
                    // Integer flags are decoded as "any nonzero means true", so 1, 2 or -1 all
                    // give true and only 0 (or a value whose low 32 bits are 0, such as
                    // 4294967296, after the int cast) gives false.
                    if ((int)cursor.getLong(rtlColumn) != 0) {
                        rtl = true;
                    }
                    details.rtl = rtl;
                    details.volumeSize = cursor.getLong(volumeSizeColumn);
                    details.pendingAction = (int)cursor.getLong(pendingActionColumn);
                    String nextMangaCommonId;
                    if (cursor.isNull(nextMangaCommonIdColumn)) {
                        nextMangaCommonId = null;
                    }
                    else {
                        nextMangaCommonId = cursor.getText(nextMangaCommonIdColumn);
                    }
                    details.nextMangaCommonId = nextMangaCommonId;
                    String parentMangaCommonId;
                    if (cursor.isNull(parentMangaCommonIdColumn)) {
                        parentMangaCommonId = null;
                    }
                    else {
                        parentMangaCommonId = cursor.getText(parentMangaCommonIdColumn);
                    }
                    details.parentMangaCommonId = parentMangaCommonId;
                    // Date and time columns are kept as boxed Long so a NULL stays distinguishable
                    // from 0; an epoch value of 0 and a missing date are different states
                    // downstream.
                    Long epochPubDate;
                    if (cursor.isNull(epochPubDateColumn)) {
                        epochPubDate = null;
                    }
                    else {
                        epochPubDate = cursor.getLong(epochPubDateColumn);
                    }
                    details.epochPubDate = epochPubDate;
                    Long epochExpDate;
                    if (cursor.isNull(epochExpDateColumn)) {
                        epochExpDate = null;
                    }
                    else {
                        epochExpDate = cursor.getLong(epochExpDateColumn);
                    }
                    details.epochExpDate = epochExpDate;
                    Long epochDownloadExpDate;
                    if (cursor.isNull(epochDownloadExpDateColumn)) {
                        epochDownloadExpDate = null;
                    }
                    else {
                        epochDownloadExpDate = cursor.getLong(epochDownloadExpDateColumn);
                    }
                    details.epochDownloadExpDate = epochDownloadExpDate;
                    // Prices stored as REAL are read as double and narrowed to float, so values
                    // like 4.99 keep only about seven significant digits; unlike the epoch dates,
                    // a NULL here is not preserved as null.
                    details.webPrice = (float)cursor.getDouble(webPriceColumn);
                    boolean showVolume = false;
                    if ((int)cursor.getLong(showVolumeColumn) != 0) {
                        showVolume = true;
                    }
                    details.showVolume = showVolume;
                    boolean showChapter = false;
                    if ((int)cursor.getLong(showChapterColumn) != 0) {
                        showChapter = true;
                    }
                    details.showChapter = showChapter;
                    boolean isChapter = false;
                    if ((int)cursor.getLong(isChapterColumn) != 0) {
                        isChapter = true;
                    }
                    details.isChapter = isChapter;
                    boolean published = false;
                    if ((int)cursor.getLong(publishedColumn) != 0) {
                        published = true;
                    }
                    details.published = published;
                    boolean free = false;
                    if ((int)cursor.getLong(freeColumn) != 0) {
                        free = true;
                    }
                    details.free = free;
                    boolean purchased = false;
                    if ((int)cursor.getLong(purchasedColumn) != 0) {
                        purchased = true;
                    }
                    details.purchased = purchased;
                    boolean downloaded = false;
                    if ((int)cursor.getLong(downloadedColumn) != 0) {
                        downloaded = true;
                    }
                    details.downloaded = downloaded;
                    boolean blankFirstPage = false;
                    if ((int)cursor.getLong(blankFirstPageColumn) != 0) {
                        blankFirstPage = true;
                    }
                    details.blankFirstPage = blankFirstPage;
                    Long saleStartTime;
                    if (cursor.isNull(saleStartTimeColumn)) {
                        saleStartTime = null;
                    }
                    else {
                        saleStartTime = cursor.getLong(saleStartTimeColumn);
                    }
                    details.saleStartTime = saleStartTime;
                    Long saleStopTime;
                    if (cursor.isNull(saleStopTimeColumn)) {
                        saleStopTime = null;
                    }
                    else {
                        saleStopTime = cursor.getLong(saleStopTimeColumn);
                    }
                    details.saleStopTime = saleStopTime;
                    details.webSalePrice = (float)cursor.getDouble(webSalePriceColumn);
                    details.randomOrder = (int)cursor.getLong(randomOrderColumn);
                    String seriesTitleSort;
                    if (cursor.isNull(seriesTitleSortColumn)) {
                        seriesTitleSort = null;
                    }
                    else {
                        seriesTitleSort = cursor.getText(seriesTitleSortColumn);
                    }
                    details.seriesTitleSort = seriesTitleSort;
                    boolean isNew = false;
                    if ((int)cursor.getLong(newColumn) != 0) {
                        isNew = true;
                    }
                    details.isNew = isNew;
                    boolean featured = false;
                    if ((int)cursor.getLong(featuredColumn) != 0) {
                        featured = true;
                    }
                    details.featured = featured;
                    boolean newPokemon = false;
                    if ((int)cursor.getLong(newPokemonColumn) != 0) {
                        newPokemon = true;
                    }
                    details.newPokemon = newPokemon;
                    details.pageNum = (int)cursor.getLong(pageNumColumn);
                    details.markTime = cursor.getLong(markTimeColumn);
                    boolean isMessage = false;
                    if ((int)cursor.getLong(isMessageColumn) != 0) {
                        isMessage = true;
                    }
                    details.isMessage = isMessage;
                    // The row object is fully populated before it is added, so a getter that
                    // throws partway through a row leaves that row out and propagates the
                    // exception with the cursor still closed by the finally clause.
                    list.add(details);
                    continue;
                }
                return list;
            }
        }
        finally {
            // Closing here releases the prepared statement after the list is built; the returned
            // ChapterDetails objects hold copied Java values and do not depend on the cursor
            // staying open.
            cursor.close();
        }
    }
    
    // Same query as queryDownloadedVolumesDesc: downloaded or pending volumes, newest volume first.
    private final Object queryDownloadedVolumesSecond(final Object db) throws Exception {
        // Uses the identical SQL text, filter and ordering as queryDownloadedVolumesDesc, so both
        // methods return the same rows in the same order for the same seriesId; a change to one
        // query has to be made in both to keep them aligned.
        final SqlCursor cursor = ((SqlDatabase) db).prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 AND (downloaded = 1 OR pending_action = 1) ORDER BY volume DESC");
        try {
            final String seriesId = this.seriesId;
            // Same null handling as the first query: a null seriesId is bound as SQL NULL and
            // produces an empty list.
            if (seriesId == null) {
                cursor.bindNull(1);
            }
            else {
                cursor.bindText(1, seriesId);
            }
            // Columns are resolved by name exactly as in queryDownloadedVolumesDesc; the mapping
            // below is field-for-field the same, so any new column must be added in all three
            // methods.
            final int idColumn = CursorUtil.getColumnIndex(cursor, "id");
            final int mangaSeriesCommonIdColumn = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            final int seriesTitleColumn = CursorUtil.getColumnIndex(cursor, "series_title");
            final int seriesVanityUrlColumn = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            final int titleColumn = CursorUtil.getColumnIndex(cursor, "title");
            final int issueDateColumn = CursorUtil.getColumnIndex(cursor, "issue_date");
            final int volumeColumn = CursorUtil.getColumnIndex(cursor, "volume");
            final int chapterColumn = CursorUtil.getColumnIndex(cursor, "chapter");
            final int descriptionColumn = CursorUtil.getColumnIndex(cursor, "description");
            final int authorColumn = CursorUtil.getColumnIndex(cursor, "author");
            final int ratingColumn = CursorUtil.getColumnIndex(cursor, "rating");
            final int androidProductIdColumn = CursorUtil.getColumnIndex(cursor, "android_product_id");
            final int originalJsonColumn = CursorUtil.getColumnIndex(cursor, "original_json");
            final int priceColumn = CursorUtil.getColumnIndex(cursor, "price");
            final int thumbUrlColumn = CursorUtil.getColumnIndex(cursor, "thumburl");
            final int numPagesColumn = CursorUtil.getColumnIndex(cursor, "numpages");
            final int previewPagesColumn = CursorUtil.getColumnIndex(cursor, "preview_pages");
            final int rtlColumn = CursorUtil.getColumnIndex(cursor, "rtl");
            final int volumeSizeColumn = CursorUtil.getColumnIndex(cursor, "volume_size");
            final int pendingActionColumn = CursorUtil.getColumnIndex(cursor, "pending_action");
            final int nextMangaCommonIdColumn = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
            final int parentMangaCommonIdColumn = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
            final int epochPubDateColumn = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
            final int epochExpDateColumn = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
            final int epochDownloadExpDateColumn = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            final int webPriceColumn = CursorUtil.getColumnIndex(cursor, "web_price");
            final int showVolumeColumn = CursorUtil.getColumnIndex(cursor, "show_volume");
            final int showChapterColumn = CursorUtil.getColumnIndex(cursor, "show_chapter");
            final int isChapterColumn = CursorUtil.getColumnIndex(cursor, "is_chapter");
            final int publishedColumn = CursorUtil.getColumnIndex(cursor, "published");
            final int freeColumn = CursorUtil.getColumnIndex(cursor, "free");
            final int purchasedColumn = CursorUtil.getColumnIndex(cursor, "purchased");
            final int downloadedColumn = CursorUtil.getColumnIndex(cursor, "downloaded");
            final int blankFirstPageColumn = CursorUtil.getColumnIndex(cursor, "blank_first_page");
            final int saleStartTimeColumn = CursorUtil.getColumnIndex(cursor, "sale_start_time");
            final int saleStopTimeColumn = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
            final int webSalePriceColumn = CursorUtil.getColumnIndex(cursor, "web_sale_price");
            final int randomOrderColumn = CursorUtil.getColumnIndex(cursor, "random_order");
            final int seriesTitleSortColumn = CursorUtil.getColumnIndex(cursor, "series_title_sort");
            final int newColumn = CursorUtil.getColumnIndex(cursor, "new");
            final int featuredColumn = CursorUtil.getColumnIndex(cursor, "featured");
            final int newPokemonColumn = CursorUtil.getColumnIndex(cursor, "new_pokemon");
            final int pageNumColumn = CursorUtil.getColumnIndex(cursor, "pagenum");
            final int markTimeColumn = CursorUtil.getColumnIndex(cursor, "mark_time");
            final int isMessageColumn = CursorUtil.getColumnIndex(cursor, "is_message");
            // An empty result returns an empty list, never null.
            final ArrayList<ChapterDetails> list = new ArrayList<ChapterDetails>();
            // A single pass only; the return after the inner loop ends the method on the first
            // time the cursor is exhausted.
            while (true) {
                while (cursor.step()) {
                    final ChapterDetails details = new ChapterDetails();
                    String id;
                    if (cursor.isNull(idColumn)) {
                        id = null;
                    }
                    else {
                        id = cursor.getText(idColumn);
                    }
                    details.setId(id);
                    String mangaSeriesCommonId;
                    if (cursor.isNull(mangaSeriesCommonIdColumn)) {
                        mangaSeriesCommonId = null;
                    }
                    else {
                        mangaSeriesCommonId = cursor.getText(mangaSeriesCommonIdColumn);
                    }
                    details.setMangaSeriesCommonId(mangaSeriesCommonId);
                    String seriesTitle;
                    if (cursor.isNull(seriesTitleColumn)) {
                        seriesTitle = null;
                    }
                    else {
                        seriesTitle = cursor.getText(seriesTitleColumn);
                    }
                    details.setSeriesTitle(seriesTitle);
                    String seriesVanityUrl;
                    if (cursor.isNull(seriesVanityUrlColumn)) {
                        seriesVanityUrl = null;
                    }
                    else {
                        seriesVanityUrl = cursor.getText(seriesVanityUrlColumn);
                    }
                    details.setSeriesVanityUrl(seriesVanityUrl);
                    String title;
                    if (cursor.isNull(titleColumn)) {
                        title = null;
                    }
                    else {
                        title = cursor.getText(titleColumn);
                    }
                    details.title = title;
                    details.issueDate = cursor.getLong(issueDateColumn);
                    // The int narrowing of volume and chapter applies here too: values beyond the
                    // int range wrap and can appear out of order relative to the descending SQL
                    // sort.
                    details.volume = (int)cursor.getLong(volumeColumn);
                    details.chapter = (int)cursor.getLong(chapterColumn);
                    String description;
                    if (cursor.isNull(descriptionColumn)) {
                        description = null;
                    }
                    else {
                        description = cursor.getText(descriptionColumn);
                    }
                    details.description = description;
                    String author;
                    if (cursor.isNull(authorColumn)) {
                        author = null;
                    }
                    else {
                        author = cursor.getText(authorColumn);
                    }
                    details.author = author;
                    String rating;
                    if (cursor.isNull(ratingColumn)) {
                        rating = null;
                    }
                    else {
                        rating = cursor.getText(ratingColumn);
                    }
                    details.rating = rating;
                    String androidProductId;
                    if (cursor.isNull(androidProductIdColumn)) {
                        androidProductId = null;
                    }
                    else {
                        androidProductId = cursor.getText(androidProductIdColumn);
                    }
                    details.androidProductId = androidProductId;
                    String originalJson;
                    if (cursor.isNull(originalJsonColumn)) {
                        originalJson = null;
                    }
                    else {
                        originalJson = cursor.getText(originalJsonColumn);
                    }
                    details.originalJson = originalJson;
                    String price;
                    if (cursor.isNull(priceColumn)) {
                        price = null;
                    }
                    else {
                        price = cursor.getText(priceColumn);
                    }
                    details.price = price;
                    String thumbUrl;
                    if (cursor.isNull(thumbUrlColumn)) {
                        thumbUrl = null;
                    }
                    else {
                        thumbUrl = cursor.getText(thumbUrlColumn);
                    }
                    details.thumbUrl = thumbUrl;
                    details.numPages = (int)cursor.getLong(numPagesColumn);
                    details.previewPages = (int)cursor.getLong(previewPagesColumn);
                    boolean rtl = false;
                    if ((int)cursor.getLong(rtlColumn) != 0) {
                        rtl = true;
                    }
                    details.rtl = rtl;
                    details.volumeSize = cursor.getLong(volumeSizeColumn);
                    details.pendingAction = (int)cursor.getLong(pendingActionColumn);
                    String nextMangaCommonId;
                    if (cursor.isNull(nextMangaCommonIdColumn)) {
                        nextMangaCommonId = null;
                    }
                    else {
                        nextMangaCommonId = cursor.getText(nextMangaCommonIdColumn);
                    }
                    details.nextMangaCommonId = nextMangaCommonId;
                    String parentMangaCommonId;
                    if (cursor.isNull(parentMangaCommonIdColumn)) {
                        parentMangaCommonId = null;
                    }
                    else {
                        parentMangaCommonId = cursor.getText(parentMangaCommonIdColumn);
                    }
                    details.parentMangaCommonId = parentMangaCommonId;
                    // Null-checked Long keeps a missing publication or expiry date distinct from
                    // an epoch of 0.
                    Long epochPubDate;
                    if (cursor.isNull(epochPubDateColumn)) {
                        epochPubDate = null;
                    }
                    else {
                        epochPubDate = cursor.getLong(epochPubDateColumn);
                    }
                    details.epochPubDate = epochPubDate;
                    Long epochExpDate;
                    if (cursor.isNull(epochExpDateColumn)) {
                        epochExpDate = null;
                    }
                    else {
                        epochExpDate = cursor.getLong(epochExpDateColumn);
                    }
                    details.epochExpDate = epochExpDate;
                    Long epochDownloadExpDate;
                    if (cursor.isNull(epochDownloadExpDateColumn)) {
                        epochDownloadExpDate = null;
                    }
                    else {
                        epochDownloadExpDate = cursor.getLong(epochDownloadExpDateColumn);
                    }
                    details.epochDownloadExpDate = epochDownloadExpDate;
                    // Prices lose precision when narrowed from double to float, and a NULL price
                    // is not kept as null.
                    details.webPrice = (float)cursor.getDouble(webPriceColumn);
                    boolean showVolume = false;
                    if ((int)cursor.getLong(showVolumeColumn) != 0) {
                        showVolume = true;
                    }
                    details.showVolume = showVolume;
                    boolean showChapter = false;
                    if ((int)cursor.getLong(showChapterColumn) != 0) {
                        showChapter = true;
                    }
                    details.showChapter = showChapter;
                    boolean isChapter = false;
                    if ((int)cursor.getLong(isChapterColumn) != 0) {
                        isChapter = true;
                    }
                    details.isChapter = isChapter;
                    boolean published = false;
                    if ((int)cursor.getLong(publishedColumn) != 0) {
                        published = true;
                    }
                    details.published = published;
                    boolean free = false;
                    if ((int)cursor.getLong(freeColumn) != 0) {
                        free = true;
                    }
                    details.free = free;
                    boolean purchased = false;
                    if ((int)cursor.getLong(purchasedColumn) != 0) {
                        purchased = true;
                    }
                    details.purchased = purchased;
                    boolean downloaded = false;
                    if ((int)cursor.getLong(downloadedColumn) != 0) {
                        downloaded = true;
                    }
                    details.downloaded = downloaded;
                    boolean blankFirstPage = false;
                    if ((int)cursor.getLong(blankFirstPageColumn) != 0) {
                        blankFirstPage = true;
                    }
                    details.blankFirstPage = blankFirstPage;
                    Long saleStartTime;
                    if (cursor.isNull(saleStartTimeColumn)) {
                        saleStartTime = null;
                    }
                    else {
                        saleStartTime = cursor.getLong(saleStartTimeColumn);
                    }
                    details.saleStartTime = saleStartTime;
                    Long saleStopTime;
                    if (cursor.isNull(saleStopTimeColumn)) {
                        saleStopTime = null;
                    }
                    else {
                        saleStopTime = cursor.getLong(saleStopTimeColumn);
                    }
                    details.saleStopTime = saleStopTime;
                    details.webSalePrice = (float)cursor.getDouble(webSalePriceColumn);
                    details.randomOrder = (int)cursor.getLong(randomOrderColumn);
                    String seriesTitleSort;
                    if (cursor.isNull(seriesTitleSortColumn)) {
                        seriesTitleSort = null;
                    }
                    else {
                        seriesTitleSort = cursor.getText(seriesTitleSortColumn);
                    }
                    details.seriesTitleSort = seriesTitleSort;
                    boolean isNew = false;
                    if ((int)cursor.getLong(newColumn) != 0) {
                        isNew = true;
                    }
                    details.isNew = isNew;
                    boolean featured = false;
                    if ((int)cursor.getLong(featuredColumn) != 0) {
                        featured = true;
                    }
                    details.featured = featured;
                    boolean newPokemon = false;
                    if ((int)cursor.getLong(newPokemonColumn) != 0) {
                        newPokemon = true;
                    }
                    details.newPokemon = newPokemon;
                    details.pageNum = (int)cursor.getLong(pageNumColumn);
                    details.markTime = cursor.getLong(markTimeColumn);
                    boolean isMessage = false;
                    if ((int)cursor.getLong(isMessageColumn) != 0) {
                        isMessage = true;
                    }
                    details.isMessage = isMessage;
                    list.add(details);
                    continue;
                }
                return list;
            }
        }
        finally {
            // Runs on both normal return and exception, so the cursor is never left open by this
            // method.
            cursor.close();
        }
    }
    
    // Loads all chapters of the series, newest chapter first.
    private final Object queryChaptersDesc(final Object db) throws Exception {
        // Unlike the two volume queries, this keeps every chapter row (is_chapter = 1) regardless
        // of downloaded or pending_action, sorted by chapter number from highest to lowest; ties
        // on chapter have no guaranteed order.
        final SqlCursor cursor = ((SqlDatabase) db).prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 1 ORDER BY chapter DESC");
        try {
            final String seriesId = this.seriesId;
            // A null seriesId is bound as SQL NULL; because NULL never compares equal, the result
            // is an empty list.
            if (seriesId == null) {
                cursor.bindNull(1);
            }
            else {
                cursor.bindText(1, seriesId);
            }
            // Same name-based column lookup as the volume queries, so all three methods map rows
            // into ChapterDetails the same way.
            final int idColumn = CursorUtil.getColumnIndex(cursor, "id");
            final int mangaSeriesCommonIdColumn = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            final int seriesTitleColumn = CursorUtil.getColumnIndex(cursor, "series_title");
            final int seriesVanityUrlColumn = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            final int titleColumn = CursorUtil.getColumnIndex(cursor, "title");
            final int issueDateColumn = CursorUtil.getColumnIndex(cursor, "issue_date");
            final int volumeColumn = CursorUtil.getColumnIndex(cursor, "volume");
            final int chapterColumn = CursorUtil.getColumnIndex(cursor, "chapter");
            final int descriptionColumn = CursorUtil.getColumnIndex(cursor, "description");
            final int authorColumn = CursorUtil.getColumnIndex(cursor, "author");
            final int ratingColumn = CursorUtil.getColumnIndex(cursor, "rating");
            final int androidProductIdColumn = CursorUtil.getColumnIndex(cursor, "android_product_id");
            final int originalJsonColumn = CursorUtil.getColumnIndex(cursor, "original_json");
            final int priceColumn = CursorUtil.getColumnIndex(cursor, "price");
            final int thumbUrlColumn = CursorUtil.getColumnIndex(cursor, "thumburl");
            final int numPagesColumn = CursorUtil.getColumnIndex(cursor, "numpages");
            final int previewPagesColumn = CursorUtil.getColumnIndex(cursor, "preview_pages");
            final int rtlColumn = CursorUtil.getColumnIndex(cursor, "rtl");
            final int volumeSizeColumn = CursorUtil.getColumnIndex(cursor, "volume_size");
            final int pendingActionColumn = CursorUtil.getColumnIndex(cursor, "pending_action");
            final int nextMangaCommonIdColumn = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
            final int parentMangaCommonIdColumn = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
            final int epochPubDateColumn = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
            final int epochExpDateColumn = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
            final int epochDownloadExpDateColumn = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            final int webPriceColumn = CursorUtil.getColumnIndex(cursor, "web_price");
            final int showVolumeColumn = CursorUtil.getColumnIndex(cursor, "show_volume");
            final int showChapterColumn = CursorUtil.getColumnIndex(cursor, "show_chapter");
            final int isChapterColumn = CursorUtil.getColumnIndex(cursor, "is_chapter");
            final int publishedColumn = CursorUtil.getColumnIndex(cursor, "published");
            final int freeColumn = CursorUtil.getColumnIndex(cursor, "free");
            final int purchasedColumn = CursorUtil.getColumnIndex(cursor, "purchased");
            final int downloadedColumn = CursorUtil.getColumnIndex(cursor, "downloaded");
            final int blankFirstPageColumn = CursorUtil.getColumnIndex(cursor, "blank_first_page");
            final int saleStartTimeColumn = CursorUtil.getColumnIndex(cursor, "sale_start_time");
            final int saleStopTimeColumn = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
            final int webSalePriceColumn = CursorUtil.getColumnIndex(cursor, "web_sale_price");
            final int randomOrderColumn = CursorUtil.getColumnIndex(cursor, "random_order");
            final int seriesTitleSortColumn = CursorUtil.getColumnIndex(cursor, "series_title_sort");
            final int newColumn = CursorUtil.getColumnIndex(cursor, "new");
            final int featuredColumn = CursorUtil.getColumnIndex(cursor, "featured");
            final int newPokemonColumn = CursorUtil.getColumnIndex(cursor, "new_pokemon");
            final int pageNumColumn = CursorUtil.getColumnIndex(cursor, "pagenum");
            final int markTimeColumn = CursorUtil.getColumnIndex(cursor, "mark_time");
            final int isMessageColumn = CursorUtil.getColumnIndex(cursor, "is_message");
            // The list is returned even when no chapter matches, so callers get an empty list
            // rather than null.
            final ArrayList<ChapterDetails> list = new ArrayList<ChapterDetails>();
            while (true) {
                while (cursor.step()) {
                    final ChapterDetails details = new ChapterDetails();
                    String id;
                    if (cursor.isNull(idColumn)) {
                        id = null;
                    }
                    else {
                        id = cursor.getText(idColumn);
                    }
                    details.setId(id);
                    String mangaSeriesCommonId;
                    if (cursor.isNull(mangaSeriesCommonIdColumn)) {
                        mangaSeriesCommonId = null;
                    }
                    else {
                        mangaSeriesCommonId = cursor.getText(mangaSeriesCommonIdColumn);
                    }
                    details.setMangaSeriesCommonId(mangaSeriesCommonId);
                    String seriesTitle;
                    if (cursor.isNull(seriesTitleColumn)) {
                        seriesTitle = null;
                    }
                    else {
                        seriesTitle = cursor.getText(seriesTitleColumn);
                    }
                    details.setSeriesTitle(seriesTitle);
                    String seriesVanityUrl;
                    if (cursor.isNull(seriesVanityUrlColumn)) {
                        seriesVanityUrl = null;
                    }
                    else {
                        seriesVanityUrl = cursor.getText(seriesVanityUrlColumn);
                    }
                    details.setSeriesVanityUrl(seriesVanityUrl);
                    String title;
                    if (cursor.isNull(titleColumn)) {
                        title = null;
                    }
                    else {
                        title = cursor.getText(titleColumn);
                    }
                    details.title = title;
                    details.issueDate = cursor.getLong(issueDateColumn);
                    details.volume = (int)cursor.getLong(volumeColumn);
                    // The chapter number the SQL sorts on is narrowed to int here; a chapter value
                    // over 2147483647 would become negative and no longer appear in descending
                    // order in Java.
                    details.chapter = (int)cursor.getLong(chapterColumn);
                    String description;
                    if (cursor.isNull(descriptionColumn)) {
                        description = null;
                    }
                    else {
                        description = cursor.getText(descriptionColumn);
                    }
                    details.description = description;
                    String author;
                    if (cursor.isNull(authorColumn)) {
                        author = null;
                    }
                    else {
                        author = cursor.getText(authorColumn);
                    }
                    details.author = author;
                    String rating;
                    if (cursor.isNull(ratingColumn)) {
                        rating = null;
                    }
                    else {
                        rating = cursor.getText(ratingColumn);
                    }
                    details.rating = rating;
                    String androidProductId;
                    if (cursor.isNull(androidProductIdColumn)) {
                        androidProductId = null;
                    }
                    else {
                        androidProductId = cursor.getText(androidProductIdColumn);
                    }
                    details.androidProductId = androidProductId;
                    String originalJson;
                    if (cursor.isNull(originalJsonColumn)) {
                        originalJson = null;
                    }
                    else {
                        originalJson = cursor.getText(originalJsonColumn);
                    }
                    details.originalJson = originalJson;
                    String price;
                    if (cursor.isNull(priceColumn)) {
                        price = null;
                    }
                    else {
                        price = cursor.getText(priceColumn);
                    }
                    details.price = price;
                    String thumbUrl;
                    if (cursor.isNull(thumbUrlColumn)) {
                        thumbUrl = null;
                    }
                    else {
                        thumbUrl = cursor.getText(thumbUrlColumn);
                    }
                    details.thumbUrl = thumbUrl;
                    details.numPages = (int)cursor.getLong(numPagesColumn);
                    details.previewPages = (int)cursor.getLong(previewPagesColumn);
                    boolean rtl = false;
                    if ((int)cursor.getLong(rtlColumn) != 0) {
                        rtl = true;
                    }
                    details.rtl = rtl;
                    details.volumeSize = cursor.getLong(volumeSizeColumn);
                    details.pendingAction = (int)cursor.getLong(pendingActionColumn);
                    String nextMangaCommonId;
                    if (cursor.isNull(nextMangaCommonIdColumn)) {
                        nextMangaCommonId = null;
                    }
                    else {
                        nextMangaCommonId = cursor.getText(nextMangaCommonIdColumn);
                    }
                    details.nextMangaCommonId = nextMangaCommonId;
                    String parentMangaCommonId;
                    if (cursor.isNull(parentMangaCommonIdColumn)) {
                        parentMangaCommonId = null;
                    }
                    else {
                        parentMangaCommonId = cursor.getText(parentMangaCommonIdColumn);
                    }
                    details.parentMangaCommonId = parentMangaCommonId;
                    Long epochPubDate;
                    if (cursor.isNull(epochPubDateColumn)) {
                        epochPubDate = null;
                    }
                    else {
                        epochPubDate = cursor.getLong(epochPubDateColumn);
                    }
                    details.epochPubDate = epochPubDate;
                    Long epochExpDate;
                    if (cursor.isNull(epochExpDateColumn)) {
                        epochExpDate = null;
                    }
                    else {
                        epochExpDate = cursor.getLong(epochExpDateColumn);
                    }
                    details.epochExpDate = epochExpDate;
                    Long epochDownloadExpDate;
                    if (cursor.isNull(epochDownloadExpDateColumn)) {
                        epochDownloadExpDate = null;
                    }
                    else {
                        epochDownloadExpDate = cursor.getLong(epochDownloadExpDateColumn);
                    }
                    details.epochDownloadExpDate = epochDownloadExpDate;
                    details.webPrice = (float)cursor.getDouble(webPriceColumn);
                    boolean showVolume = false;
                    if ((int)cursor.getLong(showVolumeColumn) != 0) {
                        showVolume = true;
                    }
                    details.showVolume = showVolume;
                    boolean showChapter = false;
                    if ((int)cursor.getLong(showChapterColumn) != 0) {
                        showChapter = true;
                    }
                    details.showChapter = showChapter;
                    boolean isChapter = false;
                    // For rows from this query the is_chapter column is 1 by the WHERE clause, so
                    // isChapter is always true here; in the two volume queries it is always false.
                    if ((int)cursor.getLong(isChapterColumn) != 0) {
                        isChapter = true;
                    }
                    details.isChapter = isChapter;
                    boolean published = false;
                    if ((int)cursor.getLong(publishedColumn) != 0) {
                        published = true;
                    }
                    details.published = published;
                    boolean free = false;
                    if ((int)cursor.getLong(freeColumn) != 0) {
                        free = true;
                    }
                    details.free = free;
                    boolean purchased = false;
                    if ((int)cursor.getLong(purchasedColumn) != 0) {
                        purchased = true;
                    }
                    details.purchased = purchased;
                    boolean downloaded = false;
                    if ((int)cursor.getLong(downloadedColumn) != 0) {
                        downloaded = true;
                    }
                    details.downloaded = downloaded;
                    boolean blankFirstPage = false;
                    if ((int)cursor.getLong(blankFirstPageColumn) != 0) {
                        blankFirstPage = true;
                    }
                    details.blankFirstPage = blankFirstPage;
                    Long saleStartTime;
                    if (cursor.isNull(saleStartTimeColumn)) {
                        saleStartTime = null;
                    }
                    else {
                        saleStartTime = cursor.getLong(saleStartTimeColumn);
                    }
                    details.saleStartTime = saleStartTime;
                    Long saleStopTime;
                    if (cursor.isNull(saleStopTimeColumn)) {
                        saleStopTime = null;
                    }
                    else {
                        saleStopTime = cursor.getLong(saleStopTimeColumn);
                    }
                    details.saleStopTime = saleStopTime;
                    details.webSalePrice = (float)cursor.getDouble(webSalePriceColumn);
                    details.randomOrder = (int)cursor.getLong(randomOrderColumn);
                    String seriesTitleSort;
                    if (cursor.isNull(seriesTitleSortColumn)) {
                        seriesTitleSort = null;
                    }
                    else {
                        seriesTitleSort = cursor.getText(seriesTitleSortColumn);
                    }
                    details.seriesTitleSort = seriesTitleSort;
                    boolean isNew = false;
                    if ((int)cursor.getLong(newColumn) != 0) {
                        isNew = true;
                    }
                    details.isNew = isNew;
                    boolean featured = false;
                    if ((int)cursor.getLong(featuredColumn) != 0) {
                        featured = true;
                    }
                    details.featured = featured;
                    boolean newPokemon = false;
                    if ((int)cursor.getLong(newPokemonColumn) != 0) {
                        newPokemon = true;
                    }
                    details.newPokemon = newPokemon;
                    details.pageNum = (int)cursor.getLong(pageNumColumn);
                    details.markTime = cursor.getLong(markTimeColumn);
                    boolean isMessage = false;
                    if ((int)cursor.getLong(isMessageColumn) != 0) {
                        isMessage = true;
                    }
                    details.isMessage = isMessage;
                    list.add(details);
                    continue;
                }
                // Reached only after step returns false, so the list holds every matching row in
                // query order.
                return list;
            }
        }
        finally {
            // Closes the cursor on every exit path, including an exception thrown while mapping a
            // row.
            cursor.close();
        }
    }
}
