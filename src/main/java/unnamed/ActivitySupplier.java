/*
 * Supplies one of three values from the host fragment's activity, chosen by kind: 0 gives the
 * view-model store, 1 the default creation extras, and any other value the default view-model
 * factory.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class ActivitySupplier extends ValueBase implements Supplier {

	public final int kind;
	public final VolumeGridFragment host;

	public ActivitySupplier(VolumeGridFragment host, int kind) {
		super(0);
		this.kind = kind;
		this.host = host;
	}

	@Override
	public final Object get() {
		switch (this.kind) {
			case 0:
				ViewModelStore viewModelStore = this.host.requireActivity().getViewModelStore();
				// The store and factory pass a non-null check labelled with their source
				// expression; the extras in case 1 are returned unchecked.
				CursorUtil.checkNotNullValue(viewModelStore, "requireActivity().viewModelStore");
				return viewModelStore;
			case 1:
				return this.host.requireActivity().getDefaultViewModelCreationExtras();
			default:
				ViewModelProvider.Factory defaultViewModelProviderFactory = this.host.requireActivity().getDefaultViewModelProviderFactory();
				CursorUtil.checkNotNullValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
				return defaultViewModelProviderFactory;
		}
	}

}
