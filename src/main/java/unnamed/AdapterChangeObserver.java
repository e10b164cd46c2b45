package unnamed;

/** Hears about changes to an adapter's data; each change has a no-op default. */
public abstract class AdapterChangeObserver {
    /**
     * Override only the changes of interest; every other one stays a no-op.
     */
    public void onChanged() {
    }

    public void onItemRangeChanged(int positionStart, int itemCount) {
    }

    /** Without its own handling, a change with payload is a plain range change. */
    public void onItemRangeChangedWithPayload(int positionStart, int itemCount, Object payload) {
        onItemRangeChanged(positionStart, itemCount);
    }

    public void onItemRangeInserted(int positionStart, int itemCount) {
    }

    public void onItemRangeRemoved(int positionStart, int itemCount) {
    }

    public void onInvalidated() {
    }
}
