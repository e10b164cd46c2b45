/*
 * Runs one of two SQL statements against the SqlDatabase passed to invoke, chosen by kind. Kind 0
 * reads matching rows of the manga table into a list of ChapterDetails; any other kind sets
 * pending_action on a manga row and returns null. In both statements the int field mangaId is
 * bound as the pending_action value and commonId as the id. Every path closes the prepared
 * statement before returning or rethrowing, and any throwable leaves invoke unchecked through
 * sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingMangaQuery2 implements DatabaseTask {
    /**
     * 0 selects rows; every other value runs the update.
     */
    public final int kind;
    /**
     * Bound as the first parameter, which is the pending_action value in both statements.
     */
    public final int mangaId;
    /**
     * Bound as the id parameter. When it is null it is bound as SQL NULL, and since id = NULL is
     * never true in SQL, the select then finds no rows and the update changes none.
     */
    public final String commonId;

    @Override
    public final Object invoke(Object db) {
        try {
            switch (this.kind) {
                case 0: {
                    int state = this.mangaId;
                    // Binding runs inside its own try so the statement is closed if binding fails,
                    // before the second parameter is touched.
                    SqlCursor cursor = ((SqlDatabase)db).prepare("SELECT * FROM manga WHERE pending_action = ? and id = ?");
                    try {
                        cursor.bindLong(1, state);
                    }
                    catch (Throwable e) {
                        cursor.close();
                        // The original throwable is rethrown after closing, so callers see the
                        // binding failure itself.
                        throw e;
                    }
                    String id = this.commonId;
                    ArrayList<ChapterDetails> array;
                    try {
                        if (id == null) {
                            cursor.bindNull(2);
                        } else {
                            cursor.bindText(2, id);
                        }
                        // Column positions are looked up by name once, before the loop, so each
                        // row is read by index without repeated name lookups.
                        int columns = CursorUtil.columnIndex(cursor, "id");
                        int series_id = CursorUtil.columnIndex(cursor, "manga_series_common_id");
                        int series_title = CursorUtil.columnIndex(cursor, "series_title");
                        int series_vanity = CursorUtil.columnIndex(cursor, "series_vanityurl");
                        int title = CursorUtil.columnIndex(cursor, "title");
                        int issue_date = CursorUtil.columnIndex(cursor, "issue_date");
                        int volume = CursorUtil.columnIndex(cursor, "volume");
                        int chapter = CursorUtil.columnIndex(cursor, "chapter");
                        int description = CursorUtil.columnIndex(cursor, "description");
                        int author = CursorUtil.columnIndex(cursor, "author");
                        int rating = CursorUtil.columnIndex(cursor, "rating");
                        int android_product_id = CursorUtil.columnIndex(cursor, "android_product_id");
                        int original_json = CursorUtil.columnIndex(cursor, "original_json");
                        int price = CursorUtil.columnIndex(cursor, "price");
                        int thumb_url = CursorUtil.columnIndex(cursor, "thumburl");
                        int num_pages = CursorUtil.columnIndex(cursor, "numpages");
                        int preview = CursorUtil.columnIndex(cursor, "preview_pages");
                        int rtl = CursorUtil.columnIndex(cursor, "rtl");
                        int volume_size = CursorUtil.columnIndex(cursor, "volume_size");
                        int pending_action = CursorUtil.columnIndex(cursor, "pending_action");
                        int next_manga_id = CursorUtil.columnIndex(cursor, "next_manga_common_id");
                        int parent_manga_id = CursorUtil.columnIndex(cursor, "parent_manga_common_id");
                        int pubdate = CursorUtil.columnIndex(cursor, "epoch_pub_date");
                        int expdate = CursorUtil.columnIndex(cursor, "epoch_exp_date");
                        int download_exp = CursorUtil.columnIndex(cursor, "epoch_download_exp_date");
                        int web_price = CursorUtil.columnIndex(cursor, "web_price");
                        int show_volume = CursorUtil.columnIndex(cursor, "show_volume");
                        int show_chapter = CursorUtil.columnIndex(cursor, "show_chapter");
                        int is_chapter = CursorUtil.columnIndex(cursor, "is_chapter");
                        int published = CursorUtil.columnIndex(cursor, "published");
                        int free = CursorUtil.columnIndex(cursor, "free");
                        int purchased = CursorUtil.columnIndex(cursor, "purchased");
                        int downloaded = CursorUtil.columnIndex(cursor, "downloaded");
                        int blank_first = CursorUtil.columnIndex(cursor, "blank_first_page");
                        int sale_start = CursorUtil.columnIndex(cursor, "sale_start_time");
                        int sale_end = CursorUtil.columnIndex(cursor, "sale_stop_time");
                        int web_sale_price = CursorUtil.columnIndex(cursor, "web_sale_price");
                        int random = CursorUtil.columnIndex(cursor, "random_order");
                        int series_sort = CursorUtil.columnIndex(cursor, "series_title_sort");
                        int res2 = CursorUtil.columnIndex(cursor, "new");
                        int col2 = CursorUtil.columnIndex(cursor, "featured");
                        int pokemon_content = CursorUtil.columnIndex(cursor, "new_pokemon");
                        int page_num = CursorUtil.columnIndex(cursor, "pagenum");
                        int mark_time = CursorUtil.columnIndex(cursor, "mark_time");
                        int system = CursorUtil.columnIndex(cursor, "is_message");
                        // Starts empty, so a query that matches nothing returns an empty list
                        // rather than null.
                        array = new ArrayList<ChapterDetails>();
                        // Each true result from step is one row; the loop ends at the first false.
                        while (cursor.step()) {
                            ChapterDetails book = new ChapterDetails();
                            // Nullable text columns are tested with isNull first, so SQL NULL
                            // becomes a Java null instead of whatever the getter would return.
                            book.setId(cursor.isNull(columns) ? null : cursor.getText(columns));
                            book.setMangaSeriesCommonId(cursor.isNull(series_id) ? null : cursor.getString(series_id));
                            book.setSeriesTitle(cursor.isNull(series_title) ? null : cursor.getText(series_title));
                            book.setSeriesVanityUrl(cursor.isNull(series_vanity) ? null : cursor.getText(series_vanity));
                            book.title = cursor.isNull(title) ? null : cursor.getText(title);
                            // Columns read without an isNull test are treated as non-nullable by
                            // this mapping; the integer ones are narrowed to int with a cast.
                            book.issueDate = cursor.getLong(issue_date);
                            book.volume = (int)cursor.getLong(volume);
                            book.chapter = (int)cursor.getLong(chapter);
                            book.imageUrl = cursor.isNull(description) ? null : cursor.getString(description);
                            book.coverUrl = cursor.isNull(author) ? null : cursor.getString(author);
                            book.thumbnailUrl = cursor.isNull(rating) ? null : cursor.getString(rating);
                            book.androidProductId = cursor.isNull(android_product_id) ? null : cursor.getText(android_product_id);
                            book.originalJson = cursor.isNull(original_json) ? null : cursor.getText(original_json);
                            book.price = cursor.isNull(price) ? null : cursor.getText(price);
                            book.thumbUrl = cursor.isNull(thumb_url) ? null : cursor.getText(thumb_url);
                            book.pageTotal = (int)cursor.getLong(num_pages);
                            book.previewPages = (int)cursor.getLong(preview);
                            // Flags are stored as integers and map to true for any nonzero value:
                            // 1 or 2 give true, and 0 gives false.
                            book.rtl = (int)cursor.getLong(rtl) != 0;
                            book.volumeSize = cursor.getLong(volume_size);
                            // This is the column the query filtered on, so for every returned row
                            // it equals mangaId.
                            book.pendingAction = (int)cursor.getLong(pending_action);
                            book.nextMangaCommonId = cursor.isNull(next_manga_id) ? null : cursor.getText(next_manga_id);
                            book.parentMangaCommonId = cursor.isNull(parent_manga_id) ? null : cursor.getText(parent_manga_id);
                            // Optional timestamps stay boxed, so a missing value is kept as null
                            // rather than turning into 0.
                            book.epochPubDate = cursor.isNull(pubdate) ? null : Long.valueOf(cursor.getLong(pubdate));
                            book.epochExpDate = cursor.isNull(expdate) ? null : Long.valueOf(cursor.getLong(expdate));
                            book.epochDownloadExpDate = cursor.isNull(download_exp) ? null : Long.valueOf(cursor.getLong(download_exp));
                            // Prices are read as double and narrowed to float, so they may lose
                            // precision.
                            book.webPrice = (float)cursor.getDouble(web_price);
                            book.showVolume = (int)cursor.getLong(show_volume) != 0;
                            book.showChapter = (int)cursor.getLong(show_chapter) != 0;
                            book.isChapter = (int)cursor.getLong(is_chapter) != 0;
                            book.published = (int)cursor.getLong(published) != 0;
                            book.free = (int)cursor.getLong(free) != 0;
                            book.purchased = (int)cursor.getLong(purchased) != 0;
                            book.downloaded = (int)cursor.getLong(downloaded) != 0;
                            book.blankFirstPage = (int)cursor.getLong(blank_first) != 0;
                            book.saleStartTime = cursor.isNull(sale_start) ? null : Long.valueOf(cursor.getLong(sale_start));
                            book.saleStopTime = cursor.isNull(sale_end) ? null : Long.valueOf(cursor.getLong(sale_end));
                            book.webSalePrice = (float)cursor.getDouble(web_sale_price);
                            book.randomOrder = (int)cursor.getLong(random);
                            book.seriesTitleSort = cursor.isNull(series_sort) ? null : cursor.getText(series_sort);
                            book.isNew = (int)cursor.getLong(res2) != 0;
                            book.featured = (int)cursor.getLong(col2) != 0;
                            book.newPokemon = (int)cursor.getLong(pokemon_content) != 0;
                            book.pageNum = (int)cursor.getLong(page_num);
                            book.markTime = cursor.getLong(mark_time);
                            book.isMessage = (int)cursor.getLong(system) != 0;
                            // Runs once every column of the row has been assigned, and before the
                            // row joins the list.
                            book.copyColumnFields();
                            array.add(book);
                        }
                    }
                    catch (Throwable e) {
                        cursor.close();
                        throw e;
                    }
                    cursor.close();
                    // The list is returned only after the statement has been closed.
                    return array;
                }
            }
            // Update path: pending_action is set to mangaId on the row whose id equals commonId.
            int mangaId = this.mangaId;
            SqlCursor id = ((SqlDatabase)db).prepare("UPDATE manga SET pending_action = ? WHERE id = ?");
            try {
                id.bindLong(1, mangaId);
            }
            catch (Throwable e) {
                id.close();
                throw e;
            }
            String state = this.commonId;
            try {
                if (state == null) {
                    id.bindNull(2);
                } else {
                    id.bindText(2, state);
                }
                // A single step executes the update; its return value is ignored, and the method
                // returns null.
                id.step();
            }
            catch (Throwable e) {
                id.close();
                throw e;
            }
            id.close();
            return null;
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The declared
        // return type lets callers write throw sneakyThrow(...), which ends control flow for the
        // compiler.
        throw (T) thrown;
    }

    /**
     * The argument order differs from the fields: the first int becomes mangaId, the string
     * becomes commonId and the last int becomes kind.
     */
    public PendingMangaQuery2(int n, String string, int n2) {
        this.kind = n2;
        this.mangaId = n;
        this.commonId = string;
    }
}
