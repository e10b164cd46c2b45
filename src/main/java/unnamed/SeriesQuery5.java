/*
 * Runs one prepared SQL query against a database object passed in at call time and turns each
 * result row into a SeriesEntity wrapped in a SeriesResult, returning the rows as a list. The
 * constructor fixes the SQL text, two leading text arguments, an array of extra arguments and an
 * integer selector. invoke reads the selector to pick one of four row readers, and any value
 * outside 0 to 3 falls back to the first. Each reader prepares the statement, binds the two fixed
 * arguments at positions 1 and 2 and the extras from position 3 on, resolves every column index by
 * name once, then steps through the rows and maps each one field by field. The statement is closed
 * in a finally block on success and on failure, and any failure leaves invoke unchanged and
 * unwrapped.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The caller supplies the database through invoke, so the task holds no connection of its own. It
 * keeps only its five final fields, and each call prepares and closes a fresh statement, so the
 * same instance can be invoked more than once.
 */
public final class SeriesQuery5 implements DatabaseTask {
    /**
     * Selector read by invoke: 0, 1, 2 and 3 choose the four readers in order, and any other
     * value, negative or larger, takes the default branch and uses the same reader as 0.
     */
    public final int $readType;
    /**
     * Bound as text to placeholder 1 of $sql on every run; unlike the extra arguments, the readers
     * have no null branch for it and pass it straight to bindText.
     */
    public final String $bindFirst;
    /**
     * Bound as text to placeholder 2, right after $bindFirst, by the same direct bindText call
     * with no null branch.
     */
    public final String $bindSecond;
    /**
     * Values for placeholders 3 onward, in array order. The readers iterate it with for-each, so
     * the array itself must be non-null; an empty array means only the two fixed placeholders get
     * bound.
     */
    public final String[] $extraArgs;
    /**
     * Text handed to prepare on each run. The readers bind 2 + $extraArgs.length placeholders, so
     * with three extras positions 1 to 5 are bound, and they look up 37 column names that the
     * result has to expose.
     */
    public final String $sql;

    /**
     * Stores each argument as given. The array reference is kept rather than copied, so changes a
     * caller makes to its elements before invoke runs show up in what gets bound.
     */
    public SeriesQuery5(String sql, String bindFirst, String bindSecond, String[] extraArgs, int readType) {
        this.$readType = readType;
        this.$sql = sql;
        this.$bindFirst = bindFirst;
        this.$bindSecond = bindSecond;
        this.$extraArgs = extraArgs;
    }

