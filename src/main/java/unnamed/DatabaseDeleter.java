package unnamed;

public interface DatabaseDeleter {
    /**
     * Deletes the named database of the app.
     */
    void deleteDatabase(String databaseName);
}
