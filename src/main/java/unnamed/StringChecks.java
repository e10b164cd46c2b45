package unnamed;

/** Blank-text checks (StringUtils under the name some compiled files call them). */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringUtils.isBlank(text);
    }
}
