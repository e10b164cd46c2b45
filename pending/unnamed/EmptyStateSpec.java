/*
 * Always returns a new StateHolder of EmptyValue.INSTANCE, false and 4, and ignores the flag
 * argument.
 */
package unnamed;

public final class EmptyStateSpec extends ArgumentsStorage {
    public EmptyStateSpec(ModuleName module, ValueSupplier supplier) {
        super(module, supplier);
    }

    @Override
    public final StateHolder getEmptyState(boolean flag) {
        return new StateHolder(EmptyValue.INSTANCE, false, 4);
    }
}
