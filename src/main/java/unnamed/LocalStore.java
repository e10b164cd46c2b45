package unnamed;

/** The local store: its persistence, through which garbage collection runs in one transaction. */
public final class LocalStore {
    public final SqlitePersistence persistence;
    public final LocalCache cache;

    /**
     * Both are held as passed.
     */
    public LocalStore(SqlitePersistence persistence, LocalCache cache) {
        this.persistence = persistence;
        this.cache = cache;
    }
}
