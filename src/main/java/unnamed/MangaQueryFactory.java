/*
 * Maps a query argument to an observable result from MangaRepository, with kind selecting the job.
 * Kind 0 chooses a manga query from a MangaQueryInfo, 1 watches a series by id through seriesDao,
 * and 3 observes a series by id. Kind 2, or any other value, observes manga for a
 * SeriesMangaQueryInfo.
 */
package unnamed;

public final class MangaQueryFactory implements DatabaseTask {
    public final int kind;
    public final MangaRepository database;

    @Override
    public final Object invoke(Object info) {
        switch (this.kind) {
            case 0: {
                MangaQueryInfo query = (MangaQueryInfo)info;
                Checks.checkNotNull(query);
                MangaRelationLoader mangaRelationLoader = this.database.mangaDao;
                Integer n = query.number;
                String seriesKey = query.seriesKey;
                String mangaId = query.mangaId;
                String seriesId = query.seriesId;
                boolean blank;
                // blank is true when seriesId is null or blank, and it decides whether seriesId is
                // passed into the query.
                if (seriesId != null && !StringChecks.isBlank(seriesId)) {
                    blank = false;
                } else {
                    blank = true;
                }
                QueryFlow result;
                // Looks up by manga id when mangaId is present, seriesKey is missing or blank, or
                // the number is missing or negative. The Integer is unboxed only after it is
                // checked for null.
                if (mangaId != null && !StringChecks.isBlank(mangaId) || seriesKey == null || StringChecks.isBlank(seriesKey) || n == null || n < 0) {
                    // Example: mangaId m1 with seriesId s1 gives SeriesMangaQuery(1, m1, s1) on
                    // the manga table. With seriesId blank, observeByMangaId(m1) is used instead,
                    // even when mangaId itself is null because the branch was entered through a
                    // missing seriesKey or number.
                    result = !blank
                            ? mangaRelationLoader.database.tracker().createFlow(new String[]{"manga"}, new SeriesMangaQuery(1, mangaId, seriesId))
                            : CursorUtil.observeByMangaId(mangaRelationLoader, mangaId);
                } else if (!blank) {
                    result = mangaRelationLoader.database.tracker().createFlow(new String[]{"manga"}, new MangaQuery(seriesKey, n, seriesId));
                } else {
                    // Reached with a usable seriesKey and number but with no mangaId or seriesId;
                    // seriesKey k and number 3 give MangaQuery(k, 3, "-999").
                    result = mangaRelationLoader.database.tracker().createFlow(new String[]{"manga"}, new MangaQuery(seriesKey, n, "-999"));
                }
                return result;
            }
            case 1: {
                String id = (String)info;
                Checks.checkNotNull(id);
                MangaRepository repository = this.database;
                repository.getClass();
                // The id fills both string slots of the query, whose result is tied to the series
                // table.
                return repository.seriesDao.database.tracker().createFlow(new String[]{"series"}, new SeriesMangaQuery(4, id, id));
            }
            case 2: {
                SeriesMangaQueryInfo seriesMangaQueryInfo = (SeriesMangaQueryInfo)info;
                Checks.checkNotNull(seriesMangaQueryInfo);
                return this.database.observeManga(seriesMangaQueryInfo);
            }
            case 3: {
                String id = (String)info;
                Checks.checkNotNull(id);
                return this.database.observeSeriesById(id);
            }
        }
        SeriesMangaQueryInfo seriesMangaQueryInfo = (SeriesMangaQueryInfo)info;
        Checks.checkNotNull(seriesMangaQueryInfo);
        return this.database.observeManga(seriesMangaQueryInfo);
    }

    public MangaQueryFactory(MangaRepository mangaRepository, int n) {
        this.kind = n;
        this.database = mangaRepository;
    }
}
