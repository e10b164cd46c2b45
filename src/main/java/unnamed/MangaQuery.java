/*
 * Packs three tasks into one DatabaseTask, chosen by kind. Kind 1 runs queryManga against the
 * SqlDatabase passed to invoke and returns the matching manga rows as ChapterDetails. Kind 0 and
 * every other kind treat the argument as a clicked View. They forward it, with the stored
 * ChapterDetails and position, to an adapter's click listener. The two Object slots and the int
 * are reused per kind. The constructor used must therefore match the kind, and invoke's argument
 * must be a View or an SqlDatabase to match.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;

import java.util.ArrayList;

public final class MangaQuery implements DatabaseTask {
    /**
     * Selects the work in invoke: 0 goes to ChapterItemAdapter.onChapterClick, 1 goes to
     * queryManga, and any other value goes to MangaItemAdapter.callback.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Item position for the click kinds; volume number for the query kind.
     */
    public final int number;

    /**
     * Click constructor. The kind passed here must not be 1, or invoke would cast the adapter to
     * String. For kind 0, adapterBase must be a ChapterItemAdapter; for other kinds it must be a
     * MangaItemAdapter.
     */
    public MangaQuery(ChapterAdapterBase adapterBase, ChapterDetails details, int position, int kind) {
        this.kind = kind;
        this.first = adapterBase;
        this.second = details;
        this.number = position;
    }

    /**
     * Query constructor: kind is fixed at 1, the series id goes to first, the row id to second and
     * the volume to number.
     */
    public MangaQuery(String mangaSeriesCommonId, int volume, String id) {
        this.kind = 1;
        this.first = mangaSeriesCommonId;
        this.number = volume;
        this.second = id;
    }

    /**
     * Returns each row whose series id and volume both match, or whose id matches, as a new list
     * in cursor order; no match gives an empty list. In SQL, '=' with NULL is never true. So a
     * null series id can match only by id, and a null id only by series and volume; with both
     * null, nothing matches.
     */
    public static ArrayList queryManga(String mangaSeriesCommonId, int volume, String id, SqlDatabase connection) {
        ArrayList items;
        // After prepare, every exit from this method passes through the finally block that closes
        // the statement.
        final SqlCursor cursor = connection.prepare("SELECT * FROM manga WHERE (manga_series_common_id = ? AND volume = ?) OR id = ?");
        try {
            // Parameters are 1-based: 1 is the series id, 2 the volume and 3 the row id. Null
            // strings are bound as SQL NULL explicitly.
            if (mangaSeriesCommonId == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindText(1, mangaSeriesCommonId);
            }
            cursor.bindLong(2, volume);
            if (id == null) {
                cursor.bindNull(3);
            } else {
                cursor.bindText(3, id);
            }
            // Column positions are looked up by name once, before the row loop, so each row is
            // read by index. Go by the quoted column name, not the local's name; imageUrl, for
            // instance, holds the position of description.
            int mangaCommonId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int mangaSeriesCommonId2 = CursorUtil.getColumnIndexOrThrow(cursor, "manga_series_common_id");
            int titleText = CursorUtil.getColumnIndexOrThrow(cursor, "series_title");
            int titleText2 = CursorUtil.getColumnIndexOrThrow(cursor, "series_vanityurl");
            int infoText1 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int publishDateText1 = CursorUtil.getColumnIndexOrThrow(cursor, "issue_date");
            int volume2 = CursorUtil.getColumnIndexOrThrow(cursor, "volume");
            int chapterNumberTenths = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
            int imageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int coverUrl = CursorUtil.getColumnIndexOrThrow(cursor, "author");
            int thumbnailUrl = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int volumeName = CursorUtil.getColumnIndexOrThrow(cursor, "android_product_id");
            int description = CursorUtil.getColumnIndexOrThrow(cursor, "original_json");
            int author = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int publisher = CursorUtil.getColumnIndexOrThrow(cursor, "thumburl");
            int pageTotal = CursorUtil.getColumnIndexOrThrow(cursor, "numpages");
            int bookmarkCount = CursorUtil.getColumnIndexOrThrow(cursor, "preview_pages");
            int isFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "rtl");
            int createdAt = CursorUtil.getColumnIndexOrThrow(cursor, "volume_size");
            int accessType = CursorUtil.getColumnIndexOrThrow(cursor, "pending_action");
            int shareUrl = CursorUtil.getColumnIndexOrThrow(cursor, "next_manga_common_id");
            int releaseDate = CursorUtil.getColumnIndexOrThrow(cursor, "parent_manga_common_id");
            int releaseTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "epoch_pub_date");
            int freeTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "epoch_exp_date");
            int publishTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "epoch_download_exp_date");
            int rating = CursorUtil.getColumnIndexOrThrow(cursor, "web_price");
            int showVolumeTitle = CursorUtil.getColumnIndexOrThrow(cursor, "show_volume");
            int showChapterTitle = CursorUtil.getColumnIndexOrThrow(cursor, "show_chapter");
            int isChapter = CursorUtil.getColumnIndexOrThrow(cursor, "is_chapter");
            int isPurchased = CursorUtil.getColumnIndexOrThrow(cursor, "published");
            int isFreePreview = CursorUtil.getColumnIndexOrThrow(cursor, "free");
            int isEntitled = CursorUtil.getColumnIndexOrThrow(cursor, "purchased");
            int isDownloaded = CursorUtil.getColumnIndexOrThrow(cursor, "downloaded");
            int isHidden = CursorUtil.getColumnIndexOrThrow(cursor, "blank_first_page");
            int purchaseTime = CursorUtil.getColumnIndexOrThrow(cursor, "sale_start_time");
            int expiryTime = CursorUtil.getColumnIndexOrThrow(cursor, "sale_stop_time");
            int progressFraction = CursorUtil.getColumnIndexOrThrow(cursor, "web_sale_price");
            int numPages = CursorUtil.getColumnIndexOrThrow(cursor, "random_order");
            int sourceUrl = CursorUtil.getColumnIndexOrThrow(cursor, "series_title_sort");
            int isNew = CursorUtil.getColumnIndexOrThrow(cursor, "new");
            int isBookmarked = CursorUtil.getColumnIndexOrThrow(cursor, "featured");
            int isHighlighted = CursorUtil.getColumnIndexOrThrow(cursor, "new_pokemon");
            int pageNumber = CursorUtil.getColumnIndexOrThrow(cursor, "pagenum");
            int updatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "mark_time");
            int isExpired = CursorUtil.getColumnIndexOrThrow(cursor, "is_message");
            items = new ArrayList();
            // step returns false once past the last row, so with no rows the list stays empty.
            while (true) {
                boolean hasRow = cursor.step();
                if (!hasRow) {
                    break;
                }
                ChapterDetails details = new ChapterDetails();
                // Text columns are checked with isNull first, so SQL NULL becomes a Java null and
                // getText is not called.
                String idValue = cursor.isNull(mangaCommonId) ? null : cursor.getText(mangaCommonId);
                details.setMangaCommonId(idValue);
                String seriesCommonIdValue = cursor.isNull(mangaSeriesCommonId2) ? null : cursor.getText(mangaSeriesCommonId2);
                details.setMangaSeriesCommonId(seriesCommonIdValue);
                String seriesTitleValue = cursor.isNull(titleText) ? null : cursor.getText(titleText);
                details.setSeriesTitle(seriesTitleValue);
                String vanityUrlValue = cursor.isNull(titleText2) ? null : cursor.getText(titleText2);
                details.setSeriesVanityUrl(vanityUrlValue);
                String titleValue = cursor.isNull(infoText1) ? null : cursor.getText(infoText1);
                // title is set on the field directly, while the four values before it go through
                // setters.
                details.title = titleValue;
                long issueDateValue = cursor.getLong(publishDateText1);
                details.timestamp = issueDateValue;
                // Integer columns are read as long and narrowed with (int), which keeps the low 32
                // bits; a stored 4294967297 becomes 1.
                int volumeValue = (int) cursor.getLong(volume2);
                details.volumeNumber = volumeValue;
                int chapterValue = (int) cursor.getLong(chapterNumberTenths);
                details.chapterNumberTenths = chapterValue;
                String descriptionValue = cursor.isNull(imageUrl) ? null : cursor.getText(imageUrl);
                details.imageUrl = descriptionValue;
                String authorValue = cursor.isNull(coverUrl) ? null : cursor.getText(coverUrl);
                details.coverUrl = authorValue;
                String ratingValue = cursor.isNull(thumbnailUrl) ? null : cursor.getText(thumbnailUrl);
                details.thumbnailUrl = ratingValue;
                // Some columns fill two fields with one value; android_product_id, for example,
                // sets both volumeName and androidProductId.
                String productIdValue = cursor.isNull(volumeName) ? null : cursor.getText(volumeName);
                details.volumeName = productIdValue;
                details.androidProductId = productIdValue;
                String originalJsonValue = cursor.isNull(description) ? null : cursor.getText(description);
                details.description = originalJsonValue;
                details.originalJson = originalJsonValue;
                String priceValue = cursor.isNull(author) ? null : cursor.getText(author);
                details.author = priceValue;
                details.price = priceValue;
                String thumbUrlValue = cursor.isNull(publisher) ? null : cursor.getText(publisher);
                details.publisher = thumbUrlValue;
                details.thumbUrl = thumbUrlValue;
                int numPagesValue = (int) cursor.getLong(pageTotal);
                details.pageTotal = numPagesValue;
                int previewPagesValue = (int) cursor.getLong(bookmarkCount);
                details.bookmarkCount = previewPagesValue;
                details.previewPages = previewPagesValue;
                // Flags are narrowed to int and then compared with 0, so 1 or 2 give true and 0
                // gives false. The narrowing comes first, so a stored 4294967296 gives false.
                boolean rightToLeftValue = (int) cursor.getLong(isFavorite) != 0;
                details.isFavorite = rightToLeftValue;
                // volume_size keeps its full long value in both createdAt and volumeSize, with no
                // narrowing.
                long volumeSizeValue = cursor.getLong(createdAt);
                details.createdAt = volumeSizeValue;
                details.volumeSize = volumeSizeValue;
                int pendingActionValue = (int) cursor.getLong(accessType);
                details.accessType = pendingActionValue;
                details.pendingAction = pendingActionValue;
                String nextIdValue = cursor.isNull(shareUrl) ? null : cursor.getText(shareUrl);
                details.shareUrl = nextIdValue;
                details.nextMangaCommonId = nextIdValue;
                String parentIdValue = cursor.isNull(releaseDate) ? null : cursor.getText(releaseDate);
                details.releaseDate = parentIdValue;
                details.parentMangaCommonId = parentIdValue;
                // Nullable numeric columns are boxed, so SQL NULL yields a null Long and getLong
                // is not called.
                Long publicationDateValue = cursor.isNull(releaseTimestamp) ? null : cursor.getLong(releaseTimestamp);
                details.releaseTimestamp = publicationDateValue;
                Long expiryDateValue = cursor.isNull(freeTimestamp) ? null : cursor.getLong(freeTimestamp);
                details.freeTimestamp = expiryDateValue;
                Long downloadExpiryDateValue = cursor.isNull(publishTimestamp) ? null : cursor.getLong(publishTimestamp);
                details.publishTimestamp = downloadExpiryDateValue;
                // REAL values are read as double and narrowed to float, so 1.99 is kept as about
                // 1.9900000095.
                float webPriceValue = (float) cursor.getDouble(rating);
                details.rating = webPriceValue;
                details.webPrice = webPriceValue;
                boolean showVolumeValue = (int) cursor.getLong(showVolumeTitle) != 0;
                details.showVolumeTitle = showVolumeValue;
                boolean showChapterValue = (int) cursor.getLong(showChapterTitle) != 0;
                details.showChapterTitle = showChapterValue;
                boolean isChapterValue = (int) cursor.getLong(isChapter) != 0;
                details.isChapter = isChapterValue;
                boolean publishedValue = (int) cursor.getLong(isPurchased) != 0;
                details.isPurchased = publishedValue;
                details.published = publishedValue;
                boolean freeValue = (int) cursor.getLong(isFreePreview) != 0;
                details.isFreePreview = freeValue;
                details.free = freeValue;
                boolean purchasedValue = (int) cursor.getLong(isEntitled) != 0;
                details.isEntitled = purchasedValue;
                details.purchased = purchasedValue;
                boolean downloadedValue = (int) cursor.getLong(isDownloaded) != 0;
                details.isDownloaded = downloadedValue;
                details.downloaded = downloadedValue;
                boolean blankFirstPageValue = (int) cursor.getLong(isHidden) != 0;
                details.isHidden = blankFirstPageValue;
                details.blankFirstPage = blankFirstPageValue;
                // sale_start_time and sale_stop_time keep SQL NULL as a null Long in both of their
                // fields.
                Long saleStartValue = cursor.isNull(purchaseTime) ? null : cursor.getLong(purchaseTime);
                details.purchaseTime = saleStartValue;
                details.saleStartTime = saleStartValue;
                Long saleStopValue = cursor.isNull(expiryTime) ? null : cursor.getLong(expiryTime);
                details.expiryTime = saleStopValue;
                details.saleStopTime = saleStopValue;
                float webSalePriceValue = (float) cursor.getDouble(progressFraction);
                details.progressFraction = webSalePriceValue;
                details.webSalePrice = webSalePriceValue;
                int randomOrderValue = (int) cursor.getLong(numPages);
                details.numPages = randomOrderValue;
                details.randomOrder = randomOrderValue;
                String seriesTitleSortValue = cursor.isNull(sourceUrl) ? null : cursor.getText(sourceUrl);
                details.sourceUrl = seriesTitleSortValue;
                details.seriesTitleSort = seriesTitleSortValue;
                boolean isNewValue = (int) cursor.getLong(isNew) != 0;
                details.isNew = isNewValue;
                boolean featuredValue = (int) cursor.getLong(isBookmarked) != 0;
                details.isBookmarked = featuredValue;
                boolean newPokemonValue = (int) cursor.getLong(isHighlighted) != 0;
                details.isHighlighted = newPokemonValue;
                details.newPokemon = newPokemonValue;
                int pageNumberValue = (int) cursor.getLong(pageNumber);
                details.pageNum = pageNumberValue;
                // mark_time keeps its full long value in both updatedAt and markTime.
                long markTimeValue = cursor.getLong(updatedAt);
                details.updatedAt = markTimeValue;
                details.markTime = markTimeValue;
                boolean isMessageValue = (int) cursor.getLong(isExpired) != 0;
                details.isExpired = isMessageValue;
                details.isMessage = isMessageValue;
                // A new ChapterDetails is built for each row, so list entries share no object.
                items.add(details);
            }
        } finally {
            // Closing in finally releases the cursor when binding or reading throws; the list is
            // returned only when the loop completes.
            cursor.close();
        }
        return items;
    }

    @Override
    public final Object invoke(Object argument) {
        // The argument is cast according to kind, so an argument of the wrong type throws
        // ClassCastException before any work is done.
        switch (this.kind) {
            case 0: {
                ChapterItemAdapter adapter = (ChapterItemAdapter) this.first;
                ChapterDetails details = (ChapterDetails) this.second;
                View it = (View) argument;
                // checkNotNullParameter is applied to the View before it is handed to the
                // listener.
                Checks.checkNotNullParameter(it, "it");
                // Passes the adapter's selectedIndex as read at click time, along with details,
                // the View and the stored position.
                adapter.onChapterClick.onItemClick(details, adapter.selectedIndex, it, this.number);
                return Unit.INSTANCE;
            }
            case 1: {
                // The returned ArrayList holds one ChapterDetails per matching row.
                return queryManga((String) this.first, this.number, (String) this.second, (SqlDatabase) argument);
            }
            default: {
                MangaItemAdapter adapter = (MangaItemAdapter) this.first;
                ChapterDetails details = (ChapterDetails) this.second;
                View it = (View) argument;
                Checks.checkNotNullParameter(it, "it");
                // Other kinds pass adapter.itemType where kind 0 passes a selected index.
                adapter.callback.onItemClick(details, adapter.itemType, it, this.number);
                return Unit.INSTANCE;
            }
        }
    }

}
