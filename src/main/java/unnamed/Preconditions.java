package unnamed;

import java.util.Locale;

/** State, argument and internal-consistency checks that throw with a formatted message. */
public class Preconditions {
    protected Preconditions() {
    }

    /**
     * Returns the reference, so the check can wrap an assignment.
     */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /** Throws IllegalStateException with the message formatted from args (%s, %d). */
    public static void checkState(boolean expression, String message, Object... args) {
        if (!expression) {
            // The message is formatted only on failure; a passing check costs just the varargs
            // array.
            throw new IllegalStateException(format(message, args));
        }
    }

    /** An internal invariant: a broken one is a bug, reported as an AssertionError. */
    public static void hardAssert(boolean condition, String message, Object... args) {
        if (!condition) {
            // This is an AssertionError rather than an exception, so catch (Exception) handlers
            // let it through.
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + format(message, args));
        }
    }

    private static String format(String message, Object... args) {
        // With no args the message is used as is, so a literal % needs no escaping. Locale.US
        // keeps numbers formatted the same on every device.
        return args == null || args.length == 0 ? message : String.format(Locale.US, message, args);
    }
}