    /**
     * Passes the untyped database straight to the chosen reader, which does the cast to
     * SqlDatabase itself; the result is that reader's list, returned as Object.
     */
    @Override
    public final Object invoke(Object database) {
        // One catch covers every branch. A ClassCastException from a database of the wrong type, a
        // NullPointerException from a null extras array, or any failure in prepare, binding or row
        // reading all leave through sneakyThrow as the same object.
        try {
            // Example: $readType 2 runs queryEntriesThird, while $readType 7 or -1 reaches default
            // and runs queryEntries, the same reader as 0.
            switch ($readType) {
                case 0:
                    return queryEntries(database);
                case 1:
                    return queryEntriesSecond(database);
                case 2:
                    return queryEntriesThird(database);
                case 3:
                    return queryEntriesFourth(database);
                // The fallback means every int value maps to some reader, so invoke never finishes
                // the switch without returning a list.
                default:
                    return queryEntries(database);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Writing throw in front of it only tells Java that this
            // path ends, so no return statement is needed after the catch.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast to a type variable is
        // erased. No runtime check runs, so the original throwable, checked or not, propagates
        // with its own type and stack trace.
        throw (T) thrown;
    }

    /**
     * Copies the three argument fields into locals, prepares $sql, binds the arguments, reads
     * every row and returns an ArrayList of SeriesResult. A query with no matching rows gives an
     * empty list, not null.
     */
    private final Object queryEntries(Object database) throws Exception {
        String bindFirst = this.$bindFirst;
        String bindSecond = this.$bindSecond;
        String[] extraArgs = this.$extraArgs;
        // Prepared outside the try: if prepare itself fails there is no statement to close.
        // Everything after it sits inside the try, so the finally always closes what was opened.
        SqlCursor statement = ((SqlDatabase) database).prepare($sql);
        try {
            // Placeholder positions are 1-based. The two fixed arguments always take 1 and 2,
            // which is why the extras loop starts counting at 3.
            statement.bindText(1, bindFirst);
            statement.bindText(2, bindSecond);
            // Extra arguments follow the two fixed ones; null values are bound as SQL NULL.
            int argIndex = 3;
            for (String arg : extraArgs) {
                if (arg == null) {
                    statement.bindNull(argIndex);
                } else {
                    statement.bindText(argIndex, arg);
                }
                argIndex += 1;
            }
            // Every index is resolved by name once, before the first step, and reused for each
            // row, so the lookups do not repeat per row. The mapping below relies on the result
            // carrying these exact column names.
            int itemCol = CursorUtil.getColumnIndexOrThrow(statement, "id");
            int link_to_series_idCol = CursorUtil.getColumnIndexOrThrow(statement, "link_to_series_id");
            int vanityurlCol = CursorUtil.getColumnIndexOrThrow(statement, "vanityurl");
            int titleCol = CursorUtil.getColumnIndexOrThrow(statement, "title");
            int publishedCol = CursorUtil.getColumnIndexOrThrow(statement, "published");
            int rtlCol = CursorUtil.getColumnIndexOrThrow(statement, "rtl");
            int title_sortCol = CursorUtil.getColumnIndexOrThrow(statement, "title_sort");
            int taglineCol = CursorUtil.getColumnIndexOrThrow(statement, "tagline");
            int synopsisCol = CursorUtil.getColumnIndexOrThrow(statement, "synopsis");
            int link_img_urlCol = CursorUtil.getColumnIndexOrThrow(statement, "link_img_url");
            int keyart_urlCol = CursorUtil.getColumnIndexOrThrow(statement, "keyart_url");
            int ratingCol = CursorUtil.getColumnIndexOrThrow(statement, "rating");
            int genresCol = CursorUtil.getColumnIndexOrThrow(statement, "genres");
            int tagsCol = CursorUtil.getColumnIndexOrThrow(statement, "tags");
            int recommended_series_idsCol = CursorUtil.getColumnIndexOrThrow(statement, "recommended_series_ids");
            int latest_authorCol = CursorUtil.getColumnIndexOrThrow(statement, "latest_author");
            int last_read_labelCol = CursorUtil.getColumnIndexOrThrow(statement, "last_read_label");
            int last_read_chapterCol = CursorUtil.getColumnIndexOrThrow(statement, "last_read_chapter");
            int last_read_volumeCol = CursorUtil.getColumnIndexOrThrow(statement, "last_read_volume");
            int last_read_dateCol = CursorUtil.getColumnIndexOrThrow(statement, "last_read_date");
            int last_read_completeCol = CursorUtil.getColumnIndexOrThrow(statement, "last_read_complete");
            int show_volumeCol = CursorUtil.getColumnIndexOrThrow(statement, "show_volume");
            int show_chapterCol = CursorUtil.getColumnIndexOrThrow(statement, "show_chapter");
            int num_gnsCol = CursorUtil.getColumnIndexOrThrow(statement, "num_gns");
            int num_chaptersCol = CursorUtil.getColumnIndexOrThrow(statement, "num_chapters");
            int num_chapters_freeCol = CursorUtil.getColumnIndexOrThrow(statement, "num_chapters_free");
            int chapter_latest_numCol = CursorUtil.getColumnIndexOrThrow(statement, "chapter_latest_num");
            int chapter_latest_pub_dateCol = CursorUtil.getColumnIndexOrThrow(statement, "chapter_latest_pub_date");
            int chapter_last_numCol = CursorUtil.getColumnIndexOrThrow(statement, "chapter_last_num");
            int random_orderCol = CursorUtil.getColumnIndexOrThrow(statement, "random_order");
            int labelCol = CursorUtil.getColumnIndexOrThrow(statement, "label");
            int product_id_monthCol = CursorUtil.getColumnIndexOrThrow(statement, "product_id_month");
            int original_jsonCol = CursorUtil.getColumnIndexOrThrow(statement, "original_json");
            int price_monthCol = CursorUtil.getColumnIndexOrThrow(statement, "price_month");
            int price_month_webCol = CursorUtil.getColumnIndexOrThrow(statement, "price_month_web");
            int valid_toCol = CursorUtil.getColumnIndexOrThrow(statement, "valid_to");
            int is_auto_renewCol = CursorUtil.getColumnIndexOrThrow(statement, "is_auto_renew");
            // Raw ArrayList: its elements are SeriesResult, but the list leaves the method typed
            // as Object, so callers cast it themselves.
            ArrayList tmpList = new ArrayList();
            // The body runs once for each time step returns true; with no rows it never runs and
            // the empty list is returned.
            while (statement.step()) {
                // A new entity is created for every row, so no field value carries over from the
                // previous row.
                SeriesEntity item = new SeriesEntity();
                // Text columns all follow one pattern: isNull is checked first, and a SQL NULL
                // becomes Java null instead of being read with getText.
                item.setId(statement.isNull(itemCol) ? null : statement.getText(itemCol));
                item.linkToSeriesId = statement.isNull(link_to_series_idCol) ? null : statement.getText(link_to_series_idCol);
                item.setVanityurl(statement.isNull(vanityurlCol) ? null : statement.getText(vanityurlCol));
                item.setTitle(statement.isNull(titleCol) ? null : statement.getText(titleCol));
                // Flags are read as integers, narrowed to int and compared with 0: a stored 0
                // gives false, and 1 or 5 gives true.
                item.published = ((int) statement.getLong(publishedCol)) != 0;
                item.rtl = ((int) statement.getLong(rtlCol)) != 0;
                item.titleSort = statement.isNull(title_sortCol) ? null : statement.getText(title_sortCol);
                item.tagline = statement.isNull(taglineCol) ? null : statement.getText(taglineCol);
                item.synopsis = statement.isNull(synopsisCol) ? null : statement.getText(synopsisCol);
                item.linkImgUrl = statement.isNull(link_img_urlCol) ? null : statement.getText(link_img_urlCol);
                item.keyartUrl = statement.isNull(keyart_urlCol) ? null : statement.getText(keyart_urlCol);
                item.rating = statement.isNull(ratingCol) ? null : statement.getText(ratingCol);
                item.genres = statement.isNull(genresCol) ? null : statement.getText(genresCol);
                item.tags = statement.isNull(tagsCol) ? null : statement.getText(tagsCol);
                item.recommendedSeriesIds = statement.isNull(recommended_series_idsCol) ? null : statement.getText(recommended_series_idsCol);
                item.latestAuthor = statement.isNull(latest_authorCol) ? null : statement.getText(latest_authorCol);
                item.lastReadLabel = statement.isNull(last_read_labelCol) ? null : statement.getText(last_read_labelCol);
                // Integer columns skip the isNull check, so whatever getLong returns for a NULL
                // cell is stored as is. The (int) cast keeps only the low 32 bits, so a stored
                // 4294967298 arrives as 2.
                item.lastReadChapter = (int) statement.getLong(last_read_chapterCol);
                item.lastReadVolume = (int) statement.getLong(last_read_volumeCol);
                // Kept as a full long with no narrowing, unlike the chapter and volume numbers
                // just above.
                item.lastReadDate = statement.getLong(last_read_dateCol);
                item.lastReadComplete = ((int) statement.getLong(last_read_completeCol)) != 0;
                item.showVolume = ((int) statement.getLong(show_volumeCol)) != 0;
                item.showChapter = ((int) statement.getLong(show_chapterCol)) != 0;
                item.numGns = (int) statement.getLong(num_gnsCol);
                item.numChapters = (int) statement.getLong(num_chaptersCol);
                item.numChaptersFree = (int) statement.getLong(num_chapters_freeCol);
                // These three stay long, while numGns, numChapters and numChaptersFree just above
                // are narrowed to int.
                item.chapterLatestNum = statement.getLong(chapter_latest_numCol);
                item.chapterLatestPubDate = statement.getLong(chapter_latest_pub_dateCol);
                item.chapterLastNum = statement.getLong(chapter_last_numCol);
                item.randomOrder = (int) statement.getLong(random_orderCol);
                item.label = statement.isNull(labelCol) ? null : statement.getText(labelCol);
                item.productIdMonth = statement.isNull(product_id_monthCol) ? null : statement.getText(product_id_monthCol);
                item.originalJson = statement.isNull(original_jsonCol) ? null : statement.getText(original_jsonCol);
                item.priceMonth = statement.isNull(price_monthCol) ? null : statement.getText(price_monthCol);
                // The only column read with getDouble, and it has no isNull check; the
                // neighbouring priceMonth comes back as text or null.
                item.priceMonthWeb = statement.getDouble(price_month_webCol);
                item.validTo = statement.getLong(valid_toCol);
                item.isAutoRenew = statement.isNull(is_auto_renewCol) ? null : statement.getText(is_auto_renewCol);
                // Only the first of the six SeriesResult constructor slots is filled; the other
                // five are always null from this reader.
                tmpList.add(new SeriesResult(item, null, null, null, null, null));
            }
            // Returned from inside try, so the finally still closes the statement after the list
            // is complete. The list holds values already assigned into entities, not the cursor.
            return tmpList;
        } finally {
            // Runs on normal return and on any exception from binding, column lookup or row
            // reading, so the statement is released in both cases.
            statement.close();
        }
    }

    /**
     * Reached from invoke when $readType is 1, and performs the same bind, lookup and row-mapping
     * steps as queryEntries. A change to the column list or the entity mapping has to be made in
     * all four readers to keep every selector value returning the same shape.
     */
    private final Object queryEntriesSecond(Object database) throws Exception {
        String bindFirst = this.$bindFirst;
        String bindSecond = this.$bindSecond;
        String[] extraArgs = this.$extraArgs;
        SqlCursor statement = ((SqlDatabase) database).prepare($sql);
        try {
            // The fixed text arguments are bound before any extras; the positions, not the call
            // order, decide which placeholder gets which value.
            statement.bindText(1, bindFirst);
            statement.bindText(2, bindSecond);
            int argIndex = 3;
            // For-each over the array: a null $extraArgs fails here with NullPointerException
            // inside the try, so the statement is still closed before invoke rethrows it.
            for (String arg : extraArgs) {
                if (arg == null) {
                    statement.bindNull(argIndex);
                } else {
                    statement.bindText(argIndex, arg);
                }
                argIndex += 1;
            }
            // The id column feeds setId below; the local is called itemCol but holds the index of
            // the column named id.
            int itemCol = CursorUtil.getColumnIndexOrThrow(statement, "id");
            int link_to_series_idCol = CursorUtil.getColumnIndexOrThrow(statement, "link_to_series_id");
            int vanityurlCol = CursorUtil.getColumnIndexOrThrow(statement, "vanityurl");
            int titleCol = CursorUtil.getColumnIndexOrThrow(statement, "title");
            int publishedCol = CursorUtil.getColumnIndexOrThrow(statement, "published");
            int rtlCol = CursorUtil.getColumnIndexOrThrow(statement, "rtl");
            int title_sortCol = CursorUtil.getColumnIndexOrThrow(statement, "title_sort");
            int taglineCol = CursorUtil.getColumnIndexOrThrow(statement, "tagline");
            int synopsisCol = CursorUtil.getColumnIndexOrThrow(statement, "synopsis");
            int link_img_urlCol = CursorUtil.getColumnIndexOrThrow(statement, "link_img_url");
            int keyart_urlCol = CursorUtil.getColumnIndexOrThrow(statement, "keyart_url");
            int ratingCol = CursorUtil.getColumnIndexOrThrow(statement, "rating");
            int genresCol = CursorUtil.getColumnIndexOrThrow(statement, "genres");
            int tagsCol = CursorUtil.getColumnIndexOrThrow(statement, "tags");
            int recommended_series_idsCol = CursorUtil.getColumnIndexOrThrow(statement, "recommended_series_ids");
            int latest_authorCol = CursorUtil.getColumnIndexOrThrow(statement, "latest_author");
            int last_read_labelCol = CursorUtil.getColumnIndexOrThrow(statement, "last_read_label");
            int last_read_chapterCol = CursorUtil.getColumnIndexOrThrow(statement, "last_read_chapter");
            int last_read_volumeCol = CursorUtil.getColumnIndexOrThrow(statement, "last_read_volume");
            int last_read_dateCol = CursorUtil.getColumnIndexOrThrow(statement, "last_read_date");
            int last_read_completeCol = CursorUtil.getColumnIndexOrThrow(statement, "last_read_complete");
            int show_volumeCol = CursorUtil.getColumnIndexOrThrow(statement, "show_volume");
            int show_chapterCol = CursorUtil.getColumnIndexOrThrow(statement, "show_chapter");
            int num_gnsCol = CursorUtil.getColumnIndexOrThrow(statement, "num_gns");
            int num_chaptersCol = CursorUtil.getColumnIndexOrThrow(statement, "num_chapters");
            int num_chapters_freeCol = CursorUtil.getColumnIndexOrThrow(statement, "num_chapters_free");
            int chapter_latest_numCol = CursorUtil.getColumnIndexOrThrow(statement, "chapter_latest_num");
            int chapter_latest_pub_dateCol = CursorUtil.getColumnIndexOrThrow(statement, "chapter_latest_pub_date");
            int chapter_last_numCol = CursorUtil.getColumnIndexOrThrow(statement, "chapter_last_num");
            int random_orderCol = CursorUtil.getColumnIndexOrThrow(statement, "random_order");
            int labelCol = CursorUtil.getColumnIndexOrThrow(statement, "label");
            int product_id_monthCol = CursorUtil.getColumnIndexOrThrow(statement, "product_id_month");
            int original_jsonCol = CursorUtil.getColumnIndexOrThrow(statement, "original_json");
            int price_monthCol = CursorUtil.getColumnIndexOrThrow(statement, "price_month");
            int price_month_webCol = CursorUtil.getColumnIndexOrThrow(statement, "price_month_web");
            int valid_toCol = CursorUtil.getColumnIndexOrThrow(statement, "valid_to");
            int is_auto_renewCol = CursorUtil.getColumnIndexOrThrow(statement, "is_auto_renew");
            // Starts empty and grows as rows arrive, since the row count is not known before
            // stepping.
            ArrayList tmpList = new ArrayList();
            while (statement.step()) {
                SeriesEntity item = new SeriesEntity();
                // id, vanityurl and title go through setters, while every other value is assigned
                // to a field directly. Whatever those setters do with their argument applies only
                // to these three.
                item.setId(statement.isNull(itemCol) ? null : statement.getText(itemCol));
                item.linkToSeriesId = statement.isNull(link_to_series_idCol) ? null : statement.getText(link_to_series_idCol);
                item.setVanityurl(statement.isNull(vanityurlCol) ? null : statement.getText(vanityurlCol));
                item.setTitle(statement.isNull(titleCol) ? null : statement.getText(titleCol));
                // published and rtl are the first of five boolean flags in each row; all five are
                // decoded the same way, with nonzero meaning true.
                item.published = ((int) statement.getLong(publishedCol)) != 0;
                item.rtl = ((int) statement.getLong(rtlCol)) != 0;
                item.titleSort = statement.isNull(title_sortCol) ? null : statement.getText(title_sortCol);
                item.tagline = statement.isNull(taglineCol) ? null : statement.getText(taglineCol);
                item.synopsis = statement.isNull(synopsisCol) ? null : statement.getText(synopsisCol);
                item.linkImgUrl = statement.isNull(link_img_urlCol) ? null : statement.getText(link_img_urlCol);
                item.keyartUrl = statement.isNull(keyart_urlCol) ? null : statement.getText(keyart_urlCol);
                item.rating = statement.isNull(ratingCol) ? null : statement.getText(ratingCol);
                item.genres = statement.isNull(genresCol) ? null : statement.getText(genresCol);
                item.tags = statement.isNull(tagsCol) ? null : statement.getText(tagsCol);
                item.recommendedSeriesIds = statement.isNull(recommended_series_idsCol) ? null : statement.getText(recommended_series_idsCol);
                item.latestAuthor = statement.isNull(latest_authorCol) ? null : statement.getText(latest_authorCol);
                item.lastReadLabel = statement.isNull(last_read_labelCol) ? null : statement.getText(last_read_labelCol);
                // lastReadChapter and lastReadVolume are narrowed to int, while lastReadDate on
                // the next line keeps the full long value.
                item.lastReadChapter = (int) statement.getLong(last_read_chapterCol);
                item.lastReadVolume = (int) statement.getLong(last_read_volumeCol);
                item.lastReadDate = statement.getLong(last_read_dateCol);
                item.lastReadComplete = ((int) statement.getLong(last_read_completeCol)) != 0;
                item.showVolume = ((int) statement.getLong(show_volumeCol)) != 0;
                item.showChapter = ((int) statement.getLong(show_chapterCol)) != 0;
                item.numGns = (int) statement.getLong(num_gnsCol);
                item.numChapters = (int) statement.getLong(num_chaptersCol);
                item.numChaptersFree = (int) statement.getLong(num_chapters_freeCol);
                item.chapterLatestNum = statement.getLong(chapter_latest_numCol);
                item.chapterLatestPubDate = statement.getLong(chapter_latest_pub_dateCol);
                item.chapterLastNum = statement.getLong(chapter_last_numCol);
                // randomOrder is narrowed to int like the other counters. Only the stored value is
                // read here; no ordering is applied by this code.
                item.randomOrder = (int) statement.getLong(random_orderCol);
                item.label = statement.isNull(labelCol) ? null : statement.getText(labelCol);
                item.productIdMonth = statement.isNull(product_id_monthCol) ? null : statement.getText(product_id_monthCol);
                item.originalJson = statement.isNull(original_jsonCol) ? null : statement.getText(original_jsonCol);
                item.priceMonth = statement.isNull(price_monthCol) ? null : statement.getText(price_monthCol);
                item.priceMonthWeb = statement.getDouble(price_month_webCol);
                item.validTo = statement.getLong(valid_toCol);
                item.isAutoRenew = statement.isNull(is_auto_renewCol) ? null : statement.getText(is_auto_renewCol);
                // Each row adds exactly one element, so the list size equals the number of rows
                // step delivered.
                tmpList.add(new SeriesResult(item, null, null, null, null, null));
            }
            // The list order follows the order in which step delivered the rows.
            return tmpList;
        } finally {
            // Closing here also covers an early exit from a failed column lookup, before any row
            // was read.
            statement.close();
        }
    }

    /**
     * Selected by $readType 2. It has the same contract as the other readers: one SeriesResult per
     * row, in the order step delivers them.
     */
    private final Object queryEntriesThird(Object database) throws Exception {
        String bindFirst = this.$bindFirst;
        String bindSecond = this.$bindSecond;
        String[] extraArgs = this.$extraArgs;
        // The database argument is cast here. An object that is not a SqlDatabase throws
        // ClassCastException before any statement exists, so nothing needs closing.
        SqlCursor statement = ((SqlDatabase) database).prepare($sql);
        try {
            statement.bindText(1, bindFirst);
            statement.bindText(2, bindSecond);
            int argIndex = 3;
            // With an empty extras array the loop does nothing, argIndex stays 3 and only
            // placeholders 1 and 2 are bound.
            for (String arg : extraArgs) {
                if (arg == null) {
                    statement.bindNull(argIndex);
                } else {
                    statement.bindText(argIndex, arg);
                }
                argIndex += 1;
            }
            // 37 names are looked up here, one for each of the 37 assignments in the row loop, and
            // each index is used by exactly one of them.
            int itemCol = CursorUtil.getColumnIndexOrThrow(statement, "id");
            int link_to_series_idCol = CursorUtil.getColumnIndexOrThrow(statement, "link_to_series_id");
            int vanityurlCol = CursorUtil.getColumnIndexOrThrow(statement, "vanityurl");
            int titleCol = CursorUtil.getColumnIndexOrThrow(statement, "title");
            int publishedCol = CursorUtil.getColumnIndexOrThrow(statement, "published");
            int rtlCol = CursorUtil.getColumnIndexOrThrow(statement, "rtl");
            int title_sortCol = CursorUtil.getColumnIndexOrThrow(statement, "title_sort");
            int taglineCol = CursorUtil.getColumnIndexOrThrow(statement, "tagline");
            int synopsisCol = CursorUtil.getColumnIndexOrThrow(statement, "synopsis");
            int link_img_urlCol = CursorUtil.getColumnIndexOrThrow(statement, "link_img_url");
            int keyart_urlCol = CursorUtil.getColumnIndexOrThrow(statement, "keyart_url");
            int ratingCol = CursorUtil.getColumnIndexOrThrow(statement, "rating");
            int genresCol = CursorUtil.getColumnIndexOrThrow(statement, "genres");
            int tagsCol = CursorUtil.getColumnIndexOrThrow(statement, "tags");
            int recommended_series_idsCol = CursorUtil.getColumnIndexOrThrow(statement, "recommended_series_ids");
            int latest_authorCol = CursorUtil.getColumnIndexOrThrow(statement, "latest_author");
            int last_read_labelCol = CursorUtil.getColumnIndexOrThrow(statement, "last_read_label");
            int last_read_chapterCol = CursorUtil.getColumnIndexOrThrow(statement, "last_read_chapter");
            int last_read_volumeCol = CursorUtil.getColumnIndexOrThrow(statement, "last_read_volume");
            int last_read_dateCol = CursorUtil.getColumnIndexOrThrow(statement, "last_read_date");
            int last_read_completeCol = CursorUtil.getColumnIndexOrThrow(statement, "last_read_complete");
            int show_volumeCol = CursorUtil.getColumnIndexOrThrow(statement, "show_volume");
            int show_chapterCol = CursorUtil.getColumnIndexOrThrow(statement, "show_chapter");
            int num_gnsCol = CursorUtil.getColumnIndexOrThrow(statement, "num_gns");
            int num_chaptersCol = CursorUtil.getColumnIndexOrThrow(statement, "num_chapters");
            int num_chapters_freeCol = CursorUtil.getColumnIndexOrThrow(statement, "num_chapters_free");
            int chapter_latest_numCol = CursorUtil.getColumnIndexOrThrow(statement, "chapter_latest_num");
            int chapter_latest_pub_dateCol = CursorUtil.getColumnIndexOrThrow(statement, "chapter_latest_pub_date");
            int chapter_last_numCol = CursorUtil.getColumnIndexOrThrow(statement, "chapter_last_num");
            int random_orderCol = CursorUtil.getColumnIndexOrThrow(statement, "random_order");
            int labelCol = CursorUtil.getColumnIndexOrThrow(statement, "label");
            int product_id_monthCol = CursorUtil.getColumnIndexOrThrow(statement, "product_id_month");
            int original_jsonCol = CursorUtil.getColumnIndexOrThrow(statement, "original_json");
            int price_monthCol = CursorUtil.getColumnIndexOrThrow(statement, "price_month");
            int price_month_webCol = CursorUtil.getColumnIndexOrThrow(statement, "price_month_web");
            int valid_toCol = CursorUtil.getColumnIndexOrThrow(statement, "valid_to");
            int is_auto_renewCol = CursorUtil.getColumnIndexOrThrow(statement, "is_auto_renew");
            // A new list is built on every call, so results from one run never mix with another.
            ArrayList tmpList = new ArrayList();
            while (statement.step()) {
                SeriesEntity item = new SeriesEntity();
                item.setId(statement.isNull(itemCol) ? null : statement.getText(itemCol));
                item.linkToSeriesId = statement.isNull(link_to_series_idCol) ? null : statement.getText(link_to_series_idCol);
                item.setVanityurl(statement.isNull(vanityurlCol) ? null : statement.getText(vanityurlCol));
                item.setTitle(statement.isNull(titleCol) ? null : statement.getText(titleCol));
                // rtl is read like published: a stored 0 is false, and any value whose low 32 bits
                // are not all zero is true.
                item.published = ((int) statement.getLong(publishedCol)) != 0;
                item.rtl = ((int) statement.getLong(rtlCol)) != 0;
                item.titleSort = statement.isNull(title_sortCol) ? null : statement.getText(title_sortCol);
                item.tagline = statement.isNull(taglineCol) ? null : statement.getText(taglineCol);
                item.synopsis = statement.isNull(synopsisCol) ? null : statement.getText(synopsisCol);
                item.linkImgUrl = statement.isNull(link_img_urlCol) ? null : statement.getText(link_img_urlCol);
                item.keyartUrl = statement.isNull(keyart_urlCol) ? null : statement.getText(keyart_urlCol);
                item.rating = statement.isNull(ratingCol) ? null : statement.getText(ratingCol);
                item.genres = statement.isNull(genresCol) ? null : statement.getText(genresCol);
                item.tags = statement.isNull(tagsCol) ? null : statement.getText(tagsCol);
                item.recommendedSeriesIds = statement.isNull(recommended_series_idsCol) ? null : statement.getText(recommended_series_idsCol);
                item.latestAuthor = statement.isNull(latest_authorCol) ? null : statement.getText(latest_authorCol);
                item.lastReadLabel = statement.isNull(last_read_labelCol) ? null : statement.getText(last_read_labelCol);
                item.lastReadChapter = (int) statement.getLong(last_read_chapterCol);
                item.lastReadVolume = (int) statement.getLong(last_read_volumeCol);
                // lastReadDate and chapterLatestPubDate are both taken as raw long values; no date
                // parsing or conversion happens in this class.
                item.lastReadDate = statement.getLong(last_read_dateCol);
                item.lastReadComplete = ((int) statement.getLong(last_read_completeCol)) != 0;
                item.showVolume = ((int) statement.getLong(show_volumeCol)) != 0;
                item.showChapter = ((int) statement.getLong(show_chapterCol)) != 0;
                item.numGns = (int) statement.getLong(num_gnsCol);
                item.numChapters = (int) statement.getLong(num_chaptersCol);
                item.numChaptersFree = (int) statement.getLong(num_chapters_freeCol);
                item.chapterLatestNum = statement.getLong(chapter_latest_numCol);
                item.chapterLatestPubDate = statement.getLong(chapter_latest_pub_dateCol);
                item.chapterLastNum = statement.getLong(chapter_last_numCol);
                item.randomOrder = (int) statement.getLong(random_orderCol);
                item.label = statement.isNull(labelCol) ? null : statement.getText(labelCol);
                item.productIdMonth = statement.isNull(product_id_monthCol) ? null : statement.getText(product_id_monthCol);
                item.originalJson = statement.isNull(original_jsonCol) ? null : statement.getText(original_jsonCol);
                item.priceMonth = statement.isNull(price_monthCol) ? null : statement.getText(price_monthCol);
                // priceMonthWeb is read as a double with no NULL check, unlike the text price
                // column priceMonth on the line above.
                item.priceMonthWeb = statement.getDouble(price_month_webCol);
                item.validTo = statement.getLong(valid_toCol);
                item.isAutoRenew = statement.isNull(is_auto_renewCol) ? null : statement.getText(is_auto_renewCol);
                // The entity goes in as the first constructor argument; the remaining five slots
                // stay null.
                tmpList.add(new SeriesResult(item, null, null, null, null, null));
            }
            return tmpList;
        } finally {
            // Closes the statement whether the row loop finished or threw.
            statement.close();
        }
    }

    /**
     * Selected by $readType 3, the last explicit case; its body repeats queryEntries step for
     * step.
     */
    private final Object queryEntriesFourth(Object database) throws Exception {
        String bindFirst = this.$bindFirst;
        String bindSecond = this.$bindSecond;
        String[] extraArgs = this.$extraArgs;
        // Each run prepares its own statement from $sql, so nothing is cached between invocations
        // of this task.
        SqlCursor statement = ((SqlDatabase) database).prepare($sql);
        try {
            statement.bindText(1, bindFirst);
            statement.bindText(2, bindSecond);
            // argIndex rises by one per element and ends at 3 plus the array length; four extras,
            // for example, end at 7.
            int argIndex = 3;
            for (String arg : extraArgs) {
                if (arg == null) {
                    statement.bindNull(argIndex);
                } else {
                    statement.bindText(argIndex, arg);
                }
                argIndex += 1;
            }
            // The index lookups run after all binding is done, so the statement's result columns
            // are read only once its arguments are in place.
            int itemCol = CursorUtil.getColumnIndexOrThrow(statement, "id");
            int link_to_series_idCol = CursorUtil.getColumnIndexOrThrow(statement, "link_to_series_id");
            int vanityurlCol = CursorUtil.getColumnIndexOrThrow(statement, "vanityurl");
            int titleCol = CursorUtil.getColumnIndexOrThrow(statement, "title");
            int publishedCol = CursorUtil.getColumnIndexOrThrow(statement, "published");
            int rtlCol = CursorUtil.getColumnIndexOrThrow(statement, "rtl");
            int title_sortCol = CursorUtil.getColumnIndexOrThrow(statement, "title_sort");
            int taglineCol = CursorUtil.getColumnIndexOrThrow(statement, "tagline");
            int synopsisCol = CursorUtil.getColumnIndexOrThrow(statement, "synopsis");
            int link_img_urlCol = CursorUtil.getColumnIndexOrThrow(statement, "link_img_url");
            int keyart_urlCol = CursorUtil.getColumnIndexOrThrow(statement, "keyart_url");
            int ratingCol = CursorUtil.getColumnIndexOrThrow(statement, "rating");
            int genresCol = CursorUtil.getColumnIndexOrThrow(statement, "genres");
            int tagsCol = CursorUtil.getColumnIndexOrThrow(statement, "tags");
            int recommended_series_idsCol = CursorUtil.getColumnIndexOrThrow(statement, "recommended_series_ids");
            int latest_authorCol = CursorUtil.getColumnIndexOrThrow(statement, "latest_author");
            int last_read_labelCol = CursorUtil.getColumnIndexOrThrow(statement, "last_read_label");
            int last_read_chapterCol = CursorUtil.getColumnIndexOrThrow(statement, "last_read_chapter");
            int last_read_volumeCol = CursorUtil.getColumnIndexOrThrow(statement, "last_read_volume");
            int last_read_dateCol = CursorUtil.getColumnIndexOrThrow(statement, "last_read_date");
            int last_read_completeCol = CursorUtil.getColumnIndexOrThrow(statement, "last_read_complete");
            int show_volumeCol = CursorUtil.getColumnIndexOrThrow(statement, "show_volume");
            int show_chapterCol = CursorUtil.getColumnIndexOrThrow(statement, "show_chapter");
            int num_gnsCol = CursorUtil.getColumnIndexOrThrow(statement, "num_gns");
            int num_chaptersCol = CursorUtil.getColumnIndexOrThrow(statement, "num_chapters");
            int num_chapters_freeCol = CursorUtil.getColumnIndexOrThrow(statement, "num_chapters_free");
            int chapter_latest_numCol = CursorUtil.getColumnIndexOrThrow(statement, "chapter_latest_num");
            int chapter_latest_pub_dateCol = CursorUtil.getColumnIndexOrThrow(statement, "chapter_latest_pub_date");
            int chapter_last_numCol = CursorUtil.getColumnIndexOrThrow(statement, "chapter_last_num");
            int random_orderCol = CursorUtil.getColumnIndexOrThrow(statement, "random_order");
            int labelCol = CursorUtil.getColumnIndexOrThrow(statement, "label");
            int product_id_monthCol = CursorUtil.getColumnIndexOrThrow(statement, "product_id_month");
            int original_jsonCol = CursorUtil.getColumnIndexOrThrow(statement, "original_json");
            int price_monthCol = CursorUtil.getColumnIndexOrThrow(statement, "price_month");
            int price_month_webCol = CursorUtil.getColumnIndexOrThrow(statement, "price_month_web");
            int valid_toCol = CursorUtil.getColumnIndexOrThrow(statement, "valid_to");
            int is_auto_renewCol = CursorUtil.getColumnIndexOrThrow(statement, "is_auto_renew");
            // Collects the mapped rows for return; it is local to this call and never stored in a
            // field.
            ArrayList tmpList = new ArrayList();
            // Each call to step moves the one cursor forward. All the column reads below refer to
            // the current row and have to happen before the next step.
            while (statement.step()) {
                SeriesEntity item = new SeriesEntity();
                item.setId(statement.isNull(itemCol) ? null : statement.getText(itemCol));
                item.linkToSeriesId = statement.isNull(link_to_series_idCol) ? null : statement.getText(link_to_series_idCol);
                item.setVanityurl(statement.isNull(vanityurlCol) ? null : statement.getText(vanityurlCol));
                item.setTitle(statement.isNull(titleCol) ? null : statement.getText(titleCol));
                item.published = ((int) statement.getLong(publishedCol)) != 0;
                item.rtl = ((int) statement.getLong(rtlCol)) != 0;
                item.titleSort = statement.isNull(title_sortCol) ? null : statement.getText(title_sortCol);
                item.tagline = statement.isNull(taglineCol) ? null : statement.getText(taglineCol);
                item.synopsis = statement.isNull(synopsisCol) ? null : statement.getText(synopsisCol);
                item.linkImgUrl = statement.isNull(link_img_urlCol) ? null : statement.getText(link_img_urlCol);
                item.keyartUrl = statement.isNull(keyart_urlCol) ? null : statement.getText(keyart_urlCol);
                item.rating = statement.isNull(ratingCol) ? null : statement.getText(ratingCol);
                item.genres = statement.isNull(genresCol) ? null : statement.getText(genresCol);
                item.tags = statement.isNull(tagsCol) ? null : statement.getText(tagsCol);
                item.recommendedSeriesIds = statement.isNull(recommended_series_idsCol) ? null : statement.getText(recommended_series_idsCol);
                item.latestAuthor = statement.isNull(latest_authorCol) ? null : statement.getText(latest_authorCol);
                item.lastReadLabel = statement.isNull(last_read_labelCol) ? null : statement.getText(last_read_labelCol);
                item.lastReadChapter = (int) statement.getLong(last_read_chapterCol);
                item.lastReadVolume = (int) statement.getLong(last_read_volumeCol);
                item.lastReadDate = statement.getLong(last_read_dateCol);
                item.lastReadComplete = ((int) statement.getLong(last_read_completeCol)) != 0;
                item.showVolume = ((int) statement.getLong(show_volumeCol)) != 0;
                item.showChapter = ((int) statement.getLong(show_chapterCol)) != 0;
                item.numGns = (int) statement.getLong(num_gnsCol);
                item.numChapters = (int) statement.getLong(num_chaptersCol);
                item.numChaptersFree = (int) statement.getLong(num_chapters_freeCol);
                item.chapterLatestNum = statement.getLong(chapter_latest_numCol);
                item.chapterLatestPubDate = statement.getLong(chapter_latest_pub_dateCol);
                item.chapterLastNum = statement.getLong(chapter_last_numCol);
                item.randomOrder = (int) statement.getLong(random_orderCol);
                item.label = statement.isNull(labelCol) ? null : statement.getText(labelCol);
                item.productIdMonth = statement.isNull(product_id_monthCol) ? null : statement.getText(product_id_monthCol);
                item.originalJson = statement.isNull(original_jsonCol) ? null : statement.getText(original_jsonCol);
                item.priceMonth = statement.isNull(price_monthCol) ? null : statement.getText(price_monthCol);
                item.priceMonthWeb = statement.getDouble(price_month_webCol);
                item.validTo = statement.getLong(valid_toCol);
                item.isAutoRenew = statement.isNull(is_auto_renewCol) ? null : statement.getText(is_auto_renewCol);
                // A new SeriesResult is created for every row and never reused, so each list
                // element is independent of the others.
                tmpList.add(new SeriesResult(item, null, null, null, null, null));
            }
            // Hands back the filled list. If any row read throws, no partial list is returned; the
            // exception propagates instead.
            return tmpList;
        } finally {
            // Closing in finally means an exception partway through the rows still releases the
            // statement before the error reaches the catch in invoke.
            statement.close();
        }
    }
}
