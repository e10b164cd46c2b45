package unnamed;

/**
 * Null checks of parameters that hold an enum value as a 1-based int (0 meaning null).
 */
public final class ParamChecks {
    private ParamChecks() {
    }

    public static void checkNotNull(int value, String name) {
        // Only 0 counts as null; any other value, negative ones included, passes.
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
