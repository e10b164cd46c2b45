/*
 * Holds a shared UTF-8 Charset that is resolved once, when the class loads.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class Charsets {
    public static final Charset UTF8;

    static {
        // Charset.forName throws for an unsupported name, so a failure here stops class
        // initialization. The Java platform requires UTF-8 and each of the other five charsets
        // named below.
        Charset charset = Charset.forName("UTF-8");
        Checks.checkNotNullExpressionValue(charset, "forName(...)");
        UTF8 = charset;
        Checks.checkNotNullExpressionValue(Charset.forName("UTF-16"), "forName(...)");
        Checks.checkNotNullExpressionValue(Charset.forName("UTF-16BE"), "forName(...)");
        Checks.checkNotNullExpressionValue(Charset.forName("UTF-16LE"), "forName(...)");
        Checks.checkNotNullExpressionValue(Charset.forName("US-ASCII"), "forName(...)");
        Checks.checkNotNullExpressionValue(Charset.forName("ISO-8859-1"), "forName(...)");
    }
}
