package unnamed;

/** SQL text helpers under the name the list queries call them (SqlBuilder's). */
public final class SqlUtils {
    private SqlUtils() {
    }

    public static void appendPlaceholders(int count, StringBuilder builder) {
        // Same output as SqlBuilder; 2 gives "?,?".
        SqlBuilder.appendPlaceholders(count, builder);
    }
}
