package unnamed;

import android.os.Bundle;

/**
 * The public face of a SavedStateOwner: providers register under a key, and a restored value is
 * handed out once per key.
 */
public final class SavedStateRegistryHolder {
    public final SavedStateOwner owner;

    public SavedStateRegistryHolder(SavedStateOwner owner) {
        this.owner = owner;
    }

    public void registerSavedStateProvider(String key, SavedStateProvider provider) {
        synchronized (owner.lock) {
            // A duplicate key throws instead of replacing the earlier provider, so unregister
            // first to change it.
            if (owner.providers.containsKey(key)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            owner.providers.put(key, provider);
        }
    }

    public void unregisterSavedStateProvider(String key) {
        synchronized (owner.lock) {
            owner.providers.remove(key);
        }
    }

    /** The state restored for key, removed so a second call gets null. */
    public Bundle consumeRestoredStateForKey(String key) {
        // Before restore there is nothing to consume yet, so this throws instead of returning a
        // misleading null.
        if (!owner.restored) {
            throw new IllegalStateException("You can consumeRestoredStateForKey only after super.onCreate of corresponding component");
        }
        Bundle restored = owner.restoredState;
        if (restored == null) {
            return null;
        }
        Bundle state = restored.getBundle(key);
        restored.remove(key);
        // Once the last key is taken, the bundle is dropped and later calls return null without a
        // lookup.
        if (restored.isEmpty()) {
            owner.restoredState = null;
        }
        return state;
    }
}
