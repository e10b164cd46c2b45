package unnamed;

/** Appends several texts to a builder at once (as compiled string templates do). */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static void j(StringBuilder builder, String first, String second, String third, String fourth) {
        // A null text appends "null", as StringBuilder.append does.
        builder.append(first).append(second).append(third).append(fourth);
    }
}
