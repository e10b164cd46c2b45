package unnamed;

/**
 * String helpers with the meaning of Kotlin's kotlin.text functions (isBlank, contains,
 * substringAfterLast, ...), callable from Java without default arguments.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** isBlank, under its minified name. */
    public static boolean d0(CharSequence text) {
        return isBlank(text);
    }

    /** True when the text is null, empty or holds only whitespace. */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            // Character.isWhitespace counts spaces, tabs and line breaks, but not the no-break
            // space U+00A0.
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNullOrBlank(CharSequence text) {
        return text == null || isBlank(text);
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return contains(text, other, false);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        // other goes through toString, so a null other throws NullPointerException.
        return indexOf(text, other.toString(), 0, ignoreCase) >= 0;
    }

    public static boolean endsWith(String text, String suffix) {
        return text.endsWith(suffix);
    }

    public static int lastIndex(CharSequence text) {
        // An empty text gives -1.
        return text.length() - 1;
    }

    public static int lastIndexOf(CharSequence text, char ch) {
        return text.toString().lastIndexOf(ch);
    }

    /** Index of other in text from startIndex, or -1. */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase) {
        if (!ignoreCase) {
            // String.indexOf treats a negative start as 0, the same as the clamp below.
            return text.toString().indexOf(other, startIndex);
        }
        int from = Math.max(startIndex, 0);
        // The last start is length minus other's length: for "abcd" and "cd", starts 0 to 2 are
        // tried.
        for (int i = from; i <= text.length() - other.length(); i++) {
            // With true, regionMatches compares each character ignoring case.
            if (text.toString().regionMatches(true, i, other, 0, other.length())) {
                return i;
            }
        }
        return -1;
    }

    /** The part after the last delimiter, or missing when there is none. */
    public static String substringAfterLast(String text, char delimiter, String missing) {
        int index = text.lastIndexOf(delimiter);
        // "a/b/c" with '/' gives "c"; a trailing delimiter gives "".
        return index == -1 ? missing : text.substring(index + 1);
    }

    public static char firstChar(CharSequence text) {
        if (text.length() == 0) {
            // An empty text throws rather than returning a default.
            throw new java.util.NoSuchElementException("Char sequence is empty.");
        }
        return text.charAt(0);
    }

    /** A split limit must not be negative. */
    public static void requireNonNegativeLimit(int limit) {
        // Zero is allowed; only negative limits throw.
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }
}
