package unnamed;

import kotlin.Lazy;

/** A value that a Supplier computes on first use and that is kept (LazyValue over the supplier). */
public final class LazyHolder implements Lazy {
    private final LazyValue value;

    public LazyHolder(Supplier supplier) {
        // supplier::get becomes a Function0, so LazyValue treats it as an initializer, not as the
        // value.
        this.value = new LazyValue((kotlin.jvm.functions.Function0) supplier::get);
    }

    @Override
    public Object getValue() {
        return value.getValue();
    }

    @Override
    public boolean isInitialized() {
        return value.isInitialized();
    }
}
