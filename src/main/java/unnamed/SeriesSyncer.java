package unnamed;

/**
 * Sends updated series to the signed-in user's Firestore documents and to the local database; the
 * work is CoroutineTask's job 2.
 */
public final class SeriesSyncer {
    /**
     * The constructor only stores its arguments, so creating a SeriesSyncer sends nothing.
     */
    public final DatabaseFactory databaseFactory;
    public final MangaRepository repository;

    public SeriesSyncer(DatabaseFactory databaseFactory, MangaRepository repository) {
        this.databaseFactory = databaseFactory;
        this.repository = repository;
    }
}
