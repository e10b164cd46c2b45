package unnamed;

import java.util.ArrayList;

/**
 * Performs queries on the Manga table.
 */
public final class MangaChapterQuery implements DatabaseTask {
	
	/**
	 * The series whose rows are loaded. It may be null, which is bound as SQL NULL.
	 */
	public final String    seriesId;
	/**
	 * Stored as given. None of the loaders shown here read it.
	 */
	public final int       mode;
   
	/**
	 * Both values are kept as given, with no validation.
	 */
	public MangaChapterQuery(String seriesId, int mode) {		
		this.mode        = mode;
		this.seriesId    = seriesId;		
	}
	
	/**
	 * Loads all chapter rows (is_chapter = 1) of the series in seriesId. The result is a list of
	 * ChapterDetails returned as Object. The argument must be a SqlDatabase, or the cast throws
	 * ClassCastException.
	 */
	@SuppressWarnings("unused")
	private final Object loadChapters(Object databaseObj) throws Exception {
		SqlDatabase database = ((SqlDatabase) databaseObj);		
		
        // Selects chapter rows for one series, in ascending chapter order. The published flag is
        // not part of the filter, so unpublished chapters are included.
        SqlCursor cursor = database.query("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 1 ORDER BY chapter");

        try {
	        // The bound value fills the single ? in the WHERE clause. When seriesId is null, the
	        // filter becomes "= NULL". Under SQL three-valued logic that comparison is never true,
	        // so the result list is empty.
	        if(this.seriesId == null)           
	        	cursor.bindNull(1);	        
	        else            
	        	cursor.bindString(1, this.seriesId);	        
	        
			// Columns are looked up by name rather than by position, so the reads below do not
			// depend on the column order that SELECT * returns. The names must match the manga
			// table's column names exactly.
			int columnIndex1 = CursorUtil.getColumnIndex(cursor, "id");
			int columnIndex2 = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
			int columnIndex3 = CursorUtil.getColumnIndex(cursor, "series_title");
			int columnIndex4 = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
			int columnIndex5 = CursorUtil.getColumnIndex(cursor, "title");
			int columnIndex6 = CursorUtil.getColumnIndex(cursor, "issue_date");
			int columnIndex7 = CursorUtil.getColumnIndex(cursor, "volume");
			int columnIndex8 = CursorUtil.getColumnIndex(cursor, "chapter");
			int columnIndex9 = CursorUtil.getColumnIndex(cursor, "description");
			int columnIndex10 = CursorUtil.getColumnIndex(cursor,"author");
			int columnIndex11 = CursorUtil.getColumnIndex(cursor, "rating");
			int columnIndex12 = CursorUtil.getColumnIndex(cursor, "android_product_id");
			int columnIndex13 = CursorUtil.getColumnIndex(cursor, "original_json");
			int columnIndex14 = CursorUtil.getColumnIndex(cursor, "price");
			int columnIndex15 = CursorUtil.getColumnIndex(cursor, "thumburl");
			int columnIndex16 = CursorUtil.getColumnIndex(cursor, "numpages");
			int columnIndex17 = CursorUtil.getColumnIndex(cursor, "preview_pages");
			int columnIndex18 = CursorUtil.getColumnIndex(cursor, "rtl");
			int columnIndex19 = CursorUtil.getColumnIndex(cursor, "volume_size");			
			int columnIndex20 = CursorUtil.getColumnIndex(cursor, "pending_action");
			int columnIndex21 = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
			int columnIndex22 = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
			int columnIndex23 = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
			int columnIndex24 = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
			int columnIndex25 = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
			int columnIndex26 = CursorUtil.getColumnIndex(cursor, "web_price");
			int columnIndex27 = CursorUtil.getColumnIndex(cursor, "show_volume");
			int columnIndex28 = CursorUtil.getColumnIndex(cursor, "show_chapter");
			int columnIndex29 = CursorUtil.getColumnIndex(cursor, "is_chapter");
			int columnIndex30 = CursorUtil.getColumnIndex(cursor,"published");
			int columnIndex31 = CursorUtil.getColumnIndex(cursor,"free");
			int columnIndex32 = CursorUtil.getColumnIndex(cursor, "purchased");
			int columnIndex33 = CursorUtil.getColumnIndex(cursor, "downloaded");
			int columnIndex34 = CursorUtil.getColumnIndex(cursor, "blank_first_page");
			int columnIndex35 = CursorUtil.getColumnIndex(cursor, "sale_start_time");
			int columnIndex36 = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
			int columnIndex37 = CursorUtil.getColumnIndex(cursor, "web_sale_price");
			int columnIndex38 = CursorUtil.getColumnIndex(cursor, "random_order");
			int columnIndex39 = CursorUtil.getColumnIndex(cursor, "series_title_sort");
			int columnIndex40 = CursorUtil.getColumnIndex(cursor, "new");
			int columnIndex41 = CursorUtil.getColumnIndex(cursor, "featured");
			int columnIndex42 = CursorUtil.getColumnIndex(cursor, "new_pokemon");
			int columnIndex43 = CursorUtil.getColumnIndex(cursor, "pagenum");
			int columnIndex44 = CursorUtil.getColumnIndex(cursor, "mark_time");
			int columnIndex45 = CursorUtil.getColumnIndex(cursor, "is_message");
			
			// If no row matches, an empty list is returned, never null.
			ArrayList<ChapterDetails> list = new ArrayList<ChapterDetails>(); 
			
			// Rows are appended in cursor order, so the list keeps the ORDER BY of the query.
			while(cursor.moveToNext()) {
			    ChapterDetails item = new ChapterDetails();
			    
				// getString is reached only for non-null cells, so a SQL NULL in id arrives as a
				// Java null and not as a converted value.
				item.setId(cursor.isNull(columnIndex1)? null : cursor.getString(columnIndex1));
				item.setMangaSeriesCommonId(cursor.isNull(columnIndex2)? null : cursor.getString(columnIndex2));
				item.setSeriesTitle(cursor.isNull(columnIndex3)? null : cursor.getString(columnIndex3));
				item.setSeriesVanityUrl(cursor.isNull(columnIndex4)? null : cursor.getString(columnIndex4));
				item.title = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
				// issue_date has no null check, so getLong decides what a NULL cell reads as. It
				// is kept as a plain long and not as a nullable Long.
				item.issueDate = cursor.getLong(columnIndex6);
				// A 64-bit volume value above Integer.MAX_VALUE wraps when narrowed to int. For
				// example, 2147483648 becomes -2147483648.
				item.volume = (int) cursor.getLong(columnIndex7);
				item.chapter = (int) cursor.getLong(columnIndex8);
				item.description = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
				item.author = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
				item.rating = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
				item.androidProductId = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
				item.originalJson = cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13);
				item.price = cursor.isNull(columnIndex14) ? null : cursor.getString(columnIndex14);
				item.thumbUrl = cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15);
				item.numPages = (int) cursor.getLong(columnIndex16);
				item.previewPages = (int) cursor.getLong(columnIndex17);
				// Any non-zero stored value counts as true, not just 1. For example, rtl = 2 reads
				// as true, and 0 reads as false.
				item.rtl = ((int) cursor.getLong(columnIndex18) != 0);
				item.volumeSize = cursor.getLong(columnIndex19);
				item.pendingAction = (int) cursor.getLong(columnIndex20);
				item.nextMangaCommonId = cursor.isNull(columnIndex21)? null : cursor.getString(columnIndex21);
				item.parentMangaCommonId = cursor.isNull(columnIndex22)? null : cursor.getString(columnIndex22);
				// The three epoch dates keep NULL as a Java null through autoboxing into Long.
				// Callers can then tell a missing date from a stored 0.
				item.epochPubDate = cursor.isNull(columnIndex23)? null : cursor.getLong(columnIndex23);
				item.epochExpDate = cursor.isNull(columnIndex24)? null : cursor.getLong(columnIndex24);
				item.epochDownloadExpDate = cursor.isNull(columnIndex25)? null : cursor.getLong(columnIndex25);
				// web_price is read as a double and narrowed to float, so precision is lost beyond
				// about 7 significant digits. There is no null check, so a NULL cell reads as
				// whatever getDouble returns for it.
				item.webPrice = (float) cursor.getDouble(columnIndex26);
				item.showVolume = ((int) cursor.getLong(columnIndex27) != 0);
				item.showChapter = ((int) cursor.getLong(columnIndex28) != 0);
				item.isChapter = ((int) cursor.getLong(columnIndex29) != 0);
				item.published = ((int) cursor.getLong(columnIndex30) != 0);
				item.free = ((int) cursor.getLong(columnIndex31) != 0);
				item.purchased = ((int) cursor.getLong(columnIndex32) != 0);
				item.downloaded = ((int) cursor.getLong(columnIndex33) != 0);
				item.blankFirstPage = ((int) cursor.getLong(columnIndex34) != 0);
				// The sale window bounds stay null when unset, unlike markTime, which is always a
				// primitive long.
				item.saleStartTime = cursor.isNull(columnIndex35)? null : cursor.getLong(columnIndex35);
				item.saleStopTime = cursor.isNull(columnIndex36)? null : cursor.getLong(columnIndex36);
				// web_sale_price is narrowed to float in the same way as webPrice.
				item.webSalePrice = (float) cursor.getDouble(columnIndex37);
				item.randomOrder = (int) cursor.getLong(columnIndex38);
				item.seriesTitleSort = cursor.isNull(columnIndex39)? null : cursor.getString(columnIndex39);
				item.isNew = ((int) cursor.getLong(columnIndex40) != 0);
				item.featured = ((int) cursor.getLong(columnIndex41) != 0);
				item.newPokemon = ((int) cursor.getLong(columnIndex42) != 0);
				item.pageNum = (int) cursor.getLong(columnIndex43);
				item.markTime = cursor.getLong(columnIndex44);
				item.isMessage = ((int) cursor.getLong(columnIndex45) != 0);
				
				list.add(item);
			}
						
