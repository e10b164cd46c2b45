/*
 * Access layer over the local database for series and manga rows. The constructor obtains a series
 * DAO and a manga DAO from LocalDatabase.Companion for the given application. Each method either
 * runs a one-shot query or update through DbUtil.execute, or returns a QueryFlow from the
 * invalidation tracker tied to named tables. Queries are picked by small numeric selectors passed
 * to query objects such as SeriesQuery and MangaChapterQuery.
 */
package unnamed;

import android.app.Application;

import com.ixlator.android.vizmangalib.datastore.LocalDatabase;

import java.util.List;

public final class MangaRepository {
    public final SeriesDao seriesDao;
    public final MangaRelationLoader mangaDao;

    /**
     * getInstance is called once per DAO with the same application; a null application fails the
     * notNull check before any database access.
     */
    public MangaRepository(Application application) {
        Checks.notNull(application, "application");
        DatabaseProvider provider = LocalDatabase.Companion;
        this.seriesDao = provider.getInstance(application).getDownloadDao();
        this.mangaDao = provider.getInstance(application).getChapterDao();
    }

    /**
     * onlyAvailable selects SeriesQuery 0 or 1; both flows are tied to the series table alone.
     */
    public final QueryFlow observeSeries(boolean onlyAvailable) {
        SeriesDao dao = this.seriesDao;
        if (onlyAvailable) {
            return dao.database.getInvalidationTracker().createFlow(new String[]{"series"}, new SeriesQuery(0));
        }
        return dao.database.getInvalidationTracker().createFlow(new String[]{"series"}, new SeriesQuery(1));
    }

