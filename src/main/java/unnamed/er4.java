package unnamed;

import java.util.ArrayDeque;

/** The text (a) and the spans (b) that a Markdown rendering builds (see TypeRegistry). */
public final class er4 {
    public final StringBuilder a = new StringBuilder();
    /**
     * An ArrayDeque refuses null elements, so b never holds a null span.
     */
    public final ArrayDeque<SpanRecord> b = new ArrayDeque<>();
}