			// The finally block below runs after this return value is computed. All rows have
			// already been copied into ChapterDetails objects by then, so closing the cursor does
			// not affect the list.
			return list;    
        }
        finally {
        	// The cursor is closed on every path, including when a bind or a read throws partway
        	// through.
        	cursor.close();
        }
	}
	
	/**
	 * Loads the volume rows (is_chapter = 0) of the series in seriesId. Only published volumes are
	 * included, ordered by volume ascending. The argument must be a SqlDatabase.
	 */
	private final Object loadVolumes(Object databaseObj) throws Exception {
		SqlDatabase database = ((SqlDatabase) databaseObj);		
				
        // Unlike loadChapters, this query also requires published = 1.
        SqlCursor cursor = database.query("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 AND published = 1 ORDER BY volume");

        // The bind, column lookup and row mapping below are the same as in loadChapters. A column
        // added to the table needs the same change in all three loaders.
        try {
	        if(this.seriesId == null)           
	        	cursor.bindNull(1);	        
	        else            
	        	cursor.bindString(1, this.seriesId);	        
	        
			// Resolved by name, as in loadChapters. A rename in the schema must be applied here as
			// well.
			int columnIndex1 = CursorUtil.getColumnIndex(cursor, "id");
			int columnIndex2 = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
			int columnIndex3 = CursorUtil.getColumnIndex(cursor, "series_title");
			int columnIndex4 = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
			int columnIndex5 = CursorUtil.getColumnIndex(cursor, "title");
			int columnIndex6 = CursorUtil.getColumnIndex(cursor, "issue_date");
			int columnIndex7 = CursorUtil.getColumnIndex(cursor, "volume");
			int columnIndex8 = CursorUtil.getColumnIndex(cursor, "chapter");
			int columnIndex9 = CursorUtil.getColumnIndex(cursor, "description");
			int columnIndex10 = CursorUtil.getColumnIndex(cursor,"author");
			int columnIndex11 = CursorUtil.getColumnIndex(cursor, "rating");
			int columnIndex12 = CursorUtil.getColumnIndex(cursor, "android_product_id");
			int columnIndex13 = CursorUtil.getColumnIndex(cursor, "original_json");
			int columnIndex14 = CursorUtil.getColumnIndex(cursor, "price");
			int columnIndex15 = CursorUtil.getColumnIndex(cursor, "thumburl");
			int columnIndex16 = CursorUtil.getColumnIndex(cursor, "numpages");
			int columnIndex17 = CursorUtil.getColumnIndex(cursor, "preview_pages");
			int columnIndex18 = CursorUtil.getColumnIndex(cursor, "rtl");
			int columnIndex19 = CursorUtil.getColumnIndex(cursor, "volume_size");			
			int columnIndex20 = CursorUtil.getColumnIndex(cursor, "pending_action");
			int columnIndex21 = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
			int columnIndex22 = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
			int columnIndex23 = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
			int columnIndex24 = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
			int columnIndex25 = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
			int columnIndex26 = CursorUtil.getColumnIndex(cursor, "web_price");
			int columnIndex27 = CursorUtil.getColumnIndex(cursor, "show_volume");
			int columnIndex28 = CursorUtil.getColumnIndex(cursor, "show_chapter");
			int columnIndex29 = CursorUtil.getColumnIndex(cursor, "is_chapter");
			int columnIndex30 = CursorUtil.getColumnIndex(cursor,"published");
			int columnIndex31 = CursorUtil.getColumnIndex(cursor,"free");
			int columnIndex32 = CursorUtil.getColumnIndex(cursor, "purchased");
			int columnIndex33 = CursorUtil.getColumnIndex(cursor, "downloaded");
			int columnIndex34 = CursorUtil.getColumnIndex(cursor, "blank_first_page");
			int columnIndex35 = CursorUtil.getColumnIndex(cursor, "sale_start_time");
			int columnIndex36 = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
			int columnIndex37 = CursorUtil.getColumnIndex(cursor, "web_sale_price");
			int columnIndex38 = CursorUtil.getColumnIndex(cursor, "random_order");
			int columnIndex39 = CursorUtil.getColumnIndex(cursor, "series_title_sort");
			int columnIndex40 = CursorUtil.getColumnIndex(cursor, "new");
			int columnIndex41 = CursorUtil.getColumnIndex(cursor, "featured");
			int columnIndex42 = CursorUtil.getColumnIndex(cursor, "new_pokemon");
			int columnIndex43 = CursorUtil.getColumnIndex(cursor, "pagenum");
			int columnIndex44 = CursorUtil.getColumnIndex(cursor, "mark_time");
			int columnIndex45 = CursorUtil.getColumnIndex(cursor, "is_message");
			
			// An empty list is returned when the series has no published volumes.
			ArrayList<ChapterDetails> list = new ArrayList<ChapterDetails>(); 
			
			while(cursor.moveToNext()) {
			    ChapterDetails item = new ChapterDetails();
			    
				item.setId(cursor.isNull(columnIndex1)? null : cursor.getString(columnIndex1));
				item.setMangaSeriesCommonId(cursor.isNull(columnIndex2)? null : cursor.getString(columnIndex2));
				item.setSeriesTitle(cursor.isNull(columnIndex3)? null : cursor.getString(columnIndex3));
				item.setSeriesVanityUrl(cursor.isNull(columnIndex4)? null : cursor.getString(columnIndex4));
				item.title = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
				item.issueDate = cursor.getLong(columnIndex6);
				item.volume = (int) cursor.getLong(columnIndex7);
				item.chapter = (int) cursor.getLong(columnIndex8);
				item.description = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
				item.author = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
				item.rating = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
				item.androidProductId = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
				item.originalJson = cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13);
				item.price = cursor.isNull(columnIndex14) ? null : cursor.getString(columnIndex14);
				item.thumbUrl = cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15);
				item.numPages = (int) cursor.getLong(columnIndex16);
				item.previewPages = (int) cursor.getLong(columnIndex17);
				item.rtl = ((int) cursor.getLong(columnIndex18) != 0);
				item.volumeSize = cursor.getLong(columnIndex19);
				item.pendingAction = (int) cursor.getLong(columnIndex20);
				item.nextMangaCommonId = cursor.isNull(columnIndex21)? null : cursor.getString(columnIndex21);
				item.parentMangaCommonId = cursor.isNull(columnIndex22)? null : cursor.getString(columnIndex22);
				item.epochPubDate = cursor.isNull(columnIndex23)? null : cursor.getLong(columnIndex23);
				item.epochExpDate = cursor.isNull(columnIndex24)? null : cursor.getLong(columnIndex24);
				item.epochDownloadExpDate = cursor.isNull(columnIndex25)? null : cursor.getLong(columnIndex25);
				item.webPrice = (float) cursor.getDouble(columnIndex26);
				item.showVolume = ((int) cursor.getLong(columnIndex27) != 0);
				item.showChapter = ((int) cursor.getLong(columnIndex28) != 0);
				item.isChapter = ((int) cursor.getLong(columnIndex29) != 0);
				item.published = ((int) cursor.getLong(columnIndex30) != 0);
				item.free = ((int) cursor.getLong(columnIndex31) != 0);
				item.purchased = ((int) cursor.getLong(columnIndex32) != 0);
				item.downloaded = ((int) cursor.getLong(columnIndex33) != 0);
				item.blankFirstPage = ((int) cursor.getLong(columnIndex34) != 0);
				item.saleStartTime = cursor.isNull(columnIndex35)? null : cursor.getLong(columnIndex35);
				item.saleStopTime = cursor.isNull(columnIndex36)? null : cursor.getLong(columnIndex36);
				item.webSalePrice = (float) cursor.getDouble(columnIndex37);
				item.randomOrder = (int) cursor.getLong(columnIndex38);
				item.seriesTitleSort = cursor.isNull(columnIndex39)? null : cursor.getString(columnIndex39);
				item.isNew = ((int) cursor.getLong(columnIndex40) != 0);
				item.featured = ((int) cursor.getLong(columnIndex41) != 0);
				item.newPokemon = ((int) cursor.getLong(columnIndex42) != 0);
				item.pageNum = (int) cursor.getLong(columnIndex43);
				item.markTime = cursor.getLong(columnIndex44);
				item.isMessage = ((int) cursor.getLong(columnIndex45) != 0);
				
				list.add(item);
			}
						
			return list;    
        }
        finally {
        	// The cursor is released whether the mapping finishes or throws.
        	cursor.close();
        }
	}
	
	/**
	 * Loads the chapters of the series that are downloaded or have pending_action = 1, newest
	 * chapter number first. The argument must be a SqlDatabase.
	 */
	private final Object loadDownloadedChapters(Object databaseObj) throws Exception {
		SqlDatabase database = ((SqlDatabase) databaseObj);		
				
        // The OR is in parentheses so that it binds inside the AND chain. Without them, every row
        // with pending_action = 1 would match, whatever its series or is_chapter value.
        SqlCursor cursor = database.query("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 1 AND (downloaded = 1 OR pending_action = 1) ORDER BY chapter DESC");

        // The row mapping below matches the other two loaders field for field.
        try {
	        if(this.seriesId == null)           
	        	cursor.bindNull(1);	        
	        else            
	        	cursor.bindString(1, this.seriesId);	        
	        
			// Resolved by name, so the column order of SELECT * does not matter.
			int columnIndex1 = CursorUtil.getColumnIndex(cursor, "id");
			int columnIndex2 = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
			int columnIndex3 = CursorUtil.getColumnIndex(cursor, "series_title");
			int columnIndex4 = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
			int columnIndex5 = CursorUtil.getColumnIndex(cursor, "title");
			int columnIndex6 = CursorUtil.getColumnIndex(cursor, "issue_date");
			int columnIndex7 = CursorUtil.getColumnIndex(cursor, "volume");
			int columnIndex8 = CursorUtil.getColumnIndex(cursor, "chapter");
			int columnIndex9 = CursorUtil.getColumnIndex(cursor, "description");
			int columnIndex10 = CursorUtil.getColumnIndex(cursor,"author");
			int columnIndex11 = CursorUtil.getColumnIndex(cursor, "rating");
			int columnIndex12 = CursorUtil.getColumnIndex(cursor, "android_product_id");
			int columnIndex13 = CursorUtil.getColumnIndex(cursor, "original_json");
			int columnIndex14 = CursorUtil.getColumnIndex(cursor, "price");
			int columnIndex15 = CursorUtil.getColumnIndex(cursor, "thumburl");
			int columnIndex16 = CursorUtil.getColumnIndex(cursor, "numpages");
			int columnIndex17 = CursorUtil.getColumnIndex(cursor, "preview_pages");
			int columnIndex18 = CursorUtil.getColumnIndex(cursor, "rtl");
			int columnIndex19 = CursorUtil.getColumnIndex(cursor, "volume_size");			
			int columnIndex20 = CursorUtil.getColumnIndex(cursor, "pending_action");
			int columnIndex21 = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
			int columnIndex22 = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
			int columnIndex23 = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
			int columnIndex24 = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
			int columnIndex25 = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
			int columnIndex26 = CursorUtil.getColumnIndex(cursor, "web_price");
			int columnIndex27 = CursorUtil.getColumnIndex(cursor, "show_volume");
			int columnIndex28 = CursorUtil.getColumnIndex(cursor, "show_chapter");
			int columnIndex29 = CursorUtil.getColumnIndex(cursor, "is_chapter");
			int columnIndex30 = CursorUtil.getColumnIndex(cursor,"published");
			int columnIndex31 = CursorUtil.getColumnIndex(cursor,"free");
			int columnIndex32 = CursorUtil.getColumnIndex(cursor, "purchased");
			int columnIndex33 = CursorUtil.getColumnIndex(cursor, "downloaded");
			int columnIndex34 = CursorUtil.getColumnIndex(cursor, "blank_first_page");
			int columnIndex35 = CursorUtil.getColumnIndex(cursor, "sale_start_time");
			int columnIndex36 = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
			int columnIndex37 = CursorUtil.getColumnIndex(cursor, "web_sale_price");
			int columnIndex38 = CursorUtil.getColumnIndex(cursor, "random_order");
			int columnIndex39 = CursorUtil.getColumnIndex(cursor, "series_title_sort");
			int columnIndex40 = CursorUtil.getColumnIndex(cursor, "new");
			int columnIndex41 = CursorUtil.getColumnIndex(cursor, "featured");
			int columnIndex42 = CursorUtil.getColumnIndex(cursor, "new_pokemon");
			int columnIndex43 = CursorUtil.getColumnIndex(cursor, "pagenum");
			int columnIndex44 = CursorUtil.getColumnIndex(cursor, "mark_time");
			int columnIndex45 = CursorUtil.getColumnIndex(cursor, "is_message");
			
			// Order follows chapter DESC from the query. The first element has the highest chapter
			// number.
			ArrayList<ChapterDetails> list = new ArrayList<ChapterDetails>(); 
			
			while(cursor.moveToNext()) {
			    ChapterDetails item = new ChapterDetails();
			    
				item.setId(cursor.isNull(columnIndex1)? null : cursor.getString(columnIndex1));
				item.setMangaSeriesCommonId(cursor.isNull(columnIndex2)? null : cursor.getString(columnIndex2));
				item.setSeriesTitle(cursor.isNull(columnIndex3)? null : cursor.getString(columnIndex3));
				item.setSeriesVanityUrl(cursor.isNull(columnIndex4)? null : cursor.getString(columnIndex4));
				item.title = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
				item.issueDate = cursor.getLong(columnIndex6);
				item.volume = (int) cursor.getLong(columnIndex7);
				item.chapter = (int) cursor.getLong(columnIndex8);
				item.description = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
				item.author = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
				item.rating = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
				item.androidProductId = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
				item.originalJson = cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13);
				item.price = cursor.isNull(columnIndex14) ? null : cursor.getString(columnIndex14);
				item.thumbUrl = cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15);
				item.numPages = (int) cursor.getLong(columnIndex16);
				item.previewPages = (int) cursor.getLong(columnIndex17);
				item.rtl = ((int) cursor.getLong(columnIndex18) != 0);
				item.volumeSize = cursor.getLong(columnIndex19);
				// pendingAction is read back as stored, so rows selected only through
				// pending_action = 1 can be told apart from downloaded rows by this field.
				item.pendingAction = (int) cursor.getLong(columnIndex20);
				item.nextMangaCommonId = cursor.isNull(columnIndex21)? null : cursor.getString(columnIndex21);
				item.parentMangaCommonId = cursor.isNull(columnIndex22)? null : cursor.getString(columnIndex22);
				item.epochPubDate = cursor.isNull(columnIndex23)? null : cursor.getLong(columnIndex23);
				item.epochExpDate = cursor.isNull(columnIndex24)? null : cursor.getLong(columnIndex24);
				item.epochDownloadExpDate = cursor.isNull(columnIndex25)? null : cursor.getLong(columnIndex25);
				item.webPrice = (float) cursor.getDouble(columnIndex26);
				item.showVolume = ((int) cursor.getLong(columnIndex27) != 0);
				item.showChapter = ((int) cursor.getLong(columnIndex28) != 0);
				item.isChapter = ((int) cursor.getLong(columnIndex29) != 0);
				item.published = ((int) cursor.getLong(columnIndex30) != 0);
				item.free = ((int) cursor.getLong(columnIndex31) != 0);
				item.purchased = ((int) cursor.getLong(columnIndex32) != 0);
				// A row may be in the list with downloaded false when it matched on pending_action
				// alone.
				item.downloaded = ((int) cursor.getLong(columnIndex33) != 0);
				item.blankFirstPage = ((int) cursor.getLong(columnIndex34) != 0);
				item.saleStartTime = cursor.isNull(columnIndex35)? null : cursor.getLong(columnIndex35);
				item.saleStopTime = cursor.isNull(columnIndex36)? null : cursor.getLong(columnIndex36);
				item.webSalePrice = (float) cursor.getDouble(columnIndex37);
				item.randomOrder = (int) cursor.getLong(columnIndex38);
				item.seriesTitleSort = cursor.isNull(columnIndex39)? null : cursor.getString(columnIndex39);
				item.isNew = ((int) cursor.getLong(columnIndex40) != 0);
				item.featured = ((int) cursor.getLong(columnIndex41) != 0);
				item.newPokemon = ((int) cursor.getLong(columnIndex42) != 0);
				item.pageNum = (int) cursor.getLong(columnIndex43);
				item.markTime = cursor.getLong(columnIndex44);
				item.isMessage = ((int) cursor.getLong(columnIndex45) != 0);
				
				list.add(item);
			}
						
			return list;    
        }
        finally {
        	// The cursor is closed on every path, as in the other loaders.
        	cursor.close();
        }
	}
}
