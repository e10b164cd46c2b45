/*
 * A wrapper that only stores the item it was constructed with.
 */
package unnamed;

public final class DelegatingWrapper extends BaseWrapper {
    public final WrappedItem delegate;

    public DelegatingWrapper(WrappedItem delegatingWrapper) {
        this.delegate = delegatingWrapper;
    }
}
