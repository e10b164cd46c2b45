package unnamed;

/** Argument checks (Guava's Preconditions under the name some compiled files call). */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /**
     * The value is returned unchanged so the check can be used inline; a null throws with name as
     * the message.
     */
    public static <T> T requireNonNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
