package unnamed;

/** Encodes a document path for SQL comparison: segments joined by the separator character 1. */
public final class LifecycleRepeatUtil {
    private LifecycleRepeatUtil() {
    }

    public static String encode(PathCursor cursor) {
        if (cursor.path.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String segment : cursor.path.split("/")) {
            builder.append(segment).append('\u0001').append('\u0001');
        }
        return builder.toString();
    }

    /** The path a SQL-encoded value stands for. */
    public static String decode(String encoded) {
        StringBuilder builder = new StringBuilder();
        for (String segment : encoded.split("\u0001\u0001")) {
            if (segment.isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('/');
            }
            builder.append(segment);
        }
        return builder.toString();
    }
}
