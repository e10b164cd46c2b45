package unnamed;

/**
 * Argument and state checks that fail with the given message.
 */
public final class Require {
    private Require() {
    }

    /**
     * Note the order: the message comes before the condition.
     */
    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Returns the value so it can be checked inline; the exception's message is the name alone.
     */
    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
