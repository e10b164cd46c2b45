package unnamed;

/**
 * Builds messages around a number: prefix, the number, suffix; and hands errors to the app's
 * error reporter.
 */
public final class PluralFormatter {
    private PluralFormatter() {
    }

    public static String wrap(int value, String prefix, String suffix) {
        // No plural forms or localisation. Example: 100, "read up to ", " chapters every day"
        // gives "read up to 100 chapters every day".
        return prefix + value + suffix;
    }

    /** The same message, as the membership renderer builds it ("read up to 100 chapters every day"). */
    public static String format(int value, String prefix, String suffix) {
        return wrap(value, prefix, suffix);
    }

    /** Reports an error that was handled, so the crash reporter records it. */
    public static void logError(Throwable error) {
        // The error goes to the shared reporter and is not rethrown.
        EventLogger.getInstance().report(error);
    }
}
