package unnamed;

/**
 * Receives each emoji found while text is scanned, and gives the outcome of the scan.
 */
public interface Handler2 {
    /** Handles the emoji between start and end; false stops the scan. */
    boolean applySpan(CharSequence text, int start, int end, GlyphInfo glyph);

    /**
     * The outcome of the scan; its type depends on the handler.
     */
    Object getResult();
}
