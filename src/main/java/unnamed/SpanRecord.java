package unnamed;

/** A span over a range of rendered text, with its flags. */
public final class SpanRecord {
    public final Object span;
    /**
     * start and end index the rendered text, with end exclusive as in setSpan.
     */
    public final int start;
    public final int end;
    public final int flags;

    public SpanRecord(Object span, int start, int end, int flags) {
        this.span = span;
        this.start = start;
        this.end = end;
        this.flags = flags;
    }
}
