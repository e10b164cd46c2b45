package unnamed;

/**
 * Builds messages around a number: prefix, the number, suffix.
 */
public final class PluralFormatter {
    private PluralFormatter() {
    }

    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
