/*
 * Lets LoginFragment share view models with its host activity. Each instance is a no-argument
 * function fixed to one kind at construction. On invoke it asks the fragment for its activity and
 * returns that activity's store, creation extras or factory, according to the kind.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.ixlator.android.vizmangalib.account.login.view.fragment.LoginFragment;

import kotlin.jvm.functions.Function0;

/**
 * What activityViewModels() gives LoginFragment, as a lambda of kind 0 (the activity's view-model
 * store), 1 (its creation extras) or another (its view-model factory).
 */
public final class LoginFragmentStoreSupplier extends ValueBase implements Function0<Object> {
    public final int kind;
    public final LoginFragment fragment;
    public LoginFragmentStoreSupplier(LoginFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }



    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                // requireActivity throws when the fragment is not attached, so invoke must only be
                // called while the fragment is attached.
                ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
                Checks.checkExpressionNotNull(store, "requireActivity().viewModelStore");

                return store;
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                // Any kind other than 0 or 1 returns the factory.
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Checks.checkExpressionNotNull(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
