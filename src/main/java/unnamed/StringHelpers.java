/*
 * Forwards contains, startsWith and replace to Kotlin's StringsKt, with ignoreCase always passed
 * explicitly because Java calls get no Kotlin default arguments.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's text helpers (StringsKt) under the name the consent part uses. */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        // Kotlin's replace swaps every occurrence of oldValue, not just the first one.
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }
}
