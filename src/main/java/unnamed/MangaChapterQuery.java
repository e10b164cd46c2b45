package unnamed;

import java.util.ArrayList;
import java.util.List;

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
				item.imageUrl = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
				item.coverUrl = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
				item.thumbnailUrl = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
				item.androidProductId = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
				item.originalJson = cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13);
				item.price = cursor.isNull(columnIndex14) ? null : cursor.getString(columnIndex14);
				item.thumbUrl = cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15);
				item.pageTotal = (int) cursor.getLong(columnIndex16);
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
				
				item.copyColumnFields();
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
				item.imageUrl = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
				item.coverUrl = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
				item.thumbnailUrl = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
				item.androidProductId = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
				item.originalJson = cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13);
				item.price = cursor.isNull(columnIndex14) ? null : cursor.getString(columnIndex14);
				item.thumbUrl = cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15);
				item.pageTotal = (int) cursor.getLong(columnIndex16);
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
				
				item.copyColumnFields();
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
				item.imageUrl = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
				item.coverUrl = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
				item.thumbnailUrl = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
				item.androidProductId = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
				item.originalJson = cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13);
				item.price = cursor.isNull(columnIndex14) ? null : cursor.getString(columnIndex14);
				item.thumbUrl = cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15);
				item.pageTotal = (int) cursor.getLong(columnIndex16);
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
				
				item.copyColumnFields();
				list.add(item);
			}
						
			return list;    
        }
        finally {
        	// The cursor is closed on every path, as in the other loaders.
        	cursor.close();
        }
	}


    // Chapters of the series that are downloaded or have a pending action, ordered by chapter.
    private final Object queryDownloadedChapters(Object connection) throws Exception {
        // The statement is prepared before the try block. If prepare throws, nothing has to be
        // closed. Every later step is covered by the finally block.
        SqlCursor statement = ((SqlDatabase) connection)
                .prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 1 AND (downloaded = 1 OR pending_action = 1) ORDER BY chapter");
        // The field is copied into a local once, so the null check and the bind see the same
        // value.
        String seriesId = this.seriesId;
        ArrayList arrayList;
        try {
            // A null id binds SQL NULL. Under standard SQL, "manga_series_common_id = NULL" is
            // never true, so a null seriesId gives an empty list rather than rows with a NULL
            // series id.
            if (seriesId == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, seriesId);
            }
            // Columns are looked up by name, not by position. Because of this, SELECT * may return
            // the columns in any table order. Each index is found once here and reused for every
            // row. Renaming a column in the table means changing the string here and in the two
            // sibling methods.
            int idColumn = StatementColumns.indexOf(statement, "id");
            int seriesCommonIdColumn = StatementColumns.indexOf(statement, "manga_series_common_id");
            int seriesTitleColumn = StatementColumns.indexOf(statement, "series_title");
            int seriesVanityUrlColumn = StatementColumns.indexOf(statement, "series_vanityurl");
            int titleColumn = StatementColumns.indexOf(statement, "title");
            int issueDateColumn = StatementColumns.indexOf(statement, "issue_date");
            int volumeColumn = StatementColumns.indexOf(statement, "volume");
            int chapterColumn = StatementColumns.indexOf(statement, "chapter");
            int descriptionColumn = StatementColumns.indexOf(statement, "description");
            int authorColumn = StatementColumns.indexOf(statement, "author");
            int ratingColumn = StatementColumns.indexOf(statement, "rating");
            int productIdColumn = StatementColumns.indexOf(statement, "android_product_id");
            int originalJsonColumn = StatementColumns.indexOf(statement, "original_json");
            int priceColumn = StatementColumns.indexOf(statement, "price");
            int thumbUrlColumn = StatementColumns.indexOf(statement, "thumburl");
            int numPagesColumn = StatementColumns.indexOf(statement, "numpages");
            int previewPagesColumn = StatementColumns.indexOf(statement, "preview_pages");
            int rtlColumn = StatementColumns.indexOf(statement, "rtl");
            int volumeSizeColumn = StatementColumns.indexOf(statement, "volume_size");
            int pendingActionColumn = StatementColumns.indexOf(statement, "pending_action");
            int nextCommonIdColumn = StatementColumns.indexOf(statement, "next_manga_common_id");
            int parentCommonIdColumn = StatementColumns.indexOf(statement, "parent_manga_common_id");
            int pubDateColumn = StatementColumns.indexOf(statement, "epoch_pub_date");
            int expDateColumn = StatementColumns.indexOf(statement, "epoch_exp_date");
            int downloadExpDateColumn = StatementColumns.indexOf(statement, "epoch_download_exp_date");
            int webPriceColumn = StatementColumns.indexOf(statement, "web_price");
            int showVolumeColumn = StatementColumns.indexOf(statement, "show_volume");
            int showChapterColumn = StatementColumns.indexOf(statement, "show_chapter");
            int isChapterColumn = StatementColumns.indexOf(statement, "is_chapter");
            int publishedColumn = StatementColumns.indexOf(statement, "published");
            int freeColumn = StatementColumns.indexOf(statement, "free");
            int purchasedColumn = StatementColumns.indexOf(statement, "purchased");
            int downloadedColumn = StatementColumns.indexOf(statement, "downloaded");
            int blankFirstPageColumn = StatementColumns.indexOf(statement, "blank_first_page");
            int saleStartColumn = StatementColumns.indexOf(statement, "sale_start_time");
            int saleStopColumn = StatementColumns.indexOf(statement, "sale_stop_time");
            int webSalePriceColumn = StatementColumns.indexOf(statement, "web_sale_price");
            int randomOrderColumn = StatementColumns.indexOf(statement, "random_order");
            int titleSortColumn = StatementColumns.indexOf(statement, "series_title_sort");
            int newColumn = StatementColumns.indexOf(statement, "new");
            int featuredColumn = StatementColumns.indexOf(statement, "featured");
            int newPokemonColumn = StatementColumns.indexOf(statement, "new_pokemon");
            int pageNumColumn = StatementColumns.indexOf(statement, "pagenum");
            int markTimeColumn = StatementColumns.indexOf(statement, "mark_time");
            int isMessageColumn = StatementColumns.indexOf(statement, "is_message");
            // The list is created only after binding and column lookup succeed. If anything in the
            // try block throws, the exception propagates and no partial list is returned.
            arrayList = new ArrayList();
            // step() advances one row per call. When no rows match, the loop never runs and an
            // empty list is returned, not null.
            while (statement.step()) {
                ChapterDetails obj = new ChapterDetails();
                // Text columns keep SQL NULL as Java null through the isNull check, so an empty
                // string and NULL stay distinct.
                obj.setId(statement.isNull(idColumn) ? null : statement.getText(idColumn));
                obj.setMangaSeriesCommonId(statement.isNull(seriesCommonIdColumn) ? null : statement.getText(seriesCommonIdColumn));
                obj.setSeriesTitle(statement.isNull(seriesTitleColumn) ? null : statement.getText(seriesTitleColumn));
                obj.setSeriesVanityUrl(statement.isNull(seriesVanityUrlColumn) ? null : statement.getText(seriesVanityUrlColumn));
                obj.title = statement.isNull(titleColumn) ? null : statement.getText(titleColumn);
                // issueDate is read without a null check, unlike the epoch_* dates below. Its
                // value for a NULL cell is whatever getLong returns.
                obj.issueDate = statement.getLong(issueDateColumn);
                // The (int) cast keeps only the low 32 bits. For example, a stored 4294967297
                // becomes 1.
                obj.volume = (int) statement.getLong(volumeColumn);
                obj.chapter = (int) statement.getLong(chapterColumn);
                obj.imageUrl = statement.isNull(descriptionColumn) ? null : statement.getString(descriptionColumn);
                obj.coverUrl = statement.isNull(authorColumn) ? null : statement.getString(authorColumn);
                obj.thumbnailUrl = statement.isNull(ratingColumn) ? null : statement.getString(ratingColumn);
                obj.androidProductId = statement.isNull(productIdColumn) ? null : statement.getText(productIdColumn);
                obj.originalJson = statement.isNull(originalJsonColumn) ? null : statement.getText(originalJsonColumn);
                obj.price = statement.isNull(priceColumn) ? null : statement.getText(priceColumn);
                obj.thumbUrl = statement.isNull(thumbUrlColumn) ? null : statement.getText(thumbUrlColumn);
                obj.pageTotal = (int) statement.getLong(numPagesColumn);
                obj.previewPages = (int) statement.getLong(previewPagesColumn);
                // The long is narrowed to int before the comparison with zero, so only the low 32
                // bits decide the flag. For example, 4294967296 narrows to 0 and reads as false,
                // while 2 reads as true.
                obj.rtl = ((int) statement.getLong(rtlColumn)) != 0;
                obj.volumeSize = statement.getLong(volumeSizeColumn);
                obj.pendingAction = (int) statement.getLong(pendingActionColumn);
                obj.nextMangaCommonId = statement.isNull(nextCommonIdColumn) ? null : statement.getText(nextCommonIdColumn);
                obj.parentMangaCommonId = statement.isNull(parentCommonIdColumn) ? null : statement.getText(parentCommonIdColumn);
                // The epoch_* timestamps are boxed Longs so that NULL survives as null. A real
                // value of 0 therefore stays distinguishable from "not set".
                obj.epochPubDate = statement.isNull(pubDateColumn) ? null : Long.valueOf(statement.getLong(pubDateColumn));
                obj.epochExpDate = statement.isNull(expDateColumn) ? null : Long.valueOf(statement.getLong(expDateColumn));
                obj.epochDownloadExpDate = statement.isNull(downloadExpDateColumn) ? null : Long.valueOf(statement.getLong(downloadExpDateColumn));
                // Prices are read as double and narrowed to float, which can lose precision. For
                // example, 0.1 is stored as the nearest float, about 0.100000001.
                obj.webPrice = (float) statement.getDouble(webPriceColumn);
                obj.showVolume = ((int) statement.getLong(showVolumeColumn)) != 0;
                obj.showChapter = ((int) statement.getLong(showChapterColumn)) != 0;
                obj.isChapter = ((int) statement.getLong(isChapterColumn)) != 0;
                obj.published = ((int) statement.getLong(publishedColumn)) != 0;
                obj.free = ((int) statement.getLong(freeColumn)) != 0;
                obj.purchased = ((int) statement.getLong(purchasedColumn)) != 0;
                obj.downloaded = ((int) statement.getLong(downloadedColumn)) != 0;
                obj.blankFirstPage = ((int) statement.getLong(blankFirstPageColumn)) != 0;
                // The sale window bounds are nullable like the epoch_* dates. A null start or stop
                // is kept as null and not turned into 0.
                obj.saleStartTime = statement.isNull(saleStartColumn) ? null : Long.valueOf(statement.getLong(saleStartColumn));
                obj.saleStopTime = statement.isNull(saleStopColumn) ? null : Long.valueOf(statement.getLong(saleStopColumn));
                obj.webSalePrice = (float) statement.getDouble(webSalePriceColumn);
                obj.randomOrder = (int) statement.getLong(randomOrderColumn);
                obj.seriesTitleSort = statement.isNull(titleSortColumn) ? null : statement.getText(titleSortColumn);
                obj.isNew = ((int) statement.getLong(newColumn)) != 0;
                obj.featured = ((int) statement.getLong(featuredColumn)) != 0;
                obj.newPokemon = ((int) statement.getLong(newPokemonColumn)) != 0;
                obj.pageNum = (int) statement.getLong(pageNumColumn);
                // markTime stays a full long, with no cast and no null check.
                obj.markTime = statement.getLong(markTimeColumn);
                obj.isMessage = ((int) statement.getLong(isMessageColumn)) != 0;
                // Rows are appended in the order that ORDER BY chapter gives, ascending. Rows with
                // equal chapter values have no guaranteed relative order.
                obj.copyColumnFields();
                arrayList.add(obj);
            }
        } finally {
            // The statement is closed on every path, including when a bind, a lookup or a row read
            // throws.
            statement.close();
        }
        return arrayList;
    }

    // Volumes of the series, newest volume first.
    private final Object queryVolumes(Object connection) throws Exception {
        // The statement is prepared outside the try block, so only a successfully prepared
        // statement reaches the finally close.
        SqlCursor statement = ((SqlDatabase) connection)
                .prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 ORDER BY volume DESC");
        String seriesId = this.seriesId;
        ArrayList arrayList;
        try {
            // A null seriesId binds NULL, which matches no row, so the result is an empty list.
            if (seriesId == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, seriesId);
            }
            // Column indices come from names, not from SELECT * order, and are found once before
            // the loop.
            int idColumn = StatementColumns.indexOf(statement, "id");
            int seriesCommonIdColumn = StatementColumns.indexOf(statement, "manga_series_common_id");
            int seriesTitleColumn = StatementColumns.indexOf(statement, "series_title");
            int seriesVanityUrlColumn = StatementColumns.indexOf(statement, "series_vanityurl");
            int titleColumn = StatementColumns.indexOf(statement, "title");
            int issueDateColumn = StatementColumns.indexOf(statement, "issue_date");
            int volumeColumn = StatementColumns.indexOf(statement, "volume");
            int chapterColumn = StatementColumns.indexOf(statement, "chapter");
            int descriptionColumn = StatementColumns.indexOf(statement, "description");
            int authorColumn = StatementColumns.indexOf(statement, "author");
            int ratingColumn = StatementColumns.indexOf(statement, "rating");
            int productIdColumn = StatementColumns.indexOf(statement, "android_product_id");
            int originalJsonColumn = StatementColumns.indexOf(statement, "original_json");
            int priceColumn = StatementColumns.indexOf(statement, "price");
            int thumbUrlColumn = StatementColumns.indexOf(statement, "thumburl");
            int numPagesColumn = StatementColumns.indexOf(statement, "numpages");
            int previewPagesColumn = StatementColumns.indexOf(statement, "preview_pages");
            int rtlColumn = StatementColumns.indexOf(statement, "rtl");
            int volumeSizeColumn = StatementColumns.indexOf(statement, "volume_size");
            int pendingActionColumn = StatementColumns.indexOf(statement, "pending_action");
            int nextCommonIdColumn = StatementColumns.indexOf(statement, "next_manga_common_id");
            int parentCommonIdColumn = StatementColumns.indexOf(statement, "parent_manga_common_id");
            int pubDateColumn = StatementColumns.indexOf(statement, "epoch_pub_date");
            int expDateColumn = StatementColumns.indexOf(statement, "epoch_exp_date");
            int downloadExpDateColumn = StatementColumns.indexOf(statement, "epoch_download_exp_date");
            int webPriceColumn = StatementColumns.indexOf(statement, "web_price");
            int showVolumeColumn = StatementColumns.indexOf(statement, "show_volume");
            int showChapterColumn = StatementColumns.indexOf(statement, "show_chapter");
            int isChapterColumn = StatementColumns.indexOf(statement, "is_chapter");
            int publishedColumn = StatementColumns.indexOf(statement, "published");
            int freeColumn = StatementColumns.indexOf(statement, "free");
            int purchasedColumn = StatementColumns.indexOf(statement, "purchased");
            int downloadedColumn = StatementColumns.indexOf(statement, "downloaded");
            int blankFirstPageColumn = StatementColumns.indexOf(statement, "blank_first_page");
            int saleStartColumn = StatementColumns.indexOf(statement, "sale_start_time");
            int saleStopColumn = StatementColumns.indexOf(statement, "sale_stop_time");
            int webSalePriceColumn = StatementColumns.indexOf(statement, "web_sale_price");
            int randomOrderColumn = StatementColumns.indexOf(statement, "random_order");
            int titleSortColumn = StatementColumns.indexOf(statement, "series_title_sort");
            int newColumn = StatementColumns.indexOf(statement, "new");
            int featuredColumn = StatementColumns.indexOf(statement, "featured");
            int newPokemonColumn = StatementColumns.indexOf(statement, "new_pokemon");
            int pageNumColumn = StatementColumns.indexOf(statement, "pagenum");
            int markTimeColumn = StatementColumns.indexOf(statement, "mark_time");
            int isMessageColumn = StatementColumns.indexOf(statement, "is_message");
            // The list exists only once setup has succeeded. A failure before or during the loop
            // throws instead of returning partial data.
            arrayList = new ArrayList();
            // No matching rows gives an empty list, not null.
            while (statement.step()) {
                ChapterDetails obj = new ChapterDetails();
                obj.setId(statement.isNull(idColumn) ? null : statement.getText(idColumn));
                obj.setMangaSeriesCommonId(statement.isNull(seriesCommonIdColumn) ? null : statement.getText(seriesCommonIdColumn));
                obj.setSeriesTitle(statement.isNull(seriesTitleColumn) ? null : statement.getText(seriesTitleColumn));
                obj.setSeriesVanityUrl(statement.isNull(seriesVanityUrlColumn) ? null : statement.getText(seriesVanityUrlColumn));
                obj.title = statement.isNull(titleColumn) ? null : statement.getText(titleColumn);
                obj.issueDate = statement.getLong(issueDateColumn);
                // The int cast keeps the low 32 bits of the stored volume.
                obj.volume = (int) statement.getLong(volumeColumn);
                obj.chapter = (int) statement.getLong(chapterColumn);
                obj.imageUrl = statement.isNull(descriptionColumn) ? null : statement.getString(descriptionColumn);
                obj.coverUrl = statement.isNull(authorColumn) ? null : statement.getString(authorColumn);
                obj.thumbnailUrl = statement.isNull(ratingColumn) ? null : statement.getString(ratingColumn);
                obj.androidProductId = statement.isNull(productIdColumn) ? null : statement.getText(productIdColumn);
                obj.originalJson = statement.isNull(originalJsonColumn) ? null : statement.getText(originalJsonColumn);
                obj.price = statement.isNull(priceColumn) ? null : statement.getText(priceColumn);
                obj.thumbUrl = statement.isNull(thumbUrlColumn) ? null : statement.getText(thumbUrlColumn);
                obj.pageTotal = (int) statement.getLong(numPagesColumn);
                obj.previewPages = (int) statement.getLong(previewPagesColumn);
                // Flags are narrowed to int before the zero test, so a value of 4294967296 reads
                // as false.
                obj.rtl = ((int) statement.getLong(rtlColumn)) != 0;
                obj.volumeSize = statement.getLong(volumeSizeColumn);
                obj.pendingAction = (int) statement.getLong(pendingActionColumn);
                obj.nextMangaCommonId = statement.isNull(nextCommonIdColumn) ? null : statement.getText(nextCommonIdColumn);
                obj.parentMangaCommonId = statement.isNull(parentCommonIdColumn) ? null : statement.getText(parentCommonIdColumn);
                obj.epochPubDate = statement.isNull(pubDateColumn) ? null : Long.valueOf(statement.getLong(pubDateColumn));
                obj.epochExpDate = statement.isNull(expDateColumn) ? null : Long.valueOf(statement.getLong(expDateColumn));
                obj.epochDownloadExpDate = statement.isNull(downloadExpDateColumn) ? null : Long.valueOf(statement.getLong(downloadExpDateColumn));
                // The double is narrowed to float, as in the other queries.
                obj.webPrice = (float) statement.getDouble(webPriceColumn);
                obj.showVolume = ((int) statement.getLong(showVolumeColumn)) != 0;
                obj.showChapter = ((int) statement.getLong(showChapterColumn)) != 0;
                obj.isChapter = ((int) statement.getLong(isChapterColumn)) != 0;
                obj.published = ((int) statement.getLong(publishedColumn)) != 0;
                obj.free = ((int) statement.getLong(freeColumn)) != 0;
                obj.purchased = ((int) statement.getLong(purchasedColumn)) != 0;
                obj.downloaded = ((int) statement.getLong(downloadedColumn)) != 0;
                obj.blankFirstPage = ((int) statement.getLong(blankFirstPageColumn)) != 0;
                obj.saleStartTime = statement.isNull(saleStartColumn) ? null : Long.valueOf(statement.getLong(saleStartColumn));
                obj.saleStopTime = statement.isNull(saleStopColumn) ? null : Long.valueOf(statement.getLong(saleStopColumn));
                obj.webSalePrice = (float) statement.getDouble(webSalePriceColumn);
                obj.randomOrder = (int) statement.getLong(randomOrderColumn);
                obj.seriesTitleSort = statement.isNull(titleSortColumn) ? null : statement.getText(titleSortColumn);
                obj.isNew = ((int) statement.getLong(newColumn)) != 0;
                obj.featured = ((int) statement.getLong(featuredColumn)) != 0;
                obj.newPokemon = ((int) statement.getLong(newPokemonColumn)) != 0;
                obj.pageNum = (int) statement.getLong(pageNumColumn);
                obj.markTime = statement.getLong(markTimeColumn);
                obj.isMessage = ((int) statement.getLong(isMessageColumn)) != 0;
                // Order follows ORDER BY volume DESC. For example, volumes 1, 3, 2 come back as 3,
                // 2, 1. Rows with equal volume numbers have no fixed relative order.
                obj.copyColumnFields();
                arrayList.add(obj);
            }
        } finally {
            // Closes the statement whether or not reading the rows threw.
            statement.close();
        }
        return arrayList;
    }

    // All chapters of the series, ordered by chapter.
    private final Object queryChapters(Object connection) throws Exception {
        // The statement is prepared outside the try block, so the finally block only ever closes a
        // statement that exists.
        SqlCursor statement = ((SqlDatabase) connection)
                .prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 1 ORDER BY chapter");
        String seriesId = this.seriesId;
        ArrayList arrayList;
        try {
            // A null seriesId binds NULL, so the comparison matches nothing and the list is empty.
            if (seriesId == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, seriesId);
            }
            // Indices are resolved by name once, so the per-row reads do not depend on the table's
            // column order.
            int idColumn = StatementColumns.indexOf(statement, "id");
            int seriesCommonIdColumn = StatementColumns.indexOf(statement, "manga_series_common_id");
            int seriesTitleColumn = StatementColumns.indexOf(statement, "series_title");
            int seriesVanityUrlColumn = StatementColumns.indexOf(statement, "series_vanityurl");
            int titleColumn = StatementColumns.indexOf(statement, "title");
            int issueDateColumn = StatementColumns.indexOf(statement, "issue_date");
            int volumeColumn = StatementColumns.indexOf(statement, "volume");
            int chapterColumn = StatementColumns.indexOf(statement, "chapter");
            int descriptionColumn = StatementColumns.indexOf(statement, "description");
            int authorColumn = StatementColumns.indexOf(statement, "author");
            int ratingColumn = StatementColumns.indexOf(statement, "rating");
            int productIdColumn = StatementColumns.indexOf(statement, "android_product_id");
            int originalJsonColumn = StatementColumns.indexOf(statement, "original_json");
            int priceColumn = StatementColumns.indexOf(statement, "price");
            int thumbUrlColumn = StatementColumns.indexOf(statement, "thumburl");
            int numPagesColumn = StatementColumns.indexOf(statement, "numpages");
            int previewPagesColumn = StatementColumns.indexOf(statement, "preview_pages");
            int rtlColumn = StatementColumns.indexOf(statement, "rtl");
            int volumeSizeColumn = StatementColumns.indexOf(statement, "volume_size");
            int pendingActionColumn = StatementColumns.indexOf(statement, "pending_action");
            int nextCommonIdColumn = StatementColumns.indexOf(statement, "next_manga_common_id");
            int parentCommonIdColumn = StatementColumns.indexOf(statement, "parent_manga_common_id");
            int pubDateColumn = StatementColumns.indexOf(statement, "epoch_pub_date");
            int expDateColumn = StatementColumns.indexOf(statement, "epoch_exp_date");
            int downloadExpDateColumn = StatementColumns.indexOf(statement, "epoch_download_exp_date");
            int webPriceColumn = StatementColumns.indexOf(statement, "web_price");
            int showVolumeColumn = StatementColumns.indexOf(statement, "show_volume");
            int showChapterColumn = StatementColumns.indexOf(statement, "show_chapter");
            int isChapterColumn = StatementColumns.indexOf(statement, "is_chapter");
            int publishedColumn = StatementColumns.indexOf(statement, "published");
            int freeColumn = StatementColumns.indexOf(statement, "free");
            int purchasedColumn = StatementColumns.indexOf(statement, "purchased");
            int downloadedColumn = StatementColumns.indexOf(statement, "downloaded");
            int blankFirstPageColumn = StatementColumns.indexOf(statement, "blank_first_page");
            int saleStartColumn = StatementColumns.indexOf(statement, "sale_start_time");
            int saleStopColumn = StatementColumns.indexOf(statement, "sale_stop_time");
            int webSalePriceColumn = StatementColumns.indexOf(statement, "web_sale_price");
            int randomOrderColumn = StatementColumns.indexOf(statement, "random_order");
            int titleSortColumn = StatementColumns.indexOf(statement, "series_title_sort");
            int newColumn = StatementColumns.indexOf(statement, "new");
            int featuredColumn = StatementColumns.indexOf(statement, "featured");
            int newPokemonColumn = StatementColumns.indexOf(statement, "new_pokemon");
            int pageNumColumn = StatementColumns.indexOf(statement, "pagenum");
            int markTimeColumn = StatementColumns.indexOf(statement, "mark_time");
            int isMessageColumn = StatementColumns.indexOf(statement, "is_message");
            // The list is created after setup, so a thrown exception never leaves a partial
            // result.
            arrayList = new ArrayList();
            // No matching rows gives an empty list.
            while (statement.step()) {
                ChapterDetails obj = new ChapterDetails();
                obj.setId(statement.isNull(idColumn) ? null : statement.getText(idColumn));
                obj.setMangaSeriesCommonId(statement.isNull(seriesCommonIdColumn) ? null : statement.getText(seriesCommonIdColumn));
                obj.setSeriesTitle(statement.isNull(seriesTitleColumn) ? null : statement.getText(seriesTitleColumn));
                obj.setSeriesVanityUrl(statement.isNull(seriesVanityUrlColumn) ? null : statement.getText(seriesVanityUrlColumn));
                obj.title = statement.isNull(titleColumn) ? null : statement.getText(titleColumn);
                obj.issueDate = statement.getLong(issueDateColumn);
                obj.volume = (int) statement.getLong(volumeColumn);
                // The chapter number is cut to 32 bits by the int cast.
                obj.chapter = (int) statement.getLong(chapterColumn);
                obj.imageUrl = statement.isNull(descriptionColumn) ? null : statement.getString(descriptionColumn);
                obj.coverUrl = statement.isNull(authorColumn) ? null : statement.getString(authorColumn);
                obj.thumbnailUrl = statement.isNull(ratingColumn) ? null : statement.getString(ratingColumn);
                obj.androidProductId = statement.isNull(productIdColumn) ? null : statement.getText(productIdColumn);
                obj.originalJson = statement.isNull(originalJsonColumn) ? null : statement.getText(originalJsonColumn);
                obj.price = statement.isNull(priceColumn) ? null : statement.getText(priceColumn);
                obj.thumbUrl = statement.isNull(thumbUrlColumn) ? null : statement.getText(thumbUrlColumn);
                obj.pageTotal = (int) statement.getLong(numPagesColumn);
                obj.previewPages = (int) statement.getLong(previewPagesColumn);
                // A flag is true for any nonzero low 32 bits of the stored value.
                obj.rtl = ((int) statement.getLong(rtlColumn)) != 0;
                obj.volumeSize = statement.getLong(volumeSizeColumn);
                obj.pendingAction = (int) statement.getLong(pendingActionColumn);
                obj.nextMangaCommonId = statement.isNull(nextCommonIdColumn) ? null : statement.getText(nextCommonIdColumn);
                obj.parentMangaCommonId = statement.isNull(parentCommonIdColumn) ? null : statement.getText(parentCommonIdColumn);
                obj.epochPubDate = statement.isNull(pubDateColumn) ? null : Long.valueOf(statement.getLong(pubDateColumn));
                obj.epochExpDate = statement.isNull(expDateColumn) ? null : Long.valueOf(statement.getLong(expDateColumn));
                obj.epochDownloadExpDate = statement.isNull(downloadExpDateColumn) ? null : Long.valueOf(statement.getLong(downloadExpDateColumn));
                // The web price is narrowed from double to float.
                obj.webPrice = (float) statement.getDouble(webPriceColumn);
                obj.showVolume = ((int) statement.getLong(showVolumeColumn)) != 0;
                obj.showChapter = ((int) statement.getLong(showChapterColumn)) != 0;
                obj.isChapter = ((int) statement.getLong(isChapterColumn)) != 0;
                obj.published = ((int) statement.getLong(publishedColumn)) != 0;
                obj.free = ((int) statement.getLong(freeColumn)) != 0;
                obj.purchased = ((int) statement.getLong(purchasedColumn)) != 0;
                obj.downloaded = ((int) statement.getLong(downloadedColumn)) != 0;
                obj.blankFirstPage = ((int) statement.getLong(blankFirstPageColumn)) != 0;
                obj.saleStartTime = statement.isNull(saleStartColumn) ? null : Long.valueOf(statement.getLong(saleStartColumn));
                obj.saleStopTime = statement.isNull(saleStopColumn) ? null : Long.valueOf(statement.getLong(saleStopColumn));
                obj.webSalePrice = (float) statement.getDouble(webSalePriceColumn);
                obj.randomOrder = (int) statement.getLong(randomOrderColumn);
                obj.seriesTitleSort = statement.isNull(titleSortColumn) ? null : statement.getText(titleSortColumn);
                obj.isNew = ((int) statement.getLong(newColumn)) != 0;
                obj.featured = ((int) statement.getLong(featuredColumn)) != 0;
                obj.newPokemon = ((int) statement.getLong(newPokemonColumn)) != 0;
                obj.pageNum = (int) statement.getLong(pageNumColumn);
                obj.markTime = statement.getLong(markTimeColumn);
                obj.isMessage = ((int) statement.getLong(isMessageColumn)) != 0;
                // Rows are appended in ascending chapter order. Ties have no guaranteed order.
                obj.copyColumnFields();
                arrayList.add(obj);
            }
        } finally {
            // Closes the statement on both normal and exceptional exit.
            statement.close();
        }
        return arrayList;
    }


    // Chapters of a series, newest chapter first
    private final Object queryChaptersDesc2(Object sqlDB) throws Exception {
        // Only rows with is_chapter = 1 are selected. Because of that filter, every Manga built
        // here has isChapter true unless the column stores something other than exactly 1, which
        // the filter already excludes.
        SqlCursor stmt = ((SqlDatabase) sqlDB).prepare(
            "SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 1 ORDER BY chapter DESC"
        );
        try {
            // SQL comparison with NULL is never true, so binding null makes the query match no
            // rows and return an empty list rather than every chapter. The null branch is still
            // needed so the statement has a value bound at position 1.
            if (seriesId == null) stmt.bindNull(1);
            else stmt.bindText(1, seriesId);

            // Get column indices
            int colId = CursorUtil.getColumnIndex(stmt, "id");
            int colSeriesId = CursorUtil.getColumnIndex(stmt, "manga_series_common_id");
            int colSeriesTitle = CursorUtil.getColumnIndex(stmt, "series_title");
            int colSeriesVanityUrl = CursorUtil.getColumnIndex(stmt, "series_vanityurl");
            int colTitle = CursorUtil.getColumnIndex(stmt, "title");
            int colIssueDate = CursorUtil.getColumnIndex(stmt, "issue_date");
            int colVolume = CursorUtil.getColumnIndex(stmt, "volume");
            int colChapter = CursorUtil.getColumnIndex(stmt, "chapter");
            int colDescription = CursorUtil.getColumnIndex(stmt, "description");
            int colAuthor = CursorUtil.getColumnIndex(stmt, "author");
            int colRating = CursorUtil.getColumnIndex(stmt, "rating");
            int colAndroidProductId = CursorUtil.getColumnIndex(stmt, "android_product_id");
            int colOriginalJson = CursorUtil.getColumnIndex(stmt, "original_json");
            int colPrice = CursorUtil.getColumnIndex(stmt, "price");
            int colThumbUrl = CursorUtil.getColumnIndex(stmt, "thumburl");
            int colNumPages = CursorUtil.getColumnIndex(stmt, "numpages");
            int colPreviewPages = CursorUtil.getColumnIndex(stmt, "preview_pages");
            int colRtl = CursorUtil.getColumnIndex(stmt, "rtl");
            int colVolumeSize = CursorUtil.getColumnIndex(stmt, "volume_size");
            int colPendingAction = CursorUtil.getColumnIndex(stmt, "pending_action");
            int colNextMangaId = CursorUtil.getColumnIndex(stmt, "next_manga_common_id");
            int colParentMangaId = CursorUtil.getColumnIndex(stmt, "parent_manga_common_id");
            int colEpochPubDate = CursorUtil.getColumnIndex(stmt, "epoch_pub_date");
            int colEpochExpDate = CursorUtil.getColumnIndex(stmt, "epoch_exp_date");
            int colEpochDownloadExpDate = CursorUtil.getColumnIndex(stmt, "epoch_download_exp_date");
            int colWebPrice = CursorUtil.getColumnIndex(stmt, "web_price");
            int colShowVolume = CursorUtil.getColumnIndex(stmt, "show_volume");
            int colShowChapter = CursorUtil.getColumnIndex(stmt, "show_chapter");
            int colIsChapter = CursorUtil.getColumnIndex(stmt, "is_chapter");
            int colPublished = CursorUtil.getColumnIndex(stmt, "published");
            int colFree = CursorUtil.getColumnIndex(stmt, "free");
            int colPurchased = CursorUtil.getColumnIndex(stmt, "purchased");
            int colDownloaded = CursorUtil.getColumnIndex(stmt, "downloaded");
            int colBlankFirstPage = CursorUtil.getColumnIndex(stmt, "blank_first_page");
            int colSaleStartTime = CursorUtil.getColumnIndex(stmt, "sale_start_time");
            int colSaleStopTime = CursorUtil.getColumnIndex(stmt, "sale_stop_time");
            int colWebSalePrice = CursorUtil.getColumnIndex(stmt, "web_sale_price");
            int colRandomOrder = CursorUtil.getColumnIndex(stmt, "random_order");
            int colSeriesTitleSort = CursorUtil.getColumnIndex(stmt, "series_title_sort");
            int colNew = CursorUtil.getColumnIndex(stmt, "new");
            int colFeatured = CursorUtil.getColumnIndex(stmt, "featured");
            int colNewPokemon = CursorUtil.getColumnIndex(stmt, "new_pokemon");
            int colPageNum = CursorUtil.getColumnIndex(stmt, "pagenum");
            int colMarkTime = CursorUtil.getColumnIndex(stmt, "mark_time");
            int colIsMessage = CursorUtil.getColumnIndex(stmt, "is_message");

            // Built fresh on each call, so returned lists are never shared between calls.
            ArrayList<ChapterDetails> result = new ArrayList<>();
            // step() returns false once the rows run out, so when nothing matches, the method
            // returns an empty ArrayList and never null.
            while (stmt.step()) {
                ChapterDetails manga = new ChapterDetails();

                // id, series id, series title and vanity URL go through setters, while the other
                // fields are assigned directly. Any logic in those setters runs for each row.
                manga.setId(stmt.isNull(colId) ? null : stmt.getText(colId));
                manga.setMangaSeriesCommonId(stmt.isNull(colSeriesId) ? null : stmt.getString(colSeriesId));
                manga.setSeriesTitle(stmt.isNull(colSeriesTitle) ? null : stmt.getText(colSeriesTitle));
                manga.setSeriesVanityUrl(stmt.isNull(colSeriesVanityUrl) ? null : stmt.getText(colSeriesVanityUrl));
                manga.title = stmt.isNull(colTitle) ? null : stmt.getText(colTitle);
                // issueDate, volume, chapter and the other primitive fields read with getLong or
                // getDouble have no isNull guard. A NULL in those columns arrives as whatever
                // getLong or getDouble returns for NULL, which is 0 in SQLite, so NULL and 0
                // cannot be told apart.
                manga.issueDate = stmt.getLong(colIssueDate);
                // The narrowing cast keeps only the low 32 bits. For example, a stored 4294967297
                // becomes 1, and 2147483648 becomes -2147483648.
                manga.volume = (int) stmt.getLong(colVolume);
                manga.chapter = (int) stmt.getLong(colChapter);
                manga.imageUrl = stmt.isNull(colDescription) ? null : stmt.getString(colDescription);
                manga.coverUrl = stmt.isNull(colAuthor) ? null : stmt.getString(colAuthor);
                manga.thumbnailUrl = stmt.isNull(colRating) ? null : stmt.getString(colRating);
                manga.androidProductId = stmt.isNull(colAndroidProductId) ? null : stmt.getText(colAndroidProductId);
                manga.originalJson = stmt.isNull(colOriginalJson) ? null : stmt.getText(colOriginalJson);
                manga.price = stmt.isNull(colPrice) ? null : stmt.getText(colPrice);
                manga.thumbUrl = stmt.isNull(colThumbUrl) ? null : stmt.getText(colThumbUrl);
                manga.pageTotal = (int) stmt.getLong(colNumPages);
                manga.previewPages = (int) stmt.getLong(colPreviewPages);
                // Flags are cast to int before the != 0 test, so only the low 32 bits decide the
                // flag. A stored 1 gives true and 0 gives false, but 4294967296 would truncate to
                // 0 and read as false.
                manga.rtl = (int) stmt.getLong(colRtl) != 0;
                // volumeSize and markTime keep the full 64-bit value with no cast.
                manga.volumeSize = stmt.getLong(colVolumeSize);
                // pendingAction and randomOrder are plain ints with the same 32-bit truncation as
                // volume. A NULL in either column reads as 0.
                manga.pendingAction = (int) stmt.getLong(colPendingAction);
                manga.nextMangaCommonId = stmt.isNull(colNextMangaId) ? null : stmt.getText(colNextMangaId);
                manga.parentMangaCommonId = stmt.isNull(colParentMangaId) ? null : stmt.getText(colParentMangaId);
                // The epoch and sale times use a nullable Long with an isNull check, so a missing
                // date stays null and is kept distinct from the epoch value 0.
                manga.epochPubDate = stmt.isNull(colEpochPubDate) ? null : Long.valueOf(stmt.getLong(colEpochPubDate));
                manga.epochExpDate = stmt.isNull(colEpochExpDate) ? null : Long.valueOf(stmt.getLong(colEpochExpDate));
                manga.epochDownloadExpDate = stmt.isNull(colEpochDownloadExpDate) ? null : Long.valueOf(stmt.getLong(colEpochDownloadExpDate));
                // The prices arrive as double and are narrowed to float, so they keep only about
                // seven significant digits. For example, 12345.678 is kept as roughly 12345.678,
                // while 123456.789 loses its last digits.
                manga.webPrice = (float) stmt.getDouble(colWebPrice);
                manga.showVolume = (int) stmt.getLong(colShowVolume) != 0;
                manga.showChapter = (int) stmt.getLong(colShowChapter) != 0;
                manga.isChapter = (int) stmt.getLong(colIsChapter) != 0;
                manga.published = (int) stmt.getLong(colPublished) != 0;
                manga.free = (int) stmt.getLong(colFree) != 0;
                manga.purchased = (int) stmt.getLong(colPurchased) != 0;
                manga.downloaded = (int) stmt.getLong(colDownloaded) != 0;
                manga.blankFirstPage = (int) stmt.getLong(colBlankFirstPage) != 0;
                manga.saleStartTime = stmt.isNull(colSaleStartTime) ? null : Long.valueOf(stmt.getLong(colSaleStartTime));
                manga.saleStopTime = stmt.isNull(colSaleStopTime) ? null : Long.valueOf(stmt.getLong(colSaleStopTime));
                // The sale price has the same float narrowing and NULL-as-zero reading as
                // webPrice.
                manga.webSalePrice = (float) stmt.getDouble(colWebSalePrice);
                manga.randomOrder = (int) stmt.getLong(colRandomOrder);
                manga.seriesTitleSort = stmt.isNull(colSeriesTitleSort) ? null : stmt.getText(colSeriesTitleSort);
                manga.isNew = (int) stmt.getLong(colNew) != 0;
                manga.featured = (int) stmt.getLong(colFeatured) != 0;
                manga.newPokemon = (int) stmt.getLong(colNewPokemon) != 0;
                manga.pageNum = (int) stmt.getLong(colPageNum);
                manga.markTime = stmt.getLong(colMarkTime);
                manga.isMessage = (int) stmt.getLong(colIsMessage) != 0;

                // Rows keep the ORDER BY order of the query: chapters are highest chapter first,
                // and volumes are highest volume first. Ties are in whatever order SQLite yields.
                manga.copyColumnFields();
                result.add(manga);
            }
            // The list is returned as Object, so the caller has to cast it to a list of Manga.
            return result;
        } finally {
            // close() runs whether the loop finishes or a getter throws, so the prepared statement
            // is released on both paths. An exception still propagates after the close.
            stmt.close();
        }
    }

    // Purchased volumes of a series, newest volume first
    private final Object queryPurchasedVolumesDesc(Object sqlDB) throws Exception {
        // Only purchased volumes are selected: is_chapter = 0 and purchased = 1 are both required.
        // A row with purchased stored as any other nonzero value, such as 2, is left out even
        // though the mapping below would read it as true.
        SqlCursor stmt = ((SqlDatabase) sqlDB).prepare(
            "SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 AND purchased = 1 ORDER BY volume DESC"
        );
        try {
            // Same rule as in queryChapters: a null seriesId matches no rows, so the result is an
            // empty list.
            if (seriesId == null) stmt.bindNull(1);
            else stmt.bindText(1, seriesId);

            // Column indices
            int colId = CursorUtil.getColumnIndex(stmt, "id");
            int colSeriesId = CursorUtil.getColumnIndex(stmt, "manga_series_common_id");
            int colSeriesTitle = CursorUtil.getColumnIndex(stmt, "series_title");
            int colSeriesVanityUrl = CursorUtil.getColumnIndex(stmt, "series_vanityurl");
            int colTitle = CursorUtil.getColumnIndex(stmt, "title");
            int colIssueDate = CursorUtil.getColumnIndex(stmt, "issue_date");
            int colVolume = CursorUtil.getColumnIndex(stmt, "volume");
            int colChapter = CursorUtil.getColumnIndex(stmt, "chapter");
            int colDescription = CursorUtil.getColumnIndex(stmt, "description");
            int colAuthor = CursorUtil.getColumnIndex(stmt, "author");
            int colRating = CursorUtil.getColumnIndex(stmt, "rating");
            int colAndroidProductId = CursorUtil.getColumnIndex(stmt, "android_product_id");
            int colOriginalJson = CursorUtil.getColumnIndex(stmt, "original_json");
            int colPrice = CursorUtil.getColumnIndex(stmt, "price");
            int colThumbUrl = CursorUtil.getColumnIndex(stmt, "thumburl");
            int colNumPages = CursorUtil.getColumnIndex(stmt, "numpages");
            int colPreviewPages = CursorUtil.getColumnIndex(stmt, "preview_pages");
            int colRtl = CursorUtil.getColumnIndex(stmt, "rtl");
            int colVolumeSize = CursorUtil.getColumnIndex(stmt, "volume_size");
            int colPendingAction = CursorUtil.getColumnIndex(stmt, "pending_action");
            int colNextMangaId = CursorUtil.getColumnIndex(stmt, "next_manga_common_id");
            int colParentMangaId = CursorUtil.getColumnIndex(stmt, "parent_manga_common_id");
            int colEpochPubDate = CursorUtil.getColumnIndex(stmt, "epoch_pub_date");
            int colEpochExpDate = CursorUtil.getColumnIndex(stmt, "epoch_exp_date");
            int colEpochDownloadExpDate = CursorUtil.getColumnIndex(stmt, "epoch_download_exp_date");
            int colWebPrice = CursorUtil.getColumnIndex(stmt, "web_price");
            int colShowVolume = CursorUtil.getColumnIndex(stmt, "show_volume");
            int colShowChapter = CursorUtil.getColumnIndex(stmt, "show_chapter");
            int colIsChapter = CursorUtil.getColumnIndex(stmt, "is_chapter");
            int colPublished = CursorUtil.getColumnIndex(stmt, "published");
            int colFree = CursorUtil.getColumnIndex(stmt, "free");
            int colPurchased = CursorUtil.getColumnIndex(stmt, "purchased");
            int colDownloaded = CursorUtil.getColumnIndex(stmt, "downloaded");
            int colBlankFirstPage = CursorUtil.getColumnIndex(stmt, "blank_first_page");
            int colSaleStartTime = CursorUtil.getColumnIndex(stmt, "sale_start_time");
            int colSaleStopTime = CursorUtil.getColumnIndex(stmt, "sale_stop_time");
            int colWebSalePrice = CursorUtil.getColumnIndex(stmt, "web_sale_price");
            int colRandomOrder = CursorUtil.getColumnIndex(stmt, "random_order");
            int colSeriesTitleSort = CursorUtil.getColumnIndex(stmt, "series_title_sort");
            int colNew = CursorUtil.getColumnIndex(stmt, "new");
            int colFeatured = CursorUtil.getColumnIndex(stmt, "featured");
            int colNewPokemon = CursorUtil.getColumnIndex(stmt, "new_pokemon");
            int colPageNum = CursorUtil.getColumnIndex(stmt, "pagenum");
            int colMarkTime = CursorUtil.getColumnIndex(stmt, "mark_time");
            int colIsMessage = CursorUtil.getColumnIndex(stmt, "is_message");

            // The list starts empty and stays empty when the series has no purchased volumes.
            ArrayList<ChapterDetails> result = new ArrayList<>();
            while (stmt.step()) {
                ChapterDetails manga = new ChapterDetails();

                manga.setId(stmt.isNull(colId) ? null : stmt.getText(colId));
                manga.setMangaSeriesCommonId(stmt.isNull(colSeriesId) ? null : stmt.getString(colSeriesId));
                manga.setSeriesTitle(stmt.isNull(colSeriesTitle) ? null : stmt.getText(colSeriesTitle));
                manga.setSeriesVanityUrl(stmt.isNull(colSeriesVanityUrl) ? null : stmt.getText(colSeriesVanityUrl));
                manga.title = stmt.isNull(colTitle) ? null : stmt.getText(colTitle);
                manga.issueDate = stmt.getLong(colIssueDate);
                manga.volume = (int) stmt.getLong(colVolume);
                manga.chapter = (int) stmt.getLong(colChapter);
                manga.imageUrl = stmt.isNull(colDescription) ? null : stmt.getString(colDescription);
                manga.coverUrl = stmt.isNull(colAuthor) ? null : stmt.getString(colAuthor);
                manga.thumbnailUrl = stmt.isNull(colRating) ? null : stmt.getString(colRating);
                manga.androidProductId = stmt.isNull(colAndroidProductId) ? null : stmt.getText(colAndroidProductId);
                manga.originalJson = stmt.isNull(colOriginalJson) ? null : stmt.getText(colOriginalJson);
                manga.price = stmt.isNull(colPrice) ? null : stmt.getText(colPrice);
                manga.thumbUrl = stmt.isNull(colThumbUrl) ? null : stmt.getText(colThumbUrl);
                manga.pageTotal = (int) stmt.getLong(colNumPages);
                manga.previewPages = (int) stmt.getLong(colPreviewPages);
                manga.rtl = (int) stmt.getLong(colRtl) != 0;
                manga.volumeSize = stmt.getLong(colVolumeSize);
                manga.pendingAction = (int) stmt.getLong(colPendingAction);
                manga.nextMangaCommonId = stmt.isNull(colNextMangaId) ? null : stmt.getText(colNextMangaId);
                manga.parentMangaCommonId = stmt.isNull(colParentMangaId) ? null : stmt.getText(colParentMangaId);
                manga.epochPubDate = stmt.isNull(colEpochPubDate) ? null : Long.valueOf(stmt.getLong(colEpochPubDate));
                manga.epochExpDate = stmt.isNull(colEpochExpDate) ? null : Long.valueOf(stmt.getLong(colEpochExpDate));
                manga.epochDownloadExpDate = stmt.isNull(colEpochDownloadExpDate) ? null : Long.valueOf(stmt.getLong(colEpochDownloadExpDate));
                manga.webPrice = (float) stmt.getDouble(colWebPrice);
                manga.showVolume = (int) stmt.getLong(colShowVolume) != 0;
                manga.showChapter = (int) stmt.getLong(colShowChapter) != 0;
                manga.isChapter = (int) stmt.getLong(colIsChapter) != 0;
                manga.published = (int) stmt.getLong(colPublished) != 0;
                manga.free = (int) stmt.getLong(colFree) != 0;
                manga.purchased = (int) stmt.getLong(colPurchased) != 0;
                manga.downloaded = (int) stmt.getLong(colDownloaded) != 0;
                manga.blankFirstPage = (int) stmt.getLong(colBlankFirstPage) != 0;
                manga.saleStartTime = stmt.isNull(colSaleStartTime) ? null : Long.valueOf(stmt.getLong(colSaleStartTime));
                manga.saleStopTime = stmt.isNull(colSaleStopTime) ? null : Long.valueOf(stmt.getLong(colSaleStopTime));
                manga.webSalePrice = (float) stmt.getDouble(colWebSalePrice);
                manga.randomOrder = (int) stmt.getLong(colRandomOrder);
                manga.seriesTitleSort = stmt.isNull(colSeriesTitleSort) ? null : stmt.getText(colSeriesTitleSort);
                manga.isNew = (int) stmt.getLong(colNew) != 0;
                manga.featured = (int) stmt.getLong(colFeatured) != 0;
                manga.newPokemon = (int) stmt.getLong(colNewPokemon) != 0;
                manga.pageNum = (int) stmt.getLong(colPageNum);
                manga.markTime = stmt.getLong(colMarkTime);
                manga.isMessage = (int) stmt.getLong(colIsMessage) != 0;

                manga.copyColumnFields();
                result.add(manga);
            }
            return result;
        } finally {
            // Same release rule as in queryChapters: the statement is closed on success and on
            // failure.
            stmt.close();
        }
    }

    // Rows whose id matches the stored id
    private final Object queryMangaByIds(Object sqlDB) throws Exception {
        // Copied into a local once, so the bind below uses a single read of the field.
        String seriesId = this.seriesId;
        // The list holds one placeholder, so exactly one value takes part in the IN test and the
        // query behaves like id = ?. Matching several ids would need one placeholder per id.
        SqlCursor stmt = ((SqlDatabase) sqlDB).prepare("SELECT * FROM manga WHERE id IN (?)");
        try {
            // Unlike the two series queries, this one has no bindNull branch, so whatever bindText
            // does with null decides the outcome when seriesId is null.
            stmt.bindText(1, seriesId);

            // Column indices
            int colId = CursorUtil.getColumnIndex(stmt, "id");
            int colSeriesId = CursorUtil.getColumnIndex(stmt, "manga_series_common_id");
            int colSeriesTitle = CursorUtil.getColumnIndex(stmt, "series_title");
            int colSeriesVanityUrl = CursorUtil.getColumnIndex(stmt, "series_vanityurl");
            int colTitle = CursorUtil.getColumnIndex(stmt, "title");
            int colIssueDate = CursorUtil.getColumnIndex(stmt, "issue_date");
            int colVolume = CursorUtil.getColumnIndex(stmt, "volume");
            int colChapter = CursorUtil.getColumnIndex(stmt, "chapter");
            int colDescription = CursorUtil.getColumnIndex(stmt, "description");
            int colAuthor = CursorUtil.getColumnIndex(stmt, "author");
            int colRating = CursorUtil.getColumnIndex(stmt, "rating");
            int colAndroidProductId = CursorUtil.getColumnIndex(stmt, "android_product_id");
            int colOriginalJson = CursorUtil.getColumnIndex(stmt, "original_json");
            int colPrice = CursorUtil.getColumnIndex(stmt, "price");
            int colThumbUrl = CursorUtil.getColumnIndex(stmt, "thumburl");
            int colNumPages = CursorUtil.getColumnIndex(stmt, "numpages");
            int colPreviewPages = CursorUtil.getColumnIndex(stmt, "preview_pages");
            int colRtl = CursorUtil.getColumnIndex(stmt, "rtl");
            int colVolumeSize = CursorUtil.getColumnIndex(stmt, "volume_size");
            int colPendingAction = CursorUtil.getColumnIndex(stmt, "pending_action");
            int colNextMangaId = CursorUtil.getColumnIndex(stmt, "next_manga_common_id");
            int colParentMangaId = CursorUtil.getColumnIndex(stmt, "parent_manga_common_id");
            int colEpochPubDate = CursorUtil.getColumnIndex(stmt, "epoch_pub_date");
            int colEpochExpDate = CursorUtil.getColumnIndex(stmt, "epoch_exp_date");
            int colEpochDownloadExpDate = CursorUtil.getColumnIndex(stmt, "epoch_download_exp_date");
            int colWebPrice = CursorUtil.getColumnIndex(stmt, "web_price");
            int colShowVolume = CursorUtil.getColumnIndex(stmt, "show_volume");
            int colShowChapter = CursorUtil.getColumnIndex(stmt, "show_chapter");
            int colIsChapter = CursorUtil.getColumnIndex(stmt, "is_chapter");
            int colPublished = CursorUtil.getColumnIndex(stmt, "published");
            int colFree = CursorUtil.getColumnIndex(stmt, "free");
            int colPurchased = CursorUtil.getColumnIndex(stmt, "purchased");
            int colDownloaded = CursorUtil.getColumnIndex(stmt, "downloaded");
            int colBlankFirstPage = CursorUtil.getColumnIndex(stmt, "blank_first_page");
            int colSaleStartTime = CursorUtil.getColumnIndex(stmt, "sale_start_time");
            int colSaleStopTime = CursorUtil.getColumnIndex(stmt, "sale_stop_time");
            int colWebSalePrice = CursorUtil.getColumnIndex(stmt, "web_sale_price");
            int colRandomOrder = CursorUtil.getColumnIndex(stmt, "random_order");
            int colSeriesTitleSort = CursorUtil.getColumnIndex(stmt, "series_title_sort");
            int colNew = CursorUtil.getColumnIndex(stmt, "new");
            int colFeatured = CursorUtil.getColumnIndex(stmt, "featured");
            int colNewPokemon = CursorUtil.getColumnIndex(stmt, "new_pokemon");
            int colPageNum = CursorUtil.getColumnIndex(stmt, "pagenum");
            int colMarkTime = CursorUtil.getColumnIndex(stmt, "mark_time");
            int colIsMessage = CursorUtil.getColumnIndex(stmt, "is_message");

            // At most the rows sharing the one bound id end up here. With a null or unmatched id,
            // the list stays empty unless binding itself throws first.
            ArrayList<ChapterDetails> result = new ArrayList<>();
            while (stmt.step()) {
                ChapterDetails manga = new ChapterDetails();

                manga.setId(stmt.isNull(colId) ? null : stmt.getText(colId));
                manga.setMangaSeriesCommonId(stmt.isNull(colSeriesId) ? null : stmt.getString(colSeriesId));
                manga.setSeriesTitle(stmt.isNull(colSeriesTitle) ? null : stmt.getText(colSeriesTitle));
                manga.setSeriesVanityUrl(stmt.isNull(colSeriesVanityUrl) ? null : stmt.getText(colSeriesVanityUrl));
                manga.title = stmt.isNull(colTitle) ? null : stmt.getText(colTitle);
                manga.issueDate = stmt.getLong(colIssueDate);
                manga.volume = (int) stmt.getLong(colVolume);
                manga.chapter = (int) stmt.getLong(colChapter);
                manga.imageUrl = stmt.isNull(colDescription) ? null : stmt.getString(colDescription);
                manga.coverUrl = stmt.isNull(colAuthor) ? null : stmt.getString(colAuthor);
                manga.thumbnailUrl = stmt.isNull(colRating) ? null : stmt.getString(colRating);
                manga.androidProductId = stmt.isNull(colAndroidProductId) ? null : stmt.getText(colAndroidProductId);
                manga.originalJson = stmt.isNull(colOriginalJson) ? null : stmt.getText(colOriginalJson);
                manga.price = stmt.isNull(colPrice) ? null : stmt.getText(colPrice);
                manga.thumbUrl = stmt.isNull(colThumbUrl) ? null : stmt.getText(colThumbUrl);
                manga.pageTotal = (int) stmt.getLong(colNumPages);
                manga.previewPages = (int) stmt.getLong(colPreviewPages);
                manga.rtl = (int) stmt.getLong(colRtl) != 0;
                manga.volumeSize = stmt.getLong(colVolumeSize);
                manga.pendingAction = (int) stmt.getLong(colPendingAction);
                manga.nextMangaCommonId = stmt.isNull(colNextMangaId) ? null : stmt.getText(colNextMangaId);
                manga.parentMangaCommonId = stmt.isNull(colParentMangaId) ? null : stmt.getText(colParentMangaId);
                manga.epochPubDate = stmt.isNull(colEpochPubDate) ? null : Long.valueOf(stmt.getLong(colEpochPubDate));
                manga.epochExpDate = stmt.isNull(colEpochExpDate) ? null : Long.valueOf(stmt.getLong(colEpochExpDate));
                manga.epochDownloadExpDate = stmt.isNull(colEpochDownloadExpDate) ? null : Long.valueOf(stmt.getLong(colEpochDownloadExpDate));
                manga.webPrice = (float) stmt.getDouble(colWebPrice);
                manga.showVolume = (int) stmt.getLong(colShowVolume) != 0;
                manga.showChapter = (int) stmt.getLong(colShowChapter) != 0;
                manga.isChapter = (int) stmt.getLong(colIsChapter) != 0;
                manga.published = (int) stmt.getLong(colPublished) != 0;
                manga.free = (int) stmt.getLong(colFree) != 0;
                manga.purchased = (int) stmt.getLong(colPurchased) != 0;
                manga.downloaded = (int) stmt.getLong(colDownloaded) != 0;
                manga.blankFirstPage = (int) stmt.getLong(colBlankFirstPage) != 0;
                manga.saleStartTime = stmt.isNull(colSaleStartTime) ? null : Long.valueOf(stmt.getLong(colSaleStartTime));
                manga.saleStopTime = stmt.isNull(colSaleStopTime) ? null : Long.valueOf(stmt.getLong(colSaleStopTime));
                manga.webSalePrice = (float) stmt.getDouble(colWebSalePrice);
                manga.randomOrder = (int) stmt.getLong(colRandomOrder);
                manga.seriesTitleSort = stmt.isNull(colSeriesTitleSort) ? null : stmt.getText(colSeriesTitleSort);
                manga.isNew = (int) stmt.getLong(colNew) != 0;
                manga.featured = (int) stmt.getLong(colFeatured) != 0;
                manga.newPokemon = (int) stmt.getLong(colNewPokemon) != 0;
                manga.pageNum = (int) stmt.getLong(colPageNum);
                manga.markTime = stmt.getLong(colMarkTime);
                manga.isMessage = (int) stmt.getLong(colIsMessage) != 0;

                manga.copyColumnFields();
                result.add(manga);
            }
            return result;
        } finally {
            // The statement is closed even when binding or reading throws.
            stmt.close();
        }
    }


    /**
     * This task lists the non-chapter rows of one series that are marked purchased, ordered by
     * volume. The argument must be a SqlDatabase, or the cast throws ClassCastException before any
     * query runs.
     */
    private final Object execute(Object dbAny) throws Exception {
        SqlDatabase db = (SqlDatabase) dbAny;
        // The purchased = 1 filter is the only difference from loadVolumes2. Both methods
        // otherwise return the same row shape in the same volume order, so a caller can switch
        // between the owned-only list and the full list without re-sorting.
        SqlCursor cursor = db.query(
            "SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 AND purchased = 1 ORDER BY volume");
        try {
            // Binding null makes the clause read manga_series_common_id = NULL. In SQL that
            // comparison is never true, so a null seriesId always yields an empty list rather than
            // the rows whose series id is null.
            if (seriesId == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindText(1, seriesId);
            }

            // Column indexes are looked up once, before the loop, so each row only does positional
            // reads. The lookups run after binding and before the first moveToNext, and the loop
            // depends on every index already being resolved.
            int idIdx = CursorUtil.getColumnIndex(cursor, "id");
            int mangaSeriesCommonIdIdx = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            int seriesTitleIdx = CursorUtil.getColumnIndex(cursor, "series_title");
            int seriesVanityUrlIdx = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            int titleIdx = CursorUtil.getColumnIndex(cursor, "title");
            int issueDateIdx = CursorUtil.getColumnIndex(cursor, "issue_date");
            int volumeIdx = CursorUtil.getColumnIndex(cursor, "volume");
            int chapterIdx = CursorUtil.getColumnIndex(cursor, "chapter");
            int descriptionIdx = CursorUtil.getColumnIndex(cursor, "description");
            int authorIdx = CursorUtil.getColumnIndex(cursor, "author");
            int ratingIdx = CursorUtil.getColumnIndex(cursor, "rating");
            int androidProductIdIdx = CursorUtil.getColumnIndex(cursor, "android_product_id");
            int originalJsonIdx = CursorUtil.getColumnIndex(cursor, "original_json");
            int priceIdx = CursorUtil.getColumnIndex(cursor, "price");
            int thumbUrlIdx = CursorUtil.getColumnIndex(cursor, "thumburl");
            int numpagesIdx = CursorUtil.getColumnIndex(cursor, "numpages");
            int previewPagesIdx = CursorUtil.getColumnIndex(cursor, "preview_pages");
            int rtlIdx = CursorUtil.getColumnIndex(cursor, "rtl");
            int volumeSizeIdx = CursorUtil.getColumnIndex(cursor, "volume_size");
            int pendingActionIdx = CursorUtil.getColumnIndex(cursor, "pending_action");
            int nextMangaCommonIdIdx = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
            int parentMangaCommonIdIdx = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
            int epochPubDateIdx = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
            int epochExpDateIdx = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
            int epochDownloadExpDateIdx = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            int webPriceIdx = CursorUtil.getColumnIndex(cursor, "web_price");
            int showVolumeIdx = CursorUtil.getColumnIndex(cursor, "show_volume");
            int showChapterIdx = CursorUtil.getColumnIndex(cursor, "show_chapter");
            int isChapterIdx = CursorUtil.getColumnIndex(cursor, "is_chapter");
            int publishedIdx = CursorUtil.getColumnIndex(cursor, "published");
            int freeIdx = CursorUtil.getColumnIndex(cursor, "free");
            int purchasedIdx = CursorUtil.getColumnIndex(cursor, "purchased");
            int downloadedIdx = CursorUtil.getColumnIndex(cursor, "downloaded");
            int blankFirstPageIdx = CursorUtil.getColumnIndex(cursor, "blank_first_page");
            int saleStartTimeIdx = CursorUtil.getColumnIndex(cursor, "sale_start_time");
            int saleStopTimeIdx = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
            int webSalePriceIdx = CursorUtil.getColumnIndex(cursor, "web_sale_price");
            int randomOrderIdx = CursorUtil.getColumnIndex(cursor, "random_order");
            int seriesTitleSortIdx = CursorUtil.getColumnIndex(cursor, "series_title_sort");
            int isNewIdx = CursorUtil.getColumnIndex(cursor, "new");
            int featuredIdx = CursorUtil.getColumnIndex(cursor, "featured");
            int newPokemonIdx = CursorUtil.getColumnIndex(cursor, "new_pokemon");
            int pagenumIdx = CursorUtil.getColumnIndex(cursor, "pagenum");
            int markTimeIdx = CursorUtil.getColumnIndex(cursor, "mark_time");
            int isMessageIdx = CursorUtil.getColumnIndex(cursor, "is_message");

            // The list starts empty and is returned as is when no row matches. Callers therefore
            // get an empty list, never null, for an unknown series.
            ArrayList<ChapterDetails> result = new ArrayList<>();
            while (cursor.moveToNext()) {
                ChapterDetails item = new ChapterDetails();
                // Text columns go through an isNull check so that a SQL NULL reaches the object as
                // Java null. Reading it as a string directly could produce a value that cannot be
                // told apart from stored text.
                item.setMangaCommonId(cursor.isNull(idIdx) ? null : cursor.getString(idIdx));
                item.setMangaSeriesCommonId(cursor.isNull(mangaSeriesCommonIdIdx) ? null : cursor.getString(mangaSeriesCommonIdIdx));
                item.setSeriesTitle(cursor.isNull(seriesTitleIdx) ? null : cursor.getString(seriesTitleIdx));
                item.setSeriesVanityUrl(cursor.isNull(seriesVanityUrlIdx) ? null : cursor.getString(seriesVanityUrlIdx));
                item.title = cursor.isNull(titleIdx) ? null : cursor.getString(titleIdx);
                // Integer columns without an isNull check read a SQL NULL as whatever the cursor
                // returns for getLong on a null cell. The field cannot tell "missing" apart from
                // that value.
                item.timestamp = cursor.getLong(issueDateIdx);
                // The stored value is a 64-bit integer cut down to int. Values beyond the int
                // range wrap silently; for example, 2147483648 becomes -2147483648.
                item.volumeNumber = (int) cursor.getLong(volumeIdx);
                item.chapterNumberTenths = (int) cursor.getLong(chapterIdx);
                item.imageUrl = cursor.isNull(descriptionIdx) ? null : cursor.getString(descriptionIdx);
                item.coverUrl = cursor.isNull(authorIdx) ? null : cursor.getString(authorIdx);
                item.thumbnailUrl = cursor.isNull(ratingIdx) ? null : cursor.getString(ratingIdx);
                item.volumeName = cursor.isNull(androidProductIdIdx) ? null : cursor.getString(androidProductIdIdx);
                item.description = cursor.isNull(originalJsonIdx) ? null : cursor.getString(originalJsonIdx);
                item.author = cursor.isNull(priceIdx) ? null : cursor.getString(priceIdx);
                item.publisher = cursor.isNull(thumbUrlIdx) ? null : cursor.getString(thumbUrlIdx);
                item.pageTotal = (int) cursor.getLong(numpagesIdx);
                item.bookmarkCount = (int) cursor.getLong(previewPagesIdx);
                // A flag is true for any nonzero stored value, not just 1. The long is narrowed to
                // int first, so a value such as 4294967296, whose low 32 bits are all zero, reads
                // as false.
                item.isFavorite = ((int) cursor.getLong(rtlIdx)) != 0;
                item.createdAt = cursor.getLong(volumeSizeIdx);
                item.accessType = (int) cursor.getLong(pendingActionIdx);
                item.shareUrl = cursor.isNull(nextMangaCommonIdIdx) ? null : cursor.getString(nextMangaCommonIdIdx);
                item.releaseDate = cursor.isNull(parentMangaCommonIdIdx) ? null : cursor.getString(parentMangaCommonIdIdx);
                // These nullable timestamps are boxed, so an absent value stays null instead of
                // becoming 0. Code reading them must handle null before unboxing.
                item.releaseTimestamp = cursor.isNull(epochPubDateIdx) ? null : cursor.getLong(epochPubDateIdx);
                item.freeTimestamp = cursor.isNull(epochExpDateIdx) ? null : cursor.getLong(epochExpDateIdx);
                item.publishTimestamp = cursor.isNull(epochDownloadExpDateIdx) ? null : cursor.getLong(epochDownloadExpDateIdx);
                // The stored double is narrowed to float, which keeps about seven significant
                // digits. For example, 12345678.9 reads back as 12345679.0.
                item.rating = (float) cursor.getDouble(webPriceIdx);
                item.showVolumeTitle = ((int) cursor.getLong(showVolumeIdx)) != 0;
                item.showChapterTitle = ((int) cursor.getLong(showChapterIdx)) != 0;
                item.isChapter = ((int) cursor.getLong(isChapterIdx)) != 0;
                // Each flag here is read from the column named in its index variable. Renaming
                // either side must keep the index variable and the assigned field paired exactly
                // as written.
                item.isPurchased = ((int) cursor.getLong(publishedIdx)) != 0;
                item.isFreePreview = ((int) cursor.getLong(freeIdx)) != 0;
                item.isEntitled = ((int) cursor.getLong(purchasedIdx)) != 0;
                item.isDownloaded = ((int) cursor.getLong(downloadedIdx)) != 0;
                item.isHidden = ((int) cursor.getLong(blankFirstPageIdx)) != 0;
                // Like the epoch fields above, these two times keep SQL NULL as Java null, so a
                // missing time is distinct from time zero.
                item.purchaseTime = cursor.isNull(saleStartTimeIdx) ? null : cursor.getLong(saleStartTimeIdx);
                item.expiryTime = cursor.isNull(saleStopTimeIdx) ? null : cursor.getLong(saleStopTimeIdx);
                // This is also a float narrowing of a stored double, with the same precision loss
                // as the read above.
                item.progressFraction = (float) cursor.getDouble(webSalePriceIdx);
                item.numPages = (int) cursor.getLong(randomOrderIdx);
                item.sourceUrl = cursor.isNull(seriesTitleSortIdx) ? null : cursor.getString(seriesTitleSortIdx);
                item.isNew = ((int) cursor.getLong(isNewIdx)) != 0;
                item.isBookmarked = ((int) cursor.getLong(featuredIdx)) != 0;
                item.isHighlighted = ((int) cursor.getLong(newPokemonIdx)) != 0;
                item.pageNum = (int) cursor.getLong(pagenumIdx);
                item.updatedAt = cursor.getLong(markTimeIdx);
                // The object is added only after every field is set. A read that throws partway
                // leaves no half-filled item in the list, and the exception propagates out of the
                // method.
                item.isExpired = ((int) cursor.getLong(isMessageIdx)) != 0;
                result.add(item);
            }
            // The result is returned from inside try, so the finally block still closes the cursor
            // after the list is built. Items hold only copied values and do not need the cursor to
            // stay open.
            return result;
        } finally {
            // The cursor is closed on every path, including a failed bind or read. Without this,
            // each call that threw would leak an open cursor on the database.
            cursor.close();
        }
    }

    /**
     * This lists every non-chapter row of the series, purchased or not, ordered by volume. Apart
     * from the purchased filter, its mapping is identical to execute, and the two methods must be
     * kept in step when a column changes.
     */
    private final Object loadVolumes2(Object dbAny) throws Exception {
        SqlDatabase db = (SqlDatabase) dbAny;
        // With no purchased condition, rows whose purchased flag is 0 are included here. Their
        // isEntitled field reads false, because it is read from the purchased column.
        SqlCursor cursor = db.query("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 ORDER BY volume");
        try {
            // A null seriesId matches nothing for the same reason as in execute, since equality
            // with NULL is never true.
            if (seriesId == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindText(1, seriesId);
            }

            int idIdx = CursorUtil.getColumnIndex(cursor, "id");
            int mangaSeriesCommonIdIdx = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            int seriesTitleIdx = CursorUtil.getColumnIndex(cursor, "series_title");
            int seriesVanityUrlIdx = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            int titleIdx = CursorUtil.getColumnIndex(cursor, "title");
            int issueDateIdx = CursorUtil.getColumnIndex(cursor, "issue_date");
            int volumeIdx = CursorUtil.getColumnIndex(cursor, "volume");
            int chapterIdx = CursorUtil.getColumnIndex(cursor, "chapter");
            int descriptionIdx = CursorUtil.getColumnIndex(cursor, "description");
            int authorIdx = CursorUtil.getColumnIndex(cursor, "author");
            int ratingIdx = CursorUtil.getColumnIndex(cursor, "rating");
            int androidProductIdIdx = CursorUtil.getColumnIndex(cursor, "android_product_id");
            int originalJsonIdx = CursorUtil.getColumnIndex(cursor, "original_json");
            int priceIdx = CursorUtil.getColumnIndex(cursor, "price");
            int thumbUrlIdx = CursorUtil.getColumnIndex(cursor, "thumburl");
            int numpagesIdx = CursorUtil.getColumnIndex(cursor, "numpages");
            int previewPagesIdx = CursorUtil.getColumnIndex(cursor, "preview_pages");
            int rtlIdx = CursorUtil.getColumnIndex(cursor, "rtl");
            int volumeSizeIdx = CursorUtil.getColumnIndex(cursor, "volume_size");
            int pendingActionIdx = CursorUtil.getColumnIndex(cursor, "pending_action");
            int nextMangaCommonIdIdx = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
            int parentMangaCommonIdIdx = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
            int epochPubDateIdx = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
            int epochExpDateIdx = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
            int epochDownloadExpDateIdx = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            int webPriceIdx = CursorUtil.getColumnIndex(cursor, "web_price");
            int showVolumeIdx = CursorUtil.getColumnIndex(cursor, "show_volume");
            int showChapterIdx = CursorUtil.getColumnIndex(cursor, "show_chapter");
            int isChapterIdx = CursorUtil.getColumnIndex(cursor, "is_chapter");
            int publishedIdx = CursorUtil.getColumnIndex(cursor, "published");
            int freeIdx = CursorUtil.getColumnIndex(cursor, "free");
            int purchasedIdx = CursorUtil.getColumnIndex(cursor, "purchased");
            int downloadedIdx = CursorUtil.getColumnIndex(cursor, "downloaded");
            int blankFirstPageIdx = CursorUtil.getColumnIndex(cursor, "blank_first_page");
            int saleStartTimeIdx = CursorUtil.getColumnIndex(cursor, "sale_start_time");
            int saleStopTimeIdx = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
            int webSalePriceIdx = CursorUtil.getColumnIndex(cursor, "web_sale_price");
            int randomOrderIdx = CursorUtil.getColumnIndex(cursor, "random_order");
            int seriesTitleSortIdx = CursorUtil.getColumnIndex(cursor, "series_title_sort");
            int isNewIdx = CursorUtil.getColumnIndex(cursor, "new");
            int featuredIdx = CursorUtil.getColumnIndex(cursor, "featured");
            int newPokemonIdx = CursorUtil.getColumnIndex(cursor, "new_pokemon");
            int pagenumIdx = CursorUtil.getColumnIndex(cursor, "pagenum");
            int markTimeIdx = CursorUtil.getColumnIndex(cursor, "mark_time");
            int isMessageIdx = CursorUtil.getColumnIndex(cursor, "is_message");

            // Rows with equal volume values have no secondary sort key, so their relative order is
            // whatever the database yields.
            ArrayList<ChapterDetails> result = new ArrayList<>();
            while (cursor.moveToNext()) {
                ChapterDetails item = new ChapterDetails();
                item.setMangaCommonId(cursor.isNull(idIdx) ? null : cursor.getString(idIdx));
                item.setMangaSeriesCommonId(cursor.isNull(mangaSeriesCommonIdIdx) ? null : cursor.getString(mangaSeriesCommonIdIdx));
                item.setSeriesTitle(cursor.isNull(seriesTitleIdx) ? null : cursor.getString(seriesTitleIdx));
                item.setSeriesVanityUrl(cursor.isNull(seriesVanityUrlIdx) ? null : cursor.getString(seriesVanityUrlIdx));
                item.title = cursor.isNull(titleIdx) ? null : cursor.getString(titleIdx);
                item.timestamp = cursor.getLong(issueDateIdx);
                item.volumeNumber = (int) cursor.getLong(volumeIdx);
                item.chapterNumberTenths = (int) cursor.getLong(chapterIdx);
                item.imageUrl = cursor.isNull(descriptionIdx) ? null : cursor.getString(descriptionIdx);
                item.coverUrl = cursor.isNull(authorIdx) ? null : cursor.getString(authorIdx);
                item.thumbnailUrl = cursor.isNull(ratingIdx) ? null : cursor.getString(ratingIdx);
                item.volumeName = cursor.isNull(androidProductIdIdx) ? null : cursor.getString(androidProductIdIdx);
                item.description = cursor.isNull(originalJsonIdx) ? null : cursor.getString(originalJsonIdx);
                item.author = cursor.isNull(priceIdx) ? null : cursor.getString(priceIdx);
                item.publisher = cursor.isNull(thumbUrlIdx) ? null : cursor.getString(thumbUrlIdx);
                item.pageTotal = (int) cursor.getLong(numpagesIdx);
                item.bookmarkCount = (int) cursor.getLong(previewPagesIdx);
                item.isFavorite = ((int) cursor.getLong(rtlIdx)) != 0;
                item.createdAt = cursor.getLong(volumeSizeIdx);
                item.accessType = (int) cursor.getLong(pendingActionIdx);
                item.shareUrl = cursor.isNull(nextMangaCommonIdIdx) ? null : cursor.getString(nextMangaCommonIdIdx);
                item.releaseDate = cursor.isNull(parentMangaCommonIdIdx) ? null : cursor.getString(parentMangaCommonIdIdx);
                item.releaseTimestamp = cursor.isNull(epochPubDateIdx) ? null : cursor.getLong(epochPubDateIdx);
                item.freeTimestamp = cursor.isNull(epochExpDateIdx) ? null : cursor.getLong(epochExpDateIdx);
                item.publishTimestamp = cursor.isNull(epochDownloadExpDateIdx) ? null : cursor.getLong(epochDownloadExpDateIdx);
                item.rating = (float) cursor.getDouble(webPriceIdx);
                item.showVolumeTitle = ((int) cursor.getLong(showVolumeIdx)) != 0;
                item.showChapterTitle = ((int) cursor.getLong(showChapterIdx)) != 0;
                item.isChapter = ((int) cursor.getLong(isChapterIdx)) != 0;
                item.isPurchased = ((int) cursor.getLong(publishedIdx)) != 0;
                item.isFreePreview = ((int) cursor.getLong(freeIdx)) != 0;
                item.isEntitled = ((int) cursor.getLong(purchasedIdx)) != 0;
                item.isDownloaded = ((int) cursor.getLong(downloadedIdx)) != 0;
                item.isHidden = ((int) cursor.getLong(blankFirstPageIdx)) != 0;
                item.purchaseTime = cursor.isNull(saleStartTimeIdx) ? null : cursor.getLong(saleStartTimeIdx);
                item.expiryTime = cursor.isNull(saleStopTimeIdx) ? null : cursor.getLong(saleStopTimeIdx);
                item.progressFraction = (float) cursor.getDouble(webSalePriceIdx);
                item.numPages = (int) cursor.getLong(randomOrderIdx);
                item.sourceUrl = cursor.isNull(seriesTitleSortIdx) ? null : cursor.getString(seriesTitleSortIdx);
                item.isNew = ((int) cursor.getLong(isNewIdx)) != 0;
                item.isBookmarked = ((int) cursor.getLong(featuredIdx)) != 0;
                item.isHighlighted = ((int) cursor.getLong(newPokemonIdx)) != 0;
                item.pageNum = (int) cursor.getLong(pagenumIdx);
                item.updatedAt = cursor.getLong(markTimeIdx);
                item.isExpired = ((int) cursor.getLong(isMessageIdx)) != 0;
                result.add(item);
            }
            return result;
        } finally {
            // The cursor is closed in finally, so an exception from any column read still releases
            // it.
            cursor.close();
        }
    }

    /**
     * This lists only rows whose is_chapter is 1 and orders them by chapter rather than by volume.
     * It shares the exact column-to-field mapping of the two volume queries, so any schema change
     * must be applied to all three methods.
     */
    private final Object loadChapters2(Object dbAny) throws Exception {
        SqlDatabase db = (SqlDatabase) dbAny;
        // Sorting by the chapter column keeps the stored integer order. For example, stored values
        // 15, 20 and 105 come back as 15, 20, 105, not in string order.
        SqlCursor cursor = db.query("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 1 ORDER BY chapter");
        try {
            // As in the other queries, a null seriesId produces an empty list, not the chapters
            // whose series id is null.
            if (seriesId == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindText(1, seriesId);
            }

            int idIdx = CursorUtil.getColumnIndex(cursor, "id");
            int mangaSeriesCommonIdIdx = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            int seriesTitleIdx = CursorUtil.getColumnIndex(cursor, "series_title");
            int seriesVanityUrlIdx = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            int titleIdx = CursorUtil.getColumnIndex(cursor, "title");
            int issueDateIdx = CursorUtil.getColumnIndex(cursor, "issue_date");
            int volumeIdx = CursorUtil.getColumnIndex(cursor, "volume");
            int chapterIdx = CursorUtil.getColumnIndex(cursor, "chapter");
            int descriptionIdx = CursorUtil.getColumnIndex(cursor, "description");
            int authorIdx = CursorUtil.getColumnIndex(cursor, "author");
            int ratingIdx = CursorUtil.getColumnIndex(cursor, "rating");
            int androidProductIdIdx = CursorUtil.getColumnIndex(cursor, "android_product_id");
            int originalJsonIdx = CursorUtil.getColumnIndex(cursor, "original_json");
            int priceIdx = CursorUtil.getColumnIndex(cursor, "price");
            int thumbUrlIdx = CursorUtil.getColumnIndex(cursor, "thumburl");
            int numpagesIdx = CursorUtil.getColumnIndex(cursor, "numpages");
            int previewPagesIdx = CursorUtil.getColumnIndex(cursor, "preview_pages");
            int rtlIdx = CursorUtil.getColumnIndex(cursor, "rtl");
            int volumeSizeIdx = CursorUtil.getColumnIndex(cursor, "volume_size");
            int pendingActionIdx = CursorUtil.getColumnIndex(cursor, "pending_action");
            int nextMangaCommonIdIdx = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
            int parentMangaCommonIdIdx = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
            int epochPubDateIdx = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
            int epochExpDateIdx = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
            int epochDownloadExpDateIdx = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            int webPriceIdx = CursorUtil.getColumnIndex(cursor, "web_price");
            int showVolumeIdx = CursorUtil.getColumnIndex(cursor, "show_volume");
            int showChapterIdx = CursorUtil.getColumnIndex(cursor, "show_chapter");
            int isChapterIdx = CursorUtil.getColumnIndex(cursor, "is_chapter");
            int publishedIdx = CursorUtil.getColumnIndex(cursor, "published");
            int freeIdx = CursorUtil.getColumnIndex(cursor, "free");
            int purchasedIdx = CursorUtil.getColumnIndex(cursor, "purchased");
            int downloadedIdx = CursorUtil.getColumnIndex(cursor, "downloaded");
            int blankFirstPageIdx = CursorUtil.getColumnIndex(cursor, "blank_first_page");
            int saleStartTimeIdx = CursorUtil.getColumnIndex(cursor, "sale_start_time");
            int saleStopTimeIdx = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
            int webSalePriceIdx = CursorUtil.getColumnIndex(cursor, "web_sale_price");
            int randomOrderIdx = CursorUtil.getColumnIndex(cursor, "random_order");
            int seriesTitleSortIdx = CursorUtil.getColumnIndex(cursor, "series_title_sort");
            int isNewIdx = CursorUtil.getColumnIndex(cursor, "new");
            int featuredIdx = CursorUtil.getColumnIndex(cursor, "featured");
            int newPokemonIdx = CursorUtil.getColumnIndex(cursor, "new_pokemon");
            int pagenumIdx = CursorUtil.getColumnIndex(cursor, "pagenum");
            int markTimeIdx = CursorUtil.getColumnIndex(cursor, "mark_time");
            int isMessageIdx = CursorUtil.getColumnIndex(cursor, "is_message");

            ArrayList<ChapterDetails> result = new ArrayList<>();
            while (cursor.moveToNext()) {
                ChapterDetails item = new ChapterDetails();
                item.setMangaCommonId(cursor.isNull(idIdx) ? null : cursor.getString(idIdx));
                item.setMangaSeriesCommonId(cursor.isNull(mangaSeriesCommonIdIdx) ? null : cursor.getString(mangaSeriesCommonIdIdx));
                item.setSeriesTitle(cursor.isNull(seriesTitleIdx) ? null : cursor.getString(seriesTitleIdx));
                item.setSeriesVanityUrl(cursor.isNull(seriesVanityUrlIdx) ? null : cursor.getString(seriesVanityUrlIdx));
                item.title = cursor.isNull(titleIdx) ? null : cursor.getString(titleIdx);
                item.timestamp = cursor.getLong(issueDateIdx);
                item.volumeNumber = (int) cursor.getLong(volumeIdx);
                // Chapter numbers are stored as integers and copied as is. No scaling happens
                // here, so any fractional meaning must be applied by the reader of this field.
                item.chapterNumberTenths = (int) cursor.getLong(chapterIdx);
                item.imageUrl = cursor.isNull(descriptionIdx) ? null : cursor.getString(descriptionIdx);
                item.coverUrl = cursor.isNull(authorIdx) ? null : cursor.getString(authorIdx);
                item.thumbnailUrl = cursor.isNull(ratingIdx) ? null : cursor.getString(ratingIdx);
                item.volumeName = cursor.isNull(androidProductIdIdx) ? null : cursor.getString(androidProductIdIdx);
                item.description = cursor.isNull(originalJsonIdx) ? null : cursor.getString(originalJsonIdx);
                item.author = cursor.isNull(priceIdx) ? null : cursor.getString(priceIdx);
                item.publisher = cursor.isNull(thumbUrlIdx) ? null : cursor.getString(thumbUrlIdx);
                item.pageTotal = (int) cursor.getLong(numpagesIdx);
                item.bookmarkCount = (int) cursor.getLong(previewPagesIdx);
                item.isFavorite = ((int) cursor.getLong(rtlIdx)) != 0;
                item.createdAt = cursor.getLong(volumeSizeIdx);
                item.accessType = (int) cursor.getLong(pendingActionIdx);
                item.shareUrl = cursor.isNull(nextMangaCommonIdIdx) ? null : cursor.getString(nextMangaCommonIdIdx);
                item.releaseDate = cursor.isNull(parentMangaCommonIdIdx) ? null : cursor.getString(parentMangaCommonIdIdx);
                item.releaseTimestamp = cursor.isNull(epochPubDateIdx) ? null : cursor.getLong(epochPubDateIdx);
                item.freeTimestamp = cursor.isNull(epochExpDateIdx) ? null : cursor.getLong(epochExpDateIdx);
                item.publishTimestamp = cursor.isNull(epochDownloadExpDateIdx) ? null : cursor.getLong(epochDownloadExpDateIdx);
                item.rating = (float) cursor.getDouble(webPriceIdx);
                item.showVolumeTitle = ((int) cursor.getLong(showVolumeIdx)) != 0;
                item.showChapterTitle = ((int) cursor.getLong(showChapterIdx)) != 0;
                // In this query is_chapter is always 1 because of the WHERE clause, so this flag
                // is always true for the items returned here. In the two volume queries it is
                // always false.
                item.isChapter = ((int) cursor.getLong(isChapterIdx)) != 0;
                item.isPurchased = ((int) cursor.getLong(publishedIdx)) != 0;
                item.isFreePreview = ((int) cursor.getLong(freeIdx)) != 0;
                item.isEntitled = ((int) cursor.getLong(purchasedIdx)) != 0;
                item.isDownloaded = ((int) cursor.getLong(downloadedIdx)) != 0;
                item.isHidden = ((int) cursor.getLong(blankFirstPageIdx)) != 0;
                item.purchaseTime = cursor.isNull(saleStartTimeIdx) ? null : cursor.getLong(saleStartTimeIdx);
                item.expiryTime = cursor.isNull(saleStopTimeIdx) ? null : cursor.getLong(saleStopTimeIdx);
                item.progressFraction = (float) cursor.getDouble(webSalePriceIdx);
                item.numPages = (int) cursor.getLong(randomOrderIdx);
                item.sourceUrl = cursor.isNull(seriesTitleSortIdx) ? null : cursor.getString(seriesTitleSortIdx);
                item.isNew = ((int) cursor.getLong(isNewIdx)) != 0;
                item.isBookmarked = ((int) cursor.getLong(featuredIdx)) != 0;
                item.isHighlighted = ((int) cursor.getLong(newPokemonIdx)) != 0;
                item.pageNum = (int) cursor.getLong(pagenumIdx);
                item.updatedAt = cursor.getLong(markTimeIdx);
                item.isExpired = ((int) cursor.getLong(isMessageIdx)) != 0;
                result.add(item);
            }
            return result;
        } finally {
            // The cursor is closed even when the loop throws, matching the other two queries.
            cursor.close();
        }
    }



    // Downloaded or pending chapters of the series, newest chapter first.
    private final Object queryDownloadedChaptersDesc(Object db) throws Exception {
        // Rows must be chapters (is_chapter = 1) and either already downloaded or flagged with
        // pending_action = 1. A chapter can therefore appear here before its download finishes.
        // Rows with the same chapter number come back in no guaranteed relative order.
        final String sql = "SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 1 AND (downloaded = 1 OR pending_action = 1) ORDER BY chapter DESC";
        SqlCursor stmt = ((SqlDatabase) db).prepare(sql);
        try {
            // The branch is needed because bindText takes a non-null value. Binding NULL keeps the
            // statement valid, although as noted on seriesId it matches no rows.
            if (seriesId == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindText(1, seriesId);
            }

            // Columns are looked up by name rather than by position, so the mapping keeps working
            // if SELECT * returns the table's columns in a different order. Every name must exist
            // in the manga table or the lookup cannot give a usable index.
            final int xId = StatementColumns.indexOf(stmt, "id");
            final int xMangaSeriesCommonId = StatementColumns.indexOf(stmt, "manga_series_common_id");
            final int xSeriesTitle = StatementColumns.indexOf(stmt, "series_title");
            final int xSeriesVanityUrl = StatementColumns.indexOf(stmt, "series_vanityurl");
            final int xTitle = StatementColumns.indexOf(stmt, "title");
            final int xIssueDate = StatementColumns.indexOf(stmt, "issue_date");
            final int xVolume = StatementColumns.indexOf(stmt, "volume");
            final int xChapter = StatementColumns.indexOf(stmt, "chapter");
            final int xDescription = StatementColumns.indexOf(stmt, "description");
            final int xAuthor = StatementColumns.indexOf(stmt, "author");
            final int xRating = StatementColumns.indexOf(stmt, "rating");
            final int xAndroidProductId = StatementColumns.indexOf(stmt, "android_product_id");
            final int xOriginalJson = StatementColumns.indexOf(stmt, "original_json");
            final int xPrice = StatementColumns.indexOf(stmt, "price");
            final int xThumbUrl = StatementColumns.indexOf(stmt, "thumburl");
            final int xPageNum = StatementColumns.indexOf(stmt, "numpages");
            final int xPreviewPages = StatementColumns.indexOf(stmt, "preview_pages");
            final int xRtl = StatementColumns.indexOf(stmt, "rtl");
            final int xVolumeSize = StatementColumns.indexOf(stmt, "volume_size");
            final int xPendingAction = StatementColumns.indexOf(stmt, "pending_action");
            final int xNextMangaCommonId = StatementColumns.indexOf(stmt, "next_manga_common_id");
            final int xParentMangaCommonId = StatementColumns.indexOf(stmt, "parent_manga_common_id");
            final int xEpochPubDate = StatementColumns.indexOf(stmt, "epoch_pub_date");
            final int xEpochExpDate = StatementColumns.indexOf(stmt, "epoch_exp_date");
            final int xEpochDownloadExpDate = StatementColumns.indexOf(stmt, "epoch_download_exp_date");
            final int xWebPrice = StatementColumns.indexOf(stmt, "web_price");
            final int xShowVolume = StatementColumns.indexOf(stmt, "show_volume");
            final int xShowChapter = StatementColumns.indexOf(stmt, "show_chapter");
            final int xIsChapter = StatementColumns.indexOf(stmt, "is_chapter");
            final int xPublished = StatementColumns.indexOf(stmt, "published");
            final int xFree = StatementColumns.indexOf(stmt, "free");
            final int xPurchased = StatementColumns.indexOf(stmt, "purchased");
            final int xDownloaded = StatementColumns.indexOf(stmt, "downloaded");
            final int xBlankFirstPage = StatementColumns.indexOf(stmt, "blank_first_page");
            final int xSaleStartTime = StatementColumns.indexOf(stmt, "sale_start_time");
            final int xSaleEndTime = StatementColumns.indexOf(stmt, "sale_stop_time");
            final int xWebSalePrice = StatementColumns.indexOf(stmt, "web_sale_price");
            final int xRandomOrder = StatementColumns.indexOf(stmt, "random_order");
            final int xSeriesTitleSort = StatementColumns.indexOf(stmt, "series_title_sort");
            final int xNew = StatementColumns.indexOf(stmt, "new");
            final int xFeatured = StatementColumns.indexOf(stmt, "featured");
            final int xNewPokemon = StatementColumns.indexOf(stmt, "new_pokemon");
            final int xPageNumber = StatementColumns.indexOf(stmt, "pagenum");
            final int xMarkTime = StatementColumns.indexOf(stmt, "mark_time");
            final int xIsMessage = StatementColumns.indexOf(stmt, "is_message");

            List<ChapterDetails> _result = new ArrayList<>();
            // Each step advances one row. When no rows match, the loop never runs and an empty
            // list is returned, never null.
            while (stmt.step()) {
                ChapterDetails _item = new ChapterDetails();

                // Text columns that may be NULL are checked first, so that SQL NULL becomes Java
                // null instead of whatever the statement returns for a NULL text read.
                _item.setMangaCommonId(stmt.isNull(xId) ? null : stmt.getText(xId));
                _item.setMangaSeriesCommonId(stmt.isNull(xMangaSeriesCommonId) ? null : stmt.getText(xMangaSeriesCommonId));
                _item.setSeriesTitle(stmt.isNull(xSeriesTitle) ? null : stmt.getText(xSeriesTitle));
                _item.setSeriesVanityUrl(stmt.isNull(xSeriesVanityUrl) ? null : stmt.getText(xSeriesVanityUrl));
                _item.title = stmt.isNull(xTitle) ? null : stmt.getText(xTitle);
                // Integer columns read without an isNull check get SQLite's numeric conversion, in
                // which NULL reads as 0. Only the epoch, sale time and text fields preserve
                // "absent" as null.
                _item.issueDate = stmt.getLong(xIssueDate);
                // This narrows a 64-bit value to int, so a stored number above Integer.MAX_VALUE
                // wraps. For example, 2147483648 becomes -2147483648.
                _item.volume = (int) stmt.getLong(xVolume);
                _item.chapter = (int) stmt.getLong(xChapter);
                _item.imageUrl = stmt.isNull(xDescription) ? null : stmt.getString(xDescription);
                _item.coverUrl = stmt.isNull(xAuthor) ? null : stmt.getString(xAuthor);
                _item.thumbnailUrl = stmt.isNull(xRating) ? null : stmt.getString(xRating);
                _item.androidProductId = stmt.isNull(xAndroidProductId) ? null : stmt.getText(xAndroidProductId);
                _item.originalJson = stmt.isNull(xOriginalJson) ? null : stmt.getText(xOriginalJson);
                _item.price = stmt.isNull(xPrice) ? null : stmt.getText(xPrice);
                _item.thumbUrl = stmt.isNull(xThumbUrl) ? null : stmt.getText(xThumbUrl);
                _item.pageTotal = (int) stmt.getLong(xPageNum);
                _item.previewPages = (int) stmt.getLong(xPreviewPages);
                // Flags are stored as integers and any nonzero value means true. For example, 1
                // and 2 both give true and 0 gives false. The value is narrowed to int before the
                // comparison, so a value such as 4294967296 truncates to 0 and reads as false.
                _item.rtl = (int) stmt.getLong(xRtl) != 0;
                _item.volumeSize = stmt.getLong(xVolumeSize);
                _item.pendingAction = (int) stmt.getLong(xPendingAction);
                _item.nextMangaCommonId = stmt.isNull(xNextMangaCommonId) ? null : stmt.getText(xNextMangaCommonId);
                _item.parentMangaCommonId = stmt.isNull(xParentMangaCommonId) ? null : stmt.getText(xParentMangaCommonId);
                // Boxed Long fields keep NULL distinct from 0, so callers can tell a missing date
                // from the epoch itself.
                _item.epochPubDate = stmt.isNull(xEpochPubDate) ? null : stmt.getLong(xEpochPubDate);
                _item.epochExpDate = stmt.isNull(xEpochExpDate) ? null : stmt.getLong(xEpochExpDate);
                _item.epochDownloadExpDate = stmt.isNull(xEpochDownloadExpDate) ? null : stmt.getLong(xEpochDownloadExpDate);
                // The double is narrowed to float, which keeps about seven significant digits. For
                // example, 12.34 is stored as the nearest float, 12.3400001525878906.
                _item.webPrice = (float) stmt.getDouble(xWebPrice);
                _item.showVolume = (int) stmt.getLong(xShowVolume) != 0;
                _item.showChapter = (int) stmt.getLong(xShowChapter) != 0;
                _item.isChapter = (int) stmt.getLong(xIsChapter) != 0;
                _item.published = (int) stmt.getLong(xPublished) != 0;
                _item.free = (int) stmt.getLong(xFree) != 0;
                _item.purchased = (int) stmt.getLong(xPurchased) != 0;
                _item.downloaded = (int) stmt.getLong(xDownloaded) != 0;
                _item.blankFirstPage = (int) stmt.getLong(xBlankFirstPage) != 0;
                // The sale window bounds are nullable, so an open-ended sale is represented by a
                // null start or stop rather than 0.
                _item.saleStartTime = stmt.isNull(xSaleStartTime) ? null : stmt.getLong(xSaleStartTime);
                // The index variable is named SaleEnd but reads the sale_stop_time column into
                // saleStopTime.
                _item.saleStopTime = stmt.isNull(xSaleEndTime) ? null : stmt.getLong(xSaleEndTime);
                _item.webSalePrice = (float) stmt.getDouble(xWebSalePrice);
                _item.randomOrder = (int) stmt.getLong(xRandomOrder);
                _item.seriesTitleSort = stmt.isNull(xSeriesTitleSort) ? null : stmt.getText(xSeriesTitleSort);
                _item.isNew = (int) stmt.getLong(xNew) != 0;
                _item.featured = (int) stmt.getLong(xFeatured) != 0;
                _item.newPokemon = (int) stmt.getLong(xNewPokemon) != 0;
                _item.pageNum = (int) stmt.getLong(xPageNumber);
                // Mark time is read as a plain long, so a NULL in this column becomes 0.
                _item.markTime = stmt.getLong(xMarkTime);
                _item.isMessage = (int) stmt.getLong(xIsMessage) != 0;

                _item.copyColumnFields();
                _result.add(_item);
            }

            // The list is returned as Object. Callers must cast it to List<ChapterDetails>.
            return _result;
        } finally {
            // Closing in finally releases the compiled statement even when binding, a lookup or a
            // row read throws. The exception still propagates to the caller.
            stmt.close();
        }
    }

    // Volumes (non-chapter entries) of the series, highest volume first.
    private final Object queryVolumesDesc(Object db) throws Exception {
        // This selects the non-chapter rows (is_chapter = 0) with no download or pending filter,
        // so every stored volume of the series is returned. The highest volume number comes first,
        // and equal volume numbers have no defined order among themselves.
        final String sql = "SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 ORDER BY volume DESC";
        SqlCursor stmt = ((SqlDatabase) db).prepare(sql);
        try {
            // The same null handling applies as in the other queries: a null seriesId binds NULL
            // and produces an empty list.
            if (seriesId == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindText(1, seriesId);
            }

            // The column set and mapping are identical to the chapter query, so a schema change
            // must be applied to all three mappings.
            final int xId = StatementColumns.indexOf(stmt, "id");
            final int xMangaSeriesCommonId = StatementColumns.indexOf(stmt, "manga_series_common_id");
            final int xSeriesTitle = StatementColumns.indexOf(stmt, "series_title");
            final int xSeriesVanityUrl = StatementColumns.indexOf(stmt, "series_vanityurl");
            final int xTitle = StatementColumns.indexOf(stmt, "title");
            final int xIssueDate = StatementColumns.indexOf(stmt, "issue_date");
            final int xVolume = StatementColumns.indexOf(stmt, "volume");
            final int xChapter = StatementColumns.indexOf(stmt, "chapter");
            final int xDescription = StatementColumns.indexOf(stmt, "description");
            final int xAuthor = StatementColumns.indexOf(stmt, "author");
            final int xRating = StatementColumns.indexOf(stmt, "rating");
            final int xAndroidProductId = StatementColumns.indexOf(stmt, "android_product_id");
            final int xOriginalJson = StatementColumns.indexOf(stmt, "original_json");
            final int xPrice = StatementColumns.indexOf(stmt, "price");
            final int xThumbUrl = StatementColumns.indexOf(stmt, "thumburl");
            final int xPageNum = StatementColumns.indexOf(stmt, "numpages");
            final int xPreviewPages = StatementColumns.indexOf(stmt, "preview_pages");
            final int xRtl = StatementColumns.indexOf(stmt, "rtl");
            final int xVolumeSize = StatementColumns.indexOf(stmt, "volume_size");
            final int xPendingAction = StatementColumns.indexOf(stmt, "pending_action");
            final int xNextMangaCommonId = StatementColumns.indexOf(stmt, "next_manga_common_id");
            final int xParentMangaCommonId = StatementColumns.indexOf(stmt, "parent_manga_common_id");
            final int xEpochPubDate = StatementColumns.indexOf(stmt, "epoch_pub_date");
            final int xEpochExpDate = StatementColumns.indexOf(stmt, "epoch_exp_date");
            final int xEpochDownloadExpDate = StatementColumns.indexOf(stmt, "epoch_download_exp_date");
            final int xWebPrice = StatementColumns.indexOf(stmt, "web_price");
            final int xShowVolume = StatementColumns.indexOf(stmt, "show_volume");
            final int xShowChapter = StatementColumns.indexOf(stmt, "show_chapter");
            final int xIsChapter = StatementColumns.indexOf(stmt, "is_chapter");
            final int xPublished = StatementColumns.indexOf(stmt, "published");
            final int xFree = StatementColumns.indexOf(stmt, "free");
            final int xPurchased = StatementColumns.indexOf(stmt, "purchased");
            final int xDownloaded = StatementColumns.indexOf(stmt, "downloaded");
            final int xBlankFirstPage = StatementColumns.indexOf(stmt, "blank_first_page");
            final int xSaleStartTime = StatementColumns.indexOf(stmt, "sale_start_time");
            final int xSaleEndTime = StatementColumns.indexOf(stmt, "sale_stop_time");
            final int xWebSalePrice = StatementColumns.indexOf(stmt, "web_sale_price");
            final int xRandomOrder = StatementColumns.indexOf(stmt, "random_order");
            final int xSeriesTitleSort = StatementColumns.indexOf(stmt, "series_title_sort");
            final int xNew = StatementColumns.indexOf(stmt, "new");
            final int xFeatured = StatementColumns.indexOf(stmt, "featured");
            final int xNewPokemon = StatementColumns.indexOf(stmt, "new_pokemon");
            final int xPageNumber = StatementColumns.indexOf(stmt, "pagenum");
            final int xMarkTime = StatementColumns.indexOf(stmt, "mark_time");
            final int xIsMessage = StatementColumns.indexOf(stmt, "is_message");

            List<ChapterDetails> _result = new ArrayList<>();
            // No matching rows gives an empty list.
            while (stmt.step()) {
                ChapterDetails _item = new ChapterDetails();

                _item.setMangaCommonId(stmt.isNull(xId) ? null : stmt.getText(xId));
                _item.setMangaSeriesCommonId(stmt.isNull(xMangaSeriesCommonId) ? null : stmt.getText(xMangaSeriesCommonId));
                _item.setSeriesTitle(stmt.isNull(xSeriesTitle) ? null : stmt.getText(xSeriesTitle));
                _item.setSeriesVanityUrl(stmt.isNull(xSeriesVanityUrl) ? null : stmt.getText(xSeriesVanityUrl));
                _item.title = stmt.isNull(xTitle) ? null : stmt.getText(xTitle);
                _item.issueDate = stmt.getLong(xIssueDate);
                // The volume is narrowed to int, and this query is sorted by that column.
                _item.volume = (int) stmt.getLong(xVolume);
                _item.chapter = (int) stmt.getLong(xChapter);
                _item.imageUrl = stmt.isNull(xDescription) ? null : stmt.getString(xDescription);
                _item.coverUrl = stmt.isNull(xAuthor) ? null : stmt.getString(xAuthor);
                _item.thumbnailUrl = stmt.isNull(xRating) ? null : stmt.getString(xRating);
                _item.androidProductId = stmt.isNull(xAndroidProductId) ? null : stmt.getText(xAndroidProductId);
                _item.originalJson = stmt.isNull(xOriginalJson) ? null : stmt.getText(xOriginalJson);
                _item.price = stmt.isNull(xPrice) ? null : stmt.getText(xPrice);
                _item.thumbUrl = stmt.isNull(xThumbUrl) ? null : stmt.getText(xThumbUrl);
                _item.pageTotal = (int) stmt.getLong(xPageNum);
                _item.previewPages = (int) stmt.getLong(xPreviewPages);
                _item.rtl = (int) stmt.getLong(xRtl) != 0;
                _item.volumeSize = stmt.getLong(xVolumeSize);
                _item.pendingAction = (int) stmt.getLong(xPendingAction);
                _item.nextMangaCommonId = stmt.isNull(xNextMangaCommonId) ? null : stmt.getText(xNextMangaCommonId);
                _item.parentMangaCommonId = stmt.isNull(xParentMangaCommonId) ? null : stmt.getText(xParentMangaCommonId);
                _item.epochPubDate = stmt.isNull(xEpochPubDate) ? null : stmt.getLong(xEpochPubDate);
                _item.epochExpDate = stmt.isNull(xEpochExpDate) ? null : stmt.getLong(xEpochExpDate);
                _item.epochDownloadExpDate = stmt.isNull(xEpochDownloadExpDate) ? null : stmt.getLong(xEpochDownloadExpDate);
                _item.webPrice = (float) stmt.getDouble(xWebPrice);
                _item.showVolume = (int) stmt.getLong(xShowVolume) != 0;
                _item.showChapter = (int) stmt.getLong(xShowChapter) != 0;
                _item.isChapter = (int) stmt.getLong(xIsChapter) != 0;
                _item.published = (int) stmt.getLong(xPublished) != 0;
                _item.free = (int) stmt.getLong(xFree) != 0;
                _item.purchased = (int) stmt.getLong(xPurchased) != 0;
                _item.downloaded = (int) stmt.getLong(xDownloaded) != 0;
                _item.blankFirstPage = (int) stmt.getLong(xBlankFirstPage) != 0;
                _item.saleStartTime = stmt.isNull(xSaleStartTime) ? null : stmt.getLong(xSaleStartTime);
                _item.saleStopTime = stmt.isNull(xSaleEndTime) ? null : stmt.getLong(xSaleEndTime);
                _item.webSalePrice = (float) stmt.getDouble(xWebSalePrice);
                _item.randomOrder = (int) stmt.getLong(xRandomOrder);
                _item.seriesTitleSort = stmt.isNull(xSeriesTitleSort) ? null : stmt.getText(xSeriesTitleSort);
                _item.isNew = (int) stmt.getLong(xNew) != 0;
                _item.featured = (int) stmt.getLong(xFeatured) != 0;
                _item.newPokemon = (int) stmt.getLong(xNewPokemon) != 0;
                _item.pageNum = (int) stmt.getLong(xPageNumber);
                _item.markTime = stmt.getLong(xMarkTime);
                _item.isMessage = (int) stmt.getLong(xIsMessage) != 0;

                _item.copyColumnFields();
                _result.add(_item);
            }

            // The list is returned as Object for the caller to cast.
            return _result;
        } finally {
            // The statement is released on both the normal and the exceptional path.
            stmt.close();
        }
    }

    // Downloaded or pending chapters of the series, in chapter order.
    private final Object queryDownloadedChaptersAsc(Object db) throws Exception {
        // This uses the same filter as the descending chapter query, but ORDER BY without a
        // direction sorts ascending, so the lowest chapter number comes first.
        final String _sql = "SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 1 AND (downloaded = 1 OR pending_action = 1) ORDER BY chapter";
        final SqlCursor _stmt = ((SqlDatabase) db).prepare(_sql);
        try {
            // Parameter indexes in SQLite start at 1, and this statement has a single placeholder.
            final int _argIndex = 1;
            // A null seriesId binds NULL, which matches no rows and gives an empty result.
            if (seriesId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, seriesId);
            }
            // Each index is resolved once before the loop rather than per row. Each name must
            // match a manga table column.
            final int _cursorIndexOfId = StatementColumns.indexOf(_stmt, "id");
            final int _cursorIndexOfMangaSeriesCommonId = StatementColumns.indexOf(_stmt, "manga_series_common_id");
            final int _cursorIndexOfSeriesTitle = StatementColumns.indexOf(_stmt, "series_title");
            final int _cursorIndexOfSeriesVanityUrl = StatementColumns.indexOf(_stmt, "series_vanityurl");
            final int _cursorIndexOfTitle = StatementColumns.indexOf(_stmt, "title");
            final int _cursorIndexOfIssueDate = StatementColumns.indexOf(_stmt, "issue_date");
            final int _cursorIndexOfVolume = StatementColumns.indexOf(_stmt, "volume");
            final int _cursorIndexOfChapter = StatementColumns.indexOf(_stmt, "chapter");
            final int _cursorIndexOfDescription = StatementColumns.indexOf(_stmt, "description");
            final int _cursorIndexOfAuthor = StatementColumns.indexOf(_stmt, "author");
            final int _cursorIndexOfRating = StatementColumns.indexOf(_stmt, "rating");
            final int _cursorIndexOfAndroidProductId = StatementColumns.indexOf(_stmt, "android_product_id");
            final int _cursorIndexOfOriginalJson = StatementColumns.indexOf(_stmt, "original_json");
            final int _cursorIndexOfPrice = StatementColumns.indexOf(_stmt, "price");
            final int _cursorIndexOfThumburl = StatementColumns.indexOf(_stmt, "thumburl");
            final int _cursorIndexOfNumpages = StatementColumns.indexOf(_stmt, "numpages");
            final int _cursorIndexOfPreviewPages = StatementColumns.indexOf(_stmt, "preview_pages");
            final int _cursorIndexOfRtl = StatementColumns.indexOf(_stmt, "rtl");
            final int _cursorIndexOfVolumeSize = StatementColumns.indexOf(_stmt, "volume_size");
            final int _cursorIndexOfPendingAction = StatementColumns.indexOf(_stmt, "pending_action");
            final int _cursorIndexOfNextMangaCommonId = StatementColumns.indexOf(_stmt, "next_manga_common_id");
            final int _cursorIndexOfParentMangaCommonId = StatementColumns.indexOf(_stmt, "parent_manga_common_id");
            final int _cursorIndexOfEpochPubDate = StatementColumns.indexOf(_stmt, "epoch_pub_date");
            final int _cursorIndexOfEpochExpDate = StatementColumns.indexOf(_stmt, "epoch_exp_date");
            final int _cursorIndexOfEpochDownloadExpDate = StatementColumns.indexOf(_stmt, "epoch_download_exp_date");
            final int _cursorIndexOfWebPrice = StatementColumns.indexOf(_stmt, "web_price");
            final int _cursorIndexOfShowVolume = StatementColumns.indexOf(_stmt, "show_volume");
            final int _cursorIndexOfShowChapter = StatementColumns.indexOf(_stmt, "show_chapter");
            final int _cursorIndexOfIsChapter = StatementColumns.indexOf(_stmt, "is_chapter");
            final int _cursorIndexOfPublished = StatementColumns.indexOf(_stmt, "published");
            final int _cursorIndexOfFree = StatementColumns.indexOf(_stmt, "free");
            final int _cursorIndexOfPurchased = StatementColumns.indexOf(_stmt, "purchased");
            final int _cursorIndexOfDownloaded = StatementColumns.indexOf(_stmt, "downloaded");
            final int _cursorIndexOfBlankFirstPage = StatementColumns.indexOf(_stmt, "blank_first_page");
            final int _cursorIndexOfSaleStartTime = StatementColumns.indexOf(_stmt, "sale_start_time");
            final int _cursorIndexOfSaleStopTime = StatementColumns.indexOf(_stmt, "sale_stop_time");
            final int _cursorIndexOfWebSalePrice = StatementColumns.indexOf(_stmt, "web_sale_price");
            final int _cursorIndexOfRandomOrder = StatementColumns.indexOf(_stmt, "random_order");
            final int _cursorIndexOfSeriesTitleSort = StatementColumns.indexOf(_stmt, "series_title_sort");
            final int _cursorIndexOfNew = StatementColumns.indexOf(_stmt, "new");
            final int _cursorIndexOfFeatured = StatementColumns.indexOf(_stmt, "featured");
            final int _cursorIndexOfNewPokemon = StatementColumns.indexOf(_stmt, "new_pokemon");
            final int _cursorIndexOfPagenum = StatementColumns.indexOf(_stmt, "pagenum");
            final int _cursorIndexOfMarkTime = StatementColumns.indexOf(_stmt, "mark_time");
            final int _cursorIndexOfIsMessage = StatementColumns.indexOf(_stmt, "is_message");
            // The result list starts empty and stays empty if no row matches.
            final List<ChapterDetails> _result = new ArrayList<ChapterDetails>();
            while (_stmt.step()) {
                final ChapterDetails _item;
                _item = new ChapterDetails();
                final String _tmpMangaCommonId;
                // A NULL id becomes a null mangaCommonId.
                if (_stmt.isNull(_cursorIndexOfId)) {
                    _tmpMangaCommonId = null;
                } else {
                    _tmpMangaCommonId = _stmt.getText(_cursorIndexOfId);
                }
                _item.setMangaCommonId(_tmpMangaCommonId);
                final String _tmpMangaSeriesCommonId;
                if (_stmt.isNull(_cursorIndexOfMangaSeriesCommonId)) {
                    _tmpMangaSeriesCommonId = null;
                } else {
                    _tmpMangaSeriesCommonId = _stmt.getText(_cursorIndexOfMangaSeriesCommonId);
                }
                _item.setMangaSeriesCommonId(_tmpMangaSeriesCommonId);
                final String _tmpSeriesTitle;
                if (_stmt.isNull(_cursorIndexOfSeriesTitle)) {
                    _tmpSeriesTitle = null;
                } else {
                    _tmpSeriesTitle = _stmt.getText(_cursorIndexOfSeriesTitle);
                }
                _item.setSeriesTitle(_tmpSeriesTitle);
                final String _tmpSeriesVanityUrl;
                if (_stmt.isNull(_cursorIndexOfSeriesVanityUrl)) {
                    _tmpSeriesVanityUrl = null;
                } else {
                    _tmpSeriesVanityUrl = _stmt.getText(_cursorIndexOfSeriesVanityUrl);
                }
                _item.setSeriesVanityUrl(_tmpSeriesVanityUrl);
                final String _tmpTitle;
                if (_stmt.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
                }
                _item.title = _tmpTitle;
                final long _tmpIssueDate;
                // Issue date is read without a null check, so NULL becomes 0.
                _tmpIssueDate = _stmt.getLong(_cursorIndexOfIssueDate);
                _item.issueDate = _tmpIssueDate;
                final int _tmpVolume;
                // The chapter and volume values are narrowed from long to int.
                _tmpVolume = (int) (_stmt.getLong(_cursorIndexOfVolume));
                _item.volume = _tmpVolume;
                final int _tmpChapter;
                _tmpChapter = (int) (_stmt.getLong(_cursorIndexOfChapter));
                _item.chapter = _tmpChapter;
                final String _tmpDescription;
                if (_stmt.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _stmt.getText(_cursorIndexOfDescription);
                }
                _item.imageUrl = _tmpDescription;
                final String _tmpAuthor;
                if (_stmt.isNull(_cursorIndexOfAuthor)) {
                    _tmpAuthor = null;
                } else {
                    _tmpAuthor = _stmt.getText(_cursorIndexOfAuthor);
                }
                _item.coverUrl = _tmpAuthor;
                final String _tmpRating;
                if (_stmt.isNull(_cursorIndexOfRating)) {
                    _tmpRating = null;
                } else {
                    _tmpRating = _stmt.getText(_cursorIndexOfRating);
                }
                _item.thumbnailUrl = _tmpRating;
                final String _tmpAndroidProductId;
                if (_stmt.isNull(_cursorIndexOfAndroidProductId)) {
                    _tmpAndroidProductId = null;
                } else {
                    _tmpAndroidProductId = _stmt.getText(_cursorIndexOfAndroidProductId);
                }
                _item.androidProductId = _tmpAndroidProductId;
                final String _tmpOriginalJson;
                if (_stmt.isNull(_cursorIndexOfOriginalJson)) {
                    _tmpOriginalJson = null;
                } else {
                    _tmpOriginalJson = _stmt.getText(_cursorIndexOfOriginalJson);
                }
                _item.originalJson = _tmpOriginalJson;
                final String _tmpPrice;
                if (_stmt.isNull(_cursorIndexOfPrice)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = _stmt.getText(_cursorIndexOfPrice);
                }
                _item.price = _tmpPrice;
                final String _tmpThumburl;
                if (_stmt.isNull(_cursorIndexOfThumburl)) {
                    _tmpThumburl = null;
                } else {
                    _tmpThumburl = _stmt.getText(_cursorIndexOfThumburl);
                }
                _item.thumbUrl = _tmpThumburl;
                final int _tmpNumpages;
                _tmpNumpages = (int) (_stmt.getLong(_cursorIndexOfNumpages));
                _item.pageTotal = _tmpNumpages;
                final int _tmpPreviewPages;
                _tmpPreviewPages = (int) (_stmt.getLong(_cursorIndexOfPreviewPages));
                _item.previewPages = _tmpPreviewPages;
                final boolean _tmpRtl;
                final int _rtlValue;
                // Any nonzero stored integer means right-to-left is on.
                _rtlValue = (int) (_stmt.getLong(_cursorIndexOfRtl));
                _tmpRtl = _rtlValue != 0;
                _item.rtl = _tmpRtl;
                final long _tmpVolumeSize;
                // Volume size stays a full long, with no narrowing.
                _tmpVolumeSize = _stmt.getLong(_cursorIndexOfVolumeSize);
                _item.volumeSize = _tmpVolumeSize;
                final int _tmpPendingAction;
                // Pending action is kept as the raw integer, not as a flag, so values other than 0
                // and 1 survive the mapping. Only the value 1 satisfies this query's filter.
                _tmpPendingAction = (int) (_stmt.getLong(_cursorIndexOfPendingAction));
                _item.pendingAction = _tmpPendingAction;
                final String _tmpNextMangaCommonId;
                if (_stmt.isNull(_cursorIndexOfNextMangaCommonId)) {
                    _tmpNextMangaCommonId = null;
                } else {
                    _tmpNextMangaCommonId = _stmt.getText(_cursorIndexOfNextMangaCommonId);
                }
                _item.nextMangaCommonId = _tmpNextMangaCommonId;
                final String _tmpParentMangaCommonId;
                if (_stmt.isNull(_cursorIndexOfParentMangaCommonId)) {
                    _tmpParentMangaCommonId = null;
                } else {
                    _tmpParentMangaCommonId = _stmt.getText(_cursorIndexOfParentMangaCommonId);
                }
                _item.parentMangaCommonId = _tmpParentMangaCommonId;
                // A boxed Long keeps a NULL publication date distinct from 0.
                final Long _tmpEpochPubDate;
                if (_stmt.isNull(_cursorIndexOfEpochPubDate)) {
                    _tmpEpochPubDate = null;
                } else {
                    _tmpEpochPubDate = _stmt.getLong(_cursorIndexOfEpochPubDate);
                }
                _item.epochPubDate = _tmpEpochPubDate;
                final Long _tmpEpochExpDate;
                if (_stmt.isNull(_cursorIndexOfEpochExpDate)) {
                    _tmpEpochExpDate = null;
                } else {
                    _tmpEpochExpDate = _stmt.getLong(_cursorIndexOfEpochExpDate);
                }
                _item.epochExpDate = _tmpEpochExpDate;
                final Long _tmpEpochDownloadExpDate;
                if (_stmt.isNull(_cursorIndexOfEpochDownloadExpDate)) {
                    _tmpEpochDownloadExpDate = null;
                } else {
                    _tmpEpochDownloadExpDate = _stmt.getLong(_cursorIndexOfEpochDownloadExpDate);
                }
                _item.epochDownloadExpDate = _tmpEpochDownloadExpDate;
                final float _tmpWebPrice;
                // The price is narrowed from double to float.
                _tmpWebPrice = (float) (_stmt.getDouble(_cursorIndexOfWebPrice));
                _item.webPrice = _tmpWebPrice;
                final boolean _tmpShowVolume;
                final int _showVolumeValue;
                _showVolumeValue = (int) (_stmt.getLong(_cursorIndexOfShowVolume));
                _tmpShowVolume = _showVolumeValue != 0;
                _item.showVolume = _tmpShowVolume;
                final boolean _tmpShowChapter;
                final int _showChapterValue;
                _showChapterValue = (int) (_stmt.getLong(_cursorIndexOfShowChapter));
                _tmpShowChapter = _showChapterValue != 0;
                _item.showChapter = _tmpShowChapter;
                final boolean _tmpIsChapter;
                final int _isChapterValue;
                _isChapterValue = (int) (_stmt.getLong(_cursorIndexOfIsChapter));
                _tmpIsChapter = _isChapterValue != 0;
                _item.isChapter = _tmpIsChapter;
                final boolean _tmpPublished;
                final int _publishedValue;
                _publishedValue = (int) (_stmt.getLong(_cursorIndexOfPublished));
                _tmpPublished = _publishedValue != 0;
                _item.published = _tmpPublished;
                final boolean _tmpFree;
                final int _freeValue;
                _freeValue = (int) (_stmt.getLong(_cursorIndexOfFree));
                _tmpFree = _freeValue != 0;
                _item.free = _tmpFree;
                final boolean _tmpPurchased;
                final int _purchasedValue;
                _purchasedValue = (int) (_stmt.getLong(_cursorIndexOfPurchased));
                _tmpPurchased = _purchasedValue != 0;
                _item.purchased = _tmpPurchased;
                final boolean _tmpDownloaded;
                final int _downloadedValue;
                _downloadedValue = (int) (_stmt.getLong(_cursorIndexOfDownloaded));
                _tmpDownloaded = _downloadedValue != 0;
                _item.downloaded = _tmpDownloaded;
                final boolean _tmpBlankFirstPage;
                final int _blankFirstPageValue;
                _blankFirstPageValue = (int) (_stmt.getLong(_cursorIndexOfBlankFirstPage));
                _tmpBlankFirstPage = _blankFirstPageValue != 0;
                _item.blankFirstPage = _tmpBlankFirstPage;
                // A NULL sale start stays null.
                final Long _tmpSaleStartTime;
                if (_stmt.isNull(_cursorIndexOfSaleStartTime)) {
                    _tmpSaleStartTime = null;
                } else {
                    _tmpSaleStartTime = _stmt.getLong(_cursorIndexOfSaleStartTime);
                }
                _item.saleStartTime = _tmpSaleStartTime;
                final Long _tmpSaleStopTime;
                if (_stmt.isNull(_cursorIndexOfSaleStopTime)) {
                    _tmpSaleStopTime = null;
                } else {
                    _tmpSaleStopTime = _stmt.getLong(_cursorIndexOfSaleStopTime);
                }
                _item.saleStopTime = _tmpSaleStopTime;
                final float _tmpWebSalePrice;
                _tmpWebSalePrice = (float) (_stmt.getDouble(_cursorIndexOfWebSalePrice));
                _item.webSalePrice = _tmpWebSalePrice;
                final int _tmpRandomOrder;
                _tmpRandomOrder = (int) (_stmt.getLong(_cursorIndexOfRandomOrder));
                _item.randomOrder = _tmpRandomOrder;
                final String _tmpSeriesTitleSort;
                if (_stmt.isNull(_cursorIndexOfSeriesTitleSort)) {
                    _tmpSeriesTitleSort = null;
                } else {
                    _tmpSeriesTitleSort = _stmt.getText(_cursorIndexOfSeriesTitleSort);
                }
                _item.seriesTitleSort = _tmpSeriesTitleSort;
                final boolean _tmpNew;
                final int _newValue;
                _newValue = (int) (_stmt.getLong(_cursorIndexOfNew));
                _tmpNew = _newValue != 0;
                _item.isNew = _tmpNew;
                final boolean _tmpFeatured;
                final int _featuredValue;
                _featuredValue = (int) (_stmt.getLong(_cursorIndexOfFeatured));
                _tmpFeatured = _featuredValue != 0;
                _item.featured = _tmpFeatured;
                final boolean _tmpNewPokemon;
                final int _newPokemonValue;
                _newPokemonValue = (int) (_stmt.getLong(_cursorIndexOfNewPokemon));
                _tmpNewPokemon = _newPokemonValue != 0;
                _item.newPokemon = _tmpNewPokemon;
                final int _tmpPagenum;
                // Page number is narrowed to int, and NULL becomes 0.
                _tmpPagenum = (int) (_stmt.getLong(_cursorIndexOfPagenum));
                _item.pageNum = _tmpPagenum;
                final long _tmpMarkTime;
                // Mark time is a plain long, so NULL becomes 0.
                _tmpMarkTime = _stmt.getLong(_cursorIndexOfMarkTime);
                _item.markTime = _tmpMarkTime;
                final boolean _tmpIsMessage;
                final int _isMessageValue;
                _isMessageValue = (int) (_stmt.getLong(_cursorIndexOfIsMessage));
                _tmpIsMessage = _isMessageValue != 0;
                _item.isMessage = _tmpIsMessage;
                _item.copyColumnFields();
                _result.add(_item);
            }
            // The caller receives the list typed as Object.
            return _result;
        } finally {
            // The statement is closed on every path out of the try block.
            _stmt.close();
        }
    }


    // Published volumes of the series, newest volume first.
    private final Object queryPublishedVolumesDesc(Object db) throws Exception {
        SqlCursor cursor = ((SqlDatabase) db).prepare(
                "SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 AND published = 1 ORDER BY volume DESC");
        try {
            String str = this.seriesId;
            if (str == null) {
                // A null seriesId is bound as SQL NULL. Under SQL rules, "manga_series_common_id =
                // NULL" is never true, so this query then returns an empty list rather than the
                // rows whose id column is null.
                cursor.bindNull(1);
            } else {
                // Parameter indexes are 1-based, so 1 is the single "?" in the WHERE clause.
                // Binding happens inside the try block, so the cursor is closed even if binding
                // throws.
                cursor.bindString(1, str);
            }
            // Column positions are looked up by name once, before the loop. Because the query uses
            // SELECT *, this keeps the mapping correct even if the table's column order changes.
            // Each name must match the schema exactly.
            int columnIndex = CursorUtil.getColumnIndex(cursor, "id");
            int columnIndex2 = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            int columnIndex3 = CursorUtil.getColumnIndex(cursor, "series_title");
            int columnIndex4 = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            int columnIndex5 = CursorUtil.getColumnIndex(cursor, "title");
            int columnIndex6 = CursorUtil.getColumnIndex(cursor, "issue_date");
            int columnIndex7 = CursorUtil.getColumnIndex(cursor, "volume");
            int columnIndex8 = CursorUtil.getColumnIndex(cursor, "chapter");
            int columnIndex9 = CursorUtil.getColumnIndex(cursor, "description");
            int columnIndex10 = CursorUtil.getColumnIndex(cursor, "author");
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
            int columnIndex30 = CursorUtil.getColumnIndex(cursor, "published");
            int columnIndex31 = CursorUtil.getColumnIndex(cursor, "free");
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
            // Rows come out newest volume first because of ORDER BY volume DESC. Rows with an
            // equal volume have no guaranteed relative order.
            ArrayList arrayList = new ArrayList();
            while (cursor.moveToNext()) {
                ChapterDetails chapterDetails = new ChapterDetails();
                // Text columns that can be null are checked with isNull first, so an SQL NULL
                // becomes a Java null instead of whatever getString would give for it.
                chapterDetails.setMangaCommonId(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                chapterDetails.setMangaSeriesCommonId(cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2));
                chapterDetails.setSeriesTitle(cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3));
                chapterDetails.setSeriesVanityUrl(cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4));
                chapterDetails.title = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                // issue_date, numpages, volume_size, mark_time and the other plain numeric columns
                // are read without an isNull check. A null in these columns cannot be told apart
                // from a stored number.
                chapterDetails.issueDate = cursor.getLong(columnIndex6);
                // The long is narrowed to int, which keeps only the low 32 bits. For example,
                // 4294967297 becomes 1. Values outside the int range are not rejected.
                chapterDetails.volume = (int) cursor.getLong(columnIndex7);
                chapterDetails.chapter = (int) cursor.getLong(columnIndex8);
                chapterDetails.imageUrl = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                chapterDetails.coverUrl = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
                chapterDetails.thumbnailUrl = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
                chapterDetails.androidProductId = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
                chapterDetails.originalJson = cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13);
                chapterDetails.price = cursor.isNull(columnIndex14) ? null : cursor.getString(columnIndex14);
                chapterDetails.thumbUrl = cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15);
                chapterDetails.pageTotal = (int) cursor.getLong(columnIndex16);
                chapterDetails.previewPages = (int) cursor.getLong(columnIndex17);
                // The flag is narrowed to int before the nonzero test, so only the low 32 bits
                // count. A stored 1 gives true, 0 gives false, and 4294967296 gives false.
                chapterDetails.rtl = ((int) cursor.getLong(columnIndex18)) != 0;
                chapterDetails.volumeSize = cursor.getLong(columnIndex19);
                chapterDetails.pendingAction = (int) cursor.getLong(columnIndex20);
                chapterDetails.nextMangaCommonId = cursor.isNull(columnIndex21) ? null : cursor.getString(columnIndex21);
                chapterDetails.parentMangaCommonId = cursor.isNull(columnIndex22) ? null : cursor.getString(columnIndex22);
                // Nullable date columns map to a boxed Long, so null survives as "no value"
                // instead of turning into 0.
                chapterDetails.epochPubDate = cursor.isNull(columnIndex23) ? null : Long.valueOf(cursor.getLong(columnIndex23));
                chapterDetails.epochExpDate = cursor.isNull(columnIndex24) ? null : Long.valueOf(cursor.getLong(columnIndex24));
                chapterDetails.epochDownloadExpDate = cursor.isNull(columnIndex25) ? null : Long.valueOf(cursor.getLong(columnIndex25));
                // The double is narrowed to float, which keeps about 7 significant digits. A price
                // such as 19.99 becomes the nearest float value, not an exact decimal.
                chapterDetails.webPrice = (float) cursor.getDouble(columnIndex26);
                chapterDetails.showVolume = ((int) cursor.getLong(columnIndex27)) != 0;
                chapterDetails.showChapter = ((int) cursor.getLong(columnIndex28)) != 0;
                chapterDetails.isChapter = ((int) cursor.getLong(columnIndex29)) != 0;
                chapterDetails.published = ((int) cursor.getLong(columnIndex30)) != 0;
                chapterDetails.free = ((int) cursor.getLong(columnIndex31)) != 0;
                chapterDetails.purchased = ((int) cursor.getLong(columnIndex32)) != 0;
                chapterDetails.downloaded = ((int) cursor.getLong(columnIndex33)) != 0;
                chapterDetails.blankFirstPage = ((int) cursor.getLong(columnIndex34)) != 0;
                chapterDetails.saleStartTime = cursor.isNull(columnIndex35) ? null : Long.valueOf(cursor.getLong(columnIndex35));
                chapterDetails.saleStopTime = cursor.isNull(columnIndex36) ? null : Long.valueOf(cursor.getLong(columnIndex36));
                chapterDetails.webSalePrice = (float) cursor.getDouble(columnIndex37);
                chapterDetails.randomOrder = (int) cursor.getLong(columnIndex38);
                chapterDetails.seriesTitleSort = cursor.isNull(columnIndex39) ? null : cursor.getString(columnIndex39);
                chapterDetails.isNew = ((int) cursor.getLong(columnIndex40)) != 0;
                chapterDetails.featured = ((int) cursor.getLong(columnIndex41)) != 0;
                chapterDetails.newPokemon = ((int) cursor.getLong(columnIndex42)) != 0;
                chapterDetails.pageNum = (int) cursor.getLong(columnIndex43);
                chapterDetails.markTime = cursor.getLong(columnIndex44);
                chapterDetails.isMessage = ((int) cursor.getLong(columnIndex45)) != 0;
                // One new ChapterDetails is created per row, so the list never shares an instance
                // between rows.
                chapterDetails.copyColumnFields();
                arrayList.add(chapterDetails);
            }
            // The list is returned as a raw Object. Callers must cast it to a list of
            // ChapterDetails.
            return arrayList;
        } finally {
            // This runs on every exit path, both the normal return and any exception from binding,
            // lookups or row reads, so the cursor is never left open.
            cursor.close();
        }
    }

    // Purchased volumes of the series, in volume order.
    private final Object queryPurchasedVolumesAsc(Object db) throws Exception {
        SqlCursor cursor = ((SqlDatabase) db).prepare(
                "SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 AND purchased = 1 ORDER BY volume");
        try {
            String str = this.seriesId;
            if (str == null) {
                // A null seriesId binds SQL NULL. The equality test then matches no row, so the
                // result is an empty list.
                cursor.bindNull(1);
            } else {
                cursor.bindString(1, str);
            }
            // Positions are resolved by column name before iterating. This way the SELECT * column
            // order does not affect which field gets which value.
            int columnIndex = CursorUtil.getColumnIndex(cursor, "id");
            int columnIndex2 = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            int columnIndex3 = CursorUtil.getColumnIndex(cursor, "series_title");
            int columnIndex4 = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            int columnIndex5 = CursorUtil.getColumnIndex(cursor, "title");
            int columnIndex6 = CursorUtil.getColumnIndex(cursor, "issue_date");
            int columnIndex7 = CursorUtil.getColumnIndex(cursor, "volume");
            int columnIndex8 = CursorUtil.getColumnIndex(cursor, "chapter");
            int columnIndex9 = CursorUtil.getColumnIndex(cursor, "description");
            int columnIndex10 = CursorUtil.getColumnIndex(cursor, "author");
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
            int columnIndex30 = CursorUtil.getColumnIndex(cursor, "published");
            int columnIndex31 = CursorUtil.getColumnIndex(cursor, "free");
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
            // Rows come out in ascending volume order, filtered to purchased = 1. Ties on volume
            // have no defined order.
            ArrayList arrayList = new ArrayList();
            while (cursor.moveToNext()) {
                ChapterDetails chapterDetails = new ChapterDetails();
                chapterDetails.setMangaCommonId(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                chapterDetails.setMangaSeriesCommonId(cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2));
                chapterDetails.setSeriesTitle(cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3));
                chapterDetails.setSeriesVanityUrl(cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4));
                chapterDetails.title = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                // issue_date is read directly with getLong, with no null check, unlike the boxed
                // date columns below.
                chapterDetails.issueDate = cursor.getLong(columnIndex6);
                // The narrowing cast keeps only the low 32 bits of the stored long. For example,
                // 4294967298 becomes 2.
                chapterDetails.volume = (int) cursor.getLong(columnIndex7);
                chapterDetails.chapter = (int) cursor.getLong(columnIndex8);
                chapterDetails.imageUrl = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                chapterDetails.coverUrl = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
                chapterDetails.thumbnailUrl = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
                chapterDetails.androidProductId = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
                chapterDetails.originalJson = cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13);
                chapterDetails.price = cursor.isNull(columnIndex14) ? null : cursor.getString(columnIndex14);
                chapterDetails.thumbUrl = cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15);
                chapterDetails.pageTotal = (int) cursor.getLong(columnIndex16);
                chapterDetails.previewPages = (int) cursor.getLong(columnIndex17);
                // Each flag is true for any nonzero low 32 bits. A value of 2 reads as true, and
                // 4294967296 reads as false.
                chapterDetails.rtl = ((int) cursor.getLong(columnIndex18)) != 0;
                chapterDetails.volumeSize = cursor.getLong(columnIndex19);
                chapterDetails.pendingAction = (int) cursor.getLong(columnIndex20);
                chapterDetails.nextMangaCommonId = cursor.isNull(columnIndex21) ? null : cursor.getString(columnIndex21);
                chapterDetails.parentMangaCommonId = cursor.isNull(columnIndex22) ? null : cursor.getString(columnIndex22);
                // A boxed Long keeps a null date distinct from epoch 0.
                chapterDetails.epochPubDate = cursor.isNull(columnIndex23) ? null : Long.valueOf(cursor.getLong(columnIndex23));
                chapterDetails.epochExpDate = cursor.isNull(columnIndex24) ? null : Long.valueOf(cursor.getLong(columnIndex24));
                chapterDetails.epochDownloadExpDate = cursor.isNull(columnIndex25) ? null : Long.valueOf(cursor.getLong(columnIndex25));
                // The double-to-float conversion can change the last digits of a stored price.
                chapterDetails.webPrice = (float) cursor.getDouble(columnIndex26);
                chapterDetails.showVolume = ((int) cursor.getLong(columnIndex27)) != 0;
                chapterDetails.showChapter = ((int) cursor.getLong(columnIndex28)) != 0;
                chapterDetails.isChapter = ((int) cursor.getLong(columnIndex29)) != 0;
                chapterDetails.published = ((int) cursor.getLong(columnIndex30)) != 0;
                chapterDetails.free = ((int) cursor.getLong(columnIndex31)) != 0;
                chapterDetails.purchased = ((int) cursor.getLong(columnIndex32)) != 0;
                chapterDetails.downloaded = ((int) cursor.getLong(columnIndex33)) != 0;
                chapterDetails.blankFirstPage = ((int) cursor.getLong(columnIndex34)) != 0;
                chapterDetails.saleStartTime = cursor.isNull(columnIndex35) ? null : Long.valueOf(cursor.getLong(columnIndex35));
                chapterDetails.saleStopTime = cursor.isNull(columnIndex36) ? null : Long.valueOf(cursor.getLong(columnIndex36));
                chapterDetails.webSalePrice = (float) cursor.getDouble(columnIndex37);
                chapterDetails.randomOrder = (int) cursor.getLong(columnIndex38);
                chapterDetails.seriesTitleSort = cursor.isNull(columnIndex39) ? null : cursor.getString(columnIndex39);
                chapterDetails.isNew = ((int) cursor.getLong(columnIndex40)) != 0;
                chapterDetails.featured = ((int) cursor.getLong(columnIndex41)) != 0;
                chapterDetails.newPokemon = ((int) cursor.getLong(columnIndex42)) != 0;
                chapterDetails.pageNum = (int) cursor.getLong(columnIndex43);
                chapterDetails.markTime = cursor.getLong(columnIndex44);
                chapterDetails.isMessage = ((int) cursor.getLong(columnIndex45)) != 0;
                chapterDetails.copyColumnFields();
                arrayList.add(chapterDetails);
            }
            // When nothing matches, the method returns an empty list, never null.
            return arrayList;
        } finally {
            // Closed in finally, so an exception during mapping does not leave the cursor open.
            cursor.close();
        }
    }

    // All volumes of the series, in volume order.
    private final Object queryAllVolumes(Object db) throws Exception {
        SqlCursor cursor = ((SqlDatabase) db).prepare(
                "SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 ORDER BY volume");
        try {
            String str = this.seriesId;
            if (str == null) {
                // A null seriesId binds SQL NULL. No row compares equal to NULL, so the result is
                // empty.
                cursor.bindNull(1);
            } else {
                cursor.bindString(1, str);
            }
            // Lookup by name happens once per query, not once per row. Any name missing from the
            // schema causes a failure here or at the first read.
            int columnIndex = CursorUtil.getColumnIndex(cursor, "id");
            int columnIndex2 = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            int columnIndex3 = CursorUtil.getColumnIndex(cursor, "series_title");
            int columnIndex4 = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            int columnIndex5 = CursorUtil.getColumnIndex(cursor, "title");
            int columnIndex6 = CursorUtil.getColumnIndex(cursor, "issue_date");
            int columnIndex7 = CursorUtil.getColumnIndex(cursor, "volume");
            int columnIndex8 = CursorUtil.getColumnIndex(cursor, "chapter");
            int columnIndex9 = CursorUtil.getColumnIndex(cursor, "description");
            int columnIndex10 = CursorUtil.getColumnIndex(cursor, "author");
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
            int columnIndex30 = CursorUtil.getColumnIndex(cursor, "published");
            int columnIndex31 = CursorUtil.getColumnIndex(cursor, "free");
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
            // Rows are in ascending volume order. Volumes that share a number come back in an
            // unspecified order.
            ArrayList arrayList = new ArrayList();
            while (cursor.moveToNext()) {
                ChapterDetails chapterDetails = new ChapterDetails();
                chapterDetails.setMangaCommonId(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                chapterDetails.setMangaSeriesCommonId(cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2));
                chapterDetails.setSeriesTitle(cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3));
                chapterDetails.setSeriesVanityUrl(cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4));
                chapterDetails.title = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                chapterDetails.issueDate = cursor.getLong(columnIndex6);
                // The value is truncated to int by dropping the high 32 bits.
                chapterDetails.volume = (int) cursor.getLong(columnIndex7);
                chapterDetails.chapter = (int) cursor.getLong(columnIndex8);
                chapterDetails.imageUrl = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                chapterDetails.coverUrl = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
                chapterDetails.thumbnailUrl = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
                chapterDetails.androidProductId = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
                chapterDetails.originalJson = cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13);
                chapterDetails.price = cursor.isNull(columnIndex14) ? null : cursor.getString(columnIndex14);
                chapterDetails.thumbUrl = cursor.isNull(columnIndex15) ? null : cursor.getString(columnIndex15);
                chapterDetails.pageTotal = (int) cursor.getLong(columnIndex16);
                chapterDetails.previewPages = (int) cursor.getLong(columnIndex17);
                // The flag is narrowed to int before the comparison, so a stored 4294967296 reads
                // as false.
                chapterDetails.rtl = ((int) cursor.getLong(columnIndex18)) != 0;
                chapterDetails.volumeSize = cursor.getLong(columnIndex19);
                chapterDetails.pendingAction = (int) cursor.getLong(columnIndex20);
                chapterDetails.nextMangaCommonId = cursor.isNull(columnIndex21) ? null : cursor.getString(columnIndex21);
                chapterDetails.parentMangaCommonId = cursor.isNull(columnIndex22) ? null : cursor.getString(columnIndex22);
                // Null stays null here, because the date is boxed only when the column holds a
                // value.
                chapterDetails.epochPubDate = cursor.isNull(columnIndex23) ? null : Long.valueOf(cursor.getLong(columnIndex23));
                chapterDetails.epochExpDate = cursor.isNull(columnIndex24) ? null : Long.valueOf(cursor.getLong(columnIndex24));
                chapterDetails.epochDownloadExpDate = cursor.isNull(columnIndex25) ? null : Long.valueOf(cursor.getLong(columnIndex25));
                // The price is held as float, so precision beyond about 7 significant digits is
                // lost.
                chapterDetails.webPrice = (float) cursor.getDouble(columnIndex26);
                chapterDetails.showVolume = ((int) cursor.getLong(columnIndex27)) != 0;
                chapterDetails.showChapter = ((int) cursor.getLong(columnIndex28)) != 0;
                chapterDetails.isChapter = ((int) cursor.getLong(columnIndex29)) != 0;
                chapterDetails.published = ((int) cursor.getLong(columnIndex30)) != 0;
                chapterDetails.free = ((int) cursor.getLong(columnIndex31)) != 0;
                chapterDetails.purchased = ((int) cursor.getLong(columnIndex32)) != 0;
                chapterDetails.downloaded = ((int) cursor.getLong(columnIndex33)) != 0;
                chapterDetails.blankFirstPage = ((int) cursor.getLong(columnIndex34)) != 0;
                chapterDetails.saleStartTime = cursor.isNull(columnIndex35) ? null : Long.valueOf(cursor.getLong(columnIndex35));
                chapterDetails.saleStopTime = cursor.isNull(columnIndex36) ? null : Long.valueOf(cursor.getLong(columnIndex36));
                chapterDetails.webSalePrice = (float) cursor.getDouble(columnIndex37);
                chapterDetails.randomOrder = (int) cursor.getLong(columnIndex38);
                chapterDetails.seriesTitleSort = cursor.isNull(columnIndex39) ? null : cursor.getString(columnIndex39);
                chapterDetails.isNew = ((int) cursor.getLong(columnIndex40)) != 0;
                chapterDetails.featured = ((int) cursor.getLong(columnIndex41)) != 0;
                chapterDetails.newPokemon = ((int) cursor.getLong(columnIndex42)) != 0;
                chapterDetails.pageNum = (int) cursor.getLong(columnIndex43);
                chapterDetails.markTime = cursor.getLong(columnIndex44);
                chapterDetails.isMessage = ((int) cursor.getLong(columnIndex45)) != 0;
                chapterDetails.copyColumnFields();
                arrayList.add(chapterDetails);
            }
            // The returned list is empty, not null, when the series has no matching rows.
            return arrayList;
        } finally {
            // Runs on both success and failure, so the cursor is always closed before the method
            // exits.
            cursor.close();
        }
    }


    /**
     * Returns every chapter row of the series, ordered by the chapter column ascending. The
     * argument must be a SqlDatabase, or the cast throws ClassCastException. The result is an
     * ArrayList that is never null and is empty when nothing matches.
     */
    private final Object loadChapterRows(Object o) throws Exception {
        SqlDatabase database = (SqlDatabase) o;
        // The statement is prepared before the try block, so a failure in prepare leaves nothing
        // to close. Every step after this point is covered by the finally block below.
        SqlCursor cursor = database.prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 1 ORDER BY chapter");
        // The field is copied into a local once, so binding and the null test see the same value.
        String seriesId = this.seriesId;
        try {
            // A null id is bound as SQL NULL rather than as a string. In SQL,
            // "manga_series_common_id = NULL" is never true, so a null seriesId gives an empty
            // list, not every row.
            if (seriesId == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindText(1, seriesId);
            }
            // Column positions are looked up once, before the loop, so each row is read by index
            // without another name lookup. Because the query is SELECT *, these positions depend
            // on the table's columns. Adding or renaming a column is handled here by name, not by
            // a fixed position.
            int indexId = StatementUtil.getColumnIndex(cursor, "id");
            int indexSeries = StatementUtil.getColumnIndex(cursor, "manga_series_common_id");
            int indexSeriesTitle = StatementUtil.getColumnIndex(cursor, "series_title");
            int indexVanity = StatementUtil.getColumnIndex(cursor, "series_vanityurl");
            int indexTitle = StatementUtil.getColumnIndex(cursor, "title");
            int indexIssueDate = StatementUtil.getColumnIndex(cursor, "issue_date");
            int indexVolume = StatementUtil.getColumnIndex(cursor, "volume");
            int indexChapter = StatementUtil.getColumnIndex(cursor, "chapter");
            int indexDescription = StatementUtil.getColumnIndex(cursor, "description");
            int indexAuthor = StatementUtil.getColumnIndex(cursor, "author");
            int indexRating = StatementUtil.getColumnIndex(cursor, "rating");
            int indexVolumeName = StatementUtil.getColumnIndex(cursor, "android_product_id");
            int indexDescriptionAlt = StatementUtil.getColumnIndex(cursor, "original_json");
            int indexPrice = StatementUtil.getColumnIndex(cursor, "price");
            int indexPublisher = StatementUtil.getColumnIndex(cursor, "thumburl");
            int indexNumPages = StatementUtil.getColumnIndex(cursor, "numpages");
            int indexBookmarkCount = StatementUtil.getColumnIndex(cursor, "preview_pages");
            int indexFavorite = StatementUtil.getColumnIndex(cursor, "rtl");
            int indexCreatedAt = StatementUtil.getColumnIndex(cursor, "volume_size");
            int indexAccessType = StatementUtil.getColumnIndex(cursor, "pending_action");
            int indexShareUrl = StatementUtil.getColumnIndex(cursor, "next_manga_common_id");
            int indexReleaseDate = StatementUtil.getColumnIndex(cursor, "parent_manga_common_id");
            int indexReleaseTimestamp = StatementUtil.getColumnIndex(cursor, "epoch_pub_date");
            int indexFreeTimestamp = StatementUtil.getColumnIndex(cursor, "epoch_exp_date");
            int indexPublishTimestamp = StatementUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            int indexRatingPrice = StatementUtil.getColumnIndex(cursor, "web_price");
            int indexShowVolume = StatementUtil.getColumnIndex(cursor, "show_volume");
            int indexShowChapter = StatementUtil.getColumnIndex(cursor, "show_chapter");
            int indexIsChapter = StatementUtil.getColumnIndex(cursor, "is_chapter");
            int indexIsPurchased = StatementUtil.getColumnIndex(cursor, "published");
            int indexIsFree = StatementUtil.getColumnIndex(cursor, "free");
            int indexIsEntitled = StatementUtil.getColumnIndex(cursor, "purchased");
            int indexIsDownloaded = StatementUtil.getColumnIndex(cursor, "downloaded");
            int indexIsHidden = StatementUtil.getColumnIndex(cursor, "blank_first_page");
            int indexPurchaseTime = StatementUtil.getColumnIndex(cursor, "sale_start_time");
            int indexExpiryTime = StatementUtil.getColumnIndex(cursor, "sale_stop_time");
            int indexProgressFraction = StatementUtil.getColumnIndex(cursor, "web_sale_price");
            int indexNumPagesAlt = StatementUtil.getColumnIndex(cursor, "random_order");
            int indexSourceUrl = StatementUtil.getColumnIndex(cursor, "series_title_sort");
            int indexIsNew = StatementUtil.getColumnIndex(cursor, "new");
            int indexIsBookmarked = StatementUtil.getColumnIndex(cursor, "featured");
            int indexIsHighlighted = StatementUtil.getColumnIndex(cursor, "new_pokemon");
            int indexPageNumber = StatementUtil.getColumnIndex(cursor, "pagenum");
            int indexUpdatedAt = StatementUtil.getColumnIndex(cursor, "mark_time");
            int indexIsExpired = StatementUtil.getColumnIndex(cursor, "is_message");

            // Rows are added in cursor order, so the list keeps the ORDER BY of the query.
            ArrayList rows = new ArrayList();
            // The loop ends when moveToNext reports no further row. An empty result skips the body
            // and returns the empty list.
            while (cursor.moveToNext()) {
                ChapterDetails details = new ChapterDetails();
                // Text columns are checked with isNull first, so a NULL cell becomes a Java null
                // rather than whatever getString would give for it.
                details.setMangaCommonId(cursor.isNull(indexId) ? null : cursor.getString(indexId));
                details.setMangaSeriesCommonId(cursor.isNull(indexSeries) ? null : cursor.getString(indexSeries));
                details.setSeriesTitle(cursor.isNull(indexSeriesTitle) ? null : cursor.getString(indexSeriesTitle));
                details.setSeriesVanityUrl(cursor.isNull(indexVanity) ? null : cursor.getString(indexVanity));
                details.title = cursor.isNull(indexTitle) ? null : cursor.getString(indexTitle);
                // This column and the other integer reads without an isNull check always store a
                // primitive. A NULL cell stores whatever getLong returns for it, so such fields
                // cannot tell NULL apart from a real value.
                details.timestamp = cursor.getLong(indexIssueDate);
                // The (int) cast keeps only the low 32 bits of the long. For example, 4294967297
                // becomes 1 and 2147483648 becomes -2147483648.
                details.volumeNumber = (int) cursor.getLong(indexVolume);
                // The stored value is the raw integer from the chapter column, with no scaling
                // applied here. Any division, such as 105 read as 10.5, is left to the reader of
                // the field.
                details.chapterNumberTenths = (int) cursor.getLong(indexChapter);
                details.imageUrl = cursor.isNull(indexDescription) ? null : cursor.getString(indexDescription);
                details.coverUrl = cursor.isNull(indexAuthor) ? null : cursor.getString(indexAuthor);
                details.thumbnailUrl = cursor.isNull(indexRating) ? null : cursor.getString(indexRating);
                details.volumeName = cursor.isNull(indexVolumeName) ? null : cursor.getString(indexVolumeName);
                details.description = cursor.isNull(indexDescriptionAlt) ? null : cursor.getString(indexDescriptionAlt);
                details.author = cursor.isNull(indexPrice) ? null : cursor.getString(indexPrice);
                details.publisher = cursor.isNull(indexPublisher) ? null : cursor.getString(indexPublisher);
                details.pageTotal = (int) cursor.getLong(indexNumPages);
                details.bookmarkCount = (int) cursor.getLong(indexBookmarkCount);
                // Flags are true for any non-zero value, but the test runs after the int cast. A
                // stored 4294967296 therefore casts to 0 and reads as false.
                details.isFavorite = (int) cursor.getLong(indexFavorite) != 0;
                details.createdAt = cursor.getLong(indexCreatedAt);
                details.accessType = (int) cursor.getLong(indexAccessType);
                details.shareUrl = cursor.isNull(indexShareUrl) ? null : cursor.getString(indexShareUrl);
                details.releaseDate = cursor.isNull(indexReleaseDate) ? null : cursor.getString(indexReleaseDate);
                // Nullable timestamps are boxed as Long, so null means the cell was NULL. A stored
                // 0 stays a real 0.
                details.releaseTimestamp = cursor.isNull(indexReleaseTimestamp) ? null : cursor.getLong(indexReleaseTimestamp);
                details.freeTimestamp = cursor.isNull(indexFreeTimestamp) ? null : cursor.getLong(indexFreeTimestamp);
                details.publishTimestamp = cursor.isNull(indexPublishTimestamp) ? null : cursor.getLong(indexPublishTimestamp);
                // The double is narrowed to float, so very precise values lose digits. For
                // example, 0.1 is stored as about 0.100000001.
                details.rating = (float) cursor.getDouble(indexRatingPrice);
                details.showVolumeTitle = (int) cursor.getLong(indexShowVolume) != 0;
                details.showChapterTitle = (int) cursor.getLong(indexShowChapter) != 0;
                details.isChapter = (int) cursor.getLong(indexIsChapter) != 0;
                details.isPurchased = (int) cursor.getLong(indexIsPurchased) != 0;
                details.isFreePreview = (int) cursor.getLong(indexIsFree) != 0;
                details.isEntitled = (int) cursor.getLong(indexIsEntitled) != 0;
                details.isDownloaded = (int) cursor.getLong(indexIsDownloaded) != 0;
                details.isHidden = (int) cursor.getLong(indexIsHidden) != 0;
                // Like the other boxed Long reads, a NULL cell leaves this field null instead of
                // 0.
                details.purchaseTime = cursor.isNull(indexPurchaseTime) ? null : cursor.getLong(indexPurchaseTime);
                details.expiryTime = cursor.isNull(indexExpiryTime) ? null : cursor.getLong(indexExpiryTime);
                details.progressFraction = (float) cursor.getDouble(indexProgressFraction);
                details.numPages = (int) cursor.getLong(indexNumPagesAlt);
                details.sourceUrl = cursor.isNull(indexSourceUrl) ? null : cursor.getString(indexSourceUrl);
                details.isNew = (int) cursor.getLong(indexIsNew) != 0;
                details.isBookmarked = (int) cursor.getLong(indexIsBookmarked) != 0;
                details.isHighlighted = (int) cursor.getLong(indexIsHighlighted) != 0;
                details.pageNum = (int) cursor.getLong(indexPageNumber);
                details.updatedAt = cursor.getLong(indexUpdatedAt);
                details.isExpired = (int) cursor.getLong(indexIsExpired) != 0;
                rows.add(details);
            }
            // Returning from inside try still runs the finally block, so the statement is closed
            // before the caller gets the list.
            return rows;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the published volumes of the series, with the highest volume first. Only rows with
     * is_chapter = 0 and published = 1 are included. The cast, null and empty rules are the same
     * as for loadChapterRows.
     */
    private final Object loadPublishedVolumeRows(Object o) throws Exception {
        SqlDatabase database = (SqlDatabase) o;
        // ORDER BY volume DESC puts the newest volume first. Rows with equal volume values have no
        // defined order among themselves.
        SqlCursor cursor = database.prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 AND published = 1 ORDER BY volume DESC");
        String seriesId = this.seriesId;
        try {
            // As in loadChapterRows, a null seriesId binds SQL NULL and matches no row.
            if (seriesId == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindText(1, seriesId);
            }
            // This index block must stay in step with the other two loaders, so that all three
            // build ChapterDetails the same way.
            int indexId = StatementUtil.getColumnIndex(cursor, "id");
            int indexSeries = StatementUtil.getColumnIndex(cursor, "manga_series_common_id");
            int indexSeriesTitle = StatementUtil.getColumnIndex(cursor, "series_title");
            int indexVanity = StatementUtil.getColumnIndex(cursor, "series_vanityurl");
            int indexTitle = StatementUtil.getColumnIndex(cursor, "title");
            int indexIssueDate = StatementUtil.getColumnIndex(cursor, "issue_date");
            int indexVolume = StatementUtil.getColumnIndex(cursor, "volume");
            int indexChapter = StatementUtil.getColumnIndex(cursor, "chapter");
            int indexDescription = StatementUtil.getColumnIndex(cursor, "description");
            int indexAuthor = StatementUtil.getColumnIndex(cursor, "author");
            int indexRating = StatementUtil.getColumnIndex(cursor, "rating");
            int indexVolumeName = StatementUtil.getColumnIndex(cursor, "android_product_id");
            int indexDescriptionAlt = StatementUtil.getColumnIndex(cursor, "original_json");
            int indexPrice = StatementUtil.getColumnIndex(cursor, "price");
            int indexPublisher = StatementUtil.getColumnIndex(cursor, "thumburl");
            int indexNumPages = StatementUtil.getColumnIndex(cursor, "numpages");
            int indexBookmarkCount = StatementUtil.getColumnIndex(cursor, "preview_pages");
            int indexFavorite = StatementUtil.getColumnIndex(cursor, "rtl");
            int indexCreatedAt = StatementUtil.getColumnIndex(cursor, "volume_size");
            int indexAccessType = StatementUtil.getColumnIndex(cursor, "pending_action");
            int indexShareUrl = StatementUtil.getColumnIndex(cursor, "next_manga_common_id");
            int indexReleaseDate = StatementUtil.getColumnIndex(cursor, "parent_manga_common_id");
            int indexReleaseTimestamp = StatementUtil.getColumnIndex(cursor, "epoch_pub_date");
            int indexFreeTimestamp = StatementUtil.getColumnIndex(cursor, "epoch_exp_date");
            int indexPublishTimestamp = StatementUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            int indexRatingPrice = StatementUtil.getColumnIndex(cursor, "web_price");
            int indexShowVolume = StatementUtil.getColumnIndex(cursor, "show_volume");
            int indexShowChapter = StatementUtil.getColumnIndex(cursor, "show_chapter");
            int indexIsChapter = StatementUtil.getColumnIndex(cursor, "is_chapter");
            int indexIsPurchased = StatementUtil.getColumnIndex(cursor, "published");
            int indexIsFree = StatementUtil.getColumnIndex(cursor, "free");
            int indexIsEntitled = StatementUtil.getColumnIndex(cursor, "purchased");
            int indexIsDownloaded = StatementUtil.getColumnIndex(cursor, "downloaded");
            int indexIsHidden = StatementUtil.getColumnIndex(cursor, "blank_first_page");
            int indexPurchaseTime = StatementUtil.getColumnIndex(cursor, "sale_start_time");
            int indexExpiryTime = StatementUtil.getColumnIndex(cursor, "sale_stop_time");
            int indexProgressFraction = StatementUtil.getColumnIndex(cursor, "web_sale_price");
            int indexNumPagesAlt = StatementUtil.getColumnIndex(cursor, "random_order");
            int indexSourceUrl = StatementUtil.getColumnIndex(cursor, "series_title_sort");
            int indexIsNew = StatementUtil.getColumnIndex(cursor, "new");
            int indexIsBookmarked = StatementUtil.getColumnIndex(cursor, "featured");
            int indexIsHighlighted = StatementUtil.getColumnIndex(cursor, "new_pokemon");
            int indexPageNumber = StatementUtil.getColumnIndex(cursor, "pagenum");
            int indexUpdatedAt = StatementUtil.getColumnIndex(cursor, "mark_time");
            int indexIsExpired = StatementUtil.getColumnIndex(cursor, "is_message");

            // The list order is the descending volume order from the query.
            ArrayList rows = new ArrayList();
            while (cursor.moveToNext()) {
                ChapterDetails details = new ChapterDetails();
                details.setMangaCommonId(cursor.isNull(indexId) ? null : cursor.getString(indexId));
                details.setMangaSeriesCommonId(cursor.isNull(indexSeries) ? null : cursor.getString(indexSeries));
                details.setSeriesTitle(cursor.isNull(indexSeriesTitle) ? null : cursor.getString(indexSeriesTitle));
                details.setSeriesVanityUrl(cursor.isNull(indexVanity) ? null : cursor.getString(indexVanity));
                details.title = cursor.isNull(indexTitle) ? null : cursor.getString(indexTitle);
                details.timestamp = cursor.getLong(indexIssueDate);
                // The (int) cast truncates to the low 32 bits, exactly as in loadChapterRows.
                details.volumeNumber = (int) cursor.getLong(indexVolume);
                details.chapterNumberTenths = (int) cursor.getLong(indexChapter);
                details.imageUrl = cursor.isNull(indexDescription) ? null : cursor.getString(indexDescription);
                details.coverUrl = cursor.isNull(indexAuthor) ? null : cursor.getString(indexAuthor);
                details.thumbnailUrl = cursor.isNull(indexRating) ? null : cursor.getString(indexRating);
                details.volumeName = cursor.isNull(indexVolumeName) ? null : cursor.getString(indexVolumeName);
                details.description = cursor.isNull(indexDescriptionAlt) ? null : cursor.getString(indexDescriptionAlt);
                details.author = cursor.isNull(indexPrice) ? null : cursor.getString(indexPrice);
                details.publisher = cursor.isNull(indexPublisher) ? null : cursor.getString(indexPublisher);
                details.pageTotal = (int) cursor.getLong(indexNumPages);
                details.bookmarkCount = (int) cursor.getLong(indexBookmarkCount);
                // The non-zero test runs after the int cast, so only the low 32 bits decide the
                // flag.
                details.isFavorite = (int) cursor.getLong(indexFavorite) != 0;
                details.createdAt = cursor.getLong(indexCreatedAt);
                details.accessType = (int) cursor.getLong(indexAccessType);
                details.shareUrl = cursor.isNull(indexShareUrl) ? null : cursor.getString(indexShareUrl);
                details.releaseDate = cursor.isNull(indexReleaseDate) ? null : cursor.getString(indexReleaseDate);
                details.releaseTimestamp = cursor.isNull(indexReleaseTimestamp) ? null : cursor.getLong(indexReleaseTimestamp);
                details.freeTimestamp = cursor.isNull(indexFreeTimestamp) ? null : cursor.getLong(indexFreeTimestamp);
                details.publishTimestamp = cursor.isNull(indexPublishTimestamp) ? null : cursor.getLong(indexPublishTimestamp);
                details.rating = (float) cursor.getDouble(indexRatingPrice);
                details.showVolumeTitle = (int) cursor.getLong(indexShowVolume) != 0;
                details.showChapterTitle = (int) cursor.getLong(indexShowChapter) != 0;
                details.isChapter = (int) cursor.getLong(indexIsChapter) != 0;
                details.isPurchased = (int) cursor.getLong(indexIsPurchased) != 0;
                details.isFreePreview = (int) cursor.getLong(indexIsFree) != 0;
                details.isEntitled = (int) cursor.getLong(indexIsEntitled) != 0;
                details.isDownloaded = (int) cursor.getLong(indexIsDownloaded) != 0;
                details.isHidden = (int) cursor.getLong(indexIsHidden) != 0;
                details.purchaseTime = cursor.isNull(indexPurchaseTime) ? null : cursor.getLong(indexPurchaseTime);
                details.expiryTime = cursor.isNull(indexExpiryTime) ? null : cursor.getLong(indexExpiryTime);
                details.progressFraction = (float) cursor.getDouble(indexProgressFraction);
                details.numPages = (int) cursor.getLong(indexNumPagesAlt);
                details.sourceUrl = cursor.isNull(indexSourceUrl) ? null : cursor.getString(indexSourceUrl);
                details.isNew = (int) cursor.getLong(indexIsNew) != 0;
                details.isBookmarked = (int) cursor.getLong(indexIsBookmarked) != 0;
                details.isHighlighted = (int) cursor.getLong(indexIsHighlighted) != 0;
                details.pageNum = (int) cursor.getLong(indexPageNumber);
                details.updatedAt = cursor.getLong(indexUpdatedAt);
                details.isExpired = (int) cursor.getLong(indexIsExpired) != 0;
                rows.add(details);
            }
            // The finally block closes the statement before this list reaches the caller.
            return rows;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the volumes of the series that are downloaded or have pending_action equal to 1, in
     * ascending volume order. A volume that is still pending is included even when downloaded is
     * 0.
     */
    private final Object loadDownloadedVolumeRows(Object o) throws Exception {
        SqlDatabase database = (SqlDatabase) o;
        // The parentheses are needed because AND binds tighter than OR. Without them, any row with
        // pending_action = 1 would match, whatever its series or is_chapter value.
        SqlCursor cursor = database.prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 AND (downloaded = 1 OR pending_action = 1) ORDER BY volume");
        String seriesId = this.seriesId;
        try {
            // As in the other loaders, a null seriesId binds SQL NULL and returns an empty list.
            if (seriesId == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindText(1, seriesId);
            }
            // This must be the same column set as in the other two loaders. A mapping changed in
            // only one of them would make the same row read differently depending on which list it
            // came from.
            int indexId = StatementUtil.getColumnIndex(cursor, "id");
            int indexSeries = StatementUtil.getColumnIndex(cursor, "manga_series_common_id");
            int indexSeriesTitle = StatementUtil.getColumnIndex(cursor, "series_title");
            int indexVanity = StatementUtil.getColumnIndex(cursor, "series_vanityurl");
            int indexTitle = StatementUtil.getColumnIndex(cursor, "title");
            int indexIssueDate = StatementUtil.getColumnIndex(cursor, "issue_date");
            int indexVolume = StatementUtil.getColumnIndex(cursor, "volume");
            int indexChapter = StatementUtil.getColumnIndex(cursor, "chapter");
            int indexDescription = StatementUtil.getColumnIndex(cursor, "description");
            int indexAuthor = StatementUtil.getColumnIndex(cursor, "author");
            int indexRating = StatementUtil.getColumnIndex(cursor, "rating");
            int indexVolumeName = StatementUtil.getColumnIndex(cursor, "android_product_id");
            int indexDescriptionAlt = StatementUtil.getColumnIndex(cursor, "original_json");
            int indexPrice = StatementUtil.getColumnIndex(cursor, "price");
            int indexPublisher = StatementUtil.getColumnIndex(cursor, "thumburl");
            int indexNumPages = StatementUtil.getColumnIndex(cursor, "numpages");
            int indexBookmarkCount = StatementUtil.getColumnIndex(cursor, "preview_pages");
            int indexFavorite = StatementUtil.getColumnIndex(cursor, "rtl");
            int indexCreatedAt = StatementUtil.getColumnIndex(cursor, "volume_size");
            int indexAccessType = StatementUtil.getColumnIndex(cursor, "pending_action");
            int indexShareUrl = StatementUtil.getColumnIndex(cursor, "next_manga_common_id");
            int indexReleaseDate = StatementUtil.getColumnIndex(cursor, "parent_manga_common_id");
            int indexReleaseTimestamp = StatementUtil.getColumnIndex(cursor, "epoch_pub_date");
            int indexFreeTimestamp = StatementUtil.getColumnIndex(cursor, "epoch_exp_date");
            int indexPublishTimestamp = StatementUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            int indexRatingPrice = StatementUtil.getColumnIndex(cursor, "web_price");
            int indexShowVolume = StatementUtil.getColumnIndex(cursor, "show_volume");
            int indexShowChapter = StatementUtil.getColumnIndex(cursor, "show_chapter");
            int indexIsChapter = StatementUtil.getColumnIndex(cursor, "is_chapter");
            int indexIsPurchased = StatementUtil.getColumnIndex(cursor, "published");
            int indexIsFree = StatementUtil.getColumnIndex(cursor, "free");
            int indexIsEntitled = StatementUtil.getColumnIndex(cursor, "purchased");
            int indexIsDownloaded = StatementUtil.getColumnIndex(cursor, "downloaded");
            int indexIsHidden = StatementUtil.getColumnIndex(cursor, "blank_first_page");
            int indexPurchaseTime = StatementUtil.getColumnIndex(cursor, "sale_start_time");
            int indexExpiryTime = StatementUtil.getColumnIndex(cursor, "sale_stop_time");
            int indexProgressFraction = StatementUtil.getColumnIndex(cursor, "web_sale_price");
            int indexNumPagesAlt = StatementUtil.getColumnIndex(cursor, "random_order");
            int indexSourceUrl = StatementUtil.getColumnIndex(cursor, "series_title_sort");
            int indexIsNew = StatementUtil.getColumnIndex(cursor, "new");
            int indexIsBookmarked = StatementUtil.getColumnIndex(cursor, "featured");
            int indexIsHighlighted = StatementUtil.getColumnIndex(cursor, "new_pokemon");
            int indexPageNumber = StatementUtil.getColumnIndex(cursor, "pagenum");
            int indexUpdatedAt = StatementUtil.getColumnIndex(cursor, "mark_time");
            int indexIsExpired = StatementUtil.getColumnIndex(cursor, "is_message");

            // The list follows the ascending volume order from the query.
            ArrayList rows = new ArrayList();
            while (cursor.moveToNext()) {
                ChapterDetails details = new ChapterDetails();
                details.setMangaCommonId(cursor.isNull(indexId) ? null : cursor.getString(indexId));
                details.setMangaSeriesCommonId(cursor.isNull(indexSeries) ? null : cursor.getString(indexSeries));
                details.setSeriesTitle(cursor.isNull(indexSeriesTitle) ? null : cursor.getString(indexSeriesTitle));
                details.setSeriesVanityUrl(cursor.isNull(indexVanity) ? null : cursor.getString(indexVanity));
                details.title = cursor.isNull(indexTitle) ? null : cursor.getString(indexTitle);
                details.timestamp = cursor.getLong(indexIssueDate);
                details.volumeNumber = (int) cursor.getLong(indexVolume);
                details.chapterNumberTenths = (int) cursor.getLong(indexChapter);
                details.imageUrl = cursor.isNull(indexDescription) ? null : cursor.getString(indexDescription);
                details.coverUrl = cursor.isNull(indexAuthor) ? null : cursor.getString(indexAuthor);
                details.thumbnailUrl = cursor.isNull(indexRating) ? null : cursor.getString(indexRating);
                details.volumeName = cursor.isNull(indexVolumeName) ? null : cursor.getString(indexVolumeName);
                details.description = cursor.isNull(indexDescriptionAlt) ? null : cursor.getString(indexDescriptionAlt);
                details.author = cursor.isNull(indexPrice) ? null : cursor.getString(indexPrice);
                details.publisher = cursor.isNull(indexPublisher) ? null : cursor.getString(indexPublisher);
                details.pageTotal = (int) cursor.getLong(indexNumPages);
                details.bookmarkCount = (int) cursor.getLong(indexBookmarkCount);
                details.isFavorite = (int) cursor.getLong(indexFavorite) != 0;
                details.createdAt = cursor.getLong(indexCreatedAt);
                // This field takes the same pending_action column the WHERE clause tests, after
                // the int cast.
                details.accessType = (int) cursor.getLong(indexAccessType);
                details.shareUrl = cursor.isNull(indexShareUrl) ? null : cursor.getString(indexShareUrl);
                details.releaseDate = cursor.isNull(indexReleaseDate) ? null : cursor.getString(indexReleaseDate);
                details.releaseTimestamp = cursor.isNull(indexReleaseTimestamp) ? null : cursor.getLong(indexReleaseTimestamp);
                details.freeTimestamp = cursor.isNull(indexFreeTimestamp) ? null : cursor.getLong(indexFreeTimestamp);
                details.publishTimestamp = cursor.isNull(indexPublishTimestamp) ? null : cursor.getLong(indexPublishTimestamp);
                details.rating = (float) cursor.getDouble(indexRatingPrice);
                details.showVolumeTitle = (int) cursor.getLong(indexShowVolume) != 0;
                details.showChapterTitle = (int) cursor.getLong(indexShowChapter) != 0;
                details.isChapter = (int) cursor.getLong(indexIsChapter) != 0;
                details.isPurchased = (int) cursor.getLong(indexIsPurchased) != 0;
                details.isFreePreview = (int) cursor.getLong(indexIsFree) != 0;
                details.isEntitled = (int) cursor.getLong(indexIsEntitled) != 0;
                // For rows that are only pending, this flag is false, because the query also
                // admits rows with downloaded = 0.
                details.isDownloaded = (int) cursor.getLong(indexIsDownloaded) != 0;
                details.isHidden = (int) cursor.getLong(indexIsHidden) != 0;
                details.purchaseTime = cursor.isNull(indexPurchaseTime) ? null : cursor.getLong(indexPurchaseTime);
                details.expiryTime = cursor.isNull(indexExpiryTime) ? null : cursor.getLong(indexExpiryTime);
                details.progressFraction = (float) cursor.getDouble(indexProgressFraction);
                details.numPages = (int) cursor.getLong(indexNumPagesAlt);
                details.sourceUrl = cursor.isNull(indexSourceUrl) ? null : cursor.getString(indexSourceUrl);
                details.isNew = (int) cursor.getLong(indexIsNew) != 0;
                details.isBookmarked = (int) cursor.getLong(indexIsBookmarked) != 0;
                details.isHighlighted = (int) cursor.getLong(indexIsHighlighted) != 0;
                details.pageNum = (int) cursor.getLong(indexPageNumber);
                details.updatedAt = cursor.getLong(indexUpdatedAt);
                details.isExpired = (int) cursor.getLong(indexIsExpired) != 0;
                rows.add(details);
            }
            // The statement is closed by the finally block before the list is returned.
            return rows;
        } finally {
            cursor.close();
        }
    }

    
    // Loads the series' downloaded or pending volumes, newest volume first.
    private final Object queryDownloadedVolumesDesc(final Object db) throws Exception {
        // The filter keeps only volumes (is_chapter = 0) that are either downloaded or have
        // pending_action equal to 1; a row with pending_action 2 that is not downloaded is
        // excluded. Rows with equal volume numbers come back in no guaranteed relative order.
        final SqlCursor cursor = ((SqlDatabase) db).prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 AND (downloaded = 1 OR pending_action = 1) ORDER BY volume DESC");
        // The try block exists so the finally clause closes the cursor on every exit, including an
        // exception thrown by a bind, a column lookup or a getter partway through the rows.
        try {
            final String seriesId = this.seriesId;
            // Binding is split on null because bindText takes a String value; the null branch
            // binds SQL NULL, which matches no row under "=".
            if (seriesId == null) {
                cursor.bindNull(1);
            }
            else {
                cursor.bindString(1, seriesId);
            }
            // Column indexes are looked up once by name before stepping, so the loop reads by
            // position; because the query is SELECT *, adding or reordering table columns does not
            // shift these lookups, but renaming a column changes what CursorUtil.getColumnIndex
            // returns for it.
            final int idColumn = CursorUtil.getColumnIndex(cursor, "id");
            final int mangaSeriesCommonIdColumn = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            final int seriesTitleColumn = CursorUtil.getColumnIndex(cursor, "series_title");
            final int seriesVanityUrlColumn = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            final int titleColumn = CursorUtil.getColumnIndex(cursor, "title");
            final int issueDateColumn = CursorUtil.getColumnIndex(cursor, "issue_date");
            final int volumeColumn = CursorUtil.getColumnIndex(cursor, "volume");
            final int chapterColumn = CursorUtil.getColumnIndex(cursor, "chapter");
            final int descriptionColumn = CursorUtil.getColumnIndex(cursor, "description");
            final int authorColumn = CursorUtil.getColumnIndex(cursor, "author");
            final int ratingColumn = CursorUtil.getColumnIndex(cursor, "rating");
            final int androidProductIdColumn = CursorUtil.getColumnIndex(cursor, "android_product_id");
            final int originalJsonColumn = CursorUtil.getColumnIndex(cursor, "original_json");
            final int priceColumn = CursorUtil.getColumnIndex(cursor, "price");
            final int thumbUrlColumn = CursorUtil.getColumnIndex(cursor, "thumburl");
            final int numPagesColumn = CursorUtil.getColumnIndex(cursor, "numpages");
            final int previewPagesColumn = CursorUtil.getColumnIndex(cursor, "preview_pages");
            final int rtlColumn = CursorUtil.getColumnIndex(cursor, "rtl");
            final int volumeSizeColumn = CursorUtil.getColumnIndex(cursor, "volume_size");
            final int pendingActionColumn = CursorUtil.getColumnIndex(cursor, "pending_action");
            final int nextMangaCommonIdColumn = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
            final int parentMangaCommonIdColumn = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
            final int epochPubDateColumn = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
            final int epochExpDateColumn = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
            final int epochDownloadExpDateColumn = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            final int webPriceColumn = CursorUtil.getColumnIndex(cursor, "web_price");
            final int showVolumeColumn = CursorUtil.getColumnIndex(cursor, "show_volume");
            final int showChapterColumn = CursorUtil.getColumnIndex(cursor, "show_chapter");
            final int isChapterColumn = CursorUtil.getColumnIndex(cursor, "is_chapter");
            final int publishedColumn = CursorUtil.getColumnIndex(cursor, "published");
            final int freeColumn = CursorUtil.getColumnIndex(cursor, "free");
            final int purchasedColumn = CursorUtil.getColumnIndex(cursor, "purchased");
            final int downloadedColumn = CursorUtil.getColumnIndex(cursor, "downloaded");
            final int blankFirstPageColumn = CursorUtil.getColumnIndex(cursor, "blank_first_page");
            final int saleStartTimeColumn = CursorUtil.getColumnIndex(cursor, "sale_start_time");
            final int saleStopTimeColumn = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
            final int webSalePriceColumn = CursorUtil.getColumnIndex(cursor, "web_sale_price");
            final int randomOrderColumn = CursorUtil.getColumnIndex(cursor, "random_order");
            final int seriesTitleSortColumn = CursorUtil.getColumnIndex(cursor, "series_title_sort");
            final int newColumn = CursorUtil.getColumnIndex(cursor, "new");
            final int featuredColumn = CursorUtil.getColumnIndex(cursor, "featured");
            final int newPokemonColumn = CursorUtil.getColumnIndex(cursor, "new_pokemon");
            final int pageNumColumn = CursorUtil.getColumnIndex(cursor, "pagenum");
            final int markTimeColumn = CursorUtil.getColumnIndex(cursor, "mark_time");
            final int isMessageColumn = CursorUtil.getColumnIndex(cursor, "is_message");
            // An empty result still returns an empty list, never null.
            final ArrayList<ChapterDetails> list = new ArrayList<ChapterDetails>();
            // The outer loop never repeats: the inner loop drains the cursor and the return right
            // after it leaves the method, so exactly one pass over the rows is made.
            while (true) {
                // Each step advances to the next row; once it returns false, no further rows are
                // read and the list is returned in the order the query sorted them.
                while (cursor.step()) {
                    final ChapterDetails details = new ChapterDetails();
                    String id;
                    // Text columns are checked with isNull first so a SQL NULL becomes a Java null
                    // instead of whatever getText would yield for a missing value.
                    if (cursor.isNull(idColumn)) {
                        id = null;
                    }
                    else {
                        id = cursor.getText(idColumn);
                    }
                    details.setId(id);
                    String mangaSeriesCommonId;
                    if (cursor.isNull(mangaSeriesCommonIdColumn)) {
                        mangaSeriesCommonId = null;
                    }
                    else {
                        mangaSeriesCommonId = cursor.getText(mangaSeriesCommonIdColumn);
                    }
                    details.setMangaSeriesCommonId(mangaSeriesCommonId);
                    String seriesTitle;
                    if (cursor.isNull(seriesTitleColumn)) {
                        seriesTitle = null;
                    }
                    else {
                        seriesTitle = cursor.getText(seriesTitleColumn);
                    }
                    details.setSeriesTitle(seriesTitle);
                    String seriesVanityUrl;
                    if (cursor.isNull(seriesVanityUrlColumn)) {
                        seriesVanityUrl = null;
                    }
                    else {
                        seriesVanityUrl = cursor.getText(seriesVanityUrlColumn);
                    }
                    details.setSeriesVanityUrl(seriesVanityUrl);
                    String title;
                    if (cursor.isNull(titleColumn)) {
                        title = null;
                    }
                    else {
                        title = cursor.getText(titleColumn);
                    }
                    details.title = title;
                    // Numeric columns read with getLong have no null check, so a NULL in
                    // issue_date, volume, chapter or similar is mapped to whatever getLong returns
                    // for NULL rather than to a null field.
                    details.issueDate = cursor.getLong(issueDateColumn);
                    // Volume and chapter are stored as 64-bit integers but narrowed to int; a
                    // stored value above 2147483647 wraps around, for example 2147483648 becomes
                    // -2147483648, which would also disagree with the SQL sort order.
                    details.volume = (int)cursor.getLong(volumeColumn);
                    details.chapter = (int)cursor.getLong(chapterColumn);
                    String description;
                    if (cursor.isNull(descriptionColumn)) {
                        description = null;
                    }
                    else {
                        description = cursor.getText(descriptionColumn);
                    }
                    details.imageUrl = description;
                    String author;
                    if (cursor.isNull(authorColumn)) {
                        author = null;
                    }
                    else {
                        author = cursor.getText(authorColumn);
                    }
                    details.coverUrl = author;
                    String rating;
                    if (cursor.isNull(ratingColumn)) {
                        rating = null;
                    }
                    else {
                        rating = cursor.getText(ratingColumn);
                    }
                    details.thumbnailUrl = rating;
                    String androidProductId;
                    if (cursor.isNull(androidProductIdColumn)) {
                        androidProductId = null;
                    }
                    else {
                        androidProductId = cursor.getText(androidProductIdColumn);
                    }
                    details.androidProductId = androidProductId;
                    String originalJson;
                    if (cursor.isNull(originalJsonColumn)) {
                        originalJson = null;
                    }
                    else {
                        originalJson = cursor.getText(originalJsonColumn);
                    }
                    details.originalJson = originalJson;
                    String price;
                    if (cursor.isNull(priceColumn)) {
                        price = null;
                    }
                    else {
                        price = cursor.getText(priceColumn);
                    }
                    details.price = price;
                    String thumbUrl;
                    if (cursor.isNull(thumbUrlColumn)) {
                        thumbUrl = null;
                    }
                    else {
                        thumbUrl = cursor.getText(thumbUrlColumn);
                    }
                    details.thumbUrl = thumbUrl;
                    details.pageTotal = (int)cursor.getLong(numPagesColumn);
                    details.previewPages = (int)cursor.getLong(previewPagesColumn);
                    boolean rtl = false;
                    // Integer flags are decoded as "any nonzero means true", so 1, 2 or -1 all
                    // give true and only 0 (or a value whose low 32 bits are 0, such as
                    // 4294967296, after the int cast) gives false.
                    if ((int)cursor.getLong(rtlColumn) != 0) {
                        rtl = true;
                    }
                    details.rtl = rtl;
                    details.volumeSize = cursor.getLong(volumeSizeColumn);
                    details.pendingAction = (int)cursor.getLong(pendingActionColumn);
                    String nextMangaCommonId;
                    if (cursor.isNull(nextMangaCommonIdColumn)) {
                        nextMangaCommonId = null;
                    }
                    else {
                        nextMangaCommonId = cursor.getText(nextMangaCommonIdColumn);
                    }
                    details.nextMangaCommonId = nextMangaCommonId;
                    String parentMangaCommonId;
                    if (cursor.isNull(parentMangaCommonIdColumn)) {
                        parentMangaCommonId = null;
                    }
                    else {
                        parentMangaCommonId = cursor.getText(parentMangaCommonIdColumn);
                    }
                    details.parentMangaCommonId = parentMangaCommonId;
                    // Date and time columns are kept as boxed Long so a NULL stays distinguishable
                    // from 0; an epoch value of 0 and a missing date are different states
                    // downstream.
                    Long epochPubDate;
                    if (cursor.isNull(epochPubDateColumn)) {
                        epochPubDate = null;
                    }
                    else {
                        epochPubDate = cursor.getLong(epochPubDateColumn);
                    }
                    details.epochPubDate = epochPubDate;
                    Long epochExpDate;
                    if (cursor.isNull(epochExpDateColumn)) {
                        epochExpDate = null;
                    }
                    else {
                        epochExpDate = cursor.getLong(epochExpDateColumn);
                    }
                    details.epochExpDate = epochExpDate;
                    Long epochDownloadExpDate;
                    if (cursor.isNull(epochDownloadExpDateColumn)) {
                        epochDownloadExpDate = null;
                    }
                    else {
                        epochDownloadExpDate = cursor.getLong(epochDownloadExpDateColumn);
                    }
                    details.epochDownloadExpDate = epochDownloadExpDate;
                    // Prices stored as REAL are read as double and narrowed to float, so values
                    // like 4.99 keep only about seven significant digits; unlike the epoch dates,
                    // a NULL here is not preserved as null.
                    details.webPrice = (float)cursor.getDouble(webPriceColumn);
                    boolean showVolume = false;
                    if ((int)cursor.getLong(showVolumeColumn) != 0) {
                        showVolume = true;
                    }
                    details.showVolume = showVolume;
                    boolean showChapter = false;
                    if ((int)cursor.getLong(showChapterColumn) != 0) {
                        showChapter = true;
                    }
                    details.showChapter = showChapter;
                    boolean isChapter = false;
                    if ((int)cursor.getLong(isChapterColumn) != 0) {
                        isChapter = true;
                    }
                    details.isChapter = isChapter;
                    boolean published = false;
                    if ((int)cursor.getLong(publishedColumn) != 0) {
                        published = true;
                    }
                    details.published = published;
                    boolean free = false;
                    if ((int)cursor.getLong(freeColumn) != 0) {
                        free = true;
                    }
                    details.free = free;
                    boolean purchased = false;
                    if ((int)cursor.getLong(purchasedColumn) != 0) {
                        purchased = true;
                    }
                    details.purchased = purchased;
                    boolean downloaded = false;
                    if ((int)cursor.getLong(downloadedColumn) != 0) {
                        downloaded = true;
                    }
                    details.downloaded = downloaded;
                    boolean blankFirstPage = false;
                    if ((int)cursor.getLong(blankFirstPageColumn) != 0) {
                        blankFirstPage = true;
                    }
                    details.blankFirstPage = blankFirstPage;
                    Long saleStartTime;
                    if (cursor.isNull(saleStartTimeColumn)) {
                        saleStartTime = null;
                    }
                    else {
                        saleStartTime = cursor.getLong(saleStartTimeColumn);
                    }
                    details.saleStartTime = saleStartTime;
                    Long saleStopTime;
                    if (cursor.isNull(saleStopTimeColumn)) {
                        saleStopTime = null;
                    }
                    else {
                        saleStopTime = cursor.getLong(saleStopTimeColumn);
                    }
                    details.saleStopTime = saleStopTime;
                    details.webSalePrice = (float)cursor.getDouble(webSalePriceColumn);
                    details.randomOrder = (int)cursor.getLong(randomOrderColumn);
                    String seriesTitleSort;
                    if (cursor.isNull(seriesTitleSortColumn)) {
                        seriesTitleSort = null;
                    }
                    else {
                        seriesTitleSort = cursor.getText(seriesTitleSortColumn);
                    }
                    details.seriesTitleSort = seriesTitleSort;
                    boolean isNew = false;
                    if ((int)cursor.getLong(newColumn) != 0) {
                        isNew = true;
                    }
                    details.isNew = isNew;
                    boolean featured = false;
                    if ((int)cursor.getLong(featuredColumn) != 0) {
                        featured = true;
                    }
                    details.featured = featured;
                    boolean newPokemon = false;
                    if ((int)cursor.getLong(newPokemonColumn) != 0) {
                        newPokemon = true;
                    }
                    details.newPokemon = newPokemon;
                    details.pageNum = (int)cursor.getLong(pageNumColumn);
                    details.markTime = cursor.getLong(markTimeColumn);
                    boolean isMessage = false;
                    if ((int)cursor.getLong(isMessageColumn) != 0) {
                        isMessage = true;
                    }
                    details.isMessage = isMessage;
                    // The row object is fully populated before it is added, so a getter that
                    // throws partway through a row leaves that row out and propagates the
                    // exception with the cursor still closed by the finally clause.
                    details.copyColumnFields();
                    list.add(details);
                    continue;
                }
                return list;
            }
        }
        finally {
            // Closing here releases the prepared statement after the list is built; the returned
            // ChapterDetails objects hold copied Java values and do not depend on the cursor
            // staying open.
            cursor.close();
        }
    }
    
    // Same query as queryDownloadedVolumesDesc: downloaded or pending volumes, newest volume first.
    private final Object queryDownloadedVolumesSecond(final Object db) throws Exception {
        // Uses the identical SQL text, filter and ordering as queryDownloadedVolumesDesc, so both
        // methods return the same rows in the same order for the same seriesId; a change to one
        // query has to be made in both to keep them aligned.
        final SqlCursor cursor = ((SqlDatabase) db).prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 AND (downloaded = 1 OR pending_action = 1) ORDER BY volume DESC");
        try {
            final String seriesId = this.seriesId;
            // Same null handling as the first query: a null seriesId is bound as SQL NULL and
            // produces an empty list.
            if (seriesId == null) {
                cursor.bindNull(1);
            }
            else {
                cursor.bindString(1, seriesId);
            }
            // Columns are resolved by name exactly as in queryDownloadedVolumesDesc; the mapping
            // below is field-for-field the same, so any new column must be added in all three
            // methods.
            final int idColumn = CursorUtil.getColumnIndex(cursor, "id");
            final int mangaSeriesCommonIdColumn = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            final int seriesTitleColumn = CursorUtil.getColumnIndex(cursor, "series_title");
            final int seriesVanityUrlColumn = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            final int titleColumn = CursorUtil.getColumnIndex(cursor, "title");
            final int issueDateColumn = CursorUtil.getColumnIndex(cursor, "issue_date");
            final int volumeColumn = CursorUtil.getColumnIndex(cursor, "volume");
            final int chapterColumn = CursorUtil.getColumnIndex(cursor, "chapter");
            final int descriptionColumn = CursorUtil.getColumnIndex(cursor, "description");
            final int authorColumn = CursorUtil.getColumnIndex(cursor, "author");
            final int ratingColumn = CursorUtil.getColumnIndex(cursor, "rating");
            final int androidProductIdColumn = CursorUtil.getColumnIndex(cursor, "android_product_id");
            final int originalJsonColumn = CursorUtil.getColumnIndex(cursor, "original_json");
            final int priceColumn = CursorUtil.getColumnIndex(cursor, "price");
            final int thumbUrlColumn = CursorUtil.getColumnIndex(cursor, "thumburl");
            final int numPagesColumn = CursorUtil.getColumnIndex(cursor, "numpages");
            final int previewPagesColumn = CursorUtil.getColumnIndex(cursor, "preview_pages");
            final int rtlColumn = CursorUtil.getColumnIndex(cursor, "rtl");
            final int volumeSizeColumn = CursorUtil.getColumnIndex(cursor, "volume_size");
            final int pendingActionColumn = CursorUtil.getColumnIndex(cursor, "pending_action");
            final int nextMangaCommonIdColumn = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
            final int parentMangaCommonIdColumn = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
            final int epochPubDateColumn = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
            final int epochExpDateColumn = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
            final int epochDownloadExpDateColumn = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            final int webPriceColumn = CursorUtil.getColumnIndex(cursor, "web_price");
            final int showVolumeColumn = CursorUtil.getColumnIndex(cursor, "show_volume");
            final int showChapterColumn = CursorUtil.getColumnIndex(cursor, "show_chapter");
            final int isChapterColumn = CursorUtil.getColumnIndex(cursor, "is_chapter");
            final int publishedColumn = CursorUtil.getColumnIndex(cursor, "published");
            final int freeColumn = CursorUtil.getColumnIndex(cursor, "free");
            final int purchasedColumn = CursorUtil.getColumnIndex(cursor, "purchased");
            final int downloadedColumn = CursorUtil.getColumnIndex(cursor, "downloaded");
            final int blankFirstPageColumn = CursorUtil.getColumnIndex(cursor, "blank_first_page");
            final int saleStartTimeColumn = CursorUtil.getColumnIndex(cursor, "sale_start_time");
            final int saleStopTimeColumn = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
            final int webSalePriceColumn = CursorUtil.getColumnIndex(cursor, "web_sale_price");
            final int randomOrderColumn = CursorUtil.getColumnIndex(cursor, "random_order");
            final int seriesTitleSortColumn = CursorUtil.getColumnIndex(cursor, "series_title_sort");
            final int newColumn = CursorUtil.getColumnIndex(cursor, "new");
            final int featuredColumn = CursorUtil.getColumnIndex(cursor, "featured");
            final int newPokemonColumn = CursorUtil.getColumnIndex(cursor, "new_pokemon");
            final int pageNumColumn = CursorUtil.getColumnIndex(cursor, "pagenum");
            final int markTimeColumn = CursorUtil.getColumnIndex(cursor, "mark_time");
            final int isMessageColumn = CursorUtil.getColumnIndex(cursor, "is_message");
            // An empty result returns an empty list, never null.
            final ArrayList<ChapterDetails> list = new ArrayList<ChapterDetails>();
            // A single pass only; the return after the inner loop ends the method on the first
            // time the cursor is exhausted.
            while (true) {
                while (cursor.step()) {
                    final ChapterDetails details = new ChapterDetails();
                    String id;
                    if (cursor.isNull(idColumn)) {
                        id = null;
                    }
                    else {
                        id = cursor.getText(idColumn);
                    }
                    details.setId(id);
                    String mangaSeriesCommonId;
                    if (cursor.isNull(mangaSeriesCommonIdColumn)) {
                        mangaSeriesCommonId = null;
                    }
                    else {
                        mangaSeriesCommonId = cursor.getText(mangaSeriesCommonIdColumn);
                    }
                    details.setMangaSeriesCommonId(mangaSeriesCommonId);
                    String seriesTitle;
                    if (cursor.isNull(seriesTitleColumn)) {
                        seriesTitle = null;
                    }
                    else {
                        seriesTitle = cursor.getText(seriesTitleColumn);
                    }
                    details.setSeriesTitle(seriesTitle);
                    String seriesVanityUrl;
                    if (cursor.isNull(seriesVanityUrlColumn)) {
                        seriesVanityUrl = null;
                    }
                    else {
                        seriesVanityUrl = cursor.getText(seriesVanityUrlColumn);
                    }
                    details.setSeriesVanityUrl(seriesVanityUrl);
                    String title;
                    if (cursor.isNull(titleColumn)) {
                        title = null;
                    }
                    else {
                        title = cursor.getText(titleColumn);
                    }
                    details.title = title;
                    details.issueDate = cursor.getLong(issueDateColumn);
                    // The int narrowing of volume and chapter applies here too: values beyond the
                    // int range wrap and can appear out of order relative to the descending SQL
                    // sort.
                    details.volume = (int)cursor.getLong(volumeColumn);
                    details.chapter = (int)cursor.getLong(chapterColumn);
                    String description;
                    if (cursor.isNull(descriptionColumn)) {
                        description = null;
                    }
                    else {
                        description = cursor.getText(descriptionColumn);
                    }
                    details.imageUrl = description;
                    String author;
                    if (cursor.isNull(authorColumn)) {
                        author = null;
                    }
                    else {
                        author = cursor.getText(authorColumn);
                    }
                    details.coverUrl = author;
                    String rating;
                    if (cursor.isNull(ratingColumn)) {
                        rating = null;
                    }
                    else {
                        rating = cursor.getText(ratingColumn);
                    }
                    details.thumbnailUrl = rating;
                    String androidProductId;
                    if (cursor.isNull(androidProductIdColumn)) {
                        androidProductId = null;
                    }
                    else {
                        androidProductId = cursor.getText(androidProductIdColumn);
                    }
                    details.androidProductId = androidProductId;
                    String originalJson;
                    if (cursor.isNull(originalJsonColumn)) {
                        originalJson = null;
                    }
                    else {
                        originalJson = cursor.getText(originalJsonColumn);
                    }
                    details.originalJson = originalJson;
                    String price;
                    if (cursor.isNull(priceColumn)) {
                        price = null;
                    }
                    else {
                        price = cursor.getText(priceColumn);
                    }
                    details.price = price;
                    String thumbUrl;
                    if (cursor.isNull(thumbUrlColumn)) {
                        thumbUrl = null;
                    }
                    else {
                        thumbUrl = cursor.getText(thumbUrlColumn);
                    }
                    details.thumbUrl = thumbUrl;
                    details.pageTotal = (int)cursor.getLong(numPagesColumn);
                    details.previewPages = (int)cursor.getLong(previewPagesColumn);
                    boolean rtl = false;
                    if ((int)cursor.getLong(rtlColumn) != 0) {
                        rtl = true;
                    }
                    details.rtl = rtl;
                    details.volumeSize = cursor.getLong(volumeSizeColumn);
                    details.pendingAction = (int)cursor.getLong(pendingActionColumn);
                    String nextMangaCommonId;
                    if (cursor.isNull(nextMangaCommonIdColumn)) {
                        nextMangaCommonId = null;
                    }
                    else {
                        nextMangaCommonId = cursor.getText(nextMangaCommonIdColumn);
                    }
                    details.nextMangaCommonId = nextMangaCommonId;
                    String parentMangaCommonId;
                    if (cursor.isNull(parentMangaCommonIdColumn)) {
                        parentMangaCommonId = null;
                    }
                    else {
                        parentMangaCommonId = cursor.getText(parentMangaCommonIdColumn);
                    }
                    details.parentMangaCommonId = parentMangaCommonId;
                    // Null-checked Long keeps a missing publication or expiry date distinct from
                    // an epoch of 0.
                    Long epochPubDate;
                    if (cursor.isNull(epochPubDateColumn)) {
                        epochPubDate = null;
                    }
                    else {
                        epochPubDate = cursor.getLong(epochPubDateColumn);
                    }
                    details.epochPubDate = epochPubDate;
                    Long epochExpDate;
                    if (cursor.isNull(epochExpDateColumn)) {
                        epochExpDate = null;
                    }
                    else {
                        epochExpDate = cursor.getLong(epochExpDateColumn);
                    }
                    details.epochExpDate = epochExpDate;
                    Long epochDownloadExpDate;
                    if (cursor.isNull(epochDownloadExpDateColumn)) {
                        epochDownloadExpDate = null;
                    }
                    else {
                        epochDownloadExpDate = cursor.getLong(epochDownloadExpDateColumn);
                    }
                    details.epochDownloadExpDate = epochDownloadExpDate;
                    // Prices lose precision when narrowed from double to float, and a NULL price
                    // is not kept as null.
                    details.webPrice = (float)cursor.getDouble(webPriceColumn);
                    boolean showVolume = false;
                    if ((int)cursor.getLong(showVolumeColumn) != 0) {
                        showVolume = true;
                    }
                    details.showVolume = showVolume;
                    boolean showChapter = false;
                    if ((int)cursor.getLong(showChapterColumn) != 0) {
                        showChapter = true;
                    }
                    details.showChapter = showChapter;
                    boolean isChapter = false;
                    if ((int)cursor.getLong(isChapterColumn) != 0) {
                        isChapter = true;
                    }
                    details.isChapter = isChapter;
                    boolean published = false;
                    if ((int)cursor.getLong(publishedColumn) != 0) {
                        published = true;
                    }
                    details.published = published;
                    boolean free = false;
                    if ((int)cursor.getLong(freeColumn) != 0) {
                        free = true;
                    }
                    details.free = free;
                    boolean purchased = false;
                    if ((int)cursor.getLong(purchasedColumn) != 0) {
                        purchased = true;
                    }
                    details.purchased = purchased;
                    boolean downloaded = false;
                    if ((int)cursor.getLong(downloadedColumn) != 0) {
                        downloaded = true;
                    }
                    details.downloaded = downloaded;
                    boolean blankFirstPage = false;
                    if ((int)cursor.getLong(blankFirstPageColumn) != 0) {
                        blankFirstPage = true;
                    }
                    details.blankFirstPage = blankFirstPage;
                    Long saleStartTime;
                    if (cursor.isNull(saleStartTimeColumn)) {
                        saleStartTime = null;
                    }
                    else {
                        saleStartTime = cursor.getLong(saleStartTimeColumn);
                    }
                    details.saleStartTime = saleStartTime;
                    Long saleStopTime;
                    if (cursor.isNull(saleStopTimeColumn)) {
                        saleStopTime = null;
                    }
                    else {
                        saleStopTime = cursor.getLong(saleStopTimeColumn);
                    }
                    details.saleStopTime = saleStopTime;
                    details.webSalePrice = (float)cursor.getDouble(webSalePriceColumn);
                    details.randomOrder = (int)cursor.getLong(randomOrderColumn);
                    String seriesTitleSort;
                    if (cursor.isNull(seriesTitleSortColumn)) {
                        seriesTitleSort = null;
                    }
                    else {
                        seriesTitleSort = cursor.getText(seriesTitleSortColumn);
                    }
                    details.seriesTitleSort = seriesTitleSort;
                    boolean isNew = false;
                    if ((int)cursor.getLong(newColumn) != 0) {
                        isNew = true;
                    }
                    details.isNew = isNew;
                    boolean featured = false;
                    if ((int)cursor.getLong(featuredColumn) != 0) {
                        featured = true;
                    }
                    details.featured = featured;
                    boolean newPokemon = false;
                    if ((int)cursor.getLong(newPokemonColumn) != 0) {
                        newPokemon = true;
                    }
                    details.newPokemon = newPokemon;
                    details.pageNum = (int)cursor.getLong(pageNumColumn);
                    details.markTime = cursor.getLong(markTimeColumn);
                    boolean isMessage = false;
                    if ((int)cursor.getLong(isMessageColumn) != 0) {
                        isMessage = true;
                    }
                    details.isMessage = isMessage;
                    details.copyColumnFields();
                    list.add(details);
                    continue;
                }
                return list;
            }
        }
        finally {
            // Runs on both normal return and exception, so the cursor is never left open by this
            // method.
            cursor.close();
        }
    }
    
    // Loads all chapters of the series, newest chapter first.
    private final Object queryChaptersDesc(final Object db) throws Exception {
        // Unlike the two volume queries, this keeps every chapter row (is_chapter = 1) regardless
        // of downloaded or pending_action, sorted by chapter number from highest to lowest; ties
        // on chapter have no guaranteed order.
        final SqlCursor cursor = ((SqlDatabase) db).prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 1 ORDER BY chapter DESC");
        try {
            final String seriesId = this.seriesId;
            // A null seriesId is bound as SQL NULL; because NULL never compares equal, the result
            // is an empty list.
            if (seriesId == null) {
                cursor.bindNull(1);
            }
            else {
                cursor.bindString(1, seriesId);
            }
            // Same name-based column lookup as the volume queries, so all three methods map rows
            // into ChapterDetails the same way.
            final int idColumn = CursorUtil.getColumnIndex(cursor, "id");
            final int mangaSeriesCommonIdColumn = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            final int seriesTitleColumn = CursorUtil.getColumnIndex(cursor, "series_title");
            final int seriesVanityUrlColumn = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            final int titleColumn = CursorUtil.getColumnIndex(cursor, "title");
            final int issueDateColumn = CursorUtil.getColumnIndex(cursor, "issue_date");
            final int volumeColumn = CursorUtil.getColumnIndex(cursor, "volume");
            final int chapterColumn = CursorUtil.getColumnIndex(cursor, "chapter");
            final int descriptionColumn = CursorUtil.getColumnIndex(cursor, "description");
            final int authorColumn = CursorUtil.getColumnIndex(cursor, "author");
            final int ratingColumn = CursorUtil.getColumnIndex(cursor, "rating");
            final int androidProductIdColumn = CursorUtil.getColumnIndex(cursor, "android_product_id");
            final int originalJsonColumn = CursorUtil.getColumnIndex(cursor, "original_json");
            final int priceColumn = CursorUtil.getColumnIndex(cursor, "price");
            final int thumbUrlColumn = CursorUtil.getColumnIndex(cursor, "thumburl");
            final int numPagesColumn = CursorUtil.getColumnIndex(cursor, "numpages");
            final int previewPagesColumn = CursorUtil.getColumnIndex(cursor, "preview_pages");
            final int rtlColumn = CursorUtil.getColumnIndex(cursor, "rtl");
            final int volumeSizeColumn = CursorUtil.getColumnIndex(cursor, "volume_size");
            final int pendingActionColumn = CursorUtil.getColumnIndex(cursor, "pending_action");
            final int nextMangaCommonIdColumn = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
            final int parentMangaCommonIdColumn = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
            final int epochPubDateColumn = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
            final int epochExpDateColumn = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
            final int epochDownloadExpDateColumn = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            final int webPriceColumn = CursorUtil.getColumnIndex(cursor, "web_price");
            final int showVolumeColumn = CursorUtil.getColumnIndex(cursor, "show_volume");
            final int showChapterColumn = CursorUtil.getColumnIndex(cursor, "show_chapter");
            final int isChapterColumn = CursorUtil.getColumnIndex(cursor, "is_chapter");
            final int publishedColumn = CursorUtil.getColumnIndex(cursor, "published");
            final int freeColumn = CursorUtil.getColumnIndex(cursor, "free");
            final int purchasedColumn = CursorUtil.getColumnIndex(cursor, "purchased");
            final int downloadedColumn = CursorUtil.getColumnIndex(cursor, "downloaded");
            final int blankFirstPageColumn = CursorUtil.getColumnIndex(cursor, "blank_first_page");
            final int saleStartTimeColumn = CursorUtil.getColumnIndex(cursor, "sale_start_time");
            final int saleStopTimeColumn = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
            final int webSalePriceColumn = CursorUtil.getColumnIndex(cursor, "web_sale_price");
            final int randomOrderColumn = CursorUtil.getColumnIndex(cursor, "random_order");
            final int seriesTitleSortColumn = CursorUtil.getColumnIndex(cursor, "series_title_sort");
            final int newColumn = CursorUtil.getColumnIndex(cursor, "new");
            final int featuredColumn = CursorUtil.getColumnIndex(cursor, "featured");
            final int newPokemonColumn = CursorUtil.getColumnIndex(cursor, "new_pokemon");
            final int pageNumColumn = CursorUtil.getColumnIndex(cursor, "pagenum");
            final int markTimeColumn = CursorUtil.getColumnIndex(cursor, "mark_time");
            final int isMessageColumn = CursorUtil.getColumnIndex(cursor, "is_message");
            // The list is returned even when no chapter matches, so callers get an empty list
            // rather than null.
            final ArrayList<ChapterDetails> list = new ArrayList<ChapterDetails>();
            while (true) {
                while (cursor.step()) {
                    final ChapterDetails details = new ChapterDetails();
                    String id;
                    if (cursor.isNull(idColumn)) {
                        id = null;
                    }
                    else {
                        id = cursor.getText(idColumn);
                    }
                    details.setId(id);
                    String mangaSeriesCommonId;
                    if (cursor.isNull(mangaSeriesCommonIdColumn)) {
                        mangaSeriesCommonId = null;
                    }
                    else {
                        mangaSeriesCommonId = cursor.getText(mangaSeriesCommonIdColumn);
                    }
                    details.setMangaSeriesCommonId(mangaSeriesCommonId);
                    String seriesTitle;
                    if (cursor.isNull(seriesTitleColumn)) {
                        seriesTitle = null;
                    }
                    else {
                        seriesTitle = cursor.getText(seriesTitleColumn);
                    }
                    details.setSeriesTitle(seriesTitle);
                    String seriesVanityUrl;
                    if (cursor.isNull(seriesVanityUrlColumn)) {
                        seriesVanityUrl = null;
                    }
                    else {
                        seriesVanityUrl = cursor.getText(seriesVanityUrlColumn);
                    }
                    details.setSeriesVanityUrl(seriesVanityUrl);
                    String title;
                    if (cursor.isNull(titleColumn)) {
                        title = null;
                    }
                    else {
                        title = cursor.getText(titleColumn);
                    }
                    details.title = title;
                    details.issueDate = cursor.getLong(issueDateColumn);
                    details.volume = (int)cursor.getLong(volumeColumn);
                    // The chapter number the SQL sorts on is narrowed to int here; a chapter value
                    // over 2147483647 would become negative and no longer appear in descending
                    // order in Java.
                    details.chapter = (int)cursor.getLong(chapterColumn);
                    String description;
                    if (cursor.isNull(descriptionColumn)) {
                        description = null;
                    }
                    else {
                        description = cursor.getText(descriptionColumn);
                    }
                    details.imageUrl = description;
                    String author;
                    if (cursor.isNull(authorColumn)) {
                        author = null;
                    }
                    else {
                        author = cursor.getText(authorColumn);
                    }
                    details.coverUrl = author;
                    String rating;
                    if (cursor.isNull(ratingColumn)) {
                        rating = null;
                    }
                    else {
                        rating = cursor.getText(ratingColumn);
                    }
                    details.thumbnailUrl = rating;
                    String androidProductId;
                    if (cursor.isNull(androidProductIdColumn)) {
                        androidProductId = null;
                    }
                    else {
                        androidProductId = cursor.getText(androidProductIdColumn);
                    }
                    details.androidProductId = androidProductId;
                    String originalJson;
                    if (cursor.isNull(originalJsonColumn)) {
                        originalJson = null;
                    }
                    else {
                        originalJson = cursor.getText(originalJsonColumn);
                    }
                    details.originalJson = originalJson;
                    String price;
                    if (cursor.isNull(priceColumn)) {
                        price = null;
                    }
                    else {
                        price = cursor.getText(priceColumn);
                    }
                    details.price = price;
                    String thumbUrl;
                    if (cursor.isNull(thumbUrlColumn)) {
                        thumbUrl = null;
                    }
                    else {
                        thumbUrl = cursor.getText(thumbUrlColumn);
                    }
                    details.thumbUrl = thumbUrl;
                    details.pageTotal = (int)cursor.getLong(numPagesColumn);
                    details.previewPages = (int)cursor.getLong(previewPagesColumn);
                    boolean rtl = false;
                    if ((int)cursor.getLong(rtlColumn) != 0) {
                        rtl = true;
                    }
                    details.rtl = rtl;
                    details.volumeSize = cursor.getLong(volumeSizeColumn);
                    details.pendingAction = (int)cursor.getLong(pendingActionColumn);
                    String nextMangaCommonId;
                    if (cursor.isNull(nextMangaCommonIdColumn)) {
                        nextMangaCommonId = null;
                    }
                    else {
                        nextMangaCommonId = cursor.getText(nextMangaCommonIdColumn);
                    }
                    details.nextMangaCommonId = nextMangaCommonId;
                    String parentMangaCommonId;
                    if (cursor.isNull(parentMangaCommonIdColumn)) {
                        parentMangaCommonId = null;
                    }
                    else {
                        parentMangaCommonId = cursor.getText(parentMangaCommonIdColumn);
                    }
                    details.parentMangaCommonId = parentMangaCommonId;
                    Long epochPubDate;
                    if (cursor.isNull(epochPubDateColumn)) {
                        epochPubDate = null;
                    }
                    else {
                        epochPubDate = cursor.getLong(epochPubDateColumn);
                    }
                    details.epochPubDate = epochPubDate;
                    Long epochExpDate;
                    if (cursor.isNull(epochExpDateColumn)) {
                        epochExpDate = null;
                    }
                    else {
                        epochExpDate = cursor.getLong(epochExpDateColumn);
                    }
                    details.epochExpDate = epochExpDate;
                    Long epochDownloadExpDate;
                    if (cursor.isNull(epochDownloadExpDateColumn)) {
                        epochDownloadExpDate = null;
                    }
                    else {
                        epochDownloadExpDate = cursor.getLong(epochDownloadExpDateColumn);
                    }
                    details.epochDownloadExpDate = epochDownloadExpDate;
                    details.webPrice = (float)cursor.getDouble(webPriceColumn);
                    boolean showVolume = false;
                    if ((int)cursor.getLong(showVolumeColumn) != 0) {
                        showVolume = true;
                    }
                    details.showVolume = showVolume;
                    boolean showChapter = false;
                    if ((int)cursor.getLong(showChapterColumn) != 0) {
                        showChapter = true;
                    }
                    details.showChapter = showChapter;
                    boolean isChapter = false;
                    // For rows from this query the is_chapter column is 1 by the WHERE clause, so
                    // isChapter is always true here; in the two volume queries it is always false.
                    if ((int)cursor.getLong(isChapterColumn) != 0) {
                        isChapter = true;
                    }
                    details.isChapter = isChapter;
                    boolean published = false;
                    if ((int)cursor.getLong(publishedColumn) != 0) {
                        published = true;
                    }
                    details.published = published;
                    boolean free = false;
                    if ((int)cursor.getLong(freeColumn) != 0) {
                        free = true;
                    }
                    details.free = free;
                    boolean purchased = false;
                    if ((int)cursor.getLong(purchasedColumn) != 0) {
                        purchased = true;
                    }
                    details.purchased = purchased;
                    boolean downloaded = false;
                    if ((int)cursor.getLong(downloadedColumn) != 0) {
                        downloaded = true;
                    }
                    details.downloaded = downloaded;
                    boolean blankFirstPage = false;
                    if ((int)cursor.getLong(blankFirstPageColumn) != 0) {
                        blankFirstPage = true;
                    }
                    details.blankFirstPage = blankFirstPage;
                    Long saleStartTime;
                    if (cursor.isNull(saleStartTimeColumn)) {
                        saleStartTime = null;
                    }
                    else {
                        saleStartTime = cursor.getLong(saleStartTimeColumn);
                    }
                    details.saleStartTime = saleStartTime;
                    Long saleStopTime;
                    if (cursor.isNull(saleStopTimeColumn)) {
                        saleStopTime = null;
                    }
                    else {
                        saleStopTime = cursor.getLong(saleStopTimeColumn);
                    }
                    details.saleStopTime = saleStopTime;
                    details.webSalePrice = (float)cursor.getDouble(webSalePriceColumn);
                    details.randomOrder = (int)cursor.getLong(randomOrderColumn);
                    String seriesTitleSort;
                    if (cursor.isNull(seriesTitleSortColumn)) {
                        seriesTitleSort = null;
                    }
                    else {
                        seriesTitleSort = cursor.getText(seriesTitleSortColumn);
                    }
                    details.seriesTitleSort = seriesTitleSort;
                    boolean isNew = false;
                    if ((int)cursor.getLong(newColumn) != 0) {
                        isNew = true;
                    }
                    details.isNew = isNew;
                    boolean featured = false;
                    if ((int)cursor.getLong(featuredColumn) != 0) {
                        featured = true;
                    }
                    details.featured = featured;
                    boolean newPokemon = false;
                    if ((int)cursor.getLong(newPokemonColumn) != 0) {
                        newPokemon = true;
                    }
                    details.newPokemon = newPokemon;
                    details.pageNum = (int)cursor.getLong(pageNumColumn);
                    details.markTime = cursor.getLong(markTimeColumn);
                    boolean isMessage = false;
                    if ((int)cursor.getLong(isMessageColumn) != 0) {
                        isMessage = true;
                    }
                    details.isMessage = isMessage;
                    details.copyColumnFields();
                    list.add(details);
                    continue;
                }
                // Reached only after step returns false, so the list holds every matching row in
                // query order.
                return list;
            }
        }
        finally {
            // Closes the cursor on every exit path, including an exception thrown while mapping a
            // row.
            cursor.close();
        }
    }


    /**
     * Returns the chapter rows (is_chapter = 1) of the series, highest chapter value first.
     * Returns an ArrayList of ChapterDetails, empty when nothing matches and never null.
     * Exceptions from binding or stepping propagate after the cursor is closed.
     */
    private final Object readChapters(Object db) throws Exception {
        // prepare sits outside the try, so if it throws there is no cursor to close. Every call
        // after it runs inside the try so the finally always releases the statement.
        SqlCursor cursor = ((SqlDatabase) db)
                .prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 1 ORDER BY chapter DESC");
        // The field is copied into a local once, so every bind in this call uses the same value.
        String seriesId = this.seriesId;
        try {
            // Parameter indexes start at 1, matching the single "?" in the statement.
            if (seriesId == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindString(1, seriesId);
            }
            // Column positions are looked up by name once, before the loop, instead of once per
            // row. This keeps the mapping correct if the column order of "SELECT *" changes. Each
            // index is used only for the column it was looked up for.
            int c = CursorUtil.getColumnIndex(cursor, "id");
            int c2 = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            int c3 = CursorUtil.getColumnIndex(cursor, "series_title");
            int c4 = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            int c5 = CursorUtil.getColumnIndex(cursor, "title");
            int c6 = CursorUtil.getColumnIndex(cursor, "issue_date");
            int c7 = CursorUtil.getColumnIndex(cursor, "volume");
            int c8 = CursorUtil.getColumnIndex(cursor, "chapter");
            int c9 = CursorUtil.getColumnIndex(cursor, "description");
            int c10 = CursorUtil.getColumnIndex(cursor, "author");
            int c11 = CursorUtil.getColumnIndex(cursor, "rating");
            int c12 = CursorUtil.getColumnIndex(cursor, "android_product_id");
            int c13 = CursorUtil.getColumnIndex(cursor, "original_json");
            int c14 = CursorUtil.getColumnIndex(cursor, "price");
            int c15 = CursorUtil.getColumnIndex(cursor, "thumburl");
            int c16 = CursorUtil.getColumnIndex(cursor, "numpages");
            int c17 = CursorUtil.getColumnIndex(cursor, "preview_pages");
            int c18 = CursorUtil.getColumnIndex(cursor, "rtl");
            int c19 = CursorUtil.getColumnIndex(cursor, "volume_size");
            int c20 = CursorUtil.getColumnIndex(cursor, "pending_action");
            int c21 = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
            int c22 = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
            int c23 = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
            int c24 = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
            int c25 = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            int c26 = CursorUtil.getColumnIndex(cursor, "web_price");
            int c27 = CursorUtil.getColumnIndex(cursor, "show_volume");
            int c28 = CursorUtil.getColumnIndex(cursor, "show_chapter");
            int c29 = CursorUtil.getColumnIndex(cursor, "is_chapter");
            int c30 = CursorUtil.getColumnIndex(cursor, "published");
            int c31 = CursorUtil.getColumnIndex(cursor, "free");
            int c32 = CursorUtil.getColumnIndex(cursor, "purchased");
            int c33 = CursorUtil.getColumnIndex(cursor, "downloaded");
            int c34 = CursorUtil.getColumnIndex(cursor, "blank_first_page");
            int c35 = CursorUtil.getColumnIndex(cursor, "sale_start_time");
            int c36 = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
            int c37 = CursorUtil.getColumnIndex(cursor, "web_sale_price");
            int c38 = CursorUtil.getColumnIndex(cursor, "random_order");
            int c39 = CursorUtil.getColumnIndex(cursor, "series_title_sort");
            int c40 = CursorUtil.getColumnIndex(cursor, "new");
            int c41 = CursorUtil.getColumnIndex(cursor, "featured");
            int c42 = CursorUtil.getColumnIndex(cursor, "new_pokemon");
            int c43 = CursorUtil.getColumnIndex(cursor, "pagenum");
            int c44 = CursorUtil.getColumnIndex(cursor, "mark_time");
            int c45 = CursorUtil.getColumnIndex(cursor, "is_message");
            // Raw list. Callers receive it as Object and must cast the elements to ChapterDetails.
            ArrayList chapters = new ArrayList();
            // step advances one row per call and returns false after the last row. With no
            // matching rows the loop body never runs and the empty list is returned.
            while (cursor.step()) {
                ChapterDetails chapterDetails = new ChapterDetails();
                // Text columns are checked with isNull first, so a NULL in the database becomes a
                // Java null rather than whatever getText would return for it.
                chapterDetails.setMangaCommonId(cursor.isNull(c) ? null : cursor.getText(c));
                chapterDetails.setMangaSeriesCommonId(cursor.isNull(c2) ? null : cursor.getText(c2));
                chapterDetails.setSeriesTitle(cursor.isNull(c3) ? null : cursor.getText(c3));
                chapterDetails.setSeriesVanityUrl(cursor.isNull(c4) ? null : cursor.getText(c4));
                chapterDetails.title = cursor.isNull(c5) ? null : cursor.getText(c5);
                // Integer columns without an isNull check are read straight into primitives. A
                // NULL in one of these columns is never kept as null here.
                chapterDetails.timestamp = cursor.getLong(c6);
                chapterDetails.volumeNumber = (int) cursor.getLong(c7);
                // The (int) cast keeps only the low 32 bits of the stored long. Values beyond the
                // int range, for example 4294967297, come out as 1.
                chapterDetails.chapterNumberTenths = (int) cursor.getLong(c8);
                chapterDetails.imageUrl = cursor.isNull(c9) ? null : cursor.getText(c9);
                chapterDetails.coverUrl = cursor.isNull(c10) ? null : cursor.getText(c10);
                chapterDetails.thumbnailUrl = cursor.isNull(c11) ? null : cursor.getText(c11);
                chapterDetails.volumeName = cursor.isNull(c12) ? null : cursor.getText(c12);
                chapterDetails.description = cursor.isNull(c13) ? null : cursor.getString(c13);
                chapterDetails.author = cursor.isNull(c14) ? null : cursor.getString(c14);
                chapterDetails.publisher = cursor.isNull(c15) ? null : cursor.getString(c15);
                chapterDetails.pageTotal = (int) cursor.getLong(c16);
                chapterDetails.bookmarkCount = (int) cursor.getLong(c17);
                // Flag columns map to true for any nonzero value, not only 1. For example, 2 or -1
                // both give true, and only 0 gives false.
                chapterDetails.isFavorite = ((int) cursor.getLong(c18)) != 0;
                chapterDetails.createdAt = cursor.getLong(c19);
                chapterDetails.accessType = (int) cursor.getLong(c20);
                chapterDetails.shareUrl = cursor.isNull(c21) ? null : cursor.getText(c21);

                // str starts as null and is set only when series_title_sort is not NULL (see
                // below). This gives the same result as the ternary form used for the other text
                // columns.
                String str = null;
                String parentId = cursor.isNull(c22) ? null : cursor.getText(c22);
                chapterDetails.releaseDate = parentId;
                // Nullable integer columns are boxed into Long so that NULL survives as null. Code
                // reading these fields must handle null.
                chapterDetails.releaseTimestamp = cursor.isNull(c23) ? null : Long.valueOf(cursor.getLong(c23));
                chapterDetails.freeTimestamp = cursor.isNull(c24) ? null : Long.valueOf(cursor.getLong(c24));
                chapterDetails.publishTimestamp = cursor.isNull(c25) ? null : Long.valueOf(cursor.getLong(c25));
                // Real columns are read as double and narrowed to float, so a stored value such as
                // 0.1 is kept only to float precision.
                chapterDetails.rating = (float) cursor.getDouble(c26);
                chapterDetails.showVolumeTitle = ((int) cursor.getLong(c27)) != 0;
                chapterDetails.showChapterTitle = ((int) cursor.getLong(c28)) != 0;
                chapterDetails.isChapter = ((int) cursor.getLong(c29)) != 0;
                chapterDetails.isPurchased = ((int) cursor.getLong(c30)) != 0;
                chapterDetails.isFreePreview = ((int) cursor.getLong(c31)) != 0;
                chapterDetails.isEntitled = ((int) cursor.getLong(c32)) != 0;
                chapterDetails.isDownloaded = ((int) cursor.getLong(c33)) != 0;
                chapterDetails.isHidden = ((int) cursor.getLong(c34)) != 0;
                chapterDetails.purchaseTime = cursor.isNull(c35) ? null : Long.valueOf(cursor.getLong(c35));
                chapterDetails.expiryTime = cursor.isNull(c36) ? null : Long.valueOf(cursor.getLong(c36));
                chapterDetails.progressFraction = (float) cursor.getDouble(c37);
                chapterDetails.numPages = (int) cursor.getLong(c38);
                // When the column is NULL, str keeps its initial null, so seriesTitleSort is null
                // for that row.
                if (!cursor.isNull(c39)) {
                    str = cursor.getText(c39);
                }
                chapterDetails.sourceUrl = str;
                chapterDetails.isNew = ((int) cursor.getLong(c40)) != 0;
                chapterDetails.isBookmarked = ((int) cursor.getLong(c41)) != 0;
                chapterDetails.isHighlighted = ((int) cursor.getLong(c42)) != 0;
                chapterDetails.pageNum = (int) cursor.getLong(c43);
                chapterDetails.updatedAt = cursor.getLong(c44);
                chapterDetails.isExpired = ((int) cursor.getLong(c45)) != 0;
                // Rows are appended in cursor order, so the list keeps the ORDER BY of the query.
                chapters.add(chapterDetails);
            }
            return chapters;
        } finally {
            // Runs on normal return and on any exception thrown after prepare, so the statement is
            // released in both cases.
            cursor.close();
        }
    }

    /**
     * Returns the non-chapter rows (is_chapter = 0) of the series that are downloaded or have
     * pending_action = 1, in ascending volume order. Returns an empty list, never null, when
     * nothing matches or the id is null.
     */
    private final Object readDownloadedVolumes(Object db) throws Exception {
        // The parentheses around the OR are required. AND binds tighter than OR, so without them
        // every row with pending_action = 1 would match, whatever its series or is_chapter value.
        // Only the exact value 1 matches in either column, not any nonzero value.
        SqlCursor cursor = ((SqlDatabase) db)
                .prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 AND (downloaded = 1 OR pending_action = 1) ORDER BY volume");
        // Copied once, so every bind in this call uses the same value. A null id binds as SQL NULL
        // and matches no rows.
        String seriesId = this.seriesId;
        try {
            if (seriesId == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindString(1, seriesId);
            }
            // Same name-based column lookup as in readChapters. Any change to the mapping must be
            // made in all three readers to keep them consistent.
            int c = CursorUtil.getColumnIndex(cursor, "id");
            int c2 = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            int c3 = CursorUtil.getColumnIndex(cursor, "series_title");
            int c4 = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            int c5 = CursorUtil.getColumnIndex(cursor, "title");
            int c6 = CursorUtil.getColumnIndex(cursor, "issue_date");
            int c7 = CursorUtil.getColumnIndex(cursor, "volume");
            int c8 = CursorUtil.getColumnIndex(cursor, "chapter");
            int c9 = CursorUtil.getColumnIndex(cursor, "description");
            int c10 = CursorUtil.getColumnIndex(cursor, "author");
            int c11 = CursorUtil.getColumnIndex(cursor, "rating");
            int c12 = CursorUtil.getColumnIndex(cursor, "android_product_id");
            int c13 = CursorUtil.getColumnIndex(cursor, "original_json");
            int c14 = CursorUtil.getColumnIndex(cursor, "price");
            int c15 = CursorUtil.getColumnIndex(cursor, "thumburl");
            int c16 = CursorUtil.getColumnIndex(cursor, "numpages");
            int c17 = CursorUtil.getColumnIndex(cursor, "preview_pages");
            int c18 = CursorUtil.getColumnIndex(cursor, "rtl");
            int c19 = CursorUtil.getColumnIndex(cursor, "volume_size");
            int c20 = CursorUtil.getColumnIndex(cursor, "pending_action");
            int c21 = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
            int c22 = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
            int c23 = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
            int c24 = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
            int c25 = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            int c26 = CursorUtil.getColumnIndex(cursor, "web_price");
            int c27 = CursorUtil.getColumnIndex(cursor, "show_volume");
            int c28 = CursorUtil.getColumnIndex(cursor, "show_chapter");
            int c29 = CursorUtil.getColumnIndex(cursor, "is_chapter");
            int c30 = CursorUtil.getColumnIndex(cursor, "published");
            int c31 = CursorUtil.getColumnIndex(cursor, "free");
            int c32 = CursorUtil.getColumnIndex(cursor, "purchased");
            int c33 = CursorUtil.getColumnIndex(cursor, "downloaded");
            int c34 = CursorUtil.getColumnIndex(cursor, "blank_first_page");
            int c35 = CursorUtil.getColumnIndex(cursor, "sale_start_time");
            int c36 = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
            int c37 = CursorUtil.getColumnIndex(cursor, "web_sale_price");
            int c38 = CursorUtil.getColumnIndex(cursor, "random_order");
            int c39 = CursorUtil.getColumnIndex(cursor, "series_title_sort");
            int c40 = CursorUtil.getColumnIndex(cursor, "new");
            int c41 = CursorUtil.getColumnIndex(cursor, "featured");
            int c42 = CursorUtil.getColumnIndex(cursor, "new_pokemon");
            int c43 = CursorUtil.getColumnIndex(cursor, "pagenum");
            int c44 = CursorUtil.getColumnIndex(cursor, "mark_time");
            int c45 = CursorUtil.getColumnIndex(cursor, "is_message");
            ArrayList chapters = new ArrayList();
            // Each step yields one ChapterDetails. Flags become true for any nonzero value, and
            // nullable integer columns become null Longs.
            while (cursor.step()) {
                ChapterDetails chapterDetails = new ChapterDetails();
                chapterDetails.setMangaCommonId(cursor.isNull(c) ? null : cursor.getText(c));
                chapterDetails.setMangaSeriesCommonId(cursor.isNull(c2) ? null : cursor.getText(c2));
                chapterDetails.setSeriesTitle(cursor.isNull(c3) ? null : cursor.getText(c3));
                chapterDetails.setSeriesVanityUrl(cursor.isNull(c4) ? null : cursor.getText(c4));
                chapterDetails.title = cursor.isNull(c5) ? null : cursor.getText(c5);
                chapterDetails.timestamp = cursor.getLong(c6);
                chapterDetails.volumeNumber = (int) cursor.getLong(c7);
                chapterDetails.chapterNumberTenths = (int) cursor.getLong(c8);
                chapterDetails.imageUrl = cursor.isNull(c9) ? null : cursor.getText(c9);
                chapterDetails.coverUrl = cursor.isNull(c10) ? null : cursor.getText(c10);
                chapterDetails.thumbnailUrl = cursor.isNull(c11) ? null : cursor.getText(c11);
                chapterDetails.volumeName = cursor.isNull(c12) ? null : cursor.getText(c12);
                chapterDetails.description = cursor.isNull(c13) ? null : cursor.getString(c13);
                chapterDetails.author = cursor.isNull(c14) ? null : cursor.getString(c14);
                chapterDetails.publisher = cursor.isNull(c15) ? null : cursor.getString(c15);
                chapterDetails.pageTotal = (int) cursor.getLong(c16);
                chapterDetails.bookmarkCount = (int) cursor.getLong(c17);
                chapterDetails.isFavorite = ((int) cursor.getLong(c18)) != 0;
                chapterDetails.createdAt = cursor.getLong(c19);
                chapterDetails.accessType = (int) cursor.getLong(c20);
                chapterDetails.shareUrl = cursor.isNull(c21) ? null : cursor.getText(c21);
                chapterDetails.releaseDate = cursor.isNull(c22) ? null : cursor.getText(c22);
                chapterDetails.releaseTimestamp = cursor.isNull(c23) ? null : Long.valueOf(cursor.getLong(c23));
                chapterDetails.freeTimestamp = cursor.isNull(c24) ? null : Long.valueOf(cursor.getLong(c24));
                chapterDetails.publishTimestamp = cursor.isNull(c25) ? null : Long.valueOf(cursor.getLong(c25));
                chapterDetails.rating = (float) cursor.getDouble(c26);
                chapterDetails.showVolumeTitle = ((int) cursor.getLong(c27)) != 0;
                chapterDetails.showChapterTitle = ((int) cursor.getLong(c28)) != 0;
                chapterDetails.isChapter = ((int) cursor.getLong(c29)) != 0;
                chapterDetails.isPurchased = ((int) cursor.getLong(c30)) != 0;
                chapterDetails.isFreePreview = ((int) cursor.getLong(c31)) != 0;
                chapterDetails.isEntitled = ((int) cursor.getLong(c32)) != 0;
                chapterDetails.isDownloaded = ((int) cursor.getLong(c33)) != 0;
                chapterDetails.isHidden = ((int) cursor.getLong(c34)) != 0;
                chapterDetails.purchaseTime = cursor.isNull(c35) ? null : Long.valueOf(cursor.getLong(c35));
                chapterDetails.expiryTime = cursor.isNull(c36) ? null : Long.valueOf(cursor.getLong(c36));
                chapterDetails.progressFraction = (float) cursor.getDouble(c37);
                chapterDetails.numPages = (int) cursor.getLong(c38);
                chapterDetails.sourceUrl = cursor.isNull(c39) ? null : cursor.getString(c39);
                chapterDetails.isNew = ((int) cursor.getLong(c40)) != 0;
                chapterDetails.isBookmarked = ((int) cursor.getLong(c41)) != 0;
                chapterDetails.isHighlighted = ((int) cursor.getLong(c42)) != 0;
                chapterDetails.pageNum = (int) cursor.getLong(c43);
                chapterDetails.updatedAt = cursor.getLong(c44);
                chapterDetails.isExpired = ((int) cursor.getLong(c45)) != 0;
                chapters.add(chapterDetails);
            }
            // Ascending volume order. Rows with equal volume come back in no guaranteed order,
            // because the query sets no second sort key.
            return chapters;
        } finally {
            // Always closes the cursor, including when a bind or read throws.
            cursor.close();
        }
    }

    /**
     * Returns the purchased non-chapter rows (is_chapter = 0, purchased = 1) of the series,
     * highest volume first. Returns an empty list, never null, when nothing matches or the id is
     * null.
     */
    private final Object readPurchasedVolumes(Object db) throws Exception {
        // purchased is compared with 1 exactly. A row storing another nonzero value is left out
        // here, even though the mapping below reads such a value as true.
        SqlCursor cursor = ((SqlDatabase) db)
                .prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 AND purchased = 1 ORDER BY volume DESC");
        // A null id binds as SQL NULL and returns no rows, as in the other readers.
        String seriesId = this.seriesId;
        try {
            if (seriesId == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindString(1, seriesId);
            }
            // Same column lookup and mapping as the other two readers. They must stay identical so
            // that all three lists hold comparable ChapterDetails.
            int c = CursorUtil.getColumnIndex(cursor, "id");
            int c2 = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            int c3 = CursorUtil.getColumnIndex(cursor, "series_title");
            int c4 = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            int c5 = CursorUtil.getColumnIndex(cursor, "title");
            int c6 = CursorUtil.getColumnIndex(cursor, "issue_date");
            int c7 = CursorUtil.getColumnIndex(cursor, "volume");
            int c8 = CursorUtil.getColumnIndex(cursor, "chapter");
            int c9 = CursorUtil.getColumnIndex(cursor, "description");
            int c10 = CursorUtil.getColumnIndex(cursor, "author");
            int c11 = CursorUtil.getColumnIndex(cursor, "rating");
            int c12 = CursorUtil.getColumnIndex(cursor, "android_product_id");
            int c13 = CursorUtil.getColumnIndex(cursor, "original_json");
            int c14 = CursorUtil.getColumnIndex(cursor, "price");
            int c15 = CursorUtil.getColumnIndex(cursor, "thumburl");
            int c16 = CursorUtil.getColumnIndex(cursor, "numpages");
            int c17 = CursorUtil.getColumnIndex(cursor, "preview_pages");
            int c18 = CursorUtil.getColumnIndex(cursor, "rtl");
            int c19 = CursorUtil.getColumnIndex(cursor, "volume_size");
            int c20 = CursorUtil.getColumnIndex(cursor, "pending_action");
            int c21 = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
            int c22 = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
            int c23 = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
            int c24 = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
            int c25 = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            int c26 = CursorUtil.getColumnIndex(cursor, "web_price");
            int c27 = CursorUtil.getColumnIndex(cursor, "show_volume");
            int c28 = CursorUtil.getColumnIndex(cursor, "show_chapter");
            int c29 = CursorUtil.getColumnIndex(cursor, "is_chapter");
            int c30 = CursorUtil.getColumnIndex(cursor, "published");
            int c31 = CursorUtil.getColumnIndex(cursor, "free");
            int c32 = CursorUtil.getColumnIndex(cursor, "purchased");
            int c33 = CursorUtil.getColumnIndex(cursor, "downloaded");
            int c34 = CursorUtil.getColumnIndex(cursor, "blank_first_page");
            int c35 = CursorUtil.getColumnIndex(cursor, "sale_start_time");
            int c36 = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
            int c37 = CursorUtil.getColumnIndex(cursor, "web_sale_price");
            int c38 = CursorUtil.getColumnIndex(cursor, "random_order");
            int c39 = CursorUtil.getColumnIndex(cursor, "series_title_sort");
            int c40 = CursorUtil.getColumnIndex(cursor, "new");
            int c41 = CursorUtil.getColumnIndex(cursor, "featured");
            int c42 = CursorUtil.getColumnIndex(cursor, "new_pokemon");
            int c43 = CursorUtil.getColumnIndex(cursor, "pagenum");
            int c44 = CursorUtil.getColumnIndex(cursor, "mark_time");
            int c45 = CursorUtil.getColumnIndex(cursor, "is_message");
            ArrayList chapters = new ArrayList();
            while (cursor.step()) {
                ChapterDetails chapterDetails = new ChapterDetails();
                chapterDetails.setMangaCommonId(cursor.isNull(c) ? null : cursor.getText(c));
                chapterDetails.setMangaSeriesCommonId(cursor.isNull(c2) ? null : cursor.getText(c2));
                chapterDetails.setSeriesTitle(cursor.isNull(c3) ? null : cursor.getText(c3));
                chapterDetails.setSeriesVanityUrl(cursor.isNull(c4) ? null : cursor.getText(c4));
                chapterDetails.title = cursor.isNull(c5) ? null : cursor.getText(c5);
                chapterDetails.timestamp = cursor.getLong(c6);
                chapterDetails.volumeNumber = (int) cursor.getLong(c7);
                chapterDetails.chapterNumberTenths = (int) cursor.getLong(c8);
                chapterDetails.imageUrl = cursor.isNull(c9) ? null : cursor.getText(c9);
                chapterDetails.coverUrl = cursor.isNull(c10) ? null : cursor.getText(c10);
                chapterDetails.thumbnailUrl = cursor.isNull(c11) ? null : cursor.getText(c11);
                chapterDetails.volumeName = cursor.isNull(c12) ? null : cursor.getText(c12);
                chapterDetails.description = cursor.isNull(c13) ? null : cursor.getString(c13);
                chapterDetails.author = cursor.isNull(c14) ? null : cursor.getString(c14);
                chapterDetails.publisher = cursor.isNull(c15) ? null : cursor.getString(c15);
                chapterDetails.pageTotal = (int) cursor.getLong(c16);
                chapterDetails.bookmarkCount = (int) cursor.getLong(c17);
                chapterDetails.isFavorite = ((int) cursor.getLong(c18)) != 0;
                chapterDetails.createdAt = cursor.getLong(c19);
                chapterDetails.accessType = (int) cursor.getLong(c20);
                chapterDetails.shareUrl = cursor.isNull(c21) ? null : cursor.getText(c21);
                chapterDetails.releaseDate = cursor.isNull(c22) ? null : cursor.getText(c22);
                chapterDetails.releaseTimestamp = cursor.isNull(c23) ? null : Long.valueOf(cursor.getLong(c23));
                chapterDetails.freeTimestamp = cursor.isNull(c24) ? null : Long.valueOf(cursor.getLong(c24));
                chapterDetails.publishTimestamp = cursor.isNull(c25) ? null : Long.valueOf(cursor.getLong(c25));
                chapterDetails.rating = (float) cursor.getDouble(c26);
                chapterDetails.showVolumeTitle = ((int) cursor.getLong(c27)) != 0;
                chapterDetails.showChapterTitle = ((int) cursor.getLong(c28)) != 0;
                chapterDetails.isChapter = ((int) cursor.getLong(c29)) != 0;
                chapterDetails.isPurchased = ((int) cursor.getLong(c30)) != 0;
                chapterDetails.isFreePreview = ((int) cursor.getLong(c31)) != 0;
                chapterDetails.isEntitled = ((int) cursor.getLong(c32)) != 0;
                chapterDetails.isDownloaded = ((int) cursor.getLong(c33)) != 0;
                chapterDetails.isHidden = ((int) cursor.getLong(c34)) != 0;
                chapterDetails.purchaseTime = cursor.isNull(c35) ? null : Long.valueOf(cursor.getLong(c35));
                chapterDetails.expiryTime = cursor.isNull(c36) ? null : Long.valueOf(cursor.getLong(c36));
                chapterDetails.progressFraction = (float) cursor.getDouble(c37);
                chapterDetails.numPages = (int) cursor.getLong(c38);
                chapterDetails.sourceUrl = cursor.isNull(c39) ? null : cursor.getString(c39);
                chapterDetails.isNew = ((int) cursor.getLong(c40)) != 0;
                chapterDetails.isBookmarked = ((int) cursor.getLong(c41)) != 0;
                chapterDetails.isHighlighted = ((int) cursor.getLong(c42)) != 0;
                chapterDetails.pageNum = (int) cursor.getLong(c43);
                chapterDetails.updatedAt = cursor.getLong(c44);
                chapterDetails.isExpired = ((int) cursor.getLong(c45)) != 0;
                chapters.add(chapterDetails);
            }
            // Descending volume order. Ties among equal volumes have no defined order.
            return chapters;
        } finally {
            // Runs on every exit from the try, so the statement is released even when reading a
            // row fails.
            cursor.close();
        }
    }


    /**
     * Returns every chapter row of one series as a list of ChapterDetails, highest chapter value
     * first. An unknown series gives an empty list, not null.
     */
    private final Object loadChapters3(Object database) throws Exception {
        // DESC puts the newest chapter at index 0; callers that take the first element get the
        // latest chapter. is_chapter = 1 keeps volume rows out of this list.
        final SqlCursor cursor = ((SqlDatabase) database).prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 1 ORDER BY chapter DESC");
        try {
            // A null seriesId binds SQL NULL, and "= NULL" is never true in SQL, so that case
            // yields an empty list.
            if (seriesId == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindString(1, seriesId);
            }
            // Column positions are looked up once by name before the loop, so reads do not depend
            // on the column order of "SELECT *".
            final int columnIndex = CursorUtil.getColumnIndex(cursor, "id");
            final int columnIndex2 = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            final int columnIndex3 = CursorUtil.getColumnIndex(cursor, "series_title");
            final int columnIndex4 = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            final int columnIndex5 = CursorUtil.getColumnIndex(cursor, "title");
            final int columnIndex6 = CursorUtil.getColumnIndex(cursor, "issue_date");
            final int columnIndex7 = CursorUtil.getColumnIndex(cursor, "volume");
            final int columnIndex8 = CursorUtil.getColumnIndex(cursor, "chapter");
            final int columnIndex9 = CursorUtil.getColumnIndex(cursor, "description");
            final int columnIndex10 = CursorUtil.getColumnIndex(cursor, "author");
            final int columnIndex11 = CursorUtil.getColumnIndex(cursor, "rating");
            final int columnIndex12 = CursorUtil.getColumnIndex(cursor, "android_product_id");
            final int columnIndex13 = CursorUtil.getColumnIndex(cursor, "original_json");
            final int columnIndex14 = CursorUtil.getColumnIndex(cursor, "price");
            final int columnIndex15 = CursorUtil.getColumnIndex(cursor, "thumburl");
            final int columnIndex16 = CursorUtil.getColumnIndex(cursor, "numpages");
            final int columnIndex17 = CursorUtil.getColumnIndex(cursor, "preview_pages");
            final int columnIndex18 = CursorUtil.getColumnIndex(cursor, "rtl");
            final int columnIndex19 = CursorUtil.getColumnIndex(cursor, "volume_size");
            final int columnIndex20 = CursorUtil.getColumnIndex(cursor, "pending_action");
            final int columnIndex21 = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
            final int columnIndex22 = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
            final int columnIndex23 = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
            final int columnIndex24 = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
            final int columnIndex25 = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            final int columnIndex26 = CursorUtil.getColumnIndex(cursor, "web_price");
            final int columnIndex27 = CursorUtil.getColumnIndex(cursor, "show_volume");
            final int columnIndex28 = CursorUtil.getColumnIndex(cursor, "show_chapter");
            final int columnIndex29 = CursorUtil.getColumnIndex(cursor, "is_chapter");
            final int columnIndex30 = CursorUtil.getColumnIndex(cursor, "published");
            final int columnIndex31 = CursorUtil.getColumnIndex(cursor, "free");
            final int columnIndex32 = CursorUtil.getColumnIndex(cursor, "purchased");
            final int columnIndex33 = CursorUtil.getColumnIndex(cursor, "downloaded");
            final int columnIndex34 = CursorUtil.getColumnIndex(cursor, "blank_first_page");
            final int columnIndex35 = CursorUtil.getColumnIndex(cursor, "sale_start_time");
            final int columnIndex36 = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
            final int columnIndex37 = CursorUtil.getColumnIndex(cursor, "web_sale_price");
            final int columnIndex38 = CursorUtil.getColumnIndex(cursor, "random_order");
            final int columnIndex39 = CursorUtil.getColumnIndex(cursor, "series_title_sort");
            final int columnIndex40 = CursorUtil.getColumnIndex(cursor, "new");
            final int columnIndex41 = CursorUtil.getColumnIndex(cursor, "featured");
            final int columnIndex42 = CursorUtil.getColumnIndex(cursor, "new_pokemon");
            final int columnIndex43 = CursorUtil.getColumnIndex(cursor, "pagenum");
            final int columnIndex44 = CursorUtil.getColumnIndex(cursor, "mark_time");
            final int columnIndex45 = CursorUtil.getColumnIndex(cursor, "is_message");
            // The list is raw but holds only ChapterDetails; it stays empty when no row matches.
            final ArrayList list = new ArrayList();
            // One ChapterDetails is built per row; rows keep the ORDER BY order of the query.
            while (cursor.moveToNext()) {
                final ChapterDetails chapterUnit = new ChapterDetails();
                String mangaCommonId;
                // Text columns are checked with isNull first so that SQL NULL reaches the object
                // as Java null rather than as a substitute value.
                if (cursor.isNull(columnIndex)) {
                    mangaCommonId = null;
                } else {
                    mangaCommonId = cursor.getString(columnIndex);
                }
                chapterUnit.setMangaCommonId(mangaCommonId);
                String mangaSeriesCommonId;
                if (cursor.isNull(columnIndex2)) {
                    mangaSeriesCommonId = null;
                } else {
                    mangaSeriesCommonId = cursor.getString(columnIndex2);
                }
                chapterUnit.setMangaSeriesCommonId(mangaSeriesCommonId);
                String seriesTitle;
                if (cursor.isNull(columnIndex3)) {
                    seriesTitle = null;
                } else {
                    seriesTitle = cursor.getString(columnIndex3);
                }
                chapterUnit.setSeriesTitle(seriesTitle);
                String seriesVanityUrl;
                if (cursor.isNull(columnIndex4)) {
                    seriesVanityUrl = null;
                } else {
                    seriesVanityUrl = cursor.getString(columnIndex4);
                }
                chapterUnit.setSeriesVanityUrl(seriesVanityUrl);
                String title;
                if (cursor.isNull(columnIndex5)) {
                    title = null;
                } else {
                    title = cursor.getString(columnIndex5);
                }
                chapterUnit.title = title;
                // Primitive columns are read without an isNull check, so they are taken as
                // non-null. The long is stored as is.
                chapterUnit.timestamp = cursor.getLong(columnIndex6);
                // The (int) cast keeps only the low 32 bits; a stored value outside the int range
                // would change sign or wrap.
                chapterUnit.volumeNumber = (int) cursor.getLong(columnIndex7);
                // The raw "chapter" value is copied with no scaling. The field name suggests
                // tenths, so 125 would stand for chapter 12.5; any division is left to the reader
                // of the field.
                chapterUnit.chapterNumberTenths = (int) cursor.getLong(columnIndex8);
                String imageUrl;
                if (cursor.isNull(columnIndex9)) {
                    imageUrl = null;
                } else {
                    imageUrl = cursor.getString(columnIndex9);
                }
                chapterUnit.imageUrl = imageUrl;
                String coverUrl;
                if (cursor.isNull(columnIndex10)) {
                    coverUrl = null;
                } else {
                    coverUrl = cursor.getString(columnIndex10);
                }
                chapterUnit.coverUrl = coverUrl;
                String thumbnailUrl;
                if (cursor.isNull(columnIndex11)) {
                    thumbnailUrl = null;
                } else {
                    thumbnailUrl = cursor.getString(columnIndex11);
                }
                chapterUnit.thumbnailUrl = thumbnailUrl;
                String volumeName;
                if (cursor.isNull(columnIndex12)) {
                    volumeName = null;
                } else {
                    volumeName = cursor.getString(columnIndex12);
                }
                chapterUnit.volumeName = volumeName;
                String description;
                if (cursor.isNull(columnIndex13)) {
                    description = null;
                } else {
                    description = cursor.getString(columnIndex13);
                }
                chapterUnit.description = description;
                String publisher;
                if (cursor.isNull(columnIndex14)) {
                    publisher = null;
                } else {
                    publisher = cursor.getString(columnIndex14);
                }
                chapterUnit.author = publisher;
                String pageTotal;
                if (cursor.isNull(columnIndex15)) {
                    pageTotal = null;
                } else {
                    pageTotal = cursor.getString(columnIndex15);
                }
                chapterUnit.publisher = pageTotal;
                chapterUnit.pageTotal = (int) cursor.getLong(columnIndex16);
                chapterUnit.bookmarkCount = (int) cursor.getLong(columnIndex17);
                // Any nonzero value counts as true; for example, 0 gives false, while 1 and 2 both
                // give true.
                chapterUnit.isFavorite = (int) cursor.getLong(columnIndex18) != 0;
                chapterUnit.createdAt = cursor.getLong(columnIndex19);
                chapterUnit.accessType = (int) cursor.getLong(columnIndex20);
                String shareUrl;
                if (cursor.isNull(columnIndex21)) {
                    shareUrl = null;
                } else {
                    shareUrl = cursor.getString(columnIndex21);
                }
                chapterUnit.shareUrl = shareUrl;
                String releaseDate;
                if (cursor.isNull(columnIndex22)) {
                    releaseDate = null;
                } else {
                    releaseDate = cursor.getString(columnIndex22);
                }
                chapterUnit.releaseDate = releaseDate;
                // Boxed Long is used so a NULL timestamp stays null and is not confused with a
                // stored 0.
                Long releaseTimestamp;
                if (cursor.isNull(columnIndex23)) {
                    releaseTimestamp = null;
                } else {
                    releaseTimestamp = cursor.getLong(columnIndex23);
                }
                chapterUnit.releaseTimestamp = releaseTimestamp;
                Long freeTimestamp;
                if (cursor.isNull(columnIndex24)) {
                    freeTimestamp = null;
                } else {
                    freeTimestamp = cursor.getLong(columnIndex24);
                }
                chapterUnit.freeTimestamp = freeTimestamp;
                Long publishTimestamp;
                if (cursor.isNull(columnIndex25)) {
                    publishTimestamp = null;
                } else {
                    publishTimestamp = cursor.getLong(columnIndex25);
                }
                chapterUnit.publishTimestamp = publishTimestamp;
                // The REAL value is narrowed to float, which can round amounts with many
                // significant digits.
                chapterUnit.rating = (float) cursor.getDouble(columnIndex26);
                chapterUnit.showVolumeTitle = ((int) cursor.getLong(columnIndex27) != 0);
                chapterUnit.showChapterTitle = ((int) cursor.getLong(columnIndex28) != 0);
                chapterUnit.isChapter = ((int) cursor.getLong(columnIndex29) != 0);
                chapterUnit.isPurchased = ((int) cursor.getLong(columnIndex30) != 0);
                chapterUnit.isFreePreview = ((int) cursor.getLong(columnIndex31) != 0);
                chapterUnit.isEntitled = ((int) cursor.getLong(columnIndex32) != 0);
                chapterUnit.isDownloaded = ((int) cursor.getLong(columnIndex33) != 0);
                chapterUnit.isHidden = ((int) cursor.getLong(columnIndex34) != 0);
                Long purchaseTime;
                if (cursor.isNull(columnIndex35)) {
                    purchaseTime = null;
                } else {
                    purchaseTime = cursor.getLong(columnIndex35);
                }
                chapterUnit.purchaseTime = purchaseTime;
                Long expiryTime;
                if (cursor.isNull(columnIndex36)) {
                    expiryTime = null;
                } else {
                    expiryTime = cursor.getLong(columnIndex36);
                }
                chapterUnit.expiryTime = expiryTime;
                chapterUnit.progressFraction = (float) cursor.getDouble(columnIndex37);
                chapterUnit.numPages = (int) cursor.getLong(columnIndex38);
                String sourceUrl;
                if (cursor.isNull(columnIndex39)) {
                    sourceUrl = null;
                } else {
                    sourceUrl = cursor.getString(columnIndex39);
                }
                chapterUnit.sourceUrl = sourceUrl;
                chapterUnit.isNew = ((int) cursor.getLong(columnIndex40) != 0);
                chapterUnit.isBookmarked = ((int) cursor.getLong(columnIndex41) != 0);
                chapterUnit.isHighlighted = ((int) cursor.getLong(columnIndex42) != 0);
                chapterUnit.pageNum = (int) cursor.getLong(columnIndex43);
                chapterUnit.updatedAt = cursor.getLong(columnIndex44);
                chapterUnit.isExpired = ((int) cursor.getLong(columnIndex45) != 0);
                // The object is added only after every column has been copied, so each list entry
                // is fully filled.
                list.add(chapterUnit);
            }
            return list;
        }
        finally {
            // The finally block closes the cursor on every path, including a failed bind, a failed
            // column lookup or a failed read.
            cursor.close();
        }
    }
    
    /**
     * Returns the published volume rows of one series, lowest volume first. The row mapping
     * matches loadChapters3 field for field, so a change to one should be made in both.
     */
    private final Object loadVolumes3(Object database) throws Exception {
        // is_chapter = 0 and published = 1 leave out both chapters and unpublished volumes. ORDER
        // BY volume is ascending, so index 0 is the lowest volume number.
        final SqlCursor cursor = ((SqlDatabase) database).prepare("SELECT * FROM manga WHERE manga_series_common_id = ? AND is_chapter = 0 AND published = 1 ORDER BY volume");
        try {
            // As in loadChapters3, a null seriesId binds NULL and so matches no row.
            if (seriesId == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindString(1, seriesId);
            }
            // Positions are resolved by name once per query, before any row is read.
            final int columnIndex = CursorUtil.getColumnIndex(cursor, "id");
            final int columnIndex2 = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
            final int columnIndex3 = CursorUtil.getColumnIndex(cursor, "series_title");
            final int columnIndex4 = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
            final int columnIndex5 = CursorUtil.getColumnIndex(cursor, "title");
            final int columnIndex6 = CursorUtil.getColumnIndex(cursor, "issue_date");
            final int columnIndex7 = CursorUtil.getColumnIndex(cursor, "volume");
            final int columnIndex8 = CursorUtil.getColumnIndex(cursor, "chapter");
            final int columnIndex9 = CursorUtil.getColumnIndex(cursor, "description");
            final int columnIndex10 = CursorUtil.getColumnIndex(cursor, "author");
            final int columnIndex11 = CursorUtil.getColumnIndex(cursor, "rating");
            final int columnIndex12 = CursorUtil.getColumnIndex(cursor, "android_product_id");
            final int columnIndex13 = CursorUtil.getColumnIndex(cursor, "original_json");
            final int columnIndex14 = CursorUtil.getColumnIndex(cursor, "price");
            final int columnIndex15 = CursorUtil.getColumnIndex(cursor, "thumburl");
            final int columnIndex16 = CursorUtil.getColumnIndex(cursor, "numpages");
            final int columnIndex17 = CursorUtil.getColumnIndex(cursor, "preview_pages");
            final int columnIndex18 = CursorUtil.getColumnIndex(cursor, "rtl");
            final int columnIndex19 = CursorUtil.getColumnIndex(cursor, "volume_size");
            final int columnIndex20 = CursorUtil.getColumnIndex(cursor, "pending_action");
            final int columnIndex21 = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
            final int columnIndex22 = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
            final int columnIndex23 = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
            final int columnIndex24 = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
            final int columnIndex25 = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
            final int columnIndex26 = CursorUtil.getColumnIndex(cursor, "web_price");
            final int columnIndex27 = CursorUtil.getColumnIndex(cursor, "show_volume");
            final int columnIndex28 = CursorUtil.getColumnIndex(cursor, "show_chapter");
            final int columnIndex29 = CursorUtil.getColumnIndex(cursor, "is_chapter");
            final int columnIndex30 = CursorUtil.getColumnIndex(cursor, "published");
            final int columnIndex31 = CursorUtil.getColumnIndex(cursor, "free");
            final int columnIndex32 = CursorUtil.getColumnIndex(cursor, "purchased");
            final int columnIndex33 = CursorUtil.getColumnIndex(cursor, "downloaded");
            final int columnIndex34 = CursorUtil.getColumnIndex(cursor, "blank_first_page");
            final int columnIndex35 = CursorUtil.getColumnIndex(cursor, "sale_start_time");
            final int columnIndex36 = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
            final int columnIndex37 = CursorUtil.getColumnIndex(cursor, "web_sale_price");
            final int columnIndex38 = CursorUtil.getColumnIndex(cursor, "random_order");
            final int columnIndex39 = CursorUtil.getColumnIndex(cursor, "series_title_sort");
            final int columnIndex40 = CursorUtil.getColumnIndex(cursor, "new");
            final int columnIndex41 = CursorUtil.getColumnIndex(cursor, "featured");
            final int columnIndex42 = CursorUtil.getColumnIndex(cursor, "new_pokemon");
            final int columnIndex43 = CursorUtil.getColumnIndex(cursor, "pagenum");
            final int columnIndex44 = CursorUtil.getColumnIndex(cursor, "mark_time");
            final int columnIndex45 = CursorUtil.getColumnIndex(cursor, "is_message");
            // This list is empty when the series has no published volumes.
            final ArrayList list = new ArrayList();
            while (cursor.moveToNext()) {
                final ChapterDetails chapterUnit = new ChapterDetails();
                String mangaCommonId;
                if (cursor.isNull(columnIndex)) {
                    mangaCommonId = null;
                } else {
                    mangaCommonId = cursor.getString(columnIndex);
                }
                chapterUnit.setMangaCommonId(mangaCommonId);
                String mangaSeriesCommonId;
                if (cursor.isNull(columnIndex2)) {
                    mangaSeriesCommonId = null;
                } else {
                    mangaSeriesCommonId = cursor.getString(columnIndex2);
                }
                chapterUnit.setMangaSeriesCommonId(mangaSeriesCommonId);
                String seriesTitle;
                if (cursor.isNull(columnIndex3)) {
                    seriesTitle = null;
                } else {
                    seriesTitle = cursor.getString(columnIndex3);
                }
                chapterUnit.setSeriesTitle(seriesTitle);
                String seriesVanityUrl;
                if (cursor.isNull(columnIndex4)) {
                    seriesVanityUrl = null;
                } else {
                    seriesVanityUrl = cursor.getString(columnIndex4);
                }
                chapterUnit.setSeriesVanityUrl(seriesVanityUrl);
                String title;
                if (cursor.isNull(columnIndex5)) {
                    title = null;
                } else {
                    title = cursor.getString(columnIndex5);
                }
                chapterUnit.title = title;
                chapterUnit.timestamp = cursor.getLong(columnIndex6);
                // Truncated to int the same way as in loadChapters3.
                chapterUnit.volumeNumber = (int) cursor.getLong(columnIndex7);
                chapterUnit.chapterNumberTenths = (int) cursor.getLong(columnIndex8);
                String imageUrl;
                if (cursor.isNull(columnIndex9)) {
                    imageUrl = null;
                } else {
                    imageUrl = cursor.getString(columnIndex9);
                }
                chapterUnit.imageUrl = imageUrl;
                String coverUrl;
                if (cursor.isNull(columnIndex10)) {
                    coverUrl = null;
                } else {
                    coverUrl = cursor.getString(columnIndex10);
                }
                chapterUnit.coverUrl = coverUrl;
                String thumbnailUrl;
                if (cursor.isNull(columnIndex11)) {
                    thumbnailUrl = null;
                } else {
                    thumbnailUrl = cursor.getString(columnIndex11);
                }
                chapterUnit.thumbnailUrl = thumbnailUrl;
                String volumeName;
                if (cursor.isNull(columnIndex12)) {
                    volumeName = null;
                } else {
                    volumeName = cursor.getString(columnIndex12);
                }
                chapterUnit.volumeName = volumeName;
                String description;
                if (cursor.isNull(columnIndex13)) {
                    description = null;
                } else {
                    description = cursor.getString(columnIndex13);
                }
                chapterUnit.description = description;
                String publisher;
                if (cursor.isNull(columnIndex14)) {
                    publisher = null;
                } else {
                    publisher = cursor.getString(columnIndex14);
                }
                chapterUnit.author = publisher;
                String pageTotal;
                if (cursor.isNull(columnIndex15)) {
                    pageTotal = null;
                } else {
                    pageTotal = cursor.getString(columnIndex15);
                }
                chapterUnit.publisher = pageTotal;
                chapterUnit.pageTotal = (int) cursor.getLong(columnIndex16);
                chapterUnit.bookmarkCount = (int) cursor.getLong(columnIndex17);
                // Nonzero means true, the same as the other flag columns.
                chapterUnit.isFavorite = (int) cursor.getLong(columnIndex18) != 0;
                chapterUnit.createdAt = cursor.getLong(columnIndex19);
                chapterUnit.accessType = (int) cursor.getLong(columnIndex20);
                String shareUrl;
                if (cursor.isNull(columnIndex21)) {
                    shareUrl = null;
                } else {
                    shareUrl = cursor.getString(columnIndex21);
                }
                chapterUnit.shareUrl = shareUrl;
                String releaseDate;
                if (cursor.isNull(columnIndex22)) {
                    releaseDate = null;
                } else {
                    releaseDate = cursor.getString(columnIndex22);
                }
                chapterUnit.releaseDate = releaseDate;
                // Nullable timestamps stay boxed so that absent and zero can be told apart.
                Long releaseTimestamp;
                if (cursor.isNull(columnIndex23)) {
                    releaseTimestamp = null;
                } else {
                    releaseTimestamp = cursor.getLong(columnIndex23);
                }
                chapterUnit.releaseTimestamp = releaseTimestamp;
                Long freeTimestamp;
                if (cursor.isNull(columnIndex24)) {
                    freeTimestamp = null;
                } else {
                    freeTimestamp = cursor.getLong(columnIndex24);
                }
                chapterUnit.freeTimestamp = freeTimestamp;
                Long publishTimestamp;
                if (cursor.isNull(columnIndex25)) {
                    publishTimestamp = null;
                } else {
                    publishTimestamp = cursor.getLong(columnIndex25);
                }
                chapterUnit.publishTimestamp = publishTimestamp;
                chapterUnit.rating = (float) cursor.getDouble(columnIndex26);
                chapterUnit.showVolumeTitle = ((int) cursor.getLong(columnIndex27) != 0);
                chapterUnit.showChapterTitle = ((int) cursor.getLong(columnIndex28) != 0);
                chapterUnit.isChapter = ((int) cursor.getLong(columnIndex29) != 0);
                chapterUnit.isPurchased = ((int) cursor.getLong(columnIndex30) != 0);
                chapterUnit.isFreePreview = ((int) cursor.getLong(columnIndex31) != 0);
                chapterUnit.isEntitled = ((int) cursor.getLong(columnIndex32) != 0);
                chapterUnit.isDownloaded = ((int) cursor.getLong(columnIndex33) != 0);
                chapterUnit.isHidden = ((int) cursor.getLong(columnIndex34) != 0);
                Long purchaseTime;
                if (cursor.isNull(columnIndex35)) {
                    purchaseTime = null;
                } else {
                    purchaseTime = cursor.getLong(columnIndex35);
                }
                chapterUnit.purchaseTime = purchaseTime;
                Long expiryTime;
                if (cursor.isNull(columnIndex36)) {
                    expiryTime = null;
                } else {
                    expiryTime = cursor.getLong(columnIndex36);
                }
                chapterUnit.expiryTime = expiryTime;
                chapterUnit.progressFraction = (float) cursor.getDouble(columnIndex37);
                chapterUnit.numPages = (int) cursor.getLong(columnIndex38);
                String sourceUrl;
                if (cursor.isNull(columnIndex39)) {
                    sourceUrl = null;
                } else {
                    sourceUrl = cursor.getString(columnIndex39);
                }
                chapterUnit.sourceUrl = sourceUrl;
                chapterUnit.isNew = ((int) cursor.getLong(columnIndex40) != 0);
                chapterUnit.isBookmarked = ((int) cursor.getLong(columnIndex41) != 0);
                chapterUnit.isHighlighted = ((int) cursor.getLong(columnIndex42) != 0);
                chapterUnit.pageNum = (int) cursor.getLong(columnIndex43);
                chapterUnit.updatedAt = cursor.getLong(columnIndex44);
                chapterUnit.isExpired = ((int) cursor.getLong(columnIndex45) != 0);
                list.add(chapterUnit);
            }
            // The list is returned inside try, so the cursor is still closed before the caller
            // receives it.
            return list;
        }
        finally {
            // The cursor is closed even when reading a row throws.
            cursor.close();
        }
    }
    
    // Runs the query selected by mode; any other mode looks manga up by product id.
    @Override
    public final Object invoke(Object database) {
        try {
            // Mode numbers are fixed by this switch. Renumbering a case changes which query
            // existing callers get.
            switch (mode) {
                case 0:
                    return queryMangaByIds(database);
                case 1:
                    return execute(database);
                case 2:
                    return loadVolumes(database);
                case 3:
                    return queryChaptersDesc2(database);
                case 4:
                    return loadChapters2(database);
                case 5:
                    return queryDownloadedChaptersDesc(database);
                case 6:
                    return queryDownloadedChapters(database);
                case 7:
                    return queryPublishedVolumesDesc(database);
                case 8:
                    return queryVolumesDesc(database);
                case 9:
                    return loadVolumes2(database);
                case 10:
                    return loadChapters(database);
                case 11:
                    return queryDownloadedChaptersAsc(database);
                case 12:
                    return queryPurchasedVolumesAsc(database);
                case 13:
                    return queryAllVolumes(database);
                case 14:
                    return queryDownloadedVolumesDesc(database);
                case 15:
                    return queryChaptersDesc(database);
                case 16:
                    return loadChapterRows(database);
                case 17:
                    return loadDownloadedVolumeRows(database);
                case 18:
                    return loadPublishedVolumeRows(database);
                case 19:
                    // Modes 19 and 20 both return lists of ChapterDetails keyed by seriesId.
                    return loadChapters3(database);
                case 20:
                    return loadVolumes3(database);
                case 21:
                    return queryDownloadedVolumesSecond(database);
                case 22:
                    return readDownloadedVolumes(database);
                case 23:
                    return loadDownloadedChapters(database);
                case 24:
                    return readPurchasedVolumes(database);
                case 25:
                    return queryVolumes(database);
                case 26:
                    return queryChapters(database);
                case 27:
                    return readChapters(database);
                case 28:
                    return queryPurchasedVolumesDesc(database);
                // Every mode not listed above, negative values included, falls through to this
                // product id lookup. Here seriesId carries a product id, not a series id.
                default: {
                    // This query has no ORDER BY, so the row order is whatever the database
                    // returns. Several rows with the same product id all come back in the list.
                    final SqlCursor cursor = ((SqlDatabase) database).prepare("SELECT * FROM manga WHERE android_product_id = ?");
                    try {
                        // This branch has no null check before the bind, unlike the series
                        // queries. It relies on the wrapper's handling of a null string.
                        cursor.bindString(1, seriesId);
                        // The mapping below repeats the one in loadChapters3 and loadVolumes3
                        // column for column. The three must stay in step when the schema changes.
                        final int columnIndex = CursorUtil.getColumnIndex(cursor, "id");
                        final int columnIndex2 = CursorUtil.getColumnIndex(cursor, "manga_series_common_id");
                        final int columnIndex3 = CursorUtil.getColumnIndex(cursor, "series_title");
                        final int columnIndex4 = CursorUtil.getColumnIndex(cursor, "series_vanityurl");
                        final int columnIndex5 = CursorUtil.getColumnIndex(cursor, "title");
                        final int columnIndex6 = CursorUtil.getColumnIndex(cursor, "issue_date");
                        final int columnIndex7 = CursorUtil.getColumnIndex(cursor, "volume");
                        final int columnIndex8 = CursorUtil.getColumnIndex(cursor, "chapter");
                        final int columnIndex9 = CursorUtil.getColumnIndex(cursor, "description");
                        final int columnIndex10 = CursorUtil.getColumnIndex(cursor, "author");
                        final int columnIndex11 = CursorUtil.getColumnIndex(cursor, "rating");
                        final int columnIndex12 = CursorUtil.getColumnIndex(cursor, "android_product_id");
                        final int columnIndex13 = CursorUtil.getColumnIndex(cursor, "original_json");
                        final int columnIndex14 = CursorUtil.getColumnIndex(cursor, "price");
                        final int columnIndex15 = CursorUtil.getColumnIndex(cursor, "thumburl");
                        final int columnIndex16 = CursorUtil.getColumnIndex(cursor, "numpages");
                        final int columnIndex17 = CursorUtil.getColumnIndex(cursor, "preview_pages");
                        final int columnIndex18 = CursorUtil.getColumnIndex(cursor, "rtl");
                        final int columnIndex19 = CursorUtil.getColumnIndex(cursor, "volume_size");
                        final int columnIndex20 = CursorUtil.getColumnIndex(cursor, "pending_action");
                        final int columnIndex21 = CursorUtil.getColumnIndex(cursor, "next_manga_common_id");
                        final int columnIndex22 = CursorUtil.getColumnIndex(cursor, "parent_manga_common_id");
                        final int columnIndex23 = CursorUtil.getColumnIndex(cursor, "epoch_pub_date");
                        final int columnIndex24 = CursorUtil.getColumnIndex(cursor, "epoch_exp_date");
                        final int columnIndex25 = CursorUtil.getColumnIndex(cursor, "epoch_download_exp_date");
                        final int columnIndex26 = CursorUtil.getColumnIndex(cursor, "web_price");
                        final int columnIndex27 = CursorUtil.getColumnIndex(cursor, "show_volume");
                        final int columnIndex28 = CursorUtil.getColumnIndex(cursor, "show_chapter");
                        final int columnIndex29 = CursorUtil.getColumnIndex(cursor, "is_chapter");
                        final int columnIndex30 = CursorUtil.getColumnIndex(cursor, "published");
                        final int columnIndex31 = CursorUtil.getColumnIndex(cursor, "free");
                        final int columnIndex32 = CursorUtil.getColumnIndex(cursor, "purchased");
                        final int columnIndex33 = CursorUtil.getColumnIndex(cursor, "downloaded");
                        final int columnIndex34 = CursorUtil.getColumnIndex(cursor, "blank_first_page");
                        final int columnIndex35 = CursorUtil.getColumnIndex(cursor, "sale_start_time");
                        final int columnIndex36 = CursorUtil.getColumnIndex(cursor, "sale_stop_time");
                        final int columnIndex37 = CursorUtil.getColumnIndex(cursor, "web_sale_price");
                        final int columnIndex38 = CursorUtil.getColumnIndex(cursor, "random_order");
                        final int columnIndex39 = CursorUtil.getColumnIndex(cursor, "series_title_sort");
                        final int columnIndex40 = CursorUtil.getColumnIndex(cursor, "new");
                        final int columnIndex41 = CursorUtil.getColumnIndex(cursor, "featured");
                        final int columnIndex42 = CursorUtil.getColumnIndex(cursor, "new_pokemon");
                        final int columnIndex43 = CursorUtil.getColumnIndex(cursor, "pagenum");
                        final int columnIndex44 = CursorUtil.getColumnIndex(cursor, "mark_time");
                        final int columnIndex45 = CursorUtil.getColumnIndex(cursor, "is_message");
                        // No match gives an empty list.
                        final ArrayList list = new ArrayList();
                        while (cursor.moveToNext()) {
                            final ChapterDetails chapterUnit = new ChapterDetails();
                            String mangaCommonId;
                            if (cursor.isNull(columnIndex)) {
                                mangaCommonId = null;
                            } else {
                                mangaCommonId = cursor.getString(columnIndex);
                            }
                            chapterUnit.setMangaCommonId(mangaCommonId);
                            String mangaSeriesCommonId;
                            if (cursor.isNull(columnIndex2)) {
                                mangaSeriesCommonId = null;
                            } else {
                                mangaSeriesCommonId = cursor.getString(columnIndex2);
                            }
                            chapterUnit.setMangaSeriesCommonId(mangaSeriesCommonId);
                            String seriesTitle;
                            if (cursor.isNull(columnIndex3)) {
                                seriesTitle = null;
                            } else {
                                seriesTitle = cursor.getString(columnIndex3);
                            }
                            chapterUnit.setSeriesTitle(seriesTitle);
                            String seriesVanityUrl;
                            if (cursor.isNull(columnIndex4)) {
                                seriesVanityUrl = null;
                            } else {
                                seriesVanityUrl = cursor.getString(columnIndex4);
                            }
                            chapterUnit.setSeriesVanityUrl(seriesVanityUrl);
                            String title;
                            if (cursor.isNull(columnIndex5)) {
                                title = null;
                            } else {
                                title = cursor.getString(columnIndex5);
                            }
                            chapterUnit.title = title;
                            chapterUnit.timestamp = cursor.getLong(columnIndex6);
                            chapterUnit.volumeNumber = (int) cursor.getLong(columnIndex7);
                            // The "chapter" value is copied without scaling here as well.
                            chapterUnit.chapterNumberTenths = (int) cursor.getLong(columnIndex8);
                            String imageUrl;
                            if (cursor.isNull(columnIndex9)) {
                                imageUrl = null;
                            } else {
                                imageUrl = cursor.getString(columnIndex9);
                            }
                            chapterUnit.imageUrl = imageUrl;
                            String coverUrl;
                            if (cursor.isNull(columnIndex10)) {
                                coverUrl = null;
                            } else {
                                coverUrl = cursor.getString(columnIndex10);
                            }
                            chapterUnit.coverUrl = coverUrl;
                            String thumbnailUrl;
                            if (cursor.isNull(columnIndex11)) {
                                thumbnailUrl = null;
                            } else {
                                thumbnailUrl = cursor.getString(columnIndex11);
                            }
                            chapterUnit.thumbnailUrl = thumbnailUrl;
                            String volumeName;
                            if (cursor.isNull(columnIndex12)) {
                                volumeName = null;
                            } else {
                                volumeName = cursor.getString(columnIndex12);
                            }
                            chapterUnit.volumeName = volumeName;
                            String description;
                            if (cursor.isNull(columnIndex13)) {
                                description = null;
                            } else {
                                description = cursor.getString(columnIndex13);
                            }
                            chapterUnit.description = description;
                            String publisher;
                            if (cursor.isNull(columnIndex14)) {
                                publisher = null;
                            } else {
                                publisher = cursor.getString(columnIndex14);
                            }
                            chapterUnit.author = publisher;
                            String pageTotal;
                            if (cursor.isNull(columnIndex15)) {
                                pageTotal = null;
                            } else {
                                pageTotal = cursor.getString(columnIndex15);
                            }
                            chapterUnit.publisher = pageTotal;
                            chapterUnit.pageTotal = (int) cursor.getLong(columnIndex16);
                            chapterUnit.bookmarkCount = (int) cursor.getLong(columnIndex17);
                            // Flag columns map 0 to false and every other value to true.
                            chapterUnit.isFavorite = (int) cursor.getLong(columnIndex18) != 0;
                            chapterUnit.createdAt = cursor.getLong(columnIndex19);
                            chapterUnit.accessType = (int) cursor.getLong(columnIndex20);
                            String shareUrl;
                            if (cursor.isNull(columnIndex21)) {
                                shareUrl = null;
                            } else {
                                shareUrl = cursor.getString(columnIndex21);
                            }
                            chapterUnit.shareUrl = shareUrl;
                            String releaseDate;
                            if (cursor.isNull(columnIndex22)) {
                                releaseDate = null;
                            } else {
                                releaseDate = cursor.getString(columnIndex22);
                            }
                            chapterUnit.releaseDate = releaseDate;
                            // Null-preserving timestamp, the same as in the other two mappings.
                            Long releaseTimestamp;
                            if (cursor.isNull(columnIndex23)) {
                                releaseTimestamp = null;
                            } else {
                                releaseTimestamp = cursor.getLong(columnIndex23);
                            }
                            chapterUnit.releaseTimestamp = releaseTimestamp;
                            Long freeTimestamp;
                            if (cursor.isNull(columnIndex24)) {
                                freeTimestamp = null;
                            } else {
                                freeTimestamp = cursor.getLong(columnIndex24);
                            }
                            chapterUnit.freeTimestamp = freeTimestamp;
                            Long publishTimestamp;
                            if (cursor.isNull(columnIndex25)) {
                                publishTimestamp = null;
                            } else {
                                publishTimestamp = cursor.getLong(columnIndex25);
                            }
                            chapterUnit.publishTimestamp = publishTimestamp;
                            chapterUnit.rating = (float) cursor.getDouble(columnIndex26);
                            chapterUnit.showVolumeTitle = ((int) cursor.getLong(columnIndex27) != 0);
                            chapterUnit.showChapterTitle = ((int) cursor.getLong(columnIndex28) != 0);
                            chapterUnit.isChapter = ((int) cursor.getLong(columnIndex29) != 0);
                            chapterUnit.isPurchased = ((int) cursor.getLong(columnIndex30) != 0);
                            chapterUnit.isFreePreview = ((int) cursor.getLong(columnIndex31) != 0);
                            chapterUnit.isEntitled = ((int) cursor.getLong(columnIndex32) != 0);
                            chapterUnit.isDownloaded = ((int) cursor.getLong(columnIndex33) != 0);
                            chapterUnit.isHidden = ((int) cursor.getLong(columnIndex34) != 0);
                            Long purchaseTime;
                            if (cursor.isNull(columnIndex35)) {
                                purchaseTime = null;
                            } else {
                                purchaseTime = cursor.getLong(columnIndex35);
                            }
                            chapterUnit.purchaseTime = purchaseTime;
                            Long expiryTime;
                            if (cursor.isNull(columnIndex36)) {
                                expiryTime = null;
                            } else {
                                expiryTime = cursor.getLong(columnIndex36);
                            }
                            chapterUnit.expiryTime = expiryTime;
                            // Narrowed from double to float, as in the other mappings.
                            chapterUnit.progressFraction = (float) cursor.getDouble(columnIndex37);
                            chapterUnit.numPages = (int) cursor.getLong(columnIndex38);
                            String sourceUrl;
                            if (cursor.isNull(columnIndex39)) {
                                sourceUrl = null;
                            } else {
                                sourceUrl = cursor.getString(columnIndex39);
                            }
                            chapterUnit.sourceUrl = sourceUrl;
                            chapterUnit.isNew = ((int) cursor.getLong(columnIndex40) != 0);
                            chapterUnit.isBookmarked = ((int) cursor.getLong(columnIndex41) != 0);
                            chapterUnit.isHighlighted = ((int) cursor.getLong(columnIndex42) != 0);
                            chapterUnit.pageNum = (int) cursor.getLong(columnIndex43);
                            chapterUnit.updatedAt = cursor.getLong(columnIndex44);
                            chapterUnit.isExpired = ((int) cursor.getLong(columnIndex45) != 0);
                            list.add(chapterUnit);
                        }
                        // The list is returned after the full scan, and the finally block still
                        // closes the cursor.
                        return list;
                    }
                    finally {
                        // The cursor is released on both normal and exceptional exit from this
                        // branch.
                        cursor.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // "throw" is written before a call that never returns normally, so the compiler can
            // see this path ends. The original exception is not wrapped, so callers see its real
            // type and stack trace.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // This always throws; the RuntimeException return type exists only so that callers can
        // write "throw rethrowUnchecked(...)".
        throw (T) thrown;
    }
}
