package unnamed;

/** The last document path a paged scan saw; EMPTY starts before every path. */
public final class PathCursor {
    public static final PathCursor EMPTY = new PathCursor("");
    public final String path;

    public PathCursor(String path) {
        // The path is stored as given; null is not checked.
        this.path = path;
    }
}
