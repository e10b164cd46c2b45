package unnamed;

import java.util.List;

/**
 * Background work on the local database. Kind 17 stores the reading progress of a chunk of series
 * in their local rows.
 */
public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final MangaRepository repository;
    public final List series;

    public TaggedRunnable(int kind, MangaRepository repository, List series) {
        this.kind = kind;
        this.repository = repository;
        this.series = series;
    }

    @Override
    public void run() {
        // Each series is written in its own DbUtil.execute call rather than one call for the whole
        // chunk.
        for (Object item : series) {
            SeriesEntity entity = (SeriesEntity) item;
            DbUtil.execute(repository.seriesDao.database, false, true, new LastReadUpdate(entity.lastReadLabel,
                    entity.lastReadChapter, entity.lastReadVolume, entity.lastReadDate, entity.lastReadComplete,
                    entity.vanityUrl, 0));
        }
    }
}
