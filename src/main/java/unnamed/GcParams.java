package unnamed;

/** Parameters of a garbage collection pass; delegate is the LruDelegate it runs through. */
public final class GcParams {
    /**
     * Typed Object, so callers cast it back to the delegate type they passed.
     */
    public final Object delegate;
    public final long cacheSizeThreshold;

    public GcParams(Object delegate, long cacheSizeThreshold) {
        this.delegate = delegate;
        this.cacheSizeThreshold = cacheSizeThreshold;
    }
}
