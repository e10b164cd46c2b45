package unnamed;

/** Kotlin's blank check under the name some compiled files call it (StringUtils.isBlank). */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        // Null counts as blank, as StringUtils.isBlank treats it.
        return StringUtils.isBlank(text);
    }
}
