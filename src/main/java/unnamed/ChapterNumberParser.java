package unnamed;

import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads and writes chapter numbers ("12", "12.5", "Ch. 12.5").
 */
public final class ChapterNumberParser {
    /**
     * Only digits and a point are matched, so a minus sign or leading point is left out: "-3"
     * gives 3, and ".5" gives 5.
     */
    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    private ChapterNumberParser() {
    }

    /** The first number in text; throws NoSuchElementException when there is none. */
    public static double parse(String text) {
        if (text != null) {
            Matcher matcher = NUMBER.matcher(text);
            if (matcher.find()) {
                return Double.parseDouble(matcher.group());
            }
        }
        throw new NoSuchElementException("No chapter number in " + text);
    }

    /** A chapter number kept in tenths as text: 125 gives "12.5", 120 gives "12". */
    public static String formatTenths(int tenths) {
        if (tenths % 10 == 0) {
            return String.valueOf(tenths / 10);
        }
        // Locale.US keeps a point as the separator. Negative halves land here too, since -5 % 10
        // is -5: -5 gives "-0.5".
        return String.format(Locale.US, "%.1f", tenths / 10.0f);
    }
}
