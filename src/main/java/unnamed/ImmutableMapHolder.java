/*
 * Wraps a map and delegates equals, hashCode and toString to it, so holders compare by map
 * contents. EMPTY wraps an unmodifiable empty map. The constructor keeps the given reference, so
 * other instances are only as immutable as the map passed in.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ImmutableMapHolder
{
    public static final ImmutableMapHolder EMPTY;
    public final Map map;

    static {
        EMPTY = new ImmutableMapHolder(Collections.unmodifiableMap(new HashMap<Object, Object>()));
    }

    public ImmutableMapHolder(final Map map) {
        this.map = map;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof ImmutableMapHolder && this.map.equals(((ImmutableMapHolder)o).map);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }
}
