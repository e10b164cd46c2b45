package unnamed;

/**
 * String building for labels such as "Volume 3".
 */
public final class Strings {
    private Strings() {
    }

    /** The prefix followed by the number, e.g. (3, "Volume ") gives "Volume 3". */
    public static String concat(int value, String prefix) {
        // A negative value keeps its sign: (-1, "Volume ") gives "Volume -1".
        return prefix + value;
    }
}
