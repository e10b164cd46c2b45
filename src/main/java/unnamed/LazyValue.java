package unnamed;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A value computed on first use and kept (thread-safe, like Kotlin's lazy {}). Given an
 * initializer (a Function0), the initializer runs once on the first getValue(); given anything
 * else, that object is the value already (like lazyOf(value)).
 */
public final class LazyValue implements Lazy, Serializable {
    private static final Object UNINITIALIZED = new Object();
    private Function0 initializer;
    private volatile Object value;

    public LazyValue(Object initializerOrValue) {
        if (initializerOrValue instanceof Function0) {
            this.initializer = (Function0) initializerOrValue;
            this.value = UNINITIALIZED;
        } else {
            this.value = initializerOrValue;
        }
    }

    @Override
    public Object getValue() {
        // A single volatile read answers the already-initialized case without locking.
        Object current = value;
        if (current != UNINITIALIZED) {
            return current;
        }
        synchronized (this) {
            // Checked again under the lock, because another thread may have finished first.
            if (value == UNINITIALIZED) {
                value = initializer.invoke();
                // Dropped after use, so whatever the initializer captured can be collected.
                initializer = null;
            }
            return value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNINITIALIZED;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
