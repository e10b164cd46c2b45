/*
 * A document key built from an even number of path segments, kept as an unmodifiable copy.
 * fromName strips a full resource-name prefix, and compareTo orders keys segment by segment.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The key of a stored document: its path segments, e.g. ["users", "u1"]. Keys sort by path. */
public final class DocKey implements Comparable<DocKey> {
    public final List<String> segments;

    public DocKey(List<String> segments) {
        // ["users"] is rejected and ["users","u1"] accepted; an empty list also passes, since 0 is
        // even.
        if (segments.size() % 2 != 0) {
            throw new IllegalArgumentException("A document key needs an even number of segments: " + segments);
        }
        // Copying keeps later changes to the caller's list from altering this key.
        this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    /** From a full resource name "projects/p/databases/d/documents/a/b". */
    public static DocKey fromName(String name) {
        // "projects/p/databases/d/documents/a/b" splits into 7 parts: indexes 0, 2 and 4 are
        // checked and parts 5 onward, ["a","b"], become the key. ".../documents" alone yields an
        // empty key.
        List<String> parts = Arrays.asList(name.split("/"));
        if (parts.size() < 5 || !"projects".equals(parts.get(0)) || !"databases".equals(parts.get(2)) || !"documents".equals(parts.get(4))) {
            throw new IllegalArgumentException("Tried to parse an invalid key: " + name);
        }
        return new DocKey(parts.subList(5, parts.size()));
    }

    public String path() {
        return String.join("/", segments);
    }

    @Override
    public int compareTo(DocKey other) {
        // Shared segments compare as strings; if all are equal, the shorter key sorts first, so
        // users/u1 precedes users/u1/posts/p1.
        int n = Math.min(segments.size(), other.segments.size());
        for (int i = 0; i < n; i++) {
            int c = segments.get(i).compareTo(other.segments.get(i));
            if (c != 0) {
                return c;
            }
        }
        return Integer.compare(segments.size(), other.segments.size());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocKey && ((DocKey) o).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return path();
    }
}
