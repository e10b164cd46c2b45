package unnamed;

/**
 * An emoji found in text: its code points and the flags read from the emoji font (bit 4 of
 * lazyCache: the system font draws it already, so no span is needed).
 */
public final class GlyphInfo {
    /**
     * The emoji's code points in order; one emoji can span several.
     */
    public final int[] codePoints;
    public final int lazyCache;

    public GlyphInfo(int[] codePoints, int lazyCache) {
        // Keeps the array it is given, so later changes to that array show here.
        this.codePoints = codePoints;
        this.lazyCache = lazyCache;
    }
}
