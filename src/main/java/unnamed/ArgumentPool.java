package unnamed;

/**
 * Binds entity fields to the positional parameters of an INSERT OR REPLACE statement for one of
 * two tables. The kind passed in picks the table: 0 means the `manga` table filled from
 * ChapterDetails, any other value the `series` table filled from SeriesEntity. bind and
 * getInsertStatement switch on the same kind, so the statement text and the bound values describe
 * the same table, and each index bound must line up with the column order in that statement.
 */
public final class ArgumentPool extends EntityInsertAdapter {
	/**
	 * Fixed at construction, so one adapter serves only one table for its whole life.
	 */
	public final int kind;

	public ArgumentPool(int kind) {
		this.kind = kind;
	}

	/**
	 * obj is cast to the entity type for this kind, so passing the other table's entity throws
	 * ClassCastException before anything is bound.
	 */
	@Override
	public final void bind(SqlCursor cursor, Object obj) {
		switch (kind) {
			case 0:
				bindMangaEntity(cursor, (ChapterDetails) obj);
				return;
			default:
				bindSeriesEntity(cursor, (SeriesEntity) obj);
				return;
		}
	}

	/**
	 * Under INSERT OR REPLACE, SQLite deletes a row that clashes on a unique or primary key before
	 * inserting, so writing an existing id replaces the whole row rather than failing.
	 */
	@Override
	public final String getInsertStatement() {
		switch (kind) {
			case 0:
				// 45 columns and 45 placeholders; bindMangaEntity fills indexes 1 to 45 in this
				// column order.
				return "INSERT OR REPLACE INTO `manga` (`id`,`manga_series_common_id`,`series_title`,`series_vanityurl`,`title`,`issue_date`,`volume`,`chapter`,`description`,`author`,`rating`,`android_product_id`,`original_json`,`price`,`thumburl`,`numpages`,`preview_pages`,`rtl`,`volume_size`,`pending_action`,`next_manga_common_id`,`parent_manga_common_id`,`epoch_pub_date`,`epoch_exp_date`,`epoch_download_exp_date`,`web_price`,`show_volume`,`show_chapter`,`is_chapter`,`published`,`free`,`purchased`,`downloaded`,`blank_first_page`,`sale_start_time`,`sale_stop_time`,`web_sale_price`,`random_order`,`series_title_sort`,`new`,`featured`,`new_pokemon`,`pagenum`,`mark_time`,`is_message`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			default:
				// 37 columns and 37 placeholders, filled by bindSeriesEntity at indexes 1 to 37 in
				// this order.
				return "INSERT OR REPLACE INTO `series` (`id`,`link_to_series_id`,`vanityurl`,`title`,`published`,`rtl`,`title_sort`,`tagline`,`synopsis`,`link_img_url`,`keyart_url`,`rating`,`genres`,`tags`,`recommended_series_ids`,`latest_author`,`last_read_label`,`last_read_chapter`,`last_read_volume`,`last_read_date`,`last_read_complete`,`show_volume`,`show_chapter`,`num_gns`,`num_chapters`,`num_chapters_free`,`chapter_latest_num`,`chapter_latest_pub_date`,`chapter_last_num`,`random_order`,`label`,`product_id_month`,`original_json`,`price_month`,`price_month_web`,`valid_to`,`is_auto_renew`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		}
	}

	/**
	 * Indexes are 1-based and tied to the column list by position only, so the column a value
	 * lands in is set by its index, not by the field's name: index 9 goes to `description`, 13 to
	 * `original_json` and 15 to `thumburl`.
	 */
	public final void bindMangaEntity(SqlCursor cursor, ChapterDetails entity) {
		String mangaCommonId = entity.mangaCommonId;
		// A missing string binds SQL NULL instead of a value; every String and boxed Long field
		// below goes through this same null test.
		if (mangaCommonId == null) {
			cursor.bindNull(1);
		} else {
			cursor.bindString(1, mangaCommonId);
		}
		String mangaSeriesCommonId = entity.mangaSeriesCommonId;
		if (mangaSeriesCommonId == null) {
			cursor.bindNull(2);
		} else {
			cursor.bindString(2, mangaSeriesCommonId);
		}
		String seriesTitle = entity.seriesTitle;
		if (seriesTitle == null) {
			cursor.bindNull(3);
		} else {
			cursor.bindString(3, seriesTitle);
		}
		String seriesVanityUrl = entity.seriesVanityUrl;
		if (seriesVanityUrl == null) {
			cursor.bindNull(4);
		} else {
			cursor.bindString(4, seriesVanityUrl);
		}
		String title = entity.title;
		if (title == null) {
			cursor.bindNull(5);
		} else {
			cursor.bindString(5, title);
		}
		// Primitive fields have no null case and are always bound, so a default of 0 is written as
		// 0, not NULL.
		cursor.bindLong(6, entity.timestamp);
		cursor.bindLong(7, entity.volumeNumber);
		cursor.bindLong(8, entity.chapterNumberTenths);
		String imageUrl = entity.imageUrl;
		if (imageUrl == null) {
			cursor.bindNull(9);
		} else {
			cursor.bindString(9, imageUrl);
		}
		String coverUrl = entity.coverUrl;
		if (coverUrl == null) {
			cursor.bindNull(10);
		} else {
			cursor.bindString(10, coverUrl);
		}
		String thumbnailUrl = entity.thumbnailUrl;
		if (thumbnailUrl == null) {
			cursor.bindNull(11);
		} else {
			cursor.bindString(11, thumbnailUrl);
		}
		String volumeName = entity.volumeName;
		if (volumeName == null) {
			cursor.bindNull(12);
		} else {
			cursor.bindString(12, volumeName);
		}
		String description = entity.description;
		if (description == null) {
			cursor.bindNull(13);
		} else {
			cursor.bindString(13, description);
		}
		String author = entity.author;
		if (author == null) {
			cursor.bindNull(14);
		} else {
			cursor.bindString(14, author);
		}
		String publisher = entity.publisher;
		if (publisher == null) {
			cursor.bindNull(15);
		} else {
			cursor.bindString(15, publisher);
		}
		cursor.bindLong(16, entity.pageTotal);
		cursor.bindLong(17, entity.bookmarkCount);
		// Booleans are stored as integers, true as 1 and false as 0, as at positions 18, 27 to 34,
		// 40 to 42 and 45.
		cursor.bindLong(18, entity.isFavorite ? 1 : 0);
		cursor.bindLong(19, entity.createdAt);
		cursor.bindLong(20, entity.accessType);
		String shareUrl = entity.shareUrl;
		if (shareUrl == null) {
			cursor.bindNull(21);
		} else {
			cursor.bindString(21, shareUrl);
		}
		String releaseDate = entity.releaseDate;
		if (releaseDate == null) {
			cursor.bindNull(22);
		} else {
			cursor.bindString(22, releaseDate);
		}
		// A missing boxed Long becomes NULL, while a present one is unboxed into bindLong.
		Long releaseTimestamp = entity.releaseTimestamp;
		if (releaseTimestamp == null) {
			cursor.bindNull(23);
		} else {
			cursor.bindLong(23, releaseTimestamp);
		}
		Long freeTimestamp = entity.freeTimestamp;
		if (freeTimestamp == null) {
			cursor.bindNull(24);
		} else {
			cursor.bindLong(24, freeTimestamp);
		}
		Long publishTimestamp = entity.publishTimestamp;
		if (publishTimestamp == null) {
			cursor.bindNull(25);
		} else {
			cursor.bindLong(25, publishTimestamp);
		}
		// Doubles go through bindDouble, here into `web_price` at position 26.
		cursor.bindDouble(26, entity.rating);
		cursor.bindLong(27, entity.showVolumeTitle ? 1 : 0);
		cursor.bindLong(28, entity.showChapterTitle ? 1 : 0);
		cursor.bindLong(29, entity.isChapter ? 1 : 0);
		cursor.bindLong(30, entity.isPurchased ? 1 : 0);
		cursor.bindLong(31, entity.isFreePreview ? 1 : 0);
		cursor.bindLong(32, entity.isEntitled ? 1 : 0);
		cursor.bindLong(33, entity.isDownloaded ? 1 : 0);
		cursor.bindLong(34, entity.isHidden ? 1 : 0);
		Long purchaseTime = entity.purchaseTime;
		if (purchaseTime == null) {
			cursor.bindNull(35);
		} else {
			cursor.bindLong(35, purchaseTime);
		}
		Long expiryTime = entity.expiryTime;
		if (expiryTime == null) {
			cursor.bindNull(36);
		} else {
			cursor.bindLong(36, expiryTime);
		}
		// Position 37 is `web_sale_price` in the statement.
		cursor.bindDouble(37, entity.progressFraction);
		cursor.bindLong(38, entity.numPages);
		String sourceUrl = entity.sourceUrl;
		if (sourceUrl == null) {
			cursor.bindNull(39);
		} else {
			cursor.bindString(39, sourceUrl);
		}
		cursor.bindLong(40, entity.isNew ? 1 : 0);
		cursor.bindLong(41, entity.isBookmarked ? 1 : 0);
		cursor.bindLong(42, entity.isHighlighted ? 1 : 0);
		cursor.bindLong(43, entity.pageNum);
		cursor.bindLong(44, entity.updatedAt);
		// Index 45 is the last placeholder; a new column needs both the statement and this method
		// extended at the same position.
		cursor.bindLong(45, entity.isExpired ? 1 : 0);
	}

	/**
	 * Fills indexes 1 to 37 of the series statement, whose column names follow the field names in
	 * the same order.
	 */
	public final void bindSeriesEntity(SqlCursor cursor, SeriesEntity entity) {
		String id = entity.id;
		if (id == null) {
			cursor.bindNull(1);
		} else {
			cursor.bindString(1, id);
		}
		String linkToSeriesId = entity.linkToSeriesId;
		if (linkToSeriesId == null) {
			cursor.bindNull(2);
		} else {
			cursor.bindString(2, linkToSeriesId);
		}
		String vanityUrl = entity.vanityUrl;
		if (vanityUrl == null) {
			cursor.bindNull(3);
		} else {
			cursor.bindString(3, vanityUrl);
		}
		String title = entity.title;
		if (title == null) {
			cursor.bindNull(4);
		} else {
			cursor.bindString(4, title);
		}
		// published and rtl go in as 1 or 0, the same boolean encoding used for the other flags in
		// this method.
		cursor.bindLong(5, entity.published ? 1 : 0);
		cursor.bindLong(6, entity.rtl ? 1 : 0);
		String titleSort = entity.titleSort;
		if (titleSort == null) {
			cursor.bindNull(7);
		} else {
			cursor.bindString(7, titleSort);
		}
		String tagline = entity.tagline;
		if (tagline == null) {
			cursor.bindNull(8);
		} else {
			cursor.bindString(8, tagline);
		}
		String synopsis = entity.synopsis;
		if (synopsis == null) {
			cursor.bindNull(9);
		} else {
			cursor.bindString(9, synopsis);
		}
		String linkImgUrl = entity.linkImgUrl;
		if (linkImgUrl == null) {
			cursor.bindNull(10);
		} else {
			cursor.bindString(10, linkImgUrl);
		}
		String keyartUrl = entity.keyartUrl;
		if (keyartUrl == null) {
			cursor.bindNull(11);
		} else {
			cursor.bindString(11, keyartUrl);
		}
		String rating = entity.rating;
		if (rating == null) {
			cursor.bindNull(12);
		} else {
			cursor.bindString(12, rating);
		}
		String genres = entity.genres;
		if (genres == null) {
			cursor.bindNull(13);
		} else {
			cursor.bindString(13, genres);
		}
		String tags = entity.tags;
		if (tags == null) {
			cursor.bindNull(14);
		} else {
			cursor.bindString(14, tags);
		}
		String recommendedSeriesIds = entity.recommendedSeriesIds;
		if (recommendedSeriesIds == null) {
			cursor.bindNull(15);
		} else {
			cursor.bindString(15, recommendedSeriesIds);
		}
		String latestAuthor = entity.latestAuthor;
		if (latestAuthor == null) {
			cursor.bindNull(16);
		} else {
			cursor.bindString(16, latestAuthor);
		}
		String lastReadLabel = entity.lastReadLabel;
		if (lastReadLabel == null) {
			cursor.bindNull(17);
		} else {
			cursor.bindString(17, lastReadLabel);
		}
		// These counters and dates are primitives, so they are always written, with no NULL case.
		cursor.bindLong(18, entity.lastReadChapter);
		cursor.bindLong(19, entity.lastReadVolume);
		cursor.bindLong(20, entity.lastReadDate);
		cursor.bindLong(21, entity.lastReadComplete ? 1 : 0);
		cursor.bindLong(22, entity.showVolume ? 1 : 0);
		cursor.bindLong(23, entity.showChapter ? 1 : 0);
		cursor.bindLong(24, entity.numGns);
		cursor.bindLong(25, entity.numChapters);
		cursor.bindLong(26, entity.numChaptersFree);
		cursor.bindLong(27, entity.chapterLatestNum);
		cursor.bindLong(28, entity.chapterLatestPubDate);
		cursor.bindLong(29, entity.chapterLastNum);
		cursor.bindLong(30, entity.randomOrder);
		String label = entity.label;
		if (label == null) {
			cursor.bindNull(31);
		} else {
			cursor.bindString(31, label);
		}
		String productIdMonth = entity.productIdMonth;
		if (productIdMonth == null) {
			cursor.bindNull(32);
		} else {
			cursor.bindString(32, productIdMonth);
		}
		String originalJson = entity.originalJson;
		if (originalJson == null) {
			cursor.bindNull(33);
		} else {
			cursor.bindString(33, originalJson);
		}
		String priceMonth = entity.priceMonth;
		if (priceMonth == null) {
			cursor.bindNull(34);
		} else {
			cursor.bindString(34, priceMonth);
		}
		// priceMonthWeb is the only double in the series row, bound to `price_month_web`.
		cursor.bindDouble(35, entity.priceMonthWeb);
		cursor.bindLong(36, entity.validTo);
		// isAutoRenew is a String, so `is_auto_renew` gets text or NULL rather than the 1 or 0
		// form used for boolean flags.
		String autoRenew = entity.isAutoRenew;
		if (autoRenew == null) {
			cursor.bindNull(37);
		} else {
			cursor.bindString(37, autoRenew);
		}
	}
}
