/*
 * Runs one of several lookups on the series table, or a small string join, chosen by the kind
 * number fixed at construction, with key as the single input. invoke switches on kind: 0, 1 and 3
 * load one series by id together with purchase and download counts summed from the manga table, 2
 * does the same lookup by the vanityurl column, 4 and 5 list matching one-shot series without
 * counts, and every other kind treats the argument as a String and prefixes key. Each database
 * path prepares a statement, binds key as parameter 1, resolves column positions by name, copies
 * rows into SeriesEntity objects wrapped in SeriesResult, and closes the statement in a finally
 * block. Any Throwable raised on the way leaves invoke as the same object through rethrow.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Both fields are final and set once in the constructor, so the same instance can be invoked
 * repeatedly and always takes the same branch with the same bound value.
 */
public final class SeriesQuery4 implements DatabaseTask {
    /**
     * Selects the branch in invoke; values 0 to 5 have their own cases, and any other value,
     * negatives included, falls to findResults.
     */
    public final int kind;
    /**
     * The sole input of every branch: bound as parameter 1 of each SQL statement, or used as the
     * prefix in findResults. It may be null, in which case the database branches bind SQL NULL.
     */
    public final String key;

    /**
     * Parameters arrive as (key, kind), the reverse of the field declaration order, so callers
     * passing two literals should check which is which.
     */
    public SeriesQuery4(String key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    /**
     * The argument's expected type depends on kind: the database branches cast it to SqlDatabase
     * while findResults casts it to String, so a mismatched pair fails with ClassCastException,
     * which the catch passes on unchanged.
     */
    @Override
    public final Object invoke(Object db) {
        try {
            // Kinds 0, 1 and 3 call the same method, so for the same key and data they give
            // identical results; kind 3 with key "42" returns the same SeriesResult, or null, as
            // kind 0 with "42".
            switch (kind) {
                case 0:
                    return findSeriesById(db);
                case 1:
                    return findSeriesById(db);
                case 2:
                    // The only branch that matches on vanityurl instead of id.
                    return findSeriesByVanityUrl(db);
                case 3:
                    return findSeriesById(db);
                case 4:
                    // Kinds 4 and 5 return a List, never null, while kinds 0 to 3 return a single
                    // SeriesResult or null, so callers must cast the Object result according to
                    // kind.
                    return listOneShots(db);
                case 5:
                    return listOneShotsAlt(db);
                default:
                    // Reached for every kind outside 0 to 5, for example -1 or 6; this is the only
                    // branch that does not touch a database.
                    return findResults(db);
            }
        } catch (Throwable th) {
            // Catching Throwable covers the checked Exception declared by the query methods as
            // well as runtime errors; rethrow throws the original object, so callers see the first
            // exception rather than a wrapper, and the throw keyword here only satisfies the
            // compiler since rethrow never returns.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T a no-op at runtime, so the original object is thrown
        // whatever its class; the method never completes normally, and its RuntimeException return
        // type exists so the caller can write throw rethrow(th).
        throw (T) thrown;
    }

    /**
     * Returns a String built from key and the argument: a text that StringChecks.isBlank does not
     * report blank gets key prepended, while a blank text is replaced by key only when it is
     * shorter than key. With key "ab", the text "x" gives "abx", and a blank text of length 2 or
     * more is returned as given.
     */
    private final Object findResults(Object obj) {
        String text = (String) obj;
        String key = this.key;
        // The blank branch never concatenates, so key and a blank text are never joined; the
        // outcome there is either key alone or the blank text alone.
        if (StringChecks.isBlank(text)) {
            // With key "abc", a blank text of length 1 is shorter and is replaced by "abc"; a
            // blank text of length 3 or more is kept as it is.
            if (text.length() < key.length()) {
                text = key;
            }
        } else {
            // concat puts key first, so key "ab" and text "cd" give "abcd".
            text = key.concat(text);
        }
        return text;
    }

    /**
     * Loads at most one series whose id equals key and returns it as a SeriesResult holding the
     * entity plus three per-series counts, or null when no row matches. The counts come from a
     * subquery over the manga table grouped by manga_series_common_id and joined on series.id.
     */
    private final Object findSeriesById(Object obj) throws Exception {
        Integer numPurchases;
        Integer numDownloadsGN;
        Integer numDownloadsCH;
        SqlDatabase sqlDatabase = (SqlDatabase) obj;
        // The LEFT JOIN keeps the series row even when no manga row qualifies, and then the three
        // counts are SQL NULL rather than 0. Inside the subquery only purchased, downloaded or
        // pending manga rows are grouped; numPurchases counts purchased rows with volume >= 0,
        // numDownloadsGN counts downloaded or pending rows with volume >= 0, and numDownloadsCH
        // counts downloaded or pending rows with chapter >= 0.
        SqlCursor statement = sqlDatabase.prepare("SELECT series.*, z.numPurchases, z.numDownloadsGN, z.numDownloadsCH FROM series LEFT JOIN (SELECT manga_series_common_id, SUM(CASE WHEN volume >= 0 AND purchased = 1 THEN 1 ELSE 0 END) AS numPurchases, SUM(CASE WHEN volume >= 0 AND (downloaded = 1 OR pending_action = 1) THEN 1 ELSE 0 END) AS numDownloadsGN, SUM(CASE WHEN chapter >= 0 AND (downloaded = 1 OR pending_action = 1) THEN 1 ELSE 0 END) AS numDownloadsCH FROM manga WHERE purchased = 1 OR (downloaded = 1 OR pending_action = 1) GROUP BY manga_series_common_id) z ON z.manga_series_common_id = series.id WHERE series.id = ? LIMIT 1");
        String seriesId = key;
        // Binding happens inside the try so that a failure while binding or mapping still reaches
        // the finally that closes the statement.
        try {
            // A comparison with NULL is unknown in SQL, so series.id = NULL matches nothing and a
            // null key makes this method return null.
            if (seriesId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, seriesId);
            }
            // All positions are resolved once before any row is read, so the copy below works by
            // index and does not depend on the column order that series.* produces.
            int idColumn = CursorUtil.getColumnIndexOrThrow(statement, "id");
            int linkToSeriesIdColumn = CursorUtil.getColumnIndexOrThrow(statement, "link_to_series_id");
            int vanityUrlColumn = CursorUtil.getColumnIndexOrThrow(statement, "vanityurl");
            int titleColumn = CursorUtil.getColumnIndexOrThrow(statement, "title");
            int publishedColumn = CursorUtil.getColumnIndexOrThrow(statement, "published");
            int rtlColumn = CursorUtil.getColumnIndexOrThrow(statement, "rtl");
            int titleSortColumn = CursorUtil.getColumnIndexOrThrow(statement, "title_sort");
            int taglineColumn = CursorUtil.getColumnIndexOrThrow(statement, "tagline");
            int synopsisColumn = CursorUtil.getColumnIndexOrThrow(statement, "synopsis");
            int linkImgUrlColumn = CursorUtil.getColumnIndexOrThrow(statement, "link_img_url");
            int keyartUrlColumn = CursorUtil.getColumnIndexOrThrow(statement, "keyart_url");
            int ratingColumn = CursorUtil.getColumnIndexOrThrow(statement, "rating");
            int genresColumn = CursorUtil.getColumnIndexOrThrow(statement, "genres");
            int tagsColumn = CursorUtil.getColumnIndexOrThrow(statement, "tags");
            int recommendedSeriesIdsColumn = CursorUtil.getColumnIndexOrThrow(statement, "recommended_series_ids");
            int latestAuthorColumn = CursorUtil.getColumnIndexOrThrow(statement, "latest_author");
            int lastReadLabelColumn = CursorUtil.getColumnIndexOrThrow(statement, "last_read_label");
            int lastReadChapterColumn = CursorUtil.getColumnIndexOrThrow(statement, "last_read_chapter");
            int lastReadVolumeColumn = CursorUtil.getColumnIndexOrThrow(statement, "last_read_volume");
            int lastReadDateColumn = CursorUtil.getColumnIndexOrThrow(statement, "last_read_date");
            int lastReadCompleteColumn = CursorUtil.getColumnIndexOrThrow(statement, "last_read_complete");
            int showVolumeColumn = CursorUtil.getColumnIndexOrThrow(statement, "show_volume");
            int showChapterColumn = CursorUtil.getColumnIndexOrThrow(statement, "show_chapter");
            int numGnsColumn = CursorUtil.getColumnIndexOrThrow(statement, "num_gns");
            int numChaptersColumn = CursorUtil.getColumnIndexOrThrow(statement, "num_chapters");
            int numChaptersFreeColumn = CursorUtil.getColumnIndexOrThrow(statement, "num_chapters_free");
            int chapterLatestNumColumn = CursorUtil.getColumnIndexOrThrow(statement, "chapter_latest_num");
            int chapterLatestPubDateColumn = CursorUtil.getColumnIndexOrThrow(statement, "chapter_latest_pub_date");
            int chapterLastNumColumn = CursorUtil.getColumnIndexOrThrow(statement, "chapter_last_num");
            int randomOrderColumn = CursorUtil.getColumnIndexOrThrow(statement, "random_order");
            int labelColumn = CursorUtil.getColumnIndexOrThrow(statement, "label");
            int productIdMonthColumn = CursorUtil.getColumnIndexOrThrow(statement, "product_id_month");
            int originalJsonColumn = CursorUtil.getColumnIndexOrThrow(statement, "original_json");
            int priceMonthColumn = CursorUtil.getColumnIndexOrThrow(statement, "price_month");
            int priceMonthWebColumn = CursorUtil.getColumnIndexOrThrow(statement, "price_month_web");
            int validToColumn = CursorUtil.getColumnIndexOrThrow(statement, "valid_to");
            int isAutoRenewColumn = CursorUtil.getColumnIndexOrThrow(statement, "is_auto_renew");
            // These three names are the AS aliases of the subquery in the SQL above; renaming one
            // there requires the same change here.
            int numPurchasesColumn = CursorUtil.getColumnIndexOrThrow(statement, "numPurchases");
            int numDownloadsGNColumn = CursorUtil.getColumnIndexOrThrow(statement, "numDownloadsGN");
            int numDownloadsCHColumn = CursorUtil.getColumnIndexOrThrow(statement, "numDownloadsCH");
            // Stays null unless step yields a row, which is what the method returns for an unknown
            // id.
            SeriesResult seriesResult = null;
            // Only the first row is read; with LIMIT 1 there can be no second.
            if (statement.step()) {
                // Each count is boxed so that NULL from the LEFT JOIN stays distinct from a real
                // 0. Example: manga rows (volume 1, chapter -1, purchased), (volume 2, chapter -1,
                // downloaded) and (volume -1, chapter 7, pending) give numPurchases 1,
                // numDownloadsGN 1 and numDownloadsCH 1.
                if (statement.isNull(numPurchasesColumn)) {
                    numPurchases = null;
                } else {
                    // The cast to int keeps only the low 32 bits of the long, so a sum of
                    // 4294967297 would become 1.
                    numPurchases = Integer.valueOf((int) statement.getLong(numPurchasesColumn));
                }
                if (statement.isNull(numDownloadsGNColumn)) {
                    numDownloadsGN = null;
                } else {
                    numDownloadsGN = Integer.valueOf((int) statement.getLong(numDownloadsGNColumn));
                }
                if (statement.isNull(numDownloadsCHColumn)) {
                    numDownloadsCH = null;
                } else {
                    numDownloadsCH = Integer.valueOf((int) statement.getLong(numDownloadsCHColumn));
                }
                // Text columns check isNull first so a NULL becomes a Java null; the numeric
                // columns further down are read with getLong or getDouble directly, without that
                // check.
                SeriesEntity entity = new SeriesEntity();
                // id, vanityurl and title go through setters while the other fields are assigned
                // directly, so whatever those setters do runs on the values read here.
                entity.setId(statement.isNull(idColumn) ? null : statement.getText(idColumn));
                entity.linkToSeriesId = statement.isNull(linkToSeriesIdColumn) ? null : statement.getText(linkToSeriesIdColumn);
                entity.setVanityUrl(statement.isNull(vanityUrlColumn) ? null : statement.getText(vanityUrlColumn));
                entity.setTitle(statement.isNull(titleColumn) ? null : statement.getText(titleColumn));
                // Any nonzero value, negatives included, makes published true.
                int published = (int) statement.getLong(publishedColumn);
                // rtl starts true and is cleared only when the column's int value is 0, which
                // gives the same result as the != 0 test used for published: a stored 2 gives
                // true, a stored 0 gives false.
                boolean rtl = true;
                entity.published = published != 0;
                if (((int) statement.getLong(rtlColumn)) == 0) {
                    rtl = false;
                }
                entity.rtl = rtl;
                entity.titleSort = statement.isNull(titleSortColumn) ? null : statement.getText(titleSortColumn);
                entity.tagline = statement.isNull(taglineColumn) ? null : statement.getText(taglineColumn);
                entity.synopsis = statement.isNull(synopsisColumn) ? null : statement.getText(synopsisColumn);
                entity.linkImgUrl = statement.isNull(linkImgUrlColumn) ? null : statement.getText(linkImgUrlColumn);
                entity.keyartUrl = statement.isNull(keyartUrlColumn) ? null : statement.getText(keyartUrlColumn);
                entity.rating = statement.isNull(ratingColumn) ? null : statement.getText(ratingColumn);
                entity.genres = statement.isNull(genresColumn) ? null : statement.getText(genresColumn);
                entity.tags = statement.isNull(tagsColumn) ? null : statement.getText(tagsColumn);
                entity.recommendedSeriesIds = statement.isNull(recommendedSeriesIdsColumn) ? null : statement.getText(recommendedSeriesIdsColumn);
                entity.latestAuthor = statement.isNull(latestAuthorColumn) ? null : statement.getText(latestAuthorColumn);
                entity.lastReadLabel = statement.isNull(lastReadLabelColumn) ? null : statement.getText(lastReadLabelColumn);
                // Chapter, volume and count columns are narrowed to int, while lastReadDate,
                // chapterLatestNum, chapterLatestPubDate, chapterLastNum and validTo keep the full
                // long.
                entity.lastReadChapter = (int) statement.getLong(lastReadChapterColumn);
                entity.lastReadVolume = (int) statement.getLong(lastReadVolumeColumn);
                entity.lastReadDate = statement.getLong(lastReadDateColumn);
                // The cast to int happens before the comparison, so a stored 4294967296, whose low
                // 32 bits are 0, reads as false, while a stored 1 reads as true.
                entity.lastReadComplete = ((int) statement.getLong(lastReadCompleteColumn)) != 0;
                entity.showVolume = ((int) statement.getLong(showVolumeColumn)) != 0;
                entity.showChapter = ((int) statement.getLong(showChapterColumn)) != 0;
                entity.numGns = (int) statement.getLong(numGnsColumn);
                entity.numChapters = (int) statement.getLong(numChaptersColumn);
                entity.numChaptersFree = (int) statement.getLong(numChaptersFreeColumn);
                entity.chapterLatestNum = statement.getLong(chapterLatestNumColumn);
                entity.chapterLatestPubDate = statement.getLong(chapterLatestPubDateColumn);
                entity.chapterLastNum = statement.getLong(chapterLastNumColumn);
                entity.randomOrder = (int) statement.getLong(randomOrderColumn);
                // label, productIdMonth, originalJson and priceMonth follow the same null-checked
                // text rule as the fields above.
                entity.label = statement.isNull(labelColumn) ? null : statement.getText(labelColumn);
                entity.productIdMonth = statement.isNull(productIdMonthColumn) ? null : statement.getText(productIdMonthColumn);
                entity.originalJson = statement.isNull(originalJsonColumn) ? null : statement.getText(originalJsonColumn);
                entity.priceMonth = statement.isNull(priceMonthColumn) ? null : statement.getText(priceMonthColumn);
                // price_month is read as text just above, but price_month_web is read as a double.
                entity.priceMonthWeb = statement.getDouble(priceMonthWebColumn);
                entity.validTo = statement.getLong(validToColumn);
                // is_auto_renew is kept as nullable text and is not turned into a boolean like the
                // other flag columns.
                String isAutoRenew = null;
                if (!statement.isNull(isAutoRenewColumn)) {
                    isAutoRenew = statement.getText(isAutoRenewColumn);
                }
                entity.isAutoRenew = isAutoRenew;
                // The last two SeriesResult arguments are always null on this path, and
                // numDownloadsCH is passed before numDownloadsGN, the reverse of their order in
                // the SELECT, so keep these positions when editing.
                seriesResult = new SeriesResult(entity, numPurchases, numDownloadsCH, numDownloadsGN, null, null);
            }
            // null here means no series has this id, or key was null.
            return seriesResult;
        } finally {
            // Closing in finally releases the statement whether the method returns a result,
            // returns null or throws while binding or mapping.
            statement.close();
        }
    }

    /**
     * Same lookup and mapping as findSeriesById, but key is matched against series.vanityurl; if
     * several series share a vanityurl, LIMIT 1 keeps only one, and with no ORDER BY the query
     * does not fix which one.
     */
    private final Object findSeriesByVanityUrl(Object obj) throws Exception {
        Integer numPurchases;
        Integer numDownloadsGN;
        Integer numDownloadsCH;
        SqlDatabase sqlDatabase = (SqlDatabase) obj;
        // The SQL differs from findSeriesById only in the final WHERE, so the counts mean the same
        // and are NULL when the series has no purchased, downloaded or pending manga.
        SqlCursor statement = sqlDatabase.prepare("SELECT series.*, z.numPurchases, z.numDownloadsGN, z.numDownloadsCH FROM series LEFT JOIN (SELECT manga_series_common_id, SUM(CASE WHEN volume >= 0 AND purchased = 1 THEN 1 ELSE 0 END) AS numPurchases, SUM(CASE WHEN volume >= 0 AND (downloaded = 1 OR pending_action = 1) THEN 1 ELSE 0 END) AS numDownloadsGN, SUM(CASE WHEN chapter >= 0 AND (downloaded = 1 OR pending_action = 1) THEN 1 ELSE 0 END) AS numDownloadsCH FROM manga WHERE purchased = 1 OR (downloaded = 1 OR pending_action = 1) GROUP BY manga_series_common_id) z ON z.manga_series_common_id = series.id WHERE series.vanityurl = ? LIMIT 1");
        String vanityUrl = key;
        try {
            // A null key binds NULL, and vanityurl = NULL never matches, so the method then
            // returns null.
            if (vanityUrl == null) {
                statement.bindNull(1);
            } else {
                // The match is a plain = comparison, so key must equal the stored vanityurl
                // exactly under the column's collation.
                statement.bindText(1, vanityUrl);
            }
            // Column names are resolved in the same order as in findSeriesById; both lists must
            // stay in line with the series table.
            int idColumn = CursorUtil.getColumnIndexOrThrow(statement, "id");
            int linkToSeriesIdColumn = CursorUtil.getColumnIndexOrThrow(statement, "link_to_series_id");
            int vanityUrlColumn = CursorUtil.getColumnIndexOrThrow(statement, "vanityurl");
            int titleColumn = CursorUtil.getColumnIndexOrThrow(statement, "title");
            int publishedColumn = CursorUtil.getColumnIndexOrThrow(statement, "published");
            int rtlColumn = CursorUtil.getColumnIndexOrThrow(statement, "rtl");
            int titleSortColumn = CursorUtil.getColumnIndexOrThrow(statement, "title_sort");
            int taglineColumn = CursorUtil.getColumnIndexOrThrow(statement, "tagline");
            int synopsisColumn = CursorUtil.getColumnIndexOrThrow(statement, "synopsis");
            int linkImgUrlColumn = CursorUtil.getColumnIndexOrThrow(statement, "link_img_url");
            int keyartUrlColumn = CursorUtil.getColumnIndexOrThrow(statement, "keyart_url");
            int ratingColumn = CursorUtil.getColumnIndexOrThrow(statement, "rating");
            int genresColumn = CursorUtil.getColumnIndexOrThrow(statement, "genres");
            int tagsColumn = CursorUtil.getColumnIndexOrThrow(statement, "tags");
            int recommendedSeriesIdsColumn = CursorUtil.getColumnIndexOrThrow(statement, "recommended_series_ids");
            int latestAuthorColumn = CursorUtil.getColumnIndexOrThrow(statement, "latest_author");
            int lastReadLabelColumn = CursorUtil.getColumnIndexOrThrow(statement, "last_read_label");
            int lastReadChapterColumn = CursorUtil.getColumnIndexOrThrow(statement, "last_read_chapter");
            int lastReadVolumeColumn = CursorUtil.getColumnIndexOrThrow(statement, "last_read_volume");
            int lastReadDateColumn = CursorUtil.getColumnIndexOrThrow(statement, "last_read_date");
            int lastReadCompleteColumn = CursorUtil.getColumnIndexOrThrow(statement, "last_read_complete");
            int showVolumeColumn = CursorUtil.getColumnIndexOrThrow(statement, "show_volume");
            int showChapterColumn = CursorUtil.getColumnIndexOrThrow(statement, "show_chapter");
            int numGnsColumn = CursorUtil.getColumnIndexOrThrow(statement, "num_gns");
            int numChaptersColumn = CursorUtil.getColumnIndexOrThrow(statement, "num_chapters");
            int numChaptersFreeColumn = CursorUtil.getColumnIndexOrThrow(statement, "num_chapters_free");
            int chapterLatestNumColumn = CursorUtil.getColumnIndexOrThrow(statement, "chapter_latest_num");
            int chapterLatestPubDateColumn = CursorUtil.getColumnIndexOrThrow(statement, "chapter_latest_pub_date");
            int chapterLastNumColumn = CursorUtil.getColumnIndexOrThrow(statement, "chapter_last_num");
            int randomOrderColumn = CursorUtil.getColumnIndexOrThrow(statement, "random_order");
            int labelColumn = CursorUtil.getColumnIndexOrThrow(statement, "label");
            int productIdMonthColumn = CursorUtil.getColumnIndexOrThrow(statement, "product_id_month");
            int originalJsonColumn = CursorUtil.getColumnIndexOrThrow(statement, "original_json");
            int priceMonthColumn = CursorUtil.getColumnIndexOrThrow(statement, "price_month");
            int priceMonthWebColumn = CursorUtil.getColumnIndexOrThrow(statement, "price_month_web");
            int validToColumn = CursorUtil.getColumnIndexOrThrow(statement, "valid_to");
            int isAutoRenewColumn = CursorUtil.getColumnIndexOrThrow(statement, "is_auto_renew");
            // Aliases of the joined subquery, present only because this SELECT includes the join.
            int numPurchasesColumn = CursorUtil.getColumnIndexOrThrow(statement, "numPurchases");
            int numDownloadsGNColumn = CursorUtil.getColumnIndexOrThrow(statement, "numDownloadsGN");
            int numDownloadsCHColumn = CursorUtil.getColumnIndexOrThrow(statement, "numDownloadsCH");
            // Stays null unless a row matches the vanityurl.
            SeriesResult seriesResult = null;
            if (statement.step()) {
                // Counts stay boxed so that NULL from the LEFT JOIN is not confused with 0.
                if (statement.isNull(numPurchasesColumn)) {
                    numPurchases = null;
                } else {
                    numPurchases = Integer.valueOf((int) statement.getLong(numPurchasesColumn));
                }
                if (statement.isNull(numDownloadsGNColumn)) {
                    numDownloadsGN = null;
                } else {
                    numDownloadsGN = Integer.valueOf((int) statement.getLong(numDownloadsGNColumn));
                }
                if (statement.isNull(numDownloadsCHColumn)) {
                    numDownloadsCH = null;
                } else {
                    numDownloadsCH = Integer.valueOf((int) statement.getLong(numDownloadsCHColumn));
                }
                SeriesEntity entity = new SeriesEntity();
                // The mapping is field for field the same as in findSeriesById; a change to the
                // series columns must be made in all four query methods.
                entity.setId(statement.isNull(idColumn) ? null : statement.getText(idColumn));
                entity.linkToSeriesId = statement.isNull(linkToSeriesIdColumn) ? null : statement.getText(linkToSeriesIdColumn);
                entity.setVanityUrl(statement.isNull(vanityUrlColumn) ? null : statement.getText(vanityUrlColumn));
                entity.setTitle(statement.isNull(titleColumn) ? null : statement.getText(titleColumn));
                int published = (int) statement.getLong(publishedColumn);
                // rtl is true for any nonzero int value and false only for 0.
                boolean rtl = true;
                entity.published = published != 0;
                if (((int) statement.getLong(rtlColumn)) == 0) {
                    rtl = false;
                }
                entity.rtl = rtl;
                entity.titleSort = statement.isNull(titleSortColumn) ? null : statement.getText(titleSortColumn);
                entity.tagline = statement.isNull(taglineColumn) ? null : statement.getText(taglineColumn);
                entity.synopsis = statement.isNull(synopsisColumn) ? null : statement.getText(synopsisColumn);
                entity.linkImgUrl = statement.isNull(linkImgUrlColumn) ? null : statement.getText(linkImgUrlColumn);
                entity.keyartUrl = statement.isNull(keyartUrlColumn) ? null : statement.getText(keyartUrlColumn);
                entity.rating = statement.isNull(ratingColumn) ? null : statement.getText(ratingColumn);
                entity.genres = statement.isNull(genresColumn) ? null : statement.getText(genresColumn);
                entity.tags = statement.isNull(tagsColumn) ? null : statement.getText(tagsColumn);
                entity.recommendedSeriesIds = statement.isNull(recommendedSeriesIdsColumn) ? null : statement.getText(recommendedSeriesIdsColumn);
                entity.latestAuthor = statement.isNull(latestAuthorColumn) ? null : statement.getText(latestAuthorColumn);
                entity.lastReadLabel = statement.isNull(lastReadLabelColumn) ? null : statement.getText(lastReadLabelColumn);
                entity.lastReadChapter = (int) statement.getLong(lastReadChapterColumn);
                entity.lastReadVolume = (int) statement.getLong(lastReadVolumeColumn);
                entity.lastReadDate = statement.getLong(lastReadDateColumn);
                // The int cast comes before the test, as in findSeriesById, so only the low 32
                // bits decide each flag.
                entity.lastReadComplete = ((int) statement.getLong(lastReadCompleteColumn)) != 0;
                entity.showVolume = ((int) statement.getLong(showVolumeColumn)) != 0;
                entity.showChapter = ((int) statement.getLong(showChapterColumn)) != 0;
                entity.numGns = (int) statement.getLong(numGnsColumn);
                entity.numChapters = (int) statement.getLong(numChaptersColumn);
                entity.numChaptersFree = (int) statement.getLong(numChaptersFreeColumn);
                entity.chapterLatestNum = statement.getLong(chapterLatestNumColumn);
                entity.chapterLatestPubDate = statement.getLong(chapterLatestPubDateColumn);
                entity.chapterLastNum = statement.getLong(chapterLastNumColumn);
                entity.randomOrder = (int) statement.getLong(randomOrderColumn);
                entity.label = statement.isNull(labelColumn) ? null : statement.getText(labelColumn);
                entity.productIdMonth = statement.isNull(productIdMonthColumn) ? null : statement.getText(productIdMonthColumn);
                entity.originalJson = statement.isNull(originalJsonColumn) ? null : statement.getText(originalJsonColumn);
                entity.priceMonth = statement.isNull(priceMonthColumn) ? null : statement.getText(priceMonthColumn);
                // price_month_web is the one column read as a double.
                entity.priceMonthWeb = statement.getDouble(priceMonthWebColumn);
                entity.validTo = statement.getLong(validToColumn);
                String isAutoRenew = null;
                if (!statement.isNull(isAutoRenewColumn)) {
                    isAutoRenew = statement.getText(isAutoRenewColumn);
                }
                entity.isAutoRenew = isAutoRenew;
                // Same argument order as in findSeriesById: purchases, then numDownloadsCH, then
                // numDownloadsGN, then two nulls.
                seriesResult = new SeriesResult(entity, numPurchases, numDownloadsCH, numDownloadsGN, null, null);
            }
            return seriesResult;
        } finally {
            // Released on every exit path, including exceptions thrown while mapping.
            statement.close();
        }
    }

    /**
     * Lists each series that has at least one entry counted in num_gns or num_chapters, whose tags
     * text contains the quoted tag in the query, and whose id is none of 121, 122 or key. Rows
     * come newest chapter_latest_pub_date first, ties ordered by title_sort ignoring case; the
     * result is a possibly empty list of SeriesResult, never null.
     */
    private final Object listOneShots(Object obj) throws Exception {
        SqlDatabase sqlDatabase = (SqlDatabase) obj;
        // The LIKE pattern includes the double quotes around the tag, so a longer tag that merely
        // starts with the same words does not match. COLLATE NOCASE folds only ASCII letters, so
        // other characters compare as in the default collation.
        SqlCursor statement = sqlDatabase.prepare("SELECT series.* FROM series WHERE (series.num_gns > 0 OR series.num_chapters > 0) AND series.tags LIKE '%\"VIZ One-Shot\"%' AND series.id NOT IN (121, 122, ?) ORDER BY series.chapter_latest_pub_date DESC, series.title_sort COLLATE NOCASE");
        String excludedId = key;
        try {
            // With a null key the list becomes NOT IN (121, 122, NULL), which under SQL
            // three-valued logic is never true, so a null key returns an empty list.
            if (excludedId == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, excludedId);
            }
            // No count columns are read because this SELECT has no join; every column comes from
            // series.*.
            int idColumn = CursorUtil.getColumnIndexOrThrow(statement, "id");
            int linkToSeriesIdColumn = CursorUtil.getColumnIndexOrThrow(statement, "link_to_series_id");
            int vanityUrlColumn = CursorUtil.getColumnIndexOrThrow(statement, "vanityurl");
            int titleColumn = CursorUtil.getColumnIndexOrThrow(statement, "title");
            int publishedColumn = CursorUtil.getColumnIndexOrThrow(statement, "published");
            int rtlColumn = CursorUtil.getColumnIndexOrThrow(statement, "rtl");
            int titleSortColumn = CursorUtil.getColumnIndexOrThrow(statement, "title_sort");
            int taglineColumn = CursorUtil.getColumnIndexOrThrow(statement, "tagline");
            int synopsisColumn = CursorUtil.getColumnIndexOrThrow(statement, "synopsis");
            int linkImgUrlColumn = CursorUtil.getColumnIndexOrThrow(statement, "link_img_url");
            int keyartUrlColumn = CursorUtil.getColumnIndexOrThrow(statement, "keyart_url");
            int ratingColumn = CursorUtil.getColumnIndexOrThrow(statement, "rating");
            int genresColumn = CursorUtil.getColumnIndexOrThrow(statement, "genres");
            int tagsColumn = CursorUtil.getColumnIndexOrThrow(statement, "tags");
            int recommendedSeriesIdsColumn = CursorUtil.getColumnIndexOrThrow(statement, "recommended_series_ids");
            int latestAuthorColumn = CursorUtil.getColumnIndexOrThrow(statement, "latest_author");
            int lastReadLabelColumn = CursorUtil.getColumnIndexOrThrow(statement, "last_read_label");
            int lastReadChapterColumn = CursorUtil.getColumnIndexOrThrow(statement, "last_read_chapter");
            int lastReadVolumeColumn = CursorUtil.getColumnIndexOrThrow(statement, "last_read_volume");
            int lastReadDateColumn = CursorUtil.getColumnIndexOrThrow(statement, "last_read_date");
            int lastReadCompleteColumn = CursorUtil.getColumnIndexOrThrow(statement, "last_read_complete");
            int showVolumeColumn = CursorUtil.getColumnIndexOrThrow(statement, "show_volume");
            int showChapterColumn = CursorUtil.getColumnIndexOrThrow(statement, "show_chapter");
            int numGnsColumn = CursorUtil.getColumnIndexOrThrow(statement, "num_gns");
            int numChaptersColumn = CursorUtil.getColumnIndexOrThrow(statement, "num_chapters");
            int numChaptersFreeColumn = CursorUtil.getColumnIndexOrThrow(statement, "num_chapters_free");
            int chapterLatestNumColumn = CursorUtil.getColumnIndexOrThrow(statement, "chapter_latest_num");
            int chapterLatestPubDateColumn = CursorUtil.getColumnIndexOrThrow(statement, "chapter_latest_pub_date");
            int chapterLastNumColumn = CursorUtil.getColumnIndexOrThrow(statement, "chapter_last_num");
            int randomOrderColumn = CursorUtil.getColumnIndexOrThrow(statement, "random_order");
            int labelColumn = CursorUtil.getColumnIndexOrThrow(statement, "label");
            int productIdMonthColumn = CursorUtil.getColumnIndexOrThrow(statement, "product_id_month");
            int originalJsonColumn = CursorUtil.getColumnIndexOrThrow(statement, "original_json");
            int priceMonthColumn = CursorUtil.getColumnIndexOrThrow(statement, "price_month");
            int priceMonthWebColumn = CursorUtil.getColumnIndexOrThrow(statement, "price_month_web");
            int validToColumn = CursorUtil.getColumnIndexOrThrow(statement, "valid_to");
            int isAutoRenewColumn = CursorUtil.getColumnIndexOrThrow(statement, "is_auto_renew");
            // Raw ArrayList of SeriesResult, returned empty rather than null when no row
            // qualifies.
            ArrayList results = new ArrayList();
            // moveToNext walks every row, unlike the single step in the two lookups above.
            while (statement.moveToNext()) {
                // A fresh SeriesEntity per row, so the list elements share no state.
                SeriesEntity entity = new SeriesEntity();
                entity.setId(statement.isNull(idColumn) ? null : statement.getText(idColumn));
                entity.linkToSeriesId = statement.isNull(linkToSeriesIdColumn) ? null : statement.getText(linkToSeriesIdColumn);
                entity.setVanityUrl(statement.isNull(vanityUrlColumn) ? null : statement.getText(vanityUrlColumn));
                entity.setTitle(statement.isNull(titleColumn) ? null : statement.getText(titleColumn));
                // Flags use != 0 directly after the int cast instead of the rtl local of the
                // single-row methods; the result is the same.
                entity.published = ((int) statement.getLong(publishedColumn)) != 0;
                entity.rtl = ((int) statement.getLong(rtlColumn)) != 0;
                entity.titleSort = statement.isNull(titleSortColumn) ? null : statement.getText(titleSortColumn);
                entity.tagline = statement.isNull(taglineColumn) ? null : statement.getText(taglineColumn);
                entity.synopsis = statement.isNull(synopsisColumn) ? null : statement.getText(synopsisColumn);
                entity.linkImgUrl = statement.isNull(linkImgUrlColumn) ? null : statement.getText(linkImgUrlColumn);
                entity.keyartUrl = statement.isNull(keyartUrlColumn) ? null : statement.getText(keyartUrlColumn);
                entity.rating = statement.isNull(ratingColumn) ? null : statement.getText(ratingColumn);
                entity.genres = statement.isNull(genresColumn) ? null : statement.getText(genresColumn);
                entity.tags = statement.isNull(tagsColumn) ? null : statement.getText(tagsColumn);
                entity.recommendedSeriesIds = statement.isNull(recommendedSeriesIdsColumn) ? null : statement.getText(recommendedSeriesIdsColumn);
                entity.latestAuthor = statement.isNull(latestAuthorColumn) ? null : statement.getText(latestAuthorColumn);
                entity.lastReadLabel = statement.isNull(lastReadLabelColumn) ? null : statement.getText(lastReadLabelColumn);
                // Same narrowing as in the lookups: these columns lose all but their low 32 bits.
                entity.lastReadChapter = (int) statement.getLong(lastReadChapterColumn);
                entity.lastReadVolume = (int) statement.getLong(lastReadVolumeColumn);
                entity.lastReadDate = statement.getLong(lastReadDateColumn);
                entity.lastReadComplete = ((int) statement.getLong(lastReadCompleteColumn)) != 0;
                entity.showVolume = ((int) statement.getLong(showVolumeColumn)) != 0;
                entity.showChapter = ((int) statement.getLong(showChapterColumn)) != 0;
                entity.numGns = (int) statement.getLong(numGnsColumn);
                entity.numChapters = (int) statement.getLong(numChaptersColumn);
                entity.numChaptersFree = (int) statement.getLong(numChaptersFreeColumn);
                entity.chapterLatestNum = statement.getLong(chapterLatestNumColumn);
                entity.chapterLatestPubDate = statement.getLong(chapterLatestPubDateColumn);
                entity.chapterLastNum = statement.getLong(chapterLastNumColumn);
                entity.randomOrder = (int) statement.getLong(randomOrderColumn);
                entity.label = statement.isNull(labelColumn) ? null : statement.getText(labelColumn);
                entity.productIdMonth = statement.isNull(productIdMonthColumn) ? null : statement.getText(productIdMonthColumn);
                entity.originalJson = statement.isNull(originalJsonColumn) ? null : statement.getText(originalJsonColumn);
                entity.priceMonth = statement.isNull(priceMonthColumn) ? null : statement.getText(priceMonthColumn);
                // price_month_web is read as a double, unlike the text price_month above it.
                entity.priceMonthWeb = statement.getDouble(priceMonthWebColumn);
                entity.validTo = statement.getLong(validToColumn);
                String isAutoRenew = null;
                if (!statement.isNull(isAutoRenewColumn)) {
                    isAutoRenew = statement.getText(isAutoRenewColumn);
                }
                entity.isAutoRenew = isAutoRenew;
                // The count arguments are null because this query does not compute them, so on
                // this path a null count carries no meaning about purchases or downloads.
                results.add(new SeriesResult(entity, null, null, null, null, null));
            }
            // Elements are in the ORDER BY order of the SQL.
            return results;
        } finally {
            // The statement is closed even when a row fails to map part way through the list.
            statement.close();
        }
    }

