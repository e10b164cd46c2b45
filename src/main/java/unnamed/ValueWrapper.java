/*
 * Holds one object that both get() and base() return, while release ignores its argument. The
 * Executor constructor first passes the executor through Preconditions.checkNotNull; the Object
 * constructor stores its argument directly.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ValueWrapper implements ValueSource, BaseSource {
    public final Object obj;

    public ValueWrapper(Object obj) {
        this.obj = obj;
    }

    public ValueWrapper(Executor executor) {
        Preconditions.checkNotNull(executor, "object");
        this.obj = executor;
    }

    @Override // unnamed.ValueSource
    public final Object get() {
        return this.obj;
    }

    @Override // unnamed.BaseSource
    public final Object base() {
        return this.obj;
    }

    @Override // unnamed.ValueSource
    public final void release(Object value) {
    }
}
