package unnamed;

/** String-building helpers, and the equality test of int-coded states. */
public final class ArrayFactory {
    private ArrayFactory() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** The builder's text followed by middle and end. */
    public static String joinWith(StringBuilder builder, Object middle, String end) {
        // append(Object) goes through String.valueOf, so a null middle is written as the text
        // "null".
        return builder.append(middle).append(end).toString();
    }

    public static String concat(String prefix, Object value) {
        // The same rule applies here: a null value becomes the text "null".
        return prefix + value;
    }

    /** True when the int-coded state is the given one. */
    public static boolean matches(int state, int expected) {
        return state == expected;
    }
}
