package unnamed;

/**
 * SQLiteDatabase's hidden getThreadSession method, looked up by reflection once and kept (null
 * where the platform hides it).
 */
public final class SqliteHiddenApi {
    /**
     * Callers must handle a null value where the platform hides the method.
     */
    public static final LazyHolder threadSessionMethod = new LazyHolder(new LazyValueFactory(2));

    private SqliteHiddenApi() {
    }
}