    /**
     * Runs the same SQL, binding and mapping as listOneShots, so for one key and the same data
     * kinds 4 and 5 yield equal lists; an edit to one of the two must be copied to the other to
     * keep that so.
     */
    private final Object listOneShotsAlt(Object obj) throws Exception {
        SqlDatabase sqlDatabase = (SqlDatabase) obj;
        // Same filter, exclusion list and ordering as listOneShots.
        SqlCursor statement = sqlDatabase.prepare("SELECT series.* FROM series WHERE (series.num_gns > 0 OR series.num_chapters > 0) AND series.tags LIKE '%\"VIZ One-Shot\"%' AND series.id NOT IN (121, 122, ?) ORDER BY series.chapter_latest_pub_date DESC, series.title_sort COLLATE NOCASE");
        String excludedId = key;
        try {
            // As in listOneShots, a null key binds NULL and the NOT IN test then rejects every
            // row.
            if (excludedId == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, excludedId);
            }
            // Positions are resolved before the loop so each row is copied by index.
            int idColumn = CursorUtil.getColumnIndexOrThrow(statement, "id");
            int linkToSeriesIdColumn = CursorUtil.getColumnIndexOrThrow(statement, "link_to_series_id");
            int vanityUrlColumn = CursorUtil.getColumnIndexOrThrow(statement, "vanityurl");
            int titleColumn = CursorUtil.getColumnIndexOrThrow(statement, "title");
            int publishedColumn = CursorUtil.getColumnIndexOrThrow(statement, "published");
            int rtlColumn = CursorUtil.getColumnIndexOrThrow(statement, "rtl");
            int titleSortColumn = CursorUtil.getColumnIndexOrThrow(statement, "title_sort");
            int taglineColumn = CursorUtil.getColumnIndexOrThrow(statement, "tagline");
            int synopsisColumn = CursorUtil.getColumnIndexOrThrow(statement, "synopsis");
            int linkImgUrlColumn = CursorUtil.getColumnIndexOrThrow(statement, "link_img_url");
            int keyartUrlColumn = CursorUtil.getColumnIndexOrThrow(statement, "keyart_url");
            int ratingColumn = CursorUtil.getColumnIndexOrThrow(statement, "rating");
            int genresColumn = CursorUtil.getColumnIndexOrThrow(statement, "genres");
            int tagsColumn = CursorUtil.getColumnIndexOrThrow(statement, "tags");
            int recommendedSeriesIdsColumn = CursorUtil.getColumnIndexOrThrow(statement, "recommended_series_ids");
            int latestAuthorColumn = CursorUtil.getColumnIndexOrThrow(statement, "latest_author");
            int lastReadLabelColumn = CursorUtil.getColumnIndexOrThrow(statement, "last_read_label");
            int lastReadChapterColumn = CursorUtil.getColumnIndexOrThrow(statement, "last_read_chapter");
            int lastReadVolumeColumn = CursorUtil.getColumnIndexOrThrow(statement, "last_read_volume");
            int lastReadDateColumn = CursorUtil.getColumnIndexOrThrow(statement, "last_read_date");
            int lastReadCompleteColumn = CursorUtil.getColumnIndexOrThrow(statement, "last_read_complete");
            int showVolumeColumn = CursorUtil.getColumnIndexOrThrow(statement, "show_volume");
            int showChapterColumn = CursorUtil.getColumnIndexOrThrow(statement, "show_chapter");
            int numGnsColumn = CursorUtil.getColumnIndexOrThrow(statement, "num_gns");
            int numChaptersColumn = CursorUtil.getColumnIndexOrThrow(statement, "num_chapters");
            int numChaptersFreeColumn = CursorUtil.getColumnIndexOrThrow(statement, "num_chapters_free");
            int chapterLatestNumColumn = CursorUtil.getColumnIndexOrThrow(statement, "chapter_latest_num");
            int chapterLatestPubDateColumn = CursorUtil.getColumnIndexOrThrow(statement, "chapter_latest_pub_date");
            int chapterLastNumColumn = CursorUtil.getColumnIndexOrThrow(statement, "chapter_last_num");
            int randomOrderColumn = CursorUtil.getColumnIndexOrThrow(statement, "random_order");
            int labelColumn = CursorUtil.getColumnIndexOrThrow(statement, "label");
            int productIdMonthColumn = CursorUtil.getColumnIndexOrThrow(statement, "product_id_month");
            int originalJsonColumn = CursorUtil.getColumnIndexOrThrow(statement, "original_json");
            int priceMonthColumn = CursorUtil.getColumnIndexOrThrow(statement, "price_month");
            int priceMonthWebColumn = CursorUtil.getColumnIndexOrThrow(statement, "price_month_web");
            int validToColumn = CursorUtil.getColumnIndexOrThrow(statement, "valid_to");
            int isAutoRenewColumn = CursorUtil.getColumnIndexOrThrow(statement, "is_auto_renew");
            // Empty rather than null when nothing matches.
            ArrayList results = new ArrayList();
            // Every matching row is copied, in the order the query returns them.
            while (statement.moveToNext()) {
                SeriesEntity entity = new SeriesEntity();
                entity.setId(statement.isNull(idColumn) ? null : statement.getText(idColumn));
                entity.linkToSeriesId = statement.isNull(linkToSeriesIdColumn) ? null : statement.getText(linkToSeriesIdColumn);
                entity.setVanityUrl(statement.isNull(vanityUrlColumn) ? null : statement.getText(vanityUrlColumn));
                entity.setTitle(statement.isNull(titleColumn) ? null : statement.getText(titleColumn));
                // Nonzero means true, after narrowing to int.
                entity.published = ((int) statement.getLong(publishedColumn)) != 0;
                entity.rtl = ((int) statement.getLong(rtlColumn)) != 0;
                entity.titleSort = statement.isNull(titleSortColumn) ? null : statement.getText(titleSortColumn);
                entity.tagline = statement.isNull(taglineColumn) ? null : statement.getText(taglineColumn);
                entity.synopsis = statement.isNull(synopsisColumn) ? null : statement.getText(synopsisColumn);
                entity.linkImgUrl = statement.isNull(linkImgUrlColumn) ? null : statement.getText(linkImgUrlColumn);
                entity.keyartUrl = statement.isNull(keyartUrlColumn) ? null : statement.getText(keyartUrlColumn);
                entity.rating = statement.isNull(ratingColumn) ? null : statement.getText(ratingColumn);
                entity.genres = statement.isNull(genresColumn) ? null : statement.getText(genresColumn);
                entity.tags = statement.isNull(tagsColumn) ? null : statement.getText(tagsColumn);
                entity.recommendedSeriesIds = statement.isNull(recommendedSeriesIdsColumn) ? null : statement.getText(recommendedSeriesIdsColumn);
                entity.latestAuthor = statement.isNull(latestAuthorColumn) ? null : statement.getText(latestAuthorColumn);
                entity.lastReadLabel = statement.isNull(lastReadLabelColumn) ? null : statement.getText(lastReadLabelColumn);
                entity.lastReadChapter = (int) statement.getLong(lastReadChapterColumn);
                entity.lastReadVolume = (int) statement.getLong(lastReadVolumeColumn);
                entity.lastReadDate = statement.getLong(lastReadDateColumn);
                // A stored 4294967296 narrows to 0 and reads as false here too.
                entity.lastReadComplete = ((int) statement.getLong(lastReadCompleteColumn)) != 0;
                entity.showVolume = ((int) statement.getLong(showVolumeColumn)) != 0;
                entity.showChapter = ((int) statement.getLong(showChapterColumn)) != 0;
                entity.numGns = (int) statement.getLong(numGnsColumn);
                entity.numChapters = (int) statement.getLong(numChaptersColumn);
                entity.numChaptersFree = (int) statement.getLong(numChaptersFreeColumn);
                entity.chapterLatestNum = statement.getLong(chapterLatestNumColumn);
                entity.chapterLatestPubDate = statement.getLong(chapterLatestPubDateColumn);
                entity.chapterLastNum = statement.getLong(chapterLastNumColumn);
                entity.randomOrder = (int) statement.getLong(randomOrderColumn);
                entity.label = statement.isNull(labelColumn) ? null : statement.getText(labelColumn);
                entity.productIdMonth = statement.isNull(productIdMonthColumn) ? null : statement.getText(productIdMonthColumn);
                entity.originalJson = statement.isNull(originalJsonColumn) ? null : statement.getText(originalJsonColumn);
                entity.priceMonth = statement.isNull(priceMonthColumn) ? null : statement.getText(priceMonthColumn);
                // price_month_web is the only double column.
                entity.priceMonthWeb = statement.getDouble(priceMonthWebColumn);
                entity.validTo = statement.getLong(validToColumn);
                String isAutoRenew = null;
                if (!statement.isNull(isAutoRenewColumn)) {
                    isAutoRenew = statement.getText(isAutoRenewColumn);
                }
                entity.isAutoRenew = isAutoRenew;
                // No counts are available from this query, so those arguments are null.
                results.add(new SeriesResult(entity, null, null, null, null, null));
            }
            // Possibly empty list, never null.
            return results;
        } finally {
            // Closed on every exit path, as in the other three query methods.
            statement.close();
        }
    }
}
