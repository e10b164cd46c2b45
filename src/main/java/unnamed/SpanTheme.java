package unnamed;

/** How list items are drawn: the stroke width of their markers and the margin they keep. */
public final class SpanTheme {
    /**
     * Both values are kept as given; nothing checks them.
     */
    public final int strokeWidth;
    public final int blockMargin;

    public SpanTheme(int strokeWidth, int blockMargin) {
        this.strokeWidth = strokeWidth;
        this.blockMargin = blockMargin;
    }
}
