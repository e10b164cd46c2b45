/*
 * Fills a map keyed by manga id with ChapterDetails read from the manga table, one object per
 * matching row. The caller supplies the keys; loadMangaInto replaces the value of each key whose
 * row is found. When there are more than 999 keys, it splits them into batches and recurses on
 * each, so no single query binds more than 999 placeholders. Rows are read at fixed column
 * positions that follow the SELECT list order, counting from 0 at id.
 */
package unnamed;

import androidx.collection.ArrayMap;

import com.ixlator.android.vizmangalib.datastore.LocalDatabase_Impl;

import java.util.Iterator;
import java.util.Set;

public final class MangaRelationLoader {

        public final ArgumentPool argumentPool;

        /**
         * Same instance as __db; both are set from the constructor argument.
         */
        public final LocalDatabase_Impl database;
        /** The database under the name the repositories read it by. */
        public final LocalDatabase_Impl __db;

        public MangaRelationLoader(final LocalDatabase_Impl database) {
            this.database = database;
            this.__db = database;
            this.argumentPool = new ArgumentPool(0);
        }

        /**
         * Mutates mangaIdsWithStringKey in place on the given connection and returns nothing. It
         * returns early with no change when the key set is empty or the result has no id column.
         * Exceptions while reading rows propagate after the cursor is closed.
         */
        public final void loadMangaInto(final SqlDatabase connection,
                                        final ArrayMap<String, ChapterDetails> mangaIdsWithStringKey) throws Exception {

            final Set<String> mangaIds = mangaIdsWithStringKey.keySet();

            if (mangaIds.isEmpty()) {
                return;
            }

            // Larger key sets are loaded recursively in batches of 999.
            if (mangaIdsWithStringKey.size() > 999) {

                // Each batch map starts with null values; the recursive call fills in the ids it
                // finds and leaves null for the rest.
                final ArrayMap<String, ChapterDetails> mangaIdsWithStringKeyNew =
                        new ArrayMap<>(999);

                final int size = mangaIdsWithStringKey.size();

                int _itemsInBatch = 0;

                int i = 0;

                // Example: 2,500 keys run as batches of 999, 999 and the remaining 502, and each
                // recursive call has at most 999 keys, so it queries directly.
                while (i < size) {

                    // keyAt walks the outer map by index, which stays valid because putAll below
                    // only rewrites values of keys already in the map and never changes its size.
                    mangaIdsWithStringKeyNew.put(
                            mangaIdsWithStringKey.keyAt(i),
                            null);

                    if (++_itemsInBatch == 999) {

                        this.loadMangaInto(connection,
                                mangaIdsWithStringKeyNew);

                        // Copies the batch results back, overwriting each batch key in the outer
                        // map, with null where no row matched.
                        mangaIdsWithStringKey.putAll(
                                (java.util.Map<String, ChapterDetails>) mangaIdsWithStringKeyNew);

                        // Clearing lets the same map hold the next batch.
                        mangaIdsWithStringKeyNew.clear();

                        _itemsInBatch = 0;

                    }

                    i++;
                }

                // Sends the last partial batch; with an exact multiple of 999 keys it is empty and
                // skipped.
                if (_itemsInBatch > 0) {

                    this.loadMangaInto(connection,
                            mangaIdsWithStringKeyNew);

                    mangaIdsWithStringKey.putAll(
                            (java.util.Map<String, ChapterDetails>) mangaIdsWithStringKeyNew);

                }

                // The outer call issues no query of its own.
                return;

            }

            // The list has 45 columns at positions 0 to 44, so adding or reordering a column
            // shifts every fixed index read below.
            final StringBuilder stringBuilder = SqlBuilder.newBuilder("SELECT `id`,`manga_series_common_id`,`series_title`,`series_vanityurl`,`title`,`issue_date`,`volume`,`chapter`,`description`,`author`,`rating`,`android_product_id`,`original_json`,`price`,`thumburl`," +
                    "`numpages`,`preview_pages`,`rtl`,`volume_size`,`pending_action`,`next_manga_common_id`," +
                    "`parent_manga_common_id`,`epoch_pub_date`,`epoch_exp_date`,`epoch_download_exp_date`," +
                    "`web_price`,`show_volume`,`show_chapter`,`is_chapter`,`published`,`free`,`purchased`," +
                    "`downloaded`,`blank_first_page`,`sale_start_time`,`sale_stop_time`,`web_sale_price`," +
                    "`random_order`,`series_title_sort`,`new`,`featured`,`new_pokemon`,`pagenum`," +
                    "`mark_time`,`is_message` FROM `manga` WHERE `id` IN (");

            // One placeholder per requested key.
            SqlBuilder.appendPlaceholders(mangaIds.size(), stringBuilder);

            stringBuilder.append(")");

            // The prepared statement is also the cursor, so the same object binds the parameters
            // and then steps through the rows.
            final SqlCursor statementBinder = connection.prepare(
                    stringBuilder.toString());

            final Iterator it = mangaIds.iterator();

            // Parameters are 1-based and bound in the key set's iteration order, which is
            // irrelevant to IN.
            int _position = 1;

            while (it.hasNext()) {

                final String _mangaId = (String) it.next();

                // A null key is bound as NULL; it never matches, because IN never matches NULL and
                // null ids are skipped below.
                if (_mangaId == null)
                    statementBinder.bindNull(_position);
                else {
                    statementBinder.bindText(_position, _mangaId);
                }

                _position++;
            }

            final SqlCursor _cursor = statementBinder;

            try {

                // With no id column, no row can be keyed, so the method returns with the map
                // unchanged and finally still closes the cursor.
                final int _cursorIndexOfId = StatementColumns.indexOf(_cursor, "id");

                if (_cursorIndexOfId == -1) {
                    return;
                }

                // Only the id position is looked up by name; all the others are fixed positions in
                // the SELECT list.
                final int _cursorIndexOfMangaCommonId = 0;
                final int _cursorIndexOfMangaSeriesCommonId = 1;
                final int _cursorIndexOfSeriesTitle = 2;
                final int _cursorIndexOfSeriesVanityUrl = 3;
                final int _cursorIndexOfTitle = 4;
                final int _cursorIndexOfTimestamp = 5;
                final int _cursorIndexOfVolumeNumber = 6;
                final int _cursorIndexOfChapterNumber = 7;

                // Position 14 is thumburl in the SELECT list, read into publisher below.
                final int _cursorIndexOfThumbUrl = 14;

                // Position 10 is rating in the SELECT list, read into thumbnailUrl below.
                final int _cursorIndexOfRating = 10;

                final int _cursorIndexOfEpochReleaseTimestamp = 22;
                final int _cursorIndexOfEpochExpiryTimestamp = 23;
                final int _cursorIndexOfEpochPurchaseTimestamp = 24;

                final int _cursorIndexOfRtl = 17;
                final int _cursorIndexOfAccessType = 19;

                final int _viewedPages = 37;

                final int _cursorIndexOfPageNum = 42;

                while (_cursor.step()) {

                    final String mapKey;

                    if (_cursor.isNull(_cursorIndexOfId)) {
                        mapKey = null;
                    } else {
                        mapKey = _cursor.getText(
                                _cursorIndexOfId);
                    }

                    // Rows whose id is null or not among the map's keys are skipped; if an id
                    // repeats, the later row's object overwrites the earlier one.
                    if (mapKey != null && mangaIdsWithStringKey.containsKey(mapKey)) {

                        final ChapterDetails _item = new ChapterDetails();

                        _item.setMangaCommonId(_cursor.isNull(_cursorIndexOfMangaCommonId)
                                ? null : _cursor.getText(
                                _cursorIndexOfMangaCommonId));

                        _item.setMangaSeriesCommonId(_cursor.isNull(_cursorIndexOfMangaSeriesCommonId)
                                ? null : _cursor.getText(
                                _cursorIndexOfMangaSeriesCommonId));

                        _item.setSeriesTitle(_cursor.isNull(_cursorIndexOfSeriesTitle) ? null : _cursor.getText(_cursorIndexOfSeriesTitle));
                        _item.setSeriesVanityUrl(_cursor.isNull(_cursorIndexOfSeriesVanityUrl) ? null : _cursor.getText(
                                _cursorIndexOfSeriesVanityUrl));
                        _item.title = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getText(
                                _cursorIndexOfTitle);
                        // Integer columns are read with getLong and narrowed by cast, keeping the
                        // low 32 bits for int fields.
                        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        _item.volumeNumber = (int) _cursor.getLong(_cursorIndexOfVolumeNumber);
                        _item.chapterNumberTenths = (int) _cursor.getLong(_cursorIndexOfChapterNumber);
                        _item.imageUrl = _cursor.isNull(8) ? null : _cursor.getText(8);
                        _item.coverUrl = _cursor.isNull(9) ? null : _cursor.getText(9);
                        // Positions 14 and 10 are read with getString; the other text columns use
                        // getText.
                        _item.publisher = _cursor.isNull(_cursorIndexOfThumbUrl) ? null : _cursor.getString(
                                _cursorIndexOfThumbUrl);

                        _item.volumeName = _cursor.isNull(11) ? null : _cursor.getText(
                                11);

                        _item.description = _cursor.isNull(12) ? null : _cursor.getText(
                                12);

                        _item.author = _cursor.isNull(13) ? null : _cursor.getText(
                                13);

                        _item.thumbnailUrl = _cursor.isNull(_cursorIndexOfRating) ? null : _cursor.getString(
                                _cursorIndexOfRating);

                        _item.pageTotal = (int) _cursor.getLong(15);
                        _item.bookmarkCount = (int) _cursor.getLong(16);
                        // Any nonzero value in an integer flag column reads as true, so 2 or -1
                        // are also true.
                        _item.isFavorite = ((int) _cursor.getLong(_cursorIndexOfRtl)) != 0;
                        _item.createdAt = _cursor.getLong(18);
                        _item.accessType = (int) _cursor.getLong(_cursorIndexOfAccessType);
                        _item.shareUrl = _cursor.isNull(20) ? null : _cursor.getText(20);
                        _item.releaseDate = _cursor.isNull(21) ? null : _cursor.getText(
                                21);

                        // A nullable integer column yields a null Long when the column is SQL
                        // NULL.
                        Long epochValue;
                        if (_cursor.isNull(22)) {
                            epochValue = null;
                        } else {
                            epochValue = _cursor.getLong(_cursorIndexOfEpochReleaseTimestamp);
                        }

                        _item.releaseTimestamp = epochValue;
                        if (_cursor.isNull(_cursorIndexOfEpochExpiryTimestamp)) {
                            epochValue = null;
                        } else {
                            epochValue = _cursor.getLong(_cursorIndexOfEpochExpiryTimestamp);
                        }

                        _item.freeTimestamp = epochValue;
                        long longValue;
                        if (_cursor.isNull(_cursorIndexOfEpochPurchaseTimestamp)) {
                            _item.publishTimestamp = null;
                        } else {
                            longValue = _cursor.getLong(_cursorIndexOfEpochPurchaseTimestamp);
                            _item.publishTimestamp = longValue;
                        }

                        // REAL columns are read as double and narrowed to float.
                        _item.rating = (float) _cursor.getDouble(25);

                        _item.showVolumeTitle = ((int) _cursor.getLong(26)) != 0;
                        _item.showChapterTitle = ((int) _cursor.getLong(27)) != 0;
                        _item.isChapter = ((int) _cursor.getLong(28)) != 0;
                        _item.isPurchased = ((int) _cursor.getLong(29)) != 0;
                        _item.isFreePreview = ((int) _cursor.getLong(30)) != 0;
                        _item.isEntitled = ((int) _cursor.getLong(31)) != 0;
                        _item.isDownloaded = ((int) _cursor.getLong(32)) != 0;
                        _item.isHidden = ((int) _cursor.getLong(33)) != 0;

                        if (_cursor.isNull(34)) {
                            _item.purchaseTime = null;
                        } else {
                            longValue = _cursor.getLong(34);
                            _item.purchaseTime = longValue;
                        }

                        if (_cursor.isNull(35)) {
                            _item.expiryTime = null;

                        } else {
                            longValue = _cursor.getLong(35);
                            _item.expiryTime = longValue;

                        }

                        _item.progressFraction = (float) _cursor.getDouble(36);
                        _item.numPages = (int) _cursor.getLong(_viewedPages);
                        _item.sourceUrl = _cursor.isNull(38) ? null : _cursor.getText(
                                38);

                        _item.isNew = ((int) _cursor.getLong(39)) != 0;
                        _item.isBookmarked = ((int) _cursor.getLong(40)) != 0;
                        _item.isHighlighted = ((int) _cursor.getLong(41)) != 0;
                        _item.pageNum = (int) _cursor.getLong(_cursorIndexOfPageNum);

                        _item.updatedAt = _cursor.getLong(43);

                        _item.isExpired = ((int) _cursor.getLong(44)) != 0;

                        // Replaces the caller's value for this id with the new object.
                        mangaIdsWithStringKey.put(mapKey, _item);

                    }
                }
            } finally {
                // The cursor is closed on every exit from the try block: normal end, the early
                // return for a missing id column, or an exception while reading.
                _cursor.close();
            }
        }


}
