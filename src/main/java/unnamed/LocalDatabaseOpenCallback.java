/*
 * Room open delegate for a local database with two tables, series and manga. createTables builds
 * both tables and stores an identity hash in room_master_table. dropTables removes the two tables,
 * onOpen hands the opened database to the owning LocalDatabase_Impl, and onPostMigrate passes the
 * database to a cleanup helper. validateSchema builds the expected column set for each table,
 * compares it with what ItemMappers reads from the live database, checks series first and stops at
 * the first mismatch with a message that shows both schemas.
 */
package unnamed;

import com.ixlator.android.vizmangalib.datastore.LocalDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class LocalDatabaseOpenCallback extends DatabaseOpenDelegate {
    /**
     * The owning database object. It is used only in onOpen, to hand on the opened handle.
     */
    public final LocalDatabase_Impl database;

    public LocalDatabaseOpenCallback(LocalDatabase_Impl localDatabase_Impl) {
        // The first hash string is the same value that createTables writes into room_master_table,
        // so the two must always be changed together.
        super(9, "9a6828434088c43aa3fa6f7c02beba81", "4f8655ae53b58df6a1aff41b6fba9201");
        this.database = localDatabase_Impl;
    }

    @Override
    public final void createTables(SqlDatabase sqlDatabase) {
        // IF NOT EXISTS lets this run on a database that already has the table without failing.
        // The column names, types and NOT NULL flags here must match the series map in
        // validateSchema one column at a time, or validation reports a mismatch.
        MangaParser.execute(sqlDatabase, "CREATE TABLE IF NOT EXISTS `series` (`id` TEXT NOT NULL, `link_to_series_id` TEXT, `vanityurl` TEXT NOT NULL, `title` TEXT NOT NULL, `published` INTEGER NOT NULL, `rtl` INTEGER NOT NULL, `title_sort` TEXT, `tagline` TEXT, `synopsis` TEXT, `link_img_url` TEXT, `keyart_url` TEXT, `rating` TEXT, `genres` TEXT, `tags` TEXT, `recommended_series_ids` TEXT, `latest_author` TEXT, `last_read_label` TEXT, `last_read_chapter` INTEGER NOT NULL, `last_read_volume` INTEGER NOT NULL, `last_read_date` INTEGER NOT NULL, `last_read_complete` INTEGER NOT NULL, `show_volume` INTEGER NOT NULL, `show_chapter` INTEGER NOT NULL, `num_gns` INTEGER NOT NULL, `num_chapters` INTEGER NOT NULL, `num_chapters_free` INTEGER NOT NULL, `chapter_latest_num` INTEGER NOT NULL, `chapter_latest_pub_date` INTEGER NOT NULL, `chapter_last_num` INTEGER NOT NULL, `random_order` INTEGER NOT NULL, `label` TEXT, `product_id_month` TEXT, `original_json` TEXT, `price_month` TEXT, `price_month_web` REAL NOT NULL, `valid_to` INTEGER NOT NULL, `is_auto_renew` TEXT, PRIMARY KEY(`id`))");
        // The manga table follows the same rule: any column added, removed or retyped here also
        // needs the matching entry in the second map of validateSchema, or validation fails even
        // though the table was created.
        MangaParser.execute(sqlDatabase, "CREATE TABLE IF NOT EXISTS `manga` (`id` TEXT NOT NULL, `manga_series_common_id` TEXT NOT NULL, `series_title` TEXT NOT NULL, `series_vanityurl` TEXT NOT NULL, `title` TEXT, `issue_date` INTEGER NOT NULL, `volume` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `description` TEXT, `author` TEXT, `rating` TEXT, `android_product_id` TEXT, `original_json` TEXT, `price` TEXT, `thumburl` TEXT, `numpages` INTEGER NOT NULL, `preview_pages` INTEGER NOT NULL, `rtl` INTEGER NOT NULL, `volume_size` INTEGER NOT NULL, `pending_action` INTEGER NOT NULL, `next_manga_common_id` TEXT, `parent_manga_common_id` TEXT, `epoch_pub_date` INTEGER, `epoch_exp_date` INTEGER, `epoch_download_exp_date` INTEGER, `web_price` REAL NOT NULL, `show_volume` INTEGER NOT NULL, `show_chapter` INTEGER NOT NULL, `is_chapter` INTEGER NOT NULL, `published` INTEGER NOT NULL, `free` INTEGER NOT NULL, `purchased` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, `blank_first_page` INTEGER NOT NULL, `sale_start_time` INTEGER, `sale_stop_time` INTEGER, `web_sale_price` REAL NOT NULL, `random_order` INTEGER NOT NULL, `series_title_sort` TEXT, `new` INTEGER NOT NULL, `featured` INTEGER NOT NULL, `new_pokemon` INTEGER NOT NULL, `pagenum` INTEGER NOT NULL, `mark_time` INTEGER NOT NULL, `is_message` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The master table has to exist before the insert below, which is why it is created after
        // the entity tables and before the hash row.
        MangaParser.execute(sqlDatabase, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id together with INSERT OR REPLACE keeps exactly one identity row, however
        // many times this runs.
        MangaParser.execute(sqlDatabase, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9a6828434088c43aa3fa6f7c02beba81')");
    }

    @Override
    public final void dropTables(SqlDatabase sqlDatabase) {
        // Only the two entity tables are dropped. room_master_table stays in place.
        MangaParser.execute(sqlDatabase, "DROP TABLE IF EXISTS `series`");
        MangaParser.execute(sqlDatabase, "DROP TABLE IF EXISTS `manga`");
    }

    /**
     * Nothing extra runs after creation; the tables come from createTables.
     */
    @Override
    public final void onCreate(SqlDatabase sqlDatabase) {
    }

    @Override
    public final void onOpen(SqlDatabase sqlDatabase) {
        // The callback keeps no database handle of its own. The opened handle goes to the owning
        // LocalDatabase_Impl.
        this.database.handleOpen(sqlDatabase);
    }

    /**
     * No preparation is needed before a migration.
     */
    @Override
    public final void onPreMigrate(SqlDatabase sqlDatabase) {
    }

    @Override
    public final void onPostMigrate(SqlDatabase sqlDatabase) {
        // All post-migration work is handed to HexEncoder.cleanUp with the same database handle.
        HexEncoder.cleanUp(sqlDatabase);
    }

    @Override
    public final ValidationResult validateSchema(SqlDatabase sqlDatabase) {
        // The initial capacity of 37 equals the number of series columns put below.
        HashMap hashMap = new HashMap(37);
        // In every TableColumn the third argument follows the NOT NULL flag of the matching CREATE
        // TABLE column, and the fourth is 1 only for id, the primary key. The null fifth argument
        // and the trailing 1 are the same on every column in both maps.
        hashMap.put("id", new TableColumn("id", "TEXT", true, 1, null, 1));
        hashMap.put("link_to_series_id", new TableColumn("link_to_series_id", "TEXT", false, 0, null, 1));
        hashMap.put("vanityurl", new TableColumn("vanityurl", "TEXT", true, 0, null, 1));
        hashMap.put("title", new TableColumn("title", "TEXT", true, 0, null, 1));
        hashMap.put("published", new TableColumn("published", "INTEGER", true, 0, null, 1));
        hashMap.put("rtl", new TableColumn("rtl", "INTEGER", true, 0, null, 1));
        hashMap.put("title_sort", new TableColumn("title_sort", "TEXT", false, 0, null, 1));
        hashMap.put("tagline", new TableColumn("tagline", "TEXT", false, 0, null, 1));
        hashMap.put("synopsis", new TableColumn("synopsis", "TEXT", false, 0, null, 1));
        hashMap.put("link_img_url", new TableColumn("link_img_url", "TEXT", false, 0, null, 1));
        hashMap.put("keyart_url", new TableColumn("keyart_url", "TEXT", false, 0, null, 1));
        hashMap.put("rating", new TableColumn("rating", "TEXT", false, 0, null, 1));
        hashMap.put("genres", new TableColumn("genres", "TEXT", false, 0, null, 1));
        hashMap.put("tags", new TableColumn("tags", "TEXT", false, 0, null, 1));
        hashMap.put("recommended_series_ids", new TableColumn("recommended_series_ids", "TEXT", false, 0, null, 1));
        hashMap.put("latest_author", new TableColumn("latest_author", "TEXT", false, 0, null, 1));
        hashMap.put("last_read_label", new TableColumn("last_read_label", "TEXT", false, 0, null, 1));
        // The last_read columns are INTEGER NOT NULL in createTables, so they are marked true
        // here. A nullable column on disk would fail the comparison.
        hashMap.put("last_read_chapter", new TableColumn("last_read_chapter", "INTEGER", true, 0, null, 1));
        hashMap.put("last_read_volume", new TableColumn("last_read_volume", "INTEGER", true, 0, null, 1));
        hashMap.put("last_read_date", new TableColumn("last_read_date", "INTEGER", true, 0, null, 1));
        hashMap.put("last_read_complete", new TableColumn("last_read_complete", "INTEGER", true, 0, null, 1));
        hashMap.put("show_volume", new TableColumn("show_volume", "INTEGER", true, 0, null, 1));
        hashMap.put("show_chapter", new TableColumn("show_chapter", "INTEGER", true, 0, null, 1));
        hashMap.put("num_gns", new TableColumn("num_gns", "INTEGER", true, 0, null, 1));
        hashMap.put("num_chapters", new TableColumn("num_chapters", "INTEGER", true, 0, null, 1));
        hashMap.put("num_chapters_free", new TableColumn("num_chapters_free", "INTEGER", true, 0, null, 1));
        hashMap.put("chapter_latest_num", new TableColumn("chapter_latest_num", "INTEGER", true, 0, null, 1));
        hashMap.put("chapter_latest_pub_date", new TableColumn("chapter_latest_pub_date", "INTEGER", true, 0, null, 1));
        hashMap.put("chapter_last_num", new TableColumn("chapter_last_num", "INTEGER", true, 0, null, 1));
        hashMap.put("random_order", new TableColumn("random_order", "INTEGER", true, 0, null, 1));
        hashMap.put("label", new TableColumn("label", "TEXT", false, 0, null, 1));
        hashMap.put("product_id_month", new TableColumn("product_id_month", "TEXT", false, 0, null, 1));
        hashMap.put("original_json", new TableColumn("original_json", "TEXT", false, 0, null, 1));
        hashMap.put("price_month", new TableColumn("price_month", "TEXT", false, 0, null, 1));
        // REAL columns such as price_month_web must keep REAL as the type string, because the
        // comparison is by equals and a different affinity name would not match.
        hashMap.put("price_month_web", new TableColumn("price_month_web", "REAL", true, 0, null, 1));
        hashMap.put("valid_to", new TableColumn("valid_to", "INTEGER", true, 0, null, 1));
        hashMap.put("is_auto_renew", new TableColumn("is_auto_renew", "TEXT", false, 0, null, 1));
        // The two extra sets are left empty, and equals then compares the whole expected schema,
        // sets included, against the one read from disk.
        TableSchema seriesExpected = new TableSchema("series", hashMap, new HashSet(0), new HashSet(0));
        // Reads the live series schema from the open database, so validation reflects the file as
        // it is now, not the statements above.
        TableSchema seriesFound = ItemMappers.readTable(sqlDatabase, "series");
        // series is checked first. On a mismatch the manga table is never read, so a failure
        // report names only one table.
        if (seriesExpected.equals(seriesFound)) {
            // The capacity of 45 equals the number of manga columns put below.
            HashMap hashMap2 = new HashMap(45);
            hashMap2.put("id", new TableColumn("id", "TEXT", true, 1, null, 1));
            hashMap2.put("manga_series_common_id", new TableColumn("manga_series_common_id", "TEXT", true, 0, null, 1));
            hashMap2.put("series_title", new TableColumn("series_title", "TEXT", true, 0, null, 1));
            hashMap2.put("series_vanityurl", new TableColumn("series_vanityurl", "TEXT", true, 0, null, 1));
            hashMap2.put("title", new TableColumn("title", "TEXT", false, 0, null, 1));
            hashMap2.put("issue_date", new TableColumn("issue_date", "INTEGER", true, 0, null, 1));
            hashMap2.put("volume", new TableColumn("volume", "INTEGER", true, 0, null, 1));
            hashMap2.put("chapter", new TableColumn("chapter", "INTEGER", true, 0, null, 1));
            hashMap2.put("description", new TableColumn("description", "TEXT", false, 0, null, 1));
            hashMap2.put("author", new TableColumn("author", "TEXT", false, 0, null, 1));
            hashMap2.put("rating", new TableColumn("rating", "TEXT", false, 0, null, 1));
            hashMap2.put("android_product_id", new TableColumn("android_product_id", "TEXT", false, 0, null, 1));
            hashMap2.put("original_json", new TableColumn("original_json", "TEXT", false, 0, null, 1));
            hashMap2.put("price", new TableColumn("price", "TEXT", false, 0, null, 1));
            hashMap2.put("thumburl", new TableColumn("thumburl", "TEXT", false, 0, null, 1));
            hashMap2.put("numpages", new TableColumn("numpages", "INTEGER", true, 0, null, 1));
            hashMap2.put("preview_pages", new TableColumn("preview_pages", "INTEGER", true, 0, null, 1));
            hashMap2.put("rtl", new TableColumn("rtl", "INTEGER", true, 0, null, 1));
            hashMap2.put("volume_size", new TableColumn("volume_size", "INTEGER", true, 0, null, 1));
            hashMap2.put("pending_action", new TableColumn("pending_action", "INTEGER", true, 0, null, 1));
            hashMap2.put("next_manga_common_id", new TableColumn("next_manga_common_id", "TEXT", false, 0, null, 1));
            hashMap2.put("parent_manga_common_id", new TableColumn("parent_manga_common_id", "TEXT", false, 0, null, 1));
            // epoch_pub_date, epoch_exp_date, epoch_download_exp_date, sale_start_time and
            // sale_stop_time are the only manga INTEGER columns without NOT NULL, which is why
            // they alone are false here.
            hashMap2.put("epoch_pub_date", new TableColumn("epoch_pub_date", "INTEGER", false, 0, null, 1));
            hashMap2.put("epoch_exp_date", new TableColumn("epoch_exp_date", "INTEGER", false, 0, null, 1));
            hashMap2.put("epoch_download_exp_date", new TableColumn("epoch_download_exp_date", "INTEGER", false, 0, null, 1));
            hashMap2.put("web_price", new TableColumn("web_price", "REAL", true, 0, null, 1));
            hashMap2.put("show_volume", new TableColumn("show_volume", "INTEGER", true, 0, null, 1));
            hashMap2.put("show_chapter", new TableColumn("show_chapter", "INTEGER", true, 0, null, 1));
            hashMap2.put("is_chapter", new TableColumn("is_chapter", "INTEGER", true, 0, null, 1));
            hashMap2.put("published", new TableColumn("published", "INTEGER", true, 0, null, 1));
            hashMap2.put("free", new TableColumn("free", "INTEGER", true, 0, null, 1));
            hashMap2.put("purchased", new TableColumn("purchased", "INTEGER", true, 0, null, 1));
            hashMap2.put("downloaded", new TableColumn("downloaded", "INTEGER", true, 0, null, 1));
            hashMap2.put("blank_first_page", new TableColumn("blank_first_page", "INTEGER", true, 0, null, 1));
            hashMap2.put("sale_start_time", new TableColumn("sale_start_time", "INTEGER", false, 0, null, 1));
            hashMap2.put("sale_stop_time", new TableColumn("sale_stop_time", "INTEGER", false, 0, null, 1));
            hashMap2.put("web_sale_price", new TableColumn("web_sale_price", "REAL", true, 0, null, 1));
            hashMap2.put("random_order", new TableColumn("random_order", "INTEGER", true, 0, null, 1));
            hashMap2.put("series_title_sort", new TableColumn("series_title_sort", "TEXT", false, 0, null, 1));
            hashMap2.put("new", new TableColumn("new", "INTEGER", true, 0, null, 1));
            hashMap2.put("featured", new TableColumn("featured", "INTEGER", true, 0, null, 1));
            hashMap2.put("new_pokemon", new TableColumn("new_pokemon", "INTEGER", true, 0, null, 1));
            hashMap2.put("pagenum", new TableColumn("pagenum", "INTEGER", true, 0, null, 1));
            hashMap2.put("mark_time", new TableColumn("mark_time", "INTEGER", true, 0, null, 1));
            hashMap2.put("is_message", new TableColumn("is_message", "INTEGER", true, 0, null, 1));
            TableSchema mangaExpected = new TableSchema("manga", hashMap2, new HashSet(0), new HashSet(0));
            TableSchema mangaFound = ItemMappers.readTable(sqlDatabase, "manga");
            if (mangaExpected.equals(mangaFound)) {
                // Success carries no message. Both failure results below pass the same middle
                // argument.
                return new ValidationResult(null, 0, true);
            }
            // The message names the table and its entity class, then prints the expected and found
            // schemas on separate lines, so the two can be compared directly.
            return new ValidationResult("manga(com.ixlator.android.vizmangalib.datastore.Manga).\n Expected:\n" + mangaExpected + "\n Found:\n" + mangaFound, 0, false);
        }
        // Reached only when series does not match. The manga table is not examined in this case.
        return new ValidationResult("series(com.ixlator.android.vizmangalib.datastore.Series).\n Expected:\n" + seriesExpected + "\n Found:\n" + seriesFound, 0, false);
    }
}
