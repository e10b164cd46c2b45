package unnamed;

/** Number parsing of configured values (kotlin's toFloatOrNull) under the name the consent lists use. */
public final class NumberParsing {
    private NumberParsing() {
    }

    /** The number a text holds, or null when it holds none. */
    public static Float toFloatOrNull(String value) {
        // Text that is not a number gives null instead of throwing.
        return kotlin.text.StringsKt.toFloatOrNull(value);
    }
}
