/*
 * Runs one of thirty small operations, chosen by the int given to the constructor, so a single
 * class can serve as many different function objects. invoke switches on that selector. Some cases
 * unwrap or test a plain value (pair halves, file flags, regex match text, indexed values), one
 * builds a Firestore favorites query for QueryFlow, and the rest take a SqlDatabase and read or
 * change rows. Read queries look up every column position by name before the row loop, map each
 * row to a new ChapterDetails (manga table) or SeriesEntity (series table), and close the cursor
 * in a finally block. Write statements go through rawQuery, and the cursor is stepped once and
 * then closed. Any Throwable raised inside invoke, including a ClassCastException from an argument
 * of the wrong type, reaches the caller unchanged through sneakyThrow.
 */
package unnamed;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.Filter;
import com.google.firebase.firestore.Query;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.text.MatchResult;

/**
 * Holds no state besides type. Each invoke call opens its own cursor and builds a new result list,
 * so nothing read from the database is cached between calls.
 */
public final class MangaQueries implements DatabaseTask {
    /**
     * Selects the branch of invoke and is set once in the constructor. Values 0 through 28 pick a
     * specific case. Every other int, negative ones included, falls through to the default series
     * query.
     */
    public final int type;

    /**
     * Backs case 12. It returns one MangaRowRef for each manga row with a positive mark_time,
     * carrying that row's id, pagenum and mark_time. The query has no ORDER BY, so the list
     * follows whatever order the database yields. Once clearMarks has run, no row has a positive
     * mark_time, so this returns an empty list until a new mark is written.
     */
    private final Object loadMarkedPages(Object obj) throws Exception {
        SqlDatabase database = (SqlDatabase) obj;
        // Columns are read by position rather than by name. The SELECT order id, pagenum,
        // mark_time must therefore match the indexes 0, 1 and 2 used below, or each field would
        // receive another column's value.
        final SqlCursor query = database.rawQuery("SELECT id, pagenum, mark_time FROM manga WHERE mark_time > 0");
        try {
            ArrayList arrayList = new ArrayList();
            while (query.moveToNext()) {
                // id may be NULL in the table. In that case str stays null, and getString is never
                // called on the NULL column.
                String str = null;
                if (!query.isNull(0)) {
                    str = query.getString(0);
                }
                // pagenum is narrowed from long to int, while mark_time keeps its full long width.
                // The constructor takes pagenum, mark_time and id in that order, which is not the
                // column order of the SELECT.
                arrayList.add(new MangaRowRef((int) query.getLong(1), query.getLong(2), str));
            }
            return arrayList;
        } finally {
            // The finally block releases the cursor even if a getter throws partway through the
            // loop. In that case the partly built list is dropped, because the exception
            // propagates instead of the return.
            query.close();
        }
    }

