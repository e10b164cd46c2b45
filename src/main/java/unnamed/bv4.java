package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string functions under their minified names, as some compiled files call them. */
public final class bv4 {
    /**
     * Private, so bv4 is never instantiated; only its static forwards are used.
     */
    private bv4() {
    }

    /** isBlank. */
    public static boolean d0(CharSequence text) {
        return StringUtils.isBlank(text);
    }

    /** removePrefix. */
    public static String r0(String text, CharSequence prefix) {
        // Returns text unchanged when it does not start with prefix.
        return StringsKt.removePrefix(text, prefix);
    }

    /** requireNonNegativeLimit. */
    public static void m0(int limit) {
        StringUtils.requireNonNegativeLimit(limit);
    }
}
