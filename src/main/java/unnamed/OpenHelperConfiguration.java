package unnamed;

/** What an open helper factory needs to open a database: its file name and schema callback. */
public final class OpenHelperConfiguration {
    public final String name;
    public final OpenHelperCallback callback;

    /**
     * Both values are stored as given; neither is checked for null.
     */
    public OpenHelperConfiguration(String name, OpenHelperCallback callback) {
        this.name = name;
        this.callback = callback;
    }
}
