package unnamed;

/**
 * Small string builders shared by generated code: SQL text with "?" placeholders, message
 * concatenation, and the helpers for enum values kept as 1-based ints (0 meaning null).
 */
public final class SqlBuilder {
    private SqlBuilder() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Appends count placeholders separated by commas, e.g. 3 gives "?,?,?". */
    public static void appendPlaceholders(int count, StringBuilder builder) {
        // A count of 0 or less appends nothing.
        for (int i = 0; i < count; i++) {
            builder.append('?');
            if (i < count - 1) {
                builder.append(',');
            }
        }
    }

    /**
     * Appends an ORDER BY term that sorts series rows in the order of the count ids bound first
     * (?1 to ?count): "CASE CAST(series.id AS TEXT) WHEN ?1 THEN 1 ... END".
     */
    public static StringBuilder appendIdOrder(int count, StringBuilder builder) {
        // With no ids this falls back to plain id order, because a CASE with no WHEN is not valid
        // SQL.
        if (count == 0) {
            return builder.append("series.id");
        }
        builder.append("CASE CAST(series.id AS TEXT)");
        for (int i = 1; i <= count; i++) {
            // Example for 2: " WHEN ?1 THEN 1 WHEN ?2 THEN 2".
            builder.append(" WHEN ?").append(i).append(" THEN ").append(i);
        }
        return builder.append(" END");
    }

    public static String concat(Object first, Object second) {
        // String.valueOf makes this string concatenation; a null becomes "null".
        return String.valueOf(first) + second;
    }

    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String buildMessage(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** Appends the last value and the closing text, as a data class's toString ends. */
    public static String appendLast(StringBuilder builder, String value, String end) {
        return buildMessage(builder, value, end);
    }

    /** The 0-based ordinal of an enum value kept as a 1-based int; 0 (null) throws. */
    public static int ordinal(int value) {
        // 0 is the stored form of a null enum, so it has no ordinal.
        if (value == 0) {
            throw new NullPointerException("enum value is null");
        }
        return value - 1;
    }

    /** The int values of an enum with count constants, in declaration order: 1 to count. */
    public static int[] statusMapping(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            // Values are shifted by one so 0 stays free for null; count 3 gives {1, 2, 3}.
            values[i] = i + 1;
        }
        return values;
    }

    /** Whether two enum values kept as ints are the same constant. */
    public static boolean matches(int value, int other) {
        return value == other;
    }

    public static String append(String first, String second) {
        return first + second;
    }

    /** A message that names a position within a length: prefix, index, separator, length. */
    public static String concat(String prefix, int index, int length, String separator) {
        return prefix + index + separator + length;
    }
}