    /**
     * Dispatches on type. obj must already have the type that the chosen case casts to: a
     * SqlDatabase for the query cases, a File for cases 3 and 4, and so on. The result is boxed, a
     * list or null depending on the case, so callers cast it back themselves.
     */
    @Override
    public final Object invoke(Object obj) {
        // Every Throwable is caught, including a ClassCastException from a wrong argument type and
        // any failure raised by the cursor calls. The same object is rethrown through sneakyThrow.
        // Nothing is wrapped or swallowed, so the caller sees the original exception type.
        try {
            switch (this.type) {
                // Case 0 returns the first component of a kotlin.Pair, and case 1 below returns
                // the second, so the two selectors split pairs into their halves.
                case 0: {
                    kotlin.Pair actionEvent = (kotlin.Pair) obj;
                    // The argument is passed to Checks.checkNotNullParameter under the name it
                    // before getFirst is called on it.
                    Checks.checkNotNullParameter(actionEvent, "it");
                    return actionEvent.getFirst();
                }
                case 1: {
                    kotlin.Pair actionEvent = (kotlin.Pair) obj;
                    Checks.checkNotNullParameter(actionEvent, "it");
                    return actionEvent.getSecond();
                }
                // Acts as a filter and cast in one step. A Subentry comes back typed as Subentry,
                // and any other Branding.Entry gives null, so a caller mapping over a list of
                // entries gets null for every non-Subentry element.
                case 2: {
                    Branding.Entry entry = (Branding.Entry) obj;
                    // instanceof is false for a null reference, so a null argument also returns
                    // null here; this case has no null check of its own.
                    if (entry instanceof Branding.Subentry) {
                        return (Branding.Subentry) entry;
                    }
                    return null;
                }
                // Boolean.TRUE only for a regular file. A directory or a path that does not exist
                // gives FALSE.
                case 3: {
                    File file = (File) obj;
                    Checks.checkNotNullParameter(file, "it");
                    return Boolean.valueOf(file.isFile());
                }
                // File.length gives the size in bytes and 0 for a path that does not exist. A
                // missing file and an empty file therefore produce the same Long 0 here.
                case 4: {
                    File file = (File) obj;
                    Checks.checkNotNullParameter(file, "it");
                    return Long.valueOf(file.length());
                }
                // Case 5 yields the GenreItem's priority field, and case 6 below yields its key
                // field, each returned as stored.
                case 5: {
                    GenreItem chapterStatus = (GenreItem) obj;
                    Checks.checkNotNullParameter(chapterStatus, "it");
                    return chapterStatus.priority;
                }
                case 6: {
                    GenreItem chapterStatus = (GenreItem) obj;
                    Checks.checkNotNullParameter(chapterStatus, "it");
                    return chapterStatus.key;
                }
                case 7: {
                    FirebaseUser authUser = (FirebaseUser) obj;
                    // The user document comes from getUserDocument on a new DatabaseFactory built
                    // with argument 0 on each call.
                    DatabaseFactory databaseFactory = new DatabaseFactory(0);
                    Query favorites = null;
                    // getUserDocument() may return null. The query below is then never built and a
                    // QueryFlow wrapping null is returned.
                    DocumentReference open = databaseFactory.getUserDocument();
                    // open is tested before .collection is called, so collection becomes null
                    // instead of a NullPointerException being thrown when no user document exists.
                    CollectionReference collection = open != null ? open.collection("series") : null;
                    if (collection != null) {
                        // Filter.equalTo matches only documents whose isFavorited field holds the
                        // boolean true. A document that stores the string "true" or has no such
                        // field is left out, because Firestore equality compares value types as
                        // well as values.
                        favorites = collection.where(Filter.equalTo("isFavorited", Boolean.TRUE));
                    }
                    // No Firestore request is made in this method: the query is only built and
                    // handed to QueryFlow.
                    return new QueryFlow(favorites);
                }
                case 8: {
                    // getValue returns the whole text matched by the regex, not a capture group.
                    // The following check labels a null result as group(...).
                    String group = ((MatchResult) obj).getValue();
                    Checks.checkNotNullExpressionValue(group, "group(...)");
                    return group;
                }
                // Returns a list of ChapterDetails for manga rows whose id matches one of the two
                // bound parameters. Parameter 1 is bound to NULL, so the condition becomes id IN
                // (NULL, '-999'), and only a row whose id equals '-999' can match, because a
                // comparison with NULL is never true in SQL. If no such id exists, the list is
                // empty.
                case 9: {
                    SqlCursor query = ((SqlDatabase) obj).rawQuery("SELECT * FROM manga WHERE id IN (?, ?)");
                    try {
                        // Bind indexes count from 1 and match the first and second ? in the SQL.
                        // Both binds happen before the loop's first moveToNext steps the cursor.
                        query.bindNull(1);
                        query.bindString(2, "-999");
                        // Each column position is resolved by name once, before the loop, and the
                        // row loop then reads only by index. This keeps the mapping correct
                        // whatever column order SELECT * produces for the table.
                        int columnIndex = CursorUtil.getColumnIndex(query, "id");
                        int columnIndex2 = CursorUtil.getColumnIndex(query, "manga_series_common_id");
                        int columnIndex3 = CursorUtil.getColumnIndex(query, "series_title");
                        int columnIndex4 = CursorUtil.getColumnIndex(query, "series_vanityurl");
                        int columnIndex5 = CursorUtil.getColumnIndex(query, "title");
                        int columnIndex6 = CursorUtil.getColumnIndex(query, "issue_date");
                        int columnIndex7 = CursorUtil.getColumnIndex(query, "volume");
                        int columnIndex8 = CursorUtil.getColumnIndex(query, "chapter");
                        int columnIndex9 = CursorUtil.getColumnIndex(query, "description");
                        int columnIndex10 = CursorUtil.getColumnIndex(query, "author");
                        int columnIndex11 = CursorUtil.getColumnIndex(query, "rating");
                        int columnIndex12 = CursorUtil.getColumnIndex(query, "android_product_id");
                        int columnIndex13 = CursorUtil.getColumnIndex(query, "original_json");
                        int columnIndex14 = CursorUtil.getColumnIndex(query, "price");
                        int columnIndex15 = CursorUtil.getColumnIndex(query, "thumburl");
                        int columnIndex16 = CursorUtil.getColumnIndex(query, "numpages");
                        int columnIndex17 = CursorUtil.getColumnIndex(query, "preview_pages");
                        int columnIndex18 = CursorUtil.getColumnIndex(query, "rtl");
                        int columnIndex19 = CursorUtil.getColumnIndex(query, "volume_size");
                        // pending_action is read later as a plain int code, not a flag, because
                        // other queries in this class test it for exactly 1 or for any nonzero
                        // value.
                        int columnIndex20 = CursorUtil.getColumnIndex(query, "pending_action");
                        int columnIndex21 = CursorUtil.getColumnIndex(query, "next_manga_common_id");
                        int columnIndex22 = CursorUtil.getColumnIndex(query, "parent_manga_common_id");
                        int columnIndex23 = CursorUtil.getColumnIndex(query, "epoch_pub_date");
                        int columnIndex24 = CursorUtil.getColumnIndex(query, "epoch_exp_date");
                        int columnIndex25 = CursorUtil.getColumnIndex(query, "epoch_download_exp_date");
                        int columnIndex26 = CursorUtil.getColumnIndex(query, "web_price");
                        int columnIndex27 = CursorUtil.getColumnIndex(query, "show_volume");
                        int columnIndex28 = CursorUtil.getColumnIndex(query, "show_chapter");
                        int columnIndex29 = CursorUtil.getColumnIndex(query, "is_chapter");
                        int columnIndex30 = CursorUtil.getColumnIndex(query, "published");
                        int columnIndex31 = CursorUtil.getColumnIndex(query, "free");
                        int columnIndex32 = CursorUtil.getColumnIndex(query, "purchased");
                        int columnIndex33 = CursorUtil.getColumnIndex(query, "downloaded");
                        int columnIndex34 = CursorUtil.getColumnIndex(query, "blank_first_page");
                        int columnIndex35 = CursorUtil.getColumnIndex(query, "sale_start_time");
                        int columnIndex36 = CursorUtil.getColumnIndex(query, "sale_stop_time");
                        int columnIndex37 = CursorUtil.getColumnIndex(query, "web_sale_price");
                        int columnIndex38 = CursorUtil.getColumnIndex(query, "random_order");
                        int columnIndex39 = CursorUtil.getColumnIndex(query, "series_title_sort");
                        int columnIndex40 = CursorUtil.getColumnIndex(query, "new");
                        int columnIndex41 = CursorUtil.getColumnIndex(query, "featured");
                        int columnIndex42 = CursorUtil.getColumnIndex(query, "new_pokemon");
                        int columnIndex43 = CursorUtil.getColumnIndex(query, "pagenum");
                        int columnIndex44 = CursorUtil.getColumnIndex(query, "mark_time");
                        int columnIndex45 = CursorUtil.getColumnIndex(query, "is_message");
                        // Rows are appended in cursor order. With no ORDER BY in the SQL, that
                        // order is whatever the database returns.
                        ArrayList arrayList = new ArrayList();
                        while (query.moveToNext()) {
                            // A new ChapterDetails is created for each row; no object is reused
                            // across iterations.
                            ChapterDetails chapterDetails = new ChapterDetails();
                            // Text columns follow one rule: a SQL NULL becomes a Java null, and
                            // anything else is read with getString. The first four go through
                            // setters, and the rest are assigned straight to fields.
                            if (query.isNull(columnIndex)) {
                                chapterDetails.setMangaCommonId(null);
                            } else {
                                chapterDetails.setMangaCommonId(query.getString(columnIndex));
                            }
                            if (query.isNull(columnIndex2)) {
                                chapterDetails.setMangaSeriesCommonId(null);
                            } else {
                                chapterDetails.setMangaSeriesCommonId(query.getString(columnIndex2));
                            }
                            if (query.isNull(columnIndex3)) {
                                chapterDetails.setSeriesTitle(null);
                            } else {
                                chapterDetails.setSeriesTitle(query.getString(columnIndex3));
                            }
                            if (query.isNull(columnIndex4)) {
                                chapterDetails.setSeriesVanityUrl(null);
                            } else {
                                chapterDetails.setSeriesVanityUrl(query.getString(columnIndex4));
                            }
                            if (query.isNull(columnIndex5)) {
                                chapterDetails.title = null;
                            } else {
                                chapterDetails.title = query.getString(columnIndex5);
                            }
                            // issue_date, volume and chapter are read without a NULL check. volume
                            // and chapter are cast to int, so only the low 32 bits of the stored
                            // long survive.
                            chapterDetails.issueDate = query.getLong(columnIndex6);
                            chapterDetails.volume = (int) query.getLong(columnIndex7);
                            chapterDetails.chapter = (int) query.getLong(columnIndex8);
                            if (query.isNull(columnIndex9)) {
                                chapterDetails.imageUrl = null;
                            } else {
                                chapterDetails.imageUrl = query.getString(columnIndex9);
                            }
                            if (query.isNull(columnIndex10)) {
                                chapterDetails.coverUrl = null;
                            } else {
                                chapterDetails.coverUrl = query.getString(columnIndex10);
                            }
                            if (query.isNull(columnIndex11)) {
                                chapterDetails.thumbnailUrl = null;
                            } else {
                                chapterDetails.thumbnailUrl = query.getString(columnIndex11);
                            }
                            if (query.isNull(columnIndex12)) {
                                chapterDetails.androidProductId = null;
                            } else {
                                chapterDetails.androidProductId = query.getString(columnIndex12);
                            }
                            if (query.isNull(columnIndex13)) {
                                chapterDetails.originalJson = null;
                            } else {
                                chapterDetails.originalJson = query.getString(columnIndex13);
                            }
                            if (query.isNull(columnIndex14)) {
                                chapterDetails.price = null;
                            } else {
                                chapterDetails.price = query.getString(columnIndex14);
                            }
                            if (query.isNull(columnIndex15)) {
                                chapterDetails.thumbUrl = null;
                            } else {
                                chapterDetails.thumbUrl = query.getString(columnIndex15);
                            }
                            chapterDetails.pageTotal = (int) query.getLong(columnIndex16);
                            chapterDetails.previewPages = (int) query.getLong(columnIndex17);
                            // Integer flags become booleans by testing for nonzero. A stored 1
                            // gives true, 0 gives false, and any other nonzero value such as 2
                            // also gives true.
                            chapterDetails.rtl = ((int) query.getLong(columnIndex18)) != 0;
                            chapterDetails.volumeSize = query.getLong(columnIndex19);
                            chapterDetails.pendingAction = (int) query.getLong(columnIndex20);
                            if (query.isNull(columnIndex21)) {
                                chapterDetails.nextMangaCommonId = null;
                            } else {
                                chapterDetails.nextMangaCommonId = query.getString(columnIndex21);
                            }
                            if (query.isNull(columnIndex22)) {
                                chapterDetails.parentMangaCommonId = null;
                            } else {
                                chapterDetails.parentMangaCommonId = query.getString(columnIndex22);
                            }
                            // The three epoch columns are boxed into a nullable Long, so a NULL
                            // stays distinct from 0, unlike issue_date above, which goes straight
                            // into a primitive.
                            if (query.isNull(columnIndex23)) {
                                chapterDetails.epochPubDate = null;
                            } else {
                                chapterDetails.epochPubDate = Long.valueOf(query.getLong(columnIndex23));
                            }
                            if (query.isNull(columnIndex24)) {
                                chapterDetails.epochExpDate = null;
                            } else {
                                chapterDetails.epochExpDate = Long.valueOf(query.getLong(columnIndex24));
                            }
                            if (query.isNull(columnIndex25)) {
                                chapterDetails.epochDownloadExpDate = null;
                            } else {
                                chapterDetails.epochDownloadExpDate = Long.valueOf(query.getLong(columnIndex25));
                            }
                            // web_price is read as a double and narrowed to float. A stored 4.99,
                            // for example, becomes the nearest float, 4.98999977..., and
                            // web_sale_price below is treated the same way.
                            chapterDetails.webPrice = (float) query.getDouble(columnIndex26);
                            chapterDetails.showVolume = ((int) query.getLong(columnIndex27)) != 0;
                            chapterDetails.showChapter = ((int) query.getLong(columnIndex28)) != 0;
                            chapterDetails.isChapter = ((int) query.getLong(columnIndex29)) != 0;
                            chapterDetails.published = ((int) query.getLong(columnIndex30)) != 0;
                            chapterDetails.free = ((int) query.getLong(columnIndex31)) != 0;
                            chapterDetails.purchased = ((int) query.getLong(columnIndex32)) != 0;
                            chapterDetails.downloaded = ((int) query.getLong(columnIndex33)) != 0;
                            chapterDetails.blankFirstPage = ((int) query.getLong(columnIndex34)) != 0;
                            // sale_start_time and sale_stop_time are also boxed, so a NULL bound
                            // on the sale window stays null rather than turning into 0.
                            if (query.isNull(columnIndex35)) {
                                chapterDetails.saleStartTime = null;
                            } else {
                                chapterDetails.saleStartTime = Long.valueOf(query.getLong(columnIndex35));
                            }
                            if (query.isNull(columnIndex36)) {
                                chapterDetails.saleStopTime = null;
                            } else {
                                chapterDetails.saleStopTime = Long.valueOf(query.getLong(columnIndex36));
                            }
                            chapterDetails.webSalePrice = (float) query.getDouble(columnIndex37);
                            chapterDetails.randomOrder = (int) query.getLong(columnIndex38);
                            if (query.isNull(columnIndex39)) {
                                chapterDetails.seriesTitleSort = null;
                            } else {
                                chapterDetails.seriesTitleSort = query.getString(columnIndex39);
                            }
                            chapterDetails.isNew = ((int) query.getLong(columnIndex40)) != 0;
                            chapterDetails.featured = ((int) query.getLong(columnIndex41)) != 0;
                            chapterDetails.newPokemon = ((int) query.getLong(columnIndex42)) != 0;
                            chapterDetails.pageNum = (int) query.getLong(columnIndex43);
                            // mark_time and pagenum are the same columns that loadMarkedPages
                            // filters on and clearMarks resets.
                            chapterDetails.markTime = query.getLong(columnIndex44);
                            chapterDetails.isMessage = ((int) query.getLong(columnIndex45)) != 0;
                            // Called only after every column has been assigned, so whatever it
                            // reads from the object sees the fully populated row.
                            chapterDetails.copyColumnFields();
                            arrayList.add(chapterDetails);
                        }
                        return arrayList;
                    } finally {
                        // The cursor is closed on both the normal return and any exception thrown
                        // while mapping rows.
                        query.close();
                    }
                }
                // Cases 10 through 20 and 27 and 28 delegate to the private methods below, and
                // each of those casts obj to SqlDatabase itself.
                case 10:
                    return loadNewPokemonManga(obj);
                case 11:
                    return loadNewManga(obj);
                case 12:
                    return loadMarkedPages(obj);
                case 13: {
                    // Clears the purchased flag on every row that has it set. Afterwards,
                    // loadLibraryManga no longer keeps a row just because it was purchased. Such a
                    // row is deleted by deleteUnusedManga if it is also not downloaded and has
                    // pending_action 0.
                    SqlCursor query = ((SqlDatabase) obj).rawQuery("UPDATE manga SET purchased = 0 WHERE purchased = 1");
                    try {
                        // This single moveToNext is the only step taken on the cursor. An UPDATE
                        // produces no rows, so its boolean result is not used, and the case
                        // returns null.
                        query.moveToNext();
                        return null;
                    } finally {
                        query.close();
                    }
                }
                case 14:
                    // After case 14, case 12 returns an empty list until a new mark is written.
                    return clearMarks(obj);
                case 15:
                    // Case 15 and case 20 both return an Integer count, and both return 0 if the
                    // cursor yields no row.
                    return countManga(obj);
                case 16:
                    return loadDownloadQueue(obj);
                case 17:
                    return loadLibraryManga(obj);
                case 18:
                    return deleteUnusedManga(obj);
                case 19:
                    return loadUnpublishedProductIds(obj);
                case 20:
                    return countDownloadedChapters(obj);
                case 21: {
                    // Checks the SeriesEntity against null and returns Unit.INSTANCE whatever the
                    // entity holds, so the result carries no data.
                    SeriesEntity seriesEntity = (SeriesEntity) obj;
                    Checks.checkNotNullParameter(seriesEntity, "it");
                    return Unit.INSTANCE;
                }
                case 22: {
                    // Turns a MangaRowRef, such as one built by case 12, into the key returned by
                    // MangaParser.buildBookmarkKey. It passes pageNum, markTime and then mangaId,
                    // and mangaId may be null if the source row had a NULL id.
                    MangaRowRef mangaRowRef = (MangaRowRef) obj;
                    Checks.checkNotNullParameter(mangaRowRef, "it");
                    String id = mangaRowRef.mangaId;
                    return MangaParser.buildBookmarkKey(mangaRowRef.pageNum, mangaRowRef.markTime, id);
                }
                case 23: {
                    // Returns the Iterable's iterator, so each call starts a new traversal from
                    // the first element.
                    Iterable pageKeys = (Iterable) obj;
                    Checks.checkNotNullParameter(pageKeys, "it");
                    return pageKeys.iterator();
                }
                // Case 24 is the identity function: obj is returned as is, null included.
                case 24:
                    return obj;
                // Case 25 is a null test: it gives TRUE only when obj is null and FALSE for any
                // other value.
                case 25:
                    return Boolean.valueOf(obj == null);
                case 26: {
                    // Case 26 drops the index from an IndexedValue and returns the element it
                    // wraps.
                    IndexedValue itemRecord = (IndexedValue) obj;
                    Checks.checkNotNullParameter(itemRecord, "it");
                    return itemRecord.getValue();
                }
                // Case 27 wraps each one-shot series in a SeriesResult and admits series with
                // num_gns or num_chapters above 0. Case 28 returns bare SeriesEntity objects and
                // requires num_chapters above 0.
                case 27:
                    return loadOneShotSeriesWrapped(obj);
                case 28:
                    return loadOneShotSeries(obj);
                // Any type not matched above runs this query. It returns every series with at
                // least one chapter that does not link to another series, newest chapter
                // publication first and then by title.
                default: {
                    // In SQLite, NULL sorts before every other value, so under DESC a series whose
                    // chapter_latest_pub_date is NULL comes after all dated series. The title
                    // tie-break uses COLLATE NOCASE, which folds only ASCII letters, so "alpha"
                    // and "Alpha" compare equal. This query breaks ties on title, while the
                    // one-shot queries use title_sort.
                    SqlCursor query = ((SqlDatabase) obj).rawQuery("SELECT * FROM series WHERE series.num_chapters > 0 AND series.link_to_series_id IS NULL ORDER BY series.chapter_latest_pub_date DESC, series.title COLLATE NOCASE");
                    try {
                        // Positions for all 37 series columns are resolved once, and the row loop
                        // below reads only by these indexes.
                        int columnIndex = CursorUtil.getColumnIndex(query, "id");
                        int columnIndex2 = CursorUtil.getColumnIndex(query, "link_to_series_id");
                        int columnIndex3 = CursorUtil.getColumnIndex(query, "vanityurl");
                        int columnIndex4 = CursorUtil.getColumnIndex(query, "title");
                        int columnIndex5 = CursorUtil.getColumnIndex(query, "published");
                        int columnIndex6 = CursorUtil.getColumnIndex(query, "rtl");
                        int columnIndex7 = CursorUtil.getColumnIndex(query, "title_sort");
                        int columnIndex8 = CursorUtil.getColumnIndex(query, "tagline");
                        int columnIndex9 = CursorUtil.getColumnIndex(query, "synopsis");
                        int columnIndex10 = CursorUtil.getColumnIndex(query, "link_img_url");
                        int columnIndex11 = CursorUtil.getColumnIndex(query, "keyart_url");
                        int columnIndex12 = CursorUtil.getColumnIndex(query, "rating");
                        int columnIndex13 = CursorUtil.getColumnIndex(query, "genres");
                        int columnIndex14 = CursorUtil.getColumnIndex(query, "tags");
                        int columnIndex15 = CursorUtil.getColumnIndex(query, "recommended_series_ids");
                        int columnIndex16 = CursorUtil.getColumnIndex(query, "latest_author");
                        int columnIndex17 = CursorUtil.getColumnIndex(query, "last_read_label");
                        int columnIndex18 = CursorUtil.getColumnIndex(query, "last_read_chapter");
                        int columnIndex19 = CursorUtil.getColumnIndex(query, "last_read_volume");
                        int columnIndex20 = CursorUtil.getColumnIndex(query, "last_read_date");
                        int columnIndex21 = CursorUtil.getColumnIndex(query, "last_read_complete");
                        int columnIndex22 = CursorUtil.getColumnIndex(query, "show_volume");
                        int columnIndex23 = CursorUtil.getColumnIndex(query, "show_chapter");
                        int columnIndex24 = CursorUtil.getColumnIndex(query, "num_gns");
                        int columnIndex25 = CursorUtil.getColumnIndex(query, "num_chapters");
                        int columnIndex26 = CursorUtil.getColumnIndex(query, "num_chapters_free");
                        int columnIndex27 = CursorUtil.getColumnIndex(query, "chapter_latest_num");
                        int columnIndex28 = CursorUtil.getColumnIndex(query, "chapter_latest_pub_date");
                        int columnIndex29 = CursorUtil.getColumnIndex(query, "chapter_last_num");
                        int columnIndex30 = CursorUtil.getColumnIndex(query, "random_order");
                        int columnIndex31 = CursorUtil.getColumnIndex(query, "label");
                        int columnIndex32 = CursorUtil.getColumnIndex(query, "product_id_month");
                        int columnIndex33 = CursorUtil.getColumnIndex(query, "original_json");
                        int columnIndex34 = CursorUtil.getColumnIndex(query, "price_month");
                        int columnIndex35 = CursorUtil.getColumnIndex(query, "price_month_web");
                        int columnIndex36 = CursorUtil.getColumnIndex(query, "valid_to");
                        int columnIndex37 = CursorUtil.getColumnIndex(query, "is_auto_renew");
                        // Series are appended in the order set by the ORDER BY above.
                        ArrayList arrayList = new ArrayList();
                        while (query.moveToNext()) {
                            SeriesEntity seriesEntity = new SeriesEntity();
                            // str is reset to null on every row and is set only when is_auto_renew
                            // is not NULL. A NULL column therefore leaves isAutoRenew null instead
                            // of carrying over the previous row's value.
                            String str = null;
                            // id, vanityurl and title go through setters. The remaining text
                            // columns are assigned directly, each following the same rule that
                            // NULL becomes null.
                            if (query.isNull(columnIndex)) {
                                seriesEntity.setId(null);
                            } else {
                                seriesEntity.setId(query.getString(columnIndex));
                            }
                            if (query.isNull(columnIndex2)) {
                                seriesEntity.linkToSeriesId = null;
                            } else {
                                seriesEntity.linkToSeriesId = query.getString(columnIndex2);
                            }
                            if (query.isNull(columnIndex3)) {
                                seriesEntity.setVanityUrl(null);
                            } else {
                                seriesEntity.setVanityUrl(query.getString(columnIndex3));
                            }
                            if (query.isNull(columnIndex4)) {
                                seriesEntity.setTitle(null);
                            } else {
                                seriesEntity.setTitle(query.getString(columnIndex4));
                            }
                            // published and rtl are integer flags: any nonzero value reads as
                            // true.
                            seriesEntity.published = ((int) query.getLong(columnIndex5)) != 0;
                            seriesEntity.rtl = ((int) query.getLong(columnIndex6)) != 0;
                            if (query.isNull(columnIndex7)) {
                                seriesEntity.titleSort = null;
                            } else {
                                seriesEntity.titleSort = query.getString(columnIndex7);
                            }
                            if (query.isNull(columnIndex8)) {
                                seriesEntity.tagline = null;
                            } else {
                                seriesEntity.tagline = query.getString(columnIndex8);
                            }
                            if (query.isNull(columnIndex9)) {
                                seriesEntity.synopsis = null;
                            } else {
                                seriesEntity.synopsis = query.getString(columnIndex9);
                            }
                            if (query.isNull(columnIndex10)) {
                                seriesEntity.linkImgUrl = null;
                            } else {
                                seriesEntity.linkImgUrl = query.getString(columnIndex10);
                            }
                            if (query.isNull(columnIndex11)) {
                                seriesEntity.keyartUrl = null;
                            } else {
                                seriesEntity.keyartUrl = query.getString(columnIndex11);
                            }
                            if (query.isNull(columnIndex12)) {
                                seriesEntity.rating = null;
                            } else {
                                seriesEntity.rating = query.getString(columnIndex12);
                            }
                            if (query.isNull(columnIndex13)) {
                                seriesEntity.genres = null;
                            } else {
                                seriesEntity.genres = query.getString(columnIndex13);
                            }
                            if (query.isNull(columnIndex14)) {
                                seriesEntity.tags = null;
                            } else {
                                seriesEntity.tags = query.getString(columnIndex14);
                            }
                            if (query.isNull(columnIndex15)) {
                                seriesEntity.recommendedSeriesIds = null;
                            } else {
                                seriesEntity.recommendedSeriesIds = query.getString(columnIndex15);
                            }
                            if (query.isNull(columnIndex16)) {
                                seriesEntity.latestAuthor = null;
                            } else {
                                seriesEntity.latestAuthor = query.getString(columnIndex16);
                            }
                            if (query.isNull(columnIndex17)) {
                                seriesEntity.lastReadLabel = null;
                            } else {
                                seriesEntity.lastReadLabel = query.getString(columnIndex17);
                            }
                            // last_read_chapter and last_read_volume are narrowed to int, while
                            // last_read_date keeps the full long.
                            seriesEntity.lastReadChapter = (int) query.getLong(columnIndex18);
                            seriesEntity.lastReadVolume = (int) query.getLong(columnIndex19);
                            seriesEntity.lastReadDate = query.getLong(columnIndex20);
                            seriesEntity.lastReadComplete = ((int) query.getLong(columnIndex21)) != 0;
                            seriesEntity.showVolume = ((int) query.getLong(columnIndex22)) != 0;
                            seriesEntity.showChapter = ((int) query.getLong(columnIndex23)) != 0;
                            // num_gns, num_chapters and num_chapters_free are narrowed to int. The
                            // WHERE clause admits only rows whose stored num_chapters is above 0.
                            seriesEntity.numGns = (int) query.getLong(columnIndex24);
                            seriesEntity.numChapters = (int) query.getLong(columnIndex25);
                            seriesEntity.numChaptersFree = (int) query.getLong(columnIndex26);
                            // chapter_latest_num, chapter_latest_pub_date and chapter_last_num
                            // stay long. chapter_latest_pub_date is also the first sort key of
                            // this query.
                            seriesEntity.chapterLatestNum = query.getLong(columnIndex27);
                            seriesEntity.chapterLatestPubDate = query.getLong(columnIndex28);
                            seriesEntity.chapterLastNum = query.getLong(columnIndex29);
                            seriesEntity.randomOrder = (int) query.getLong(columnIndex30);
                            if (query.isNull(columnIndex31)) {
                                seriesEntity.label = null;
                            } else {
                                seriesEntity.label = query.getString(columnIndex31);
                            }
                            if (query.isNull(columnIndex32)) {
                                seriesEntity.productIdMonth = null;
                            } else {
                                seriesEntity.productIdMonth = query.getString(columnIndex32);
                            }
                            if (query.isNull(columnIndex33)) {
                                seriesEntity.originalJson = null;
                            } else {
                                seriesEntity.originalJson = query.getString(columnIndex33);
                            }
                            if (query.isNull(columnIndex34)) {
                                seriesEntity.priceMonth = null;
                            } else {
                                seriesEntity.priceMonth = query.getString(columnIndex34);
                            }
                            // price_month_web stays a double, unlike the chapter price fields,
                            // which are narrowed to float.
                            seriesEntity.priceMonthWeb = query.getDouble(columnIndex35);
                            // valid_to is read straight into a long with no NULL check.
                            seriesEntity.validTo = query.getLong(columnIndex36);
                            if (!query.isNull(columnIndex37)) {
                                str = query.getString(columnIndex37);
                            }
                            seriesEntity.isAutoRenew = str;
                            arrayList.add(seriesEntity);
                        }
                        return arrayList;
                    } finally {
                        query.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The selector is fixed for the life of the instance and is not checked here. An out-of-range
     * value only shows up as invoke taking the default branch.
     */
    public MangaQueries(int i) {
        this.type = i;
    }

    /**
     * Backs case 10. It returns up to 30 published, non-chapter manga rows with new_pokemon = 1,
     * newest epoch_pub_date first, mapped to ChapterDetails column for column as in case 9.
     */
    private final Object loadNewPokemonManga(Object obj) throws Exception {
        SqlDatabase database = (SqlDatabase) obj;
        // LIMIT applies after ORDER BY, so these are the 30 most recent rows by epoch_pub_date;
        // with 45 matching rows, the 15 oldest are dropped. Rows with a NULL epoch_pub_date sort
        // after all dated rows under DESC, so they appear only if fewer than 30 dated rows
        // qualify.
        final SqlCursor query = database.rawQuery("SELECT * FROM manga WHERE new_pokemon = 1 AND is_chapter = 0 AND published = 1 ORDER BY epoch_pub_date DESC LIMIT 30");
        try {
            // Column positions are resolved by name before the loop, so the mapping holds for any
            // column order the manga table has.
            int columnIndex = CursorUtil.getColumnIndex(query, "id");
            final int columnIndex2 = CursorUtil.getColumnIndex(query, "manga_series_common_id");
            final int columnIndex3 = CursorUtil.getColumnIndex(query, "series_title");
            final int columnIndex4 = CursorUtil.getColumnIndex(query, "series_vanityurl");
            final int columnIndex5 = CursorUtil.getColumnIndex(query, "title");
            final int columnIndex6 = CursorUtil.getColumnIndex(query, "issue_date");
            final int columnIndex7 = CursorUtil.getColumnIndex(query, "volume");
            final int columnIndex8 = CursorUtil.getColumnIndex(query, "chapter");
            final int columnIndex9 = CursorUtil.getColumnIndex(query, "description");
            final int columnIndex10 = CursorUtil.getColumnIndex(query, "author");
            final int columnIndex11 = CursorUtil.getColumnIndex(query, "rating");
            final int columnIndex12 = CursorUtil.getColumnIndex(query, "android_product_id");
            final int columnIndex13 = CursorUtil.getColumnIndex(query, "original_json");
            final int columnIndex14 = CursorUtil.getColumnIndex(query, "price");
            final int columnIndex15 = CursorUtil.getColumnIndex(query, "thumburl");
            final int columnIndex16 = CursorUtil.getColumnIndex(query, "numpages");
            final int columnIndex17 = CursorUtil.getColumnIndex(query, "preview_pages");
            final int columnIndex18 = CursorUtil.getColumnIndex(query, "rtl");
            final int columnIndex19 = CursorUtil.getColumnIndex(query, "volume_size");
            final int columnIndex20 = CursorUtil.getColumnIndex(query, "pending_action");
            final int columnIndex21 = CursorUtil.getColumnIndex(query, "next_manga_common_id");
            final int columnIndex22 = CursorUtil.getColumnIndex(query, "parent_manga_common_id");
            final int columnIndex23 = CursorUtil.getColumnIndex(query, "epoch_pub_date");
            final int columnIndex24 = CursorUtil.getColumnIndex(query, "epoch_exp_date");
            final int columnIndex25 = CursorUtil.getColumnIndex(query, "epoch_download_exp_date");
            final int columnIndex26 = CursorUtil.getColumnIndex(query, "web_price");
            final int columnIndex27 = CursorUtil.getColumnIndex(query, "show_volume");
            final int columnIndex28 = CursorUtil.getColumnIndex(query, "show_chapter");
            final int columnIndex29 = CursorUtil.getColumnIndex(query, "is_chapter");
            final int columnIndex30 = CursorUtil.getColumnIndex(query, "published");
            final int columnIndex31 = CursorUtil.getColumnIndex(query, "free");
            final int columnIndex32 = CursorUtil.getColumnIndex(query, "purchased");
            final int columnIndex33 = CursorUtil.getColumnIndex(query, "downloaded");
            final int columnIndex34 = CursorUtil.getColumnIndex(query, "blank_first_page");
            final int columnIndex35 = CursorUtil.getColumnIndex(query, "sale_start_time");
            final int columnIndex36 = CursorUtil.getColumnIndex(query, "sale_stop_time");
            final int columnIndex37 = CursorUtil.getColumnIndex(query, "web_sale_price");
            final int columnIndex38 = CursorUtil.getColumnIndex(query, "random_order");
            final int columnIndex39 = CursorUtil.getColumnIndex(query, "series_title_sort");
            final int columnIndex40 = CursorUtil.getColumnIndex(query, "new");
            final int columnIndex41 = CursorUtil.getColumnIndex(query, "featured");
            final int columnIndex42 = CursorUtil.getColumnIndex(query, "new_pokemon");
            final int columnIndex43 = CursorUtil.getColumnIndex(query, "pagenum");
            final int columnIndex44 = CursorUtil.getColumnIndex(query, "mark_time");
            final int columnIndex45 = CursorUtil.getColumnIndex(query, "is_message");
            ArrayList arrayList = new ArrayList();
            // One ChapterDetails is built per cursor row, so the list holds at most 30 entries
            // because of the LIMIT.
            while (query.moveToNext()) {
                ChapterDetails chapterDetails = new ChapterDetails();
                // The id column goes to setMangaCommonId. Like the other three setter-backed
                // columns, it is set to null explicitly when the column is NULL.
                if (query.isNull(columnIndex)) {
                    chapterDetails.setMangaCommonId(null);
                } else {
                    chapterDetails.setMangaCommonId(query.getString(columnIndex));
                }
                if (query.isNull(columnIndex2)) {
                    chapterDetails.setMangaSeriesCommonId(null);
                } else {
                    chapterDetails.setMangaSeriesCommonId(query.getString(columnIndex2));
                }
                if (query.isNull(columnIndex3)) {
                    chapterDetails.setSeriesTitle(null);
                } else {
                    chapterDetails.setSeriesTitle(query.getString(columnIndex3));
                }
                if (query.isNull(columnIndex4)) {
                    chapterDetails.setSeriesVanityUrl(null);
                } else {
                    chapterDetails.setSeriesVanityUrl(query.getString(columnIndex4));
                }
                if (query.isNull(columnIndex5)) {
                    chapterDetails.title = null;
                } else {
                    chapterDetails.title = query.getString(columnIndex5);
                }
                // issue_date is read directly as a long with no NULL check, while epoch_pub_date
                // below is boxed so that a NULL value survives.
                chapterDetails.issueDate = query.getLong(columnIndex6);
                chapterDetails.volume = (int) query.getLong(columnIndex7);
                chapterDetails.chapter = (int) query.getLong(columnIndex8);
                if (query.isNull(columnIndex9)) {
                    chapterDetails.imageUrl = null;
                } else {
                    chapterDetails.imageUrl = query.getString(columnIndex9);
                }
                if (query.isNull(columnIndex10)) {
                    chapterDetails.coverUrl = null;
                } else {
                    chapterDetails.coverUrl = query.getString(columnIndex10);
                }
                if (query.isNull(columnIndex11)) {
                    chapterDetails.thumbnailUrl = null;
                } else {
                    chapterDetails.thumbnailUrl = query.getString(columnIndex11);
                }
                if (query.isNull(columnIndex12)) {
                    chapterDetails.androidProductId = null;
                } else {
                    chapterDetails.androidProductId = query.getString(columnIndex12);
                }
                if (query.isNull(columnIndex13)) {
                    chapterDetails.originalJson = null;
                } else {
                    chapterDetails.originalJson = query.getString(columnIndex13);
                }
                if (query.isNull(columnIndex14)) {
                    chapterDetails.price = null;
                } else {
                    chapterDetails.price = query.getString(columnIndex14);
                }
                if (query.isNull(columnIndex15)) {
                    chapterDetails.thumbUrl = null;
                } else {
                    chapterDetails.thumbUrl = query.getString(columnIndex15);
                }
                // numpages goes into pageTotal and preview_pages into previewPages, both narrowed
                // from long to int.
                chapterDetails.pageTotal = (int) query.getLong(columnIndex16);
                chapterDetails.previewPages = (int) query.getLong(columnIndex17);
                chapterDetails.rtl = ((int) query.getLong(columnIndex18)) != 0;
                chapterDetails.volumeSize = query.getLong(columnIndex19);
                // pending_action keeps its numeric code as an int rather than becoming a boolean,
                // because loadDownloadQueue and loadLibraryManga test it in different ways.
                chapterDetails.pendingAction = (int) query.getLong(columnIndex20);
                if (query.isNull(columnIndex21)) {
                    chapterDetails.nextMangaCommonId = null;
                } else {
                    chapterDetails.nextMangaCommonId = query.getString(columnIndex21);
                }
                if (query.isNull(columnIndex22)) {
                    chapterDetails.parentMangaCommonId = null;
                } else {
                    chapterDetails.parentMangaCommonId = query.getString(columnIndex22);
                }
                // epoch_pub_date is this query's sort key. A NULL value becomes a null Long, and
                // such rows come last in the list.
                if (query.isNull(columnIndex23)) {
                    chapterDetails.epochPubDate = null;
                } else {
                    chapterDetails.epochPubDate = Long.valueOf(query.getLong(columnIndex23));
                }
                if (query.isNull(columnIndex24)) {
                    chapterDetails.epochExpDate = null;
                } else {
                    chapterDetails.epochExpDate = Long.valueOf(query.getLong(columnIndex24));
                }
                if (query.isNull(columnIndex25)) {
                    chapterDetails.epochDownloadExpDate = null;
                } else {
                    chapterDetails.epochDownloadExpDate = Long.valueOf(query.getLong(columnIndex25));
                }
                // Both price fields reach float through a double read followed by a narrowing
                // cast.
                chapterDetails.webPrice = (float) query.getDouble(columnIndex26);
                chapterDetails.showVolume = ((int) query.getLong(columnIndex27)) != 0;
                chapterDetails.showChapter = ((int) query.getLong(columnIndex28)) != 0;
                // For every row returned here, isChapter is false and published is true, because
                // the WHERE clause requires is_chapter = 0 and published = 1.
                chapterDetails.isChapter = ((int) query.getLong(columnIndex29)) != 0;
                chapterDetails.published = ((int) query.getLong(columnIndex30)) != 0;
                chapterDetails.free = ((int) query.getLong(columnIndex31)) != 0;
                chapterDetails.purchased = ((int) query.getLong(columnIndex32)) != 0;
                chapterDetails.downloaded = ((int) query.getLong(columnIndex33)) != 0;
                chapterDetails.blankFirstPage = ((int) query.getLong(columnIndex34)) != 0;
                if (query.isNull(columnIndex35)) {
                    chapterDetails.saleStartTime = null;
                } else {
                    chapterDetails.saleStartTime = Long.valueOf(query.getLong(columnIndex35));
                }
                if (query.isNull(columnIndex36)) {
                    chapterDetails.saleStopTime = null;
                } else {
                    chapterDetails.saleStopTime = Long.valueOf(query.getLong(columnIndex36));
                }
                chapterDetails.webSalePrice = (float) query.getDouble(columnIndex37);
                chapterDetails.randomOrder = (int) query.getLong(columnIndex38);
                if (query.isNull(columnIndex39)) {
                    chapterDetails.seriesTitleSort = null;
                } else {
                    chapterDetails.seriesTitleSort = query.getString(columnIndex39);
                }
                chapterDetails.isNew = ((int) query.getLong(columnIndex40)) != 0;
                chapterDetails.featured = ((int) query.getLong(columnIndex41)) != 0;
                // newPokemon is true on every row of this list, since the query admits only
                // new_pokemon = 1.
                chapterDetails.newPokemon = ((int) query.getLong(columnIndex42)) != 0;
                chapterDetails.pageNum = (int) query.getLong(columnIndex43);
                chapterDetails.markTime = query.getLong(columnIndex44);
                chapterDetails.isMessage = ((int) query.getLong(columnIndex45)) != 0;
                // Runs after all 45 columns are set, so it operates on the complete row.
                chapterDetails.copyColumnFields();
                arrayList.add(chapterDetails);
            }
            return arrayList;
        } finally {
            // Closing in finally also covers a failure inside copyColumnFields or a getter partway
            // through the list.
            query.close();
        }
    }

    /**
     * Backs case 11. It is the same as loadNewPokemonManga except that it filters on the new
     * column instead of new_pokemon, so a row with both flags set appears in both lists.
     */
    private final Object loadNewManga(Object obj) throws Exception {
        SqlDatabase database = (SqlDatabase) obj;
        // Same LIMIT 30 and newest-first order as the sibling query. is_chapter = 0 admits only
        // rows flagged as non-chapters.
        final SqlCursor query = database.rawQuery("SELECT * FROM manga WHERE new = 1 AND is_chapter = 0 AND published = 1 ORDER BY epoch_pub_date DESC LIMIT 30");
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "id");
            final int columnIndex2 = CursorUtil.getColumnIndex(query, "manga_series_common_id");
            final int columnIndex3 = CursorUtil.getColumnIndex(query, "series_title");
            final int columnIndex4 = CursorUtil.getColumnIndex(query, "series_vanityurl");
            final int columnIndex5 = CursorUtil.getColumnIndex(query, "title");
            final int columnIndex6 = CursorUtil.getColumnIndex(query, "issue_date");
            final int columnIndex7 = CursorUtil.getColumnIndex(query, "volume");
            final int columnIndex8 = CursorUtil.getColumnIndex(query, "chapter");
            final int columnIndex9 = CursorUtil.getColumnIndex(query, "description");
            final int columnIndex10 = CursorUtil.getColumnIndex(query, "author");
            final int columnIndex11 = CursorUtil.getColumnIndex(query, "rating");
            final int columnIndex12 = CursorUtil.getColumnIndex(query, "android_product_id");
            final int columnIndex13 = CursorUtil.getColumnIndex(query, "original_json");
            final int columnIndex14 = CursorUtil.getColumnIndex(query, "price");
            final int columnIndex15 = CursorUtil.getColumnIndex(query, "thumburl");
            final int columnIndex16 = CursorUtil.getColumnIndex(query, "numpages");
            final int columnIndex17 = CursorUtil.getColumnIndex(query, "preview_pages");
            final int columnIndex18 = CursorUtil.getColumnIndex(query, "rtl");
            final int columnIndex19 = CursorUtil.getColumnIndex(query, "volume_size");
            final int columnIndex20 = CursorUtil.getColumnIndex(query, "pending_action");
            final int columnIndex21 = CursorUtil.getColumnIndex(query, "next_manga_common_id");
            final int columnIndex22 = CursorUtil.getColumnIndex(query, "parent_manga_common_id");
            final int columnIndex23 = CursorUtil.getColumnIndex(query, "epoch_pub_date");
            final int columnIndex24 = CursorUtil.getColumnIndex(query, "epoch_exp_date");
            final int columnIndex25 = CursorUtil.getColumnIndex(query, "epoch_download_exp_date");
            final int columnIndex26 = CursorUtil.getColumnIndex(query, "web_price");
            final int columnIndex27 = CursorUtil.getColumnIndex(query, "show_volume");
            final int columnIndex28 = CursorUtil.getColumnIndex(query, "show_chapter");
            final int columnIndex29 = CursorUtil.getColumnIndex(query, "is_chapter");
            final int columnIndex30 = CursorUtil.getColumnIndex(query, "published");
            final int columnIndex31 = CursorUtil.getColumnIndex(query, "free");
            final int columnIndex32 = CursorUtil.getColumnIndex(query, "purchased");
            final int columnIndex33 = CursorUtil.getColumnIndex(query, "downloaded");
            final int columnIndex34 = CursorUtil.getColumnIndex(query, "blank_first_page");
            final int columnIndex35 = CursorUtil.getColumnIndex(query, "sale_start_time");
            final int columnIndex36 = CursorUtil.getColumnIndex(query, "sale_stop_time");
            final int columnIndex37 = CursorUtil.getColumnIndex(query, "web_sale_price");
            final int columnIndex38 = CursorUtil.getColumnIndex(query, "random_order");
            final int columnIndex39 = CursorUtil.getColumnIndex(query, "series_title_sort");
            final int columnIndex40 = CursorUtil.getColumnIndex(query, "new");
            final int columnIndex41 = CursorUtil.getColumnIndex(query, "featured");
            final int columnIndex42 = CursorUtil.getColumnIndex(query, "new_pokemon");
            final int columnIndex43 = CursorUtil.getColumnIndex(query, "pagenum");
            final int columnIndex44 = CursorUtil.getColumnIndex(query, "mark_time");
            final int columnIndex45 = CursorUtil.getColumnIndex(query, "is_message");
            ArrayList arrayList = new ArrayList();
            while (query.moveToNext()) {
                // Each row gets a new ChapterDetails; the list grows in epoch_pub_date order,
                // newest first.
                ChapterDetails chapterDetails = new ChapterDetails();
                if (query.isNull(columnIndex)) {
                    chapterDetails.setMangaCommonId(null);
                } else {
                    chapterDetails.setMangaCommonId(query.getString(columnIndex));
                }
                if (query.isNull(columnIndex2)) {
                    chapterDetails.setMangaSeriesCommonId(null);
                } else {
                    chapterDetails.setMangaSeriesCommonId(query.getString(columnIndex2));
                }
                if (query.isNull(columnIndex3)) {
                    chapterDetails.setSeriesTitle(null);
                } else {
                    chapterDetails.setSeriesTitle(query.getString(columnIndex3));
                }
                if (query.isNull(columnIndex4)) {
                    chapterDetails.setSeriesVanityUrl(null);
                } else {
                    chapterDetails.setSeriesVanityUrl(query.getString(columnIndex4));
                }
                // title, like the other direct text fields, becomes null when the column is NULL
                // rather than an empty string.
                if (query.isNull(columnIndex5)) {
                    chapterDetails.title = null;
                } else {
                    chapterDetails.title = query.getString(columnIndex5);
                }
                // volume and chapter are cast from long to int after being read, with no NULL
                // check.
                chapterDetails.issueDate = query.getLong(columnIndex6);
                chapterDetails.volume = (int) query.getLong(columnIndex7);
                chapterDetails.chapter = (int) query.getLong(columnIndex8);
                if (query.isNull(columnIndex9)) {
                    chapterDetails.imageUrl = null;
                } else {
                    chapterDetails.imageUrl = query.getString(columnIndex9);
                }
                if (query.isNull(columnIndex10)) {
                    chapterDetails.coverUrl = null;
                } else {
                    chapterDetails.coverUrl = query.getString(columnIndex10);
                }
                if (query.isNull(columnIndex11)) {
                    chapterDetails.thumbnailUrl = null;
                } else {
                    chapterDetails.thumbnailUrl = query.getString(columnIndex11);
                }
                if (query.isNull(columnIndex12)) {
                    chapterDetails.androidProductId = null;
                } else {
                    chapterDetails.androidProductId = query.getString(columnIndex12);
                }
                if (query.isNull(columnIndex13)) {
                    chapterDetails.originalJson = null;
                } else {
                    chapterDetails.originalJson = query.getString(columnIndex13);
                }
                if (query.isNull(columnIndex14)) {
                    chapterDetails.price = null;
                } else {
                    chapterDetails.price = query.getString(columnIndex14);
                }
                if (query.isNull(columnIndex15)) {
                    chapterDetails.thumbUrl = null;
                } else {
                    chapterDetails.thumbUrl = query.getString(columnIndex15);
                }
                // pageTotal and previewPages come from numpages and preview_pages, both narrowed
                // to int.
                chapterDetails.pageTotal = (int) query.getLong(columnIndex16);
                chapterDetails.previewPages = (int) query.getLong(columnIndex17);
                chapterDetails.rtl = ((int) query.getLong(columnIndex18)) != 0;
                chapterDetails.volumeSize = query.getLong(columnIndex19);
                chapterDetails.pendingAction = (int) query.getLong(columnIndex20);
                if (query.isNull(columnIndex21)) {
                    chapterDetails.nextMangaCommonId = null;
                } else {
                    chapterDetails.nextMangaCommonId = query.getString(columnIndex21);
                }
                if (query.isNull(columnIndex22)) {
                    chapterDetails.parentMangaCommonId = null;
                } else {
                    chapterDetails.parentMangaCommonId = query.getString(columnIndex22);
                }
                // The three epoch dates are boxed into Long, so a NULL expiry stays null instead
                // of reading as 0.
                if (query.isNull(columnIndex23)) {
                    chapterDetails.epochPubDate = null;
                } else {
                    chapterDetails.epochPubDate = Long.valueOf(query.getLong(columnIndex23));
                }
                if (query.isNull(columnIndex24)) {
                    chapterDetails.epochExpDate = null;
                } else {
                    chapterDetails.epochExpDate = Long.valueOf(query.getLong(columnIndex24));
                }
                if (query.isNull(columnIndex25)) {
                    chapterDetails.epochDownloadExpDate = null;
                } else {
                    chapterDetails.epochDownloadExpDate = Long.valueOf(query.getLong(columnIndex25));
                }
                // web_price is read as a double and narrowed to float.
                chapterDetails.webPrice = (float) query.getDouble(columnIndex26);
                chapterDetails.showVolume = ((int) query.getLong(columnIndex27)) != 0;
                chapterDetails.showChapter = ((int) query.getLong(columnIndex28)) != 0;
                // isChapter is false and published is true on every row here, because of the WHERE
                // clause.
                chapterDetails.isChapter = ((int) query.getLong(columnIndex29)) != 0;
                chapterDetails.published = ((int) query.getLong(columnIndex30)) != 0;
                chapterDetails.free = ((int) query.getLong(columnIndex31)) != 0;
                chapterDetails.purchased = ((int) query.getLong(columnIndex32)) != 0;
                chapterDetails.downloaded = ((int) query.getLong(columnIndex33)) != 0;
                chapterDetails.blankFirstPage = ((int) query.getLong(columnIndex34)) != 0;
                if (query.isNull(columnIndex35)) {
                    chapterDetails.saleStartTime = null;
                } else {
                    chapterDetails.saleStartTime = Long.valueOf(query.getLong(columnIndex35));
                }
                if (query.isNull(columnIndex36)) {
                    chapterDetails.saleStopTime = null;
                } else {
                    chapterDetails.saleStopTime = Long.valueOf(query.getLong(columnIndex36));
                }
                chapterDetails.webSalePrice = (float) query.getDouble(columnIndex37);
                chapterDetails.randomOrder = (int) query.getLong(columnIndex38);
                if (query.isNull(columnIndex39)) {
                    chapterDetails.seriesTitleSort = null;
                } else {
                    chapterDetails.seriesTitleSort = query.getString(columnIndex39);
                }
                // isNew is true on every row here, because the query selects only new = 1;
                // newPokemon can be either value.
                chapterDetails.isNew = ((int) query.getLong(columnIndex40)) != 0;
                chapterDetails.featured = ((int) query.getLong(columnIndex41)) != 0;
                chapterDetails.newPokemon = ((int) query.getLong(columnIndex42)) != 0;
                chapterDetails.pageNum = (int) query.getLong(columnIndex43);
                chapterDetails.markTime = query.getLong(columnIndex44);
                chapterDetails.isMessage = ((int) query.getLong(columnIndex45)) != 0;
                // copyColumnFields runs only once every field of the row has been assigned.
                chapterDetails.copyColumnFields();
                arrayList.add(chapterDetails);
            }
            return arrayList;
        } finally {
            // The cursor is released on both the normal and the exceptional path.
            query.close();
        }
    }

    /**
     * Backs case 28. It returns series with at least one chapter whose tags text contains the
     * quoted one-shot tag, excluding ids 121 and 122, newest chapter first and then by title_sort
     * ignoring ASCII case.
     */
    private final Object loadOneShotSeries(Object obj) throws Exception {
        SqlDatabase database = (SqlDatabase) obj;
        // The LIKE pattern puts double quotes around the tag and % on both sides. It therefore
        // matches the quoted tag anywhere in the tags text, but not a longer quoted tag that only
        // begins with the same words. SQLite LIKE ignores ASCII case by default, and a series with
        // NULL tags never matches.
        final SqlCursor query = database.rawQuery("SELECT * FROM series WHERE series.num_chapters > 0 AND series.tags LIKE '%\"VIZ One-Shot\"%' AND (series.id NOT IN (121, 122)) ORDER BY series.chapter_latest_pub_date DESC, series.title_sort COLLATE NOCASE");
        try {
            // The 37 column positions are looked up once, before the loop.
            int columnIndex = CursorUtil.getColumnIndex(query, "id");
            final int columnIndex2 = CursorUtil.getColumnIndex(query, "link_to_series_id");
            final int columnIndex3 = CursorUtil.getColumnIndex(query, "vanityurl");
            final int columnIndex4 = CursorUtil.getColumnIndex(query, "title");
            final int columnIndex5 = CursorUtil.getColumnIndex(query, "published");
            final int columnIndex6 = CursorUtil.getColumnIndex(query, "rtl");
            final int columnIndex7 = CursorUtil.getColumnIndex(query, "title_sort");
            final int columnIndex8 = CursorUtil.getColumnIndex(query, "tagline");
            final int columnIndex9 = CursorUtil.getColumnIndex(query, "synopsis");
            final int columnIndex10 = CursorUtil.getColumnIndex(query, "link_img_url");
            final int columnIndex11 = CursorUtil.getColumnIndex(query, "keyart_url");
            final int columnIndex12 = CursorUtil.getColumnIndex(query, "rating");
            final int columnIndex13 = CursorUtil.getColumnIndex(query, "genres");
            final int columnIndex14 = CursorUtil.getColumnIndex(query, "tags");
            final int columnIndex15 = CursorUtil.getColumnIndex(query, "recommended_series_ids");
            final int columnIndex16 = CursorUtil.getColumnIndex(query, "latest_author");
            final int columnIndex17 = CursorUtil.getColumnIndex(query, "last_read_label");
            final int columnIndex18 = CursorUtil.getColumnIndex(query, "last_read_chapter");
            final int columnIndex19 = CursorUtil.getColumnIndex(query, "last_read_volume");
            final int columnIndex20 = CursorUtil.getColumnIndex(query, "last_read_date");
            final int columnIndex21 = CursorUtil.getColumnIndex(query, "last_read_complete");
            final int columnIndex22 = CursorUtil.getColumnIndex(query, "show_volume");
            final int columnIndex23 = CursorUtil.getColumnIndex(query, "show_chapter");
            final int columnIndex24 = CursorUtil.getColumnIndex(query, "num_gns");
            final int columnIndex25 = CursorUtil.getColumnIndex(query, "num_chapters");
            final int columnIndex26 = CursorUtil.getColumnIndex(query, "num_chapters_free");
            final int columnIndex27 = CursorUtil.getColumnIndex(query, "chapter_latest_num");
            final int columnIndex28 = CursorUtil.getColumnIndex(query, "chapter_latest_pub_date");
            final int columnIndex29 = CursorUtil.getColumnIndex(query, "chapter_last_num");
            final int columnIndex30 = CursorUtil.getColumnIndex(query, "random_order");
            final int columnIndex31 = CursorUtil.getColumnIndex(query, "label");
            final int columnIndex32 = CursorUtil.getColumnIndex(query, "product_id_month");
            final int columnIndex33 = CursorUtil.getColumnIndex(query, "original_json");
            final int columnIndex34 = CursorUtil.getColumnIndex(query, "price_month");
            final int columnIndex35 = CursorUtil.getColumnIndex(query, "price_month_web");
            final int columnIndex36 = CursorUtil.getColumnIndex(query, "valid_to");
            final int columnIndex37 = CursorUtil.getColumnIndex(query, "is_auto_renew");
            ArrayList arrayList = new ArrayList();
            while (query.moveToNext()) {
                SeriesEntity seriesEntity = new SeriesEntity();
                // str holds the is_auto_renew value for this row only and starts as null each
                // time.
                String str = null;
                // id, vanityurl and title use setters, while the other text columns are assigned
                // to fields directly.
                if (query.isNull(columnIndex)) {
                    seriesEntity.setId(null);
                } else {
                    seriesEntity.setId(query.getString(columnIndex));
                }
                if (query.isNull(columnIndex2)) {
                    seriesEntity.linkToSeriesId = null;
                } else {
                    seriesEntity.linkToSeriesId = query.getString(columnIndex2);
                }
                if (query.isNull(columnIndex3)) {
                    seriesEntity.setVanityUrl(null);
                } else {
                    seriesEntity.setVanityUrl(query.getString(columnIndex3));
                }
                if (query.isNull(columnIndex4)) {
                    seriesEntity.setTitle(null);
                } else {
                    seriesEntity.setTitle(query.getString(columnIndex4));
                }
                // Flags read as true for any nonzero stored value.
                seriesEntity.published = ((int) query.getLong(columnIndex5)) != 0;
                seriesEntity.rtl = ((int) query.getLong(columnIndex6)) != 0;
                if (query.isNull(columnIndex7)) {
                    seriesEntity.titleSort = null;
                } else {
                    seriesEntity.titleSort = query.getString(columnIndex7);
                }
                if (query.isNull(columnIndex8)) {
                    seriesEntity.tagline = null;
                } else {
                    seriesEntity.tagline = query.getString(columnIndex8);
                }
                if (query.isNull(columnIndex9)) {
                    seriesEntity.synopsis = null;
                } else {
                    seriesEntity.synopsis = query.getString(columnIndex9);
                }
                if (query.isNull(columnIndex10)) {
                    seriesEntity.linkImgUrl = null;
                } else {
                    seriesEntity.linkImgUrl = query.getString(columnIndex10);
                }
                if (query.isNull(columnIndex11)) {
                    seriesEntity.keyartUrl = null;
                } else {
                    seriesEntity.keyartUrl = query.getString(columnIndex11);
                }
                if (query.isNull(columnIndex12)) {
                    seriesEntity.rating = null;
                } else {
                    seriesEntity.rating = query.getString(columnIndex12);
                }
                if (query.isNull(columnIndex13)) {
                    seriesEntity.genres = null;
                } else {
                    seriesEntity.genres = query.getString(columnIndex13);
                }
                // tags is the column the LIKE filter matched, so every row returned here has a
                // non-null tags value containing the tag.
                if (query.isNull(columnIndex14)) {
                    seriesEntity.tags = null;
                } else {
                    seriesEntity.tags = query.getString(columnIndex14);
                }
                if (query.isNull(columnIndex15)) {
                    seriesEntity.recommendedSeriesIds = null;
                } else {
                    seriesEntity.recommendedSeriesIds = query.getString(columnIndex15);
                }
                if (query.isNull(columnIndex16)) {
                    seriesEntity.latestAuthor = null;
                } else {
                    seriesEntity.latestAuthor = query.getString(columnIndex16);
                }
                if (query.isNull(columnIndex17)) {
                    seriesEntity.lastReadLabel = null;
                } else {
                    seriesEntity.lastReadLabel = query.getString(columnIndex17);
                }
                // last_read_chapter and last_read_volume are narrowed to int, and last_read_date
                // stays long.
                seriesEntity.lastReadChapter = (int) query.getLong(columnIndex18);
                seriesEntity.lastReadVolume = (int) query.getLong(columnIndex19);
                seriesEntity.lastReadDate = query.getLong(columnIndex20);
                seriesEntity.lastReadComplete = ((int) query.getLong(columnIndex21)) != 0;
                seriesEntity.showVolume = ((int) query.getLong(columnIndex22)) != 0;
                seriesEntity.showChapter = ((int) query.getLong(columnIndex23)) != 0;
                // The count columns are narrowed to int. Rows reach this loop only if num_chapters
                // is above 0.
                seriesEntity.numGns = (int) query.getLong(columnIndex24);
                seriesEntity.numChapters = (int) query.getLong(columnIndex25);
                seriesEntity.numChaptersFree = (int) query.getLong(columnIndex26);
                seriesEntity.chapterLatestNum = query.getLong(columnIndex27);
                seriesEntity.chapterLatestPubDate = query.getLong(columnIndex28);
                seriesEntity.chapterLastNum = query.getLong(columnIndex29);
                seriesEntity.randomOrder = (int) query.getLong(columnIndex30);
                if (query.isNull(columnIndex31)) {
                    seriesEntity.label = null;
                } else {
                    seriesEntity.label = query.getString(columnIndex31);
                }
                if (query.isNull(columnIndex32)) {
                    seriesEntity.productIdMonth = null;
                } else {
                    seriesEntity.productIdMonth = query.getString(columnIndex32);
                }
                if (query.isNull(columnIndex33)) {
                    seriesEntity.originalJson = null;
                } else {
                    seriesEntity.originalJson = query.getString(columnIndex33);
                }
                if (query.isNull(columnIndex34)) {
                    seriesEntity.priceMonth = null;
                } else {
                    seriesEntity.priceMonth = query.getString(columnIndex34);
                }
                // price_month_web stays a double.
                seriesEntity.priceMonthWeb = query.getDouble(columnIndex35);
                seriesEntity.validTo = query.getLong(columnIndex36);
                // A NULL is_auto_renew leaves str null, so isAutoRenew is null for that row.
                if (!query.isNull(columnIndex37)) {
                    str = query.getString(columnIndex37);
                }
                seriesEntity.isAutoRenew = str;
                // The bare SeriesEntity is added; case 27 wraps the same kind of object in a
                // SeriesResult instead.
                arrayList.add(seriesEntity);
            }
            return arrayList;
        } finally {
            // Closing in finally also releases the cursor when a mapping step throws.
            query.close();
        }
    }

    /**
     * Backs case 14. It sets pagenum to -1 and mark_time to 0 on every row with a positive
     * mark_time. Afterwards, loadMarkedPages returns an empty list, and loadLibraryManga no longer
     * keeps a row because of its mark alone.
     */
    private final Object clearMarks(Object obj) throws Exception {
        // Only marked rows are touched, so a row already at mark_time 0 keeps whatever pagenum it
        // had; only rows that were marked get -1.
        SqlCursor query = ((SqlDatabase) obj).rawQuery("UPDATE manga SET pagenum = -1, mark_time = 0 WHERE mark_time > 0");
        try {
            // The cursor is stepped once and closed. null is returned because the update produces
            // no rows to report.
            query.moveToNext();
            return null;
        } finally {
            query.close();
        }
    }

    /**
     * Backs case 15: the total number of manga rows, as an Integer.
     */
    private final Object countManga(Object obj) throws Exception {
        SqlCursor query = ((SqlDatabase) obj).rawQuery("SELECT count(*) FROM manga");
        try {
            // count(*) without GROUP BY yields exactly one row, so the 0 fallback applies only if
            // the cursor gives none. The long count is narrowed to int.
            return Integer.valueOf(query.moveToNext() ? (int) query.getLong(0) : 0);
        } finally {
            query.close();
        }
    }

    /**
     * Backs case 16. It returns every manga row that is downloaded or has pending_action exactly
     * 1, in no set order. A row whose only link to the library is another nonzero action code,
     * such as 2, is left out here even though loadLibraryManga includes it.
     */
    private final Object loadDownloadQueue(Object obj) throws Exception {
        SqlDatabase database = (SqlDatabase) obj;
        // countDownloadedChapters uses the same parenthesised condition and adds is_chapter = 1.
        // At any moment, its count equals the number of chapter rows this method returns.
        final SqlCursor query = database.rawQuery("SELECT * FROM manga WHERE (downloaded = 1 OR pending_action = 1)");
        try {
            final int columnIndex = CursorUtil.getColumnIndex(query, "id");
            final int columnIndex2 = CursorUtil.getColumnIndex(query, "manga_series_common_id");
            final int columnIndex3 = CursorUtil.getColumnIndex(query, "series_title");
            final int columnIndex4 = CursorUtil.getColumnIndex(query, "series_vanityurl");
            final int columnIndex5 = CursorUtil.getColumnIndex(query, "title");
            final int columnIndex6 = CursorUtil.getColumnIndex(query, "issue_date");
            final int columnIndex7 = CursorUtil.getColumnIndex(query, "volume");
            final int columnIndex8 = CursorUtil.getColumnIndex(query, "chapter");
            final int columnIndex9 = CursorUtil.getColumnIndex(query, "description");
            final int columnIndex10 = CursorUtil.getColumnIndex(query, "author");
            final int columnIndex11 = CursorUtil.getColumnIndex(query, "rating");
            final int columnIndex12 = CursorUtil.getColumnIndex(query, "android_product_id");
            final int columnIndex13 = CursorUtil.getColumnIndex(query, "original_json");
            final int columnIndex14 = CursorUtil.getColumnIndex(query, "price");
            final int columnIndex15 = CursorUtil.getColumnIndex(query, "thumburl");
            final int columnIndex16 = CursorUtil.getColumnIndex(query, "numpages");
            final int columnIndex17 = CursorUtil.getColumnIndex(query, "preview_pages");
            final int columnIndex18 = CursorUtil.getColumnIndex(query, "rtl");
            final int columnIndex19 = CursorUtil.getColumnIndex(query, "volume_size");
            final int columnIndex20 = CursorUtil.getColumnIndex(query, "pending_action");
            final int columnIndex21 = CursorUtil.getColumnIndex(query, "next_manga_common_id");
            final int columnIndex22 = CursorUtil.getColumnIndex(query, "parent_manga_common_id");
            final int columnIndex23 = CursorUtil.getColumnIndex(query, "epoch_pub_date");
            final int columnIndex24 = CursorUtil.getColumnIndex(query, "epoch_exp_date");
            final int columnIndex25 = CursorUtil.getColumnIndex(query, "epoch_download_exp_date");
            final int columnIndex26 = CursorUtil.getColumnIndex(query, "web_price");
            final int columnIndex27 = CursorUtil.getColumnIndex(query, "show_volume");
            final int columnIndex28 = CursorUtil.getColumnIndex(query, "show_chapter");
            final int columnIndex29 = CursorUtil.getColumnIndex(query, "is_chapter");
            final int columnIndex30 = CursorUtil.getColumnIndex(query, "published");
            final int columnIndex31 = CursorUtil.getColumnIndex(query, "free");
            final int columnIndex32 = CursorUtil.getColumnIndex(query, "purchased");
            final int columnIndex33 = CursorUtil.getColumnIndex(query, "downloaded");
            final int columnIndex34 = CursorUtil.getColumnIndex(query, "blank_first_page");
            final int columnIndex35 = CursorUtil.getColumnIndex(query, "sale_start_time");
            final int columnIndex36 = CursorUtil.getColumnIndex(query, "sale_stop_time");
            final int columnIndex37 = CursorUtil.getColumnIndex(query, "web_sale_price");
            final int columnIndex38 = CursorUtil.getColumnIndex(query, "random_order");
            final int columnIndex39 = CursorUtil.getColumnIndex(query, "series_title_sort");
            final int columnIndex40 = CursorUtil.getColumnIndex(query, "new");
            final int columnIndex41 = CursorUtil.getColumnIndex(query, "featured");
            final int columnIndex42 = CursorUtil.getColumnIndex(query, "new_pokemon");
            final int columnIndex43 = CursorUtil.getColumnIndex(query, "pagenum");
            final int columnIndex44 = CursorUtil.getColumnIndex(query, "mark_time");
            final int columnIndex45 = CursorUtil.getColumnIndex(query, "is_message");
            ArrayList arrayList = new ArrayList();
            // One ChapterDetails per matching row. No ORDER BY applies, so callers that need an
            // order must sort the list themselves.
            while (query.moveToNext()) {
                ChapterDetails chapterDetails = new ChapterDetails();
                if (query.isNull(columnIndex)) {
                    chapterDetails.setMangaCommonId(null);
                } else {
                    chapterDetails.setMangaCommonId(query.getString(columnIndex));
                }
                if (query.isNull(columnIndex2)) {
                    chapterDetails.setMangaSeriesCommonId(null);
                } else {
                    chapterDetails.setMangaSeriesCommonId(query.getString(columnIndex2));
                }
                if (query.isNull(columnIndex3)) {
                    chapterDetails.setSeriesTitle(null);
                } else {
                    chapterDetails.setSeriesTitle(query.getString(columnIndex3));
                }
                if (query.isNull(columnIndex4)) {
                    chapterDetails.setSeriesVanityUrl(null);
                } else {
                    chapterDetails.setSeriesVanityUrl(query.getString(columnIndex4));
                }
                if (query.isNull(columnIndex5)) {
                    chapterDetails.title = null;
                } else {
                    chapterDetails.title = query.getString(columnIndex5);
                }
                // issue_date, volume and chapter have no NULL handling; volume and chapter are
                // narrowed to int.
                chapterDetails.issueDate = query.getLong(columnIndex6);
                chapterDetails.volume = (int) query.getLong(columnIndex7);
                chapterDetails.chapter = (int) query.getLong(columnIndex8);
                if (query.isNull(columnIndex9)) {
                    chapterDetails.imageUrl = null;
                } else {
                    chapterDetails.imageUrl = query.getString(columnIndex9);
                }
                if (query.isNull(columnIndex10)) {
                    chapterDetails.coverUrl = null;
                } else {
                    chapterDetails.coverUrl = query.getString(columnIndex10);
                }
                if (query.isNull(columnIndex11)) {
                    chapterDetails.thumbnailUrl = null;
                } else {
                    chapterDetails.thumbnailUrl = query.getString(columnIndex11);
                }
                if (query.isNull(columnIndex12)) {
                    chapterDetails.androidProductId = null;
                } else {
                    chapterDetails.androidProductId = query.getString(columnIndex12);
                }
                if (query.isNull(columnIndex13)) {
                    chapterDetails.originalJson = null;
                } else {
                    chapterDetails.originalJson = query.getString(columnIndex13);
                }
                if (query.isNull(columnIndex14)) {
                    chapterDetails.price = null;
                } else {
                    chapterDetails.price = query.getString(columnIndex14);
                }
                if (query.isNull(columnIndex15)) {
                    chapterDetails.thumbUrl = null;
                } else {
                    chapterDetails.thumbUrl = query.getString(columnIndex15);
                }
                chapterDetails.pageTotal = (int) query.getLong(columnIndex16);
                chapterDetails.previewPages = (int) query.getLong(columnIndex17);
                chapterDetails.rtl = ((int) query.getLong(columnIndex18)) != 0;
                chapterDetails.volumeSize = query.getLong(columnIndex19);
                // In every row returned here, downloaded is true or pendingAction is 1, and
                // possibly both.
                chapterDetails.pendingAction = (int) query.getLong(columnIndex20);
                if (query.isNull(columnIndex21)) {
                    chapterDetails.nextMangaCommonId = null;
                } else {
                    chapterDetails.nextMangaCommonId = query.getString(columnIndex21);
                }
                if (query.isNull(columnIndex22)) {
                    chapterDetails.parentMangaCommonId = null;
                } else {
                    chapterDetails.parentMangaCommonId = query.getString(columnIndex22);
                }
                if (query.isNull(columnIndex23)) {
                    chapterDetails.epochPubDate = null;
                } else {
                    chapterDetails.epochPubDate = Long.valueOf(query.getLong(columnIndex23));
                }
                if (query.isNull(columnIndex24)) {
                    chapterDetails.epochExpDate = null;
                } else {
                    chapterDetails.epochExpDate = Long.valueOf(query.getLong(columnIndex24));
                }
                if (query.isNull(columnIndex25)) {
                    chapterDetails.epochDownloadExpDate = null;
                } else {
                    chapterDetails.epochDownloadExpDate = Long.valueOf(query.getLong(columnIndex25));
                }
                chapterDetails.webPrice = (float) query.getDouble(columnIndex26);
                chapterDetails.showVolume = ((int) query.getLong(columnIndex27)) != 0;
                chapterDetails.showChapter = ((int) query.getLong(columnIndex28)) != 0;
                chapterDetails.isChapter = ((int) query.getLong(columnIndex29)) != 0;
                chapterDetails.published = ((int) query.getLong(columnIndex30)) != 0;
                chapterDetails.free = ((int) query.getLong(columnIndex31)) != 0;
                chapterDetails.purchased = ((int) query.getLong(columnIndex32)) != 0;
                // downloaded is the flag this query selects on, so a false value here means the
                // row is present only because of pending_action = 1.
                chapterDetails.downloaded = ((int) query.getLong(columnIndex33)) != 0;
                chapterDetails.blankFirstPage = ((int) query.getLong(columnIndex34)) != 0;
                if (query.isNull(columnIndex35)) {
                    chapterDetails.saleStartTime = null;
                } else {
                    chapterDetails.saleStartTime = Long.valueOf(query.getLong(columnIndex35));
                }
                if (query.isNull(columnIndex36)) {
                    chapterDetails.saleStopTime = null;
                } else {
                    chapterDetails.saleStopTime = Long.valueOf(query.getLong(columnIndex36));
                }
                chapterDetails.webSalePrice = (float) query.getDouble(columnIndex37);
                chapterDetails.randomOrder = (int) query.getLong(columnIndex38);
                if (query.isNull(columnIndex39)) {
                    chapterDetails.seriesTitleSort = null;
                } else {
                    chapterDetails.seriesTitleSort = query.getString(columnIndex39);
                }
                chapterDetails.isNew = ((int) query.getLong(columnIndex40)) != 0;
                chapterDetails.featured = ((int) query.getLong(columnIndex41)) != 0;
                chapterDetails.newPokemon = ((int) query.getLong(columnIndex42)) != 0;
                chapterDetails.pageNum = (int) query.getLong(columnIndex43);
                chapterDetails.markTime = query.getLong(columnIndex44);
                chapterDetails.isMessage = ((int) query.getLong(columnIndex45)) != 0;
                // copyColumnFields sees the row only after all its columns are set.
                chapterDetails.copyColumnFields();
                arrayList.add(chapterDetails);
            }
            // An empty queue returns an empty list, never null.
            return arrayList;
        } finally {
            query.close();
        }
    }

    /**
     * Backs case 17. It returns every manga row that is purchased, downloaded, has any nonzero
     * pending_action, or has a positive mark_time. A row matching several conditions is still
     * returned once, since the WHERE clause tests each row once.
     */
    private final Object loadLibraryManga(Object obj) throws Exception {
        // A row kept here only because mark_time > 0 does not meet deleteUnusedManga's condition
        // for survival, since that condition does not look at mark_time.
        SqlCursor query = ((SqlDatabase) obj).rawQuery("SELECT * FROM manga WHERE purchased = 1 OR downloaded = 1 OR pending_action != 0 OR mark_time > 0");
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndex(query, "manga_series_common_id");
            int columnIndex3 = CursorUtil.getColumnIndex(query, "series_title");
            int columnIndex4 = CursorUtil.getColumnIndex(query, "series_vanityurl");
            int columnIndex5 = CursorUtil.getColumnIndex(query, "title");
            int columnIndex6 = CursorUtil.getColumnIndex(query, "issue_date");
            int columnIndex7 = CursorUtil.getColumnIndex(query, "volume");
            int columnIndex8 = CursorUtil.getColumnIndex(query, "chapter");
            int columnIndex9 = CursorUtil.getColumnIndex(query, "description");
            int columnIndex10 = CursorUtil.getColumnIndex(query, "author");
            int columnIndex11 = CursorUtil.getColumnIndex(query, "rating");
            int columnIndex12 = CursorUtil.getColumnIndex(query, "android_product_id");
            int columnIndex13 = CursorUtil.getColumnIndex(query, "original_json");
            int columnIndex14 = CursorUtil.getColumnIndex(query, "price");
            int columnIndex15 = CursorUtil.getColumnIndex(query, "thumburl");
            int columnIndex16 = CursorUtil.getColumnIndex(query, "numpages");
            int columnIndex17 = CursorUtil.getColumnIndex(query, "preview_pages");
            int columnIndex18 = CursorUtil.getColumnIndex(query, "rtl");
            int columnIndex19 = CursorUtil.getColumnIndex(query, "volume_size");
            int columnIndex20 = CursorUtil.getColumnIndex(query, "pending_action");
            int columnIndex21 = CursorUtil.getColumnIndex(query, "next_manga_common_id");
            int columnIndex22 = CursorUtil.getColumnIndex(query, "parent_manga_common_id");
            int columnIndex23 = CursorUtil.getColumnIndex(query, "epoch_pub_date");
            int columnIndex24 = CursorUtil.getColumnIndex(query, "epoch_exp_date");
            int columnIndex25 = CursorUtil.getColumnIndex(query, "epoch_download_exp_date");
            int columnIndex26 = CursorUtil.getColumnIndex(query, "web_price");
            int columnIndex27 = CursorUtil.getColumnIndex(query, "show_volume");
            int columnIndex28 = CursorUtil.getColumnIndex(query, "show_chapter");
            int columnIndex29 = CursorUtil.getColumnIndex(query, "is_chapter");
            int columnIndex30 = CursorUtil.getColumnIndex(query, "published");
            int columnIndex31 = CursorUtil.getColumnIndex(query, "free");
            int columnIndex32 = CursorUtil.getColumnIndex(query, "purchased");
            int columnIndex33 = CursorUtil.getColumnIndex(query, "downloaded");
            int columnIndex34 = CursorUtil.getColumnIndex(query, "blank_first_page");
            int columnIndex35 = CursorUtil.getColumnIndex(query, "sale_start_time");
            int columnIndex36 = CursorUtil.getColumnIndex(query, "sale_stop_time");
            int columnIndex37 = CursorUtil.getColumnIndex(query, "web_sale_price");
            int columnIndex38 = CursorUtil.getColumnIndex(query, "random_order");
            int columnIndex39 = CursorUtil.getColumnIndex(query, "series_title_sort");
            int columnIndex40 = CursorUtil.getColumnIndex(query, "new");
            int columnIndex41 = CursorUtil.getColumnIndex(query, "featured");
            int columnIndex42 = CursorUtil.getColumnIndex(query, "new_pokemon");
            int columnIndex43 = CursorUtil.getColumnIndex(query, "pagenum");
            int columnIndex44 = CursorUtil.getColumnIndex(query, "mark_time");
            int columnIndex45 = CursorUtil.getColumnIndex(query, "is_message");
            ArrayList arrayList = new ArrayList();
            // Each matching row produces one ChapterDetails, in the order the database returns
            // them.
            while (query.moveToNext()) {
                ChapterDetails chapterDetails = new ChapterDetails();
                if (query.isNull(columnIndex)) {
                    chapterDetails.setMangaCommonId(null);
                } else {
                    chapterDetails.setMangaCommonId(query.getString(columnIndex));
                }
                if (query.isNull(columnIndex2)) {
                    chapterDetails.setMangaSeriesCommonId(null);
                } else {
                    chapterDetails.setMangaSeriesCommonId(query.getString(columnIndex2));
                }
                if (query.isNull(columnIndex3)) {
                    chapterDetails.setSeriesTitle(null);
                } else {
                    chapterDetails.setSeriesTitle(query.getString(columnIndex3));
                }
                if (query.isNull(columnIndex4)) {
                    chapterDetails.setSeriesVanityUrl(null);
                } else {
                    chapterDetails.setSeriesVanityUrl(query.getString(columnIndex4));
                }
                if (query.isNull(columnIndex5)) {
                    chapterDetails.title = null;
                } else {
                    chapterDetails.title = query.getString(columnIndex5);
                }
                chapterDetails.issueDate = query.getLong(columnIndex6);
                chapterDetails.volume = (int) query.getLong(columnIndex7);
                chapterDetails.chapter = (int) query.getLong(columnIndex8);
                if (query.isNull(columnIndex9)) {
                    chapterDetails.imageUrl = null;
                } else {
                    chapterDetails.imageUrl = query.getString(columnIndex9);
                }
                if (query.isNull(columnIndex10)) {
                    chapterDetails.coverUrl = null;
                } else {
                    chapterDetails.coverUrl = query.getString(columnIndex10);
                }
                if (query.isNull(columnIndex11)) {
                    chapterDetails.thumbnailUrl = null;
                } else {
                    chapterDetails.thumbnailUrl = query.getString(columnIndex11);
                }
                if (query.isNull(columnIndex12)) {
                    chapterDetails.androidProductId = null;
                } else {
                    chapterDetails.androidProductId = query.getString(columnIndex12);
                }
                if (query.isNull(columnIndex13)) {
                    chapterDetails.originalJson = null;
                } else {
                    chapterDetails.originalJson = query.getString(columnIndex13);
                }
                if (query.isNull(columnIndex14)) {
                    chapterDetails.price = null;
                } else {
                    chapterDetails.price = query.getString(columnIndex14);
                }
                if (query.isNull(columnIndex15)) {
                    chapterDetails.thumbUrl = null;
                } else {
                    chapterDetails.thumbUrl = query.getString(columnIndex15);
                }
                chapterDetails.pageTotal = (int) query.getLong(columnIndex16);
                chapterDetails.previewPages = (int) query.getLong(columnIndex17);
                chapterDetails.rtl = ((int) query.getLong(columnIndex18)) != 0;
                chapterDetails.volumeSize = query.getLong(columnIndex19);
                // pending_action keeps its numeric code, so callers can tell 1 apart from other
                // nonzero values that qualified the row.
                chapterDetails.pendingAction = (int) query.getLong(columnIndex20);
                if (query.isNull(columnIndex21)) {
                    chapterDetails.nextMangaCommonId = null;
                } else {
                    chapterDetails.nextMangaCommonId = query.getString(columnIndex21);
                }
                if (query.isNull(columnIndex22)) {
                    chapterDetails.parentMangaCommonId = null;
                } else {
                    chapterDetails.parentMangaCommonId = query.getString(columnIndex22);
                }
                if (query.isNull(columnIndex23)) {
                    chapterDetails.epochPubDate = null;
                } else {
                    chapterDetails.epochPubDate = Long.valueOf(query.getLong(columnIndex23));
                }
                if (query.isNull(columnIndex24)) {
                    chapterDetails.epochExpDate = null;
                } else {
                    chapterDetails.epochExpDate = Long.valueOf(query.getLong(columnIndex24));
                }
                if (query.isNull(columnIndex25)) {
                    chapterDetails.epochDownloadExpDate = null;
                } else {
                    chapterDetails.epochDownloadExpDate = Long.valueOf(query.getLong(columnIndex25));
                }
                chapterDetails.webPrice = (float) query.getDouble(columnIndex26);
                chapterDetails.showVolume = ((int) query.getLong(columnIndex27)) != 0;
                chapterDetails.showChapter = ((int) query.getLong(columnIndex28)) != 0;
                chapterDetails.isChapter = ((int) query.getLong(columnIndex29)) != 0;
                chapterDetails.published = ((int) query.getLong(columnIndex30)) != 0;
                chapterDetails.free = ((int) query.getLong(columnIndex31)) != 0;
                // purchased reflects the stored flag at query time. After case 13 it is false on
                // every row, and only the other conditions can keep a row in this list.
                chapterDetails.purchased = ((int) query.getLong(columnIndex32)) != 0;
                chapterDetails.downloaded = ((int) query.getLong(columnIndex33)) != 0;
                chapterDetails.blankFirstPage = ((int) query.getLong(columnIndex34)) != 0;
                if (query.isNull(columnIndex35)) {
                    chapterDetails.saleStartTime = null;
                } else {
                    chapterDetails.saleStartTime = Long.valueOf(query.getLong(columnIndex35));
                }
                if (query.isNull(columnIndex36)) {
                    chapterDetails.saleStopTime = null;
                } else {
                    chapterDetails.saleStopTime = Long.valueOf(query.getLong(columnIndex36));
                }
                chapterDetails.webSalePrice = (float) query.getDouble(columnIndex37);
                chapterDetails.randomOrder = (int) query.getLong(columnIndex38);
                if (query.isNull(columnIndex39)) {
                    chapterDetails.seriesTitleSort = null;
                } else {
                    chapterDetails.seriesTitleSort = query.getString(columnIndex39);
                }
                chapterDetails.isNew = ((int) query.getLong(columnIndex40)) != 0;
                chapterDetails.featured = ((int) query.getLong(columnIndex41)) != 0;
                chapterDetails.newPokemon = ((int) query.getLong(columnIndex42)) != 0;
                chapterDetails.pageNum = (int) query.getLong(columnIndex43);
                // markTime is positive for a row that qualified only through its mark; clearMarks
                // would set it back to 0.
                chapterDetails.markTime = query.getLong(columnIndex44);
                chapterDetails.isMessage = ((int) query.getLong(columnIndex45)) != 0;
                // Called after every column assignment for the row.
                chapterDetails.copyColumnFields();
                arrayList.add(chapterDetails);
            }
            return arrayList;
        } finally {
            // The finally block closes the cursor whether the list completes or a getter throws.
            query.close();
        }
    }

    /**
     * Backs case 18. It deletes every manga row that is not downloaded, not purchased and has
     * pending_action 0. Running case 13 first clears purchased everywhere, so afterwards this
     * removes every row that is neither downloaded nor pending.
     */
    private final Object deleteUnusedManga(Object obj) throws Exception {
        // Example: a row with downloaded 0, purchased 0, pending_action 0 and mark_time 5000 is
        // deleted, and its mark goes with it. A row with pending_action 2 survives.
        SqlCursor query = ((SqlDatabase) obj).rawQuery("DELETE FROM manga WHERE downloaded = 0 AND purchased = 0 AND pending_action = 0");
        try {
            // A single step on the cursor, followed by close; the delete reports no rows, and the
            // method returns null.
            query.moveToNext();
            return null;
        } finally {
            query.close();
        }
    }

    /**
     * Backs case 19. It returns the android_product_id of every unpublished, non-free manga row.
     * Duplicates are kept if two rows share an id, and the list follows cursor order.
     */
    private final Object loadUnpublishedProductIds(Object obj) throws Exception {
        SqlCursor query = ((SqlDatabase) obj).rawQuery("SELECT android_product_id FROM manga WHERE published = 0 AND free = 0 AND android_product_id IS NOT NULL");
        try {
            ArrayList arrayList = new ArrayList();
            while (query.moveToNext()) {
                String str = null;
                // The WHERE clause already excludes NULL product ids, so each element added is the
                // string read from the column.
                if (!query.isNull(0)) {
                    str = query.getString(0);
                }
                arrayList.add(str);
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    /**
     * Backs case 20: the number of chapter rows that are downloaded or have pending_action 1.
     */
    private final Object countDownloadedChapters(Object obj) throws Exception {
        SqlCursor query = ((SqlDatabase) obj).rawQuery("SELECT count(*) FROM manga WHERE is_chapter = 1 AND (downloaded = 1 OR pending_action = 1)");
        try {
            // As in countManga, a cursor with no row yields 0, and the count is narrowed to int.
            return Integer.valueOf(query.moveToNext() ? (int) query.getLong(0) : 0);
        } finally {
            query.close();
        }
    }

    /**
     * Backs case 27. A series qualifies when num_gns or num_chapters is positive, so a series with
     * num_gns 3 and num_chapters 0 is returned here but not by case 28. Each SeriesEntity is
     * wrapped in a SeriesResult whose other five arguments are null.
     */
    private final Object loadOneShotSeriesWrapped(Object obj) throws Exception {
        SqlDatabase database = (SqlDatabase) obj;
        // SELECT series.* returns the same columns as SELECT * in this single-table query. The tag
        // match, the excluded ids 121 and 122, and the ordering are the same as in
        // loadOneShotSeries.
        final SqlCursor query = database.rawQuery("SELECT series.* FROM series WHERE (series.num_gns > 0 OR series.num_chapters > 0) AND series.tags LIKE '%\"VIZ One-Shot\"%' AND (series.id NOT IN (121, 122)) ORDER BY series.chapter_latest_pub_date DESC, series.title_sort COLLATE NOCASE");
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "id");
            final int columnIndex2 = CursorUtil.getColumnIndex(query, "link_to_series_id");
            final int columnIndex3 = CursorUtil.getColumnIndex(query, "vanityurl");
            final int columnIndex4 = CursorUtil.getColumnIndex(query, "title");
            final int columnIndex5 = CursorUtil.getColumnIndex(query, "published");
            final int columnIndex6 = CursorUtil.getColumnIndex(query, "rtl");
            final int columnIndex7 = CursorUtil.getColumnIndex(query, "title_sort");
            final int columnIndex8 = CursorUtil.getColumnIndex(query, "tagline");
            final int columnIndex9 = CursorUtil.getColumnIndex(query, "synopsis");
            final int columnIndex10 = CursorUtil.getColumnIndex(query, "link_img_url");
            final int columnIndex11 = CursorUtil.getColumnIndex(query, "keyart_url");
            final int columnIndex12 = CursorUtil.getColumnIndex(query, "rating");
            final int columnIndex13 = CursorUtil.getColumnIndex(query, "genres");
            final int columnIndex14 = CursorUtil.getColumnIndex(query, "tags");
            final int columnIndex15 = CursorUtil.getColumnIndex(query, "recommended_series_ids");
            final int columnIndex16 = CursorUtil.getColumnIndex(query, "latest_author");
            final int columnIndex17 = CursorUtil.getColumnIndex(query, "last_read_label");
            final int columnIndex18 = CursorUtil.getColumnIndex(query, "last_read_chapter");
            final int columnIndex19 = CursorUtil.getColumnIndex(query, "last_read_volume");
            final int columnIndex20 = CursorUtil.getColumnIndex(query, "last_read_date");
            final int columnIndex21 = CursorUtil.getColumnIndex(query, "last_read_complete");
            final int columnIndex22 = CursorUtil.getColumnIndex(query, "show_volume");
            final int columnIndex23 = CursorUtil.getColumnIndex(query, "show_chapter");
            final int columnIndex24 = CursorUtil.getColumnIndex(query, "num_gns");
            final int columnIndex25 = CursorUtil.getColumnIndex(query, "num_chapters");
            final int columnIndex26 = CursorUtil.getColumnIndex(query, "num_chapters_free");
            final int columnIndex27 = CursorUtil.getColumnIndex(query, "chapter_latest_num");
            final int columnIndex28 = CursorUtil.getColumnIndex(query, "chapter_latest_pub_date");
            final int columnIndex29 = CursorUtil.getColumnIndex(query, "chapter_last_num");
            final int columnIndex30 = CursorUtil.getColumnIndex(query, "random_order");
            final int columnIndex31 = CursorUtil.getColumnIndex(query, "label");
            final int columnIndex32 = CursorUtil.getColumnIndex(query, "product_id_month");
            final int columnIndex33 = CursorUtil.getColumnIndex(query, "original_json");
            final int columnIndex34 = CursorUtil.getColumnIndex(query, "price_month");
            final int columnIndex35 = CursorUtil.getColumnIndex(query, "price_month_web");
            final int columnIndex36 = CursorUtil.getColumnIndex(query, "valid_to");
            final int columnIndex37 = CursorUtil.getColumnIndex(query, "is_auto_renew");
            ArrayList arrayList = new ArrayList();
            while (query.moveToNext()) {
                // Each row builds a SeriesEntity first; it is wrapped only at the end of the
                // iteration.
                SeriesEntity seriesEntity = new SeriesEntity();
                String str = null;
                if (query.isNull(columnIndex)) {
                    seriesEntity.setId(null);
                } else {
                    seriesEntity.setId(query.getString(columnIndex));
                }
                if (query.isNull(columnIndex2)) {
                    seriesEntity.linkToSeriesId = null;
                } else {
                    seriesEntity.linkToSeriesId = query.getString(columnIndex2);
                }
                if (query.isNull(columnIndex3)) {
                    seriesEntity.setVanityUrl(null);
                } else {
                    seriesEntity.setVanityUrl(query.getString(columnIndex3));
                }
                if (query.isNull(columnIndex4)) {
                    seriesEntity.setTitle(null);
                } else {
                    seriesEntity.setTitle(query.getString(columnIndex4));
                }
                // published and rtl read as true for any nonzero stored value.
                seriesEntity.published = ((int) query.getLong(columnIndex5)) != 0;
                seriesEntity.rtl = ((int) query.getLong(columnIndex6)) != 0;
                if (query.isNull(columnIndex7)) {
                    seriesEntity.titleSort = null;
                } else {
                    seriesEntity.titleSort = query.getString(columnIndex7);
                }
                if (query.isNull(columnIndex8)) {
                    seriesEntity.tagline = null;
                } else {
                    seriesEntity.tagline = query.getString(columnIndex8);
                }
                if (query.isNull(columnIndex9)) {
                    seriesEntity.synopsis = null;
                } else {
                    seriesEntity.synopsis = query.getString(columnIndex9);
                }
                if (query.isNull(columnIndex10)) {
                    seriesEntity.linkImgUrl = null;
                } else {
                    seriesEntity.linkImgUrl = query.getString(columnIndex10);
                }
                if (query.isNull(columnIndex11)) {
                    seriesEntity.keyartUrl = null;
                } else {
                    seriesEntity.keyartUrl = query.getString(columnIndex11);
                }
                if (query.isNull(columnIndex12)) {
                    seriesEntity.rating = null;
                } else {
                    seriesEntity.rating = query.getString(columnIndex12);
                }
                if (query.isNull(columnIndex13)) {
                    seriesEntity.genres = null;
                } else {
                    seriesEntity.genres = query.getString(columnIndex13);
                }
                if (query.isNull(columnIndex14)) {
                    seriesEntity.tags = null;
                } else {
                    seriesEntity.tags = query.getString(columnIndex14);
                }
                if (query.isNull(columnIndex15)) {
                    seriesEntity.recommendedSeriesIds = null;
                } else {
                    seriesEntity.recommendedSeriesIds = query.getString(columnIndex15);
                }
                if (query.isNull(columnIndex16)) {
                    seriesEntity.latestAuthor = null;
                } else {
                    seriesEntity.latestAuthor = query.getString(columnIndex16);
                }
                if (query.isNull(columnIndex17)) {
                    seriesEntity.lastReadLabel = null;
                } else {
                    seriesEntity.lastReadLabel = query.getString(columnIndex17);
                }
                seriesEntity.lastReadChapter = (int) query.getLong(columnIndex18);
                seriesEntity.lastReadVolume = (int) query.getLong(columnIndex19);
                seriesEntity.lastReadDate = query.getLong(columnIndex20);
                seriesEntity.lastReadComplete = ((int) query.getLong(columnIndex21)) != 0;
                seriesEntity.showVolume = ((int) query.getLong(columnIndex22)) != 0;
                seriesEntity.showChapter = ((int) query.getLong(columnIndex23)) != 0;
                // numGns and numChapters are both narrowed to int. At least one of them was
                // positive in the stored row for that row to be selected.
                seriesEntity.numGns = (int) query.getLong(columnIndex24);
                seriesEntity.numChapters = (int) query.getLong(columnIndex25);
                seriesEntity.numChaptersFree = (int) query.getLong(columnIndex26);
                seriesEntity.chapterLatestNum = query.getLong(columnIndex27);
                seriesEntity.chapterLatestPubDate = query.getLong(columnIndex28);
                seriesEntity.chapterLastNum = query.getLong(columnIndex29);
                seriesEntity.randomOrder = (int) query.getLong(columnIndex30);
                if (query.isNull(columnIndex31)) {
                    seriesEntity.label = null;
                } else {
                    seriesEntity.label = query.getString(columnIndex31);
                }
                if (query.isNull(columnIndex32)) {
                    seriesEntity.productIdMonth = null;
                } else {
                    seriesEntity.productIdMonth = query.getString(columnIndex32);
                }
                if (query.isNull(columnIndex33)) {
                    seriesEntity.originalJson = null;
                } else {
                    seriesEntity.originalJson = query.getString(columnIndex33);
                }
                if (query.isNull(columnIndex34)) {
                    seriesEntity.priceMonth = null;
                } else {
                    seriesEntity.priceMonth = query.getString(columnIndex34);
                }
                seriesEntity.priceMonthWeb = query.getDouble(columnIndex35);
                // valid_to goes straight into a long with no NULL check.
                seriesEntity.validTo = query.getLong(columnIndex36);
                if (!query.isNull(columnIndex37)) {
                    str = query.getString(columnIndex37);
                }
                // A NULL is_auto_renew leaves this row's isAutoRenew null, because str was reset
                // at the top of the iteration.
                seriesEntity.isAutoRenew = str;
                // Only the entity slot of the SeriesResult is filled here; the five trailing
                // arguments are passed as null.
                arrayList.add(new SeriesResult(seriesEntity, null, null, null, null, null));
            }
            return arrayList;
        } finally {
            // The cursor is closed in finally on both paths.
            query.close();
        }
    }

    // Rethrows checked exceptions from the queries without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure, the cast to T is not checked at run time, so the original
        // Throwable is thrown unchanged. In invoke, T is inferred as RuntimeException, so the
        // compiler requires no throws clause. The declared RuntimeException return value is never
        // produced; it lets invoke write throw sneakyThrow(...) so that the compiler treats the
        // catch block as ending there.
        throw (T) thrown;
    }
}
