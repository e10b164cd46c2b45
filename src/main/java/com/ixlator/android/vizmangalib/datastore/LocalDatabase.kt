/*
 * Declares the on-device database with two data access getters, a shared instance accessor and
 * migrations that each step the schema one version forward, from 1 up to 7.
 */
package com.ixlator.android.vizmangalib.datastore

import android.content.Context
import unnamed.DatabaseCallback
import unnamed.DatabaseProvider
import unnamed.IndexedMigration
import unnamed.MangaRelationLoader
import unnamed.RoomDatabaseBase
import unnamed.SeriesDao

/**
 * A database kept locally on the device.
 */
abstract class LocalDatabase : RoomDatabaseBase() {
    abstract fun getChapterDao(): MangaRelationLoader

    abstract fun getDownloadDao(): SeriesDao

    companion object : DatabaseProvider {
        @Volatile
        @JvmField
        var instance: LocalDatabase? = null

        @JvmField
        val databaseCallback = DatabaseCallback(14)

        @JvmField
        val MIGRATION_1_2 = IndexedMigration(1, 2, 10)

        @JvmField
        val MIGRATION_2_3 = IndexedMigration(2, 3, 11)

        @JvmField
        val MIGRATION_3_4 = IndexedMigration(3, 4, 12)

        @JvmField
        val MIGRATION_4_5 = IndexedMigration(4, 5, 13)

        @JvmField
        val MIGRATION_5_6 = IndexedMigration(5, 6, 14)

        @JvmField
        val MIGRATION_6_7 = IndexedMigration(6, 7, 15)

        /**
         * Returns the cached instance when present; otherwise creation is handed to
         * databaseCallback, and this method itself never assigns instance.
         */
        override fun getInstance(context: Context): LocalDatabase = instance ?: databaseCallback.create(context)
    }
}
