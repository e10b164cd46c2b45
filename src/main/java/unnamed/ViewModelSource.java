package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * Supplies what a lazy view model needs from its owner (an activity or fragment): kind 0 its
 * ViewModelStore, kind 1 its default creation extras, kind 2 its default view-model factory.
 */
public final class ViewModelSource implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public ViewModelSource(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any kind other than 0 or 1 returns the factory. The owner must implement the interface
        // its kind reads, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                return ((ViewModelStoreOwner) owner).getViewModelStore();
            case 1:
                return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
            default:
                return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
        }
    }
}