    /**
     * The query variant comes from the view context ordinal, the listing kind and includeHidden.
     * Ordinals 0, 1 and 5 share the final block. Ordinal 2 with a CH listing returns the empty
     * observation. Any ordinal not handled throws NoWhenBranchMatchedException. These flows watch only
     * the "manga" table.
     */
    public final QueryFlow observeManga(SeriesMangaQueryInfo seriesQueryInfo) {
        Checks.notNull(seriesQueryInfo, "seriesQueryInfo");
        MangaKind kind = seriesQueryInfo.listing;
        boolean includeHidden = seriesQueryInfo.mangaOrigin;
        String mangaId = seriesQueryInfo.seriesId;
        int ordinal = seriesQueryInfo.viewContext.ordinal();
        MangaRelationLoader dao = this.mangaDao;
        // Ordinals 0 and 1 skip every check below and go straight to the shared block; ordinal 5
        // reaches it only after failing the 2, 3 and 4 tests.
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal == 2) {
                if (kind == MangaKind.CH) {
                    // observeEmpty receives the DAO and null; no query selector is passed for this
                    // case.
                    return MangaFlows.observeEmpty(dao, null);
                }
                // For example, ordinal 2 with a non-CH listing and includeHidden true builds
                // MangaChapterQuery with selector 28 over mangaId.
                if (includeHidden) {
                    return dao.__db.getInvalidationTracker().createFlow(new String[]{"manga"}, new MangaChapterQuery(mangaId, 28));
                }
                return dao.__db.getInvalidationTracker().createFlow(new String[]{"manga"}, new MangaChapterQuery(mangaId, 1));
            }
            if (ordinal == 3) {
                if (kind == MangaKind.CH) {
                    if (includeHidden) {
                        return dao.__db.getInvalidationTracker().createFlow(new String[]{"manga"}, new MangaChapterQuery(mangaId, 23));
                    }
                    return dao.__db.getInvalidationTracker().createFlow(new String[]{"manga"}, new MangaChapterQuery(mangaId, 6));
                }
                if (includeHidden) {
                    return dao.__db.getInvalidationTracker().createFlow(new String[]{"manga"}, new MangaChapterQuery(mangaId, 14));
                }
                return dao.__db.getInvalidationTracker().createFlow(new String[]{"manga"}, new MangaChapterQuery(mangaId, 17));
            }
            if (ordinal == 4) {
                if (kind == MangaKind.CH) {
                    if (includeHidden) {
                        return dao.__db.getInvalidationTracker().createFlow(new String[]{"manga"}, new MangaChapterQuery(mangaId, 27));
                    }
                    return dao.__db.getInvalidationTracker().createFlow(new String[]{"manga"}, new MangaChapterQuery(mangaId, 26));
                }
                if (includeHidden) {
                    return dao.__db.getInvalidationTracker().createFlow(new String[]{"manga"}, new MangaChapterQuery(mangaId, 25));
                }
                return dao.__db.getInvalidationTracker().createFlow(new String[]{"manga"}, new MangaChapterQuery(mangaId, 9));
            }
            if (ordinal != 5) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        if (kind == MangaKind.CH) {
            if (includeHidden) {
                return dao.__db.getInvalidationTracker().createFlow(new String[]{"manga"}, new MangaChapterQuery(mangaId, 15));
            }
            return dao.__db.getInvalidationTracker().createFlow(new String[]{"manga"}, new MangaChapterQuery(mangaId, 10));
        }
        if (includeHidden) {
            return dao.__db.getInvalidationTracker().createFlow(new String[]{"manga"}, new MangaChapterQuery(mangaId, 7));
        }
        return dao.__db.getInvalidationTracker().createFlow(new String[]{"manga"}, new MangaChapterQuery(mangaId, 20));
    }

    /**
     * A null or blank mangaId runs PendingMangaQuery with only pendingAction against dao.database;
     * otherwise PendingMangaQuery2 with selector 0 adds the id and runs against dao.__db.
     */
    public final List getMangaList(int pendingAction, String mangaId) {
        MangaRelationLoader dao = this.mangaDao;
        if (mangaId == null || StringUtils.isBlank(mangaId)) {
            return (List) DbUtil.execute(dao.database, true, false, new PendingMangaQuery(pendingAction, 1));
        }
        return (List) DbUtil.execute(dao.__db, true, false, new PendingMangaQuery2(pendingAction, mangaId, 0));
    }

    /**
     * Runs MangaChapterQuery selector 0 once and returns the first row, or null when the list is
     * empty.
     */
    public final ChapterDetails findManga(String mangaId) {
        MangaRelationLoader dao = this.mangaDao;
        List list = (List) DbUtil.execute(dao.__db, true, false, new MangaChapterQuery(mangaId, 0));
        if (list.isEmpty()) {
            return null;
        }
        return (ChapterDetails) CollectionUtils.first(list);
    }

    /**
     * Unlike observeSeries, this flow is tied to both the series and manga tables; getSeries below
     * runs SeriesQuery4 once with selector 0 instead of 1.
     */
    public final QueryFlow observeSeriesById(String seriesId) {
        Checks.notNull(seriesId, "seriesId");
        SeriesDao dao = this.seriesDao;
        return dao.database.getInvalidationTracker().createFlow(new String[]{"series", "manga"}, new SeriesQuery4(seriesId, 1));
    }

    public final SeriesResult getSeries(String seriesId) {
        Checks.notNull(seriesId, "seriesId");
        SeriesDao dao = this.seriesDao;
        return (SeriesResult) DbUtil.execute(dao.database, true, false, new SeriesQuery4(seriesId, 0));
    }

    public final void updateDownloaded(int downloaded, long size, String mangaId, boolean available) {
        Checks.notNull(mangaId, "mangaId");
        DbUtil.execute(this.mangaDao.__db, false, true, new MangaDownloadUpdate(downloaded, size, mangaId, available));
    }

    /**
     * The statement text is built at call time because the IN list needs one placeholder per id:
     * the SET clause holds three fixed placeholders, appendPlaceholders adds mangaIds.length more,
     * and SeriesQuery2 receives the finished SQL with the ids.
     */
    public final void updateDownloadState(String[] mangaIds) {
        Checks.notNull(mangaIds, "mangaIds");
        MangaRelationLoader dao = this.mangaDao;
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE manga SET downloaded = ?, volume_size = ?, pending_action = ? WHERE id IN (");
        SqlBuilder.appendPlaceholders(mangaIds.length, sb);
        sb.append(")");
        DbUtil.execute(dao.database, false, true, new SeriesQuery2(sb.toString(), mangaIds, 1));
    }

    /**
     * Uses PendingMangaQuery2 with selector 1, the same class getMangaList reads with selector 0.
     */
    public final void updatePendingAction(int pendingAction, String mangaId) {
        Checks.notNull(mangaId, "mangaId");
        DbUtil.execute(this.mangaDao.__db, false, true, new PendingMangaQuery2(pendingAction, mangaId, 1));
    }
}
