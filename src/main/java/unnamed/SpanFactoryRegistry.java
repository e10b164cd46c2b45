package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Span factories or render properties of a Markdown rendering, by key (see TypeRegistry). */
public final class SpanFactoryRegistry {
    /**
     * A raw map, so keys and values are unchecked and readers must cast.
     */
    public final Map factories;

    public SpanFactoryRegistry(int capacity) {
        this.factories = new HashMap(capacity);
    }
}
