/*
 * Hands out one of the host fragment's activity-level view-model objects each time get is called,
 * chosen by kind: 0 gives the activity's view-model store, 1 its default creation extras, and any
 * other value its default provider factory.
 */
package unnamed;

public final class ActivityStoreSupplier extends BaseLambda implements Supplier {
    public final int kind;
    public final HostFragment fragment;

    public ActivityStoreSupplier(HostFragment fragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ModelStore store = this.fragment.requireActivity().getViewModelStore();
                Checks.checkExpressionNotNull((Object) store, "requireActivity().viewModelStore");
                return store;
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            // Every kind other than 0 and 1 ends up here.
            default:
                ModelProviderFactory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Checks.checkExpressionNotNull((Object) factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
