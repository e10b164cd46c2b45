/*
 * Keeps saved-state bundles for a set of handles backed by a registry. restoreStateIfNeeded takes
 * the registry's bundle under a fixed key once and merges it with any leftover restored state.
 * saveState combines that leftover state with each handle's own non-empty bundle, stored under the
 * handle's key. It then clears the restored flag, so the next restore call reads the registry
 * again.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class SavedStateBundleProvider implements SavedStateOwner {
    public final ServiceHolder registry;
    public final LazyHolder handlesProvider;
    public boolean restored;
    public Bundle restoredState;

    public SavedStateBundleProvider(ServiceHolder savedStateRegistry, StoreOwner storeOwner) {
        Checks.checkParameterIsNotNull(savedStateRegistry, "savedStateRegistry");
        this.registry = savedStateRegistry;
        CoreTaskRunner runner = new CoreTaskRunner(storeOwner, 16);
        this.handlesProvider = new LazyHolder(runner);
    }

    @Override
    public final Bundle saveState() {
        // Starts from an empty bundle and copies the leftover restored entries first, so a handle
        // bundle written below replaces an entry with the same key.
        Bundle bundle = DialogHolder.bundleOf(Arrays.copyOf(new MangaRowPair[0], 0));
        Bundle bundle2 = this.restoredState;
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((OrderedMapHolder) this.handlesProvider.getValue()).entries.entrySet()) {
            String str = (String) entry.getKey();
            Bundle bundle3 = ((SavedStateSaver) ((HandleEntry) entry.getValue()).savedState.saver).saveState();
            // An empty handle bundle is skipped, so any leftover restored entry under that key
            // survives the save.
            if (!bundle3.isEmpty()) {
                Checks.checkParameterIsNotNull(str, "key");
                bundle.putBundle(str, bundle3);
            }
        }
        // Resetting the flag lets the next restoreStateIfNeeded consume the registry again instead
        // of returning early.
        this.restored = false;
        return bundle;
    }

    public final void restoreStateIfNeeded() {
        if (!this.restored) {
            Bundle consumeRestoredStateForKey = this.registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle bundle2 = DialogHolder.bundleOf(Arrays.copyOf(new MangaRowPair[0], 0));
            Bundle bundle3 = this.restoredState;
            if (bundle3 != null) {
                bundle2.putAll(bundle3);
            }
            if (consumeRestoredStateForKey != null) {
                // Registry entries are copied after the leftover ones, so on a key clash the
                // registry value wins.
                bundle2.putAll(consumeRestoredStateForKey);
            }
            this.restoredState = bundle2;
            this.restored = true;
            OrderedMapHolder value = (OrderedMapHolder) this.handlesProvider.getValue();
        }
    }
}
