package unnamed;

/** Provider whose value may be set later; listeners added before that are chained and kept. */
public final class ThreadSafeSupplier implements vu3 {
    public static final xd0 UNSET = new xd0(9);
    public static final di1 INIT_FACTORY = new di1(16);

    public volatile vu3 value;
    public qt0 pendingListeners;

    public ThreadSafeSupplier(di1 pendingListeners, vu3 value) {
        this.pendingListeners = pendingListeners;
        this.value = value;
    }

    @Override
    public final Object get() {
        // Until a value is set, this delegates to the UNSET placeholder.
        return this.value.get();
    }

    /** Calls the listener now if a value is set, otherwise queues it. */
    public final void addListener(qt0 listener) {
        // Fast path without locking; value is volatile, so a published value is seen here.
        vu3 current = this.value;
        xd0 unset = UNSET;
        if (current != unset) {
            listener.h(current);
            return;
        }

        vu3 latest;
        vu3 available;
        // Re-checked under the lock so a value set after the first check is not missed and the
        // listener is never queued too late.
        synchronized (this) {
            latest = this.value;
            if (latest != unset) {
                available = latest;
            } else {
                qt0 previous = this.pendingListeners;
                // Chains the new listener onto the earlier ones instead of replacing them.
                this.pendingListeners = new ou(17, previous, listener);
                available = null;
            }
        }

        // The listener is called outside the lock.
        if (available != null) {
            listener.h(latest);
        }
    }
}
