package unnamed;

import kotlin.text.StringsKt;

/** The membership renderer's HTML templates: Kotlin's trimIndent. */
public final class TextTemplates {
    private TextTemplates() {
    }

    public static String trimIndent(String text) {
        // Removes the common indent and any blank first or last line.
        return StringsKt.trimIndent(text);
    }
}
