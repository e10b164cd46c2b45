package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The saved-state registry of one lifecycle owner: its providers by key, the state restored at
 * creation, and whether it has been attached to the owner's lifecycle and restored yet.
 */
public final class SavedStateOwner {
    public final LifecycleOwner lifecycleOwner;
    public final Object lock = new Object();
    /**
     * LinkedHashMap keeps registration order. Access it under lock, as the registry holder does.
     */
    public final Map providers = new LinkedHashMap<String, SavedStateProvider>();
    public boolean attached;
    public boolean restored;
    /**
     * Set to null once every restored key has been consumed.
     */
    public Bundle restoredState;

    public SavedStateOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /** Attaching is allowed only while the owner is still initializing. */
    public void performAttach() {
        // Any state past INITIALIZED throws, for example CREATED after onCreate.
        if (lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        attached = true;
    }
}
