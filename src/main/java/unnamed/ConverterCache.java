package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The converters made so far, by the types they convert between.
 */
public final class ConverterCache {
    /**
     * Concurrent, so converters can be added from several threads without outside locking.
     */
    public static final ConcurrentHashMap<ConverterKey, Converter> cache = new ConcurrentHashMap<>();

    private ConverterCache() {
    }
}
