package unnamed;

/**
 * Checks of states that cannot happen unless there is a bug.
 */
public final class StateChecks {
    private StateChecks() {
    }

    public static void require(boolean condition, String message) {
        if (!condition) {
            // AssertionError is an Error, so catch blocks for Exception do not swallow it.
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
        }
    }
}
