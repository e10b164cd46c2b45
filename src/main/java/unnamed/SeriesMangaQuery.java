/*
 * Runs one SQL statement against the database passed to invoke, picking it by the queryType fixed
 * at construction and feeding it the two string parameters. Type 0 sets a manga row's price and
 * marks it published. Type 1 loads up to two manga rows into ChapterDetails objects. Types 2
 * through 6, and every other value, load series rows into SeriesEntity objects wrapped in
 * SeriesResult; they differ in filtering, ordering and which extra counts come along. Each path
 * prepares a statement, binds its parameters, resolves column positions by name once, copies rows
 * into a new ArrayList and closes the cursor in a finally block; nothing in the instance changes
 * between calls.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Implements Function1, so callers pass the database object as the single argument and get back
 * either null, for the update, or an untyped ArrayList that they must cast themselves. The list
 * holds ChapterDetails for type 1 and SeriesResult for all the series queries. An instance is
 * bound to one query and one pair of parameters for its whole life.
 */
public final class SeriesMangaQuery implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch in invoke. 0 is the price update, 1 is manga by two ids, 2 is the title
     * and author search, 3 is downloaded series, and 4, 5 and 6 are recommendation lookups. Any
     * other value, negative ones included, runs the purchased-series search.
     */
    public final int queryType;
    /**
     * Its meaning depends on queryType. It is the price for type 0 and the first manga id for type
     * 1. For types 2, 3 and the default it is the LIKE pattern matched against series.title. For
     * types 4 to 6 it is the id of the series whose recommendation list is expanded.
     */
    public final String firstParam;
    /**
     * Its meaning also depends on queryType. It is the android_product_id to update for type 0 and
     * the second manga id for type 1. For types 2, 3 and the default it is the LIKE pattern
     * matched against series.latest_author. For types 4 to 6 it is the series id kept out of the
     * recommendations.
     */
    public final String secondParam;

    /**
     * Stores all three values without checks. Only types 1, 4, 5 and 6 test for null and call
     * bindNull; the other branches hand the parameters straight to bindString.
     */
    public SeriesMangaQuery(int type, String firstParam, String secondParam) {
        queryType = type;
        this.firstParam = firstParam;
        this.secondParam = secondParam;
    }

    /**
     * Every path casts the argument to SqlDatabase, so any other object raises ClassCastException
     * at the prepare call before a statement runs. Every case in the switch returns, so no code
     * follows it.
     */
    @Override
    public final Object invoke(Object database) {
        switch (queryType) {
            // Writes the price and sets published to 1 on each manga row whose android_product_id
            // equals the second parameter. If no row matches, the table is left unchanged and the
            // branch still returns null, so callers cannot tell whether anything was updated.
            case 0: {
                String price = firstParam;
                String androidProductId = secondParam;
                String sql = 
                    "UPDATE manga SET price = ?, published = 1 WHERE android_product_id = ?";
                
                // The cursor is obtained before the try block. If prepare throws, the finally
                // block never runs and there is no cursor to close; once prepare succeeds, the
                // cursor is always closed.
                SqlCursor cursor = ((SqlDatabase)database).prepare(sql);
                
                try {
                    // Placeholders are numbered from 1 in the order the ? marks appear in the SQL:
                    // first the SET value, then the WHERE key. Swapping these two binds would
                    // write the product id into price and match rows on the price text instead.
                    cursor.bindString(1, price);
                    cursor.bindString(2, androidProductId);
                    
                    // This single step is what runs the UPDATE. Its boolean result is discarded
                    // because the statement produces no rows, and the branch returns null no
                    // matter how many rows changed.
                    cursor.moveToNext();
                    return null;
                } finally {
                    // close runs in finally even if binding or stepping throws; the exception then
                    // still reaches the caller.
                    cursor.close();
                }
            }
            
            // Loads the manga rows whose id equals either parameter. With ids 'a' and 'b' both
            // present, two ChapterDetails come back; if both parameters name the same id, that row
            // appears once, because IN matches each row at most once. No ORDER BY is given, so
            // callers must not rely on the order of the two results.
            case 1: {
                String firstMangaId = firstParam;
                String secondMangaId = secondParam;
                String sql = 
                    "SELECT * FROM manga WHERE id IN (?, ?)";
                
                SqlCursor cursor = ((SqlDatabase)database).prepare(sql);
                
                try {
                    // A null id is bound as SQL NULL. An id compared with NULL is never true, so a
                    // null parameter only limits the lookup to the other id; with both null the
                    // list comes back empty.
                    if (firstMangaId == null) {
                        cursor.bindNull(1);
                    } else {
                        cursor.bindString(1, firstMangaId);
                    }
                    
                    if (secondMangaId == null) {
                        cursor.bindNull(2);
                    } else {
                        cursor.bindString(2, secondMangaId);
                    }
                    
                    // All column positions are looked up by name once, before the loop, so the
                    // per-row code works only with integer positions. SELECT * returns every manga
                    // column; any column the mapping below reads needs a lookup in this block.
                    int idColIndex = CursorColumns.getColumnIndex(cursor, "id");
                    int seriesCommonIdColIndex = CursorColumns.getColumnIndex(cursor, "manga_series_common_id");
                    int seriesTitleColIndex = CursorColumns.getColumnIndex(cursor, "series_title");
                    int seriesVanityUrlColIndex = CursorColumns.getColumnIndex(cursor, "series_vanityurl");
                    int titleColIndex = CursorColumns.getColumnIndex(cursor, "title");
                    int issueDateColIndex = CursorColumns.getColumnIndex(cursor, "issue_date");
                    int volumeColIndex = CursorColumns.getColumnIndex(cursor, "volume");
                    int chapterColIndex = CursorColumns.getColumnIndex(cursor, "chapter");
                    int descColIndex = CursorColumns.getColumnIndex(cursor, "description");
                    int authorColIndex = CursorColumns.getColumnIndex(cursor, "author");
                    int ratingColIndex = CursorColumns.getColumnIndex(cursor, "rating");
                    int androidProductIdColIndex = CursorColumns.getColumnIndex(cursor, "android_product_id");
                    int originalJsonColIndex = CursorColumns.getColumnIndex(cursor, "original_json");
                    int priceColIndex = CursorColumns.getColumnIndex(cursor, "price");
                    int thumbUrlColIndex = CursorColumns.getColumnIndex(cursor, "thumburl");
                    int numpagesColIndex = CursorColumns.getColumnIndex(cursor, "numpages");
                    int previewPagesColIndex = CursorColumns.getColumnIndex(cursor, "preview_pages");
                    int rtlColIndex = CursorColumns.getColumnIndex(cursor, "rtl");
                    int volumeSizeColIndex = CursorColumns.getColumnIndex(cursor, "volume_size");
                    int pendingActionColIndex = CursorColumns.getColumnIndex(cursor, "pending_action");
                    int nextCommonIdColIndex = CursorColumns.getColumnIndex(cursor, "next_manga_common_id");
                    int parentCommonIdColIndex = CursorColumns.getColumnIndex(cursor, "parent_manga_common_id");
                    int epochPubDateColIndex = CursorColumns.getColumnIndex(cursor, "epoch_pub_date");
                    int epochExpDateColIndex = CursorColumns.getColumnIndex(cursor, "epoch_exp_date");
                    int epochDownloadExpDateColIndex = CursorColumns.getColumnIndex(cursor, "epoch_download_exp_date");
                    int webPriceColIndex = CursorColumns.getColumnIndex(cursor, "web_price");
                    int showVolumeColIndex = CursorColumns.getColumnIndex(cursor, "show_volume");
                    int showChapterColIndex = CursorColumns.getColumnIndex(cursor, "show_chapter");
                    int isChapterColIndex = CursorColumns.getColumnIndex(cursor, "is_chapter");
                    int publishedColIndex = CursorColumns.getColumnIndex(cursor, "published");
                    int freeColIndex = CursorColumns.getColumnIndex(cursor, "free");
                    int purchasedColIndex = CursorColumns.getColumnIndex(cursor, "purchased");
                    int downloadedColIndex = CursorColumns.getColumnIndex(cursor, "downloaded");
                    int blankFirstPageColIndex = CursorColumns.getColumnIndex(cursor, "blank_first_page");
                    int saleStartTimeColIndex = CursorColumns.getColumnIndex(cursor, "sale_start_time");
                    int saleStopTimeColIndex = CursorColumns.getColumnIndex(cursor, "sale_stop_time");
                    int webSalePriceColIndex = CursorColumns.getColumnIndex(cursor, "web_sale_price");
                    int randomOrderColIndex = CursorColumns.getColumnIndex(cursor, "random_order");
                    int seriesTitleSortColIndex = CursorColumns.getColumnIndex(cursor, "series_title_sort");
                    int newColIndex = CursorColumns.getColumnIndex(cursor, "new");
                    int featuredColIndex = CursorColumns.getColumnIndex(cursor, "featured");
                    int newPokemonColIndex = CursorColumns.getColumnIndex(cursor, "new_pokemon");
                    int pagenumColIndex = CursorColumns.getColumnIndex(cursor, "pagenum");
                    int markTimeColIndex = CursorColumns.getColumnIndex(cursor, "mark_time");
                    int isMessageColIndex = CursorColumns.getColumnIndex(cursor, "is_message");
                    
                    // A raw ArrayList, filled in cursor order with one new ChapterDetails per row.
                    // It stays empty when no id matches.
                    ArrayList result = new ArrayList();
                    // The loop runs once for each row the cursor steps onto. When there are no
                    // rows, moveToNext reports false on the first call and the body never runs.
                    while (cursor.moveToNext()) {
                        ChapterDetails details = new ChapterDetails();
                        
                        // Text columns are checked with isNull before reading, so SQL NULL becomes
                        // Java null rather than whatever getString would yield. The id column
                        // feeds setMangaCommonId.
                        String id = cursor.isNull(idColIndex) ? null : cursor.getString(idColIndex);
                        details.setMangaCommonId(id);
                        
                        // The series id, series title and series vanity URL go through setters, as
                        // the id does; from title onward the code assigns fields directly.
                        String seriesCommonId = cursor.isNull(seriesCommonIdColIndex) ? null : cursor.getString(seriesCommonIdColIndex);
                        details.setMangaSeriesCommonId(seriesCommonId);
                        
                        String seriesTitle = cursor.isNull(seriesTitleColIndex) ? null : cursor.getString(seriesTitleColIndex);
                        details.setSeriesTitle(seriesTitle);
                        
                        String seriesVanityUrl = cursor.isNull(seriesVanityUrlColIndex) ? null : cursor.getString(seriesVanityUrlColIndex);
                        details.setSeriesVanityUrl(seriesVanityUrl);
                        
                        String title = cursor.isNull(titleColIndex) ? null : cursor.getString(titleColIndex);
                        details.title = title;
                        
                        // issue_date is read with getLong and no isNull check, unlike the text
                        // columns, and is kept as a full long in timestamp.
                        long issueDate = cursor.getLong(issueDateColIndex);
                        details.timestamp = issueDate;
                        
                        // volume and chapter are narrowed from long to int, which keeps only the
                        // low 32 bits: a stored 4294967297 would arrive as 1. Values within the
                        // int range pass through unchanged.
                        int volume = (int)cursor.getLong(volumeColIndex);
                        details.volumeNumber = volume;
                        
                        int chapter = (int)cursor.getLong(chapterColIndex);
                        // The stored chapter value goes unchanged into chapterNumberTenths; no
                        // scaling by ten happens at this point.
                        details.chapterNumberTenths = chapter;
                        
                        // From description through original_json, each column lands in a field
                        // with a different name: description into imageUrl, author into coverUrl,
                        // rating into thumbnailUrl, android_product_id into volumeName and
                        // original_json into description. To trace a value from table to object,
                        // follow these assignments rather than the names.
                        String description = cursor.isNull(descColIndex) ? null : cursor.getString(descColIndex);
                        details.imageUrl = description;
                        
                        String author = cursor.isNull(authorColIndex) ? null : cursor.getString(authorColIndex);
                        details.coverUrl = author;
                        
                        String rating = cursor.isNull(ratingColIndex) ? null : cursor.getString(ratingColIndex);
                        details.thumbnailUrl = rating;
                        
                        String androidProductId = cursor.isNull(androidProductIdColIndex) ? null : cursor.getString(androidProductIdColIndex);
                        details.volumeName = androidProductId;
                        
                        String originalJson = cursor.isNull(originalJsonColIndex) ? null : cursor.getString(originalJsonColIndex);
                        details.description = originalJson;
                        
                        // The single price string is stored in both author and price, so the two
                        // fields hold the same reference and share its nullness.
                        String price = cursor.isNull(priceColIndex) ? null : cursor.getString(priceColIndex);
                        details.author = price;
                        details.price = price;
                        
                        // thumburl likewise fills both publisher and thumbUrl from one read.
                        String thumbUrl = cursor.isNull(thumbUrlColIndex) ? null : cursor.getString(thumbUrlColIndex);
                        details.publisher = thumbUrl;
                        details.thumbUrl = thumbUrl;
                        
                        // numpages goes to pageTotal and preview_pages goes to bookmarkCount, both
                        // narrowed to int the same way as volume.
                        int numpages = (int)cursor.getLong(numpagesColIndex);
                        details.pageTotal = numpages;
                        
                        int previewPages = (int)cursor.getLong(previewPagesColIndex);
                        details.bookmarkCount = previewPages;
                        
                        // Flag columns are stored as integers. After narrowing to int, any
                        // non-zero value counts as true: 1 or 2 give true and 0 gives false.
                        // Because the narrowing keeps only the low 32 bits, a stored 4294967296
                        // reads as false. rtl sets isFavorite.
                        boolean rtl = (int)cursor.getLong(rtlColIndex) != 0;
                        details.isFavorite = rtl;
                        
                        // volume_size is kept as a full long in createdAt.
                        long volumeSize = cursor.getLong(volumeSizeColIndex);
                        details.createdAt = volumeSize;
                        
                        // pending_action is narrowed to int and stored as accessType.
                        int pendingAction = (int)cursor.getLong(pendingActionColIndex);
                        details.accessType = pendingAction;
                        
                        // The next and parent common ids are text and go to shareUrl and
                        // releaseDate respectively, null when the column is NULL.
                        String nextCommonId = cursor.isNull(nextCommonIdColIndex) ? null : cursor.getString(nextCommonIdColIndex);
                        details.shareUrl = nextCommonId;
                        
                        String parentCommonId = cursor.isNull(parentCommonIdColIndex) ? null : cursor.getString(parentCommonIdColIndex);
                        details.releaseDate = parentCommonId;
                        
                        // The three epoch columns are nullable. isNull is checked first and a
                        // present value is boxed into Long, so a NULL date stays null instead of
                        // becoming a number. They fill releaseTimestamp, freeTimestamp and
                        // publishTimestamp, in that order.
                        Long epochPubDate = cursor.isNull(epochPubDateColIndex) ? null : cursor.getLong(epochPubDateColIndex);
                        details.releaseTimestamp = epochPubDate;
                        
                        Long epochExpDate = cursor.isNull(epochExpDateColIndex) ? null : cursor.getLong(epochExpDateColIndex);
                        details.freeTimestamp = epochExpDate;
                        
                        Long epochDownloadExpDate = cursor.isNull(epochDownloadExpDateColIndex) ? null : cursor.getLong(epochDownloadExpDateColIndex);
                        details.publishTimestamp = epochDownloadExpDate;
                        
                        // web_price is read as a double and narrowed to float for rating, which
                        // can lose precision: a stored 0.1 becomes the nearest float, about
                        // 0.100000001.
                        double webPrice = cursor.getDouble(webPriceColIndex);
                        details.rating = (float)webPrice;
                        
                        // show_volume, show_chapter and is_chapter use the non-zero test and land
                        // in fields of matching meaning.
                        boolean showVolume = (int)cursor.getLong(showVolumeColIndex) != 0;
                        details.showVolumeTitle = showVolume;
                        
                        boolean showChapter = (int)cursor.getLong(showChapterColIndex) != 0;
                        details.showChapterTitle = showChapter;
                        
                        boolean isChapter = (int)cursor.getLong(isChapterColIndex) != 0;
                        details.isChapter = isChapter;
                        
                        // published sets isPurchased, and three lines on, the purchased column
                        // sets isEntitled. The two flags come from different columns and are not
                        // interchangeable.
                        boolean published = (int)cursor.getLong(publishedColIndex) != 0;
                        details.isPurchased = published;
                        
                        boolean free = (int)cursor.getLong(freeColIndex) != 0;
                        details.isFreePreview = free;
                        
                        boolean purchased = (int)cursor.getLong(purchasedColIndex) != 0;
                        details.isEntitled = purchased;
                        
                        // downloaded sets isDownloaded, and blank_first_page, just below, sets
                        // isHidden.
                        boolean downloaded = (int)cursor.getLong(downloadedColIndex) != 0;
                        details.isDownloaded = downloaded;
                        
                        boolean blankFirstPage = (int)cursor.getLong(blankFirstPageColIndex) != 0;
                        details.isHidden = blankFirstPage;
                        
                        // The sale start and stop times are nullable and boxed like the epoch
                        // dates, filling purchaseTime and expiryTime.
                        Long saleStartTime = cursor.isNull(saleStartTimeColIndex) ? null : cursor.getLong(saleStartTimeColIndex);
                        details.purchaseTime = saleStartTime;
                        
                        Long saleStopTime = cursor.isNull(saleStopTimeColIndex) ? null : cursor.getLong(saleStopTimeColIndex);
                        details.expiryTime = saleStopTime;
                        
                        // web_sale_price is narrowed to float for progressFraction, with the same
                        // precision loss as web_price.
                        double webSalePrice = cursor.getDouble(webSalePriceColIndex);
                        details.progressFraction = (float)webSalePrice;
                        
                        // random_order is narrowed to int and stored in numPages. The page count
                        // read earlier went to pageTotal instead.
                        int randomOrder = (int)cursor.getLong(randomOrderColIndex);
                        details.numPages = randomOrder;
                        
                        String seriesTitleSort = cursor.isNull(seriesTitleSortColIndex) ? null : cursor.getString(seriesTitleSortColIndex);
                        details.sourceUrl = seriesTitleSort;
                        
                        // The new and featured flags, and the flag column after them, go into
                        // isNew, isBookmarked and isHighlighted.
                        boolean isNew = (int)cursor.getLong(newColIndex) != 0;
                        details.isNew = isNew;
                        
                        boolean featured = (int)cursor.getLong(featuredColIndex) != 0;
                        details.isBookmarked = featured;
                        
                        boolean newPokemon = (int)cursor.getLong(newPokemonColIndex) != 0;
                        details.isHighlighted = newPokemon;
                        
                        // pagenum is narrowed to int for pageNum; mark_time stays a long in
                        // updatedAt.
                        int pagenum = (int)cursor.getLong(pagenumColIndex);
                        details.pageNum = pagenum;
                        
                        long markTime = cursor.getLong(markTimeColIndex);
                        details.updatedAt = markTime;
                        
                        // is_message is the last column read and sets isExpired before the object
                        // is added.
                        boolean isMessage = (int)cursor.getLong(isMessageColIndex) != 0;
                        details.isExpired = isMessage;
                        
                        result.add(details);
                    }
                    // Returns the list even when it is empty. The finally block closes the cursor
                    // after the return value has been evaluated, so the list is complete before
                    // the cursor is released.
                    return result;
                } finally {
                    cursor.close();
                }
            }
            
            // Types 2 to 6 delegate to private helpers that read the same instance fields, cast
            // the database themselves and close their own cursors.
            case 2:
                return querySeriesByTitleOrAuthor(database);
                
            case 3:
                // Type 3 is the only series query besides the default that returns per-series
                // counts alongside each entity.
                return queryDownloadedSeries(database);
                
            case 4:
                // Types 4, 5 and 6 call three helpers that run the same SQL with the same binds
                // and mapping. They return the same set of series for the same data, but in a new
                // random order on each call, because of ORDER BY RANDOM().
                return queryRecommendedSeriesAlt(database);
                
            case 5:
                return queryRecommendedSeries(database);
                
            case 6:
                return queryRecommendedSeriesRetry(database);
                
            // Reached for any queryType outside 0 to 6. Lists series that have at least one
            // purchased manga row and whose title or latest_author matches the patterns. Results
            // are sorted by title_sort, ignoring ASCII case.
            default: {
                String titleFilter = firstParam;
                String authorFilter = secondParam;
                // The inner query counts the purchased = 1 rows for each manga_series_common_id: a
                // series with three purchased rows gets numPurchases 3. The join keeps only series
                // whose id appears in those groups, so a series with no purchased rows never shows
                // up. The patterns are used as given, so callers supply their own wildcards:
                // '%moon%' matches moon anywhere, while a plain 'moon' matches only that exact
                // text, ignoring ASCII case.
                String sql = 
                    "SELECT series.*, z.numPurchases FROM series, (SELECT manga_series_common_id, COUNT(*) AS numPurchases FROM manga WHERE purchased = 1 GROUP BY manga_series_common_id) z WHERE z.manga_series_common_id = series.id AND z.numPurchases > 0 AND (series.title LIKE ? OR series.latest_author LIKE ?) ORDER BY series.title_sort COLLATE NOCASE";
                
                SqlCursor cursor = ((SqlDatabase)database).prepare(sql);
                
                try {
                    // The title pattern binds first and the author pattern second, matching the
                    // order of the two LIKE placeholders; the two are combined with OR.
                    cursor.bindString(1, titleFilter);
                    cursor.bindString(2, authorFilter);
                    
                    // These lookups cover the series table's columns and are repeated in each
                    // series query, because every query has its own cursor.
                    int idColIndex = CursorColumns.getColumnIndex(cursor, "id");
                    int linkToSeriesIdColIndex = CursorColumns.getColumnIndex(cursor, "link_to_series_id");
                    int vanityurlColIndex = CursorColumns.getColumnIndex(cursor, "vanityurl");
                    int titleColIndex = CursorColumns.getColumnIndex(cursor, "title");
                    int publishedColIndex = CursorColumns.getColumnIndex(cursor, "published");
                    int rtlColIndex = CursorColumns.getColumnIndex(cursor, "rtl");
                    int titleSortColIndex = CursorColumns.getColumnIndex(cursor, "title_sort");
                    int taglineColIndex = CursorColumns.getColumnIndex(cursor, "tagline");
                    int synopsisColIndex = CursorColumns.getColumnIndex(cursor, "synopsis");
                    int linkImgUrlColIndex = CursorColumns.getColumnIndex(cursor, "link_img_url");
                    int keyartUrlColIndex = CursorColumns.getColumnIndex(cursor, "keyart_url");
                    int ratingColIndex = CursorColumns.getColumnIndex(cursor, "rating");
                    int genresColIndex = CursorColumns.getColumnIndex(cursor, "genres");
                    int tagsColIndex = CursorColumns.getColumnIndex(cursor, "tags");
                    int recommendedSeriesIdsColIndex = CursorColumns.getColumnIndex(cursor, "recommended_series_ids");
                    int latestAuthorColIndex = CursorColumns.getColumnIndex(cursor, "latest_author");
                    int lastReadLabelColIndex = CursorColumns.getColumnIndex(cursor, "last_read_label");
                    int lastReadChapterColIndex = CursorColumns.getColumnIndex(cursor, "last_read_chapter");
                    int lastReadVolumeColIndex = CursorColumns.getColumnIndex(cursor, "last_read_volume");
                    int lastReadDateColIndex = CursorColumns.getColumnIndex(cursor, "last_read_date");
                    int lastReadCompleteColIndex = CursorColumns.getColumnIndex(cursor, "last_read_complete");
                    int showVolumeColIndex = CursorColumns.getColumnIndex(cursor, "show_volume");
                    int showChapterColIndex = CursorColumns.getColumnIndex(cursor, "show_chapter");
                    int numGnsColIndex = CursorColumns.getColumnIndex(cursor, "num_gns");
                    int numChaptersColIndex = CursorColumns.getColumnIndex(cursor, "num_chapters");
                    int numChaptersFreeColIndex = CursorColumns.getColumnIndex(cursor, "num_chapters_free");
                    int chapterLatestNumColIndex = CursorColumns.getColumnIndex(cursor, "chapter_latest_num");
                    int chapterLatestPubDateColIndex = CursorColumns.getColumnIndex(cursor, "chapter_latest_pub_date");
                    int chapterLastNumColIndex = CursorColumns.getColumnIndex(cursor, "chapter_last_num");
                    int randomOrderColIndex = CursorColumns.getColumnIndex(cursor, "random_order");
                    int labelColIndex = CursorColumns.getColumnIndex(cursor, "label");
                    int productIdMonthColIndex = CursorColumns.getColumnIndex(cursor, "product_id_month");
                    int originalJsonColIndex = CursorColumns.getColumnIndex(cursor, "original_json");
                    int priceMonthColIndex = CursorColumns.getColumnIndex(cursor, "price_month");
                    int priceMonthWebColIndex = CursorColumns.getColumnIndex(cursor, "price_month_web");
                    int validToColIndex = CursorColumns.getColumnIndex(cursor, "valid_to");
                    int isAutoRenewColIndex = CursorColumns.getColumnIndex(cursor, "is_auto_renew");
                    // numPurchases is the alias from the subquery, so it is found under that exact
                    // name and not under a table column name.
                    int numPurchasesColIndex = CursorColumns.getColumnIndex(cursor, "numPurchases");
                    
                    ArrayList result = new ArrayList();
                    while (cursor.moveToNext()) {
                        // Read before the entity is built and boxed, so SeriesResult receives an
                        // Integer that is null only if the cursor reports NULL.
                        Integer numPurchases = cursor.isNull(numPurchasesColIndex) ? null : (int)cursor.getLong(numPurchasesColIndex);
                        
                        // Series columns map to same-named fields here, following the pattern
                        // every series query uses: text passes through isNull checks, flags use
                        // the non-zero test, counts are narrowed to int, and dates and chapter
                        // numbers are kept as long.
                        SeriesEntity entity = new SeriesEntity();
                        
                        String id = cursor.isNull(idColIndex) ? null : cursor.getString(idColIndex);
                        // id, vanityurl and title go through setters; every other series column is
                        // assigned directly to its field.
                        entity.setId(id);
                        
                        String linkToSeriesId = cursor.isNull(linkToSeriesIdColIndex) ? null : cursor.getString(linkToSeriesIdColIndex);
                        entity.linkToSeriesId = linkToSeriesId;
                        
                        String vanityurl = cursor.isNull(vanityurlColIndex) ? null : cursor.getString(vanityurlColIndex);
                        entity.setVanityUrl(vanityurl);
                        
                        String title = cursor.isNull(titleColIndex) ? null : cursor.getString(titleColIndex);
                        entity.setTitle(title);
                        
                        // published and rtl are flags, so a non-zero stored value gives true.
                        boolean published = (int)cursor.getLong(publishedColIndex) != 0;
                        entity.published = published;
                        
                        boolean rtl = (int)cursor.getLong(rtlColIndex) != 0;
                        entity.rtl = rtl;
                        
                        String titleSort = cursor.isNull(titleSortColIndex) ? null : cursor.getString(titleSortColIndex);
                        entity.titleSort = titleSort;
                        
                        String tagline = cursor.isNull(taglineColIndex) ? null : cursor.getString(taglineColIndex);
                        entity.tagline = tagline;
                        
                        String synopsis = cursor.isNull(synopsisColIndex) ? null : cursor.getString(synopsisColIndex);
                        entity.synopsis = synopsis;
                        
                        String linkImgUrl = cursor.isNull(linkImgUrlColIndex) ? null : cursor.getString(linkImgUrlColIndex);
                        entity.linkImgUrl = linkImgUrl;
                        
                        String keyartUrl = cursor.isNull(keyartUrlColIndex) ? null : cursor.getString(keyartUrlColIndex);
                        entity.keyartUrl = keyartUrl;
                        
                        String rating = cursor.isNull(ratingColIndex) ? null : cursor.getString(ratingColIndex);
                        entity.rating = rating;
                        
                        String genres = cursor.isNull(genresColIndex) ? null : cursor.getString(genresColIndex);
                        entity.genres = genres;
                        
                        String tags = cursor.isNull(tagsColIndex) ? null : cursor.getString(tagsColIndex);
                        entity.tags = tags;
                        
                        // recommended_series_ids is copied as raw text. The recommendation queries
                        // split this same column inside SQL, not in Java.
                        String recommendedSeriesIds = cursor.isNull(recommendedSeriesIdsColIndex) ? null : cursor.getString(recommendedSeriesIdsColIndex);
                        entity.recommendedSeriesIds = recommendedSeriesIds;
                        
                        String latestAuthor = cursor.isNull(latestAuthorColIndex) ? null : cursor.getString(latestAuthorColIndex);
                        entity.latestAuthor = latestAuthor;
                        
                        String lastReadLabel = cursor.isNull(lastReadLabelColIndex) ? null : cursor.getString(lastReadLabelColIndex);
                        entity.lastReadLabel = lastReadLabel;
                        
                        // lastReadChapter and lastReadVolume are narrowed to int with the usual
                        // low-32-bit truncation; lastReadDate stays a long.
                        int lastReadChapter = (int)cursor.getLong(lastReadChapterColIndex);
                        entity.lastReadChapter = lastReadChapter;
                        
                        int lastReadVolume = (int)cursor.getLong(lastReadVolumeColIndex);
                        entity.lastReadVolume = lastReadVolume;
                        
                        long lastReadDate = cursor.getLong(lastReadDateColIndex);
                        entity.lastReadDate = lastReadDate;
                        
                        boolean lastReadComplete = (int)cursor.getLong(lastReadCompleteColIndex) != 0;
                        entity.lastReadComplete = lastReadComplete;
                        
                        boolean showVolume = (int)cursor.getLong(showVolumeColIndex) != 0;
                        entity.showVolume = showVolume;
                        
                        boolean showChapter = (int)cursor.getLong(showChapterColIndex) != 0;
                        entity.showChapter = showChapter;
                        
                        // The three counts num_gns, num_chapters and num_chapters_free are
                        // narrowed to int.
                        int numGns = (int)cursor.getLong(numGnsColIndex);
                        entity.numGns = numGns;
                        
                        int numChapters = (int)cursor.getLong(numChaptersColIndex);
                        entity.numChapters = numChapters;
                        
                        int numChaptersFree = (int)cursor.getLong(numChaptersFreeColIndex);
                        entity.numChaptersFree = numChaptersFree;
                        
                        // chapter_latest_num, chapter_latest_pub_date and chapter_last_num are
                        // kept as full longs, unlike the counts above.
                        long chapterLatestNum = cursor.getLong(chapterLatestNumColIndex);
                        entity.chapterLatestNum = chapterLatestNum;
                        
                        long chapterLatestPubDate = cursor.getLong(chapterLatestPubDateColIndex);
                        entity.chapterLatestPubDate = chapterLatestPubDate;
                        
                        long chapterLastNum = cursor.getLong(chapterLastNumColIndex);
                        entity.chapterLastNum = chapterLastNum;
                        
                        int randomOrder = (int)cursor.getLong(randomOrderColIndex);
                        entity.randomOrder = randomOrder;
                        
                        String label = cursor.isNull(labelColIndex) ? null : cursor.getString(labelColIndex);
                        entity.label = label;
                        
                        String productIdMonth = cursor.isNull(productIdMonthColIndex) ? null : cursor.getString(productIdMonthColIndex);
                        entity.productIdMonth = productIdMonth;
                        
                        String originalJson = cursor.isNull(originalJsonColIndex) ? null : cursor.getString(originalJsonColIndex);
                        entity.originalJson = originalJson;
                        
                        String priceMonth = cursor.isNull(priceMonthColIndex) ? null : cursor.getString(priceMonthColIndex);
                        entity.priceMonth = priceMonth;
                        
                        // price_month_web stays a double here, whereas the manga mapping narrows
                        // its prices to float.
                        double priceMonthWeb = cursor.getDouble(priceMonthWebColIndex);
                        entity.priceMonthWeb = priceMonthWeb;
                        
                        long validTo = cursor.getLong(validToColIndex);
                        entity.validTo = validTo;
                        
                        // is_auto_renew is read as text and kept as a String, not tested as a flag
                        // like the other boolean-looking columns.
                        String isAutoRenew = cursor.isNull(isAutoRenewColIndex) ? null : cursor.getString(isAutoRenewColIndex);
                        entity.isAutoRenew = isAutoRenew;
                        
                        // SeriesResult receives the entity with numPurchases in its second slot;
                        // the remaining four slots are null for this query.
                        result.add(new SeriesResult(entity, numPurchases, null, null, null, null));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
        }
    }
    
    /**
     * Type 2 returns series whose num_gns or num_chapters is above zero and whose title or
     * latest_author matches the patterns, except the two ids named in the NOT IN list. Unlike the
     * default query it needs no purchases, and it adds no extra counts to SeriesResult.
     */
    private Object querySeriesByTitleOrAuthor(Object database) {
        // Rows are sorted by chapter_latest_pub_date, newest first, with title_sort breaking ties
        // without regard to ASCII case. Series dated 200 and 100 come out 200 first; two series
        // both dated 100 and titled 'apple' and 'Banana' come out apple first.
        String sql = 
            "SELECT series.* FROM series WHERE (series.num_gns > 0 OR series.num_chapters > 0) AND (series.title LIKE ? OR series.latest_author LIKE ?) AND (series.id NOT IN (121, 122)) ORDER BY series.chapter_latest_pub_date DESC, series.title_sort COLLATE NOCASE";
        
        // The patterns are copied from the fields after prepare; the title pattern still binds to
        // the first placeholder.
        SqlCursor cursor = ((SqlDatabase)database).prepare(sql);
        String authorFilter = secondParam;
        String titleFilter = firstParam;
        
        try {
            cursor.bindString(1, titleFilter);
            cursor.bindString(2, authorFilter);
            
            // Same column set as the default branch minus numPurchases, since this SELECT returns
            // only series columns.
            int idColIndex = CursorColumns.getColumnIndex(cursor, "id");
            int linkToSeriesIdColIndex = CursorColumns.getColumnIndex(cursor, "link_to_series_id");
            int vanityurlColIndex = CursorColumns.getColumnIndex(cursor, "vanityurl");
            int titleColIndex = CursorColumns.getColumnIndex(cursor, "title");
            int publishedColIndex = CursorColumns.getColumnIndex(cursor, "published");
            int rtlColIndex = CursorColumns.getColumnIndex(cursor, "rtl");
            int titleSortColIndex = CursorColumns.getColumnIndex(cursor, "title_sort");
            int taglineColIndex = CursorColumns.getColumnIndex(cursor, "tagline");
            int synopsisColIndex = CursorColumns.getColumnIndex(cursor, "synopsis");
            int linkImgUrlColIndex = CursorColumns.getColumnIndex(cursor, "link_img_url");
            int keyartUrlColIndex = CursorColumns.getColumnIndex(cursor, "keyart_url");
            int ratingColIndex = CursorColumns.getColumnIndex(cursor, "rating");
            int genresColIndex = CursorColumns.getColumnIndex(cursor, "genres");
            int tagsColIndex = CursorColumns.getColumnIndex(cursor, "tags");
            int recommendedSeriesIdsColIndex = CursorColumns.getColumnIndex(cursor, "recommended_series_ids");
            int latestAuthorColIndex = CursorColumns.getColumnIndex(cursor, "latest_author");
            int lastReadLabelColIndex = CursorColumns.getColumnIndex(cursor, "last_read_label");
            int lastReadChapterColIndex = CursorColumns.getColumnIndex(cursor, "last_read_chapter");
            int lastReadVolumeColIndex = CursorColumns.getColumnIndex(cursor, "last_read_volume");
            int lastReadDateColIndex = CursorColumns.getColumnIndex(cursor, "last_read_date");
            int lastReadCompleteColIndex = CursorColumns.getColumnIndex(cursor, "last_read_complete");
            int showVolumeColIndex = CursorColumns.getColumnIndex(cursor, "show_volume");
            int showChapterColIndex = CursorColumns.getColumnIndex(cursor, "show_chapter");
            int numGnsColIndex = CursorColumns.getColumnIndex(cursor, "num_gns");
            int numChaptersColIndex = CursorColumns.getColumnIndex(cursor, "num_chapters");
            int numChaptersFreeColIndex = CursorColumns.getColumnIndex(cursor, "num_chapters_free");
            int chapterLatestNumColIndex = CursorColumns.getColumnIndex(cursor, "chapter_latest_num");
            int chapterLatestPubDateColIndex = CursorColumns.getColumnIndex(cursor, "chapter_latest_pub_date");
            int chapterLastNumColIndex = CursorColumns.getColumnIndex(cursor, "chapter_last_num");
            int randomOrderColIndex = CursorColumns.getColumnIndex(cursor, "random_order");
            int labelColIndex = CursorColumns.getColumnIndex(cursor, "label");
            int productIdMonthColIndex = CursorColumns.getColumnIndex(cursor, "product_id_month");
            int originalJsonColIndex = CursorColumns.getColumnIndex(cursor, "original_json");
            int priceMonthColIndex = CursorColumns.getColumnIndex(cursor, "price_month");
            int priceMonthWebColIndex = CursorColumns.getColumnIndex(cursor, "price_month_web");
            int validToColIndex = CursorColumns.getColumnIndex(cursor, "valid_to");
            int isAutoRenewColIndex = CursorColumns.getColumnIndex(cursor, "is_auto_renew");
            
            ArrayList result = new ArrayList();
            // One SeriesEntity is built per row, in the sort order given by the SQL.
            while (cursor.moveToNext()) {
                SeriesEntity entity = new SeriesEntity();
                
                String id = cursor.isNull(idColIndex) ? null : cursor.getString(idColIndex);
                entity.setId(id);
                
                String linkToSeriesId = cursor.isNull(linkToSeriesIdColIndex) ? null : cursor.getString(linkToSeriesIdColIndex);
                entity.linkToSeriesId = linkToSeriesId;
                
                String vanityurl = cursor.isNull(vanityurlColIndex) ? null : cursor.getString(vanityurlColIndex);
                entity.setVanityUrl(vanityurl);
                
                String title = cursor.isNull(titleColIndex) ? null : cursor.getString(titleColIndex);
                entity.setTitle(title);
                
                boolean published = (int)cursor.getLong(publishedColIndex) != 0;
                entity.published = published;
                
                boolean rtl = (int)cursor.getLong(rtlColIndex) != 0;
                entity.rtl = rtl;
                
                String titleSort = cursor.isNull(titleSortColIndex) ? null : cursor.getString(titleSortColIndex);
                entity.titleSort = titleSort;
                
                String tagline = cursor.isNull(taglineColIndex) ? null : cursor.getString(taglineColIndex);
                entity.tagline = tagline;
                
                String synopsis = cursor.isNull(synopsisColIndex) ? null : cursor.getString(synopsisColIndex);
                entity.synopsis = synopsis;
                
                String linkImgUrl = cursor.isNull(linkImgUrlColIndex) ? null : cursor.getString(linkImgUrlColIndex);
                entity.linkImgUrl = linkImgUrl;
                
                String keyartUrl = cursor.isNull(keyartUrlColIndex) ? null : cursor.getString(keyartUrlColIndex);
                entity.keyartUrl = keyartUrl;
                
                String rating = cursor.isNull(ratingColIndex) ? null : cursor.getString(ratingColIndex);
                entity.rating = rating;
                
                String genres = cursor.isNull(genresColIndex) ? null : cursor.getString(genresColIndex);
                entity.genres = genres;
                
                String tags = cursor.isNull(tagsColIndex) ? null : cursor.getString(tagsColIndex);
                entity.tags = tags;
                
                String recommendedSeriesIds = cursor.isNull(recommendedSeriesIdsColIndex) ? null : cursor.getString(recommendedSeriesIdsColIndex);
                entity.recommendedSeriesIds = recommendedSeriesIds;
                
                String latestAuthor = cursor.isNull(latestAuthorColIndex) ? null : cursor.getString(latestAuthorColIndex);
                entity.latestAuthor = latestAuthor;
                
                String lastReadLabel = cursor.isNull(lastReadLabelColIndex) ? null : cursor.getString(lastReadLabelColIndex);
                entity.lastReadLabel = lastReadLabel;
                
                // The narrowing to int and the non-zero flag tests work exactly as in the default
                // branch, so changing one mapping means checking every series query.
                int lastReadChapter = (int)cursor.getLong(lastReadChapterColIndex);
                entity.lastReadChapter = lastReadChapter;
                
                int lastReadVolume = (int)cursor.getLong(lastReadVolumeColIndex);
                entity.lastReadVolume = lastReadVolume;
                
                long lastReadDate = cursor.getLong(lastReadDateColIndex);
                entity.lastReadDate = lastReadDate;
                
                boolean lastReadComplete = (int)cursor.getLong(lastReadCompleteColIndex) != 0;
                entity.lastReadComplete = lastReadComplete;
                
                boolean showVolume = (int)cursor.getLong(showVolumeColIndex) != 0;
                entity.showVolume = showVolume;
                
                boolean showChapter = (int)cursor.getLong(showChapterColIndex) != 0;
                entity.showChapter = showChapter;
                
                int numGns = (int)cursor.getLong(numGnsColIndex);
                entity.numGns = numGns;
                
                int numChapters = (int)cursor.getLong(numChaptersColIndex);
                entity.numChapters = numChapters;
                
                int numChaptersFree = (int)cursor.getLong(numChaptersFreeColIndex);
                entity.numChaptersFree = numChaptersFree;
                
                long chapterLatestNum = cursor.getLong(chapterLatestNumColIndex);
                entity.chapterLatestNum = chapterLatestNum;
                
                long chapterLatestPubDate = cursor.getLong(chapterLatestPubDateColIndex);
                entity.chapterLatestPubDate = chapterLatestPubDate;
                
                long chapterLastNum = cursor.getLong(chapterLastNumColIndex);
                entity.chapterLastNum = chapterLastNum;
                
                int randomOrder = (int)cursor.getLong(randomOrderColIndex);
                entity.randomOrder = randomOrder;
                
                String label = cursor.isNull(labelColIndex) ? null : cursor.getString(labelColIndex);
                entity.label = label;
                
                String productIdMonth = cursor.isNull(productIdMonthColIndex) ? null : cursor.getString(productIdMonthColIndex);
                entity.productIdMonth = productIdMonth;
                
                String originalJson = cursor.isNull(originalJsonColIndex) ? null : cursor.getString(originalJsonColIndex);
                entity.originalJson = originalJson;
                
                String priceMonth = cursor.isNull(priceMonthColIndex) ? null : cursor.getString(priceMonthColIndex);
                entity.priceMonth = priceMonth;
                
                // priceMonthWeb is again kept at double precision.
                double priceMonthWeb = cursor.getDouble(priceMonthWebColIndex);
                entity.priceMonthWeb = priceMonthWeb;
                
                long validTo = cursor.getLong(validToColIndex);
                entity.validTo = validTo;
                
                String isAutoRenew = cursor.isNull(isAutoRenewColIndex) ? null : cursor.getString(isAutoRenewColIndex);
                entity.isAutoRenew = isAutoRenew;
                
                // All five extra SeriesResult slots are null, since this query selects no
                // aggregate.
                result.add(new SeriesResult(entity, null, null, null, null, null));
            }
            // An empty list comes back when no series matches the patterns or every match has zero
            // graphic novels and chapters.
            return result;
        } finally {
            cursor.close();
        }
    }
    
    /**
     * Type 3 returns series that have at least one manga row that is downloaded or has
     * pending_action 1, matched on title or latest_author and sorted by title_sort without regard
     * to ASCII case. Each result also carries two counts from the subquery.
     */
    private Object queryDownloadedSeries(Object database) {
        // For each series, the subquery counts qualifying manga rows with volume >= 0 as
        // numDownloadsGN and those with chapter >= 0 as numDownloadsCH; one row can count toward
        // both. Three rows with (volume, chapter) of (1, -1), (2, -1) and (-1, 5) give 2 and 1,
        // and the series is kept. A series whose qualifying rows all have negative volume and
        // chapter gets 0 and 0 and is dropped.
        String sql = 
            "SELECT series.*, z.numDownloadsGN, z.numDownloadsCH FROM series, (SELECT manga_series_common_id, SUM(CASE WHEN volume >= 0 THEN 1 ELSE 0 END) AS numDownloadsGN, SUM(CASE WHEN chapter >= 0 THEN 1 ELSE 0 END) AS numDownloadsCH FROM manga WHERE (downloaded = 1 OR pending_action = 1) GROUP BY manga_series_common_id) z WHERE z.manga_series_common_id = series.id AND (z.numDownloadsGN > 0 OR z.numDownloadsCH > 0) AND (series.title LIKE ? OR series.latest_author LIKE ?) ORDER BY series.title_sort COLLATE NOCASE";
        
        SqlCursor cursor = ((SqlDatabase)database).prepare(sql);
        String authorFilter = secondParam;
        String titleFilter = firstParam;
        
        try {
            // Bind order matches the LIKE placeholders: title pattern first, then author pattern.
            cursor.bindString(1, titleFilter);
            cursor.bindString(2, authorFilter);
            
            int idColIndex = CursorColumns.getColumnIndex(cursor, "id");
            int linkToSeriesIdColIndex = CursorColumns.getColumnIndex(cursor, "link_to_series_id");
            int vanityurlColIndex = CursorColumns.getColumnIndex(cursor, "vanityurl");
            int titleColIndex = CursorColumns.getColumnIndex(cursor, "title");
            int publishedColIndex = CursorColumns.getColumnIndex(cursor, "published");
            int rtlColIndex = CursorColumns.getColumnIndex(cursor, "rtl");
            int titleSortColIndex = CursorColumns.getColumnIndex(cursor, "title_sort");
            int taglineColIndex = CursorColumns.getColumnIndex(cursor, "tagline");
            int synopsisColIndex = CursorColumns.getColumnIndex(cursor, "synopsis");
            int linkImgUrlColIndex = CursorColumns.getColumnIndex(cursor, "link_img_url");
            int keyartUrlColIndex = CursorColumns.getColumnIndex(cursor, "keyart_url");
            int ratingColIndex = CursorColumns.getColumnIndex(cursor, "rating");
            int genresColIndex = CursorColumns.getColumnIndex(cursor, "genres");
            int tagsColIndex = CursorColumns.getColumnIndex(cursor, "tags");
            int recommendedSeriesIdsColIndex = CursorColumns.getColumnIndex(cursor, "recommended_series_ids");
            int latestAuthorColIndex = CursorColumns.getColumnIndex(cursor, "latest_author");
            int lastReadLabelColIndex = CursorColumns.getColumnIndex(cursor, "last_read_label");
            int lastReadChapterColIndex = CursorColumns.getColumnIndex(cursor, "last_read_chapter");
            int lastReadVolumeColIndex = CursorColumns.getColumnIndex(cursor, "last_read_volume");
            int lastReadDateColIndex = CursorColumns.getColumnIndex(cursor, "last_read_date");
            int lastReadCompleteColIndex = CursorColumns.getColumnIndex(cursor, "last_read_complete");
            int showVolumeColIndex = CursorColumns.getColumnIndex(cursor, "show_volume");
            int showChapterColIndex = CursorColumns.getColumnIndex(cursor, "show_chapter");
            int numGnsColIndex = CursorColumns.getColumnIndex(cursor, "num_gns");
            int numChaptersColIndex = CursorColumns.getColumnIndex(cursor, "num_chapters");
            int numChaptersFreeColIndex = CursorColumns.getColumnIndex(cursor, "num_chapters_free");
            int chapterLatestNumColIndex = CursorColumns.getColumnIndex(cursor, "chapter_latest_num");
            int chapterLatestPubDateColIndex = CursorColumns.getColumnIndex(cursor, "chapter_latest_pub_date");
            int chapterLastNumColIndex = CursorColumns.getColumnIndex(cursor, "chapter_last_num");
            int randomOrderColIndex = CursorColumns.getColumnIndex(cursor, "random_order");
            int labelColIndex = CursorColumns.getColumnIndex(cursor, "label");
            int productIdMonthColIndex = CursorColumns.getColumnIndex(cursor, "product_id_month");
            int originalJsonColIndex = CursorColumns.getColumnIndex(cursor, "original_json");
            int priceMonthColIndex = CursorColumns.getColumnIndex(cursor, "price_month");
            int priceMonthWebColIndex = CursorColumns.getColumnIndex(cursor, "price_month_web");
            int validToColIndex = CursorColumns.getColumnIndex(cursor, "valid_to");
            int isAutoRenewColIndex = CursorColumns.getColumnIndex(cursor, "is_auto_renew");
            // Both aggregate aliases are looked up by name, just like the series columns.
            int numDownloadsGNColIndex = CursorColumns.getColumnIndex(cursor, "numDownloadsGN");
            int numDownloadsCHColIndex = CursorColumns.getColumnIndex(cursor, "numDownloadsCH");
            
            ArrayList result = new ArrayList();
            while (cursor.moveToNext()) {
                // Both counts are read before the entity and boxed, null only if the cursor
                // reports NULL for them.
                Integer numDownloadsGN = cursor.isNull(numDownloadsGNColIndex) ? null : (int)cursor.getLong(numDownloadsGNColIndex);
                Integer numDownloadsCH = cursor.isNull(numDownloadsCHColIndex) ? null : (int)cursor.getLong(numDownloadsCHColIndex);
                
                SeriesEntity entity = new SeriesEntity();
                
                String id = cursor.isNull(idColIndex) ? null : cursor.getString(idColIndex);
                entity.setId(id);
                
                String linkToSeriesId = cursor.isNull(linkToSeriesIdColIndex) ? null : cursor.getString(linkToSeriesIdColIndex);
                entity.linkToSeriesId = linkToSeriesId;
                
                String vanityurl = cursor.isNull(vanityurlColIndex) ? null : cursor.getString(vanityurlColIndex);
                entity.setVanityUrl(vanityurl);
                
                String title = cursor.isNull(titleColIndex) ? null : cursor.getString(titleColIndex);
                entity.setTitle(title);
                
                boolean published = (int)cursor.getLong(publishedColIndex) != 0;
                entity.published = published;
                
                boolean rtl = (int)cursor.getLong(rtlColIndex) != 0;
                entity.rtl = rtl;
                
                String titleSort = cursor.isNull(titleSortColIndex) ? null : cursor.getString(titleSortColIndex);
                entity.titleSort = titleSort;
                
                String tagline = cursor.isNull(taglineColIndex) ? null : cursor.getString(taglineColIndex);
                entity.tagline = tagline;
                
                String synopsis = cursor.isNull(synopsisColIndex) ? null : cursor.getString(synopsisColIndex);
                entity.synopsis = synopsis;
                
                String linkImgUrl = cursor.isNull(linkImgUrlColIndex) ? null : cursor.getString(linkImgUrlColIndex);
                entity.linkImgUrl = linkImgUrl;
                
                String keyartUrl = cursor.isNull(keyartUrlColIndex) ? null : cursor.getString(keyartUrlColIndex);
                entity.keyartUrl = keyartUrl;
                
                String rating = cursor.isNull(ratingColIndex) ? null : cursor.getString(ratingColIndex);
                entity.rating = rating;
                
                String genres = cursor.isNull(genresColIndex) ? null : cursor.getString(genresColIndex);
                entity.genres = genres;
                
                String tags = cursor.isNull(tagsColIndex) ? null : cursor.getString(tagsColIndex);
                entity.tags = tags;
                
                String recommendedSeriesIds = cursor.isNull(recommendedSeriesIdsColIndex) ? null : cursor.getString(recommendedSeriesIdsColIndex);
                entity.recommendedSeriesIds = recommendedSeriesIds;
                
                String latestAuthor = cursor.isNull(latestAuthorColIndex) ? null : cursor.getString(latestAuthorColIndex);
                entity.latestAuthor = latestAuthor;
                
                String lastReadLabel = cursor.isNull(lastReadLabelColIndex) ? null : cursor.getString(lastReadLabelColIndex);
                entity.lastReadLabel = lastReadLabel;
                
                int lastReadChapter = (int)cursor.getLong(lastReadChapterColIndex);
                entity.lastReadChapter = lastReadChapter;
                
                int lastReadVolume = (int)cursor.getLong(lastReadVolumeColIndex);
                entity.lastReadVolume = lastReadVolume;
                
                long lastReadDate = cursor.getLong(lastReadDateColIndex);
                entity.lastReadDate = lastReadDate;
                
                boolean lastReadComplete = (int)cursor.getLong(lastReadCompleteColIndex) != 0;
                entity.lastReadComplete = lastReadComplete;
                
                // The show_volume and show_chapter flags follow the same non-zero rule as in the
                // other queries.
                boolean showVolume = (int)cursor.getLong(showVolumeColIndex) != 0;
                entity.showVolume = showVolume;
                
                boolean showChapter = (int)cursor.getLong(showChapterColIndex) != 0;
                entity.showChapter = showChapter;
                
                int numGns = (int)cursor.getLong(numGnsColIndex);
                entity.numGns = numGns;
                
                int numChapters = (int)cursor.getLong(numChaptersColIndex);
                entity.numChapters = numChapters;
                
                int numChaptersFree = (int)cursor.getLong(numChaptersFreeColIndex);
                entity.numChaptersFree = numChaptersFree;
                
                long chapterLatestNum = cursor.getLong(chapterLatestNumColIndex);
                entity.chapterLatestNum = chapterLatestNum;
                
                long chapterLatestPubDate = cursor.getLong(chapterLatestPubDateColIndex);
                entity.chapterLatestPubDate = chapterLatestPubDate;
                
                long chapterLastNum = cursor.getLong(chapterLastNumColIndex);
                entity.chapterLastNum = chapterLastNum;
                
                int randomOrder = (int)cursor.getLong(randomOrderColIndex);
                entity.randomOrder = randomOrder;
                
                String label = cursor.isNull(labelColIndex) ? null : cursor.getString(labelColIndex);
                entity.label = label;
                
                String productIdMonth = cursor.isNull(productIdMonthColIndex) ? null : cursor.getString(productIdMonthColIndex);
                entity.productIdMonth = productIdMonth;
                
                String originalJson = cursor.isNull(originalJsonColIndex) ? null : cursor.getString(originalJsonColIndex);
                entity.originalJson = originalJson;
                
                String priceMonth = cursor.isNull(priceMonthColIndex) ? null : cursor.getString(priceMonthColIndex);
                entity.priceMonth = priceMonth;
                
                // priceMonthWeb stays a double, as in the other series queries.
                double priceMonthWeb = cursor.getDouble(priceMonthWebColIndex);
                entity.priceMonthWeb = priceMonthWeb;
                
                long validTo = cursor.getLong(validToColIndex);
                entity.validTo = validTo;
                
                String isAutoRenew = cursor.isNull(isAutoRenewColIndex) ? null : cursor.getString(isAutoRenewColIndex);
                entity.isAutoRenew = isAutoRenew;
                
                // The chapter count goes into the third SeriesResult slot and the volume count
                // into the fourth, the reverse of the order they were read. Changing either needs
                // the constructor's slot order kept in view.
                result.add(new SeriesResult(entity, null, numDownloadsCH, numDownloadsGN, null, null));
            }
            // The list is returned after the loop; the cursor is closed afterwards in finally.
            return result;
        } finally {
            cursor.close();
        }
    }
    
    /**
     * Type 5 expands the comma-separated recommended_series_ids of the series whose id is the
     * first parameter into single ids. It returns those series that exist, have num_gns or
     * num_chapters above zero, are not one of the two excluded ids and are not the second
     * parameter, in random order.
     */
    private Object queryRecommendedSeries(Object database) {
        // The recursive split starts from ('', ids || ','); each step takes the text before the
        // first comma as first_id and the remainder as rest, and stops when rest is empty. For
        // '5,9' it yields ('', '5,9,'), ('5', '9,'), ('9', ''), and dropping the empty first_id
        // leaves 5 and 9. The appended comma gives the last id a delimiter. If the source list is
        // NULL, rest is NULL, no step runs and nothing is recommended.
        SqlCursor cursor = ((SqlDatabase)database).prepare(
            "SELECT * FROM series WHERE series.id NOT IN (121, 122) AND (series.num_gns > 0 OR series.num_chapters > 0) AND series.id IN (WITH RECURSIVE split(first_id, rest) AS (SELECT '', series.recommended_series_ids || ',' FROM series WHERE id = ? UNION ALL SELECT substr(rest, 0, instr(rest, ',')), substr(rest, instr(rest, ',')+1) FROM split WHERE rest <> '') SELECT first_id FROM split WHERE first_id <> '') and series.id != ? ORDER BY RANDOM()");
        try {
            String firstParam = this.firstParam;
            // A null first parameter binds NULL, so WHERE id = NULL finds no source series, the
            // split yields no ids and the list is empty.
            if (firstParam == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindString(1, firstParam);
            }
            
            String secondParam = this.secondParam;
            // A null second parameter makes series.id != NULL not true for any row, so it too
            // empties the result rather than disabling the exclusion.
            if (secondParam == null) {
                cursor.bindNull(2);
            } else {
                cursor.bindString(2, secondParam);
            }
            
            // Series column lookups, as in the other series queries.
            int idCol = CursorColumns.getColumnIndex(cursor, "id");
            int linkToSeriesIdCol = CursorColumns.getColumnIndex(cursor, "link_to_series_id");
            int vanityurlCol = CursorColumns.getColumnIndex(cursor, "vanityurl");
            int titleCol = CursorColumns.getColumnIndex(cursor, "title");
            int publishedCol = CursorColumns.getColumnIndex(cursor, "published");
            int rtlCol = CursorColumns.getColumnIndex(cursor, "rtl");
            int titleSortCol = CursorColumns.getColumnIndex(cursor, "title_sort");
            int taglineCol = CursorColumns.getColumnIndex(cursor, "tagline");
            int synopsisCol = CursorColumns.getColumnIndex(cursor, "synopsis");
            int linkImgUrlCol = CursorColumns.getColumnIndex(cursor, "link_img_url");
            int keyartUrlCol = CursorColumns.getColumnIndex(cursor, "keyart_url");
            int ratingCol = CursorColumns.getColumnIndex(cursor, "rating");
            int genresCol = CursorColumns.getColumnIndex(cursor, "genres");
            int tagsCol = CursorColumns.getColumnIndex(cursor, "tags");
            int recommendedSeriesIdsCol = CursorColumns.getColumnIndex(cursor, "recommended_series_ids");
            int latestAuthorCol = CursorColumns.getColumnIndex(cursor, "latest_author");
            int lastReadLabelCol = CursorColumns.getColumnIndex(cursor, "last_read_label");
            int lastReadChapterCol = CursorColumns.getColumnIndex(cursor, "last_read_chapter");
            int lastReadVolumeCol = CursorColumns.getColumnIndex(cursor, "last_read_volume");
            int lastReadDateCol = CursorColumns.getColumnIndex(cursor, "last_read_date");
            int lastReadCompleteCol = CursorColumns.getColumnIndex(cursor, "last_read_complete");
            int showVolumeCol = CursorColumns.getColumnIndex(cursor, "show_volume");
            int showChapterCol = CursorColumns.getColumnIndex(cursor, "show_chapter");
            int numGnsCol = CursorColumns.getColumnIndex(cursor, "num_gns");
            int numChaptersCol = CursorColumns.getColumnIndex(cursor, "num_chapters");
            int numChaptersFreeCol = CursorColumns.getColumnIndex(cursor, "num_chapters_free");
            int chapterLatestNumCol = CursorColumns.getColumnIndex(cursor, "chapter_latest_num");
            int chapterLatestPubDateCol = CursorColumns.getColumnIndex(cursor, "chapter_latest_pub_date");
            int chapterLastNumCol = CursorColumns.getColumnIndex(cursor, "chapter_last_num");
            int randomOrderCol = CursorColumns.getColumnIndex(cursor, "random_order");
            int labelCol = CursorColumns.getColumnIndex(cursor, "label");
            int productIdMonthCol = CursorColumns.getColumnIndex(cursor, "product_id_month");
            int originalJsonCol = CursorColumns.getColumnIndex(cursor, "original_json");
            int priceMonthCol = CursorColumns.getColumnIndex(cursor, "price_month");
            int priceMonthWebCol = CursorColumns.getColumnIndex(cursor, "price_month_web");
            int validToCol = CursorColumns.getColumnIndex(cursor, "valid_to");
            int isAutoRenewCol = CursorColumns.getColumnIndex(cursor, "is_auto_renew");
            
            // Filled in the random order produced by the SQL.
            ArrayList result = new ArrayList();
            while (cursor.moveToNext()) {
                SeriesEntity entity = new SeriesEntity();
                
                String id = cursor.isNull(idCol) ? null : cursor.getString(idCol);
                entity.setId(id);
                
                String linkToSeriesId = cursor.isNull(linkToSeriesIdCol) ? null : cursor.getString(linkToSeriesIdCol);
                entity.linkToSeriesId = linkToSeriesId;
                
                String vanityurl = cursor.isNull(vanityurlCol) ? null : cursor.getString(vanityurlCol);
                entity.setVanityUrl(vanityurl);
                
                String title = cursor.isNull(titleCol) ? null : cursor.getString(titleCol);
                entity.setTitle(title);
                
                // Flags follow the non-zero rule.
                boolean published = (int)cursor.getLong(publishedCol) != 0;
                entity.published = published;
                
                boolean rtl = (int)cursor.getLong(rtlCol) != 0;
                entity.rtl = rtl;
                
                String titleSort = cursor.isNull(titleSortCol) ? null : cursor.getString(titleSortCol);
                entity.titleSort = titleSort;
                
                String tagline = cursor.isNull(taglineCol) ? null : cursor.getString(taglineCol);
                entity.tagline = tagline;
                
                String synopsis = cursor.isNull(synopsisCol) ? null : cursor.getString(synopsisCol);
                entity.synopsis = synopsis;
                
                String linkImgUrl = cursor.isNull(linkImgUrlCol) ? null : cursor.getString(linkImgUrlCol);
                entity.linkImgUrl = linkImgUrl;
                
                String keyartUrl = cursor.isNull(keyartUrlCol) ? null : cursor.getString(keyartUrlCol);
                entity.keyartUrl = keyartUrl;
                
                String rating = cursor.isNull(ratingCol) ? null : cursor.getString(ratingCol);
                entity.rating = rating;
                
                String genres = cursor.isNull(genresCol) ? null : cursor.getString(genresCol);
                entity.genres = genres;
                
                String tags = cursor.isNull(tagsCol) ? null : cursor.getString(tagsCol);
                entity.tags = tags;
                
                String recommendedSeriesIds = cursor.isNull(recommendedSeriesIdsCol) ? null : cursor.getString(recommendedSeriesIdsCol);
                entity.recommendedSeriesIds = recommendedSeriesIds;
                
                String latestAuthor = cursor.isNull(latestAuthorCol) ? null : cursor.getString(latestAuthorCol);
                entity.latestAuthor = latestAuthor;
                
                String lastReadLabel = cursor.isNull(lastReadLabelCol) ? null : cursor.getString(lastReadLabelCol);
                entity.lastReadLabel = lastReadLabel;
                
                int lastReadChapter = (int)cursor.getLong(lastReadChapterCol);
                entity.lastReadChapter = lastReadChapter;
                
                int lastReadVolume = (int)cursor.getLong(lastReadVolumeCol);
                entity.lastReadVolume = lastReadVolume;
                
                long lastReadDate = cursor.getLong(lastReadDateCol);
                entity.lastReadDate = lastReadDate;
                
                boolean lastReadComplete = (int)cursor.getLong(lastReadCompleteCol) != 0;
                entity.lastReadComplete = lastReadComplete;
                
                boolean showVolume = (int)cursor.getLong(showVolumeCol) != 0;
                entity.showVolume = showVolume;
                
                boolean showChapter = (int)cursor.getLong(showChapterCol) != 0;
                entity.showChapter = showChapter;
                
                // The counts are narrowed to int. The SQL has already required num_gns or
                // num_chapters to be above zero, so at least one of them is positive here unless
                // it is truncated.
                int numGns = (int)cursor.getLong(numGnsCol);
                entity.numGns = numGns;
                
                int numChapters = (int)cursor.getLong(numChaptersCol);
                entity.numChapters = numChapters;
                
                int numChaptersFree = (int)cursor.getLong(numChaptersFreeCol);
                entity.numChaptersFree = numChaptersFree;
                
                long chapterLatestNum = cursor.getLong(chapterLatestNumCol);
                entity.chapterLatestNum = chapterLatestNum;
                
                long chapterLatestPubDate = cursor.getLong(chapterLatestPubDateCol);
                entity.chapterLatestPubDate = chapterLatestPubDate;
                
                long chapterLastNum = cursor.getLong(chapterLastNumCol);
                entity.chapterLastNum = chapterLastNum;
                
                int randomOrder = (int)cursor.getLong(randomOrderCol);
                entity.randomOrder = randomOrder;
                
                String label = cursor.isNull(labelCol) ? null : cursor.getString(labelCol);
                entity.label = label;
                
                String productIdMonth = cursor.isNull(productIdMonthCol) ? null : cursor.getString(productIdMonthCol);
                entity.productIdMonth = productIdMonth;
                
                String originalJson = cursor.isNull(originalJsonCol) ? null : cursor.getString(originalJsonCol);
                entity.originalJson = originalJson;
                
                String priceMonth = cursor.isNull(priceMonthCol) ? null : cursor.getString(priceMonthCol);
                entity.priceMonth = priceMonth;
                
                double priceMonthWeb = cursor.getDouble(priceMonthWebCol);
                entity.priceMonthWeb = priceMonthWeb;
                
                long validTo = cursor.getLong(validToCol);
                entity.validTo = validTo;
                
                String isAutoRenew = cursor.isNull(isAutoRenewCol) ? null : cursor.getString(isAutoRenewCol);
                entity.isAutoRenew = isAutoRenew;
                
                // Recommendations carry no extra counts, so all five trailing slots are null.
                result.add(new SeriesResult(entity, null, null, null, null, null));
            }
            
            // The order is whatever RANDOM() produced for this call; two calls with the same
            // parameters can return the same series in a different order.
            return result;
            
        } finally {
            // close runs whether the mapping succeeds or throws.
            cursor.close();
        }
    }
    
    /**
     * Type 4 uses the same statement, null-aware binding and mapping as type 5, and so gives the
     * same set of series for the same parameters.
     */
    private Object queryRecommendedSeriesAlt(Object database) {
        // Repeated or empty entries in the list do not repeat results. '3,,3' splits into '3', ''
        // and '3'; the empty piece is filtered out and IN matches series 3 once, so it appears at
        // most once.
        SqlCursor cursor = ((SqlDatabase)database).prepare(
            "SELECT * FROM series WHERE series.id NOT IN (121, 122) AND (series.num_gns > 0 OR series.num_chapters > 0) AND series.id IN (WITH RECURSIVE split(first_id, rest) AS (SELECT '', series.recommended_series_ids || ',' FROM series WHERE id = ? UNION ALL SELECT substr(rest, 0, instr(rest, ',')), substr(rest, instr(rest, ',')+1) FROM split WHERE rest <> '') SELECT first_id FROM split WHERE first_id <> '') and series.id != ? ORDER BY RANDOM()");
        try {
            String firstParam = this.firstParam;
            // The same null handling applies: a null source id yields an empty list.
            if (firstParam == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindString(1, firstParam);
            }
            
            String secondParam = this.secondParam;
            // As in type 5, a null excluded id yields an empty list.
            if (secondParam == null) {
                cursor.bindNull(2);
            } else {
                cursor.bindString(2, secondParam);
            }
            
            // Positions are resolved on this statement's own cursor before the loop.
            int idCol = CursorColumns.getColumnIndex(cursor, "id");
            int linkToSeriesIdCol = CursorColumns.getColumnIndex(cursor, "link_to_series_id");
            int vanityurlCol = CursorColumns.getColumnIndex(cursor, "vanityurl");
            int titleCol = CursorColumns.getColumnIndex(cursor, "title");
            int publishedCol = CursorColumns.getColumnIndex(cursor, "published");
            int rtlCol = CursorColumns.getColumnIndex(cursor, "rtl");
            int titleSortCol = CursorColumns.getColumnIndex(cursor, "title_sort");
            int taglineCol = CursorColumns.getColumnIndex(cursor, "tagline");
            int synopsisCol = CursorColumns.getColumnIndex(cursor, "synopsis");
            int linkImgUrlCol = CursorColumns.getColumnIndex(cursor, "link_img_url");
            int keyartUrlCol = CursorColumns.getColumnIndex(cursor, "keyart_url");
            int ratingCol = CursorColumns.getColumnIndex(cursor, "rating");
            int genresCol = CursorColumns.getColumnIndex(cursor, "genres");
            int tagsCol = CursorColumns.getColumnIndex(cursor, "tags");
            int recommendedSeriesIdsCol = CursorColumns.getColumnIndex(cursor, "recommended_series_ids");
            int latestAuthorCol = CursorColumns.getColumnIndex(cursor, "latest_author");
            int lastReadLabelCol = CursorColumns.getColumnIndex(cursor, "last_read_label");
            int lastReadChapterCol = CursorColumns.getColumnIndex(cursor, "last_read_chapter");
            int lastReadVolumeCol = CursorColumns.getColumnIndex(cursor, "last_read_volume");
            int lastReadDateCol = CursorColumns.getColumnIndex(cursor, "last_read_date");
            int lastReadCompleteCol = CursorColumns.getColumnIndex(cursor, "last_read_complete");
            int showVolumeCol = CursorColumns.getColumnIndex(cursor, "show_volume");
            int showChapterCol = CursorColumns.getColumnIndex(cursor, "show_chapter");
            int numGnsCol = CursorColumns.getColumnIndex(cursor, "num_gns");
            int numChaptersCol = CursorColumns.getColumnIndex(cursor, "num_chapters");
            int numChaptersFreeCol = CursorColumns.getColumnIndex(cursor, "num_chapters_free");
            int chapterLatestNumCol = CursorColumns.getColumnIndex(cursor, "chapter_latest_num");
            int chapterLatestPubDateCol = CursorColumns.getColumnIndex(cursor, "chapter_latest_pub_date");
            int chapterLastNumCol = CursorColumns.getColumnIndex(cursor, "chapter_last_num");
            int randomOrderCol = CursorColumns.getColumnIndex(cursor, "random_order");
            int labelCol = CursorColumns.getColumnIndex(cursor, "label");
            int productIdMonthCol = CursorColumns.getColumnIndex(cursor, "product_id_month");
            int originalJsonCol = CursorColumns.getColumnIndex(cursor, "original_json");
            int priceMonthCol = CursorColumns.getColumnIndex(cursor, "price_month");
            int priceMonthWebCol = CursorColumns.getColumnIndex(cursor, "price_month_web");
            int validToCol = CursorColumns.getColumnIndex(cursor, "valid_to");
            int isAutoRenewCol = CursorColumns.getColumnIndex(cursor, "is_auto_renew");
            
            ArrayList result = new ArrayList();
            // One entity is built per recommended series.
            while (cursor.moveToNext()) {
                SeriesEntity entity = new SeriesEntity();
                
                String id = cursor.isNull(idCol) ? null : cursor.getString(idCol);
                entity.setId(id);
                
                String linkToSeriesId = cursor.isNull(linkToSeriesIdCol) ? null : cursor.getString(linkToSeriesIdCol);
                entity.linkToSeriesId = linkToSeriesId;
                
                String vanityurl = cursor.isNull(vanityurlCol) ? null : cursor.getString(vanityurlCol);
                entity.setVanityUrl(vanityurl);
                
                String title = cursor.isNull(titleCol) ? null : cursor.getString(titleCol);
                entity.setTitle(title);
                
                boolean published = (int)cursor.getLong(publishedCol) != 0;
                entity.published = published;
                
                boolean rtl = (int)cursor.getLong(rtlCol) != 0;
                entity.rtl = rtl;
                
                String titleSort = cursor.isNull(titleSortCol) ? null : cursor.getString(titleSortCol);
                entity.titleSort = titleSort;
                
                String tagline = cursor.isNull(taglineCol) ? null : cursor.getString(taglineCol);
                entity.tagline = tagline;
                
                String synopsis = cursor.isNull(synopsisCol) ? null : cursor.getString(synopsisCol);
                entity.synopsis = synopsis;
                
                String linkImgUrl = cursor.isNull(linkImgUrlCol) ? null : cursor.getString(linkImgUrlCol);
                entity.linkImgUrl = linkImgUrl;
                
                String keyartUrl = cursor.isNull(keyartUrlCol) ? null : cursor.getString(keyartUrlCol);
                entity.keyartUrl = keyartUrl;
                
                String rating = cursor.isNull(ratingCol) ? null : cursor.getString(ratingCol);
                entity.rating = rating;
                
                String genres = cursor.isNull(genresCol) ? null : cursor.getString(genresCol);
                entity.genres = genres;
                
                String tags = cursor.isNull(tagsCol) ? null : cursor.getString(tagsCol);
                entity.tags = tags;
                
                String recommendedSeriesIds = cursor.isNull(recommendedSeriesIdsCol) ? null : cursor.getString(recommendedSeriesIdsCol);
                entity.recommendedSeriesIds = recommendedSeriesIds;
                
                String latestAuthor = cursor.isNull(latestAuthorCol) ? null : cursor.getString(latestAuthorCol);
                entity.latestAuthor = latestAuthor;
                
                String lastReadLabel = cursor.isNull(lastReadLabelCol) ? null : cursor.getString(lastReadLabelCol);
                entity.lastReadLabel = lastReadLabel;
                
                // lastReadChapter and lastReadVolume are narrowed to int as elsewhere.
                int lastReadChapter = (int)cursor.getLong(lastReadChapterCol);
                entity.lastReadChapter = lastReadChapter;
                
                int lastReadVolume = (int)cursor.getLong(lastReadVolumeCol);
                entity.lastReadVolume = lastReadVolume;
                
                long lastReadDate = cursor.getLong(lastReadDateCol);
                entity.lastReadDate = lastReadDate;
                
                boolean lastReadComplete = (int)cursor.getLong(lastReadCompleteCol) != 0;
                entity.lastReadComplete = lastReadComplete;
                
                boolean showVolume = (int)cursor.getLong(showVolumeCol) != 0;
                entity.showVolume = showVolume;
                
                boolean showChapter = (int)cursor.getLong(showChapterCol) != 0;
                entity.showChapter = showChapter;
                
                int numGns = (int)cursor.getLong(numGnsCol);
                entity.numGns = numGns;
                
                int numChapters = (int)cursor.getLong(numChaptersCol);
                entity.numChapters = numChapters;
                
                int numChaptersFree = (int)cursor.getLong(numChaptersFreeCol);
                entity.numChaptersFree = numChaptersFree;
                
                long chapterLatestNum = cursor.getLong(chapterLatestNumCol);
                entity.chapterLatestNum = chapterLatestNum;
                
                long chapterLatestPubDate = cursor.getLong(chapterLatestPubDateCol);
                entity.chapterLatestPubDate = chapterLatestPubDate;
                
                long chapterLastNum = cursor.getLong(chapterLastNumCol);
                entity.chapterLastNum = chapterLastNum;
                
                int randomOrder = (int)cursor.getLong(randomOrderCol);
                entity.randomOrder = randomOrder;
                
                String label = cursor.isNull(labelCol) ? null : cursor.getString(labelCol);
                entity.label = label;
                
                String productIdMonth = cursor.isNull(productIdMonthCol) ? null : cursor.getString(productIdMonthCol);
                entity.productIdMonth = productIdMonth;
                
                String originalJson = cursor.isNull(originalJsonCol) ? null : cursor.getString(originalJsonCol);
                entity.originalJson = originalJson;
                
                String priceMonth = cursor.isNull(priceMonthCol) ? null : cursor.getString(priceMonthCol);
                entity.priceMonth = priceMonth;
                
                // priceMonthWeb is kept as a double.
                double priceMonthWeb = cursor.getDouble(priceMonthWebCol);
                entity.priceMonthWeb = priceMonthWeb;
                
                long validTo = cursor.getLong(validToCol);
                entity.validTo = validTo;
                
                String isAutoRenew = cursor.isNull(isAutoRenewCol) ? null : cursor.getString(isAutoRenewCol);
                entity.isAutoRenew = isAutoRenew;
                
                // As in type 5, the result has no extra counts.
                result.add(new SeriesResult(entity, null, null, null, null, null));
            }
            
            // The returned list is in random order and may be empty.
            return result;
            
        } finally {
            cursor.close();
        }
    }
    
    /**
     * Type 6 again runs the type 5 statement with the same binds and mapping. Since the order is
     * random, repeating it can give a differently ordered list of the same series.
     */
    private Object queryRecommendedSeriesRetry(Object database) {
        // With the list '5,9' and a second parameter equal to series 9's id, only series 5 can
        // come back. If the second parameter is the source series itself, its own id is excluded
        // even when it appears in its own list.
        SqlCursor cursor = ((SqlDatabase)database).prepare(
            "SELECT * FROM series WHERE series.id NOT IN (121, 122) AND (series.num_gns > 0 OR series.num_chapters > 0) AND series.id IN (WITH RECURSIVE split(first_id, rest) AS (SELECT '', series.recommended_series_ids || ',' FROM series WHERE id = ? UNION ALL SELECT substr(rest, 0, instr(rest, ',')), substr(rest, instr(rest, ',')+1) FROM split WHERE rest <> '') SELECT first_id FROM split WHERE first_id <> '') and series.id != ? ORDER BY RANDOM()");
        try {
            // A null source id means no source row, hence no ids and an empty list.
            String firstParam = this.firstParam;
            if (firstParam == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindString(1, firstParam);
            }
            
            // A null excluded id empties the result, as in types 4 and 5.
            String secondParam = this.secondParam;
            if (secondParam == null) {
                cursor.bindNull(2);
            } else {
                cursor.bindString(2, secondParam);
            }
            
            // Series column lookups for this cursor.
            int idCol = CursorColumns.getColumnIndex(cursor, "id");
            int linkToSeriesIdCol = CursorColumns.getColumnIndex(cursor, "link_to_series_id");
            int vanityurlCol = CursorColumns.getColumnIndex(cursor, "vanityurl");
            int titleCol = CursorColumns.getColumnIndex(cursor, "title");
            int publishedCol = CursorColumns.getColumnIndex(cursor, "published");
            int rtlCol = CursorColumns.getColumnIndex(cursor, "rtl");
            int titleSortCol = CursorColumns.getColumnIndex(cursor, "title_sort");
            int taglineCol = CursorColumns.getColumnIndex(cursor, "tagline");
            int synopsisCol = CursorColumns.getColumnIndex(cursor, "synopsis");
            int linkImgUrlCol = CursorColumns.getColumnIndex(cursor, "link_img_url");
            int keyartUrlCol = CursorColumns.getColumnIndex(cursor, "keyart_url");
            int ratingCol = CursorColumns.getColumnIndex(cursor, "rating");
            int genresCol = CursorColumns.getColumnIndex(cursor, "genres");
            int tagsCol = CursorColumns.getColumnIndex(cursor, "tags");
            int recommendedSeriesIdsCol = CursorColumns.getColumnIndex(cursor, "recommended_series_ids");
            int latestAuthorCol = CursorColumns.getColumnIndex(cursor, "latest_author");
            int lastReadLabelCol = CursorColumns.getColumnIndex(cursor, "last_read_label");
            int lastReadChapterCol = CursorColumns.getColumnIndex(cursor, "last_read_chapter");
            int lastReadVolumeCol = CursorColumns.getColumnIndex(cursor, "last_read_volume");
            int lastReadDateCol = CursorColumns.getColumnIndex(cursor, "last_read_date");
            int lastReadCompleteCol = CursorColumns.getColumnIndex(cursor, "last_read_complete");
            int showVolumeCol = CursorColumns.getColumnIndex(cursor, "show_volume");
            int showChapterCol = CursorColumns.getColumnIndex(cursor, "show_chapter");
            int numGnsCol = CursorColumns.getColumnIndex(cursor, "num_gns");
            int numChaptersCol = CursorColumns.getColumnIndex(cursor, "num_chapters");
            int numChaptersFreeCol = CursorColumns.getColumnIndex(cursor, "num_chapters_free");
            int chapterLatestNumCol = CursorColumns.getColumnIndex(cursor, "chapter_latest_num");
            int chapterLatestPubDateCol = CursorColumns.getColumnIndex(cursor, "chapter_latest_pub_date");
            int chapterLastNumCol = CursorColumns.getColumnIndex(cursor, "chapter_last_num");
            int randomOrderCol = CursorColumns.getColumnIndex(cursor, "random_order");
            int labelCol = CursorColumns.getColumnIndex(cursor, "label");
            int productIdMonthCol = CursorColumns.getColumnIndex(cursor, "product_id_month");
            int originalJsonCol = CursorColumns.getColumnIndex(cursor, "original_json");
            int priceMonthCol = CursorColumns.getColumnIndex(cursor, "price_month");
            int priceMonthWebCol = CursorColumns.getColumnIndex(cursor, "price_month_web");
            int validToCol = CursorColumns.getColumnIndex(cursor, "valid_to");
            int isAutoRenewCol = CursorColumns.getColumnIndex(cursor, "is_auto_renew");
            
            ArrayList result = new ArrayList();
            // The loop ends once moveToNext reports no further row.
            while (cursor.moveToNext()) {
                SeriesEntity entity = new SeriesEntity();
                
                String id = cursor.isNull(idCol) ? null : cursor.getString(idCol);
                entity.setId(id);
                
                String linkToSeriesId = cursor.isNull(linkToSeriesIdCol) ? null : cursor.getString(linkToSeriesIdCol);
                entity.linkToSeriesId = linkToSeriesId;
                
                String vanityurl = cursor.isNull(vanityurlCol) ? null : cursor.getString(vanityurlCol);
                entity.setVanityUrl(vanityurl);
                
                String title = cursor.isNull(titleCol) ? null : cursor.getString(titleCol);
                entity.setTitle(title);
                
                boolean published = (int)cursor.getLong(publishedCol) != 0;
                entity.published = published;
                
                boolean rtl = (int)cursor.getLong(rtlCol) != 0;
                entity.rtl = rtl;
                
                String titleSort = cursor.isNull(titleSortCol) ? null : cursor.getString(titleSortCol);
                entity.titleSort = titleSort;
                
                String tagline = cursor.isNull(taglineCol) ? null : cursor.getString(taglineCol);
                entity.tagline = tagline;
                
                String synopsis = cursor.isNull(synopsisCol) ? null : cursor.getString(synopsisCol);
                entity.synopsis = synopsis;
                
                String linkImgUrl = cursor.isNull(linkImgUrlCol) ? null : cursor.getString(linkImgUrlCol);
                entity.linkImgUrl = linkImgUrl;
                
                String keyartUrl = cursor.isNull(keyartUrlCol) ? null : cursor.getString(keyartUrlCol);
                entity.keyartUrl = keyartUrl;
                
                String rating = cursor.isNull(ratingCol) ? null : cursor.getString(ratingCol);
                entity.rating = rating;
                
                String genres = cursor.isNull(genresCol) ? null : cursor.getString(genresCol);
                entity.genres = genres;
                
                String tags = cursor.isNull(tagsCol) ? null : cursor.getString(tagsCol);
                entity.tags = tags;
                
                String recommendedSeriesIds = cursor.isNull(recommendedSeriesIdsCol) ? null : cursor.getString(recommendedSeriesIdsCol);
                entity.recommendedSeriesIds = recommendedSeriesIds;
                
                String latestAuthor = cursor.isNull(latestAuthorCol) ? null : cursor.getString(latestAuthorCol);
                entity.latestAuthor = latestAuthor;
                
                String lastReadLabel = cursor.isNull(lastReadLabelCol) ? null : cursor.getString(lastReadLabelCol);
                entity.lastReadLabel = lastReadLabel;
                
                int lastReadChapter = (int)cursor.getLong(lastReadChapterCol);
                entity.lastReadChapter = lastReadChapter;
                
                int lastReadVolume = (int)cursor.getLong(lastReadVolumeCol);
                entity.lastReadVolume = lastReadVolume;
                
                long lastReadDate = cursor.getLong(lastReadDateCol);
                entity.lastReadDate = lastReadDate;
                
                // lastReadComplete uses the non-zero test, so a stored 1 gives true.
                boolean lastReadComplete = (int)cursor.getLong(lastReadCompleteCol) != 0;
                entity.lastReadComplete = lastReadComplete;
                
                boolean showVolume = (int)cursor.getLong(showVolumeCol) != 0;
                entity.showVolume = showVolume;
                
                boolean showChapter = (int)cursor.getLong(showChapterCol) != 0;
                entity.showChapter = showChapter;
                
                int numGns = (int)cursor.getLong(numGnsCol);
                entity.numGns = numGns;
                
                int numChapters = (int)cursor.getLong(numChaptersCol);
                entity.numChapters = numChapters;
                
                int numChaptersFree = (int)cursor.getLong(numChaptersFreeCol);
                entity.numChaptersFree = numChaptersFree;
                
                long chapterLatestNum = cursor.getLong(chapterLatestNumCol);
                entity.chapterLatestNum = chapterLatestNum;
                
                long chapterLatestPubDate = cursor.getLong(chapterLatestPubDateCol);
                entity.chapterLatestPubDate = chapterLatestPubDate;
                
                long chapterLastNum = cursor.getLong(chapterLastNumCol);
                entity.chapterLastNum = chapterLastNum;
                
                int randomOrder = (int)cursor.getLong(randomOrderCol);
                entity.randomOrder = randomOrder;
                
                String label = cursor.isNull(labelCol) ? null : cursor.getString(labelCol);
                entity.label = label;
                
                String productIdMonth = cursor.isNull(productIdMonthCol) ? null : cursor.getString(productIdMonthCol);
                entity.productIdMonth = productIdMonth;
                
                String originalJson = cursor.isNull(originalJsonCol) ? null : cursor.getString(originalJsonCol);
                entity.originalJson = originalJson;
                
                String priceMonth = cursor.isNull(priceMonthCol) ? null : cursor.getString(priceMonthCol);
                entity.priceMonth = priceMonth;
                
                // priceMonthWeb remains at double precision.
                double priceMonthWeb = cursor.getDouble(priceMonthWebCol);
                entity.priceMonthWeb = priceMonthWeb;
                
                long validTo = cursor.getLong(validToCol);
                entity.validTo = validTo;
                
                String isAutoRenew = cursor.isNull(isAutoRenewCol) ? null : cursor.getString(isAutoRenewCol);
                entity.isAutoRenew = isAutoRenew;
                
                // One SeriesResult per row, with all five trailing slots null.
                result.add(new SeriesResult(entity, null, null, null, null, null));
            }
            
            // The list is returned in the random order the SQL produced.
            return result;
            
        } finally {
            // Closing in finally releases the cursor on both the normal and the exceptional path.
            cursor.close();
        }
    }
}
