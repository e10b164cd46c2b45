/*
 * Memoizes compute per argument. A lock-free map read comes first, then a second check under the
 * storage's lock, so concurrent callers for one argument run compute only once. NULL_VALUE is a
 * sentinel for null results, because ConcurrentHashMap rejects null values.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

/**
 * A function whose value for each argument is computed once (under the storage's lock) and then
 * remembered; null values are remembered too.
 */
public final class TypeFunction implements Function1<Object, Object> {
    private static final Object NULL_VALUE = new Object();
    public final ModuleName storage;
    private final Function1 compute;
    private final ConcurrentHashMap<Object, Object> values = new ConcurrentHashMap<>();

    public TypeFunction(ModuleName storage, Function1 compute) {
        this.storage = storage;
        this.compute = compute;
    }

    @Override
    public Object invoke(Object argument) {
        Object value = this.values.get(argument);
        if (value == null) {
            synchronized (this.storage.lock) {
                // Re-read under the lock, since another thread may have stored the value between
                // the first read and taking the lock.
                value = this.values.get(argument);
                if (value == null) {
                    Object computed = this.compute.invoke(argument);
                    value = computed == null ? NULL_VALUE : computed;
                    this.values.put(argument, value);
                }
            }
        }
        return value == NULL_VALUE ? null : value;
    }
}
