package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

/**
 * A named store of memoized functions: each function computes the value of a key once and then
 * answers from its cache. Null results are cached too.
 */
public final class MemoizingStorage {
    /**
     * Sentinel for null results, because ConcurrentHashMap rejects null values.
     */
    private static final Object NULL = new Object();
    public final String debugName;

    public MemoizingStorage(String debugName) {
        this.debugName = debugName;
    }

    public Function1 createMemoizedFunction(Function1 compute) {
        ConcurrentHashMap<Object, Object> cache = new ConcurrentHashMap<>();
        return key -> {
            // A null key throws NullPointerException in the map.
            Object cached = cache.get(key);
            if (cached == null) {
                Object value = compute.invoke(key);
                // Two threads may compute the same key. putIfAbsent keeps the first value stored,
                // and both threads return that one.
                cached = cache.putIfAbsent(key, value == null ? NULL : value);
                if (cached == null) {
                    cached = value == null ? NULL : value;
                }
            }
            return cached == NULL ? null : cached;
        };
    }
}
