package unnamed;

import java.util.ArrayList;

public final class PendingMangaQuery implements DatabaseTask {
    public final int mode;
    public final int index;

    /**
     * Mode 0 always throws for the stored index; any other mode treats the argument as a database
     * and runs the pending-action query.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            int i = mode;
            int i2 = index;
            switch (i) {
                case 0:
                    ((Integer) obj).intValue();
                    throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + i2 + ".");
                default:
                    SqlDatabase database = (SqlDatabase) obj;
                    // Selects every manga row whose pending_action equals the stored index.
                    SqlCursor cursor = database.prepare("SELECT * FROM manga WHERE pending_action = ?");
                    try {
                        // SQL parameters are one-based, so 1 binds the single placeholder.
                        cursor.bindLong(1, (long) i2);
                        // Column positions are looked up once by name so the row loop does not
                        // repeat the search.
                        int idIdx = CursorUtil.getColumnIndex(cursor, "id");
                        int seriesIdIdx = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
                        int seriesTitleIdx = CursorUtil.getColumnIndex(cursor, "series_title");
                        int seriesVanityUrlIdx = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
                        int titleIdx = CursorUtil.getColumnIndex(cursor, "title");
                        int issueDateIdx = CursorUtil.getColumnIndex(cursor, "issue_date");
                        int volumeNumberIdx = CursorUtil.getColumnIndex(cursor, "volume");
                        int chapterNumberIdx = CursorUtil.getColumnIndex(cursor, "chapter");
                        // Several variable names differ from the column they read; the column
                        // string is what decides the value.
                        int imageUrlIdx = CursorUtil.getColumnIndex(cursor, "description");
                        int coverUrlIdx = CursorUtil.getColumnIndex(cursor, "author");
                        int thumbnailUrlIdx = CursorUtil.getColumnIndex(cursor, "rating");
                        int volumeNameIdx = CursorUtil.getColumnIndex(cursor, "android_product_id");
                        int descriptionIdx = CursorUtil.getColumnIndex(cursor, "original_json");
                        int authorIdx = CursorUtil.getColumnIndex(cursor, "price");
                        int publisherIdx = CursorUtil.getColumnIndex(cursor, "thumburl");
                        int pageTotalIdx = CursorUtil.getColumnIndex(cursor, "numpages");
                        int bookmarkCountIdx = CursorUtil.getColumnIndex(cursor, "preview_pages");
                        int isFavoriteIdx = CursorUtil.getColumnIndex(cursor, "rtl");
                        int createdAtIdx = CursorUtil.getColumnIndex(cursor, "volume_size");
                        int accessTypeIdx = CursorUtil.getColumnIndex(cursor, "pending_action");
                        int shareUrlIdx = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
                        int releaseDateIdx = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
                        int releaseTimestampIdx = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
                        int freeTimestampIdx = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
                        int publishTimestampIdx = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
                        int ratingIdx = CursorUtil.getColumnIndex(cursor, "web_price");
                        int showVolumeTitleIdx = CursorUtil.getColumnIndex(cursor, "show_volume");
                        int showChapterTitleIdx = CursorUtil.getColumnIndex(cursor, "show_chapter");
                        int isChapterIdx = CursorUtil.getColumnIndex(cursor, "is_chapter");
                        int isPurchasedIdx = CursorUtil.getColumnIndex(cursor, "published");
                        int isFreePreviewIdx = CursorUtil.getColumnIndex(cursor, "free");
                        int isEntitledIdx = CursorUtil.getColumnIndex(cursor, "purchased");
                        int isDownloadedIdx = CursorUtil.getColumnIndex(cursor, "downloaded");
                        int isHiddenIdx = CursorUtil.getColumnIndex(cursor, "blank_first_page");
                        int purchaseTimeIdx = CursorUtil.getColumnIndex(cursor, "sale_start_time");
                        int expiryTimeIdx = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
                        int progressFractionIdx = CursorUtil.getColumnIndex(cursor, "web_sale_price");
                        int numPagesIdx = CursorUtil.getColumnIndex(cursor, "random_order");
                        int sourceUrlIdx = CursorUtil.getColumnIndex(cursor, "series_title_sort");
                        int isNewIdx = CursorUtil.getColumnIndex(cursor, "new");
                        int isBookmarkedIdx = CursorUtil.getColumnIndex(cursor, "featured");
                        int isHighlightedIdx = CursorUtil.getColumnIndex(cursor, "new_pokemon");
                        int pageNumIdx = CursorUtil.getColumnIndex(cursor, "pagenum");
                        int updatedAtIdx = CursorUtil.getColumnIndex(cursor, "mark_time");
                        int isExpiredIdx = CursorUtil.getColumnIndex(cursor, "is_message");
                        // An empty result returns an empty list rather than null.
                        ArrayList result = new ArrayList();
                        while (cursor.moveToNext()) {
                            ChapterDetails details = new ChapterDetails();
                            // Nullable text columns are checked first so SQL NULL stays null
                            // instead of an empty or default value.
                            details.setMangaCommonId(cursor.isNull(idIdx) ? null : cursor.getString(idIdx));
                            details.setMangaSeriesCommonId(cursor.isNull(seriesIdIdx) ? null : cursor.getString(seriesIdIdx));
                            details.setSeriesTitle(cursor.isNull(seriesTitleIdx) ? null : cursor.getString(seriesTitleIdx));
                            details.setSeriesVanityUrl(cursor.isNull(seriesVanityUrlIdx) ? null : cursor.getString(seriesVanityUrlIdx));
                            details.title = cursor.isNull(titleIdx) ? null : cursor.getString(titleIdx);
                            // Non-null numeric columns are read directly; whatever the cursor
                            // yields for a NULL there is stored as is.
                            details.timestamp = cursor.getLong(issueDateIdx);
                            // Narrowing from long keeps only the low 32 bits, so values beyond the
                            // int range wrap.
                            details.volumeNumber = (int) cursor.getLong(volumeNumberIdx);
                            // Stored as an integer count of tenths, e.g. chapter 12.5 is kept as
                            // 125.
                            details.chapterNumberTenths = (int) cursor.getLong(chapterNumberIdx);
                            details.imageUrl = cursor.isNull(imageUrlIdx) ? null : cursor.getString(imageUrlIdx);
                            details.coverUrl = cursor.isNull(coverUrlIdx) ? null : cursor.getString(coverUrlIdx);
                            details.thumbnailUrl = cursor.isNull(thumbnailUrlIdx) ? null : cursor.getString(thumbnailUrlIdx);
                            details.volumeName = cursor.isNull(volumeNameIdx) ? null : cursor.getString(volumeNameIdx);
                            details.description = cursor.isNull(descriptionIdx) ? null : cursor.getString(descriptionIdx);
                            details.author = cursor.isNull(authorIdx) ? null : cursor.getString(authorIdx);
                            details.publisher = cursor.isNull(publisherIdx) ? null : cursor.getString(publisherIdx);
                            details.pageTotal = (int) cursor.getLong(pageTotalIdx);
                            details.bookmarkCount = (int) cursor.getLong(bookmarkCountIdx);
                            // Flag columns are stored as integers; any non-zero value means true.
                            details.isFavorite = (int) cursor.getLong(isFavoriteIdx) != 0;
                            details.createdAt = cursor.getLong(createdAtIdx);
                            details.accessType = (int) cursor.getLong(accessTypeIdx);
                            details.shareUrl = cursor.isNull(shareUrlIdx) ? null : cursor.getString(shareUrlIdx);
                            details.releaseDate = cursor.isNull(releaseDateIdx) ? null : cursor.getString(releaseDateIdx);
                            // Optional epoch columns become boxed Long so absence can be told
                            // apart from zero.
                            details.releaseTimestamp = cursor.isNull(releaseTimestampIdx) ? null : Long.valueOf(cursor.getLong(releaseTimestampIdx));
                            details.freeTimestamp = cursor.isNull(freeTimestampIdx) ? null : Long.valueOf(cursor.getLong(freeTimestampIdx));
                            details.publishTimestamp = cursor.isNull(publishTimestampIdx) ? null : Long.valueOf(cursor.getLong(publishTimestampIdx));
                            // Read as double and narrowed to float, losing precision past about
                            // seven digits.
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
                            details.sourceUrl = cursor.isNull(sourceUrlIdx) ? null : cursor.getString(sourceUrlIdx);
                            details.isNew = (int) cursor.getLong(isNewIdx) != 0;
                            details.isBookmarked = (int) cursor.getLong(isBookmarkedIdx) != 0;
                            details.isHighlighted = (int) cursor.getLong(isHighlightedIdx) != 0;
                            details.pageNum = (int) cursor.getLong(pageNumIdx);
                            details.updatedAt = cursor.getLong(updatedAtIdx);
                            details.isExpired = (int) cursor.getLong(isExpiredIdx) != 0;
                            result.add(details);
                        }
                        // The finally block closes the cursor on both the return and any thrown
                        // path.
                        return result;
                    } finally {
                        cursor.close();
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked or not, instead of wrapping it.
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions pass through without being declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so any throwable escapes undeclared; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Argument order is index then mode, the reverse of the field declaration order.
     */
    public PendingMangaQuery(int index, int mode) {
        this.mode = mode;
        this.index = index;
    }
}
