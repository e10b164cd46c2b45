package unnamed;

import com.ixlator.android.vizmangalib.account.login.view.fragment.LoginFragment;

public final class LoginFragmentStoreSupplier extends ValueBase implements ValueProvider {
    public final int kind;
    public final LoginFragment fragment;
    public LoginFragmentStoreSupplier(LoginFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }



    @Override
    public final Object provide() {
        switch(this.kind) {
            case 0:
                ActivityViewModelStore store = this.fragment.requireActivity().getViewModelStore();
                Checks.checkExpressionNotNull(store, "requireActivity().viewModelStore");

                return store;
            case 1:
                return this.fragment.requireActivity().getDefaultCreationExtras();
            default:
                ActivityViewModelFactory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Checks.checkExpressionNotNull(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
