/*
 * Splits a path string into segments once, and append builds a new instance rather than changing
 * this one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A slash-separated Firestore path, kept as its segments. */
public final class PathSegments {
    public final List<String> segments;

    private PathSegments(List<String> segments) {
        this.segments = segments;
    }

    public static PathSegments fromString(String path) {
        // split keeps a leading empty segment ("/a" gives "", "a") but drops trailing ones; the
        // copy makes the list growable.
        return new PathSegments(new ArrayList<>(Arrays.asList(path.split("/"))));
    }

    public PathSegments append(String segment) {
        // Copies first so the receiver's segments stay as they were.
        List<String> longer = new ArrayList<>(segments);
        longer.add(segment);
        return new PathSegments(longer);
    }

    @Override
    public String toString() {
        // Rejoins with slashes, so "a/b/" comes back as "a/b".
        return String.join("/", segments);
    }
}
