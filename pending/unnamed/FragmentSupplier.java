/*
 * Lazily supplies a view-model value for a fragment holder, with the kind given at construction
 * choosing the branch in get.
 */
package unnamed;

public final class FragmentSupplier implements Supplier {

	public final int kind;
	public final FragmentHolder host;

	public FragmentSupplier(FragmentHolder host, int kind) {
		this.kind = kind;
		this.host = host;
	}

	@Override
	public final Object get() {
		switch (this.kind) {
			case 0:
				ComponentOwner fragment = this.host;
				DefaultViewModelProvider provider = fragment.getOwner().getDelegate().getProvider();
				if (provider == null) {
					// When the owner's delegate holds no provider, a default one is built from
					// that delegate with SettingsSource.DEFAULT.
					provider = ViewModelHelper.resolveDefault(fragment.getOwner().getDelegate(), SettingsSource.DEFAULT);
				}
				return provider;
			default:
				return ViewModelHelper.resolve(this.host, true);
		}
	}
	
}
