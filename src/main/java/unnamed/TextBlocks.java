package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's trimIndent under the name the membership offer's HTML is built with. */
public final class TextBlocks {
    private TextBlocks() {
    }

    public static String dedent(String text) {
        // Removes the common indent and any blank first or last line.
        return StringsKt.trimIndent(text);
    }
}
