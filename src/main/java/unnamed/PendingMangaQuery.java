/*
 * Runs one of two jobs chosen by mode against the object it is given. In mode 0 the object must be
 * an Integer, and the call always fails with an index-out-of-bounds message naming index. In every
 * other mode the object is an SqlDatabase: the job selects every manga row whose pending_action
 * equals index and maps each row into a ChapterDetails, returning them in cursor order as an
 * ArrayList. Any throwable, checked or not, leaves invoke unchanged through rethrow.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingMangaQuery implements DatabaseTask {
    /**
     * Any value other than 0 takes the database branch.
     */
    public final int mode;
    /**
     * In mode 0 this value only appears in the error message. In the database branch it is the
     * pending_action value the query matches.
     */
    public final int index;

    @Override
    public final Object invoke(Object obj) {
        try {
            int i = mode;
            int i2 = index;
            switch (i) {
                case 0:
                    ((Integer) obj).intValue();
                    // With index 5, the message reads "Collection doesn't contain element at index
                    // 5.".
                    throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + i2 + ".");
                default:
                    SqlDatabase database = (SqlDatabase) obj;
                    SqlCursor cursor = database.prepare("SELECT * FROM manga WHERE pending_action = ?");
                    try {
                        // Parameters are one-based, so 1 binds the single placeholder in the
                        // query.
                        cursor.bindLong(1, (long) i2);
                        // Column positions are looked up once, by name, before the loop. Each
                        // variable holds the position of the column named in its call, whatever
                        // the variable itself is called, so read the mapping from the strings.
                        int idIdx = CursorUtil.columnIndex(cursor, "id");
                        int seriesIdIdx = CursorUtil.columnIndex(cursor, "manga_series_common_id");
                        int seriesTitleIdx = CursorUtil.columnIndex(cursor, "series_title");
                        int seriesVanityUrlIdx = CursorUtil.columnIndex(cursor, "series_vanityurl");
                        int titleIdx = CursorUtil.columnIndex(cursor, "title");
                        int issueDateIdx = CursorUtil.columnIndex(cursor, "issue_date");
                        int volumeNumberIdx = CursorUtil.columnIndex(cursor, "volume");
                        int chapterNumberIdx = CursorUtil.columnIndex(cursor, "chapter");
                        int imageUrlIdx = CursorUtil.columnIndex(cursor, "description");
                        int coverUrlIdx = CursorUtil.columnIndex(cursor, "author");
                        int thumbnailUrlIdx = CursorUtil.columnIndex(cursor, "rating");
                        int volumeNameIdx = CursorUtil.columnIndex(cursor, "android_product_id");
                        int descriptionIdx = CursorUtil.columnIndex(cursor, "original_json");
                        int authorIdx = CursorUtil.columnIndex(cursor, "price");
                        int publisherIdx = CursorUtil.columnIndex(cursor, "thumburl");
                        int pageTotalIdx = CursorUtil.columnIndex(cursor, "numpages");
                        int bookmarkCountIdx = CursorUtil.columnIndex(cursor, "preview_pages");
                        int isFavoriteIdx = CursorUtil.columnIndex(cursor, "rtl");
                        int createdAtIdx = CursorUtil.columnIndex(cursor, "volume_size");
                        int accessTypeIdx = CursorUtil.columnIndex(cursor, "pending_action");
                        int shareUrlIdx = CursorUtil.columnIndex(cursor, "next_manga_common_id");
                        int releaseDateIdx = CursorUtil.columnIndex(cursor, "parent_manga_common_id");
                        int releaseTimestampIdx = CursorUtil.columnIndex(cursor, "epoch_pub_date");
                        int freeTimestampIdx = CursorUtil.columnIndex(cursor, "epoch_exp_date");
                        int publishTimestampIdx = CursorUtil.columnIndex(cursor, "epoch_download_exp_date");
                        int ratingIdx = CursorUtil.columnIndex(cursor, "web_price");
                        int showVolumeTitleIdx = CursorUtil.columnIndex(cursor, "show_volume");
                        int showChapterTitleIdx = CursorUtil.columnIndex(cursor, "show_chapter");
                        int isChapterIdx = CursorUtil.columnIndex(cursor, "is_chapter");
                        int isPurchasedIdx = CursorUtil.columnIndex(cursor, "published");
                        int isFreePreviewIdx = CursorUtil.columnIndex(cursor, "free");
                        int isEntitledIdx = CursorUtil.columnIndex(cursor, "purchased");
                        int isDownloadedIdx = CursorUtil.columnIndex(cursor, "downloaded");
                        int isHiddenIdx = CursorUtil.columnIndex(cursor, "blank_first_page");
                        int purchaseTimeIdx = CursorUtil.columnIndex(cursor, "sale_start_time");
                        int expiryTimeIdx = CursorUtil.columnIndex(cursor, "sale_stop_time");
                        int progressFractionIdx = CursorUtil.columnIndex(cursor, "web_sale_price");
                        int numPagesIdx = CursorUtil.columnIndex(cursor, "random_order");
                        int sourceUrlIdx = CursorUtil.columnIndex(cursor, "series_title_sort");
                        int isNewIdx = CursorUtil.columnIndex(cursor, "new");
                        int isBookmarkedIdx = CursorUtil.columnIndex(cursor, "featured");
                        int isHighlightedIdx = CursorUtil.columnIndex(cursor, "new_pokemon");
                        int pageNumIdx = CursorUtil.columnIndex(cursor, "pagenum");
                        int updatedAtIdx = CursorUtil.columnIndex(cursor, "mark_time");
                        int isExpiredIdx = CursorUtil.columnIndex(cursor, "is_message");
                        ArrayList result = new ArrayList();
                        // Each step moves to the next row and returns false once the rows run out.
                        // If no row matches, the result is an empty list.
                        while (cursor.step()) {
                            ChapterDetails details = new ChapterDetails();
                            // For text columns, SQL NULL is checked first so the field gets null
                            // instead of a value read from a NULL cell.
                            details.setMangaCommonId(cursor.isNull(idIdx) ? null : cursor.getText(idIdx));
                            details.setMangaSeriesCommonId(cursor.isNull(seriesIdIdx) ? null : cursor.getText(seriesIdIdx));
                            details.setSeriesTitle(cursor.isNull(seriesTitleIdx) ? null : cursor.getText(seriesTitleIdx));
                            details.setSeriesVanityUrl(cursor.isNull(seriesVanityUrlIdx) ? null : cursor.getText(seriesVanityUrlIdx));
                            details.title = cursor.isNull(titleIdx) ? null : cursor.getText(titleIdx);
                            details.timestamp = cursor.getLong(issueDateIdx);
                            // Integer columns are read as long and narrowed to int, which keeps
                            // only the low 32 bits of larger values.
                            details.volumeNumber = (int) cursor.getLong(volumeNumberIdx);
                            details.chapterNumberTenths = (int) cursor.getLong(chapterNumberIdx);
                            details.imageUrl = cursor.isNull(imageUrlIdx) ? null : cursor.getText(imageUrlIdx);
                            details.coverUrl = cursor.isNull(coverUrlIdx) ? null : cursor.getText(coverUrlIdx);
                            details.thumbnailUrl = cursor.isNull(thumbnailUrlIdx) ? null : cursor.getText(thumbnailUrlIdx);
                            details.volumeName = cursor.isNull(volumeNameIdx) ? null : cursor.getText(volumeNameIdx);
                            details.description = cursor.isNull(descriptionIdx) ? null : cursor.getText(descriptionIdx);
                            details.author = cursor.isNull(authorIdx) ? null : cursor.getText(authorIdx);
                            details.publisher = cursor.isNull(publisherIdx) ? null : cursor.getText(publisherIdx);
                            details.pageTotal = (int) cursor.getLong(pageTotalIdx);
                            details.bookmarkCount = (int) cursor.getLong(bookmarkCountIdx);
                            // Flag columns become true for any non-zero value, so 2 and -1 both
                            // read as true.
                            details.isFavorite = (int) cursor.getLong(isFavoriteIdx) != 0;
                            details.createdAt = cursor.getLong(createdAtIdx);
                            details.accessType = (int) cursor.getLong(accessTypeIdx);
                            details.shareUrl = cursor.isNull(shareUrlIdx) ? null : cursor.getText(shareUrlIdx);
                            details.releaseDate = cursor.isNull(releaseDateIdx) ? null : cursor.getText(releaseDateIdx);
                            // Nullable timestamp columns are boxed as Long, or left null when the
                            // cell is NULL.
                            details.releaseTimestamp = cursor.isNull(releaseTimestampIdx) ? null : Long.valueOf(cursor.getLong(releaseTimestampIdx));
                            details.freeTimestamp = cursor.isNull(freeTimestampIdx) ? null : Long.valueOf(cursor.getLong(freeTimestampIdx));
                            details.publishTimestamp = cursor.isNull(publishTimestampIdx) ? null : Long.valueOf(cursor.getLong(publishTimestampIdx));
                            // The REAL column is read as double and narrowed to float, so
                            // precision beyond float's range is lost.
                            details.rating = (float) cursor.getDouble(ratingIdx);
                            details.showVolumeTitle = (int) cursor.getLong(showVolumeTitleIdx) != 0;
                            details.showChapterTitle = (int) cursor.getLong(showChapterTitleIdx) != 0;
                            details.isChapter = (int) cursor.getLong(isChapterIdx) != 0;
                            details.isPurchased = (int) cursor.getLong(isPurchasedIdx) != 0;
                            details.isFreePreview = (int) cursor.getLong(isFreePreviewIdx) != 0;
                            details.isEntitled = (int) cursor.getLong(isEntitledIdx) != 0;
                            details.isDownloaded = (int) cursor.getLong(isDownloadedIdx) != 0;
                            details.isHidden = (int) cursor.getLong(isHiddenIdx) != 0;
                            details.purchaseTime = cursor.isNull(purchaseTimeIdx) ? null : Long.valueOf(cursor.getLong(purchaseTimeIdx));
                            details.expiryTime = cursor.isNull(expiryTimeIdx) ? null : Long.valueOf(cursor.getLong(expiryTimeIdx));
                            details.progressFraction = (float) cursor.getDouble(progressFractionIdx);
                            details.numPages = (int) cursor.getLong(numPagesIdx);
                            details.sourceUrl = cursor.isNull(sourceUrlIdx) ? null : cursor.getText(sourceUrlIdx);
                            details.isNew = (int) cursor.getLong(isNewIdx) != 0;
                            details.isBookmarked = (int) cursor.getLong(isBookmarkedIdx) != 0;
                            details.isHighlighted = (int) cursor.getLong(isHighlightedIdx) != 0;
                            details.pageNum = (int) cursor.getLong(pageNumIdx);
                            details.updatedAt = cursor.getLong(updatedAtIdx);
                            details.isExpired = (int) cursor.getLong(isExpiredIdx) != 0;
                            result.add(details);
                        }
                        return result;
                    } finally {
                        // The cursor is closed whether the loop finishes or a read throws partway
                        // through, so it is released in either case.
                        cursor.close();
                    }
            }
        } catch (Throwable thrown) {
            // The mode 0 index error also passes through here and is rethrown as the same object.
            // rethrow never returns; the outer throw only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions pass through without being declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is, keeping its type and stack trace.
        throw (T) thrown;
    }

    /**
     * The first argument is the index and the second is the mode, the reverse of the field order.
     */
    public PendingMangaQuery(int index, int mode) {
        this.mode = mode;
        this.index = index;
    }
}
