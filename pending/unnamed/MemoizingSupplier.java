/*
 * Wraps a ValueSupplier so that its get runs at most once per instance; later calls return the
 * cached result. It uses double-checked locking: the lock is taken only while uninitialized. The
 * volatile flag is written after the value, so a thread that sees it true also sees the value.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier implements ValueSupplier, Serializable {
    public final ValueSupplier delegate;
    /**
     * Both fields are transient, so after deserialization the flag is false and the delegate is
     * called again on the first get.
     */
    public transient volatile boolean initialized;
    public transient Object value;
    private static final long serialVersionUID = 0L;
    
    public MemoizingSupplier(final ValueSupplier delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                // The second check stops a thread that waited on the lock from calling the
                // delegate again. A null result is cached too, because the flag, not the value,
                // marks completion.
                if (!this.initialized) {
                    final Object result = this.delegate.get();
                    this.value = result;
                    this.initialized = true;
                    return result;
                }
            }
        }
        return this.value;
    }
    
    @Override
    public final String toString() {
        final StringBuilder append = new StringBuilder().append("Suppliers.memoize(");
        final Object o = this.initialized ? new StringBuilder().append("<supplier that returned ").append(this.value).append(">") : this.delegate;
        return append.append(o).append(")").toString();
    }
}
