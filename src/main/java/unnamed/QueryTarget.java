package unnamed;

/** What a remote query asks for: a path and its filter text. */
public final class QueryTarget {
    /**
     * Both fields are final, so a changed filter needs a new QueryTarget.
     */
    public final String path;
    public final String filter;

    public QueryTarget(String path, String filter) {
        this.path = path;
        this.filter = filter;
    }
}
