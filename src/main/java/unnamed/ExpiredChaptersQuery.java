package unnamed;

/**
 * The downloaded chapters, published before the given epoch second, whose download has no expiry
 * yet (DownloadedChapterQuery); DeleteManga's sweep gives each one.
 */
public final class ExpiredChaptersQuery implements DatabaseTask {
    public final long now;

    public ExpiredChaptersQuery(long now) {
        this.now = now;
    }

    @Override
    public Object invoke(Object db) {
        // Gives the same result as DownloadedChapterQuery. A new query is made per call, and now
        // is an epoch second.
        return new DownloadedChapterQuery(now).invoke(db);
    }
}
