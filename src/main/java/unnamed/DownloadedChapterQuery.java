/*
 * A database task that runs one parameterized SELECT on the manga table and turns each matching
 * row into a ChapterDetails, returning them in cursor order. The cursor is opened in invoke, read
 * once front to back, and closed in a finally block whether mapping succeeds or throws. Each field
 * is filled from the column named in the lookup that shares its variable, which often differs from
 * the field's own name, so edits should follow the column strings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// Loads downloaded chapters published before the cutoff that have no download expiry date.
public final class DownloadedChapterQuery implements DatabaseTask {
    /**
     * Bound to the only placeholder and compared directly with epoch_pub_date, so it must use the
     * same epoch units as that column.
     */
    public final long epochCutoff;

    public DownloadedChapterQuery(long epochCutoff) {
        this.epochCutoff = epochCutoff;
    }

    /**
     * Casts the argument to SqlDatabase, so passing any other type fails with ClassCastException
     * before a cursor is opened.
     */
    @Override
    public final Object invoke(Object sqlDatabase) {
        SqlCursor c = ((SqlDatabase) sqlDatabase).prepare("SELECT * FROM manga WHERE (epoch_pub_date IS NOT NULL AND epoch_pub_date < ?) AND (is_chapter = 1 AND downloaded = 1) AND epoch_download_exp_date IS NULL");

        try {
            // Strict less-than: with a cutoff of 1000, a row with epoch_pub_date 999 is returned
            // but one with exactly 1000 is not.
            c.bindLong(1, epochCutoff);
            // Indices are resolved once against the cursor before the loop, so each row read below
            // is a plain positional lookup.
            int mangaCommonId = CursorUtil.getColumnIndex(c, "id");
            int mangaSeriesCommonId = CursorUtil.getColumnIndex(c, "manga_series_common_id");
            int seriesTitle = CursorUtil.getColumnIndex(c, "series_title");
            int seriesVanityUrl = CursorUtil.getColumnIndex(c, "series_vanityurl");
            int title = CursorUtil.getColumnIndex(c, "title");
            int timestamp = CursorUtil.getColumnIndex(c, "issue_date");
            int volumeNumber = CursorUtil.getColumnIndex(c, "volume");
            int chapterNumberTenths = CursorUtil.getColumnIndex(c, "chapter");
            int imageUrl = CursorUtil.getColumnIndex(c, "description");
            int coverUrl = CursorUtil.getColumnIndex(c, "author");
            int thumbnailUrl = CursorUtil.getColumnIndex(c, "rating");
            int volumeName = CursorUtil.getColumnIndex(c, "android_product_id");
            int description = CursorUtil.getColumnIndex(c, "original_json");
            int author = CursorUtil.getColumnIndex(c, "price");
            int publisher = CursorUtil.getColumnIndex(c, "thumburl");
            int pageTotal = CursorUtil.getColumnIndex(c, "numpages");
            int bookmarkCount = CursorUtil.getColumnIndex(c, "preview_pages");
            int isFavorite = CursorUtil.getColumnIndex(c, "rtl");
            int createdAt = CursorUtil.getColumnIndex(c, "volume_size");
            int accessType = CursorUtil.getColumnIndex(c, "pending_action");
            int shareUrl = CursorUtil.getColumnIndex(c, "next_manga_common_id");
            int releaseDate = CursorUtil.getColumnIndex(c, "parent_manga_common_id");
            int releaseTimestamp = CursorUtil.getColumnIndex(c, "epoch_pub_date");
            int freeTimestamp = CursorUtil.getColumnIndex(c, "epoch_exp_date");
            int publishTimestamp = CursorUtil.getColumnIndex(c, "epoch_download_exp_date");
            int rating = CursorUtil.getColumnIndex(c, "web_price");
            int showVolumeTitle = CursorUtil.getColumnIndex(c, "show_volume");
            int showChapterTitle = CursorUtil.getColumnIndex(c, "show_chapter");
            int isChapter = CursorUtil.getColumnIndex(c, "is_chapter");
            int isPurchased = CursorUtil.getColumnIndex(c, "published");
            int isFreePreview = CursorUtil.getColumnIndex(c, "free");
            int isEntitled = CursorUtil.getColumnIndex(c, "purchased");
            int isDownloaded = CursorUtil.getColumnIndex(c, "downloaded");
            int isHidden = CursorUtil.getColumnIndex(c, "blank_first_page");
            int purchaseTime = CursorUtil.getColumnIndex(c, "sale_start_time");
            int expiryTime = CursorUtil.getColumnIndex(c, "sale_stop_time");
            int progressFraction = CursorUtil.getColumnIndex(c, "web_sale_price");
            int numPages = CursorUtil.getColumnIndex(c, "random_order");
            int sourceUrl = CursorUtil.getColumnIndex(c, "series_title_sort");
            int isNew = CursorUtil.getColumnIndex(c, "new");
            int isBookmarked = CursorUtil.getColumnIndex(c, "featured");
            int isHighlighted = CursorUtil.getColumnIndex(c, "new_pokemon");
            int pageNumber = CursorUtil.getColumnIndex(c, "pagenum");
            int updatedAt = CursorUtil.getColumnIndex(c, "mark_time");
            int isExpired = CursorUtil.getColumnIndex(c, "is_message");
            // Starts empty and is returned as is when no row matches, so callers get an empty list
            // rather than null.
            List<ChapterDetails> result = new ArrayList();

            while(c.moveToNext()) {
                ChapterDetails item = new ChapterDetails();
                // Text columns are null-checked first so a SQL NULL becomes a Java null instead of
                // whatever the cursor returns for it.
                item.setMangaCommonId(!c.isNull(mangaCommonId) ? c.getString(mangaCommonId) : null);
                item.setMangaSeriesCommonId(!c.isNull(mangaSeriesCommonId) ? c.getString(mangaSeriesCommonId) : null);
                item.setSeriesTitle(!c.isNull(seriesTitle) ? c.getString(seriesTitle) : null);
                item.setSeriesVanityUrl(!c.isNull(seriesVanityUrl) ? c.getString(seriesVanityUrl) : null);
                item.title = !c.isNull(title) ? c.getString(title) : null;
                // Numeric columns without an isNull check are read straight through getLong, so a
                // NULL here yields whatever SqlCursor returns for that case.
                item.timestamp = c.getLong(timestamp);
                // The stored long is narrowed to int, keeping only its low 32 bits.
                item.volumeNumber = (int)c.getLong(volumeNumber);
                item.chapterNumberTenths = (int)c.getLong(chapterNumberTenths);
                item.imageUrl = !c.isNull(imageUrl) ? c.getString(imageUrl) : null;
                item.coverUrl = !c.isNull(coverUrl) ? c.getString(coverUrl) : null;
                item.thumbnailUrl = !c.isNull(thumbnailUrl) ? c.getString(thumbnailUrl) : null;
                item.volumeName = !c.isNull(volumeName) ? c.getString(volumeName) : null;
                item.description = !c.isNull(description) ? c.getString(description) : null;
                item.author = !c.isNull(author) ? c.getString(author) : null;
                item.publisher = !c.isNull(publisher) ? c.getString(publisher) : null;
                item.pageTotal = (int)c.getLong(pageTotal);
                item.bookmarkCount = (int)c.getLong(bookmarkCount);
                // Flag columns become true for any nonzero value after the int cast, for example 1
                // gives true and 0 gives false.
                item.isFavorite = ((int)c.getLong(isFavorite)) != 0;
                item.createdAt = c.getLong(createdAt);
                item.accessType = (int)c.getLong(accessType);
                item.shareUrl = !c.isNull(shareUrl) ? c.getString(shareUrl) : null;
                item.releaseDate = !c.isNull(releaseDate) ? c.getString(releaseDate) : null;
                // The WHERE clause requires epoch_pub_date to be non-null, so for rows from this
                // query this field is always set.
                item.releaseTimestamp = !c.isNull(releaseTimestamp) ? c.getLong(releaseTimestamp) : null;
                item.freeTimestamp = !c.isNull(freeTimestamp) ? c.getLong(freeTimestamp) : null;
                // The WHERE clause requires epoch_download_exp_date to be NULL, so this field
                // always ends up null for rows from this query.
                item.publishTimestamp = !c.isNull(publishTimestamp) ? c.getLong(publishTimestamp) : null;
                // The column is read as a double and narrowed to float.
                item.rating = (float)c.getDouble(rating);
                item.showVolumeTitle = ((int)c.getLong(showVolumeTitle)) != 0;
                item.showChapterTitle = ((int)c.getLong(showChapterTitle)) != 0;
                // is_chapter = 1 is part of the filter, so this is always true here, as is
                // isDownloaded below.
                item.isChapter = ((int)c.getLong(isChapter)) != 0;
                item.isPurchased = ((int)c.getLong(isPurchased)) != 0;
                item.isFreePreview = ((int)c.getLong(isFreePreview)) != 0;
                item.isEntitled = ((int)c.getLong(isEntitled)) != 0;
                item.isDownloaded = ((int)c.getLong(isDownloaded)) != 0;
                item.isHidden = ((int)c.getLong(isHidden)) != 0;
                // Explicit boxing has the same result as the autoboxing used by the other nullable
                // Long fields.
                item.purchaseTime = !c.isNull(purchaseTime) ? Long.valueOf(c.getLong(purchaseTime)) : null;
                item.expiryTime = !c.isNull(expiryTime) ? c.getLong(expiryTime) : null;
                item.progressFraction = (float)c.getDouble(progressFraction);
                item.numPages = (int)c.getLong(numPages);
                item.sourceUrl = !c.isNull(sourceUrl) ? c.getString(sourceUrl) : null;
                item.isNew = ((int)c.getLong(isNew)) != 0;
                item.isBookmarked = ((int)c.getLong(isBookmarked)) != 0;
                item.isHighlighted = ((int)c.getLong(isHighlighted)) != 0;
                item.pageNum = (int)c.getLong(pageNumber);
                item.updatedAt = c.getLong(updatedAt);
                item.isExpired = ((int)c.getLong(isExpired)) != 0;
                result.add(item);
            }

            // The list is fully built before the finally block closes the cursor, so nothing
            // returned depends on the cursor staying open.
            return result;
        } finally {
            // Runs on both the normal return and any exception thrown while reading, so the cursor
            // is released either way.
            c.close();
        }
    }
}
