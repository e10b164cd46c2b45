package unnamed;

/** A lazily asked value (the producer lambdas of the view-model delegates). */
public interface Supplier {
    /**
     * Called when the value is needed; whether each call makes a new one is up to the
     * implementation.
     */
    Object get();
}
