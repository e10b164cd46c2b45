/*
 * Concrete database class that gives the LocalDatabase base its open helper, its invalidation
 * tracker, empty auto-migration and type-converter metadata, and lazily created DAOs. Both DAO
 * getters use double-checked locking on volatile fields, so each DAO is built once per database
 * instance and then shared by every caller.
 */
package com.ixlator.android.vizmangalib.datastore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.LocalDatabaseOpenCallback;
import unnamed.MangaRelationLoader;
import unnamed.OpenHelper;
import unnamed.SeriesDao;
import unnamed.SuspendOwner;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDatabase_Impl extends LocalDatabase {
  // Volatile so that a DAO assigned inside the synchronized block is seen fully built by threads
  // that read it on the unlocked fast path.
  public volatile SeriesDao mangaDao;

  public volatile MangaRelationLoader seriesDao;

  @Override
  public final OpenHelper createOpenHelper() {
    final OpenHelper _helper = new LocalDatabaseOpenCallback(this);
    return _helper;
  }

  @Override
  public final SuspendOwner createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker is given the "series" and "manga" tables, with empty shadow-table and view maps.
    return new SuspendOwner(this, _shadowTablesMap, _viewTables, "series", "manga");
  }

  @Override
  public final List createAutoMigrations(LinkedHashMap autoMigrationSpecsMap) {
    // The specs map is ignored, and an empty list means no auto-migrations run.
    return new ArrayList<>();
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet<Class<?>> _autoMigrationSpecsSet = new HashSet<Class<?>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO class is mapped to an empty list, so neither declares a required type converter.
    _typeConvertersMap.put(SeriesDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MangaRelationLoader.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final SeriesDao getDownloadDao() {
    if (mangaDao != null) {
      return mangaDao;
    } else {
      synchronized(this) {
        // Checked again under the lock: a thread that waited here while another thread built the
        // DAO returns that instance instead of creating a second one.
        if(mangaDao == null) {
          mangaDao = new SeriesDao(this);
        }
        return mangaDao;
      }
    }
  }

  @Override
  public final MangaRelationLoader getChapterDao() {
    if (seriesDao != null) {
      return seriesDao;
    } else {
      synchronized(this) {
        if(seriesDao == null) {
          seriesDao = new MangaRelationLoader(this);
        }
        return seriesDao;
      }
    }
  }
}
